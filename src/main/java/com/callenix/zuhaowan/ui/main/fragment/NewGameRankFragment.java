/*
 * Shows a ranked list of new games in two modes, a good-rating list and a booking list, picked
 * with a segment tab. Each tab switch builds a fresh NewGameRankAdapter, attaches its listeners
 * again and asks the presenter to reload with the matching type. Results come back through
 * loadNGameData, which replaces or appends rows. A row can open a detail screen, start a download
 * through a view intent, or open a booking dialog whose outcome is shown by loadNGameSub. onResume
 * reads token and islogin from shared preferences, and the fragment stays registered on DFBus from
 * initViews until onDestroy.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NewGameRankAdapter;
import com.callenix.zuhaowan.bean.EventIndexbean;
import com.callenix.zuhaowan.bean.NewGameGoodBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.contract.NewGameGoodContract;
import com.callenix.zuhaowan.ui.main.presenter.NewGameGoodPresenter;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.NiceDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/***
 *新游排行
 ***/
public class NewGameRankFragment extends BaseMvpFragment<NewGameGoodPresenter> implements NewGameGoodContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SwipeRefreshLayout swiprf_list;
    private RecyclerView rv_list;
    private SegmentTabLayout tl_2;
    private NewGameRankAdapter adapter;
    private final String[] mTitles = {
            "好评榜", "预约榜"
    };
    /**
     * refreshData sets this to 1, and loadNGameData increments it after every result.
     */
    private int page = 1;
    private String token;
    /**
     * Holds 0 or 1 to follow the selected segment tab, set together with type in onTabSelect.
     */
    private int index = 0;

    private boolean islogin;
    /**
     * Sent as the type request parameter, with good for segment 0 and subscribe for segment 1; it
     * starts as good to match the first segment selected in setData.
     */
    private String type = "good";
    private NiceDialog subDialog;
    /**
     * pos and subAdapter record the row and the adapter of the last booking tap, so loadNGameSub
     * can relabel that row once the booking result arrives.
     */
    private int pos;
    private BaseQuickAdapter subAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6848, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pairs with unRegister in onDestroy, and between the two calls busIndexEvent receives
        // posts made on DFBus.
        DFBus.getInstance().register(this);
        tl_2 = (SegmentTabLayout) findViewById(R.id.tl_2);
        swiprf_list = (SwipeRefreshLayout) findViewById(R.id.swiprf_list);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        setData();
        setListener();
    }

    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two segments come from mTitles; the adapter created below gets its click listeners
        // later, when setListener calls setAdapterListener.
        tl_2.setTabData(mTitles);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        // The adapter field is replaced on every segment switch, so code that uses it must read
        // the field again instead of keeping an old reference.
        adapter = new NewGameRankAdapter(R.layout.item_newgame_list, getActivity());
        adapter.setEnableLoadMore(true);

        rv_list.setAdapter(adapter);
        tl_2.setCurrentTab(0);
    }


    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull-to-refresh reloads the current type from page 1, and hideProgress stops the spinner
        // when the request ends.
        swiprf_list.setOnRefreshListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6865, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            refreshData();
        });
        tl_2.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6866, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (position == 0) {
                    // A new adapter per segment drops the previous segment's rows at once, and
                    // because listeners live on the adapter, setAdapterListener must run again
                    // below.
                    adapter = new NewGameRankAdapter(R.layout.item_newgame_list, getActivity());
                    rv_list.setAdapter(adapter);
                    index = 0;
                    type = "good";
                } else if (position == 1) {
                    adapter = new NewGameRankAdapter(R.layout.item_newgame_list, getActivity());
                    rv_list.setAdapter(adapter);
                    index = 1;
                    type = "subscribe";
                }
                setAdapterListener();
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setAdapterListener();
    }

    /**
     * Resets paging and requests the current type with the token from the last onResume, which is
     * an empty string if none is stored.
     */
    private void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        page = 1;
        HashMap<String, Object> paramsrefresh = new HashMap<>();
        paramsrefresh.put("type", type);
        paramsrefresh.put("token", token);
        getPresenter().loadNGameData(paramsrefresh, Api.POST_NEWGAMEHOMEV3);
    }

    private void setAdapterListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The action depends on the button's current label rather than on the row data, and after
        // a booking loadNGameSub sets 已预约, which matches neither branch, so the button then does
        // nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 6864, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            if (view.getId() == R.id.newgame_list_updown) {
                TextView tv = (TextView) adapter1.getViewByPosition(rv_list, position, R.id.newgame_list_updown);
                if ("下 载".equals(tv.getText().toString())) {//下载
                    // Only a non-empty Android link is opened, and an empty one is ignored without
                    // any message.
                    if (!TextUtils.isEmpty(((NewGameGoodBean.ListEntity) adapter1.getData().get(position)).getDownLinkAndroid())) {
                        StatService.onEvent(getContext(), "AndroidNewGameDownload", "新游下载：id=" + ((NewGameGoodBean.ListEntity) adapter1.getData().get(position)).getId());
                        Intent intent = new Intent();
                        // A VIEW intent with the link as its data lets the system choose the app
                        // that handles it.
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(((NewGameGoodBean.ListEntity) adapter1.getData().get(position)).getDownLinkAndroid()));
                        getContext().startActivity(intent);
                    }
                } else if ("预 约".equals(tv.getText().toString())) {//预约
                    // islogin holds the value read at the last onResume, so a login made after
                    // that is not seen here until the fragment resumes again.
                    if (!islogin) {//未登录
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                    } else {//已登陆
                        // Saved before the dialog opens so loadNGameSub can find the tapped row
                        // and check that its adapter is still the one shown.
                        pos = position;
                        subAdapter = adapter1;
                        HashMap<String, Object> paramssub = new HashMap<>();
                        paramssub.put("gid", ((NewGameGoodBean.ListEntity) adapter1.getData().get(position)).getId());
                        paramssub.put("token", token);
                        // The dialog gets the presenter, the gid and token parameters and the
                        // add-booking endpoint, and loadNGameSub dismisses it through subDialog.
                        subDialog = (NiceDialog) DialogUtils.subGameDialog(getChildFragmentManager(), getPresenter(), paramssub, Api.POST_GAMEADDSUBV3, getContext());
                    }
                }
            }
        });
        // Opens the detail screen with the row's id and name passed as the gameid and gamename
        // extras.
        adapter.setOnItemClickListener((adapter1, view, position) -> {//进入详情
            if (PatchProxy.proxy(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 6863, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(getContext(), NewGameDetailNewActivity.class);
            intent.putExtra("gameid", ((NewGameGoodBean.ListEntity) adapter1.getData().get(position)).getId());
            intent.putExtra("gamename", ((NewGameGoodBean.ListEntity) adapter1.getData().get(position)).getName());
            startActivity(intent);
        });
    }


    @Override
    public NewGameGoodPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6856, new Class[0], NewGameGoodPresenter.class);
        if (result.isSupported) {
            return (NewGameGoodPresenter) result.result;
        }
        return new NewGameGoodPresenter(this);
    }


    @Subscribe
    public void busIndexEvent(EventIndexbean eventIndexbean) {
        if (PatchProxy.proxy(new Object[]{eventIndexbean}, this, changeQuickRedirect, false, 6853, new Class[]{EventIndexbean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (eventIndexbean.getPosition() == 1) {
            tl_2.setCurrentTab(0);
        }
    }


    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops both the base loading indicator and the pull-to-refresh spinner, so the screen
        // settles whichever way the request was started.
        hideLoading();
        swiprf_list.setRefreshing(false);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends the same request as refreshData, with the current type and token, but leaves page
        // unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("token", token);
        getPresenter().loadNGameData(params, Api.POST_NEWGAMEHOMEV3);
    }

    @Override
    public void loadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6861, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void loadNGameData(boolean isRefresh, NewGameGoodBean newGameBaen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), newGameBaen}, this, changeQuickRedirect, false, 6859, new Class[]{Boolean.TYPE, NewGameGoodBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // page goes up on every result, whether it was a refresh or not, and a null list counts as
        // zero rows.
        page++;
        int number = 0;
        if (newGameBaen.getList() != null) {
            number = newGameBaen.getList().size();
        }
        // For example, a refresh that returns 7 rows replaces the data and, since 7 is below 10,
        // calls loadMoreEnd(true). A load-more that returns 10 rows appends them and calls
        // loadMoreComplete.
        if (isRefresh) {
            adapter.setNewData(newGameBaen.getList());
        } else {//加载更多
            if (number > 0) {
                adapter.addData(newGameBaen.getList());
            }
        }
        if (number < 10) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadNGameSub(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6860, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // subDialog stays null until the first booking tap opens a dialog, so this check prevents
        // dismissing nothing.
        if (subDialog != null) {
            subDialog.dismiss();
        }
        showToastMsg(message);
        // Updates the row recorded by the last booking tap, if its list is still shown and the row is bound.
        if (subAdapter != adapter) {
            return;
        }
        // pos is the row from the last booking tap, and getViewByPosition gives null when that row
        // is not bound, for example after scrolling, in which case the label is left unchanged.
        TextView tv = (TextView) adapter.getViewByPosition(rv_list, pos, R.id.newgame_list_updown);
        if (tv != null) {
            tv.setText("已预约");
            tv.setBackgroundResource(R.mipmap.ic_newgame_mysubed);
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Both values are read again on every resume, so a login made on another screen takes
        // effect; token defaults to an empty string and islogin to false.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }

    @Override
    public int getContentViewId() {
        // The layout must contain tl_2, swiprf_list and rv_list, which are the ids initViews looks
        // up.
        return R.layout.fragment_newgamerank;
    }

}
