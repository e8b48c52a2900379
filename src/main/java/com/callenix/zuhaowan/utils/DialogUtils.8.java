package com.callenix.zuhaowan.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 提示对话框
 * @details 对话框、单按钮对画框、双按钮对画框
 */
public class DialogUtils {
    /**
     * Robust hotfix hook shared by every method in this class. Each method passes it to PatchProxy
     * first, so a loaded patch can replace that method's body. The numeric id in each proxy call
     * picks the method and must stay unique within the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;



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
        // When a patch for this overload is loaded, result.isSupported is true and the patch's
        // Dialog is returned as is. The null and empty checks below are then skipped as well.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content, btnOkStr, callback}, null, changeQuickRedirect, true, 12459, new Class[]{Context.class, String.class, String.class, String.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // Callers get null rather than an exception when context is missing. They must null-check
        // the result before calling dismiss().
        if (context == null) {
            return null;
        }
        // Null or "" content also yields null, so a prompt is never shown with an empty body.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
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
        // The title is set to "", not null, so the title slot gets an empty string rather than a
        // missing value.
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
        // The cancel button gets a null callback, so tapping it runs no caller code.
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
        // The boolean and int arguments are boxed for the Object[] array, while the Class[] array
        // still names the primitive types. Both arrays must stay in step with the real signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(type), new Integer(defaultButton), content, callback1, callback2}, null, changeQuickRedirect, true, 12466, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, String.class, DialogClickListener.class, DialogClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // Button labels are fixed to "取消" and "确定" here. defaultButton is not passed on.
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
        // Unlike promptDialog, this path passes context and config straight to createDialog with
        // no null or empty checks.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 12469, new Class[]{Context.class, DialogConfig.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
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
        // The returned NiceDialog is already shown on manager. Callers only need the result if
        // they want to dismiss it later.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, btnOkStr, callback}, null, changeQuickRedirect, true, 12494, new Class[]{FragmentManager.class, String.class, String.class, String.class, View.OnClickListener.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        // setOutCancel(false) below means a tap outside does not close the dialog. The ok button's
        // listener is the way it closes.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_notice_single_msg)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Inside the anonymous class the proxy is given this and false, because
                        // convertView is an instance method. The lambdas below pass null and true.
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12581, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_title)).setText(title);
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(msg);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok)).setText(btnOkStr);

                        // Bound each time convertView runs, so the listener always refers to the
                        // current dialog and holder.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, callback, v}, null, changeQuickRedirect, true, 12582, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Dismiss runs before the callback. A callback that opens another
                            // dialog therefore does not stack it on top of this one.
                            dialog.dismiss();
                            // The callback receives the ok TextView looked up again from the
                            // holder, not the lambda's v.
                            TextView okView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                            // The check is needed because the four-argument overload passes
                            // callback as null.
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
        // isShowClose goes into the argument array as a Byte, 1 or 0, while its Class entry is
        // Boolean.TYPE.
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
                        // msgGravity is passed straight to TextView.setGravity, so it takes
                        // android.view.Gravity flags, e.g. Gravity.CENTER.
                        TextView msgTextView = (TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg);
                        msgTextView.setText(msg);
                        msgTextView.setGravity(msgGravity);
                        ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_enter)).setText(btnOkStr);
                        // This looks up the close button so its visibility can be set after the
                        // listeners are bound.
                        ImageButton btnClose = (ImageButton) holder.getConvertView().findViewById(R.id.ibtn_close);
                        holder.setOnClickListener(R.id.btn_dialog_enter, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, callback, v}, null, changeQuickRedirect, true, 12588, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            TextView okView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_enter);
                            // callback is called without a null check, so this overload requires a
                            // non-null callback. A null one throws when the enter button is
                            // tapped.
                            callback.onClick(okView);
                        });
                        // The close button only dismisses and never calls callback.
                        holder.setOnClickListener(R.id.ibtn_close, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12587, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        // With isShowClose false, the enter button is the only way to close, since
                        // outside taps are disabled.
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
     * This overload has no listener. It relies on the null check inside the five-argument version,
     * so ok just dismisses.
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager manager,String title,String msg,String btnOkStr){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, title, msg, btnOkStr}, null, changeQuickRedirect, true, 12493, new Class[]{FragmentManager.class, String.class, String.class, String.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return msgNoticeSingleDialog(manager, title, msg, btnOkStr, null);
    }

    /**
     * This overload has the same layout as msgNoticeSingleDialog2 but no callback and no gravity
     * setting. The enter button only dismisses.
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
                        // Visibility is set at the end of convertView, after both listeners are
                        // bound. A hidden close button keeps its listener but cannot be tapped.
                        ImageButton btnClose = (ImageButton) holder.getConvertView().findViewById(R.id.ibtn_close);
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
     * This overload shows a fixed deposit notice with no parameters other than manager.
     */
    public static BaseNiceDialog msgNoticeSingleDialog(FragmentManager manager){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 12503, new Class[]{FragmentManager.class}, BaseNiceDialog.class);
        if (result.isSupported) {
            return (BaseNiceDialog) result.result;
        }
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_notice3_single_msg)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The patch id 12609 belongs to this convertView and is not shared with
                        // any other method.
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12609, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((TextView)holder.getConvertView().findViewById(R.id.tv_dialog_msg)).setText(Html.fromHtml("押金会在订单完成后<font color='#F7472E'>24</font>小时内退回至您的租号玩账户"));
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
                        // okView is looked up once and captured by the ok lambda below. It is
                        // therefore both the view the label is set on and the view handed to
                        // callback.
                        TextView okView = ((TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok));
                        okView.setText(btnOkStr);

                        // The ok button closes the dialog and then notifies callback.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, callback, okView, v}, null, changeQuickRedirect, true, 12564, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // No null check on callback: this method requires a non-null callback,
                            // or tapping ok throws.
                            callback.onClick(okView);
                        });

                        // Cancel only dismisses. There is no cancel callback in this method.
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

                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            // The ok lambda captures holder and callback, so both appear in the
                            // patch argument array in that order.
                            if (PatchProxy.proxy(new Object[]{dialog, holder, callback, v}, null, changeQuickRedirect, true, 12576, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            TextView okView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_ok);
                            // callback must be non-null. It is called after dismiss with the ok
                            // TextView.
                            callback.onClick(okView);
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, holder, cancelCallback, v}, null, changeQuickRedirect, true, 12575, new Class[]{BaseNiceDialog.class, ViewHolder.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The cancel button dismisses first, then calls cancelCallback.
                            dialog.dismiss();
                            TextView cancelView = (TextView)holder.getConvertView().findViewById(R.id.btn_dialog_cacle);
                            // cancelCallback must be non-null, or tapping cancel throws.
                            cancelCallback.onClick(cancelView);
                        });

                        // showClose only toggles visibility. The btn_close listener is bound
                        // either way, so a hidden button still has a handler that only dismisses.
                        if(showClose){
                            holder.getView(R.id.btn_close).setVisibility(View.VISIBLE);
                        }else {
                            holder.getView(R.id.btn_close).setVisibility(View.GONE);
                        }
                        // Closing with this button dismisses without calling cancelCallback or
                        // callback.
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
