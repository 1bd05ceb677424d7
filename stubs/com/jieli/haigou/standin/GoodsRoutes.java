// Part of the shop back end's stand-in (see ShopServer): the goods — categories, lists, search,
// hot words, detail, specs with stock and prices, the sku check before buying and the detail
// pictures. Tables and keys: see ShopRoutes.
package com.jieli.haigou.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GoodsRoutes {
    /** The stock states the app reads as "in stock" (33) and "out of stock" (34). */
    static final int IN_STOCK = 33;
    static final int OUT_OF_STOCK = 34;

    private GoodsRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // HaigouApi.getGoodsTypes: the categories
        server.on("s1/getGoodsKinds", req -> {
            List<Object> kinds = new ArrayList<>();
            for (Map<String, Object> row : ShopRoutes.sorted(data.table("categories"), "sort")) {
                kinds.add(Reply.of("classifyNo", ShopData.text(row.get("classifyNo")), "classifyName", row.get("classifyName")));
            }
            return Reply.ok(kinds);
        });
        // HaigouApi.searchGoods: the goods of one category, page by page
        server.on("s1/searchGoods", req -> {
            String type = req.get("classifyType");
            if (data.find("categories", "classifyNo", type) == null) {
                return Reply.fail("100002", "商品分类不存在");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> goods : onSale(data)) {
                if (ShopData.same(goods.get("classifyNo"), type)) {
                    found.add(goods);
                }
            }
            return Reply.ok(listed(server, data, found, req));
        });
        // ApiRequests.searchGoods: the goods whose title holds every word, page by page
        server.on("s9/goods/search", req -> {
            String[] words = req.get("goodsTitle", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> goods : onSale(data)) {
                String title = String.valueOf(goods.get("goodsTitle")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : words) {
                    all &= title.contains(word);
                }
                if (all) {
                    found.add(goods);
                }
            }
            return Reply.ok(listed(server, data, found, req));
        });
        // ApiRequests.querySearchInfoList: the hot words, most searched first
        server.on("s1/searchInfo/searchInfoList", req -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> word : data.where("searchWords", "type", req.get("type", "0"))) {
                if (Boolean.TRUE.equals(word.get("hot"))) {
                    hot.add(word);
                }
            }
            hot.sort(Comparator.comparingDouble(w -> -ShopRoutes.num(w, "pv")));
            List<Object> titles = new ArrayList<>();
            for (Map<String, Object> word : hot) {
                titles.add(Reply.of("title", word.get("title")));
            }
            return Reply.ok(titles);
        });
        // ApiRequests.querySearchPvTotal: counts one search of a word, returns its count
        server.on("s1/searchInfo/searchPVTotal", req -> {
            String title = req.get("title", "").trim();
            if (title.isEmpty()) {
                return Reply.fail("100002", "搜索词不能为空");
            }
            Map<String, Object> word = data.find("searchWords", "title", title);
            if (word == null) {
                word = data.insert("searchWords", Reply.of("title", title, "type", "0", "hot", false, "pv", 0));
            }
            long pv = (long) ShopRoutes.num(word, "pv") + 1;
            word.put("pv", pv);
            return Reply.ok(String.valueOf(pv));
        });

        // ApiRequests.queryGoodsDetail: one goods with its default spec and the user's default address
        server.on("s9/goods/detail", req -> {
            Map<String, Object> goods = onSaleGoods(data, req.get("goodsId"));
            if (goods == null) {
                return Reply.fail("100002", "商品不存在或已下架");
            }
            Map<String, Object> address = AddressRoutes.defaultAddress(data, req.get("userId"));
            List<Map<String, Object>> specs = data.where("specs", "goodsId", goods.get("id"));
            Map<String, Object> chosen = null;
            for (Map<String, Object> spec : specs) {
                if (chosen == null || !hasGood(chosen, goods, address) && hasGood(spec, goods, address)) {
                    chosen = spec;
                }
            }
            List<Object> images = new ArrayList<>();
            for (Object img : (List<?>) goods.get("images")) {
                images.add(Reply.of("imageUrl", Images.url(server, img)));
            }
            // orderTimeout: seconds a time-limited sale still runs; the shop holds none, so 0
            Map<String, Object> detail = Reply.of("goodsTitle", goods.get("goodsTitle"), "subTitle", goods.get("subTitle"),
                    "goodsImages", images, "wzGoodsSpec", chosen == null ? null : spec(chosen, goods, address),
                    "minPrice", money(minPrice(data, goods)), "maxPrice", money(maxPrice(data, goods)),
                    "userAddress", address == null ? null : AddressRoutes.out(address),
                    "orderTimeout", 0, "userAllLimit", userLimit(data, req.get("userId")));
            return Reply.ok(detail);
        });
        // ApiRequests.queryGoodsSpecList: the specs (in stock for the chosen address) and the
        // delayed-payment terms
        server.on("s9/goods/specList", req -> {
            Map<String, Object> goods = onSaleGoods(data, req.get("goodsId"));
            if (goods == null) {
                return Reply.fail("100002", "商品不存在或已下架");
            }
            Map<String, Object> address = data.find("addresses", "id", req.get("addressId"));
            if (address != null && !ShopData.same(address.get("userId"), req.get("userId"))) {
                address = null;
            }
            List<Object> specs = new ArrayList<>();
            for (Map<String, Object> spec : data.where("specs", "goodsId", goods.get("id"))) {
                specs.add(spec(spec, goods, address));
            }
            List<Object> terms = new ArrayList<>();
            for (Map<String, Object> c : ShopRoutes.sorted(data.table("delayPayConfigs"), "delayedPayTerm")) {
                terms.add(Reply.of("id", ShopData.text(c.get("id")), "delayedPayTerm", (int) ShopRoutes.num(c, "delayedPayTerm"),
                        "delayedPayRate", (int) ShopRoutes.num(c, "delayedPayRate"),
                        "delayedPayOverdueRate", (int) ShopRoutes.num(c, "delayedPayOverdueRate"),
                        "type", (int) ShopRoutes.num(c, "type")));
            }
            return Reply.ok(Reply.of("specList", specs, "payConfigList", terms));
        });
        // ApiRequests.checkSkuState: whether a sku can be bought and sent to the region (codes);
        // a sold-out sku answers stock state 34, which the app shows as "该商品暂无货"
        server.on("s9/vertify/checkSkuState", req -> {
            Map<String, Object> spec = data.find("specs", "skuId", req.get("skuId"));
            Map<String, Object> goods = spec == null ? null : onSaleGoods(data, spec.get("goodsId"));
            if (goods == null) {
                return Reply.fail("100002", "商品规格不存在或已下架");
            }
            // a region outside the region tree is outside the delivery area too
            boolean restricted = restricted(goods, req.get("province")) || data.find("regions", "code", req.get("county")) == null;
            boolean inStock = ShopRoutes.num(spec, "stock") > 0;
            boolean returnable = Boolean.TRUE.equals(spec.get("is7ToReturn"));
            List<Object> services = new ArrayList<>();
            if (restricted) {
                services.add(service(false, "该地区暂不配送", "所选地区不在该商品的配送范围内"));
            } else {
                services.add(service(inStock, inStock ? "现货，48小时内发货" : "暂时缺货", inStock ? "由平台仓库发货" : "该规格已售完，补货后可购买"));
            }
            services.add(service(returnable, returnable ? "支持7天无理由退货" : "不支持7天无理由退货",
                    returnable ? "签收后7天内商品完好可申请退货" : "大件商品安装后不支持无理由退货"));
            services.add(service(true, "正品保障", "平台商品均为品牌正品"));
            return Reply.ok(Reply.of("skuId", Integer.parseInt(ShopData.text(spec.get("skuId"))),
                    "stockStateId", inStock ? IN_STOCK : OUT_OF_STOCK, "saleState", (int) ShopRoutes.num(spec, "saleState"),
                    "is7ToReturn", returnable ? 1 : 0, "isAreaRestrict", restricted, "serviceList", services));
        });
        // HaigouApi.getGoodsDescription: the detail pictures as the HTML the detail page shows
        server.on("s1/getGoodsDescription", req -> {
            Map<String, Object> goods = data.find("goods", "id", req.get("goodsId"));
            if (goods == null) {
                return Reply.fail("100002", "商品不存在");
            }
            StringBuilder html = new StringBuilder();
            for (Object img : (List<?>) goods.get("detailImages")) {
                html.append("<p><img src=\"").append(Images.url(server, img)).append("\" style=\"width:100%\"/></p>");
            }
            return Reply.ok(html.toString());
        });
    }

    /** The goods on sale, best sellers first. */
    static List<Map<String, Object>> onSale(ShopData data) {
        List<Map<String, Object>> rows = new ArrayList<>(data.where("goods", "online", true));
        rows.sort(Comparator.comparingDouble(g -> -ShopRoutes.num(g, "sales")));
        return rows;
    }

    private static Map<String, Object> onSaleGoods(ShopData data, Object goodsId) {
        Map<String, Object> goods = data.find("goods", "id", goodsId);
        return goods != null && Boolean.TRUE.equals(goods.get("online")) ? goods : null;
    }

    /** A page of goods as the lists show them (GoodSearchInfo). */
    private static List<Object> listed(ShopServer server, ShopData data, List<Map<String, Object>> goods, ShopServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : ShopRoutes.page(goods, req.getInt("pageNo", 1), req.getInt("pageSize", 10))) {
            list.add(Reply.of("id", ShopData.text(g.get("id")), "goodsTitle", g.get("goodsTitle"), "subTitle", g.get("subTitle"),
                    "imgUrl", firstImage(server, g), "price", money(minPrice(data, g))));
        }
        return list;
    }

    /** One spec as the app reads it (SpecListBean); in stock means stock left and deliverable. */
    private static Map<String, Object> spec(Map<String, Object> spec, Map<String, Object> goods, Map<String, Object> address) {
        return Reply.of("id", ShopData.text(spec.get("id")), "skuId", ShopData.text(spec.get("skuId")), "spec", spec.get("spec"),
                "price", money(ShopRoutes.num(spec, "price")), "saleState", (int) ShopRoutes.num(spec, "saleState"),
                "hasGood", hasGood(spec, goods, address), "is7ToReturn", Boolean.TRUE.equals(spec.get("is7ToReturn")));
    }

    private static boolean hasGood(Map<String, Object> spec, Map<String, Object> goods, Map<String, Object> address) {
        return ShopRoutes.num(spec, "stock") > 0 && (address == null || !restricted(goods, ShopData.text(address.get("provinceCode"))));
    }

    private static boolean restricted(Map<String, Object> goods, String provinceCode) {
        Object none = goods.get("noDelivery");
        return none instanceof List && provinceCode != null && ((List<?>) none).contains(provinceCode);
    }

    private static Map<String, Object> service(boolean supported, String title, String explanation) {
        // id "2" is what the app draws as not supported
        return Reply.of("id", supported ? "1" : "2", "title", title, "explanation", explanation);
    }

    /** The credit the user has left (UserRoutes' fixedAmount + tempAmount - usedAmount); "0" for no user. */
    private static String userLimit(ShopData data, String userId) {
        Map<String, Object> user = data.find("users", "id", userId);
        if (user == null) {
            return "0";
        }
        double left = ShopRoutes.num(user, "fixedAmount") + ShopRoutes.num(user, "tempAmount") - ShopRoutes.num(user, "usedAmount");
        return money(Math.max(0, left));
    }

    static String firstImage(ShopServer server, Map<String, Object> goods) {
        List<?> images = (List<?>) goods.get("images");
        return images == null || images.isEmpty() ? null : Images.url(server, images.get(0));
    }

    static double minPrice(ShopData data, Map<String, Object> goods) {
        double min = Double.MAX_VALUE;
        for (Map<String, Object> spec : data.where("specs", "goodsId", goods.get("id"))) {
            min = Math.min(min, ShopRoutes.num(spec, "price"));
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    private static double maxPrice(ShopData data, Map<String, Object> goods) {
        double max = 0;
        for (Map<String, Object> spec : data.where("specs", "goodsId", goods.get("id"))) {
            max = Math.max(max, ShopRoutes.num(spec, "price"));
        }
        return max;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
