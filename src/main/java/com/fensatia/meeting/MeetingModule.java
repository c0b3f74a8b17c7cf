/*
 * Exposes startMeeting to React Native under the module name "MeetingAndroid". The method launches
 * a meeting activity in the "com.fensatia" package through an explicit intent. Its action string
 * comes from StaticString and its extra keys from ThirdLoginConstant. The caller supplies the user
 * name and room ID, while the password, port and server address are fixed values.
 */
package com.fensatia.meeting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class MeetingModule extends ReactContextBaseJavaModule {
    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";

    public MeetingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name, so renaming it breaks every caller on that
        // side.
        return "MeetingAndroid";
    }

    @ReactMethod
    public void startMeeting(String userName, String roomId) {
        // The returned activity is used directly, so this must be called while an activity is in
        // the foreground.
        Activity currentActivity = this.getCurrentActivity();
        // Starting the activity runs on the UI thread, not on the bridge thread that invoked this
        // method.
        currentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent();
                // Package name and class name together select the target activity, so it is
                // started even if no filter matches the action.
                intent.setComponent(new ComponentName("com.fensatia",
                        "com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity"));
                // This action selects entry by account, password and an existing room, which is
                // why the user name, password and room ID are all set below.
                intent.setAction(StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID);
                Bundle bundle = new Bundle();
                bundle.putString(ThirdLoginConstant.BUNDLE_USERNAME, userName);
                bundle.putString(ThirdLoginConstant.BUNDLE_PASSWORD, "PASSWORD_PLACEHOLDER");
                bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_ROOMID, roomId);
                // The port is passed as a string extra, not an int, and it does not vary between
                // calls.
                bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_PORT, "1089");
                bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS, "203.0.113.10");
                intent.putExtras(bundle);
                currentActivity.startActivity(intent);
            }
        });
    }
}
