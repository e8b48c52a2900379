package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.presenter.CirMsgPresenter;
import com.callenix.zuhaowan.ui.newgame.presenter.NewGameSearchPresenter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import java.util.HashMap;

/**
 * Static factory methods that build and show confirmation, notice and input dialogs through NiceDialog,
 * each wiring its buttons to the supplied presenter or listener callbacks.
 */
public class DialogUtils {
    /**
     * Single-button notice with a title. OK only dismisses and reports nothing back to the caller.
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager fm, final String title, final String msg) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_notice_single_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                tv_title.setText(title);
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(msg);
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setMargin(54);
        // Touches outside the dialog do not close it, so the buttons are the only way out.
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }
    //单按钮notice2
    public static BaseNiceDialog msgNotice3SingleDialog(FragmentManager fm, final String msg) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_notice2_single_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(msg);
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setMargin(54);
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }
    //单按钮notice4
    public static BaseNiceDialog msgNoticeSingleDialog2(FragmentManager fm, final String title, final String msg,final View.OnClickListener okListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_notice4_single_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                tv_title.setText(title);
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(msg);
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (okListener!=null){
                            // The view passed on is looked up again by id rather than reusing the
                            // clicked view. It is the same OK button.
                            okListener.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                        }
                    }
                });
            }
        });
        dialog.setMargin(54);
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }
    //双按钮notice2
    public static BaseNiceDialog msgNotice2Dialog(FragmentManager fm, final String title, final String msg, final View.OnClickListener cancelListener, final View.OnClickListener okListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_notice2_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                tv_title.setText(title);
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(msg);
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismiss comes first, so the listener can open another dialog without
                        // this one still on screen.
                        dialog.dismiss();
                        okListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        cancelListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle));
                    }
                });
                holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setMargin(54);
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }

    /**
     * Only the cancel button closes this dialog. Tapping OK starts presenter.loadDel(map, type)
     * and leaves the dialog open, so repeated taps call it again.
     */
    public static BaseNiceDialog msgClearDialog(FragmentManager fm, final CirMsgPresenter presenter, final HashMap<String, Object> map, final String type, Context context){
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_clear_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.loadDel(map,type);
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setMargin(30);
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }

    /**
     * Reuses the clear-message layout but fills in its title and message. Cancel only dismisses,
     * while OK dismisses and then calls okListener, which must be non-null.
     */
    public static BaseNiceDialog msgNoticeDialog(FragmentManager fm, final String title, final String msg, final View.OnClickListener okListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_clear_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                tv_title.setText(title);
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(msg);
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        okListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setMargin(54);
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }

    /**
     * 带有再也不提示
     */
    public static BaseNiceDialog msgNoticeShowAgainDialog(FragmentManager fm, final String title, final String msg, final boolean hideAgain, final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_notice_showagain_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.dialog_tv_title);
                tv_title.setText(title);
                TextView tv_msg = holder.getConvertView().findViewById(R.id.dialog_tv_msg);
                tv_msg.setText(msg);
                final CheckBox checkBox = holder.getConvertView().findViewById(R.id.cb_notts);
                if (!hideAgain){
                    checkBox.setVisibility(View.GONE);
                }
                final TextView btn_left = holder.getConvertView().findViewById(R.id.dialog_tv_left);
                final TextView btn_right = holder.getConvertView().findViewById(R.id.dialog_tv_right);
                holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "don't show again" choice is saved only when the right button is
                        // tapped with the box checked. The left button ignores the box, and a box
                        // hidden by hideAgain is still read here.
                        if (checkBox.isChecked()){
                            // Writes false under "sp_is_showquick_notice" in the "spnameuser"
                            // store. Nothing here ever sets it back to true.
                            SharedPreferencesUtils.setParam("spnameuser", "sp_is_showquick_notice", false);
                        }
                        // The dialog is dismissed before the callback runs, so the listener always
                        // finds it closed.
                        dialog.dismiss();
                        rightListener.onClick(btn_right);
                    }
                });
                holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        leftListener.onClick(btn_left);
                    }
                });
            }
        });
        dialog.setMargin(54);
        dialog.setOutCancel(false);
        dialog.show(fm);
        return dialog;
    }

    /**
     * The message is parsed with Html.fromHtml, so markup in it is rendered and a literal "<" or
     * "&" in plain text may not show as typed. Unlike the other notices, a tap outside the dialog
     * closes it here, and then neither listener runs.
     */
    public static BaseNiceDialog msg_Notice_Dialog(FragmentManager fm, String msg, final View.OnClickListener kfListener, final View.OnClickListener closeListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_msg_notice);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(Html.fromHtml(msg));

                holder.setOnClickListener(R.id.btn_dialog_kf, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        kfListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_kf));
                    }
                });
                holder.setOnClickListener(R.id.ibtn_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        closeListener.onClick((ImageButton) holder.getConvertView().findViewById(R.id.ibtn_close));
                    }
                });
            }
        });
        dialog.setMargin(54);
        dialog.setOutCancel(true);
        dialog.show(fm);
        return dialog;
    }

    /**
     * 填手机号
     */
    public static BaseNiceDialog newGameSearchyueDialog(FragmentManager fm, final NewGameSearchPresenter presenter, final HashMap<String, Object> map, final String type, final Context context){
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_subgame);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                final EditText tv_phone=holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                final ImageView sub_close=holder.getConvertView().findViewById(R.id.sub_close);
                tv_phone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Any edit shows the clear icon, including one that empties the field.
                        sub_close.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Surrounding whitespace is trimmed, so an input of only spaces counts as
                        // empty. It shows the toast and leaves the dialog open.
                        String phoneString=tv_phone.getText().toString().trim();
                        if (TextUtils.isEmpty(phoneString)){
                            ToastUtils.showToast(context,"请输入手机号",1);
                        }else {
                            // This mutates the caller's map in place, and each accepted submit
                            // overwrites any earlier "phone" entry.
                            map.put("phone",phoneString);
                            Log.e("发布的map:",map.toString());
                            presenter.loadSubGame(map,type);
                            dialog.dismiss();
                        }
                    }
                });

                sub_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the field goes through the TextWatcher above as well.
                        tv_phone.setText("");
                    }
                });
            }
        });
        dialog.setMargin(30);
        dialog.setOutCancel(true);
        dialog.show(fm);
        return dialog;
    }
}
