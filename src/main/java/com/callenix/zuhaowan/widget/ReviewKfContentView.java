/*
 * Inflates dialog content for one PingJiaKFDetailBean review and fills in the name, reason and
 * category text from it. The reply and reply-time rows are made visible and filled only when both
 * the reply and its time are non-empty. Otherwise they keep whatever visibility the layout gives
 * them.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.utils.JustifyTextView;

public class ReviewKfContentView {

    private Context context;
    private View rootView;
    private TextView kfNameView;
    private JustifyTextView reasonView;
    private TextView typeView;
    private TextView replyView;
    private TextView replyTimeView;

    private LinearLayout replyLayout;
    private LinearLayout replyTimeLayout;
    private OrderDetailBean.PingJiaKFDetailBean review;
    public ReviewKfContentView(Context context) {
        this.context = context;
    }

    public View createView(OrderDetailBean.PingJiaKFDetailBean review) {
        this.review = review;
        // Inflated with no parent; the caller attaches the returned view, for example as dialog
        // content.
        rootView = LayoutInflater.from(context).inflate(R.layout.pj_kf_content_dialog,null,false);
        kfNameView = (TextView)rootView.findViewById(R.id.tv_kf_name);
        reasonView = (JustifyTextView)rootView.findViewById(R.id.tv_pj_content);
        typeView = (TextView)rootView.findViewById(R.id.tv_pj_lb);
        replyView = (TextView)rootView.findViewById(R.id.tv_hf_content);
        replyTimeView = (TextView)rootView.findViewById(R.id.tv_hf_time);
        replyLayout = (LinearLayout)rootView.findViewById(R.id.ll_kf_hf);
        replyTimeLayout = (LinearLayout)rootView.findViewById(R.id.ll_hf_time);



        // Fields are read straight from the bean, so review must not be null.
        kfNameView.setText(this.review.kf_name);
        reasonView.setText(this.review.reason);
        typeView.setText(this.review.d_name);

        // The empty branches mean that a missing reply, or a reply with no time, leaves both reply
        // rows untouched.
        if (this.review.kf_reply == null || this.review.kf_reply.equals("")) {

        } else {
            if (this.review.kf_reply_time == null || this.review.kf_reply_time.equals("")) {

            } else {
                replyLayout.setVisibility(View.VISIBLE);
                replyTimeLayout.setVisibility(View.VISIBLE);
                replyView.setText(this.review.kf_reply);
                replyTimeView.setText(this.review.kf_reply_time);
            }
        }

        return rootView;
    }
}
