// Stand-in for the npm plug-in react-native-cardview (compiled only by React Native's own build):
// a package that offers nothing.
package com.kishanjvaghela.cardview;

import com.facebook.react.ReactPackage;

public class RNCardViewPackage implements ReactPackage {
}
