/*
 * Holds a fixed set of views captured at construction (three image views, three labels, a list
 * view, a container and a search input) and answers each item click on an adapter view by calling
 * ShopScreeningFragment.onPopupItemClick. The stored views go first and the click's own parent,
 * view, position and id follow unchanged, so the fragment gets both in a single call.
 */
package com.callenix.zuhaowan.ui.shop.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class ScreeningItemClickListener implements AdapterView.OnItemClickListener {
    private final ShopScreeningFragment fragment;
    private final ImageView firstImage;
    private final ImageView secondImage;
    private final ImageView thirdImage;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView thirdLabel;
    private final ListView listView;
    private final LinearLayout container;
    private final EditText searchInput;

    /**
     * References are stored exactly as passed, with no null checks. The three image views and
     * three labels share types, so swapping two arguments still compiles but changes which view
     * the fragment treats as first, second or third.
     */
    public  ScreeningItemClickListener(ShopScreeningFragment fragment,
                                              ImageView firstImage,
                                              ImageView secondImage,
                                              ImageView thirdImage,
                                              TextView firstLabel,
                                              TextView secondLabel,
                                              TextView thirdLabel,
                                              ListView listView,
                                              LinearLayout container,
                                              EditText searchInput) {
        this.fragment = fragment;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.listView = listView;
        this.container = container;
        this.searchInput = searchInput;
    }



    @Override
    public final void onItemClick(AdapterView  parent, View view, int position, long id) {
        // The argument order must match onPopupItemClick: images, labels, list view, container and
        // search input, then the adapter click values as received.
        fragment.onPopupItemClick(this.firstImage,
                this.secondImage,
                this.thirdImage,
                this.firstLabel,
                this.secondLabel,
                this.thirdLabel,
                this.listView,
                this.container,
                this.searchInput,
                parent,
                view, position, id);
    }
}
