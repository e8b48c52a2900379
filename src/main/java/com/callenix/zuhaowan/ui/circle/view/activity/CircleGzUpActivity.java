/*
 * Shows a three-column grid of recommended users and sends one follow request for the users still
 * selected. loadData posts the saved token to the presenter, which calls back loadData(GzUpBean)
 * to refill listdata along with two parallel lists: listgz holds ids and listint holds selection
 * flags, all matched by index. Tapping an item's radio button flips its flag, and tapping tv_gz
 * joins the flagged ids into a comma list and sends it through loadGz. doGz then shows the reply
 * and closes the screen.
 */
package com.callenix.zuhaowan.ui.circle.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GzUpAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.bean.GzUpBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleGzUpContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleGzUpPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleGzUpActivity extends VMVPActivity<CircleGzUpContract.Presenter> implements CircleGzUpContract.View {

    private RecyclerView rcy;
    private List<GzUpBean.SysRecommendUserEntity> listdata;
    /**
     * Holds the user ids in the same order as listdata; the submit handler blanks the ids of
     * deselected entries.
     */
    private List<String> listgz;
    /**
     * Holds one flag per listdata entry: 1 means the user will be followed and 0 means skipped.
     * Every entry starts at 1.
     */
    private List<Integer> listint = new ArrayList<>();
    private GzUpAdapter gzUpAdapter;
    private TextView tv_gz;
    private String token;
    private String gzupstr;
    private GzUpBean upBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The token is read once here and sent with both the load request and the follow request.
        token = ((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
        listdata = new ArrayList<>();
        listgz = new ArrayList<>();
        rcy = findViewById(R.id.rcy);
        tv_gz = findViewById(R.id.tv_gz);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CircleGzUpActivity.this, 3);
        rcy.setLayoutManager(gridLayoutManager);
        rcy.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        rcy.setHasFixedSize(true);
        gzUpAdapter = new GzUpAdapter(R.layout.item_gzup_hot, listdata, mContext);
        rcy.setAdapter(gzUpAdapter);
        // Stores that this screen has been entered, under the same preference file as the token.
        SharedPreferencesUtils.setParam("spnameuser", "isentry_cirgz", true);
        setListeners();
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        getPresenter().loadData(Api.POST_QUAN_GZUPNEW, map);
    }

    private void setListeners() {
        gzUpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The radio button and the entity are both looked up by the adapter position, which
            // must also be a valid index into listint.
            RadioButton rb_gz = (RadioButton) adapter.getViewByPosition(rcy, position, R.id.rb_gz);
            GzUpBean.SysRecommendUserEntity entity = (GzUpBean.SysRecommendUserEntity) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.rb_gz:
                    // The entity's ischeck value and the listint flag are kept opposite: ischeck 1
                    // goes with flag 0 (deselected), and ischeck 0 goes with flag 1 (selected).
                    if (entity.getIscheck() == 0) {
                        entity.setIscheck(1);
                        rb_gz.setChecked(false);
                        listint.set(position, 0);
                    } else if (entity.getIscheck() == 1) {
                        entity.setIscheck(0);
                        rb_gz.setChecked(true);
                        listint.set(position, 1);
                    }
                    break;
            }
        });

        tv_gz.setOnClickListener(view -> {
            // First, the ids of deselected positions are blanked in listgz.
            for (int i = 0; i < listint.size(); i++) {
                if (listint.get(i) == 0) {
                    listgz.set(i, "");
                }
            }
            gzupstr = "";
            // Then the non-empty ids are joined with commas, with no leading comma. For example,
            // ids 11, 12 and 13 with flags 1, 0 and 1 give "11,13".
            for (int j = 0; j < listgz.size(); j++) {
                if (!TextUtils.isEmpty(listgz.get(j))) {
                    if (!TextUtils.isEmpty(gzupstr)) {
                        gzupstr += ("," + listgz.get(j));
                    } else {
                        gzupstr = listgz.get(j);
                    }
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("followUid", gzupstr);
            getPresenter().loadGz(Api.POST_FOLLOWUSER, map);
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gzup;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public CircleGzUpPresenter createPresenter() {
        return new CircleGzUpPresenter(this);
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
    public void loadData(GzUpBean upBean) {
        // The lists are only replaced when the reply's getLists() is non-empty; otherwise the grid
        // keeps its current rows.
        if (upBean != null && upBean.getLists() != null && upBean.getLists().size() > 0) {
            this.upBean = upBean;
            listdata.clear();
            listgz.clear();
            listint.clear();
            listdata.addAll(upBean.getSysRecommendUser());
            // Each id gets a flag of 1, so every recommended user starts out selected.
            for (int i = 0; i < listdata.size(); i++) {
                listgz.add(listdata.get(i).getId());
                listint.add(1);
            }
            gzUpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doGz(String msg) {
        showToastMsg(msg);
        // The screen closes after any follow reply, whatever the message says.
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }
}
