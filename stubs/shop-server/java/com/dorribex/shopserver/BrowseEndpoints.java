// The stand-in shop server's endpoints of browse (home, categories, goods, search, comments); seed data: seed/browse.json.
package com.dorribex.shopserver;

public class BrowseEndpoints {
    public static void register(ShopServer server) {
    }
}
