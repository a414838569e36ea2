// The stand-in shop server's endpoints of social (discover posts, friend circle, fans, study pages, messages); seed data: seed/social.json.
package com.dorribex.shopserver;

public class SocialEndpoints {
    public static void register(ShopServer server) {
    }
}
