// Stand-in for the npm plug-in react-native-vector-icons (compiled only by React Native's own build):
// a package that offers nothing.
package com.oblador.vectoricons;

import com.facebook.react.ReactPackage;

public class VectorIconsPackage implements ReactPackage {
}
