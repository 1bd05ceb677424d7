// Part of the shop back end's stand-in (see ShopServer): the behaviour tracking upload. The
// tracking agent (com.alvolix.tracking.core.service.EventUploader) posts its stored events as JSON,
// without a signature, to "track/events" under the base address: {"appKey", "channel",
// "sdkVersion", "deviceId", "deviceIdType", "model", "osVersion", "userAgent", "events": [{type,
// name, page, channel, sessionId, userId, value, result, message, time}, ...]}. Each event is kept
// as a row; a batch is taken (2xx) only when it parses, else the agent keeps it for the next round.
// ShopServer hands requests under "track/" here.
//
// Table of this part:
//   trackEvents  sessionId, userId, type, name, page, channel (app or web), value, result, message,
//                time (millis, the device's), appKey, appChannel, deviceId, model, osVersion, received
//                (millis) -- one session's events: data.where("trackEvents", "sessionId", id)
package com.jieli.haigou.standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class TrackRoutes {
    private static final String[] EVENT_KEYS = {"sessionId", "userId", "type", "name", "page", "channel", "value", "result", "message"};

    private TrackRoutes() {
    }

    static void serve(ShopData data, HttpExchange exchange, String path) throws IOException {
        if (!"track/events".equals(path) || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, Reply.fail("100404", "接口不存在：" + path));
            return;
        }
        Map<?, ?> body;
        try {
            body = new Gson().fromJson(read(exchange.getRequestBody()), Map.class);
        } catch (JsonParseException e) {
            body = null;
        }
        if (body == null || !(body.get("events") instanceof List)) {
            send(exchange, 400, Reply.fail("100003", "上报内容有误"));
            return;
        }
        int kept = 0;
        synchronized (data) {
            for (Object item : (List<?>) body.get("events")) {
                if (!(item instanceof Map)) {
                    continue;
                }
                Map<?, ?> event = (Map<?, ?>) item;
                Map<String, Object> row = Reply.of("time", (long) OrderRoutes.num(event.get("time")), "appKey", body.get("appKey"),
                        "appChannel", body.get("channel"), "deviceId", body.get("deviceId"), "model", body.get("model"),
                        "osVersion", body.get("osVersion"), "received", System.currentTimeMillis());
                for (String key : EVENT_KEYS) {
                    row.put(key, event.get(key));
                }
                data.insert("trackEvents", row);
                kept++;
            }
        }
        ShopServer.LOG.info("行为数据：设备 " + body.get("deviceId") + " 上报 " + kept + " 条");
        send(exchange, 200, Reply.ok(kept));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, Map<String, Object> reply) throws IOException {
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
