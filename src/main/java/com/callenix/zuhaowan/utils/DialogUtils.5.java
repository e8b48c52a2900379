package com.callenix.zuhaowan.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * Static helpers that build and show the app's dialogs. Most show a NiceDialog on the given
 * FragmentManager and return it, already showing.
 */
public class  DialogUtils {

    /**
     * Robust fills this in when a patch is loaded. Every method first asks PatchProxy whether a
     * patch replaces it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows dialog_newuser_hb with amount and rule set as plain text. The go button dismisses and
     * opens MainActivity. Touching outside closes it without any callback.
     */
    public static BaseNiceDialog newuser_hb_Dialog(FragmentManager fm, Context context,String amount,String rule) {
        // If a patch handles this method, its result is returned and nothing below runs. Every
        // method and click handler in this class opens with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,context,amount,rule}, null, changeQuickRedirect, true, 12509, new Class[]{FragmentManager.class,Context.class,String.class,String.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_newuser_hb)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Inside listeners the check passes the listener itself and false, because
                        // it guards an instance method rather than a static one.
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12619, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        TextView tv_newuser_amount = holder.getConvertView().findViewById(R.id.tv_newuser_amount);
                        TextView tv_hbrule = holder.getConvertView().findViewById(R.id.tv_hbrule);
                        tv_hbrule.setText(rule);
                        tv_newuser_amount.setText(amount);
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12621, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();

                        });
                        holder.setOnClickListener(R.id.iv_btngo, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, context, v}, null, changeQuickRedirect, true, 12620, new Class[]{BaseNiceDialog.class, Context.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Each button here dismisses first and acts after, so any callback
                            // runs with the dialog already dismissed.
                            dialog.dismiss();
                            // instances is null when no MainActivity is held. In that case goPage
                            // is skipped and only the start below runs.
                            if(MainActivity.instances!=null){
                                MainActivity.instances.goPage(1);
                            }
                            // Runs after goPage, and runs whether or not instances was set.
                            context.startActivity(new Intent(context, MainActivity.class));

                        });
                    }
                })
                .setOutCancel(true)
                .show(fm);
        return baseNiceDialog;
    }


    /**
     * Two-button dialog with caller-supplied texts. Outside touches do not close it, so the user
     * must press cancel or ok. Cancel's listener may be null; ok's may not.
     */
    public static BaseNiceDialog openNoPwdPayDialog(FragmentManager fm, String title, String msg, String cancleTip, String okTip, View.OnClickListener clickListener1, View.OnClickListener clickListener2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,title,msg,cancleTip,okTip,clickListener1,clickListener2}, null, changeQuickRedirect, true, 12508, new Class[]{FragmentManager.class, String.class,String.class,String.class,String.class,View.OnClickListener.class,View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_nopwdpay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12616, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        TextView tvTitle = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                        TextView tvMsg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        TextView tvCancle = holder.getConvertView().findViewById(R.id.btn_dialog_cancle);
                        TextView tvOk = holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                        tvTitle.setText(title);
                        tvMsg.setText(msg);
                        tvCancle.setText(cancleTip);
                        tvOk.setText(okTip);
                        holder.setOnClickListener(R.id.btn_dialog_cancle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, clickListener1, holder, v}, null, changeQuickRedirect, true, 12618, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // The cancel callback is optional. With null, the button only closes
                            // the dialog.
                            if (clickListener1 != null) {
                                clickListener1.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_cancle));
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListener2, v}, null, changeQuickRedirect, true, 12617, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // clickListener2 is called without a null check, so callers must
                            // always pass one. The listener gets the button view looked up again
                            // by id.
                            clickListener2.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                        });
                    }
                })
                .setMargin(54)
                .setOutCancel(false)
                .show(fm);
        return baseNiceDialog;
    }

    /**
     * Complaint dialog with an HTML message and two buttons, each of which dismisses and then
     * calls its own listener. Touching outside closes it with no callback.
     */
    public static BaseNiceDialog order_Complaint_Dialog(FragmentManager fm, String msg, View.OnClickListener kfClickListener, View.OnClickListener tsClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,msg,kfClickListener,tsClickListener}, null, changeQuickRedirect, true, 12485, new Class[]{FragmentManager.class, String.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_complain_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12553, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        TextView tvMsg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        // msg is parsed as HTML. Tags in it render as formatting, and a literal <
                        // or & must be escaped by the caller.
                        tvMsg.setText(Html.fromHtml(msg));
                        holder.setOnClickListener(R.id.btn_dialog_kf, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, kfClickListener, v}, null, changeQuickRedirect, true, 12555, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // Both listeners of this dialog are called unchecked, so
                            // kfClickListener and tsClickListener must be non-null.
                            kfClickListener.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_kf));
                        });
                        holder.setOnClickListener(R.id.btn_dialog_ts, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, tsClickListener, v}, null, changeQuickRedirect, true, 12554, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            tsClickListener.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_ts));
                        });
                    }
                })
                .setMargin(54)
                .setOutCancel(true)
                .show(fm);
        return baseNiceDialog;
    }

    /**
     * 仅确定按钮
     *
     * @param activity
     * @param title
     * @param msg
     */
    public static Dialog promptDialog(Context activity, String title, String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity,title,msg}, null, changeQuickRedirect, true, 12457, new Class[]{Context.class, String.class, String.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // With no context or an empty msg, nothing is shown and null is returned. Callers must
        // handle null.
        if (activity == null) {
            return null;
        }
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // The default title is used only when title is null. An empty title is passed through as
        // is.
        return createDialog(activity, new DialogConfig(title == null ? "提示" : title, msg,
                "确定"));
    }

    /**
     * Same contract as openNoPwdPayDialog, but it uses the dialog_notice3_msg layout.
     */
    public static BaseNiceDialog realNameDialog(FragmentManager fm, String title, String msg, String cancleTip, String okTip, View.OnClickListener clickListener1, View.OnClickListener clickListener2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,title,msg,cancleTip,okTip,clickListener1,clickListener2}, null, changeQuickRedirect, true, 12501, new Class[]{FragmentManager.class, String.class,String.class,String.class,String.class,View.OnClickListener.class,View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_notice3_msg)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12604, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        TextView tvTitle = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                        TextView tvMsg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        TextView tvCancle = holder.getConvertView().findViewById(R.id.btn_dialog_cancle);
                        TextView tvOk = holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                        tvTitle.setText(title);
                        tvMsg.setText(msg);
                        tvCancle.setText(cancleTip);
                        tvOk.setText(okTip);
                        holder.setOnClickListener(R.id.btn_dialog_cancle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, clickListener1, holder, v}, null, changeQuickRedirect, true, 12606, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            if (clickListener1 != null) {
                                clickListener1.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_cancle));
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListener2, v}, null, changeQuickRedirect, true, 12605, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // Same rule as the cancel button above does not apply here:
                            // clickListener2 is required.
                            clickListener2.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                        });
                    }
                })
                .setMargin(54)
                .setOutCancel(false)
                .show(fm);
        return baseNiceDialog;
    }

    /**
     * Shows bitmap in the image view unscaled by this code. Touching outside closes it with no
     * callback.
     */
    public static BaseNiceDialog recharge_activite_Dialog(FragmentManager fm, Context context, Bitmap bitmap, View.OnClickListener clickListner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,context,bitmap,clickListner}, null, changeQuickRedirect, true, 12497, new Class[]{FragmentManager.class, Context.class, Bitmap.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_activite_recharge)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12589, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ImageView iv_recharge = holder.getConvertView().findViewById(R.id.iv_recharge);
                        iv_recharge.setImageBitmap(bitmap);
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12591, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.iv_recharge, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListner, v}, null, changeQuickRedirect, true, 12590, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // clickListner is required. Tapping the image is the only way to reach
                            // it; the close button just dismisses.
                            clickListner.onClick(holder.getConvertView().findViewById(R.id.iv_recharge));
                        });
                    }
                })
                .setOutCancel(true)
                .show(fm);
        return baseNiceDialog;
    }

    /**
     * Shows count and the caller's adapter in a list. Outside touches do not close it, so the
     * close button and its clickListner1 callback are the usual way out.
     */
    public static BaseNiceDialog recharge_redpack_Dialog(FragmentManager fm, Context context, String count, View.OnClickListener clickListner1, View.OnClickListener clickListener2, BaseQuickAdapter adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,context,count,clickListner1,clickListener2,adapter}, null, changeQuickRedirect, true, 12500, new Class[]{FragmentManager.class, Context.class, String.class, View.OnClickListener.class, View.OnClickListener.class, BaseQuickAdapter.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_recharge_redpack)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12601, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        TextView tvCount = holder.getConvertView().findViewById(R.id.tv_count);
                        tvCount.setText(count);
                        // A fresh layout manager is made on every convert, since a RecyclerView
                        // needs one of its own.
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                        RecyclerView rvList = holder.getConvertView().findViewById(R.id.rv_list);
                        rvList.setLayoutManager(mLinearLayoutManager);
                        rvList.setAdapter(adapter);
                        // The adapter belongs to the caller and may already hold data before this
                        // view exists. Refreshing after setAdapter makes the list show its current
                        // items.
                        adapter.notifyDataSetChanged();
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListner1, v}, null, changeQuickRedirect, true, 12603, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // Both callbacks are called unchecked, so clickListner1 and
                            // clickListener2 must be non-null.
                            clickListner1.onClick(holder.getConvertView().findViewById(R.id.iv_close));
                        });
                        holder.setOnClickListener(R.id.tv_goto_redpack, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListener2, v}, null, changeQuickRedirect, true, 12602, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            clickListener2.onClick(holder.getConvertView().findViewById(R.id.tv_goto_redpack));
                        });
                    }
                })
                .setOutCancel(false)
                .show(fm);
        return baseNiceDialog;
    }


    /**
     * Shortcut for a select dialog with no title.
     */
    public static Dialog selectDialog(Context activity, String message, DialogClickListener listener1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity,message,listener1}, null, changeQuickRedirect, true, 12463, new Class[]{Context.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // Delegates to the four-argument overload with a null title.
        return selectDialog(activity, null, message, listener1);
    }


    /**
     * Offers three choices: open settings, or record one of two flags. Outside touches do not
     * close it, so one of the three buttons must be pressed.
     */
    public static BaseNiceDialog setPushDialog(FragmentManager fm, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,context}, null, changeQuickRedirect, true, 12478, new Class[]{FragmentManager.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_setpush)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12702, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Looked up but never read; the phone field plays no part in any button.
                        EditText tvPhone = holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        holder.setOnClickListener(R.id.btn_dialog_seting, v -> {
                            if (PatchProxy.proxy(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 12705, new Class[]{Context.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // goToSet uses the context captured when the dialog was built, and
                            // runs before the dialog is dismissed.
                            goToSet(context);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_shtx, vv -> {
                            if (PatchProxy.proxy(new Object[]{dialog, vv}, null, changeQuickRedirect, true, 12704, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Each button sets its own key under "guiduser" to true. Neither
                            // clears the other, so both keys can end up true across separate
                            // showings.
                            SharedPreferencesUtils.setParam("guiduser", "shtx", true);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_nottx, vvv -> {
                            if (PatchProxy.proxy(new Object[]{dialog, vvv}, null, changeQuickRedirect, true, 12703, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            SharedPreferencesUtils.setParam("guiduser", "nottx", true);
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(fm);
        return baseNiceDialog;
    }

    /**
     * Shows pw just below anchor, overlapping it by 5 px. API 24 gets its own placement.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor) {
        if (PatchProxy.proxy(new Object[]{pw,anchor}, null, changeQuickRedirect, true, 12507, new Class[]{PopupWindow.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // On API 24 showAsDropDown misplaces the popup, so position it manually below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x=location[0];
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() -5);
        } else {
            // Offsets are relative to the anchor's bottom-left corner. The same 5 px overlap is
            // used as on API 24, but here the popup also follows the anchor horizontally.
            pw.showAsDropDown(anchor, 0, -5);
        }
    }
}
