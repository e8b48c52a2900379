/*
 * Builds a one-day bar of 24 hour cells for one date and a list of booked periods: it shades the
 * hours each period covers and labels the cell of each period's end hour. initView inflates the
 * layout and collects the 24 labels and 24 cells into lists indexed by hour. It then calls
 * dealTime to turn each period into hours in showint and an index on its bean, and showTime to
 * style and show those cells. The static helpers parse "yyyy-MM-dd HH" strings, so comparisons
 * work to the hour. When the date is empty, no cells are set up and alwaysShow alone decides
 * whether the bar is visible.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description :预约时间表
 */
public class SubscribeTimeBar {
    /**
     * Patch hook read by each PatchProxy.proxy call below; when a loaded patch reports support,
     * its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private TextView tv_day;
    private Context context;
    private TextView tv_time_0, tv_time_1, tv_time_2, tv_time_3, tv_time_4, tv_time_5, tv_time_6, tv_time_7, tv_time_8, tv_time_9, tv_time_10, tv_time_11;
    private TextView tv_time_12, tv_time_13, tv_time_14, tv_time_15, tv_time_16, tv_time_17, tv_time_18, tv_time_19, tv_time_20, tv_time_21, tv_time_22, tv_time_23;

    private View v_time_0, v_time_1, v_time_2, v_time_3, v_time_4, v_time_5, v_time_6, v_time_7, v_time_8, v_time_9, v_time_10, v_time_11;
    private View v_time_12, v_time_13, v_time_14, v_time_15, v_time_16, v_time_17, v_time_18, v_time_19, v_time_20, v_time_21, v_time_22, v_time_23;
    //预约时间段
    private List<RentGoodsDetailbean.SplitInRentBean> list = new ArrayList<>();
    private String daystr = "";//eg:2018-02-24
    /**
     * Hours 0–23 to shade, filled by dealTime; overlapping periods can add the same hour twice,
     * which showTime tolerates since it only asks contains.
     */
    private List<Integer> showint = new ArrayList<>();
    /**
     * Hour labels in hour order, so get(h) is the label for hour h; filled only by initView.
     */
    private List<TextView> tviewlist = new ArrayList<>();
    /**
     * Hour cells in hour order, so get(h) is the cell for hour h; filled only by initView.
     */
    private List<View> viewlist = new ArrayList<>();
    /**
     * Read only when daystr is empty: true keeps the blank bar visible, false hides it.
     */
    private boolean alwaysShow;

    /**
     * @param context      上下文
     * @param daystr       日期,yyyy-MM-dd 形式
     * @param list         预约时间段
     * @param alwaysShow   日期为空时是否显示
     */
    public SubscribeTimeBar(Context context, String daystr, List<RentGoodsDetailbean.SplitInRentBean> list, boolean alwaysShow) {
        this.context = context;
        this.daystr = daystr;
        // The caller's list itself is kept, and dealTime writes index into its beans.
        this.list = list;
        this.alwaysShow = alwaysShow;
    }

    /**
     * Leaves alwaysShow false, so an empty date hides the bar.
     */
    public SubscribeTimeBar(Context context, String daystr, List<RentGoodsDetailbean.SplitInRentBean> list) {
        this.context = context;
        this.daystr = daystr;
        this.list = list;
    }

