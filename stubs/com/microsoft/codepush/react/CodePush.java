// Stand-in for the npm plug-in react-native-code-push (compiled only by React Native's own build):
// a package that offers nothing, and no downloaded update.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;

public class CodePush implements ReactPackage {
    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
    }

    /**
     * No update was downloaded, so the host keeps the bundle shipped in the APK.
     */
    public static String getJSBundleFile() {
        return null;
    }
}
