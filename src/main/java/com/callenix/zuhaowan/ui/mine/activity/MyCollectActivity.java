/*
 * Shows the user's collected items as four swipeable tabs, each a MyCollectFragment built from the
 * same url and keyword but a different status argument. initData reads url, keyWords and an
 * optional tab index from the launching intent. It then builds the fragments in the same order as
 * the titles in listTitle and binds them through ViewPagerAdapter to the ViewPager and TabLayout.
 * Both search triggers in initListeners rebuild all four fragments with the trimmed keyword and
 * hand the new list to the adapter; the titles stay as they were. The triggers are the keyboard
 * search action and a tap on the field's right-hand drawable.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.graphics.drawable.Drawable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.fragment.MyCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    private LinearLayout ll_back;
    private TextView tv_title;

    private EditText et_keyword;
    /**
     * Starts empty but is replaced in initData by the "url" extra, and every fragment built later,
     * including those built by a search, reuses it.
     */
    private String url = "";
    private String title;


    private String keyWords;
    private TabLayout tab_layout;
    private ViewPager viewPager;
    /**
     * Zero means no tab was requested, so the pager stays on its first page, the all-items tab.
     */
    private int tab;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        et_keyword = (EditText) findViewById(R.id.et_keyword);

        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    /**
     * Uses the views found in initViews, so that must already have run; the url and keyWords
     * values come from getIntent().getExtras(), so the activity expects to be started with extras.
     */
    @Override
    public void initData() {
        title = "我的收藏";

        tv_title.setText(title);
        et_keyword.setHint("关键字/编号");

        url = (String) getIntent().getExtras().get("url");
        keyWords = (String) getIntent().getExtras().get("keyWords");

        // An empty or absent keyword leaves the field blank with its hint; otherwise the field is
        // prefilled so its text matches the keyword the fragments are built with.
        if (TextUtils.isEmpty(keyWords)) {
            et_keyword.setHint("关键字/编号");
        } else {
            et_keyword.setText(keyWords);
        }
        // The index follows the order in which the fragments are added below: 0 allFragment
        // (status ""), 1 rentingFragment ("1"), 2 pendingFragment ("0"), 3 offShelfFragment
        // ("-1"); for example tab=2 selects the third tab, whose fragment got status "0".
        if (getIntent().getIntExtra("tab", 0) != 0) {
            tab = getIntent().getIntExtra("tab", 0);

        }

        // Each title is added right before its fragment, so position i in listTitle labels
        // position i in fragmentList; both lists go to the adapter together and their orders must
        // stay matched.
        listTitle.add("全部");
        allFragment = new MyCollectFragment().newInstance(url, "", keyWords);
        fragmentList.add(allFragment);
        listTitle.add("出租中");
        rentingFragment = new MyCollectFragment().newInstance(url, "1", keyWords);
        fragmentList.add(rentingFragment);
        listTitle.add("待租");
        pendingFragment = new MyCollectFragment().newInstance(url, "0", keyWords);
        fragmentList.add(pendingFragment);
        listTitle.add("下架");
        offShelfFragment = new MyCollectFragment().newInstance(url, "-1", keyWords);
        fragmentList.add(offShelfFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first, and getTabAt below only finds tabs after this call.
        tab_layout.setupWithViewPager(viewPager);

        if (tab != 0) {
            tab_layout.getTabAt(tab).select();

        }

    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = et_keyword.getText().toString().trim();
                    // Clears and refills the same list instance the adapter was given, in the same
                    // order as initData, so the unchanged titles still line up; the keyword is
                    // also written straight onto each new fragment's keyWords field besides being
                    // passed to newInstance.
                    fragmentList.clear();
                    allFragment = new MyCollectFragment().newInstance(url, "", keyWords);
                    allFragment.keyWords = keyWords;
                    fragmentList.add(allFragment);
                    rentingFragment = new MyCollectFragment().newInstance(url, "1", keyWords);
                    rentingFragment.keyWords = keyWords;
                    fragmentList.add(rentingFragment);
                    pendingFragment = new MyCollectFragment().newInstance(url, "0", keyWords);
                    pendingFragment.keyWords = keyWords;
                    fragmentList.add(pendingFragment);
                    offShelfFragment = new MyCollectFragment().newInstance(url, "-1", keyWords);
                    offShelfFragment.keyWords = keyWords;
                    fragmentList.add(offShelfFragment);
                    viewPagerAdapter.setFragments(fragmentList);
                }
                // Returning false marks the action as not handled by this listener.
                return false;
            }
        });

        et_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable (order left, top,
                // right, bottom); it is null when the field has none, which turns the hit test
                // off.
                final int DRAWABLE_RIGHT = 2;
                Drawable drawable = et_keyword.getCompoundDrawables()[DRAWABLE_RIGHT];

                // a tap on the right-hand drawable starts the search
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The drawable is taken to fill the last intrinsic-width pixels before the
                    // right padding: with width 600, right padding 20 and a 48-pixel drawable, a
                    // release at any x above 532 starts the search.
                    if (motionEvent.getX() > et_keyword.getWidth() - et_keyword.getPaddingRight() - drawable.getIntrinsicWidth()) {

                        // Same rebuild as the keyboard search: the current trimmed text replaces
                        // keyWords and four fresh fragments replace the adapter's list.
                        keyWords = et_keyword.getText().toString().trim();
                        fragmentList.clear();
                        allFragment = new MyCollectFragment().newInstance(url, "", keyWords);
                        allFragment.keyWords = keyWords;
                        fragmentList.add(allFragment);
                        rentingFragment = new MyCollectFragment().newInstance(url, "1", keyWords);
                        rentingFragment.keyWords = keyWords;
                        fragmentList.add(rentingFragment);
                        pendingFragment = new MyCollectFragment().newInstance(url, "0", keyWords);
                        pendingFragment.keyWords = keyWords;
                        fragmentList.add(pendingFragment);
                        offShelfFragment = new MyCollectFragment().newInstance(url, "-1", keyWords);
                        offShelfFragment.keyWords = keyWords;
                        fragmentList.add(offShelfFragment);
                        viewPagerAdapter.setFragments(fragmentList);
                    }
                }
                // Returning false lets the EditText still process the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });

    }

    /**
     * Hold the current fragment for each status; every search replaces all four with new
     * instances.
     */
    MyCollectFragment rentingFragment, pendingFragment, offShelfFragment, allFragment;
    List<String> listTitle = new ArrayList<>();
    /**
     * Shared with viewPagerAdapter, and its order must match listTitle.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
}
