/*
 * Presents a points mall screen. loadData sends the saved token to the presenter, and showLoadData
 * takes the returned IntegralMallBean. showLoadData fills the score and sign-in label, the rounded
 * banner, the three hot-item slots and one tab per category, and it stores the bean so later
 * clicks can resolve product ids. The toolbar fades to white as the app bar collapses. Sign-in
 * happens in a separate activity whose OK result updates the label. Every method and callback
 * first offers the call to PatchProxy and returns early, with the patch's result, when that result
 * is marked supported.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralMallBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralMallContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralMallPresenter;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城
 *
 * @Title: IntegralMallActivity
 */
public class IntegralMallActivity extends BaseMvpActivity<IntegralMallPresenter> implements IntegralMallContract.View,
		View.OnClickListener {
	/**
	 * Request code used when starting the sign-in screen, and matched again in onActivityResult.
	 */
	public static final int REQUEST_CODE = 1006;
	/**
	 * Static redirect handle passed to each PatchProxy.proxy call in this class; each anonymous
	 * and inner class declares its own.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 标题
	 */
	AppBarLayout appBarLayout;
	private TextView tv_integral_num, tv_sign_in;
	private XBanner mXbanner;
	private LinearLayout ll_all_hot, ll_hot1;
	private RelativeLayout ll_hot2, ll_hot3;
	private TextView tv_hot1_title, tv_hot1_integral;
	private ImageView iv_hot1_pic;
	private TextView tv_hot2_title, tv_hot2_integral;
	private ImageView iv_hot2_pic;
	private TextView tv_hot3_title, tv_hot3_integral;
	private ImageView iv_hot3_pic;
	private SlidingTabLayout slidingTablayout;
	private ViewPager viewPager;

	private String token;

	private boolean islogin;
	/**
	 * Stays null until showLoadData receives non-null data, and onClick ignores every click before
	 * then.
	 */
	private IntegralMallBean bean;
	/**
	 * Kept index-aligned with mTitles, because the pager adapter reads both lists at the same
	 * position.
	 */
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * 需要显示的tab title
	 */
	private List<String> mTitles = new ArrayList<>();
	private MyPagerAdapter mAdapter;

	private boolean isBlack = false;
	private ImageView iv_black_back;
	private Toolbar toolbar;
	private TextView tv_integral_title;

	/**
	 * 改变颜色透明度
	 */
	private int changeAlpha(int mColor, float fraction) {
		// When PatchProxy reports the call as supported, its boxed result replaces the computed
		// colour.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mColor, fraction}, this, changeQuickRedirect, false, 5379, new Class[]{Integer.TYPE, Float.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return (int) patchProxyResult.result;
		}
		int red = Color.red(mColor);
		int green = Color.green(mColor);
		int blue = Color.blue(mColor);
		// Keeps the RGB channels and scales only the existing alpha, truncating to int: white
		// (alpha 255) at fraction 0.5 gives alpha 127.
		return Color.argb((int) (Color.alpha(mColor) * fraction), red, green, blue);
	}

	/**
	 * Installs the app bar listener that fades the toolbar background; it is called only at the
	 * end of showLoadData.
	 */
	private void setAvatorChange() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5378, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{appBarLayout, i}, this, changeQuickRedirect, false, 5389, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
				if (patchProxyResult.isSupported) {
					return;
				}
				// Any exception here, including a zero scroll range producing a non-finite value,
				// is swallowed, so the toolbar keeps its previous colour.
				try {
					// The offset i is zero or negative while collapsing, so its absolute value is
					// doubled and divided by the total scroll range. With a range of 400, i = -100
					// gives t = 0.5, and the toolbar is already fully opaque at i = -200, half of
					// the range.
					float t = Math.abs(i * 2f) / appBarLayout.getTotalScrollRange();
					// Past half the scroll range t exceeds 1, and the else branch clamps the alpha
					// fraction to 1.
					if (t <= 1f) {
						// 改变透明度
						toolbar.setBackgroundColor(changeAlpha(Color.WHITE, t));
					} else {
						toolbar.setBackgroundColor(changeAlpha(Color.WHITE, 1f));
					}
				} catch (Exception e) {
				}

			}
		});

	}

	@Override
	public void hideProgress() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5381, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		hideLoading();
	}

	@Override
	public void initViews(Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5374, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		// Must run before loadData and showLoadData, which write into these views without null
		// checks.
		tv_integral_num = findViewById(R.id.tv_integral_num);
		tv_sign_in = findViewById(R.id.tv_sign_in);
		mXbanner = findViewById(R.id.xbanner);
		ll_all_hot = findViewById(R.id.ll_all_hot);
		ll_hot1 = findViewById(R.id.ll_hot1);
		tv_hot1_title = findViewById(R.id.tv_hot1_title);
		tv_hot1_integral = findViewById(R.id.tv_hot1_integral);
		iv_hot1_pic = findViewById(R.id.iv_hot1_pic);
		ll_hot2 = findViewById(R.id.ll_hot2);
		tv_hot2_title = findViewById(R.id.tv_hot2_title);
		tv_hot2_integral = findViewById(R.id.tv_hot2_integral);
		iv_hot2_pic = findViewById(R.id.iv_hot2_pic);
		ll_hot3 = findViewById(R.id.ll_hot3);
		tv_hot3_title = findViewById(R.id.tv_hot3_title);
		tv_hot3_integral = findViewById(R.id.tv_hot3_integral);
		iv_hot3_pic = findViewById(R.id.iv_hot3_pic);
		slidingTablayout = findViewById(R.id.slidingTablayout);
		viewPager = findViewById(R.id.viewPager);
		appBarLayout = findViewById(R.id.appbar);
		toolbar = findViewById(R.id.toolbar);
		iv_black_back = findViewById(R.id.iv_black_back);
		tv_integral_title = findViewById(R.id.tv_integral_title);

		ll_hot1.setOnClickListener(this);
		ll_hot2.setOnClickListener(this);
		ll_hot3.setOnClickListener(this);
		tv_sign_in.setOnClickListener(this);
		// The back icon in the layout's own toolbar closes the screen, since isAddTitleBar turns
		// off the base title bar.
		iv_black_back.setOnClickListener(v -> {
			if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5384, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			finish();
		});
	}

	@Override
	public void loadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5375, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.loadData();
		// Both values come from the "spnameuser" preferences, with an empty token and false as
		// defaults when nothing is stored.
		token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
		islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);

		HashMap<String, Object> map = new HashMap<>();
		map.put("token", token);
		// Only the token is sent; the parsed response is handled by showLoadData.
		getPresenter().doLoadData(Api.POST_VIP_SCORE_SHOP_INDEX, map);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5383, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the sign-in screen started with REQUEST_CODE switches the label
		// to signed in; a cancelled result leaves it unchanged.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			tv_sign_in.setText("已签到");
		}
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5382, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (bean == null) {
			return;
		}
		// Each hot slot opens the detail screen for the matching topList index (0, 1, 2), and only
		// when the list is long enough to hold that index.
		switch (v.getId()) {
			case R.id.ll_hot1:
				if (bean.getTopList() != null && bean.getTopList().size() >= 1) {
					Intent intent = new Intent(this, IntegralGoodsDescActivity.class);
					intent.putExtra("product_id", bean.getTopList().get(0).getId());
					startActivity(intent);
				}
				break;
			case R.id.ll_hot2:
				if (bean.getTopList() != null && bean.getTopList().size() >= 2) {
					Intent intent = new Intent(this, IntegralGoodsDescActivity.class);
					intent.putExtra("product_id", bean.getTopList().get(1).getId());
					startActivity(intent);
				}
				break;
			case R.id.ll_hot3:
				if (bean.getTopList() != null && bean.getTopList().size() >= 3) {
					Intent intent = new Intent(this, IntegralGoodsDescActivity.class);
					intent.putExtra("product_id", bean.getTopList().get(2).getId());
					startActivity(intent);
				}
				break;
			case R.id.tv_sign_in:
				// The sign-in screen is opened for a result whatever the vip info holds, so the
				// label can update on return.
				IntegralMallBean.VipInfoBean vipInfo = bean.getVipInfo();
				Intent intent = new Intent(this, SignInActivity.class);
				startActivityForResult(intent, REQUEST_CODE);

				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5373, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5376, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onResume();

	}

	@Override
	public void showLoadData(IntegralMallBean data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5377, new Class[]{IntegralMallBean.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null data is ignored and leaves any earlier bean and views in place.
		if (data == null) {
			return;
		}
		bean = data;
		IntegralMallBean.VipInfoBean vipInfo = data.getVipInfo();
		// The score and sign-in state are shown only when vip info reports is_login equal to 1,
		// and the label changes only for the string "1".
		if (vipInfo != null && vipInfo.getIs_login() == 1) {
			tv_integral_num.setText("" + vipInfo.getScore());
			if ("1".equals(vipInfo.getIs_sign())) {
				tv_sign_in.setText("已签到");
			}
		}

		if (data.getBannerList() != null) {
			mXbanner.setVisibility(View.VISIBLE);
			// Rounded clipping uses the view outline API, available from Lollipop; older versions
			// show square banner corners.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mXbanner.setOutlineProvider(new ViewOutlineProvider() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void getOutline(View view, Outline outline) {
						if (PatchProxy.proxy(new Object[]{view, outline}, this, changeQuickRedirect, false, 5385, new Class[]{View.class, Outline.class}, Void.TYPE).isSupported) {
							return;
						}
						// Outline is the full view size with a 10dp corner radius, converted to
						// pixels for the current screen density.
						outline.
								setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10));
					}
				});
				mXbanner.setClipToOutline(true);
			}
			// 设置banner数据
			List<String> list = new ArrayList<>();
			// Builds a list of empty strings as long as the banner list, passed as the second data
			// argument to XBanner.
			for (int i = 0; i < data.getBannerList().size(); i++) {
				list.add("");
			}
			mXbanner.setData(data.getBannerList(), list);

			mXbanner.loadImage(new XBanner.XBannerAdapter() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void loadBanner(XBanner banner, Object model, View view, int position) {
					PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{banner, model, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5386, new Class[]{XBanner.class, Object.class, View.class, Integer.TYPE}, Void.TYPE);
					if (patchProxyResult.isSupported) {
						return;
					}
					// The image path is looked up by position in the same banner list given to
					// setData, with a 10 corner value and the same placeholder for loading and
					// error.
					DFImage.getInstance().displayRoundImg((ImageView) view, data.getBannerList().get(position).getImg_path(), 10, R.drawable.placeholder_banner_item_pic, R.drawable.placeholder_banner_item_pic);
				}
			});

			mXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onItemClick(XBanner banner, Object model, View view, int position) {
					PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{banner, model, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5387, new Class[]{XBanner.class, Object.class, View.class, Integer.TYPE}, Void.TYPE);
					if (patchProxyResult.isSupported) {
						return;
					}
					// Guards against positions beyond the banner list before indexing.
					if (data.getBannerList().size() <= position) {
						return;
					}
					IntegralMallBean.BannerListBean bean = data.getBannerList().get(position);
					if (bean == null) {
						return;
					}
					String url = bean.getUrl();
					if (TextUtils.isEmpty(url)) {
						return;
					}
					// A URL starting with "http" opens the web view with the banner title. Any
					// other non-empty value is passed as a product id to the goods detail screen.
					if (url.startsWith("http")) {
						Intent intent = new Intent();
						intent.setClass(IntegralMallActivity.this, WebViewUrlActivity.class);
						intent.putExtra("title", bean.getTitle());
						intent.putExtra("url", bean.getUrl());
						startActivity(intent);
					} else {
						Intent intent = new Intent(IntegralMallActivity.this, IntegralGoodsDescActivity.class);
						intent.putExtra("product_id", bean.getUrl());
						startActivity(intent);
					}
				}
			});


		}
		List<IntegralMallBean.TopListBean> topList = data.getTopList();
		// The hot row needs at least three items. With fewer, the whole row is hidden rather than
		// partly filled, while onClick still checks each index on its own.
		if (topList != null && topList.size() >= 3) {
			ll_all_hot.setVisibility(View.VISIBLE);
			IntegralMallBean.TopListBean topListBean1 = topList.get(0);
			tv_hot1_title.setText(topListBean1.getProduct());
			// The score is set straight as text, so getScore must return a CharSequence-compatible
			// value here.
			tv_hot1_integral.setText(topListBean1.getScore());
			DFImage.getInstance().display(iv_hot1_pic, topListBean1.getImage());
			IntegralMallBean.TopListBean topListBean2 = topList.get(1);
			tv_hot2_title.setText(topListBean2.getProduct());
			tv_hot2_integral.setText(topListBean2.getScore());
			DFImage.getInstance().display(iv_hot2_pic, topListBean2.getImage());
			IntegralMallBean.TopListBean topListBean3 = topList.get(2);
			tv_hot3_title.setText(topListBean3.getProduct());
			tv_hot3_integral.setText(topListBean3.getScore());
			DFImage.getInstance().display(iv_hot3_pic, topListBean3.getImage());
		} else {
			ll_all_hot.setVisibility(View.GONE);
		}
		List<IntegralMallBean.CategoryListBean> categoryList = data.getCategoryList();
		// A fixed first tab, loaded with category id "0", precedes one tab per category. Titles
		// and fragments are appended in pairs so the two lists stay aligned.
		mTitles.add("热门");
		mFragments.add(IntegralGoodsListFragment.newInstance("0"));
		if (categoryList != null) {

			for (int i = 0; i < categoryList.size(); i++) {
				mTitles.add(categoryList.get(i).getCategory());
				mFragments.add(IntegralGoodsListFragment.newInstance(categoryList.get(i).getId()));

			}
		}

		// The adapter is created only after both lists are filled, because getCount reads
		// mFragments.size().
		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(mAdapter);

		slidingTablayout.setViewPager(viewPager);
		slidingTablayout.setCurrentTab(0);
		// Makes the initially selected first tab bold and 16sp. A failed lookup of the title view
		// is ignored.
		try {
			TextView tab0 = (TextView) slidingTablayout.getTitleView(0).findViewById(R.id.tv_tab_title);
			tab0.getPaint().setFakeBoldText(true);
			tab0.setTextSize(16);
		} catch (Exception e) {
		}
		slidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onTabSelect(int i) {
				PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 5388, new Class[]{Integer.TYPE}, Void.TYPE);
				if (patchProxyResult.isSupported) {
					return;
				}
				try {
					// On every selection, each tab title is resized: 16 for the selected index, 14
					// for the rest.
					int tabCount = slidingTablayout.getTabCount();
					for (int k = 0; k < tabCount; k++) {
						TextView tab1 = slidingTablayout.getTitleView(k).findViewById(R.id.tv_tab_title);
						if (k == i) {
							tab1.setTextSize(16);
						} else {
							tab1.setTextSize(14);
						}
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onTabReselect(int i) {

			}
		});
		// Registered last, so the toolbar fading starts only once data has been shown.
		setAvatorChange();
	}

	@Override
	public void showProgress() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5380, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		showLoading();
	}

	@Override
	public IntegralMallPresenter createPresenter() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5372, new Class[0], IntegralMallPresenter.class);
		if (patchProxyResult.isSupported) {
			return (IntegralMallPresenter) patchProxyResult.result;
		}
		return new IntegralMallPresenter(this);
	}

	@Override
	public int getContentViewId() {
		// Layout supplies the app bar, toolbar, banner, hot slots, tab strip and pager whose ids
		// initViews looks up.
		return R.layout.activity_integral_mall;
	}

	@Override
	public int statusStyle() {
		// Value handed to the base activity's status bar handling.
		return 2;
	}

	@Override
	public boolean isAddTitleBar() {
		return false;
	}

	/**
	 * Serves the prebuilt fragments and titles from the outer lists by position instead of
	 * creating pages on demand.
	 */
	private class MyPagerAdapter extends FragmentPagerAdapter {
		public static ChangeQuickRedirect changeQuickRedirect;

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5390, new Class[0], Integer.TYPE);
			if (patchProxyResult.isSupported) {
				return (int) patchProxyResult.result;
			}
			return mFragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5392, new Class[]{Integer.TYPE}, Fragment.class);
			if (patchProxyResult.isSupported) {
				return (Fragment) patchProxyResult.result;
			}
			// Returns the stored instance, so each position always maps to the same fragment built
			// in showLoadData.
			return mFragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5391, new Class[]{Integer.TYPE}, CharSequence.class);
			if (patchProxyResult.isSupported) {
				return (CharSequence) patchProxyResult.result;
			}
			// Relies on mTitles having at least as many entries as mFragments, which the paired
			// appends guarantee.
			return mTitles.get(position);
		}
	}
}
