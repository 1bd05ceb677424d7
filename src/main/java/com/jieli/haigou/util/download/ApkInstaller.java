/*
 * Downloads a versioned APK into an app-specific apk directory and opens the system installer on
 * it. deleteApk comes first: it installs a finished file for that version, or clears the directory
 * so the caller can subscribe to downloadApk. download streams to a .tmp file and reports progress
 * through one shared subject, which progressObservable exposes. It renames the file only after the
 * whole body is written.
 */
package com.jieli.haigou.util.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.jieli.haigou.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 新版安装包的下载与安装
 * 安装包存放在应用的 apk 目录下，文件名带版本号；下载进度通过 progressObservable 发出。
 */
public class ApkInstaller {

    /**
     * Serialized, so onNext calls from the io download thread reach subscribers one at a time. As
     * a PublishSubject it replays nothing, so subscribe before the download starts to see every
     * update.
     */
    private static final Subject<DownloadProgress, DownloadProgress> progressSubject =
            new SerializedSubject<>(PublishSubject.<DownloadProgress>create());

    /**
     * 下载进度，在主线程回调。
     */
    public static Observable<DownloadProgress> progressObservable() {
        // onBackpressureLatest keeps only the newest progress when the main thread falls behind.
        return progressSubject.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 在 io 线程下载安装包，完成后在主线程发出文件。
     */
    public static Observable<File> downloadApk(final String url, final String version) {
        // fromCallable defers the work until subscription, and every subscription runs a new
        // download; IOExceptions arrive as onError.
        return Observable.fromCallable(() -> download(url, version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 该版本的安装包已下载过时直接开始安装并返回 true；
     * 否则删除目录里其他版本留下的安装包，返回 false，由调用方去下载。
     */
    public static boolean deleteApk(String version) {
        File apkFile = getApkFile(version);
        // A zero-length file counts as missing, and the loop below deletes it along with every
        // other file in the directory.
        if (apkFile.exists() && apkFile.length() > 0) {
            installApk(apkFile);
            return true;
        }
        File[] files = getApkDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return false;
    }

    /**
     * 打开系统安装界面。
     */
    public static void installApk(File file) {
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the application context, not an Activity, starts the
        // installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起需通过 FileProvider 共享文件
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The read grant lets the installer open the content URI; the authority above must
            // match the FileProvider declared for this package.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private static File download(String url, String version) throws IOException {
        File apkFile = getApkFile(version);
        // Writing to a .tmp sibling means an interrupted download never leaves a file under the
        // final name, which deleteApk would install.
        File tmpFile = new File(apkFile.getPath() + ".tmp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long current = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmpFile)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    current += len;
                    // 每增加 1% 发一次进度，长度未知时每块都发
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    // Percent uses integer division: with total 1,000,000, 12,000 bytes gives 1,
                    // so at most 101 events go out; contentLength is -1 when the length is
                    // unknown.
                    if (percent != lastPercent || total <= 0) {
                        lastPercent = percent;
                        progressSubject.onNext(new DownloadProgress(current, total));
                    }
                }
            }
        }
        // renameTo reports failure by returning false rather than throwing, hence the explicit
        // check.
        if (!tmpFile.renameTo(apkFile)) {
            throw new IOException("cannot rename " + tmpFile);
        }
        return apkFile;
    }

    private static File getApkFile(String version) {
        return new File(getApkDir(), "haigou_" + version + ".apk");
    }

    private static File getApkDir() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir("apk");
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (dir == null) {
            dir = new File(context.getCacheDir(), "apk");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
