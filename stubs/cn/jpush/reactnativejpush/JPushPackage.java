// Stand-in for the npm plug-in jpush-react-native (compiled only by React Native's own build):
// a package that offers nothing.
package cn.jpush.reactnativejpush;

import com.facebook.react.ReactPackage;

public class JPushPackage implements ReactPackage {
    public JPushPackage(boolean shutdownToast, boolean shutdownLog) {
    }
}
