// Part of the shop back end's stand-in (see ShopServer): what only the app's other version
// (module/, network.api.ApiClient) asks for and no other endpoint does — binding a bank card with an
// SMS code, the supported banks, and the lending part: white-note (白条) purchases and cash loans
// (借款), their orders, the bill and repaying from a bank card.
//
// Lend orders (lendOrders) run through these states: 1 reviewing, 2 refused, 3 approved (a white
// note still to be used for its goods), 10 waiting for the money (a loan), 6 to be repaid,
// 7 overdue, 8 repaid. A white-note application is reviewed REVIEW_MS after it is made (approved
// when the user holds the credit for the goods); a loan is paid out to its card LEND_MS after it is
// made. Both take the user's credit (UserRoutes' users.usedAmount) while they are open and give it
// back when repaid.
//
// Tables of this part (seed-other.json):
//   lendConfig      term (days of a loan), whiteDays (days of a white note), dayRate (% a day),
//                   serviceRate (% of a loan kept as the service fee)
//   lendOrders      id, userId, type (0 white note, 1 loan), status, bamount, actualAccountAmount,
//                   totalInterest, dayRate, applyNper, goodsId, specId, cardId, addressId, gmtCreate,
//                   lendingDate, reimDate, repaidTime (times in ms; seed rows give createdDaysAgo and
//                   termDays instead)
//   lendRepayments  id, userId, orderId, reimAmount, cardId, gmtModify
//   bindCodes       userId, cardNumber, code, expires   -- SMS codes for binding a card
// Read/written elsewhere: users (UserRoutes: credit, certification), bankCards and banks (UserRoutes,
// via CardRoutes.bind/bankOf/checkCard), goods and specs (ShopRoutes), cardTransfers (PayRoutes: the
// money a loan pays to the card and a repayment takes from it).
package com.jieli.haigou.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static com.jieli.haigou.standin.OrderRoutes.DAY;
import static com.jieli.haigou.standin.OrderRoutes.money;
import static com.jieli.haigou.standin.OrderRoutes.now;
import static com.jieli.haigou.standin.OrderRoutes.num;
import static com.jieli.haigou.standin.OrderRoutes.round;
import static com.jieli.haigou.standin.OrderRoutes.str;

final class OtherRoutes {
    static final int REVIEWING = 1, REFUSED = 2, APPROVED = 3, TO_REPAY = 6, OVERDUE = 7, REPAID = 8, LENDING = 10;
    /** AppConstants.CODE_QUOTA_NOT_ENOUGH / CODE_NOT_QUALIFIED of the other version. */
    static final String QUOTA_NOT_ENOUGH = "300001", NOT_QUALIFIED = "300002";
    static final long REVIEW_MS = 5 * 1000L, LEND_MS = 5 * 1000L, CODE_MS = 5 * 60 * 1000L;
    /** Seed rows give their times in days before the server started. */
    private static final long START = System.currentTimeMillis();

