/*
 * Row holder that shows a RentOption's subtitle as a category header and passes clicks to the
 * adapter given.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.model.RentOption;

public class BigSortHolder extends BaseHolder<RentOption> {

    TextView titleView;

    public BigSortHolder(View root, @Nullable BaseSelectAdapter<RentOption> adapter) {
        super(root, adapter);
        titleView = (TextView) root.findViewById(R.id.item_rightsort_title);
    }

    @Override
    protected void onBind(RentOption data) {
        // Only the subtitle is shown; the option's other fields are not used here.
        titleView.setText(data.subtitle);
    }
}
