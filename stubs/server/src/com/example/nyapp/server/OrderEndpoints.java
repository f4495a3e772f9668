// Order part of the shop server replacement (checkout, addresses, regions, stock, orders,
// payment, logistics): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

final class OrderEndpoints {
    private final ShopServer server;

    OrderEndpoints(ShopServer server) {
        this.server = server;
    }
}
