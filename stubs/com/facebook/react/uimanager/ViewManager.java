// Stand-in for the React Native host's native view type; no package here offers one.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
