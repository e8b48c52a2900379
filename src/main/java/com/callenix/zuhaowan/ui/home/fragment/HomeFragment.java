/*
 * Fills a home screen as the view side of a presenter. initData creates HomePressenter with this
 * fragment and asks it to load everything, and the HomeView callbacks below fill the banner pager,
 * the notice marquee, the game grids and the message badge. The fields gameBeen, moveBeen,
 * noticeBeen and picBeens keep the last delivered lists, and the click handlers index into them,
 * so a list must arrive before its grid or marquee is tapped. Login state and token are reread
 * from shared preferences on each resume; signed-out users get a login prompt instead of the scan
 * and message screens. Two broadcast receivers are registered in initViews and released in
 * onDestroy: one reloads all data and the message count, the other only shows the badge.
 */
package com.callenix.zuhaowan.ui.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.HomeGameNameAdapter;
import com.callenix.zuhaowan.adapter.HomeMoveGridAdapter;
import com.callenix.zuhaowan.adapter.HomepageGridAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.MoveBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.home.activity.NewsActivity;
import com.callenix.zuhaowan.ui.home.activity.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.home.activity.NoticeListActivity;
import com.callenix.zuhaowan.ui.home.presenter.HomePresenterImpl;
import com.callenix.zuhaowan.ui.home.presenter.HomePressenter;
import com.callenix.zuhaowan.ui.home.view.HomeView;
import com.callenix.zuhaowan.ui.login.activity.LoginActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginScanActivity;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentActivity;
import com.callenix.zuhaowan.ui.search.activity.SearchActivity;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.MarqueeView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.rollview.AutoScrollViewPager;
import com.callenix.zuhaowan.widget.rollview.ImagePagerAdapter;
import com.callenix.zuhaowan.widget.rollview.ListUtils;
import com.torlara.progressdialog.KProgressHUD;
import com.torlara.zxing.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the shared click listener for the four category tabs, the marquee and the notice
 * label; see onClick.
 */
