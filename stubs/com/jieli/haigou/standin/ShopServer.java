// Stand-in for the shop's back end, which can't be had: a small working HTTP server on this
// machine that serves the paths ApiService and ApiUrls name, checks each request's signature,
// time and key as the app builds them, and does the work on the data it holds (ShopData).
package com.jieli.haigou.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class ShopServer {
    /** What the app signs with and sends as its key (AppUtils.signRequest, HaigouApi). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final String APP_KEY = "YOUR_APP_KEY";
    /** How far the request time may be from the server's clock. */
    static final long TIME_WINDOW_MS = 10 * 60 * 1000L;

    static final Logger LOG = Logger.getLogger("ShopServer");

    private final HttpServer http;
    private final ShopData data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();

    /** One request's work: returns the response envelope (see Reply). */
    public interface Endpoint {
        Map<String, Object> handle(Req req) throws Exception;
    }

    /** A request's form fields. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String fallback) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    private ShopServer(int port, ShopData data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        Routes.register(this, data);
    }

    /** Starts on 127.0.0.1 and the given port (0: a free one) with the seed data. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port, ShopData.seeded());
        server.http.start();
        LOG.info("shop stand-in listening on " + server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public ShopData data() {
        return data;
    }

    /** path without the leading slash, e.g. "s1/login" or "s9/goods/detail" */
    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("img/")) {
            Images.serve(exchange, path);
            return;
        }
        if (path.startsWith("page/") || path.startsWith("apk/") || path.startsWith("protocol/")) {
            UserPages.serve(this, data, exchange, path);
            return;
        }
        if (path.startsWith("track/")) {
            TrackRoutes.serve(data, exchange, path);
            return;
        }
        Map<String, Object> reply;
        int status = 200;
        try {
            Map<String, String> params = parseForm(readBody(exchange.getRequestBody()));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                params.putAll(parseForm(query));
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                status = 404;
                reply = Reply.fail("100404", "接口不存在：" + path);
            } else {
                String refusal = Signing.check(path, params);
                if (refusal != null) {
                    status = 403;
                    reply = Reply.fail("100403", refusal);
                } else {
                    params.remove("signature");
                    params.remove("time");
                    params.remove("encryptKey");
                    synchronized (data) {
                        reply = endpoint.handle(new Req(path, params));
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = Reply.fail("100500", "服务器错误：" + e);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new TreeMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The app's request signing, checked on this side. */
    static class Signing {
        /** Endpoints the app sends without a signature. */
        private static final java.util.Set<String> UNSIGNED = java.util.Set.of("s1/queryBaiqishi");
        /** Endpoints where the app signs only some of the fields it sends. */
        private static final Map<String, java.util.List<String>> SIGNED_ONLY = Map.of(
                "s1/updateMsgStatus", java.util.List.of("id"));

        /** Returns why the request is refused, or null. */
        static String check(String path, Map<String, String> params) {
            if (UNSIGNED.contains(path)) {
                return null;
            }
            String signature = params.get("signature");
            String time = params.get("time");
            if (signature == null || time == null) {
                return "缺少签名";
            }
            if (!APP_KEY.equals(params.get("encryptKey"))) {
                return "应用密钥错误";
            }
            try {
                long t = new SimpleDateFormat("yyyyMMddHHmmss").parse(time).getTime();
                if (Math.abs(System.currentTimeMillis() - t) > TIME_WINDOW_MS) {
                    return "请求时间无效";
                }
            } catch (ParseException e) {
                return "请求时间无效";
            }
            TreeMap<String, String> signed = new TreeMap<>(params);
            signed.remove("signature");
            signed.remove("time");
            signed.remove("encryptKey");
            java.util.List<String> only = SIGNED_ONLY.get(path);
            if (only != null) {
                signed.keySet().retainAll(only);
            }
            StringBuilder sb = new StringBuilder(SIGN_KEY).append(time);
            for (Map.Entry<String, String> e : signed.entrySet()) {
                sb.append(e.getKey()).append(e.getValue());
            }
            return md5Hex(md5Hex(sb.toString())).equals(signature) ? null : "签名校验失败";
        }

        static String md5Hex(String s) {
            try {
                byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : d) {
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
