// Part of the shop back end's stand-in (see ShopServer): the users' coupons — the lists of usable
// and of used or expired ones (YouhuijuanActivity, YouhuijuanOldActivity), the ones an order can
// use (OrderActivity, YouhuijuanSelectActivity) and the credit-raising ones used from TieFragment.
// An order uses its coupon when it is made (OrderRoutes) and gives it back when cancelled.
//
// Table of this part (seed-orders.json; UserRoutes counts the usable ones for the navbar):
//   userDiscounts  id, userId, discountType ("1" money off, "4" cash, "2" temporary credit raise,
//                  "3" lasting credit raise), applyType ("0" delay-payment orders, "1" the others),
//                  discountAmount, minAmount (the order's price it needs), remarks, startDate,
//                  periodValidity (millis), status ("0" usable, "1" used, "2" expired), gmtModify
//                  (millis: when used), orderId, delayPayStatus, delayPayString, classifyString
// Written in UserRoutes' table: users.tempAmount (a temporary raise) and users.fixedAmount (a
// lasting one) grow by the coupon's amount when it is used.
package com.jieli.haigou.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.jieli.haigou.standin.OrderRoutes.money;
import static com.jieli.haigou.standin.OrderRoutes.ms;
import static com.jieli.haigou.standin.OrderRoutes.now;
import static com.jieli.haigou.standin.OrderRoutes.num;
import static com.jieli.haigou.standin.OrderRoutes.str;

final class CouponRoutes {
    private CouponRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // HaigouApi.getVoucherList: status "2" the usable ones, "1" the used and expired ones;
        // discountType "2" the credit-raising ones (TieFragment), "1" the others
        server.on("s1/queryDiscounts", req -> {
            if (data.find("users", "id", req.get("userId")) == null) {
                return Reply.fail("100001", "请先登录");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : data.where("userDiscounts", "userId", req.get("userId"))) {
                expire(c);
                boolean raise = raising(c);
                boolean open = "0".equals(str(c.get("status")));
                if (raise == "2".equals(req.get("discountType")) && open == "2".equals(req.get("status"))) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparingLong(c -> ms(c.get("periodValidity"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : found) {
                list.add(Reply.of("id", c.get("id"), "discountAmount", money(num(c.get("discountAmount"))),
                        "discountType", str(c.get("discountType")), "applyType", str(c.get("applyType")), "remarks", c.get("remarks"),
                        "startDate", String.valueOf(ms(c.get("startDate"))), "periodValidity", String.valueOf(ms(c.get("periodValidity"))),
                        "status", str(c.get("status")), "delayPayStatus", str(c.get("delayPayStatus")),
                        "delayPayString", str(c.get("delayPayString")), "classifyString", str(c.get("classifyString")),
                        "gmtModify", c.get("gmtModify") == null ? "" : String.valueOf(ms(c.get("gmtModify")))));
            }
            return Reply.ok(list);
        });
        // HaigouApi.selectVoucher (TieFragment "立即使用"): a credit-raising coupon is used and
        // the user's credit grows by its amount ("1000002" expired, "1000003" already used)
        server.on("s1/applyRaiseDiscount", req -> {
            Map<String, Object> c = data.find("userDiscounts", "id", req.get("userDiscountId"));
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100001", "请先登录");
            }
            if (c == null || !ShopData.same(c.get("userId"), user.get("id")) || !raising(c)) {
                return Reply.fail("100002", "提额券不存在");
            }
            expire(c);
            if ("1".equals(str(c.get("status")))) {
                return Reply.fail("1000003", "该提额券已使用");
            }
            if ("2".equals(str(c.get("status"))) || now() < ms(c.get("startDate"))) {
                return Reply.fail("1000002", "该提额券不在有效期内");
            }
            String key = "3".equals(str(c.get("discountType"))) ? "fixedAmount" : "tempAmount";
            user.put(key, num(user.get(key)) + num(c.get("discountAmount")));
            use(c, "", now());
            ShopServer.LOG.info("用户 " + user.get("account") + " 使用提额券，额度增加 " + money(num(c.get("discountAmount"))) + " 元");
            return Reply.fail(Reply.OK, "提额成功");
        });
        // HaigouApi.getAvailableVouchers: the coupons an order of this amount can use (applyType
        // "0" delay payment, "1" the others), the biggest first — OrderActivity applies the first
        server.on("s1/queryAvailableDiscounts", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : data.where("userDiscounts", "userId", req.get("userId"))) {
                if (fits(c, req.get("applyType"), num(req.get("amount")))) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparingDouble(c -> -num(c.get("discountAmount"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : found) {
                list.add(Reply.of("id", c.get("id"), "discountAmount", money(num(c.get("discountAmount"))),
                        "applyType", str(c.get("applyType")), "remarks", c.get("remarks"),
                        "startDate", String.valueOf(ms(c.get("startDate"))), "periodValidity", String.valueOf(ms(c.get("periodValidity")))));
            }
            return Reply.ok(list);
        });
    }

    /** The user's coupon when an order of this kind and price can use it now, else null. */
    static Map<String, Object> usable(ShopData data, String userId, String id, String applyType, double amount) {
        Map<String, Object> c = data.find("userDiscounts", "id", id);
        return c != null && ShopData.same(c.get("userId"), userId) && fits(c, applyType, amount) ? c : null;
    }

    private static boolean fits(Map<String, Object> c, String applyType, double amount) {
        expire(c);
        return "0".equals(str(c.get("status"))) && !raising(c) && str(c.get("applyType")).equals(applyType)
                && now() >= ms(c.get("startDate")) && num(c.get("minAmount")) <= amount;
    }

    static void use(Map<String, Object> c, Object orderId, long at) {
        c.put("status", "1");
        c.put("gmtModify", at);
        c.put("orderId", orderId);
    }

    /** A cancelled order's coupon can be used again (unless it has expired meanwhile). */
    static void giveBack(ShopData data, Map<String, Object> order) {
        Map<String, Object> c = data.find("userDiscounts", "id", order.get("discountId"));
        if (c != null && ShopData.same(c.get("orderId"), order.get("id"))) {
            c.put("status", "0");
            c.remove("gmtModify");
            c.remove("orderId");
            expire(c);
        }
    }

    private static void expire(Map<String, Object> c) {
        if ("0".equals(str(c.get("status"))) && now() > ms(c.get("periodValidity"))) {
            c.put("status", "2");
        }
    }

    private static boolean raising(Map<String, Object> c) {
        return "2".equals(str(c.get("discountType"))) || "3".equals(str(c.get("discountType")));
    }
}
