// Part of the shop back end's stand-in (see ShopServer): paying orders and reselling them for cash
// (see OrderRoutes for the orders and their states).
//
// Paying: reimbursement4Ele (PayNowActivity) makes a payment for what the order has left to pay.
// From a card signed for withholding (UserRoutes' bankCards.noAgree) it is a withhold: a code is
// sent by SMS (logged), the answer is AppConfig.needVerifyCode, and only confirmPay with that code
// pays the order (paySuccessCode; payFailedCode when refused, payRetryCode over the card's limit
// for one payment). From an unsigned card, and always for reimburseElectronic
// (ZhiShowOrderActivity), it goes through the Lianlian SDK: the answer carries the SDK's order,
// which stays pending here until the pay company's notice says it was paid (the SDK stand-in's
// PayService.isPaid, read when the order is next read: settle) or the app cancels it.
// Nothing to pay (a coupon covered it) pays the order at once (code "000000", no data).
// Reselling (a delay-payment order still unpaid): soldForCash quotes what the user gets
// (the price less the company's poundage), resellOrder accepts that quote (state 1), and after
// MATCH_MS the resale is matched: state 6, the money is credited to the chosen card, and the order
// is to be paid back by its reimDate.
//
// Tables of this part (seed-orders.json):
//   companies       id, companyName, companyIcon (img), poundageRate (% of the price)
//   reimbursements  id (reimId), no_order, orderId, userId, cardId, amount, channel ("withhold" or
//                   "lianlian"), state (pending, paid, failed, canceled), validateCode, gmtCreate, payTime
//   cardTransfers   id, userId, cardId, cardNumber, orderId, amount (+ credited to the card, - taken
//                   from it), kind, time   -- the money moved on the user's cards (UserRoutes' bankCards
//                   have no balance, so it is recorded here)
package com.jieli.haigou.standin;

import com.yintong.secure.service.PayService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static com.jieli.haigou.standin.OrderRoutes.money;
import static com.jieli.haigou.standin.OrderRoutes.ms;
import static com.jieli.haigou.standin.OrderRoutes.now;
import static com.jieli.haigou.standin.OrderRoutes.num;
import static com.jieli.haigou.standin.OrderRoutes.status;
import static com.jieli.haigou.standin.OrderRoutes.str;

final class PayRoutes {
    /** AppConfig.tradeCode*: paid, confirm with the SMS code, refused, still processing, over the limit. */
    static final String TRADE_PAID = "200000", TRADE_CONFIRM = "200001", TRADE_FAILED = "200002", TRADE_MAX = "200004";
    /** How long a resale takes to be matched, and an SMS code to be used. */
    static final long MATCH_MS = 5 * 1000L, CODE_MS = 5 * 60 * 1000L;
    /** What a card may pay in one withhold. */
    static final double SINGLE_LIMIT = 5000;

