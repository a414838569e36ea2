// The stand-in shop server's endpoints of cart (shopping cart, favourites, addresses); seed data: seed/cart.json.
package com.dorribex.shopserver;

public class CartEndpoints {
    public static void register(ShopServer server) {
    }
}
