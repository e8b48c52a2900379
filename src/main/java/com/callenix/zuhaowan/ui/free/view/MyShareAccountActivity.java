/*
 * Lists the accounts the user has shared, loads them page by page from the server through the
 * presenter, and lets the user share one of them through a popup. A full load on resume,
 * pull-to-refresh and load-more all go through requestApi. requestApi records the kind of load in
 * loadType, and the presenter's callbacks (getDataResult, showLoadFailMsg, showProgress,
 * hideProgress) read that field to decide which indicator to stop and whether to replace or append
 * rows. Sharing takes two steps: a row's share button builds shareMedia and asks the presenter for
 * a link. onGetExshareUrlSuccess then opens the popup, and onClick sends the media to the chosen
 * platform.
 */
package com.callenix.zuhaowan.ui.free.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyShareAccountAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.contract.MyShareAccountContract;
import com.callenix.zuhaowan.ui.free.presenter.MyShareAccountPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyShareAccountActivity extends VMVPActivity<MyShareAccountContract.Presenter> implements MyShareAccountContract.View, View.OnClickListener {
    // bound by MyShareAccountActivity_ViewBinding
    PullToRefreshRecyclerView rcv_redpacket;
    RelativeLayout rl_account;
    SwipeRefreshLayout swiprf_redpacket;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private MyShareAccountAdapter accountAdapter;
    /**
     * This same list instance is handed to the adapter, so it is cleared and filled in place;
     * replacing it would leave the adapter showing the old list.
     */
    private List<ShareGoodsBean> listShareAccount = new ArrayList<>();
    /**
     * Read again from shared preferences on every resume and sent with both the list request and
     * the share-link request.
     */
    private String token = "";
    /**
     * 0 is the load on resume, 1 is pull-to-refresh and 2 is load-more. It is set only in
     * requestApi and read by the presenter callbacks.
     */
    private int loadType = 0;
    /**
     * True while a request is outstanding. A new request is not started until it is answered.
     */
    private boolean requesting = false;

    @Override
    public int getContentViewId() {

        return R.layout.activity_redpacket_manage;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        recyclerView = findViewById(R.id.recyclerView);
        setTitle("我分享的账号");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {

                requestApi(1);
            }
        });
        accountAdapter = new MyShareAccountAdapter(R.layout.item_myshare_goods_list, listShareAccount);
        accountAdapter.bindToRecyclerView(recyclerView);
        accountAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                requestApi(2);
            }
        }, recyclerView);
        // position indexes listShareAccount directly, because the adapter was built on that list.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {

            // 数据详情跳转
            Intent intent = new Intent();
            intent.setClass(mContext, FreeRentDescActivity.class);
            intent.putExtra("id", listShareAccount.get(position).haoInfo.id);
            startActivity(intent);
        });
        //子View点击事件
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The media is built before the link arrives, so it starts with the previous
            // exshareUrl (null on the first share). onGetExshareUrlSuccess overwrites that URL
            // once the presenter answers.
            if (view.getId() == R.id.leaseorder_item_commentrel) {
                shareMedia = new ShareWebMedia();
                shareMedia.setTitle("星游汇,最专业的游戏账号租借平台！");//分享的标题
                shareMedia.setDescription(listShareAccount.get(position).haoInfo.pn);//分享描述
                shareMedia.setWebPageUrl(exshareUrl);//分享的链接
                // The thumbnail is captured from the image view currently shown in the tapped row.
                Bitmap bitmap = BitmapUtils.getBitmapByView((ImageView) adapter.getViewByPosition(accountAdapter.getMyRecyclerView(), position, R.id.iv_account_image));
                shareMedia.setThumb(bitmap);//网页图标
                HashMap<String, Object> param = new HashMap<>();
                param.put("token", token);
                param.put("actId", listShareAccount.get(position).haoInfo.id);
                getPresenter().getExshareUrl(Api.POST_RENT_EXSHARE_URL, param);
            }
        });
        recyclerView.setAdapter(accountAdapter);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The token is refreshed before the reload, so returning from another screen always
        // reloads page 1 with the current token.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        requestApi(0);
    }

    /**
     * Shows a full-screen popup below the title bar and stores it in pop. When canQuit is true,
     * tapping anywhere on the content view dismisses it and clears the field.
     */
    private void showPopSort(View bg, boolean canQuit) {

        if (canQuit) {
            bg.setOnClickListener(v -> {

                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }

        pop = new PopupWindow(mContext);
        pop.setContentView(bg);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        // On older Android versions a PopupWindow without a background drawable does not close on
        // the back key or an outside touch.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });
        // Showing a window for a finishing activity can throw, so the popup is only attached while
        // the activity is alive.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    @Override
    public void getDataResult(List<ShareGoodsBean> shareGoodsBeans) {

        // The flag is cleared here as well as in hideProgress, so either callback reopens
        // requests.
        requesting = false;
        qmuiPullRefreshLayout.finishRefresh();
        // Loads 0 and 1 replace the rows and load 2 appends. A null or empty first page clears the
        // list and shows the empty view, but an empty load-more page leaves the current rows in
        // place.
        if (loadType != 2) {
            listShareAccount.clear();
        }
        if (shareGoodsBeans != null && shareGoodsBeans.size() > 0) {
            listShareAccount.addAll(shareGoodsBeans);
        } else {
            if (loadType != 2) {
                showNoDataView();
            }
        }
        // Fewer than six rows means the last page: a page of 4 ends load-more, while a page of 6
        // allows another request. A null result fails both checks and takes the loadMoreComplete
        // branch.
        if (shareGoodsBeans != null && shareGoodsBeans.size() < 6) {
            accountAdapter.loadMoreEnd();
        } else {
            accountAdapter.loadMoreComplete();
        }
        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the empty view. Its button opens the main screen, switches the existing main instance
     * to page 2 when one exists, and then closes this screen.
     */
    private void showNoDataView() {

        View noDataView = View.inflate(this, R.layout.recyclerview_order_zero, null);
        TextView tv = noDataView.findViewById(R.id.tv_empty_msg);
        tv.setText(getResources().getText(R.string.no_data_hint_text));
        Button btn = noDataView.findViewById(R.id.btn_go);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MyShareAccountActivity.this, MainActivity.class);
                startActivity(intent);
                MainActivity instances = MainActivity.instances;
                if (instances != null)
                    instances.goPage(2);
                finish();
            }
        });
        accountAdapter.setEmptyView(noDataView);
    }

    @Override
    public void showLoadFailMsg(String failMsg) {

        requesting = false;
        showToastMsg(failMsg);
        // For load 0 no refresh or load-more indicator is running; that load's loading view is
        // handled by hideProgress.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            accountAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {

        // Only the load on resume shows the blocking loader; refresh and load-more rely on their
        // own indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {

        requesting = false;
        if (loadType == 0) {
            hideLoading();
        }
    }
    
    private void requestApi(int loadType) {

        // A call made while a request is outstanding is dropped. For a refresh the spinner is
        // stopped at once, so it does not keep spinning with nothing to answer it.
        if (requesting) {
            if (loadType == 1) {
                qmuiPullRefreshLayout.finishRefresh();
            }
            return;
        }
        this.loadType = loadType;
        HashMap<String, Object> param = new HashMap<>();
        if (loadType != 2) {
            param.put("page", 1);
        } else {
            // The load-more page number is derived from the current row count by PagingUtils. With
            // no rows, no page key is sent at all.
            if (listShareAccount != null && listShareAccount.size() > 0) {
                param.put("page", PagingUtils.getPageNumber(listShareAccount.size()));
            }
        }
        param.put("token", token);
        // requesting is set only when a presenter exists, so a missing presenter never leaves the
        // flag stuck.
        if (getPresenter() != null) {
            requesting = true;
            getPresenter().getData(param, Api.POST_SHARED_GOODS_LIST);
        }
    }

    @Override
    public MyShareAccountContract.Presenter createPresenter() {

        return new MyShareAccountPresenter(this);
    }
    
    public boolean isPopShowing() {

        // Reports false when no popup has been created yet.
        return pop != null ? pop.isShowing() : false;
    }
    
    /**********************************************************分享组件start*******************************************************************************/
    private PopupWindow pop;
    /**
     * The last link returned by the presenter. It also serves as the starting URL for the next
     * share's media.
     */
    private String exshareUrl;

    /**
     * @return popview
     */
    private View getShareView() {

        // Each call inflates a new share panel and routes its four targets to this activity's
        // onClick.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        ViewHolder holder = new ViewHolder(popView);
        holder.qqShareText.setOnClickListener(this);
        holder.qzoneShareText.setOnClickListener(this);
        holder.wechatShareText.setOnClickListener(this);
        holder.wechatCircleShareText.setOnClickListener(this);
        return popView;
        
    }

    /**
     * 获取分享链接成功
     */
    @Override
    public void onGetExshareUrlSuccess(String url) {
        // The link is stored and also patched into the media already built, then the popup opens.
        this.exshareUrl = url;
        if (shareMedia != null) {
            shareMedia.setWebPageUrl(url);
        }
        shareAccount();
    }

    /**
     * 分享账号
     */
    private void shareAccount() {

        showPopSort(getShareView(), true);

    }

    /**
     * Holds the four share targets found in the inflated share panel.
     */
    class ViewHolder {
        TextView qqShareText;
        TextView qzoneShareText;
        TextView wechatShareText;
        TextView wechatCircleShareText;
        
        public ViewHolder(View view) {
            qqShareText = view.findViewById(R.id.tv_share_qq);
            qzoneShareText = view.findViewById(R.id.tv_share_zone);
            wechatShareText = view.findViewById(R.id.tv_share_wechat);
            wechatCircleShareText = view.findViewById(R.id.tv_share_wechatcricle);
            
        }
    }
    
    /**
     * 分享到QQ
     */
    private void shareByQQ() {

        // Each share method sends the media built by the last row's share click, together with a
        // new listener.
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    /**
     * 开始分享到qq空间
     */
    private void shareByQZone() {

        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }
    
    /**
     * 分享到微信朋友圈
     */
    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    /**
     * 分享到微信好友
     */
    private void shareByWechat() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }
    
    @Override
    public void onClick(View v) {
        
        // The QQ targets are sent directly. The two WeChat targets first check whether the package
        // is installed and show a toast instead when it is not.
        switch (v.getId()) {
            case R.id.tv_share_qq://QQ分享
                shareByQQ();
                break;
            case R.id.tv_share_zone://QQ空间分享
                shareByQZone();
                break;
            case R.id.tv_share_wechat://微信分享
                boolean installed = AppUtils.isInstall(mContext, "com.tencent.mm");
                if (installed) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
            case R.id.tv_share_wechatcricle://微信朋友圈分享
                boolean installed2 = AppUtils.isInstall(mContext, "com.tencent.mm");
                if (installed2) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Written on each share-button click and read by the four share methods.
     */
    private ShareWebMedia shareMedia;
    
    /**
     * ActivityResult也要回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Every activity result is handed to the app-wide social API that doShare uses.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
        
    }
    
    /**
     * 分享回调监听
     */
    public class MyShareListener implements ShareListener {
        
        @Override
        public void onCancel(PlatformType platform) {
            
            ToastUtils.showToast(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + platform);
        }
        
        @Override
        public void onComplete(PlatformType platform) {
            
            ToastUtils.showToast(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platform);
        }
        
        @Override
        public void onError(PlatformType platform, String s) {

            ToastUtils.showToast(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform + ":" + s);
        }
    }
    
    /**
     * 分享end
     */
}
