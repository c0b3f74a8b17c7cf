// Stand-in for React Native's core package: the host's core modules are not rebuilt here.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {
}
