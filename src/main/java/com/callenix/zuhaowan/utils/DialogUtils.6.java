package com.callenix.zuhaowan.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RedSoonExpireAdapter;
import com.callenix.zuhaowan.bean.FreePlayPopBean;
import com.callenix.zuhaowan.bean.IdentityAuthBean;
import com.callenix.zuhaowan.bean.InspireHbBean;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.widget.CenteredImageSpan;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import java.util.List;

// Helpers that build and show themed NiceDialog popups (free play, identity auth, inspire and
// expiring red packets, keyword input) plus a simple prompt dialog.
public class DialogUtils {
    /**
     * This field is read by every PatchProxy.proxy call in this class, whether the call is static
     * or in a listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the prompt dialog and shows it right away. Nothing is returned, so the caller cannot
     * dismiss it later.
     */
    public static void showPromptDialog(Context context, String title, String msg) {

        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run and this body is skipped. Every guard in this class follows the same rule, and each
        // call site passes its own number.
        if (PatchProxy.proxy(new Object[]{context, title, msg}, null, changeQuickRedirect, true, 12461, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result from promptDialog is skipped, so nothing is shown and no exception is
        // raised.
        Dialog dialog = promptDialog(context, title, msg);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows a keyword dialog with the given title. The dialog is not returned.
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
                        holder
                                .setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The cancel-id button opens ForgetPswActivity with type 2
                                        // and then dismisses. The OK button and iv_close only
                                        // dismiss.
                                        if (PatchProxy.proxy(new Object[]{context, dialog, v}, null, changeQuickRedirect, true, 12534, new Class[]{Context.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // The context given by the caller must be able to start an
                                        // activity. A non-activity context generally needs
                                        // FLAG_ACTIVITY_NEW_TASK, which is not set here.
                                        Intent intent = new Intent(context, ForgetPswActivity.class);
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
        // setOutCancel(false) keeps the dialog open when the user touches outside it, so only the
        // buttons close it.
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
        // For methods that return a dialog, a supported redirect supplies the dialog in
        // result.result, which is returned in place of building one here.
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

                        final TextView toActivityView = holder.getConvertView().findViewById(R.id.tv_toActivity);
                        holder.setOnClickListener(R.id.tv_iKonw, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                                // onClickListener is not null-checked here, so callers must pass a
                                // non-null listener. The dialog is dismissed before the callback
                                // runs. The callback receives tv_toActivity, which is the same
                                // view that was clicked.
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
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, onClickListener, v}, null, changeQuickRedirect, true, 12686, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                // The close callback is optional. The dialog is dismissed whether
                                // or not one is given.
                                if (onClickListener != null) {
                                    onClickListener.onClick(v);
                                }
                            }
                        });

                        // freePlayPopBean must be non-null. Only its list is checked for null.
                        List<FreePlayPopBean.ListBean> infoList = freePlayPopBean.getList();
                        if (infoList == null) {
                            // A null list returns before tv_find_more gets its click handler; only
                            // iv_close is bound at that point.
                            return;
                        }
                        // Only the first two list entries are shown, and any further ones are
                        // ignored. An empty list leaves both slots with their layout defaults but
                        // still binds tv_find_more below.
                        if (infoList.size() > 0) {
                            final FreePlayPopBean.ListBean info = infoList.get(0);
                            String strGame = info.getPn();

                            // Html.fromHtml turns the two &nbsp; entities into two non-breaking
                            // spaces. The image span below covers only index 0 to 1, so the
                            // platform icon replaces the first space and the second leaves a gap
                            // before the game name.
                            String oldValue = "&nbsp;&nbsp;" + strGame;
                            SpannableString ss = new SpannableString(Html.fromHtml(oldValue));
                            try {
                                if (!TextUtils.isEmpty(info.getYx()) && info.getYx().equals("android")) {
                                    ss.setSpan(new CenteredImageSpan(activity, R.drawable.icon_list_flag_android), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (!TextUtils.isEmpty(info.getYx()) && info.getYx().equals("ios")) {
                                    ss.setSpan(new CenteredImageSpan(activity, R.drawable.icon_list_flag_ios), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    // For a yx value other than android or ios, the text is
                                    // rebuilt from the name alone, so no leading blank is left
                                    // without an icon.
                                    ss = new SpannableString(Html.fromHtml(strGame));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((TextView) holder.getView(R.id.tv_title)).setText(ss);
                            ImageView iv_game = (ImageView) holder.getView(R.id.iv_game);
                            // The image is shown with rounded corners of radius 7.
                            DFImage.getInstance().displayRoundImg(iv_game, info.getImgurl(), 7);
                            holder.setOnClickListener(R.id.rl_account, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PatchProxy.proxy(new Object[]{dialog, onClickListener, activity, info, v}, null, changeQuickRedirect, true, 12685, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, BaseActivity.class, FreePlayPopBean.ListBean.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // The dialog is dismissed and onClickListener runs before the
                                    // details activity is started.
                                    dialog.dismiss();
                                    if (onClickListener != null) {
                                        onClickListener.onClick(v);
                                    }
                                    Intent detailsIntent = new Intent(activity, NewRentDescActivity.class);
                                    // The id is passed as a String extra ("" + id), so the details
                                    // page must read it as a string.
                                    detailsIntent.putExtra("id", "" + info.getId());
                                    activity.startActivity(detailsIntent);
                                }
                            });
                            // Zone and server are joined as "zone/server".
                            holder.setText(R.id.tv_zone_server, info.getGame_zone_name() + "/" + info.getGame_server_name());
                        }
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
                                    // Unlike the first slot, this one opens the details page
                                    // without dismissing the dialog or calling onClickListener.
                                    if (PatchProxy.proxy(new Object[]{activity, info, v}, null, changeQuickRedirect, true, 12684, new Class[]{BaseActivity.class, FreePlayPopBean.ListBean.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    Intent detailsIntent = new Intent(activity, NewRentDescActivity.class);
                                    detailsIntent.putExtra("id", "" + info.getId());
                                    activity.startActivity(detailsIntent);
                                }
                            });
                            holder.setText(R.id.tv_zone_server_1, info.getGame_zone_name() + "/" + info.getGame_server_name());
                        }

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
                                // The free-play page opens in WebViewUrlActivity with status style
                                // 2, no black style and no title bar.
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
        // The show event is logged once per call, before the dialog is built.
        StatService.onEvent(activity, "AndroidExpireRedShow", "success");
        BaseNiceDialog mNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_red_soon_expire)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12670, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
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
                                // The close event is logged after the dialog is dismissed and the
                                // callback has run.
                                StatService.onEvent(activity, "AndroidExpireRedClose", "success");
                            }
                        });

                        holder.getView(R.id.tv_look_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, activity, onClickListener1, v}, null, changeQuickRedirect, true, 12672, new Class[]{BaseNiceDialog.class, BaseActivity.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                                // The manage page is started before onClickListener1 runs, so that
                                // callback fires after the new activity has been requested.
                                activity.startActivity(NewRedPacketManageActivity.class);
                                if (onClickListener1 != null) {
                                    onClickListener1.onClick(v);
                                }
                                StatService.onEvent(activity, "AndroidExpireRedLookAll", "success");
                            }
                        });

