/*
 * Tests the uni-app plug-in module JYHSTModule, with a plain Robolectric activity set as its page
 * through UniSDKInstance. enterRoom and joinMeeting turn the options into an intent for
 * StartTheMiddleTierActivity whose action depends on which options are given. When an option is
 * missing, they answer through the callback and start nothing. Permission results reach the
 * callback given to requestPermissions. The lock-screen receiver must be registered once however
 * often initLockScreen runs, and logout finishes tracked screens and clears the login.
 */
package com.privetro.jy_hst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.fensatia.RunningApp;
import com.fensatia.meeting.StaticString;
import com.fensatia.meeting.ThirdLoginConstant;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JYHSTModuleTest {
    /**
     * Every object the module hands to either callback method, in order; tests count these to see
     * how often and with what the module answered.
     */
    private final List<JSONObject> answers = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add((JSONObject) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add((JSONObject) data);
        }
    };
    private Activity page;
    private JYHSTModule module;

    @Before
    public void startPlugin() {
        HstApplication.initHstApplication(null);
        new JYHSTProxy().onCreate(RuntimeEnvironment.getApplication());
        // Checks that the proxy's onCreate leaves the application itself as the plug-in's context.
        assertSame(RuntimeEnvironment.getApplication(), HstApplication.getContext());
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new JYHSTModule();
        module.mUniSDKInstance = new UniSDKInstance(page);
    }

    /**
     * Pairs alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static JSONObject options(String... keysAndValues) {
        JSONObject options = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            options.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return options;
    }

    @Test
    public void enterRoomStartsTheEntryScreen() {
        module.enterRoom(options("host", "meeting.example", "port", "1089", "name", "alice", "pass", "pw",
                "room", "8001"), callback);
        Intent intent = RunningApp.nextStarted();

        assertEquals(StartTheMiddleTierActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID, intent.getAction());
        assertEquals("meeting.example", intent.getStringExtra(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS));
        assertEquals("1089", intent.getStringExtra(ThirdLoginConstant.BUNDLE_SERVER_PORT));
        assertEquals("alice", intent.getStringExtra(ThirdLoginConstant.BUNDLE_USERNAME));
        assertEquals("pw", intent.getStringExtra(ThirdLoginConstant.BUNDLE_PASSWORD));
        assertEquals("8001", intent.getStringExtra(ThirdLoginConstant.BUNDLE_SERVER_ROOMID));
        // A successful start answers nothing through the callback.
        assertTrue(answers.isEmpty());

        // Without room, enterRoom picks the account-and-password action instead.
        module.enterRoom(options("host", "meeting.example", "port", "1089", "name", "alice", "pass", "pw"), callback);
        assertEquals(StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD, RunningApp.nextStarted().getAction());
    }

    @Test
    public void missingOptionIsAnsweredAndStartsNothing() {
        // enterRoom lacks pass and joinMeeting lacks room; each gets its own error answer.
        module.enterRoom(options("host", "meeting.example", "port", "1089", "name", "alice"), callback);
        module.joinMeeting(options("host", "meeting.example", "port", "1089", "name", "bob", "pass", "pw"), callback);

        assertNull(RunningApp.nextStarted());
        assertEquals(2, answers.size());
        for (JSONObject answer : answers) {
            assertEquals("1", answer.getString("errorCode"));
            assertEquals("缺少参数，请核对", answer.getString("msg"));
        }
    }

    @Test
    public void joinMeetingHandsOverRoomAndPassword() {
        // joinMeeting sends name as the nickname extra, whereas enterRoom sends it as the user
        // name.
        module.joinMeeting(options("host", "meeting.example", "port", "1089", "name", "bob", "room", "8001",
                "pass", "secret"), callback);
        Intent intent = RunningApp.nextStarted();

        assertEquals(StaticString.INTENT_APP_ACTION_NICK_ROOMID, intent.getAction());
        assertEquals("bob", intent.getStringExtra(ThirdLoginConstant.BUNDLE_NICKNAME));
        assertEquals("8001", intent.getStringExtra(ThirdLoginConstant.BUNDLE_SERVER_ROOMID));
        assertEquals("secret", intent.getStringExtra(ThirdLoginConstant.BUNDLE_ROOM_PASSWORD));
    }

    @Test
    public void permissionResultsReachTheKeptCallback() {
        module.requestPermissions(callback);
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(HstLoginManager.REQUEST_CODE_PERMISSIONS, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Index 1 is denied, and the toast below names RECORD_AUDIO, so RECORD_AUDIO is the second
        // permission requested.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED};
        module.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The same result delivered twice gives two answers, so the callback is kept after the
        // first one.
        module.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals(2, answers.size());
        // errorCode stays 0 though one permission was denied; the denial shows only in the toast
        // and in grantResults, which is the caller's very array.
        assertEquals("0", answers.get(1).getString("errorCode"));
        assertEquals(request.requestCode, answers.get(1).getIntValue("code"));
        assertSame(results, answers.get(1).get("grantResults"));
        assertEquals("以下权限被拒绝：[" + Manifest.permission.RECORD_AUDIO + "]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockScreenReceiverIsRegisteredOnce() throws Exception {
        // A second call must not add a second receiver.
        module.initLockScreen();
        module.initLockScreen();
        // Waits 500 ms so the receiver is in place before the screen-off broadcast.
        Thread.sleep(500);
        page.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        // One log line under HstLoginManager for one screen-off broadcast means exactly one
        // receiver answered.
        assertEquals(1, ShadowLog.getLogsForTag("HstLoginManager").size());
    }

    @Test
    public void logoutFinishesTheTrackedScreens() throws Exception {
        module.joinMeeting(options("host", "meeting.example", "port", "1089", "name", "bob", "room", "8001",
                "pass", "secret"), callback);
        // Launches the screen the intent resolves to, so there is a real tracked screen for logout
        // to finish.
        Activity screen = RunningApp.launch(RunningApp.nextStarted());

        module.logout();
        assertTrue(screen.isFinishing());
        assertNull(GlobalData.getLogin());
    }
}
