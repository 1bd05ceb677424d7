/*
 * Process-wide file cache. get builds one instance on first use, around a DataCache folder under
 * the app cache directory. Each key maps to one file there, named after the key's hash. The two
 * put overloads overwrite that file with either UTF-8 text or a Java-serialized object, and
 * getAsObject reads back only the second form. Write errors are printed and dropped, so callers
 * get no signal that a put failed.
 */
package com.jieli.haigou.okhttp.base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 本地缓存：每个键一个文件，放在应用缓存目录的 DataCache 下。
 * 字符串按文本保存，对象按 Java 序列化保存；getAsObject 只读得出序列化保存的对象。
 */
public class DataCache {

    private static DataCache instance;

    private final File cacheDir;

    private DataCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Synchronized so that threads calling at once still create one instance. The folder is
     * created here, before any write needs it.
     */
    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "DataCache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            instance = new DataCache(dir);
        }
        return instance;
    }

    /**
     * 保存文本；之后 getAsObject 对这个键返回 null。
     */
    public void put(String key, String value) {
        // A String argument picks this overload over the Serializable one because it is more
        // specific. A null value writes an empty file, which getAsObject reports as null.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存可序列化的对象
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读出保存的对象；没有保存过、保存的是文本或读取失败时返回 null。
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        // For a text file the object-stream header check fails with an IOException, so stored text
        // also yields null rather than a string.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private File fileOf(String key) {
        // key must be non-null, since hashCode is called on it. Equal key strings always give the
        // same file name.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
