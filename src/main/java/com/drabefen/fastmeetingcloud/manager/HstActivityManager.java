/*
 * Keeps a process-wide list of activities that register with addActivity and leave with
 * finishActivity, so that finishAllActivity can close the listed ones in one pass and
 * hasActiveActivity can ask whether any is still live. The single instance is created on the first
 * getInstance call and owns the list from then on.
 */
package com.drabefen.fastmeetingcloud.manager;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理器
 */

public class HstActivityManager {
    private static final String TAG = "HstActivityManager";

    /**
     * Duplicates are kept if the same activity is added twice, and remove drops only the first
     * occurrence.
     */
    private ArrayList<Activity> activities;
    private static HstActivityManager instance;

    private HstActivityManager() {
        activities = new ArrayList<>();
    }

    public static HstActivityManager getInstance() {
        if(instance == null) {
            instance = new HstActivityManager();
        }

        return instance;
    }

    /**
     * 添加一个Activity到List中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        LogUtil.i(TAG, "addActivity() " + activity.toString());
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        LogUtil.i(TAG, "finishActivity() " + activity.toString());
        // Only takes the activity off the list; finish is not called on it here.
        activities.remove(activity);
    }

    /**
     * 关闭所有的Activity
     */
    public void finishAllActivity() {
        LogUtil.i(TAG, "finishAllActivity() size=" + activities.size());

        try {
            for(Activity activity : activities) {
                if(activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }

            // The list is cleared once after the loop, because removing entries inside a for-each
            // over the same list would throw ConcurrentModificationException.
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasActiveActivity() {
        try {
            // Loops over a copy, so the check is not tied to the live list. Any exception counts
            // as no active activity.
            List<Activity> list = new ArrayList<>();
            list.addAll(activities);

            for (Activity activity : list) {
                if (UiHelper.isActivityActive(activity)) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

}
