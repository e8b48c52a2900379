/*
 * Shows a read-only list of equipment entries, with one EquipmentChackView row per
 * EquipmentSetBean. The list normally arrives in the launching Intent. When that list is empty,
 * EquipmentSetPressenter fetches it using the stored token, gameId and optional actId, and hands
 * it back through loadData. initViews must run before initData, because initData uses the list and
 * the title view that initViews sets up.
 */
package com.callenix.zuhaowan.ui.release.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.ui.release.presenter.EquipmentSetPressenter;
import com.callenix.zuhaowan.ui.release.view.EquipmentSetView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.EquipmentChackView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentCheckActivity extends BaseActivity implements EquipmentSetView {
    private LinearLayout ll_back;
    private TextView title;
    /**
     * Read from the Intent extra equipmentSetList; an empty list triggers the network fetch
     * instead.
     */
    private List<EquipmentSetBean> equipmentSetList;
    private LinearLayout ll_equipment;
    private EquipmentSetBean bean;
    private EquipmentSetPressenter pressenter;
    private String token;
    /**
     * Replaced on every showProgress call, so hideProgress can only dismiss the most recent one.
     */
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_equipment_check);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        title = (TextView) findViewById(R.id.tv_title);
        equipmentSetList = (List<EquipmentSetBean>) getIntent().getSerializableExtra("equipmentSetList");
        ll_equipment = (LinearLayout) findViewById(R.id.ll_equipment);
    }

    @Override
    public void initData() {
        title.setText("查看装备");
        // Falls back to an empty string when no token is stored, and that value is still sent.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (equipmentSetList.size() == 0) {
            // A missing gameId defaults to 0 and is sent as the string "0".
            int gameId = getIntent().getIntExtra("gameId", 0);
            String actId = getIntent().getStringExtra("actId");
            pressenter = new EquipmentSetPressenter(this);
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("gameId", gameId + "");
            // actId is added only when it is non-empty, so the request omits the key rather than
            // sending a blank value.
            if (!TextUtils.isEmpty(actId)) {
                map.put("actId", actId + "");
            }
            pressenter.loadData(map);
        } else {
            loadData(equipmentSetList);
        }

    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showLoadFailMsg( String msg) {

    }

    @Override
    public void loadData(List<EquipmentSetBean> equipmentSetList) {
        for (int i = 0; i < equipmentSetList.size(); i++) {
            bean = equipmentSetList.get(i);
            EquipmentChackView chackView = new EquipmentChackView(mContext);
            ll_equipment.addView(chackView.initView(bean));
        }

    }
}
