/*
 * Lists the rented-out accounts of the signed-in user, split into eight status tabs. initData
 * sends the stored login token to a count presenter, which reports back through this activity's
 * view callbacks. On success, doRenoutAccountCountResult gets a list of tab titles, builds one
 * MyRentOutAccountFragment per status filter, and binds the tabs to the pager. It also reselects
 * the tab passed in the Intent. On failure, a retry panel is shown, and its button repeats the
 * same count request.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutAccountSettingActivity;
import com.callenix.zuhaowan.adapter.ViewPagerAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.fragment.MyRentOutAccountFragment;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentOutAccountCountPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentOutAccountCountPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyRenoutAccountCountView;
import com.callenix.zuhaowan.ui.search.activity.RentOutAccountsSearch;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRentOutAccountsListActivity extends BaseActivity implements MyRenoutAccountCountView  {

   //标题
   private TextView tv_title;
   private ViewPager viewPager;
   private LinearLayout ll_back;
   private EditText et_keyword;
   private TextView tv_setting_account;
   private TabLayout tab_layout;
   /**
    * Created in initData and reused by the retry button, so every count request goes through this
    * one presenter, which was given this activity as its view.
    */
   private MyRentOutAccountCountPresenterImpl rentOutAccountCountPresenter;
   /**
    * Holds only the most recently shown progress HUD; hideProgress can dismiss only this one.
    */
   private KProgressHUD hud;
   private LinearLayout ll_nodata_netfailure;
   private TextView tv_try;
   //联网查询参数
   private String keyWords;
   //搜索分页
   private int tab;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrentout_account);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        tv_setting_account = (TextView) findViewById(R.id.tv_setting_account);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ll_nodata_netfailure = (LinearLayout) findViewById(R.id.ll_nodata_netfailure);
        tv_try = (TextView) findViewById(R.id.tv_try);
    }

    @Override
    public void initData() {
        tv_title.setText("我出租的账号");
        // With focus turned off, a tap on the keyword box fires its click listener instead of
        // starting text entry, so the box works as a button that opens the search screen.
        et_keyword.setFocusable(false);
        // The search keyword from the launching Intent, passed unchanged to every tab fragment; it
        // can be null when the extras carry no "keyWords" entry.
        keyWords = (String) getIntent().getExtras().get("keyWords");
        rentOutAccountCountPresenter = new MyRentOutAccountCountPresenter(this);
        String token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        Map<String,String> parammap = new HashMap<>();
        parammap.put("token",token);
        rentOutAccountCountPresenter.doRentOutAccountCount(Api.POST_ACCOUNT_RENT_COUNT,parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry sends the same token-only count request as initData; a successful reply hides the
        // failure panel again in doRenoutAccountCountResult.
        tv_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
                Map<String,String> parammap = new HashMap<>();
                parammap.put("token",token);
                rentOutAccountCountPresenter.doRentOutAccountCount(Api.POST_ACCOUNT_RENT_COUNT,parammap);
            }
        });
        et_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyRentOutAccountsListActivity.this,RentOutAccountsSearch.class);
                // The selected tab index goes to the search screen, and this activity then
                // finishes rather than staying under it on the back stack.
                intent.putExtra("tab",tab_layout.getSelectedTabPosition());
                startActivity(intent);
                finish();
            }
        });
        tv_setting_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyRentOutAccountsListActivity.this,RentOutAccountSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showProgress() {
        // Each call builds a new HUD and overwrites the field, so a HUD from an earlier
        // overlapping call is no longer reachable for hideProgress.
        this.hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        if (this.hud != null && this.hud.isShowing()) {
            this.hud.dismiss();
        }
    }

    @Override
    public void doRenoutAccountCountResult(List<String> list) {
        // Clears the failure panel that showLoadFailMsg may have shown after an earlier failed
        // attempt.
        ll_nodata_netfailure.setVisibility(View.GONE);
        // A tab of 0 from the Intent leaves the field unchanged, so the pager stays on its first
        // page unless a nonzero index was passed.
        if(getIntent().getIntExtra("tab",0)!=0){
            tab = getIntent().getIntExtra("tab",0);
        }

        List<String> listTitle = list;
        //新建ViewPagerAdapter适配器将Fragment放入适配器
        List<Fragment> fragmentList = new ArrayList<>();
        // Eight pages in a fixed order, one per status filter: "" first, then "1", "0", "-2",
        // "-1", "2", "-4", "-3". A tab index maps to this order; for example, tab 3 shows the "-2"
        // page.
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"1",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"0",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"-2",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"-1",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"2",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"-4",keyWords));
        fragmentList.add(MyRentOutAccountFragment.newInstance(Api.POST_ACCOUNT_RENT_LIST,"-3",keyWords));
        // The server's title list goes to the adapter alongside the eight fragments. Each
        // successful count reply builds a new adapter with new fragments, so a retry replaces the
        // pages.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList,listTitle);
        viewPager.setAdapter(viewPagerAdapter);
        //使用TabLayout和ViewPager相关联
        tab_layout.setupWithViewPager(viewPager);
        if (tab!=0){
            // getTabAt(tab) must exist, so the passed index has to be below the number of tabs the
            // adapter produces; both the tab and the pager page are set to it.
            tab_layout.getTabAt(tab).select();
            viewPager.setCurrentItem(tab);
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
        ll_nodata_netfailure.setVisibility(View.VISIBLE);
    }
}
