// The stand-in shop server's endpoints of orders and wallet (checkout, orders, payment, balance, bank cards); seed data: seed/order.json.
package com.dorribex.shopserver;

public class OrderEndpoints {
    public static void register(ShopServer server) {
    }
}
