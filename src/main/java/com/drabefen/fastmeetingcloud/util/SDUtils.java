/*
 * Builds paths on external storage for the app's folders and reports whether that storage is
 * mounted. Crash, cache and config sit under one top folder, while the log folder sits at the
 * storage root. Every path getter returns null when storage is not mounted, and the crash, cache
 * and config getters also create their folder on demand.
 */
package com.drabefen.fastmeetingcloud.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class SDUtils {
    /**
     * Starts with a separator, so it can be appended directly to the storage root path.
     */
    public static final String FSMEETING_DIR = File.separator + "Hst";
    public static final String FSMEETING_CRASH = FSMEETING_DIR + File.separator + "crash";
    public static final String FSMEETING_CACHE = FSMEETING_DIR + File.separator + "cache";
    public static final String FSMEETING_CONFIG = FSMEETING_DIR + File.separator + "config";
    /**
     * Has no leading separator because getLogPath inserts "/" itself. It sits at the storage root,
     * not under FSMEETING_DIR.
     */
    public static final String FSMEETING_LOG = "log";

    public static boolean isExistSD() {
        String sdState = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount gives false.
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * 在根目录创建目录
     *
     * @param dir
     * @return true-创建成功 false-创建失败
     */
    public static boolean createDirInSDRoot(String dir) {
        if (!isExistSD()) {
            return false;
        }

        String rootDir = Environment.getExternalStorageDirectory().getPath();
        String fullPath = rootDir + "/" + dir;
        File file = new File(fullPath);
        // An existing path counts as success, even when it is a file rather than a folder.
        if (file.exists()) {
            return true;
        }

        if (file.mkdirs()) {
            return true;
        }

        return false;
    }

    /**
     * 在根目录Hst下创建目录
     *
     * @param dir
     * @return true-创建成功 false-创建失败
     */
    public static boolean createDirInHst(String dir) {
        if (!isExistSD()) {
            return false;
        }

        String rootDir = Environment.getExternalStorageDirectory().getPath();
        // For example, dir "crash" resolves to the same folder that getCrashDir returns.
        String fullPath = rootDir + FSMEETING_DIR + File.separator + dir;
        File file = new File(fullPath);
        if (file.exists()) {
            return true;
        }

        if (file.mkdirs()) {
            return true;
        }

        return false;
    }

    /**
     * Only creates an empty file at the given path. Returns true when the file is newly created,
     * and false when it already exists, the argument is null or an IOException occurs.
     */
    public static boolean writeFileToHstCache(File inPathFile) {
        if (inPathFile == null) {
            return false;
        }


        try {
            if (inPathFile.createNewFile()) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * 获取缓存目录
     *
     * @return 有sd卡则返回路径，没有则返回空
     */
    public static String getCacheDir() {
        if (!isExistSD()) {
            return null;
        }

        String rootDir = Environment.getExternalStorageDirectory().getPath();
        File file = new File(rootDir + FSMEETING_CACHE);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The path is returned whether or not mkdirs succeeded.
        return file.getPath();
    }

    /**
     * 获取日志目录
     *
     * @return 有sd卡则返回路径，没有则返回空
     */
    public static String getLogPath() {
        if (!isExistSD()) {
            return null;
        }

        String rootDir = Environment.getExternalStorageDirectory().getPath();
        // The folder is not created here. Feedback.zipLogFile creates its day subfolder under it.
        return rootDir + "/" + FSMEETING_LOG;
    }

    /**
     * 获取崩溃日志目录
     *
     * @return 有sd卡则返回路径，没有则返回空
     */
    public static String getCrashDir() {
        if (!isExistSD()) {
            return null;
        }

        String rootDir = Environment.getExternalStorageDirectory().getPath();
        File file = new File(rootDir + FSMEETING_CRASH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getConfigDir() {
        if (!isExistSD()) {
            return null;
        }

        String rootDir = Environment.getExternalStorageDirectory().getPath();
        File file = new File(rootDir + FSMEETING_CONFIG);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }
}
