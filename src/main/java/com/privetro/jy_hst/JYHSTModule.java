/*
 * Bridges uni-app script calls to the HstLoginManager meeting SDK singleton, passing the page
 * context cast to Activity in every call but logout. Script methods run off the UI thread.
 * enterRoom and joinMeeting check for required option keys and report a missing one through the
 * callback with errorCode "1". requestPermissions stores its callback, and the later permission
 * result reuses it.
 */
package com.privetro.jy_hst;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.common.UniModule;

public class JYHSTModule extends UniModule {

    private static String Tag = "JYHSTModule";

    /**
     * Set by requestPermissions and read by onRequestPermissionsResult; while null, permission
     * results are not reported to script.
     */
    private JSCallback requestPermissionsCallBack;

    @JSMethod(uiThread = false)
    public void requestPermissions(JSCallback callback) {
        this.requestPermissionsCallBack = callback;
        // The cast throws ClassCastException if the instance context is not an Activity.
        HstLoginManager.getInstance().hstRequestPermissions((Activity) this.mUniSDKInstance.getContext());
    }

    @JSMethod(uiThread = false)
    public void initLockScreen() {
        // A new thread lets the script call return without waiting for the receiver setup.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HstLoginManager.getInstance().initLockScreenReceive((Activity) mUniSDKInstance.getContext());
            }
        }).start();
    }

    @JSMethod(uiThread = false)
    public void enterRoom(JSONObject options, JSCallback callback) {
        // Only key presence is checked, so a key present with a null value still passes. "room" is
        // optional, and meetingNumber stays null when it is absent.
        if (options.containsKey("name") && options.containsKey("port") && options.containsKey("host") && options.containsKey("pass")) {
            String host = options.getString("host");
            String port = options.getString("port");
            String name = options.getString("name");
            String pass = options.getString("pass");
            String meetingNumber = null;
            if (options.containsKey("room")) {
                meetingNumber = options.getString("room");
            }
            HstLoginManager.getInstance().enterRoom((Activity) mUniSDKInstance.getContext(), host, port, name, pass, meetingNumber);
        } else {
            JSONObject object = new JSONObject();
            object.put("errorCode", "1");
            object.put("msg", "缺少参数，请核对");
            // The callback is invoked only on missing keys; a successful entry produces no
            // callback here.
            callback.invoke(object);
        }
    }

    @JSMethod(uiThread = false)
    public void joinMeeting(JSONObject options, JSCallback callback) {
        // Unlike enterRoom, "room" is required here.
        if (options.containsKey("name") && options.containsKey("port") && options.containsKey("host") && options.containsKey("pass") && options.containsKey("room")) {
            String host = options.getString("host");
            String port = options.getString("port");
            String name = options.getString("name");
            String pass = options.getString("pass");
            String room = options.getString("room");
            // Argument order differs from enterRoom: room comes before pass.
            HstLoginManager.getInstance().joinMeeting((Activity) mUniSDKInstance.getContext(), host, port, name, room, pass);
        } else {
            JSONObject object = new JSONObject();
            object.put("errorCode", "1");
            object.put("msg", "缺少参数，请核对");
            callback.invoke(object);
        }
    }

    @JSMethod(uiThread = false)
    public void logout() {
        HstLoginManager.getInstance().hstRelease();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Super runs first, then the SDK gets the same result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HstLoginManager.getInstance().onHstRequestPermissionsResult((Activity) mUniSDKInstance.getContext(), requestCode, permissions, grantResults);
        if (null != requestPermissionsCallBack) {
            JSONObject object = new JSONObject();
            object.put("errorCode", "0");
            object.put("code", requestCode);
            object.put("permissions", permissions);
            object.put("grantResults", grantResults);
            // invokeAndKeepAlive keeps the callback usable, so each later permission result is
            // also delivered, e.g. {errorCode:"0", code:requestCode, ...}.
            requestPermissionsCallBack.invokeAndKeepAlive(object);
        }
    }
}
