// Part of the shop back end's stand-in (see ShopServer): the data it holds, in named tables of
// rows, seeded from the plain data files (seed-*.json) beside this class.
package com.jieli.haigou.standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopData {
    private final Map<String, List<Map<String, Object>>> tables;
    private long nextId = 1000;

    private ShopData(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    /** The data files beside this class, one per part of the shop; each holds its own tables. */
    private static final String[] SEEDS = {"seed-start.json", "seed-users.json", "seed-shop.json", "seed-orders.json", "seed-other.json"};

    static ShopData seeded() {
        return new ShopData(load());
    }

    /** Puts every table back as the data files have it (tests start each case from the seed). */
    public synchronized void reset() {
        tables.clear();
        tables.putAll(load());
        OrderRoutes.seedTimes(this);
    }

    private static Map<String, List<Map<String, Object>>> load() {
        Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
        for (String seed : SEEDS) {
            try (Reader in = new InputStreamReader(ShopData.class.getResourceAsStream(seed), StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> part = new Gson().fromJson(in,
                        new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
                        }.getType());
                tables.putAll(part);
            } catch (Exception e) {
                throw new IllegalStateException(seed, e);
            }
        }
        return tables;
    }

    /** The rows of a table; an unknown table starts empty. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose key holds this value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose key holds this value (compared as text). */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row with a new "id" and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.put("id", newId());
        table(table).add(row);
        return row;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Values from the data file come as numbers or text; compares them as the app sends them. */
    static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    static String text(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? null : String.valueOf(v);
    }
}
