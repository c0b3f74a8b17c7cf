/*
 * Formats and parses timestamps with fixed patterns and measures the distance between two dates in
 * days. Each call builds its own SimpleDateFormat, so no formatter is shared between callers.
 */
package com.drabefen.fastmeetingcloud.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getCurrDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(date);
        return time;
    }

    public static Date covStringToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Stays null when the text does not match yyyy-MM-dd HH:mm:ss. Only ParseException is
        // caught.
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static int getIntervalDays(Date starDate, Date endDate) {
        if (starDate == null || endDate == null) {
            return -1;
        }

        long time = endDate.getTime() - starDate.getTime();
        // Counts whole 24-hour spans, truncated toward zero. Dates 47 hours apart give 1, and an
        // end 47 hours before the start gives -1, the same value a null argument returns.
        return (int) (time / (24 * 60 * 60 * 1000));
    }

    /**
     * Compares day-of-year numbers in the default time zone and ignores the year. Days 3 and 10 of
     * any year give 7, whatever years the two dates fall in.
     */
    public static int daysOfTwo(Date fDate, Date oDate) {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(fDate);
        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
        aCalendar.setTime(oDate);
        int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
        return day2 - day1;
    }

    public static String getChatData() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String time = sdf.format(new Date());
        return time;
    }

    public static String getCrashTime(long crashTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = sdf.format(new Date(crashTime));
        return time;
    }

    public static String getCrashFileName(long crashTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        String time = sdf.format(new Date(crashTime));
        // Appending the raw millisecond value keeps apart two crashes that format to the same
        // second.
        return time + "-" + crashTime;
    }

    /**
     * Keeps only the day part, so every crash time on one local calendar day maps to the same
     * text.
     */
    public static String getCrashFileDir(long crashTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String time = sdf.format(new Date(crashTime));
        return time;
    }
}
