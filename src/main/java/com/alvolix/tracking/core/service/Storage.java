package com.alvolix.tracking.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvolix.tracking.core.model.EventRecord;
import com.alvolix.tracking.core.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events that are not uploaded yet in the app's private files
 * (files/fintrace/events.log, one JSON object a line, oldest first) and a few values of the SDK
 * in its private preferences. Events wait here until the server has accepted them, so nothing is
 * lost when the app stops or the network is down. At most MAX_EVENTS are kept; the oldest go
 * first.
 */
public class Storage {
    private static final Logger log = new Logger(Storage.class.getSimpleName());

    static final int MAX_EVENTS = 2000;

    private final Gson gson = new Gson();
    private final File file;
    private final SharedPreferences prefs;
    private int count;

    public Storage(Context context) {
        File dir = new File(context.getFilesDir(), "fintrace");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create " + dir);
        }
        file = new File(dir, "events.log");
        prefs = context.getSharedPreferences("fintrace", Context.MODE_PRIVATE);
        count = readLines().size();
    }

    public synchronized void add(EventRecord record) {
        if (count >= MAX_EVENTS) {
            remove(count - MAX_EVENTS + 1);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(gson.toJson(record));
            out.write('\n');
            count++;
        } catch (IOException e) {
            log.error("Cannot store event: " + e.getMessage());
        }
    }

    /**
     * The oldest events, at most max of them. A line that cannot be read is skipped and counts
     * towards the lines that remove takes away.
     */
    public synchronized List<EventRecord> peek(int max) {
        List<EventRecord> records = new ArrayList<>();
        List<String> lines = readLines();
        for (int i = 0; i < lines.size() && i < max; i++) {
            try {
                records.add(gson.fromJson(lines.get(i), EventRecord.class));
            } catch (JsonParseException e) {
                records.add(null);
            }
        }
        return records;
    }

    /**
     * Drops the n oldest events, after the server has accepted them.
     */
    public synchronized void remove(int n) {
        List<String> lines = readLines();
        List<String> rest = lines.subList(Math.min(n, lines.size()), lines.size());
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            for (String line : rest) {
                out.write(line);
                out.write('\n');
            }
        } catch (IOException e) {
            log.error("Cannot rewrite events: " + e.getMessage());
            return;
        }
        if (!tmp.renameTo(file)) {
            log.error("Cannot replace " + file);
            return;
        }
        count = rest.size();
    }

    public synchronized int count() {
        return count;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private List<String> readLines() {
        List<String> lines = new ArrayList<>();
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            log.error("Cannot read events: " + e.getMessage());
        }
        return lines;
    }
}
