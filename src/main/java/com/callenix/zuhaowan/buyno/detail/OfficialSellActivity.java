/*
 * Lists official direct-sale offers for the game, zone and server passed in the Intent, and lets
 * the user pick a sub-type for each row before buying. loadData posts the list request, and the
 * presenter returns rows through loadData(List), which refills the list the adapter holds. Tapping
 * a row's selector records its position in index and opens a bottom picker. Confirming posts an
 * outlet request, and loadOutlet stores the answer in rowOutlets under index and updates that
 * row's price. The buy button forwards the stored outlet, or else the row's default outlet, to
 * SaleNoCheckDetailActivity.
 */
package com.callenix.zuhaowan.buyno.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.buyno.adapter.OfficalSellListAdapter;
import com.callenix.zuhaowan.buyno.bean.OfficalSellBean;
import com.callenix.zuhaowan.buyno.bean.OutletBean;
import com.callenix.zuhaowan.buyno.contract.OfficalSellContract;
import com.callenix.zuhaowan.buyno.presenter.OfficalSellPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfficialSellActivity extends VMVPActivity<OfficalSellPresenter> implements
        OfficalSellContract.View {
    private SwipeRefreshLayout offsellSwiprf;
    private RecyclerView offsellRcv;
    private LinearLayoutManager layoutManager;
    private OfficalSellListAdapter adapter;
    /**
     * Created in initData and handed to the adapter in initViews, so it must exist before the
     * adapter is built. It is refilled in place rather than replaced, so the adapter keeps reading
     * the same list.
     */
    private List<OfficalSellBean> listOffical;
    private Dialog timeDialog;
    private String gamefu;
    private String gameid;
    private String gamequ;
    /**
     * Outlets chosen through the picker, keyed by row position. A row without an entry falls back
     * to its getOutlets1() data when buying.
     */
    private Map<Integer, OutletBean> rowOutlets = new HashMap<>();
    /**
     * Position of the row whose selector was tapped last. loadOutlet stores each response under
     * whatever value index holds when that response arrives.
     */
    private int index;
    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.activity_officialsell;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        offsellSwiprf = (SwipeRefreshLayout) findViewById(R.id.offsell_swiprf);
        offsellRcv = (RecyclerView) findViewById(R.id.offsell_rcv);
        layoutManager = new LinearLayoutManager(this);
        offsellRcv.setLayoutManager(layoutManager);

        adapter = new OfficalSellListAdapter(R.layout.item_officalsale_list, listOffical);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        offsellRcv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position1) -> {
            switch (view.getId()) {
                case R.id.officalsale_item_select://选择类型
                    // Recorded before the dialog opens, so both the confirm handler and loadOutlet
                    // know which row to update.
                    index = position1;
                    selectTime(listOffical.get(position1).getTypeTitle(), listOffical.get(position1).getSon()
                            , listOffical.get(position1).getOutlets1().getId());
                    break;
                case R.id.officalsale_item_btngo://去购买
                    Intent intent = new Intent(this, SaleNoCheckDetailActivity.class);
                    // Once an outlet has been loaded for the tapped row, its id, title, price and
                    // game are sent; qufu always comes from the tapped row.
                    OutletBean rowOutlet = rowOutlets.get(position1);
                    if (rowOutlet != null) {
                        intent.putExtra("id", rowOutlet.getId());
                        intent.putExtra("title", rowOutlet.getGname()+":"+rowOutlet.getShowtitle());
                        intent.putExtra("price", rowOutlet.getMoney());
                        intent.putExtra("game", rowOutlet.getGname());
                    } else {
                        intent.putExtra("id", listOffical.get(position1).getOutlets1().getId());
                        intent.putExtra("title", listOffical.get(position1).getGtitle()+":"+listOffical.get(position1).getOutlets1().getShowtitle());
                        intent.putExtra("price", listOffical.get(position1).getOutlets1().getMoney());
                        intent.putExtra("game", listOffical.get(position1).getGtitle());
                    }
                    intent.putExtra("qufu", listOffical.get(position1).getOutlets1().getPname() + "/" + listOffical.get(position1).getOutlets1().getSname());
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * 选择类型
     */
    private void selectTime(String title, List<OfficalSellBean.SonEntity> list, String s) {
        // Builds a bottom sheet that lists the row's sub-types. picker.getValue() is used directly
        // as an index into list, so the displayed values are taken to follow list order.
        timeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        TextView tvTitleName = (TextView) inflate.findViewById(R.id.tv_titlename);

        tvTitleName.setText(title);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertofficalArray(list));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> {
            picker1.getDisplayedValues();
        });

        // On confirm, the row's selector label changes at once to the chosen outlet title. The
        // outlet request carries this screen's game, zone and server, plus the chosen pid as
        // typeid and id as outletid.
        inflate.findViewById(R.id.tv_sure).setOnClickListener(view -> {
            //修改类型栏显示数据
            ((TextView) adapter.getViewByPosition(offsellRcv, index, R.id.officalsale_item_select)).setText(list.get(picker.getValue()).getOutletTitle() + " >");
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("gameid", gameid);
            map1.put("zoneid", gamequ);
            map1.put("serverid", gamefu);
            map1.put("typeid", list.get(picker.getValue()).getPid());
            map1.put("outletid", list.get(picker.getValue()).getId());
            getPresenter().doOutletData(map1, Api.POST_OFFICALSEALLOUTLET);
            timeDialog.dismiss();
        });
        timeDialog.setContentView(inflate);
        Window dialogWindow = timeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Stretches the dialog to the full display width and sets its y offset to 20 while it sits
        // at the bottom.
        WindowManager.LayoutParams l = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        l.y = 20;
        l.width = d.getWidth();
        dialogWindow.setAttributes(l);
        timeDialog.show();
    }

    @Override
    public void initData() {
        setTitle("官方直销");
        listOffical = new ArrayList<>();
        gameid = getIntent().getStringExtra("gameid");
        gamequ = getIntent().getStringExtra("gamequ");
        gamefu = getIntent().getStringExtra("gamefu");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        // The list request sends zone and server as pid and sid, while the outlet request in
        // selectTime sends them as zoneid and serverid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameid", gameid);
        map.put("pid", gamequ);
        map.put("sid", gamefu);
        getPresenter().doListData(map, Api.POST_OFFICALSEALLLIST);
    }

    @Override
    public OfficalSellPresenter createPresenter() {
        return new OfficalSellPresenter(this);
    }


    @Override
    public void loadData(List<OfficalSellBean> data) {
        // A null or empty response keeps the rows already shown; the adapter is redrawn either
        // way.
        if (data != null && data.size() > 0) {
            listOffical.clear();
            listOffical.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadOutlet(OutletBean data) {
        // A null outlet leaves both the row's outlet and the shown price as they were.
        if (data != null) {
            // The outlet is stored even when the row has no bound view, so the buy button can
            // still use it later.
            rowOutlets.put(index, data);
            // getViewByPosition gives null for a row that is not currently laid out, such as one
            // scrolled off screen, and the label update is then skipped.
            TextView textView = (TextView) adapter.getViewByPosition(offsellRcv, index, R.id.tv_price);
            if (textView != null) {
                textView.setText(data.getMoney());
            }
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
    public void loadFail(String msg) {
        showToastMsg(msg);
    }
}
