/*
 * Runs the account-release screen: a horizontal row of saved templates, a grid of hot games, and
 * an alphabetised list of all games with a letter side bar, each leading to WriteMessageActivity
 * with the chosen game. Hot games and the full game list are requested once in loadData. Templates
 * are requested again on every onResume with the stored token. The presenter answers through the
 * ReleaseContract.View callbacks, which refill the lists and their adapters. A long press puts the
 * template adapter into delete mode, and the back key leaves that mode before it closes the
 * screen.
 */
package com.callenix.zuhaowan.ui.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.callenix.library.utils.DensityUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ModelRcvAdapter;
import com.callenix.zuhaowan.adapter.ReleaseHotGridAdapter;
import com.callenix.zuhaowan.adapter.SideBarCityAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.release.contract.ReleaseContract;
import com.callenix.zuhaowan.ui.release.presenter.ReleasePresenter;
import com.callenix.zuhaowan.ui.release.view.WriteMessageActivity;
import com.callenix.zuhaowan.ui.search.view.ReleaseSearchActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.SideCityBar;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:发布账号页面
 */
public class ReleaseActivity extends VMVPActivity<ReleasePresenter> implements ReleaseContract.View, View.OnClickListener {
    ImageView img_title_bar_left, iv_rent_search;
    TextView tv_title, tv_game;
    LinearLayout ll_rent_search;
    EditText et_rent;
    TextView tv_release_hot, tv_release_else;
    View v_release_hot, v_release_else, sc_game_left;
    NestedScrollView ll_hot;
    RecyclerView rcv_model;
    MyGridView gv_release_hot;
    ListView lv_game;
    SideCityBar sc_game;
    RelativeLayout rl_else_game;

    private ReleaseHotGridAdapter hotAdapter;
    /**
     * hotList is filled in place for the grid adapter. elseList is replaced by each game-list
     * reply, sorted by pinyin code, and also handed to the search screen.
     */
    private List<GameBean> elseList, hotList;
    private ModelRcvAdapter modelAdapter;
    private List<ReleaseModelBean> modelList;

    /**
     * Reread from SharedPreferences on every onResume, so a login made on another screen is picked
     * up on return. The token is also sent with each template delete.
     */
    private String token;
    private boolean islogin;
    /**
     * Request parameters for the template list, rebuilt on every onResume.
     */
    private Map<String, Object> temmap;

    /**
     * Maps a pinyin code to the index of its first game in the sorted elseList. loadData writes it
     * and getCurrentPosition reads it for the side bar.
     */
    private Map<String, Integer> map = new HashMap<>();

    private boolean idDelTem;//是否删除模板

