/*
 * Static helpers for an Android app: date and time formatting and parsing with Chinese day labels,
 * wheel-picker dialogs that write a chosen date into a TextView, BigDecimal-based arithmetic on
 * doubles, GridView column sizing, and label lists of days, hours and minutes for a time wheel.
 * Almost every method first passes its arguments to Robust's PatchProxy.proxy together with the
 * shared changeQuickRedirect field, and returns the redirected result when isSupported is true.
 * The wheel helpers form a chain: getTimeRange makes a TimeRange, buildDays labels its days
 * through dateToStr, and buildHoursByDay and buildMinutesByDayHour choose start, end or full lists
 * from the selected wheel positions. The start-side builders shift the start time by five minutes
 * the same way, so their first entries line up.
 */
package com.callenix.zuhaowan.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.wheelview.TimeRange;
import com.callenix.zuhaowan.widget.wheelview.WheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Common {
    /**
     * Shared by every redirect check in the class. A method runs its own body only when its
     * PatchProxy.proxy call does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //时间转换的类
    //日期转换 2009-01-01
    public static String date(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12377, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A new formatter is created on each call, so no mutable SimpleDateFormat is shared
        // between threads. The same holds for the other formatting helpers.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    //日期转换 2009-01-01 00:00:00
    public static String dateTime(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12378, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }

    public static final Date dateTimeFromStr(String str) {
        // Parses the full "yyyy-MM-dd HH:mm:ss" form. When the text does not match, the
        // ParseException is printed and null is returned, so callers must handle a null Date.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 12379, new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static final String dateTimeToStr2(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12380, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same as dateTime but drops the seconds, so a time of 8:05:30 formats with "08:05" as its
        // time part.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }

    public static final String dateToStr(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12383, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 maps it
        // onto indexes 0 to 6 of this array, which starts with 周日.
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // tody comes from the current time through a DateUtils format-and-parse chain. The day
        // count below measures date against it.
        Date tody = DateUtils.StrYMDToDate(DateUtils.getStrDayTimeYMDHM2YMD(DateUtils.DateToStr(Calendar.getInstance().getTime())));
        // Adding the zone offset of each instant converts both to local wall-clock milliseconds.
        // Across a daylight-saving change, a gap of whole local days then still divides evenly by
        // 24 hours.
        long day = date.getTime() - tody.getTime() + TimeZone.getDefault().getOffset(date.getTime()) - TimeZone.getDefault().getOffset(tody.getTime());
        // Integer division drops the fraction of a day. A date 34 hours after tody gives 1, so the
        // label is 明天 followed by its weekday. Integer.parseInt narrows the long to int and would
        // throw if the count fell outside the int range.
        int days = Integer.parseInt(String.valueOf(day / (1000 * 60 * 60 * 24)));
        switch (days) {
            case 0:
                return "今天" + " " + weekdays[w];
            case 1:
                return "明天" + " " + weekdays[w];
            case 2:
                return "后天" + " " + weekdays[w];
            // Any count other than 0, 1 or 2 falls back to the plain yyyy-MM-dd date, still
            // followed by the weekday. This gives labels such as "yyyy-MM-dd 周三", which
            // dateTimeFromCustomStr takes apart again.
            default:
                return df.format(date) + " " + weekdays[w];
        }
    }


    public static final Date dateFromCommonStr(String timeNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeNow}, null, changeQuickRedirect, true, 12396, new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // Returns null when timeNow does not match yyyy-MM-dd, after printing the ParseException.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse(timeNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static final Date dateTimeFromCustomStr(String date, String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, time}, null, changeQuickRedirect, true, 12395, new Class[]{String.class, String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        Date resultDate = new Date();
        Calendar now = Calendar.getInstance();
        // Cuts off the space and weekday that dateToStr appends. For "明天 周三", indexOf("周") is 3,
        // so substring(0, 2) leaves "明天". A date label keeps only its yyyy-MM-dd part, which is
        // then parsed below.
        String t1 = date.substring(0, date.indexOf("周") - 1);
        if (t1.equals("今天")) {
            // 今天：保持当前日期
        } else if (t1.equals("明天")) {
            now.add(Calendar.DATE, 1);
        } else if (t1.equals("后天")) {
            now.add(Calendar.DATE, 2);
        } else {
            // Neither 今天, 明天 nor 后天, so t1 must be a yyyy-MM-dd date. Only the calendar day
            // changes here; the hour and minute are replaced from the time string next.
            now.setTime(dateFromCommonStr(t1));
        }
        // time must use the "H点m分" form. If it fails to parse, t2 is null and the
        // NullPointerException from getHours is caught below.
        Date t2 = timeFromCNStr(time);
        try {
            // The deprecated Date getters read the hour and minute in the default time zone,
            // matching the zone the parser used. Seconds and milliseconds keep the current clock
            // values.
            now.set(Calendar.HOUR_OF_DAY, t2.getHours());
            now.set(Calendar.MINUTE, t2.getMinutes());
            resultDate = now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the day has already been chosen, so the result keeps that day with
            // the current time of day.
            resultDate = now.getTime();
        }
        return resultDate;
    }


    public static final Date timeFromCNStr(String timeNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeNow}, null, changeQuickRedirect, true, 12397, new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // Parses strings such as "9点5分" or "14点30分". Only the hour and minute fields are
        // meaningful; the date fields keep the parser's default day. Returns null on mismatch.
        SimpleDateFormat df = new SimpleDateFormat("H点m分");
        Date date = null;
        try {
            date = df.parse(timeNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static final String timeToStr(Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 12394, new Class[]{Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(date);
    }

    /**
     * Adds a signed number of hours, so a negative value moves back in time. The calendar carries
     * over into days and months, so 22:00 plus 5 hours gives 03:00 on the next day.
     */
    public static Date getDateAfter(Date d, int hour) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{d, new Integer(hour)}, null, changeQuickRedirect, true, 12398, new Class[]{Date.class, Integer.TYPE}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        Calendar now = Calendar.getInstance();
        now.setLenient(true);
        now.setTime(d);
        now.add(Calendar.HOUR_OF_DAY, hour);
        return now.getTime();

    }

    //滚轮 日期选择
    public static void setTimerSelect(Context context, final TextView tv_time) {
        if (PatchProxy.proxy(new Object[]{context, tv_time}, null, changeQuickRedirect, true, 12375, new Class[]{Context.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // selectedDate is only the builder's initial value. The setDate call after build sets the
        // shown position to the current time again.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1960, 0, 1);
        endDate.set(2018, 0, 28);
        // Runs when the user confirms. The chosen Date is written to tv_time as yyyy-MM-dd through
        // date(), and the lambda makes its own redirect check first.
        TimePickerView pvTime = new TimePickerBuilder(context, (Date date, View v) -> {//选中事件回调
            if (PatchProxy.proxy(new Object[]{tv_time, date, v}, null, changeQuickRedirect, true, 12408, new Class[]{TextView.class, Date.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            tv_time.setText(date(date));
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("选择生日")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.rgb(0x33, 0x33, 0x33))
                .setSubmitColor(Color.rgb(0xff, 0x3e, 0x01))
                .setCancelColor(Color.rgb(0xff, 0x3e, 0x01))
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .setTextColorCenter(Color.rgb(0xff, 0x3e, 0x01))
                .setLineSpacingMultiplier(2)
                .build();
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        pvTime.setDate(calendar);
        // Replaces the top bar background. The picker must already be built, because rv_topbar is
        // looked up in its inflated layout.
        pvTime.findViewById(R.id.rv_topbar).setBackgroundResource(R.mipmap.bg_select_dialog_title);
        pvTime.show();
    }

    public static void setTimerInsuranceSelect(Context context, String time, final TextView tv_time) {
        if (PatchProxy.proxy(new Object[]{context, time, tv_time}, null, changeQuickRedirect, true, 12376, new Class[]{Context.class, String.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // This variant allows the whole range from year 1900 through December 31, 2099. Month
        // arguments in Calendar.set are zero-based, so 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(context, (Date date, View v) -> {//选中事件回调
            if (PatchProxy.proxy(new Object[]{tv_time, date, v}, null, changeQuickRedirect, true, 12407, new Class[]{TextView.class, Date.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // dateTime keeps seconds, matching the six columns enabled below.
            tv_time.setText(dateTime(date));
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(time)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.rgb(0x33, 0x33, 0x33))//标题文字颜色
                .setSubmitColor(Color.rgb(0xff, 0x3e, 0x01))//确定按钮文字颜色
                .setCancelColor(Color.rgb(0xff, 0x3e, 0x01))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(Color.rgb(0xff, 0x3e, 0x01))
                .setLineSpacingMultiplier(2)
                .build();
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        pvTime.setDate(calendar);
        pvTime.findViewById(R.id.rv_topbar).setBackgroundResource(R.mipmap.bg_select_dialog_title);
        pvTime.show();
    }


    /**
     * 判断是否在栈顶显示
     *
     * @param activityClass activityClass
     * @param context       Context
     * @return boolean
     */
    public static boolean isActivityTop(Class activityClass, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activityClass, context}, null, changeQuickRedirect, true, 12406, new Class[]{Class.class, Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the first task returned by getRunningTasks(1). get(0) throws
        // if the list is empty, so the result depends on what the system reports to this app.
        String activity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        L.e("Top", "name:" + activity + "========" + "是否在栈顶：===" + activity.equals(activityClass.getName()));
        // Compares fully qualified class names, so a subclass or a different activity with the
        // same simple name does not match.
        return activity.equals(activityClass.getName());
    }

    //加入QQ群的方法
    public static boolean joinQQGroup(String key, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, context}, null, changeQuickRedirect, true, 12405, new Class[]{String.class, Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Intent intent = new Intent();
        // The key is appended unencoded at the end of a query that is already percent-encoded.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws when no installed app handles this URI. The catch turns that
            // into false, so callers only need to check the return value.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 无法打开加群界面
            return false;
        }
    }

    //计算两个double的和
    public static String add(double v1, double v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 12400, new Class[]{Double.TYPE, Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The 0.00 pattern always shows two decimals, so add(0.1, 0.2) returns the string "0.30"
        // instead of a double.
        DecimalFormat df = new DecimalFormat("0.00");
        // new BigDecimal(double) takes the exact binary value. The sum is exact and is rounded
        // only once, by doubleValue and then by the two-decimal format.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return df.format(b1.add(b2).doubleValue());
    }

    //计算两个double的差
    public static double sub(double v1, double v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 12401, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Like add, this subtracts the exact binary values. The result is a plain double with no
        // decimal scale applied.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    //计算两个double的乘积
    public static double mul(double v1, double v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 12402, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    //计算两个double的商
    public static double div(double v1, double v2, int scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2), new Integer(scale)}, null, changeQuickRedirect, true, 12403, new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // A v2 of zero makes divide throw ArithmeticException. Otherwise the quotient is rounded
        // half-up to scale digits, so div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue(); //四舍五入
    }

    //四舍五入
    public static double round(double v, int scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(v), new Integer(scale)}, null, changeQuickRedirect, true, 12404, new Class[]{Double.TYPE, Integer.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        BigDecimal b1 = BigDecimal.valueOf(v);
        BigDecimal b2 = new BigDecimal(1);
        // Dividing by 1 only applies the scale with HALF_UP. The input is the shortest decimal
        // form of the double, so round(2.675, 2) gives 2.68, even though 2.675 is stored slightly
        // below that value.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue(); //四舍五入
    }

    /**
     * 设置 GridView的item大小
     *
     * @param gridView               gridView
     * @param gridViewItemView       gridViewItemView
     * @param gridViewItemWidth      单位是 dp
     * @param horizontalSpacing      , 左右间隔宽度 单位 dp
     * @param verticalSpacing        上下间隔宽度 单位 dp
     * @param gridViewItemWidthSquar true：宽高相同，缺省高度 false:根据item.xml设置来定高度
     */
    public static void setGridViewItemWith(View gridViewItemView, ViewGroup gridView, int gridViewItemWidth, int horizontalSpacing, int verticalSpacing, boolean gridViewItemWidthSquar) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while its declared type
        // stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{gridViewItemView, gridView, new Integer(gridViewItemWidth), new Integer(horizontalSpacing), new Integer(verticalSpacing), new Byte(gridViewItemWidthSquar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12399, new Class[]{View.class, ViewGroup.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!(gridView instanceof GridView))
            return;
        // The same tag key is read from the item view. An item carrying any value under it is left
        // unchanged.
        if (gridViewItemView.getTag(GRIDVIEW_ITEM) != null)
            return;

        // A width of 0 means the grid has not been laid out yet. The method does nothing then, so
        // callers must call it again after layout, for example from the adapter's getView.
        if (gridView.getWidth() == 0)// 未绘制完全无效
            return;

        GridView gv = (GridView) gridView;
        // Converts dp arguments to pixels. With a density of 3, 10 dp becomes 30 px.
        float dpi = gv.getContext().getResources().getDisplayMetrics().density;
        // The column count is computed only once per GridView and cached under GRIDVIEW_ITEM.
        // Later calls reuse it even if the grid's width changes.
        if (gv.getTag(GRIDVIEW_ITEM) == null) {
            //计算列数
            int numColumns = (int) (
                    (gv.getWidth() - gv.getPaddingLeft() - gv.getPaddingRight()) /
                            ((gridViewItemWidth + horizontalSpacing) * dpi));

            gv.setVerticalSpacing((int) (verticalSpacing * dpi));
            gv.setHorizontalSpacing((int) (horizontalSpacing * dpi));
            if (numColumns <= 0)
                numColumns = 1;// 至少一列
            gv.setNumColumns(numColumns);
            gv.setTag(GRIDVIEW_ITEM, numColumns);// 用来判断是否是第一次
        }
        // The item width shares the inner width among the cached number of columns, after
        // subtracting the gaps between them. With the numbers above that is (1080 − 30 × 2) / 3 =
        // 340 px.
        if (gridViewItemView.getTag(GRIDVIEW_ITEM) == null) {
            //计算每单元格的宽度
            int itemGridWidth = (int) ((gv.getWidth() - gv.getPaddingLeft() - gv.getPaddingRight() - (horizontalSpacing * dpi * ((int) gv.getTag(GRIDVIEW_ITEM) - 1))) / (int) gv.getTag(GRIDVIEW_ITEM));

            // Assumes the item already has layout params; a view that was never attached or
            // inflated with a parent may return null here.
            ViewGroup.LayoutParams linearParams = gridViewItemView.getLayoutParams(); // 取控件当前的布局参数
            linearParams.width = itemGridWidth;
            // When false, only the width is forced, and the height stays as the item layout
            // defines it.
            if (gridViewItemWidthSquar)
                linearParams.height = itemGridWidth;// 宽高相同
            gridViewItemView.setLayoutParams(linearParams);
        }
    }

    /**
     * Used as the tag key on both the GridView and its item views in setGridViewItemWith.
     */
    public static int GRIDVIEW_ITEM = 538063958;

    /**
     * Maps the codes 1 to 7 to fixed labels, and every other code to an empty string. Unlike the
     * other methods it makes no redirect check.
     */
    public static String getGameType(int type) {
        if (type == 1) {
            return "上分";
        } else if (type == 2) {
            return "定位";
        } else if (type == 3) {
            return "天梯";
        } else if (type == 4) {
            return "吃鸡";
        } else if (type == 5) {
            return "教学 ";
        } else if (type == 6) {
            return "女神";
        } else if (type == 7) {
            return "一元体验";
        }
        return "";
    }

    /**
     * Returns one dateToStr label per calendar day from the range start to the range end, ready
     * for the day wheel.
     */
    public static ArrayList<String> buildDays(TimeRange timeRange) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeRange}, null, changeQuickRedirect, true, 12382, new Class[]{TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        }
        Date start = timeRange.getStart_time();
        Date stop = timeRange.getEnd_time();

        Calendar startc = Calendar.getInstance();
        startc.setTime(start);

        Calendar stopc = Calendar.getInstance();
        stopc.setTime(stop);
        // Five minutes are added here, as in buildHourListStart and buildMinuteListStart, so the
        // first day matches the day of the first offered hour and minute.
        startc.add(Calendar.MINUTE, 5);
        ArrayList<String> days = new ArrayList<>();
        // Steps one day at a time while still before the stop instant. Each label comes from
        // dateToStr, so the first ones read 今天, 明天 and so on.
        while (startc.before(stopc)) {
            days.add(dateToStr(startc.getTime()));
            startc.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The loop stops on the first step at or past stop. If that step lands on stop's own day,
        // stop's day is added. From 22:00 on day D to 08:00 on D+2, this gives D, D+1 and D+2.
        if (Common.isInSameDay(startc, stopc)) {
            days.add(dateToStr(stopc.getTime()));
        }
        return days;
    }

    /**
     * The arguments are used in crossed roles: end is a number of hours added to now for the range
     * start, and start is a number of days added to now for the range end. getTimeRange(7, 1)
     * gives a range from one hour from now to seven days from now.
     */
    public static TimeRange getTimeRange(int start, int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end)}, null, changeQuickRedirect, true, 12381, new Class[]{Integer.TYPE, Integer.TYPE}, TimeRange.class);
        if (result.isSupported) {
            return (TimeRange) result.result;
        }
        Calendar firstCalendar = Calendar.getInstance();
        Calendar lastCalendar = Calendar.getInstance();
        firstCalendar.add(Calendar.HOUR_OF_DAY, end);
        lastCalendar.add(Calendar.DAY_OF_YEAR, start);
        TimeRange timeRange = new TimeRange();
        timeRange.setStart_time(firstCalendar.getTime());
        timeRange.setEnd_time(lastCalendar.getTime());
        return timeRange;
    }

    /**
     * Compares year, month and day-of-month field by field. Each Calendar is read in its own time
     * zone.
     */
    public static boolean isInSameDay(Calendar one, Calendar two) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{one, two}, null, changeQuickRedirect, true, 12384, new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.MONTH) == two.get(Calendar.MONTH)
                && one.get(Calendar.DAY_OF_MONTH) == two.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds the hour of day to the same-day comparison; minutes are not compared.
     */
    public static boolean isInSameHour(Calendar one, Calendar two) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{one, two}, null, changeQuickRedirect, true, 12387, new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.MONTH) == two.get(Calendar.MONTH)
                && one.get(Calendar.DAY_OF_MONTH) == two.get(Calendar.DAY_OF_MONTH) && one.get(Calendar.HOUR_OF_DAY) == two.get(Calendar.HOUR_OF_DAY);
    }

    public static ArrayList buildHoursByDay(WheelView dayWV, TimeRange timeRange) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dayWV, timeRange}, null, changeQuickRedirect, true, 12388, new Class[]{WheelView.class, TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // The first day gets the start-bounded list and the last day the end-bounded list. When
        // there is only one day, position 0 matches first, and buildHourListStart then caps the
        // list at the end hour.
        if (dayWV.getSelectedPosition() == 0) {
            return buildHourListStart(timeRange);
        } else if (dayWV.getSelectedPosition() == dayWV.getSize() - 1) {
            return buildHourListEnd(timeRange);
        } else {
            return buildNomalHourList();
        }
    }

    public static ArrayList buildHourListStart(TimeRange tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 12385, new Class[]{TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        Date date = tr.getStart_time();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Shifts the start by the same five minutes as buildDays and buildMinuteListStart. A start
        // of 13:57 becomes 14:02, so the first label is 14点.
        c.add(Calendar.MINUTE, 5);
        int start = c.get(Calendar.HOUR_OF_DAY);
        c.get(Calendar.MINUTE);
        ArrayList hours = new ArrayList();
        Calendar c2 = Calendar.getInstance();
        c2.setTime(tr.getEnd_time());
        int end;
        // If the shifted start falls on the end's day, the list stops at the end hour. Otherwise
        // it runs to 23点. If start is later than end, the loop adds nothing and the list is empty.
        if (Common.isInSameDay(c, c2)) {
            end = c2.get(Calendar.HOUR_OF_DAY);
        } else {
            end = 23;
        }
        for (int i = start; i <= end; i++) {
            hours.add(i + "点");

        }
        return hours;
    }

    public static ArrayList buildHourListEnd(TimeRange tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 12389, new Class[]{TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        Date date = tr.getEnd_time();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The last day offers 0点 up to and including the end's hour, with labels such as "0点",
        // "1点", and so on.
        int end = c.get(Calendar.HOUR_OF_DAY);
        ArrayList hours = new ArrayList();
        int i;
        for (i = 0; i <= end; ++i) {
            hours.add(i + "点");
        }
        return hours;
    }

    /**
     * Returns the 24 labels 0点 to 23点 for every day between the first and the last.
     */
    public static ArrayList buildNomalHourList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12390, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList hours = new ArrayList();
        int i;
        for (i = 0; i < 24; ++i) {
            hours.add(i + "点");
        }
        return hours;
    }

    public static ArrayList buildMinutesByDayHour(WheelView dayWV, WheelView hourWV, TimeRange timeRange) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dayWV, hourWV, timeRange}, null, changeQuickRedirect, true, 12391, new Class[]{WheelView.class, WheelView.class, TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // The start list applies only on the first day's first hour, and the end list only on the
        // last day's last hour. Every other pair of positions gets the full list of 12 five-minute
        // steps.
        if (dayWV.getSelectedPosition() == 0 && hourWV.getSelectedPosition() == 0) {
            return buildMinuteListStart(timeRange);
        } else if (dayWV.getSelectedPosition() == dayWV.getSize() - 1 && hourWV.getSelectedPosition() == hourWV.getSize() - 1) {
            return buildMinuteListEnd(timeRange);
        } else {
            return buildNomalMinuteList();
        }
    }

    public static ArrayList buildMinuteListStart(TimeRange tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 12386, new Class[]{TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        Date date = tr.getStart_time();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MINUTE, 5);
        // Shifts by five minutes, then rounds the minute down to a multiple of 5. 13:48 becomes
        // 13:53, giving 50. 13:57 becomes 14:02, giving 0, in the hour that buildHourListStart
        // also puts first.
        int start = c.get(Calendar.MINUTE) / 5 * 5;
        Calendar c2 = Calendar.getInstance();
        c2.setTime(tr.getEnd_time());
        int end;
        int i;
        // If the shifted start is in the end's hour, the list stops at the end minute rounded down
        // to a multiple of 5. Otherwise it runs to 55分. From 50 to 55 that gives 50分 and 55分.
        if (Common.isInSameHour(c, c2)) {
            end = c2.get(Calendar.MINUTE) / 5 * 5;
        } else {
            end = 55;
        }
        ArrayList minutes = new ArrayList();
        for (i = start; i <= end; i += 5) {
            minutes.add(i + "分");
        }
        return minutes;
    }

    public static ArrayList buildMinuteListEnd(TimeRange tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 12392, new Class[]{TimeRange.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(tr.getEnd_time());
        // The end minute is rounded down to a multiple of 5, so 14:23 gives the labels 0分 through
        // 20分.
        int end = c.get(Calendar.MINUTE) / 5 * 5;
        ArrayList minutes = new ArrayList();
        for (int i = 0; i <= end; i += 5) {
            minutes.add(i + "分");
        }
        return minutes;
    }

    public static ArrayList buildNomalMinuteList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12393, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList minutes = new ArrayList();
        // Twelve labels, 0分 to 55分 in steps of five, matching the granularity of the start and end
        // lists.
        for (int i = 0; i < 60; i += 5) {
            minutes.add(i + "分");
        }
        return minutes;
    }
}
