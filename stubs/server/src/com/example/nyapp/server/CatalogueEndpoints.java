// Catalogue part of the shop server replacement (search keywords, product list and detail,
// discount packages): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

final class CatalogueEndpoints {
    private final ShopServer server;

    CatalogueEndpoints(ShopServer server) {
        this.server = server;
    }
}
