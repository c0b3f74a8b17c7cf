/*
 * download enqueues a DownloadManager request that saves update.apk in the app's external
 * Downloads folder and remembers the returned id. The receiver registered in the constructor acts
 * on a completed download only when its id matches that remembered id and DownloadManager returns
 * a URI for the file. It then starts a view intent with the package MIME type.
 */
package com.fensatia.appupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Downloads a new version of the app with Android's DownloadManager and, once the download is
 * complete, opens the package installer on it.
 */
public class DownloadApkModule extends ReactContextBaseJavaModule {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    /**
     * -1 until the first download; each new download replaces it, so only the latest one's
     * completion opens the installer.
     */
    private long downloadId = -1;

    public DownloadApkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Other downloads give a null URI and are ignored; getUriForDownloadedFile also
                // returns null when the download did not succeed.
                Uri apk = id == downloadId ? getDownloadManager().getUriForDownloadedFile(id) : null;
                if (apk != null) {
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // the read grant lets the installer open the app's file.
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_TYPE)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public String getName() {
        return "DownloadApk";
    }

    @ReactMethod
    public void download(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(getReactApplicationContext(),
                        Environment.DIRECTORY_DOWNLOADS, "update.apk")
                .setMimeType(APK_TYPE);
        downloadId = getDownloadManager().enqueue(request);
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) getReactApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
