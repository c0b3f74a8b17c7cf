// Stand-in for the npm plug-in jmessage-react-plugin (compiled only by React Native's own build):
// a package that offers nothing.
package io.jchat.android;

import com.facebook.react.ReactPackage;

public class JMessageReactPackage implements ReactPackage {
    public JMessageReactPackage(boolean shutdownToast) {
    }
}
