/*
 * Lets the user pick rent-and-give pairings from a grid built out of the rent and give ranges in
 * the incoming GameRentGiveInfoBean, then returns the list to the caller. initData builds each
 * (rent, give) pair, restores checked flags from an earlier list and fixes the selection cap;
 * initViews binds the list to LeasingActAdapter. Item taps and the one-tap setup button change
 * isChecked under two rules: one give per rent, and no more than canselectamount checked. The
 * enter button sends the whole list back with result code 1005 under the same key initData reads.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.LeasingActAdapter;
import com.callenix.zuhaowan.bean.GameRentGiveInfoBean;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeasingActActivity extends BaseActivity implements View.OnClickListener {

    private GameRentGiveInfoBean gamerginfo;
    private List<HaoRentGiveListBean> listRentGiveact = new ArrayList<>();
    /**
     * Counted once per rent value during initData and then capped at 5; it is the most pairs that
     * may be checked at once.
     */
    private int canselectamount = 0;

    private TextView tv_enter, tv_actamount;
    private LeasingActAdapter adapter;
    private RecyclerView rv_activities;

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Assumes the launching intent carries extras holding a "gameRentGiveInfo" bean; if either
        // is missing, a NullPointerException is thrown here or on the next line.
        gamerginfo = (GameRentGiveInfoBean) extras.getSerializable("gameRentGiveInfo");
        L.e("租送活动", gamerginfo.is_rent_larger + ":" + gamerginfo.give_max + ":" + gamerginfo.give_min + ":" + gamerginfo.rent_max + ":" + gamerginfo.rent_min);
        //构造一个租送活动对象列表
        for (int i = gamerginfo.rent_min; i <= gamerginfo.rent_max; i++) {
            // Incremented per rent value, not per pair, so the cap equals the number of distinct
            // rent durations; for example, rent_min 1 and rent_max 3 give 3.
            canselectamount++;
            for (int j = gamerginfo.give_min; j <= gamerginfo.give_max; j++) {
                // When is_rent_larger is 1, only pairs whose give does not exceed the rent are
                // kept; for example, rent 2 with give range 1..3 yields (2,1) and (2,2).
                if (gamerginfo.is_rent_larger == 1) {
                    if (j <= i)
                        listRentGiveact.add(new HaoRentGiveListBean(i, j));
                } else {
                    listRentGiveact.add(new HaoRentGiveListBean(i, j));
                }
            }
        }

        //传入租送列表对象，获取所有状态选择
        List<HaoRentGiveListBean> rentGivelist = (List<HaoRentGiveListBean>) extras.getSerializable("RentGiveInfoList");
        // Restores earlier choices by matching on both rent and give. Pairs absent from the
        // earlier list stay unchecked, and if several entries match, the last one wins.
        if (rentGivelist != null && rentGivelist.size() > 0) {
            //拿传入的上一次选择状态做相同匹配
            for (int i = 0; i < listRentGiveact.size(); i++) {
                for (int j = 0; j < rentGivelist.size(); j++) {
                    if (listRentGiveact.get(i).rent == rentGivelist.get(j).rent && listRentGiveact.get(i).give == rentGivelist.get(j).give)
                        listRentGiveact.get(i).isChecked = rentGivelist.get(j).isChecked;
                }
            }
        }
        //可选总数量大于5取5
        canselectamount = canselectamount > 5 ? 5 : canselectamount;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("租送活动");
        getTitleBar().setRightText("一键配置", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //手动设置一键配置
                        autoSetting();
                    }
                }
        );

        tv_enter = (TextView) findViewById(R.id.tv_enter);
        tv_actamount = (TextView) findViewById(R.id.tv_actamount);
        adapter = new LeasingActAdapter(R.layout.item_leasing_activities, listRentGiveact);
        rv_activities = (RecyclerView) findViewById(R.id.rv_activities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_activities.setLayoutManager(layoutManager);
        rv_activities.setAdapter(adapter);
        initListener();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_leaseact_list;
    }

    @Override
    public void loadData() {
        // Shows the checked count against the cap, using the "full" string once the cap is reached
        // and the "empty" string otherwise; the same block runs again after every selection
        // change.
        int amount = changeAmount();
        if (amount >= canselectamount)
            tv_actamount.setText(Html.fromHtml(getString(R.string.rent_give_act_amount_full, "" + amount, "" + canselectamount)));
        else
            tv_actamount.setText(Html.fromHtml(getString(R.string.rent_give_act_amount_empty, "" + amount, "" + canselectamount)));
    }


    private void initListener() {
        tv_enter.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecking is always allowed. Checking must pass the same-rent check first and
                // then the count cap. A rejected tap leaves the item unchanged, but the list and
                // counter are still refreshed.
                if (listRentGiveact.get(position).isChecked) {
                    listRentGiveact.get(position).isChecked = false;
                } else {
                    //选中
                    if (equalSelected(position)) {
                        showToastMsg("相同租赁时间只能送一种配置");
                    } else {
                        int amount = changeAmount();
                        if (amount < canselectamount) {
                            listRentGiveact.get(position).isChecked = true;
                        } else {
                            showToastMsg("最多配置" + canselectamount + "项");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                int amount = changeAmount();
                if (amount >= canselectamount)
                    tv_actamount.setText(Html.fromHtml(getString(R.string.rent_give_act_amount_full, "" + amount, "" + canselectamount)));
                else
                    tv_actamount.setText(Html.fromHtml(getString(R.string.rent_give_act_amount_empty, "" + amount, "" + canselectamount)));
            }

        });
    }


    /**
     * Rescans the whole list on every call rather than keeping a running count, so the result
     * stays correct after autoSetting or restored state.
     */
    private int changeAmount() {
        int amount = 0;
        for (HaoRentGiveListBean haoRentGiveTemp : listRentGiveact) {
            if (haoRentGiveTemp.isChecked)
                amount++;
        }
        return amount;
    }

    /**
     * 看是否相同时间送
     *
     * @param position
     * @return
     */
    private boolean equalSelected(int position) {
        // Returns true if another checked item has the same rent but a different give; for
        // example, with (3,1) checked, tapping (3,2) returns true, while an item matching in both
        // fields is ignored.
        HaoRentGiveListBean temp = listRentGiveact.get(position);
        for (int i = 0; i < listRentGiveact.size(); i++) {
            if (listRentGiveact.get(i).isChecked && temp.rent == listRentGiveact.get(i).rent && temp.give != listRentGiveact.get(i).give) {
                return true;
            }
        }
        return false;
    }


    /**
     * @Description: 一键配置处理
     */
    private void autoSetting() {
        // Clears every check first, so the cap in the second pass counts only the items chosen
        // here.
        for (int i = 0; i < listRentGiveact.size(); i++) {
            listRentGiveact.get(i).isChecked = false;
        }
        for (int i = 0; i < listRentGiveact.size(); i++) {
            HaoRentGiveListBean temp = listRentGiveact.get(i);
            if (temp != null) {
                //未到上限
                int amount = changeAmount();
                // Items are scanned in build order (rent ascending, then give), so once
                // canselectamount items are checked, every later one stays unchecked.
                if (amount < canselectamount) {
                    //租赁和租送链表满足条件
                    if (temp.rent == temp.give) {
                        listRentGiveact.get(i).isChecked = true;
                    } else if (temp.rent > gamerginfo.give_max || temp.rent < gamerginfo.give_min) {
                        if (temp.give == gamerginfo.give_max) {
                            listRentGiveact.get(i).isChecked = true;
                        } else
                            listRentGiveact.get(i).isChecked = false;
                    } else {
                        listRentGiveact.get(i).isChecked = false;
                    }
                } else {
                    listRentGiveact.get(i).isChecked = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
        int amount = changeAmount();
        if (amount >= canselectamount)
            tv_actamount.setText(Html.fromHtml(getString(R.string.rent_give_act_amount_full, "" + amount, "" + canselectamount)));
        else
            tv_actamount.setText(Html.fromHtml(getString(R.string.rent_give_act_amount_empty, "" + amount, "" + canselectamount)));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_enter) {
            //保存租送对象
            saveRentGiveAct();
        }
    }

    private void saveRentGiveAct() {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        // The ArrayList is cast to Serializable and sent whole, unchecked items included, so
        // initData can rebuild every flag when the same key is supplied again.
        bundle.putSerializable("RentGiveInfoList", (Serializable) listRentGiveact);
        result.putExtras(bundle);
        // 1005 is a custom result code, not RESULT_OK.
        setResult(1005, result);
        finish();
    }


}
