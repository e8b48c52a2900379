/*
 * Shows the signed-in user's own game-circle profile: a header with avatar, name, signature and
 * fan and follow counts, a horizontal strip of joined circles, and a two-tab pager of fragments.
 * initViews reads the stored token, login flag and uid, shows the ll_mine header and wires the
 * listeners. loadData then builds the strip, fragments and tabs and asks the presenter for the
 * profile. Presenter callbacks fill the views and update the cached bean, which the click handlers
 * read. Scrolling to the bottom posts a CirUserEventBean on DFBus tagged with the active tab, and
 * onResume reloads the profile when the login state has changed.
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

/**
 * 游戏圈个人中心页面
 */

public class CircleMineCenterActivity extends BaseMvpActivity<CirUserPresenter> implements CirUserContract.View {


    /**
     * Order matters: position 0 is the posts fragment and position 1 the rented-accounts fragment,
     * matching mTitles, the tab entities and the values of index.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Indexed by fragment position in loadData and getPageTitle, so it needs at least as many
     * entries as mFragments.
     */
    private String[] mTitles = {"我发布的内容", "我出租的账号"};

    /**
     * Header views come in two sets, one under ll_user and one under ll_mine (prefixed mine_).
     * doLoadGameCricleResult fills both sets, but only ll_mine is made visible.
     */
    private CircleImageView circleuser_headimg;
    private CircleImageView mine_circleuser_headimg;
    private TextView circleuser_name;
    private TextDrawable mine_circleuser_name;
    private TextView circleuser_destray;
    private TextView mine_circleuser_destray;
    private TextView circleuser_yearold;
    private TextView circleuser_where;
    private TextView circleuser_starzuo;
    private Button circleuser_btngz;
    private TextView circleuser_fengnum;
    private TextView circleuser_gznum;
    private RecyclerView rv_joincriclercv;
    private CricleTypeAdapter join_adapter;
    /**
     * Shared by reference with join_adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CirUserCenterBean.InfoEntity.JoinedCircleEntity> listJoin;
    private CommonTabLayout tl_2;
    private CustomViewPager vp_2;
    private LinearLayout circleuser_llfans;
    private LinearLayout circleuser_llgz;
    private JudgeNestedScrollView junest_scrollview;
    /**
     * Token and uid are read from shared preferences in initViews and read again in onResume when
     * the login state changes. Every profile request sends both.
     */
    private String token;
    private String head;
    private LinearLayout ll_user, ll_mine;
    private String uid;
    /**
     * Snapshot of the login flag; onResume compares it with the stored value to decide whether to
     * reload.
     */
    private boolean islogin;
    /**
     * Stays null until the first non-null profile arrives. The fans, follow and follow-button
     * handlers return early while it is null.
     */
    private CirUserCenterBean bean;
    /**
     * Held so that loadEditSign can close the signature dialog once the presenter reports the
     * edit.
     */
    private NiceDialog editDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_circleusercenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        head = getIntent().getStringExtra("head");
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        listJoin = new ArrayList<>();
        ll_user = findViewById(R.id.ll_user);
        ll_mine = findViewById(R.id.ll_mine);
        circleuser_headimg = findViewById(R.id.circleuser_headimg);
        mine_circleuser_headimg = findViewById(R.id.mine_circleuser_headimg);
        circleuser_name = findViewById(R.id.circleuser_name);
        mine_circleuser_name = findViewById(R.id.mine_circleuser_name);
        circleuser_destray = findViewById(R.id.circleuser_destray);
        mine_circleuser_destray = findViewById(R.id.mine_circleuser_destray);
        circleuser_yearold = findViewById(R.id.circleuser_yearold);
        circleuser_where = findViewById(R.id.circleuser_where);
        circleuser_starzuo = findViewById(R.id.circleuser_starzuo);
        circleuser_btngz = findViewById(R.id.circleuser_btngz);
        circleuser_fengnum = findViewById(R.id.circleuser_fengnum);
        circleuser_gznum = findViewById(R.id.circleuser_gznum);
        rv_joincriclercv = findViewById(R.id.rv_joincriclercv);
        tl_2 = findViewById(R.id.tl_2);
        vp_2 = findViewById(R.id.vp_2);
        circleuser_llfans = findViewById(R.id.circleuser_llfans);
        circleuser_llgz = findViewById(R.id.circleuser_llgz);
        junest_scrollview = findViewById(R.id.junest_scrollview);
        // A stored uid of "0" hides the follow button. INVISIBLE keeps its layout space, so the
        // header does not shift.
        if ("0".equals(uid)) {
            circleuser_btngz.setVisibility(View.INVISIBLE);
        } else {
            circleuser_btngz.setVisibility(View.VISIBLE);
        }
        // The avatar passed in the "head" extra is shown at once. doLoadGameCricleResult replaces
        // it with the avatar from the server.
        DFImage.getInstance().displayCircleImg(circleuser_headimg, head);
        DFImage.getInstance().displayCircleImg(mine_circleuser_headimg, head);
        // This screen always uses the "mine" header layout and hides the other-user one.
        ll_user.setVisibility(View.GONE);
        ll_mine.setVisibility(View.VISIBLE);
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        setTitle("我的游戏圈");
        setListener();
    }

    private void setListener() {
        //标题左边点击
        getTitleBar().setLeftImage(R.drawable.backup_black, v -> finish());
        // The publish action first ignores rapid repeat taps. A logged-out user gets the login
        // chooser. A stored can-say value of 0 shows the stored reason instead of opening the
        // editor; the default of 1 allows posting when no value is stored.
        getTitleBar().setRightText("发布", v -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
            } else {
                if ((int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1) == 0) {
                    showToastMsg((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", ""));
                } else {
                    startActivity(new Intent(mContext, CircleReleaseActivity.class));
                }
            }
        });
        // Fans list and follow list open the same activity and differ only in the title and in
        // type "1" versus "2". Both need the loaded bean for the user id.
        circleuser_llfans.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(CircleMineCenterActivity.this, MyCirFansActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("title", "粉丝");
            intent.putExtra("uname", bean.getInfo().getJkxUserid());
            intent.putExtra("type", "1");
            startActivity(intent);
        });

        circleuser_llgz.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(CircleMineCenterActivity.this, MyCirFansActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("title", "关注");
            intent.putExtra("uname", bean.getInfo().getJkxUserid());
            intent.putExtra("type", "2");
            startActivity(intent);
        });

        // The result of this request arrives in onAttentionSuccess.
        circleuser_btngz.setOnClickListener(view -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            if (bean == null) {
                return;
            }
            if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(this);
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            // An Is_follow of "0" sends the follow request directly. Any other value asks for
            // confirmation first and then sends the cancel request.
            if (bean.getInfo().getIs_follow().equals("0")) {//未关注
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("followUid", bean.getInfo().getUid());
                getPresenter().onAttention(Api.POST_FOLLOWUSER, map);
            } else {
                DialogUtils.selectDialog(mContext, "温馨提示", "你确定要取消关注？", (dialog, dialogView) -> {
                    dialog.dismiss();
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("followUid", bean.getInfo().getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, map);
                }).show();
            }
        });
        // The dialog submits through the presenter to the edit-signature endpoint, and the
        // presenter answers with loadEditSign.
        mine_circleuser_destray.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            editDialog = (NiceDialog) DialogUtils.editSignDialog(getSupportFragmentManager(), getPresenter(), map, Api.POST_EDITSIGNV3, mContext);
        });
        junest_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            String id = "";
            // Bottom is detected by exact equality of scrollY with content height minus viewport
            // height. For example, 3000 px of content in an 1800 px viewport fires only at scrollY
            // 1200.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // The tag follows the tab last chosen through the tab bar: 0 gives USER_CIRCLE,
                // and any other value gives USER_ACCOUNT.
                if (index == 0) {
                    id = "USER_CIRCLE";
                } else {
                    id = "USER_ACCOUNT";
                }
                DFBus.getInstance().post(new CirUserEventBean(true, id));
            }
            // On every scroll, the current video player is released as soon as none of it is
            // visible on screen (getGlobalVisibleRect returns false).
            Rect rect = new Rect();
            FrameLayout videoView = NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer();
            if (videoView != null) {
                if (!videoView.getGlobalVisibleRect(rect)) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    @Override
    public void loadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_joincriclercv.setLayoutManager(linearLayoutManager);
        // Only one spacing value is set, dp_6. The other offsets passed are zero.
        rv_joincriclercv.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        join_adapter = new CricleTypeAdapter(R.layout.item_cricle_type2, listJoin);
        rv_joincriclercv.setAdapter(join_adapter);
        // Both fragments get the same uid. The loop then adds one tab entity per fragment, titled
        // from mTitles by position and with icon ids of 0.
        mFragments.add(CircleUserFragment.newInstance(uid));
        mFragments.add(CircleAccountFragment.newInstance(uid));
        for (int i = 0; i < mFragments.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        join_adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", listJoin.get(position).getId());
            startActivity(intent);
        });
        // This must come after the fragments and tab entities are filled, because the pager
        // adapter and setTabData read those lists.
        tl_2();
        // Requests page 1 of the profile for the stored uid, with an empty type. loadEditSign and
        // onResume build the same request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("viewUid", uid);
        map.put("type", "");
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, map);
    }

    private void tl_2() {
        // Swiping is turned off, so pages change only through the tab bar. That keeps index in
        // step with the page shown.
        vp_2.setScrollble(false);
        vp_2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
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
        // The first page's root view is registered and the pager height reset after 500 ms. The
        // delay gives the first fragment time to build its view before getRootView is read. Later
        // pages get the same setup in changeTab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vp_2.setObjectForPosition(mFragments.get(0).getRootView(), 0);
                vp_2.resetHeight(0);
            }
        }, 500);
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Selected tab position, 0 or 1. Only the tab listener sets it, and the scroll listener reads
     * it.
     */
    private int index = 0;

    /**
     * Sets the page first, then gives the pager that fragment's root view and resizes to it, so
     * the pager height follows the chosen tab's content.
     */
    private void changeTab(int position) {
        vp_2.setCurrentItem(position);
        vp_2.setObjectForPosition(mFragments.get(position).getRootView(), position);
        vp_2.resetHeight(position);
    }

    @Override
    public CirUserPresenter createPresenter() {
        return new CirUserPresenter(this);
    }

    @Override
    public void doLoadGameCricleResult(boolean success, CirUserCenterBean bean) {
        // Only a non-null bean updates the screen; the success flag is not read here. A null bean
        // leaves the earlier data and cached bean as they were.
        if (bean != null) {
            this.bean = bean;
            // The tab bar is shown only when isRent is above 0. Hiding it does not change the page
            // the pager is on.
            if (bean.getInfo().getIsRent() > 0) {
                tl_2.setVisibility(View.VISIBLE);
            } else {
                tl_2.setVisibility(View.GONE);
            }
            DFImage.getInstance().displayCircleImg(circleuser_headimg, bean.getInfo().getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
            DFImage.getInstance().displayCircleImg(mine_circleuser_headimg, bean.getInfo().getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
            circleuser_name.setText(bean.getInfo().getNickName());
            mine_circleuser_name.setText(bean.getInfo().getNickName());
            // Counts above 10000 are integer-divided into units of 万 with a plus sign: 25300
            // becomes 2, shown as "2万+". Exactly 10000 stays "10000". A count that is not an
            // integer string is shown as received.
            String fNum = bean.getInfo().getFansNum();
            try {
                int iNum = Integer.valueOf(fNum);
                if (iNum > 10000) {
                    iNum = iNum / 10000;
                    fNum = iNum + "万+";
                }
            } catch (Exception e) {
                fNum = bean.getInfo().getFansNum();
            }
            circleuser_fengnum.setText(fNum);
            circleuser_gznum.setText(bean.getInfo().getFollowNum());
            circleuser_yearold.setText(bean.getInfo().getAge() + "");
            circleuser_starzuo.setText(bean.getInfo().getConstellation());
            circleuser_where.setText(bean.getInfo().getSex());
            if (TextUtils.isEmpty(bean.getInfo().getPersonalizedSignature())) {
                circleuser_destray.setText("这个人很懒，什么都没留下。");
                mine_circleuser_destray.setText("这个人很懒，什么都没留下。");
            } else {
                circleuser_destray.setText(bean.getInfo().getPersonalizedSignature());
                mine_circleuser_destray.setText(bean.getInfo().getPersonalizedSignature());
            }
            // Icons map "0" to add-follow, "1" to followed and "2" to mutual follow. Any other
            // value leaves the button background unchanged.
            if ("0".equals(bean.getInfo().getIs_follow())) {
                circleuser_btngz.setBackgroundResource(R.mipmap.btn_add_followed);
            } else if ("1".equals(bean.getInfo().getIs_follow())) {
                circleuser_btngz.setBackgroundResource(R.mipmap.btn_followed);
            } else if ("2".equals(bean.getInfo().getIs_follow())) {
                circleuser_btngz.setBackgroundResource(R.mipmap.btn_eachother_followed);
            }
            // Refreshes the joined-circle strip from the new profile through the shared list.
            listJoin.clear();
            listJoin.addAll(bean.getInfo().getJoinedCircle());
            join_adapter.notifyDataSetChanged();

        }
    }

    /**
     * Pages come straight from mFragments, so the tab count and page titles follow that list.
     */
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

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadEditSign(String tips) {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        showToastMsg(tips);
        HashMap<String, Object> map = new HashMap<>();
        map.put("viewUid", uid);
        map.put("type", "");
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, map);
    }

    @Override
    public void showLoadFailMsg(String tips) {
        showToastMsg(tips);
    }

    @Override
    public void loadPraiseSuccess(String tips) {

    }

    @Override
    public void loadPraiseFail(String tips) {

    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the video player manager reports that it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onDeleteSuccess(String msg) {

    }

    @Override
    public void onCollectSuccess(String msg) {

    }

    @Override
    public void onReportSuccess(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onAttentionSuccess(String msg) {
        int Num = 0;
        boolean countKnown = true;
        // Reached only after the follow button sent a request, which it does only once bean is
        // set. Like the display code above, a fans count that is not a plain integer string is
        // left as shown.
        try {
            Num = Integer.parseInt(bean.getInfo().getFansNum());
        } catch (NumberFormatException e) {
            countKnown = false;
        }
        // The message is checked for "1" first and then for "2"; any other message is treated as
        // an unfollow. Following adds one fan, and unfollowing subtracts one with a floor of 0.
        // For example, "5" becomes "6" on follow, and "0" stays "0" on unfollow.
        if (msg.contains("1")) {
            bean.getInfo().setIs_follow("1");
            circleuser_btngz.setBackgroundResource(R.mipmap.btn_followed);
            Num++;
        } else if (msg.contains("2")) {
            bean.getInfo().setIs_follow("2");
            circleuser_btngz.setBackgroundResource(R.mipmap.btn_eachother_followed);
            Num++;
        } else {
            bean.getInfo().setIs_follow("0");
            circleuser_btngz.setBackgroundResource(R.mipmap.btn_add_followed);
            Num = Num - 1 > 0 ? Num - 1 : 0;
        }

        // The new count is written as a plain number without the 万+ formatting. A shown "2万+" for
        // 25300 becomes "25301" after a follow.
        if (countKnown) {
            bean.getInfo().setFansNum(Num + "");
            circleuser_fengnum.setText(bean.getInfo().getFansNum());
        }

    }

    @Override
    public void onTopSuccess(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after initViews the two flags match, so no request is sent twice
        // alongside the one in loadData.
        boolean login = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // The profile is reloaded only when the login state changed since it was last read, with a
        // fresh token and uid.
        if (islogin != login) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("viewUid", uid);
            map.put("type", "");
            map.put("page", 1);
            map.put("pageSize", Constant.PAGESIZE);
            map.put("token", token);
            getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, map);
        }
    }

    /**
     * Returns the uid currently held, which onResume replaces when the login state changes.
     */
    public String getUid() {
        return uid;
    }
}
