/*
 * Small helpers for the soft keyboard, the app's version name and a language code derived from the
 * default locale.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class SystemUtils {

    public static void hideSoftInput(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is closed.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static String getVersionName(Activity activity) {
        // Returns null for a null activity or a failed package lookup.
        if (activity == null) {
            return null;
        }

        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取系统语言
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Lower-cases the country with a fixed locale, so the comparison does not depend on the
        // default locale's case rules.
        String country = locale.getCountry().toLowerCase(Locale.CHINA);
        // Any Chinese locale whose country is not cn, such as zh-HK or zh with no country, maps to
        // zh_tw. Every other language maps to en.
        if (language.equals("zh")) {
            if (country.equals("cn")) {
                return "zh_cn";
            } else {
                return "zh_tw";
            }
        }
        return "en";
    }
}
