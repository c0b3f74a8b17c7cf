// Stand-in for the npm plug-in react-native-fast-image (compiled only by React Native's own build):
// a package that offers nothing.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;

public class FastImageViewPackage implements ReactPackage {
}
