// Part of the shop back end's stand-in (see ShopServer): the certification steps, stored on the
// user's row (see UserRoutes for the keys): ID card (autonymStatus), liveness (ocrStatus), work
// info (userStatus), contacts (kinsfolkStatus), Zhima (zmStatus), carrier (operatorStatus), the
// third-party authorisations (jd/sb/gjj/yh/xueStatus; tb/alipayStatus from the crawl service's
// notice) and the social security / housing fund / CHSI logins. A step's state is 1 once done
// (as the screens read it: MyCertifiedActivity, ActionRouter.checkCertification).
//
// Tables of this part (seed-users.json):
//   socialCities  province (short name, as RGongjijinProvince1Activity lists it), name, code,
//                 channels (the channelTypes served: "SHE_BAO", "GONG_JI_JIN")
//   socialLogins  channelType, label, value (login_type), captcha (true/false), fields [{name, label, type}]
//   authTasks     id, userId, kind ("social", "operator", "zhima", "crawl", "lianlian", "weidai"),
//                 token, and per kind: channelType, channelCode, captcha, type, cardNo
package com.jieli.haigou.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rong360.app.crawler.CrawlerManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.jieli.haigou.standin.UserRoutes.num;

final class CertRoutes {
    /** Liveness uploads without usable pictures allowed before faceAccess is refused. */
    private static final int FACE_TRIES = 3;
    /** verifyJingDong's types and the state each sets. */
    static final Map<String, String> CRAWL_STEPS = Map.of("202", "jdStatus", "207", "sbStatus", "208", "gjjStatus", "2012", "yhStatus");
    private static final Map<String, String> CRAWL_NAMES = Map.of("202", "京东", "207", "社保", "208", "公积金", "2012", "央行征信");
    /** submitSeniorCertData's channels and the state each sets. */
    private static final Map<String, String> SOCIAL_STEPS = Map.of("SHE_BAO", "sbStatus", "GONG_JI_JIN", "gjjStatus", "CHSI", "xueStatus");

