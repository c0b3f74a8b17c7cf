// Stand-in for the npm plug-in react-native-splash-screen (compiled only by React Native's own build):
// a package that offers nothing.
package org.devio.rn.splashscreen;

import com.facebook.react.ReactPackage;

public class SplashScreenReactPackage implements ReactPackage {
}
