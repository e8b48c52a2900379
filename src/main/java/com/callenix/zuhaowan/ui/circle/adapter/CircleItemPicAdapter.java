/*
 * Lays out the picture grid of one circle post, choosing each thumbnail's size from how many
 * pictures the post has. A single picture takes its size from the URL when the URL holds
 * "__width-height". Two or four pictures use 156dp squares, and any other count uses 101dp
 * squares. URLs that start with "/" get an "https:" prefix. Entries ending in ".gif" load through
 * Glide's GIF path and show a GIF badge.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callenix.zuhaowan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表图片
 */

public class CircleItemPicAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    private int clickTemp = -1;

    public CircleItemPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ReleasePicHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_circleitempics, null);
            holder = new ReleasePicHolder();
            holder.ic_pic = view.findViewById(R.id.ic_pic);
            holder.iv_gif = view.findViewById(R.id.iv_gif);
            view.setTag(holder);
        } else {
            holder = (ReleasePicHolder) view.getTag();
        }
        // The scale type is reset on every call, because a recycled view may still hold FIT_XY
        // from an earlier single-picture row.
        holder.ic_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (list.size() == 1) {
            String url = list.get(i);
            if (url.contains("__")) {//判断url中是否包含图片的尺寸(__宽-高.png)
                try {
                    // Drops the last four characters, which assumes a four-letter extension. For
                    // example, "a__600-400.png" becomes "a__600-400", then "600-400", giving width
                    // 600 and height 400.
                    String s = url.substring(0, url.length() - 4);
                    String s1 = s.split("__")[1];
                    String[] s2 = s1.split("-");
                    int width = Integer.valueOf(s2[0]);
                    int height = Integer.valueOf(s2[1]);
                    holder.ic_pic.setScaleType(ImageView.ScaleType.FIT_XY);
                    int max_width = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_264);//最大
                    int max_height = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_300);//最大
                    // Height is scaled in integer math before the division. With a 500 px maximum,
                    // 1000×800 becomes 500×400.
                    if (width > max_width) {//最宽自适应
                        height = (int) (height * max_width / width);
                        width = max_width;
                    }
                    // Height is capped on its own without changing the width, so a very tall
                    // picture is squeezed by FIT_XY.
                    if (height > max_height) {//最高限制
                        height = max_height;
                    }
                    ViewGroup.LayoutParams params = holder.ic_pic.getLayoutParams();
                    params.height = height;
                    params.width = width;
                    holder.ic_pic.setLayoutParams(params);
                } catch (Exception e) {
                    holder.ic_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ViewGroup.LayoutParams params = holder.ic_pic.getLayoutParams();
                    params.height = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_140);
                    params.width = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_249);
                    holder.ic_pic.setLayoutParams(params);
                }
            } else {
                ViewGroup.LayoutParams params = holder.ic_pic.getLayoutParams();
                params.height = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_140);
                params.width = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_249);
                holder.ic_pic.setLayoutParams(params);
            }
        } else if (list.size() == 2 || list.size() == 4) {
            ViewGroup.LayoutParams params = holder.ic_pic.getLayoutParams();
            params.height = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_156);
            params.width = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_156);
            holder.ic_pic.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.ic_pic.getLayoutParams();
            params.height = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_101);
            params.width = (int) context.getResources().getDimensionPixelOffset(R.dimen.dp_101);
            holder.ic_pic.setLayoutParams(params);
        }

        String uri = list.get(i);
        if (uri != null && uri.startsWith("/")) {//以/开头的路径补全https协议
            uri =  "https:"+uri;
        }
        // The suffix is checked on the raw list entry, which ends the same way as the prefixed
        // uri.
        if (list.get(i).endsWith(".gif")) {
            holder.iv_gif.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.SOURCE caches the original GIF data rather than resized frames.
            Glide.with(context).load(uri).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ic_pic);
        } else {
            holder.iv_gif.setVisibility(View.GONE);
            Glide.with(context).load(uri).into(holder.ic_pic);
        }
        return view;
    }

    class ReleasePicHolder {
        ImageView ic_pic;
        ImageView iv_gif;
    }
}
