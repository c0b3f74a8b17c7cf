// Stand-in for the React Native host (it runs the JS bundle on native engines; no jar is served).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
