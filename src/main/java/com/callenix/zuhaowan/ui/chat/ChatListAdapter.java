package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.image.glide.GlideRoundTransform;
import com.callenix.zuhaowan.R;

import java.util.List;

/** sessionlist bindsession
 */
public class ChatListAdapter extends BaseQuickAdapter {
    private Context context;

    public ChatListAdapter(int layoutResId, @Nullable List<SessionBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSession(helper, (SessionBean) item);
    }

    protected void bindSession(BaseViewHolder baseViewHolder, SessionBean session) {
        baseViewHolder.setText(R.id.tv_order_num,"订单编号："+session.did)
                .setText(R.id.tv_time, session.getAdd_time())
                .setText(R.id.tv_nickname, session.getNikeName());
        if (session != null && session.msg_list != null&&session.msg_list.size()>0) {
            baseViewHolder.setText(R.id.tv_chatcontent, Html.fromHtml((session.msg_list.get(0)).message, new GlideImageGetter((TextView)baseViewHolder.getView(R.id.tv_chatcontent), context), null));
        } else {
            baseViewHolder.setText(R.id.tv_chatcontent, "");
        }

        if (session.un_read_num > 0) {
            baseViewHolder.setVisible(R.id.tv_unread_num, true);
            baseViewHolder.setText(R.id.tv_unread_num,session.un_read_num+"");
        } else {
            baseViewHolder.setVisible(R.id.tv_unread_num, false);
        }

        if (session.isCanSession()) {
            baseViewHolder.setVisible(R.id.v_session_end,false);
        } else {
            baseViewHolder.setVisible(R.id.v_session_end, true);
        }

        ImageView ivAvatar = (ImageView) baseViewHolder.getView(R.id.iv_avatar);
        Glide.with(context).load(session.getAvatar())
                .transform(new CenterCrop(context),new GlideRoundTransform(context,7))
                .placeholder(R.mipmap.portrait_user)
                .error(R.mipmap.portrait_user).into(ivAvatar);

        baseViewHolder.addOnClickListener(R.id.ll_item);
        baseViewHolder.addOnClickListener(R.id.tv_item_delete);
    }


}
