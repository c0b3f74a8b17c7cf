/*
 * Starts the app under Robolectric and checks four things: MainApplication is the application, it
 * is HstApplication's stored context, MainActivity is current, and the React context lists the
 * three native modules in this order.
 */
package com.fensatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void appStartsWithItsNativeModules() {
        ReactApplicationContext context = RunningApp.start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), HstApplication.getContext());
        assertTrue(context.getCurrentActivity() instanceof MainActivity);
        List<String> names = new ArrayList<>();
        for (NativeModule module : context.getNativeModules()) {
            names.add(module.getName());
        }
        // These are the modules' getName values, e.g. DownloadApk from DownloadApkModule; adding,
        // dropping or reordering a package fails this assertion.
        assertEquals(Arrays.asList("DownloadApk", "MeetingAndroid", "IcbcAndroid"), names);
    }
}
