// Stand-in for the React Native host: creates the context and asks each package for its modules.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mCurrentReactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            mCurrentReactContext.getNativeModules()
                    .addAll(reactPackage.createNativeModules(mCurrentReactContext));
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
