/*
 * Shows a free-trial screen with a grid of hot games, a top area that differs for logged-out and
 * logged-in users, and an invite card. initViews binds the views, sizes the title bar and wires
 * the listeners through initEvent. loadData asks the presenter for the game lists.
 * renderGameAccount and renderTopArea are the contract callbacks that fill the screen. On each
 * onResume, and whenever setUserVisibleHint reports the page visible, initUI rereads the saved
 * token and, when there is one, requests the coupon data. The two list fields are shared with the
 * adapters, so they are refilled in place and never replaced.
 */
package com.callenix.zuhaowan.ui.free.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.NotchUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.FreeMainAllGameAdapter;
import com.callenix.zuhaowan.adapter.FreeMainHotGameAdapter;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.FreeInviteBean;
import com.callenix.zuhaowan.ui.free.FreeRentActivity;
import com.callenix.zuhaowan.ui.free.contract.FreeFragmentContract;
import com.callenix.zuhaowan.ui.free.presenter.FreeFragmentPresenter;
import com.callenix.zuhaowan.ui.free.view.FreeRentDescActivity;
import com.callenix.zuhaowan.ui.free.view.MyEcperienceOrderActivity;
import com.callenix.zuhaowan.ui.free.view.MyShareAccountActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFreeFragment extends BaseMvpFragment<FreeFragmentContract.Presenter> implements View.OnClickListener, FreeFragmentContract.View {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When the returned result
     * isSupported, the method returns straight away, or returns the proxied result, and its own
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One RecyclerView shows either the hot adapter or the all adapter. It starts with the hot
     * one, and tv_more_game switches it to the all one.
     */
    private RecyclerView recyclerViewGame;
    private FreeMainHotGameAdapter freeMainHotGameAdapter;
    private FreeMainAllGameAdapter freeMainAllGameAdapter;

    /**
     * These list instances are handed to the adapters at construction, and the item click
     * listeners index into them. renderGameAccount must therefore clear and addAll on these same
     * objects for the adapters to see new items.
     */
    private List<FreeGameBean.HotEntity> listhot = new ArrayList<>();
    private List<FreeGameBean.AllEntity> listall = new ArrayList<>();
    private TextView titleBar;
    private TextView tvTitle;
    private TextView tvMore;
    private TextView tvHelpValue;
    private TextView tvFreeOrder;
    private ProgressBar pbHelpValue;
    private TextView tvLogin;
    private FrameLayout flLogin;
    private FrameLayout flUnlogin;
    private LinearLayout llInvite;
    private ImageView ivInvite;
    private TextView tvInviteTitle;
    private TextView tvInviteDes;
    private TextView tvRentTime;
    private TextView tvNowLearn;
    private TextView tvNowHelp;
    private TextView tvMoreGame;
    private TextView tvRentRule1;
    private TextView tvRentRule2;
    /**
     * Cached by initUI and sent by requestTopAreaData.
     */
    private String token;
    /**
     * Set by renderTopArea. The tv_now_help and tv_now_learn clicks read share_hao's hao_id from
     * it.
     */
    private FreeInviteBean freeInviteBean = null;
    private NestedScrollView nestedScrollView;

    /**
     * 沉浸栏处理
     */
    private void calcTitleBarHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Prefers the height MainActivity already measured. It falls back to DeviceUtils when that
        // activity is absent or reported 0.
        int statusHeight = MainActivity.instances != null ? MainActivity.instances.mStatusbarHeight : 0;
        if (statusHeight == 0) {
            statusHeight = DeviceUtils.getStatusBarHeight(mContext);
        }
        if (NotchUtils.isNotch(getActivity())) {
            statusHeight = (int) (statusHeight * NotchUtils.getNotchParameter(getActivity()));
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // On a non-notch device below Android M the height is halved, for example 48 px
            // becomes 24 px.
            statusHeight = (int) (0.5d * statusHeight);
        }
        // Top padding equal to the status bar keeps the title text below it. The view height then
        // grows by the same amount, for example 24 px plus the dp_35 size.
        titleBar.setPadding(titleBar.getPaddingLeft(), statusHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        lp.height = statusHeight +
                getResources().getDimensionPixelOffset(R.dimen.dp_35);

        titleBar.setLayoutParams(lp);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4601, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every view is looked up before calcTitleBarHeight and initEvent run, because both use
        // these fields.
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        titleBar = (TextView) findViewById(R.id.title_bar);
        flLogin = (FrameLayout) findViewById(R.id.fl_login);
        flUnlogin = (FrameLayout) findViewById(R.id.fl_un_login);
        llInvite = (LinearLayout) findViewById(R.id.ll_invite);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHelpValue = (TextView) findViewById(R.id.tv_help_value);
        tvFreeOrder = (TextView) findViewById(R.id.tv_free_order);
        pbHelpValue = (ProgressBar) findViewById(R.id.pb_help_value);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvRentRule1 = (TextView) findViewById(R.id.tv_rent_rule1);
        tvRentRule2 = (TextView) findViewById(R.id.tv_rent_rule2);
        tvMore = (TextView) findViewById(R.id.tv_more);
        ivInvite = (ImageView) findViewById(R.id.iv_invite);
        tvInviteTitle = (TextView) findViewById(R.id.tv_invite_title);
        tvInviteDes = (TextView) findViewById(R.id.tv_invite_des);
        tvRentTime = (TextView) findViewById(R.id.tv_rent_time);
        tvNowLearn = (TextView) findViewById(R.id.tv_now_learn);
        tvNowHelp = (TextView) findViewById(R.id.tv_now_help);

        recyclerViewGame = (RecyclerView) findViewById(R.id.recycler_account);
        // With nested scrolling off, the grid moves with the outer NestedScrollView, whose scroll
        // listener drives the title fade.
        recyclerViewGame.setNestedScrollingEnabled(false);
        tvMoreGame = (TextView) findViewById(R.id.tv_more_game);
        calcTitleBarHeight();
        // Both adapters are built now, but only the hot one is attached. The all adapter is
        // attached later by tv_more_game.
        freeMainHotGameAdapter = new FreeMainHotGameAdapter(listhot);
        freeMainAllGameAdapter = new FreeMainAllGameAdapter(listall);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerViewGame.setLayoutManager(gridLayoutManager);
        recyclerViewGame.setAdapter(freeMainHotGameAdapter);
        // Must run after the adapters exist, since it sets their item click listeners.
        initEvent();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The game list request sends free_taste = 1 to POST_GAMELISTGET.
        map.put("free_taste", 1);
        ((FreeFragmentContract.Presenter) getPresenter()).loadGameAccount(map, Api.POST_GAMELISTGET);
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvMoreGame.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvRentRule1.setOnClickListener(this);
        tvRentRule2.setOnClickListener(this);

        tvMore.setOnClickListener(this);
        tvFreeOrder.setOnClickListener(this);
        tvNowHelp.setOnClickListener(this);
        tvNowLearn.setOnClickListener(this);

        freeMainHotGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4612, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A fast double click is ignored so the rent screen opens only once.
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // The bounds check guards against a position that is stale after the list was
            // refilled. The chosen game's id and title go to FreeRentActivity as gameId and
            // gameName.
            if (listhot != null && listhot.size() > 0 && position < listhot.size()) {
                Intent intent = new Intent(mContext, FreeRentActivity.class);
                intent.putExtra("gameId", listhot.get(position).getId());
                intent.putExtra("gameName", listhot.get(position).getTitle());
                startActivity(intent);
            }
        });
        freeMainAllGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4611, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // Same bounds check and extras as the hot list, read from listall.
            if (listall != null && listall.size() > 0 && position < listall.size()) {
                Intent intent = new Intent(mContext, FreeRentActivity.class);
                intent.putExtra("gameId", listall.get(position).getId());
                intent.putExtra("gameName", listall.get(position).getTitle());
                startActivity(intent);
            }
        });


        // Fade distance of 100 dp in pixels, computed once and captured by the scroll lambda.
        int heightDistance = DisplayUtil.dip2px(mContext, 100);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (PatchProxy.proxy(new Object[]{new Integer(heightDistance), v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, 4610, new Class[]{Integer.TYPE, NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Alpha grows linearly with scroll. At density 3 the distance is 300 px, so scrollY
            // 150 gives alpha 0.5, and anything from 300 up gives 1.
            if (scrollY >= heightDistance) {
                titleBar.setAlpha(1f);
            } else {
                titleBar.setAlpha(Math.abs(scrollY / (heightDistance * 1f)));
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_free;
    }


    @Override
    public FreeFragmentContract.Presenter createPresenter() {
        // Unless redirected, the presenter is a FreeFragmentPresenter bound to this fragment as
        // its view.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4598, new Class[0], FreeFragmentContract.Presenter.class);
        if (result.isSupported) {
            return (FreeFragmentContract.Presenter) result.result;
        }
        return new FreeFragmentPresenter(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Rechecks the login state every time the fragment resumes, so the top area follows login
        // or logout done elsewhere.
        initUI();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4600, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);

        // Also refreshes when a pager shows this page, since onResume does not fire on every page
        // switch.
        if (isVisibleToUser) {
            initUI();
        }
    }

    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The token comes from the spnameuser preferences and defaults to an empty string. Null or
        // empty counts as logged out, which hides both the logged-in block and the invite card.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (TextUtils.isEmpty(token)) {
            flUnlogin.setVisibility(View.VISIBLE);
            flLogin.setVisibility(View.GONE);
            llInvite.setVisibility(View.GONE);
        } else {
            flUnlogin.setVisibility(View.GONE);
            flLogin.setVisibility(View.VISIBLE);
            // Only the logged-in path requests top data. The invite card's visibility is decided
            // later in renderTopArea.
            requestTopAreaData();
        }
    }

    private void requestTopAreaData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The saved token is the only parameter of the coupon info request.
        map.put("token", token);
        ((FreeFragmentContract.Presenter) getPresenter()).loadTopData(map, Api.POST_EXPERIENCE_COUPONINFO);
    }


    /**
     * Progress callbacks are left empty, so this screen shows no loading indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4607, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_login:
                OuatchConfig.getInstance().selectOuatch(mContext);
                break;
            case R.id.tv_rent_rule1:
            case R.id.tv_rent_rule2:
                // Both rule links open the same rules dialog.
                DialogUtils.dialogFreeRentRole(getFragmentManager());
                break;
            case R.id.tv_more_game:
                // The button is always hidden. The grid switches to the full list, with a fresh
                // 4-column manager, only when listall already has items; otherwise the hot list
                // stays and the button does not come back.
                tvMoreGame.setVisibility(View.GONE);
                if (listall.size() > 0) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                    recyclerViewGame.setLayoutManager(gridLayoutManager);
                    recyclerViewGame.setAdapter(freeMainAllGameAdapter);
                }
                break;
            case R.id.tv_more:
                startActivity(MyShareAccountActivity.class);
                break;
            case R.id.tv_free_order:
                // Returns rather than breaks, so a repeated tap opens the order screen only once.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(MyEcperienceOrderActivity.class);
                break;
            case R.id.tv_now_help:
                // Both buttons open FreeRentDescActivity with the shared account's id. This one
                // also passes autoshare=true, and tv_now_learn does not.
                Intent mainIntent = new Intent();
                mainIntent.setClass(mContext, FreeRentDescActivity.class);
                mainIntent.putExtra("id", freeInviteBean.getShare_hao().getHao_id());
                mainIntent.putExtra("autoshare", true);
                startActivity(mainIntent);
                break;
            case R.id.tv_now_learn:
                Intent mainIntentLearn = new Intent();
                mainIntentLearn.setClass(mContext, FreeRentDescActivity.class);
                mainIntentLearn.putExtra("id", freeInviteBean.getShare_hao().getHao_id());
                startActivity(mainIntentLearn);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderGameAccount(FreeGameBean accountList) {
        if (PatchProxy.proxy(new Object[]{accountList}, this, changeQuickRedirect, false, 4608, new Class[]{FreeGameBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each list is replaced only when the response carries a non-empty one. A null or empty
        // hot or all list leaves the items already shown in place.
        if (accountList != null) {
            if (accountList.getHot() != null && accountList.getHot().size() > 0) {
                listhot.clear();
                listhot.addAll(accountList.getHot());
                freeMainHotGameAdapter.notifyDataSetChanged();
            }
            if (accountList.getAll() != null && accountList.getAll().size() > 0) {
                listall.clear();
                listall.addAll(accountList.getAll());
                freeMainAllGameAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void renderTopArea(FreeInviteBean freeInviteBean) {
        if (PatchProxy.proxy(new Object[]{freeInviteBean}, this, changeQuickRedirect, false, 4609, new Class[]{FreeInviteBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so the invite buttons use the newest share_hao.
        this.freeInviteBean = freeInviteBean;
        // Progress is out of a fixed 5. For example, exp_points 3 shows "3/5" with the bar at 3 of
        // 5, and the title appends exp_coupon.
        if (freeInviteBean.getExpInfo() != null) {
            tvTitle.setText("我的体验券  " + freeInviteBean.getExpInfo().getExp_coupon());
            pbHelpValue.setMax(5);
            tvHelpValue.setText(freeInviteBean.getExpInfo().getExp_points() + "/5");
            pbHelpValue.setProgress(freeInviteBean.getExpInfo().getExp_points());
        }

        // The invite block is shown only when both share_hao and its hao_info exist, and hidden
        // otherwise.
        if (freeInviteBean.getShare_hao() != null && freeInviteBean.getShare_hao().getHao_info() != null) {
            llInvite.setVisibility(View.VISIBLE);
            FreeInviteBean.ShareHao.HaoInfo haoInfo = freeInviteBean.getShare_hao().getHao_info();
            // The account image is loaded with a corner radius of 8.
            DFImage.getInstance().displayRoundImg(ivInvite, haoInfo.getImgurl(), 8);
            tvInviteTitle.setText(haoInfo.getPn());
            // The description is the game name plus a system suffix. A yx of "android" gives
            // "name/安卓系统", "ios" gives "name/苹果系统", and any other or empty value adds nothing.
            StringBuilder sb = new StringBuilder();
            sb.append(haoInfo.getGame_name());
            if (!TextUtils.isEmpty(haoInfo.getYx())) {
                if ("android".equals(haoInfo.getYx())) {
                    sb.append("/" + "安卓系统");
                } else if ("ios".equals(haoInfo.getYx())) {
                    sb.append("/" + "苹果系统");
                }
            }
            tvInviteDes.setText(sb.toString());
            // The minimum rental hours szq is followed by "小时起租".
            tvRentTime.setText(haoInfo.getSzq() + "小时起租");
        } else {
            llInvite.setVisibility(View.GONE);
        }
    }


}
