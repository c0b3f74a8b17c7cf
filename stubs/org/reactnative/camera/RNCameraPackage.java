// Stand-in for the npm plug-in react-native-camera (compiled only by React Native's own build):
// a package that offers nothing.
package org.reactnative.camera;

import com.facebook.react.ReactPackage;

public class RNCameraPackage implements ReactPackage {
}
