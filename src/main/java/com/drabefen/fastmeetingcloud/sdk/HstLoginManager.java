/*
 * Gives a host app one shared entry object. initSdk stores the context, and the permission pair
 * asks for camera, microphone and storage and toasts any refusals. enterRoom and joinMeeting pack
 * server and login strings into a Bundle and start StartTheMiddleTierActivity with an action
 * naming the way in. That activity checks the extras and stores them as the login, which
 * hstRelease clears after finishing the tracked screens.
 */
package com.drabefen.fastmeetingcloud.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.fensatia.meeting.StaticString;
import com.fensatia.meeting.ThirdLoginConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's entry for a host app: start, permissions, entering a meeting and leaving.
 */
public class HstLoginManager {
    private static final String TAG = "HstLoginManager";
    /**
     * The host must forward its onRequestPermissionsResult here with this code; results under any
     * other code are ignored.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1001;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static HstLoginManager instance;

    /**
     * Keeps initLockScreenReceive from registering a second receiver on the same instance.
     */
    private boolean lockScreenReceiverRegistered;

    public static synchronized HstLoginManager getInstance() {
        if (instance == null) {
            instance = new HstLoginManager();
        }
        return instance;
    }

    public void initSdk(Context context) {
        HstApplication.initHstApplication(context);
    }

    /**
     * Asks, under one request code, for the meeting's permissions that are not granted yet.
     */
    public void hstRequestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Only ungranted permissions are collected; when all three are granted, no dialog
            // appears.
            if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    public void onHstRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        List<String> refused = new ArrayList<>();
        // permissions and grantResults are parallel arrays; empty ones, as after an interrupted
        // request, give no refusals and no toast.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        if (!refused.isEmpty()) {
            // E.g. denying only the camera shows the list [android.permission.CAMERA] in one long
            // toast.
            Toast.makeText(activity, "以下权限被拒绝：" + refused, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registers, once, a receiver that logs the screen going off and on.
     */
    public synchronized void initLockScreenReceive(Activity activity) {
        if (lockScreenReceiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Registered on the application context, so it does not depend on the lifetime of the
        // activity passed in.
        activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.i(TAG, "screen " + intent.getAction());
            }
        }, filter);
        // Set after registration, so a registerReceiver that throws leaves the flag false.
        lockScreenReceiverRegistered = true;
    }

    /**
     * Enters the room meetingNumber with the account, or the account's own room when it is null.
     */
    public void enterRoom(Activity activity, String host, String port, String name, String pass, String meetingNumber) {
        Bundle extras = serverExtras(host, port);
        extras.putString(ThirdLoginConstant.BUNDLE_USERNAME, name);
        extras.putString(ThirdLoginConstant.BUNDLE_PASSWORD, pass);
        // A null meetingNumber picks the account-only action, which needs no room id. Any other
        // value, even an empty one, goes with the room action, and the entry screen rejects an
        // empty room id.
        if (meetingNumber == null) {
            startMiddleTier(activity, StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD, extras);
        } else {
            extras.putString(ThirdLoginConstant.BUNDLE_SERVER_ROOMID, meetingNumber);
            startMiddleTier(activity, StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID, extras);
        }
    }

    /**
     * Joins the room as a guest under the nickname name.
     */
    public void joinMeeting(Activity activity, String host, String port, String name, String room, String pass) {
        Bundle extras = serverExtras(host, port);
        extras.putString(ThirdLoginConstant.BUNDLE_NICKNAME, name);
        extras.putString(ThirdLoginConstant.BUNDLE_SERVER_ROOMID, room);
        extras.putString(ThirdLoginConstant.BUNDLE_ROOM_PASSWORD, pass);
        // NICK_ROOMID requires nickname, room id and room password, so a null or empty pass gets
        // refused.
        startMiddleTier(activity, StaticString.INTENT_APP_ACTION_NICK_ROOMID, extras);
    }

    /**
     * Leaves: every tracked screen is finished and the login is forgotten.
     */
    public void hstRelease() {
        HstActivityManager.getInstance().finishAllActivity();
        // Clearing the login makes later room info requests fail at once with -1.
        GlobalData.setLogin(null);
    }

    /**
     * Address and port go into every entry; they are the first two keys the entry screen demands.
     */
    private static Bundle serverExtras(String host, String port) {
        Bundle extras = new Bundle();
        extras.putString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS, host);
        extras.putString(ThirdLoginConstant.BUNDLE_SERVER_PORT, port);
        return extras;
    }

    private static void startMiddleTier(Activity activity, String action, Bundle extras) {
        // Explicit intent; the action alone decides which extras the entry screen requires.
        activity.startActivity(new Intent(activity, StartTheMiddleTierActivity.class)
                .setAction(action).putExtras(extras));
    }
}
