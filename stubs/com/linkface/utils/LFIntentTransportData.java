// Stand-in for the Linkface card OCR (com.linkface.utils.LFIntentTransportData): hands results that
// don't fit in an Intent (images) from the scan screen to its caller.
package com.linkface.utils;

import java.util.HashMap;
import java.util.Map;

public class LFIntentTransportData {
    private static LFIntentTransportData instance;

    private final Map<String, Object> data = new HashMap<String, Object>();

    private LFIntentTransportData() {
    }

    public static synchronized LFIntentTransportData getInstance() {
        if (instance == null) {
            instance = new LFIntentTransportData();
        }
        return instance;
    }

    public synchronized void putData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }

    public synchronized void removeData(String key) {
        data.remove(key);
    }
}
