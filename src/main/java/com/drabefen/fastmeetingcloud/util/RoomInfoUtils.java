/*
 * Fetches a meeting room's info over HTTP and, when the reply parses into a non-null room, stores
 * it in GlobalData for the rest of the app. The call returns at once, and the store happens later
 * in the success callback.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;

import okhttp3.Call;
import okhttp3.Response;

public class RoomInfoUtils {

    /**
     * Nothing goes back to the caller. Empty bodies, parse errors and request failures all leave
     * GlobalData unchanged.
     */
    public static void getRoomInfoFromBoss(long roomId, Activity activity) {
        new HttpRequest(activity).roomInfoRequest(roomId, new HttpCallback() {
            @Override
            public void success(Call call, Response response) {
                try {
                    // string() reads the whole body, and the body cannot be read a second time
                    // afterwards.
                    String data = response.body().string();
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    GsonCommon gsonCommon = new Gson()
                            .fromJson(data, GsonCommon.class);
                    MeetingRoomInfo roomInfo = gsonCommon.getRoomInfo();
                    if (roomInfo != null) {
                        GlobalData.setRoomInfo(roomInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(Call call, int code) {

            }
        });
    }
}
