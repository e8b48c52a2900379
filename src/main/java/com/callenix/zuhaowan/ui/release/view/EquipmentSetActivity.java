/*
 * Activity for a three-level equipment picker. Level-1 categories fill the first list, the
 * children of a tapped category fill the second, and the "pifu" entries of a tapped child fill a
 * third list inside a right-hand drawer. The tree comes from the intent's "equipmentSetList"
 * extra, or, when that list is empty, from a presenter request whose response arrives in
 * loadData(List). Lists two and three hold the same bean objects as the tree under
 * equipmentSetList1, so every selection change edits that tree, and tv_sure returns the tree to
 * the caller.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EquipmentLevel1Adapter;
import com.callenix.zuhaowan.adapter.EquipmentLevel2Adapter;
import com.callenix.zuhaowan.adapter.EquipmentLevel3Adapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.ui.release.contract.EquipmentSetContract;
import com.callenix.zuhaowan.ui.release.presenter.EquipmentSetPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装备选择
 */
public class EquipmentSetActivity extends VMVPActivity<EquipmentSetPresenter> implements View.OnClickListener, EquipmentSetContract.View {
    /**
     * Drawer that holds ll_list_3. Level-1 taps lock it closed, and a level-2 tap on an item that
     * has pifu entries unlocks and opens it.
     */
    DrawerLayout dl_right;
    RecyclerView rcv_equipment1, rcv_equipment2, rcv_equipment3;
    LinearLayout ll_list, ll_botoom, ll_list_3;
    TextView tv_cancel, tv_reset, tv_sure, tv_title_level3, tv_equipment3_sure;
    private EquipmentLevel1Adapter level1Adapter;
    private EquipmentLevel2Adapter level2Adapter;
    private EquipmentLevel3Adapter level3Adapter;
    /**
     * equipmentSetList1 is the root. The three lists are only cleared and refilled in place, so
     * the list objects handed to the adapters in initViews stay the same.
     */
    private List<EquipmentSetBean> equipmentSetList1 = new ArrayList<>();
    private List<EquipmentSetBean> equipmentSetList2 = new ArrayList<>();
    private List<EquipmentSetBean> equipmentSetList3 = new ArrayList<>();
    /**
     * Remembered so that a level-2 tap can read multi_choose from the current category and a
     * level-3 tap can update its parent level-2 item.
     */
    private int level1position, level2position;
    /**
     * Code passed to setResult when tv_sure is tapped. Nothing in this class assigns it after
     * initialisation.
     */
    private int resultCode = 0;
    private int gameId;
    private String actId = "";
    private String token;
    private String equipment;
    /**
     * Non-empty tokens from the comma-separated "equipment" extra. loadData(List) splits each one
     * on "_", taking an id from the second part and an optional count from the third.
     */
    private List<String> listNum = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_equipment_set;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dl_right = (DrawerLayout) findViewById(R.id.dl_right);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        rcv_equipment1 = (RecyclerView) findViewById(R.id.rcv_equipment1);
        rcv_equipment2 = (RecyclerView) findViewById(R.id.rcv_equipment2);
        ll_botoom = (LinearLayout) findViewById(R.id.ll_botoom);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        ll_list_3 = (LinearLayout) findViewById(R.id.ll_list_3);
        tv_title_level3 = (TextView) findViewById(R.id.tv_title_level3);
        rcv_equipment3 = (RecyclerView) findViewById(R.id.rcv_equipment3);
        tv_equipment3_sure = (TextView) findViewById(R.id.tv_equipment3_sure);
        level1Adapter = new EquipmentLevel1Adapter(this, equipmentSetList1);
        level2Adapter = new EquipmentLevel2Adapter(this, equipmentSetList2);
        level3Adapter = new EquipmentLevel3Adapter(this, equipmentSetList3);
        // A single-column staggered grid behaves as a plain vertical list. Each RecyclerView gets
        // its own manager because one LayoutManager cannot be attached to two RecyclerViews.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rcv_equipment1.setLayoutManager(staggeredGridLayoutManager);
        rcv_equipment2.setLayoutManager(staggeredGridLayoutManager2);
        rcv_equipment3.setLayoutManager(staggeredGridLayoutManager3);
        rcv_equipment1.setAdapter(level1Adapter);
        rcv_equipment2.setAdapter(level2Adapter);
        rcv_equipment3.setAdapter(level3Adapter);
    }

    @Override
    public void loadData() {
        setTitle("装备选择");
        dl_right.setScrimColor(getResources().getColor(R.color.bg_dialog_window));
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The extras and this key must be present. A non-empty list means the picker is reopened
        // with a tree returned earlier, so it is shown directly and no request is made.
        List<EquipmentSetBean> ls = (List<EquipmentSetBean>) getIntent().getExtras().getSerializable("equipmentSetList");
        if (ls.size() == 0) {
            gameId = getIntent().getIntExtra("gameId", 0);
            actId = getIntent().getStringExtra("actId");
            equipment = getIntent().getStringExtra("equipment");
            // listNum is filled before the request is sent, so it is ready when the response
            // reaches loadData(List) for preselection.
            if (!TextUtils.isEmpty(equipment)) {
                getEquipmentNum();
            }
            Map<String, Object> param = new HashMap<>();
            param.put("token", token);
            param.put("gameId", "" + gameId);
            if (!TextUtils.isEmpty(actId)) {
            }
            getPresenter().loadData(Api.POST_GET_EQUIPMENT_BYGAMEID, param);
        } else {
            gameId = getIntent().getIntExtra("gameId", 0);
            loadData(ls);
        }
        // Listeners are registered once, after either branch.
        initListeners();
    }

    /**
     * 拆分已选装备字符串，非空项存入 listNum
     */
    private void getEquipmentNum() {
        // For example "x_12_3,,x_7" splits into three parts. The empty middle part is skipped, so
        // listNum receives "x_12_3" and "x_7".
        String[] split = equipment.split(",");
        for (int i = 0; i < split.length; i++) {
            String sp = split[i];
            if (!TextUtils.isEmpty(sp)) {
                listNum.add(sp);
            }
        }
    }

    public void initListeners() {
        tv_cancel.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_equipment3_sure.setOnClickListener(this);
        // A category tap copies that category's children into equipmentSetList2 and sets each
        // child's edit flag to whether the category's gd_num is 1. Any exception is logged, and
        // the adapters still refresh with whatever was copied.
        level1Adapter.setOnItemClickerListener((view, position) -> {
            // Locking the drawer closed stops it from being swiped open while the user browses
            // levels one and two.
            dl_right.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            level1position = position;
            equipmentSetList2.clear();
            try {
                for (int i = 0; i < equipmentSetList1.get(position).getList().size(); i++) {
                    equipmentSetList2.add(equipmentSetList1.get(position).getList().get(i));
                    // Index i matches the bean just added, because equipmentSetList2 was cleared
                    // before the loop.
                    equipmentSetList2.get(i).setEdit(equipmentSetList1.get(position).getGd_num() == 1);
                }
            } catch (Exception e) {
                L.e(e);
            }
            level1Adapter.setSeclection(position);
            level1Adapter.notifyDataSetChanged();
            level2Adapter.notifyDataSetChanged();
        });
        // A level-2 tap either changes selection directly (no pifu entries) or opens the drawer
        // listing the item's pifu entries.
        level2Adapter.setOnItemClickerListener((view, position) -> {
            try {
                level2position = position;
                equipmentSetList3.clear();
                for (int i = 0; i < equipmentSetList2.get(position).getPifu().size(); i++) {
                    equipmentSetList3.add(equipmentSetList2.get(position).getPifu().get(i));
                }
                // With multi_choose 1 only the tapped item toggles. With 0 it becomes the only
                // selected sibling: if the second of three is selected and the third is tapped,
                // only the third ends up true. Any other value changes nothing.
                if (equipmentSetList3.size() == 0) {
                    if (equipmentSetList1.get(level1position).getMulti_choose() == 1) {
                        boolean select = equipmentSetList2.get(position).isSelect();
                        equipmentSetList2.get(position).setSelect(!select);
                    } else if (equipmentSetList1.get(level1position).getMulti_choose() == 0) {
                        int size = equipmentSetList2.size();
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                equipmentSetList2.get(i).setSelect(true);
                            } else {
                                equipmentSetList2.get(i).setSelect(false);
                            }
                        }
                    }
                } else if (equipmentSetList3.size() > 0) {
                    // Before the drawer opens, the panel title is set to the item's name and the
                    // item's own flag is recomputed from its pifu entries.
                    level3Adapter.notifyDataSetChanged();
                    tv_title_level3.setText(equipmentSetList2.get(position).getData_name());
                    int num = 0;
                    for (int i = 0; i < equipmentSetList3.size(); i++) {
                        if (equipmentSetList3.get(i).isSelect()) {
                            num = num + 1;
                        }
                    }
                    // The item follows its pifu entries: it is selected exactly when at least one
                    // of them is selected.
                    equipmentSetList2.get(position).setSelect(num > 0);
                    // The drawer must be unlocked first because category taps lock it closed.
                    dl_right.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    dl_right.openDrawer(ll_list_3);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The refresh runs even when the try block threw.
            level2Adapter.notifyDataSetChanged();
        });
        // Toggles one pifu entry, then recounts its siblings so the parent level-2 item is
        // selected exactly when at least one entry is. With two entries, one selected, tapping
        // that one gives a count of 0 and clears the parent.
        level3Adapter.setOnItemClickerListener((view, position) -> {
            try {
                boolean select = equipmentSetList3.get(position).isSelect();
                equipmentSetList3.get(position).setSelect(!select);
                int size = 0;
                for (int i = 0; i < equipmentSetList3.size(); i++) {
                    if (equipmentSetList3.get(i).isSelect()) {
                        size++;
                    }
                }
                if (size == 0) {
                    equipmentSetList2.get(level2position).setSelect(false);
                } else {
                    equipmentSetList2.get(level2position).setSelect(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            level2Adapter.notifyDataSetChanged();
            level3Adapter.notifyDataSetChanged();
        });
        // The bottom bar is hidden while the drawer is open and shown again once it closes.
        dl_right.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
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
                finish();
                break;
            case R.id.tv_reset:
                doReset();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // The whole tree, including nested children and pifu flags, is returned under the
                // same key that loadData() reads. The caller can pass it back on the next launch
                // to restore the selections. The cast holds because the field is always this
                // ArrayList.
                intent.putExtra("equipmentSetList", (Serializable) equipmentSetList1);
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.tv_equipment3_sure:
                // Only the drawer closes. Selections were already applied when each entry was
                // tapped.
                dl_right.closeDrawer(ll_list_3);
                break;
        }
    }

    /**
     * Clears select and num on every category and child and select on every pifu entry. Because
     * lists two and three share these beans, notifying all three adapters shows the cleared state
     * without rebuilding the lists.
     */
    private void doReset() {
        for (int i = 0; i < equipmentSetList1.size(); i++) {
            EquipmentSetBean level1 = equipmentSetList1.get(i);
            equipmentSetList1.get(i).setSelect(false);
            equipmentSetList1.get(i).setNum("0");
            for (int j = 0; j < level1.getList().size(); j++) {
                EquipmentSetBean level2 = level1.getList().get(j);
                equipmentSetList1.get(i).getList().get(j).setSelect(false);
                equipmentSetList1.get(i).getList().get(j).setNum("0");
                for (int k = 0; k < level2.getPifu().size(); k++) {
                    equipmentSetList1.get(i).getList().get(j).getPifu().get(k).setSelect(false);
                    equipmentSetList1.get(i).getList().get(j).setNum("0");
                }
            }
        }
        level1Adapter.notifyDataSetChanged();
        level2Adapter.notifyDataSetChanged();
        level3Adapter.notifyDataSetChanged();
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
    public EquipmentSetPresenter createPresenter() {
        return new EquipmentSetPresenter(this);
    }

    @Override
    public void loadData(List<EquipmentSetBean> beans) {
        // An empty result opens a dialog whose buttons close the activity. The code below still
        // runs and leaves the lists empty.
        if (beans.size() == 0) {
            initDialog("该游戏没有装备选择");
        }
        // Preselection happens only when an actId was passed and the equipment string produced
        // tokens.
        if (!TextUtils.isEmpty(actId)) {
            if (listNum.size() > 0) {
                for (int j = 0; j < listNum.size(); j++) {
                    // The second part of the token is the id to match. The third part is the
                    // count, or "0" when there is none: "x_12_3" gives id "12" and count "3",
                    // while "x_12" gives count "0".
                    String[] split2 = listNum.get(j).split("_");
                    String s = split2[1];
                    String num = "0";
                    if (split2.length < 3) {
                        num = "0";
                    } else {
                        num = split2[2];
                    }
                    // Matching tries the category id first, then each child's data_id (setting
                    // select and num), then each pifu data_id (setting select only). Each break
                    // leaves only its innermost loop. A category match ends the scan over
                    // categories, while child or pifu matches let the scan move on.
                    for (int i = 0; i < beans.size(); i++) {
                        EquipmentSetBean level1 = beans.get(i);
                        if (s.equals("" + level1.getId())) {
                            beans.get(i).setSelect(true);
                            break;
                        } else {
                            for (int l = 0; l < level1.getList().size(); l++) {
                                EquipmentSetBean level2 = level1.getList().get(l);
                                if (s.equals("" + level2.getData_id())) {
                                    beans.get(i).getList().get(l).setSelect(true);
                                    beans.get(i).getList().get(l).setNum(num);
                                    break;
                                } else {
                                    for (int k = 0; k < level2.getPifu().size(); k++) {
                                        EquipmentSetBean pifu = level2.getPifu().get(k);
                                        if (s.equals("" + pifu.getData_id())) {
                                            beans.get(i).getList().get(l).getPifu().get(k).setSelect(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The old tree is replaced by the new beans. Lists two and three are emptied so that no
        // children of an earlier category stay visible until a category is tapped.
        equipmentSetList1.clear();
        equipmentSetList2.clear();
        equipmentSetList3.clear();
        for (int i = 0; i < beans.size(); i++) {
            equipmentSetList1.add(beans.get(i));
        }
        level1Adapter.notifyDataSetChanged();
        level2Adapter.notifyDataSetChanged();
        level3Adapter.notifyDataSetChanged();

    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and both of its buttons finish the
     * activity as well as dismissing the dialog.
     */
    public void initDialog(String msg) {
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v1 -> {
                            finish();
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v1 -> {
                            finish();
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

}
