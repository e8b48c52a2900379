/*
 * Fills a comment row with the time, rank name, HTML-rendered content, a star score and an avatar.
 * The commenter is shown as a masked user id, not a nickname.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.DLCommentListBean;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.List;

public class DLCommentListAdapter extends BaseQuickAdapter<DLCommentListBean, BaseViewHolder> {

    private int ordertype;

    public DLCommentListAdapter(@LayoutRes int layoutResId, @Nullable List<DLCommentListBean> data,int ordertype) {
        super(layoutResId, data);
        this.ordertype = ordertype;
    }

    @Override
    public void convert(BaseViewHolder helper, DLCommentListBean item) {
        // The nickname set here is replaced by a masked id in both branches below, so the name
        // view never ends up showing it.
        helper.setText(R.id.item_clist_name,item.getNickName())
                .setText(R.id.item_clist_time,item.getTime())
                .setText(R.id.item_clist_grade,item.getDwName())
                .setText(R.id.item_clist_comment, Html.fromHtml(item.getContent()));
        // mask the last three characters of the user id
        if("".equals(item.getSubUserid())||TextUtils.isEmpty(item.getSubUserid())){
            // With no sub-user id, the masked id is taken from the parent user id instead, with
            // the same three-character cut.
            helper.setText(R.id.item_clist_name,item.getPuserid().substring(0, Math.max(0, item.getPuserid().length() - 3)) + "***");
        }else{
            // "abc12345" becomes "abc12***"; an id of three characters or fewer becomes "***".
            helper.setText(R.id.item_clist_name,item.getSubUserid().substring(0, Math.max(0, item.getSubUserid().length() - 3)) + "***");
        }
        XLHRatingBar ratingBar = helper.getView(R.id.ratingbar);
        // A score of 0 is shown as five selected stars, and any other value selects that many
        // stars. A non-numeric score makes parseInt throw NumberFormatException, which stops the
        // row from binding.
        if(Integer.parseInt(item.getScore())==0){
            ratingBar.setCountSelected(5);
        }else{
            ratingBar.setCountSelected(Integer.parseInt(item.getScore()));
        }
        // The same banner mipmap is passed for both image-state arguments, so the avatar falls
        // back to that one picture.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.item_clist_head),item.getHeaderimg(), R.mipmap.mydl_banner_bg,R.mipmap.mydl_banner_bg);
    }


}
