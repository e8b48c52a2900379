/*
 * Wires the profile screen's views to fields of the activity and routes taps on ten of them to one
 * handler, the activity's onClick. Each clickable view is found, cast to its field type and stored
 * in a private View field here, then given a debouncing listener; plain views are found and cast
 * in one step. unbind reverses both halves: it nulls every field on the activity, then detaches
 * each listener through the stored View fields and drops them. Binding must follow setContentView,
 * and unbind may run only once.
 */
package com.callenix.zuhaowan.ui.mine.view;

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
import com.callenix.zuhaowan.widget.TextDrawable;

import com.callenix.zuhaowan.widget.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
    private MyProfileActivity target;

    /**
     * Raw references to the ten clickable views, kept separately from the activity's fields so
     * unbind can still reach them to remove listeners after those fields are nulled.
     */
    private View tdUserMsgView;
    private View ivHeadView;
    private View tvUserNicknameView;
    private View tvUserQqView;
    private View tvSexView;
    private View tvBirthdayView;
    private View tvUserPhoneView;
    private View tdUserRentMsgView;
    private View tvClearView;
    private View tdGotoForceoutView;

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        View view;
        // Two-step lookup: findRequiredView throws if the id is absent, and castView then throws
        // if the view is not a TextDrawable; the description strings only feed those error
        // messages. A failure in either leaves this view without a listener.
        view = Utils.findRequiredView(source, R.id.td_user_msg, "field 'td_user_msg' and method 'onViewClicked'");
        target.td_user_msg = Utils.castView(view, R.id.td_user_msg, "field 'td_user_msg'", TextDrawable.class);
        tdUserMsgView = view;
        // DebouncingOnClickListener forwards a tap to doClick and ignores further taps that arrive
        // before it re-enables itself on the next main-thread pass, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The one argument that differs between the ten listeners is the tapped view,
                // which is how the shared onClick learns which view was pressed.
                target.onClick(p0);
            }
        });
        // Non-clickable views go straight through findRequiredViewAsType, which combines the
        // lookup and the type check.
        target.ll_user_msg = Utils.findRequiredViewAsType(source, R.id.ll_user_msg, "field 'll_user_msg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        // CircleImageView is the app's widget class; a layout using a plain ImageView for iv_head
        // would make this cast throw.
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_nickname, "field 'tv_user_nickname' and method 'onViewClicked'");
        target.tv_user_nickname = Utils.castView(view, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextDrawable.class);
        tvUserNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_qq, "field 'tv_user_qq' and method 'onViewClicked'");
        target.tv_user_qq = Utils.castView(view, R.id.tv_user_qq, "field 'tv_user_qq'", TextDrawable.class);
        tvUserQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
        target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextDrawable.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onViewClicked'");
        target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextDrawable.class);
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone' and method 'onViewClicked'");
        // Unlike its neighbours, tv_user_phone is bound as a plain TextView even though it is
        // clickable, so the layout may use any TextView subclass for it.
        target.tv_user_phone = Utils.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        tvUserPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user_realname = Utils.findRequiredViewAsType(source, R.id.tv_user_realname, "field 'tv_user_realname'", TextView.class);
        target.tv_user_idcrad = Utils.findRequiredViewAsType(source, R.id.tv_user_idcrad, "field 'tv_user_idcrad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.td_user_rent_msg, "field 'td_user_rent_msg' and method 'onViewClicked'");
        target.td_user_rent_msg = Utils.castView(view, R.id.td_user_rent_msg, "field 'td_user_rent_msg'", TextDrawable.class);
        tdUserRentMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to tv_clear_price the views are display-only: they get fields but no listener
        // and no stored View.
        target.ll_user_rent_msg = Utils.findRequiredViewAsType(source, R.id.ll_user_rent_msg, "field 'll_user_rent_msg'", LinearLayout.class);
        target.tv_revoke_num = Utils.findRequiredViewAsType(source, R.id.tv_revoke_num, "field 'tv_revoke_num'", TextView.class);
        target.tv_revoke_rate = Utils.findRequiredViewAsType(source, R.id.tv_revoke_rate, "field 'tv_revoke_rate'", TextView.class);
        target.tv_pull_num = Utils.findRequiredViewAsType(source, R.id.tv_pull_num, "field 'tv_pull_num'", TextView.class);
        target.tv_lol_run = Utils.findRequiredViewAsType(source, R.id.tv_lol_run, "field 'tv_lol_run'", TextView.class);
        target.et_lol_run = Utils.findRequiredViewAsType(source, R.id.et_lol_run, "field 'et_lol_run'", EditText.class);
        target.tv_clear_price = Utils.findRequiredViewAsType(source, R.id.tv_clear_price, "field 'tv_clear_price'", TextView.class);
        // tv_clear is clickable and cast to TextView; its row ll_clear is bound separately below
        // as a plain view.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
        target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_id_state = Utils.findRequiredViewAsType(source, R.id.ll_id_state, "field 'll_id_state'", LinearLayout.class);
        target.ll_lol_run = Utils.findRequiredViewAsType(source, R.id.ll_lol_run, "field 'll_lol_run'", LinearLayout.class);
        target.ll_clear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
        // The last of the ten clickable views; its listener is removed last in unbind.
        view = Utils.findRequiredView(source, R.id.td_goto_forceout, "field 'td_goto_forceout' and method 'onViewClicked'");
        target.td_goto_forceout = Utils.castView(view, R.id.td_goto_forceout, "field 'td_goto_forceout'", TextDrawable.class);
        tdGotoForceoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_has_forceout = Utils.findRequiredViewAsType(source, R.id.tv_has_forceout, "field 'tv_has_forceout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the target field be nulled first, so any second call trips the check on
        // the next line.
        MyProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields first does not affect the listener removal below, which
        // uses the View fields held here rather than the activity's.
        target.td_user_msg = null;
        target.ll_user_msg = null;
        target.iv_head = null;
        target.tv_user_name = null;
        target.tv_user_nickname = null;
        target.tv_user_qq = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.tv_user_phone = null;
        target.tv_user_realname = null;
        target.tv_user_idcrad = null;
        target.td_user_rent_msg = null;
        target.ll_user_rent_msg = null;
        target.tv_revoke_num = null;
        target.tv_revoke_rate = null;
        target.tv_pull_num = null;
        target.tv_lol_run = null;
        target.et_lol_run = null;
        target.tv_clear_price = null;
        target.tv_clear = null;
        target.ll_id_state = null;
        target.ll_lol_run = null;
        target.ll_clear = null;
        target.td_goto_forceout = null;
        target.tv_has_forceout = null;

        // Detaching the listener breaks the view's hold on the anonymous listener, which captured
        // both the activity and this binding; without it a view that outlives the screen would
        // keep them reachable.
        tdUserMsgView.setOnClickListener(null);
        tdUserMsgView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvUserNicknameView.setOnClickListener(null);
        tvUserNicknameView = null;
        tvUserQqView.setOnClickListener(null);
        tvUserQqView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        tvUserPhoneView.setOnClickListener(null);
        tvUserPhoneView = null;
        tdUserRentMsgView.setOnClickListener(null);
        tdUserRentMsgView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tdGotoForceoutView.setOnClickListener(null);
        tdGotoForceoutView = null;
    }
}
