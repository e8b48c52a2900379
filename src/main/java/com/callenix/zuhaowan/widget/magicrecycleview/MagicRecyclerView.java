package com.callenix.zuhaowan.widget.magicrecycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView for paged lists with a BaseRecyclerAdapter: an optional header row (the layout
 * named by the XML attribute magic_header_layout), a "loading" footer row shown with
 * showFooter() while the next page loads, and checks for the list's top (refreshAble()) and end
 * (loadAble()).
 */
public class MagicRecyclerView extends RecyclerView {

    private View mHeaderView;
    private final View mFooterView;
    private final List<BaseRecyclerAdapter.OnItemClickListener> mOnItemClickListeners = new ArrayList<>();

    public MagicRecyclerView(Context context) {
        this(context, null);
    }

    public MagicRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MagicRecyclerView);
            int headerLayout = ta.getResourceId(R.styleable.MagicRecyclerView_magic_header_layout, 0);
            ta.recycle();
            if (headerLayout != 0) {
                mHeaderView = LayoutInflater.from(context).inflate(headerLayout, this, false);
            }
        }
        mFooterView = createFooter(context);
        hideFooter();
    }

    private View createFooter(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        footer.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setTextColor(Color.GRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(size / 2, 0, 0, 0);
        footer.addView(text);
        return footer;
    }

    /** The header row inflated from the XML attribute, or null without one. */
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) adapter;
            baseAdapter.setHeaderView(mHeaderView);
            baseAdapter.setFooterView(mFooterView);
            for (BaseRecyclerAdapter.OnItemClickListener listener : mOnItemClickListeners) {
                baseAdapter.addOnItemClickListener(listener);
            }
        }
        super.setAdapter(adapter);
    }

    public void addOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        mOnItemClickListeners.add(listener);
        if (getAdapter() instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) getAdapter()).addOnItemClickListener(listener);
        }
    }

    public void showFooter() {
        setFooterVisible(true);
    }

    public void hideFooter() {
        setFooterVisible(false);
    }

    private void setFooterVisible(boolean visible) {
        mFooterView.setVisibility(visible ? VISIBLE : GONE);
        ViewGroup.LayoutParams lp = mFooterView.getLayoutParams();
        lp.height = visible
                ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics())
                : 0;
        mFooterView.setLayoutParams(lp);
    }

    /** True when the list is at its top, so a pull-down may refresh it. */
    public boolean refreshAble() {
        return !canScrollVertically(-1);
    }

    /** True when the list shows its last row, so the next page may be loaded. */
    public boolean loadAble() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    /** True when there is no header or it has scrolled out of sight. */
    public boolean tagGone() {
        if (mHeaderView == null) {
            return true;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > 0;
        }
        return mHeaderView.getParent() == null;
    }
}
