package com.callenix.zuhaowan.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.ui.main.presenter.NewGameGoodPresenter;
import com.callenix.zuhaowan.ui.newgame.presenter.GameDetailPresenter;
import com.callenix.zuhaowan.ui.newgame.presenter.TagsForGamePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import java.util.HashMap;

/**
 * Static builders for the app's dialogs. The NiceDialog-based ones are shown at once through the
 * given FragmentManager and returned, so the caller holds a dialog that is already visible.
 */
public class DialogUtils {

    /**
     * Robust hot-patch hook. Each method below first asks PatchProxy whether a loaded patch
     * replaces it, and runs its own body only when none does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Phone-number dialog for the game detail screen. On a non-blank entry it stores the number in
     * uploadParam and asks the presenter to submit it for gameId.
     */
    public static BaseNiceDialog subGameDetailDialog(FragmentManager fManager, final GameDetailPresenter presenter, final HashMap<String, Object> uploadParam, final String gameId, final Context context) {
        // When a patch handles this call, its result is returned in place of building the dialog
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, presenter, uploadParam, gameId, context}, null, changeQuickRedirect, true, 12473, new Class[]{FragmentManager.class, GameDetailPresenter.class, HashMap.class, String.class, Context.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // The three phone dialogs share dialog_subgame, so they rely on the same view ids
        // (tv_dialog_phone, sub_close, btn_dialog_ok) being present in that layout.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_subgame)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12627, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        final EditText phone_num = (EditText) holder.getConvertView().findViewById(R.id.tv_dialog_phone);
                        final ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.sub_close);
                        // The clear icon appears on the first text change and is never hidden
                        // again here. Clearing the field with setText("") also fires this
                        // callback, so the icon stays visible.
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
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, uploadParam, presenter, gameId, v}, null, changeQuickRedirect, true, 12629, new Class[]{EditText.class, Context.class, HashMap.class, GameDetailPresenter.class, String.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Trimming means input made only of spaces counts as empty and gets
                            // the prompt toast instead of a request.
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(context, "请输入手机号", 1);
                            } else {
                                // This writes into the caller's own map. The "phone" key is added,
                                // or overwritten on each later submit, and stays there after the
                                // dialog closes.
                                uploadParam.put("phone", content);
                                Log.e("发布的map:", uploadParam.toString());
                                // This variant does not dismiss the dialog after sending, so it
                                // stays open and another tap sends the request again.
                                presenter.loadSub(uploadParam, gameId);
                            }
                        });
                        imageView.setOnClickListener(v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, v}, null, changeQuickRedirect, true, 12628, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Clears the field only. The dialog stays open and uploadParam is left
                            // unchanged.
                            phone_num.setText("");
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(true)
                .show(fManager);
    }

    /**
     * Same flow as subGameDetailDialog, but it submits through NewGameGoodPresenter.loadNGameSub
     * and closes the dialog once the request is sent.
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
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, uploadParam, presenter, gameId, dialog, v}, null, changeQuickRedirect, true, 12567, new Class[]{EditText.class, Context.class, HashMap.class, NewGameGoodPresenter.class, String.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(context, "请输入手机号", 1);
                            } else {
                                // This mutates the caller's map, so its "phone" entry reflects the
                                // latest submit.
                                uploadParam.put("phone", content);
                                Log.e("发布的map:", uploadParam.toString());
                                presenter.loadNGameSub(uploadParam, gameId);
                                // Dismiss comes after the presenter call, so the request is
                                // already issued when the dialog goes away. Empty input never
                                // reaches this point and keeps the dialog open.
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
     * Same flow as subGameDialog, for the tag list screen. It submits through
     * TagsForGamePresenter.loadSub and then dismisses.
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
                                // This mutates the caller's map, so its "phone" entry reflects the
                                // latest submit.
                                uploadParam.put("phone", content);
                                Log.e("发布的map:", uploadParam.toString());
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
     * Single text-input dialog with a custom title. message is not displayed in the layout; it is
     * only the toast text shown when the input is blank.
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
                        // The dialog is never dismissed here, so closing it after a valid entry is
                        // up to the listener.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{phone_num, context, message, listener, v}, null, changeQuickRedirect, true, 12600, new Class[]{EditText.class, Context.class, String.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String content = phone_num.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                // The caller's message doubles as the empty-input prompt.
                                ToastUtils.showToast(context, message, 1);
                            } else {
                                // A null listener makes a non-empty submit do nothing.
                                if (listener != null) {
                                    // The EditText itself is passed as the clicked view, so the
                                    // listener can read the entered text from it.
                                    listener.onClick(phone_num);
                                }
                            }
                        });
                        // No TextWatcher is attached in this dialog, so whether the clear icon is
                        // visible depends only on the layout.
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
     * Two-button notice with an optional "don't show again" checkbox. cancel and ok must both be
     * non-null, because each is called without a check.
     */
    public static BaseNiceDialog systemAndPcDialog(FragmentManager fManager, final String title, final String msg, final boolean showcb, final String cancelMsg, final String okMsg, final  View.OnClickListener cancel, final View.OnClickListener ok) {
        // The boolean is boxed as a Byte (1 or 0) for the patch argument array, while its declared
        // type stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fManager, title, msg, new Byte(showcb?(byte)1:(byte)0), cancelMsg, okMsg, cancel, ok}, null, changeQuickRedirect, true, 12524, new Class[]{FragmentManager.class, String.class, String.class, boolean.class, String.class, String.class, View.OnClickListener.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // setOutCancel(false) below blocks outside taps and the back gesture from closing the
        // dialog through NiceDialog. That leaves the two buttons as the only paths to the
        // preference write and callbacks.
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
                        // GONE removes the checkbox from the layout. The isChecked() checks below
                        // still run and read whatever state the hidden box has.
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
                            // Either button stores false under sp_is_pcorder_notts when the box is
                            // ticked. Leaving it unticked never writes the key, so an earlier
                            // value stays.
                            if (cb.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_is_pcorder_notts", false);
                            }
                            // The dialog is dismissed before the callback, so the ok handler runs
                            // after closing and can open another dialog without this one on top.
                            dialog.dismiss();
                            // The handler receives the right-hand TextView as the clicked view,
                            // not the view that fired this lambda.
                            ok.onClick(dialog_ok);
                        });

                        holder.setOnClickListener(R.id.dialog_tv_left, v -> {
                            if (PatchProxy.proxy(new Object[]{cb, dialog, cancel, dialog_left, v}, null, changeQuickRedirect, true, 12668, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (cb.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_is_pcorder_notts", false);
                            }
                            // The order matches the OK button: preference first, then dismiss,
                            // then the cancel callback with the left TextView.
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
     * Appeal notice with a Spanned message, so styled text is kept. Both buttons record
     * user_close_isshow = false, and only OK calls the listener, which must be non-null.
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
                        // The title text appears as given; a null title makes the TextView show
                        // nothing.
                        dialog_title.setText(title);
                        //内容
                        TextView dialog_msg = (TextView) holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        dialog_msg.setText(msg);
                        //确定按钮
                        TextView dialog_ok = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                        //取消按钮
                        TextView dialog_cancel = (TextView) holder.getConvertView().findViewById(R.id.btn_dialog_cacle);

                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, listener, dialog_ok, v}, null, changeQuickRedirect, true, 12548, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Order here is dismiss, listener, then preference. If the listener
                            // throws, user_close_isshow is not written.
                            dialog.dismiss();
                            listener.onClick(dialog_ok);

                            SharedPreferencesUtils.setParam("spnameuser", "user_close_isshow", false);
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12547, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Cancel writes the same flag as OK, so either choice records that the
                            // notice was handled.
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
     * Two-button confirm with fixed labels. Cancel is given no listener, and only the confirm
     * button is wired to listener.
     */
    public static Dialog selectDialog(Context context, String title, String msg, DialogClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, msg, listener}, null, changeQuickRedirect, true, 12464, new Class[]{Context.class, String.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // The actual dialog is built by the DialogConfig overload of selectDialog.
        return selectDialog(context, new DialogConfig(title, msg, "取消", null, "确定", listener));
    }

    /**
     * Builds and shows in one call. It does nothing when promptDialog returns null.
     */
    public static void showPromptDialog(Context context, String msg, DialogClickListener listener) {
        if (PatchProxy.proxy(new Object[]{context, msg, listener}, null, changeQuickRedirect, true, 12462, new Class[]{Context.class, String.class, DialogClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = promptDialog(context, msg, listener);
        // Skips showing when the context is null or the message is empty, in which case
        // promptDialog returns null.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Single-button prompt. It returns null instead of a dialog when there is no context or
     * nothing to say, so callers must check the result before calling show().
     */
    public static Dialog promptDialog(Context context, String msg, DialogClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, msg, listener}, null, changeQuickRedirect, true, 12458, new Class[]{Context.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        // TextUtils.isEmpty covers both null and "". A message of only spaces still passes and
        // builds a dialog.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // An empty title is passed, so the prompt carries only the message and one confirm button
        // bound to listener.
        return createDialog(context, new DialogConfig("", msg, "确定", listener));
    }

    /**
     * Two-button variant that also takes a type and two listeners. The argument order below fixes
     * which listener goes to which slot of DialogConfig.
     */
    public static Dialog selectDialog(Context context, String title, int type, String msg, DialogClickListener dialogClickListener, DialogClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(type), msg, dialogClickListener, listener}, null, changeQuickRedirect, true, 12465, new Class[]{Context.class, String.class, int.class, String.class, DialogClickListener.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // Swapping dialogClickListener and listener here would swap the handlers that DialogConfig
        // receives.
        return selectDialog(context, new DialogConfig(title, msg, "取消", "确定", type, null, dialogClickListener, listener));
    }
}
