/*
 * Serves a ViewPager with zoomable pages, one PhotoView per image address in the list given at
 * construction. instantiateItem inflates the page, normalizes the address, starts a Glide load,
 * adds the view to the container and stores it in mImageViews by position. destroyItem later
 * removes that stored view from the container. Because instantiateItem returns the view itself,
 * isViewFromObject only needs an identity check. Every method except isViewFromObject first defers
 * to the PatchProxy hook.
 */
package com.callenix.zuhaowan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class UpperGuidAdapter extends PagerAdapter {
    private List<String> listpic;
    private Activity mcontext;
    /**
     * Sized once from the list's size when the adapter is built; the slot for a position holds the
     * view currently created for it.
     */
    private ImageView[] mImageViews;

    public UpperGuidAdapter(Activity context, List<String> lists) {
        this.listpic = lists;
        this.mcontext = context;
        mImageViews = new ImageView[listpic.size()];
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1197, new Class[]{}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return listpic.size();
    }

    @Override
    public int getItemPosition(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1198, new Class[]{Object.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 1199, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // The view stored for this position by instantiateItem is removed, not the object the
        // pager passes in.
        container.removeView(mImageViews[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 1200, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        PhotoView view = (PhotoView) View.inflate(mcontext, R.layout.layout_orderpic, null);
        view.enable();
        String substring = listpic.get(position).substring(listpic.get(position).lastIndexOf(":") + 1);
        // Any address already containing "://" is loaded unchanged.
        String url = listpic.get(position).contains("://") ? listpic.get(position) : "http:" + substring;

        Glide.with(mcontext).load(url).into(view);
        container.addView(view);
        mImageViews[position] = view;
        return view;
    }

    public static ChangeQuickRedirect changeQuickRedirect;


}
