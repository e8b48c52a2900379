/*
 * Shows three lists of notification switches (SMS, in-site message, WeChat) built from the
 * UserEntrty passed in the "userinfo" intent extra. initData loads the token and that entity, and
 * initViews uses them. initViews creates an adapter and a child-click listener only for each list
 * that is non-null. Each listener maps a row to a server "type" and sends the switch's checked
 * state as "1"/"0" through ReminderMsgPresenter.doRentSmsLoad.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.DnxMsgAdapter;
import com.callenix.zuhaowan.adapter.DxMsgAdapter;
import com.callenix.zuhaowan.adapter.WxMsgAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.ReminderMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.ReminderMsgPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ReminderMsgActivity extends VMVPActivity<ReminderMsgPresenter> implements ReminderMsgContract.View {
    private RecyclerView rcy_dxmsg, rcy_znxmsg, rcy_wxmsg;
    private DxMsgAdapter dxMsgAdapter;
    private DnxMsgAdapter dnxMsgAdapter;
    private WxMsgAdapter wxMsgAdapter;
    private String token;
    /**
     * Set only from the intent extra; it stays null when the extra is absent.
     */
    private UserEntrty userEntrty;

    @Override
    public ReminderMsgPresenter createPresenter() {
        return new ReminderMsgPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_remindermsg;
    }

    /**
     * Has to run before initViews, because initViews returns early when userEntrty is still null.
     */
    @Override
    public void initData() {
        super.initData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Intent intent = getIntent();
        userEntrty = (UserEntrty) intent.getSerializableExtra("userinfo");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("提示信息设置");
        rcy_dxmsg = (RecyclerView) findViewById(R.id.rcy_dxmsg);
        rcy_znxmsg = (RecyclerView) findViewById(R.id.rcy_znxmsg);
        rcy_wxmsg = (RecyclerView) findViewById(R.id.rcy_wxmsg);
        rcy_dxmsg.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_znxmsg.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_wxmsg.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // These layout managers replace the ones set a few lines above; each RecyclerView ends up
        // with its own vertical manager.
        rcy_dxmsg.setLayoutManager(linearLayoutManager);
        rcy_znxmsg.setLayoutManager(linearLayoutManager1);
        rcy_wxmsg.setLayoutManager(linearLayoutManager2);
        // Without user info all three lists stay empty and no listeners are attached.
        if (userEntrty == null) {
            return;
        }
        if (userEntrty.getSmsMsg() != null) {
            dxMsgAdapter = new DxMsgAdapter(R.layout.item_setting_switch, userEntrty.getSmsMsg(), mContext);
            rcy_dxmsg.setAdapter(dxMsgAdapter);
            setDxMsgListener();
        }
        if (userEntrty.getWebMsg() != null) {
            dnxMsgAdapter = new DnxMsgAdapter(R.layout.item_setting_switch, userEntrty.getWebMsg(), mContext);
            rcy_znxmsg.setAdapter(dnxMsgAdapter);
            setDnxMsgListener();
        }
        if (userEntrty.getWxMsg() != null) {
            wxMsgAdapter = new WxMsgAdapter(R.layout.item_setting_switch, userEntrty.getWxMsg(), mContext);
            rcy_wxmsg.setAdapter(wxMsgAdapter);
            setWxMsgListener();
        }

    }

    /**
     * SMS rows map to types 1 upward: position 0 sends type=1 and position 2 sends type=3. The
     * value is "1" when the row's switch reads checked and "0" otherwise.
     */
    private void setDxMsgListener() {
        dxMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Switch sw_rent_msg = (Switch) adapter.getViewByPosition(rcy_dxmsg, position, R.id.sw_rent_msg);
            if (view.getId() == R.id.sw_rent_msg) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("type", position + 1);
                if (sw_rent_msg.isChecked()) {
                    params.put("value", "1");
                } else {
                    params.put("value", "0");
                }
                getPresenter().doRentSmsLoad(Api.POST_EDIT_SMSSWITCH, params);
                // Sets the switch to its own current state, so the view keeps whatever state it
                // already shows.
                sw_rent_msg.setChecked(sw_rent_msg.isChecked());
            }
        });
    }

    private void setDnxMsgListener() {
        dnxMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Switch sw_rent_msg = (Switch) adapter.getViewByPosition(rcy_znxmsg, position, R.id.sw_rent_msg);
            if (view.getId() == R.id.sw_rent_msg) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                // In-site message rows use each item's own id as the type, not the row position,
                // and go to a separate endpoint.
                params.put("type", userEntrty.getWebMsg().get(position).getId());
                if (sw_rent_msg.isChecked()) {
                    params.put("value", "1");
                } else {
                    params.put("value", "0");
                }
                getPresenter().doRentSmsLoad(Api.POST_ZNXMSGSWITCH, params);
                sw_rent_msg.setChecked(sw_rent_msg.isChecked());
            }
        });
    }

    private void setWxMsgListener() {
        wxMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Switch sw_rent_msg = (Switch) adapter.getViewByPosition(rcy_wxmsg, position, R.id.sw_rent_msg);
            if (view.getId() == R.id.sw_rent_msg) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                // WeChat rows share the SMS endpoint but start at type 6: position 0 sends type=6
                // and position 2 sends type=8.
                params.put("type", position + 6);
                if (sw_rent_msg.isChecked()) {
                    params.put("value", "1");
                } else {
                    params.put("value", "0");
                }
                getPresenter().doRentSmsLoad(Api.POST_EDIT_SMSSWITCH, params);
                sw_rent_msg.setChecked(sw_rent_msg.isChecked());
            }
        });
    }


    /**
     * The response body is not read, so the switches keep the state the user left them in.
     */
    @Override
    public void doRentSmsLoad(String result) {

    }

    /**
     * Only the error text is shown; no switch is reset here, so a failed row keeps the state the
     * user set.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }
}
