/*
 * Hosts the circle feed screen: a title bar with back, search and avatar buttons above a
 * CircleFragment placed in fl_main. initData reads the avatar URL and position from the launching
 * intent, along with a stored flag saying whether the avatar guide has been dismissed. loadData
 * draws the avatar and shows the guide overlay while that flag is false. The fragment is stored in
 * the saved-instance bundle under a fixed key and taken back from it when the activity is
 * recreated. Each overridden method first asks the Robust PatchProxy with its own id and returns
 * at once when the call is reported as supported.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.utils.DensityUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.main.fragment.CircleFragment;
import com.callenix.zuhaowan.ui.main.fragment.GuideView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CricleActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView img_title_bar_left;

    private CircleFragment circleFragment;

    /**
     * Static, so the value is shared by every instance and outlives this activity; initData
     * overwrites it with the "position" extra, or -1 when the extra is absent.
     */
    public static int position = -1;
    private TextView tv_search;
    private ImageView iv_avatar;
    private GuideView guideView;
    /**
     * Avatar URL taken from the "head" extra; loadData draws it and the avatar click forwards it
     * to the personal center screen.
     */
    private String head;
    private void setGuidView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds the guide's bubble in code: a TextView centred both ways (gravity 17) that wraps
        // its content (-2 is WRAP_CONTENT).
        TextView textView = new TextView(this.mContext);
        textView.setBackgroundResource(R.drawable.bg_guide);
        textView.setGravity(17);
        textView.setText("个人中心在这里了哦");
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        // The overlay highlights iv_avatar, so initViews must already have assigned it; the hole
        // is a circle of 25 dp and the bubble sits to the left-bottom of it, shifted by 80 and 20.
        this.guideView = GuideView.Builder.newInstance(this.mContext).setTargetView(this.iv_avatar).setCustomGuideView(textView).setDirction(GuideView.Direction.LEFT_BOTTOM).setShape(GuideView.MyShape.CIRCULAR).setBgColor(getResources().getColor(R.color.shadow)).setRadius(DensityUtils.dp2px(this.mContext, 25.0f)).setOffset(80, 20).setOnclickListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4229, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CricleActivity.this.guideView.hide();
            // Saving true under "guiduser"/"criclecenterguide" is what keeps the guide from
            // showing again, because initData reads this key on the next launch; the in-memory
            // field is not updated.
            SharedPreferencesUtils.setParam("guiduser", "criclecenterguide", true);
        }).build();
        this.guideView.show();
    }

    /**
     * False until the guide has been dismissed once; loadData shows the guide only while it is
     * false.
     */
    private boolean criclecenterguide;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        head = getIntent().getStringExtra("head");
        position = getIntent().getIntExtra("position", -1);
        criclecenterguide = (Boolean) SharedPreferencesUtils.getParam("guiduser", "criclecenterguide", false);
    }

    @Override
    public void initViews(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4224, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        this.img_title_bar_left = (ImageView) findViewById(R.id.img_title_bar_left);
        this.tv_search = (TextView) findViewById(R.id.tv_search);
        this.iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        this.img_title_bar_left.setOnClickListener(this);
        this.tv_search.setOnClickListener(this);
        this.iv_avatar.setOnClickListener(this);
        // A non-null bundle means the activity is being recreated, so the fragment saved in
        // onSaveInstanceState under "CircleFragment" is reused rather than a second instance being
        // built.
        if (bundle != null) {
            this.circleFragment = (CircleFragment) getSupportFragmentManager().getFragment(bundle, "CircleFragment");
        } else {
            this.circleFragment = CircleFragment.newInstance();
        }
        // replace drops whatever fragment already sits in fl_main, so a restored fragment is not
        // stacked on top of itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, this.circleFragment).commit();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        DFImage.getInstance().displayCircleImg(this.iv_avatar,head);
        if (!criclecenterguide) {
            setGuidView();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4225, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_title_bar_left:
                finish();
                return;
            case R.id.iv_avatar:
                try {
                    // Defaults to an empty string when no user id has been stored; the id is
                    // passed on as is, with type 1 and the avatar URL.
                    String uid=(String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                    Intent userIntent=new Intent(mContext,CircleMineCenterActivity.class);
                    userIntent.putExtra("uid", uid);
                    userIntent.putExtra("type",1);
                    userIntent.putExtra("head",head);
                    startActivity(userIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.tv_search:
                StatService.onEvent(mContext, "AndroidCircleSearch", "success");
                startActivity(new Intent(mContext, CircleSearchActivity.class));
                return;

            default:
        }
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4228, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        // The key must match the one read in initViews, or a recreated activity would build a new
        // fragment.
        getSupportFragmentManager().putFragment(bundle, "CircleFragment", this.circleFragment);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cricle;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }
}
