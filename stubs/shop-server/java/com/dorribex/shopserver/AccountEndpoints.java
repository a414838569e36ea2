// The stand-in shop server's endpoints of account (log-in, register, codes, profile, security, settings); seed data: seed/account.json.
package com.dorribex.shopserver;

public class AccountEndpoints {
    public static void register(ShopServer server) {
    }
}
