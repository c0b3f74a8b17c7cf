package com.fensatia;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the Android host: mvn -B -q test -Dtest=StartApp. No test; the
 * test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ReactApplicationContext context = RunningApp.start();
        for (NativeModule module : context.getNativeModules()) {
            System.out.println("native module: " + module.getName() + " (" + module.getClass().getName() + ")");
        }
        System.out.println("on screen: " + context.getCurrentActivity().getClass().getName());
    }
}
