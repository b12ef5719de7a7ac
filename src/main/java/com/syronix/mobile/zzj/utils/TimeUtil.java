/*
 * Formats and parses date strings for display, creating a new SimpleDateFormat on each call. Most
 * helpers format the current time in one pattern. The parsing helpers swallow ParseException and
 * fall back to null, false or the input string. timeAgo turns a Date into a relative Chinese
 * label; getTimeStampAgo and getTimeStampAgo2 feed it dates taken from a seconds timestamp or a
 * "yyyy-MM-dd HH:mm:ss" string.
 */
package com.syronix.mobile.zzj.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Compares whole days only. Both strings are parsed as yyyy-MM-dd, and the end counts when the
     * millisecond difference is zero or more, so equal days give true. A string that fails to
     * parse gives false.
     */
    public static boolean isEndOnOrAfterStart(String startDate, String endData) {
        boolean isDne = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        try {
            Date date = df.parse(startDate);
            Date date1 = df.parse(endData);
            long d = date1.getTime() - date.getTime();
            if (d > -1) {
                isDne = true;
            }
        } catch (ParseException e) {

        }
        return isDne;

    }

    public static String getCuountTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        String times = simpleDateFormat.format(new Date());
        return times;
    }

    public static String getCuountTimedom() {
        // No locale is passed here, so the device default locale applies.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String times = simpleDateFormat.format(new Date());
        return times;
    }

    public static String getCuountDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd",Locale.CHINA);
        String times = simpleDateFormat.format(new Date());
        return times;
    }

    public static String getCuountTimes() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",Locale.CHINA);
        String times = simpleDateFormat.format(new Date());
        return times;
    }

    public static String getCuountDate_() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        String times = simpleDateFormat.format(new Date());
        return times;
    }

    public static Date stringConvertDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        // Stays null if parsing fails, so callers must handle a null Date.
        Date date2 = null;
        try {
            date2 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }
    // 转换时间戳
    public static String timeAgo(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm",Locale.CHINA);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);

        // With a null date, the result is epoch zero formatted as MM-dd HH:mm in the default time
        // zone.
        String ago = sdf2.format(new Date(0));
        if (date != null) {
            long time = new Date(System.currentTimeMillis()).getTime();
            time -= date.getTime();
            // Integer division truncates to whole minutes, so 119 seconds gives 1.
            time /= 1000 * 60;// 分钟前
            // A future date gives a negative count, so it also lands here as "刚刚".
            if (time <= 1) {
                ago = "刚刚";
            } else if (time <= 60) {// 一小时前
                ago = time + "分钟前";
            } else if (time > 60 && time <= 1440) {// 一天前
                // Covers one hour to one day back. For example, 90 minutes earlier on the same day
                // is not yesterday, so it shows MM-dd HH:mm; a time across midnight shows "昨天
                // HH:mm".
                if (isYesterday(date)) {
                    ago = "昨天 " + sdf.format(date);
                } else {
                    ago = sdf2.format(date);
                }
            } else {
                // For anything older than a day, a date in the current calendar year drops the
                // year; otherwise the full date with its year is shown.
                if (isThisYear(date)) {
                    ago = sdf2.format(date);
                } else {
                    ago = sdf3.format(date);
                }
            }
        }
        return ago;
    }
    public static boolean isThisYear(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy",Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String date = sdf.format(calendar.getTime());
        String tiem =sdf.format(time);
        if (date.equals(tiem)) {
            return true;
        } else {
            return false;
        }

    }
    public static boolean isYesterday(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Steps today back one day and compares yyyy-MM-dd strings, so Calendar handles month and
        // year rollovers.
        calendar.add(Calendar.DATE, -1);
        String date = sdf.format(calendar.getTime());
        String tiem = sdf.format(time);
        if (date.equals(tiem)) {
            return true;
        } else {
            return false;
        }

    }
    public static String getTimeStampAgo(String time){

        // The input is a seconds timestamp. A non-numeric string throws NumberFormatException,
        // which is not caught.
        Long time2=new Long(time);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        // Multiplying by 1000 turns seconds into milliseconds, so "60" becomes 60000. Formatting
        // and parsing back yields a Date for that same instant.
        String      timeStr= sdf.format(new Long(time2 * 1000L));
        Date date = null;
        try {
            date= sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str=timeAgo(date);
        return str;
    }
    public static String getTimeStampAgo2(String time){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

        Date date = null;
        try {
            date= sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str=timeAgo(date);
        return str;
    }
    // 获取当前时间戳
    public static String getCurrentTimeStamp(){
        // Seconds since the epoch, truncated by integer division.
        Long time =new Long(System.currentTimeMillis()/1000);
        return ""+time;
    }
    // 转换日期
    public static String getDateFormLong(String time) {
        String date=time;
        try {
            // Unlike getTimeStampAgo, this treats the number as milliseconds. Any failure,
            // including a null or non-numeric string, returns the input unchanged.
            Long timeL = new Long(time);
            Date d=new Date(timeL);
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
            date=sdf3.format(d);
        } catch (Exception e) {
        }
        return date;
    }
    // 转换日期
    public static String getDateFormString(String date){
        String datastr=date;
        // Null or empty input gives "", and an unparseable string is returned unchanged. A full
        // date-time keeps only its date part.
        if (TextUtils.isEmpty(date)){
            return "";
        }
        try {

            SimpleDateFormat fullFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
            Date d1=fullFormat.parse(date);
            SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
         datastr=  dayFormat.format(d1);

        }catch (Exception e){
        };
        return datastr;
    }
}
