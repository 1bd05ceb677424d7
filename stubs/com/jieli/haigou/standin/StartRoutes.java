// Part of the shop back end's stand-in (see ShopServer): what the app's start asks for, the
// launch advert (guidance) and its click count.
package com.jieli.haigou.standin;

import java.util.Map;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // HaigouApi.getGuidance: the advert shown at the start, or no data when none is on
        server.on("s1/getGuidanceInfo", req -> {
            Map<String, Object> guidance = data.find("guidance", "online", true);
            return Reply.ok(guidance == null ? null : Reply.of(
                    "id", ShopData.text(guidance.get("id")),
                    "imgUrl", Images.url(server, guidance.get("imgUrl")),
                    "httpUrl", guidance.get("httpUrl"),
                    "title", guidance.get("title")));
        });
        // HaigouApi.markGuidanceRead: counts a click on the advert
        server.on("s1/saveGuidanceFlow", req -> {
            Map<String, Object> guidance = data.find("guidance", "id", req.get("guidanceId"));
            if (guidance == null) {
                return Reply.fail("100002", "广告不存在");
            }
            data.insert("guidanceFlow", Reply.of("guidanceId", req.get("guidanceId"), "userId", req.get("userId")));
            return Reply.ok(String.valueOf(data.where("guidanceFlow", "guidanceId", req.get("guidanceId")).size()));
        });
    }
}
