// Stand-in for React Native's native library loader: the host's engines, and so their libraries,
// are not part of this code.
package com.facebook.soloader;

import android.content.Context;
import android.util.Log;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
        Log.i("SoLoader", "init " + context.getApplicationInfo().nativeLibraryDir);
    }
}
