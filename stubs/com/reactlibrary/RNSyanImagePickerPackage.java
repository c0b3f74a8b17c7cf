// Stand-in for the npm plug-in react-native-syan-image-picker (compiled only by React Native's own build):
// a package that offers nothing.
package com.reactlibrary;

import com.facebook.react.ReactPackage;

public class RNSyanImagePickerPackage implements ReactPackage {
}
