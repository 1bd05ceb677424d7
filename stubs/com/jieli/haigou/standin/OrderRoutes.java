// Part of the shop back end's stand-in (see ShopServer): the orders — the confirmation, creating,
// the lists by tab, the details, tracking, cancelling, receipt, after-sale and the contracts. Pay
// and resale are in PayRoutes, coupons in CouponRoutes, messages in MessageRoutes, the tracking
// upload in TrackRoutes.
//
// Tables of this part (seed-orders.json) and their row keys:
//   orders      id, userId, goodsId, specId, delayPayStatus (0 direct purchase, 1 delay payment that
//               is resold for cash, 2 share: shipped first, paid later), delayPayConfigId, applyNper
//               (days), overdueRate (% of the amount a day), status (below), reviewStatus (1 passed),
//               goodsTitle, goodsSpec, image, returnable, borrowingAmount (the price),
//               delayServiceAmount, freight, discountId, preferentialAmount, actualReimAmount (to pay),
//               lateAmount and timeoutDay (fixed once paid), creditHeld (the price is in the user's
//               usedAmount), receiveUserName, receivePhone, receiveAddress, addressMap {province,
//               provinceCode, city, cityCode, county, countryCode, town, townCode, addressItem},
//               expressName, expressId, resale: resellCardId, cardNumber, resellCompanyName,
//               poundageAmount, actualAccountAmount; after-sale: afterSaleStatus (0 none, 1 applied,
//               3 refused, 4 goods returned, 5 refunded), preAfterSaleStatus, afterSale {nickName,
//               phone, province, provinceCode, city, cityCode, county, countyCode, town, townCode,
//               addressItem}, returnMoney, returnTip; and the times (millis) gmtCreate, payTime,
//               shipTime, receiveTime, cancelTime, refundTime, reimDate (last day to pay), resellTime,
//               lendingDate, applyTime, failTime, returnGoodTime, returnMoneyTime
//   tracks      orderId, content, msgTime (millis), operator
//   (PayRoutes: companies, reimbursements, cardTransfers; CouponRoutes: userDiscounts;
//   MessageRoutes: messages, messageMarks, activities, activityClicks; TrackRoutes: trackEvents)
// Times in seed-orders.json are minutes from the server's start (-60: an hour before it).
//
// Order states, the codes the screens branch on (model.OrderStatus, OrderDetailActivity,
// OrderAllFragment, PayNowActivity): direct purchase 0 unpaid -> 13 paid -> 14 shipped -> 15
// received -> 16 finished (return window over), 17 refunded; delay payment 0 unpaid -> 1 resale
// matching -> 6 resold (money on the card, now to pay back) -> 7 overdue -> 8 paid; share 20 under
// review -> 21 shipped unpaid -> 22 received unpaid / 23 paid not received -> 30 finished, 25 and
// 9 overdue; after-sale 26 applied, 27 refused, 28 returned, 29 refunded; -1 cancelled. Time moves
// an order on when it is next read (advance): unpaid orders are cancelled after PAY_MS, share
// orders pass review after REVIEW_MS, the warehouse ships a paid order after SHIP_MS, a shipped
// order counts as received after RECEIVE_MS, a resale is matched after PayRoutes.MATCH_MS.
//
// Read from other parts: users (UserRoutes) id, fixedAmount, tempAmount, usedAmount; bankCards
// (UserRoutes) id, userId, cardNumber, bankName, phone, noAgree, isDefault; goods, specs,
// delayPayConfigs, addresses (ShopRoutes, keys in ShopRoutes). Written there where the flow needs
// it: specs.stock (an order takes one, a cancel or refund gives it back) and users.usedAmount (a
// delay-payment or share order holds its price of the user's credit until paid or cancelled; the
// seeded open orders take theirs at the start).
package com.jieli.haigou.standin;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OrderRoutes {
    static final int CANCELED = -1, UNPAID = 0, RESELLING = 1, RESOLD = 6, OVERDUE = 7, REPAID = 8,
            SHARE_OVERDUE = 9, PAID = 13, SHIPPED = 14, RECEIVED = 15, FINISHED = 16, REFUNDED = 17,
            REVIEWING = 20, SHARE_SHIPPED = 21, SHARE_RECEIVED = 22, SHARE_PAID = 23, SHARE_OVERDUE_SHIPPED = 25,
            AFTER_SALE = 26, AFTER_SALE_REFUSED = 27, RETURNED = 28, RETURN_REFUNDED = 29, SHARE_FINISHED = 30;
    static final long MINUTE = 60 * 1000L, DAY = 24 * 60 * MINUTE;
    static final long PAY_MS = 30 * MINUTE, REVIEW_MS = 5 * 1000L, SHIP_MS = 10 * MINUTE, RECEIVE_MS = 10 * DAY,
            RETURN_MS = 7 * DAY;
    /** The states an order can be paid in (CoreBusinessUtil.pay opens the pay page for these). */
    static final Set<Integer> PAYABLE = Set.of(UNPAID, RESOLD, OVERDUE, SHARE_OVERDUE, SHARE_SHIPPED, SHARE_RECEIVED,
            SHARE_OVERDUE_SHIPPED);
    /** Credit orders whose goods or cash the user has, not yet paid back. */
    static final Set<Integer> OWING = Set.of(RESOLD, OVERDUE, SHARE_OVERDUE, SHARE_SHIPPED, SHARE_RECEIVED, SHARE_OVERDUE_SHIPPED);
    /** The tabs of OrderListActivity (appOrderListType 1-5; -1 is all, 6 the after-sale list). */
    static final Map<String, Set<Integer>> TABS = Map.of(
            "1", Set.of(RESELLING, REVIEWING),
            "2", Set.of(UNPAID, RESOLD, OVERDUE, SHARE_OVERDUE, 18, SHARE_RECEIVED, SHARE_OVERDUE_SHIPPED),
            "3", Set.of(PAID, SHIPPED, SHARE_SHIPPED, SHARE_PAID),
            "4", Set.of(REPAID, RECEIVED, FINISHED, REFUNDED, SHARE_FINISHED, AFTER_SALE, AFTER_SALE_REFUSED, RETURNED, RETURN_REFUNDED),
            "5", Set.of(CANCELED, 11));
    /** Orders that are over (the history list of OrderOldActivity). */
    static final Set<Integer> CLOSED = Set.of(CANCELED, REPAID, 11, FINISHED, REFUNDED, RETURN_REFUNDED, SHARE_FINISHED);
    private static final String[] TIME_KEYS = {"gmtCreate", "payTime", "shipTime", "receiveTime", "cancelTime",
            "refundTime", "reimDate", "resellTime", "lendingDate", "applyTime", "failTime", "returnGoodTime",
            "returnMoneyTime", "msgTime", "startDate", "periodValidity", "gmtModify", "time"};

    private OrderRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        seedTimes(data);
        orders(server, data);
        actions(server, data);
        afterSale(server, data);
        PayRoutes.register(server, data);
        CouponRoutes.register(server, data);
        MessageRoutes.register(server, data);
    }

    private static void orders(ShopServer server, ShopData data) {
        // ApiRequests.confirmOrderInfo (OrderActivity): what the confirmation shows for a spec, a
        // pay option (delayPayConfigId, none for direct purchase) and the delivery address
        server.on("s9/order/confirmOrderInfo", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            Map<String, Object> spec = data.find("specs", "id", req.get("specId"));
            Map<String, Object> goods = spec == null ? null : data.find("goods", "id", spec.get("goodsId"));
            if (user == null) {
                return Reply.fail("100001", "请先登录");
            }
            if (goods == null) {
                return Reply.fail("100002", "商品规格不存在");
            }
            Map<String, Object> config = config(data, req.get("delayPayConfigId"), null);
            Map<String, Object> address = address(data, req.get("userId"), req.get("addressId"));
            double[] q = quote(goods, spec, config, config == null ? 0 : 2);
            return Reply.ok(Reply.of("goodsTitle", goods.get("goodsTitle"), "goodsSpec", spec.get("spec"),
                    "image", Images.url(server, firstImage(goods)), "borrowingAmount", q[0], "actualReimAmount", q[0] + q[1] + q[2],
                    "delayServiceAmount", money(q[1]), "freight", q[2], "applyNper", config == null ? "0" : text(num(config.get("delayedPayTerm"))),
                    "isAreaRestrict", address != null && restricted(goods, address)));
        });
        // HaigouApi.createOrder (OrderActivity, delay payment): the new order as OrderDetail
        server.on("s1/createResellOrder", req -> {
            Made made = create(data, req);
            return made.refusal != null ? made.refusal : Reply.ok(view(server, made.row));
        });
        // HaigouApi.createOrderWithDelayPay (OrderActivity, direct purchase and share): the new id
        server.on("s1/createOrder", req -> {
            Made made = create(data, req);
            return made.refusal != null ? made.refusal : Reply.ok(Reply.of("orderId", made.row.get("id")));
        });
        // ApiRequests.queryOrderList (OrderListActivity's tabs, AfterSaleActivity's "6")
        server.on("s9/order/orderList", req -> {
            String tab = req.get("appOrderListType", "-1");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : ofUser(data, req.get("userId"))) {
                boolean in = "6".equals(tab) ? afterSaleListed(o) : !TABS.containsKey(tab) || TABS.get(tab).contains(status(o));
                if (in) {
                    list.add(view(server, o));
                }
            }
            return Reply.ok(list);
        });
        // HaigouApi.getOrderList (OrderCenterActivity "1": open orders; OrderOldActivity "2": closed)
        ShopServer.Endpoint byType = req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : ofUser(data, req.get("userId"))) {
                if (CLOSED.contains(status(o)) == "2".equals(req.get("type"))) {
                    list.add(view(server, o));
                }
            }
            return Reply.ok(list);
        };
        server.on("s1/getOrderList", byType);
        server.on("s2/order/orderList", byType);
        // HaigouApi.getLatestOrder (MineFragment): the user's credit order that owes money (resold
        // or shipped, not paid back), else the newest credit order, else no data
        server.on("s1/getMyOrders", req -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> o : ofUser(data, req.get("userId"))) {
                boolean credit = num(o.get("delayPayStatus")) != 0 && status(o) != CANCELED;
                if (credit && (latest == null || OWING.contains(status(o)) && !OWING.contains(status(latest)))) {
                    latest = o;
                }
            }
            return Reply.ok(latest == null ? null : view(server, latest));
        });
        // HaigouApi.getOrderInfo (OrderDetailActivity for delay payment, PayNowActivity's polling)
        server.on("s1/getOrderInfo", req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            return o == null ? Reply.fail("100002", "订单不存在") : Reply.ok(view(server, o));
        });
        // HaigouApi.getOrderDetailData (ZhiShowOrderActivity)
        server.on("s1/getDirectSellOrderDetail", req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            return o == null ? Reply.fail("100002", "订单不存在") : Reply.ok(view(server, o));
        });
        // ApiRequests.queryOrderDetail (OrderDetailActivity for direct purchase and share): ShopOrderModel
        server.on("s9/order/orderDetail", req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            return o == null ? Reply.fail("100002", "订单不存在") : Reply.ok(detail(server, o));
        });
        // ApiRequests.queryTrackInfo: the tracking steps, newest first
        server.on("s9/order/queryTrackInfo", req -> {
            Map<String, Object> o = data.find("orders", "id", req.get("orderId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            advance(data, o);
            List<Map<String, Object>> steps = new ArrayList<>(data.where("tracks", "orderId", o.get("id")));
            steps.sort(Comparator.comparingLong(t -> -ms(t.get("msgTime"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : steps) {
                list.add(Reply.of("content", t.get("content"), "msgTime", format(ms(t.get("msgTime"))), "operator", t.get("operator")));
            }
            return Reply.ok(Reply.of("trackNo", str(o.get("expressId")), "trackInfo", list));
        });
        // ApiRequests.queryStatusCount (MineFragment's badges)
        server.on("s9/order/queryStatusCount", req -> {
            int pay = 0, receive = 0, afterSale = 0;
            for (Map<String, Object> o : ofUser(data, req.get("userId"))) {
                pay += TABS.get("2").contains(status(o)) ? 1 : 0;
                receive += TABS.get("3").contains(status(o)) ? 1 : 0;
                afterSale += status(o) == AFTER_SALE || status(o) == RETURNED ? 1 : 0;
            }
            return Reply.ok(Reply.of("waitPayCount", pay, "waitReceviceCount", receive, "afterSaleCount", afterSale));
        });
        // HaigouApi.getFindContract: the purchase contract once the order is under way, and the
        // resale contract once it was resold
        server.on("s1/findContract", req -> {
            Map<String, Object> o = data.find("orders", "id", req.get("orderId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            advance(data, o);
            boolean bought = num(o.get("delayPayStatus")) != 0 && status(o) != CANCELED && status(o) != REVIEWING;
            boolean resold = o.get("lendingDate") != null;
            String page = "https://web.shop.example/protocol/preservation?orderId=" + o.get("id") + "&type=";
            return Reply.ok(Reply.of("contractSum", (bought ? 1 : 0) + (resold ? 1 : 0),
                    "preservationUrl", bought ? page + "buy" : "", "sellPreservationUrl", resold ? page + "resell" : ""));
        });
    }

    private static void actions(ShopServer server, ShopData data) {
        // cancelling an order that is not paid (or still under review); the coupon, the stock and
        // the credit come back. ApiRequests.cancelOrderV9 (direct purchase and share),
        // ApiRequests.cancelOrder and HaigouApi.cancelOrder (s1/cancelOrder: OrderCenterActivity
        // cancels with it) for delay-payment orders
        ShopServer.Endpoint cancel = req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            if (status(o) != UNPAID && status(o) != REVIEWING && status(o) != 18) {
                return Reply.fail("100020", "订单当前状态不能取消");
            }
            cancel(data, o, now());
            return Reply.fail(Reply.OK, "取消成功");
        };
        server.on("s9/order/cancelOrder", cancel);
        server.on("s2/order/cancelOrder", cancel);
        server.on("s1/cancelOrder", cancel);
        // HaigouApi.applyRefund (OrderCenterActivity for direct purchase; Main2Activity for an
        // order whose payment was left unfinished): an unpaid order is cancelled, a paid one not
        // yet shipped is refunded to the card it was paid from
        ShopServer.Endpoint cancelDirect = req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            PayRoutes.dropPending(data, o);
            if (status(o) == UNPAID || status(o) == REVIEWING) {
                cancel(data, o, now());
                return Reply.fail(Reply.OK, "取消成功");
            }
            if (status(o) != PAID) {
                return Reply.fail("100020", "订单当前状态不能取消");
            }
            PayRoutes.refund(data, o, num(o.get("actualReimAmount")), now());
            o.put("status", REFUNDED);
            o.put("cancelTime", now());
            giveBack(data, o);
            return Reply.fail(Reply.OK, "已取消，货款将退回付款银行卡");
        };
        server.on("s1/cancelDirectSellOrder", cancelDirect);
        server.on("s2/directSellOrder/cancelOrder", cancelDirect);
        // confirming receipt: ApiRequests.confirmReceipt (s9), HaigouApi.confirmReceipt
        // (s1/confirmReceipt: ZhiShowOrderActivity confirms receipt with it; data is the new state)
        ShopServer.Endpoint confirm = req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            if (!receivable(o)) {
                return Reply.fail("100020", status(o) == AFTER_SALE ? "售后处理中，暂不能确认收货" : "订单当前状态不能确认收货");
            }
            receive(data, o, now());
            return Reply.ok(String.valueOf(status(o)));
        };
        server.on("s9/order/confirmRecev", confirm);
        server.on("s2/directSellOrder/confirmRecev", confirm);
        server.on("s1/confirmReceipt", confirm);
    }

    private static void afterSale(ShopServer server, ShopData data) {
        // ApiRequests.queryAfterSale (AfterSaleDetailActivity): the goods, the pick-up address
        // (the delivery address until one is applied with) and the after-sale state
        server.on("s9/afterSale/queryAfterSale", req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            int state = (int) num(o.get("afterSaleStatus"));
            Map<?, ?> a = (Map<?, ?>) (state > 0 && o.get("afterSale") != null ? o.get("afterSale") : pickUp(o));
            return Reply.ok(Reply.of("orderId", o.get("id"), "goodsId", o.get("goodsId"),
                    "goodsImage", Images.url(server, o.get("image")), "goodsTitle", o.get("goodsTitle"),
                    "goodsSpec", o.get("goodsSpec"), "goodsPrice", money(num(o.get("borrowingAmount"))),
                    "receiveUserName", a.get("nickName"), "receivePhone", a.get("phone"),
                    "province", a.get("province"), "provinceCode", a.get("provinceCode"), "city", a.get("city"),
                    "cityCode", a.get("cityCode"), "county", a.get("county"), "countyCode", a.get("countyCode"),
                    "town", a.get("town"), "townCode", a.get("townCode"), "addressItem", a.get("addressItem"),
                    "status", state == 0 ? "" : String.valueOf(state), "returnFontString", str(o.get("returnTip")),
                    "returnMoney", state == 5 ? money(num(o.get("returnMoney"))) : "",
                    "applyTimeString", format(ms(o.get("applyTime"))), "failTimeString", format(ms(o.get("failTime"))),
                    "returnGoodTimeString", format(ms(o.get("returnGoodTime"))),
                    "returnMoneyTimeString", format(ms(o.get("returnMoneyTime")))));
        });
        // ApiRequests.applyAfterSale: a return within the return window, picked up at the address
        // sent (each region comes as {"name":"code"})
        server.on("s9/afterSale/apply", req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            if (!returnable(o)) {
                return Reply.fail("100020", num(o.get("afterSaleStatus")) > 0 ? "该订单已申请过售后" : "该订单不在可退货期内");
            }
            if (req.get("nickName", "").isEmpty() || req.get("phone", "").isEmpty() || req.get("addressItem", "").isEmpty()) {
                return Reply.fail("100003", "请填写取件人和取件地址");
            }
            Map<String, Object> a = Reply.of("nickName", req.get("nickName"), "phone", req.get("phone"), "addressItem", req.get("addressItem"));
            for (String level : new String[]{"province", "city", "county", "town"}) {
                String[] region = region(req.get(level));
                a.put(level, region[0]);
                a.put(level + "Code", region[1]);
            }
            long now = now();
            o.put("afterSale", a);
            o.put("preAfterSaleStatus", status(o));
            o.put("status", AFTER_SALE);
            o.put("afterSaleStatus", 1);
            o.put("applyTime", now);
            o.put("returnTip", "退货申请已提交，客服将在1-3个工作日内联系您上门取件");
            boolean paid = o.get("payTime") != null;
            o.put("returnMoney", paid ? num(o.get("actualReimAmount")) + num(o.get("lateAmount")) : 0.0);
            return Reply.fail(Reply.OK, "申请已提交");
        });
        // not called by the app (ApiUrls.queryAfterSaleRecordUrl): the after-sale steps as
        // AfterSaleRecordActivity builds them, newest first
        server.on("s9/afterSale/queryAfterSaleRecord", req -> {
            Map<String, Object> o = owned(data, req.get("orderId"), req.get("userId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            List<Object> steps = new ArrayList<>();
            String[][] all = {{"returnMoneyTime", "已退款"}, {"returnGoodTime", "已退货"}, {"failTime", "售后失败"}, {"applyTime", "申请售后"}};
            for (String[] step : all) {
                if (o.get(step[0]) != null) {
                    steps.add(Reply.of("afterSaleState", step[1], "time", format(ms(o.get(step[0]))), "select", steps.isEmpty()));
                }
            }
            return Reply.ok(steps);
        });
    }

    /** What create hands back: the new order, or why there is none. */
    private static final class Made {
        final Map<String, Object> row, refusal;

        Made(Map<String, Object> row, Map<String, Object> refusal) {
            this.row = row;
            this.refusal = refusal;
        }
    }

    private static Made refused(String code, String msg) {
        return new Made(null, Reply.fail(code, msg));
    }

    /** Makes an order from the spec, pay option, address and coupon. */
    private static Made create(ShopData data, ShopServer.Req req) {
        Map<String, Object> user = data.find("users", "id", req.get("userId"));
        Map<String, Object> spec = data.find("specs", "id", req.get("specId"));
        Map<String, Object> goods = spec == null ? null : data.find("goods", "id", spec.get("goodsId"));
        int delay = req.getInt("delayPayStatus", 0);
        if (user == null) {
            return refused("100001", "请先登录");
        }
        if (goods == null || req.get("goodsId") != null && !ShopData.same(goods.get("id"), req.get("goodsId"))) {
            return refused("100002", "商品规格不存在");
        }
        if (num(spec.get("saleState")) != 1 || num(spec.get("stock")) < 1) {
            return refused("100022", "该商品暂无货");
        }
        if (req.get("borrowingAmount") != null && Math.abs(num(req.get("borrowingAmount")) - num(spec.get("price"))) > 0.005) {
            return refused("100024", "商品价格已变动，请重新下单");
        }
        Map<String, Object> config = config(data, req.get("delayPayConfigId"), req.get("applyNper"));
        if (delay != 0 && config == null) {
            return refused("100002", "付款方式不存在");
        }
        Map<String, Object> address = data.find("addresses", "id", req.get("userAddressId"));
        if (address == null || !ShopData.same(address.get("userId"), user.get("id"))) {
            return refused("100002", "请选择收货地址");
        }
        if (delay != 1 && restricted(goods, address)) {
            return refused("100022", "该区域不可配送");
        }
        double[] q = quote(goods, spec, delay == 0 ? null : config, delay);
        if (delay != 0 && PayRoutes.cards(data, user.get("id")).isEmpty()) {
            return refused("20180116", "请先绑定银行卡");
        }
        if (delay != 0 && credit(user) < q[0]) {
            return refused("100023", "可用额度不足，当前可用" + money(credit(user)) + "元");
        }
        Map<String, Object> coupon = null;
        if (!req.get("discountId", "").isEmpty()) {
            coupon = CouponRoutes.usable(data, req.get("userId"), req.get("discountId"), delay == 1 ? "0" : "1", q[0]);
            if (coupon == null) {
                return refused("100021", "优惠券不可用");
            }
        }
        long now = now();
        double total = q[0] + q[1] + q[2];
        double off = coupon == null ? 0 : Math.min(num(coupon.get("discountAmount")), total);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("userId", user.get("id"));
        o.put("goodsId", goods.get("id"));
        o.put("specId", spec.get("id"));
        o.put("delayPayStatus", delay);
        o.put("delayPayConfigId", config == null || delay == 0 ? "" : config.get("id"));
        o.put("applyNper", delay == 0 ? "0" : text(num(config.get("delayedPayTerm"))));
        o.put("overdueRate", delay == 0 ? 0.0 : num(config.get("delayedPayOverdueRate")));
        o.put("status", delay == 2 ? REVIEWING : UNPAID);
        o.put("reviewStatus", 0);
        o.put("goodsTitle", goods.get("goodsTitle"));
        o.put("goodsSpec", spec.get("spec"));
        o.put("image", firstImage(goods));
        o.put("returnable", delay != 1 && Boolean.TRUE.equals(spec.get("is7ToReturn")));
        o.put("borrowingAmount", q[0]);
        o.put("delayServiceAmount", q[1]);
        o.put("freight", q[2]);
        o.put("discountId", coupon == null ? "" : coupon.get("id"));
        o.put("preferentialAmount", off);
        o.put("actualReimAmount", round(total - off));
        o.put("creditHeld", delay != 0);
        o.put("receiveUserName", address.get("nickName"));
        o.put("receivePhone", address.get("phone"));
        o.put("addressMap", Reply.of("province", address.get("province"), "provinceCode", address.get("provinceCode"),
                "city", address.get("city"), "cityCode", address.get("cityCode"), "county", address.get("county"),
                "countryCode", address.get("countyCode"), "town", address.get("town"), "townCode", address.get("townCode"),
                "addressItem", address.get("addressItem")));
        o.put("receiveAddress", fullAddress(o));
        o.put("gmtCreate", now);
        if (delay == 1) {
            o.put("reimDate", now + (long) num(config.get("delayedPayTerm")) * DAY);
        }
        data.insert("orders", o);
        spec.put("stock", num(spec.get("stock")) - 1);
        if (coupon != null) {
            CouponRoutes.use(coupon, o.get("id"), now);
        }
        if (delay != 0) {
            user.put("usedAmount", num(user.get("usedAmount")) + q[0]);
        }
        ShopServer.LOG.info("新订单 " + o.get("id") + "：" + o.get("goodsTitle") + " " + o.get("goodsSpec") + "，应付 " + money(num(o.get("actualReimAmount"))) + " 元");
        return new Made(o, null);
    }

    /** price, service fee, freight for a spec and a pay option (freight only for goods that ship). */
    private static double[] quote(Map<String, Object> goods, Map<String, Object> spec, Map<String, Object> config, int delay) {
        double price = num(spec.get("price"));
        double fee = config == null ? 0 : round(price * num(config.get("delayedPayRate")) / 100);
        return new double[]{price, fee, delay == 1 ? 0 : num(goods.get("freight"))};
    }

    /** The pay option by id, else (createResellOrder sends none) by its term in days; null for direct purchase. */
    private static Map<String, Object> config(ShopData data, String id, String term) {
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            return data.find("delayPayConfigs", "id", id);
        }
        return term == null || term.isEmpty() || "0".equals(term) ? null : data.find("delayPayConfigs", "delayedPayTerm", term);
    }

    /** The address sent, else the user's default one (ShopRoutes: status 2). */
    private static Map<String, Object> address(ShopData data, String userId, String addressId) {
        Map<String, Object> chosen = null;
        for (Map<String, Object> a : data.where("addresses", "userId", userId)) {
            if (ShopData.same(a.get("id"), addressId) || chosen == null && num(a.get("status")) == 2) {
                chosen = a;
            }
        }
        return chosen;
    }

    private static boolean restricted(Map<String, Object> goods, Map<String, Object> address) {
        Object none = goods.get("noDelivery");
        return none instanceof List && ((List<?>) none).contains(ShopData.text(address.get("provinceCode")));
    }

    private static Object firstImage(Map<String, Object> goods) {
        List<?> images = (List<?>) goods.get("images");
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    static double credit(Map<String, Object> user) {
        return Math.max(0, num(user.get("fixedAmount")) + num(user.get("tempAmount")) - num(user.get("usedAmount")));
    }

    // ---- the life of an order ----

    /** Moves the order on by the time that has passed (see the states at the top). */
    static void advance(ShopData data, Map<String, Object> o) {
        PayRoutes.settle(data, o);
        long now = now();
        for (int step = 0; step < 8; step++) {
            int s = status(o);
            long at;
            if (s == UNPAID && now >= (at = ms(o.get("gmtCreate")) + PAY_MS)) {
                cancel(data, o, at);
            } else if (s == REVIEWING && now >= (at = ms(o.get("gmtCreate")) + REVIEW_MS)) {
                o.put("reviewStatus", 1);
                ship(data, o, at);
            } else if (s == PAID && now >= (at = ms(o.get("payTime")) + SHIP_MS)) {
                ship(data, o, at);
            } else if (s == RESELLING && now >= (at = ms(o.get("resellTime")) + PayRoutes.MATCH_MS)) {
                PayRoutes.resold(data, o, at);
            } else if (overdue(s) != s && o.get("reimDate") != null && now > ms(o.get("reimDate"))) {
                o.put("status", overdue(s));
            } else if (receivable(o) && s != AFTER_SALE_REFUSED && now >= (at = ms(o.get("shipTime")) + RECEIVE_MS)) {
                receive(data, o, at);
            } else if (s == RECEIVED && now >= ms(o.get("receiveTime")) + RETURN_MS) {
                o.put("status", FINISHED);
            } else {
                return;
            }
        }
    }

    private static int overdue(int s) {
        return s == RESOLD ? OVERDUE : s == SHARE_SHIPPED ? SHARE_OVERDUE_SHIPPED : s == SHARE_RECEIVED ? SHARE_OVERDUE : s;
    }

    /** Shipped and not received yet (after-sale refused before receipt counts too). */
    static boolean receivable(Map<String, Object> o) {
        int s = status(o);
        return o.get("receiveTime") == null && (s == SHIPPED || s == SHARE_SHIPPED || s == SHARE_PAID
                || s == SHARE_OVERDUE_SHIPPED || s == AFTER_SALE_REFUSED && o.get("shipTime") != null);
    }

    static void cancel(ShopData data, Map<String, Object> o, long at) {
        o.put("status", CANCELED);
        o.put("cancelTime", at);
        giveBack(data, o);
        PayRoutes.dropPending(data, o);
        CouponRoutes.giveBack(data, o);
    }

    /** The spec's stock and the held credit come back. */
    static void giveBack(ShopData data, Map<String, Object> o) {
        Map<String, Object> spec = data.find("specs", "id", o.get("specId"));
        if (spec != null) {
            spec.put("stock", num(spec.get("stock")) + 1);
        }
        releaseCredit(data, o);
    }

    static void releaseCredit(ShopData data, Map<String, Object> o) {
        Map<String, Object> user = data.find("users", "id", o.get("userId"));
        if (Boolean.TRUE.equals(o.get("creditHeld")) && user != null) {
            user.put("usedAmount", Math.max(0, num(user.get("usedAmount")) - num(o.get("borrowingAmount"))));
        }
        o.put("creditHeld", false);
    }

    /** The warehouse sends the goods: 14, or 21 for a share order (its days to pay start now). */
    private static void ship(ShopData data, Map<String, Object> o, long at) {
        boolean share = num(o.get("delayPayStatus")) == 2;
        o.put("status", share ? SHARE_SHIPPED : SHIPPED);
        o.put("shipTime", at);
        o.put("expressName", "顺丰速运");
        o.put("expressId", "SF" + (1300000000L + Math.abs((o.get("id") + ":" + at).hashCode()) % 100000000L));
        if (share) {
            o.put("reimDate", at + (long) num(o.get("applyNper")) * DAY);
        }
        track(data, o, at, "您的订单已出库，由顺丰速运配送，运单号 " + o.get("expressId"), "商城仓库");
        MessageRoutes.notify(data, o.get("userId"), "订单已发货", "您购买的" + o.get("goodsTitle") + "已发货，顺丰速运运单号 " + o.get("expressId") + "。", at);
    }

    static void receive(ShopData data, Map<String, Object> o, long at) {
        int s = status(o);
        if (s == AFTER_SALE_REFUSED) {
            s = (int) num(o.get("preAfterSaleStatus"));
        }
        o.put("status", s == SHIPPED ? RECEIVED : s == SHARE_SHIPPED ? SHARE_RECEIVED : s == SHARE_PAID ? SHARE_FINISHED : SHARE_OVERDUE);
        o.put("receiveTime", at);
        track(data, o, at, "您的快件已签收，签收人：本人。感谢使用顺丰速运", "快递员");
    }

    private static void track(ShopData data, Map<String, Object> o, long at, String content, String operator) {
        data.insert("tracks", Reply.of("orderId", o.get("id"), "content", content, "msgTime", at, "operator", operator));
    }

    /** Goods that came (or are on their way) can go back within seven days of receipt. */
    static boolean returnable(Map<String, Object> o) {
        int s = status(o);
        boolean state = s == SHIPPED || s == RECEIVED || s == SHARE_SHIPPED || s == SHARE_RECEIVED || s == SHARE_PAID
                || s == SHARE_OVERDUE_SHIPPED || s == SHARE_OVERDUE || s == SHARE_FINISHED;
        return state && Boolean.TRUE.equals(o.get("returnable")) && num(o.get("afterSaleStatus")) == 0 && now() <= returnUntil(o);
    }

    private static long returnUntil(Map<String, Object> o) {
        long received = o.get("receiveTime") != null ? ms(o.get("receiveTime")) : ms(o.get("shipTime")) + RECEIVE_MS;
        return received + RETURN_MS;
    }

    private static boolean afterSaleListed(Map<String, Object> o) {
        return num(o.get("afterSaleStatus")) > 0 || returnable(o);
    }

    private static Map<String, Object> pickUp(Map<String, Object> o) {
        Map<?, ?> m = (Map<?, ?>) o.get("addressMap");
        return Reply.of("nickName", o.get("receiveUserName"), "phone", o.get("receivePhone"), "province", m.get("province"),
                "provinceCode", m.get("provinceCode"), "city", m.get("city"), "cityCode", m.get("cityCode"),
                "county", m.get("county"), "countyCode", m.get("countryCode"), "town", m.get("town"),
                "townCode", m.get("townCode"), "addressItem", m.get("addressItem"));
    }

    /** {"广东省":"440000"} as AfterSaleDetailActivity sends a region: name and code. */
    private static String[] region(String json) {
        try {
            Map<?, ?> m = new Gson().fromJson(json, Map.class);
            for (Map.Entry<?, ?> e : m.entrySet()) {
                String name = e.getKey() == null || "null".equals(e.getKey()) ? "" : String.valueOf(e.getKey());
                return new String[]{name, e.getValue() == null ? "" : String.valueOf(e.getValue())};
            }
        } catch (RuntimeException e) {
            // no region sent
        }
        return new String[]{"", ""};
    }

    /** The late fee of an overdue order (fixed once paid), and its days overdue. */
    static double late(Map<String, Object> o) {
        int s = status(o);
        if (s != OVERDUE && s != SHARE_OVERDUE && s != SHARE_OVERDUE_SHIPPED) {
            return num(o.get("lateAmount"));
        }
        return round(num(o.get("actualReimAmount")) * num(o.get("overdueRate")) / 100 * overdueDays(o));
    }

    static long overdueDays(Map<String, Object> o) {
        int s = status(o);
        if (s != OVERDUE && s != SHARE_OVERDUE && s != SHARE_OVERDUE_SHIPPED) {
            return (long) num(o.get("timeoutDay"));
        }
        return Math.max(1, (now() - ms(o.get("reimDate")) + DAY - 1) / DAY);
    }

    /** What is left to pay now. */
    static double due(Map<String, Object> o) {
        return PAYABLE.contains(status(o)) ? round(num(o.get("actualReimAmount")) + late(o)) : 0;
    }

    // ---- what the app reads ----

    /** One order as OrderDetailData (the s1 details and every order list). */
    static Map<String, Object> view(ShopServer server, Map<String, Object> o) {
        long now = now();
        int s = status(o);
        long reim = ms(o.get("reimDate"));
        return Reply.of("id", o.get("id"), "status", s, "reviewStatus", (int) num(o.get("reviewStatus")),
                "delayPayStatus", (int) num(o.get("delayPayStatus")), "image", Images.url(server, o.get("image")),
                "goodsTitle", o.get("goodsTitle"), "goodsSpec", o.get("goodsSpec"),
                "borrowingAmount", money(num(o.get("borrowingAmount"))), "actualReimAmount", money(num(o.get("actualReimAmount"))),
                "preferentialAmount", money(num(o.get("preferentialAmount"))), "delayServiceAmount", money(num(o.get("delayServiceAmount"))),
                "stillAmount", money(due(o)), "lateAmount", money(late(o)), "actualAccountAmount", money(num(o.get("actualAccountAmount"))),
                "countDown", s == UNPAID ? String.valueOf(Math.max(0, (ms(o.get("gmtCreate")) + PAY_MS - now) / 1000)) : "0",
                "recevCountDown", receivable(o) ? String.valueOf(Math.max(0, (ms(o.get("shipTime")) + RECEIVE_MS - now) / 1000)) : "0",
                "leftDays", String.valueOf(reim > now ? (reim - now + DAY - 1) / DAY : 0), "timeoutDay", String.valueOf(overdueDays(o)),
                "reimDate", reim > 0 ? String.valueOf(reim) : "", "lendingDate", o.get("lendingDate") == null ? "" : String.valueOf(ms(o.get("lendingDate"))),
                "gmtCreate", String.valueOf(ms(o.get("gmtCreate"))), "receiveUserName", o.get("receiveUserName"),
                "receivePhone", o.get("receivePhone"), "receiveAddress", o.get("receiveAddress"),
                "resellCompanyName", str(o.get("resellCompanyName")), "cardNumber", str(o.get("cardNumber")),
                "expressName", str(o.get("expressName")), "expressId", str(o.get("expressId")));
    }

    /** One order as ShopOrderModel.DataBean (s9/order/orderDetail). */
    private static Map<String, Object> detail(ShopServer server, Map<String, Object> o) {
        int s = status(o);
        long reim = ms(o.get("reimDate"));
        String reimText = "";
        if (num(o.get("delayPayStatus")) != 0 && reim > 0 && PAYABLE.contains(s)) {
            boolean late = s == OVERDUE || s == SHARE_OVERDUE || s == SHARE_OVERDUE_SHIPPED;
            reimText = format(reim).substring(0, 10) + (late ? "(已违约" + overdueDays(o) + "天)"
                    : "(剩" + Math.max(0, (reim - now() + DAY - 1) / DAY) + "天)");
        }
        Map<?, ?> a = (Map<?, ?>) o.get("addressMap");
        Map<String, Object> item = Reply.of("image", Images.url(server, o.get("image")), "goodsCount", "1",
                "price", money(num(o.get("borrowingAmount"))), "goodsId", o.get("goodsId"), "goodsTitle", o.get("goodsTitle"),
                "goodsSpec", o.get("goodsSpec"));
        int afterSale = (int) num(o.get("afterSaleStatus"));
        String returnText = afterSale > 0 ? format(ms(o.get("applyTime"))) : returnable(o) ? format(returnUntil(o)) : "";
        boolean toReceive = receivable(o) || s == AFTER_SALE && o.get("receiveTime") == null && o.get("shipTime") != null;
        return Reply.of("id", o.get("id"), "borrowingAmount", money(num(o.get("borrowingAmount"))),
                "preferentialAmount", money(num(o.get("preferentialAmount"))), "actualReimAmount", money(num(o.get("actualReimAmount"))),
                "delayServiceAmount", money(num(o.get("delayServiceAmount"))), "applyNper", str(o.get("applyNper")),
                "status", s, "newStatus", s, "reviewStatus", (int) num(o.get("reviewStatus")),
                "receiveUserName", o.get("receiveUserName"), "receivePhone", o.get("receivePhone"),
                "freight", money(num(o.get("freight"))), "orderDateString", format(ms(o.get("gmtCreate"))),
                "payDateString", format(ms(o.get("payTime"))), "backMoneyDateString", format(ms(o.get(o.get("refundTime") != null ? "refundTime" : "returnMoneyTime"))),
                "receiveDateString", format(ms(o.get("receiveTime"))),
                "orderGmtCreate", s == UNPAID ? String.valueOf(ms(o.get("gmtCreate")) + PAY_MS) : "",
                "orderPayGmtCreate", toReceive ? String.valueOf(ms(o.get("shipTime")) + RECEIVE_MS) : "",
                "cancelGmtCreateString", format(ms(o.get("cancelTime"))), "reimDateString", reimText,
                "lateAmount", money(late(o)), "delayPayStatus", (int) num(o.get("delayPayStatus")), "afterSaleStatus", afterSale,
                "addressMap", a, "trackNo", str(o.get("expressId")), "expressName", str(o.get("expressName")), "goodsId", o.get("goodsId"), "goodsItemList", List.of(item),
                "afterSaleGmt", returnText);
    }

    // ---- small helpers shared by the order parts ----

    /** The user's order after moving it on, or null when it is not theirs. */
    static Map<String, Object> owned(ShopData data, String orderId, String userId) {
        Map<String, Object> o = data.find("orders", "id", orderId);
        if (o == null || !ShopData.same(o.get("userId"), userId)) {
            return null;
        }
        advance(data, o);
        return o;
    }

    /** The user's orders, moved on, newest first. */
    static List<Map<String, Object>> ofUser(ShopData data, String userId) {
        List<Map<String, Object>> list = new ArrayList<>(data.where("orders", "userId", userId));
        for (Map<String, Object> o : list) {
            advance(data, o);
        }
        list.sort(Comparator.comparingLong(o -> -ms(o.get("gmtCreate"))));
        return list;
    }

    static String fullAddress(Map<String, Object> o) {
        Map<?, ?> a = (Map<?, ?>) o.get("addressMap");
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"province", "city", "county", "town", "addressItem"}) {
            sb.append(str(a.get(key)));
        }
        return sb.toString();
    }

    static int status(Map<String, Object> o) {
        return (int) num(o.get("status"));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** A time in millis from a row (numbers from the data file, text from the app). */
    static long ms(Object v) {
        return (long) num(v);
    }

    static String format(long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static double num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v).replace(",", "").replace("￥", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** A whole number as text ("15", not "15.0"). */
    static String text(double v) {
        return String.valueOf((long) v);
    }

    static String str(Object v) {
        return v == null ? "" : ShopData.text(v);
    }

    /** The data file gives times as minutes from the start; the seeded open orders take their credit. */
    static void seedTimes(ShopData data) {
        long start = now();
        for (String table : new String[]{"orders", "tracks", "userDiscounts", "messages", "activities", "activityClicks",
                "cardTransfers", "reimbursements"}) {
            for (Map<String, Object> row : data.table(table)) {
                for (String key : TIME_KEYS) {
                    if (row.get(key) instanceof Number) {
                        row.put(key, start + (long) (num(row.get(key)) * MINUTE));
                    }
                }
            }
        }
        for (Map<String, Object> o : data.table("orders")) {
            Map<String, Object> user = data.find("users", "id", o.get("userId"));
            if (Boolean.TRUE.equals(o.get("creditHeld")) && user != null) {
                user.put("usedAmount", num(user.get("usedAmount")) + num(o.get("borrowingAmount")));
            }
        }
    }
}
