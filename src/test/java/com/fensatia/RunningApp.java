package com.fensatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app as the Android host runs it: its launcher started, the activities it asks for started. */
public final class RunningApp {
    /** Starts MainActivity and gives the React Native host's context with its modules. */
    public static ReactApplicationContext start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app's manifest resolves the intent to, as Android does. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The last call that the app made on JS. */
    public static String lastJsCall() {
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("ReactNativeJS");
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).msg;
    }
}
