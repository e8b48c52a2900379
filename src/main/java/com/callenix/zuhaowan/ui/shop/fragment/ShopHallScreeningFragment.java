/*
 * Drives two filter tabs on the shop hall screen, one for game type and one for sort order.
 * Tapping a tab turns it red with an up arrow, greys the other tab and opens a full-width dropdown
 * PopupWindow under it, holding either a five-column game grid or a sort list. Picking an item
 * writes into the shared Result (gameId, or sortName and sortType), dismisses the popup and hands
 * that same Result to the CallBack. initFragmentData must run before a tab is opened, because both
 * popups read gameList and sortList. On dismissal, selectType and the Result decide how the tab
 * arrow is restored.
 */
package com.callenix.zuhaowan.ui.shop.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopHallSelectGameAdapter;
import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.UITools;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺大厅 游戏与排序 筛选 控件
 */

public class ShopHallScreeningFragment extends BaseMvpFragment implements View.OnClickListener {

    /**
     * Backs the sort popup's adapter: initFragmentData clears and refills it, and a click in the
     * sort popup changes its selection flags in place.
     */
    ArrayList<ShopSortBean> sortList = new ArrayList<>();

    /**
     * May be null; in that case a pick only updates result.
     */
    private CallBack callBack;
    /**
     * 当前点击的tab
     */
    private TextView currTextView;

    /**
     * 选中的筛选结果
     */
    private Result result = new Result();
    /**
     * The popup currently open; null before the first tab tap and after closePop clears it.
     */
    private PopupWindow pop;

    /**
     * 排序 游戏类型 tab
     */
    private TextView tab_sort, tab_type;

    /**
     * 是否点击过排序选项
     */
    public boolean hasClicked;

    /**
     * success always receives the same Result instance, not a copy, so a caller that keeps it will
     * see later picks.
     */
    public interface CallBack {
        void success(Result result);
    }


    /**
     * An empty string means nothing is chosen; changRightImgRedDownOrGray tests for that to decide
     * between a grey arrow and a red down arrow.
     */
    public static class Result {
        public String gameId = "";// 游戏id
        public String sortName = "";
        public String sortType = "";
    }

