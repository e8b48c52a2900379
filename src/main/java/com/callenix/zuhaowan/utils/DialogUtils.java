/*
 * Builds and shows the app's pop-up dialogs as static helpers. Most methods return a
 * BaseNiceDialog that NiceDialog has already shown through the given FragmentManager; the
 * promptDialog and selectDialog families instead return an AlertDialog built by createDialog from
 * a DialogConfig, which the caller must show. In the NiceDialog builders the work runs in two
 * steps: show(fm) attaches the fragment, and the convert listener then fills the layout from
 * captured arguments and wires click handlers that mostly dismiss first and then call a caller's
 * listener. Many methods and handlers first hand their arguments to PatchProxy.proxy with a
 * changeQuickRedirect handle, returning the proxy's result and skipping the body when it reports
 * isSupported. State shared across calls lives outside the class: SharedPreferencesUtils flags
 * under the spnameuser and guiduser names, RedSoonExpireUtil.hbList, MainActivity.instances, and
 * caller-owned HashMaps that submit handlers write into before calling a presenter.
 */
package com.callenix.zuhaowan.utils;

import com.callenix.zuhaowan.ui.mydl.presenter.PublishPresenter;
import com.callenix.zuhaowan.ui.mydl.presenter.DlDetailPresenter;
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
import android.text.Html;
import androidx.recyclerview.widget.GridLayoutManager;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.adapter.QuickSelectAdapter;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.integral.view.GetIntegralActivity;
import java.math.BigDecimal;
import java.util.List;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.appinit.LoadingDialog;
import com.callenix.zuhaowan.ui.circle.presenter.CirUserPresenter;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import java.util.HashMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ImageButton;
import com.callenix.zuhaowan.ui.circle.presenter.CirMsgPresenter;
import com.callenix.zuhaowan.ui.newgame.presenter.NewGameSearchPresenter;
import android.view.Gravity;
import android.widget.PopupWindow;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.ui.main.MainActivity;
import android.text.SpannableString;
import android.text.Spanned;
import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.adapter.RedSoonExpireAdapter;
import com.callenix.zuhaowan.bean.FreePlayPopBean;
import com.callenix.zuhaowan.bean.IdentityAuthBean;
import com.callenix.zuhaowan.bean.InspireHbBean;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.widget.CenteredImageSpan;
import com.callenix.zuhaowan.ui.main.presenter.NewGameGoodPresenter;
import com.callenix.zuhaowan.ui.newgame.presenter.GameDetailPresenter;
import com.callenix.zuhaowan.ui.newgame.presenter.TagsForGamePresenter;

