/*
 * Pages a fixed list of prebuilt views. A view is added to the pager when its page is created and
 * removed when the page is destroyed.
 */
package com.callenix.zuhaowan.ui.chat;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class EmoViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public EmoViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches
        // page to view.
        return view == object;
    }
}