    private PayRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // ApiRequests.requestReimbursement (PayNowActivity)
        server.on("s2/order/reimbursement4Ele", req -> startPay(data, req, true));
        // HaigouApi.payWithLianlian (ZhiShowOrderActivity)
        server.on("s1/reimburseElectronic", req -> startPay(data, req, false));
        // ApiRequests.confirmPay: the withhold goes through with the SMS code
        server.on("s2/withhold/confirmPay", req -> {
            Map<String, Object> r = data.find("reimbursements", "id", req.get("reimId"));
            if (r == null || !"withhold".equals(r.get("channel")) || !"pending".equals(r.get("state"))) {
                return Reply.fail(TRADE_FAILED, "支付单已失效，请重新支付");
            }
            Map<String, Object> o = OrderRoutes.owned(data, str(r.get("orderId")), str(r.get("userId")));
            double amount = num(r.get("amount"));
            boolean expired = now() > ms(r.get("gmtCreate")) + CODE_MS;
            if (expired || !str(r.get("validateCode")).equals(req.get("validateCode"))) {
                r.put("state", "failed");
                return Reply.fail(TRADE_FAILED, expired ? "验证码已过期，请重新支付" : "验证码错误，支付失败");
            }
            if (amount > SINGLE_LIMIT) {
                return Reply.fail(TRADE_MAX, "超出银行卡单笔支付限额" + money(SINGLE_LIMIT) + "元，请更换银行卡");
            }
            if (o == null || Math.abs(OrderRoutes.due(o) - amount) > 0.005) {
                r.put("state", "failed");
                return Reply.fail(TRADE_FAILED, "订单状态已变化，请重新支付");
            }
            r.put("state", "paid");
            r.put("payTime", now());
            transfer(data, o.get("userId"), r.get("cardId"), o.get("id"), -amount, "订单付款", now());
            paid(data, o, now());
            return Reply.fail(TRADE_PAID, "支付成功");
        });
        // ApiRequests.cancelPay: the pay dialog was closed without paying
        server.on("s2/withhold/cancelPay", req -> {
            return cancel(data.find("reimbursements", "id", req.get("reimId")));
        });
        // ApiRequests.cancelReimbursement and HaigouApi.cancelReimbursement (s1/cancelReimbursement):
        // the app gives up a payment (it sends the SDK's no_order as reimId)
        ShopServer.Endpoint cancelByUser = req -> {
            Map<String, Object> r = data.find("reimbursements", "no_order", req.get("reimId"));
            r = r != null ? r : data.find("reimbursements", "id", req.get("reimId"));
            return r == null || ShopData.same(r.get("userId"), req.get("userId")) ? cancel(r) : Reply.fail("100002", "支付单不存在");
        };
        server.on("s2/order/cancelReimbursement", cancelByUser);
        server.on("s1/cancelReimbursement", cancelByUser);

