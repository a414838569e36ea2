// A refused request of the stand-in shop server: the reply carries this status, expire and message.
package com.dorribex.shopserver;

public class Refusal extends Exception {
    public final int status;
    /** 0 token fine, 1 token expired (the app refreshes it), 2 log-in invalid (the app asks to log in). */
    public final int expire;

    /** status 0: the app shows the message (listener.onFailure). */
    public Refusal(String message) {
        this(0, 0, message);
    }

    public Refusal(int status, int expire, String message) {
        super(message);
        this.status = status;
        this.expire = expire;
    }

    /** expire 2: the app drops the log-in and opens the re-login dialog. */
    public static Refusal relogin(String message) {
        return new Refusal(0, 2, message);
    }
}
