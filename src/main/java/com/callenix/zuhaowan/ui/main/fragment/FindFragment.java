/*
 * Shows the discover page with entries for circle, messages, login instructions and a campaign,
 * each opening a screen or a login prompt on tap. initViews binds the rows and registers with
 * DFBus; onDestroyView unregisters it. loadData publishes the fragment through the static
 * instances field and shows the campaign row only when a stored flag is set, and destroyData
 * clears that field.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.info.view.InfoActicity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

public class FindFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in loadData and cleared in destroyData, so callers reading it outside that window
     * get null.
     */
    public static FindFragment instances;
    private RelativeLayout rl_cricle;//圈子
    private ImageView find_cricle_img;// 红点
    private RelativeLayout rl_message;//消息
    private ImageView find_msg_img;//红点
    private RelativeLayout rl_play_help;//游戏帮助（上号说明）
    private ImageView mineorder_img;//红点
    public RelativeLayout rl_play_activity;//游戏活动（大返活动）
    private ImageView mineorderac_img;//红点
    private TextView minefind_acnametv;//大反活动名称
    private int noticeCloseCode = 1;//是否关闭新通知红点
    private String NOTICE_CLOSE = "关闭新消息";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Paired with unRegister in onDestroyView; each new view registers again.
        DFBus.getInstance().register(this);
        rl_cricle = (RelativeLayout) findViewById(R.id.rl_cricle);
        find_cricle_img = (ImageView) findViewById(R.id.find_cricle_img);
        rl_message = (RelativeLayout) findViewById(R.id.rl_message);
        find_msg_img = (ImageView) findViewById(R.id.find_msg_img);
        rl_play_help = (RelativeLayout) findViewById(R.id.rl_play_help);
        mineorder_img = (ImageView) findViewById(R.id.mineorder_img);
        rl_play_activity = (RelativeLayout) findViewById(R.id.rl_play_activity);
        mineorderac_img = (ImageView) findViewById(R.id.mineorderac_img);
        minefind_acnametv = (TextView) findViewById(R.id.minefind_acnametv);
        rl_cricle.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        rl_play_help.setOnClickListener(this);
        rl_play_activity.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        instances = this;
        // The flag defaults to false, so the campaign row stays hidden until a true value is
        // stored.
        boolean issuspendLogin = (boolean) SharedPreferencesUtils.getParam("spnameapp", "appdsb", false);
        rl_play_activity.setVisibility(issuspendLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cricle://圈子
                // Only the logged-out case does anything here: it shows the login dialog, and a
                // logged-in tap on this row has no effect in this handler.
                boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    initLoginDialog();
                }
                break;
            case R.id.rl_message: //消息页面
                Intent intent = new Intent(getActivity(), InfoActicity.class);
                getActivity().startActivity(intent);
                StatService.onEvent(getActivity(), "androidfindinfosuccess", "success");
                break;
            case R.id.rl_play_help://上号说明
                // Reuses the intent variable declared in the previous case, which is legal because
                // switch cases share one scope; it is assigned fresh here.
                intent = new Intent();
                intent.setClass(getActivity(), WebViewUrlActivity.class);
                intent.putExtra("title", "上号说明");
                // The page title and the address from Api are handed to the web view screen as
                // extras.
                intent.putExtra("url", Api.POST_AUTOLOGIN_STRUCTION_PIC);
                startActivity(intent);
                StatService.onEvent(getActivity(), "androidfindhelpsuccess", "success");
                break;
            case R.id.rl_play_activity://大反活动
                startActivity(new Intent(getActivity(), VavationActivity.class));
                break;
        }
    }

    //登录弹框
    private void initLoginDialog() {
        // A fast repeated tap on the confirm button returns early, leaving the dialog open and not
        // starting login a second time.
        DialogUtils.selectDialog(getActivity(), "请登录后进行操作", (dialog, v) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            OuatchConfig.getInstance().selectOuatch(getActivity());
            dialog.dismiss();
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DFBus.getInstance().unRegister(this);
    }

    @Override
    public void destroyData() {
        super.destroyData();
        instances = null;
    }


}
