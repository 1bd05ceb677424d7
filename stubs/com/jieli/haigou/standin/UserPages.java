// Part of the shop back end's stand-in (see ShopServer): what the app loads from this server
// outside the signed API. The pages its web views open for a certification or card-signing task
// (page/<kind>?task=..&token=.., handed out by CertRoutes/CardRoutes): a small form that does the
// step when sent and then calls the app's "wx" JavaScript interface, as each screen waits for
// (Certified3Activity, CertifiedZhimaActivity, JingDongWebView, WeidaiWebView: actionFromJs). And
// the update package named by checkAppUpdate (apk/<file>): a zip of some bytes, so the app's
// download with progress runs. And the agreements (protocol/<name>). ShopServer hands GET/POST
// requests under "page/", "apk/" and "protocol/" here.
package com.jieli.haigou.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.jieli.haigou.standin.UserRoutes.num;

final class UserPages {
    private UserPages() {
    }

    /** The agreements the app opens under protocol/ (AppConfig.s4BaseUrl + "/protocol/..."). */
    private static final Map<String, String> PROTOCOLS = Map.of(
            "regis", "用户服务协议", "informationAuthorization", "信息授权协议", "resell", "转售协议",
            "withhold", "代扣协议", "buy", "购买协议", "borrow", "借款协议");

    static void serve(ShopServer server, ShopData data, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("protocol/")) {
            String title = PROTOCOLS.get(path.substring("protocol/".length()));
            String html = title == null ? html("页面不存在", "<p>页面不存在。</p>")
                    : html(title, "<p>请仔细阅读《" + title + "》。您确认后，即表示同意本协议的全部内容。</p>");
            send(exchange, title == null ? 404 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("apk/")) {
            Map<String, Object> version = data.find("appVersions", "file", path);
            if (version == null) {
                send(exchange, 404, "text/plain;charset=utf-8", "没有这个文件".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/vnd.android.package-archive", apk(version));
            }
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = ShopServer.parseForm(query == null ? "" : query);
        Map<String, String> form = ShopServer.parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
        String html;
        synchronized (data) {
            html = page(data, path.substring("page/".length()), params, post ? form : null);
        }
        send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The task's page; form is what was sent (null for the first load). */
    private static String page(ShopData data, String kind, Map<String, String> params, Map<String, String> form) {
        Map<String, Object> task = data.find("authTasks", "id", params.get("task"));
        if (task == null || !kind.equals(task.get("kind")) || !String.valueOf(task.get("token")).equals(params.get("token"))) {
            return html("链接已失效", "<p>链接已失效，请返回重新进入。</p>");
        }
        Map<String, Object> user = data.find("users", "id", task.get("userId"));
        String action = "?task=" + task.get("id") + "&token=" + task.get("token");
        String error = "";
        switch (kind) {
            case "operator":
                if (form != null) {
                    if (!String.valueOf(user.get("account")).equals(form.get("mobile"))) {
                        error = "请使用注册手机号认证";
                    } else if (!String.valueOf(form.get("password")).matches("\\d{6}")) {
                        error = "服务密码为6位数字";
                    } else {
                        return done(data, task, user, "operatorStatus", "1");
                    }
                }
                return html("运营商认证", errorLine(error) + "<form method='post' action='" + action + "'>"
                        + field("手机号码", "mobile", "text", String.valueOf(user.get("account")))
                        + field("服务密码", "password", "password", "") + "<button>提交认证</button></form>");
            case "zhima":
                if (form != null) {
                    if ("1".equals(form.get("agree"))) {
                        return done(data, task, user, "zmStatus", "'authorized'");
                    }
                    error = "请先同意授权";
                }
                return html("芝麻信用授权", errorLine(error) + "<p>" + esc(user.get("name")) + "，授权后我们将获取您的芝麻信用评估结果，用于服务限额评估。</p>"
                        + "<form method='post' action='" + action + "'><p><label><input type='checkbox' name='agree' value='1'>我同意授权</label></p>"
                        + "<button>确认授权</button></form>");
            case "crawl":
                if (form != null) {
                    if (empty(form.get("account")) || empty(form.get("password"))) {
                        error = "请输入账号和密码";
                    } else {
                        return done(data, task, user, CertRoutes.CRAWL_STEPS.get(String.valueOf(task.get("type"))), "1");
                    }
                }
                return html(task.get("title") + "授权", errorLine(error) + "<form method='post' action='" + action + "'>"
                        + field(task.get("title") + "账号", "account", "text", "") + field("密码", "password", "password", "")
                        + "<button>授权登录</button></form>");
            case "weidai":
                String cardNo = String.valueOf(task.get("cardNo"));
                if (form != null) {
                    if (data.find("bankCards", "cardNumber", cardNo) != null) {
                        error = "该银行卡已绑定";
                    } else {
                        CardRoutes.bind(data, user, cardNo, CardRoutes.bankOf(data, cardNo), Reply.of("weidaiStatus", 1));
                        return done(data, task, user, null, "1");
                    }
                }
                return html("微贷签约", errorLine(error) + "<p>" + esc(CardRoutes.bankOf(data, cardNo).get("name")) + " 尾号 "
                        + esc(cardNo.substring(cardNo.length() - 4)) + "</p><p>持卡人：" + esc(user.get("name")) + "</p>"
                        + "<form method='post' action='" + action + "'><button>确认签约</button></form>");
            default:
                return html("链接已失效", "<p>链接已失效，请返回重新进入。</p>");
        }
    }

    /** Sets the step done, ends the task and tells the screen (wx.actionFromJs with the result). */
    private static String done(ShopData data, Map<String, Object> task, Map<String, Object> user, String step, String result) {
        if (step != null) {
            user.put(step, 1);
            UserRoutes.grantCreditIfDone(data, user);
        }
        data.table("authTasks").remove(task);
        return html("认证成功", "<p>认证成功，正在返回…</p><script>if (window.wx) { wx.actionFromJs(" + result + "); }</script>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title></head><body style='font-family:sans-serif;padding:16px'><h3>" + esc(title) + "</h3>"
                + body + "</body></html>";
    }

    private static String field(String label, String name, String type, String value) {
        return "<p><label>" + esc(label) + "<br><input type='" + type + "' name='" + name + "' value='" + esc(value) + "'></label></p>";
    }

    private static String errorLine(String error) {
        return error.isEmpty() ? "" : "<p style='color:#e33'>" + esc(error) + "</p>";
    }

    private static String esc(Object v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The update package: a zip holding the release note and filler bytes (stored, not packed). */
    private static byte[] apk(Map<String, Object> version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/update.txt"));
            zip.write(("嗨购 " + version.get("version") + "\n" + version.get("content") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] filler = new byte[(int) Math.max(1024, num(version.get("size")))];
            new Random(String.valueOf(version.get("version")).hashCode()).nextBytes(filler);
            CRC32 crc = new CRC32();
            crc.update(filler);
            ZipEntry entry = new ZipEntry("assets/filler.bin");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(filler.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(filler);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
