/*
 * Shows a three-column grid of zones or servers for the game passed in, and reports the pick back
 * to RentActivity. initData reads type, gameId, keyWords and lh, plus zoneId for servers. It binds
 * the adapter to one of two lists and asks RentZonePressenter to load, and the loadGameZone or
 * loadGameServer callback then refills that list in place. Picking a grid item or pressing the
 * rent_region button fills the reused mIntent, broadcasts it under the shared zone action, sets it
 * as the result and finishes the screen.
 */
package com.callenix.zuhaowan.ui.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ZoneRcvAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.rent.presenter.RentZonePressenter;
import com.callenix.zuhaowan.ui.rent.view.RentZoneView;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentZoneActivity extends BaseActivity implements RentZoneView, View.OnClickListener, ZoneRcvAdapter.OnItemClickerListener {

    private ImageView rent_region;
    private KProgressHUD hud;
    private RentZonePressenter pressenter;
    private RecyclerView rcv_zone;
    /**
     * zoneBean and serverBean are the lists given to the adapter; they are refilled in place and
     * never replaced, so the adapter keeps showing current data.
     */
    private List<GameZoneBean> zoneBean = new ArrayList<>();
    private List<GameZoneBean> serverBean = new ArrayList<>();
    private ZoneRcvAdapter zoneRcvAdapter;
    private String type;
    private int gameId;
    private Bundle bundle;
    private int zoneId;
    private int serverId;
    /**
     * Created once with the zone action; both exit paths fill it, send it and then finish.
     */
    private Intent mIntent;
    private String keyWords;
    //resultCode为回传标识
    private int resultCode = 0;
    private String lh;
    private String ACTION_NAME = "大区广播";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_rent_zone);
    }

    @Override
    public void initViews() {

        rent_region = (ImageView) findViewById(R.id.rent_region);
        rcv_zone = (RecyclerView) findViewById(R.id.rcv_zone);
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcv_zone.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        mIntent = new Intent(ACTION_NAME);
        pressenter = new RentZonePressenter(this);
        Map<String, String> param = new HashMap<>();
        bundle = getIntent().getExtras();
        // Only the type "server" loads servers; any other type, including a missing one, loads
        // zones. gameId defaults to 0 when absent.
        type = bundle.getString("type");
        gameId = bundle.getInt("gameId");
        keyWords = bundle.getString("keyWords");
        lh = bundle.getString("lh");
        // Parameters are strings, so gameId 12 is sent as "12".
        param.put("gameId", gameId + "");
        if ("server".equals(type)) {
            zoneRcvAdapter = new ZoneRcvAdapter(this, serverBean);
            rcv_zone.setAdapter(zoneRcvAdapter);
            // Server mode also needs the zone, which RentActivity sends only once a non-zero
            // zoneId is known.
            zoneId = bundle.getInt("zoneId");
            param.put("zoneId", zoneId + "");
            pressenter.loadDataServer(param);
        } else {
            zoneRcvAdapter = new ZoneRcvAdapter(this, zoneBean);
            rcv_zone.setAdapter(zoneRcvAdapter);
            pressenter.loadDataZone(param);
        }
    }

    @Override
    public void initListeners() {
        rent_region.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rent_region:
                // Clears one level of the choice. Server mode keeps the zone and sends serverId 0.
                // Zone mode sends zoneId 0, which RentActivity stores, so its server button asks
                // for a zone again. Any other type broadcasts the intent with no extras.
                if ("server".equals(type)) {
                    mIntent.putExtra("gameId", gameId);
                    mIntent.putExtra("keyWords", keyWords);
                    mIntent.putExtra("zoneId", zoneId);
                    mIntent.putExtra("serverId", 0);
                    mIntent.putExtra("lh", lh);
                } else if ("zone".equals(type)) {
                    mIntent.putExtra("gameId", gameId);
                    mIntent.putExtra("keyWords", keyWords);
                    mIntent.putExtra("zoneId", 0);
                    mIntent.putExtra("serverId", 0);
                    mIntent.putExtra("lh", lh);
                }
                // sendBroadcast reaches RentActivity's zone receiver, and setResult attaches the
                // same intent with resultCode 0.
                sendBroadcast(mIntent);
                setResult(resultCode, mIntent);
                this.finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        this.hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void loadGameZone(List<GameZoneBean> list) {
        // Copies into the bound list instead of reassigning it, then notifies the adapter; the
        // item listener is set here, after data arrives, not in initListeners.
        zoneBean.clear();
        for (int i = 0; i < list.size(); i++) {
            zoneBean.add(list.get(i));
        }
        zoneRcvAdapter.notifyDataSetChanged();
        zoneRcvAdapter.setOnItemClickerListener(this);
    }

    @Override
    public void loadGameServer(List<GameZoneBean> list) {
        // Same as loadGameZone, but for the server list bound in server mode.
        serverBean.clear();
        for (int i = 0; i < list.size(); i++) {
            serverBean.add(list.get(i));
        }
        zoneRcvAdapter.notifyDataSetChanged();
        zoneRcvAdapter.setOnItemClickerListener(this);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void OnItemClicker(View view, int position) {
        // position indexes the list bound to the adapter for this type. Picking a server sends it
        // together with the kept zoneId; picking a zone sends serverId 0.
        if ("server".equals(type)) {
            serverId = serverBean.get(position).getId();
            mIntent.putExtra("gameId", gameId);
            mIntent.putExtra("keyWords", keyWords);
            mIntent.putExtra("zoneId", zoneId);
            mIntent.putExtra("serverId", serverId);
            mIntent.putExtra("lh", lh);
        } else if ("zone".equals(type)) {
            zoneId = zoneBean.get(position).getId();
            mIntent.putExtra("gameId", gameId);
            mIntent.putExtra("keyWords", keyWords);
            mIntent.putExtra("zoneId", zoneId);
            mIntent.putExtra("serverId", 0);
            mIntent.putExtra("lh", lh);
        }
        sendBroadcast(mIntent);
        setResult(resultCode, mIntent);
        this.finish();
    }
}
