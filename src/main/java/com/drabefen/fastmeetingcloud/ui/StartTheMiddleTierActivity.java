/*
 * Checks an entry intent against the keys its action requires, then stores the extras as the login
 * and shows the room and user in a plain text view. For a numeric room id with a web service
 * address, it also asks the boss for room info. A refused entry toasts the reason and finishes
 * without storing anything or registering with HstActivityManager.
 */
package com.drabefen.fastmeetingcloud.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.RoomInfoUtils;
import com.fensatia.meeting.StaticString;
import com.fensatia.meeting.ThirdLoginConstant;

/**
 * The SDK's entry screen for other apps: the intent's action says how to enter, and its extras,
 * under ThirdLoginConstant's keys, carry the login. The meeting engine that connects to the
 * server is not part of this code.
 */
public class StartTheMiddleTierActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extras bundle becomes an empty one, so the key checks below refuse instead of
        // throwing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String[] keys = getRequiredKeys(getIntent().getAction());
        if (keys == null) {
            refuse("未知的入口：" + getIntent().getAction());
            return;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(extras.getString(key))) {
                refuse("缺少参数：" + key);
                return;
            }
        }

        // Stored only after every required key passed, so HttpRequest later reads
        // BUNDLE_WEB_SERVICE_URL from a checked login.
        GlobalData.setLogin(extras);
        HstActivityManager.getInstance().addActivity(this);
        String roomId = extras.getString(ThirdLoginConstant.BUNDLE_SERVER_ROOMID);
        // Guests carry a nickname and account logins a username, so the nickname wins and the
        // username is the fallback. ROOMID_PASSWORD has neither, so the user shows as null.
        String user = extras.getString(ThirdLoginConstant.BUNDLE_NICKNAME,
                extras.getString(ThirdLoginConstant.BUNDLE_USERNAME));
        TextView text = new TextView(this);
        text.setText("会议室：" + (roomId == null ? "默认" : roomId) + "\n用户：" + user);
        setContentView(text);

        // isEmpty runs first because isDigitsOnly accepts an empty string. The digit check keeps
        // letters away from Long.parseLong, e.g. "8801" is fetched and "A12" skipped.
        if (!TextUtils.isEmpty(extras.getString(ThirdLoginConstant.BUNDLE_WEB_SERVICE_URL))
                && !TextUtils.isEmpty(roomId) && TextUtils.isDigitsOnly(roomId)) {
            RoomInfoUtils.getRoomInfoFromBoss(Long.parseLong(roomId), this);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the manager stops tracking this screen.
        HstActivityManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    private void refuse(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The extras that each action needs, as StaticString's comments name them, besides the server.
     */
    private static String[] getRequiredKeys(String action) {
        String[] login;
        if (StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID.equals(action)) {
            login = new String[] {ThirdLoginConstant.BUNDLE_USERNAME, ThirdLoginConstant.BUNDLE_PASSWORD,
                    ThirdLoginConstant.BUNDLE_SERVER_ROOMID};
        } else if (StaticString.INTENT_APP_ACTION_NICK_ROOMID.equals(action)) {
            login = new String[] {ThirdLoginConstant.BUNDLE_NICKNAME, ThirdLoginConstant.BUNDLE_SERVER_ROOMID,
                    ThirdLoginConstant.BUNDLE_ROOM_PASSWORD};
        } else if (StaticString.INTENT_APP_ACTION_ROOMID_PASSWORD.equals(action)) {
            login = new String[] {ThirdLoginConstant.BUNDLE_SERVER_ROOMID, ThirdLoginConstant.BUNDLE_ROOM_PASSWORD};
        } else if (StaticString.INTENT_APP_ACTION_ACCOUNT_PASSWORD.equals(action)) {
            login = new String[] {ThirdLoginConstant.BUNDLE_USERNAME, ThirdLoginConstant.BUNDLE_PASSWORD};
        } else {
            // Null marks an unknown action, which onCreate refuses.
            return null;
        }
        // Server address and port come first, then the action's own keys; e.g. ACCOUNT_PASSWORD
        // gives four: address, port, username, password.
        String[] keys = new String[login.length + 2];
        keys[0] = ThirdLoginConstant.BUNDLE_SERVER_ADDRESS;
        keys[1] = ThirdLoginConstant.BUNDLE_SERVER_PORT;
        System.arraycopy(login, 0, keys, 2, login.length);
        return keys;
    }
}
