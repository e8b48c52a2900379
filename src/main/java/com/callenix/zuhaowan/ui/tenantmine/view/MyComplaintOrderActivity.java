/*
 * Hosts three complaint-order tabs (all, pending, completed) in a pager and filters all of them by
 * an order number from the search box. getFragment builds fragments on demand and caches them in
 * fragmentList, and the pager adapter also records pages it restores. The search icon and the
 * keyboard search key push the current orderId into each cached fragment through updateArguments,
 * and the clear button pushes an empty one. Tabs built later pick up orderId in getFragment. Tab
 * taps and pager swipes are kept in step through toPage and setCurrentTab, and a text watcher
 * shows the clear button only while the box has text.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.money.view.BackFreeFragment;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintOrderActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pager holding the three tab pages. Its adapter is set in initViews.
     */
    private CustomerViewPager complaint_viewpager;
    /**
     * Cache of built tab fragments, indexed like mTitles. A null slot means that tab is not built
     * or restored yet, and search updates skip it.
     */
    private MyComplaintOrderFragment[] fragmentList;
    private TextDrawable mycomplaintTitleBack;
    private EditText mycomplaintTitleSearch;
    private ImageView mycomplaintTitleSearchimg;
    private RelativeLayout rl_delete;
    private SlidingTabLayout complaint_tablayout;
    /**
     * Only used to size fragmentList in initData. It holds the same three titles as mTitles, which
     * the adapter uses for page count and tab text.
     */
    private List<String> listTitle = new ArrayList<>();
    private String[] mTitles = {"全部", "待处理", "已完成"};
    /**
     * Current order number filter, where empty means none. It is kept here so tabs built after a
     * search still receive it.
     */
    private String orderId = "";
    /**
     * Page last chosen through toPage. It starts at -1 so the first toPage(0) always moves the
     * pager.
     */
    private int currPos = -1;

    private void toPage(int pos) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pos)}, this, changeQuickRedirect, false, 12049, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Skips setCurrentItem when pos matches the recorded page. currPos changes only here;
        // swipes report through onPageSelected instead.
        if (pos != this.currPos) {
            this.complaint_viewpager.setCurrentItem(pos);
            this.currPos = pos;
            return;
        }
    }

    /**
     * Returns the cached fragment for a tab or builds it. Because the return type is
     * BackFreeFragment, MyComplaintOrderFragment has to extend it for this to compile.
     */
    public BackFreeFragment getFragment(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 12050, new Class[]{Integer.TYPE}, BackFreeFragment.class);
        if (result.isSupported) {
            return (BackFreeFragment) result.result;
        } else if (this.fragmentList[position] != null) {
            return this.fragmentList[position];
        } else {
            // Positions 0, 1 and 2 map to the all, pending and completed kinds, in the same order
            // as mTitles.
            switch (position) {
                case 0:
                    this.fragmentList[position] = MyComplaintOrderFragment.newInstance("all");
                    break;
                case 1:
                    this.fragmentList[position] = MyComplaintOrderFragment.newInstance("pending");
                    break;
                case 2:
                    this.fragmentList[position] = MyComplaintOrderFragment.newInstance("completed");
                    break;
            }
            // A tab built after a search loads with the searched order number (it has no presenter
            // yet, so updateArguments only keeps the number for the first load).
            this.fragmentList[position].updateArguments(this.orderId);
            return this.fragmentList[position];
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        this.listTitle.add("全部");
        this.listTitle.add("待处理");
        this.listTitle.add("已完成");
        // Sized from listTitle, giving three empty slots. The array must exist before initViews
        // sets the pager adapter, because getItem and instantiateItem write into it.
        this.fragmentList = new MyComplaintOrderFragment[this.listTitle.size()];
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12048, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mycomplaintTitleBack = (TextDrawable) findViewById(R.id.mycomplaint_title_back);
        this.mycomplaintTitleSearch = (EditText) findViewById(R.id.mycomplaint_title_search);
        this.mycomplaintTitleSearchimg = (ImageView) findViewById(R.id.mycomplaint_title_searchimg);
        this.complaint_tablayout = (SlidingTabLayout) findViewById(R.id.complaint_tablayout);
        this.complaint_viewpager = (CustomerViewPager) findViewById(R.id.complaint_viewpager);
        // The back control doubles as the screen's title text.
        this.mycomplaintTitleBack.setText("我的租号投诉");
        this.mycomplaintTitleBack.setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12053, new Class[]{View.class}, Void.TYPE).isSupported) {
                MyComplaintOrderActivity.this.finish();
            }
        });
        this.rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        this.rl_delete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Clear button: acts only when fragmentList has slots. It empties the box and
                // gives each built tab an empty order number, resetting orderId inside the loop
                // whenever a built tab is found.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12054, new Class[]{View.class}, Void.TYPE).isSupported && MyComplaintOrderActivity.this.fragmentList != null && MyComplaintOrderActivity.this.fragmentList.length != 0) {
                    // Emptying the box fires the text watcher below, which hides this button
                    // again.
                    MyComplaintOrderActivity.this.mycomplaintTitleSearch.setText("");
                    for (int i = 0; i < MyComplaintOrderActivity.this.fragmentList.length; i++) {
                        if (MyComplaintOrderActivity.this.fragmentList[i] != null) {
                            MyComplaintOrderActivity.this.orderId = "";
                            MyComplaintOrderActivity.this.fragmentList[i].updateArguments(MyComplaintOrderActivity.this.orderId);
                        }
                    }
                }
            }
        });
        // Shows the clear button only while the box holds text, whether it was typed or set in
        // code.
        this.mycomplaintTitleSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 12055, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    if (!TextUtils.isEmpty(MyComplaintOrderActivity.this.mycomplaintTitleSearch.getText().toString())) {
                        MyComplaintOrderActivity.this.rl_delete.setVisibility(View.VISIBLE);
                    } else {
                        MyComplaintOrderActivity.this.rl_delete.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Search button: orderId is taken from the box first, so an empty entry clears it, shows a
        // toast and updates no fragment.
        this.mycomplaintTitleSearchimg.setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12052, new Class[]{View.class}, Void.TYPE).isSupported) {
                MyComplaintOrderActivity.this.orderId = MyComplaintOrderActivity.this.mycomplaintTitleSearch.getText().toString().trim();
                if (TextUtils.isEmpty(MyComplaintOrderActivity.this.orderId)) {
                    MyComplaintOrderActivity.this.showToastMsg("请输入订单编号进行查询");
                    return;
                }
                // Every built tab is refiltered with the same number, so switching tabs keeps the
                // search result consistent.
                for (int i = 0; i < MyComplaintOrderActivity.this.fragmentList.length; i++) {
                    if (MyComplaintOrderActivity.this.fragmentList[i] != null) {
                        MyComplaintOrderActivity.this.fragmentList[i].updateArguments(MyComplaintOrderActivity.this.orderId);
                    }
                }
            }
        });
        // The keyboard search key runs the same steps as the search icon and returns false,
        // leaving the key to default handling.
        this.mycomplaintTitleSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 12051, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // 3 为键盘上的搜索键
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                MyComplaintOrderActivity.this.orderId = MyComplaintOrderActivity.this.mycomplaintTitleSearch.getText().toString().trim();
                if (TextUtils.isEmpty(MyComplaintOrderActivity.this.orderId)) {
                    MyComplaintOrderActivity.this.showToastMsg("请输入订单编号进行查询");
                    return false;
                }
                for (int j = 0; j < MyComplaintOrderActivity.this.fragmentList.length; j++) {
                    if (MyComplaintOrderActivity.this.fragmentList[j] != null) {
                        MyComplaintOrderActivity.this.fragmentList[j].updateArguments(MyComplaintOrderActivity.this.orderId);
                    }
                }
            }
            return false;
        });
        // Tab taps move the pager through toPage; reselecting a tab does nothing.
        this.complaint_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12056, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    MyComplaintOrderActivity.this.toPage(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Swipes move the highlighted tab to match the pager.
        this.complaint_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12057, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    MyComplaintOrderActivity.this.complaint_tablayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // FragmentPagerAdapter only calls getItem for a position whose fragment is not already
        // held by the fragment manager.
        this.complaint_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12059, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Three pages, one per title.
                return MyComplaintOrderActivity.this.mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12058, new Class[]{Integer.TYPE}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                // Delegates to getFragment so the new fragment is cached in fragmentList and gets
                // the current orderId.
                return MyComplaintOrderActivity.this.getFragment(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page restored by the pager skips getItem, so it is recorded here as well.
                Object item = super.instantiateItem(container, position);
                if (item instanceof MyComplaintOrderFragment) {
                    // Filling the slot lets later search and clear updates reach restored pages
                    // too.
                    MyComplaintOrderActivity.this.fragmentList[position] = (MyComplaintOrderFragment) item;
                }
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12060, new Class[]{Integer.TYPE}, CharSequence.class);
                if (result.isSupported) {
                    return (CharSequence) result.result;
                }
                // Tab text comes from mTitles at the same index.
                return MyComplaintOrderActivity.this.mTitles[position];
            }
        });
        // setViewPager reads tab titles from the pager's adapter, so it has to follow setAdapter.
        this.complaint_tablayout.setViewPager(this.complaint_viewpager);
        // Shows the first tab. With currPos at -1, this always calls setCurrentItem(0).
        toPage(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint_order;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }
}
