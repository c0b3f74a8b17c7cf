package com.drabefen.fastmeetingcloud.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogUtil {
    private static final String LOG_FILE = "hst.log";

    /**
     * Logs the line and appends it to the day's log file under SDUtils.getLogPath()/<yyyy-MM-dd>/,
     * the folder that Feedback.zipLogFile packs. Without external storage it only logs.
     */
    public static synchronized void i(String tag, String msg) {
        Log.i(tag, msg);
        String day = DateUtils.getCrashFileDir(System.currentTimeMillis());
        if (!SDUtils.createDirInSDRoot(SDUtils.FSMEETING_LOG + File.separator + day)) {
            return;
        }

        File logFile = new File(SDUtils.getLogPath() + File.separator + day, LOG_FILE);
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(DateUtils.getCurrDate() + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
