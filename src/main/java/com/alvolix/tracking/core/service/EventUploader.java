package com.alvolix.tracking.core.service;

import android.content.Context;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.DeviceInfo;
import com.alvolix.tracking.core.model.EventRecord;
import com.alvolix.tracking.core.util.Logger;
import com.google.gson.Gson;
import com.jieli.haigou.base.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the stored events to the back end in batches of up to BATCH_SIZE: one JSON POST to
 * UPLOAD_PATH under the app's base address (AppConfig.baseUrl). A batch leaves the storage only
 * when the server answers 2xx; otherwise it is tried again at the next round.
 *
 * The body is JSON (no signature): {"appKey", "channel", "sdkVersion", "deviceId",
 * "deviceIdType", "model", "osVersion", "userAgent", "events": [EventRecord, ...]}.
 *
 * Rounds run on the Scheduler's thread: every UPLOAD_INTERVAL, counted from run() (which
 * BehaviorAgent calls once, on a thread of its own, when init is done), and at once when
 * uploadNow is called (the app comes back to the foreground).
 */
public class EventUploader implements Runnable {
    private static final Logger log = new Logger(EventUploader.class.getSimpleName());

    public static final String UPLOAD_PATH = "track/events";
    static final int BATCH_SIZE = 50;
    static final long UPLOAD_INTERVAL = 30 * 1000L;

    /**
     * The WebView user agent, read by BehaviorAgent on the main thread.
     */
    public static String userAgent;

    private final Context context;
    private final Storage storage;
    private final Gson gson = new Gson();

    private final Runnable round = new Runnable() {
        @Override
        public void run() {
            try {
                uploadPending();
            } catch (Throwable e) {
                ErrorReporter.reportException(e, "upload");
            }
        }
    };

    public EventUploader(Context context, Storage storage, SessionManager sessionManager) {
        this.context = context.getApplicationContext();
        this.storage = storage;
    }

    /**
     * Starts the periodic rounds; the events left from an earlier launch go with the first.
     */
    @Override
    public void run() {
        Scheduler.getInstance().schedule(round, UPLOAD_INTERVAL);
    }

    /**
     * Runs an upload round now, on the Scheduler's thread.
     */
    public void uploadNow() {
        Scheduler.getInstance().execute(round);
    }

    /**
     * Uploads batch after batch until the storage is empty or a batch is refused. Returns how
     * many events the server accepted.
     */
    public synchronized int uploadPending() {
        int sent = 0;
        while (storage.count() > 0) {
            List<EventRecord> batch = storage.peek(BATCH_SIZE);
            List<EventRecord> events = new ArrayList<>();
            for (EventRecord record : batch) {
                if (record != null) {
                    events.add(record);
                }
            }
            if (!events.isEmpty() && !post(events)) {
                break;
            }
            storage.remove(batch.size());
            sent += events.size();
        }
        return sent;
    }

    private boolean post(List<EventRecord> events) {
        DeviceInfo device = BehaviorAgent.getDeviceInfo(context);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("appKey", BehaviorAgent.getAppKey());
        body.put("channel", BehaviorAgent.getChannel());
        body.put("sdkVersion", "1.6.0");
        body.put("deviceId", device.getDeviceId());
        body.put("deviceIdType", device.getDeviceIdType());
        body.put("model", device.getModel());
        body.put("osVersion", device.getOsVersion());
        body.put("userAgent", userAgent);
        body.put("events", events);
        byte[] json = gson.toJson(body).getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppConfig.baseUrl + UPLOAD_PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            connection.setFixedLengthStreamingMode(json.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json);
            }
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    byte[] buffer = new byte[1024];
                    while (in.read(buffer) != -1) {
                        // the answer is not needed, only read to free the connection
                    }
                }
            }
            if (code / 100 != 2) {
                log.error("Upload refused: HTTP " + code);
                return false;
            }
            return true;
        } catch (IOException e) {
            log.error("Upload failed: " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
