/*
 * Shows at most fifteen hot games in a three-column grid and opens the next screen when one is
 * tapped. loadData sends the saved login token to the hot-list endpoint through the presenter, and
 * loadHotGameData trims the answer and appends it to the adapter. setSearch filters whatever the
 * adapter holds by title. The fromType argument picks the tap target: "dosearch" opens search and
 * anything else opens the buy screen.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentHotGameBean;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.buy.BuyHotGameAdapter;
import com.callenix.zuhaowan.ui.buy.contract.BuyHotGameContract;
import com.callenix.zuhaowan.ui.buy.presenter.BuyHotGamePresenter;
import com.callenix.zuhaowan.ui.buy.view.BuyActivity;
import com.callenix.zuhaowan.ui.buy.view.BuyGamenChooseActivity;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyHotGameFragment extends BaseMvpFragment<BuyHotGamePresenter> implements SwipeRefreshLayout.OnRefreshListener, BuyHotGameContract.View {
    private RecyclerView mRcv;
    private BuyHotGameAdapter mAdapter;
    private List<RentHotGameBean> beans;
    private String fromType;
    private String token;
    /**
     * fromType goes both into the field and into the arguments bundle; the bundle copy is the one
     * that survives when the system recreates the fragment without this factory.
     */
    public static BuyHotGameFragment newInstance(String fromType) {
        BuyHotGameFragment f = new BuyHotGameFragment();
        f.fromType = fromType;
        Bundle args = new Bundle();
        args.putString("fromType", fromType);
        f.setArguments(args);
        return f;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_hotgame;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Restores fromType from the arguments, replacing the field; without arguments the field
        // keeps what the factory set.
        if (getArguments() != null) {
            fromType = getArguments().getString("fromType");
        }
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        // Three columns per row, so the fifteen-item cap fills five rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mRcv.setLayoutManager(manager);
        mRcv.setHasFixedSize(true);

        //data
        beans = new ArrayList<>();
        mAdapter = new BuyHotGameAdapter(R.layout.item_cricle_type);
        mRcv.setAdapter(mAdapter);
        // The token defaults to an empty string when none is saved; loadData reads this field, so
        // initViews has to run first.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken",
                        "");
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if("dosearch".equals(fromType)){//用于搜索游戏
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("from","home");
                intent.putExtra("gameId",mAdapter.getItem(position).getId());
                getContext().startActivity(intent);
            }else {
                Intent intent = new Intent(getContext(), BuyActivity.class);
                intent.putExtra("gameId", mAdapter.getItem(position).getId());
                intent.putExtra("gameName", mAdapter.getItem(position).getTitle());
                // This cast throws ClassCastException unless the host activity is
                // BuyGamenChooseActivity.
                intent.putExtra("type", ((BuyGamenChooseActivity)getActivity()).type);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the token is sent as a request parameter, together with the hot-list endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",token);
        getPresenter().loadHotGame(Api.POST_GAME_HOTLIST,map);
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
    public void loadHotGameData(List<RentHotGameBean> hotGameBeanList) {
         // Null or empty results leave the grid as it is.
         if(hotGameBeanList!=null&&hotGameBeanList.size()>0) {
             List<RentHotGameBean> list = new ArrayList<>();
             // Caps the copy at fifteen: a 20-item answer shows items 0 to 14, and an 8-item
             // answer shows all 8.
             int endNum = hotGameBeanList.size() > 15 ? 15 : hotGameBeanList.size();
             for (int i = 0; i < endNum; i++) {
                 list.add(hotGameBeanList.get(i));
             }
             // addData appends rather than replaces, so each call adds to the items already shown.
             mAdapter.addData(list);
             mAdapter.notifyDataSetChanged();
         }
    }
    /**
     * Returns adapter items whose title contains searchStr, converted to RentTypeGameBean with
     * only id, title and logo set. The match is case-sensitive, and an empty searchStr matches
     * every item. The result is empty before initViews has created the adapter.
     */
    public List<RentTypeGameBean> setSearch(String searchStr) {
        List<RentTypeGameBean> list = new ArrayList<>();
        if(mAdapter!=null){
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                RentHotGameBean typeGameBean = mAdapter.getItem(i);
                if (typeGameBean.getTitle().contains(searchStr)){
                    RentTypeGameBean rentTypeGameBean = new RentTypeGameBean();
                    rentTypeGameBean.setId(typeGameBean.getId());
                    rentTypeGameBean.setTitle(typeGameBean.getTitle());
                    rentTypeGameBean.setApp_logo(typeGameBean.getApp_logo());
                    list.add(rentTypeGameBean);
                }
            }
        }
        return list;
    }
    @Override
    public BuyHotGamePresenter createPresenter() {
        return new BuyHotGamePresenter(this);
    }

}
