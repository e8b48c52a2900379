package com.callenix.zuhaowan.utils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.LoadingDialog;
import com.callenix.zuhaowan.ui.circle.presenter.CirUserPresenter;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import java.util.HashMap;

/**
 * Factory methods that build and show the app's dialogs.
 */
public class DialogUtils  {
    /**
     * Robust patch hook shared by every static method here. While it is null, each
     * PatchProxy.proxy call reports isSupported false and the normal body runs. When a patch is
     * loaded, the patched result is returned instead and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts the system Settings screen from the given context.
     */
    private static void goToSet(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 12506, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 1) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        } else if (Build.VERSION.SDK_INT >= 21) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    /**
     * Shows the new-user promotion dialog. A tap outside closes it, as does the close icon or the
     * reward button.
     */
    public static BaseNiceDialog laxin_activite_Dialog(FragmentManager manager, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, context}, (Object) null, changeQuickRedirect, true, 12480, new Class[]{FragmentManager.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init().setLayoutId(R.layout.dialog_activite_laxin).setConvertListener(new ViewConvertListener() {
            // Each anonymous listener has its own changeQuickRedirect. The lambdas below read this
            // one, not the outer class field, because the inner name shadows it.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12538, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.setOnClickListener(R.id.iv_close, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12540, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.tv_get_red, view -> {
                    // Opens the in-app web page with "title" and "url" extras, then closes the
                    // dialog. No FLAG_ACTIVITY_NEW_TASK is added, so context should be an
                    // Activity.
                    if (!PatchProxy.proxy(new Object[]{context, dialog, view}, (Object) null, changeQuickRedirect, true, 12539, new Class[]{Context.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent();
                        intent.setClass(context, WebViewUrlActivity.class);
                        intent.putExtra("title", "新人专享福利");
                        intent.putExtra("url", Api.WEB_LUCKINDEX);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true).show(manager);
    }

    /**
     * Shows a two-button dialog with a plain title and an HTML message. Both buttons and the close
     * button dismiss it.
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
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    // Dismisses first, then calls okListener with the OK button view. okListener
                    // must be non-null or the tap throws after the dialog is gone.
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, okListener, view}, (Object) null, changeQuickRedirect, true, 12551, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        okListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    // Same order as OK: dismiss, then cancelListener, which must be non-null.
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, cancelListener, view}, (Object) null, changeQuickRedirect, true, 12550, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        cancelListener.onClick((TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle));
                    }
                });
            }
        }).setMargin(30).setOutCancel(true).show(manager);
    }

    /**
     * Shows the free-play notice. The "don't remind" button records a preference and closes it.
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
                holder.setOnClickListener(R.id.btn_dialog_nottx, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12537, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        // Stores true under "nottx" in the "guiduser" preferences before closing.
                        // This method never reads that flag, so the caller decides whether to show
                        // the dialog again.
                        SharedPreferencesUtils.setParam("guiduser", "nottx", true);
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(54).setOutCancel(true).show(manager);
    }

    /**
     * Shows a success notice whose only button dismisses and then calls listener.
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
                holder.setOnClickListener(R.id.tv_i_know, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, listener, view}, (Object) null, changeQuickRedirect, true, 12542, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        // Listener runs after dismiss and gets the tapped view. It must be
                        // non-null.
                        dialog.dismiss();
                        listener.onClick(view);
                    }
                });
            }
        }).setOutCancel(false).show(manager);
    }

    /**
     * Shows the signature editor. OK submits through presenter; cancel only closes.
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
                final EditText editText = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (!PatchProxy.proxy(new Object[]{editText, context, params, presenter, userId, view}, (Object) null, changeQuickRedirect, true, 12701, new Class[]{EditText.class, Context.class, HashMap.class, CirUserPresenter.class, String.class, View.class}, Void.TYPE).isSupported) {
                        // Input is trimmed first, so whitespace-only text counts as empty. It
                        // shows a toast and leaves the dialog open.
                        String text = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showToast(context, "请输入要编辑的个性签名", 1);
                            return;
                        }
                        // Writes into the caller's map, replacing any earlier "signature" entry.
                        // The dialog stays open after a successful submit, so closing it is left
                        // to whoever handles the presenter's result.
                        params.put("signature", text);
                        presenter.doEditSign(userId, params);
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12700, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(manager);
    }

    /**
     * Shows a confirm dialog. Continue dismisses and calls listener; cancel just dismisses.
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
                final TextView btnContinue = (TextView) holder.getConvertView().findViewById(R.id.tv_dialog_continue);
                holder.setOnClickListener(R.id.tv_dialog_continue, view -> {
                    // listener must be non-null. It receives the continue button view once the
                    // dialog is dismissed.
                    if (!PatchProxy.proxy(new Object[]{dialog, listener, btnContinue, view}, (Object) null, changeQuickRedirect, true, 12681, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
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
     * Shows an explanation dialog closed only by its close icon.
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
                holder.setOnClickListener(R.id.iv_close, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, view}, (Object) null, changeQuickRedirect, true, 12688, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(34).setOutCancel(false).show(manager);
    }

    /**
     * Shows the upgrade prompt, which has no outside-tap cancel.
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
                holder.setOnClickListener(R.id.btn_dialog_cancel, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, cancelListener, view}, (Object) null, changeQuickRedirect, true, 12626, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        // Both buttons dismiss first and then call their listener, which must be
                        // non-null. Neither listener can keep the dialog open.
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
     * Shows the upgrade prompt with a version name and description. showLater controls whether the
     * user may defer.
     */
    public static BaseNiceDialog dialogUpgradeApp_2(FragmentManager manager, final String versionName, final String desc, final boolean showLater, final View.OnClickListener upgradeListener, final View.OnClickListener laterListener) {
        // The boolean goes into the patch argument array as a Byte of 1 or 0, while the declared
        // parameter type stays Boolean.TYPE. Keep the two in step if the signature changes.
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
                holder.setText(R.id.tv_versionName, versionName);
                holder.setText(R.id.text_desc, desc);
                // tv_later_decide is hidden with GONE, not INVISIBLE, so it takes no layout space
                // when showLater is false.
                View later = holder.getView(R.id.tv_later_decide);
                if (showLater) {
                    later.setVisibility(View.VISIBLE);
                } else {
                    later.setVisibility(View.GONE);
                }
                // The upgrade button does not dismiss the dialog, and touches outside are ignored.
                // With showLater false, only upgradeListener can close it. A null listener makes
                // the tap do nothing.
                holder.setOnClickListener(R.id.tv_upgrade_app, view -> {
                    if (!PatchProxy.proxy(new Object[]{upgradeListener, holder, view}, (Object) null, changeQuickRedirect, true, 12633, new Class[]{View.OnClickListener.class, ViewHolder.class, View.class}, Void.TYPE).isSupported && upgradeListener != null) {
                        upgradeListener.onClick((TextView) holder.getConvertView().findViewById(R.id.tv_upgrade_app));
                    }
                });
                // Dismisses before notifying, and laterListener may be null. The listener receives
                // the tv_later_decide view.
                holder.setOnClickListener(R.id.tv_later_decide, view -> {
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
     * Returns a new loading indicator on every call; nothing is cached here.
     */
    public static ILoading loadingDialog(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 12456, new Class[]{Context.class}, ILoading.class);
        if (result.isSupported) {
            return (ILoading) result.result;
        }
        return new LoadingDialog(context);
    }

    /**
     * Shows an image dialog using the given bitmap as its background.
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
                holder.setOnClickListener(R.id.iv_btngo, view -> {
                    if (!PatchProxy.proxy(new Object[]{dialog, holder, listener, view}, (Object) null, changeQuickRedirect, true, 12593, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                        dialog.dismiss();
                        // The listener receives the iv_recharge view, not the tapped iv_btngo
                        // view. Code that checks the argument's id sees R.id.iv_recharge.
                        listener.onClick((ImageView) holder.getConvertView().findViewById(R.id.iv_recharge));
                    }
                });
            }
        }).setOutCancel(true).show(manager);
    }
}
