/*
 * Shows the screenshots for one unlock code as a vertical list and opens a full picture viewer at
 * the tapped item. initData reads the title, unlock code and saved token, and initViews sets the
 * title and finds the list. loadData then builds the adapter before sending the request, so the
 * presenter's answer in loadImagesData always has an adapter to notify. listPic is shared by the
 * adapter and the viewer Intent and is refilled in place.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ScreenShotRcvAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.ScreenShotContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.ScreenShotPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScreenShotActivity extends VMVPActivity<ScreenShotPresenter> implements ScreenShotContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView rcv_screen_shot;
    private ScreenShotRcvAdapter adapter;
    /**
     * Taken from the launching Intent's unlock_code extra and sent as unlockCode.
     */
    private String unlock_code;
    private String token;
    /**
     * Shared with the adapter and passed whole to the picture viewer, so it is refilled rather
     * than replaced.
     */
    private List<String> listPic = new ArrayList<>();
    private String title;

    @Override
    public int getContentViewId() {
        return R.layout.activity_screen_shot;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12077, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12077, new Class[0], Void.TYPE);
            return;
        }
        title = getIntent().getStringExtra("title");
        unlock_code = getIntent().getStringExtra("unlock_code");
        // The token is read once here, so every request from this screen uses the value saved at
        // that moment.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public ScreenShotPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12083, new Class[0], ScreenShotPresenter.class)) {
            return (ScreenShotPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12083, new Class[0], ScreenShotPresenter.class);
        }
        return new ScreenShotPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12076, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12076, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Uses the title read in initData, so initData has to run before this.
        getTitleBar().setTitle(title);
        rcv_screen_shot = findViewById(R.id.rcv_screen_shot);
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12078, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12078, new Class[0], Void.TYPE);
            return;
        }
        // The adapter is attached before the request goes out, so an answer can be shown as soon
        // as it arrives.
        LinearLayoutManager layoutManagerAvatar = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rcv_screen_shot.setLayoutManager(layoutManagerAvatar);
        adapter = new ScreenShotRcvAdapter(R.layout.item_screen_shot, listPic);
        rcv_screen_shot.setAdapter(adapter);

        HashMap<String, Object> map = new HashMap<>();
        // Concatenating with "" sends both values as strings.
        map.put("token", "" + token);
        map.put("unlockCode", "" + unlock_code);
        getPresenter().loadImagesData(map, Api.POST_VIEW_SCREEN_SHOT);
        // The listener reads listPic only when a row is tapped, so registering it after the
        // request still sees the loaded pictures.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 12084, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 12084, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Intent intent = new Intent(mContext, CirclePicActivity.class);
            // The cast to Serializable works because listPic is created as an ArrayList and never
            // reassigned. The index lets the viewer start at the tapped picture.
            intent.putExtra("listPic", (Serializable) listPic);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    @Override
    public void loadImagesData(List<String> listPic) {
        if (PatchProxy.isSupport(new Object[]{listPic}, this, changeQuickRedirect, false, 12081, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listPic}, this, changeQuickRedirect, false, 12081, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A non-empty answer replaces every picture. An empty one keeps what is already shown and
        // only shows a toast.
        if (listPic.size() > 0) {
            this.listPic.clear();
            for (int i = 0; i < listPic.size(); i++) {
                this.listPic.add(listPic.get(i));
            }
            adapter.notifyDataSetChanged();
        } else {
            showToastMsg("没有获取到任何数据");
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12079, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12079, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12080, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12080, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String errMsg) {
        if (PatchProxy.isSupport(new Object[]{errMsg}, this, changeQuickRedirect, false, 12082, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errMsg}, this, changeQuickRedirect, false, 12082, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Failure only shows the message, and the list keeps whatever it held.
        showToastMsg(errMsg);
    }
}
