/*
 * Shows red packets that expire soon. Each row splits the balance string at its decimal point into
 * an integer view and a fraction view, shows a threshold label and the out time, and registers the
 * immediate-use button for child clicks. translateDate turns a "yyyy-MM-dd HH:mm:ss" timestamp
 * into a relative expiry label.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SoonExpireHbBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedSoonExpireAdapter extends BaseQuickAdapter<SoonExpireHbBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedSoonExpireAdapter(int layoutResId, @Nullable List<SoonExpireHbBean> data) {
        super(layoutResId, data);
    }

    /**
     * Gives the expired label for a past time, "N天后过期" for one or more whole days left, or an hour
     * count for less than a day. Integer division truncates. For example, 30 h left gives 1 day,
     * 90 min gives 1 hour, and 20 min gives 0 hours, which is raised to 1. A parse failure or any
     * other throwable returns "".
     */
    private String translateDate(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 1075, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String value = "";
        try {
            // A new formatter on each call, using the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(input);
            Date nowdata = new Date();
            long diffData = (date.getTime() - nowdata.getTime()) / (24 * 60 * 60 * 1000);
            long diffMessage = date.getTime() - nowdata.getTime();
            // Checked before the day count, so a negative difference never reaches the day or hour
            // branches.
            if (diffMessage < 0) {
                value = "已过期";
            } else {
                if (diffData >= 1) {
                    value = diffData + "天后过期";
                } else if (diffData >= 0) {
                    long diffH = diffMessage / (60 * 60 * 1000);
                    // Less than one hour left still reads as 1 hour rather than 0.
                    if (diffH == 0) {
                        diffH = 1;
                    }
                    value = diffH + "小时后过期";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return value;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SoonExpireHbBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1074, new Class[]{BaseViewHolder.class, SoonExpireHbBean.class}, void.class).isSupported) {
            return;
        }

        // With balance "12.50", tv_price gets "12" and tv_price_1 gets ".50". With "8", the second
        // view gets "". A null or empty balance writes neither view.
        String path = item.getBalance();
        if (!TextUtils.isEmpty(path)) {
            // split takes a regex, so the dot is escaped. An unescaped "." would match every
            // character and leave no parts.
            String[] split = path.split("\\.");
            if (split.length > 0) {
                helper.setText(R.id.tv_price, split[0]);
            }
            if (split.length > 1) {
                helper.setText(R.id.tv_price_1, "." + split[1]);
            } else {
                helper.setText(R.id.tv_price_1, "");
            }
        }
        // The threshold must be a numeric string. It is parsed only to test for zero, so "0" and
        // "0.00" both give the no-threshold label. Any other value shows the original string, for
        // example "50" gives 满50元可用.
        float use_threshold = Float.parseFloat(item.getUse_threshold());
        if (use_threshold == 0)
            helper.setText(R.id.tv_use_threshold, "无门槛红包");
        else
            helper.setText(R.id.tv_use_threshold, "满" + item.getUse_threshold() + "元可用");
        helper.setText(R.id.tv_outtime, item.getOuttime());
        helper.addOnClickListener(R.id.tv_immediate_use);
    }
}