        // HaigouApi.applyCashWithdrawal (OrderCenterActivity, no card sent: the default one) and
        // ApiRequests.soldForCash (CoreBusinessUtil.sellForCash): what reselling the order brings
        ShopServer.Endpoint quote = req -> {
            Resale r = resellable(data, req);
            if (r.refusal != null) {
                return r.refusal;
            }
            return Reply.ok(Reply.of("image", Images.url(server, r.order.get("image")), "goodsTitle", r.order.get("goodsTitle"),
                    "goodsSpec", r.order.get("goodsSpec"), "borrowingAmount", money(num(r.order.get("borrowingAmount"))),
                    "actualAccountAmount", money(r.actual), "poundageAmount", money(r.poundage)));
        };
        server.on("s1/soldForCash", quote);
        server.on("s5/order/soldForCash", quote);
        // HaigouApi.settleOrder (SellToMoneyActivity): the user accepts the quote; matching starts
        server.on("s1/resellOrder", req -> {
            Resale r = resellable(data, req);
            if (r.refusal != null) {
                return r.refusal;
            }
            if (Math.abs(num(req.get("poundageAmount")) - r.poundage) > 0.005 || Math.abs(num(req.get("actualAccountAmount")) - r.actual) > 0.005) {
                return Reply.fail("100024", "转卖金额已变化，请重新发起");
            }
            Map<String, Object> o = r.order;
            o.put("status", OrderRoutes.RESELLING);
            o.put("resellTime", now());
            o.put("resellCardId", r.card.get("id"));
            o.put("cardNumber", label(r.card));
            o.put("resellCompanyName", company(data).get("companyName"));
            o.put("poundageAmount", r.poundage);
            o.put("actualAccountAmount", r.actual);
            return Reply.fail(Reply.OK, "转卖申请已提交");
        });
        // HaigouApi.getCompanyInfo: the company that buys resold goods
        server.on("s1/getCompanyConfig", req -> {
            Map<String, Object> c = company(data);
            return Reply.ok(Reply.of("companyName", c.get("companyName"), "companyIcon", Images.url(server, c.get("companyIcon"))));
        });
    }

    private static Map<String, Object> startPay(ShopData data, ShopServer.Req req, boolean withhold) {
        Map<String, Object> o = OrderRoutes.owned(data, req.get("orderId"), req.get("userId"));
        if (o == null) {
            return Reply.fail("100002", "订单不存在");
        }
        if (!OrderRoutes.PAYABLE.contains(status(o))) {
            return Reply.fail("1000034", "订单状态已变化，请刷新后查看");
        }
        Map<String, Object> card = card(data, req.get("userId"), req.get("cardId"));
        if (card == null) {
            return Reply.fail("20180116", "请先绑定银行卡");
        }
        dropPending(data, o);
        double due = OrderRoutes.due(o);
        long now = now();
        if (due <= 0) {
            paid(data, o, now);
            return Reply.fail(Reply.OK, "支付成功");
        }
        boolean signed = withhold && !str(card.get("noAgree")).isEmpty();
        Map<String, Object> r = data.insert("reimbursements", Reply.of("orderId", o.get("id"), "userId", o.get("userId"),
                "cardId", card.get("id"), "amount", due, "channel", signed ? "withhold" : "lianlian", "state", "pending", "gmtCreate", now));
        r.put("no_order", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + r.get("id"));
        if (signed) {
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            r.put("validateCode", code);
            ShopServer.LOG.info("短信发送至 " + card.get("phone") + "：您正在支付订单" + o.get("id") + "，金额" + money(due)
                    + "元，验证码 " + code + "，5分钟内有效。");
            Map<String, Object> reply = Reply.ok(Reply.of("reimId", r.get("id"), "payChannel", "withhold", "no_order", r.get("no_order")));
            reply.put("code", TRADE_CONFIRM);
            reply.put("msg", "验证码已发送至银行预留手机");
            return reply;
        }
        return Reply.ok(Reply.of("reimId", r.get("id"), "payChannel", "lianlian", "no_order", r.get("no_order"),
                "oid_partner", "YOUR_PARTNER_ID", "money_order", money(due), "dt_order", str(r.get("no_order")).substring(1, 15),
                "name_goods", o.get("goodsTitle"), "user_id", o.get("userId"), "no_agree", str(card.get("noAgree"))));
    }

    private static Map<String, Object> cancel(Map<String, Object> r) {
        if (r == null) {
            return Reply.fail("100002", "支付单不存在");
        }
        if ("pending".equals(r.get("state"))) {
            r.put("state", "canceled");
        }
        return Reply.fail(Reply.OK, "已取消支付");
    }

    /** A pending SDK payment the pay company reports as paid pays its order. */
    static void settle(ShopData data, Map<String, Object> o) {
        for (Map<String, Object> r : data.where("reimbursements", "orderId", o.get("id"))) {
            if ("lianlian".equals(r.get("channel")) && "pending".equals(r.get("state")) && PayService.isPaid(str(r.get("no_order")))) {
                r.put("state", "paid");
                r.put("payTime", now());
                transfer(data, o.get("userId"), r.get("cardId"), o.get("id"), -num(r.get("amount")), "订单付款", now());
                paid(data, o, now());
            }
        }
    }

    /** Payments still pending for the order are dropped (a new one starts, or the order ends). */
    static void dropPending(ShopData data, Map<String, Object> o) {
        for (Map<String, Object> r : data.where("reimbursements", "orderId", o.get("id"))) {
            if ("pending".equals(r.get("state"))) {
                r.put("state", "canceled");
            }
        }
    }

    /** The order is paid in full: its next state, and the credit it held comes back. */
    static void paid(ShopData data, Map<String, Object> o, long at) {
        int s = status(o);
        o.put("lateAmount", OrderRoutes.late(o));
        o.put("timeoutDay", OrderRoutes.overdueDays(o));
        o.put("payTime", at);
        int next;
        if (s == OrderRoutes.UNPAID) {
            next = num(o.get("delayPayStatus")) == 0 ? OrderRoutes.PAID : OrderRoutes.REPAID;
        } else if (s == OrderRoutes.RESOLD || s == OrderRoutes.OVERDUE) {
            next = OrderRoutes.REPAID;
        } else if (s == OrderRoutes.SHARE_SHIPPED || s == OrderRoutes.SHARE_OVERDUE_SHIPPED) {
            next = OrderRoutes.SHARE_PAID;
        } else {
            next = OrderRoutes.SHARE_FINISHED;
        }
        o.put("status", next);
        OrderRoutes.releaseCredit(data, o);
        ShopServer.LOG.info("订单 " + o.get("id") + " 已付款，状态 " + s + " -> " + next);
    }

    /** A paid order's money goes back to the card it was paid from. */
    static void refund(ShopData data, Map<String, Object> o, double amount, long at) {
        Object cardId = null;
        for (Map<String, Object> r : data.where("reimbursements", "orderId", o.get("id"))) {
            cardId = "paid".equals(r.get("state")) ? r.get("cardId") : cardId;
        }
        if (cardId == null) {
            List<Map<String, Object>> cards = cards(data, o.get("userId"));
            cardId = cards.isEmpty() ? null : cards.get(0).get("id");
        }
        o.put("refundTime", at);
        transfer(data, o.get("userId"), cardId, o.get("id"), amount, "订单退款", at);
    }

    /** The resale is matched: the money goes to the card, and the order is now to be paid back. */
    static void resold(ShopData data, Map<String, Object> o, long at) {
        o.put("status", OrderRoutes.RESOLD);
        o.put("lendingDate", at);
        transfer(data, o.get("userId"), o.get("resellCardId"), o.get("id"), num(o.get("actualAccountAmount")), "转卖到账", at);
        MessageRoutes.notify(data, o.get("userId"), "转卖成功", "您的订单" + o.get("id") + "已转卖成功，" + money(num(o.get("actualAccountAmount")))
                + "元已转入" + o.get("cardNumber") + "，请在" + OrderRoutes.format(ms(o.get("reimDate"))).substring(0, 10) + "前付款。", at);
    }

    static void transfer(ShopData data, Object userId, Object cardId, Object orderId, double amount, String kind, long at) {
        Map<String, Object> card = data.find("bankCards", "id", cardId);
        data.insert("cardTransfers", Reply.of("userId", userId, "cardId", cardId, "cardNumber", card == null ? "" : card.get("cardNumber"),
                "orderId", orderId, "amount", amount, "kind", kind, "time", at));
        ShopServer.LOG.info((amount >= 0 ? "银行卡入账 " : "银行卡扣款 ") + money(Math.abs(amount)) + " 元（" + kind + "，订单 " + orderId
                + (card == null ? "" : "，" + label(card)) + "）");
    }

    /** The order to resell, the card to credit and the quote, or why it can't be resold. */
    private static final class Resale {
        Map<String, Object> order, card, refusal;
        double poundage, actual;
    }

    private static Resale resellable(ShopData data, ShopServer.Req req) {
        Resale r = new Resale();
        r.order = OrderRoutes.owned(data, req.get("orderId"), req.get("userId"));
        r.card = card(data, req.get("userId"), req.get("cardId"));
        if (r.order == null) {
            r.refusal = Reply.fail("100002", "订单不存在");
        } else if (num(r.order.get("delayPayStatus")) != 1 || status(r.order) != OrderRoutes.UNPAID && status(r.order) != 18) {
            r.refusal = Reply.fail("100020", "该订单当前不能转卖");
        } else if (r.card == null) {
            r.refusal = Reply.fail("20180116", "请先绑定银行卡");
        }
        if (r.refusal != null) {
            return r;
        }
        double price = num(r.order.get("borrowingAmount"));
        r.poundage = OrderRoutes.round(price * num(company(data).get("poundageRate")) / 100);
        r.actual = OrderRoutes.round(price - r.poundage);
        return r;
    }

    private static Map<String, Object> company(ShopData data) {
        List<Map<String, Object>> all = data.table("companies");
        return all.isEmpty() ? Reply.of("companyName", "", "poundageRate", 0) : all.get(0);
    }

    /** The user's bank cards (UserRoutes), the default one first. */
    static List<Map<String, Object>> cards(ShopData data, Object userId) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : data.where("bankCards", "userId", userId)) {
            cards.add(Boolean.TRUE.equals(card.get("isDefault")) ? 0 : cards.size(), card);
        }
        return cards;
    }

    /** The card sent, when it is the user's; none sent: the default one. */
    static Map<String, Object> card(ShopData data, String userId, String cardId) {
        for (Map<String, Object> card : cards(data, userId)) {
            if (cardId == null || cardId.isEmpty() || ShopData.same(card.get("id"), cardId)) {
                return card;
            }
        }
        return null;
    }

    static String label(Map<String, Object> card) {
        String no = str(card.get("cardNumber"));
        return card.get("bankName") + "(尾号" + (no.length() > 4 ? no.substring(no.length() - 4) : no) + ")";
    }
}
