/*
 * Builds the rent screen: a tab strip over a pager of game-list fragments, a back button, and two
 * entries that open GameSearchActivity. initViews first creates the child fragments with fromType
 * and finds the views. It then uses fromType to show either the plain title or the normal title
 * with the search text, and wires the pager adapter, tabs and click listeners. The tab strip and
 * the adapter both take their size from mTitles, and tab selection moves the pager through the
 * listener. The presenter comes from createPresenter and reports back through the contract
 * callbacks, which map to the base fragment's loading indicator and toast.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.rent.contract.RentSearchContract;
import com.callenix.zuhaowan.ui.rent.fragment.RentHotGameFragment;
import com.callenix.zuhaowan.ui.rent.fragment.RentTypeGameFragment;
import com.callenix.zuhaowan.ui.rent.presenter.RentSearchPresenter;
import com.callenix.zuhaowan.ui.search.view.GameSearchActivity;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RentFragment extends BaseMvpFragment<RentSearchContract.Presenter> implements RentSearchContract.View {
    // bound by RentFragment_ViewBinding
    TextView etRent;
    ImageView ivRentSearch;
    ImageView iv_newnotice;
    LinearLayout ll_newnotice;
    PullToRefreshRecyclerView rentRcv;
    SwipeRefreshLayout rentSwiprf;
    TextView tv_newnotice;

    private CustomerViewPager mRentSearchViewpage;
    private CommonTabLayout mRentSearchTablayout;
    public String type;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Tab labels. Their length sets both the adapter's page count and the number of tab entities,
     * so position i in this array, in mTabEntities and in mFragments must all mean the same page.
     */
    private String[] mTitles = {"热门", "手游", "端游"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private TextView tv_search;
    private LinearLayout ll_back;
    View ll_rent_search;
    private View mTitleName;
    private TextView tv_title;
    public String fromType;//为“dosearch”时显示标题，隐藏搜索入口

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Children are built before the views are wired so getItem can return them by index. Each
        // one receives fromType, so fromType must already be set when initViews runs.
        mFragments.add(RentHotGameFragment.newInstance(fromType));
        mFragments.add(RentTypeGameFragment.newInstance("1", fromType));
        mFragments.add(RentTypeGameFragment.newInstance("2", fromType));
        mFragments.add(RentTypeGameFragment.newInstance("3", fromType));
        tv_title = findViewById(R.id.tv_title);
        mTitleName = findViewById(R.id.title_name);
        mRentSearchTablayout = findViewById(R.id.rent_search_tablayout);
        mRentSearchViewpage = findViewById(R.id.rent_search_viewpage);
        tv_search = findViewById(R.id.tv_search);
        ll_back = findViewById(R.id.ll_back);
        ll_rent_search = findViewById(R.id.ll_rent_search);
        // Putting the literal first keeps a null fromType on the else branch, which shows the
        // normal title and the search text.
        if ("dosearch".equals(fromType)) {
            tv_title.setVisibility(View.VISIBLE);
            mTitleName.setVisibility(View.GONE);
            tv_search.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.GONE);
            mTitleName.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.VISIBLE);
        }
        mRentSearchViewpage.setScanScroll(false);
        mRentSearchViewpage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Page count follows mTitles, so only positions below mTitles.length are ever
                // requested from mFragments.
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in initViews. Because the adapter uses
                // getChildFragmentManager, the pages are children of this fragment.
                return mFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            // The selected and unselected icons use the same resource, so tabs differ only by
            // their text.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_image_loading, R.mipmap.ic_image_loading));
        }
        mRentSearchTablayout.setTabData(mTabEntities);
        mRentSearchTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager in step with the tab strip; both use the index space defined by
                // mTitles.
                mRentSearchViewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts on position 0, the first title in mTitles.
        mRentSearchTablayout.setCurrentTab(0);
        ll_back.setOnClickListener(v -> {
            // Closes the whole host activity rather than popping a fragment.
            getActivity().finish();
        });
        tv_search.setOnClickListener(v -> {
            Intent intent2 = new Intent(getActivity(), GameSearchActivity.class);
            startActivity(intent2);
        });
        // Also opens search, and stays clickable in "dosearch" mode, where only tv_search is
        // hidden.
        ll_rent_search.setOnClickListener(v -> {
            Intent intent2 = new Intent(getActivity(), GameSearchActivity.class);
            startActivity(intent2);
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent;
    }

    @Override
    public RentSearchContract.Presenter createPresenter() {
        // Binds the presenter to this fragment as its contract view.
        return new RentSearchPresenter(this);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void searchResult(List<RentTypeGameBean> list) {

    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Load failures reach the user only as a toast holding the presenter's message.
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }
}
