/*
 * Lists news messages. Each row shows the title, a shortened preview of the body, a time text from
 * DateUtils.longToWeek, and a dot that marks unread items. Rows are inflated from item_list_news
 * and reused through a NewsViewHolder stored as the view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.utils.DateUtils;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {
    private Context context;
    private List<NewsBean> list;

    public NewsListAdapter(Context context, List<NewsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        NewsViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_news, null);
            holder = new NewsViewHolder();
            holder.tv_news_title = (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.tv_news_body = (TextView) convertView.findViewById(R.id.tv_news_body);
            holder.tv_news_time = (TextView) convertView.findViewById(R.id.tv_news_time);
            holder.iv_news_point = (ImageView)convertView.findViewById(R.id.iv_news_point);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        // The length of getContent is read directly, so it must not be null.
        String str = list.get(position).getContent();
        String body;
        // Content under 34 characters is shown whole. Longer content keeps its first 33
        // characters, trimmed, plus an ellipsis. So a 34-character text becomes 33 characters and
        // "…", while a 33-character text stays as it is.
        if (str.length() < 34) {
            body = str;
        } else {
            body = str.substring(0, 33).trim() + "…";
        }

        String time = DateUtils.longToWeek(list.get(position).getAdd_time());
        holder.tv_news_time.setText(time + " ");
        holder.tv_news_title.setText("" + list.get(position).getTitle());
        holder.tv_news_body.setText("" + body);
        // An is_read of 0 marks the message unread and shows the dot; any other value hides it.
        if(list.get(position).getIs_read()==0){
            holder.iv_news_point.setVisibility(View.VISIBLE);
        }else {
            holder.iv_news_point.setVisibility(View.GONE);
        }
        return convertView;
    }

    class NewsViewHolder {
        TextView tv_news_title;
        TextView tv_news_body;
        TextView tv_news_time;
        ImageView iv_news_point;
    }
}
