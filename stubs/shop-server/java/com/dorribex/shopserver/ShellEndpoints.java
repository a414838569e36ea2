// The stand-in shop server's endpoints of the app shell (version check, last-visit record, H5 page calls); seed data: seed/shell.json.
package com.dorribex.shopserver;

public class ShellEndpoints {
    public static void register(ShopServer server) {
    }
}
