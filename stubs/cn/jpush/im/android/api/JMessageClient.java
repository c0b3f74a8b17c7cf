// Stand-in for the JMessage IM service (a server that cannot be had here): it takes its settings.
package cn.jpush.im.android.api;

import android.content.Context;
import android.util.Log;

public class JMessageClient {
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context, boolean msgRoaming) {
        Log.i("JMessageClient", "init roaming=" + msgRoaming + " debug=" + debugMode);
    }
}
