/*
 * Converts timestamps held as decimal strings of seconds into display strings with
 * SimpleDateFormat in the default time zone and locale. Each converter multiplies the seconds by
 * 1000 to get the milliseconds that Date expects. getMessageTime picks among three formats by
 * comparing a timestamp with the current one, and it calls getWeekNum and getWeek for the
 * same-week case. Input that is not numeric throws NumberFormatException from the parse calls.
 */
package elvotra.fyh88.com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间戳与正常时间之间转换
 */

public class MyTimeUtils {
    /**
     * 获取系统当前时间戳（秒）
     */
    public static String getSystemTime() {
        // Integer division drops the milliseconds, so 12345678 ms gives "12345".
        Long time = System.currentTimeMillis() / 1000;
        return String.valueOf(time);
    }

    /**
     * @return 时间戳转年
     */
    public static String getYear(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // For example, "86400" becomes 86400000 ms, one day after the epoch, before formatting.
        long seconds = Long.valueOf(time);
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 返回正常时间
     */
    public static String getNormalTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 时间戳转正常时间
     */
    public static String getNormalTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long seconds = Long.valueOf(time);
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 时间戳转全部
     */
    public static String getAllTime(String time) {
        // The pattern puts two spaces between the date and the time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        long seconds = Long.valueOf(time);
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 返回比赛时间
     */
    public static String getMjContestTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        long seconds = Long.valueOf(time);
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * 如果time大于当前时间，显示“下午8:52”这样的格式
     * <p>
     * 如果time在本周内，显示“星期几 HH:mm”
     * <p>
     * 否则显示 yyyy年MM月dd日 HH:mm
     *
     * @param currentTime 当前时间戳（秒）
     * @param time        要显示的时间戳（秒）
     */
    public static String getMessageTime(String currentTime, String time) {

        long current_time = Long.parseLong(currentTime);

        long time_time = Long.parseLong(time);

        // A later timestamp shows only an AM/PM marker and the hour, such as "下午 8:52 ", with a
        // trailing space.
        if (time_time > current_time) {
            //说明比当前时间大

            SimpleDateFormat sdf = new SimpleDateFormat("a h:mm ");
            return sdf.format(new Date(time_time * 1000L));
        } else {
            //比当前时间少，说明是以前的数据
            //判断此时间是否在本周以内
            if ((current_time - time_time) < (getWeekNum(currentTime) - 1) * 24 * 60 * 60) {
                //说明在本周内，显示星期几
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // This branch is taken when the gap is shorter than (day-of-week − 1) whole days,
                // measured back from the current moment. On a Wednesday (DAY_OF_WEEK 4) that is 3
                // × 86400 = 259200 seconds. On a Sunday (1) the window is zero, so every earlier
                // time falls to the full date format.
                return getWeek(time) + sdf.format(new Date(time_time * 1000L));

            } else {
                //本周以前的数据，显示具体年月日
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                return sdf.format(new Date(time_time * 1000L));
            }
        }
    }


    /**
     * 获取时间戳是在一周的哪一天。
     */
    public static int getWeekNum(String timeStr) {

        // Formats the timestamp to text and parses it back with the same pattern, so the resulting
        // date matches the timestamp to the second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");

        // This is parsed as an int, unlike the long used by the other converters.
        int seconds = Integer.parseInt(timeStr);

        String formattedTime = format.format(new Date(seconds * 1000L));

        Calendar cal = Calendar.getInstance();
        try {
            Date date = null;
            date = format.parse(formattedTime);
            cal.setTime(date);

            // Calendar numbers the days from Sunday = 1 to Saturday = 7, which getMessageTime
            // relies on.
            return cal.get(Calendar.DAY_OF_WEEK);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A ParseException gives 0, which makes getMessageTime's same-week window negative.
        return 0;
    }


    /**
     * 获取时间戳是在一周的哪一天。
     */
    public static String getWeek(String timeStr) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");

        int seconds = Integer.parseInt(timeStr);

        String formattedTime = format.format(new Date(seconds * 1000L));

        Calendar cal = Calendar.getInstance();
        try {
            Date date = null;
            date = format.parse(formattedTime);
            cal.setTime(date);

            int dayofweek = cal.get(Calendar.DAY_OF_WEEK);

            // Each name ends with a space so getMessageTime can append the HH:mm time directly.
            if (dayofweek == Calendar.SUNDAY) {
                return "星期日 ";
            } else if (dayofweek == Calendar.MONDAY) {
                return "星期一 ";
            } else if (dayofweek == Calendar.TUESDAY) {
                return "星期二 ";
            } else if (dayofweek == Calendar.WEDNESDAY) {
                return "星期三 ";
            } else if (dayofweek == Calendar.THURSDAY) {
                return "星期四 ";
            } else if (dayofweek == Calendar.FRIDAY) {
                return "星期五 ";
            } else if (dayofweek == Calendar.SATURDAY) {
                return "星期六 ";
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Reached only when parsing fails.
        return "";
    }

}
