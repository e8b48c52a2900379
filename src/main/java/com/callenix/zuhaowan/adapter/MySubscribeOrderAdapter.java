package com.callenix.zuhaowan.adapter;

import android.content.Context;

import java.util.List;

/**
 * The user's booked (subscribed) orders, one line per entry, as MyBuyOrderAdapter shows the
 * buyer's; a null list shows nothing.
 */
public class MySubscribeOrderAdapter extends MyBuyOrderAdapter {

    public MySubscribeOrderAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
