/*
 * Sets up the app folder and its files subfolder under the storage root, and builds camera capture
 * intents that point the camera at a given file. The output Uri of the latest capture request is
 * kept in the static captureUri, so the caller can read it with getCaptureUri once the camera
 * result arrives. initStorageDirs must run before getFilesDir, which otherwise returns null.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jieli.haigou.BaseApplication;

import java.io.File;

public class CameraStorage {

    private static String appFolderName = "aixinqianbao";

    private static String storageRoot;
    private static String appDir;

    private static String filesFolderName = "files";

    private static String filesDir;

    private static Uri captureUri; //相机拍摄完成后获取的原图uri
    //init directories
    public static void initStorageDirs() {
        // Creates both directories when the root path is non-empty. Otherwise all paths are set to
        // "", so the getter returns "" rather than null.
        storageRoot = getStorageRootPath();
        if (storageRoot != null && !"".equals(storageRoot)) {
            appDir = storageRoot + "/" + appFolderName;
            filesDir = appDir + "/" + filesFolderName;
            File dir = new File(appDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            dir = new File(appDir + "/" + filesFolderName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            storageRoot = "";
            appDir = "";
            filesDir = "";
        }
    }

    //get files dir
    public static String getFilesDir() {
        return filesDir;
    }

    /**
     * 获取存储卡的路径
     */
    public static String getStorageRootPath() {
        // Uses external storage when it is mounted, and otherwise the data folder under the system
        // data directory.
        String storagePath = "";
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            storagePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            storagePath = android.os.Environment.getDataDirectory().getAbsolutePath() + "/data";
        }
        return storagePath;
    }


    /**
     * Launches the camera for a result. Below API 24 the output is a file Uri. From API 24 on, a
     * MediaStore row is inserted with the file path and its content Uri is used, since file Uris
     * handed to another app are rejected there. Without mounted storage no output Uri is set, so
     * under the ACTION_IMAGE_CAPTURE contract only a small bitmap comes back in the result extras,
     * and captureUri keeps whatever an earlier call stored.
     */
    public static void startCamera(Activity activity, File tempFile, int requestCode) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (isSdCardMounted()) {

            if (currentapiVersion < 24) {
                captureUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                captureUri = BaseApplication.getInstance().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            }

        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the same capture intent as startCamera without launching it, and updates captureUri
     * the same way.
     */
    public static Intent buildCaptureIntent(File tempFile) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (isSdCardMounted()) {
            if (currentapiVersion < 24) {
                captureUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                captureUri = BaseApplication.getInstance().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            }
        }
        return intent;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static Uri getCaptureUri(){
        return captureUri;
    }
}
