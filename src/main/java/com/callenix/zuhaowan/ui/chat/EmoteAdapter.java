/*
 * Fills a grid or list with emoticon images. Each emoticon's text is cut down to the name between
 * square brackets, and that name is looked up as a mipmap resource with an underscore prefix. Item
 * views are reused through a ViewHolder kept in the view tag.
 */
package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.callenix.zuhaowan.R;

import java.util.List;

public class EmoteAdapter extends BaseAdapter {
    Context context;
    List<FaceText> faceList;
    private LayoutInflater mInflater;

    public EmoteAdapter(Context context, List<FaceText> faceList) {
        this.faceList = faceList;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return faceList.size();
    }

    @Override
    public FaceText getItem(int position) {
        return faceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already has its holder in the tag, so findViewById runs only when a new
        // view is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_face_text, null);
            holder = new ViewHolder();
            holder.faceView = (ImageView) convertView.findViewById(R.id.v_face_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaceText faceText = (FaceText) getItem(position);

        // The first character is dropped, and the name is taken from between the first "[" and the
        // first "]" after it. For example, "x[smile]" becomes "[smile]", then "smile", and the
        // lookup is "_smile". Text without that bracket pair makes substring throw.
        String text = faceText.text.substring(1);

        String name = text.substring(text.indexOf("[") + 1, text.indexOf("]"));

        try {
            // getIdentifier returns 0 for an unknown name, which makes getDrawable throw
            // NotFoundException. The catch then logs it and leaves the ImageView's current image
            // as it is.
            Drawable drawable = context.getResources().getDrawable(context.getResources().getIdentifier("_"+name, "mipmap", context.getPackageName()));
            holder.faceView.setImageDrawable(drawable);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        ImageView faceView;
    }
}
