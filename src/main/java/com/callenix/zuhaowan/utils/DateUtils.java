/*
 * Converts between Date objects, millisecond or second timestamps and formatted text, and builds
 * Chinese relative-time labels for list and chat display. Every method except getDayMs and
 * getTimerDHMS first passes its arguments to PatchProxy.proxy with the shared changeQuickRedirect,
 * and when the returned result reports isSupported, that result is returned and the local body is
 * skipped. Each call creates its own SimpleDateFormat, so no formatter state is shared between
 * calls, and all formatting uses the default locale and time zone. Most parsing helpers print the
 * exception and return null, 0 or an empty string. getTimeMS falls back to the current time, and
 * isToday lets ParseException reach the caller.
 */
package com.callenix.zuhaowan.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Redirect target handed to every PatchProxy.proxy call in this class; it is static, so one
     * value serves all the methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * date 类型转化成字符串类型的时间
     *
     * @return
     */
    public static String DateToStr(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12429, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Minute precision: seconds and milliseconds of the Date are dropped from the text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String str = dateFormat.format(date);
        return str;
    }

    public static String DateToStrTwo(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12430, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String str = dateFormat.format(date);
        return str;
    }

    /**
     * String 类型转化成date 格式的时间
     *
     * @param str
     * @return
     */
    public static Date StrToDate(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 12431, new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stays null when parsing fails, so callers must check for null. Text with extra
        // characters after the minutes still parses, because parse stops once the pattern is
        // consumed.
        Date date = null;
        try {
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date StrYMDToDate(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 12432, new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Milliseconds at 00:00 of the day a "yyyy-MM-dd..." text names (any time part is ignored);
     * 0 when the text is not such a date.
     */
    public static long getDayMs(String day) {
        // The null guard keeps null away from the parser, since StrYMDToDate only catches
        // ParseException. Both null input and unparseable text end up as 0.
        Date date = day == null ? null : StrYMDToDate(day);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 判断时间是否在开始时间和结束时间之间
     *
     * @param nowTime   要判断的时间
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return true 在区间内部,false 不在
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nowTime, beginTime, endTime}, null, changeQuickRedirect, true, 12434, new Class[]{Date.class, Date.class, Date.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // 设置当前时间
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        // 设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        // 设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        // 处于开始时间之后，和结束时间之前的判断
        return date.after(begin) && date.before(end);
    }

    /**
     * 计算两个时间字符串之间相差的毫秒数
     *
     * @param timeMillis 开始时间
     * @param xin_time   结束时间
     * @return
     */
    public static long getBetweenMM(String timeMillis, String xin_time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeMillis, xin_time}, null, changeQuickRedirect, true, 12426, new Class[]{String.class, String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 when either string fails to parse, so a failure looks the same as two equal
        // times, and a later start gives a negative count. For example, 10:00:00 and 10:01:30 on
        // the same day give 90000.
        long day = 0;
        try {
            Date beginTime = sdf.parse(timeMillis);
            Date endTime = sdf.parse(xin_time);
            day = (endTime.getTime() - beginTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 把毫秒转为天、小时、分钟和秒
     *
     * @param time
     * @return
     */
    public static String longToHHmm(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 12424, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String nowTime = String.valueOf(time);
        // Splits the milliseconds into parts by successive division. For example, 3725000 ms gives
        // miao 3725, s 5, mm 62, m 2, ss 1, hh 1 and d 0.
        long miao = Long.parseLong(nowTime) / 1000;
        long ms = miao % 60;
        String s = ms + "";
        long mm = miao / 60;
        long mi = mm % 60;
        String m = mi + "";
        long ss = mm / 60;
        long h = ss % 24;
        String hh = h + "";
        long d = ss / 24;
        String dday = d + "";

        SimpleDateFormat sdf;
        // Each pattern holds only digits and Chinese characters, which SimpleDateFormat copies
        // literally, so the output is the pre-built text and the Date passed to format has no
        // effect. 3725000 ms is at least an hour but under a day, so it yields 1小时2分5秒.
        if (time < 3600000L) {
            sdf = new SimpleDateFormat(m + "分" + s + "秒");
        } else if (time < 86400000L) {
            sdf = new SimpleDateFormat(hh + "小时" + m + "分" + s + "秒");
        } else {
            sdf = new SimpleDateFormat(dday + "天" + hh + "小时" + m + "分" + s + "秒");
        }
        return sdf.format(Long.valueOf(time * 1000L));
    }

    /*
     * 根据当前日期，获取时间的星期
     * @param datetime 秒级时间戳
     * @return
     */
    public static String longToWeek(long datetime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(datetime)}, null, changeQuickRedirect, true, 12425, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // datetime is in seconds, which is why every use below multiplies it by 1000.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//实例化一个日期类型, 并制定到期"分钟"
        String daa = sdf.format(datetime * 1000l);// 将参数的时间 转化成要求的"分钟"
        cal.setTimeInMillis(datetime * 1000l);//转换毫秒单位
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain turns it into the
        // character shown after 星期.
        String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(week)) {
            week = "日";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }

        Calendar cal_now = Calendar.getInstance();
        // Milliseconds elapsed since local midnight today; this is the width of the 今天 window,
        // measured back from now.
        long timenow = cal_now.get(Calendar.HOUR_OF_DAY) * 3600 + cal_now.get(Calendar.MINUTE) * 60 +
                cal_now.get(Calendar.SECOND);
        timenow = timenow * 1000;
        long timemillis_now = cal_now.getTimeInMillis();
        // Days already passed this week counting from Sunday: 0 on Sunday, 3 on Wednesday. It sets
        // how far back the weekday label reaches.
        int times_now = cal_now.get(Calendar.DAY_OF_WEEK) - 1;
        String date = "";

        // timres is how long ago the timestamp was; a future timestamp makes it negative and lands
        // in 今天. For example, with now Wednesday 10:00 and a timestamp of Monday 15:00, timres is
        // 43 h and timenow 10 h. 43 is not below 34 but is below 10 + 72, so the result is 星期一
        // 15:00.
        long timres = timemillis_now - datetime * 1000l;
        if (timres < timenow) {
            date = "今天" + " " + daa;
        } else if (timres < timenow + (1 * 24 * 3600 * 1000)) {
            date = "昨天" + " " + daa;
        } else if (timres < timenow + (times_now * 24l * 3600l * 1000l)) {
            date = "星期" + week + " " + daa;
        } else {
            // Anything before this week's Sunday midnight gets the full date with seconds.
            SimpleDateFormat sdfa = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//实例化一个日期类型, 并指定到期"秒"
            date = sdfa.format(datetime * 1000l);// 将参数的时间 转化成要求的"秒"
        }

        return date;
    }

    /**
     * 计算时间间隔
     *
     * @param m 秒
     * @return d 天 h时 m分 s秒
     */
    public static int[] getTimerDHMS(long m) {

        // The value is cast to int before splitting. For example, 90061 seconds gives 1 day (90061
        // / 86400), 1 hour (3661 / 3600), 1 minute (61 / 60) and 1 second, returned in that order.
        int s = (int) m;
        int dd = 60 * 60 * 24,
                hh = 60 * 60,
                mm = 60;
        int d = s / dd;
        int h = s % dd / hh;
        int m1 = s % hh / mm;
        int s1 = s % mm;
        return new int[]{d, h, m1, s1};
    }

    public static String getStrDayTimeYMDHM2YMD(String timeDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeDate}, null, changeQuickRedirect, true, 12428, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty text returns early, and a parse failure also gives an empty string, so callers
        // cannot tell the two apart.
        if (timeDate.isEmpty()) {
            return "";
        }
        String string;
        try {
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Keeps only the date part, so text ending in 08:30 reduces to yyyy-MM-dd. Seconds
            // after the minutes are ignored by parse.
            string = dateFormat.format(formatTime.parse(timeDate));
        } catch (Exception e) {
            e.printStackTrace();
            string = "";
        }
        return string;
    }

    public static String getStrDayTimeYMDHMS2YMD(String timeDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeDate}, null, changeQuickRedirect, true, 12427, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (timeDate.isEmpty()) {
            return "";
        }
        String string;
        try {
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Same as the minute variant, but the input must carry seconds; text with only hours
            // and minutes fails to parse and gives an empty string.
            string = dateFormat.format(formatTime.parse(timeDate));
        } catch (Exception e) {
            e.printStackTrace();
            string = "";
        }
        return string;
    }

    /**
     * String类型转化为时间戳(毫秒级)
     */
    public static long getTimeMS(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 12423, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // The Calendar starts at the current time and is overwritten only on a successful parse,
        // so unparseable text returns now rather than 0.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(time);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTimeInMillis();
    }

    /**
     * 返回秒级时间戳 Date
     *
     * @return
     */
    public static int getSecondTimestamp(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12433, new Class[]{Date.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (null == date) {
            return 0;
        }
        // Dropping the last three decimal digits equals dividing by 1000 for non-negative times;
        // for example, 1234567 ms becomes 1234. Values of three digits or fewer, under one second,
        // give 0.
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }

    /**
     * 返回秒级时间戳 Long
     *
     * @return
     */
    public static long getTimestamp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12441, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Integer division truncates, so every moment within the same second gives the same value.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd  HH:mm:ss 格式
     */
    public static String getLongToTimeStr(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 12440, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(time);
        // The pattern has two spaces between the date and the time, and both appear in the output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 根据不同的格式来格式化
     *
     * @param time
     * @param p
     * @return
     */
    public static String getTime(long time, String p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), p}, null, changeQuickRedirect, true, 12438, new Class[]{Long.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats with the caller's pattern. getNewChatTime passes patterns that embed a Chinese
        // time-of-day word, which SimpleDateFormat copies as literal text.
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        String date = sdf.format(new Date(time));
        return date;
    }

    /**
     * 根据不同的格式来格式化
     *
     * @param time
     * @param p
     * @return
     */
    public static String getYearTime(long time, String p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), p}, null, changeQuickRedirect, true, 12439, new Class[]{Long.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same body as getTime; getNewChatTime uses it only for timestamps from another year.
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        String date = sdf.format(new Date(time));
        return date;
    }

    //根据不同的格式来格式化 HH:mm
    public static String getHourAndMin(long time, String p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), p}, null, changeQuickRedirect, true, 12437, new Class[]{Long.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        String date = sdf.format(new Date(time));
        return date;
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday.
     */
    static String[] weekNames = {"周日", "周一", "周二", "周三", "周四",
            "周五", "周六"};

    //转换聊天信息列表中的时间
    public static String getNewChatTime(long millSec) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millSec)}, null, changeQuickRedirect, true, 12436, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String reTime = "";
        Calendar todayc = Calendar.getInstance();
        Calendar otherc = Calendar.getInstance();
        otherc.setTimeInMillis(millSec);

        String timeFormat = "";
        String yearTimeFormat = "";
        String am_pm = "";
        int hour = otherc.get(Calendar.HOUR_OF_DAY);
        // Buckets the hour into 0–5, 6–11, exactly 12, 13–17 and 18–23. The prefix goes before
        // HH:mm in every pattern below, so 14:05 shows as 下午14:05.
        if (hour >= 0 && hour < 6) {
            am_pm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            am_pm = "上午";
        } else if (hour == 12) {
            am_pm = "中午";
        } else if (hour > 12 && hour < 18) {
            am_pm = "下午";
        } else if (hour >= 18) {
            am_pm = "晚上";
        }
        timeFormat = am_pm + "HH:mm";
        yearTimeFormat = "M月d日 " + am_pm + "HH:mm";
        // Picks the shortest label that still identifies the day: another year shows the year, and
        // the same year but another month shows month and day.
        boolean isSameYear = todayc.get(Calendar.YEAR) == otherc
                .get(Calendar.YEAR);
        String timeStr = "yyyy年M月d日 " + am_pm + "HH:mm";
        if (isSameYear) {
            boolean isSameMonth = todayc.get(Calendar.MONTH) == otherc.get(Calendar.MONTH);
            if (isSameMonth) {
                //在同一个月当中，才显示对比的结果
                int isSameDay = todayc.get(Calendar.DAY_OF_MONTH)
                        - otherc.get(Calendar.DAY_OF_MONTH);
                // Only the day-of-month difference matters here; a future time in this month gives
                // a negative value and falls to the month/day form. For example, today the 10th
                // and a message on the 9th gives 1, the 昨天 label.
                switch (isSameDay) {
                    case 0:
                        reTime = getHourAndMin(millSec, timeFormat);
                        break;
                    case 1:
                        reTime = "昨天 " + getHourAndMin(millSec, timeFormat);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        //日历中周日是 1，周一是2，周二是3，所以要-1才能匹配数组
                        boolean sameWeek = otherc.get(Calendar.WEEK_OF_MONTH) == todayc.get(Calendar.WEEK_OF_MONTH);
                        // Two to six days back and in the same WEEK_OF_MONTH shows the weekday
                        // name, but a Sunday in that range gets month and day instead.
                        if (sameWeek) {
                            if (otherc.get(Calendar.DAY_OF_WEEK) == 1) {
                                reTime = getTime(millSec, yearTimeFormat);
                            } else {
                                reTime = weekNames[otherc.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(millSec, timeFormat);
                            }
                        } else {
                            reTime = getTime(millSec, yearTimeFormat);
                        }
                        break;
                    default:
                        reTime = getTime(millSec, yearTimeFormat);
                        break;
                }
            } else {
                reTime = getTime(millSec, yearTimeFormat);
            }
        } else {
            reTime = getYearTime(millSec, timeStr);
        }
        return reTime;
    }

    /**
     * 判断 yyyy-MM-dd 格式的日期是否是今天
     */
    public static boolean isToday(String day) throws ParseException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{day}, null, changeQuickRedirect, true, 12435, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Calendar pre = Calendar.getInstance();
        pre.setTime(new Date(System.currentTimeMillis()));
        Calendar cal = Calendar.getInstance();
        // Unparseable text throws ParseException to the caller. Year and day-of-year are compared
        // in the default time zone, so the check passes only for today's local date.
        cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        return cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR) == 0;
    }

    public static String secToTime(int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, 12443, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        // Minutes are not wrapped into hours, so 125 gives 02:05 and 3725 gives 62:05; each part
        // is zero-padded to at least two digits.
        Integer minute = time / 60;
        Integer second = time % 60;
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

    //hour为0-23的数值
    public static int getHourOfDay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12442, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        long time = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.HOUR_OF_DAY);
    }
}
