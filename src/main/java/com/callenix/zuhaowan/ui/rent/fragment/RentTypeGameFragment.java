/*
 * Shows a game list grouped by index letter, with an optional hot-game section above it, and keeps
 * a letter side bar in step with the list. initViews looks up the views and wires the scroll
 * listener, the side-bar letter callback, the item click callbacks and pull to refresh. loadData
 * asks the presenter for the list, and the answer comes back through loadTypeGameData. That method
 * refills listHot and listGame in place, sorts the games by letter, rebuilds the letter-to-index
 * map and notifies the adapter. Scrolling moves the side bar's highlighted letter and top margin,
 * while tapping a letter scrolls the list. Each method first calls PatchProxy.proxy and returns
 * its result instead of running the body when that result reports isSupported.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentSideBarGameRecyclerAdapter;
import com.callenix.zuhaowan.bean.DataRentTypeGamesBean;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.rent.contract.RentTypeGameContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentTypeGamePresenter;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.RentSideGameBar;
import com.callenix.zuhaowan.widget.SideGameBar;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RentTypeGameFragment extends BaseMvpFragment<RentTypeGamePresenter> implements RentTypeGameContract.View {

    /**
     * Passed to every PatchProxy.proxy call in this class, including the static ones in
     * newInstance and the sort comparator.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RentSideBarGameRecyclerAdapter rentSideBarGameRecyclerAdapter;
    /**
     * Hot games shown above the letter groups. When this list is non-empty, the side bar starts at
     * the larger margin and follows the scroll while the first row is visible.
     */
    private List<RentTypeGameBean> listHot = new ArrayList<>();
    /**
     * Non-hot games, kept sorted by getInd so that each letter forms one contiguous run.
     */
    private List<RentTypeGameBean> listGame = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView mTvGame;
    private RentSideGameBar mScGame;
    /**
     * Maps an index letter to the position in listGame where that letter first appears. It is
     * rebuilt after each sort in loadTypeGameData and read by getCurrentPosition.
     */
    private Map<String, Integer> map = new HashMap<String, Integer>();
    private int maxRentSideBarMarginTop;    //rent侧边栏控件在最大滑动距离时的margintop距离
    private int minRentSideBarMarginTop;    //rent侧边栏控件在最小滑动距离时的margintop距离
    /**
     * The first visible adapter position recorded by the latest onScrolled call.
     */
    int firstVisiblePosition;
    /**
     * -100 means no scroll distance has been recorded yet, so the first measured distance only
     * sets the baseline and moves nothing.
     */
    int lastScrollDistance = -100;
    /**
     * Sent as a request parameter. When it equals "4", itemClick puts different ids into the
     * intent it starts.
     */
    private String type = "";
    private String token;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * When it equals "dosearch", item clicks open SearchActivity instead of RentActivity.
     */
    private String fromType;
    /**
     * Tells itemClick whether the clicked position indexes listHot or listGame.
     */
    private static final int ITEM_CLICK_TYPE_HOT_GAME = 1;
    private static final int ITEM_CLICK_TYPE_NORMAL = 2;

    /**
     * Sets the fields directly and also stores both values in the arguments bundle, so initViews
     * can restore them when the fragment is recreated from its arguments.
     */
    public static RentTypeGameFragment newInstance(String type, String fromType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, fromType}, null, changeQuickRedirect, true, 10506, new Class[]{String.class, String.class}, RentTypeGameFragment.class);
        if (result.isSupported) {
            return (RentTypeGameFragment) result.result;
        }
        RentTypeGameFragment rentTypeGameFragment = new RentTypeGameFragment();
        rentTypeGameFragment.type = type;
        rentTypeGameFragment.fromType = fromType;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("fromType", fromType);
        rentTypeGameFragment.setArguments(args);
        return rentTypeGameFragment;
    }

    /**
     * Views are looked up before the adapter and listeners that use them are created, and the
     * refresh layout is bound here for loadTypeGameData to stop later.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, RentTypeGameFragment.changeQuickRedirect, false, 10508, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // Values from the arguments replace the fields set by newInstance. A key missing from the
        // bundle yields null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            fromType = getArguments().getString("fromType");
        }
        mScGame = (RentSideGameBar) findViewById(R.id.sc_game);
        mTvGame = (TextView) findViewById(R.id.tv_game);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The side bar's top margin ranges between these two offsets: the larger one applies while
        // the hot section is at the top, the smaller one once the list has scrolled past it.
        maxRentSideBarMarginTop = getResources().getDimensionPixelOffset(R.dimen.dp_105);
        minRentSideBarMarginTop = getResources().getDimensionPixelOffset(R.dimen.dp_17);
        mScGame.setTextView(mTvGame);
        // The adapter receives the same list and map instances that loadTypeGameData later clears
        // and refills before calling notifyDataSetChanged.
        rentSideBarGameRecyclerAdapter = new RentSideBarGameRecyclerAdapter(getContext(), listHot
                , listGame, map);
        mRecyclerView.setAdapter(rentSideBarGameRecyclerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 10521, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10522, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    linearManager.findLastVisibleItemPosition();
                    // Subtracting getMinuend turns an adapter position into a listGame index,
                    // because that many adapter rows come before the first listGame entry.
                    int firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                    RentTypeGameFragment.this.firstVisiblePosition = firstVisiblePosition;
                    // With no hot games, the side bar's margin is left alone and only its
                    // highlighted letter follows the first visible game.
                    if (!getHotState()) {
                        mScGame.setSelect(listGame.get(firstVisiblePosition - rentSideBarGameRecyclerAdapter.getMinuend()).getInd());
                        mScGame.invalidate();
                    } else {
                        // Once the first row has scrolled away, the side bar is held at the
                        // smaller margin and highlights the letter of the first visible game.
                        if (RentTypeGameFragment.this.firstVisiblePosition != 0) {
                            updateMarginTop(minRentSideBarMarginTop);
                            mScGame.setSelect(listGame.get(firstVisiblePosition - rentSideBarGameRecyclerAdapter.getMinuend()).getInd());
                            mScGame.invalidate();
                        } else {
                            // While the first row is still visible, the margin tracks the scroll
                            // distance instead of the letter.
                            int yDistance1 = getScollYDistance();
                            if (yDistance1 == 0) {
                                //如果滑动的距离为0，则马上将控件的margintop设为最大值
                                updateMarginTop(maxRentSideBarMarginTop);
                                mScGame.invalidate();
                            } else {
                                //以lastScrollDistance为基准，从该基准每次递减(yDistance - lastScrollDistance)的距离
                                if (lastScrollDistance != -100) {
                                    // The margin shrinks by the change in distance since the last
                                    // event. Example: topMargin 80, lastScrollDistance 20 and a
                                    // new distance of 50 give 80 - (50 - 20) = 50. Scrolling back
                                    // raises the margin again, but this path only applies values
                                    // below maxRentSideBarMarginTop.
                                    if (yDistance1 < maxRentSideBarMarginTop) {
                                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mScGame.getLayoutParams();
                                        int newTopMargin = linearParams.topMargin - (yDistance1 - lastScrollDistance);
                                        if (newTopMargin < maxRentSideBarMarginTop) {
                                            linearParams.topMargin = newTopMargin;
                                            mScGame.setLayoutParams(linearParams);
                                            mScGame.invalidate();
                                        }
                                    }
                                }
                            }
                            // Recorded on the zero-distance path as well, so the next event
                            // measures its change from this distance.
                            lastScrollDistance = yDistance1;
                        }
                    }
                }
            }

        });
        mScGame.setOnChangeLis(new SideGameBar.OnchangeString() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getChangeString(String string) {
                if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 10523, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // The map holds listGame indices, so getMinuend is added to reach the adapter row.
                // Example: letter B at index 2 with a minuend of 1 scrolls to row 3. An unknown
                // letter gives -1 and is ignored, and so is a row past the end of the adapter.
                int currentPosition = getCurrentPosition(string);
                int targetPosition = currentPosition + rentSideBarGameRecyclerAdapter.getMinuend();
                if (currentPosition != -1 && targetPosition < rentSideBarGameRecyclerAdapter.getItemCount()) {
                    mRecyclerView.scrollToPosition(targetPosition);
                    /**
                     * 只简单的scrollToPosition,许多item还是会处于屏幕外。
                     * 所以将目标item滑到屏幕顶端。
                     */
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    manager.scrollToPositionWithOffset(targetPosition, 0);
                    // The target row is now at the top of the list, so the side bar takes its
                    // scrolled position.
                    updateMarginTop(minRentSideBarMarginTop);
                }
            }

            @Override
            public void setTextShow(boolean isShow) {

            }
        });
        /**
         * item点击
         */
        rentSideBarGameRecyclerAdapter.setOnHotItemClickListener(new RentSideBarGameRecyclerAdapter.OnHotItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHotItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10520, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                //如果快速双击
                if(ViewClickUtils.isFastDoubleClick()){return;}
                // Hot rows index listHot, so the same position number means a different game than
                // in a normal row.
                itemClick(position, ITEM_CLICK_TYPE_HOT_GAME);
            }
        });
        rentSideBarGameRecyclerAdapter.setOnNormalClickListener(new RentSideBarGameRecyclerAdapter.OnNormalClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNormalItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10519, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // Normal rows do not go through the fast double click check that hot rows use.
                itemClick(position, ITEM_CLICK_TYPE_NORMAL);
            }
        });
        // loadData sends the token read here. An empty string is the default when none is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.refresh_layout);
        // A pull runs loadData again, and loadTypeGameData ends the refresh animation when the
        // answer arrives.
        qmuiPullRefreshLayout.setRefreshListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10518, new Class[0], void.class).isSupported) {
                return;
            }
            loadData();
        });
    }

    /**
     * item点击
     *
     * @param position
     * @param rentSideBarItemClickType 是正常列表的点击，还是热门游戏的点击
     */
    private void itemClick(int position,int rentSideBarItemClickType) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(rentSideBarItemClickType)}, this, changeQuickRedirect, false, 10509, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        List<RentTypeGameBean> needBeItemClickDataList = null;
        // Any click type other than the two constants returns without starting an activity.
        if (ITEM_CLICK_TYPE_HOT_GAME == rentSideBarItemClickType) {
            needBeItemClickDataList = listHot;
        } else if (ITEM_CLICK_TYPE_NORMAL == rentSideBarItemClickType) {
            needBeItemClickDataList = listGame;
        } else {
            return;
        }
        // For type "4", the search screen gets the item's game_id as gameId and its id as
        // serviceId. For any other type, the item's id is the gameId.
        if("dosearch".equals(fromType)){
            Intent intentInVideo = new Intent(getActivity(), SearchActivity.class);
            intentInVideo.putExtra("from","home");
            if ("4".equals(type)) {
                intentInVideo.putExtra("gameId", needBeItemClickDataList.get(position).getGame_id());
                intentInVideo.putExtra("serviceId", needBeItemClickDataList.get(position).getId());
            } else {
                intentInVideo.putExtra("gameId", needBeItemClickDataList.get(position).getId());
            }
            startActivity(intentInVideo);
            JSONObject json = new JSONObject();
            try {
                json.put("游戏名称", needBeItemClickDataList.get(position).getTitle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // gameName is first put as the item's title and then put again in either branch, and the
        // later put replaces it. For type "4" the extra becomes the literal 影视专区 label, and the
        // zone is passed as the item's id.
        Intent intent = new Intent(getActivity(), RentActivity.class);
        intent.putExtra("gameName", needBeItemClickDataList.get(position).getTitle());//游戏名称
        intent.putExtra("type", "1");
        if ("4".equals(type)) {
            intent.putExtra("gameId", needBeItemClickDataList.get(position).getGame_id());
            intent.putExtra("zoneId", needBeItemClickDataList.get(position).getId());
            intent.putExtra("gameName", "影视专区");
        } else {
            intent.putExtra("gameId", needBeItemClickDataList.get(position).getId());
            intent.putExtra("gameName", needBeItemClickDataList.get(position).getTitle());
        }
        startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent_typegame;
    }

    @Override
    public void cacleProcess() {

    }

    @Override
    public void showProcess() {

    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10512, new Class[0], void.class).isSupported) {
            return;
        }
        // The request carries the token read in initViews, the type and the constant version 127.
        // The presenter reports back through loadTypeGameData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("version", 127);
        getPresenter().loadTypeGame(Api.POST_GAME_ALLLIST, params);
    }

    @Override
    public void loadTypeGameData(DataRentTypeGamesBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10515, new Class[]{DataRentTypeGamesBean.class}, void.class).isSupported) {
            return;
        }

        // The refresh indicator is stopped before the null check, so a null response still ends
        // the pull.
        qmuiPullRefreshLayout.finishRefresh();
        if (data == null) {
            return;
        }

        // A null hot list leaves the previous hot games and the side bar's visibility as they
        // were. An empty one clears them, and handler places and shows the side bar after 200 ms.
        if (data.getHot() != null) {
            listHot.clear();
            listHot.addAll(data.getHot());
            if (listHot.size() == 0) {
                //没有热玩游戏时，延迟显示侧边栏
                handler.sendEmptyMessageDelayed(1, 200);
            } else {
                mScGame.setVisibility(View.VISIBLE);
            }
        }
        if (data.getList() != null) {
            listGame.clear();
            map.clear();
            listGame.addAll(data.getList());
            // Sorting ascending by index letter makes each letter one contiguous run, which the
            // map loop below relies on to record only the first index of each run.
            Collections.sort(listGame, (RentTypeGameBean lhs, RentTypeGameBean rhs) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{lhs, rhs}, null, changeQuickRedirect, true, 10517, new Class[]{RentTypeGameBean.class, RentTypeGameBean.class}, int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                } else {
                    return lhs.getInd().compareTo(rhs.getInd());//升序
                }
            });
            // Example: sorted letters A, A, B, C, C give the map {A:0, B:2, C:3}.
            if (listGame != null && listGame.size() > 0) {
                //缓存分类的首字母及其所在的位置
                String string = listGame.get(0).getInd();
                map.put(string, 0);
                for (int i = 0; i < listGame.size(); i++) {
                    String string1 = listGame.get(i).getInd();
                    if (!string.equals(string1)) {
                        map.put(string1, i);
                        string = string1;
                    }
                }
            }
        }
        // Called even when both lists were null, so the adapter redraws in every case.
        rentSideBarGameRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Matches titles by case-sensitive substring over listGame only, keeping the sorted order; hot
     * games are not searched. An empty query matches every title, and the fragment's own lists are
     * not changed.
     */
    public List<RentTypeGameBean> setSearch(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 10514, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<RentTypeGameBean> temps = new ArrayList<>();
        for (int i = 0; i < listGame.size(); i++) {
            RentTypeGameBean item = listGame.get(i);
            if (item.getTitle().contains(string)) {
                temps.add(item);
            }
        }
        return temps;
    }

    @Override
    public RentTypeGamePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10516, new Class[0], RentTypeGamePresenter.class);
        if (result.isSupported) {
            return (RentTypeGamePresenter) result.result;
        }
        return new RentTypeGamePresenter(this);
    }

    @Override
    public void loginFail(String message) {

    }

    /**
     * @param string 分类首字母
     * @return 该首字母在游戏列表中的起始位置，不存在时返回-1
     */
    private int getCurrentPosition(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 10513, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (map.get(string) != null) {
            return map.get(string);
        } else {
            return -1;
        }
    }

    /**
     * @return 热玩游戏是否存在
     */
    private boolean getHotState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10507, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return listHot != null && listHot.size() != 0;
    }

    /**
     * Estimates the scroll distance by treating every row above the first visible one as having
     * that row's height. Example: position 2, height 100 and top -30 give 2 * 100 - (-30) = 230.
     */
    private int getScollYDistance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10510, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Changes only the top margin. The cast requires the side bar's layout params to be
     * RelativeLayout params, and setLayoutParams applies the new value on the next layout.
     */
    private void updateMarginTop(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 10511, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mScGame.getLayoutParams();
        linearParams.topMargin = value;
        mScGame.setLayoutParams(linearParams);
    }

    //没有热玩游戏时，延迟设置侧边栏的位置、选中项并显示
    Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10524, new Class[]{Message.class}, void.class).isSupported) {
                return;
            }
            // The message code is not checked, so any message sent to this handler runs the
            // placement below.
            super.handleMessage(msg);
            updateMarginTop(minRentSideBarMarginTop);
            if (listGame.size() > 0) {
                // The letter is upper-cased here, while onScrolled passes getInd to setSelect
                // unchanged.
                mScGame.setSelect(listGame.get(0).getInd().toUpperCase());
            }
            mScGame.invalidate();
            mScGame.setVisibility(View.VISIBLE);
        }
    };
}