    /**
     * Returns null, so this fragment runs without a presenter.
     */
    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_shop_hall_screening;
    }



    /**
     * Both tabs are handled by this fragment's onClick.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        tab_type = (TextView) findViewById(R.id.tab_type);
        tab_sort = (TextView) findViewById(R.id.tab_sort);
        tab_type.setOnClickListener(this);
        tab_sort.setOnClickListener(this);
    }


    /**
     * Kept as the passed reference; the game grid shows it, and the grid click reads it by
     * position.
     */
    private List<ShopHallBean.GameListBean> gameList;

    /**
     * Rebuilds sortList from sortListBeans and can preselect one entry. For example, with issale
     * "1" the item named 认证专区 is marked selected and its prop becomes result.sortName; with any
     * other issale, sortName is reset to "". If no item has that name, sortName is left as it was.
     */
    public void initFragmentData(List<ShopHallBean.GameListBean> gameList, List<ShopHallBean.SortListBean> sortListBeans, String issale) {
        // Once a sort item has been picked, new data is ignored so that the user's choice is not
        // overwritten.
        if (hasClicked) return;
        this.gameList = gameList;
        Log.i(TAG, "initFragmentData:---------------------->>>>");
        sortList.clear();
        for(int i=0;i<sortListBeans.size();i++ ) {
            ShopHallBean.SortListBean sortListBean=sortListBeans.get(i);
            boolean isSelect=false;
            if ("认证专区".equals(sortListBean.getName())) {//认证专区
                if ("1".equals(issale)) {
                    isSelect = true;
                    result.sortName=sortListBean.getProp();
                } else {
                    result.sortName="";
                }
            }
            // Every entry starts with positiveSequence true, and needSequence comes from
            // getNeedSequence.
            ShopSortBean shopSortBean=new ShopSortBean(sortListBean.getName(),sortListBean.getProp(),isSelect,getNeedSequence(sortListBean.getName()),true);
            sortList.add(shopSortBean);
        }

    }

    /**
     * Returns false for every name, so entries built here show no order icon and a click on them
     * sets sortType to "desc".
     */
    private boolean getNeedSequence(String name){
      return false;
    }

    /**
     * Taps are ignored while a popup is open. The cast needs v to be a TextView, which holds for
     * both registered tabs.
     */
    @Override
    public void onClick(View v) {
        if (isPopShowing()) {
            return;
        }
        // Used as the anchor for the dropdown.
        currTextView=(TextView)v;
        switch (v.getId()) {
            case R.id.tab_type:

                changRightImgRedUp(tab_type);
                changRightImgGray(tab_sort);
                // selectType records which tab opened the popup so the dismiss handler can restore
                // the right arrow.
                selectType = 0;
                showPopSort(getRenSaleView(), true);
                break;
            case R.id.tab_sort:
                changRightImgRedUp(tab_sort);
                changRightImgGray(tab_type);
                selectType = 1;
                showPopSort(getSortView(), true);
                break;
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so the bounds are set first; without
     * them the arrow would not appear at its natural size.
     */
    private void changRightImgRedUp(TextView textView) {
        textView.setTextColor(UITools.getColorById(R.color.color_red_f82b2a));
        Drawable drawable = getResources().getDrawable(R.mipmap.rent_arraw_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Resets a tab to dark text and the normal arrow.
     */
    private void changRightImgGray(TextView tab_sale) {
        tab_sale.setTextColor(UITools.getColorById(R.color.color_black_333333));
        Drawable drawable = getResources().getDrawable(R.drawable.rent_arraw_normal2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tab_sale.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 弹窗关闭后，还原箭头
     */
    private void changRightImgRedDownOrGray() {
        // Example: if selectType is 1 and sortName is "", the sort tab goes grey. If sortName is
        // "x", the sort tab gets a red down arrow and keeps the red text set on opening. While
        // selectType is still -1, nothing changes.
        TextView textView = null;
        if (selectType == 0) {
            if (TextUtils.isEmpty(result.gameId)) {
                changRightImgGray(tab_type);
                return;
            } else {
                textView = tab_type;
            }
        } else if (selectType == 1) {
            if(TextUtils.isEmpty(result.sortName)) {
                changRightImgGray(tab_sort);
                return;
            }else{
                textView = tab_sort;
            }
        }
        if (textView != null) {
            try {
                Drawable drawable = getResources().getDrawable(R.mipmap.rent_arraw_select_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } catch (Exception e) {
                // 忽略资源加载异常
            }
        }
    }

    /**
     * 0 游戏类型 1 排序
     */
    private int selectType = -1;

    /**
     * Builds a new adapter over gameList each time the popup opens.
     */
    private View getRenSaleView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selectgame_shop_hall, null);
        RecyclerView gameRecyclerView = view.findViewById(R.id.gameRecyclerView);
        gameRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),5));
        selectGameAdapter = new ShopHallSelectGameAdapter(R.layout.item_shop_hall_select_game, gameList);
        gameRecyclerView.setAdapter(selectGameAdapter);

        selectGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // gameId is set before dismiss because dismissing runs the restore step, which
                // reads gameId to pick a red down arrow instead of grey.
                result.gameId = gameList.get(position).getId();
                pop.dismiss();
                if (callBack != null) {
                      callBack.success(result);
                }
            }
        });

        return view;
    }
    private ShopHallSelectGameAdapter selectGameAdapter;
    /**
     * name is the label shown in the list; serverName is the value copied into result.sortName
     * when the item is picked.
     */
    public class ShopSortBean extends BaseBean {
        public String name;
        public String serverName;
        public boolean isSelect;
        public boolean positiveSequence;//是否正序
        public boolean needSequence;//是否需要有正序反序
        public ShopSortBean(String name,String serverName,boolean isSelect,boolean needSequence, boolean positiveSequence) {
            this.name=name;
            this.isSelect=isSelect;
            this.serverName=serverName;
            this.positiveSequence = positiveSequence;
            this.needSequence = needSequence;
        }
    }

    //排序adapter

    private class ShopSortAdapter extends BaseQuickAdapter<ShopSortBean, BaseViewHolder> {

        public ShopSortAdapter(int layoutResId, @Nullable List<ShopSortBean> data) {
            super(layoutResId, data);
        }

        /**
         * A selected row gets red text and a visible check mark. The order icon shows only when
         * needSequence is true, with its direction taken from positiveSequence for the selected
         * row.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, ShopSortBean item) {
            helper.setText(R.id.tv_name, item.name);
            if (item.isSelect) {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#F82B2A"));
                helper.setVisible(R.id.iv_pxSelect, true);
                if(item.needSequence){
                    helper.setVisible(R.id.iv_sx, true);
                    helper.setBackgroundRes(R.id.iv_sx,item.positiveSequence ? R.mipmap.ascendingd : R.mipmap.descendingd);
                }else{
                    helper.setVisible(R.id.iv_sx, false);
                }
            } else {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
                helper.setVisible(R.id.iv_pxSelect, false);

                if(item.needSequence){
                    helper.setVisible(R.id.iv_sx, true);
                    helper.setBackgroundRes(R.id.iv_sx, R.mipmap.descending);
                }else{
                    helper.setVisible(R.id.iv_sx, false);
                }
                helper.setVisible(R.id.iv_pxSelect, false);
            }
        }
    }


    private View getSortView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_sort_shop_hall, null);
        RecyclerView sortRecyclerView = view.findViewById(R.id.rcv_sort);
        sortRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ShopSortAdapter adapter = new ShopSortAdapter(R.layout.item_shop_hall_sort, sortList);
        sortRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // sortName is written before dismiss so the restore step on dismissal sees the new
                // value.
                ShopSortBean sortBean=sortList.get(position);
                result.sortName = sortBean.serverName;
                // Exactly one entry ends up selected. For example, an entry with needSequence true
                // and positiveSequence true turns false on the first click (giving "desc") and
                // back to true on the second (giving "asc"). Every other entry is reset to
                // positive.
                for(int i=0;i<sortList.size();i++){
                    if(i==position){
                        sortList.get(i).isSelect=true;
                        if(sortList.get(i).needSequence){
                            sortList.get(i).positiveSequence =!sortList.get(i).positiveSequence;
                        }else{
                            sortList.get(i).positiveSequence=true;
                        }
                    }else{
                        sortList.get(i).isSelect=false;
                        sortList.get(i).positiveSequence =true;
                    }
                }
                // "asc" is chosen only when the entry supports direction and is now positive;
                // every other case gives "desc".
                if(sortBean.needSequence&&sortBean.positiveSequence){
                    result.sortType = "asc";
                }else{
                    result.sortType = "desc";
                }

                pop.dismiss();
                // Freezes the sort list against later initFragmentData calls.
                hasClicked = true;
                if (callBack != null) {
                    callBack.success(result);
                }
            }
        });
        return view;
    }
    /**
     * 显示带有下拉列表的popupwindow
     *
     * @param pView                 内容view
     * @param touchOutsideDismisses 点击内容view时是否关闭pop
     */
    private void showPopSort(View pView, boolean touchOutsideDismisses) {
        // Any failure while building or showing the popup is printed and swallowed, leaving no
        // popup open.
        try {
            if (touchOutsideDismisses) {//点击内容view关闭pop
                // A tap on the content view itself, outside any list item, closes the popup.
                pView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isPopShowing()) {
                            pop.dismiss();
                            pop = null;
                        }
                    }
                });
            }

            // A new popup replaces pop on every open.
            pop = new PopupWindow(getActivity());
            pop.setContentView(pView);
            pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Being focusable with a background drawable lets touches outside the popup dismiss
            // it.
            pop.setFocusable(true);
            pop.setTouchable(true);
            pop.setBackgroundDrawable(new BitmapDrawable());
            // Each dismissal, whether by item pick, outside touch or content tap, ends here and
            // restores the tab arrow.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closePop();
                    changRightImgRedDownOrGray();
                }
            });
            // The popup is shown only while the activity is alive and not finishing.
            if (getActivity() != null && !getActivity().isFinishing())
                DialogUtils.showAsDropDown(pop,currTextView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * False when no popup exists or the last one has been dismissed.
     */
    public boolean isPopShowing() {
        return pop != null && pop.isShowing();
    }

    /**
     * Dismisses and forgets the popup only if it is still on screen.
     */
    private void closePop() {
        if (isPopShowing()) {
            pop.dismiss();
            pop = null;
        }
    }



    /**
     * Replaces any earlier callback; a later pick reports only to the newest one.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
