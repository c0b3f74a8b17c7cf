/*
 * Builds the room info URL from BUNDLE_WEB_SERVICE_URL in the stored login plus the room id,
 * fetches it on OkHttp's threads, and reports through HttpCallback. With no stored login, or a URL
 * that HttpUrl.parse rejects, fail(null, -1) runs at once on the caller's thread. Otherwise a
 * network error gives -1 and a non-2xx answer gives its status code.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import android.app.Activity;
import android.os.Bundle;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.fensatia.meeting.ThirdLoginConstant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the boss, the meeting's web service at the login's BUNDLE_WEB_SERVICE_URL.
 */
public class HttpRequest {
    /** Answered with {"roomInfo": {"roomId": …, "roomName": "…"}}. */
    private static final String ROOM_INFO_PATH = "/room/info?roomId=";
    /**
     * One client is shared by every request, so they reuse its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The answer is read on OkHttp's thread, off the UI thread, so the activity is not kept.
     */
    public HttpRequest(Activity activity) {
    }

    public void roomInfoRequest(long roomId, final HttpCallback callback) {
        Bundle login = GlobalData.getLogin();
        HttpUrl url = login == null ? null
                : HttpUrl.parse(login.getString(ThirdLoginConstant.BUNDLE_WEB_SERVICE_URL) + ROOM_INFO_PATH + roomId);
        if (url == null) {
            callback.fail(null, -1);
            return;
        }

        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.fail(call, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        callback.success(call, response);
                    } else {
                        callback.fail(call, response.code());
                    }
                } finally {
                    // Closed once the callback returns, so success must read the body before
                    // returning.
                    response.close();
                }
            }
        });
    }
}
