/*
 * Extends the shop hall row binding with an edit mode for picking collected shops. setIsEditMode
 * switches mode, clears the picks and redraws; convert then shows or hides the checkbox column,
 * shifts the right panel and wires a checkbox listener. Picked IDs live in one set shared by all
 * rows and capped at ten, and each change reports the set size through the fragment's callback.
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.utils.DisplayUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCollectAdapter extends ShopHallAdapter {


    private boolean isEditMode = false;

    private CollectFragment.UpdateDelete updateDelete;

    public ShopCollectAdapter(int layoutResId, @Nullable List<ShopHallBean.ListBean> data, BaseActivity mContext, CollectFragment.UpdateDelete updateDelete) {
        super(layoutResId, data, mContext);
        this.updateDelete = updateDelete;
    }

    /**
     * Cap on picked IDs; the set holds item IDs, so an ID counts once.
     */
    private static final int MAX_SELECT_SIZE = 10;
    Set<String> set = new HashSet<>();


    public void clearSet() {
        set.clear();
    }

    /**
     * Clearing here drops every pick whenever the mode changes, before the list is redrawn.
     */
    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        clearSet();
        notifyDataSetChanged();
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopHallBean.ListBean item) {
        super.convert(helper, item);
        if (item == null) {
            return;
        }
        // setGone takes a visible flag, so the first row in edit mode drops both top spacer views
        // and every other row shows them.
        if (helper.getAdapterPosition() == 0 && isEditMode) {
            helper.setGone(R.id.view_top_seat_choose, false);
            helper.setGone(R.id.view_top_seat, false);
        } else {
            helper.setGone(R.id.view_top_seat_choose, true);
            helper.setGone(R.id.view_top_seat, true);
        }
        helper.setGone(R.id.ll_choose, isEditMode);
        View ll_shop_right = helper.getView(R.id.ll_shop_right);
        if (isEditMode) {

            // A negative scroll shifts the right panel's content 34dp rightward to make room for
            // the checkbox; leaving edit mode scrolls it back to zero.
            ll_shop_right.scrollTo(-DisplayUtil.dip2px(baseActivity, 34), 0);
            helper.setGone(R.id.tv_go_shop, false);


        } else {
            ll_shop_right.scrollTo(0, 0);
            helper.setGone(R.id.tv_go_shop, true);
        }
        CheckBox cb_choose = helper.getView(R.id.cb_choose);
        // A new listener is set on each bind so it captures this row's item. It is attached before
        // the setChecked calls below, so those calls also run it when they change the box's state.
        cb_choose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Below the cap the ID is added. With ten picks, an eleventh check is refused by
                // unchecking, which re-runs this listener with isChecked false, removes nothing
                // and reports 10.
                if (set.size() < MAX_SELECT_SIZE) {
                    set.add(item.getId());
                    item.setIsCollectSelect(true);
                } else {
                    if (!set.contains(item.getId())) {
                        item.setIsCollectSelect(false);
                        cb_choose.setChecked(false);
                    }

                }
            } else {
                item.setIsCollectSelect(false);
                set.remove(item.getId());

            }

            // The callback gets the count after every change, refused picks included.
            if (updateDelete != null) {
                updateDelete.update(set.size());
            }
        });

        // Boxes are checked only in edit mode; outside it every box is cleared.
        if (isEditMode && item.getIsCollectSelect()) {
            helper.setChecked(R.id.cb_choose, true);
        } else {
            helper.setChecked(R.id.cb_choose, false);
        }
        helper.addOnClickListener(R.id.ll_shop_right);
    }
}