    private CertRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        identity(server, data);
        profile(server, data);
        social(server, data);
        // The crawl service's notice (the Rong360 stand-in): a Taobao or Alipay task whose login
        // is done is crawled at once, so the step is done for the user with the task's phone.
        CrawlerManager.merchantNotice = status -> {
            synchronized (data) {
                Map<String, Object> user = data.find("users", "account", status.cellphone);
                if (user != null) {
                    user.put("alipay".equals(status.type) ? "alipayStatus" : "tbStatus", 1);
                }
            }
        };
    }

    private static void identity(ShopServer server, ShopData data) {
        // HaigouApi.checkIdCardBound: whether the ID number is bound to another account. The number
        // read from the photos may still be empty (see authenticateFace); it is checked again
        // when the identity is submitted.
        server.on("s1/checkIdCardExists", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            return boundElsewhere(data, user, req.get("idCard", "")) ? Reply.fail("100007", "该身份证已绑定其它账号")
                    : Reply.fail(Reply.OK, "身份证未被绑定");
        });
        // HaigouApi.uploadIdCardImages: the two photos of the card. This stand-in can't read text
        // from a picture (no OCR), so it answers what the user's row already holds (name, number,
        // and the sex and birth date the number itself gives) and leaves the rest empty for the
        // user to fill in on the correction screen; the photos are handed back as the app expects.
        server.on("s1/authenticateFace", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            String front = req.get("cardTypeFront", "");
            String back = req.get("cardTypeBack", "");
            if (!isPicture(front) || !isPicture(back)) {
                return Reply.fail("100012", "身份证照片无法读取，请重新拍摄");
            }
            String idCard = str(user.get("idCard"));
            boolean known = validIdCard(idCard);
            Map<String, Object> card = Reply.of("name", str(user.get("name")), "realName", str(user.get("name")),
                    "sex", known ? sexOf(idCard) : "2", "dateBirth", known ? birthOf(idCard) : "",
                    "address", str(user.get("address")), "idCard", idCard, "agency", str(user.get("agency")),
                    "nation", str(user.get("nation")), "validDateBegin", str(user.get("validDateBegin")),
                    "validDateEnd", str(user.get("validDateEnd")), "cardTypeFront", front, "cardTypeBack", back);
            return UserRoutes.reply(known ? "识别成功，请核对信息" : "已收到证件照片，请核对并填写证件信息", card);
        });
        // HaigouApi.submitIdCardInfo: the identity the user confirmed, with the card photos
        server.on("s1/submitIdentityAuth", req -> {
            if (!isPicture(req.get("cardTypeFront", "")) || !isPicture(req.get("cardTypeBack", ""))) {
                return Reply.fail("100012", "请上传身份证正反面照片");
            }
            return saveIdentity(data, req, req.get("birthday", ""));
        });
        // HaigouApi.submitRealNameInfo (the "faceid" channel): name, number, address and birth date
        server.on("s1/correctFaceInfo", req -> saveIdentity(data, req, req.get("dateBirth", "")));
        // HaigouApi.verifyIdCard (LinkLivenessActivity) and verifyFace (FaceLivenessActivity): the
        // liveness pictures. Comparing the face with the card photo can't be done here; a check
        // passes when the pictures arrive and decode, and uploads without them count as failures.
        server.on("s1/checkLivenessVerify", req -> liveness(data, req, "verificationPackage", "verificationPackageFull"));
        server.on("s1/checkFaceLiveness", req -> liveness(data, req, "highVerificationPackage"));
    }

    private static void profile(ShopServer server, ShopData data) {
        // HaigouApi.submitWorkInfo (Certified1Activity): the work info, state userStatus
        server.on("s1/saveUserInfo", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            String[] keys = {"schooling", "marriage", "professional", "workExperience", "company"};
            String[] names = {"学历水平", "婚姻状况", "职业类型", "工作年限", "所在公司"};
            for (int i = 0; i < keys.length; i++) {
                if (req.get(keys[i], "").trim().isEmpty()) {
                    return Reply.fail("100001", "请填写" + names[i]);
                }
            }
            for (String key : keys) {
                user.put(key, req.get(key).trim());
            }
            user.put("userStatus", 1);
            UserRoutes.grantCreditIfDone(data, user);
            return Reply.fail(Reply.OK, "保存成功");
        });
        // HaigouApi.submitContacts (Certified2Activity): two contacts as JSON {relation, name,
        // phone}, state kinsfolkStatus
        server.on("s1/saveContacts", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            String[] phones = new String[2];
            String[] fields = {"contacts", "society"};
            for (int i = 0; i < 2; i++) {
                JsonObject contact;
                try {
                    contact = JsonParser.parseString(req.get(fields[i], "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return Reply.fail("100013", "联系人信息格式不正确");
                }
                String who = i == 0 ? "第一联系人" : "第二联系人";
                if (member(contact, "relation").isEmpty() || member(contact, "name").isEmpty()) {
                    return Reply.fail("100013", "请填写" + who + "的关系和姓名");
                }
                phones[i] = member(contact, "phone").replaceAll("[\\s-]", "").replaceFirst("^\\+?86", "");
                if (!UserRoutes.isPhone(phones[i])) {
                    return Reply.fail("100013", who + "手机号不正确");
                }
                if (phones[i].equals(user.get("account"))) {
                    return Reply.fail("100013", "联系人不能是本人");
                }
            }
            if (phones[0].equals(phones[1])) {
                return Reply.fail("100013", "两位联系人的手机号不能相同");
            }
            user.put("contacts", req.get("contacts"));
            user.put("society", req.get("society"));
            user.put("kinsfolkStatus", 1);
            UserRoutes.grantCreditIfDone(data, user);
            return Reply.fail(Reply.OK, "保存成功");
        });
        // HaigouApi.getZima: the Zhima authorisation page on this server (UserPages)
        server.on("s1/authZhima", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            Map<String, Object> sw = UserRoutes.config(data, "authSwitch");
            if (num(sw.get("zhiMa")) != 1) {
                return Reply.fail("100018", String.valueOf(sw.get("msg")));
            }
            if (num(user.get("autonymStatus")) != 1) {
                return Reply.fail("100004", "请先完成实名认证");
            }
            return Reply.ok(Reply.of("authInfoUrl", taskUrl(server, task(data, user, "zhima", Reply.of()))));
        });
        // HaigouApi.getCarrierInfo (Certified3Activity): the carrier login page on this server
        server.on("s1/verifyOperator", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            if (num(user.get("autonymStatus")) != 1) {
                return Reply.fail("100004", "请先完成实名认证");
            }
            return Reply.ok(Reply.of("redirectUrl", taskUrl(server, task(data, user, "operator", Reply.of()))));
        });
        // HaigouApi.getJingDongInfo: the authorisation page for JD (202), social security (207),
        // housing fund (208) or the central bank's credit report (2012)
        server.on("s1/verifyJingDong", req -> {
            Map<String, Object> user = data.find("users", "id", req.get("userId"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            String type = req.get("type", "");
            if (!CRAWL_STEPS.containsKey(type)) {
                return Reply.fail("100001", "不支持的认证类型");
            }
            Map<String, Object> task = task(data, user, "crawl", Reply.of("type", type, "title", CRAWL_NAMES.get(type)));
            return Reply.ok(Reply.of("redirectUrl", taskUrl(server, task)));
        });
    }

    private static void social(ShopServer server, ShopData data) {
        // HaigouApi.getProvinceList: the provinces and cities served for the channel
        server.on("s1/getProvinceCity", req -> {
            Map<String, List<Map<String, Object>>> byProvince = new LinkedHashMap<>();
            for (Map<String, Object> city : data.table("socialCities")) {
                if (String.valueOf(city.get("channels")).contains(req.get("channelType", "?"))) {
                    byProvince.computeIfAbsent(String.valueOf(city.get("province")), k -> new ArrayList<>())
                            .add(Reply.of("name", city.get("name"), "code", ShopData.text(city.get("code"))));
                }
            }
            List<Map<String, Object>> provinces = new ArrayList<>();
            byProvince.forEach((province, cities) -> provinces.add(Reply.of("province", province, "list", cities)));
            return provinces.isEmpty() ? Reply.fail("100001", "暂不支持该业务") : Reply.ok(provinces);
        });
        // HaigouApi.getSocialSecurityInfo: a login task for the channel and city, and the ways to log in
        server.on("s1/initSocialSecurityLogin", req -> {
            String channel = req.get("channelType", "");
            String code = req.get("channelCode", "");
            boolean cityKnown = "CHSI".equals(channel) ? "000000".equals(code) : data.where("socialCities", "code", code).stream()
                    .anyMatch(city -> String.valueOf(city.get("channels")).contains(channel));
            List<Map<String, Object>> logins = data.where("socialLogins", "channelType", channel);
            if (!cityKnown || logins.isEmpty()) {
                return Reply.fail("100001", "暂不支持该地区");
            }
            List<Map<String, Object>> fields = new ArrayList<>();
            for (Map<String, Object> login : logins) {
                fields.add(Reply.of("label", login.get("label"), "value", ShopData.text(login.get("value")),
                        "captcha", Boolean.TRUE.equals(login.get("captcha")), "fields", login.get("fields")));
            }
            Map<String, Object> task = data.insert("authTasks", Reply.of("kind", "social", "channelType", channel, "channelCode", code,
                    "token", token(), "createTime", System.currentTimeMillis()));
            return Reply.ok(Reply.of("taskId", task.get("id"), "varFields", fields));
        });
        // HaigouApi.getVerifyImage: a new picture code for the task (Base64 PNG)
        server.on("s1/fetchVerifyCodeImage", req -> {
            Map<String, Object> task = socialTask(data, req);
            if (task == null) {
                return Reply.fail("100016", "登录任务已失效，请重新进入");
            }
            String captcha = String.format(java.util.Locale.ROOT, "%04d", UserRoutes.RANDOM.nextInt(10000));
            task.put("captcha", captcha);
            return Reply.ok(captchaPng(captcha));
        });
        // HaigouApi.submitCarrierVerify (RGongjijinActivity): the login form of the task; the
        // channel's state is set on the user whose account is mobile
        server.on("s1/submitSeniorCertData", req -> {
            Map<String, Object> task = socialTask(data, req);
            if (task == null) {
                return Reply.fail("100016", "登录任务已失效，请重新进入");
            }
            Map<String, Object> user = data.find("users", "account", req.get("mobile"));
            if (user == null) {
                return Reply.fail("100002", "用户不存在");
            }
            JsonObject input;
            try {
                input = JsonParser.parseString(req.get("inputElementStr", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Reply.fail("100001", "登录信息格式不正确");
            }
            Map<String, Object> login = null;
            for (Map<String, Object> row : data.where("socialLogins", "channelType", task.get("channelType"))) {
                if (login == null || ShopData.same(row.get("value"), member(input, "login_type"))) {
                    login = row;
                }
            }
            for (Object field : (List<?>) login.get("fields")) {
                Map<?, ?> f = (Map<?, ?>) field;
                if (member(input, String.valueOf(f.get("name"))).isEmpty()) {
                    return Reply.fail("100001", "请输入" + f.get("label"));
                }
            }
            if (Boolean.TRUE.equals(login.get("captcha"))
                    && (task.get("captcha") == null || !task.get("captcha").equals(req.get("verifyCode")))) {
                task.remove("captcha");
                return Reply.fail("100014", "图片验证码不正确，请重新获取");
            }
            data.table("authTasks").remove(task);
            user.put(SOCIAL_STEPS.get(String.valueOf(task.get("channelType"))), 1);
            return Reply.fail(Reply.OK, "认证成功");
        });
    }

    /** Stores the identity the user confirmed (autonymStatus 1) after checking the number. */
    private static Map<String, Object> saveIdentity(ShopData data, ShopServer.Req req, String birth) {
        Map<String, Object> user = data.find("users", "id", req.get("userId"));
        if (user == null) {
            return Reply.fail("100002", "用户不存在");
        }
        String name = req.get("realName", "").trim();
        String idCard = req.get("idCard", "").trim().toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            return Reply.fail("100005", "请填写身份证上的姓名");
        }
        if (!validIdCard(idCard)) {
            return Reply.fail("100005", "身份证号码有误");
        }
        if (!birth.replaceAll("\\D", "").isEmpty() && !birth.replaceAll("\\D", "").equals(birthOf(idCard))) {
            return Reply.fail("100005", "出生日期与身份证号不符");
        }
        if (boundElsewhere(data, user, idCard)) {
            return Reply.fail("100007", "该身份证已绑定其它账号");
        }
        int age = ageOf(idCard);
        if (age < 18 || age > 60) {
            user.put("ageAccess", -1);
            return Reply.fail("100019", "抱歉您的年龄不符合服务标准。");
        }
        user.put("name", name);
        user.put("idCard", idCard);
        user.put("sex", sexOf(idCard));
        user.put("birthday", birthOf(idCard));
        for (String key : new String[]{"address", "agency", "nation", "validDateBegin", "validDateEnd"}) {
            if (req.get(key) != null) {
                user.put(key, req.get(key).trim());
            }
        }
        user.put("ageAccess", 0);
        user.put("autonymStatus", 1);
        UserRoutes.grantCreditIfDone(data, user);
        return Reply.fail(Reply.OK, "身份证认证成功");
    }

    private static Map<String, Object> liveness(ShopData data, ShopServer.Req req, String... pictures) {
        Map<String, Object> user = data.find("users", "id", req.get("userId"));
        if (user == null) {
            return Reply.fail("100002", "用户不存在");
        }
        if (num(user.get("faceAccess")) == -1) {
            return Reply.fail("100015", "抱歉，人脸验证失败次数过多");
        }
        if (num(user.get("autonymStatus")) != 1) {
            return Reply.fail("100004", "请先完成身份证认证");
        }
        for (String key : pictures) {
            if (!isPicture(req.get(key, ""))) {
                int fails = (int) num(user.get("faceFails")) + 1;
                user.put("faceFails", fails);
                if (fails >= FACE_TRIES) {
                    user.put("faceAccess", -1);
                    return Reply.fail("100015", "抱歉，人脸验证失败次数过多");
                }
                return Reply.fail("100012", "未检测到人脸，请重试（还可尝试" + (FACE_TRIES - fails) + "次）");
            }
        }
        user.put("faceFails", 0);
        user.put("ocrStatus", 1);
        UserRoutes.grantCreditIfDone(data, user);
        return UserRoutes.reply("活体认证成功", Reply.of("name", user.get("name"), "idCard", user.get("idCard")));
    }

    /** A task the page at taskUrl works on, one per user and kind (a new one replaces the old). */
    static Map<String, Object> task(ShopData data, Map<String, Object> user, String kind, Map<String, Object> fields) {
        data.table("authTasks").removeIf(t -> ShopData.same(t.get("userId"), user.get("id")) && kind.equals(t.get("kind")));
        fields.put("userId", user.get("id"));
        fields.put("kind", kind);
        fields.put("token", token());
        fields.put("createTime", System.currentTimeMillis());
        return data.insert("authTasks", fields);
    }

    static String taskUrl(ShopServer server, Map<String, Object> task) {
        return server.baseUrl() + "/page/" + task.get("kind") + "?task=" + task.get("id") + "&token=" + task.get("token");
    }

    private static Map<String, Object> socialTask(ShopData data, ShopServer.Req req) {
        Map<String, Object> task = data.find("authTasks", "id", req.get("taskId"));
        boolean same = task != null && "social".equals(task.get("kind")) && ShopData.same(task.get("channelType"), req.get("channelType"))
                && ShopData.same(task.get("channelCode"), req.get("channelCode"));
        return same ? task : null;
    }

    private static String token() {
        return Long.toHexString(UserRoutes.RANDOM.nextLong() & Long.MAX_VALUE);
    }

    /** Whether another user already holds this ID number. */
    private static boolean boundElsewhere(ShopData data, Map<String, Object> user, String idCard) {
        if (idCard.isEmpty()) {
            return false;
        }
        for (Map<String, Object> other : data.where("users", "idCard", idCard.toUpperCase())) {
            if (!ShopData.same(other.get("id"), user.get("id"))) {
                return true;
            }
        }
        return false;
    }

    /** A picture sent as Base64 text (some bytes at least). */
    private static boolean isPicture(String base64) {
        try {
            return base64.length() > 16 && Base64.getDecoder().decode(base64).length > 16;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The resident ID number rule (GB 11643), the same as the app's util.IdCardValidator: 18
     * digits (the last may be X) with province code, birth date and check code right, or 15
     * digits with province code and birth date right.
     */
    static boolean validIdCard(String id) {
        if (id == null || !(id.matches("\\d{17}[\\dXx]") || id.matches("\\d{15}"))) {
            return false;
        }
        String provinces = " 11 12 13 14 15 21 22 23 31 32 33 34 35 36 37 41 42 43 44 45 46 50 51 52 53 54 61 62 63 64 65 71 81 82 91 ";
        if (!provinces.contains(" " + id.substring(0, 2) + " ")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        String birth = birthOf(id);
        try {
            if (Integer.parseInt(birth.substring(0, 4)) < 1900 || format.parse(birth).after(new java.util.Date())) {
                return false;
            }
        } catch (java.text.ParseException e) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int[] power = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * power[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static String birthOf(String id) {
        return id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
    }

    /** "1" male (odd sequence digit), "0" female. */
    static String sexOf(String id) {
        return (id.charAt(id.length() == 15 ? 14 : 16) - '0') % 2 == 1 ? "1" : "0";
    }

    private static int ageOf(String id) {
        String birth = birthOf(id);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        int today = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return today < Integer.parseInt(birth.substring(4)) ? age - 1 : age;
    }

    private static String member(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString().trim() : "";
    }

    private static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** The picture code drawn as seven-segment digits on a light ground, as Base64 PNG. */
    private static String captchaPng(String digits) throws java.io.IOException {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(24 * digits.length() + 8, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x3355AA));
        for (int i = 0; i < digits.length(); i++) {
            int s = segments[digits.charAt(i) - '0'];
            int x = 8 + 24 * i;
            int[][] bars = {{x + 2, 4, 12, 3}, {x + 14, 6, 3, 11}, {x + 14, 19, 3, 11}, {x + 2, 29, 12, 3},
                    {x, 19, 3, 11}, {x, 6, 3, 11}, {x + 2, 16, 12, 3}};
            for (int b = 0; b < 7; b++) {
                if ((s >> b & 1) == 1) {
                    g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
