/*
 * Lists games of one type sorted by their index letter, next to a side letter bar, and opens the
 * next screen on a tap. loadData posts the saved token and type to the all-list endpoint through
 * the presenter. loadTypeGameData refills listGame, sorts it, and rebuilds map from each letter to
 * the first row that uses it. Touching a letter on the bar jumps the list through map, and
 * scrolling marks the top row's letter on the bar.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentSideBarGameAdapter;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyTypeGameContract;
import com.callenix.zuhaowan.ui.buy.presenter.BuyTypeGamePresenter;
import com.callenix.zuhaowan.ui.buy.view.BuyActivity;
import com.callenix.zuhaowan.ui.buy.view.BuyGamenChooseActivity;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SideGameBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyTypeGameFragment extends BaseMvpFragment<BuyTypeGamePresenter> implements SwipeRefreshLayout.OnRefreshListener, BuyTypeGameContract.View {
    private ListView mListview;
    private TextView mTvGame;
    private SideGameBar mScGame;
    private String token;
    /**
     * Stays empty unless newInstance sets it; it is sent as the type parameter, and "4" changes
     * which extras a tap sends.
     */
    private String type="";
    private String fromType;
    private RentSideBarGameAdapter rentSideBarCityAdapter;
    /**
     * listGame and map are only filled in place, never replaced, because the adapter was built
     * over these same two objects.
     */
    private List<RentTypeGameBean> listGame = new ArrayList<>();
    private Map<String, Integer> map = new HashMap<>();
    private View rootView;

    public static BuyTypeGameFragment newInstance(String searchType,String fromType) {
        BuyTypeGameFragment f = new BuyTypeGameFragment();
        f.type = searchType;
        f.fromType = fromType;
        return f;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_typegame;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
            mListview = (ListView) findViewById(R.id.listview);
            //自定义字母索引条
            mScGame = (SideGameBar) findViewById(R.id.sc_game);
            //中间显示的文本
            mTvGame = (TextView) findViewById(R.id.tv_game);
            // The adapter is created once and reused when the view is rebuilt.
            if(rentSideBarCityAdapter==null){
                rentSideBarCityAdapter = new RentSideBarGameAdapter(getContext(), listGame, map);
            }
            mListview.setAdapter(rentSideBarCityAdapter);
            mScGame.setTextView(mTvGame);
            mScGame.setOnChangeLis(new SideGameBar.OnchangeString() {
                @Override
                public void getChangeString(String s) {
                // A letter with no rows maps to -1 and leaves the list where it is.
                int position = getCurrentPosition(s);
                if (position != -1) {
                    mListview.setSelection(position);
                }
                }
                @Override
                public void setTextShow(boolean show) {
                }
            });
            mListview.setOnScrollListener(new ListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Before any data arrives there is no row to read a letter from.
                    if (listGame.size() == 0) return;

                    int position = mListview.getFirstVisiblePosition();
                        // Marks the letter of the top visible row on the bar and redraws the bar.
                        mScGame.setSelect(listGame.get(position).getInd());
                        mScGame.invalidate();
                    }
            });
            mListview.setOnItemClickListener((parent, view, position, id) -> {
                if("dosearch".equals(fromType)){//用于搜索游戏
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.putExtra("from","home");
                    // Type "4" rows hold the game in game_id and send their own id as serviceId;
                    // other types send their id as the game.
                    if("4".equals(type)){
                        intent.putExtra("gameId",listGame.get(position).getGame_id());
                        intent.putExtra("serviceId",listGame.get(position).getId());

                    }else {
                        intent.putExtra("gameId", listGame.get(position).getId());
                    }
                    getContext().startActivity(intent);

                }else {
                    Intent intent = new Intent(getContext(), BuyActivity.class);
                    // This gameName is only a default; both branches below put gameName again, and
                    // the later value replaces it.
                    intent.putExtra("gameName", listGame.get(position).getTitle());
                    intent.putExtra("type", ((BuyGamenChooseActivity)getActivity()).type);
                    if("4".equals(type)){
                        // Type "4" rows send their own id as zoneId and use a fixed title in place
                        // of the row title.
                        intent.putExtra("gameId", listGame.get(position).getGame_id());
                        intent.putExtra("zoneId", listGame.get(position).getId());
                        intent.putExtra("gameName", "影视专区");
                    }else {
                        intent.putExtra("gameId", listGame.get(position).getId());
                        intent.putExtra("gameName", listGame.get(position).getTitle());
                    }
                    getContext().startActivity(intent);
                }
            });


            // The token defaults to an empty string; loadData reads it, so initViews must run
            // before loadData.
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken",
                            "");

    }
    /**
     * Returns the first row for a letter from map, or -1 when no row has that letter.
     */
    private int getCurrentPosition(String firstLetter) {
        if (map.get(firstLetter)!=null) {
            return map.get(firstLetter);
        } else {
            return -1;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // This local map holds the request parameters and shadows the letter-index field of the
        // same name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("type",type);
        getPresenter().loadTypeGame(Api.POST_GAME_ALLLIST,map);
    }

    @Override
    public void onRefresh() {

    }
    @Override
    public void showProcess() {

    }
    @Override
    public void cacleProcess() {

    }
    @Override
    public void loginFail(String mes) {

    }
    @Override
    public void loadTypeGameData(List<RentTypeGameBean> typeGameBeanList) {
        // Null or empty results keep the current rows and index.
        if(typeGameBeanList!=null&&typeGameBeanList.size()>0) {
            listGame.clear();
            map.clear();
            listGame.addAll(typeGameBeanList);
            // Sorting by ind with String.compareTo puts rows with the same letter next to each
            // other, and the first-row pass below depends on that; the order is case-sensitive.
            Collections.sort(listGame, (o1, o2) -> o1.getInd().compareTo(o2.getInd()));
            if (listGame != null && listGame.size() > 0) {
                // Records the first row of each run of equal letters: sorted letters A, A, B, D, D
                // give map A→0, B→2, D→3.
                String lastIndex = listGame.get(0).getInd();
                map.put(lastIndex, 0);
                if (listGame != null) {
                    for (int i = 0; i < listGame.size(); i++) {
                        String s = listGame.get(i).getInd();
                        if (!lastIndex.equals(s)) {
                            lastIndex=s;
                            map.put(lastIndex, i);
                        }
                    }
                }
            }
            rentSideBarCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns rows whose title contains searchStr, case-sensitive, as the same bean objects held
     * in listGame. An empty searchStr returns every row.
     */
    public List<RentTypeGameBean> setSearch(String searchStr) {
        List<RentTypeGameBean> list = new ArrayList<>();
            for (int i = 0; i < listGame.size(); i++) {
                RentTypeGameBean typeGameBean = listGame.get(i);
                if (typeGameBean.getTitle().contains(searchStr)){
                    list.add(typeGameBean);
                }
            }
        return list;
    }

    @Override
    public BuyTypeGamePresenter createPresenter() {
        return new BuyTypeGamePresenter(this);
    }

}
