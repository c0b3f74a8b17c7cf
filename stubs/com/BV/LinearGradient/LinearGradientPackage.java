// Stand-in for the npm plug-in react-native-linear-gradient (compiled only by React Native's own build):
// a package that offers nothing.
package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;

public class LinearGradientPackage implements ReactPackage {
}
