// Stand-in for MMKV (com.tencent:mmkv). The served artifact runs on Android native code only
// (libmmkv.so), which a desktop JVM / Robolectric cannot load. Written from its callers
// (libraryfuyanet/utils/FuYaMMKVTools.kt): a typed key-value store kept in memory and written
// through to a java.util.Properties file under <filesDir>/mmkv, so a new instance or process
// reading the same directory sees the values.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the root directory (filesDir + "/mmkv") and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("MMKV: cannot create " + dir);
        }
        synchronized (MMKV.class) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    /** The default store of the current root directory; one instance per directory. */
    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("MMKV: call MMKV.initialize() first");
        }
        MMKV kv = STORES.get(rootDir);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, DEFAULT_ID));
            STORES.put(rootDir, kv);
        }
        return kv;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // Each put rewrites the whole file, unlike MMKV, which appends the change to a
        // memory-mapped file.
        return save();
    }

    // File format: each value is prefixed with its type: s: string, b: boolean, l: long, i: int.
    private void load() {
        if (!file.isFile()) return;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot read " + file, e);
        }
        for (String key : p.stringPropertyNames()) {
            String raw = p.getProperty(key);
            if (raw.length() < 2 || raw.charAt(1) != ':') continue;
            String s = raw.substring(2);
            try {
                switch (raw.charAt(0)) {
                    case 's': values.put(key, s); break;
                    case 'b': values.put(key, Boolean.parseBoolean(s)); break;
                    case 'l': values.put(key, Long.parseLong(s)); break;
                    case 'i': values.put(key, Integer.parseInt(s)); break;
                    default: break;
                }
            } catch (NumberFormatException ignored) {
                // a damaged entry is skipped, like an unreadable value
            }
        }
    }

    private boolean save() {
        Properties p = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            char type = v instanceof String ? 's' : v instanceof Boolean ? 'b' : v instanceof Long ? 'l' : 'i';
            p.setProperty(e.getKey(), type + ":" + v);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) dir.mkdirs();
        File tmp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            p.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
