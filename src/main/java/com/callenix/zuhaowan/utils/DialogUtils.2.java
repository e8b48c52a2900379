package com.callenix.zuhaowan.utils;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.QuickSelectAdapter;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;
import com.callenix.zuhaowan.bean.QuickRentIndexBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.integral.view.GetIntegralActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 对话框的一个工具类，可以弹出提示、二次确认等公共弹框.
 */
public class DialogUtils {
    /**
     * This is the Robust hot-patch hook. The numeric id passed with each PatchProxy.proxy call
     * names one method, so ids must stay unique and unchanged. When a patch handles the call, its
     * result is returned and the code below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows either the points-shortage dialog or the level-shortage dialog and returns it already
     * shown. bean is read in both branches, so it must not be null.
     */
    public static BaseNiceDialog dialogIntegralNotEnough(BaseActivity activity, FragmentManager fm, boolean isIntegralInsufficient, IntegralGoodsDescBean bean) {
        // Booleans reach the patch layer as a Byte of 1 or 0 and other primitives are boxed. The
        // Class array lists the declared parameter types, in the same order as the arguments.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, fm, new Byte(isIntegralInsufficient ? (byte) 1 : (byte) 0), bean}, null, changeQuickRedirect, true, 12523, new Class[]{BaseActivity.class, FragmentManager.class, Boolean.TYPE, IntegralGoodsDescBean.class}, BaseNiceDialog.class);
        if (proxyResult.isSupported) {
            return (BaseNiceDialog) proxyResult.result;
        }
        // setOutCancel(false) means a touch outside does not close this dialog; it closes through
        // its buttons. Every dialog in this class is built the same way.
        return NiceDialog.init()
                .setLayoutId(R.layout.dialog_integral_not_enough)
                .setConvertListener(new ViewConvertListener() {
                                        // Each anonymous listener has its own patch hook, separate
                                        // from the class-level one. The click lambdas inside it
                                        // consult this field.
                                        public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12664, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }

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

                            // The dialog is dismissed before the points page opens. In the level
                            // branch this button only closes the dialog.
                            dialog.dismiss();
                            if (isIntegralInsufficient) {
                                activity.startActivity(GetIntegralActivity.class);
                            }
                        });
                        if (isIntegralInsufficient) {
                            holder.setText(R.id.dialog_tv_title, "积分不足");
                            holder.setText(R.id.dialog_tv_msg_1, "您的积分不足，请重新选择或前往获取积分");
                            holder.setText(R.id.dialog_tv_msg_2, "当前积分" + bean.getUser_score());
                        } else {
                            holder.setText(R.id.dialog_tv_title, "等级不足");
                            holder.setText(R.id.dialog_tv_msg_1, "您的会员等级不满足兑换条件");
                            holder.setText(R.id.dialog_tv_msg_2, "要求等级：" + bean.getVip() + "\n您的等级：" + bean.getUser_vip());
                            // The level branch leaves a single confirm button: the left one is
                            // hidden and the right one is relabelled.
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
     * Shows one OK button over the tips text. The dialog dismisses itself before okListener runs,
     * and okListener may be null.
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

                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, okListener, v}, null, changeQuickRedirect, true, 12635, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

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
     * Works like dialogSafeTips, but with its own layout and no callback: the OK button only
     * dismisses.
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
        // Shows the platforms as a grid to choose from. The close area dismisses first and then
        // calls dimissListener. Both listeners may be null.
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

