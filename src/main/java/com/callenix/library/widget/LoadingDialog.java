/*
 * Shows a loading dialog with an animated image and an optional message that an outside touch
 * cannot cancel. instance stores the message in the fragment arguments, show reads it back to
 * choose the size, and onCreateView reads it again to fill the text and background. dismiss stops
 * the animation and removes the fragment through the FragmentManager saved by show, and the back
 * key calls dismiss.
 */
package com.callenix.library.widget;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.R;
import com.callenix.library.utils.LogUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

/**
 * 等待Dialog
 *
 */
@SuppressLint("ValidFragment")
public class LoadingDialog extends BaseNiceDialog implements DialogInterface.OnKeyListener {
    /**
     * 加载框外布局
     */
    private View view;
    /**
     * 动画
     */
    private AnimationDrawable loadingAnimation;
    /**
     * 展示信息
     */
    private String tvtxt="";
    /**
     * 是否显示
     */
    private boolean showing;
    /**
     * Saved by show so that dismiss can remove this fragment.
     */
    private FragmentManager manager;
    /**
     * Static, so it points at the text view of the most recently created dialog view, whichever
     * instance that is; onDestroyView clears it only while it still belongs to this instance.
     */
    public static TextView tvload;

    public LoadingDialog() {
    }

    @Override
    public int intLayoutId() {
        return R.layout.loading_layout;
    }

    /**
     * A null message becomes an empty string, which later selects the smaller size and no
     * background.
     */
    public static LoadingDialog instance(String msg) {
        msg = (msg == null ? "" : msg);
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        loadingDialog.setArguments(args);
        return loadingDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        ImageView loadingView = (ImageView) view.findViewById(R.id.loading_view);
        LinearLayout linbg = (LinearLayout) view.findViewById(R.id.loading_linbg);
        if (getArguments() != null) {
            tvtxt = getArguments().getString("msg", "");
        }
        tvload = (TextView) view.findViewById(R.id.loading_tv);
        if (!TextUtils.isEmpty(tvtxt)) {
            linbg.setBackgroundResource(R.drawable.loading_bg);
        }
        tvload.setText(tvtxt);

        // The image's drawable must be an AnimationDrawable or null, or this cast throws.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
        return view;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null && tvload == view.findViewById(R.id.loading_tv)) {
            tvload = null;
        }
    }

    @Override
    public BaseNiceDialog show(FragmentManager manager) {
        this.manager = manager;
        if (getArguments() != null) {
            tvtxt = getArguments().getString("msg", "");
        }
        // No message gives 80 by 80 and any message gives 95 by 95, passed to the base dialog's
        // setWidth and setHeight.
        if (tvtxt.equals("")) {
            setWidth(80);
            setHeight(80);
        } else {
            setWidth(95);
            setHeight(95);
        }
        setOutCancel(false);
        setDimAmount(0.0f);
        this.showing = true;
        return super.show(manager);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            this.showing = false;
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            if (manager != null) {
                // Removes the fragment explicitly after the base dismiss; any exception here is
                // logged and not rethrown.
                manager.beginTransaction().remove(this).commit();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean is = false;
        // The back key is consumed and closes the dialog, because show has turned off cancel on
        // outside touch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            is = true;
        }
        return is;
    }
}
