/*
 * Shows hot games in a four-column grid, grouped under mobile, PC and other headings, and reloads
 * them on pull-to-refresh. initViews builds the grid, the span rules and click handling. loadData
 * asks the presenter for the list, and the presenter answers through loadHotGameData. That
 * callback rebuilds one flat list that mixes heading strings with game beans and stores each
 * heading's index in the three sign fields. The span lookup and the click listener read those same
 * indices, so they must stay in step with the list.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentHotGameAdapter;
import com.callenix.zuhaowan.bean.RentHotGameListsBean;
import com.callenix.zuhaowan.ui.rent.contract.RentHotGameContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentHotGamePresenter;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RentHotGameFragment extends BaseMvpFragment<RentHotGamePresenter>
        implements RentHotGameContract.View{

    private String fromType;
    private RecyclerView recyclerView;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RentHotGameAdapter mAdapter;
    private int leftWidth;
    ArrayList<Object> items;
    private final String[] cate_names = {"手游","端游","其他"};

    /**
     * Holds -1 when the section is absent, otherwise the index of its heading in items.
     */
    private int mobile_sign = -1;//手游
    private int pc_sign = -1;//端游
    private int other_sign = -1;//其他

    /**
     * fromType is also put in the arguments so that initViews can read it back after the fragment
     * is recreated.
     */
    public static RentHotGameFragment newInstance(String fromType){
        RentHotGameFragment fragment = new RentHotGameFragment();
        fragment.fromType = fromType;
        Bundle args = new Bundle();
        args.putString("fromType", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent_hotgame;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            fromType = getArguments().getString("fromType");
        }
        // Screen width minus four 72dp cells and two 13dp margins, split into eight gaps, two per
        // column. For example, a 1080 px screen with 216 px cells and 39 px margins gives
        // (1080-864-78)/8 = 17, using integer division.
        leftWidth = (DisplayUtil.getWindowWidth(getActivity())- getResources().getDimensionPixelOffset(R.dimen.dp_72)*4 - getResources().getDimensionPixelOffset(R.dimen.dp_13)*2)/8;
        recyclerView = (RecyclerView) findViewById(R.id.rcv);
        items = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headings and the trailing filler take the whole row. The position != 0 check
                // gives a normal span when the list holds only the filler.
                if(position  == mobile_sign || position == pc_sign || position == other_sign || (position != 0 && position == items.size()-1)){
                    return 4;
                }else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RentHotGameAdapter(getActivity(),items,leftWidth);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((itemView, pos) -> {
            // Clicks on headings are ignored. The instanceof check also skips the filler string,
            // which has no sign.
            if(pos == mobile_sign || pos == pc_sign || pos == other_sign || items.get(pos) instanceof String){
                return;
            }

            // Stops a fast double tap from starting the activity twice.
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }

            RentHotGameListsBean.CateBean cateBean = (RentHotGameListsBean.CateBean) items.get(pos);
            // A "dosearch" caller opens search filtered by this game. Any other caller opens the
            // rent list with the game's name and type "1".
            if("dosearch".equals(fromType)){
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                intent.putExtra("from","home");
                intent.putExtra("gameId",cateBean.getId());
                getActivity().startActivity(intent);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("游戏名称", cateBean.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                Intent intent = new Intent(getActivity(),RentActivity.class);
                intent.putExtra("gameId",cateBean.getId());
                intent.putExtra("gameName",cateBean.getTitle());
                intent.putExtra("type","1");
                getActivity().startActivity(intent);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("游戏名称", cateBean.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.refresh_layout);
        // Pull-to-refresh sends the same request as the first load.
        qmuiPullRefreshLayout.setRefreshListener(() -> loadData());
    }

    @Override
    public void loadData() {
        super.loadData();
        HashMap<String,Object> params = new HashMap<>();
        params.put("type",2);
        getPresenter().loadHotGame(Api.POST_NEWHOTGAME,params);
    }

    @Override
    public void loadHotGameData(RentHotGameListsBean bean) {
        // The refresh is finished before the null check, so the spinner stops even with no data. A
        // null bean leaves the old list on screen.
        qmuiPullRefreshLayout.finishRefresh();
        if(bean == null){
            return;
        }

        items.clear();
        // The signs are reset so that a section missing from this response does not keep a stale
        // index.
        mobile_sign = -1;
        pc_sign = -1;
        other_sign = -1;

        if(null != bean.getCate1() && bean.getCate1().size() > 0){
            mobile_sign = 0;
            items.add(cate_names[mobile_sign]);
            items.addAll(bean.getCate1());
        }

        if(null != bean.getCate2() && bean.getCate2().size() > 0){
            // If five mobile games came first, the mobile heading sits at 0 with games at 1 to 5,
            // so pc_sign becomes 6.
            pc_sign = items.size();
            items.add(cate_names[1]);
            items.addAll(bean.getCate2());
        }

        if(null != bean.getCate3() && bean.getCate3().size() > 0){
            other_sign = items.size();
            items.add(cate_names[2]);
            items.addAll(bean.getCate3());
        }

        // The filler is always added last. It spans a full row, and clicks on it are ignored.
        items.add("  ");
        mAdapter.updateData(items, mobile_sign, pc_sign, other_sign);
    }

    @Override
    public RentHotGamePresenter createPresenter() {
        return new RentHotGamePresenter(this);
    }

    @Override
    public void showProcess() {

    }

    @Override
    public void cacleProcess() {

    }

    @Override
    public void loginFail(String message) {

    }
}
