// Stand-in for the npm plug-in react-native-orientation (compiled only by React Native's own build):
// a package that offers nothing.
package com.github.yamill.orientation;

import com.facebook.react.ReactPackage;

public class OrientationPackage implements ReactPackage {
}