    @Override
    public int getContentViewId() {
        return R.layout.activity_release;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        img_title_bar_left = findViewById(R.id.img_title_bar_left);
        tv_title = findViewById(R.id.tv_title);
        ll_rent_search = findViewById(R.id.ll_rent_search);
        et_rent = findViewById(R.id.et_rent);
        iv_rent_search = findViewById(R.id.iv_rent_search);
        tv_release_hot = findViewById(R.id.tv_release_hot);
        v_release_hot = findViewById(R.id.v_release_hot);
        tv_release_else = findViewById(R.id.tv_release_else);
        v_release_else = findViewById(R.id.v_release_else);
        ll_hot = findViewById(R.id.ll_hot);
        rcv_model = findViewById(R.id.rcv_model);
        gv_release_hot = findViewById(R.id.gv_release_hot);
        rl_else_game = findViewById(R.id.rl_else_game);
        lv_game = findViewById(R.id.lv_game);
        sc_game_left = findViewById(R.id.sc_game_left);
        sc_game = findViewById(R.id.sc_game);
        tv_game = findViewById(R.id.tv_game);

        // The lists are created before the adapters that are built on them.
        elseList = new ArrayList<>();
        hotList = new ArrayList<>();
        modelList = new ArrayList<>();
        hotAdapter = new ReleaseHotGridAdapter(mContext, hotList);
        gv_release_hot.setAdapter(hotAdapter);
        sc_game.setTextView(tv_game);

        // The gap before each template card, 15 dp converted to pixels. It is used both for the
        // card width and for the item offset below.
        int spacing = DensityUtils.dp2px(mContext, 15f);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Four template cards fill the screen width, each after its own leading gap. If dp2px gives
        // 45 px on a 1080 px screen, each card is (1080 - 4 * 45) / 4 = 225 px.
        int itemWidth = (metrics.widthPixels - spacing * 4) / 4;
        modelAdapter = new ModelRcvAdapter(mContext, modelList, itemWidth);
        // One horizontal row of template cards. Vertical scrolling is switched off, so the row
        // only moves sideways.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcv_model.setLayoutManager(manager);
        rcv_model.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every card gets the gap on its left, the first one included, which matches the
                // four gaps taken off the width above.
                outRect.left = spacing;
            }
        });
        rcv_model.setAdapter(modelAdapter);
        // Not focusable, so a tap does not open the keyboard here and reaches onClick, which opens
        // the search screen instead.
        et_rent.setFocusable(false);
    }

    @Override
    public void loadData() {
        // Both requests are sent with the same empty parameter map.
        super.loadData();
        tv_title.setText("发布账号");
        Map<String, Object> map = new HashMap<>();
        getPresenter().loadHotData(Api.POST_ACCOUNT_HOT_GAME, map);
        getPresenter().loadData(Api.GET_GAME_LIST, map);
        // Listeners are attached only here, after initViews has created modelAdapter and the views
        // they use.
        initListeners();
    }

    private void initListeners() {
        img_title_bar_left.setOnClickListener(this);
        ll_rent_search.setOnClickListener(this);
        et_rent.setOnClickListener(this);
        tv_release_hot.setOnClickListener(this);
        tv_release_else.setOnClickListener(this);
        sc_game.setOnChangeLis(new SideCityBar.OnchangeString() {
            @Override
            public void getChangeString(String str) {
                // Turns the side-bar entry into the first list position with that pinyin code. A
                // result of -1 leaves the list where it is.
                int position = getCurrentPosition(str);
                if (position != -1) {
                    lv_game.setSelection(position);
                }
            }

            @Override
            public void setTextShow(boolean isShow) {

            }
        });
        lv_game.setOnItemClickListener((parent, view, position, id) -> {
            // The login flag is read from SharedPreferences at click time, so it reflects the
            // latest login state. If it is false, the login prompt opens instead of the next
            // screen.
            if ((boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                // A null entry ends the click silently.
                if (elseList.get(position) == null) {
                    return;
                }
                Intent intent = new Intent(mContext, WriteMessageActivity.class);
                intent.putExtra("gameBean", elseList.get(position));
                startActivity(intent);
            } else {
                initMDDialog("您还没有登录，请先登录");
            }
        });
        gv_release_hot.setOnItemClickListener((parent, view, position, id) -> {
            if ((boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                if (hotList.get(position) == null) {
                    return;
                }
                Intent intent = new Intent(mContext, WriteMessageActivity.class);
                intent.putExtra("gameBean", hotList.get(position));
                startActivity(intent);
            } else {
                initMDDialog("您还没有登录，请先登录");
            }
        });
        modelAdapter.setOnItemClickerListener((v, pos) -> {
            if ((boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                ReleaseModelBean bean = modelList.get(pos);
                // A template is turned into a GameBean. Its gameId fills both of the first two
                // arguments.
                GameBean model = new GameBean(bean.gameId, bean.gameId, bean.gameName,
                        bean.categoryId, bean.multiAccount, bean.tsDealType);
                Intent intent = new Intent(mContext, WriteMessageActivity.class);
                intent.putExtra("gameBean", model);
                // The current template count is sent along with the game.
                intent.putExtra("modelSize", modelList.size());
                startActivity(intent);
            } else {
                //未登录
                initMDDialog("您还没有登录，请先登录");
            }
        });
        modelAdapter.setOnItemLongClickerListener((v, p) -> {
            // The adapter is switched into delete mode, and the whole row is refreshed so every
            // card redraws in that mode.
            modelAdapter.isDelTem = true;
            modelAdapter.notifyDataSetChanged();
        });
        modelAdapter.setOnDelClickerListener((v, pos) -> {
            // The delete uses the token from the last onResume and the template's id. The row
            // stays on screen until the reply arrives in loadDelTemplate.
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("id", modelList.get(pos).id);
            getPresenter().loadDelTemplate(Api.POST_GET_DELTEMPLATE, map);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to "" when no token is stored and to false when no login flag is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        temmap = new HashMap<>();
        temmap.put("token", token);
        getPresenter().loadTemplateList(Api.POST_GET_TEMPLATELIST, temmap);
    }

    @Override
    public ReleasePresenter createPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    public void loadHotData(List<GameBean> hotGames) {
        // Cleared and copied rather than reassigned, so the list object given to hotAdapter in
        // initViews is the one that changes before the notify.
        hotList.clear();
        for (int i = 0; i < hotGames.size(); i++) {
            hotList.add(hotGames.get(i));
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(List<GameBean> games) {
        // elseList now refers to the reply's own list, and the sort below reorders that list in
        // place.
        elseList = games;
        Collections.emptyList();
        //将上面的list进行排序  根据字母表的顺序 a-z
        Collections.sort(elseList, (o1, o2) -> {
            return o1.getPinyincode().compareTo(o2.getPinyincode());
        });
        // An empty reply records no positions, and the adapter is built on the empty list.
        if (!elseList.isEmpty()) {
            String str = elseList.get(0).getPinyincode();
            map.put(str, 0);
            // Records the index at which each new code first appears. For sorted codes A, A, B, C,
            // C the map becomes A→0, B→2, C→3. Index 0 matches the seed code, so it adds nothing
            // new.
            for (int i = 0; i < elseList.size(); i++) {
                if (str.equals(elseList.get(i).getPinyincode())) {
                } else {
                    str = elseList.get(i).getPinyincode();
                    //记录每个首字母第一次出现的位置
                    map.put(str, i);
                }
            }
        }
        //构造适配器
        SideBarCityAdapter adapter = new SideBarCityAdapter(mContext, elseList, map);
        lv_game.setAdapter(adapter);
    }

    @Override
    public void loadTemplateList(List<ReleaseModelBean> models) {
        // Refilled in place for the same reason as hotList, since modelAdapter was built on
        // modelList.
        modelList.clear();
        for (int i = 0; i < models.size(); i++) {
            modelList.add(models.get(i));
        }
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDelTemplate(String code, String id) {
        // Each reply removes the row of the template it deleted, whichever delete was tapped last.
        for (int i = 0; i < modelList.size(); i++) {
            if (TextUtils.equals(modelList.get(i).id, id)) {
                modelList.remove(i);
                break;
            }
        }
        modelAdapter.notifyDataSetChanged();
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onBackPressed() {
        // In delete mode, the first back press only leaves that mode and redraws the cards. A
        // later press closes the screen.
        if (null != modelAdapter && modelAdapter.isDelTem) {
            modelAdapter.isDelTem = false;
            modelAdapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.ll_rent_search:
            case R.id.et_rent:
                // The search screen opens only once the game list has arrived. It receives
                // elseList, cast to Serializable, as an extra.
                if (elseList.size() > 0) {
                    Intent intent = new Intent(mContext, ReleaseSearchActivity.class);
                    intent.putExtra("gameList", (Serializable) elseList);
                    startActivity(intent);
                }
                break;
            case R.id.tv_release_hot:
                // Switches to the hot tab: its label turns orange and its underline shows, while
                // the other tab dims. The underline is INVISIBLE so the tab keeps its height, and
                // the content panels use GONE so only one takes up space.
                tv_release_hot.setTextColor(getResources().getColor(R.color.bg_orange_text));
                v_release_hot.setVisibility(View.VISIBLE);
                tv_release_else.setTextColor(getResources().getColor(R.color.txt_tab_color));
                v_release_else.setVisibility(View.INVISIBLE);
                ll_hot.setVisibility(View.VISIBLE);
                rl_else_game.setVisibility(View.GONE);
                break;
            case R.id.tv_release_else:
                // Mirror of the hot tab: shows the full alphabetised list and hides the hot panel.
                tv_release_else.setTextColor(getResources().getColor(R.color.bg_orange_text));
                v_release_else.setVisibility(View.VISIBLE);
                tv_release_hot.setTextColor(getResources().getColor(R.color.txt_tab_color));
                v_release_hot.setVisibility(View.INVISIBLE);
                ll_hot.setVisibility(View.GONE);
                rl_else_game.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initMDDialog(final String message) {
        // Builds a two-button prompt that stays open when the user touches outside it. OK starts
        // the login-method choice, and cancel just closes the prompt.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            // A second tap that comes too soon after the first is ignored, so the
                            // login choice is not opened twice.
                            if (ViewClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            //选择登录方式
                            OuatchConfig.getInstance().selectOuatch(ReleaseActivity.this);
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private int getCurrentPosition(String str) {
        // Looks up the first index recorded by loadData. It returns -1 when that code has no
        // entry, for example a letter with no games.
        if (map.get(str) != null) {
            return map.get(str);
        }
        return -1;
    }
}