                        RecyclerView rcv_dialog_red_soon_expire = holder.getView(R.id.rcv_red_soon);
                        rcv_dialog_red_soon_expire.setLayoutManager(new LinearLayoutManager(activity));
                        // hbList is static state on RedSoonExpireUtil and is read when the view is
                        // converted. If it is null, the list gets no adapter and the title keeps
                        // its layout text.
                        if (RedSoonExpireUtil.hbList == null) {
                            return;
                        }
                        try {
                            // Balances are summed as floats. For example, "12.5" and "3" give
                            // 15.5, and the title shows "15.50元红包开溜中". String.format uses the
                            // default locale, so the decimal separator follows the device
                            // settings.
                            float totalMoney = 0;
                            for (int i = 0; i < RedSoonExpireUtil.hbList.size(); i++) {
                                totalMoney += Float.parseFloat(RedSoonExpireUtil.hbList.get(i).getBalance());
                            }
                            holder.setText(R.id.tv_title, String.format("%.2f", totalMoney) + "元红包开溜中");
                        } catch (Exception e) {
                            // an unparsable balance leaves the default title
                        }
                        // The adapter is built on RedSoonExpireUtil.hbList itself, so the rows
                        // reflect that field's contents at this point.
                        RedSoonExpireAdapter redExpireAdapter = new RedSoonExpireAdapter(R.layout.item_red_soon_expire, RedSoonExpireUtil.hbList);
                        redExpireAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                                if (PatchProxy.proxy(new Object[]{dialog, onClickListener1, onClickListener2, activity, adapter, v, new Integer(position)}, null, changeQuickRedirect, true, 12671, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.OnClickListener.class, BaseActivity.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Only tv_immediate_use is handled. Clicks on other child views
                                // are ignored, and the dialog stays open.
                                switch (v.getId()) {
                                    case R.id.tv_immediate_use:
                                        dialog.dismiss();
                                        // The order is dismiss, then onClickListener1, then
                                        // onClickListener2, then the stats event. Either listener
                                        // may be null.
                                        if (onClickListener1 != null) {
                                            onClickListener1.onClick(v);
                                        }
                                        if (onClickListener2 != null) {
                                            onClickListener2.onClick(v);
                                        }
                                        StatService.onEvent(activity, "AndroidExpireRedImmediateUse", "success");
                                        break;
                                }
                            }
                        });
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
                        // Concatenating with "" turns the amount into text whatever its type.
                        holder.setText(R.id.tv_money, realNameAuthHbBean.getMoney() + "");
                        // getUse_threshold must be a numeric string, because parseFloat throws on
                        // null or non-numeric text. Any value equal to zero, such as "0" or
                        // "0.00", shows the no-threshold label. Other values are shown as given,
                        // for example "满20可用".
                        if (Float.parseFloat(realNameAuthHbBean.getUse_threshold()) == 0) {
                            holder.setText(R.id.tv_use_threshold, "无门槛红包");
                        } else {
                            holder.setText(R.id.tv_use_threshold, "满" + realNameAuthHbBean.getUse_threshold() + "可用");
                        }
                        // The expiry is a day count, shown as "有效期N天".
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
                        holder.setOnClickListener(R.id.bt_go_use, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, onClickListener, v}, null, changeQuickRedirect, true, 12690, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                            // When onClickListener is null, the dialog is only dismissed and no
                            // tag is set.
                            if (onClickListener != null) {
                                // The "go_use" tag is set only on this path, so a listener shared
                                // with iv_close can tell the two apart by tag. The tag stays on
                                // the view after the click.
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
                        holder.getView(R.id.tv_ok).setOnClickListener(view -> {
                            if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 12675, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                        holder.setText(R.id.tv_price, inspireHbBean.getHb_money());
                        // Concatenating with "" turns a null message into the text "null".
                        holder.setText(R.id.tv_use_threshold, inspireHbBean.getUse_limit_msg() + "");
                        // The expiry is a day count, shown as "有效期：N天".
                        holder.setText(R.id.tv_outtime, "有效期：" + inspireHbBean.getExpire() + "天");
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .setAnimStyle(R.style.limitRedDialogAnim_200)
                .show(activity.getSupportFragmentManager());
        return mNiceDialog;
    }
}
