/*
 * Shows one face image per FaceItem for the face picker, deriving each image's mipmap name from
 * the item's code the same way FaceTextParser does. Row views are recycled through a holder stored
 * as the view's tag.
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

public class FaceAdapter  extends BaseAdapter {
    Context context;
    List<FaceItem> faces;

    private LayoutInflater inflater;

    public FaceAdapter(Context context, List<FaceItem> faces) {
        this.faces = faces;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }

    /**
     * A recycled view reuses the holder saved in its tag, so findViewById runs only when a row is
     * first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceViewHolder faceViewHolder = null ;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_face_text, null);

            faceViewHolder = new FaceViewHolder();
            faceViewHolder.faceImage = (ImageView) convertView.findViewById(R.id.v_face_text);

            convertView.setTag(faceViewHolder);
        } else {
            faceViewHolder = (FaceViewHolder) convertView.getTag();
        }


        FaceItem faceItem = (FaceItem)getItem(position);
        String face = faceItem.text;
        face = face.substring(1);
        // For the text "[5]", dropping the first character gives "5]", then the text before "]" is
        // taken, giving "5" and the name "_5".
        String faceIndex = face.substring(face.indexOf("[") + 1, face.indexOf("]"));

        String drawableName = "_" + faceIndex;
        try {

            // getIdentifier returns 0 when no such mipmap exists; getDrawable then throws
            // NotFoundException, which is caught, and the row is returned without setting an
            // image.
            int imageId = context.getResources().getIdentifier(drawableName, "mipmap", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(imageId);
            faceViewHolder.faceImage.setImageDrawable(drawable);
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return convertView;
    }


    class FaceViewHolder {
        ImageView faceImage;
    }
}
