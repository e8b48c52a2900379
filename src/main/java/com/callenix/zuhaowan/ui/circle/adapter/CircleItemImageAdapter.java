/*
 * Shows the selected image paths followed by one extra cell with an add-picture icon. getView
 * reads the position: the index equal to the list size is the add cell, and each lower index shows
 * the image at that path. The delete flag is read on each getView call, and delete taps are passed
 * to the registered listener with the image's position.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;

import java.util.List;

/**
 * 发布帖子图片选择适配器
 */
public class CircleItemImageAdapter extends BaseAdapter {


    private Context context;
    /**
     * The adapter reads this list on every getCount and getView call.
     */
    private List<String> list;
    private OnDeletePicClickListener onDeletePicClickListener;
    private boolean canPicDelete = false;//是否显示删除

    public CircleItemImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one. With none set, delete
     * taps do nothing.
     */
    public void OnDeleteClick(OnDeletePicClickListener onDeletePicClickListener){
        this.onDeletePicClickListener = onDeletePicClickListener;
    }

    public boolean getCanPicDelete(){
        return canPicDelete;
    }

    /**
     * 设置是否显示delete删除
     */
    public void setCanPicDelete(boolean canPicDelete) {
        this.canPicDelete = canPicDelete;
    }


    @Override
    public int getCount() {
        // The extra cell is the add cell, so an empty list still yields one cell.
        return list.size()+1;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        BugImgHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_circle_release_pic, null);
            holder = new BugImgHolder();
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            // The holder caches both views so recycled rows skip the lookups.
            convertView.setTag(holder);
        } else {
            holder = (BugImgHolder) convertView.getTag();
        }
        // With three paths, positions 0 to 2 show images and position 3 is the add cell.
        if(position == list.size()){
            DFImage.getInstance().display(holder.iv_img, R.mipmap.icon_circle_addpic);
            //添加图片的格子不显示删除按钮，避免复用的视图残留
            holder.iv_delete.setVisibility(View.GONE);
        }else{
            DFImage.getInstance().display(holder.iv_img, list.get(position));
            if(canPicDelete){
                holder.iv_delete.setVisibility(View.VISIBLE);
            }else{
                holder.iv_delete.setVisibility(View.GONE);
            }

            // The click handler is set again on each call because a recycled view may have shown
            // another position.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDeletePicClickListener != null){
                        onDeletePicClickListener.onDeletePicClickListener(position);
                    }
                }
            });
        }

        return convertView;
    }

    class BugImgHolder {
        ImageView iv_img;
        ImageView iv_delete;

    }
    public interface OnDeletePicClickListener{
        void onDeletePicClickListener(int position);
    }
}
