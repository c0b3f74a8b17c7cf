/*
 * Android application entry point that hosts the React Native runtime and initializes native SDKs.
 * The anonymous ReactNativeHost sets where the JS bundle comes from, turns off developer support
 * and lists the native packages whose modules JavaScript can call. onCreate runs once per process
 * before any activity, initializing a meeting SDK, the native library loader and the JMessage IM
 * client.
 */
package com.fensatia;

import android.app.Application;
import android.util.Log;

import cn.jiguang.imui.messagelist.ReactIMUIPackage;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.reactnativejpush.JPushPackage;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.yamill.orientation.OrientationPackage;
import com.horcrux.svg.SvgPackage;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.kishanjvaghela.cardview.RNCardViewPackage;
import com.microsoft.codepush.react.CodePush;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactlibrary.RNSyanImagePickerPackage;
import com.rnfs.RNFSPackage;
import com.fensatia.appupdate.DownloadApkPackage;
import com.fensatia.meeting.MeetingPackage;

import io.jchat.android.JMessageReactPackage;

import java.util.Arrays;
import java.util.List;

import me.listenzz.modal.TranslucentModalReactPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.reactnative.camera.RNCameraPackage;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Created with the application and returned by getReactNativeHost, so every React activity
     * shares this one host and its package list.
     */
    private final ReactNativeHost mReactNativeHost =
            new ReactNativeHost(this) {
                @Override
                protected String getJSBundleFile() {
                    // The bundle path comes from CodePush, so an update it has downloaded can
                    // replace the bundle shipped in the APK.
                    return CodePush.getJSBundleFile();
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    // With developer support off, the app loads its bundle instead of fetching it
                    // from a packager dev server, and the in-app dev menu is unavailable.
                    return false;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    // Each package registers its native modules and views with the bridge; the
                    // list is read when the React instance is created, so a module JS needs must
                    // be added here.
                    return Arrays.<ReactPackage>asList(
                            new MainReactPackage(),
                            new CodePush(getResources().getString(R.string.reactNativeCodePush_androidDeploymentKey), getApplicationContext(), false, getResources().getString(R.string.reactNativeCodePush_androidServerURL)),
                            new RNFetchBlobPackage(),
                            new JPushPackage(true, true),
                            new JMessageReactPackage(true),
                            new RNFSPackage(),
                            new ReactIMUIPackage(),
                            new RNSyanImagePickerPackage(),
                            new SvgPackage(),
                            new FastImageViewPackage(),
                            new RNCardViewPackage(),
                            new DownloadApkPackage(),
                            new LinearGradientPackage(),
                            new RNI18nPackage(),
                            new RNCameraPackage(),
                            new ReactVideoPackage(),
                            new OrientationPackage(),
                            new MeetingPackage(),
                            new VectorIconsPackage(),
                            new TranslucentModalReactPackage(),
                            new SplashScreenReactPackage(),
                            new IcbcPackage()
                    );
                }

                @Override
                protected String getJSMainModuleName() {
                    // Names the JS entry module, the index file at the project root.
                    return "index";
                }
            };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
      // The meeting SDK is initialized with the application context before super.onCreate, ahead
      // of all other setup here.
      HstApplication.initHstApplication(getApplicationContext());
        super.onCreate();
        // SoLoader must be initialized before React Native loads its native libraries; false says
        // the app is not built as a native exopackage.
        SoLoader.init(this, /* native exopackage */ false);
      //初始化imui
      Log.i("MainApplication", "Init JMessageClient");
      JMessageClient.setDebugMode(false);
      JMessageClient.init(this, true);
    }
}
