/*
 * Shows a grid of image strings with optional delete badges. getView reuses cells through
 * BugImgHolder, loads each string through DFImage, and shows or hides the delete icon according to
 * canPicDelete. A tap on the icon passes the cell's position to the listener set through
 * OnDeleteClick. canPicDelete is read only inside getView, so the host must call
 * notifyDataSetChanged after changing it.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ReleseImageAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> list;
    /**
     * When false, every delete icon is GONE. Defaults to false until setCanPicDelete is called.
     */
    private boolean canPicDelete = false;

    public ReleseImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1079, new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1080, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        BugImgHolder holder;
        // New cells are inflated without a parent and their two views are cached in the tag.
        // Recycled cells skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_relese_img, null);
            holder = new BugImgHolder();
            holder.iv_bug = (ImageView) convertView.findViewById(R.id.iv_bug);
            holder.iv_delete= (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (BugImgHolder) convertView.getTag();
        }
        DFImage.getInstance().display(holder.iv_bug, list.get(position), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        // GONE rather than INVISIBLE, so the icon takes no space while deletion is off.
        if(canPicDelete){
            holder.iv_delete.setVisibility(View.VISIBLE);
        }else {
            holder.iv_delete.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this bind's position, so a recycled
        // cell always reports the position it currently shows.
        holder.iv_delete.setOnClickListener((View v) -> {
            if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 1081, new Class[]{int.class, View.class}, void.class).isSupported) {
                return;
            }

            // The field is read at tap time, so a listener set after binding still receives taps.
            // With no listener, a tap does nothing.
            if(onDeletePicClickListener!=null){
                onDeletePicClickListener.onDeletePicClickListener(position);
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener, and null clears it.
     */
    public void  OnDeleteClick(OnDeletePicClickListener onDeletePicClickListener){
        this.onDeletePicClickListener=onDeletePicClickListener;
    }
    private OnDeletePicClickListener onDeletePicClickListener;

    /**
     * Receives the index into the list. The adapter neither removes the item nor refreshes, so the
     * caller must do both.
     */
    public interface OnDeletePicClickListener{
        void onDeletePicClickListener(int position);
    }

    class BugImgHolder {
        ImageView iv_bug;
        ImageView iv_delete;

        BugImgHolder() {
        }
    }

    public boolean getCanPicDelete() {
        return canPicDelete;
    }

    /**
     * Does not refresh by itself, and visible cells change only on their next getView.
     */
    public void setCanPicDelete(boolean canPicDelete) {
        this.canPicDelete = canPicDelete;
    }
}
