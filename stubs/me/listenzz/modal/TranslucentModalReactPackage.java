// Stand-in for the npm plug-in react-native-translucent-modal (compiled only by React Native's own build):
// a package that offers nothing.
package me.listenzz.modal;

import com.facebook.react.ReactPackage;

public class TranslucentModalReactPackage implements ReactPackage {
}
