/*
 * Binds user search results to rows that show a name, an avatar and one of three follow buttons,
 * chosen from the item's follow state. The adapter starts with no data. Taps on the buttons are
 * not handled here: they are reported through the library's item-child click callback, so the host
 * screen decides what each tap does.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchUserBean;

public class CircleSearchUserAdapter extends BaseQuickAdapter<CircleSearchUserBean, BaseViewHolder> {

    public CircleSearchUserAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleSearchUserBean item) {
        helper.setText(R.id.item_cirfans_name, item.getUsername());
        // An id of "0" uses the launcher icon for both fallback images, and any other id uses the
        // user portrait. getId() must not return null at this point.
        if (item.getId().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.item_cirfans_head), item.getJkx_ll(),
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.item_cirfans_head), item.getJkx_ll(),
                    R.mipmap.portrait_user, R.mipmap.portrait_user);
        }

        // Each state 0, 1 or 2 makes exactly one of the three buttons visible. Any other value
        // leaves the visibility that the recycled row last had.
        if (item.getIs_follow() == 0) {
            helper.getView(R.id.btn_add_followed).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_eachother_followed).setVisibility(View.GONE);
        } else if (item.getIs_follow() == 1) {
            helper.getView(R.id.btn_add_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_followed).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_eachother_followed).setVisibility(View.GONE);
        } else if (item.getIs_follow() == 2) {
            helper.getView(R.id.btn_add_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_eachother_followed).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.btn_add_followed);
        helper.addOnClickListener(R.id.btn_followed);
        helper.addOnClickListener(R.id.btn_eachother_followed);
    }

}
