/*
 * Lists message-board entries. Each row shows the message text, its time, any reply, and a public
 * or private label with a lock icon. Rows are recycled through a holder kept in each view's tag,
 * and every shown field is rewritten on each bind.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.LeaveMessageBean;

import java.util.List;

public class LeaveMessageAdapter extends BaseAdapter {
    private List<LeaveMessageBean> list;
    private Context context;

    public LeaveMessageAdapter(Context context, List<LeaveMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position and never reads
        // the list.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHoler holer;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_message, null);
            holer = new MessageHoler();
            holer.iv_complaint_key = (ImageView) convertView.findViewById(R.id.iv_complaint_key);//默认锁图标
            holer.tv_message = (TextView) convertView.findViewById(R.id.tv_message);//留言
            holer.tv_message_time = (TextView) convertView.findViewById(R.id.tv_message_time);//留言时间
            holer.tv_complaint_key = (TextView) convertView.findViewById(R.id.tv_complaint_key);
            holer.tv_message_reply = (TextView) convertView.findViewById(R.id.tv_message_reply);//回复
            convertView.setTag(holer);
        } else {
            holer = (MessageHoler) convertView.getTag();
        }

        holer.tv_message.setText(list.get(position).getLy());//留言
        holer.tv_message_time.setText(list.get(position).getFt());//留言时间

        // The reply is compared with the literal text "null". When it matches, the reply view is
        // cleared instead of showing that text.
        if ("null".equals(list.get(position).getDf())) {
            holer.tv_message_reply.setText("");
        } else {
            holer.tv_message_reply.setText(list.get(position).getDf());//回复
        }

        // When getFs is true the entry is public: it shows the label 公开 and hides the lock icon.
        // Otherwise it shows 悄悄话 and the icon. Both branches set the icon's visibility, so a
        // recycled row never keeps the other state.
        if (list.get(position).getFs()) {
            holer.tv_complaint_key.setText("公开");
            holer.iv_complaint_key.setVisibility(View.GONE);
        } else {
            holer.tv_complaint_key.setText("悄悄话");
            holer.iv_complaint_key.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class MessageHoler {
        ImageView iv_complaint_key;
        TextView tv_complaint_key, tv_message, tv_message_time, tv_message_reply;

    }
}
