// Part of the shop back end's stand-in (see ShopServer): the accounts (SMS codes, register, login,
// passwords, push ids) and the user's own data (statistics, amount, personal centre, avatar,
// switches, update check). The certification steps are in CertRoutes, the bank cards in
// CardRoutes, the pages the app opens in a web view (and the update file) in UserPages.
//
// Tables of this part (seed-users.json) and their row keys:
//   users        id, account (the phone number), pwd (as typed; a stand-in, not hashed), name (real
//                name), idCard, sex ("0" female, "1" male), birthday (yyyyMMdd), nation, address,
//                agency, validDateBegin, validDateEnd, headUrl ("img/..."), channelType, deviceId,
//                registerTime, lastLoginTime, pushClientId, pushRegistrationId, banned (true/false),
//                the step states autonymStatus, ocrStatus, userStatus (work info), kinsfolkStatus
//                (contacts), zmStatus, operatorStatus, jdStatus, tbStatus, sbStatus, gjjStatus,
//                yhStatus, xueStatus, alipayStatus (0 not done, 1 done, 2 pending, 3 expired),
//                ageAccess, faceAccess, zhimaAccess, operatorAccess (-1 refused), faceFails, the
//                credit creditGranted (true once the steps are done), fixedAmount, tempAmount,
//                usedAmount (numbers; OrderRoutes adds to usedAmount while an order holds credit,
//                its coupons raise fixed/tempAmount), periodValidity (millis, text), the work info
//                schooling, marriage, professional, workExperience, company, and the contacts
//                contacts, society (JSON text {"relation","name","phone"})
//   smsCodes     phone, type ("0" register, "1" login, "2" reset password, "3" change password),
//                code, expires, sentAt (millis)
//   creditConfig one row: defaultFixedAmount, validDays, interestRate, platformServiceRate,
//                informationAuthenticationRate, channelServiceRate, accountManagementRate,
//                totalRate, borrowingTerm
//   authSwitch   one row: zhiMa (1 open), msg (shown while closed)
//   channelSelect channelType, value;  dataTypes dataType, dataName, dataValue
//   appVersions  clientType, version, content, hasForcedUpgrade ("1" forced), file ("apk/..."), size
//   (CertRoutes: socialCities, socialLogins, authTasks; CardRoutes: banks, bankCards)
// Read from other parts: specs (goodsId, price, stock, saleState) and goods (id, online) of ShopRoutes,
// orders (userId, status: 7, 9, 25 overdue) and userDiscounts of OrderRoutes (see navbar()).
package com.jieli.haigou.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UserRoutes {
    static final SecureRandom RANDOM = new SecureRandom();
    /** How long an SMS code stays valid, and how soon another may be sent. */
    private static final long CODE_VALID_MS = 5 * 60 * 1000L;
    private static final long CODE_RESEND_MS = 60 * 1000L;
    private static final String[] CODE_USES = {"注册", "登录", "找回密码", "修改密码"};
    /** The step states UserStaticData reads (1 done, 2 pending, 3 expired, else not done). */
    static final String[] STEPS = {"autonymStatus", "ocrStatus", "userStatus", "kinsfolkStatus", "zmStatus",
            "operatorStatus", "jdStatus", "tbStatus", "sbStatus", "gjjStatus", "yhStatus", "xueStatus", "alipayStatus",
            "ageAccess", "faceAccess", "zhimaAccess", "operatorAccess"};

    private UserRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        accounts(server, data);
        userData(server, data);
        CertRoutes.register(server, data);
        CardRoutes.register(server, data);
    }

    private static void accounts(ShopServer server, ShopData data) {
        // HaigouApi.sendVerifyCode: a new code per phone and use, sent (logged) like an SMS
        server.on("s1/sendSmsCode", req -> {
            String phone = req.get("phone", "");
            String type = req.get("type", "");
            if (!isPhone(phone)) {
                return Reply.fail("100088", "手机号格式不正确");
            }
            if (!type.matches("[0-3]")) {
                return Reply.fail("100001", "验证码类型错误");
            }
            boolean known = data.find("users", "account", phone) != null;
            if ("0".equals(type) && known) {
                return Reply.fail("100006", "该手机号已注册，请直接登录");
            }
            if (!"0".equals(type) && !known) {
                return Reply.fail("100089", "该手机号未注册");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> old = smsCode(data, phone, type);
            if (old != null && now - num(old.get("sentAt")) < CODE_RESEND_MS) {
                return Reply.fail("100087", "验证码已发送，请稍后再试");
            }
            data.table("smsCodes").remove(old);
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            data.insert("smsCodes", Reply.of("phone", phone, "type", type, "code", code,
                    "sentAt", now, "expires", now + CODE_VALID_MS));
            ShopServer.LOG.info("短信 -> " + phone + "：【嗨购】您的" + CODE_USES[Integer.parseInt(type)] + "验证码为 " + code
                    + "，5分钟内有效，请勿泄露。");
            // YanzhengmaData.verifCode: the app keeps the code it was sent (PsdEdit1Activity)
            return reply("验证码已发送", Reply.of("verifCode", code));
        });
        // HaigouApi.checkVerifyCode: checks without using the code up (the next step sends it again)
        server.on("s1/checkSmsCode", req -> {
            if (!isPhone(req.get("phone", ""))) {
                return Reply.fail("100088", "手机号格式不正确");
            }
            Map<String, Object> fail = checkCode(data, req.get("phone"), req.get("type"), req.get("code"), false);
            return fail != null ? fail : reply("验证成功", Reply.of("verifCode", req.get("code")));
        });
        // HaigouApi.register: the phone becomes the account
        server.on("s1/register", req -> {
            String phone = req.get("account", "");
            String pwd = req.get("pwd", "");
            if (!isPhone(phone)) {
                return Reply.fail("100088", "手机号格式不正确");
            }
            if (data.find("users", "account", phone) != null) {
                // RegisterActivity: back to the login screen with the phone after a moment
                return Reply.fail("100006", "该手机号已注册，请直接登录");
            }
            if (pwd.length() < 6 || pwd.length() > 16) {
                return Reply.fail("100001", "请输入6-16位密码");
            }
            Map<String, Object> fail = checkCode(data, phone, "0", req.get("verifCode"), true);
            if (fail != null) {
                return fail;
            }
            data.insert("users", Reply.of("account", phone, "pwd", pwd, "channelType", req.get("channelType"),
                    "platform", req.get("platform"), "deviceId", req.get("deviceId"), "packageId", req.get("packageId"),
                    "registerTime", System.currentTimeMillis()));
            return Reply.fail(Reply.OK, "注册成功");
        });
        // HaigouApi.login: loginType "0" by password, "1" by the login SMS code
        server.on("s1/login", req -> {
            String phone = req.get("account", "");
            if (!isPhone(phone)) {
                return Reply.fail("100088", "手机号格式不正确");
            }
            Map<String, Object> user = data.find("users", "account", phone);
            if (user == null) {
                return Reply.fail("100089", "该手机号未注册");
            }
            if ("1".equals(req.get("loginType"))) {
                Map<String, Object> fail = checkCode(data, phone, "1", req.get("verifCode"), true);
                if (fail != null) {
                    return fail;
                }
            } else if (!req.get("pwd", "").equals(user.get("pwd"))) {
                return Reply.fail("100003", "账号或密码错误");
            }
            if (Boolean.TRUE.equals(user.get("banned"))) {
                return Reply.fail("100017", "账户存在风险，暂无法登录");
            }
            user.put("lastLoginTime", System.currentTimeMillis());
            user.put("deviceId", req.get("deviceId"));
            return reply("登录成功", userData(server, user));
        });
        // HaigouApi.resetPassword: forgotten password, with the code of use "2"
        server.on("s1/resetPassword", req -> {
            Map<String, Object> user = data.find("users", "account", req.get("account", ""));
            if (user == null) {
                return Reply.fail("100089", "该手机号未注册");
            }
            String pwd = req.get("pwd", "");
            if (pwd.length() < 6 || pwd.length() > 16) {
                return Reply.fail("100001", "请输入6-16位密码");
            }
            Map<String, Object> fail = checkCode(data, req.get("account"), "2", req.get("verifCode"), true);
            if (fail != null) {
                return fail;
            }
            user.put("pwd", pwd);
            return Reply.fail(Reply.OK, "密码修改成功");
        });
        // HaigouApi.changePassword: the old password and the code of use "3"
        server.on("s1/updatePassword", req -> {
            Map<String, Object> user = data.find("users", "account", req.get("account", ""));
            if (user == null) {
                return Reply.fail("100089", "该手机号未注册");
            }
            if (!req.get("oldPwd", "").equals(user.get("pwd"))) {
                return Reply.fail("100003", "原密码错误");
            }
            String pwd = req.get("pwd", "");
            if (pwd.length() < 6 || pwd.length() > 16) {
                return Reply.fail("100001", "请输入6-16位密码");
            }
            Map<String, Object> fail = checkCode(data, req.get("account"), "3", req.get("verifCode"), true);
            if (fail != null) {
                return fail;
            }
            user.put("pwd", pwd);
            return Reply.fail(Reply.OK, "密码修改成功");
        });
        // HaigouApi.getBaiqishiToken (unsigned): the device fingerprint token is taken and echoed
        // the way Baiqishi answers, resultCode "BQS000" when accepted
        server.on("s1/queryBaiqishi", req -> {
            Map<String, Object> reply = Reply.fail(Reply.OK, "成功");
            String token = req.get("token", "");
            boolean ok = ShopServer.APP_KEY.equals(req.get("appKey")) && !req.get("appName", "").isEmpty() && !token.isEmpty();
            reply.put("resultCode", ok ? "BQS000" : "BQS001");
            reply.put("resultDesc", ok ? "成功" : "参数错误");
            reply.put("token", token);
            return reply;
        });
        // HaigouApi.bindPushClient / reportPushRegistration: the push ids of the user's device
        server.on("s1/registerPushClient", req -> savePushId(data, req.get("userId"), "pushClientId", req.get("clientId")));
        server.on("s1/registerPushId", req -> savePushId(data, req.get("userId"), "pushRegistrationId", req.get("registrationId")));
        // HaigouApi.checkUserBanned: the risk rules on the user (banned, age, face failures)
        server.on("s1/runRiskTest", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            if (Boolean.TRUE.equals(user.get("banned"))) {
                return Reply.fail("100017", "账户存在风险，暂无法使用");
            }
            if (num(user.get("ageAccess")) == -1) {
                return Reply.fail("100017", "抱歉您的年龄不符合服务标准。");
            }
            if (num(user.get("faceAccess")) == -1) {
                return Reply.fail("100015", "抱歉，人脸验证失败次数过多");
            }
            return Reply.fail(Reply.OK, "风险检测通过");
        });
    }

    private static void userData(ShopServer server, ShopData data) {
        // HaigouApi.getUserStatistics: UserStaticData, the step states and the rates
        server.on("s1/getUserStatistics", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            Map<String, Object> stats = Reply.of("id", user.get("id"), "userId", user.get("id"));
            for (String step : STEPS) {
                stats.put(step, (int) num(user.get(step)));
            }
            int overdue = 0;
            for (Map<String, Object> order : data.where("orders", "userId", user.get("id"))) {
                int status = (int) num(order.get("status"));
                overdue += status == 7 || status == 9 || status == 25 ? 1 : 0;
            }
            stats.put("timeoutSum", overdue);
            stats.put("bankStatus", data.where("bankCards", "userId", user.get("id")).isEmpty() ? 0 : 1);
            stats.put("otcs", (int) num(user.get("operatorStatus")) == 1 ? 1 : 0);
            stats.put("operatorType", 0);
            Map<String, Object> ocr = data.find("channelSelect", "channelType", "ocr");
            stats.put("ocr", ocr == null ? null : ocr.get("value"));
            Map<String, Object> config = config(data, "creditConfig");
            for (String key : new String[]{"interestRate", "platformServiceRate", "informationAuthenticationRate",
                    "channelServiceRate", "accountManagementRate", "totalRate", "borrowingTerm"}) {
                stats.put(key, ShopData.text(config.get(key)));
            }
            return Reply.ok(stats);
        });
        // HaigouApi.getUserAmount: the credit granted once the steps are done (texts with two decimals)
        server.on("s1/getUserAmount", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            double fixed = num(user.get("fixedAmount"));
            double temp = num(user.get("tempAmount"));
            return Reply.ok(Reply.of("totalAmount", money(available(user)), "fixedAmount", money(fixed),
                    "tempAmount", money(temp), "periodValidity", ShopData.text(user.get("periodValidity")),
                    "defaultFixedAmount", money(num(config(data, "creditConfig").get("defaultFixedAmount")))));
        });
        // HaigouApi.getUserAmountInfo (AmountQuerySubscriber): the amount left and a goods item it buys
        server.on("s1/getQuickBorrowInfo", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            double amount = available(user);
            Map<String, Object> best = null;
            for (Map<String, Object> spec : data.table("specs")) {
                double price = num(spec.get("price"));
                Map<String, Object> goods = data.find("goods", "id", spec.get("goodsId"));
                boolean onSale = num(spec.get("saleState")) == 1 && num(spec.get("stock")) > 0
                        && goods != null && !Boolean.FALSE.equals(goods.get("online"));
                if (onSale && price > 0 && price <= amount && (best == null || price > num(best.get("price")))) {
                    best = spec;
                }
            }
            return Reply.ok(Reply.of("totalAmount", (int) amount, "goodId", best == null ? "" : ShopData.text(best.get("goodsId"))));
        });
        // HaigouApi.getPeopleCenter: the name, ID number and phone shown on the profile screen
        server.on("s1/getPersonalCenter", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            return Reply.ok(Reply.of("realName", user.get("name"), "idCard", user.get("idCard"),
                    "phone", user.get("account"), "headUrl", Images.url(server, user.get("headUrl"))));
        });
        // HaigouApi.getNavbar: the sums of the "mine" tab
        server.on("s1/getNavbar", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            return user == null ? Reply.fail("100002", "用户不存在") : Reply.ok(navbar(data, user));
        });
        // HaigouApi.uploadAvatar: the picture went to OSS as fileName ("head/..."); this server
        // answers it under img/ (a placeholder square, see Images)
        server.on("s1/uploadAvatar", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            String file = req.get("fileName", "");
            if (!file.matches("head/[\\w.-]+\\.(jpg|jpeg|png)") || file.contains("..")) {
                return Reply.fail("100001", "头像文件名不正确");
            }
            user.put("headUrl", "img/" + file);
            return reply("头像上传成功", Reply.of("filePath", Images.url(server, user.get("headUrl"))));
        });
        // HaigouApi.getAuthenInfo: authenStatus 1 once the credit is granted; authenOverdueStatus
        // 2 while it is valid, 1 when it has expired
        server.on("s1/getAuthenInfo", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            boolean granted = Boolean.TRUE.equals(user.get("creditGranted"));
            boolean expired = granted && num(user.get("periodValidity")) < System.currentTimeMillis();
            return Reply.ok(Reply.of("authenStatus", granted ? 1 : 0, "authenOverdueStatus", granted ? (expired ? 1 : 2) : 0));
        });
        // HaigouApi.getRenZheng: the Zhima switch
        server.on("s1/isAuthSwitchOpen", req -> {
            Map<String, Object> sw = config(data, "authSwitch");
            return Reply.ok(Reply.of("zhiMa", (int) num(sw.get("zhiMa")), "msg", sw.get("msg")));
        });
        // HaigouApi.getChannelSelect("ocr"): which liveness channel ("faceid" or another)
        server.on("s1/getChannelSelect", req -> {
            Map<String, Object> channel = data.find("channelSelect", "channelType", req.get("channelType"));
            if (channel == null) {
                return Reply.fail("100001", "渠道不存在");
            }
            return Reply.ok(Reply.of(req.get("channelType"), channel.get("value")));
        });
        // HaigouApi.getAndroidPayDataTypes ("androidpay", the delay-pay switch: first row's value
        // "0" off) and getSupportBankDataTypes ("supportbank", the banks cards can be bound from)
        server.on("s1/getDataTypes", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("supportbank".equals(req.get("dataType"))) {
                for (Map<String, Object> bank : data.table("banks")) {
                    list.add(Reply.of("dataName", bank.get("name"), "dataValue", bank.get("code")));
                }
            } else {
                for (Map<String, Object> row : data.where("dataTypes", "dataType", req.get("dataType"))) {
                    list.add(Reply.of("dataName", row.get("dataName"), "dataValue", ShopData.text(row.get("dataValue"))));
                }
            }
            return list.isEmpty() ? Reply.fail("100001", "数据字典不存在") : Reply.ok(list);
        });
        // HaigouApi.checkUpdate: the newest version for the client type, its file on this server
        server.on("s1/checkAppUpdate", req -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> row : data.where("appVersions", "clientType", req.get("clientType"))) {
                if (latest == null || versionNumber(row.get("version")) > versionNumber(latest.get("version"))) {
                    latest = row;
                }
            }
            if (latest == null) {
                return Reply.fail(Reply.OK, "已是最新版本");
            }
            return Reply.ok(Reply.of("version", latest.get("version"), "versionUrl", server.baseUrl() + "/" + latest.get("file"),
                    "content", latest.get("content"), "hasForcedUpgrade", ShopData.text(latest.get("hasForcedUpgrade"))));
        });
    }

    /** UserData as the app keeps it (AppPrefs): id, account, userName, headUrl. */
    static Map<String, Object> userData(ShopServer server, Map<String, Object> user) {
        return Reply.of("id", user.get("id"), "account", user.get("account"), "userName", user.get("name"),
                "headUrl", Images.url(server, user.get("headUrl")));
    }

    /**
     * Navbar: borrowingAmountSum of the user's credit orders (delay payment or share, not
     * cancelled), passSum of those that passed review, discountSum of the user's coupons still
     * usable. Read from OrderRoutes' tables "orders" (userId, delayPayStatus, status, reviewStatus,
     * borrowingAmount) and "userDiscounts" (userId, status 0 = usable).
     */
    private static Map<String, Object> navbar(ShopData data, Map<String, Object> user) {
        double borrowed = 0;
        int passed = 0;
        for (Map<String, Object> order : data.where("orders", "userId", user.get("id"))) {
            if (num(order.get("delayPayStatus")) != 0 && num(order.get("status")) != -1) {
                borrowed += num(order.get("borrowingAmount"));
                passed += num(order.get("reviewStatus")) == 1 ? 1 : 0;
            }
        }
        int coupons = 0;
        for (Map<String, Object> coupon : data.where("userDiscounts", "userId", user.get("id"))) {
            long until = (long) num(coupon.get("periodValidity"));
            if ("0".equals(ShopData.text(coupon.get("status"))) && (until == 0 || until > System.currentTimeMillis())) {
                coupons++;
            }
        }
        return Reply.of("borrowingAmountSum", money(borrowed), "passSum", String.valueOf(passed), "discountSum", String.valueOf(coupons));
    }

    /** Grants the credit once every required step is done (Zhima only while its switch is open). */
    static void grantCreditIfDone(ShopData data, Map<String, Object> user) {
        if (Boolean.TRUE.equals(user.get("creditGranted"))) {
            return;
        }
        boolean zhima = num(config(data, "authSwitch").get("zhiMa")) == 1;
        for (String step : new String[]{"autonymStatus", "ocrStatus", "userStatus", "kinsfolkStatus", "operatorStatus", "zmStatus"}) {
            if (num(user.get(step)) != 1 && (zhima || !"zmStatus".equals(step))) {
                return;
            }
        }
        Map<String, Object> config = config(data, "creditConfig");
        user.put("creditGranted", true);
        user.put("fixedAmount", num(user.get("fixedAmount")) + num(config.get("defaultFixedAmount")));
        user.put("periodValidity", String.valueOf(System.currentTimeMillis() + (long) num(config.get("validDays")) * 24 * 3600 * 1000L));
        ShopServer.LOG.info("用户 " + user.get("account") + " 认证完成，授信 " + money(num(user.get("fixedAmount"))) + " 元");
    }

    /** The credit left: fixed + temporary − what orders took. */
    static double available(Map<String, Object> user) {
        return Math.max(0, num(user.get("fixedAmount")) + num(user.get("tempAmount")) - num(user.get("usedAmount")));
    }

    private static Map<String, Object> savePushId(ShopData data, String userId, String key, String value) {
        Map<String, Object> user = data.find("users", "id", userId);
        if (user == null) {
            return Reply.fail("100002", "用户不存在");
        }
        if (value == null || value.isEmpty()) {
            return Reply.fail("100001", "推送ID为空");
        }
        user.put(key, value);
        return Reply.fail(Reply.OK, "成功");
    }

    private static Map<String, Object> smsCode(ShopData data, String phone, String type) {
        for (Map<String, Object> row : data.where("smsCodes", "phone", phone)) {
            if (ShopData.same(row.get("type"), type)) {
                return row;
            }
        }
        return null;
    }

    /** Null when the code sent to the phone for this use is right and still valid. */
    private static Map<String, Object> checkCode(ShopData data, String phone, String type, String code, boolean useUp) {
        Map<String, Object> row = smsCode(data, phone, type);
        if (row == null || num(row.get("expires")) < System.currentTimeMillis()) {
            return Reply.fail("199999", "验证码错误或已过期");
        }
        if (!row.get("code").equals(code)) {
            return Reply.fail("100086", "验证码不正确");
        }
        if (useUp) {
            data.table("smsCodes").remove(row);
        }
        return null;
    }

    /** The one row of a settings table (empty when missing). */
    static Map<String, Object> config(ShopData data, String table) {
        List<Map<String, Object>> rows = data.table(table);
        return rows.isEmpty() ? Reply.of() : rows.get(0);
    }

    static Map<String, Object> reply(String msg, Object payload) {
        Map<String, Object> reply = Reply.ok(payload);
        reply.put("msg", msg);
        return reply;
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** A number from the data file (Double) or from the app (text); 0 when missing. */
    static double num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** "2.1.0" -> 210, as the app compares versions. */
    private static long versionNumber(Object version) {
        String digits = String.valueOf(version).replace(".", "");
        return digits.matches("\\d{1,18}") ? Long.parseLong(digits) : 0;
    }
}
