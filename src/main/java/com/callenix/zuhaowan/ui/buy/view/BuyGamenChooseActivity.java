/*
 * Lets the user pick a game to buy for, from a tabbed pager of one hot-games fragment and three
 * category fragments, or from a search overlay list. Typing in, or pressing the search key on, the
 * title field sends the keyword through the presenter, and its searchResult callback fills the
 * overlay. The history icon instead fills the overlay from a list stored as Base64 serialized data
 * in SharedPreferences. typeList, hotAdapterList and the ishistory flag are shared by these paths
 * and decide what a tap on the overlay means. A tap rewrites the stored history, then opens
 * BuyActivity with the chosen game's id and name plus the incoming type extra.
 */
package com.callenix.zuhaowan.ui.buy.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentSearchHotAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.buy.contract.BuySearchContract;
import com.callenix.zuhaowan.ui.buy.fragment.BuyHotGameFragment;
import com.callenix.zuhaowan.ui.buy.fragment.BuyTypeGameFragment;
import com.callenix.zuhaowan.ui.buy.presenter.BuySearchPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyGamenChooseActivity extends VMVPActivity<BuySearchContract.Presenter> implements BuySearchContract.View {

    private RelativeLayout toolbar;
    private TextView tv_title;
    private EditText mTitleName;
    private CommonTabLayout mRentSearchTablayout;
    private CustomerViewPager mRentSearchViewpage;
    private LinearLayout ll_search_view;
    private ListView lv_game;
    private ImageView ic_history;
    private ImageView iv_back;
    /**
     * Pages in pager order: index 0 is the hot-games fragment, indexes 1 to 3 are category
     * fragments created with "1", "2" and "3".
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles={"热门","手游","端游"};
    /**
     * The list that overlay taps index into. It is either a copy of the stored history or, after
     * searchResult, the very same object as hotAdapterList.
     */
    private List<RentTypeGameBean> typeList=new ArrayList<>();
    /**
     * Backing list of hotAdapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<RentTypeGameBean> hotAdapterList=new ArrayList<>();
    private RentSearchHotAdapter hotAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Read from the launching intent and passed on unchanged as the "type" extra of BuyActivity.
     */
    public String type;
    /**
     * Starts true; searchKeyWord sets it false and the history icon sets it true again, selecting
     * which branch the item click takes.
     */
    private boolean ishistory=true;
    @Override
    public int getContentViewId() {
        return R.layout.activity_buy_game_choose;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Both extras may be absent, leaving null; the "dosearch" check below uses equals on the
        // literal, so a null fromType takes the else branch.
        type = getIntent().getStringExtra("type");
        fromType = getIntent().getStringExtra("fromType");
        // Every fragment gets the same fromType, so they all know which kind of screen started
        // this one.
        mFragments.add(BuyHotGameFragment.newInstance(fromType));
        mFragments.add(BuyTypeGameFragment.newInstance("1",fromType));
        mFragments.add(BuyTypeGameFragment.newInstance("2",fromType));
        mFragments.add(BuyTypeGameFragment.newInstance("3",fromType));

        toolbar=(RelativeLayout)findViewById(R.id.toolbar);
        tv_title=(TextView)findViewById(R.id.tv_title);
        mTitleName =(EditText)findViewById(R.id.title_name);
        mRentSearchTablayout = (CommonTabLayout)findViewById(R.id.rent_search_tablayout);
        mRentSearchViewpage = (CustomerViewPager) findViewById(R.id.rent_search_viewpage);
        ll_search_view=(LinearLayout)findViewById(R.id.ll_search_view);
        lv_game=(ListView)findViewById(R.id.lv_game);
        ic_history=(ImageView)findViewById(R.id.ic_history);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        // Coming from "dosearch", a fixed title replaces the editable search field and the history
        // icon is hidden; otherwise the field and the icon are shown.
        if("dosearch".equals(fromType)){
            tv_title.setVisibility(View.VISIBLE);
            mTitleName.setVisibility(View.GONE);
            ic_history.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.GONE);
            mTitleName.setVisibility(View.VISIBLE);
            ic_history.setVisibility(View.VISIBLE);
        }
        mRentSearchViewpage.setScanScroll(false);


        mRentSearchViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // One tab per title. The same image resource serves as both the selected and the
        // unselected icon.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_image_loading,R.mipmap.ic_image_loading));
        }
        mRentSearchTablayout.setTabData(mTabEntities);
        // Tabs drive the pager one way: selecting tab n shows page n, and reselecting a tab does
        // nothing.
        mRentSearchTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mRentSearchViewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mTitleName.setOnEditorActionListener((v, actionId, event) -> {
            /*判断是否是“search”键*/
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = mTitleName.getText().toString().trim();
                if(TextUtils.isEmpty(input)) {
                    showToastMsg("请输入关键字进行查询");
                    // Returning false here and below leaves the key event to the input method's
                    // default handling.
                    return false;
                }
                searchKeyWord(input);
            }
            return false;
        });
        mTitleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. The shown list is emptied (and the list view told) until the
                // new results arrive. Clearing empties the field and hides the result panel. Any
                // other text starts a new search immediately.
                typeList.clear();
                hotAdapterList.clear();
                hotAdapter.notifyDataSetChanged();
                // An empty or whitespace-only field hides the overlay without searching; any other
                // text is trimmed and searched at once.
                if("".equals(mTitleName.getText().toString().trim())){
                    ll_search_view.setVisibility(View.GONE);
                }else{
                    String input = mTitleName.getText().toString().trim();
                    if(TextUtils.isEmpty(input)) {
                        showToastMsg("请输入关键字进行查询");
                        return ;
                    }
                    searchKeyWord(input);
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The adapter wraps hotAdapterList, which searchResult and the history icon refill before
        // calling notifyDataSetChanged.
        hotAdapter = new RentSearchHotAdapter(mContext ,hotAdapterList);
        lv_game.setAdapter(hotAdapter);
        lv_game.setOnItemClickListener((parent, view, position, id) -> {
            // The working copy that becomes the new stored history; it is serialized by
            // StringUtils.objectToString under the same preference keys that strToList reads.
            List<RentTypeGameBean> list = new ArrayList<>();
            Intent intent = new Intent(mContext,BuyActivity.class);
            intent.putExtra("type", type);
            // History mode: typeList holds the history the panel shows, so position indexes the
            // same entry in list even after an earlier tap reordered the stored history. Removing
            // that entry and appending it again moves it to the end, keeping the list size unchanged.
            if(ishistory){
                list.addAll(typeList);
                list.remove(position);
                // Drops any other entry whose title equals the tapped one, so the tapped title
                // ends up only once, at the end.
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getTitle().equals(typeList.get(position).getTitle())){
                        list.remove(i);
                    }
                }
                list.add(typeList.get(position));
                SharedPreferencesUtils.setParam("searchhistory", "searchgamehistory",StringUtils.objectToString(list));
                intent.putExtra("gameId", typeList.get(position).getId());
                intent.putExtra("gameName", typeList.get(position).getTitle());

            }else{
                // Search mode starts from the stored history rather than typeList, because
                // typeList here holds search results.
                list.addAll(strToList());
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getTitle().equals(typeList.get(position).getTitle())){
                        list.remove(i);
                    }
                }
                // Caps history at five, dropping the oldest at index 0. Example: [A,B,C,D,E] and a
                // tap on F gives [B,C,D,E,F]. A tap on C gives [A,B,D,E] after the loop, then
                // [A,B,D,E,C], since size 4 is under 5.
                if(list.size()<5){
                    list.add(typeList.get(position));
                }else{
                    list.remove(0);
                    list.add(typeList.get(position));
                }
                SharedPreferencesUtils.setParam("searchhistory", "searchgamehistory",StringUtils.objectToString(list));
                // A result carrying a game_id is a zone inside a game: game_id goes out as gameId,
                // its own id as zoneId, with a fixed name. Otherwise its id and title go out as
                // gameId and gameName.
                if(!TextUtils.isEmpty(typeList.get(position).getGame_id())){
                    intent.putExtra("gameId", typeList.get(position).getGame_id());
                    intent.putExtra("gameName","影视专区");
                    intent.putExtra("zoneId", typeList.get(position).getId());
                }else{
                    intent.putExtra("gameId", typeList.get(position).getId());
                    intent.putExtra("gameName", typeList.get(position).getTitle());
                }

                if(!TextUtils.isEmpty(typeList.get(position).getTitle())){
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("关键字", typeList.get(position).getTitle());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            startActivity(intent);
        });
        ic_history.setOnClickListener(v -> {
            ishistory = true;
            // a fresh list, so that it is not the adapter's list left by searchResult
            typeList = new ArrayList<>();
            typeList.addAll(strToList());
            // The icon toggles the overlay. Opening it shows the history; closing it only hides
            // the panel, while typeList keeps the history and ishistory stays true.
            if(ll_search_view.getVisibility() == View.GONE){
                ll_search_view.setVisibility(View.VISIBLE);
                hotAdapterList.clear();
                hotAdapterList.addAll(typeList);
                hotAdapter.notifyDataSetChanged();
            }else{
                ll_search_view.setVisibility(View.GONE);
            }
        });
        iv_back.setOnClickListener(v -> finish());

        findViewById(R.id.ll_back).setOnClickListener(v -> finish());

        // Tapping the panel itself closes it, leaving its list contents untouched.
        ll_search_view.setOnClickListener(v -> ll_search_view.setVisibility(View.GONE));
    }
    @Override
    public BuySearchPresenter createPresenter() {
        return new BuySearchPresenter(this);
    }
    /**
     * Results arrive later through searchResult, with the trimmed text sent under the "keyword"
     * key.
     */
    private void searchKeyWord(String input) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("keyword",input);
        getPresenter().doSearch(Api.POST_SEARCH_GAME,map);
        // Set once the request has been handed to the presenter, so later overlay taps are treated
        // as search results.
        ishistory = false;
    }
    /**
     * 将保存的字符串还原为搜索记录列表
     */
    private List<RentTypeGameBean> strToList() {
        // Stays empty when nothing is stored or reading fails, so callers always get a non-null
        // list.
        List<RentTypeGameBean> list = new ArrayList<>();
        String everythingman = (String) SharedPreferencesUtils.getParam("searchhistory", "searchgamehistory", "");
        if(TextUtils.isEmpty(everythingman)){
            return list;
        }else{
            // The stored string is Base64 text of a Java-serialized list, the form written by
            // StringUtils.objectToString in the click handler.
            byte[] everythingmanbase64 = Base64.decode(everythingman.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(everythingmanbase64);
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                // The cast is unchecked; the list elements are only checked when they are later
                // read as RentTypeGameBean.
                list = (List<RentTypeGameBean>) ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public void searchResult(List<RentTypeGameBean> list) {
        // The overlay is shown even when the result list is empty, which leaves an empty panel.
        ll_search_view.setVisibility(View.VISIBLE);
        hotAdapterList.clear();
        hotAdapterList.addAll(list);
        // From here typeList and hotAdapterList are the same list object; afterTextChanged empties
        // both and tells the adapter.
        typeList = hotAdapterList;
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
    /**
     * Set in initViews from the "fromType" extra and read there to choose the header mode and to
     * build the fragments.
     */
    public String fromType;

}
