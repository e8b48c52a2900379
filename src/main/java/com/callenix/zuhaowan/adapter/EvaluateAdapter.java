package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.bean.AppraiseBean;

import java.util.List;

/**
 * Reviews of an account: for each, the rating (1 好评, 2 中评, 3 差评) with the time, the review
 * text, and the seller's reply when there is one.
 */
public class EvaluateAdapter extends ListBaseAdapter<AppraiseBean> {

    public EvaluateAdapter(List<AppraiseBean> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * density);
            layout.setPadding(pad, pad, pad, pad);
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.head = text(layout, 12, 0xFF999999);
            holder.content = text(layout, 14, 0xFF333333);
            holder.reply = text(layout, 13, 0xFF666666);
            holder.content.setPadding(0, (int) (6 * density), 0, 0);
            holder.reply.setPadding(0, (int) (6 * density), 0, 0);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppraiseBean bean = list.get(position);
        String rating;
        switch (bean.getBuyer_r_f()) {
            case 1:
                rating = "好评";
                break;
            case 2:
                rating = "中评";
                break;
            case 3:
                rating = "差评";
                break;
            default:
                rating = "";
                break;
        }
        String time = bean.getBuyer_r_t() == null ? "" : bean.getBuyer_r_t();
        holder.head.setText(TextUtils.isEmpty(rating) ? time : rating + "  " + time);
        holder.content.setText(bean.getBuyer_r_n());
        if (TextUtils.isEmpty(bean.getSaler_r_n())) {
            holder.reply.setVisibility(View.GONE);
        } else {
            holder.reply.setVisibility(View.VISIBLE);
            holder.reply.setText("卖家回复：" + bean.getSaler_r_n());
        }
        return convertView;
    }

    private TextView text(LinearLayout parent, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private static class ViewHolder {
        TextView head;
        TextView content;
        TextView reply;
    }
}
