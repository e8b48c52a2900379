/*
 * Edits a list of up to 10 roles for one account; the list arrives and leaves as JSON.
 * handleIntent parses the role and occupation JSON; initViews wires the adapter, swipe handling
 * and the add button, and the title's done button returns the current list as "role" with
 * RESULT_OK. New roles come from AddRoleActivity through request 1001. A deleted role leaves the
 * list at once. If it has a server id, a delete request goes through the presenter, and the role
 * is kept in pendingDelRole so a failure can put it back.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.GsonUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RoleListAdapter;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.RoleBean;
import com.callenix.zuhaowan.ui.release.contract.RoleListContract;
import com.callenix.zuhaowan.ui.release.presenter.RoleListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SwipeItemLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoleListActivity extends BaseMvpActivity<RoleListPresenter> implements RoleListContract.View {

    private RecyclerView mRecyclerView;
    private RoleListAdapter adapter;
    private List<RoleBean> listRoles;
    private TextView mTvAddRole;
    private String occupation_list;
    private String token; //删除角色用的
    private String haoid;  //号ID
    private String delId = "";
    /**
     * Holds the role removed locally while its server delete is running, together with its old
     * index; it is cleared on success or after being restored on failure.
     */
    private RoleBean pendingDelRole;
    private int pendingDelPos;

    private List<AddAccountBean.DNFoccupationListBean> listDNF;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        occupation_list = intent.getStringExtra("occupation_list");
        String role_list = intent.getStringExtra("role_list");
        haoid = intent.getStringExtra("haoid");
        if (role_list != null) {
            try {
                Type listType = new TypeToken<List<RoleBean>>() {
                }.getType();
                // Unparsable JSON gives an empty list. If "role_list" is absent or the JSON null,
                // the list starts empty.
                listRoles = GsonUtils.getInstance().fromJson(role_list, listType);
            } catch (Exception e) {
                listRoles = new ArrayList<>();
            }

        }
        if (listRoles == null) {
            listRoles = new ArrayList<>();
        }
        // Unlike listRoles, listDNF stays null when "occupation_list" is absent or parses to null,
        // and it is handed to the adapter as is.
        if (occupation_list != null) {
            try {
                Type listType = new TypeToken<List<AddAccountBean.DNFoccupationListBean>>() {
                }.getType();
                listDNF = GsonUtils.getInstance().fromJson(occupation_list, listType);
            } catch (Exception e) {
                listDNF = new ArrayList<>();
            }

        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("角色信息");
        // Read from the user preferences with an empty string as the default; it is sent with each
        // delete request.
        token = (String) SharedPreferencesUtils.getParam
                ("spnameuser", "spnameusertoken", "");

        getTitleBar().setRightText("完成", v -> {
            String json = GsonUtils.getInstance().toJson(listRoles);
            Intent intent = new Intent();
            intent.putExtra("role", json);
            setResult(RESULT_OK, intent);
            finish();
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTvAddRole = (TextView) findViewById(R.id.tv_add_role);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RoleListAdapter(R.layout.item_role_list, listRoles, listDNF, pos -> {
            // Out-of-range positions are ignored.
            if (pos >= 0 && pos < listRoles.size()) {
                delId = listRoles.get(pos).getId();
                // The role is removed before the server call, so the row disappears at once;
                // showLoadFailMsg restores it if the request fails.
                RoleBean removed = listRoles.remove(pos);
                // A role with no id is only dropped from the local list and the counter is
                // updated, with no server call.
                if (!TextUtils.isEmpty(delId) && delId != null) {
                    pendingDelRole = removed;
                    pendingDelPos = pos;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", delId);
                    map.put("hao_id", haoid);
                    map.put("token", token);
                    getPresenter().doDelRole(Api.GET_REMOVEDNFROLE, map);
                } else {
                    updateTotal();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // Adds 2 px on the left, right and bottom of every row, and on top only for the first row,
        // so rows are 2 px apart and the list gets an even border.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 2;
                outRect.right = 2;
                outRect.bottom = 2;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 2;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mTvAddRole.setOnClickListener(v -> {
            // The 10-role limit is checked here and again in onActivityResult.
            if (listRoles.size() < 10) {
                toAdd();
            } else {
                showToastMsg("最多添加10个角色");
            }
        });
        updateTotal();
    }

    private void toAdd() {
        Intent intent = new Intent(this, AddRoleActivity.class);
        intent.putExtra("occupation_list", occupation_list);
        startActivityForResult(intent, 1001);
    }

    private void updateTotal() {
        mTvAddRole.setText("添加角色（" + listRoles.size() + "/" + 10 + "）");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_role_list;
    }

    @Override
    public void loadDelRole(String msg) {
        // On success, the kept copy is dropped, so the earlier local removal stands.
        pendingDelRole = null;
        showToastMsg(msg);
        updateTotal();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // A returned role is dropped silently if the list is already full, and JSON that
                // fails to parse is only logged.
                if (listRoles.size() >= 10) {
                    return;
                }
                String role = data.getStringExtra("role");
                try {
                    RoleBean roleBean = GsonUtils.getInstance().fromJson(role, RoleBean.class);
                    listRoles.add(roleBean);
                    updateTotal();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        if (pendingDelRole != null) {
            // Reinserts the kept role at its old index, clamped to the current size; for example,
            // old index 4 with 3 roles left inserts at 3, the end. Any other failure only shows
            // the message.
            listRoles.add(Math.min(pendingDelPos, listRoles.size()), pendingDelRole);
            pendingDelRole = null;
            updateTotal();
            adapter.notifyDataSetChanged();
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
    public RoleListPresenter createPresenter() {
        return new RoleListPresenter(this);
    }
}
