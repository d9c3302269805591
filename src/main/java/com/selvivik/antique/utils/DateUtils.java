/*
 * Converts date text between fixed SimpleDateFormat patterns and turns epoch milliseconds into
 * date strings, relative time-ago labels or zero-padded durations. Every method is static and
 * builds its own formatters on each call, so no formatter state is shared between calls. All
 * parsing and formatting use the JVM's default time zone and locale. Parse failures are printed
 * and replaced by a fallback value (an empty string or 0) rather than thrown, so a caller cannot
 * tell bad input from that value.
 */
package com.selvivik.antique.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * 将yyyy-MM-dd'T'HH:mm:ss转为yyyy-MM-dd HH:mm:ss
     */
    public static String fromat(String date) {
        String str;
        try {
            // The quoted T must sit between the date and the time, so input that uses a space as
            // the separator fails to parse and the method returns an empty string.
            Date oldDatetime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
            str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(oldDatetime);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * 将yyyy-MM-dd'T'HH:mm:ss转为yyyyMMdd
     */
    public static String fromatToYearMonthDay(String date) {
        String str;
        try {
            Date oldDatetime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
            str = new SimpleDateFormat("yyyyMMdd").format(oldDatetime);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    public static String fromatToYearMonthDayMinSecond(String date) {
        String str;
        try {
            Date oldDatetime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
            str = new SimpleDateFormat(" yyyyMMddHHmmss").format(oldDatetime);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * 将yyyy-MM-dd'T'HH:mm:ss转为毫秒数
     */
    public static long fromatTime(String date) {
        long millis;
        try {
            Date oldDatetime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
            // Unparsable or missing input gives 0, which is also the value for the epoch itself,
            // so 0 alone does not mark a failure.
            millis = oldDatetime.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            millis = 0;
        }
        return millis;
    }

    public static long simpleDate(String date) {
        long millis;
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Only ParseException is caught here, so any other exception from parsing reaches the
            // caller instead of becoming 0.
            Date oldDatetime = simpleDateformat.parse(date);
            millis = oldDatetime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = 0;
        }
        return millis;
    }

    public static String milliToSimpleDate(long date) {
        String str;
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
        SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
        SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
        // Each unit is the difference between one clock field of now and the same field of date,
        // not of the whole interval, so it can be negative. For example, now 10:05:00 and date
        // 9:50:00 give hour 1 and minute -45.
        int hour = Integer.parseInt(hourFormat.format(System.currentTimeMillis())) - Integer.parseInt(hourFormat.format(date));
        int minute = Integer.parseInt(minuteFormat.format(System.currentTimeMillis())) - Integer.parseInt(minuteFormat.format(date));
        int second = Integer.parseInt(secondFormat.format(System.currentTimeMillis())) - Integer.parseInt(secondFormat.format(date));

        // Year, month and day are compared.
        if (!simpleDateformat.format(date).equals(simpleDateformat.format(System.currentTimeMillis()))) {//如果不是同一天
            str = new SimpleDateFormat("MM月 dd日").format(date);
        } else {//如果是同一天
            if (hour == 1) {//如果是上一小时
                // A negative minute difference means less than a full hour has passed, so 60 is
                // added back. In the example above, -45 becomes 15 minutes.
                if (minute < 0 && minute >= -59) {
                    str = (minute + 60) + "分钟前";
                } else {
                    str = hour + "小时前";
                }
            } else if (hour == 0) {//如果是同一小时内
                // The same borrow is done one level down: date 10:04:50 and now 10:05:10 give
                // minute 1 and second -40, which is shown as 20 seconds.
                if (minute == 1) {
                    if (second < 0 && second >= -59) {
                        str = (second + 60) + "秒前";
                    } else {
                        str = minute + "分钟前";
                    }

                } else if (minute == 0) {
                    // A negative second difference here means date is later than now within the
                    // same minute, and it is clamped to zero seconds.
                    if (second < 0) {
                        str = "0秒前";
                    } else {
                        str = second + "秒前";
                    }
                } else {
                    // Minute differences of 2 or more are shown as whole minutes, without
                    // borrowing from the seconds.
                    if (minute < 0) {
                        str = "0秒前";
                    } else {
                        str = minute + "分钟前";
                    }
                }
            } else {
                // Hour differences of 2 or more are shown as whole hours, and the minute fields
                // are ignored.
                str = hour + "小时前";
            }
        }
        return str;
    }

    public static String milliToSimpleDateHour(long date) {
        return new SimpleDateFormat("HH").format(date);
    }

    public static String milliToSimpleDateMin(long date) {
        return new SimpleDateFormat("mm").format(date);
    }

    public static String milliToSimpleDateSec(long date) {
        return new SimpleDateFormat("ss").format(date);
    }

    public static String milliToSimpleDateTime(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static String milliToSimpleDateTime1(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    public static String milliToDayAndMonthAndYear(long date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static long strToMilliDayAndMonthAndYear(String date) {
        long millis;
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing gives midnight at the start of that day in the default time zone. Unparsable
            // text gives 0.
            Date oldDatetime = simpleDateformat.parse(date);
            millis = oldDatetime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = 0;
        }
        return millis;
    }

    public static String secondToMiAndHour(long second) {
        // Turns a count of seconds into mm:ss below one hour and hh:mm:ss from one hour on,
        // padding each part to two digits.
        if (second < 10) {
            return "00:0" + second;
        }
        if (second < 60) {
            return "00:" + second;
        }
        if (second < 60 * 60) {
            long minute = second / 60;//分钟
            second = second - minute * 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        }
        // Hours are not capped at 24, so 90000 seconds becomes 25:00:00. As another trace, 3725
        // seconds gives hour 1, a remainder of 125, minute 2 and second 5, which returns 01:02:05.
        long hour = second / (60 * 60);//小时
        second = second - hour * 60 * 60;
        long minute = second / 60;//分钟
        second = second - minute * 60;
        if (hour < 10) {
            if (minute < 10) {
                if (second < 10) {
                    return "0" + hour + ":" + "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + hour + ":" + "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return "0" + hour + ":" + minute + ":" + "0" + second;
                } else {
                    return "0" + hour + ":" + minute + ":" + second;
                }
            }
        } else {
            if (minute < 10) {
                if (second < 10) {
                    return hour + ":" + "0" + minute + ":" + "0" + second;
                } else {
                    return hour + ":" + "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return hour + ":" + minute + ":" + "0" + second;
                } else {
                    return hour + ":" + minute + ":" + second;
                }
            }
        }
    }
}
