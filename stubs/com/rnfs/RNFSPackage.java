// Stand-in for the npm plug-in react-native-fs (compiled only by React Native's own build):
// a package that offers nothing.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {
}
