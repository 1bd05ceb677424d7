// Part of the shop back end's stand-in (see ShopServer): the endpoints, one class per part of
// the app.
package com.jieli.haigou.standin;

final class Routes {
    private Routes() {
    }

    static void register(ShopServer server, ShopData data) {
        StartRoutes.register(server, data);
        UserRoutes.register(server, data);
        ShopRoutes.register(server, data);
        OrderRoutes.register(server, data);
        OtherRoutes.register(server, data);
    }
}
