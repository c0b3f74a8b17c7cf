// Stand-in for the npm plug-in react-native-i18n (compiled only by React Native's own build):
// a package that offers nothing.
package com.AlexanderZaytsev.RNI18n;

import com.facebook.react.ReactPackage;

public class RNI18nPackage implements ReactPackage {
}
