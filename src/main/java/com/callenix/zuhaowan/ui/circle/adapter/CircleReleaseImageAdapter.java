/*
 * Feeds a GridView with the images chosen for a new circle post, taking image paths or URLs from
 * the list it shares with the caller. When canAddMore is set, an extra cell after the last image
 * shows an add-picture icon. Delete icons appear only while canPicDelete is true, and a tap on one
 * reports that image's position to the registered listener. None of the setters refresh the grid,
 * so the caller must notify it after changing a flag or the list.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;

import java.util.List;

public class CircleReleaseImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private OnDeletePicClickListener onDeletePicClickListener;
    private boolean canPicDelete = false;
    private boolean canAddMore = true;

    public void OnDeleteClick(OnDeletePicClickListener onDeletePicClickListener){
        this.onDeletePicClickListener = onDeletePicClickListener;
    }
    public void SetCanAddMore(boolean canAddMore){
        this.canAddMore = canAddMore;
    }

    public CircleReleaseImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Example: three images with canAddMore true give four cells, the last (position 3) being the
     * add tile.
     */
    @Override
    public int getCount() {
        if (canAddMore){
            return list.size()+1;
        }else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BugImgHolder holder;
        // Recycled cells keep their holder in the view tag, so each cell inflates its layout only
        // once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_circle_release_pic, null);
            holder = new BugImgHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (BugImgHolder) convertView.getTag();
        }

        // The add tile never shows a delete icon and gets no delete listener.
        if (canAddMore&&position==list.size()){
            DFImage.getInstance().display(holder.iv_img,R.mipmap.icon_circle_addpic);
            holder.iv_delete.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(list.get(position)).into(holder.iv_img);
            if(canPicDelete){
                holder.iv_delete.setVisibility(View.VISIBLE);
            }else {
                holder.iv_delete.setVisibility(View.GONE);
            }
            // The listener is set again on each call so that a recycled cell reports its current
            // position.
            holder.iv_delete.setOnClickListener(v -> {
                if (onDeletePicClickListener!=null){
                    onDeletePicClickListener.onDeletePicClickListener(position);
                }
            });
        }

        return convertView;
    }

    class BugImgHolder {
        ImageView iv_img;
        ImageView iv_delete;
    }


    public void setCanPicDelete(boolean canPicDelete) {
        this.canPicDelete = canPicDelete;
    }

    public boolean getCanPicDelete() {
        return canPicDelete;
    }

    public interface OnDeletePicClickListener{
        void onDeletePicClickListener(int pos);
    }

}
