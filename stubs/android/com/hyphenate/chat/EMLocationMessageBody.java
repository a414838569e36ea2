// Stand-in for the Hyphenate helpdesk SDK: the body of a location message.
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    private final String address;

    /**
     * Latitude and longitude are dropped here, unlike the SDK's body, which keeps and returns
     * them.
     */
    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
