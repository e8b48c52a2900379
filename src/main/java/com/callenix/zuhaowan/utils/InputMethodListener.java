/*
 * Scrolls a root layout up while the soft keyboard covers a chosen view, and back to the top when
 * the keyboard goes away. It does this by checking the window's visible frame on every global
 * layout of the tree it is registered on.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InputMethodListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    private View mRootView;// 最外层布局
    private View mScrollToView;// 要滚到此位置
    private Context mContext;
    /**
     * The view's window Y, taken on the first layout with the keyboard shown. A value of 0 means
     * it has not been taken yet, so it is read again for as long as it stays 0.
     */
    private int btnY;// btnY：此组件的起始Y点

    public InputMethodListener(Context context, View rootView, View scrollToView){
        mContext=context;
        this.mRootView=rootView;
        this.mScrollToView = scrollToView;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12772, new Class[0] ,Void.TYPE ).isSupported){
            return;
        }else {
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);// 获取当前界面可视部分
            int screenHeight=mRootView.getRootView().getHeight(); // 根视图高度
            // 不可见部分的高度，即键盘高度
            int heightDifference = screenHeight- r.bottom + r.top;

            // A gap of over 100 px below the visible frame counts as the keyboard being up.
            // Example: root height 2000, frame top 60 and bottom 1200 give heightDifference 860. A
            // view at y 1500 with height 100 leaves 400 px below it, which is under 860, so the
            // root scrolls to 1600 - 1200 = 400.
            boolean visible=(screenHeight-r.bottom)>100;
            if (visible) {
                int[] location = new int[2];
                mScrollToView.getLocationInWindow(location);// 获取此组件绝对位置
                if(btnY ==0){
                    btnY = location[1]; // 组件的起始Y点
                }
                int btnH = mScrollToView.getHeight();
                int btnEndY = btnY +btnH;//组件的结束Y点
                int backY = btnEndY - r.bottom;
                //往上滚动
                //如果此控件底部被键盘挡住了，那么就用scrollTo移动到指定位置
                if ((screenHeight - location[1] -btnH) < heightDifference) {
                    mRootView.scrollTo(0,backY);
                }
            } else { // 键盘收起
                //恢复布局
                mRootView.scrollTo(0, 0);
            }
        }
    }
}
