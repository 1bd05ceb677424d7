// Part of the shop back end's stand-in (see ShopServer): the home screen (banners, navigation,
// special topics, guess-like goods, hot goods, notices, start adverts, the coupon popup) and, through
// GoodsRoutes and AddressRoutes, the goods and the delivery addresses.
//
// Tables of this part (seed-shop.json), row keys:
//   categories      id, classifyNo, classifyName, sort
//   goods           id, classifyNo, goodsTitle, shortTitle, subTitle, images [img], detailImages [img],
//                   sales, online, noDelivery [province codes, optional]
//   specs           id, goodsId, skuId (digits), spec, price ("1999.00"), stock, saleState (1 on sale,
//                   0 not), is7ToReturn          -- OrderRoutes lowers "stock" when an order takes a spec
//   delayPayConfigs id, delayedPayTerm (days), delayedPayRate, delayedPayOverdueRate, type
//   banners         id, position ("home": home carousel; "": goods tab), title, imgUrl, httpUrl,
//                   jumpType, jumpPage, parameter, needLogin, sort, online
//   navigation      id, kind (transverse | navigation | theme), title, imgUrl, httpUrl, jumpType,
//                   jumpPage, parameter, needLogin, sort
//   specials        id, type (0, 1, 2: the app's layouts), title, imgUrl, httpUrl, jumpType, jumpPage,
//                   parameter, goodsIds, sort, online
//   guessLike       id, title
//   searchWords     id, title, type, hot, pv
//   notices         id, userId ("" = everyone), name, content, gmtCreate (minutes from the server's
//                   start in the data file, millis once started), pushType, pushUrl
//   bounced         id, kind (advertising | refuse), title, imgUrl, httpUrl, online
//   regions         code, addressName, parentCode ("" for a province)
//   addresses       id, userId, nickName, phone, province, provinceCode, city, cityCode, county,
//                   countyCode, town, townCode, addressItem, status (2 default, 1 other), longitude,
//                   latitude
//   click records, written here: bannerClicks (bannerId, userId), navigationFlow (navId, userId),
//   specialFlow (specialId, userId), bouncedFlow (bouncedId, userId)
// Read from other parts: users (UserRoutes): id, fixedAmount, tempAmount, usedAmount, banned,
// ageAccess, faceAccess, zhimaAccess, operatorAccess; messageMarks (OrderRoutes, the read and delete
// marks of messages and notices): messageId, userId, status (2 read, 0 deleted); userDiscounts
// (OrderRoutes, the users' coupons): id, userId, discountType, discountAmount, startDate,
// periodValidity, status ("0" usable).
package com.jieli.haigou.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // the data file gives the notices' times as minutes from the start (like seed-orders.json)
        long start = System.currentTimeMillis();
        for (Map<String, Object> notice : data.table("notices")) {
            notice.put("gmtCreate", start + (long) num(notice, "gmtCreate") * 60 * 1000);
        }
        GoodsRoutes.register(server, data);
        AddressRoutes.register(server, data);

        // HaigouApi.getBanner: the home carousel
        server.on("s1/getBannerInfo", req -> Reply.ok(banners(server, data, "home")));
        // ApiRequests.queryBannerInfo: the banners of one position (the goods tab sends "")
        server.on("s1/banner/bannerInfoNew", req -> {
            String position = req.get("position");
            return Reply.ok(banners(server, data, position == null ? "" : position));
        });
        // HaigouApi.reportBannerClick: counts a click on a banner
        server.on("s1/saveBannerClick", req -> {
            if (data.find("banners", "id", req.get("bannerId")) == null) {
                return Reply.fail("100002", "广告不存在");
            }
            return Reply.ok(count(data, "bannerClicks", "bannerId", req.get("bannerId"), req.get("userId")));
        });

        // ApiRequests.queryNavigation: the home activity area, its entries grouped by kind
        server.on("s9/base/navigation", req -> {
            Map<String, Object> area = new LinkedHashMap<>();
            for (String kind : new String[]{"transverse", "navigation", "theme"}) {
                List<Object> entries = new ArrayList<>();
                for (Map<String, Object> row : sorted(data.where("navigation", "kind", kind), "sort")) {
                    entries.add(jump(server, row, true));
                }
                area.put(kind, entries);
            }
            return Reply.ok(area);
        });
        // ApiRequests.saveNavigationFlow: counts a click on an activity entry
        server.on("s9/base/saveNavigationFlow", req -> {
            if (data.find("navigation", "id", req.get("navId")) == null) {
                return Reply.fail("100002", "活动不存在");
            }
            return Reply.ok(count(data, "navigationFlow", "navId", req.get("navId"), req.get("userId")));
        });

        // ApiRequests.querySpecial: the special topics with their goods
        server.on("s9/base/special", req -> {
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> special : sorted(data.where("specials", "online", true), "sort")) {
                List<Object> goodsList = new ArrayList<>();
                for (Object goodsId : (List<?>) special.get("goodsIds")) {
                    Map<String, Object> goods = data.find("goods", "id", goodsId);
                    if (goods != null && Boolean.TRUE.equals(goods.get("online"))) {
                        goodsList.add(Reply.of("id", ShopData.text(goods.get("id")), "shortTitle", goods.get("shortTitle"),
                                "imgUrl", GoodsRoutes.firstImage(server, goods), "price", GoodsRoutes.minPrice(data, goods)));
                    }
                }
                topics.add(Reply.of("type", (int) num(special, "type"), "specialInfo", jump(server, special, false), "goodsList", goodsList));
            }
            return Reply.ok(topics);
        });
        // ApiRequests.saveSpecialFlow: counts a click on a special topic
        server.on("s9/base/saveSpecialFlow", req -> {
            if (data.find("specials", "id", req.get("specialId")) == null) {
                return Reply.fail("100002", "专题不存在");
            }
            return Reply.ok(count(data, "specialFlow", "specialId", req.get("specialId"), req.get("userId")));
        });

        // ApiRequests.guessLikeGoods: the goods on sale, best sellers first, page by page
        server.on("s9/base/guessLikeGoods", req -> {
            List<Object> goodsList = new ArrayList<>();
            for (Map<String, Object> goods : page(GoodsRoutes.onSale(data), req.getInt("pageNo", 1), req.getInt("pageSize", 6))) {
                goodsList.add(Reply.of("id", ShopData.text(goods.get("id")), "goodsTitle", goods.get("goodsTitle"),
                        "subTitle", goods.get("subTitle"), "imgUrl", GoodsRoutes.firstImage(server, goods),
                        "price", GoodsRoutes.minPrice(data, goods)));
            }
            Map<String, Object> header = data.table("guessLike").isEmpty() ? null : data.table("guessLike").get(0);
            return Reply.ok(Reply.of("specialInfo", header == null ? null : Reply.of("title", header.get("title")),
                    "goodsList", goodsList));
        });

        // HaigouApi.getHots: the best-selling goods
        server.on("s1/getRecommendedGoods", req -> {
            List<Object> hots = new ArrayList<>();
            for (Map<String, Object> goods : page(GoodsRoutes.onSale(data), 1, 5)) {
                hots.add(Reply.of("id", ShopData.text(goods.get("id")), "goodsTitle", goods.get("goodsTitle"),
                        "imgUrl", GoodsRoutes.firstImage(server, goods), "price", GoodsRoutes.minPrice(data, goods)));
            }
            return Reply.ok(hots);
        });

        // HaigouApi.getNotices: the newest notice for this user (or for everyone) that the user has
        // not deleted, with its read state; no data when none
        server.on("s1/getSingleSystemMsg", req -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> notice : data.table("notices")) {
                String to = ShopData.text(notice.get("userId"));
                boolean forUser = (to == null || to.isEmpty() || to.equals(req.get("userId"))) && mark(data, notice, req.get("userId")) != 0;
                if (forUser && (newest == null || num(notice, "gmtCreate") > num(newest, "gmtCreate"))) {
                    newest = notice;
                }
            }
            if (newest == null) {
                return Reply.ok();
            }
            long at = (long) num(newest, "gmtCreate");
            return Reply.ok(Reply.of("id", ShopData.text(newest.get("id")), "name", newest.get("name"),
                    "content", newest.get("content"), "gmtCreate", at, "pushType", newest.get("pushType"),
                    "pushUrl", newest.get("pushUrl"), "status", mark(data, newest, req.get("userId")),
                    "timeZone", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at))));
        });

        // HaigouApi.getBouncedInfo: the start adverts; one this user has opened is not shown again,
        // and the "refuse" ones (leading elsewhere) only to a user the shop has turned down
        server.on("s1/getBouncedInfo", req -> {
            String userId = req.get("userId");
            Map<String, Object> user = data.find("users", "id", userId);
            Map<String, Object> lists = Reply.of("advertising", new ArrayList<>(), "refuse", new ArrayList<>());
            for (Map<String, Object> ad : data.where("bounced", "online", true)) {
                if ("advertising".equals(ad.get("kind")) && user != null && opened(data, ad, userId)
                        || "refuse".equals(ad.get("kind")) && !refused(user)) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) lists.get(String.valueOf(ad.get("kind")));
                if (list != null) {
                    list.add(Reply.of("id", ShopData.text(ad.get("id")), "title", ad.get("title"),
                            "imgUrl", Images.url(server, ad.get("imgUrl")), "httpUrl", ad.get("httpUrl")));
                }
            }
            return Reply.ok(lists);
        });
        // HaigouApi.markBouncedRead: records that the user opened an advert
        server.on("s1/saveBouncedFlow", req -> {
            if (data.find("bounced", "id", req.get("bouncedId")) == null) {
                return Reply.fail("100002", "广告不存在");
            }
            return Reply.ok(count(data, "bouncedFlow", "bouncedId", req.get("bouncedId"), req.get("userId")));
        });

        // HaigouApi.getFindDiscountList: the coupon popup, the newest usable coupon of each kind the
        // user holds (OrderRoutes' userDiscounts); the app sends the id it has already shown of
        // each kind (couponId: kind 1, tempVoucherId: 2, fixedVoucherId: 3), which is not shown again
        server.on("s1/findPopupDiscounts", req -> {
            if (data.find("users", "id", req.get("userId")) == null) {
                return Reply.fail("100001", "请先登录");
            }
            String[] shown = {null, req.get("couponId"), req.get("tempVoucherId"), req.get("fixedVoucherId")};
            List<Object> popup = new ArrayList<>();
            for (int kind = 1; kind <= 3; kind++) {
                Map<String, Object> newest = null;
                for (Map<String, Object> d : data.where("userDiscounts", "userId", req.get("userId"))) {
                    boolean usable = ShopData.same(d.get("discountType"), kind) && ShopData.same(d.get("status"), "0")
                            && num(d, "periodValidity") > System.currentTimeMillis();
                    if (usable && (newest == null || num(d, "startDate") > num(newest, "startDate"))) {
                        newest = d;
                    }
                }
                if (newest != null && !ShopData.same(newest.get("id"), shown[kind])) {
                    popup.add(Reply.of("id", ShopData.text(newest.get("id")), "discountAmount", num(newest, "discountAmount"),
                            "discountType", kind, "periodValidity", (long) num(newest, "periodValidity")));
                }
            }
            return Reply.ok(popup);
        });
    }

    /** The online banners of a position, in their order. */
    private static List<Object> banners(ShopServer server, ShopData data, String position) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : sorted(data.where("banners", "position", position), "sort")) {
            if (Boolean.TRUE.equals(row.get("online"))) {
                list.add(jump(server, row, true));
            }
        }
        return list;
    }

    /** An entry the app opens like a banner: a web page (jumpType 0) or one of its screens. */
    private static Map<String, Object> jump(ShopServer server, Map<String, Object> row, boolean withLogin) {
        Map<String, Object> m = Reply.of("id", ShopData.text(row.get("id")), "title", row.get("title"),
                "imgUrl", Images.url(server, row.get("imgUrl")), "httpUrl", row.get("httpUrl"),
                "jumpType", (int) num(row, "jumpType"), "jumpPage", row.get("jumpPage"), "parameter", row.get("parameter"));
        if (withLogin) {
            m.put("needLogin", (int) num(row, "needLogin"));
        }
        return m;
    }

    /** Records one click and returns how many the item has had, as text. */
    private static String count(ShopData data, String table, String key, String id, String userId) {
        data.insert(table, Reply.of(key, id, "userId", userId));
        return String.valueOf(data.where(table, key, id).size());
    }

    /** The user's mark on a notice (OrderRoutes' messageMarks): 2 read, 0 deleted, 1 not yet read. */
    private static int mark(ShopData data, Map<String, Object> notice, String userId) {
        for (Map<String, Object> mark : data.where("messageMarks", "messageId", notice.get("id"))) {
            if (ShopData.same(mark.get("userId"), userId)) {
                return (int) num(mark, "status");
            }
        }
        return 1;
    }

    /** A user turned down: banned, or refused at one of UserRoutes' checks (an *Access of -1). */
    private static boolean refused(Map<String, Object> user) {
        if (user == null) {
            return false;
        }
        boolean refused = Boolean.TRUE.equals(user.get("banned"));
        for (String check : new String[]{"ageAccess", "faceAccess", "zhimaAccess", "operatorAccess"}) {
            refused |= user.get(check) != null && num(user, check) == -1;
        }
        return refused;
    }

    private static boolean opened(ShopData data, Map<String, Object> ad, String userId) {
        for (Map<String, Object> flow : data.where("bouncedFlow", "bouncedId", ad.get("id"))) {
            if (ShopData.same(flow.get("userId"), userId)) {
                return true;
            }
        }
        return false;
    }

    /** A number from a row (the data file gives numbers; rows written here may hold text). */
    static double num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingDouble(r -> num(r, key)));
        return copy;
    }

    /** One page (pageNo from 1) of a list; past the end it is empty. */
    static <T> List<T> page(List<T> rows, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        if (pageSize <= 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }
}
