/*
 * Binds a ComplaintAppealActivity's complaint form: a type label, a type picker, a text box for
 * the content, an add-image control, an image grid and a submit button. The picker, the add-image
 * control and the submit button all route clicks to the activity's onClick along with the tapped
 * view, so the activity tells them apart by the view it receives. The binder keeps those three
 * views in its own fields so that unbind can strip their listeners after nulling the activity's
 * fields.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;

public class ComplaintAppealActivity_ViewBinding implements Unbinder {
    private ComplaintAppealActivity target;

    /**
     * These three fields hold the clickable views for unbind only. The submit button is stored
     * nowhere else.
     */
    private View view2131755304;
    private View view2131755185;
    private View view2131755187;

    @UiThread
    public ComplaintAppealActivity_ViewBinding(ComplaintAppealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintAppealActivity_ViewBinding(final ComplaintAppealActivity target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        View view;
        // This view serves both as a field and as a click source, so it is first found as a plain
        // View and then cast. A wrong type throws at the cast.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextDrawable.class);
        view2131755304 = view;
        // All three listeners pass the clicked view on unchanged, so onClick receives the same
        // view whose listener fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bugContent = Utils.findRequiredViewAsType(source, R.id.bug_content, "field 'bug_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.td_add_image, "field 'td_add_image' and method 'onViewClicked'");
        target.tdAddImage = Utils.castView(view, R.id.td_add_image, "field 'td_add_image'", TextDrawable.class);
        view2131755185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'mGridView'", MyGridView.class);
        // The submit button has no activity field and is looked up only so it can receive a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131755187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintAppealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTypeName = null;
        target.tvType = null;
        target.bugContent = null;
        target.tdAddImage = null;
        target.gvImages = null;

        // Each stored view loses its listener, which holds the activity, before its reference is
        // dropped.
        view2131755304.setOnClickListener(null);
        view2131755304 = null;
        view2131755185.setOnClickListener(null);
        view2131755185 = null;
        view2131755187.setOnClickListener(null);
        view2131755187 = null;
    }
}
