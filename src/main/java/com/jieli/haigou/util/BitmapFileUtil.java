/*
 * Helpers for image files and Base64 image data. The file helpers share one image directory under
 * the app's external files dir, or under the cache dir when that is unavailable. createImageFile
 * builds a path in that directory, saveBitmap writes a JPEG to a file, and deleteFile empties the
 * directory. toBitmap and encodeBase64 convert between Base64 text and images or files.
 */
package com.jieli.haigou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.jieli.haigou.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 图片文件工具类
 */
public class BitmapFileUtil {

    /**
     * Base64 图片数据转成 Bitmap，可带 "data:image/...;base64," 前缀。数据为空或解不出时返回 null。
     */
    public static Bitmap toBitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }
        // Everything up to and including "base64," is dropped, so "data:image/png;base64,AAAA"
        // becomes "AAAA"; text without the marker is decoded whole.
        int comma = base64Data.indexOf("base64,");
        if (comma >= 0) {
            base64Data = base64Data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, so callers get null
            // for bad Base64 and for non-image data alike.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在应用的图片目录下建一个文件（外部存储不可用时放在内部缓存目录）。
     */
    public static File createImageFile(String fileName) {
        // Builds the path only and does not create the file; imageDir creates the directory if it
        // is missing.
        return new File(imageDir(), fileName);
    }

    private static File imageDir() {
        BaseApplication app = BaseApplication.getInstance();
        File dir = app.getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(app.getCacheDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 文件内容的 Base64 文本（不换行）；读不到文件时返回 null。
     */
    public static String encodeBase64(String path) {
        try {
            // The whole file is read into memory. java.nio.file.Files is available on Android only
            // from API level 26.
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除图片目录里的临时图片（如拍下的银行卡照片）。
     */
    public static void deleteFile() {
        File[] files = imageDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Deletes every file in the directory, not only ones created here; a subdirectory
                // that is not empty stays.
                file.delete();
            }
        }
    }

    /**
     * 以 JPEG 格式把图片写入文件。
     */
    public static void saveBitmap(File file, Bitmap bitmap) throws IOException {
        // The stream is closed in finally even when compress throws; an IOException from opening
        // or closing reaches the caller.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
