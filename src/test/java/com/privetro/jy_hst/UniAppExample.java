/*
 * Walks the plug-in through a uni-app page's calls in order and prints what each one starts or
 * answers, for reading rather than checking. The calls are permissions, then entering a room with
 * and without room and password, joining, and logout.
 */
package com.privetro.jy_hst;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Does uni-app's part for the plug-in under Robolectric: mvn -B -q test -Dtest=UniAppExample. No
 * test; the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppExample {
    private Activity page;

    private static JSONObject options(String room) {
        // fastjson's default parser accepts the unquoted keys and single-quoted values.
        JSONObject options = JSONObject.parseObject("{host:'meeting.example',port:'1089',name:'alice',pass:'pw'}");
        // A null room leaves the key out, so enterRoom takes its no-room branch.
        if (room != null) {
            options.put("room", room);
        }
        return options;
    }

    private void printStarted(String call) {
        // getNextStartedActivity removes the intent it returns, so each print shows only what the
        // latest call started.
        Intent intent = shadowOf(page).getNextStartedActivity();
        System.out.println(call + " starts: " + (intent == null ? "nothing" : intent + " " + intent.getExtras()));
    }

    @Test
    public void run() {
        new JYHSTProxy().onCreate(RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(Activity.class).setup().get();
        JYHSTModule module = new JYHSTModule();
        module.mUniSDKInstance = new UniSDKInstance(page);
        JSCallback callback = new JSCallback() {
            @Override
            public void invoke(Object data) {
                System.out.println("callback: " + data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                System.out.println("callback (kept): " + data);
            }
        };

        module.requestPermissions(callback);
        printStarted("requestPermissions");
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so every permission
        // reads as granted.
        module.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        module.enterRoom(options("8001"), callback);
        printStarted("enterRoom");
        // fluentRemove takes pass out and returns the same object, so this call lacks pass and
        // answers with an error instead of starting a screen.
        module.enterRoom(options(null).fluentRemove("pass"), callback);
        printStarted("enterRoom without pass");
        module.joinMeeting(options("8001"), callback);
        printStarted("joinMeeting");
        module.logout();
        System.out.println("logout done");
    }
}
