/*
 * Checks the update download path end to end under Robolectric. The DownloadApkModule taken from
 * the running app's native modules enqueues one DownloadManager request for the given URL. Only
 * the completion broadcast carrying that request's id makes it start the package installer on the
 * downloaded file.
 */
package com.fensatia.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import com.fensatia.RunningApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkModuleTest {
    private static void completed(long id) {
        // Posts the system's completion broadcast, then drains the main looper so the module's
        // receiver has run before the caller checks started activities.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadOpensTheInstallerWhenComplete() {
        RunningApp.start().getNativeModule(DownloadApkModule.class).download("https://updates.example/app.apk");
        ShadowDownloadManager downloads =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://updates.example/app.apk", shadowOf(request).getUri().toString());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // Id 1 matches no enqueued request, so no activity may start.
        completed(1);
        assertNull(RunningApp.nextStarted());
        // The one request here has id 0, and the installer intent's data URI below ends with that
        // id.
        completed(0);
        Intent installer = RunningApp.nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().endsWith("/0"));
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
