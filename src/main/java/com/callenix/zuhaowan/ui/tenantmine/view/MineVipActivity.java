/*
 * Shows the VIP membership screen: it reads the stored membership state to pick the expiry text
 * and buy-button label, loads the purchasable packages into a horizontal list through the
 * presenter, and buys the selected package once the agreement box is checked. Presenter results
 * come back through the MyVipContract.View callbacks: loadBuyVip fills the adapter, doBuyVip
 * closes the screen and doRecharge opens recharging. A share popup and share helpers are also kept
 * here. getShareMedia must build shareMedia before any shareBy method sends it, and the popup dims
 * the window until it is dismissed.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MineVipAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MineVipBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashPicActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyVipContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.MineVipPresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MineVipActivity extends VMVPActivity<MineVipPresenter> implements MyVipContract.View, View.OnClickListener {

    /**
     * Thumbnail for shared web media; getShareMedia only reads it.
     */
    private Bitmap shareBitmap;
    private LinearLayout mLlMineContent;
    private ScrollView mScrollMine;
    private TextView mTvVipText;
    private RecyclerView mRvVip;
    private CheckBox mCbRule;
    private TextView mTvRule;
    private TextView mTvBuy;
    private TextView mTvVip;
    private MineVipAdapter mineVipAdapter;
    /**
     * The popup currently shown, or null; showPopSort replaces it and its outside-touch handler
     * clears it after dismissing.
     */
    private PopupWindow pop;
    /**
     * Built by getShareMedia and sent unchanged by every shareBy method.
     */
    private ShareWebMedia shareMedia;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("会员中心");
        mScrollMine = findViewById(R.id.scroll_mine);
        mTvVipText = findViewById(R.id.tv_vip_text);
        mLlMineContent = findViewById(R.id.ll_mine_content);

        mRvVip = findViewById(R.id.rv_vip);
        mCbRule = findViewById(R.id.cb_rule);
        mTvRule = findViewById(R.id.tv_rule);
        mTvBuy = findViewById(R.id.tv_buy);
        mTvVip = findViewById(R.id.tv_vip);
        // An empty vipDay means no membership, "-1" means expired, "0" shows only the expiry date,
        // and any other value is shown as a day count.
        String vipDay = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_jkx_vip_day", "");
        // Defaults to "0", so with nothing stored the expiry converts to timestamp 0.
        String vipTime = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_jkx_cfd", "0");
        long timestamp = 0;
        // If vipTime cannot be parsed the exception is swallowed and timestamp stays 0; for
        // example "3600" becomes 3600000 ms.
        try {
            // stored in seconds
            timestamp = Long.valueOf(vipTime) * 1000;
        } catch (Exception e) {
        }

        String vipTimeFormat = DateUtils.DateToStr(new Date(timestamp));
        if (MatcherUtils.isEmpty(vipDay)) {
            mTvVip.setVisibility(View.GONE);
            mTvBuy.setText("立即购买");
        } else if ("-1".equals(vipDay)) {
            mTvVip.setVisibility(View.VISIBLE);
            mTvVip.setText(vipTimeFormat + "（已到期）");
            mTvBuy.setText("再次购买");
        } else {
            mTvVip.setVisibility(View.VISIBLE);
            if ("0".equals(vipDay)) {
                mTvVip.setText(vipTimeFormat + "到期");
            } else {
                // Drops the last six characters of the formatted date before it goes into the HTML
                // string, e.g. a 16-character string keeps its first 10.
                String time = vipTimeFormat.substring(0, vipTimeFormat.length() - 6);
                mTvVip.setText(Html.fromHtml(getString(R.string.mint_vip_time, time, vipDay)));

            }
            mTvBuy.setText("立即续费");
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvVip.setLayoutManager(mLinearLayoutManager);
        mineVipAdapter = new MineVipAdapter(R.layout.item_vip, this);
        mRvVip.setAdapter(mineVipAdapter);
        // Tapping a package records it as selected and redraws every row; onClick later buys
        // whatever position the adapter holds as selected.
        mineVipAdapter.setOnItemClickListener((adapter, view, position) -> {
            mineVipAdapter.setSelectPosition(position);
            mineVipAdapter.notifyDataSetChanged();
        });

        mTvRule.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        // Stored in the token field so onClick can reuse it; onClick also reads it again before
        // buying.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);

        // The package list arrives asynchronously through loadBuyVip(List).
        getPresenter().loadBuyVip(params, Api.GET_VIP_COMBOLIST);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_vip;
    }

    @Override
    public MineVipPresenter createPresenter() {
        return new MineVipPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    /**
     * Called through the contract when the purchase request succeeds; closing the screen is the
     * only follow-up.
     */
    @Override
    public void doBuyVip() {
        finish();
    }

    /**
     * Contract callback that sends the user to the recharge screen.
     */
    @Override
    public void doRecharge() {
        Intent intent = new Intent(mContext, NewRechargeActivity.class);
        startActivity(intent);
    }

    private String token;

    @Override
    public void loadBuyVip(List<MineVipBean> list) {
        // An empty result leaves any packages already in the adapter in place.
        if (list.size() > 0) {
            mineVipAdapter.setNewData(list);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the agreement page through SplashPicActivity with a title and URL in the
            // bundle.
            case R.id.tv_rule:
                Bundle b=new Bundle();
                b.putString("title","用户协议");
                b.putString("url", Api.GET_VIP_AGREEEMENT);
                startActivity(SplashPicActivity.class,b);
                break;
            case R.id.tv_buy:
                // Buying is refused with a toast until the agreement checkbox is ticked.
                if (!mCbRule.isChecked()) {
                    showToastMsg("请勾选《租号玩VIP会员服务协议》后再进行操作");
                    return;
                }
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("token", token);
                // Uses the adapter's selected position, so the package list must already be loaded
                // for getItem to return a package.
                params1.put("combo_id", mineVipAdapter.getItem(mineVipAdapter.getSelectPosition()).getCombo_id());
                getPresenter().doBuyVip(params1, Api.GET_VIP_BUY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the social SDK so it can deliver share callbacks to
        // MyShareListener.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the four share targets of the share popup layout.
     */
    class ShareViewHolder {
        TextView shareQqText;
        TextView shareZoneText;
        TextView shareWechatText;
        TextView shareWechatCircleText;

        public ShareViewHolder(View view) {
            shareQqText = view.findViewById(R.id.tv_share_qq);
            shareZoneText = view.findViewById(R.id.tv_share_zone);
            shareWechatText = view.findViewById(R.id.tv_share_wechat);
            shareWechatCircleText = view.findViewById(R.id.tv_share_wechatcricle);
        }
    }

    /**
     * False when no popup has been created or it was cleared after dismissal.
     */
    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }

    /**
     * Inflates the share layout and routes all four share targets to this activity's onClick.
     */
    private View getShareView() {
        View shareView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        ShareViewHolder shareViewHoder = new ShareViewHolder(shareView);
        shareViewHoder.shareQqText.setOnClickListener(this);
        shareViewHoder.shareZoneText.setOnClickListener(this);
        shareViewHoder.shareWechatText.setOnClickListener(this);
        shareViewHoder.shareWechatCircleText.setOnClickListener(this);
        return shareView;
    }

    /**
     * When isOutsideTouch is true, a tap on the content view dismisses the popup and drops the
     * reference so isPopShowing turns false.
     */
    private void showPopSort(View anchorView, boolean isOutsideTouch) {
        if (isOutsideTouch) {
            anchorView.setOnClickListener((View v) -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(anchorView);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Paired with the dimming below: the window alpha is set to 0.7 while shown and returned
        // to 1 here on any dismissal path.
        pop.setOnDismissListener(() -> {
            // restore the window brightness once the popup is gone
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // Showing a popup on a finishing activity is skipped; it anchors below the title bar.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }

    }

    private void getShareMedia(CircleBean.ListsBean listBean) {
        // Only shows a toast; the media is still built and may carry a null thumb.
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // Notes of type "1" or with no title use the content as title with a fixed description;
        // otherwise the title is used and an empty content falls back to a fixed description.
        if ("1".equals(listBean.getNote_type()) || TextUtils.isEmpty(listBean.getNote_title())) {
            shareMedia.setTitle(listBean.getContent());
            shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
        } else {
            shareMedia.setTitle(listBean.getNote_title());
            String descOfCircle = TextUtils.isEmpty(listBean.getContent()) ? "游戏与我相伴！" : listBean.getContent();
            shareMedia.setDescription(descOfCircle);
        }
        shareMedia.setWebPageUrl(listBean.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    /**
     * Each shareBy method sends the current shareMedia to one platform with a fresh listener.
     */
    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MineVipActivity.MyShareListener());
    }

    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MineVipActivity.MyShareListener());
    }

    private void shareByQQ() {
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MineVipActivity.MyShareListener());
    }

    private void shareByWechat() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MineVipActivity.MyShareListener());
    }

    /**
     * Reports each share outcome with a toast and a log line; failures and cancels use the same
     * log tag.
     */
    public class MyShareListener implements ShareListener {
        @Override
        public void onComplete(PlatformType platform) {
            ToastUtils.showToast(mContext, "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platform);
        }

        @Override
        public void onError(PlatformType platform, String errMsg) {
            ToastUtils.showToast(mContext, "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform + ":" + errMsg);

        }

        @Override
        public void onCancel(PlatformType platform) {
            ToastUtils.showToast(mContext, "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform + "");
        }
    }
}
