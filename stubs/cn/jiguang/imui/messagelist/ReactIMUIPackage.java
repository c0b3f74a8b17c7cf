// Stand-in for the npm plug-in aurora-imui-react-native (compiled only by React Native's own build):
// a package that offers nothing.
package cn.jiguang.imui.messagelist;

import com.facebook.react.ReactPackage;

public class ReactIMUIPackage implements ReactPackage {
}
