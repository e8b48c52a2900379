package com.callenix.zuhaowan.widget.rollview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.List;

/**
 * Banner pages, one image per IndexPicBean; tapping a picture with a link opens it in the app's
 * web page screen. With infinite loop on, the pages repeat without end (position modulo the list
 * size).
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<IndexPicBean> imageList;
    private boolean isInfiniteLoop;

    public ImagePagerAdapter(Context context, List<IndexPicBean> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private int getRealCount() {
        return ListUtils.getSize(imageList);
    }

    private int getPosition(int position) {
        return isInfiniteLoop ? position % getRealCount() : position;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop && getRealCount() > 0 ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final IndexPicBean bean = imageList.get(getPosition(position));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        DFImage.getInstance().display(imageView, bean.img_path);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.url)) {
                    Intent intent = new Intent(context, WebViewUrlActivity.class);
                    intent.putExtra("title", bean.title);
                    intent.putExtra("url", bean.url);
                    context.startActivity(intent);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