public class DialogUtils {
    /**
     * Class-level redirect handle passed to PatchProxy.proxy by the top-level methods and by
     * anonymous listeners that declare no handle of their own. Nothing in this class assigns it;
     * its value, through PatchProxy, decides whether a method body runs or a redirected result is
     * returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows a promotional image dialog that a tap outside cannot close. The caller's bitmap
     * becomes the picture on the tappable iv_btngo view, the close icon only dismisses, and the
     * picture dismisses and then calls rechargeListener. The returned dialog is the one show
     * produced, so the caller can dismiss it later.
     */
    public static BaseNiceDialog ad_activity_Dialog(FragmentManager fragmentManager, Context context, View.OnClickListener rechargeListener, Bitmap bitmap) {
        // The Object array carries the arguments and the Class array their declared types in the
        // same order as the parameters, plus the return type last; the two arrays have to match
        // the signature position by position for the redirect lookup to line up.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, context, rechargeListener, bitmap}, null, changeQuickRedirect, true, 12499, new Class[]{FragmentManager.class, Context.class, View.OnClickListener.class, Bitmap.class}, BaseNiceDialog.class);
        // When the proxy handles the call its result is cast and returned, and no dialog is built
        // or shown by this method.
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // NiceDialog.init() starts a fresh builder each call, so every invocation produces a new
        // dialog fragment; setLayoutId picks the layout and the convert listener fills it once
        // NiceDialog builds the view.
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_activite_ad).setConvertListener(new ViewConvertListener() {
            // Each anonymous listener that declares this static handle gets its own copy, and the
            // click handlers nested inside it resolve changeQuickRedirect to this field rather
            // than to the class-level one.
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                // Instance-style check (this, false) because convertView belongs to the listener
                // object; if the proxy handles it, the layout keeps its default content and no
                // click handlers are attached.
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12595, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((ImageView) holder.getView(R.id.iv_btngo)).setImageBitmap(bitmap);
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12597, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            // dismissAllowingStateLoss does not throw when the host has already
                            // saved its instance state, so a tap arriving late in the activity
                            // lifecycle still closes the dialog instead of crashing.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_btngo, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, holder, rechargeListener, v}, null, changeQuickRedirect, true, 12596, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            // The dialog is closed before the listener runs, and the listener
                            // receives the view found by id iv_recharge in this layout rather than
                            // the tapped iv_btngo, so a listener that branches on the view id sees
                            // iv_recharge.
                            dialog.dismissAllowingStateLoss();
                            rechargeListener.onClick((ImageView) holder.getConvertView().findViewById(R.id.iv_recharge));
                        }
                    }
                });
            }
        }).setOutCancel(false).show(fragmentManager);
        return show;
    }

    /**
     * Shows the free-rent rules layout with one OK button that only closes it; no callback exists,
     * so the caller is not told when the user reads and dismisses it.
     */
    public static BaseNiceDialog dialogFreeRentRole(FragmentManager fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm}, null, changeQuickRedirect, true, 12518, new Class[]{FragmentManager.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // The layout supplies all text; nothing from the caller is written into the views.
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_freerent_role).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12646, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The OK button is the only exit because outside taps are disabled below.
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

    /**
     * Two-button message dialog whose title, message and both button labels come from the caller.
     * When bViewTsBtn is false the btn_dialog_ts button is set to GONE, leaving OK as the only
     * visible button. Both buttons close the dialog first and then call their listener when it is
     * not null, so either listener may be passed as null.
     */
    public static BaseNiceDialog dialogEditPwd(FragmentManager fm, String strMsg, String strTitle, String strTsBtn, String strOkBtn, boolean bViewTsBtn, View.OnClickListener okListener, View.OnClickListener tsListener) {
        // The boolean is boxed for the proxy as a Byte, 1 for true and 0 for false, while its
        // declared type stays Boolean.TYPE.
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
                // The four caller strings are written before any visibility change, so the hidden
                // button still carries its label if it is shown again later.
                holder.setText(R.id.tv_dialog_message, strMsg);
                holder.setText(R.id.tv_dialog_title, strTitle);
                holder.setText(R.id.btn_dialog_ts, strTsBtn);
                holder.setText(R.id.btn_dialog_ok, strOkBtn);
                // GONE removes the button from layout as well as from sight, so the remaining OK
                // button can take its space; the listener attached below stays on the hidden view
                // but cannot be tapped.
                if (!bViewTsBtn) {
                    holder.getView(R.id.btn_dialog_ts).setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, okListener, v}, null, changeQuickRedirect, true, 12663, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            // Dismissal happens before the callback, so a listener that opens
                            // another dialog does so while this one is already on its way out.
                            dialog.dismiss();
                            if (okListener != null) {
                                okListener.onClick(v);
                            }
                        }
                    }
                });
                // The second button is wired even when hidden, which keeps the code path identical
                // for both values of bViewTsBtn.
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

    /**
     * Read-only order summary: fields of the ChatOrderBean are written into labelled text views
     * and a single OK button closes the dialog. No field is checked for null, so a missing string
     * shows as the text null where it is concatenated.
     */
    public static BaseNiceDialog OrderInfo_Dialog(FragmentManager fm, final ChatOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm, order}, null, changeQuickRedirect, true, 12505, new Class[]{FragmentManager.class, ChatOrderBean.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // order is captured by the listener, so the texts reflect the bean's fields at the time
        // NiceDialog builds the view, not at the time of the call.
        BaseNiceDialog show = NiceDialog.init().setLayoutId(R.layout.dialog_orderinfo).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12614, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.iv_game);
                holder.setText(R.id.tv_game_name, order.game_name);
                // The role name gets a fixed label prefix; a bean whose jsm is Tom shows as
                // 角色名：Tom.
                holder.setText(R.id.tv_game_rolename, "角色名：" + order.jsm);
                // Zone and server are joined with a single space, so zone A and server 3 render as
                // A 3.
                holder.setText(R.id.tv_game_zongserver, order.game_zone_name + " " + order.game_server_name);
                holder.setText(R.id.tv_order_did, order.did);
                holder.setText(R.id.tv_order_hid, order.hid);
                holder.setText(R.id.tv_order_stimer, order.getStimer());
                holder.setText(R.id.tv_order_etimer, order.getEtimer());
                // Money values are appended after a yuan sign with no formatting or rounding, so
                // the bean's own text or number form is what appears: pm 12.5 shows as ¥12.5.
                holder.setText(R.id.tv_order_pm, "¥" + order.pm);
                holder.setText(R.id.tv_order_bzmoney, "¥" + order.bzmoney);
                // The red-packet deduction gets a leading minus, so hb_pay 5 renders as -¥5, while
                // real_pay below has none.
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

    /**
     * Shared builder behind the promptDialog and selectDialog families. It wraps a
     * DialogViewHolder's view in an AlertDialog, binds the holder to that dialog, applies the
     * DialogConfig and returns the dialog without showing it, so callers such as showPromptDialog
     * call show themselves.
     */
    private static Dialog createDialog(Context context, DialogConfig config) {
        // Static-style check with a null receiver, as for the public methods; a handled call
        // returns whatever Dialog the proxy produced.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 12455, new Class[]{Context.class, DialogConfig.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // A new holder per dialog, so no view or config is shared between two dialogs built one
        // after the other.
        DialogViewHolder holder = new DialogViewHolder(context);
        // The holder's view becomes the whole dialog content; AlertDialog contributes only the
        // window, so buttons and texts come from the holder rather than from the builder's own
        // button API.
        AlertDialog tempDialog = new AlertDialog.Builder(context).setView(holder.getView()).create();
        holder.setDialog(tempDialog);
        holder.setData(config);
        // With setCancelable(false) the back key and a touch outside do not close the dialog, so
        // it ends through its own buttons or an explicit dismiss by code that holds it.
        tempDialog.setCancelable(false);
        // The dialog is returned unshown; calling show is the caller's step, and the later javadoc
        // asks that it be dismissed when no longer needed.
        return tempDialog;
    }

    /**
     * Report dialog that shows the caller's adapter as a vertical list under a title. The caller
     * keeps ownership of the adapter and its data; this method only attaches it to rv_list and
     * asks it to redraw. Unlike most dialogs in this class, a tap outside closes it, without
     * calling rightListener.
     */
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
                // A LinearLayoutManager with default settings gives a vertical, top-to-bottom list
                // of the report options.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                RecyclerView rv = (RecyclerView) holder.getConvertView().findViewById(R.id.rv_list);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(adapter);
                // notifyDataSetChanged makes the freshly attached list draw from the adapter's
                // current data, which matters when the adapter was filled before this dialog
                // existed.
                adapter.notifyDataSetChanged();
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, rightListener, holder, v}, null, changeQuickRedirect, true, 12613, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                            if (rightListener != null) {
                                rightListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cancle));
                            }
                        }
                    }
                });
                // The cancel id in this layout is btn_dialog_cacle; this button only closes the
                // dialog and does not notify the caller.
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

    /**
     * Rating prompt whose close icon also finishes the given activity, so closing it leaves the
     * screen behind it as well. The go and complaint buttons share one listener and leave the
     * dialog open; the listener can tell them apart by the clicked view's id.
     */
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
                // Close is the only handler here that dismisses, and the only path out that ends
                // the activity.
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, activity, v}, null, changeQuickRedirect, true, 12623, new Class[]{BaseNiceDialog.class, AppCompatActivity.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                            // finish runs right after dismiss, so the host activity ends together
                            // with the dialog rather than staying on screen.
                            activity.finish();
                        }
                    }
                });
                // The caller's listener is attached directly, so it receives the tapped view
                // itself and runs without a PatchProxy check or a dismissal in front of it.
                holder.setOnClickListener(R.id.tv_go, listener);
                holder.setOnClickListener(R.id.tv_complaint, listener);
            }
        }).setMargin(47).setOutCancel(false).show(fragmentManager);
        return show;
    }

    /**
     * One-button notice with a check box. When OK is pressed with the box ticked, true is stored
     * under autologin_dialog in the spnameuser preferences before the dialog closes and
     * okListener, when not null, is called. An unticked box stores nothing, so a true written
     * earlier is not reset by this method.
     */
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
                // The check box is read only at click time, so its state when OK is pressed is
                // what counts, not its state when the dialog opened.
                final CheckBox checkBox = (CheckBox) holder.getConvertView().findViewById(R.id.cb_notts);
                holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{checkBox, dialog, okListener, v}, null, changeQuickRedirect, true, 12645, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                            // The preference is written before dismiss and before the callback, so
                            // a listener that reads autologin_dialog already sees the new value.
                            if (checkBox.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "autologin_dialog", true);
                            }
                            // Dismiss comes after the preference write and before okListener, the
                            // same close-then-notify order used throughout this class.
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

    /**
     * Leave-page confirmation with fixed button texts. The OK button, relabelled 继续完善信息 (continue
     * filling in), only closes the dialog so the user stays on the page; the other button, 返回上层页面
     * (go back), closes it and calls rightListener with that button's view. rightListener has no
     * null check, so it has to be supplied.
     */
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
                // Both buttons are looked up once and kept final so the click handlers below can
                // pass the cancel button's view to the listener.
                final TextView btn_ok = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                final TextView btn_cancle = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle);
                btn_ok.setText("继续完善信息");
                btn_cancle.setText("返回上层页面");
                // Closing through OK does not call rightListener, so the caller hears only about
                // the go-back choice.
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12545, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                        }
                    }
                });
                // The go-back button passes btn_cancle, the same object it is, to rightListener
                // after dismissing.
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{dialog, rightListener, btn_cancle, v}, null, changeQuickRedirect, true, 12544, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                            dialog.dismiss();
                            rightListener.onClick(btn_cancle);
                        }
                    }
                });
            }
        }).setMargin(54).setOutCancel(false).show(fm);
        return show;
    }


    /**
     * Explains why a points exchange cannot proceed, with two text sets picked by
     * isIntegralInsufficient. True means too few points: the right button closes the dialog and
     * opens GetIntegralActivity, and the message shows the user's score from bean. False means the
     * member level is too low: the left button is hidden, the right one reads 确定 and only closes,
     * and the message lists the required and the user's level.
     */
    public static BaseNiceDialog dialogIntegralNotEnough(BaseActivity activity, FragmentManager fm, boolean isIntegralInsufficient, IntegralGoodsDescBean bean) {
        // The proxy result is kept in proxyResult rather than result, but the check works the same
        // way as in the other builders.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, fm, new Byte(isIntegralInsufficient ? (byte) 1 : (byte) 0), bean}, null, changeQuickRedirect, true, 12523, new Class[]{BaseActivity.class, FragmentManager.class, Boolean.TYPE, IntegralGoodsDescBean.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        // The shown dialog is returned straight from the builder chain, with no local variable in
        // between.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_integral_not_enough)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12664, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The left button only closes; it is visible in the points case and hidden
                        // in the level case further down.
                        holder.setOnClickListener(R.id.dialog_tv_left, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12666, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.dialog_tv_right, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, new Byte(isIntegralInsufficient ? (byte) 1 : (byte) 0), activity, v}, null, changeQuickRedirect, true, 12665, new Class[]{BaseNiceDialog.class, Boolean.TYPE, BaseActivity.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            // The flag captured when the method was called decides whether the
                            // right button navigates; in the level case the same button just
                            // closes.
                            if (isIntegralInsufficient) {
                                activity.startActivity(GetIntegralActivity.class);
                            }
                        });
                        // The texts are set after the click handlers are wired; both happen inside
                        // convertView, before the user can tap anything.
                        if (isIntegralInsufficient) {
                            holder.setText(R.id.dialog_tv_title, "积分不足");
                            holder.setText(R.id.dialog_tv_msg_1, "您的积分不足，请重新选择或前往获取积分");
                            // Example: getUser_score() returning 120 gives 当前积分120.
                            holder.setText(R.id.dialog_tv_msg_2, "当前积分" + bean.getUser_score());
                        } else {
                            holder.setText(R.id.dialog_tv_title, "等级不足");
                            holder.setText(R.id.dialog_tv_msg_1, "您的会员等级不满足兑换条件");
                            // The newline splits the message into two lines: vip 3 and user_vip 1
                            // show 要求等级：3 above 您的等级：1.
                            holder.setText(R.id.dialog_tv_msg_2, "要求等级：" + bean.getVip() + "\n您的等级：" + bean.getUser_vip());
                            // With the left button gone, the right button is the single exit,
                            // since outside taps are disabled.
                            holder.getView(R.id.dialog_tv_left).setVisibility(View.GONE);
                            ((TextView) holder.getView(R.id.dialog_tv_right)).setText("确定");
                        }
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * Single-button tip dialog whose text is parsed as HTML, so tags in tips such as br or font
     * render as formatting instead of literal markup. okListener is optional and runs after the
     * dialog closes.
     */
    public static BaseNiceDialog dialogSafeTips(FragmentManager fm, String tips, View.OnClickListener okListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fm, tips, okListener}, null, changeQuickRedirect, true, 12513, new Class[]{FragmentManager.class, String.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_safe_tips)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12634, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // OK closes the dialog and then calls okListener if present; with a null
                        // listener the button simply closes.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, okListener, v}, null, changeQuickRedirect, true, 12635, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // Closing first matches the other builders and keeps the listener free
                            // to show a new dialog.
                            dialog.dismiss();
                            if (okListener != null) {
                                okListener.onClick(v);
                            }
                        });
                        ((TextView) holder.getView(R.id.tv_tips)).setText(Html.fromHtml((tips)));
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * Same layout pattern as dialogSafeTips but the single button only closes, with no callback to
     * the caller; tips is parsed as HTML here too.
     */
    public static BaseNiceDialog dialogRegulationTips(FragmentManager fm, String tips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fm, tips}, null, changeQuickRedirect, true, 12514, new Class[]{FragmentManager.class, String.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_regulation_tips)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12636, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The OK button is the one exit, since outside taps are disabled below.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12637, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                        });
                        ((TextView) holder.getView(R.id.tv_tips)).setText(Html.fromHtml((tips)));
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * 快速租赁选择平台的dialog
     */
    public static BaseNiceDialog dialogQuickSelect(List<QuickRentIndexBean.GameListBean> data, Context context, FragmentManager fm, View.OnClickListener dimissListener, BaseQuickAdapter.OnItemClickListener itemListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, context, fm, dimissListener, itemListener}, null, changeQuickRedirect, true, 12515, new Class[]{List.class, Context.class, FragmentManager.class, View.OnClickListener.class, BaseQuickAdapter.OnItemClickListener.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_quick_select)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12638, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // ll_dismiss is the explicit close area; together with setOutCancel(false)
                        // it is the way to leave without choosing.
                        holder.setOnClickListener(R.id.ll_dismiss, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, dimissListener, v}, null, changeQuickRedirect, true, 12640, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            if (dimissListener != null) {
                                dimissListener.onClick(v);
                            }
                        });
                        // The grid is built inside convertView, so a new adapter is created each
                        // time NiceDialog builds the view.
                        RecyclerView rvQuickSelect = (RecyclerView) holder.getView(R.id.rcv_quick_select);
                        // Three columns per row: seven platforms lay out as rows of 3, 3 and 1.
                        rvQuickSelect.setLayoutManager(new GridLayoutManager(context, 3));
                        QuickSelectAdapter quickSelectAdapter = new QuickSelectAdapter(R.layout.item_quick_select, data);
                        rvQuickSelect.setAdapter(quickSelectAdapter);
                        // The adapter's own click is relayed with the same adapter, view and
                        // position, so itemListener can look up the tapped entry through the
                        // adapter it receives.
                        quickSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (PatchProxy.proxy(new Object[]{itemListener, adapter, view, new Integer(position)}, null, changeQuickRedirect, true, 12639, new Class[]{BaseQuickAdapter.OnItemClickListener.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }

                            // A null itemListener makes item taps do nothing, since this handler
                            // neither dismisses nor navigates.
                            if (itemListener != null) {
                                itemListener.onItemClick(adapter, view, position);
                            }
                        });
                    }
                })
                .setMargin(45)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * 快速租赁弹出待下单dialog
     */
    public static BaseNiceDialog dialogQuickPlaceOrder(FragmentManager fm, View.OnClickListener dimissLIstener, View.OnClickListener orderListener, RentGoodsDetailbean data, double discount, int freeType) {
        // The primitive double and int are boxed for the proxy and declared as Double.TYPE and
        // Integer.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fm, dimissLIstener, orderListener, data, new Double(discount), new Integer(freeType)}, null, changeQuickRedirect, true, 12516, new Class[]{FragmentManager.class, View.OnClickListener.class, View.OnClickListener.class, RentGoodsDetailbean.class, Double.TYPE, Integer.TYPE}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_quick_place_order)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12641, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The dismiss area closes the dialog and then notifies dimissLIstener when
                        // it is set.
                        holder.setOnClickListener(R.id.ll_dismiss, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, dimissLIstener, v}, null, changeQuickRedirect, true, 12643, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            if (dimissLIstener != null) {
                                dimissLIstener.onClick(v);
                            }
                        });
                        // Account title comes from pn; a null pn shows the holder's handling of
                        // null text.
                        holder.setText(R.id.tv_account_title, data.pn);
                        // Zone and server are joined with a slash, so zone East and server 2 show
                        // as East/2.
                        holder.setText(R.id.tv_account_dec, data.gameZoneName  + "/" + data.gameServerName);
                        ImageView iconImg = (ImageView) holder.getView(R.id.iv_account_image);
                        // Loads quickImageUrl with a corner radius argument of 8, the value used
                        // for this cover.
                        DFImage.getInstance().displayRoundImg(iconImg, data.quickImageUrl, 8);
                        ImageView imageView = (ImageView) holder.getView(R.id.rent_item_gametype);
                        // android and ios pick the badge; any other value, null included, hides
                        // it, and equals is called on the literal so a null yx cannot throw.
                        if ("android".equals(data.yx)) {
                            imageView.setImageResource(R.mipmap.game_android_new);
                        } else if ("ios".equals(data.yx)) {
                            imageView.setImageResource(R.mipmap.game_ios_new);
                        } else {
                            // GONE rather than INVISIBLE, so the badge takes no space when the
                            // platform is unknown.
                            imageView.setVisibility(View.GONE);
                        }
                        // Zero means free: the price line uses a literal 0 and the button reads
                        // 免费下单 (order for free), with no arithmetic; with szq 4 the label is 特惠价:
                        // 0元/4小时.
                        if (freeType == 0) {
                            holder.setText(R.id.tv_discount_price, "特惠价:  " + 0 + "元/" + data.szq + "小时");
                            holder.setText(R.id.bt_quick_place_order,"免费下单");
                        } else {
                            // pmoney passes through its string form so BigDecimal parses the
                            // decimal text rather than a binary double; with pmoney 2.5 and szq 4
                            // the product is 10.0.
                            BigDecimal price = new BigDecimal(data.pmoney + "").multiply(new BigDecimal(data.szq));
                            // A discount of exactly 0.0 skips the subtraction. Otherwise new
                            // BigDecimal(double) takes the double's exact binary value, so 0.1
                            // enters as 0.1000000000000000055..., which the rounding below
                            // removes; continuing the example, discount 3 gives 7.0.
                            if (discount != 0.0) {
                                price = price.subtract(new BigDecimal(discount));
                            }
                            // Two decimals, half up: 7.0 becomes 7.00 and 6.125 becomes 6.13, so
                            // the label reads 特惠价:  7.00元/4小时.
                            price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                            holder.setText(R.id.tv_discount_price, "特惠价:  " + price.toString() + "元/" + data.szq + "小时");
                            // compareTo ignores scale, so 0.00 matches 0.0 and a fully discounted
                            // price switches the button to the free wording; BigDecimal.equals
                            // would treat the two as different because their scales differ.
                            if (price.compareTo(new BigDecimal("0.0")) == 0) {
                                holder.setText(R.id.bt_quick_place_order,"免费下单");
                            }
                        }

                        // The order button does not dismiss, so the dialog stays up while
                        // orderListener runs and closing it is left to code holding the returned
                        // dialog.
                        holder.setOnClickListener(R.id.bt_quick_place_order, v -> {
                            if (PatchProxy.proxy(new Object[]{orderListener, v}, null, changeQuickRedirect, true, 12642, new Class[]{View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            if (orderListener != null) {
                                orderListener.onClick(v);
                            }
                        });
                    }
                })
                .setMargin(45)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * General two-button dialog on the dialog_comm layout with caller text for title, message and
     * both buttons. showLeft false hides the left button; showCb true reveals the cb_notshow check
     * box. Whichever button is pressed, a ticked box stores true under sp_isshow_qqqunts in
     * spnameuser before the dialog closes and that button's listener, if not null, runs.
     */
    public static BaseNiceDialog dialogRepairToken(FragmentManager fm, String tips, String title, String leftBtn, String rightBtn, boolean showLeft, boolean showCb, View.OnClickListener rightListener, View.OnClickListener leftListener) {
        // Two booleans are boxed as Bytes, 1 or 0, in the order showLeft then showCb.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fm, tips, title, leftBtn, rightBtn, new Byte(showLeft ? (byte) 1 : (byte) 0), new Byte(showCb ? (byte) 1 : (byte) 0), rightListener, leftListener}, null, changeQuickRedirect, true, 12519, new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_comm)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12648, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        holder.setText(R.id.dialog_tv_msg, tips);
                        holder.setText(R.id.dialog_tv_title, title);
                        holder.setText(R.id.dialog_tv_left, leftBtn);
                        holder.setText(R.id.dialog_tv_right, rightBtn);
                        // The check box is fetched once and captured by both click handlers so
                        // they read the same view.
                        CheckBox cbNotShow = (CheckBox) holder.getConvertView().findViewById(R.id.cb_notshow);
                        // The box is only switched to VISIBLE; with showCb false its visibility
                        // stays whatever the layout declares.
                        if (showCb) {
                            cbNotShow.setVisibility(View.VISIBLE);
                        }
                        // Hiding the left button leaves the right one as the only exit, since
                        // outside taps are disabled.
                        if (!showLeft) {
                            holder.getView(R.id.dialog_tv_left).setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.dialog_tv_right, v -> {
                            if (PatchProxy.proxy(new Object[]{cbNotShow, dialog, rightListener, v}, null, changeQuickRedirect, true, 12650, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // Both buttons write the same flag, so the choice is stored whether
                            // the user confirms or declines.
                            if (cbNotShow.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_isshow_qqqunts", true);
                            }
                            // The preference write precedes dismiss and the callback, so
                            // rightListener already sees the stored flag.
                            dialog.dismiss();
                            if (rightListener != null) {
                                rightListener.onClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_tv_left, v -> {
                            if (PatchProxy.proxy(new Object[]{cbNotShow, dialog, leftListener, v}, null, changeQuickRedirect, true, 12649, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            if (cbNotShow.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_isshow_qqqunts", true);
                            }
                            dialog.dismiss();
                            if (leftListener != null) {
                                leftListener.onClick(v);
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * Result dialog after a repair attempt: result 1 shows the success image, 2 the failure image,
     * 3 the timeout image, and any other value leaves the image view as the layout sets it.
     * showLeft false hides the left button and its divider, leaving one right button. Each button
     * closes the dialog and then calls its listener if present.
     */
    public static BaseNiceDialog dialogRepairResult(FragmentManager fm, String msg, String title, String leftBtn, String rightBtn, boolean showLeft, int result, View.OnClickListener rightListener, View.OnClickListener leftListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fm, msg, title, leftBtn, rightBtn, new Byte(showLeft ? (byte) 1 : (byte) 0), new Integer(result), rightListener, leftListener}, null, changeQuickRedirect, true, 12520, new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_repair_result)
                .setConvertListener(new ViewConvertListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12651, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        holder.setText(R.id.tv_tips, msg);
                        holder.setText(R.id.tv_title, title);
                        holder.setText(R.id.dialog_tv_left, leftBtn);
                        holder.setText(R.id.dialog_tv_right, rightBtn);
                        // The image view is filled through DFImage with a drawable resource id
                        // rather than setImageResource.
                        ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.img_repair_result);
                        // The divider is hidden together with the left button so no separator line
                        // is left beside the lone right button.
                        if (!showLeft) {
                            holder.getView(R.id.dialog_tv_left).setVisibility(View.GONE);
                            holder.getView(R.id.dialog_divider).setVisibility(View.GONE);
                        }
                        // Example: result 2 loads repair_fail_img; result 0 or 4 matches no branch
                        // and leaves the image untouched.
                        if (result == 1) {
                            DFImage.getInstance().display(img, R.drawable.repair_success_img);
                        } else if (result == 2) {
                            DFImage.getInstance().display(img, R.drawable.repair_fail_img);
                        } else if (result == 3) {
                            DFImage.getInstance().display(img, R.drawable.repair_timeout_img);
                        }
                        // The right button is wired the same way in every result case; only the
                        // picture and texts differ.
                        holder.setOnClickListener(R.id.dialog_tv_right, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, rightListener, v}, null, changeQuickRedirect, true, 12653, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            if (rightListener != null) {
                                rightListener.onClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_tv_left, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, leftListener, v}, null, changeQuickRedirect, true, 12652, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            if (leftListener != null) {
                                leftListener.onClick(v);
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * Opens the system Settings screen through the android.settings.SETTINGS intent action;
     * setPushDialog's settings button uses it before closing its dialog.
     */
    private static void goToSet(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 12506, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    /**
     * Invitation campaign pop-up: the close icon only dismisses, and tv_get_red opens
     * WebViewUrlActivity titled 新人专享福利 on Api.WEB_LUCKINDEX and then dismisses. A tap outside also
     * closes it, with no callback to the caller.
     */
    public static BaseNiceDialog laxin_activite_Dialog(FragmentManager manager, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, context}, (Object) null, changeQuickRedirect, true, 12480, new Class[]{FragmentManager.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_activite_laxin).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12538, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Close dismisses without notifying the caller.
                holder.setOnClickListener(R.id.iv_close, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12540, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
                // The web page receives its title and address as the extras title and url.
                holder.setOnClickListener(R.id.tv_get_red, view -> {
                    if (!PatchProxy.proxy(new Object[]{context, dialog, view}, (Object) null, changeQuickRedirect, true, 12539, new Class[]{Context.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent();
                        intent.setClass(context, WebViewUrlActivity.class);
                        intent.putExtra("title", "新人专享福利");
                        // The page address comes from Api.WEB_LUCKINDEX, so changing the campaign
                        // page means changing that constant, not this method.
                        intent.putExtra("url", Api.WEB_LUCKINDEX);
                        // The activity is started before the dialog is dismissed, while the
                        // dialog's fragment is still attached.
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true).show(manager);
    }

    /**
     * Complaint dialog with an HTML message and three ways out: btn_close only dismisses, while OK
     * and cancel dismiss and call okListener or cancelListener. Neither listener is null-checked,
     * so both must be supplied; a tap outside closes the dialog without calling either.
     */
    public static BaseNiceDialog laxin_Complaint_Dialog(FragmentManager manager, Context context, final String title, final String msg, final View.OnClickListener okListener, final View.OnClickListener cancelListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, context, title, msg, okListener, cancelListener}, (Object) null, changeQuickRedirect, true, 12484, new Class[]{FragmentManager.class, Context.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_complain_laxin).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12549, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.tv_title, title);
                ((TextView) holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(Html.fromHtml(msg));
                holder.setOnClickListener(R.id.btn_close, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12552, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
                // OK passes its own button view, found by id, to okListener after dismissing.
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, okListener, view}, (Object) null, changeQuickRedirect, true, 12551, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        okListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, cancelListener, view}, (Object) null, changeQuickRedirect, true, 12550, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        cancelListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle));
                    }
                });
            }
        }).setMargin(30).setOutCancel(true).show(manager);
    }

    /**
     * Free-play notice whose one handled button, btn_dialog_nottx, stores true under nottx in the
     * guiduser preferences and closes. setPushDialog writes the same key, so both dialogs set one
     * shared flag.
     */
    public static BaseNiceDialog freeNoticeDialog(FragmentManager manager, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, context}, (Object) null, changeQuickRedirect, true, 12479, new Class[]{FragmentManager.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_free_notice).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12536, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // No other button in this layout is wired, so outside taps and this button are the
                // ways out.
                holder.setOnClickListener(R.id.btn_dialog_nottx, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12537, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        // The flag is written before dismiss, so it is stored even if the dialog's
                        // host goes away right after.
                        SharedPreferencesUtils.setParam("guiduser", "nottx", true);
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(54).setOutCancel(true).show(manager);
    }

    /**
     * Success notice with a caller title and one button that closes it and calls listener, which
     * must not be null. No margin is set, so NiceDialog's own default applies.
     */
    public static BaseNiceDialog dredgeSuccessDialog(FragmentManager manager, Context context, final View.OnClickListener listener, final String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, context, listener, title}, (Object) null, changeQuickRedirect, true, 12481, new Class[]{FragmentManager.class, Context.class, View.OnClickListener.class, String.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_dredge_success).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12541, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setText(R.id.tv_title, title);
                // The tapped view itself is passed on to listener after dismissal.
                holder.setOnClickListener(R.id.tv_i_know, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, listener, view}, (Object) null, changeQuickRedirect, true, 12542, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        // listener has no null check; passing null makes this tap throw after the
                        // dialog has already been dismissed.
                        listener.onClick(view);
                    }
                });
            }
        }).setOutCancel(false).show(manager);
    }

    /**
     * Signature editing dialog: the OK handler reads the trimmed text, refuses empty input with a
     * toast, and otherwise writes it into the caller's params map and calls presenter.doEditSign
     * for userId. The cancel button only dismisses.
     */
    public static BaseNiceDialog editSignDialog(FragmentManager manager, final CirUserPresenter presenter, final HashMap<String, Object> params, final String userId, final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, presenter, params, userId, context}, (Object) null, changeQuickRedirect, true, 12477, new Class[]{FragmentManager.class, CirUserPresenter.class, HashMap.class, String.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_editsignature).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12699, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The input field is fetched once and captured by the OK handler, which reads it
                // at click time.
                final EditText editText = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (!PatchProxy.proxy(new Object[]{editText, context, params, presenter, userId, view}, (Object) null, changeQuickRedirect, true, 12701, new Class[]{EditText.class, Context.class, HashMap.class, CirUserPresenter.class, String.class, View.class}, Void.TYPE).isSupported) {
                        // trim makes input of only spaces count as empty, so three spaces get the
                        // toast instead of being sent.
                        String text = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showToast(context, "请输入要编辑的个性签名", 1);
                            return;
                        }
                        // Writes into the caller's map under personalized_signature, as the
                        // request's own "signature" key carries its signing hash. The dialog stays
                        // open after a successful submit, so closing it is left to whoever handles
                        // the presenter's result.
                        params.put("personalized_signature", text);
                        presenter.doEditSign(userId, params);
                    }
                });
                // Cancel closes without touching params, so nothing is written to the caller's map
                // unless OK succeeds.
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12700, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(manager);
    }

    /**
     * Confirmation when many people are applying: continue dismisses and calls listener with the
     * continue button's view, and cancel only dismisses. listener is not null-checked, so it must
     * be supplied.
     */
    public static BaseNiceDialog forcedToApplyDialog(FragmentManager manager, final View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, listener}, (Object) null, changeQuickRedirect, true, 12528, new Class[]{FragmentManager.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_free_play_more_people).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12679, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The continue view is fetched once so the handler can pass that exact TextView to
                // listener.
                final TextView btnContinue = (TextView) holder.getConvertView().findViewById(R.id.tv_dialog_continue);
                holder.setOnClickListener(R.id.tv_dialog_continue, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, listener, btnContinue, view}, (Object) null, changeQuickRedirect, true, 12681, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        // The listener receives btnContinue rather than the click's own view
                        // argument; both refer to the continue button here.
                        listener.onClick(btnContinue);
                    }
                });
                holder.setOnClickListener(R.id.tv_dialog_cacle, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12680, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(33).setOutCancel(false).show(manager);
    }

    /**
     * Shows the free-play explanation; the close icon is the way out, since taps outside do not
     * close it.
     */
    public static BaseNiceDialog freePlayExplainDialog(FragmentManager manager, final View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, listener}, (Object) null, changeQuickRedirect, true, 12530, new Class[]{FragmentManager.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_free_play_activity_explain).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12687, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Closing notifies no one; the caller only sees the dismissal through the returned
                // dialog.
                holder.setOnClickListener(R.id.iv_close, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12688, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(34).setOutCancel(false).show(manager);
    }

    /**
     * Upgrade prompt with cancel and OK; each dismisses and then calls its listener with that
     * button's view found by id, so neither listener may be null. Outside taps are disabled, so
     * one of the two buttons has to be pressed.
     */
    public static BaseNiceDialog dialogUpgradeApp(FragmentManager manager, final View.OnClickListener cancelListener, final View.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, cancelListener, okListener}, (Object) null, changeQuickRedirect, true, 12511, new Class[]{FragmentManager.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_upgrade_app_version).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12624, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cancel hands cancelListener the cancel TextView after closing.
                holder.setOnClickListener(R.id.btn_dialog_cancel, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, cancelListener, view}, (Object) null, changeQuickRedirect, true, 12626, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        cancelListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cancel));
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, okListener, view}, (Object) null, changeQuickRedirect, true, 12625, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        okListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                    }
                });
            }
        }).setMargin(54).setOutCancel(false).show(manager);
    }

    /**
     * Upgrade prompt showing versionName and desc. showLater decides whether the later option is
     * offered; with it hidden, the upgrade button is the single exit. The upgrade button does not
     * dismiss, so the prompt stays visible while upgradeListener runs, whereas later dismisses and
     * then notifies laterListener when it is set.
     */
    public static BaseNiceDialog dialogUpgradeApp_2(FragmentManager manager, final String versionName, final String desc, final boolean showLater, final View.OnClickListener upgradeListener, final View.OnClickListener laterListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, versionName, desc, new Byte(showLater ? (byte) 1 : 0), upgradeListener, laterListener}, (Object) null, changeQuickRedirect, true, 12512, new Class[]{FragmentManager.class, String.class, String.class, Boolean.TYPE, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_upgrade_app_version_2).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12631, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Version name and description are plain text, not HTML.
                holder.setText(R.id.tv_versionName, versionName);
                holder.setText(R.id.text_desc, desc);
                View later = holder.getView(R.id.tv_later_decide);
                // Visibility is set in both directions, so the result does not depend on the
                // layout's default.
                if (showLater) {
                    later.setVisibility(View.VISIBLE);
                } else {
                    later.setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.tv_upgrade_app, view -> {
                    // The null check is folded into the same condition as the proxy check; a
                    // handled proxy or a missing listener both make the tap do nothing, and in no
                    // case is the dialog dismissed here.
                    if (!PatchProxy.proxy(new Object[]{upgradeListener, holder, view}, (Object) null, changeQuickRedirect, true, 12633, new Class[]{View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported && upgradeListener != null) {
                        upgradeListener.onClick((TextView) holder.getConvertView().findViewById(R.id.tv_upgrade_app));
                    }
                });
                holder.setOnClickListener(R.id.tv_later_decide, view -> {
                    // Later closes first and then calls laterListener with the later button's
                    // view, skipping the call when the listener is null.
                    if (!PatchProxy.proxy(new Object[]{dialog, laterListener, holder, view}, (Object) null, changeQuickRedirect, true, 12632, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        if (laterListener != null) {
                            laterListener.onClick((TextView) holder.getConvertView().findViewById(R.id.tv_later_decide));
                        }
                    }
                });
            }
        }).setMargin(41).setOutCancel(false).show(manager);
    }

    /**
     * Wraps a new LoadingDialog behind the ILoading interface without showing it; each call
     * creates a separate instance, so a caller must keep the one it got in order to act on it
     * later.
     */
    public static ILoading loadingDialog(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 12456, new Class[]{Context.class}, ILoading.class);
        if (result.isSupported) {
            return (ILoading) result.result;
        }
        // No null check on context; it is passed straight to LoadingDialog.
        return new LoadingDialog(context);
    }

    /**
     * Campaign picture dialog: the bitmap fills img_bg, the close icon dismisses, and iv_btngo
     * dismisses and calls listener with the layout's iv_recharge view. Outside taps close it as
     * well, without a callback.
     */
    public static BaseNiceDialog lol_activity_Dialog(FragmentManager manager, Context context, final Bitmap bitmap, final View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, context, bitmap, listener}, (Object) null, changeQuickRedirect, true, 12498, new Class[]{FragmentManager.class, Context.class, Bitmap.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_activite_lol).setConvertListener(new ViewConvertListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12592, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((ImageView) holder.getConvertView().findViewById(R.id.img_bg)).setImageBitmap(bitmap);
                holder.setOnClickListener(R.id.iv_close, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12594, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
                // listener is called without a null check and receives the view found by id
                // iv_recharge, not the tapped button.
                holder.setOnClickListener(R.id.iv_btngo, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, listener, view}, (Object) null, changeQuickRedirect, true, 12593, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        listener.onClick((ImageView) holder.getConvertView().findViewById(R.id.iv_recharge));
                    }
                });
            }
        }).setOutCancel(true).show(manager);
    }
    /**
     * One-button notice built step by step on a BaseNiceDialog variable instead of a chain, with
     * no PatchProxy check, so the body always runs. The button only dismisses, and the same object
     * that was shown is returned.
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager fm, final String title, final String msg) {
        // The builder is kept in a local so the margin, cancel setting and show can be applied as
        // separate statements.
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_notice_single_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_dialog_title);
                tv_title.setText(title);
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                tv_msg.setText(msg);
                // The button only closes; nothing is reported back to the caller.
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
        // show attaches the fragment through fm; the returned object is the same builder instance
        // that was shown.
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
                        // The null check makes okListener optional; without it the button behaves
                        // like a plain close.
                        if (okListener!=null){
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
                        dialog.dismiss();
                        // okListener gets the OK TextView found by id, not the click's own view
                        // argument.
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
                // The close icon is a third exit that bypasses both listeners.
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
     * Confirms clearing messages on the dialog_clear_msg layout. OK calls presenter.loadDel with
     * the caller's map and type, and cancel closes the dialog; there is no PatchProxy check.
     */
    public static BaseNiceDialog msgClearDialog(FragmentManager fm, final CirMsgPresenter presenter, final HashMap<String, Object> map, final String type, Context context){
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_clear_msg);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                // Layout texts are left as the layout defines them; only the two buttons are
                // wired.
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No dismiss here, so the dialog stays on screen after the delete request
                        // is sent; closing it is left to code holding the returned dialog, and
                        // repeated taps send the request again.
                        presenter.loadDel(map,type);
                    }
                });
                // Cancel closes without calling the presenter.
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
     * Reuses the dialog_clear_msg layout with caller title and message; OK dismisses then calls
     * okListener, which must be non-null, and cancel only dismisses.
     */
    public static BaseNiceDialog msgNoticeDialog(FragmentManager fm, final String title, final String msg, final View.OnClickListener okListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        // Same layout as msgClearDialog, so the button ids and positions are shared between the
        // two dialogs.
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
                        // okListener receives the OK TextView after the dialog is closed.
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
                // With the box hidden it cannot be ticked, so the right button never writes the
                // flag in that case.
                if (!hideAgain){
                    checkBox.setVisibility(View.GONE);
                }
                final TextView btn_left = holder.getConvertView().findViewById(R.id.dialog_tv_left);
                final TextView btn_right = holder.getConvertView().findViewById(R.id.dialog_tv_right);
                // Right button order: preference write when ticked, dismiss, then rightListener
                // with the right TextView.
                holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkBox.isChecked()){
                            // The stored value is false, the reverse of the true that
                            // dialogRepairToken and dialogAutoLogin write for their own keys.
                            SharedPreferencesUtils.setParam("spnameuser", "sp_is_showquick_notice", false);
                        }
                        dialog.dismiss();
                        rightListener.onClick(btn_right);
                    }
                });
                holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The left button closes and calls leftListener without checking the box,
                        // so declining does not store the choice.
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
     * HTML message with a customer-service button and a close icon; both dismiss and then call
     * their listener, which must be non-null. A tap outside closes the dialog without calling
     * either listener.
     */
    public static BaseNiceDialog msg_Notice_Dialog(FragmentManager fm, String msg, final View.OnClickListener kfListener, final View.OnClickListener closeListener) {
        BaseNiceDialog dialog= NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_msg_notice);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_msg = holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                // msg is parsed as HTML, so markup in it is rendered and plain newlines are
                // collapsed.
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
        // Outside taps are allowed here, so closeListener is not guaranteed to run when the dialog
        // goes away.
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
                // The field and the clear icon are captured final so the watcher and the handlers
                // can reach them.
                final EditText tv_phone=holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                final ImageView sub_close=holder.getConvertView().findViewById(R.id.sub_close);
                // The clear icon is shown on the first text change and is not hidden again by this
                // code, even when the text becomes empty.
                tv_phone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        sub_close.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // OK validates and submits in one handler; an empty field leaves the dialog open
                // so the user can retry.
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // trim means a number typed with surrounding spaces is stored without
                        // them.
                        String phoneString=tv_phone.getText().toString().trim();
                        if (TextUtils.isEmpty(phoneString)){
                            ToastUtils.showToast(context,"请输入手机号",1);
                        }else {
                            // Writes into the caller's map, so the phone entry stays in it after
                            // the dialog closes and goes along with any later request built from
                            // the same map.
                            map.put("phone",phoneString);
                            // Logs the whole map, phone number included, at error level under the
                            // tag 发布的map:.
                            Log.e("发布的map:",map.toString());
                            presenter.loadSubGame(map,type);
                            // Dismiss follows the presenter call, so the request is issued before
                            // the dialog goes away.
                            dialog.dismiss();
                        }
                    }
                });

                // Clearing is wired directly on the icon view with setOnClickListener rather than
                // through the holder.
                sub_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the text to empty also fires onTextChanged, which keeps the icon
                        // visible.
                        tv_phone.setText("");
                    }
                });
            }
        });
        dialog.setMargin(30);
        // Outside taps close the dialog without submitting.
        dialog.setOutCancel(true);
        dialog.show(fm);
        return dialog;
    }

    /**
     * New-user red packet dialog showing amount and rule text. The go button dismisses, switches a
     * registered MainActivity to page 1 through MainActivity.instances, and starts MainActivity.
     * The close icon and outside taps only dismiss.
     */
    public static BaseNiceDialog newuser_hb_Dialog(FragmentManager fm, Context context,String amount,String rule) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fm,context,amount,rule}, null, changeQuickRedirect, true, 12509, new Class[]{FragmentManager.class,Context.class,String.class,String.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog baseNiceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_newuser_hb)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12619, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Rule and amount are set as plain text, rule first; neither is parsed as
                        // HTML.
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
                        // The go handler captures context, which is the one used to start
                        // MainActivity.
                        holder.setOnClickListener(R.id.iv_btngo, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, context, v}, null, changeQuickRedirect, true, 12620, new Class[]{BaseNiceDialog.class, Context.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // The null check lets this dialog work before MainActivity has
                            // registered itself; in that case only the startActivity below takes
                            // effect.
                            if(MainActivity.instances!=null){
                                MainActivity.instances.goPage(1);
                            }
                            // The intent carries no extras or flags, so which screen appears
                            // depends on MainActivity's own handling of the launch.
                            context.startActivity(new Intent(context, MainActivity.class));

                        });
                    }
                })
                .setOutCancel(true)
                .show(fm);
        return baseNiceDialog;
    }


    /**
     * Two-button dialog about password-free payment with caller texts. The cancel button dismisses
     * and calls clickListener1 when given; OK dismisses and calls clickListener2, which is not
     * null-checked and so must be supplied.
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
                        // Cancel passes the btn_dialog_cancle view, found by id, to
                        // clickListener1.
                        holder.setOnClickListener(R.id.btn_dialog_cancle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, clickListener1, holder, v}, null, changeQuickRedirect, true, 12618, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // The null check makes clickListener1 optional, so passing null turns
                            // cancel into a plain close.
                            if (clickListener1 != null) {
                                clickListener1.onClick(holder.getConvertView().findViewById(R.id.btn_dialog_cancle));
                            }
                        });
                        // OK has no null check, unlike cancel; a null clickListener2 throws after
                        // the dialog has closed.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListener2, v}, null, changeQuickRedirect, true, 12617, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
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
     * Complaint choice for an order with an HTML message: the customer-service and complaint
     * buttons each dismiss and then call their listener with their own view; neither listener is
     * null-checked. Outside taps close it silently.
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
                        // msg is parsed as HTML, so the caller can colour or break the text with
                        // tags.
                        tvMsg.setText(Html.fromHtml(msg));
                        // Customer service passes btn_dialog_kf to kfClickListener after closing.
                        holder.setOnClickListener(R.id.btn_dialog_kf, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, kfClickListener, v}, null, changeQuickRedirect, true, 12555, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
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
        // The null check comes before createDialog, since building an AlertDialog needs a context.
        if (activity == null) {
            return null;
        }
        // TextUtils.isEmpty treats null and "" alike, so both return null with no dialog.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // Example: title null and msg saved give a config of 提示, saved and a 确定 button with no
        // click listener.
        return createDialog(activity, new DialogConfig(title == null ? "提示" : title, msg,
                "确定"));
    }

    /**
     * Same two-button behaviour as openNoPwdPayDialog on the dialog_notice3_msg layout: cancel
     * calls clickListener1 when present, OK calls clickListener2 unconditionally, both after
     * dismissing.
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
                        // The cancel handler passes the btn_dialog_cancle view, not the click's
                        // own view argument, though both are that button.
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
     * The caller's bitmap is both the picture and the tap target: tapping iv_recharge dismisses
     * and calls clickListner, which must be non-null, with that image view. The close icon and
     * outside taps only dismiss.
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
                        // The bitmap is set before the handlers are attached; both happen while
                        // the view is being built.
                        iv_recharge.setImageBitmap(bitmap);
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12591, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        // The picture's handler closes first, then notifies the caller with the
                        // same image view.
                        holder.setOnClickListener(R.id.iv_recharge, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListner, v}, null, changeQuickRedirect, true, 12590, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            clickListner.onClick(holder.getConvertView().findViewById(R.id.iv_recharge));
                        });
                    }
                })
                .setOutCancel(true)
                .show(fm);
        return baseNiceDialog;
    }

    /**
     * Shows a count and the caller's adapter as a vertical list. The close icon and the go button
     * both dismiss and then call their listener, neither null-checked. Outside taps are off, so
     * one of these two buttons ends the dialog.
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
                        // count is shown as given, with no formatting.
                        tvCount.setText(count);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                        RecyclerView rvList = holder.getConvertView().findViewById(R.id.rv_list);
                        rvList.setLayoutManager(mLinearLayoutManager);
                        // The caller's adapter is attached and redrawn, as in chatReport_Dialog;
                        // its data stays owned by the caller.
                        rvList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Closing also notifies clickListner1, unlike most close icons in this
                        // class, so the caller hears about every exit.
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, clickListner1, v}, null, changeQuickRedirect, true, 12603, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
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
     * Untitled two-button dialog: delegates with a null title to the four-argument overload, which
     * labels the buttons 取消 and 确定 and attaches listener1 to 确定.
     */
    public static Dialog selectDialog(Context activity, String message, DialogClickListener listener1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity,message,listener1}, null, changeQuickRedirect, true, 12463, new Class[]{Context.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // The null passed as title selects selectDialog(Context, String, String,
        // DialogClickListener) by argument types.
        return selectDialog(activity, null, message, listener1);
    }


    /**
     * Notification prompt with three buttons. Settings opens the system Settings screen through
     * goToSet and closes; shtx and nottx each store true under their own key in guiduser and
     * close. The nottx key is the one freeNoticeDialog writes.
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
                        EditText tvPhone = holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        // Settings neither stores a flag nor reports back, so only the two other
                        // buttons remember the user's choice.
                        holder.setOnClickListener(R.id.btn_dialog_seting, v -> {
                            if (PatchProxy.proxy(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 12705, new Class[]{Context.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // goToSet runs before dismiss, so the settings screen is requested
                            // while the dialog still has its host.
                            goToSet(context);
                            dialog.dismiss();
                        });
                        // shtx stores true before closing; the lambda parameter names differ per
                        // handler but play no part.
                        holder.setOnClickListener(R.id.btn_dialog_shtx, vv -> {
                            if (PatchProxy.proxy(new Object[]{dialog, vv}, null, changeQuickRedirect, true, 12704, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            SharedPreferencesUtils.setParam("guiduser", "shtx", true);
                            dialog.dismiss();
                        });
                        // nottx writes the same guiduser key as freeNoticeDialog's button.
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
     * Shows pw just under anchor, overlapping the anchor's bottom edge by 5 pixels in both
     * branches.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor) {
        if (PatchProxy.proxy(new Object[]{pw,anchor}, null, changeQuickRedirect, true, 12507, new Class[]{PopupWindow.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // On API 24 showAsDropDown misplaces the popup, so position it manually below the anchor
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // getLocationOnScreen fills the array with the x and y of the anchor's top-left corner
            // in screen pixels.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x=location[0];
            // With NO_GRAVITY the offsets are absolute: x is 0, the screen's left edge, and y is
            // the anchor's bottom minus 5, so an anchor at y 300 with height 48 puts the popup at
            // y 343.
            pw.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() -5);
        } else {
            // Elsewhere the standard drop-down is shifted up by 5 pixels, matching the overlap of
            // the manual branch.
            pw.showAsDropDown(anchor, 0, -5);
        }
    }

    /**
     * Builds a prompt through promptDialog and shows it; when promptDialog returns null for a null
     * context or an empty message, nothing is shown and no error is raised.
     */
    public static void showPromptDialog(Context context, String title, String msg) {

        if (PatchProxy.proxy(new Object[]{context, title, msg}, null, changeQuickRedirect, true, 12461, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null title the prompt reads 提示, because this call resolves to
        // promptDialog(Context, String, String).
        Dialog dialog = promptDialog(context, title, msg);
        // The null check covers the two early returns in promptDialog.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows a keyword dialog with a caller title. The OK button and the close icon both just
     * dismiss, while the cancel button opens ForgetPswActivity with the int extra type set to 2
     * and then dismisses. The method returns nothing, so the caller keeps no handle to the dialog.
     */
    public static void showKeyWordDialog(final String title, String msg, final FragmentManager fm, final int type, final Context context) {
        if (PatchProxy.proxy(new Object[]{title, msg, fm, new Integer(type), context}, null, changeQuickRedirect, true, 12470, new Class[]{String.class, String.class, FragmentManager.class, Integer.TYPE, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_keyword)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12532, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The field is looked up but its text is not read by these handlers.
                        final EditText et_keyword = (EditText) holder.getConvertView().findViewById(R.id.et_keyword);
                        holder.setText(R.id.tv_dialog_title, title);
                        holder
                                .setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12535, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                });
                        // This button starts an activity before closing, the opposite of OK, which
                        // only closes.
                        holder
                                .setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (PatchProxy.proxy(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 12534, new Class[]{Context.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        Intent intent = new Intent(context, ForgetPswActivity.class);
                                        // The extra is an int, so the receiving activity has to
                                        // read it with an int getter to get 2.
                                        intent.putExtra("type", 2);
                                        context.startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });

                        holder
                                .setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12533, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
        // Margin, outside-tap setting and show are applied to the builder stored in mNiceDialog;
        // show's return value is not kept.
        mNiceDialog.setMargin(30)
                .setOutCancel(false)
                .show(fm);
    }

    /**
     * 显示免费游玩指引弹窗
     *
     * @param onClickListener 去活动页面点击事件
     */
    public static BaseNiceDialog showFreePlayGuide(FragmentManager fragmentManager, View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, onClickListener}, null, changeQuickRedirect, true, 12527, new Class[]{FragmentManager.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_free_play_guide)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12676, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The link view is fetched once so the handler can pass it to
                        // onClickListener.
                        final TextView toActivityView = holder.getConvertView().findViewById(R.id.tv_toActivity);
                        holder.setOnClickListener(R.id.tv_iKonw, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These handlers call PatchProxy in instance style with this and
                                // false, unlike the static-style lambdas elsewhere in the class.
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12677, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_toActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12678, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                // onClickListener has no null check here, so a null listener
                                // throws after the dialog is dismissed.
                                onClickListener.onClick(toActivityView);
                            }
                        });
                    }
                })
                .setMargin(33)
                .setOutCancel(false)
                .show(fragmentManager);
        return mNiceDialog;
    }

    /**
     * 显示免费游玩弹窗
     *
     * @param freePlayPopBean 弹窗信息
     * @param onClickListener 关闭后点击的事件
     */
    public static BaseNiceDialog showFreePlayDialog(final BaseActivity activity, final FreePlayPopBean freePlayPopBean, final View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, freePlayPopBean, onClickListener}, null, changeQuickRedirect, true, 12529, new Class[]{BaseActivity.class, FreePlayPopBean.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_free_play_pop)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12682, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The close handler is set before the list checks, so it works even when
                        // the list is null or empty.
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, onClickListener, v}, null, changeQuickRedirect, true, 12686, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                if (onClickListener != null) {
                                    onClickListener.onClick(v);
                                }
                            }
                        });

                        // Only the first two entries are read; a longer list shows no more than
                        // two accounts.
                        List<FreePlayPopBean.ListBean> infoList = freePlayPopBean.getList();
                        // A null list ends setup here, before tv_find_more gets its handler,
                        // leaving close as the working button; an empty list skips both item
                        // blocks but still reaches tv_find_more.
                        if (infoList == null) {
                            return;
                        }
                        // The first account block runs for any list with at least one entry.
                        if (infoList.size() > 0) {
                            // info is final so the click handler below can capture this exact
                            // entry.
                            final FreePlayPopBean.ListBean info = infoList.get(0);
                            String strGame = info.getPn();

                            // Html.fromHtml turns the two &nbsp; entities into two non-breaking
                            // spaces. The image span below covers only index 0 to 1, so the
                            // platform icon replaces the first space and the second leaves a gap
                            // before the game name.
                            String oldValue = "&nbsp;&nbsp;" + strGame;
                            SpannableString ss = new SpannableString(Html.fromHtml(oldValue));
                            try {
                                // isEmpty is checked before equals, so a null yx falls through to
                                // the plain-name branch without throwing.
                                if (!TextUtils.isEmpty(info.getYx()) && info.getYx().equals("android")) {
                                    ss.setSpan(new CenteredImageSpan(activity, R.drawable.icon_list_flag_android), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (!TextUtils.isEmpty(info.getYx()) && info.getYx().equals("ios")) {
                                    ss.setSpan(new CenteredImageSpan(activity, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    // Without a known platform the name is shown without the
                                    // leading spaces or icon.
                                    ss = new SpannableString(Html.fromHtml(strGame));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((TextView) holder.getView(R.id.tv_title)).setText(ss);
                            ImageView iv_game = (ImageView) holder.getView(R.id.iv_game);
                            // The cover loads with a corner radius argument of 7, smaller than the
                            // 8 used in the quick-order dialog.
                            DFImage.getInstance().displayRoundImg(iv_game, info.getImgurl(), 7);
                            holder.setOnClickListener(R.id.rl_account, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{dialog, onClickListener, activity, info, v}, null, changeQuickRedirect, true, 12685, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, BaseActivity.class, FreePlayPopBean.ListBean.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The first item closes the dialog and notifies the caller
                                    // before opening the detail page.
                                    dialog.dismiss();
                                    if (onClickListener != null) {
                                        onClickListener.onClick(v);
                                    }
                                    Intent detailsIntent = new Intent(activity, NewRentDescActivity.class);
                                    // Prefixing the empty string turns the id into a String, so
                                    // the detail screen has to read id with a string getter; an id
                                    // of 42 arrives as 42 in text form.
                                    detailsIntent.putExtra("id", "" + info.getId());
                                    activity.startActivity(detailsIntent);
                                }
                            });
                            // Zone and server are joined with a slash, as in the quick-order
                            // dialog.
                            holder.setText(R.id.tv_zone_server, info.getGame_zone_name() + "/" + info.getGame_server_name());
                        }
                        // The second block fills only when the list has two or more entries;
                        // otherwise its views keep their layout content.
                        if (infoList.size() > 1) {
                            final FreePlayPopBean.ListBean info = infoList.get(1);
                            String strGame = info.getPn();

                            String oldValue = "&nbsp;&nbsp;" + strGame;
                            SpannableString ss = new SpannableString(Html.fromHtml(oldValue));
                            try {
                                if (!TextUtils.isEmpty(info.getYx()) && info.getYx().equals("android")) {
                                    ss.setSpan(new CenteredImageSpan(activity, R.drawable.icon_list_flag_android), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (!TextUtils.isEmpty(info.getYx()) && info.getYx().equals("ios")) {
                                    ss.setSpan(new CenteredImageSpan(activity, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    ss = new SpannableString(Html.fromHtml(strGame));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((TextView) holder.getView(R.id.tv_title_1)).setText(ss);
                            ImageView iv_game = (ImageView) holder.getView(R.id.iv_game_1);
                            DFImage.getInstance().displayRoundImg(iv_game, info.getImgurl(), 7);
                            holder.setOnClickListener(R.id.rl_account_1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{activity, info, v}, null, changeQuickRedirect, true, 12684, new Class[]{BaseActivity.class, FreePlayPopBean.ListBean.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Unlike the first item, the second neither dismisses nor
                                    // calls onClickListener; it only opens the detail page, so the
                                    // dialog stays under it.
                                    Intent detailsIntent = new Intent(activity, NewRentDescActivity.class);
                                    detailsIntent.putExtra("id", "" + info.getId());
                                    activity.startActivity(detailsIntent);
                                }
                            });
                            holder.setText(R.id.tv_zone_server_1, info.getGame_zone_name() + "/" + info.getGame_server_name());
                        }

                        // find-more closes, notifies the caller when a listener exists, and then
                        // opens the free-play web page.
                        holder.setOnClickListener(R.id.tv_find_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, onClickListener, activity, v}, null, changeQuickRedirect, true, 12683, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, BaseActivity.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                if (onClickListener != null) {
                                    onClickListener.onClick(v);
                                }
                                // The web page gets its address from Api.GET_FREE_PLAY_TYPE_1_HTML
                                // plus statusStyleValue 2, isBlack false and hasTitleBar false as
                                // extras for WebViewUrlActivity.
                                Intent intentNeedHelpRent1 = new Intent(activity, WebViewUrlActivity.class);
                                intentNeedHelpRent1.putExtra("url", Api.GET_FREE_PLAY_TYPE_1_HTML);
                                intentNeedHelpRent1.putExtra("statusStyleValue", 2);
                                intentNeedHelpRent1.putExtra("isBlack", false);
                                intentNeedHelpRent1.putExtra("hasTitleBar", false);
                                activity.startActivity(intentNeedHelpRent1);
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .setAnimStyle(R.style.limitRedDialogAnim_200)
                .show(activity.getSupportFragmentManager());
        return mNiceDialog;
    }

    /**
     * 显示快过期的红包弹窗
     */
    public static BaseNiceDialog showRedExpireDialog(final BaseActivity activity, final View.OnClickListener onClickListener1, final View.OnClickListener onClickListener2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, onClickListener1, onClickListener2}, null, changeQuickRedirect, true, 12525, new Class[]{BaseActivity.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // The show event is logged before the dialog is built, so it is counted even if building
        // the dialog later fails.
        StatService.onEvent(activity, "AndroidExpireRedShow", "success");
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_red_soon_expire)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12670, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The handler is attached directly on the view from getView rather than
                        // through holder.setOnClickListener.
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, onClickListener1, activity, v}, null, changeQuickRedirect, true, 12673, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, BaseActivity.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();

                                if (onClickListener1 != null) {
                                    onClickListener1.onClick(v);
                                }
                                // The close event is logged after the caller's listener returns.
                                StatService.onEvent(activity, "AndroidExpireRedClose", "success");
                            }
                        });

                        // Look-all closes the dialog, opens NewRedPacketManageActivity through the
                        // BaseActivity helper, then notifies the caller and logs.
                        holder.getView(R.id.tv_look_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, activity, onClickListener1, v}, null, changeQuickRedirect, true, 12672, new Class[]{BaseNiceDialog.class, BaseActivity.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                // The activity is started before onClickListener1 runs, so the
                                // listener acts while the new screen is already launching.
                                activity.startActivity(NewRedPacketManageActivity.class);
                                if (onClickListener1 != null) {
                                    onClickListener1.onClick(v);
                                }
                                StatService.onEvent(activity, "AndroidExpireRedLookAll", "success");
                            }
                        });

                        // The layout manager is set before the null check, so the list is vertical
                        // even when it stays empty.
                        RecyclerView rcv_dialog_red_soon_expire = holder.getView(R.id.rcv_red_soon);
                        rcv_dialog_red_soon_expire.setLayoutManager(new LinearLayoutManager(activity));
                        // A null list returns before the adapter is created, leaving the list
                        // empty and the title at its layout text; close and look-all are already
                        // wired above.
                        if (RedSoonExpireUtil.hbList == null) {
                            return;
                        }
                        try {
                            float totalMoney = 0;
                            // Balances are summed as floats, "5.5" and "3" giving 8.5.
                            for (int i = 0; i < RedSoonExpireUtil.hbList.size(); i++) {
                                totalMoney += Float.parseFloat(RedSoonExpireUtil.hbList.get(i).getBalance());
                            }
                            // %.2f rounds to two decimals and uses the default locale, so 8.5
                            // reads 8.50元红包开溜中 and some locales would show a comma as the decimal
                            // mark.
                            holder.setText(R.id.tv_title, String.format("%.2f", totalMoney) + "元红包开溜中");
                        } catch (Exception e) {
                            // an unparsable balance leaves the default title
                        }
                        // The adapter is built over the shared RedSoonExpireUtil.hbList, the same
                        // list whose balances were just summed.
                        RedSoonExpireAdapter redExpireAdapter = new RedSoonExpireAdapter(R.layout.item_red_soon_expire, RedSoonExpireUtil.hbList);
                        // Only child views are listened to, and only tv_immediate_use is acted on;
                        // other child clicks do nothing.
                        redExpireAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                                if (PatchProxy.proxy(new Object[]{dialog, onClickListener1, onClickListener2, activity, adapter, v, new Integer(position)}, null, changeQuickRedirect, true, 12671, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.OnClickListener.class, BaseActivity.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Dispatch is on the clicked child's id, so new buttons in the
                                // item layout need their own case here.
                                switch (v.getId()) {
                                    case R.id.tv_immediate_use:
                                        dialog.dismiss();
                                        if (onClickListener1 != null) {
                                            onClickListener1.onClick(v);
                                        }
                                        if (onClickListener2 != null) {
                                            // Both callers' listeners run, onClickListener1 first
                                            // and then onClickListener2, after the dialog is
                                            // dismissed.
                                            onClickListener2.onClick(v);
                                        }
                                        StatService.onEvent(activity, "AndroidExpireRedImmediateUse", "success");
                                        break;
                                }
                            }
                        });
                        // The adapter is attached after its listener is set, so the first tap
                        // already has a handler.
                        rcv_dialog_red_soon_expire.setAdapter(redExpireAdapter);
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .setAnimStyle(R.style.limitRedDialogAnim_200)
                .show(activity.getSupportFragmentManager());
        return mNiceDialog;
    }

    /**
     * 实名认证红包弹窗
     */
    public static BaseNiceDialog showIdentityAuthDialog(FragmentManager fragmentManager, final View.OnClickListener onClickListener, final IdentityAuthBean.RealNameAuthHbBean realNameAuthHbBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, onClickListener, realNameAuthHbBean}, null, changeQuickRedirect, true, 12531, new Class[]{FragmentManager.class, View.OnClickListener.class, IdentityAuthBean.RealNameAuthHbBean.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_identity_auth)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12689, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Appending the empty string turns getMoney() into text whatever its type;
                        // a null object would show as null.
                        holder.setText(R.id.tv_money, realNameAuthHbBean.getMoney() + "");
                        // Parsing picks the wording: 0 or 0.00 gives 无门槛红包, while 10 gives 满10可用
                        // using the original string. A null or non-numeric threshold makes
                        // parseFloat throw out of convertView.
                        if (Float.parseFloat(realNameAuthHbBean.getUse_threshold()) == 0) {
                            holder.setText(R.id.tv_use_threshold, "无门槛红包");
                        } else {
                            holder.setText(R.id.tv_use_threshold, "满" + realNameAuthHbBean.getUse_threshold() + "可用");
                        }
                        // Validity reads 有效期7天 for an expire of 7.
                        holder.setText(R.id.tv_expire, "有效期" + realNameAuthHbBean.getExpire() + "天");
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, onClickListener, v}, null, changeQuickRedirect, true, 12691, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            if (onClickListener != null) {
                                onClickListener.onClick(v);
                            }
                        });
                        // go-use closes the dialog before tagging and forwarding its view.
                        holder.setOnClickListener(R.id.bt_go_use, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, onClickListener, v}, null, changeQuickRedirect, true, 12690, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            if (onClickListener != null) {
                                // The tag is set only when a listener exists, so with a null
                                // listener go-use is a plain close.
                                v.setTag("go_use");
                                onClickListener.onClick(v);
                            }
                        });
                    }
                })
                .setMargin(34)
                .setOutCancel(false)
                .show(fragmentManager);
        return mNiceDialog;
    }

    /**
     * 激励红包弹窗
     */
    public static BaseNiceDialog showInspireRedDialog(final BaseActivity activity, final InspireHbBean inspireHbBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, inspireHbBean}, null, changeQuickRedirect, true, 12526, new Class[]{BaseActivity.class, InspireHbBean.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_inspire_red)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12674, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The OK handler is attached through getView, and closing notifies no one.
                        holder.getView(R.id.tv_ok).setOnClickListener(view -> {
                            if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 12675, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        // The amount is shown as the bean's string, without formatting.
                        holder.setText(R.id.tv_price, inspireHbBean.getHb_money());
                        // Appending the empty string turns a null message into the text null.
                        holder.setText(R.id.tv_use_threshold, inspireHbBean.getUse_limit_msg() + "");
                        holder.setText(R.id.tv_outtime, "有效期：" + inspireHbBean.getExpire() + "天");
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .setAnimStyle(R.style.limitRedDialogAnim_200)
                .show(activity.getSupportFragmentManager());
        return mNiceDialog;
    }

    /**
     * Phone subscription dialog for a game detail page. OK with a non-empty trimmed number puts it
     * into uploadParam under phone, logs the map and calls presenter.loadSub with gameId, but does
     * not dismiss, so the dialog stays open after submitting; an empty field gets a toast.
     */
    public static BaseNiceDialog subGameDetailDialog(FragmentManager fManager, final GameDetailPresenter presenter, final HashMap<String, Object> uploadParam, final String gameId, final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, presenter, uploadParam, gameId, context}, null, changeQuickRedirect, true, 12473, new Class[]{FragmentManager.class, GameDetailPresenter.class, HashMap.class, String.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_subgame)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12627, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The field and clear icon come from the shared dialog_subgame layout, the
                        // same one the other phone dialogs use.
                        final EditText phone_num = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        final ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.sub_close);
                        // The watcher only reveals the clear icon; it never hides it, even when
                        // the field is emptied.
                        phone_num.addTextChangedListener(new TextWatcher() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, 12630, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                imageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                        // The handler captures the caller's map, presenter and game id, reading
                        // the field only when tapped.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, uploadParam, presenter, gameId, v}, null, changeQuickRedirect, true, 12629, new Class[]{EditText.class, Context.class, HashMap.class, GameDetailPresenter.class, String.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(context, "请输入手机号", 1);
                            } else {
                                // The phone entry stays in the caller's map after the request.
                                uploadParam.put("phone", content);
                                Log.e("发布的map:", uploadParam.toString());
                                // A successful submit leaves the dialog visible; repeated taps
                                // resend with the latest number.
                                presenter.loadSub(uploadParam, gameId);
                            }
                        });
                        // The clear icon empties the field, which fires the watcher and keeps the
                        // icon visible.
                        imageView.setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, v}, null, changeQuickRedirect, true, 12628, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            phone_num.setText("");
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(true)
                .show(fManager);
    }

    /**
     * Same phone dialog as subGameDetailDialog, but a successful submit calls
     * presenter.loadNGameSub and then closes the dialog.
     */
    public static BaseNiceDialog subGameDialog(FragmentManager fManager, final NewGameGoodPresenter presenter, final HashMap<String, Object> uploadParam, final String gameId, final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, presenter, uploadParam, gameId, context}, null, changeQuickRedirect, true, 12471, new Class[]{FragmentManager.class, NewGameGoodPresenter.class, HashMap.class, String.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_subgame)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12565, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        final EditText phone_num = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        final ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.sub_close);
                        phone_num.addTextChangedListener(new TextWatcher() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, 12568, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                imageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                        // dialog here is convertView's parameter captured by the lambda, so
                        // dismiss acts on the shown fragment.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, uploadParam, presenter, gameId, dialog, v}, null, changeQuickRedirect, true, 12567, new Class[]{EditText.class, Context.class, HashMap.class, NewGameGoodPresenter.class, String.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(context, "请输入手机号", 1);
                            } else {
                                uploadParam.put("phone", content);
                                Log.e("发布的map:", uploadParam.toString());
                                // The presenter call comes before dismiss, so the request starts
                                // before the dialog closes.
                                presenter.loadNGameSub(uploadParam, gameId);
                                dialog.dismiss();
                            }
                        });
                        imageView.setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, v}, null, changeQuickRedirect, true, 12566, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            phone_num.setText("");
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(true)
                .show(fManager);
    }

    /**
     * Phone dialog for the tag list: submit calls presenter.loadSub and then closes, like
     * subGameDialog.
     */
    public static BaseNiceDialog subTagGameDialog(FragmentManager fManager, final TagsForGamePresenter presenter, final HashMap<String, Object> uploadParam, final String gameId, final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, presenter, uploadParam, gameId, context}, null, changeQuickRedirect, true, 12474, new Class[]{FragmentManager.class, TagsForGamePresenter.class, HashMap.class, String.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_subgame)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12657, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        final EditText phone_num = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        final ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.sub_close);
                        phone_num.addTextChangedListener(new TextWatcher() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, 12660, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                imageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, uploadParam, presenter, gameId, dialog, v}, null, changeQuickRedirect, true, 12659, new Class[]{EditText.class, Context.class, HashMap.class, TagsForGamePresenter.class, String.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(context, "请输入手机号", 1);
                            } else {
                                uploadParam.put("phone", content);
                                Log.e("发布的map:", uploadParam.toString());
                                // The phone number is already in uploadParam when loadSub reads
                                // it.
                                presenter.loadSub(uploadParam, gameId);
                                dialog.dismiss();
                            }
                        });
                        imageView.setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, v}, null, changeQuickRedirect, true, 12658, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            phone_num.setText("");
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(true)
                .show(fManager);
    }

    /**
     * Password entry dialog with a caller title. An empty trimmed field shows message as the
     * toast, so message is the prompt for missing input; otherwise listener gets the EditText
     * itself and reads the password from it. The dialog is not dismissed here and nothing is
     * written to a map.
     */
    public static BaseNiceDialog subOederPWDDialog(final String title, String message, FragmentManager fManager, final Context context, final View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, message, fManager, context, listener}, null, changeQuickRedirect, true, 12472, new Class[]{String.class, String.class, FragmentManager.class, Context.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_orderpwd)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12598, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //标题
                        holder.setText(R.id.tv_title,title);
                        final EditText phone_num = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        final ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.sub_close);
                        // The click handler captures message so the toast text matches what the
                        // caller passed.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, message, listener, v}, null, changeQuickRedirect, true, 12600, new Class[]{EditText.class, Context.class, String.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                // The caller's message, not a fixed string, is the empty-input
                                // toast.
                                ToastUtils.showToast(context, message, 1);
                            } else {
                                if (listener != null) {
                                    // Passing the EditText lets the listener read the untrimmed
                                    // text; the trimmed copy above is used only for the empty
                                    // check.
                                    listener.onClick(phone_num);
                                }
                            }
                        });
                        imageView.setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, v}, null, changeQuickRedirect, true, 12599, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            phone_num.setText("");
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(true)
                .show(fManager);
    }

    /**
     * Pay-password dialog of a boosting order: the password goes into the order's params as
     * payPass, and the presenter publishes the order to url. The caller dismisses the dialog
     * once the presenter reports back.
     */
    public static BaseNiceDialog showPwdPublishDialog(final String title, FragmentManager fManager, final PublishPresenter presenter, final HashMap<String, Object> params, final String url, final Context context) {
        // The lambda defers doPublish until a non-empty password is submitted, and params is the
        // same map the dialog writes into, so the presenter sees the new entry.
        return payPasswordDialog(title, fManager, params, context, () -> presenter.doPublish(params, url));
    }

    /** The same dialog for accepting a finished boosting order (doBalan). */
    public static BaseNiceDialog showDlYsDialog(final String title, FragmentManager fManager, final DlDetailPresenter presenter, final HashMap<String, Object> params, final String url, final Context context) {
        // Same deferral, with doBalan as the action run on submit.
        return payPasswordDialog(title, fManager, params, context, () -> presenter.doBalan(params, url));
    }

    /**
     * Shared pay-password dialog. The OK handler trims the input, toasts 请输入支付密码 when it is empty,
     * and otherwise stores it in params before running submit; repeated taps overwrite the entry
     * and run submit again. sub_close clears the field, and no PatchProxy check is made.
     */
    private static BaseNiceDialog payPasswordDialog(final String title, FragmentManager fManager, final HashMap<String, Object> params, final Context context, final Runnable submit) {
        // Uses the dialog_orderpwd layout, the same one as subOederPWDDialog.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_orderpwd)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, title);
                        final EditText password = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        // The field is read when the button is tapped, not when the dialog opens.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            String content = password.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(context, "请输入支付密码", 1);
                            } else {
                                // The put happens before submit.run so the presenter call sees the
                                // password; the entry stays in the caller's map afterwards.
                                params.put("payPass", content);
                                submit.run();
                            }
                        });
                        // Clearing uses holder.setOnClickListener on sub_close, unlike the other
                        // phone dialogs, which attach it on the view directly.
                        holder.setOnClickListener(R.id.sub_close, v -> password.setText(""));
                    }
                })
                .setMargin(30)
                .setOutCancel(true)
                .show(fManager);
    }

    /**
     * Two-button notice on the show-again layout with caller texts; showcb false hides the check
     * box. Either button, with the box ticked, stores false under sp_is_pcorder_notts in
     * spnameuser, then dismisses and calls its listener, neither null-checked.
     */
    public static BaseNiceDialog systemAndPcDialog(FragmentManager fManager, final String title, final String msg, final boolean showcb, final String cancelMsg, final String okMsg, final  View.OnClickListener cancel, final View.OnClickListener ok) {
        // The boolean's declared type is written as boolean.class, which is the same Class object
        // as Boolean.TYPE used elsewhere.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, title, msg, new Byte(showcb?(byte)1:(byte)0), cancelMsg, okMsg, cancel, ok}, null, changeQuickRedirect, true, 12524, new Class[]{FragmentManager.class, String.class, String.class, boolean.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_notice_showagain_msg)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12667, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //标题
                        TextView dialog_title = (TextView) holder.getConvertView().findViewById(R.id.dialog_tv_title);
                        dialog_title.setText(title);
                        //内容
                        TextView dialog_msg = (TextView) holder.getConvertView().findViewById(R.id.dialog_tv_msg);
                        dialog_msg.setText(msg);
                        CheckBox cb = (CheckBox) holder.getConvertView().findViewById(R.id.cb_notts);
                        // The box is hidden when showcb is false and otherwise keeps its layout
                        // visibility.
                        if (!showcb) {
                            cb.setVisibility(View.GONE);
                        }
                        //取消按钮
                        TextView dialog_left = (TextView) holder.getConvertView().findViewById(R.id.dialog_tv_left);
                        //确定按钮
                        TextView dialog_ok = (TextView) holder.getConvertView().findViewById(R.id.dialog_tv_right);
                        dialog_left.setText(cancelMsg);
                        dialog_ok.setText(okMsg);

                        holder.setOnClickListener(R.id.dialog_tv_right, v -> {
                            if (PatchProxy.proxy(new Object[]{cb, dialog, ok, dialog_ok, v}, null, changeQuickRedirect, true, 12669, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The box is read at click time; an unticked box stores nothing and
                            // leaves any earlier value.
                            if (cb.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_is_pcorder_notts", false);
                            }
                            // Closing precedes the caller's listener, which receives the right
                            // TextView.
                            dialog.dismiss();
                            ok.onClick(dialog_ok);
                        });

                        holder.setOnClickListener(R.id.dialog_tv_left, v -> {
                            if (PatchProxy.proxy(new Object[]{cb, dialog, cancel, dialog_left, v}, null, changeQuickRedirect, true, 12668, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (cb.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_is_pcorder_notts", false);
                            }
                            dialog.dismiss();
                            cancel.onClick(dialog_left);
                        });
                    }
                })
                .setMargin(54)
                .setOutCancel(false)
                .show(fManager);
    }

    /**
     * Appeal notice whose message is a ready Spanned, so styling built by the caller is kept
     * as-is. OK dismisses, calls listener and then stores false under user_close_isshow; cancel
     * dismisses and stores the same false, so either choice writes the flag.
     */
    public static BaseNiceDialog userAppealDialog(FragmentManager fManager, final String title, final Spanned msg, final View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, title, msg, listener}, null, changeQuickRedirect, true, 12483, new Class[]{FragmentManager.class, String.class, Spanned.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_user_appeal)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12546, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //标题
                        TextView dialog_title = (TextView) holder.getConvertView().findViewById(R.id.tv_dialog_title);
                        dialog_title.setText(title);
                        //内容
                        TextView dialog_msg = (TextView) holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        // A Spanned is set directly, with no HTML parsing here.
                        dialog_msg.setText(msg);
                        //确定按钮
                        TextView dialog_ok = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                        //取消按钮
                        TextView dialog_cancel = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle);

                        // listener has no null check and receives the OK TextView.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, listener, dialog_ok, v}, null, changeQuickRedirect, true, 12548, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            listener.onClick(dialog_ok);

                            // The flag write comes after listener.onClick, so a listener that
                            // reads user_close_isshow still sees the old value.
                            SharedPreferencesUtils.setParam("spnameuser", "user_close_isshow", false);
                        });

                        // Cancel stores the flag without calling listener.
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12547, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            SharedPreferencesUtils.setParam("spnameuser", "user_close_isshow", false);
                        });
                    }
                })
                .setMargin(54)
                .setOutCancel(false)
                .show(fManager);
    }

    /**
     * Two-button dialog labelled 取消 and 确定; the cancel button gets no callback and listener goes
     * to 确定. Returns the unshown dialog from createDialog, and unlike promptDialog there is no
     * null-context or empty-message check.
     */
    public static Dialog selectDialog(Context context, String title, String msg, DialogClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, msg, listener}, null, changeQuickRedirect, true, 12464, new Class[]{Context.class, String.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // DialogConfig pairs each label with the callback after it: 取消 with null, 确定 with
        // listener.
        return selectDialog(context, new DialogConfig(title, msg, "取消", null, "确定", listener));
    }

    /**
     * Untitled prompt shown at once; nothing happens when promptDialog returns null.
     */
    public static void showPromptDialog(Context context, String msg, DialogClickListener listener) {
        if (PatchProxy.proxy(new Object[]{context, msg, listener}, null, changeQuickRedirect, true, 12462, new Class[]{Context.class, String.class, DialogClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resolves to promptDialog(Context, String, DialogClickListener) because the third
        // argument is a listener.
        Dialog dialog = promptDialog(context, msg, listener);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Single 确定 button with listener and an empty title; returns null for a null context or an
     * empty msg.
     */
    public static Dialog promptDialog(Context context, String msg, DialogClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, msg, listener}, null, changeQuickRedirect, true, 12458, new Class[]{Context.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // The empty title passed here differs from the 提示 default used by the title-taking
        // overload.
        return createDialog(context, new DialogConfig("", msg, "确定", listener));
    }

    /**
     * Passes type and both listeners to DialogConfig with fixed 取消 and 确定 labels and a null in the
     * slot before the two listeners; type's effect is left to DialogConfig and DialogViewHolder.
     */
    public static Dialog selectDialog(Context context, String title, int type, String msg, DialogClickListener dialogClickListener, DialogClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(type), msg, dialogClickListener, listener}, null, changeQuickRedirect, true, 12465, new Class[]{Context.class, String.class, int.class, String.class, DialogClickListener.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // The config goes through selectDialog(Context, DialogConfig), which forwards to
        // createDialog.
        return selectDialog(context, new DialogConfig(title, msg, "取消", "确定", type, null, dialogClickListener, listener));
    }



    /**
     * 单按钮对话框
     * @details 请优先调用带监听参数的方法
     * @param content 显示文本内容
     * @param callback 对话框回调
     * @param context
     * @return 返回Dialog 在不需要使用对话框的时候，一定要调用对话框的dismiss()方法，关闭对话框
     */
    public static Dialog promptDialog(Context context, String title,
                             String content, String btnOkStr, DialogClickListener callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content, btnOkStr, callback}, null, changeQuickRedirect, true, 12459, new Class[]{Context.class, String.class, String.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // btnOkStr becomes the single button's label and callback its click handler.
        return createDialog(context,
                new DialogConfig(title, content, btnOkStr, callback));
    }

    /**
     * 单按钮对话框
     * @details 请优先调用带标题的方法
     * @param content 显示文本内容
     * @param callback 对话框回调
     * @param context
     * @return 返回Dialog 在不需要使用对话框的时候，一定要调用对话框的dismiss()方法，关闭对话框
     */
    public static Dialog promptDialog(Context context,
                             String content, String btnOkStr
                            ,DialogClickListener callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, btnOkStr, callback}, null, changeQuickRedirect, true, 12460, new Class[]{Context.class, String.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return createDialog(context,
                new DialogConfig("", content, btnOkStr, callback));
    }

    /**
     * 双按钮对话框
     * @details 请优先调用带监听参数的方法
     * @param content 显示文本内容
     * @param callback 确定按钮回调
     * @param context
     * @return 返回Dialog 在不需要使用对话框的时候，一定要调用对话框的dismiss()方法，关闭对话框
     */
    public static Dialog selectDialog(Context context, String title,
                             String content, String btnCancelStr,
                             String btnOkStr, DialogClickListener callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content, btnCancelStr, btnOkStr, callback}, null, changeQuickRedirect, true, 12467, new Class[]{Context.class, String.class, String.class, String.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // The null in the fourth slot means the cancel button has no callback.
        return selectDialog(
                context, new DialogConfig(
                        title, content, btnCancelStr, null,
                        btnOkStr, callback));
    }

    /**
     * 双按钮对话框
     * @details 请优先调用带监听参数的方法
     * @param content 显示文本内容
     * @param callback1 取消按钮回调
     * @param callback2 确定按钮回调
     * @param context
     * @return 返回Dialog 在不需要使用对话框的时候，一定要调用对话框的dismiss()方法，关闭对话框
     */
    public static Dialog selectDialog(Context context, String title,
                             String content, String btnCancelStr,
                             String btnOkStr, DialogClickListener callback1,
                             DialogClickListener callback2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content, btnCancelStr, btnOkStr, callback1, callback2}, null, changeQuickRedirect, true, 12468, new Class[]{Context.class, String.class, String.class, String.class, String.class, DialogClickListener.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // Arguments pair labels with callbacks: btnCancelStr with callback1, btnOkStr with
        // callback2.
        return selectDialog(
                context, new DialogConfig(
                        title, content, btnCancelStr, callback1,
                        btnOkStr, callback2));
    }

    /**
     * 双按钮对话框
     * @details 请优先调用带监听参数的方法
     * @param context
     * @param title
     * @param type
     * @param defaultButton
     * @param content 显示文本内容
     * @param callback1 对话框回调1
     * @param callback2 对话框回调2
     * @return 返回Dialog 在不需要使用对话框的时候，一定要调用对话框的dismiss()方法，关闭对话框
     */
    public static Dialog selectDialog(Context context, String title, int type,
                                      int defaultButton, String content, DialogClickListener callback1,
                                      DialogClickListener callback2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(type), new Integer(defaultButton), content, callback1, callback2}, null, changeQuickRedirect, true, 12466, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, String.class, DialogClickListener.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        return selectDialog(
                context, new DialogConfig(
                        title, content, "取消", "确定",
                        type, callback2,
                        callback1, callback2));
    }

    /**
     * 双按钮对话框
     * @details 请优先调用带监听参数的方法
     * @param context
     * @param config
     * @return 返回Dialog 在不需要使用对话框的时候，一定要调用对话框的dismiss()方法，关闭对话框
     */
    public static Dialog selectDialog(Context context, DialogConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 12469, new Class[]{Context.class, DialogConfig.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // No checks on context or config; createDialog uses both directly.
        return createDialog(context, config);
    }

    /**
     * 单按钮对话框-带标题
     * @param manager
     * @param title
     * @param msg
     * @param btnOkStr
     * @param callback
     * @return
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager manager,String title,String msg,String btnOkStr,View.OnClickListener callback){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, btnOkStr, callback}, null, changeQuickRedirect, true, 12494, new Class[]{FragmentManager.class, String.class, String.class, String.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // Same layout as the three-argument msgNoticeSingleDialog, but here the button label is
        // set by the caller.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_notice_single_msg)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12581, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_title)).setText(title);
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(msg);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok)).setText(btnOkStr);

                        // The OK handler looks up the button again after dismissing and passes it
                        // to callback.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, callback, v}, null, changeQuickRedirect, true, 12582, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            TextView okView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                            // A null callback makes the button a plain close.
                            if(callback!=null){
                                callback.onClick(okView);
                            }
                        });

                    }
                })
                .setMargin(54)      // dialog左右两边到屏幕边缘的边距（单位：dp）
                .setOutCancel(false)     // 点击空白区域弹窗是否消失
                .show(manager);
    }

    /**
     * 单按钮对话框-带标题-可显示关闭按钮
     * @param manager
     * @param title
     * @param msg
     * @param msgGravity 消息内容的对齐方式
     * @param btnOkStr
     * @param isShowClose 是否显示关闭按钮
     * @param callback
     * @return
     */
    public static BaseNiceDialog msgNoticeSingleDialog2(FragmentManager manager,String title,String msg,int msgGravity,String btnOkStr,boolean isShowClose,View.OnClickListener callback){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, new Integer(msgGravity), btnOkStr, new Byte(isShowClose ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 12496, new Class[]{FragmentManager.class, String.class, String.class, Integer.TYPE, String.class, Boolean.TYPE, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_msg_signlbtn)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12586, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_title)).setText(title);
                        TextView msgTextView = (TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        msgTextView.setText(msg);
                        // msgGravity goes straight to TextView.setGravity, so a value such as
                        // Gravity.CENTER centres the text and Gravity.START aligns it to the
                        // start.
                        msgTextView.setGravity(msgGravity);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_enter)).setText(btnOkStr);
                        ImageButton btnClose = (ImageButton) holder.getConvertView().findViewById(R.id.ibtn_close);
                        holder.setOnClickListener(R.id.btn_dialog_enter, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, callback, v}, null, changeQuickRedirect, true, 12588, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            TextView okView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_enter);
                            // callback is called without a null check, unlike the overload above.
                            callback.onClick(okView);
                        });
                        holder.setOnClickListener(R.id.ibtn_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12587, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        // Visibility is set both ways, so the layout default does not matter.
                        if(isShowClose){
                            btnClose.setVisibility(View.VISIBLE);
                        }else {
                            btnClose.setVisibility(View.GONE);
                        }
                    }
                })
                .setMargin(54)      // dialog左右两边到屏幕边缘的边距（单位：dp）
                .setOutCancel(false)     // 点击空白区域弹窗是否消失
                .show(manager);
    }

    /**
     * Delegates with a null callback, so the button only closes the dialog.
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager manager,String title,String msg,String btnOkStr){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, btnOkStr}, null, changeQuickRedirect, true, 12493, new Class[]{FragmentManager.class, String.class, String.class, String.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // The delegate performs its own PatchProxy check as well.
        return msgNoticeSingleDialog(manager, title, msg, btnOkStr, null);
    }

    /**
     * Same layout as the gravity variant without gravity or callback; the enter button and the
     * close icon both just dismiss.
     */
    public static BaseNiceDialog msgNoticeSingleDialog2(FragmentManager manager,String title,String msg,String btnOkStr,boolean isShowClose){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, btnOkStr, new Byte(isShowClose ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12495, new Class[]{FragmentManager.class, String.class, String.class, String.class, Boolean.TYPE}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_msg_signlbtn)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12583, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_title)).setText(title);
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(msg);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_enter)).setText(btnOkStr);
                        ImageButton btnClose = (ImageButton) holder.getConvertView().findViewById(R.id.ibtn_close);
                        // The enter button only closes; no caller code runs.
                        holder.setOnClickListener(R.id.btn_dialog_enter, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12585, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.ibtn_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12584, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        if(isShowClose){
                            btnClose.setVisibility(View.VISIBLE);
                        }else {
                            btnClose.setVisibility(View.GONE);
                        }
                    }
                })
                .setMargin(54)      // dialog左右两边到屏幕边缘的边距（单位：dp）
                .setOutCancel(false)     // 点击空白区域弹窗是否消失
                .show(manager);
    }

    /**
     * The order page's question-mark icon: where to turn when getting into the game goes wrong.
     */
    public static BaseNiceDialog showProblemDialog(FragmentManager manager) {
        // The button label 我知道了 replaces the layout's button text.
        return msgNoticeSingleDialog(manager, "遇到问题", "上号遇到问题时，请先查看上号教程；仍未解决，请联系在线客服", "我知道了");
    }

    /**
     * Fixed deposit-refund notice: the message is HTML with the number 24 inside a coloured font
     * tag, and the button only closes.
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager manager){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 12503, new Class[]{FragmentManager.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // Uses dialog_notice3_single_msg, a layout none of the other methods here use.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_notice3_single_msg)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12609, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(Html.fromHtml("押金会在订单完成后<font color='#F7472E'>24</font>小时内退回至您的租号玩账户"));
                        // Closing notifies no one.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12610, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });

                    }
                })
                .setMargin(54)      // dialog左右两边到屏幕边缘的边距（单位：dp）
                .setOutCancel(false)     // 点击空白区域弹窗是否消失
                .show(manager);
    }

    /**
     * 双按钮对话框-带标题
     * @param manager
     * @return
     */
    public static BaseNiceDialog msgNoticeDialog(FragmentManager manager,String title,String msg,String btnCancelStr,String btnOkStr,View.OnClickListener callback){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, btnCancelStr, btnOkStr, callback}, null, changeQuickRedirect, true, 12488, new Class[]{FragmentManager.class, String.class, String.class, String.class, String.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_clear_msg)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12562, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_title)).setText(title);
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(msg);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_cacle)).setText(btnCancelStr);
                        // okView is captured once and handed to callback, so the listener receives
                        // the OK TextView itself.
                        TextView okView = ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                        okView.setText(btnOkStr);

                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, callback, okView, v}, null, changeQuickRedirect, true, 12564, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // No null check; a null callback throws after dismissal.
                            callback.onClick(okView);
                        });

                        // Cancel closes without reporting to the caller.
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12563, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(54)      // dialog左右两边到屏幕边缘的边距（单位：dp）
                .setOutCancel(false)     // 点击空白区域弹窗是否消失
                .show(manager);
    }

    /**
     * 双按钮对话框-带标题及关闭按钮
     * @param manager
     * @param showClose 是否显示关闭按钮
     * @param title 标题
     * @param msg 消息内容
     * @param btnCancelStr 取消按钮名称
     * @param btnOkStr 确定按钮名称
     * @param cancelCallback 取消按钮回调
     * @param callback 确定按钮回调
     * @return
     */
    public static BaseNiceDialog msgNotice2Dialog(FragmentManager manager,boolean showClose,String title,String msg,String btnCancelStr,String btnOkStr,View.OnClickListener cancelCallback,View.OnClickListener callback){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, new Byte(showClose ? (byte) 1 : (byte) 0), title, msg, btnCancelStr, btnOkStr, cancelCallback, callback}, null, changeQuickRedirect, true, 12490, new Class[]{FragmentManager.class, Boolean.TYPE, String.class, String.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_notice2_msg)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12573, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_title)).setText(title);
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(msg);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_cacle)).setText(btnCancelStr);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok)).setText(btnOkStr);

                        // OK looks up its own TextView after dismissal and passes it to callback.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, callback, v}, null, changeQuickRedirect, true, 12576, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            TextView okView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                            callback.onClick(okView);
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, cancelCallback, v}, null, changeQuickRedirect, true, 12575, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            TextView cancelView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_cacle);
                            cancelCallback.onClick(cancelView);
                        });

                        // Close visibility is set both ways from showClose.
                        if(showClose){
                            holder.getView(R.id.btn_close).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.btn_close).setVisibility(View.GONE);
                        }
                        // The close icon is wired even when hidden, so showing it later needs no
                        // extra wiring.
                        holder.setOnClickListener(R.id.btn_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12574, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(54)      // dialog左右两边到屏幕边缘的边距（单位：dp）
                .setOutCancel(false)     // 点击空白区域弹窗是否消失
                .show(manager);
    }
}
