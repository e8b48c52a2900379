package com.callenix.zuhaowan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.appinit.DialogViewHolder;
import com.callenix.zuhaowan.ui.chat.ChatOrderBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * Static factories for the app's modal dialogs. Each one builds a NiceDialog from a layout, wires
 * its buttons, shows it on the given FragmentManager and returns it so the caller can dismiss it
 * later. Every method and click handler first offers its arguments to PatchProxy; when a patch
 * claims the call, that path is used instead of the body below.
 */
public class DialogUtils {
    /**
     * Consulted by PatchProxy on every call in this class; the argument array and Class array
     * passed with it must stay in step with each method's parameters.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static BaseNiceDialog ad_activity_Dialog(FragmentManager fragmentManager, Context context, View.OnClickListener rechargeListener, Bitmap bitmap) {
        // When the patch reports isSupported, its result is returned as is and no dialog is built
        // or shown here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, context, rechargeListener, bitmap}, null, changeQuickRedirect, true, 12499, new Class[]{FragmentManager.class, Context.class, View.OnClickListener.class, Bitmap.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // setOutCancel(false) means a tap outside does not close this dialog; only iv_close or
        // iv_btngo does.
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_activite_ad).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12595, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((ImageView) holder.getView(R.id.iv_btngo)).setImageBitmap(bitmap);
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12597, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            // dismissAllowingStateLoss lets the close succeed even after the host
                            // has saved its state, where plain dismiss would throw.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_btngo, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, holder, rechargeListener, v}, null, changeQuickRedirect, true, 12596, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            // The dialog is dismissed before the callback runs, so the callback
                            // may open another dialog. rechargeListener must not be null because
                            // it is called without a check.
                            dialog.dismissAllowingStateLoss();
                            // The callback receives the iv_recharge view from the layout, not the
                            // tapped iv_btngo, so listeners that switch on the view id must expect
                            // iv_recharge.
                            rechargeListener.onClick((ImageView) holder.getConvertView().findViewById(R.id.iv_recharge));
                        }
                    }
                });
            }
        }).setOutCancel(false).show(fragmentManager);
        return show;
    }

    public static BaseNiceDialog dialogFreeRentRole(FragmentManager fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm}, null, changeQuickRedirect, true, 12518, new Class[]{FragmentManager.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_freerent_role).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12646, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12647, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(fm);
        return show;
    }

    public static BaseNiceDialog dialogEditPwd(FragmentManager fm, String strMsg, String strTitle, String strTsBtn, String strOkBtn, boolean bViewTsBtn, View.OnClickListener okListener, View.OnClickListener tsListener) {
        // The boolean is passed to the proxy as a Byte of 1 or 0, while its Class entry stays
        // Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm, strMsg, strTitle, strTsBtn, strOkBtn, new Byte(bViewTsBtn ? (byte) 1 : 0), okListener, tsListener}, null, changeQuickRedirect, true, 12522, new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, Boolean.TYPE, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_editpwd_select).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12661, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.tv_dialog_message, strMsg);
                holder.setText(R.id.tv_dialog_title, strTitle);
                holder.setText(R.id.btn_dialog_ts, strTsBtn);
                holder.setText(R.id.btn_dialog_ok, strOkBtn);
                // When the second button is hidden with GONE, its text and listener are still set
                // but cannot be reached.
                if (!bViewTsBtn) {
                    holder.getView(R.id.btn_dialog_ts).setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, okListener, v}, null, changeQuickRedirect, true, 12663, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            // Both buttons dismiss first and then call their listener. A null
                            // listener is allowed and then the button only closes the dialog.
                            dialog.dismiss();
                            if (okListener != null) {
                                okListener.onClick(v);
                            }
                        }
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_ts, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, tsListener, v}, null, changeQuickRedirect, true, 12662, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                            if (tsListener != null) {
                                tsListener.onClick(v);
                            }
                        }
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(fm);
        return show;
    }

    public static BaseNiceDialog OrderInfo_Dialog(FragmentManager fm, final ChatOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm, order}, null, changeQuickRedirect, true, 12505, new Class[]{FragmentManager.class, ChatOrderBean.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_orderinfo).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12614, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.iv_game);
                holder.setText(R.id.tv_game_name, order.game_name);
                // String concatenation prints null for a missing field, so an absent role name
                // shows as the prefix followed by null.
                holder.setText(R.id.tv_game_rolename, "角色名：" + order.jsm);
                holder.setText(R.id.tv_game_zongserver, order.game_zone_name + " " + order.game_server_name);
                holder.setText(R.id.tv_order_did, order.did);
                holder.setText(R.id.tv_order_hid, order.hid);
                holder.setText(R.id.tv_order_stimer, order.getStimer());
                holder.setText(R.id.tv_order_etimer, order.getEtimer());
                holder.setText(R.id.tv_order_pm, "¥" + order.pm);
                holder.setText(R.id.tv_order_bzmoney, "¥" + order.bzmoney);
                // hb_pay is shown with a leading minus because it is deducted from the total.
                // real_pay on the next line is shown as given and is not computed here.
                holder.setText(R.id.tv_order_hb_pay, "-¥" + order.hb_pay);
                holder.setText(R.id.tv_order_real_pay, "¥" + order.real_pay);
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12615, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(fm);
        return show;
    }

    private static Dialog createDialog(Context context, DialogConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 12455, new Class[]{Context.class, DialogConfig.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        DialogViewHolder holder = new DialogViewHolder(context);
        // Closing the dialog depends on the holder and the config, because the builder gets no
        // buttons here.
        AlertDialog tempDialog = new AlertDialog.Builder(context).setView(holder.getView()).create();
        // The dialog is handed to the holder before setData, so the holder already has it when the
        // config is applied.
        holder.setDialog(tempDialog);
        holder.setData(config);
        // With setCancelable(false), the back key does not close this dialog.
        tempDialog.setCancelable(false);
        return tempDialog;
    }

    public static BaseNiceDialog chatReport_Dialog(FragmentManager fm, final Context context, final String title, final View.OnClickListener rightListener, final BaseQuickAdapter adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm, context, title, rightListener, adapter}, null, changeQuickRedirect, true, 12504, new Class[]{FragmentManager.class, Context.class, String.class, View.OnClickListener.class, BaseQuickAdapter.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_chat_report).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12611, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((TextView) holder.getConvertView().findViewById(R.id.tv_dialog_title)).setText(title);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                RecyclerView rv = (RecyclerView) holder.getConvertView().findViewById(R.id.rv_list);
                rv.setLayoutManager(layoutManager);
                // The caller keeps ownership of the adapter and its data. It is attached to a new
                // RecyclerView each time the dialog view is built, then refreshed so the current
                // items are drawn.
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, rightListener, holder, v}, null, changeQuickRedirect, true, 12613, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                            if (rightListener != null) {
                                // The listener receives the view looked up as btn_dialog_cancle
                                // rather than the tapped OK button, and it runs only after the
                                // dialog is dismissed.
                                rightListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cancle));
                            }
                        }
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12612, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }).setOutCancel(true).setMargin(30).show(fm);
        return show;
    }

    public static BaseNiceDialog appstore_evaluate_activity_Dialog(FragmentManager fragmentManager, final AppCompatActivity activity, final View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, activity, listener}, null, changeQuickRedirect, true, 12510, new Class[]{FragmentManager.class, AppCompatActivity.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_activity_appstore_evaluate).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12622, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, activity, v}, null, changeQuickRedirect, true, 12623, new Class[]{BaseNiceDialog.class, AppCompatActivity.class, View.class}, Void.TYPE).isSupported) {
                            // Closing this dialog also finishes the hosting activity, so it must
                            // be shown over the activity that should end with it.
                            dialog.dismiss();
                            activity.finish();
                        }
                    }
                });
                // Both actions share one listener and neither dismisses the dialog. The listener
                // must tell them apart by view id and close the dialog itself.
                holder.setOnClickListener(R.id.tv_go, listener);
                holder.setOnClickListener(R.id.tv_complaint, listener);
            }
        }).setMargin(47).setOutCancel(false).show(fragmentManager);
        return show;
    }

    public static BaseNiceDialog dialogAutoLogin(FragmentManager fm, String strMsg, View.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm, strMsg, okListener}, null, changeQuickRedirect, true, 12517, new Class[]{FragmentManager.class, String.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_autologin_action).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12644, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.dialog_tv_msg, strMsg);
                final CheckBox checkBox = (CheckBox) holder.getConvertView().findViewById(R.id.cb_notts);
                holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{checkBox, dialog, okListener, v}, null, changeQuickRedirect, true, 12645, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            // The flag is stored only when the box is checked, and nothing here
                            // ever writes false. Once set, it stays true until other code clears
                            // it. Readers must use the same file name "spnameuser" and key
                            // "autologin_dialog".
                            if (checkBox.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "autologin_dialog", true);
                            }
                            // The preference is written before the dialog closes and the listener
                            // runs, so the listener can already read the new value.
                            dialog.dismiss();
                            if (okListener != null) {
                                okListener.onClick(v);
                            }
                        }
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(fm);
        return show;
    }

    public static BaseNiceDialog cancelDialog(FragmentManager fm, final String title, final String message, final View.OnClickListener rightListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm, title, message, rightListener}, null, changeQuickRedirect, true, 12482, new Class[]{FragmentManager.class, String.class, String.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_cancel).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12543, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((TextView) holder.getConvertView().findViewById(R.id.tv_dialog_title)).setText(title);
                ((TextView) holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(message);
                final TextView btn_ok = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                final TextView btn_cancle = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle);
                btn_ok.setText("继续完善信息");
                btn_cancle.setText("返回上层页面");
                // The OK button only closes the dialog and keeps the user on the current page; no
                // callback runs.
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12545, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                        }
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, rightListener, btn_cancle, v}, null, changeQuickRedirect, true, 12544, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                            // rightListener is called without a null check, so callers must always
                            // pass one. It receives the cancel TextView whose text was replaced
                            // above.
                            rightListener.onClick(btn_cancle);
                        }
                    }
                });
            }
        }).setMargin(54).setOutCancel(false).show(fm);
        return show;
    }
}
