/*
 * Lets the user pick equipment options from a three-level tree of EquipmentSetBean items. Level 1
 * is a plain list. Clicking a level-1 item fills level 2 with its children, and clicking a level-2
 * item that has children fills level 3 inside a right-side drawer. Data comes from the intent, or,
 * when that list is empty, from a request made through EquipmentSetPressenter, which is given this
 * activity as its view; loadData fills level 1 in both cases. Selection flags are set on the beans
 * as the user clicks, and confirming returns equipmentSetList1 to the caller.
 */
package com.callenix.zuhaowan.ui.release.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EquipmentLevel1Adapter;
import com.callenix.zuhaowan.adapter.EquipmentLevel2Adapter;
import com.callenix.zuhaowan.adapter.EquipmentLevel3Adapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.ui.release.presenter.EquipmentSetPressenter;
import com.callenix.zuhaowan.ui.release.view.EquipmentSetView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装备设置activity
 */

public class EquipmentSetActivity extends BaseActivity implements View.OnClickListener,EquipmentSetView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private DrawerLayout dl_right;
    private RecyclerView rcv_equipment1;
    private RecyclerView rcv_equipment2;
    private RecyclerView rcv_equipment3;
    private EquipmentLevel1Adapter level1Adapter;
    private EquipmentLevel2Adapter level2Adapter;
    private EquipmentLevel3Adapter level3Adapter;
    /**
     * These three lists back the three adapters. List 2 holds the children of the level-1 item
     * clicked last, and list 3 holds the children of the level-2 item clicked last; each is
     * refilled in place on every click.
     */
    private List<EquipmentSetBean> equipmentSetList1 = new ArrayList<>();
    private List<EquipmentSetBean> equipmentSetList2 = new ArrayList<>();
    private List<EquipmentSetBean> equipmentSetList3 = new ArrayList<>();
    private String token;
    private EquipmentSetPressenter pressenter;
    private LinearLayout ll_list_3;
    private LinearLayout ll_botoom;
    private TextView tv_equipment3_sure;
    private KProgressHUD hud;
    /**
     * These are the indices of the last clicked level-1 and level-2 items. The level-2 and level-3
     * click handlers use them to find the parent whose multi_choose rule or select flag applies.
     */
    private int level1position;
    private int level2position;
    private TextView tv_title_level3;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * The confirm button passes this to setResult, and nothing in this class changes it from 0.
     */
    private int resultCode = 0;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_equipment_set);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        dl_right = (DrawerLayout) findViewById(R.id.dl_right);
        ll_list_3 = (LinearLayout) findViewById(R.id.ll_list_3);
        ll_botoom = (LinearLayout) findViewById(R.id.ll_botoom);
        tv_equipment3_sure = (TextView) findViewById(R.id.tv_equipment3_sure);
        rcv_equipment1 = (RecyclerView) findViewById(R.id.rcv_equipment1);
        rcv_equipment2 = (RecyclerView) findViewById(R.id.rcv_equipment2);
        rcv_equipment3 = (RecyclerView) findViewById(R.id.rcv_equipment3);
        level1Adapter = new EquipmentLevel1Adapter(this, equipmentSetList1);
        level2Adapter = new EquipmentLevel2Adapter(this, equipmentSetList2);
        level3Adapter = new EquipmentLevel3Adapter(this, equipmentSetList3);
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rcv_equipment1.setLayoutManager(layoutManager1);
        rcv_equipment2.setLayoutManager(layoutManager2);
        rcv_equipment3.setLayoutManager(layoutManager3);
        rcv_equipment1.setAdapter(level1Adapter);
        rcv_equipment2.setAdapter(level2Adapter);
        rcv_equipment3.setAdapter(level3Adapter);

        tv_title_level3 = (TextView) findViewById(R.id.tv_title_level3);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void initData() {
        tv_title.setText("装备选择");
        dl_right.setScrimColor(getResources().getColor(R.color.transparent));//去除DrawerLayout的阴影
        // The token is read from shared preferences with an empty string as the fallback, and it
        // is only used as a parameter of the network request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry this extra. A non-empty list is shown directly, while an
        // empty one triggers a network load whose answer arrives through loadData.
        List<EquipmentSetBean> list = (List<EquipmentSetBean>) bundle.getSerializable("equipmentSetList");
        if (list.size() == 0) {
            int gameId = getIntent().getIntExtra("gameId", 0);
            String actId = getIntent().getStringExtra("actId");
            pressenter = new EquipmentSetPressenter(this);
            Map<String, String> pramasMap=new HashMap<>();
            pramasMap.put("token", token);
            pramasMap.put("gameId", gameId + "");
            // actId is optional, and the parameter is left out when it is null or empty.
            if (!TextUtils.isEmpty(actId)){
                pramasMap.put("actId",actId+"");
            }
            /**
             * 加载装备设置数据，请求网络
             */
            pressenter.loadData(pramasMap);
        } else {
            loadData(list);
        }
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_equipment3_sure.setOnClickListener(this);
        level1Adapter.setOnItemClickerListener(new EquipmentLevel1Adapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View v, int position) {
                // The drawer is locked closed so it cannot be swiped open showing options of a
                // previous level-1 item. It is unlocked again only when a level-2 item with
                // children is clicked.
                dl_right.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                level1position = position;
                equipmentSetList2.clear();
                for (int j = 0; j < equipmentSetList1.get(position).getList().size(); j++) {
                    equipmentSetList2.add(equipmentSetList1.get(position).getList().get(j));
                    // Each child is marked editable only when the parent's gd_num is 1; for
                    // example, gd_num 0 makes every child non-editable. Indexing list 2 by j
                    // matches the add just above because the list was cleared first.
                    equipmentSetList2.get(j).setEdit(equipmentSetList1.get(position).getGd_num() == 1);
                }
                level1Adapter.setSeclection(position);
                level1Adapter.notifyDataSetChanged();
                level2Adapter.notifyDataSetChanged();
            }
        });
        level2Adapter.setOnItemClickerListener(new EquipmentLevel2Adapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View v, int position) {
                level2position = position;
                equipmentSetList3.clear();
                for (int j = 0; j < equipmentSetList2.get(position).getList().size(); j++) {
                    equipmentSetList3.add(equipmentSetList2.get(position).getList().get(j));
                }
                // With no children the level-2 item is itself a choice. If multi_choose is 1 it
                // toggles on its own, if it is 0 it becomes the only selected item in list 2, and
                // any other value changes nothing.
                if (equipmentSetList3.size() == 0) {
                    if (equipmentSetList1.get(level1position).getMulti_choose() == 1) {
                        equipmentSetList2.get(position).setSelect(!equipmentSetList2.get(position).isSelect());
                    } else if (equipmentSetList1.get(level1position).getMulti_choose() == 0) {//单选
                        for (int j = 0, length2 = equipmentSetList2.size(); j < length2; j++) {
                            if (j == position) {
                                equipmentSetList2.get(j).setSelect(true);
                            }else {
                                equipmentSetList2.get(j).setSelect(false);
                            }
                        }
                    }
                } else if (equipmentSetList3.size() > 0) {
                    // Otherwise the item's children are shown in the drawer under a title taken
                    // from the item's name.
                    level3Adapter.notifyDataSetChanged();
                    tv_title_level3.setText(equipmentSetList2.get(position).getData_name());
                    int selectNum = 0;
                    for (int i = 0; i < equipmentSetList3.size(); i++) {
                        if (equipmentSetList3.get(i).isSelect()){
                            selectNum=selectNum+1;//已选的个数
                        }
                    }
                    // The parent follows its children: it is selected exactly when at least one
                    // child is selected.
                    equipmentSetList2.get(position).setSelect(selectNum > 0);
                    // Unlocking is required because a level-1 click leaves the drawer locked
                    // closed, which would also block the user from swiping it; the drawer is then
                    // opened in code.
                    dl_right.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    dl_right.openDrawer(ll_list_3);
                }
                level2Adapter.notifyDataSetChanged();
            }
        });

        level3Adapter.setOnItemClickerListener(new EquipmentLevel3Adapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View v, int position) {
                // This toggles one level-3 option and then recomputes the parent level-2 item
                // found through level2position. For example, with option A selected and B not,
                // clicking A gives a count of 0 and clears the parent's flag.
                equipmentSetList3.get(position).setSelect(!equipmentSetList3.get(position).isSelect());
                int selectNum = 0;
                for (int i = 0; i < equipmentSetList3.size(); i++) {
                    if (equipmentSetList3.get(i).isSelect()==true){
                        selectNum=selectNum+1;
                    }
                }
                if (selectNum==0){
                    equipmentSetList2.get(level2position).setSelect(false);
                }else {
                    equipmentSetList2.get(level2position).setSelect(true);
                }
                level2Adapter.notifyDataSetChanged();
                level3Adapter.notifyDataSetChanged();
            }
        });

        dl_right.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The bottom bar is hidden while the drawer is open and shown again when it
                // closes.
                ll_botoom.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                ll_botoom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel and back finish without setting a result.
                finish();
                break;
            case R.id.tv_sure:
                Intent mIntent = new Intent();
                // The whole level-1 list is returned. The level-2 and level-3 flags were set on
                // elements obtained from these beans' getList lists, so no separate result is
                // built.
                mIntent.putExtra("equipmentSetList", (Serializable) equipmentSetList1);
                setResult(resultCode, mIntent);
                finish();
                break;
            case R.id.tv_equipment3_sure:
                // This only closes the drawer, since level-3 choices are already applied on each
                // click.
                dl_right.closeDrawer(ll_list_3);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        // A new HUD is created on every call, and hideProgress dismisses only the most recent one.
        this.hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void loadData(List<EquipmentSetBean> data) {
        // An empty result shows a dialog whose every button closes the activity, but the list is
        // still cleared and refreshed below.
        if (data.size() == 0) {
            initDialog("该游戏没有装备选择");
        }
        // The list is refilled in place so that level1Adapter, built on this same list object,
        // sees the new items.
        equipmentSetList1.clear();
        for (int i = 0; i < data.size(); i++) {
            equipmentSetList1.add(data.get(i));
        }
        level1Adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
    }

    public void initDialog(final String text) {
        // Outside taps are ignored, and each of the three buttons below finishes the activity
        // before dismissing the dialog.
        new MDAlertDialog.Builder(mContext)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setCanceledOnTouchOutside(false)
                .setTitleTextColor(R.color.black_light)
                .setContentText(text)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.lucency)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }
}