    /**
     * 比较时间大小(精确到小时)
     */
    public static int compare_date(String firstTime, String secondTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{firstTime, secondTime}, null, changeQuickRedirect, true, 13641, new Class[]{String.class, String.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Only the "yyyy-MM-dd HH" prefix is parsed; parse(String) ignores trailing text, so
        // dealTime's ":00:00" suffix is accepted and any minutes in either input do not affect the
        // result.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(firstTime);
            dt2 = df.parse(secondTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns -1, 1 or 0 like a comparator; e.g. hour 9 of a day against a period starting at
        // hour 10 of that day gives -1. Each outcome is also printed to standard output.
        if (dt1.getTime() < dt2.getTime()) {
            System.out.println(firstTime + "<" + secondTime);
            return -1;
        } else if (dt1.getTime() > dt2.getTime()) {
            System.out.println(firstTime + ">" + secondTime);
            return 1;
        } else {
            System.out.println(firstTime + "=" + secondTime);
            return 0;
        }
    }

    /**
     * 传进来的时间比现在多多少天
     */
    public static int dayDifference(String timer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{timer}, null, changeQuickRedirect, true, 13644, new Class[]{String.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh");
        Date date = null;     // util类型
        try {
            date = dateFormat.parse(timer);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Both calendars are cut to midnight so only the calendar day counts, not the time of day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Calendar toDay = Calendar.getInstance();        // 获取当前日期
        toDay.set(Calendar.HOUR_OF_DAY, 0);
        toDay.set(Calendar.MINUTE, 0);
        toDay.set(Calendar.SECOND, 0);
        toDay.set(Calendar.MILLISECOND, 0);


        // Rounding instead of truncating absorbs a day that is an hour short or long at a
        // daylight-saving change; e.g. tomorrow gives 1 and yesterday -1.
        long day = Math.round((cal.getTime().getTime() - toDay.getTime().getTime()) / (24 * 60 * 60 * 1000.0));
        return (int) day;
    }

    /**
     * Converts list into hour positions: each bean's index becomes the hour of its end time, and
     * each hour of daystr lying between a bean's start and end, both ends included, is added to
     * showint. Needs daystr and list set and must run before showTime. Example: a period from hour
     * 10 to hour 12 of daystr adds 10, 11 and 12 and sets index to 12; a period on another day
     * adds no hours but still gets an index.
     */
    private void dealTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13640, new Class[0], void.class).isSupported) {
            return;
        }
        //获取时间在view上的位置
        for (int i = 0; i < list.size(); i++) {
            int a = gethours(list.get(i).etimer);
            list.get(i).index = a;
        }

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < 24; j++) {
                String timestr = j < 10 ? "0" + j : j + "";
                int a = compare_date(daystr + " " + timestr + ":00:00", list.get(i).stimer);
                int b = compare_date(daystr + " " + timestr + ":00:00", list.get(i).etimer);
                // a >= 0 means the hour is at or after the period start, b <= 0 means at or before
                // its end.
                if (a >= 0 && b <= 0) {
                    Log.e("isshow", j + "true");
                    showint.add(j);
                } else {
                    Log.e("isshow", j + "false");
                }
            }
        }

    }

    /**
     * Returns the hour of day 0–23 from a "yyyy-MM-dd HH" string, or -1 when it cannot be parsed;
     * getHours reads the hour in the default time zone, the same one the format parsed in.
     */
    public static int gethours(String timer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{timer}, null, changeQuickRedirect, true, 13642, new Class[]{String.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        try {
            Date da = dateFormat.parse(timer);
            Log.e("hours", da.getHours() + "");
            return da.getHours();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Styles each shaded cell by its neighbours so a run reads as one bar: the first hour of a run
     * gets the before background, middle hours the normal one, the last hour the after one, and a
     * lone hour its own. contains(-1) and contains(24) are false, so hours 0 and 23 count as run
     * ends. With hours 10–12 shaded, cell 10 gets before, 11 normal and 12 after.
     */
    private void showTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13639, new Class[0], void.class).isSupported) {
            return;
        }
        for (int i = 0; i < 24; i++) {
            if (showint.contains(i)) {
                boolean isleft = showint.contains(i - 1);
                boolean isright = showint.contains(i + 1);
                View imageView = viewlist.get(i);
                if (isleft && isright) {
                    imageView.setBackgroundResource(R.drawable.subscribe_time_normal_bg);
                }
                if (isleft && !isright) {
                    imageView.setBackgroundResource(R.drawable.subscribe_time_after_bg);
                }
                if (!isleft && isright) {
                    imageView.setBackgroundResource(R.drawable.subscribe_time_before_bg);
                }

                if (!isleft && !isright) {
                    imageView.setBackgroundResource(R.drawable.bg_f7472e_2dp);
                }
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // Each period's time text goes on the label of its end hour; two periods ending in the
        // same hour share one label and the later one's text stays.
        for (int i = 0; i < list.size(); i++) {
            tviewlist.get(list.get(i).index).setVisibility(View.VISIBLE);
            tviewlist.get(list.get(i).index).setText(list.get(i).getTimeStr());
        }
    }

    /**
     * Cuts the "MM-dd" part out of a "yyyy-MM-dd" string; the input must be at least ten
     * characters long or substring throws.
     */
    public String getMaDStr(String day) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 13643, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return day.substring(5, 10);
    }

    /**
     * Inflates and fills the bar; the returned view has no parent. The hour lists are appended to
     * and never cleared, so hour h maps to index h only on the first call for an instance.
     */
    public View initView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13638, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Falls back to the application context when none was given.
        if (context == null) {
            context = App._context;
        }
        view = LayoutInflater.from(context).inflate(R.layout.layout_tiembar, null, false);
        // With no date the children are never looked up and dealTime and showTime never run, so
        // the bar keeps its layout defaults.
        if (TextUtils.isEmpty(daystr)) {
            if(alwaysShow){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
            }
            return view;
        }
        tv_day = view.findViewById(R.id.tv_day);
        tv_time_0 = view.findViewById(R.id.tv_time_0);
        tv_time_1 = view.findViewById(R.id.tv_time_1);
        tv_time_2 = view.findViewById(R.id.tv_time_2);
        tv_time_3 = view.findViewById(R.id.tv_time_3);
        tv_time_4 = view.findViewById(R.id.tv_time_4);
        tv_time_5 = view.findViewById(R.id.tv_time_5);
        tv_time_6 = view.findViewById(R.id.tv_time_6);
        tv_time_7 = view.findViewById(R.id.tv_time_7);
        tv_time_8 = view.findViewById(R.id.tv_time_8);
        tv_time_9 = view.findViewById(R.id.tv_time_9);
        tv_time_10 = view.findViewById(R.id.tv_time_10);
        tv_time_11 = view.findViewById(R.id.tv_time_11);
        tv_time_12 = view.findViewById(R.id.tv_time_12);
        tv_time_13 = view.findViewById(R.id.tv_time_13);
        tv_time_14 = view.findViewById(R.id.tv_time_14);
        tv_time_15 = view.findViewById(R.id.tv_time_15);
        tv_time_16 = view.findViewById(R.id.tv_time_16);
        tv_time_17 = view.findViewById(R.id.tv_time_17);
        tv_time_18 = view.findViewById(R.id.tv_time_18);
        tv_time_19 = view.findViewById(R.id.tv_time_19);
        tv_time_20 = view.findViewById(R.id.tv_time_20);
        tv_time_21 = view.findViewById(R.id.tv_time_21);
        tv_time_22 = view.findViewById(R.id.tv_time_22);
        tv_time_23 = view.findViewById(R.id.tv_time_23);

        // Adding in hour order is what makes tviewlist.get(h) the label of hour h.
        tviewlist.add(tv_time_0);
        tviewlist.add(tv_time_1);
        tviewlist.add(tv_time_2);
        tviewlist.add(tv_time_3);
        tviewlist.add(tv_time_4);
        tviewlist.add(tv_time_5);
        tviewlist.add(tv_time_6);
        tviewlist.add(tv_time_7);
        tviewlist.add(tv_time_8);
        tviewlist.add(tv_time_9);
        tviewlist.add(tv_time_10);
        tviewlist.add(tv_time_11);
        tviewlist.add(tv_time_12);
        tviewlist.add(tv_time_13);
        tviewlist.add(tv_time_14);
        tviewlist.add(tv_time_15);
        tviewlist.add(tv_time_16);
        tviewlist.add(tv_time_17);
        tviewlist.add(tv_time_18);
        tviewlist.add(tv_time_19);
        tviewlist.add(tv_time_20);
        tviewlist.add(tv_time_21);
        tviewlist.add(tv_time_22);
        tviewlist.add(tv_time_23);


        v_time_0 = view.findViewById(R.id.v_time_0);
        v_time_1 = view.findViewById(R.id.v_time_1);
        v_time_2 = view.findViewById(R.id.v_time_2);
        v_time_3 = view.findViewById(R.id.v_time_3);
        v_time_4 = view.findViewById(R.id.v_time_4);
        v_time_5 = view.findViewById(R.id.v_time_5);
        v_time_6 = view.findViewById(R.id.v_time_6);
        v_time_7 = view.findViewById(R.id.v_time_7);
        v_time_8 = view.findViewById(R.id.v_time_8);
        v_time_9 = view.findViewById(R.id.v_time_9);
        v_time_10 = view.findViewById(R.id.v_time_10);
        v_time_11 = view.findViewById(R.id.v_time_11);
        v_time_12 = view.findViewById(R.id.v_time_12);
        v_time_13 = view.findViewById(R.id.v_time_13);
        v_time_14 = view.findViewById(R.id.v_time_14);
        v_time_15 = view.findViewById(R.id.v_time_15);
        v_time_16 = view.findViewById(R.id.v_time_16);
        v_time_17 = view.findViewById(R.id.v_time_17);
        v_time_18 = view.findViewById(R.id.v_time_18);
        v_time_19 = view.findViewById(R.id.v_time_19);
        v_time_20 = view.findViewById(R.id.v_time_20);
        v_time_21 = view.findViewById(R.id.v_time_21);
        v_time_22 = view.findViewById(R.id.v_time_22);
        v_time_23 = view.findViewById(R.id.v_time_23);

        // Same hour order for the cells, so viewlist.get(h) is the cell of hour h.
        viewlist.add(v_time_0);
        viewlist.add(v_time_1);
        viewlist.add(v_time_2);
        viewlist.add(v_time_3);
        viewlist.add(v_time_4);
        viewlist.add(v_time_5);
        viewlist.add(v_time_6);
        viewlist.add(v_time_7);
        viewlist.add(v_time_8);
        viewlist.add(v_time_9);
        viewlist.add(v_time_10);
        viewlist.add(v_time_11);
        viewlist.add(v_time_12);
        viewlist.add(v_time_13);
        viewlist.add(v_time_14);
        viewlist.add(v_time_15);
        viewlist.add(v_time_16);
        viewlist.add(v_time_17);
        viewlist.add(v_time_18);
        viewlist.add(v_time_19);
        viewlist.add(v_time_20);
        viewlist.add(v_time_21);
        viewlist.add(v_time_22);
        viewlist.add(v_time_23);

        tv_day.setText(getMaDStr(daystr));

        // dealTime must follow the list building and precede showTime, which reads showint, each
        // bean's index and both hour lists.
        dealTime();
        showTime();
        return view;
    }

}
