// Part of the shop back end's stand-in (see ShopServer): the delivery addresses, kept per user
// (list, add and edit, delete, make default — each user with addresses has exactly one default),
// and the region tree the address picker walks. Tables and keys: see ShopRoutes.
package com.jieli.haigou.standin;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AddressRoutes {
    /** status of the default address; every other address has 1. */
    static final int DEFAULT = 2;
    static final int OTHER = 1;

    private AddressRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // HaigouApi.getAddressList: the user's addresses, the default one first
        server.on("s1/getAddressList", req -> {
            if (!known(data, req.get("userId"))) {
                return Reply.fail("100001", "请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : ofUser(data, req.get("userId"))) {
                list.add(out(row));
            }
            return Reply.ok(list);
        });
        // HaigouApi.deleteAddress
        server.on("s1/deleteAddress", req -> {
            Map<String, Object> row = owned(data, req.get("addressId"), req.get("userId"));
            if (row == null) {
                return Reply.fail("100002", "地址不存在");
            }
            data.table("addresses").remove(row);
            keepOneDefault(data, req.get("userId"));
            return Reply.ok();
        });
        // ApiRequests.saveAddress: adds an address, or edits the one whose id is sent
        server.on("s9/address/save", req -> {
            String userId = req.get("userId");
            if (!known(data, userId)) {
                return Reply.fail("100001", "请先登录");
            }
            Map<String, Object> row = Reply.of("userId", userId);
            if (req.get("id") != null && !req.get("id").isEmpty()) {
                row = owned(data, req.get("id"), userId);
                if (row == null) {
                    return Reply.fail("100002", "地址不存在");
                }
            }
            String nickName = req.get("nickName", "").trim();
            String phone = req.get("phone", "").trim();
            String item = req.get("addressItem", "").trim();
            if (nickName.isEmpty()) {
                return Reply.fail("100002", "请输入收货人姓名");
            }
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("100002", "手机号格式不正确");
            }
            if (item.isEmpty()) {
                return Reply.fail("100002", "请输入详细地址");
            }
            Map<String, Object> province = region(data, req.get("province"), "");
            Map<String, Object> city = province == null ? null : region(data, req.get("city"), province.get("code"));
            Map<String, Object> county = city == null ? null : region(data, req.get("county"), city.get("code"));
            Map<String, Object> town = county == null ? null : region(data, req.get("town"), county.get("code"));
            if (county == null || town == null && req.get("town") != null && !req.get("town").isEmpty()) {
                return Reply.fail("100002", "请选择正确的所在地区");
            }
            row.put("nickName", nickName);
            row.put("phone", phone);
            put(row, "province", province);
            put(row, "city", city);
            put(row, "county", county);
            put(row, "town", town);
            row.put("addressItem", item);
            row.put("longitude", req.get("longitude", ""));
            row.put("latitude", req.get("latitude", ""));
            row.put("status", String.valueOf(DEFAULT).equals(req.get("status")) ? DEFAULT : OTHER);
            if (row.get("id") == null) {
                data.insert("addresses", row);
            }
            if ((int) ShopRoutes.num(row, "status") == DEFAULT) {
                makeDefault(data, row);
            }
            keepOneDefault(data, userId);
            return Reply.ok(out(row));
        });
        // ApiRequests.updateAddressStatus: makes one address the default
        server.on("s9/address/updateStatus", req -> {
            Map<String, Object> row = owned(data, req.get("addressId"), req.get("userId"));
            if (row == null) {
                return Reply.fail("100002", "地址不存在");
            }
            makeDefault(data, row);
            return Reply.ok();
        });
        // ApiRequests.queryLinkedAddress: the regions under a code (the provinces without one)
        server.on("s9/address/queryLinkedAddress", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : data.where("regions", "parentCode", req.get("parentCode", ""))) {
                list.add(Reply.of("addressName", r.get("addressName"), "code", ShopData.text(r.get("code"))));
            }
            return Reply.ok(list);
        });
    }

    /** The user's default address, or null. */
    static Map<String, Object> defaultAddress(ShopData data, String userId) {
        List<Map<String, Object>> rows = ofUser(data, userId);
        return rows.isEmpty() || (int) ShopRoutes.num(rows.get(0), "status") != DEFAULT ? null : rows.get(0);
    }

    /** An address as the app reads it (QueryAddressListInfo). */
    static Map<String, Object> out(Map<String, Object> row) {
        StringBuilder full = new StringBuilder();
        for (String level : new String[]{"province", "city", "county", "town", "addressItem"}) {
            if (row.get(level) != null) {
                full.append(row.get(level));
            }
        }
        return Reply.of("id", ShopData.text(row.get("id")), "nickName", row.get("nickName"), "phone", row.get("phone"),
                "address", full.toString(), "addressItem", row.get("addressItem"), "status", (int) ShopRoutes.num(row, "status"),
                "province", row.get("province"), "provinceCode", row.get("provinceCode"),
                "city", row.get("city"), "cityCode", row.get("cityCode"),
                "county", row.get("county"), "countyCode", row.get("countyCode"),
                "town", row.get("town"), "townCode", row.get("townCode"));
    }

    /** The user's addresses, the default one first, then in the order they were added. */
    private static List<Map<String, Object>> ofUser(ShopData data, String userId) {
        List<Map<String, Object>> rows = new ArrayList<>(data.where("addresses", "userId", userId));
        rows.sort((a, b) -> Double.compare(ShopRoutes.num(b, "status"), ShopRoutes.num(a, "status")));
        return rows;
    }

    private static Map<String, Object> owned(ShopData data, String addressId, String userId) {
        Map<String, Object> row = data.find("addresses", "id", addressId);
        return row != null && ShopData.same(row.get("userId"), userId) ? row : null;
    }

    /** A user id the shop knows (any, while UserRoutes' table is still empty). */
    private static boolean known(ShopData data, String userId) {
        if (userId == null || userId.isEmpty() || "nouserid".equals(userId)) {
            return false;
        }
        return data.table("users").isEmpty() || data.find("users", "id", userId) != null;
    }

    private static void makeDefault(ShopData data, Map<String, Object> chosen) {
        for (Map<String, Object> row : data.where("addresses", "userId", chosen.get("userId"))) {
            row.put("status", row == chosen ? DEFAULT : OTHER);
        }
    }

    /** With no default left (it was deleted or switched off), the first address becomes it. */
    private static void keepOneDefault(ShopData data, String userId) {
        List<Map<String, Object>> rows = data.where("addresses", "userId", userId);
        for (Map<String, Object> row : rows) {
            if ((int) ShopRoutes.num(row, "status") == DEFAULT) {
                return;
            }
        }
        if (!rows.isEmpty()) {
            makeDefault(data, rows.get(0));
        }
    }

    /**
     * A region the app sent, as {"name":"code"} (what the picker gives) or as the bare code (an
     * edited address keeps its codes), checked to lie under the parent; null when it doesn't.
     */
    private static Map<String, Object> region(ShopData data, String sent, Object parentCode) {
        if (sent == null || sent.trim().isEmpty()) {
            return null;
        }
        String code = sent.trim();
        if (code.startsWith("{")) {
            Map<?, ?> named = new Gson().fromJson(code, Map.class);
            code = named.isEmpty() ? "" : String.valueOf(named.values().iterator().next());
        }
        Map<String, Object> r = data.find("regions", "code", code);
        return r != null && ShopData.same(r.get("parentCode"), parentCode) ? r : null;
    }

    private static void put(Map<String, Object> row, String level, Map<String, Object> region) {
        row.put(level, region == null ? null : region.get("addressName"));
        row.put(level + "Code", region == null ? null : ShopData.text(region.get("code")));
    }
}
