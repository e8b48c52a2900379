/*
 * Binds the reply-to-evaluation screen: a rating bar from an external library, an evaluation text
 * and layout, and a reply input. One button gets a debouncing listener that calls the activity's
 * onViewClicked with no arguments. unbind nulls the four fields, detaches that listener, and
 * throws if called twice.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.example.xlhratingbar_lib.XLHRatingBar;

public class ReplyEvaluateActivity_ViewBinding implements Unbinder {
    private ReplyEvaluateActivity target;

    private View view2131755958;

    @UiThread
    public ReplyEvaluateActivity_ViewBinding(ReplyEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyEvaluateActivity_ViewBinding(final ReplyEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws IllegalStateException if the id is missing or the view is not an
        // XLHRatingBar.
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", XLHRatingBar.class);
        target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
        target.ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
        target.et_id_reply = Utils.findRequiredViewAsType(source, R.id.et_id_reply, "field 'et_id_reply'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_reply_now, "method 'onViewClicked'");
        view2131755958 = view;
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so
        // one reply is sent per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other screens, the tapped view is not passed on, since only this
                // button is bound.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyEvaluateActivity target = this.target;
        // The first call clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingbar = null;
        target.tv_evaluate = null;
        target.ll_evaluate = null;
        target.et_id_reply = null;

        view2131755958.setOnClickListener(null);
        view2131755958 = null;
    }
}
