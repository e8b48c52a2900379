/*
 * Row holder that shows a RentOption's subtitle as a name and loads its value field into the image
 * view through the shared DFImage instance.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.model.RentOption;

public class SortInfoHolder extends BaseHolder<RentOption> {

    private TextView nameView;
    private ImageView imageView;

    public SortInfoHolder(View root, @Nullable BaseSelectAdapter<RentOption> adapter) {
        super(root, adapter);
        nameView = (TextView) root.findViewById(R.id.item_rightinfo_name);
        imageView = (ImageView) root.findViewById(R.id.item_rightinfo_img);
    }


    @Override
    protected void onBind(RentOption data) {
        nameView.setText(data.subtitle);
        // The value field is handed to DFImage's display as the source for this row's image view.
        DFImage.getInstance().display(imageView, data.value);
    }
}
