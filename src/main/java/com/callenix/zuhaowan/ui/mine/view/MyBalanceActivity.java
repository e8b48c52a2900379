/*
 * Shows a balance screen built from values the caller passes in: usermonery, userdjmonery and
 * tiXianNumber arrive as String Intent extras and are displayed without any parsing. initData
 * looks up the main views and fills them in. initViews then attaches click handlers to those same
 * views, so it depends on initData having run first. Taps lead to recharge, to withdrawal (with
 * usermonery forwarded), to client service and to the refund list; the question icon opens an
 * explanation dialog.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.money.view.RefundListActivity;
import com.callenix.zuhaowan.ui.money.view.WithdrawalsActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * tv_feedback is found in initViews; the others in this list are found in initData, and
     * tv_right is a local inside initViews.
     */
    private TextView tv_amount, tv_txbtn, tv_djamount, tv_feedback, tv_gotocz, tv_time;
    private ImageView img_djwen;
    /**
     * Raw strings from the Intent; any of them is null if the caller left that extra out.
     */
    private String usermonery, userdjmonery, tiXianNumber;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mybalance;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7647, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7647, new Class[0], Void.TYPE);
            return;
        }
        setTitle("我的余额");
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_txbtn = (TextView) findViewById(R.id.tv_txbtn);
        tv_djamount = (TextView) findViewById(R.id.tv_djamount);
        img_djwen = (ImageView) findViewById(R.id.img_djwen);
        tv_gotocz = (TextView) findViewById(R.id.tv_gocz);

        // No parsing or formatting happens, so each field shows exactly the text the caller sent.
        usermonery = getIntent().getStringExtra("usermonery");
        userdjmonery = getIntent().getStringExtra("userdjmonery");
        tiXianNumber = getIntent().getStringExtra("tiXianNumber");
        tv_amount.setText(usermonery);
        tv_djamount.setText(userdjmonery);

        tv_time = (TextView) findViewById(R.id.tv_time);
        // A null or empty count shows as zero: "3" gives 每月可提现3次, while a missing extra gives
        // 每月可提现0次.
        if (!TextUtils.isEmpty(tiXianNumber)) {
            tv_time.setText("每月可提现" + tiXianNumber + "次");
        } else {
            tv_time.setText("每月可提现0次");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // As elsewhere in this class, a PatchProxy redirect replaces the body when isSupport
        // reports one.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7648, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7648, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // tv_gotocz, tv_txbtn and img_djwen are assigned in initData; if that has not run, these
        // calls throw NullPointerException.
        tv_gotocz.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7654, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7654, new Class[]{View.class}, Void.TYPE);
                return;
            }
            startActivity(new Intent(mContext, NewRechargeActivity.class));
        });
        tv_txbtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7653, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7653, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Only usermonery is passed on, under the same key it arrived with.
            Intent intent = new Intent(mContext, WithdrawalsActivity.class);
            intent.putExtra("usermonery", usermonery);
            startActivity(intent);
        });
        img_djwen.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7652, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7652, new Class[]{View.class}, Void.TYPE);
                return;
            }
            showUpdateDialog();
        });

        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        // Html.fromHtml colours only the 点我反馈 part, in #F7472E.
        tv_feedback.setText(Html.fromHtml("有问题？<font color=\"#F7472E\">点我反馈</font>"));

        //标题栏右侧按钮
        TextView tv_right = (TextView) getTitleBar().findViewById(R.id.tv_title_bar_right);
        // The right-hand title button is found through getTitleBar() and set up as a 退款查询 entry
        // that opens RefundListActivity.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("退款查询");
        tv_right.setTextColor(Color.parseColor("#222222"));
        tv_right.setTextSize(15);

        tv_feedback.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7651, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7651, new Class[]{View.class}, Void.TYPE);
                return;
            }
            startActivity(ClientServiceActivity.class);
        });

        tv_right.setOnClickListener((view) -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7650, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7650, new Class[]{View.class}, Void.TYPE);
                return;
            }
            startActivity(RefundListActivity.class);
        });


    }

    @Override
    public boolean isAddTitleBar() {
        // This must stay true while initViews looks up the right-hand button through
        // getTitleBar().
        return true;
    }

    /**
     * 点击问号图标后弹出的说明对话框
     */
    private void showUpdateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7649, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7649, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The dialog is inflated from app_djzj_dialog; in convertView, both btn_i_konw and
            // ll_close are wired to dismiss it.
            NiceDialog.init()
                    .setLayoutId(R.layout.app_djzj_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            if (PatchProxy.isSupport(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 7655, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 7655, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE);
                                return;
                            }
                            holder.setOnClickListener(R.id.btn_i_konw, view -> {
                                if (PatchProxy.isSupport(new Object[]{dialog, view}, null, changeQuickRedirect, true, 7657, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, view}, null, changeQuickRedirect, true, 7657, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE);
                                    return;
                                }
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.ll_close, view -> {
                                if (PatchProxy.isSupport(new Object[]{dialog, view}, null, changeQuickRedirect, true, 7656, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, view}, null, changeQuickRedirect, true, 7656, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE);
                                    return;
                                }
                                dialog.dismiss();
                            });
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } catch (Exception e) {
            // Any exception thrown while building or showing the dialog is caught and printed, so
            // the screen stays open without the dialog instead of crashing.
            e.printStackTrace();
        }
    }
}