public class HomeFragment extends BaseFragment implements HomeView, View.OnClickListener {
    MainActivity activity;
    private FragmentManager fm;
    private KProgressHUD hud;
    /**
     * Both values are refreshed from the spnameuser preferences in every onResume, so changes
     * written to those preferences elsewhere are seen once the fragment resumes.
     */
    private boolean islogin;
    private String token;
    private LinearLayout ll_home_search;
    private LinearLayout ll_scan_login;
    private RelativeLayout rl_home_news;
    private TextView tv_news_num;
    private TabLayout tab_home_layout;
    private TextView tv_game_hot, tv_game_client, tv_game_mobile, tv_game_web;
    private ViewPager vp_home_pager;
    private RelativeLayout rl_banner;
    private HomePresenterImpl homePresenter;
    private List<IndexPicBean> picBeens;
    private AutoScrollViewPager scrollViewPager;
    private ImagePagerAdapter imagePagerAdapter;
    private LinearLayout ll_dots;
    /**
     * One dot per banner picture, in picture order; rebuilt by addPicPoint and recoloured by
     * MyOnPageChangeListener.
     */
    private List<ImageView> dots = new ArrayList<>();
    private MarqueeView marqueeView;
    private TextView tv_notice;
    private List<NoticeBean> noticeBeen;
    /**
     * Indicator layouts under the four category tabs; allLineGone hides all of them and onClick
     * shows the one for the tapped tab.
     */
    private LinearLayout ll_game_hot, ll_game_client, ll_game_mobile, ll_game_web;
    private GridView gv_home_game;
    /**
     * Second game grid, hidden until homepage_view_more expands it; its item positions map into
     * gameBeen shifted by 9, as its click listener shows.
     */
    private MyGridView gv_home_game_name;
    private ImageView homepage_view_more;
    private MyGridView gv_home_move;
    /**
     * Null until loadGameData runs; the expand button checks for that before reading its size.
     */
    private List<GameBean> gameBeen;
    private HomepageGridAdapter gameAdapter;
    private HomeGameNameAdapter gameNameAdapter;
    private HomeMoveGridAdapter moveAdapter;
    private List<MoveBean> moveBeen;
    private ScrollView scrollview;
    private String ACTION_NET_WORK = "网络连接状态";
    /**
     * Runs on the ACTION_NET_WORK broadcast: initData builds a fresh presenter and reloads every
     * section, then the message count is requested again with the current token.
     */
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_NET_WORK)) {
                initData();
                Map<String, String> param = new HashMap<>();
                param.put("token", "" + token);
                homePresenter.loadNewsData(param);
            }

        }
    };
    private String ACTION_NEW_PUSH = "推送广播";
    /**
     * Shows the message badge on ACTION_NEW_PUSH without asking for a count; a later loadNewsData
     * result of "0" hides it again.
     */
    private BroadcastReceiver pushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_NEW_PUSH)) {
                tv_news_num.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Replaces homePresenter on every call and sends an empty parameter map to loadAllData;
     * onResume and the click handlers use homePresenter, so this must have run before them.
     */
    @Override
    public void initData() {

        homePresenter = new HomePressenter(this);
        Map<String, String> parammap = new HashMap<>();
        homePresenter.loadAllData(parammap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With nothing stored, the defaults mean signed out and an empty token.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        //获取消息数量
        Map<String, String> param = new HashMap<>();
        param.put("token", "" + token);
        homePresenter.loadNewsData(param);


        // Scrolls the page to 20 pixels from the top and restarts the banner that onPause stops,
        // keeping auto-scroll paired with the visible lifecycle.
        scrollview.smoothScrollTo(0, 20);
        scrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        scrollViewPager.stopAutoScroll();
    }

    @Override
    public void initListeners() {

        // Signed-in users open the QR capture screen with request code 1, which onActivityResult
        // matches; signed-out users get the login prompt.
        ll_scan_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (islogin) {
                    Intent intent = new Intent(mcontext, MipcaActivityCapture.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 1);
                } else {
                    initMDDialog("请登录后再进行操作");
                }
            }
        });
        ll_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, SearchActivity.class);
                intent.putExtra("tab", 0);
                startActivity(intent);
            }
        });
        rl_home_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message list also requires login; otherwise the same prompt is shown.
                if (islogin) {
                    Intent intent = new Intent(mcontext, NewsActivity.class);
                    startActivity(intent);
                } else {
                    initMDDialog("请登录后再进行操作");
                }
            }
        });

        tv_game_hot.setOnClickListener(this);
        tv_game_client.setOnClickListener(this);
        tv_game_mobile.setOnClickListener(this);
        tv_game_web.setOnClickListener(this);
        marqueeView.setOnClickListener(this);
        tv_notice.setOnClickListener(this);
        // Toggles the extra game grid. Expanding needs more than nine games: with 12 games the
        // grid appears and the arrow switches to the up image, while with 9 or fewer only a toast
        // appears. Collapsing hides the grid and restores the down image.
        homepage_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gv_home_game_name.getVisibility() == View.GONE) {
                    if (gameBeen != null && gameBeen.size() > 9) {
                        gv_home_game_name.setVisibility(View.VISIBLE);
                        // Redraws the move grid when its adapter exists; skipped if move data has
                        // not arrived yet.
                        if (moveAdapter != null) {
                            moveAdapter.notifyDataSetChanged();
                        }

                        homepage_view_more.setImageResource(R.drawable.homepage_view_up);
                    } else {
                        ToastUtils.shortToast(mcontext, "没有更多数据");
                    }
                } else {
                    gv_home_game_name.setVisibility(View.GONE);
                    homepage_view_more.setImageResource(R.drawable.homepage_view_more);
                }
            }
        });
        gv_home_game.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mcontext, RentActivity.class);
                intent.putExtra("from", "home");
                // The position indexes gameBeen directly, so the grid and the list must come from
                // the same loadGameData call.
                intent.putExtra("gameId", gameBeen.get(position).getId());
                startActivity(intent);
            }
        });
        gv_home_game_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position p in this grid stands for game p + 9, and the check keeps p + 9 inside
                // the list. With 12 games, positions 0 to 2 open games 9 to 11 and any later
                // position is ignored.
                if (position <= gameBeen.size() - 10) {
                    Intent intent = new Intent(mcontext, RentActivity.class);
                    intent.putExtra("from", "home");
                    intent.putExtra("gameId", gameBeen.get(position + 9).getId());
                    startActivity(intent);
                }
            }
        });
        gv_home_move.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(mcontext, RentActivity.class);
                intent.putExtra("from", "home");
                // Each move item sends its game id as gameId and its own id as zoneId.
                intent.putExtra("gameId", moveBeen.get(position).getGameid());
                intent.putExtra("zoneId", moveBeen.get(position).getId());
                startActivity(intent);
            }
        });
        // Keeps the dot row in step with the page shown by the banner.
        scrollViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

    }

    @Override
    public void initViews() {
        // The receivers are registered here and unregistered in onDestroy on the same context.
        activity = (MainActivity) getActivity();
        registerBoradcastReceiver();
        ll_scan_login = (LinearLayout) view.findViewById(R.id.ll_scan_login);//扫码登陆
        ll_home_search = (LinearLayout) view.findViewById(R.id.ll_home_search);//搜索游戏
        rl_home_news = (RelativeLayout) view.findViewById(R.id.rl_home_news);//消息
        tv_news_num = (TextView) view.findViewById(R.id.tv_news_num);//消息数量

        rl_banner = (RelativeLayout) view.findViewById(R.id.rl_banner);//广告图背景
        // The banner takes focus and the three grids are made non-focusable below, so initial
        // focus rests on the banner rather than inside a grid in the ScrollView.
        rl_banner.setFocusable(true);
        rl_banner.setFocusableInTouchMode(true);
        rl_banner.requestFocus();
        // Starts empty so size checks on picBeens work before loadIndexPicData delivers pictures.
        picBeens = new ArrayList<>();
        scrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
        scrollViewPager.setInterval(4000);
        // Start near the middle of the int range, rounded down to a multiple of the picture count
        // (at least 1), so the pager can be swiped in both directions for a long time.
        scrollViewPager.setCurrentItem((Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % Math.max(1, ListUtils.getSize(picBeens))));
        ll_dots = (LinearLayout) view.findViewById(R.id.ll_dots);
        marqueeView = (MarqueeView) view.findViewById(R.id.home_marquee);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);//消息广播
        tv_game_hot = (TextView) view.findViewById(R.id.tv_game_hot);
        tv_game_client = (TextView) view.findViewById(R.id.tv_game_client);
        tv_game_mobile = (TextView) view.findViewById(R.id.tv_game_mobile);
        tv_game_web = (TextView) view.findViewById(R.id.tv_game_web);
        ll_game_hot = (LinearLayout) view.findViewById(R.id.ll_game_hot);
        ll_game_client = (LinearLayout) view.findViewById(R.id.ll_game_client);
        ll_game_mobile = (LinearLayout) view.findViewById(R.id.ll_game_mobile);
        ll_game_web = (LinearLayout) view.findViewById(R.id.ll_game_web);
        gv_home_game = (GridView) view.findViewById(R.id.gv_home_game);
        gv_home_game_name = (MyGridView) view.findViewById(R.id.gv_home_game_name);
        homepage_view_more = (ImageView) view.findViewById(R.id.homepage_view_more);
        gv_home_move = (MyGridView) view.findViewById(R.id.gv_home_move);
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);

        gv_home_game.setFocusable(false);
        gv_home_move.setFocusable(false);
        gv_home_game_name.setFocusable(false);
    }

    @Override
    public void showProgress() {

        // Each call creates and shows a new spinner and overwrites hud, so hideProgress dismisses
        // only the most recent one.
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no spinner was created or it is no longer showing.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void loadNoticeData(List<NoticeBean> noticeBeen) {
        this.noticeBeen = noticeBeen;
        List<String> info = new ArrayList<>();
        // Only the first five notice titles, at most, go to the marquee, so a displayed line index
        // is also an index into noticeBeen (used in onClick).
        for (int i = 0; i < 5 && i < noticeBeen.size(); i++) {
            info.add(noticeBeen.get(i).getPn());
        }

        marqueeView.startWithList(info);

    }

    @Override
    public void loadGameData(List<GameBean> gameBeen) {
        // Both grids receive the same list; gameBeen is what the click listeners and the expand
        // button read.
        this.gameBeen = gameBeen;
        gameAdapter = new HomepageGridAdapter(mcontext, gameBeen);
        gv_home_game.setAdapter(gameAdapter);
        gameNameAdapter = new HomeGameNameAdapter(mcontext, gameBeen);
        gv_home_game_name.setAdapter(gameNameAdapter);
    }

    @Override
    public void loadMoveData(List<MoveBean> moveBeen) {
        this.moveBeen = moveBeen;
        moveAdapter = new HomeMoveGridAdapter(mcontext, moveBeen);
        gv_home_move.setAdapter(moveAdapter);
    }

    @Override
    public void loadNewsData(String strNum) {
        // Only the exact string "0" hides the badge, and INVISIBLE keeps its space in the layout;
        // any other value, null included, shows it.
        if ("0".equals(strNum)) {
            tv_news_num.setVisibility(View.INVISIBLE);
        } else {
            tv_news_num.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadIndexPicData(List<IndexPicBean> picBeens) {
        // Replacing picBeens changes the picture count used by the page listener's modulo.
        // setInfiniteLoop returns the adapter, which is then installed, and addPicPoint rebuilds
        // the dots for the new count.
        this.picBeens = picBeens;

        imagePagerAdapter = new ImagePagerAdapter(mcontext, picBeens);
        scrollViewPager.setAdapter(imagePagerAdapter.setInfiniteLoop(true));
        addPicPoint();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mcontext, msg);
    }

    /**
     * The marquee opens the detail of the notice now displayed. Each category tab resets all tabs
     * with allLineGone, highlights itself and reloads the game grids: hot uses its own endpoint
     * with no parameters, while client, mobile and web share the by-category endpoint with cateId
     * 2, 1 and 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_notice:
                Intent intent = new Intent(mcontext, NoticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.home_marquee:
                Intent mintent = new Intent(mcontext, NoticeDetailActivity.class);
                // getDisplayedChild gives the index of the shown marquee line, which matches
                // noticeBeen because loadNoticeData fed the marquee from the start of that list.
                mintent.putExtra("id", noticeBeen.get(marqueeView.getDisplayedChild()).getId());
                startActivity(mintent);
                break;
            case R.id.tv_game_hot:
                allLineGone();
                tv_game_hot.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_game_hot.setVisibility(View.VISIBLE);
                Map<String, String> parammap = new HashMap<>();
                homePresenter.loadGameData(Api.GET_GAME_LIST_HOT, parammap);
                break;
            case R.id.tv_game_client:
                allLineGone();
                tv_game_client.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_game_client.setVisibility(View.VISIBLE);
                Map<String, String> parammap1 = new HashMap<>();
                parammap1.put("cateId", "2");
                homePresenter.loadGameData(Api.GET_GAME_LIST_ByCate, parammap1);
                break;
            case R.id.tv_game_mobile:
                allLineGone();
                tv_game_mobile.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_game_mobile.setVisibility(View.VISIBLE);
                Map<String, String> parammap2 = new HashMap<>();
                parammap2.put("cateId", "1");
                homePresenter.loadGameData(Api.GET_GAME_LIST_ByCate, parammap2);
                break;
            case R.id.tv_game_web:
                allLineGone();
                tv_game_web.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_game_web.setVisibility(View.VISIBLE);
                Map<String, String> parammap3 = new HashMap<>();
                parammap3.put("cateId", "3");
                homePresenter.loadGameData(Api.GET_GAME_LIST_ByCate, parammap3);
                break;

        }
    }

    /**
     * Resets every tab to the plain colour and hides every indicator, so each caller only has to
     * mark the selected tab.
     */
    private void allLineGone() {
        tv_game_hot.setTextColor(getResources().getColor(R.color.light_black));
        ll_game_hot.setVisibility(View.GONE);
        tv_game_client.setTextColor(getResources().getColor(R.color.light_black));
        ll_game_client.setVisibility(View.GONE);
        tv_game_mobile.setTextColor(getResources().getColor(R.color.light_black));
        ll_game_mobile.setVisibility(View.GONE);
        tv_game_web.setTextColor(getResources().getColor(R.color.light_black));
        ll_game_web.setVisibility(View.GONE);
    }

    /**
     * Clears the old dots first so reloading pictures does not stack extra ones, then adds one dot
     * per picture with the first marked selected. With 3 pictures it adds three dots, each with a
     * 10 pixel left margin.
     */
    private void addPicPoint() {
        ll_dots.removeAllViews();
        dots.clear();
        for (int i = 0; i < ListUtils.getSize(picBeens); i++) {
            ImageView dotImageView = new ImageView(mcontext);
            if (i == 0) {
                dotImageView.setImageResource(R.drawable.roll_select);
            } else {
                dotImageView.setImageResource(R.drawable.roll_nomal);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            ll_dots.addView(dotImageView, params);
            dots.add(dotImageView);
        }
    }

    /**
     * Shows a titled prompt with the given message and two buttons; only the right button opens
     * LoginActivity, while the left and goto callbacks just close the dialog.
     */
    private void initMDDialog(String msg) {
        new MDAlertDialog
                .Builder(mcontext)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        Intent intent = new Intent();
                        intent.setClass(mcontext, LoginActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })

                .build()
                .show();

    }

    /**
     * Maps the page to a picture by taking the position modulo the picture count and lights only
     * that dot. With 3 pictures, page 1073741824 gives 1073741824 % 3 = 1, so the second dot is
     * selected.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < dots.size(); i++) {
                ImageView dot = dots.get(i);

                if (i == position % ListUtils.getSize(picBeens)) {
                    dot.setImageResource(R.drawable.roll_select);
                } else {
                    dot.setImageResource(R.drawable.roll_nomal);
                }
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    //注册广播
    public void registerBoradcastReceiver() {
        // 网络
        IntentFilter netIntentFilter = new IntentFilter();
        // Each custom action gets its own filter and receiver on mcontext; onDestroy must
        // unregister these same two receiver objects on the same context.
        netIntentFilter.addAction(ACTION_NET_WORK);
        mcontext.registerReceiver(netBroadcastReceiver, netIntentFilter);
        // 推送
        IntentFilter pushIntentFilter = new IntentFilter();
        pushIntentFilter.addAction(ACTION_NEW_PUSH);
        mcontext.registerReceiver(pushBroadcastReceiver, pushIntentFilter);
    }

    //销毁广播
    @Override
    public void onDestroy() {
        // Runs before super.onDestroy and matches the two registrations made from initViews.
        mcontext.unregisterReceiver(netBroadcastReceiver);
        mcontext.unregisterReceiver(pushBroadcastReceiver);
        super.onDestroy();
    }


    //二维码扫描结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the scan started from ll_scan_login. On RESULT_OK the scanned text
        // from the "result" extra goes to LoginScanActivity as "code" with an empty orderId; other
        // codes and cancelled scans do nothing.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1://扫码结果返回1
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String searchcontent = bundle.getString("result");
                    LogUtils.i("扫描结果：", searchcontent);
                    Intent intent = new Intent();
                    intent.setClass(mcontext, LoginScanActivity.class);
                    intent.putExtra("orderId", "");
                    intent.putExtra("code", searchcontent);
                    mcontext.startActivity(intent);
                }
                break;
        }
    }
}
