/*
 * Shows one user's profile in a circle community. It reads the login flag and token from shared
 * preferences, asks the presenter for the profile, and fills the header, follow button and
 * joined-circle list when doLoadGameCricleResult returns. The last loaded CirUserCenterBean is
 * shared state: the follow, fans, following and private-message handlers all read it, and the
 * follow and signature-edit results write to it or reload it. Two tabs switch a non-swipeable
 * pager between a posts fragment and a rented-accounts fragment. The selected tab decides which
 * event type a scroll-to-bottom bus post carries, so only the visible list loads more. Video
 * playback is released when the player scrolls off screen, when the activity stops, or when back
 * is pressed.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CricleTypeAdapter;
import com.callenix.zuhaowan.bean.CirUserCenterBean;
import com.callenix.zuhaowan.bean.CirUserEventBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.circle.contract.CirUserContract;
import com.callenix.zuhaowan.ui.circle.fragment.CircleAccountFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleUserFragment;
import com.callenix.zuhaowan.ui.circle.presenter.CirUserPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.CustomViewPager;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shehuan.nicedialog.NiceDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleUserCenterActivity extends BaseMvpActivity<CirUserPresenter> implements CirUserContract.View {
    private CircleImageView circleuser_headimg, mine_circleuser_headimg;
    private TextView circleuser_name, circleuser_destray, circleuser_yearold, circleuser_where, circleuser_starzuo, mine_circleuser_destray;
    private RecyclerView rv_joincriclercv;
    private CricleTypeAdapter join_adapter;
    private List<CirUserCenterBean.InfoEntity.JoinedCircleEntity> listJoin;
    private TextView circleuser_fengnum, circleuser_gznum;
    private Button circleuser_btngz;
    /**
     * Login flag cached from preferences; onResume compares it with the stored value to detect a
     * login or logout made elsewhere.
     */
    private boolean islogin;
    private String uid, token, head;
    private LinearLayout circleuser_llfans, circleuser_llgz, ll_user, ll_mine;
    private JudgeNestedScrollView junest_scrollview;
    /**
     * Profile from the most recent successful load; it stays null until then, and the click
     * handlers check it before use.
     */
    private CirUserCenterBean bean;
    private TextDrawable mine_circleuser_name;

    /**
     * Kept so loadEditSign can dismiss the signature dialog once the edit request succeeds.
     */
    private NiceDialog editDialog;

    //pageradapter需要的数据源
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Titles are read by position, both for the tab entities built in loadData and in
     * MyPagerAdapter.getPageTitle, so they must cover every fragment in mFragments.
     */
    private String[] mTitles = {"TA发布的内容", "TA出租的账号"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private CommonTabLayout tl_2;
    private CustomViewPager vp_2;

    @Override
    public CirUserPresenter createPresenter() {
        return new CirUserPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circleusercenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // The viewed user's id and avatar come from the launching intent; uid is also passed to
        // both tab fragments and sent as viewUid.
        uid = getIntent().getStringExtra("uid");
        head = getIntent().getStringExtra("head");
        listJoin = new ArrayList<>();

        ll_user = (LinearLayout) findViewById(R.id.ll_user);
        ll_mine = (LinearLayout) findViewById(R.id.ll_mine);


        circleuser_headimg = (CircleImageView) findViewById(R.id.circleuser_headimg);
        mine_circleuser_headimg = (CircleImageView) findViewById(R.id.mine_circleuser_headimg);
        circleuser_name = (TextView) findViewById(R.id.circleuser_name);
        mine_circleuser_name = (TextDrawable) findViewById(R.id.mine_circleuser_name);
        circleuser_destray = (TextView) findViewById(R.id.circleuser_destray);
        mine_circleuser_destray = (TextView) findViewById(R.id.mine_circleuser_destray);
        circleuser_yearold = (TextView) findViewById(R.id.circleuser_yearold);
        circleuser_where = (TextView) findViewById(R.id.circleuser_where);
        circleuser_starzuo = (TextView) findViewById(R.id.circleuser_starzuo);
        circleuser_btngz = (Button) findViewById(R.id.circleuser_btngz);
        circleuser_fengnum = (TextView) findViewById(R.id.circleuser_fengnum);
        circleuser_gznum = (TextView) findViewById(R.id.circleuser_gznum);

        rv_joincriclercv = (RecyclerView) findViewById(R.id.rv_joincriclercv);

        tl_2 = (CommonTabLayout) findViewById(R.id.tl_2);
        vp_2 = (CustomViewPager) findViewById(R.id.vp_2);

        circleuser_llfans = (LinearLayout) findViewById(R.id.circleuser_llfans);
        circleuser_llgz = (LinearLayout) findViewById(R.id.circleuser_llgz);

        junest_scrollview = (JudgeNestedScrollView) findViewById(R.id.junest_scrollview);

        // A uid of "0" hides the follow button with INVISIBLE, so it still takes up its space in
        // the layout.
        if ("0".equals(uid)) {
            circleuser_btngz.setVisibility(View.INVISIBLE);
        } else {
            circleuser_btngz.setVisibility(View.VISIBLE);
        }
        // Shows the avatar passed in the intent at once, so the header is not blank while the
        // profile loads; doLoadGameCricleResult replaces it later.
        DFImage.getInstance().displayCircleImg(circleuser_headimg, head);
        DFImage.getInstance().displayCircleImg(mine_circleuser_headimg, head);

        setListener();
    }

    /**
     * @method : 点击事件
     * @des : 设置监听
     */
    private void setListener() {
        getTitleBar().setLeftImage(R.drawable.backup_black, v -> finish());
        getTitleBar().setRightText("私信", v -> {
            StatService.onEvent(mContext, "AndroidCirclePSendMessage", "success");
            // The permission defaults to 1, so a missing value allows messaging; only a stored 0
            // blocks it and shows the stored reason.
            int canSay = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1);
            if (canSay == 0) {
                String errorMsg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", "");
                showToastMsg(errorMsg);
            } else {
                // The try block also catches the exception thrown when bean has not loaded yet, so
                // tapping early does nothing.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", bean.getInfo().getUid());
                    bundle.putString("uname", bean.getInfo().getNickName());
                    startActivity(SendLetterActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The fans list opens MyCirFansActivity with type "1" and only needs the info object; the
        // following list below uses type "2" and also needs a non-empty JkxUserid.
        circleuser_llfans.setOnClickListener(v -> {
            if (bean == null || bean.getInfo() == null) {
                return;
            }
            Intent intent = new Intent(CircleUserCenterActivity.this, MyCirFansActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("title", "粉丝");
            intent.putExtra("uname", bean.getInfo().getJkxUserid());
            intent.putExtra("type", "1");
            startActivity(intent);
        });

        circleuser_llgz.setOnClickListener(v -> {

            if (bean != null && bean.getInfo() != null && !TextUtils.isEmpty(bean.getInfo().getJkxUserid())) {
                Intent intent = new Intent(CircleUserCenterActivity.this, MyCirFansActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("title", "关注");
                intent.putExtra("uname", bean.getInfo().getJkxUserid());
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        circleuser_btngz.setOnClickListener(view -> {

            // Ignores rapid repeat taps so one press cannot send two follow or unfollow requests.
            if (ViewClickUtils.isFastDoubleClick()) return;
            if (bean == null) {
                return;
            }
            // A logged-out user gets the login chooser and a toast instead of a request; onResume
            // then reloads once the login flag changes.
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(CircleUserCenterActivity.this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }

            // Status "0" follows at once. Any other status ("1" followed, "2" mutual) first asks
            // for confirmation and then sends the cancel request. Both results arrive in
            // onAttentionSuccess.
            if (bean.getInfo().getIs_follow().equals("0")) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("followUid", bean.getInfo().getUid());
                getPresenter().onAttention(Api.POST_FOLLOWUSER, map);
            } else {
                DialogUtils.selectDialog(mContext, "温馨提示", "你确定要取消关注？", (dialog, v) -> {
                    dialog.dismiss();
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("followUid", bean.getInfo().getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, map);
                }).show();
            }
        });

        mine_circleuser_destray.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            // The dialog sends the new signature through the presenter to POST_EDITSIGNV3; the
            // reply comes back through loadEditSign.
            editDialog = (NiceDialog) DialogUtils.editSignDialog(getSupportFragmentManager(), getPresenter(), params, Api.POST_EDITSIGNV3, mContext);
        });

        junest_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // 滑到底部时通知当前页加载更多
            if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                String type = "USER_CIRCLE";
                // Tab 0 maps to the posts type and every other tab to the accounts type, matching
                // the order in which loadData adds the fragments.
                if (index == 0) {
                    type = "USER_CIRCLE";
                } else {
                    type = "USER_ACCOUNT";
                }
                DFBus.getInstance().post(new CirUserEventBean(true, type));
            }
            // 播放中的视频滑出屏幕后释放
            Rect rect = new Rect();
            FrameLayout frameLayout = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer();
            if (frameLayout != null) {

                if (!frameLayout.getGlobalVisibleRect(rect)) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }

        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the player here stops playback whenever the page is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void loadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_joincriclercv.setLayoutManager(linearLayoutManager);
        // Horizontal strip of joined circles; the decoration receives a dp_6 pixel offset as one
        // of its spacing arguments.
        rv_joincriclercv.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        join_adapter = new CricleTypeAdapter(R.layout.item_cricle_type2, listJoin);
        rv_joincriclercv.setAdapter(join_adapter);

        // This order fixes the tab positions: 0 is the user's posts and 1 is the rented accounts.
        // The scroll listener and mTitles rely on it.
        mFragments.add(CircleUserFragment.newInstance(uid));
        mFragments.add(CircleAccountFragment.newInstance(uid));
        for (int i = 0; i < mFragments.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        // Tapping a joined circle opens its detail page, passing the circle's id as gameId.
        join_adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", listJoin.get(position).getId());
            startActivity(intent);
        });

        // Must run after mFragments and mTabEntities are filled, because the pager adapter and the
        // tab data read them.
        tl_2();

        //游戏帖子数据
        HashMap<String, Object> params = new HashMap<>();
        params.put("viewUid", uid);
        params.put("type", "");
        params.put("page", 1);
        params.put("pageSize", Constant.PAGESIZE);
        params.put("token", token);
        getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, params);
    }

    /**
     * Currently selected tab. It starts at 0 and changes only in onTabSelect; the scroll listener
     * reads it to choose the load-more type.
     */
    private int index = 0;

    private void tl_2() {
        // Swiping is disabled, so the page changes only through the tab listener and the pager
        // never drifts from index.
        vp_2.setScrollble(false);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_2.setAdapter(myPagerAdapter);
        tl_2.setTabData(mTabEntities);
        tl_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                index = position;
                changeTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_2.setCurrentItem(0);
        // After 500 ms, registers the first fragment's root view with the pager for position 0 and
        // resets the pager height to it, as changeTab does for later tab changes.
        new Handler().postDelayed(() -> {
            vp_2.setObjectForPosition(mFragments.get(0).getRootView(), 0);
            vp_2.resetHeight(0);
        }, 500);
    }

    /**
     * Switches the page, then registers that fragment's root view and resets the pager height for
     * the new position.
     */
    private void changeTab(int position) {
        vp_2.setCurrentItem(position);
        vp_2.setObjectForPosition(mFragments.get(position).getRootView(), position);
        vp_2.resetHeight(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean islca_istrue = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Reloads only when the login flag has changed since it was cached, for example after
        // logging in from the follow prompt. The token is refreshed first so the request carries
        // the new one.
        if (islogin != islca_istrue) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");


            HashMap<String, Object> params = new HashMap<>();
            params.put("viewUid", uid);
            params.put("type", "");
            params.put("page", 1);
            params.put("pageSize", Constant.PAGESIZE);
            params.put("token", token);
            getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, params);
        }


    }

    @Override
    public void doLoadGameCricleResult(boolean ishistoryhot, CirUserCenterBean pageBean) {
        // A null result is ignored, and the views keep whatever they showed before.
        if (pageBean != null) {
            this.bean = pageBean;

            // The tab bar shows only when isRent is above 0; with 0 the user sees just the posts
            // page, which is the initial pager item.
            if (pageBean.getInfo().getIsRent() > 0)
                tl_2.setVisibility(View.VISIBLE);
            else
                tl_2.setVisibility(View.GONE);

            DFImage.getInstance().displayCircleImg(circleuser_headimg, pageBean.getInfo().getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
            DFImage.getInstance().displayCircleImg(mine_circleuser_headimg, pageBean.getInfo().getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);

            circleuser_name.setText(pageBean.getInfo().getNickName());
            mine_circleuser_name.setText(pageBean.getInfo().getNickName());
            // Counts above 10000 are shortened by integer division: 25000 becomes "2万+", while
            // exactly 10000 stays "10000". A non-numeric value makes valueOf throw, and the raw
            // string is shown.
            String sumFNum = pageBean.getInfo().getFansNum();
            try {
                int num = Integer.valueOf(sumFNum);
                if (num > 10000) {
                    sumFNum = num / 10000 + "万+";
                }
            } catch (Exception e) {
                sumFNum = pageBean.getInfo().getFansNum();
            }
            circleuser_fengnum.setText(sumFNum);
            circleuser_gznum.setText(pageBean.getInfo().getFollowNum());
            // Concatenating with an empty string makes the age a String, since
            // TextView.setText(int) would treat the number as a resource id.
            circleuser_yearold.setText("" + pageBean.getInfo().getAge());
            circleuser_starzuo.setText(pageBean.getInfo().getConstellation());
            // The view named circleuser_where receives the sex field.
            circleuser_where.setText(pageBean.getInfo().getSex());
            // An empty or null signature shows the same placeholder text in both header variants.
            if (TextUtils.isEmpty(pageBean.getInfo().getPersonalizedSignature())) {
                circleuser_destray.setText("这个人很懒，什么都没留下。");
                mine_circleuser_destray.setText("这个人很懒，什么都没留下。");
            } else {
                circleuser_destray.setText(pageBean.getInfo().getPersonalizedSignature());
                mine_circleuser_destray.setText(pageBean.getInfo().getPersonalizedSignature());
            }

            // Maps status "0", "1" and "2" to their button images; any other value leaves the
            // current background.
            if ("0".equals(pageBean.getInfo().getIs_follow())) {
                circleuser_btngz.setBackgroundResource(R.mipmap.btn_add_followed);
            } else if ("1".equals(pageBean.getInfo().getIs_follow())) {
                circleuser_btngz.setBackgroundResource(R.mipmap.btn_followed);
            } else if ("2".equals(pageBean.getInfo().getIs_follow())) {
                circleuser_btngz.setBackgroundResource(R.mipmap.btn_eachother_followed);
            }
            // The adapter was built on this same list object, so it is refilled in place rather
            // than replaced before notifying.
            listJoin.clear();
            listJoin.addAll(pageBean.getInfo().getJoinedCircle());
            join_adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttentionSuccess(String success) {
        // When the current fans count parses as an integer, the local count is adjusted by one
        // rather than reloading the profile. Otherwise the shown count is left as it is.
        int fans = 0;
        boolean countKnown = true;
        try {
            fans = Integer.parseInt(bean.getInfo().getFansNum());
        } catch (NumberFormatException e) {
            countKnown = false;
        }
        // The result is checked for "1" before "2", and any other text counts as an unfollow.
        // Example: an unfollow with fans "5" gives 4, and with "0" gives -1, which is clamped to
        // 0.
        if (success.contains("1")) {// 添加关注
            bean.getInfo().setIs_follow("1");
            circleuser_btngz.setBackgroundResource(R.mipmap.btn_followed);
            fans += 1;
        } else if (success.contains("2")) {// 互相关注
            bean.getInfo().setIs_follow("2");
            circleuser_btngz.setBackgroundResource(R.mipmap.btn_eachother_followed);
            fans += 1;
        } else {// 取消关注
            bean.getInfo().setIs_follow("0");
            circleuser_btngz.setBackgroundResource(R.mipmap.btn_add_followed);
            fans -= 1;
            if (fans <= 0) {
                fans = 0;
            }
        }
        // The written count is the plain number, so a profile that showed "2万+" for 25000 now
        // shows "25001". A null or non-numeric count leaves both bean and view unchanged.
        if (countKnown) {
            bean.getInfo().setFansNum("" + fans);
            circleuser_fengnum.setText(bean.getInfo().getFansNum());
        }
    }

    /**
     * This page does nothing with praise, delete, top or collect results; the empty bodies only
     * satisfy the view contract.
     */
    @Override
    public void loadPraiseSuccess(String success) {

    }

    @Override
    public void loadPraiseFail(String err) {

    }

    @Override
    public void onDeleteSuccess(String success) {

    }

    @Override
    public void onTopSuccess(String success) {

    }

    @Override
    public void onCollectSuccess(String success) {

    }

    /**
     * Report results are only shown as a toast.
     */
    @Override
    public void onReportSuccess(String success) {
        showToastMsg(success);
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

    @Override
    public void loadEditSign(String success) {
        // Closes the edit dialog if one was opened, then reloads the whole profile so the new
        // signature comes from the server.
        if (editDialog != null) {
            editDialog.dismiss();
        }
        showToastMsg(success);

        //游戏帖子数据
        HashMap<String, Object> params = new HashMap<>();
        params.put("viewUid", uid);
        params.put("type", "");
        params.put("page", 1);
        params.put("pageSize", Constant.PAGESIZE);
        params.put("token", token);
        getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, params);
    }

    @Override
    public void onBackPressed() {
        // When the video manager reports that it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    // 用户中心两个标签页对应的Fragment适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

    /**
     * Returns the viewed user's id taken from the launching intent, which may be null if the extra
     * was missing.
     */
    public String getUid() {
        return uid;
    }

}