    private OtherRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        cards(server, data);
        lending(server, data);
    }

    private static void cards(ShopServer server, ShopData data) {
        // ApiClient.getSupportBanks: the banks whose debit cards can be bound
        server.on("s1/querySupportBanks", req -> {
            List<Object> banks = new ArrayList<>();
            for (Map<String, Object> bank : data.table("banks")) {
                banks.add(Reply.of("bankName", bank.get("name"), "bankIcon", Images.url(server, bank.get("logoUrl"))));
            }
            return Reply.ok(banks);
        });
        // ApiClient.queryBankName: the bank of a card number (its BIN)
        server.on("s1/queryBankName", req -> {
            Map<String, Object> bank = CardRoutes.bankOf(data, req.get("cardNumber", "").replace(" ", ""));
            return bank == null ? Reply.fail("100008", "暂不支持该银行，请更换银行卡") : Reply.ok(bank.get("name"));
        });
        // ApiClient.recognizeBankCard: reading the number from a photo of the card needs an OCR
        // service, which this stand-in has not; the user types the number instead
        server.on("s1/recognizeBankCard", req -> req.get("image", "").isEmpty()
                ? Reply.fail("100001", "请上传银行卡照片") : Reply.fail("100008", "未能识别卡号，请手动输入"));
        // ApiClient.sendBindCode: an SMS code to the user's phone for binding this card
        server.on("s1/sendBindCardCode", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            String cardNo = req.get("cardNumber", "").replace(" ", "");
            Map<String, Object> refused = CardRoutes.checkCard(data, user, cardNo);
            if (refused != null) {
                return refused;
            }
            data.table("bindCodes").removeIf(row -> ShopData.same(row.get("userId"), user.get("id")));
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            data.insert("bindCodes", Reply.of("userId", user.get("id"), "cardNumber", cardNo, "code", code, "expires", now() + CODE_MS));
            ShopServer.LOG.info("短信 -> " + user.get("account") + "：【嗨购】您正在绑定尾号" + cardNo.substring(cardNo.length() - 4)
                    + "的银行卡，验证码 " + code + "，5分钟内有效。");
            return Reply.fail(Reply.OK, "验证码已发送");
        });
        // ApiClient.bindBankCard: binds the card the code was sent for
        server.on("s1/bindBankCard", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            String cardNo = req.get("cardNumber", "").replace(" ", "");
            Map<String, Object> sent = data.find("bindCodes", "userId", req.get("userId"));
            if (sent == null || !ShopData.same(sent.get("cardNumber"), cardNo) || num(sent.get("expires")) < now()) {
                return Reply.fail("199999", "验证码错误或已过期");
            }
            if (!ShopData.same(sent.get("code"), req.get("code"))) {
                return Reply.fail("100086", "验证码不正确");
            }
            Map<String, Object> refused = CardRoutes.checkCard(data, user, cardNo);
            if (refused != null) {
                return refused;
            }
            data.table("bindCodes").remove(sent);
            CardRoutes.bind(data, user, cardNo, CardRoutes.bankOf(data, cardNo), Reply.of("phone", user.get("account"), "weidaiStatus", 0));
            return Reply.fail(Reply.OK, "绑定成功");
        });
    }

    private static void lending(ShopServer server, ShopData data) {
        // ApiClient.getUserAmount: what the user can borrow and buy on a white note now
        server.on("s1/queryLendAmount", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            boolean granted = Boolean.TRUE.equals(user.get("creditGranted"));
            double credit = UserRoutes.available(user);
            boolean open = !open(data, user.get("id")).isEmpty();
            String state = granted && credit > 0 ? "1" : "0";
            return Reply.ok(Reply.of("loaState", state, "loaAmount", credit, "loaOrderTerm", str(config(data).get("term")),
                    "loaOrderText", granted ? "最高可借" : "完成认证后可借",
                    "whiteOrderState", state, "whiteOrderAmount", credit, "whiteOrderText", granted ? "白条可用额度" : "完成认证后可用",
                    "fullRepayment", open ? "0" : "1"));
        });
        // ApiClient.getBorrowInfo: what borrowing this amount costs (nothing is stored)
        server.on("s1/getBorrowInfo", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            double amount = num(req.get("amount"));
            Map<String, Object> refused = refuseLoan(data, user, amount);
            return refused != null ? refused : Reply.ok(loan(data, amount, now()));
        });
        // ApiClient.submitBorrowOrder: the loan; its money reaches the card LEND_MS later
        server.on("s1/submitBorrowOrder", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            double amount = num(req.get("amount"));
            Map<String, Object> refused = refuseLoan(data, user, amount);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> card = data.find("bankCards", "id", req.get("cardId"));
            if (card == null || !ShopData.same(card.get("userId"), user.get("id"))) {
                return Reply.fail("20180116", "请先绑定银行卡");
            }
            Map<String, Object> o = loan(data, amount, now());
            o.putAll(Reply.of("userId", user.get("id"), "type", 1, "status", LENDING, "cardId", card.get("id"), "gmtCreate", now()));
            data.insert("lendOrders", o);
            takeCredit(user, amount);
            return Reply.ok(Reply.of("orderId", o.get("id"), "bamount", money(amount), "acash", money(num(o.get("actualAccountAmount"))),
                    "preferentialAmount", "0.00"));
        });
        // ApiClient.getBorrowOrderList: the user's white-note (type 0) or loan (type 1) orders, newest first
        server.on("s1/queryBorrowOrders", req -> {
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> rows = data.where("lendOrders", "userId", req.get("userId"));
            rows.sort((a, b) -> Long.compare(time(b, "gmtCreate"), time(a, "gmtCreate")));
            for (Map<String, Object> o : rows) {
                if (ShopData.same(o.get("type"), req.getInt("type", 1))) {
                    advance(data, o);
                    boolean repaid = num(o.get("status")) == REPAID;
                    list.add(Reply.of("id", o.get("id"), "goodsId", o.get("goodsId"), "specId", o.get("specId"),
                            "bamount", num(o.get("bamount")), "status", (int) num(o.get("status")),
                            "reimAmount", repaid ? repaid(data, o) : due(o),
                            "gmtModify", String.valueOf(repaid ? time(o, "repaidTime") : time(o, "gmtCreate")),
                            "gmtCreate", time(o, "gmtCreate"), "reimDate", time(o, "reimDate")));
                }
            }
            return Reply.ok(list);
        });
        // ApiClient.getBorrowOrderDetail
        server.on("s1/getBorrowOrderDetail", req -> {
            Map<String, Object> o = data.find("lendOrders", "id", req.get("orderId"));
            if (o == null) {
                return Reply.fail("100002", "订单不存在");
            }
            advance(data, o);
            double repaid = repaid(data, o);
            return Reply.ok(Reply.of("id", o.get("id"), "status", (int) num(o.get("status")),
                    "reviewStatus", num(o.get("status")) == REFUSED ? 2 : 1, "bamount", num(o.get("bamount")),
                    "actualAccountAmount", num(o.get("actualAccountAmount")), "preferentialAmount", 0,
                    "dayRate", num(o.get("dayRate")), "totalInterest", num(o.get("totalInterest")), "lateAmount", late(o),
                    "actualReimAmount", due(o) + repaid, "hasAlsoAmount", repaid, "stillAmount", due(o),
                    "gmtCreate", time(o, "gmtCreate"), "lendingDate", time(o, "lendingDate"), "reimDate", time(o, "reimDate"),
                    "recDate", time(o, "repaidTime"), "lockTime", str(config(data).get("term")),
                    "lendAgreement", agreement(server, "borrow", o), "withholdingAgreement", agreement(server, "withhold", o)));
        });
        // ApiClient.getMyBill: the orders still to repay
        server.on("s1/queryMyBill", req -> {
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> o : open(data, req.get("userId"))) {
                if (num(o.get("status")) == TO_REPAY || num(o.get("status")) == OVERDUE) {
                    orders.add(Reply.of("id", o.get("id"), "borAmo", due(o), "leType", (int) num(o.get("type")),
                            "reimDate", time(o, "reimDate"), "leAgreement", agreement(server, "borrow", o),
                            "withhAgreement", agreement(server, "withhold", o)));
                }
            }
            return Reply.ok(Reply.of("orders", orders));
        });
        // ApiClient.borrowRepay: pays one or two orders in full from a card, at once
        server.on("s1/borrowRepay", req -> {
            Map<String, Object> card = data.find("bankCards", "id", req.get("cardId"));
            if (card == null || !ShopData.same(card.get("userId"), req.get("userId"))) {
                return Reply.fail("20180116", "请先绑定银行卡");
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            double due = 0;
            for (String id : new String[]{req.get("orderId"), req.get("orderIdSecond")}) {
                Map<String, Object> o = id == null ? null : data.find("lendOrders", "id", id);
                if (id != null && (o == null || !ShopData.same(o.get("userId"), req.get("userId")))) {
                    return Reply.fail("100002", "订单不存在");
                }
                if (o != null) {
                    advance(data, o);
                    if (num(o.get("status")) != TO_REPAY && num(o.get("status")) != OVERDUE) {
                        return Reply.fail(PayRoutes.TRADE_FAILED, "订单状态已变化，请刷新后查看");
                    }
                    orders.add(o);
                    due += due(o);
                }
            }
            if (orders.isEmpty() || Math.abs(round(due) - num(req.get("amount"))) > 0.005) {
                return Reply.fail(PayRoutes.TRADE_FAILED, "还款金额有误，请刷新后重试");
            }
            if (due > PayRoutes.SINGLE_LIMIT) {
                return Reply.fail(PayRoutes.TRADE_MAX, "超出银行卡单笔支付限额" + money(PayRoutes.SINGLE_LIMIT) + "元，请更换银行卡");
            }
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            for (Map<String, Object> o : orders) {
                double amount = due(o);
                data.insert("lendRepayments", Reply.of("userId", o.get("userId"), "orderId", o.get("id"), "reimAmount", amount,
                        "cardId", card.get("id"), "gmtModify", now()));
                PayRoutes.transfer(data, o.get("userId"), card.get("id"), o.get("id"), -amount, "还款", now());
                o.put("status", REPAID);
                o.put("repaidTime", now());
                takeCredit(user, -num(o.get("bamount")));
            }
            return Reply.fail(PayRoutes.TRADE_PAID, "还款成功");
        });
        // ApiClient.getRepaymentHistory: the repayments of the user (of one order when given)
        server.on("s1/queryRepaymentHistory", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : data.where("lendRepayments", "userId", req.get("userId"))) {
                if (req.get("orderId", "").isEmpty() || ShopData.same(r.get("orderId"), req.get("orderId"))) {
                    list.add(Reply.of("id", r.get("orderId"), "reimAmount", num(r.get("reimAmount")), "gmtModify", time(r, "gmtModify")));
                }
            }
            return Reply.ok(list);
        });

        // ApiClient.whiteBuyGoods: may the user buy these goods on a white note? lendType "2" yes,
        // "1" not before a loan due on lastDate is repaid, "0" not before the certification is done
        server.on("s1/whiteBuyGoods", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100001", "请先登录");
            }
            if (Boolean.TRUE.equals(user.get("banned"))) {
                return Reply.fail(NOT_QUALIFIED, "抱歉,你的身份信息不符合申请白条资格的要求");
            }
            if (!Boolean.TRUE.equals(user.get("creditGranted"))) {
                return Reply.ok(Reply.of("lendType", "0"));
            }
            for (Map<String, Object> o : open(data, user.get("id"))) {
                if (num(o.get("type")) == 1 && num(o.get("status")) != LENDING) {
                    return Reply.ok(Reply.of("lendType", "1", "lastDate", time(o, "reimDate")));
                }
            }
            double price = price(data, req.get("specId"));
            if (price <= 0 || price > UserRoutes.available(user)) {
                return Reply.fail(QUOTA_NOT_ENOUGH, "你的白条额度不够,请选择其他的商品");
            }
            return Reply.ok(Reply.of("lendType", "2", "whiteAmount", money(UserRoutes.available(user))));
        });
        // ApiClient.addWhiteOrder: applies for a white note for these goods (reviewed REVIEW_MS later)
        server.on("s1/addWhiteOrder", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            double price = price(data, req.get("specId"));
            if (user == null) {
                return Reply.fail("100001", "请先登录");
            }
            if (price <= 0) {
                return Reply.fail("100002", "商品规格不存在");
            }
            Map<String, Object> o = data.insert("lendOrders", Reply.of("userId", user.get("id"), "type", 0, "status", REVIEWING,
                    "goodsId", req.get("goodsId"), "specId", req.get("specId"), "bamount", price, "gmtCreate", now()));
            return Reply.ok(Reply.of("orderId", o.get("id"), "status", REVIEWING));
        });
        // ApiClient.getWhiteConfirmOrder: the approved white note for these goods, as the order
        // screen shows it
        server.on("s1/whiteConfirmOrder", req -> {
            Map<String, Object> o = approved(data, req.get("userId"), req.get("specId"));
            if (o == null) {
                return Reply.fail("100002", "请先申请白条");
            }
            Map<String, Object> spec = data.find("specs", "id", o.get("specId"));
            Map<String, Object> goods = data.find("goods", "id", o.get("goodsId"));
            long days = (long) num(config(data).get("whiteDays"));
            double amount = num(o.get("bamount"));
            return Reply.ok(Reply.of("goodsTitle", goods == null ? "" : goods.get("goodsTitle"),
                    "goodsSpec", spec == null ? "" : spec.get("spec"), "image", goods == null ? null : GoodsRoutes.firstImage(server, goods),
                    "amount", amount, "actualReamAmount", amount, "canAmount", round(UserRoutes.available(data.find("users", "id", o.get("userId"))) - amount),
                    "deferreDay", days + "天", "lastDate", now() + days * DAY));
        });
        // ApiClient.submitWhiteOrder: buys the goods on the approved white note; it is to be repaid
        // in whiteDays
        server.on("s1/submitWhiteOrder", req -> {
            Map<String, Object> o = approved(data, req.get("userId"), req.get("specId"));
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (o == null || user == null) {
                return Reply.fail("100002", "请先申请白条");
            }
            if (data.find("addresses", "id", req.get("addressId")) == null) {
                return Reply.fail("100002", "请选择收货地址");
            }
            double amount = num(o.get("bamount"));
            if (amount > UserRoutes.available(user)) {
                return Reply.fail(QUOTA_NOT_ENOUGH, "你的白条额度不够,请选择其他的商品");
            }
            long days = (long) num(config(data).get("whiteDays"));
            o.putAll(Reply.of("status", TO_REPAY, "addressId", req.get("addressId"), "lendingDate", now(),
                    "reimDate", now() + days * DAY, "applyNper", days, "dayRate", 0, "totalInterest", 0));
            takeCredit(user, amount);
            return Reply.ok(Reply.of("orderId", o.get("id"), "goodsAmo", money(amount), "buyType", "0", "deferreDay", days + "天",
                    "lastDate", String.valueOf(time(o, "reimDate")), "gmtCreate", String.valueOf(time(o, "gmtCreate")),
                    "actualReamAmount", money(amount), "status", String.valueOf(TO_REPAY),
                    "canBamount", money(UserRoutes.available(user))));
        });
    }

    /** Why the user can't borrow this amount now, or null. */
    private static Map<String, Object> refuseLoan(ShopData data, Map<String, Object> user, double amount) {
        if (user == null) {
            return Reply.fail("100001", "请先登录");
        }
        if (!Boolean.TRUE.equals(user.get("creditGranted"))) {
            return Reply.fail("100004", "请先完成认证");
        }
        if (amount <= 0 || amount > UserRoutes.available(user)) {
            return Reply.fail("100002", "借款金额超出可借额度");
        }
        for (Map<String, Object> o : open(data, user.get("id"))) {
            if (num(o.get("type")) == 1) {
                return Reply.fail("100002", "您还有未结清的借款");
            }
        }
        return null;
    }

    /** A loan of this amount from now: the fee kept, the interest and the sum to repay by reimDate. */
    private static Map<String, Object> loan(ShopData data, double amount, long at) {
        Map<String, Object> c = config(data);
        long term = (long) num(c.get("term"));
        double dayRate = num(c.get("dayRate"));
        double interest = round(amount * dayRate / 100 * term);
        return Reply.of("bamount", amount, "actualAmount", round(amount * (1 - num(c.get("serviceRate")) / 100)),
                "actualAccountAmount", round(amount * (1 - num(c.get("serviceRate")) / 100)), "applyNper", term + "天",
                "dayRate", dayRate, "totalInterest", interest, "stillAmount", round(amount + interest), "lastDate", at + term * DAY);
    }

    /** Moves a lend order on by the time that has passed. */
    private static void advance(ShopData data, Map<String, Object> o) {
        int s = (int) num(o.get("status"));
        long now = now();
        if (s == REVIEWING && now >= time(o, "gmtCreate") + REVIEW_MS) {
            Map<String, Object> user = data.find("users", "id", o.get("userId"));
            boolean ok = user != null && Boolean.TRUE.equals(user.get("creditGranted")) && num(o.get("bamount")) <= UserRoutes.available(user);
            o.put("status", ok ? APPROVED : REFUSED);
        } else if (s == LENDING && now >= time(o, "gmtCreate") + LEND_MS) {
            long lent = time(o, "gmtCreate") + LEND_MS;
            o.put("status", TO_REPAY);
            o.put("lendingDate", lent);
            o.put("reimDate", lent + (long) num(config(data).get("term")) * DAY);
            PayRoutes.transfer(data, o.get("userId"), o.get("cardId"), o.get("id"), num(o.get("actualAccountAmount")), "借款放款", lent);
        } else if (s == TO_REPAY && now > time(o, "reimDate")) {
            o.put("status", OVERDUE);
        }
    }

    /** The user's orders not yet repaid or closed. */
    private static List<Map<String, Object>> open(ShopData data, Object userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : data.where("lendOrders", "userId", userId)) {
            advance(data, o);
            int s = (int) num(o.get("status"));
            if (s == TO_REPAY || s == OVERDUE || s == LENDING) {
                list.add(o);
            }
        }
        return list;
    }

    private static Map<String, Object> approved(ShopData data, String userId, String specId) {
        for (Map<String, Object> o : data.where("lendOrders", "userId", userId)) {
            advance(data, o);
            if (num(o.get("type")) == 0 && num(o.get("status")) == APPROVED && ShopData.same(o.get("specId"), specId)) {
                return o;
            }
        }
        return null;
    }

    /** What is left to repay: the amount and its interest, and 0.05% a day once overdue. */
    private static double due(Map<String, Object> o) {
        int s = (int) num(o.get("status"));
        return s == TO_REPAY || s == OVERDUE ? round(num(o.get("bamount")) + num(o.get("totalInterest")) + late(o)) : 0;
    }

    private static double late(Map<String, Object> o) {
        long days = (now() - time(o, "reimDate")) / DAY;
        return num(o.get("status")) == OVERDUE && days > 0 ? round(num(o.get("bamount")) * 0.0005 * days) : 0;
    }

    private static double repaid(ShopData data, Map<String, Object> o) {
        double sum = 0;
        for (Map<String, Object> r : data.where("lendRepayments", "orderId", o.get("id"))) {
            sum += num(r.get("reimAmount"));
        }
        return round(sum);
    }

    private static void takeCredit(Map<String, Object> user, double amount) {
        user.put("usedAmount", Math.max(0, round(num(user.get("usedAmount")) + amount)));
    }

    private static double price(ShopData data, String specId) {
        Map<String, Object> spec = data.find("specs", "id", specId);
        return spec == null ? 0 : num(spec.get("price"));
    }

    private static String agreement(ShopServer server, String name, Map<String, Object> o) {
        return server.baseUrl() + "/protocol/" + name + "?orderId=" + o.get("id");
    }

    /** A time of a row; seed rows give createdDaysAgo (gmtCreate) and termDays (reimDate) instead. */
    private static long time(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (v != null) {
            return (long) num(v);
        }
        if (row.get("createdDaysAgo") == null) {
            return 0;
        }
        long created = START - (long) (num(row.get("createdDaysAgo")) * DAY);
        switch (key) {
            case "gmtCreate":
            case "lendingDate":
            case "gmtModify":
                return created;
            case "repaidTime":
                return created + (long) num(row.get("termDays")) * DAY;
            case "reimDate":
                return created + (long) num(row.get("termDays")) * DAY;
            default:
                return 0;
        }
    }

    private static Map<String, Object> config(ShopData data) {
        return UserRoutes.config(data, "lendConfig");
    }
}
