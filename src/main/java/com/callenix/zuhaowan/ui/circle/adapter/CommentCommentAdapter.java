/*
 * Lists the replies under a comment, and each row shows the time, the author name, the avatar and
 * the message. When a reply targets another user, the message is built from a prefix, that user's
 * name and the content. The name part becomes a blue, non-underlined clickable span, and clicking
 * it reports the row position to the listener set through OnCommentClick. Taps on the avatar and
 * the name go through the library's item-child click callback instead.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CommentCommentBean;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;

import java.util.List;

public class CommentCommentAdapter extends BaseQuickAdapter<CommentCommentBean.ReplyInfoBean, BaseViewHolder> {

    private Context context;

    public interface OnCommentClickListener {
        void onCommentClickListener(int position);
    }
    private CommentCommentAdapter.OnCommentClickListener onCommentClickListener;
    /**
     * Sets the single listener that the name span reports to. If it is left null, span clicks do
     * nothing, because onClick checks for null first.
     */
    public void OnCommentClick(CommentCommentAdapter.OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public CommentCommentAdapter(Context context, int layoutResId, @Nullable List<CommentCommentBean.ReplyInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, CommentCommentBean.ReplyInfoBean item) {

        helper.setText(R.id.tv_comment_time, item.addTime)
                .setText(R.id.tv_comment_username, item.jkxUserid);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_comment_head), item.avatar, R.mipmap.portrait_user, R.mipmap.portrait_user);

        TextView tv = (TextView) helper.getView(R.id.tv_comment_message);
        // Without a replyUser, the plain content is shown with no span and no touch listener is
        // set in this call.
        if (item.replyUser != null) {
            String text = "回复：" + item.replyUser.jkxUserid + item.content;
            // For example, a replied name "Tom" gives a span from index 3 to 6. That covers
            // exactly the name and none of the content after it.
            SpannableString spanStr = new SpannableString(text);
            // the replied user's name follows the 3-character prefix
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onCommentClickListener != null) {
                        // The position is read when the span is clicked, not when the row was
                        // bound, so it tracks the row if items have shifted since binding.
                        onCommentClickListener.onCommentClickListener(helper.getPosition());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // These run after super, so the colour and the lack of underline replace the
                    // default link styling.
                    ds.setColor(context.getResources().getColor(R.color.blue_txt));
                    ds.setUnderlineText(false);
                }

            }, 3,3+item.replyUser.jkxUserid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_comment_message, spanStr);
            tv.setOnTouchListener(new LinkMovementMethodOverride());
        } else {
            tv.setText(item.content);
        }

        helper.addOnClickListener(R.id.iv_comment_head);
        helper.addOnClickListener(R.id.tv_comment_username);
    }

}
