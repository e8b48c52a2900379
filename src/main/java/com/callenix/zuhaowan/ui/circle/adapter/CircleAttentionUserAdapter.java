/*
 * Shows the users a circle follows: avatar, nickname and signature, plus a follow button whose
 * background shows the follow state. Clicks on the follow button and the forward view are not
 * handled here. They are registered as child clicks, so the owner of the adapter handles them
 * through BaseQuickAdapter's child-click callback.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;

/**
 * 圈子关注的用户
 */

public class CircleAttentionUserAdapter extends BaseQuickAdapter<CircleBean.RecommendBean.CircleWatchUserBean, BaseViewHolder> {
    public CircleAttentionUserAdapter(int layoutId) {
        // Starts with no data. Rows appear only after the owner supplies a list through
        // BaseQuickAdapter.
        super(layoutId, null);
    }


    @Override
    public void convert(BaseViewHolder helper, CircleBean.RecommendBean.CircleWatchUserBean item) {
        // ic_launcher is passed for both of the extra image arguments of display.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), item.getAvatar(),
                R.mipmap.ic_launcher, R.mipmap.ic_launcher);

        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_sign, item.getPersonalized_signature());
        //1:已关注 2:互相关注 其他:未关注
        if (item.getIs_follow() == 1) {
            // Follow state is drawn as the follow button's background. 1 means followed, 2 means mutual,
            // and anything else shows the add-follow image.
            helper.getView(R.id.btn_add_followed).setBackgroundResource(R.mipmap.btn_followed);
        } else if (item.getIs_follow() == 2) {
            helper.getView(R.id.btn_add_followed).setBackgroundResource(R.mipmap.btn_eachother_followed);
        } else {
            helper.getView(R.id.btn_add_followed).setBackgroundResource(R.mipmap.btn_add_followed);
        }

        // The child-click callback receives these view ids, so it can tell a follow tap from a
        // forward tap.
        helper.addOnClickListener(R.id.btn_add_followed)
                .addOnClickListener(R.id.td_transpond);
    }
}