                        holder.setOnClickListener(R.id.ll_dismiss, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, dimissListener, v}, null, changeQuickRedirect, true, 12640, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            if (dimissListener != null) {
                                dimissListener.onClick(v);
                            }
                        });
                        RecyclerView rvQuickSelect = (RecyclerView) holder.getView(R.id.rcv_quick_select);
                        rvQuickSelect.setLayoutManager(new GridLayoutManager(context, 3));
                        // The adapter is built over the caller's list as given.
                        QuickSelectAdapter quickSelectAdapter = new QuickSelectAdapter(R.layout.item_quick_select, data);
                        rvQuickSelect.setAdapter(quickSelectAdapter);
                        // Picking a platform does not close the dialog; only the ll_dismiss area
                        // does.
                        quickSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (PatchProxy.proxy(new Object[]{itemListener, adapter, view, new Integer(position)}, null, changeQuickRedirect, true, 12639, new Class[]{BaseQuickAdapter.OnItemClickListener.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }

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
        // Shows one account and its price for the data.szq hours. The close area dismisses and
        // then calls dimissLIstener; the order button does not dismiss.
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

                        holder.setOnClickListener(R.id.ll_dismiss, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, dimissLIstener, v}, null, changeQuickRedirect, true, 12643, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            dialog.dismiss();
                            if (dimissLIstener != null) {
                                dimissLIstener.onClick(v);
                            }
                        });
                        holder.setText(R.id.tv_account_title, data.pn);
                        holder.setText(R.id.tv_account_dec, data.gameZoneName  + "/" + data.gameServerName);
                        ImageView iconImg = (ImageView) holder.getView(R.id.iv_account_image);
                        DFImage.getInstance().displayRoundImg(iconImg, data.quickImageUrl, 8);
                        ImageView imageView = (ImageView) holder.getView(R.id.rent_item_gametype);
                        // Comparing from the literal side keeps a null yx from throwing. Any value
                        // other than android or ios hides the platform icon.
                        if ("android".equals(data.yx)) {
                            imageView.setImageResource(R.mipmap.game_android_new);
                        } else if ("ios".equals(data.yx)) {
                            imageView.setImageResource(R.mipmap.game_ios_new);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        // With freeType 0 the shown price is a literal 0, and pmoney and discount
                        // are not read at all.
                        if (freeType == 0) {
                            holder.setText(R.id.tv_discount_price, "特惠价:  " + 0 + "元/" + data.szq + "小时");
                            holder.setText(R.id.bt_quick_place_order,"免费下单");
                        } else {
                            // pmoney goes through a string so the digits as printed are used
                            // rather than the double's binary expansion. For example, pmoney 2.5
                            // and szq 3 give 7.5.
                            BigDecimal price = new BigDecimal(data.pmoney + "").multiply(new BigDecimal(data.szq));
                            // discount is converted straight from the double, so it keeps its
                            // binary tail. For example, 1.2 becomes 1.1999999999999999555…, and
                            // 7.5 minus that is 6.3000000000000000444….
                            if (discount != 0.0) {
                                price = price.subtract(new BigDecimal(discount));
                            }
                            // Rounding to two places half-up drops that tail, so the example above
                            // shows as 6.30.
                            price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                            holder.setText(R.id.tv_discount_price, "特惠价:  " + price.toString() + "元/" + data.szq + "小时");
                            // compareTo ignores scale, so 0.00 counts as equal to 0.0 here, where
                            // equals would not. Only an exact zero switches the button to the free
                            // label; any other total keeps the layout's label.
                            if (price.compareTo(new BigDecimal("0.0")) == 0) {
                                holder.setText(R.id.bt_quick_place_order,"免费下单");
                            }
                        }

                        // This button does not dismiss the dialog. Closing it after the order is
                        // placed is left to orderListener, which may be null.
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
     * Two-button dialog on the dialog_comm layout. showLeft false hides the left button, and
     * showCb true reveals the cb_notshow checkbox. Both buttons dismiss the dialog before calling
     * their listener, and either listener may be null.
     */
    public static BaseNiceDialog dialogRepairToken(FragmentManager fm, String tips, String title, String leftBtn, String rightBtn, boolean showLeft, boolean showCb, View.OnClickListener rightListener, View.OnClickListener leftListener) {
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
                        CheckBox cbNotShow = (CheckBox) holder.getConvertView().findViewById(R.id.cb_notshow);
                        // The checkbox is only ever made visible here, never hidden. With showCb
                        // false it keeps whatever visibility the layout gives it.
                        if (showCb) {
                            cbNotShow.setVisibility(View.VISIBLE);
                        }
                        if (!showLeft) {
                            holder.getView(R.id.dialog_tv_left).setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.dialog_tv_right, v -> {
                            if (PatchProxy.proxy(new Object[]{cbNotShow, dialog, rightListener, v}, null, changeQuickRedirect, true, 12650, new Class[]{CheckBox.class, BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // When the box is ticked, either button stores true under
                            // sp_isshow_qqqunts in the spnameuser preferences. This happens before
                            // the dismiss and before the caller's listener, so the listener can
                            // already read the stored value.
                            if (cbNotShow.isChecked()) {
                                SharedPreferencesUtils.setParam("spnameuser", "sp_isshow_qqqunts", true);
                            }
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
     * Result dialog. result 1, 2 and 3 pick the success, fail and timeout images; any other value
     * leaves the image the layout defines.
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
                        ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.img_repair_result);
                        // The divider is hidden together with the left button.
                        if (!showLeft) {
                            holder.getView(R.id.dialog_tv_left).setVisibility(View.GONE);
                            holder.getView(R.id.dialog_divider).setVisibility(View.GONE);
                        }
                        if (result == 1) {
                            DFImage.getInstance().display(img, R.drawable.repair_success_img);
                        } else if (result == 2) {
                            DFImage.getInstance().display(img, R.drawable.repair_fail_img);
                        } else if (result == 3) {
                            DFImage.getInstance().display(img, R.drawable.repair_timeout_img);
                        }
                        holder.setOnClickListener(R.id.dialog_tv_right, v -> {
                            if (PatchProxy.proxy(new Object[]{dialog, rightListener, v}, null, changeQuickRedirect, true, 12653, new Class[]{BaseNiceDialog.class, View.OnClickListener.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // The dialog is dismissed before the caller's listener runs, so the
                            // listener should not expect it to still be shown.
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
}
