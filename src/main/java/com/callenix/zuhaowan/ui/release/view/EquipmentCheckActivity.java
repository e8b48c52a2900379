/*
 * Shows a read-only list of equipment entries, adding one EquipmentChackView per top-level entry
 * to ll_equipment. initViews either renders a list passed in the intent, or asks the presenter to
 * load entries for the intent's gameId when that list is empty. loadData renders whichever list it
 * receives. When actId was supplied, loadData first marks the entries named in the comma-separated
 * "equipment" extra as selected.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.ui.release.contract.EquipmentSetContract;
import com.callenix.zuhaowan.ui.release.presenter.EquipmentSetPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.EquipmentChackView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看装备查看界面
 */
public class EquipmentCheckActivity extends VMVPActivity<EquipmentSetPresenter> implements EquipmentSetContract.View {

    private List<EquipmentSetBean> equipmentSetList;
    /**
     * Holds the non-empty comma-separated tokens of equipment. loadData reads each one as
     * underscore-separated, with the id in the second position and an optional count in the third.
     */
    private List<String> listNum = new ArrayList<>();
    private String token;
    LinearLayout ll_equipment;
    private EquipmentSetBean bean;
    private String actId;
    private String equipment;

    /**
     * Drops empty pieces, so "a_12_3,,b_7" yields two tokens. This is only called after equipment
     * is checked as non-empty, so split never runs on null.
     */
    private void getEquipmentNum(){
        String[] strings = equipment.split(",");
        for (int i=0;i<strings.length;i++){
            String string = strings[i];
            if(!TextUtils.isEmpty(string))
                listNum.add(string);
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ll_equipment = (LinearLayout)findViewById(R.id.ll_equipment);
        setTitle("查看装备");
        equipmentSetList = (List<EquipmentSetBean>)getIntent().getSerializableExtra("equipmentSetList");
        token = (String)SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The passed list must be non-null. When it is empty, a fetch is made with gameId
        // defaulting to 0, and actId and equipment are captured for marking. When it is non-empty,
        // it is rendered directly and actId stays null, so no marking happens.
        if(equipmentSetList.size() == 0){
            int gameId = getIntent().getIntExtra("gameId", 0);
            actId = getIntent().getStringExtra("actId");
            equipment = getIntent().getStringExtra("equipment");
            if(!TextUtils.isEmpty(equipment)){
                getEquipmentNum();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("gameId", gameId + "");
            if(!TextUtils.isEmpty(actId)){
            }
            getPresenter().loadData(Api.POST_GET_EQUIPMENT_BYGAMEID, params);
        }else{
            loadData(equipmentSetList);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_equipment_check;
    }

    @Override
    public EquipmentSetPresenter createPresenter() {
        return new EquipmentSetPresenter(this);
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
    public void loadData(List<EquipmentSetBean> data) {
        // Each token must contain an underscore, because ids[1] is read. For example, "x_12_3"
        // gives id "12" and num "3", and "x_12" gives num "0". A match on a top-level getId ends
        // the search for that token. A match at the second or third level ends only that inner
        // scan, so later entries are still checked.
        if(!TextUtils.isEmpty(actId) && listNum.size() > 0){
            for (int k = 0; k < listNum.size(); k++) {
                String server_tag = listNum.get(k);
                String[] ids = server_tag.split("_");
                String id = ids[1];
                String num = "0";
                if(ids.length >= 3)
                    num = ids[2];
                for (int i = 0; i < data.size(); i++) {
                    EquipmentSetBean equipmentSetBean = data.get(i);
                    if(id.equals(""+equipmentSetBean.getId())){
                        data.get(i).setSelect(true);
                        break;
                    }
                    // Every top-level entry needs a non-null getList(), and every second-level
                    // entry a non-null getPifu(), because both are iterated unconditionally.
                    for (int j = 0; j < equipmentSetBean.getList().size(); j++) {
                        EquipmentSetBean secondEquipment = equipmentSetBean.getList().get(j);
                        if(id.equals(""+secondEquipment.getData_id())){
                            data.get(i).getList().get(j).setSelect(true);
                            data.get(i).getList().get(j).setNum(num);
                            break;
                        }
                        for (int l = 0; l < secondEquipment.getPifu().size(); l++) {
                            EquipmentSetBean threeEquipment = secondEquipment.getPifu().get(l);
                            if(id.equals(""+threeEquipment.getData_id())){
                                data.get(i).getList().get(j).getPifu().get(l).setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Views are appended in list order. Afterwards the bean field holds the last entry, or is
        // unchanged if data is empty.
        for (int i = 0; i < data.size(); i++) {
            bean = data.get(i);
            EquipmentChackView view = new EquipmentChackView(mContext);
            ll_equipment.addView(view.initView(bean));
        }
    }
}
