/*
 * Runs the buy-account home screen, which has two tabs: a grid of hot games and an alphabetically
 * sorted list of all games with a letter side bar for jumping. initViews wires the views, adapters
 * and tab switching, and loadData asks the ReleasePresenter for both game lists. The presenter
 * answers through the GameView callbacks: showSearchGames replaces the grid contents, and
 * showGames appends to, sorts and indexes the full list. The adapters are built on the same
 * hotGames, allGames and cityIndexMap objects this fragment mutates, so those collections must be
 * changed in place and then followed by notifyDataSetChanged. Tapping any game posts a
 * GameSelectEvent on DFBus rather than opening a screen here.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleaseHotGridAdapter;
import com.callenix.zuhaowan.adapter.SideBarCityAdapter;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.appinit.DialogParams;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
import com.callenix.zuhaowan.event.GameSelectEvent;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.release.contract.GameContract;
import com.callenix.zuhaowan.ui.release.presenter.ReleasePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.widget.SideCityBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 买号首页
 */
public class HomeFragment extends BaseMvpFragment
        implements View.OnClickListener, GameContract.GameView {
    private ImageView leftIcon;
    private TextView titleText;
    private LinearLayout searchLayout;
    private EditText searchEdit;
    private ImageView searchIcon;
    private TabLayout tabLayout;
    private GridView hotGrid;
    private RelativeLayout allGamesLayout;
    private ListView gameList;
    private SideCityBar sideCityBar;
    private TextView sideCityHint;
    /**
     * Backs the hot-games grid; the adapter holds this same list, so showSearchGames clears and
     * refills it rather than reassigning it.
     */
    public List<GameBean> hotGames = new ArrayList<>();
    private List<GameBean> allGames = new ArrayList<>();
    private ReleaseHotGridAdapter hotAdapter;
    private SideBarCityAdapter cityAdapter;
    /**
     * Maps each pinyin code to the index of its first game in the sorted allGames; it is shared
     * with SideBarCityAdapter and read by getCityPosition.
     */
    private Map<String, Integer> cityIndexMap = new HashMap<>();

    @Override
    protected IBasePresenter createPresenter() {
        // Goes through the protected newPresenter factory so a subclass can supply a different
        // presenter; loadData casts the result to ReleasePresenter.
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        leftIcon = (ImageView) findViewById(R.id.img_title_bar_left);
        titleText = (TextView) findViewById(R.id.tv_title);
        searchLayout = (LinearLayout) findViewById(R.id.ll_rent_search);
        searchEdit = (EditText) findViewById(R.id.et_rent);
        searchIcon = (ImageView) findViewById(R.id.iv_rent_search);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        hotGrid = (GridView) findViewById(R.id.gv_release_hot);
        allGamesLayout = (RelativeLayout) findViewById(R.id.ll_release_all);
        gameList = (ListView) findViewById(R.id.lv_game);
        sideCityBar = (SideCityBar) findViewById(R.id.sc_game);
        sideCityHint = (TextView) findViewById(R.id.tv_game);
        //初始化基本数据
        titleText.setText("买号玩");
        // The search bar is hidden, so this screen shows only the title and the two tabs.
        searchLayout.setVisibility(View.GONE);
        titleText.setOnClickListener(this);
        tabLayout.addTab(tabLayout.newTab().setText("热门游戏"));
        tabLayout.addTab(tabLayout.newTab().setText("全部游戏"));
        // The cast assumes the tab strip is TabLayout's first child and is a LinearLayout;
        // dividers are drawn only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.linear_divide_horizontal_bg));
        linearLayout.setDividerPadding(10);
        //设置热门游戏GridView数据
        hotAdapter = new ReleaseHotGridAdapter(getActivity(), hotGames);
        hotGrid.setAdapter(hotAdapter);
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes hotGames directly because the grid adapter was built on
                // that same list.
                openGame(hotGames.get(position));
            }
        });
        //全部游戏
        cityAdapter = new SideBarCityAdapter(getActivity(), allGames, cityIndexMap);
        gameList.setAdapter(cityAdapter);
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openGame(allGames.get(position));
            }
        });

        sideCityBar.setTextView(sideCityHint);
        sideCityBar.setOnChangeLis(new SideCityBar.OnchangeString() {
            @Override
            public void getChangeString(String letter) {
                // A letter with no matching game gives -1, and the list is left where it is.
                int position = getCityPosition(letter);
                if (position != -1) {
                    gameList.setSelection(position);
                }
            }

            @Override
            public void setTextShow(boolean isDelayed) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the hot grid and any other tab shows the all-games section; until a
                // tab is selected, the layout's own initial visibility applies.
                if (tab.getPosition() == 0) {
                    allGamesLayout.setVisibility(View.GONE);
                    hotGrid.setVisibility(View.VISIBLE);
                } else {
                    allGamesLayout.setVisibility(View.VISIBLE);
                    hotGrid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void openGame(GameBean gameBean) {
        // Whatever reacts to a selection subscribes to GameSelectEvent; this fragment neither
        // navigates nor keeps the choice.
        DFBus.getInstance().post(new GameSelectEvent(gameBean));
    }

    private int getCityPosition(String city) {
        // Returns the first row for that exact pinyin code, or -1 when the code was never indexed
        // by showGames.
        return cityIndexMap.get(city) != null ? cityIndexMap.get(city) : -1;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The same empty parameter map is sent with both requests.
        HashMap<String, Object> params = new HashMap<>();
        ((ReleasePresenter) getPresenter()).loadHotData(ApiUrls.hotGamesUrl, params);
        ((ReleasePresenter) getPresenter()).loadData(ApiUrls.gameListUrl, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.img_title_bar_left:
                // Either id closes the hosting activity, so this fragment acts as a back button
                // for its screen.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showGameLoading() {
        showLoading();
    }

    @Override
    public void hideGameLoading() {
        hideLoading();
    }

    @Override
    public void showGames(List<GameBean> gameBeanList) {
        // New games are appended to what is already there, so a second delivery adds to the
        // earlier entries instead of replacing them.
        allGames.addAll(gameBeanList);
        Collections.emptyList();
        // Games are ordered by plain String compareTo on their pinyin code, so codes compare by
        // character value and uppercase sorts before lowercase.
        Collections.sort(allGames, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return comparePinyin((GameBean) o1, (GameBean) o2);
            }

            public int comparePinyin(GameBean o1, GameBean o2) {
                return o1.getPinyincode().compareTo(o2.getPinyincode());
            }
        });

        // With nothing to index, the method returns before get(0) and skips the adapter refresh.
        if (allGames.isEmpty()) {
            return;
        }
        // Records the first index of each run of equal codes; for example, sorted codes A, A, B,
        // C, C give A→0, B→2 and C→3. Keys from earlier calls are overwritten only when the same
        // code appears again.
        String tmp = allGames.get(0).getPinyincode();
        cityIndexMap.put(tmp, 0);
        for (int i = 0; i < allGames.size(); i++) {
            String currentName = allGames.get(i).getPinyincode();
            if (!tmp.equals(currentName)) {
                cityIndexMap.put(currentName, i);
                tmp = currentName;
            }
        }
        // The refresh happens only after both the list and the index map are updated, so the
        // adapter sees them together.
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchGames(List<GameBean> gameBeanList) {
        // A null result leaves the grid unchanged, while an empty list clears it.
        if (gameBeanList != null) {
            hotGames.clear();
            hotGames.addAll(gameBeanList);
            hotAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showReleaseModels(List<ReleaseModelBean> models) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showMessage(String msg) {
        showToastMsg(msg);
    }

    /**
     * Any override must return a ReleasePresenter, because loadData casts the presenter to that
     * type.
     */
    protected ReleasePresenter newPresenter() {
        return new ReleasePresenter(this);
    }

    /**
     * Builds a two-button dialog with the given title: cancel on the left with no listener, and
     * confirm on the right, which starts PhoneQuickActivity and then dismisses the dialog.
     */
    private void showPhoneLoginDialog(String title) {
        String[] btnStr = {"取消", "确定"};
        DialogParams param = new DialogParams(null, title, btnStr[0], null, btnStr[1], new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                Intent intent = new Intent(getActivity(), PhoneQuickActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        DialogUtils.selectDialog(getActivity(), new DialogConfig(param.title, param.message, param.leftText, param.leftListener, param.rightText, param.rightListener)).show();
    }
}
