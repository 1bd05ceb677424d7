// Part of the shop back end's stand-in (see ShopServer): the user's bank cards. Binding goes as
// BankCardAddActivity drives it: bindCardElectronic looks the card up and hands out the Lianlian
// signing parameters (or answers "100034" for a bank signed through Weidai, or "100033" for a card
// already bound), the Lianlian SDK signs, and onCardBindingCallback stores the card; a Weidai card
// is stored when its signing page (UserPages) is confirmed. Also the user's three elements.
//
// Tables of this part (seed-users.json):
//   banks      code, name, debitBins / creditBins (card number prefixes, comma-separated), channel
//              ("lianlian" or "weidai"), logoUrl, bgUrl ("img/...")
//   bankCards  id, userId, cardNumber, bankCode, bankName, cardType ("DC"), phone, noAgree,
//              weidaiStatus (1 signed through Weidai: can't be unbound), isDefault, bindTime
//   authTasks  (see CertRoutes) kind "lianlian" (a card between look-up and signing) or "weidai"
package com.jieli.haigou.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CardRoutes {
    /** Lianlian's partner id and signing key, redacted like the app's own keys. */
    private static final String PARTNER_ID = "YOUR_PARTNER_ID";
    private static final String PARTNER_KEY = "YOUR_PARTNER_KEY";

    private CardRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // HaigouApi.getBankCardList: the user's cards, the default first
        server.on("s1/findBankCards", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : cards(data, req.get("userId"))) {
                list.add(cardData(server, card));
            }
            return Reply.ok(list);
        });
        // ApiRequests.findDefaultBankCard (CoreBusinessUtil): the default card as a one-item list
        server.on("s1/bankCard/findDefaultNew", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> cards = cards(data, req.get("userId"));
            if (!cards.isEmpty()) {
                list.add(cardData(server, cards.get(0)));
            }
            return Reply.ok(list);
        });
        // HaigouApi.getBankCard: the default card, no data when none is bound
        server.on("s1/getDefaultBankCard", req -> {
            List<Map<String, Object>> cards = cards(data, req.get("userId"));
            return Reply.ok(cards.isEmpty() ? null : cardData(server, cards.get(0)));
        });
        // HaigouApi.deleteBankCard: unbinds by card id; the next card becomes the default
        server.on("s1/unbindBankCard", req -> {
            Map<String, Object> card = data.find("bankCards", "id", req.get("id"));
            if (card == null) {
                return Reply.fail("100009", "银行卡不存在");
            }
            if (UserRoutes.num(card.get("weidaiStatus")) == 1) {
                return Reply.fail("100011", "该卡已签约微贷，暂不能解绑");
            }
            data.table("bankCards").remove(card);
            List<Map<String, Object>> rest = cards(data, card.get("userId"));
            if (Boolean.TRUE.equals(card.get("isDefault")) && !rest.isEmpty()) {
                rest.get(0).put("isDefault", true);
            }
            return Reply.fail(Reply.OK, "解绑成功");
        });
        // HaigouApi.bindLianlianCard: looks the card up (bank name and logo) and answers the
        // Lianlian signing parameters for the user's name, ID number and card
        server.on("s1/bindCardElectronic", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            Map<String, Object> refused = checkCard(data, user, req.get("cardNo", ""));
            if (refused != null) {
                return refused;
            }
            String cardNo = req.get("cardNo").replace(" ", "");
            Map<String, Object> bank = bankOf(data, cardNo);
            if ("weidai".equals(bank.get("channel"))) {
                return Reply.fail("100034", bank.get("name") + "需通过微贷签约绑卡");
            }
            Map<String, Object> task = CertRoutes.task(data, user, "lianlian", Reply.of("cardNo", cardNo, "phone", req.get("phone")));
            Map<String, Object> card = Reply.of("cardNumber", cardNo, "bankCode", bank.get("code"), "bankName", bank.get("name"),
                    "cardType", "DC");
            return Reply.ok(Reply.of("cardInfo", cardData(server, card), "paramInfo", signParams(user, cardNo, task)));
        });
        // HaigouApi.reportSignResult: what the Lianlian SDK answered; "0000" binds the card
        server.on("s1/onCardBindingCallback", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            String cardNo = req.get("cardNo", "").replace(" ", "");
            Map<String, Object> task = null;
            for (Map<String, Object> t : data.where("authTasks", "userId", user.get("id"))) {
                if ("lianlian".equals(t.get("kind")) && cardNo.equals(t.get("cardNo"))) {
                    task = t;
                }
            }
            if (task == null) {
                return Reply.fail("100009", "请先提交银行卡信息");
            }
            if (!"0000".equals(req.get("code")) || req.get("noAgree", "").isEmpty()) {
                return Reply.fail("100008", req.get("msg", "银行卡签约失败"));
            }
            data.table("authTasks").remove(task);
            Map<String, Object> bank = bankOf(data, cardNo);
            bind(data, user, cardNo, bank, Reply.of("phone", task.get("phone"), "noAgree", req.get("noAgree"), "weidaiStatus", 0));
            return Reply.fail(Reply.OK, "绑定成功");
        });
        // HaigouApi.bindWeiDaiCard: the Weidai signing page for a card of a bank signed there
        server.on("s1/bindWeidaiCard", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            Map<String, Object> refused = checkCard(data, user, req.get("cardNo", ""));
            if (refused != null) {
                return refused;
            }
            if (!"weidai".equals(bankOf(data, req.get("cardNo").replace(" ", "")).get("channel"))) {
                return Reply.fail("100008", "该银行卡无需微贷签约，请直接绑定");
            }
            Map<String, Object> task = CertRoutes.task(data, user, "weidai", Reply.of("cardNo", req.get("cardNo").replace(" ", "")));
            return Reply.ok(Reply.of("redirectUrl", CertRoutes.taskUrl(server, task)));
        });
        // HaigouApi.getThreeElements: name, ID number and phone of a user who passed the ID step
        server.on("s1/queryThreeElementVerify", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            if (UserRoutes.num(user.get("autonymStatus")) != 1) {
                return Reply.fail("100004", "请先完成实名认证");
            }
            return Reply.ok(Reply.of("userName", user.get("name"), "idCard", user.get("idCard"), "phone", user.get("account")));
        });
    }

    /** Why this card can't be bound for the user, or null (then bankOf finds its bank). */
    static Map<String, Object> checkCard(ShopData data, Map<String, Object> user, String cardNo) {
        cardNo = cardNo.replace(" ", "");
        if (user == null) {
            return Reply.fail("100002", "用户不存在");
        }
        if (UserRoutes.num(user.get("autonymStatus")) != 1) {
            return Reply.fail("100004", "请先完成实名认证");
        }
        if (!cardNo.matches("\\d{16,19}") || !luhn(cardNo)) {
            return Reply.fail("100008", "银行卡号有误，请核对");
        }
        Map<String, Object> card = data.find("bankCards", "cardNumber", cardNo);
        if (card != null) {
            return ShopData.same(card.get("userId"), user.get("id")) ? Reply.fail("100033", "该银行卡已绑定")
                    : Reply.fail("100008", "该银行卡已被其它账号绑定");
        }
        for (Map<String, Object> bank : data.table("banks")) {
            if (prefixed(cardNo, bank.get("creditBins"))) {
                return Reply.fail("100008", "暂不支持信用卡，请绑定储蓄卡");
            }
        }
        return bankOf(data, cardNo) == null ? Reply.fail("100008", "暂不支持该银行，请更换银行卡") : null;
    }

    /** Stores the card for the user; the first card is the default. */
    static void bind(ShopData data, Map<String, Object> user, String cardNo, Map<String, Object> bank, Map<String, Object> extra) {
        Map<String, Object> card = Reply.of("userId", user.get("id"), "cardNumber", cardNo, "bankCode", bank.get("code"),
                "bankName", bank.get("name"), "cardType", "DC", "isDefault", cards(data, user.get("id")).isEmpty(),
                "bindTime", System.currentTimeMillis());
        card.putAll(extra);
        data.insert("bankCards", card);
        ShopServer.LOG.info("用户 " + user.get("account") + " 绑定银行卡 " + bank.get("name") + " 尾号" + cardNo.substring(cardNo.length() - 4));
    }

    static Map<String, Object> bankOf(ShopData data, String cardNo) {
        for (Map<String, Object> bank : data.table("banks")) {
            if (prefixed(cardNo, bank.get("debitBins"))) {
                return bank;
            }
        }
        return null;
    }

    /** The user's cards, the default first. */
    private static List<Map<String, Object>> cards(ShopData data, Object userId) {
        List<Map<String, Object>> cards = data.where("bankCards", "userId", userId);
        cards.sort((a, b) -> Boolean.compare(Boolean.TRUE.equals(b.get("isDefault")), Boolean.TRUE.equals(a.get("isDefault"))));
        return cards;
    }

    /** BankCardData: id, bankName, cardNumber (whole; the screens show the last four), cardType, logoUrl, bgUrl, weidaiStatus (and isDefault 1/0 for the other version's BankCardBean). */
    private static Map<String, Object> cardData(ShopServer server, Map<String, Object> card) {
        Map<String, Object> bank = null;
        for (Map<String, Object> b : server.data().table("banks")) {
            if (ShopData.same(b.get("code"), card.get("bankCode"))) {
                bank = b;
            }
        }
        return Reply.of("id", card.get("id"), "bankName", card.get("bankName"), "cardNumber", card.get("cardNumber"),
                "cardType", card.get("cardType"), "logoUrl", bank == null ? null : Images.url(server, bank.get("logoUrl")),
                "bgUrl", bank == null ? null : Images.url(server, bank.get("bgUrl")),
                "weidaiStatus", (int) UserRoutes.num(card.get("weidaiStatus")), "isDefault", Boolean.TRUE.equals(card.get("isDefault")) ? 1 : 0);
    }

    /**
     * Lianlian's signing parameters (its documented MD5 signature: the sorted "key=value" pairs
     * joined with "&", then "&key=" and the partner key).
     */
    private static Map<String, Object> signParams(Map<String, Object> user, String cardNo, Map<String, Object> task) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("oid_partner", PARTNER_ID);
        params.put("user_id", String.valueOf(user.get("id")));
        params.put("no_order", "SIGN" + task.get("id"));
        params.put("dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        params.put("acct_name", String.valueOf(user.get("name")));
        params.put("id_type", "0");
        params.put("id_no", String.valueOf(user.get("idCard")));
        params.put("card_no", cardNo);
        params.put("sign_type", "MD5");
        StringBuilder text = new StringBuilder();
        params.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        params.put("sign", ShopServer.Signing.md5Hex(text + "&key=" + PARTNER_KEY));
        return new java.util.LinkedHashMap<>(params);
    }

    private static boolean prefixed(String cardNo, Object bins) {
        if (bins == null) {
            return false;
        }
        for (String bin : String.valueOf(bins).split(",")) {
            if (!bin.trim().isEmpty() && cardNo.startsWith(bin.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The card number's check digit (Luhn). */
    private static boolean luhn(String cardNo) {
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }
}
