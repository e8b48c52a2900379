/*
 * Backs a list of media folders with one row per Folder, showing its name, its item count, a cover
 * thumbnail and a marker on the selected row. The adapter keeps a reference to the caller's folder
 * list rather than a copy. setSelectIndex moves the marker but does not redraw, so the marker
 * changes on screen only when the list view next redraws its rows. getView reuses recycled rows
 * through a ViewHolder stored in the row tag, and loads each cover through Glide from a file URI.
 */
package com.callenix.library.chooser.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.R;
import com.callenix.library.chooser.bean.Folder;
import com.callenix.library.chooser.bean.Media;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 文件夹适配器
 */

public class FolderAdapter extends BaseAdapter {
    /**
     * Patch hook read by each proxied method: when a loaded patch handles the call, its result is
     * returned and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<Folder> folders;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Index of the row that shows the indicator. It starts at 0, the first folder, and is not
     * checked against the list size.
     */
    private int lastSelected = 0;

    public FolderAdapter(Context context, ArrayList<Folder> folders) {
        this.folders = folders;
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectIndex(int i) {
        lastSelected = i;
    }

    public int getLastSelected() {
        return lastSelected;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 255, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null list is treated as empty, so the list view shows no rows.
        if (folders == null) {
            return 0;
        }
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 256, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 257, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder holder;
        // Only new rows are inflated and given a holder; recycled rows already carry their holder
        // in the tag, so findViewById runs once per inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chooser_folder, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Folder folder = folders.get(position);
        holder.tvFolderName.setText(folder.name);
        holder.tvImageNum.setText("共" + folder.medias.size() + "个");

        String coverImage = null;
        // The first folder is treated as the all-media folder, whose list can hold null entries,
        // so its cover is the first non-null item in it.
        if (position == 0) {
            // The root folder may start with a null camera placeholder
            for (Media media : folder.medias) {
                if (media != null) {
                    coverImage = media.path;
                    break;
                }
            }
        } else {
            // Other folders use their first item as the cover. When the list comes from
            // MediaLoader, that item is the most recently added file, because the query sorts
            // newest first.
            coverImage = folder.medias.get(0).path;
        }

        // Set on every bind because a recycled row keeps the visibility from the row it last
        // showed.
        holder.indicator.setVisibility(lastSelected == position ? View.VISIBLE : View.INVISIBLE);
        Uri uri = Uri.parse("file://" + coverImage);
        // The same default drawable is shown while loading and when the load fails, for example
        // when the file was deleted after scanning.
        Glide.with(mContext)
                .load(uri)
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .into(holder.ivFolder);

        return convertView;
    }

    /**
     * Caches the four child views of one row so that getView looks them up only once per inflated
     * row.
     */
    class ViewHolder {
        ImageView ivFolder;
        TextView tvFolderName;
        TextView tvImageNum;
        ImageView indicator;

        public ViewHolder(View view) {
            ivFolder = (ImageView) view.findViewById(R.id.ivFolder);
            tvFolderName = (TextView) view.findViewById(R.id.tvFolderName);
            tvImageNum = (TextView) view.findViewById(R.id.tvImageNum);
            indicator = (ImageView) view.findViewById(R.id.indicator);
        }
    }
}
