/*
 * Feeds a RecyclerView grid with one tile per Media entry; a null entry stands for a take-photo
 * tile. onCreateViewHolder inflates the tile, and onBindViewHolder hands the entry to
 * GridViewHolder.setData, which sets the tile's look and wires its clicks. Selection state is not
 * kept here. The shared OnItemClickListener answers isSelect for each bound image and also
 * receives the image and check-mark clicks. After a selection changes, the caller has to rebind
 * the affected tiles to refresh their marks.
 */
package com.callenix.library.chooser.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callenix.library.R;
import com.callenix.library.chooser.bean.Media;
import com.callenix.library.chooser.comm.OnItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 内容适配器
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<Media> medias;

    private Context context;

    /**
     * Optional. With no listener set, clicks are ignored and every image shows as unchecked.
     */
    private OnItemClickListener listener;

    public GridAdapter(Context context, ArrayList<Media> list) {
        this.context = context;
        medias = list;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 260, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null list means the grid has no tiles.
        if (medias != null) {
            return medias.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 259, new Class[]{GridViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        holder.setData(medias.get(position));
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 258, new Class[]{ViewGroup.class, Integer.TYPE}, GridViewHolder.class);
        if (proxy.isSupported) {
            return (GridViewHolder) proxy.result;
        }
        // Inflates with the parent's context and attachToRoot set to false, because RecyclerView
        // attaches the view itself.
        View view = (LayoutInflater.from(parent.getContext())).inflate(R.layout.item_chooser, parent, false);
        return new GridViewHolder(view);
    }


    class GridViewHolder extends RecyclerView.ViewHolder {
        public ChangeQuickRedirect changeQuickRedirect;
        ImageView iv_image;
        ImageView iv_photo_cheaked;
        public GridViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.ivImage);
            iv_photo_cheaked = (ImageView) itemView.findViewById(R.id.ivPhotoCheaked);

        }
        /**
         * Runs again for every bind of a recycled holder, so every view property that can differ
         * between tiles has to be set here each time.
         */
        public void setData(final Media media) {
            if (PatchProxy.proxy(new Object[]{media}, this, changeQuickRedirect, false, 261, new Class[]{Media.class}, Void.TYPE).isSupported) {
                return;
            }
            // A new listener is created on each bind so that it captures the current media; a
            // listener from an earlier bind would report the tile's previous item. The listener
            // field is read at click time, so a listener set after binding still receives clicks.
            iv_image.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 262, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onImageClick(media, iv_image);
                    }
                }
            });
            iv_photo_cheaked.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 263, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onCheckedClick(media, iv_photo_cheaked);
                    }
                }
            });

            // Null marks the camera tile: it shows the take-photo icon without cropping, hides the
            // check mark and loads no image.
            if (media == null) {
                iv_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iv_image.setImageResource(R.drawable.ic_take_photo);
                iv_photo_cheaked.setVisibility(View.GONE);

            } else {
                iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int mediaType = media.mediaType;
                // Videos get no check mark, so only images can be ticked from the grid. The
                // listener still gets image clicks for both types.
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    //视频不需要选择
                    iv_photo_cheaked.setVisibility(View.GONE);
                } else if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                    iv_photo_cheaked.setVisibility(View.VISIBLE);
                    // The checked state is asked of the listener on each bind. For example, after
                    // the listener adds an image to its selection, the next bind of that tile
                    // shows ic_checked.
                    if (listener != null && listener.isSelect(media)) {
                        iv_photo_cheaked.setImageResource(R.drawable.ic_checked);
                    } else {
                        iv_photo_cheaked.setImageResource(R.drawable.ic_uncheck);
                    }
                }

                // The media path is an absolute file path, turned into a file URI for Glide. The
                // default drawable covers both loading and failed loads.
                Uri uri = Uri.parse("file://" + media.path);
                Glide.with(context)
                        .load(uri)
                        .placeholder(R.drawable.ic_default_image)
                        .error(R.drawable.ic_default_image)
                        .into(iv_image);
            }

        }
    }
}
