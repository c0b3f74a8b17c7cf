// Stand-in for the uni-app host: a plug-in's hook that the host calls at application start.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
