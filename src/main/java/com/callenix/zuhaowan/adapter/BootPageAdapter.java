/*
 * Feeds a fixed list of ready-made views to a ViewPager as pages, adding a page's view to the
 * pager when it is created and removing it when destroyed. Each page's key object is its view
 * itself. When the last page is created, the view with id enter is looked up in the container and
 * given a click handler that passes the page position to the registered listener.
 */
package com.callenix.zuhaowan.adapter;

import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callenix.zuhaowan.R;

import java.util.List;

public class BootPageAdapter extends PagerAdapter {

     private List<View> mViews;
     private Activity mcontext;
     private OnEnterMainListener onEnterMainListener;


     public BootPageAdapter(Activity mcontext, List<View> mViews) {
          this.mViews = mViews;
          this.mcontext = mcontext;
     }
     public void setOnEnterMainListener(OnEnterMainListener onEnterMainListener) {
          this.onEnterMainListener = onEnterMainListener;
     }

     @Override
     public int getCount() {
          return mViews.size();
     }

     @Override
     public boolean isViewFromObject(View view, Object object) {
          // Matches because instantiateItem returns the page view itself as its key.
          return view == object;
     }

     @Override
     public int getItemPosition(Object object) {
          return super.getItemPosition(object);
     }

     @Override
     public void destroyItem(ViewGroup container, int position, Object object) {
          ((ViewPager) container).removeView(mViews.get(position));
     }

     @Override
     public Object instantiateItem(ViewGroup container, final int position) {
          ((ViewPager) container).addView(mViews.get(position), 0);
          // With three views only position 2 runs this; the cast fails unless enter is a
          // LinearLayout.
          if(position == mViews.size() -1 ) {
               LinearLayout enter = (LinearLayout) container.findViewById(R.id.enter);
               enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // Checked at click time, so a listener set after the page was created
                         // still receives the click.
                         if(onEnterMainListener!=null){
                              onEnterMainListener.setEnterMainClick(position);
                         }
                    }
               });
          }
          return  mViews.get(position);
     }

     public interface OnEnterMainListener{
          void setEnterMainClick(int position);
     }
}
