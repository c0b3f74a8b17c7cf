// Stand-in for the npm plug-in react-native-svg (compiled only by React Native's own build):
// a package that offers nothing.
package com.horcrux.svg;

import com.facebook.react.ReactPackage;

public class SvgPackage implements ReactPackage {
}
