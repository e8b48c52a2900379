/*
 * Shows the user's fund summary and routes each summary row to a matching detail list. initViews
 * binds the views, wires every clickable one to onClick and pads the custom title bar below the
 * status bar. loadData asks the presenter for data. loadSuccess is the contract callback that
 * fills the two balance fields and the five rows, each row built from tvHtml as a title line plus
 * a grey line of two figures. onClick sends a row to MoneyDetailActivity with its title and tag,
 * opens withdrawal or recharge screens from the buttons, and shows an info dialog.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.NotchUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.FundBean;
import com.callenix.zuhaowan.ui.money.contract.FundManagerContract;
import com.callenix.zuhaowan.ui.money.presenter.FundManangerPresenter;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 资金管理 首页
 */
public class FundManagementActivity extends VMVPActivity<FundManagerContract.Presnetter> implements FundManagerContract.View, View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call in this class; no code here assigns it. Each method
     * first asks PatchProxy, and when the result reports isSupported it returns early, or returns
     * that result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The five summary rows; each is clickable, and its layout tag must hold an integer that
     * openMoneyDetail forwards as the detail list type.
     */
    private TextDrawable mTvCwmx, mTvCzcwmx, mTvZhcwmx, mTvCzjl, mTvTxjl;
    /**
     * Plain available and frozen balance figures, set as bare numbers by loadSuccess.
     */
    private TextView mTvKyye, mTvDjje;
    private Button mBtnTx, mBtnCz;

    /**
     * Kept as a field so fitScreen can change its top padding after the views are bound.
     */
    private RelativeLayout rl_titlebar;

    /**
     * Takes exactly five arguments: title, first label, first value, second label, second value.
     * For example, ("A", "B", 1.5, "C", 3) gives "A<br><font color=\"#999999\">B:
     * 1.5&nbsp;&nbsp;&nbsp;&nbsp;C: 3</font></br>". The <br> after the title becomes a line break,
     * and openMoneyDetail relies on it.
     */
    private String tvHtml = "%s<br><font color=\"#999999\">%s: %s&nbsp;&nbsp;&nbsp;&nbsp;%s: %s</font></br>";

    @Override
    public int getContentViewId() {
        return R.layout.activity_fund_management;
    }


    /**
     * Binds views by id, then registers this activity as the click listener for the back icon,
     * both buttons, the info area and all five rows.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7978, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("资金管理");

        mTvKyye = (TextView) findViewById(R.id.tv_kyye);
        mTvDjje = (TextView) findViewById(R.id.tv_djje);

        mTvCwmx = (TextDrawable) findViewById(R.id.tv_cwmx);
        mTvCzcwmx = (TextDrawable) findViewById(R.id.tv_czcwmx);
        mTvZhcwmx = (TextDrawable) findViewById(R.id.tv_zhcwmx);

        mTvCzjl = (TextDrawable) findViewById(R.id.tv_czjl);
        mTvTxjl = (TextDrawable) findViewById(R.id.tv_txjl);

        mBtnTx = (Button) findViewById(R.id.btn_tx);
        mBtnCz = (Button) findViewById(R.id.btn_cz);
        rl_titlebar = (RelativeLayout) findViewById(R.id.rl_titlebar);

        findViewById(R.id.ll_yw).setOnClickListener(this);

        findViewById(R.id.img_title_bar_left).setOnClickListener(this);
        mBtnTx.setOnClickListener(this);
        mBtnCz.setOnClickListener(this);

        mTvCwmx.setOnClickListener(this);
        mTvCzcwmx.setOnClickListener(this);
        mTvZhcwmx.setOnClickListener(this);
        mTvCzjl.setOnClickListener(this);
        mTvTxjl.setOnClickListener(this);

        // Must run after rl_titlebar is found above, since fitScreen reads and writes its padding.
        fitScreen();
    }

    /**
     * Sets the title bar's top padding to the status bar height plus a fixed dp_10 gap, keeping
     * the left, right and bottom padding. On a notched screen the height is first scaled by the
     * notch factor and truncated, so 60 px with factor 1.5 gives 90, plus a 30 px dimension gives
     * 120. Any exception leaves the padding as the layout set it.
     */
    private void fitScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
            if (NotchUtils.isNotch(this)) {
                statusBarHeight = (int) (statusBarHeight * NotchUtils.getNotchParameter(this));
            }
            int topPadding = statusBarHeight + this.getResources().getDimensionPixelOffset(R.dimen.dp_10);
            rl_titlebar.setPadding(rl_titlebar.getPaddingLeft(), topPadding, rl_titlebar.getPaddingRight(), rl_titlebar.getPaddingBottom());
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills tvHtml with the given arguments through String.format and parses the result with
     * Html.fromHtml. Values are formatted with %s, so numbers print through their toString form;
     * passing fewer than five arguments makes String.format throw.
     */
    private Spanned getTextByHtml(Object... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 7980, new Class[]{Object[].class}, Spanned.class);
        if (result.isSupported) {
            return (Spanned) result.result;
        }
        return Html.fromHtml(String.format(tvHtml, args));
    }

    /**
     * Runs the base class load first, then asks the presenter to fetch the fund data.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        getPresenter().loadData();
    }

    /**
     * Reads the nested funds, lease, rent, recharge and withDraw parts of the bean without null
     * checks, so a missing part throws here.
     */
    @Override
    public void loadSuccess(FundBean fundBean) {
        if (PatchProxy.proxy(new Object[]{fundBean}, this, changeQuickRedirect, false, 7983, new Class[]{FundBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appending "" turns the numeric field into its string form for setText.
        mTvKyye.setText(fundBean.funds.jkx_usermoney + "");
        mTvDjje.setText(fundBean.funds.jkx_userdjmoney + "");

        // Each row pairs a title with two labelled figures; for example a sum of 12.5 and a count
        // of 3 render as a title line and "本月收益: 12.5    月收益次数: 3" in grey.
        mTvCwmx.setText(getTextByHtml("财务明细", "可用余额", fundBean.funds.jkx_usermoney,
                "冻结金额", fundBean.funds.jkx_userdjmoney));
        mTvCzcwmx.setText(getTextByHtml("出租财务明细", "本月收益", fundBean.lease.sum,
                "月收益次数", fundBean.lease.count));
        mTvZhcwmx.setText(getTextByHtml("租号财务明细", "本月消费", fundBean.rent.sum,
                "月消费次数", fundBean.rent.count));

        mTvCzjl.setText(getTextByHtml("充值记录", "总充值金额", fundBean.recharge.sum,
                "总充值次数", fundBean.recharge.count));
        mTvTxjl.setText(getTextByHtml("提现记录", "总提现金额", fundBean.withDraw.sum,
                "总提现次数", fundBean.withDraw.count));

    }


    /**
     * Creates the presenter bound to this view; it serves the loadData call above.
     */
    @Override
    public FundManagerContract.Presnetter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7982, new Class[0], FundManagerContract.Presnetter.class);
        if (result.isSupported) {
            return (FundManagerContract.Presnetter) result.result;
        }
        return new FundManangerPresenter(this);
    }

    /**
     * Shows the info dialog opened from the ll_yw area. Any exception while building or showing it
     * is printed and the dialog is not shown.
     */
    private void showUpdateDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {

            // Both the confirm button and the close area only dismiss the dialog;
            // setOutCancel(false) keeps a touch outside it from closing it, so one of those two
            // controls is the way out.
            NiceDialog.init()
                    .setLayoutId(R.layout.app_djzj_dialog)
                    .setConvertListener(new ViewConvertListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 7987, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            holder.setOnClickListener(R.id.btn_i_konw, view -> {
                                if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 7989, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.ll_close, view -> {
                                if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 7988, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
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
            e.printStackTrace();
        }
    }

    /**
     * Only the five TextDrawable rows route here, so the cast holds for them.
     */
    private void openMoneyDetail(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 7986, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextDrawable textView = (TextDrawable) anchor;
        String title = textView.getText().toString();
        Bundle bundle = new Bundle();
        // Html.fromHtml turns the <br> after the title into a newline, so the part before the
        // first newline is the title alone; "财务明细\n可用余额: 3.0 ..." yields "财务明细".
        bundle.putString("title", title.split("\\n")[0]);
        // The tag must be a non-null integer string; a missing tag throws on toString and a
        // non-numeric one throws NumberFormatException. These keys are the ones
        // MoneyDetailActivity reads.
        bundle.putInt("type", Integer.valueOf(textView.getTag().toString()));
        startActivity(MoneyDetailActivity.class, bundle);
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    /**
     * False because the layout carries its own title bar, bound through tv_title_bar_title,
     * img_title_bar_left and rl_titlebar.
     */
    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public int statusBarBgStatus() {
        return 0;
    }

    /**
     * Ids not listed below are ignored.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7984, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // All five summary rows share openMoneyDetail, which tells them apart by the clicked
        // view's text and tag.
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.tv_cwmx:
                openMoneyDetail(v);
                break;
            case R.id.tv_czcwmx:
                openMoneyDetail(v);
                break;
            case R.id.tv_zhcwmx:
                openMoneyDetail(v);
                break;
            case R.id.tv_czjl:
                openMoneyDetail(v);
                break;
            case R.id.tv_txjl:
                openMoneyDetail(v);
                break;
            case R.id.btn_tx:
                startActivity(WithdrawalsActivity.class);
                break;
            case R.id.btn_cz:
                startActivity(NewRechargeActivity.class);
                break;
            // The ll_yw area opens the info dialog rather than a new screen.
            case R.id.ll_yw:
                showUpdateDialog();
                break;
        }
    }
}
