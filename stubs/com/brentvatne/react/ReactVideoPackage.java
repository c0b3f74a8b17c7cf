// Stand-in for the npm plug-in react-native-video (compiled only by React Native's own build):
// a package that offers nothing.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;

public class ReactVideoPackage implements ReactPackage {
}
