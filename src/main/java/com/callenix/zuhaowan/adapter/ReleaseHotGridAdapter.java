/*
 * A plain BaseAdapter for a grid of hot games. getCount reports the list size, and getView
 * inflates item_release_hot only when no recycled cell is offered. It keeps the cell's image and
 * text views in a holder stored as the view tag, then loads the game logo through DFImage and sets
 * the title. The list is kept by reference, so changes the caller makes to it show after
 * notifyDataSetChanged.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ReleaseHotGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<GameBean> gameBeen;
    /**
     * -1 until setSeclection stores a position.
     */
    private int clickTemp = -1;

    public ReleaseHotGridAdapter(Context context, List<GameBean> gameBeen) {
        this.context = context;
        this.gameBeen = gameBeen;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1077, new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return gameBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1078, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        MyHomeGridHolder holder;
        // Inflating with a null parent happens only for new cells. Recycled cells get their holder
        // back from the tag, which avoids a findViewById on each bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_release_hot, null);
            holder = new MyHomeGridHolder();
            holder.iv_hot = (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.tv_hot = (TextView) convertView.findViewById(R.id.tv_hot);
            convertView.setTag(holder);
        } else {
            holder = (MyHomeGridHolder) convertView.getTag();
        }
        // ic_image_loading is passed for both drawable arguments.
        DFImage.getInstance().display(holder.iv_hot, gameBeen.get(position).getApp_logo(), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        holder.tv_hot.setText(gameBeen.get(position).getTitle());
        return convertView;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    class MyHomeGridHolder {
        ImageView iv_hot;
        TextView tv_hot;

        MyHomeGridHolder() {
        }
    }
}
