/*
 * Runs a search screen for circles, with three tabbed result pages and a history of recent queries
 * kept in shared preferences. initViews wires the views, builds the pager from three fragments and
 * matching tabs, loads stored history into the tag flow layout, and schedules the keyboard to pop
 * up. A search starts from the keyboard's search action or a tapped history tag. Both go through
 * fragmentSearch, which sends the query to the fragment at the current tab index, hides the
 * keyboard and rewrites the stored history. Switching tabs updates that index and re-runs the
 * current text on the newly selected fragment.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.mobstat.StatService;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.circle.fragment.CircleSearchDetailFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleSearchGameFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleSearchUserFragment;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CircleSearchActivity extends BaseActivity {

    public EditText mTitleName;
    private ImageView mImgTitleBarLeft;
    private TextView mTvCancel;
    private Toolbar mToolbar;
    private CommonTabLayout mRentSearchTablayout;
    private CustomerViewPager mRentSearchViewpage;
    /**
     * Order must match mTitles and the casts in onTabSelect and fragmentSearch: index 0 holds the
     * detail fragment, 1 the game fragment and 2 the user fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"内容", "圈子", "用户"};
    /**
     * Selected tab position, starting at 0; fragmentSearch reads it to choose which fragment
     * receives the query.
     */
    private int index = 0;
    private ImageView iv_delete;
    private LinearLayout ll_circle_search_content;
    private LinearLayout ll_hot_search;
    private LinearLayout mLlRentSearch;
    private ImageView iv_circle_search_delete;
    private TextView tv_search_interest_content;
    private TagFlowLayout mHotFlowlayout;
    private LayoutInflater mInflater;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Backing list of hotAdapter; filled newest first and capped at 5 entries.
     */
    private List<String> listHot = new ArrayList<>();
    private TagAdapter<String> hotAdapter;
    /**
     * Set by the keyboard search action so that the next click on the input is consumed and resets
     * the flag instead of reopening the history panel.
     */
    private boolean isEditJustSearch = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mImgTitleBarLeft = (ImageView) findViewById(R.id.img_title_bar_left);
        mLlRentSearch = (LinearLayout) findViewById(R.id.ll_rent_search);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTitleName = (EditText) findViewById(R.id.title_name);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        mHotFlowlayout = (TagFlowLayout) findViewById(R.id.hot_flowlayout);
        iv_circle_search_delete = (ImageView) findViewById(R.id.iv_circle_search_delete);
        ll_circle_search_content = (LinearLayout) findViewById(R.id.ll_circle_search_content);
        ll_hot_search = (LinearLayout) findViewById(R.id.ll_hot_search);
        tv_search_interest_content = (TextView) findViewById(R.id.tv_search_interest_content);
        mRentSearchTablayout = (CommonTabLayout) findViewById(R.id.rent_search_tablayout);
        mRentSearchViewpage = (CustomerViewPager) findViewById(R.id.rent_search_viewpage);
        mFragments.add(new CircleSearchDetailFragment());
        mFragments.add(new CircleSearchGameFragment());
        mFragments.add(new CircleSearchUserFragment());
        mRentSearchViewpage.setScanScroll(false);
        mRentSearchViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base class may return a fragment the fragment manager already holds, such as
                // one restored after recreation, instead of calling getItem. Writing it back keeps
                // mFragments pointing at the instances actually shown, so doSearch reaches the
                // visible page.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mRentSearchTablayout.setTabData(mTabEntities);
        // Unless a search just ran, reloads history on every click, shows the panel if there are
        // entries, and hides the results with INVISIBLE.
        mTitleName.setOnClickListener(v -> {
            if (isEditJustSearch) {
                isEditJustSearch = false;
                return;
            }
            String hot = (String) SharedPreferencesUtils.getParam("searchhistory", "searchcirclehistory", "");
            listHot.clear();
            if (!MatcherUtils.isEmpty(hot)) {
                String[] split = hot.split("，");
                // A non-empty string made only of separators, such as "，，", splits to a
                // zero-length array because Java drops trailing empty strings.
                if (split.length == 0) {
                    mHotFlowlayout.setVisibility(View.GONE);
                    tv_search_interest_content.setVisibility(View.VISIBLE);
                }
                // Walks from the end so the newest entry comes first: stored "a，b，c" gives [c, b,
                // a]. Empty pieces are skipped, and the loop stops once 5 entries are collected.
                for (int i = split.length - 1; i >= 0; i--) {
                    if (!MatcherUtils.isEmpty(split[i])) {
                        listHot.add(split[i]);
                    }
                    if (listHot.size() >= 5) {
                        break;
                    }
                }
            }
            if (listHot.size() > 0) {
                // hotAdapter is assigned later in initViews, but clicks can only arrive after
                // initViews returns, so it is set by then.
                hotAdapter.notifyDataChanged();
                ll_hot_search.setVisibility(View.VISIBLE);
            }
            ll_circle_search_content.setVisibility(View.INVISIBLE);
        });
        mTitleName.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled. The flag is set before the empty check, so even a
            // rejected empty search consumes the next click. Every path returns false, leaving the
            // event unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isEditJustSearch = true;
                String content = mTitleName.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.longToast(CircleSearchActivity.this, "搜索内容不能为空");
                    return false;
                }
                fragmentSearch(content);
            }
            return false;
        });
        iv_delete.setOnClickListener(v -> {
            mTitleName.setText("");
        });
        mImgTitleBarLeft.setOnClickListener(v -> {
            finish();
        });
        mTvCancel.setOnClickListener(v -> {
            mTitleName.setText("");
        });
        mRentSearchTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // index is updated first so later calls to fragmentSearch target this tab. The
                // trimmed text is passed straight to the fragment and can be empty.
                index = position;
                mRentSearchViewpage.setCurrentItem(position);
                String content = mTitleName.getText().toString().trim();
                switch (position) {
                    case 0:
                        StatService.onEvent(mContext, "AndroidCircleSearchTabContent", "success");
                        ((CircleSearchDetailFragment) mFragments.get(0)).doSearch(content);
                        break;
                    case 1:
                        StatService.onEvent(mContext, "AndroidCircleSearchTabCircle", "success");
                        ((CircleSearchGameFragment) mFragments.get(1)).doSearch(content);
                        break;
                    case 2:
                        StatService.onEvent(mContext, "AndroidCircleSearchTabUser", "success");
                        ((CircleSearchUserFragment) mFragments.get(2)).doSearch(content);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //清空热门搜索
        iv_circle_search_delete.setOnClickListener(v -> {
            // Stores an empty string as the history, then shows the empty-state text in place of
            // the panel.
            SharedPreferencesUtils.setParam("searchhistory", "searchcirclehistory", "");
            listHot.clear();
            hotAdapter.notifyDataChanged();
            ll_hot_search.setVisibility(View.GONE);
            tv_search_interest_content.setVisibility(View.VISIBLE);
        });
        // Same newest-first, max-5 load as the click handler. When nothing is stored, the
        // empty-state text is shown instead.
        String hot = (String) SharedPreferencesUtils.getParam("searchhistory", "searchcirclehistory", "");
        if (!MatcherUtils.isEmpty(hot)) {
            String[] split = hot.split("，");
            if (split.length == 0) {
                tv_search_interest_content.setVisibility(View.VISIBLE);
                mHotFlowlayout.setVisibility(View.GONE);
            }
            for (int i = split.length - 1; i >= 0; i--) {
                if (!MatcherUtils.isEmpty(split[i])) {
                    listHot.add(split[i]);
                }
                if (listHot.size() >= 5) {
                    break;
                }
            }
        } else {
            tv_search_interest_content.setVisibility(View.VISIBLE);
        }
        mInflater = LayoutInflater.from(this);
        // Created after listHot is filled, so the first layout already shows the loaded history.
        // Each entry is inflated as one TextView.
        hotAdapter = new TagAdapter<String>(listHot) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_circle_search_history,
                        mHotFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotFlowlayout.setAdapter(hotAdapter);
        mHotFlowlayout.setOnTagClickListener((view, position, parent) -> {
            // Fills the input with the tapped entry and moves the cursor to the end before
            // searching with it.
            mTitleName.setText(listHot.get(position));
            mTitleName.setSelection(listHot.get(position).length());
            String searchContent = mTitleName.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.longToast(CircleSearchActivity.this, "搜索内容不能为空");
                return false;
            }
            fragmentSearch(searchContent);
            return false;
        });
        // The history panel is shown only when at least one entry was loaded.
        if (listHot.size() > 0) {
            ll_hot_search.setVisibility(View.VISIBLE);
        }
        //显示延迟打开软键盘
        delayPopUpSoftkeyboard();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_search;
    }


    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initData() {

    }


    private void fragmentSearch(String content) {
        // Shows the results area and hides both the empty-state text and the history panel before
        // dispatching.
        tv_search_interest_content.setVisibility(View.GONE);
        ll_circle_search_content.setVisibility(View.VISIBLE);
        //隐藏热门搜索，显示其他搜索内容
        ll_hot_search.setVisibility(View.GONE);
        // The casts rely on the fragment order in mFragments. An index outside 0 to 2 sends the
        // query nowhere.
        switch (index) {
            case 0:
                ((CircleSearchDetailFragment) mFragments.get(0)).doSearch(content);
                break;
            case 1:
                ((CircleSearchGameFragment) mFragments.get(1)).doSearch(content);
                break;
            case 2:
                ((CircleSearchUserFragment) mFragments.get(2)).doSearch(content);
                break;
        }
        InputMethodManager imm = (InputMethodManager) CircleSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        /*隐藏软键盘*/
        imm.hideSoftInputFromWindow(mTitleName.getWindowToken(), 0);
        // Rebuilds the comma-joined history. If it holds 5 or more pieces, the first (oldest) is
        // dropped. Pieces equal to the query and empty pieces are removed, and the query is
        // appended last. Example: stored "a，b，c，d，e" with query "c" gives "b，d，e，" and then stores
        // "b，d，e，c".
        String seaerchHistory = (String) SharedPreferencesUtils.getParam("searchhistory", "searchcirclehistory", "");
        // An empty stored string splits to a single empty piece, which the loop skips, so the
        // first search stores just the query.
        String[] split = seaerchHistory.split("，");
        String newHistory = "";
        for (int i = 0; i < split.length; i++) {
            // The array length never changes, so this test picks the same branch on every pass.
            if (split.length >= 5) {
                if (i != 0) {
                    if (!content.equals(split[i]) && !MatcherUtils.isEmpty(split[i])) {
                        if (MatcherUtils.isEmpty(newHistory)) {
                            newHistory = split[i] + "，";
                        } else {
                            newHistory = newHistory + split[i] + "，";
                        }
                    }
                }

            } else {
                if (!content.equals(split[i]) && !MatcherUtils.isEmpty(split[i])) {
                    if (MatcherUtils.isEmpty(newHistory)) {
                        newHistory = split[i] + "，";
                    } else {
                        newHistory = newHistory + split[i] + "，";
                    }
                }
            }
        }
        //存储最新5个历史搜索记录
        SharedPreferencesUtils.setParam("searchhistory", "searchcirclehistory", newHistory + content);
    }

    //延迟显示打开软键盘
    private void delayPopUpSoftkeyboard() {
        // The TimerTask runs once after 600 ms on the timer's own thread. Cancelling inside run
        // lets that thread end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                popUpSoftkeyboard();
                timer.cancel();
            }
        }, 600);
    }

    //软键盘打开
    private void popUpSoftkeyboard() {
        // Posted to the UI thread because it is called from the timer thread. Focus is requested
        // first so the input is the focused view when showSoftInput is called on it.
        runOnUiThread(() -> {
            mTitleName.requestFocus();
            InputMethodManager imm = (InputMethodManager) mTitleName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mTitleName, 0);
        });
    }


}
