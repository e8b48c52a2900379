/*
 * Runs the daily check-in screen. initData sends a sign-in request with the stored token, and the
 * presenter answers through signInResult. onResume requests the seven-day list, and
 * getSignInDataResult paints the day tiles and the three reward buttons from the SignInBean it
 * keeps. A reward button opens a lottery dialog; tapping a prize item saves that item's views into
 * fields and calls lottery, and lotteryFinish fills those saved views and flips the card.
 * lotteryFinish therefore depends on an item having been tapped first, because setCameraDistance
 * and flipCard use the views saved by that tap.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.PrizeAdapter;
import com.callenix.zuhaowan.bean.SignInBean;
import com.callenix.zuhaowan.bean.SignInResultBean;
import com.callenix.zuhaowan.ui.integral.contract.SignInContract;
import com.callenix.zuhaowan.ui.integral.presenter.SignInPresenter;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 签到
 */
public class SignInActivity extends BaseMvpActivity<SignInPresenter> implements SignInContract.View, View.OnClickListener {

    /**
     * tv_signDay shows the consecutive-day count and tv_signScore shows today's score with a
     * leading plus sign; both are set in getSignInDataResult.
     */
    private TextView tv_signDay, tv_signScore;
    /**
     * One tile per day. Index 0 of the day list maps to rl_day1 and so on; days 2 and 4 use gift
     * drawables and day 7 uses the big-gift drawables.
     */
    private RelativeLayout rl_day1, rl_day2, rl_day3, rl_day4, rl_day5, rl_day6, rl_day7;
    private TextView tv_day1_integral, tv_day2_integral, tv_day3_integral, tv_day4_integral, tv_day5_integral, tv_day6_integral, tv_day7_integral;
    /**
     * setBg colours each day label together with its integral label, white when signed and
     * color_ffbe48 when not.
     */
    private TextView tv_day1, tv_day2, tv_day3, tv_day4, tv_day5, tv_day6, tv_day7;
    /**
     * The three claim buttons map in order to the signId of day2Bean, day4Bean and day7Bean in
     * onClick.
     */
    private TextView tv_toReceive1, tv_toReceive2, tv_toReceive3;
    /**
     * Latest list response. It stays null until getSignInDataResult receives a non-null bean, so
     * onClick and luckyDialog check it before use.
     */
    private SignInBean signInBean;
    /**
     * Success dialog created by dialog(); each call replaces the previous reference, and
     * dismissDialogTask dismisses whatever this field holds when it runs.
     */
    private Dialog dialog;
    /**
     * Copied from the list response and shown as the "+N积分" header inside the lottery dialog.
     */
    private int todayScore;

    /**
     * Lottery dialog kept so lotteryFailed can dismiss it.
     */
    private NiceDialog lotteryDialog;
    /**
     * Rebuilt by setAnimators on every lotteryFinish; flipCard assumes both sets are already
     * loaded.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    /**
     * Saved from the prize item the user tapped, not from the activity layout; they stay null
     * until the first tap.
     */
    private FrameLayout mFlContainer;
    private RelativeLayout mFlCardBack;
    private LinearLayout mFlCardFront;
    /**
     * Set false when a lottery dialog opens and true after the first flip, so flipCard animates at
     * most once per dialog.
     */
    private boolean mIsShowBack;
    /**
     * These prize-result views also come from the tapped item and are filled by lotteryFinish
     * according to the gift type.
     */
    private TextView tv_desc;
    private LinearLayout ll_prizeDescribe;
    private TextView tv_add;
    private ImageView iv_giftIcon;
    private TextView tv_giftScore;
    /**
     * java.util.Timer runs its tasks on its own background thread; here it delays the success
     * dialog's dismissal.
     */
    private Timer timer = new Timer();

    /**
     * Sends the sign-in request with the user token; the response arrives in signInResult. Nothing
     * is sent if no presenter exists.
     */
    @Override
    public void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getApp().getToken());
        if (getPresenter() != null) {
            getPresenter().signIn(map, Api.GET_SIGN_IN);
        }
    }

    /**
     * Binds the title bar and all day and button views. The back icon finishes the screen, while
     * rules, detail and the three claim buttons share onClick.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title.setText("签到");
        findViewById(R.id.img_title_bar_left).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.tv_rules).setOnClickListener(this);
        findViewById(R.id.tv_toDeatil).setOnClickListener(this);
        tv_signDay = findViewById(R.id.tv_signDay);
        tv_signScore = findViewById(R.id.tv_signScore);
        rl_day1 = findViewById(R.id.rl_day1);
        rl_day2 = findViewById(R.id.rl_day2);
        rl_day3 = findViewById(R.id.rl_day3);
        rl_day4 = findViewById(R.id.rl_day4);
        rl_day5 = findViewById(R.id.rl_day5);
        rl_day6 = findViewById(R.id.rl_day6);
        rl_day7 = findViewById(R.id.rl_day7);
        tv_day1_integral = findViewById(R.id.tv_day1_integral);
        tv_day2_integral = findViewById(R.id.tv_day2_integral);
        tv_day3_integral = findViewById(R.id.tv_day3_integral);
        tv_day4_integral = findViewById(R.id.tv_day4_integral);
        tv_day5_integral = findViewById(R.id.tv_day5_integral);
        tv_day6_integral = findViewById(R.id.tv_day6_integral);
        tv_day7_integral = findViewById(R.id.tv_day7_integral);
        tv_day1 = findViewById(R.id.tv_day1);
        tv_day2 = findViewById(R.id.tv_day2);
        tv_day3 = findViewById(R.id.tv_day3);
        tv_day4 = findViewById(R.id.tv_day4);
        tv_day5 = findViewById(R.id.tv_day5);
        tv_day6 = findViewById(R.id.tv_day6);
        tv_day7 = findViewById(R.id.tv_day7);
        tv_toReceive1 = findViewById(R.id.tv_toReceive1);
        tv_toReceive1.setOnClickListener(this);
        tv_toReceive2 = findViewById(R.id.tv_toReceive2);
        tv_toReceive2.setOnClickListener(this);
        tv_toReceive3 = findViewById(R.id.tv_toReceive3);
        tv_toReceive3.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    /**
     * These three view-contract callbacks forward to the base activity's loading and toast
     * helpers.
     */
    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    /**
     * The rules and detail entries are ignored while ViewClickUtils reports a fast repeat tap. A
     * claim button does nothing until signInBean and the matching day bean are present.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_rules:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                intent.setClass(this, RulesActivity.class);
                // RulesActivity receives the string "1" under the key "type".
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_toDeatil:
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                intent.setClass(this, IntegralDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_toReceive1:
                // The first claim button opens the lottery for the day-2 reward, the second for
                // day 4 and the third for day 7.
                if (signInBean != null && signInBean.signDayBean != null && signInBean.signDayBean.day2Bean != null) {
                    luckyDialog(signInBean.signDayBean.day2Bean.signId);
                }
                break;
            case R.id.tv_toReceive2:
                if (signInBean != null && signInBean.signDayBean != null && signInBean.signDayBean.day4Bean != null) {
                    luckyDialog(signInBean.signDayBean.day4Bean.signId);
                }
                break;
            case R.id.tv_toReceive3:
                if (signInBean != null && signInBean.signDayBean != null && signInBean.signDayBean.day7Bean != null) {
                    luckyDialog(signInBean.signDayBean.day7Bean.signId);
                }
                break;

        }
    }


    /**
     * 签到列表
     */
    @Override
    public void getSignInDataResult(SignInBean bean) {
        // A null response is ignored, so the previous tiles, buttons and signInBean stay as they
        // were.
        if (bean == null) {
            return;
        }
        signInBean = bean;
        // For keepDay 3 the label reads "已连续签到 3天"; for todayScore 5 the score label reads "+5".
        tv_signDay.setText("已连续签到 " + bean.keepDay + "天");
        todayScore = bean.todayScore;
        tv_signScore.setText("+" + todayScore);
        List<SignInBean.SignDataBean> signDataBeanList = bean.signDataBeanList;
        // The loop always reads indices 0 to 6, so a non-empty list must hold at least seven
        // entries or get(i) throws IndexOutOfBoundsException.
        if (signDataBeanList != null && signDataBeanList.size() > 0) {
            for (int i = 0; i < 7; i++) {
                SignInBean.SignDataBean signDataBean = bean.signDataBeanList.get(i);
                switch (i) {
                    case 0:
                        // Only sign == 1 counts as signed; any other value selects the unsigned
                        // background and color_ffbe48 text.
                        if (signDataBean.sign == 1) {//已签到
                            setBg(rl_day1, R.drawable.item_already_signed_in_bg, tv_day1_integral, tv_day1, R.color.white);
                        } else {
                            setBg(rl_day1, R.drawable.item_signed_in_bg, tv_day1_integral, tv_day1, R.color.color_ffbe48);
                        }
                        break;
                    case 1:
                        if (signDataBean.sign == 1) {
                            setBg(rl_day2, R.drawable.item_alreay_signed_in_gift_bg, tv_day2_integral, tv_day2, R.color.white);
                        } else {
                            setBg(rl_day2, R.drawable.item_signed_in_gift_bg, tv_day2_integral, tv_day2, R.color.color_ffbe48);
                        }
                        break;
                    case 2:
                        if (signDataBean.sign == 1) {
                            setBg(rl_day3, R.drawable.item_already_signed_in_bg, tv_day3_integral, tv_day3, R.color.white);
                        } else {
                            setBg(rl_day3, R.drawable.item_signed_in_bg, tv_day3_integral, tv_day3, R.color.color_ffbe48);
                        }
                        break;
                    case 3:
                        if (signDataBean.sign == 1) {
                            setBg(rl_day4, R.drawable.item_alreay_signed_in_gift_bg, tv_day4_integral, tv_day4, R.color.white);
                        } else {
                            setBg(rl_day4, R.drawable.item_signed_in_gift_bg, tv_day4_integral, tv_day4, R.color.color_ffbe48);
                        }
                        break;
                    case 4:
                        if (signDataBean.sign == 1) {
                            setBg(rl_day5, R.drawable.item_already_signed_in_bg, tv_day5_integral, tv_day5, R.color.white);
                        } else {
                            setBg(rl_day5, R.drawable.item_signed_in_bg, tv_day5_integral, tv_day5, R.color.color_ffbe48);
                        }
                        break;
                    case 5:
                        if (signDataBean.sign == 1) {
                            setBg(rl_day6, R.drawable.item_already_signed_in_bg, tv_day6_integral, tv_day6, R.color.white);
                        } else {
                            setBg(rl_day6, R.drawable.item_signed_in_bg, tv_day6_integral, tv_day6, R.color.color_ffbe48);
                        }
                        break;
                    case 6:
                        if (signDataBean.sign == 1) {
                            setBg(rl_day7, R.drawable.item_alreay_signed_in_big_gift_bg, tv_day7_integral, tv_day7, R.color.white);
                        } else {
                            setBg(rl_day7, R.drawable.item_signed_in_big_gift_bg, tv_day7_integral, tv_day7, R.color.color_ffbe48);
                        }
                        break;
                }
            }
        }
        // Button states by status: 1 disables the button with "已领取", 0 enables it with "领取", and
        // -1 disables it with "明天再来". Any other value leaves the button's background, text and
        // enabled state unchanged.
        if (bean.signDayBean != null && bean.signDayBean.day2Bean != null) {
            int status1 = bean.signDayBean.day2Bean.status;
            if (status1 == 1) {//已领取
                tv_toReceive1.setEnabled(false);
                setBtnBg(tv_toReceive1, R.drawable.bg_f5f5f5_14dp, "已领取", R.color.color_c5c4ca);
            } else if (status1 == 0) {//可领取
                tv_toReceive1.setEnabled(true);
                setBtnBg(tv_toReceive1, R.drawable.button_gradient_ff5f4f_ff1d38_bg, "领取", R.color.white);
            } else if (status1 == -1) {//请明天再来
                tv_toReceive1.setEnabled(false);
                setBtnBg(tv_toReceive1, R.drawable.bg_f5f5f5_14dp, "明天再来", R.color.color_c5c4ca);
            }
            // The second button follows the same three-way rule using the status of day4Bean.
            int status2 = bean.signDayBean.day4Bean.status;
            if (status2 == 1) {
                tv_toReceive2.setEnabled(false);
                setBtnBg(tv_toReceive2, R.drawable.bg_f5f5f5_14dp, "已领取", R.color.color_c5c4ca);
            } else if (status2 == 0) {//可领取
                tv_toReceive2.setEnabled(true);
                setBtnBg(tv_toReceive2, R.drawable.button_gradient_ff5f4f_ff1d38_bg, "领取", R.color.white);
            } else if (status2 == -1) {//请明天再来
                tv_toReceive2.setEnabled(false);
                setBtnBg(tv_toReceive2, R.drawable.bg_f5f5f5_14dp, "明天再来", R.color.color_c5c4ca);
            }
            // The third button follows the same rule using the status of day7Bean.
            int status3 = bean.signDayBean.day7Bean.status;
            if (status3 == 1) {
                tv_toReceive3.setEnabled(false);
                setBtnBg(tv_toReceive3, R.drawable.bg_f5f5f5_14dp, "已领取", R.color.color_c5c4ca);
            } else if (status3 == 0) {
                tv_toReceive3.setEnabled(true);//可领取
                setBtnBg(tv_toReceive3, R.drawable.button_gradient_ff5f4f_ff1d38_bg, "领取", R.color.white);
            } else if (status3 == -1) {
                tv_toReceive3.setEnabled(false);//请明天再来
                setBtnBg(tv_toReceive3, R.drawable.bg_f5f5f5_14dp, "明天再来", R.color.color_c5c4ca);
            }
        }
    }

    /**
     * 签到
     */
    @Override
    public void signInResult(SignInResultBean bean) {
        // For score 10 the dialog shows "积分+10"; the timer dismisses it 2000 ms later.
        // setResult(-1) equals Activity.RESULT_OK, and the onResume call re-requests the list so
        // the tiles and buttons reflect the new check-in.
        dialog(bean.score);
        timer.schedule(dismissDialogTask, 2000);
        setResult(-1);
        onResume();
    }

    @Override
    public void lotteryFinish(SignInBean.GiftBean giftBean) {
        if (giftBean != null) {
            if (giftBean.type == 1) {
                tv_giftScore.setVisibility(View.VISIBLE);
                ll_prizeDescribe.setVisibility(View.GONE);
                iv_giftIcon.setImageDrawable(getResources().getDrawable(R.drawable.prize_gold_icon));
                tv_giftScore.setText(giftBean.desc);
            } else if (giftBean.type == 2) {
                ll_prizeDescribe.setVisibility(View.VISIBLE);
                tv_giftScore.setVisibility(View.GONE);
                iv_giftIcon.setImageDrawable(getResources().getDrawable(R.drawable.prize_red_packet_icon));
                // A money value of 5 shows as "￥5".
                tv_add.setText("￥" + giftBean.ruleBean.money);
                tv_desc.setText(giftBean.desc);
            }
            setAnimators();
            setCameraDistance();
            flipCard();
            onResume();
        }
    }

    @Override
    public void lotteryFailed(String msg) {
        showLoadFailMsg(msg);
        if (lotteryDialog != null) {
            lotteryDialog.dismiss();
        }
    }

    /**
     * Opens nothing when the gift list is missing or empty. The dialog shows the gifts in a
     * three-column grid, and the close icon dismisses it. Any tap on an item requests a lottery
     * with the token, plus sign_id when signId is non-empty.
     */
    private void luckyDialog(String signId) {
        if (signInBean == null || signInBean.giftListBeanList == null || signInBean.giftListBeanList.size() <= 0) {
            return;
        }
        // Resetting here lets the card in this new dialog flip once.
        mIsShowBack = false;
        lotteryDialog = NiceDialog.init().setLayoutId(R.layout.dialog_sign_in_lucky_draw)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rv_prize = holder.getConvertView().findViewById(R.id.rv_prize);
                        TextView tv_addIntegral = holder.getConvertView().findViewById(R.id.tv_addIntegral);
                        tv_addIntegral.setText("+" + todayScore + "积分");
                        BaseQuickAdapter adapter = new PrizeAdapter(R.layout.lucky_draw_item, signInBean.giftListBeanList);
                        // GridLayoutManager extends LinearLayoutManager, so it can be held in this
                        // variable type and given a vertical orientation.
                        LinearLayoutManager layoutManager = new GridLayoutManager(SignInActivity.this, 3);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        rv_prize.setLayoutManager(layoutManager);
                        rv_prize.setAdapter(adapter);
                        holder.getConvertView().findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                        // Each tap overwrites the saved card fields, so lotteryFinish fills
                        // whichever item was tapped most recently.
                        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
                            mFlContainer = view.findViewById(R.id.main_fl_container);
                            mFlCardBack = view.findViewById(R.id.main_fl_card_back);
                            mFlCardFront = view.findViewById(R.id.main_fl_card_front);
                            ll_prizeDescribe = view.findViewById(R.id.ll_prizeDescribe);
                            tv_add = view.findViewById(R.id.tv_add);
                            tv_desc = view.findViewById(R.id.tv_desc);
                            iv_giftIcon = view.findViewById(R.id.iv_giftIcon);
                            tv_giftScore = view.findViewById(R.id.tv_giftScore);
                            if (getPresenter() != null) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("token", App.getApp().getToken());
                                if (!TextUtils.isEmpty(signId)) {
                                    map.put("sign_id", signId);
                                }
                                getPresenter().lottery(map, Api.Get_LOTTERY);
                            }
                        });
                    }
                });
        // setOutCancel(false) stops outside touches from closing the dialog; it closes through
        // iv_close or lotteryFailed.
        lotteryDialog.setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 设置动画
     */
    @SuppressLint("ResourceType")
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.anim.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.anim.anim_in);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mFlContainer.setClickable(false);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFlContainer.setClickable(true);
            }
        });
    }

    /**
     * Applies a tile background and gives both labels the same colour resource, resolved through
     * getResources().getColor.
     */
    private void setBg(RelativeLayout rl, int bg, TextView tv_integral, TextView tv_day, int color) {
        rl.setBackgroundResource(bg);
        tv_integral.setTextColor(getResources().getColor(color));
        tv_day.setTextColor(getResources().getColor(color));
    }

    /**
     * Sets background, text and colour together so the three claim-button states stay consistent.
     */
    private void setBtnBg(TextView textView, int bg, String content, int color) {
        textView.setBackgroundResource(bg);
        textView.setText(content);
        textView.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置相机距离
     */
    private void setCameraDistance() {
        // The distance is scaled by screen density; for example, a density of 3 gives 48000. A
        // larger camera distance reduces the perspective stretch while a view rotates.
        int distance = 16000;
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        mFlCardFront.setCameraDistance(scale);
        mFlCardBack.setCameraDistance(scale);
    }

    /**
     * Builds a fullscreen dialog around dialog_sign_in_success and shows it at once; each call
     * makes a new Dialog.
     */
    public void dialog(int score) {
        dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        View dialogView = View.inflate(this, R.layout.dialog_sign_in_success, null);
        TextView tv_dialog_add_integral = dialogView.findViewById(R.id.tv_dialog_add_integral);
        tv_dialog_add_integral.setText("积分+" + score);
        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * Starts the out animation on the front and the in animation on the back together, then sets
     * mIsShowBack so later calls in the same dialog do nothing.
     */
    public void flipCard() {
        if (!mIsShowBack) {
            mRightOutSet.setTarget(mFlCardFront);
            mLeftInSet.setTarget(mFlCardBack);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowBack = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getApp().getToken());
        if (getPresenter() != null) {
            getPresenter().getSignInData(map, Api.GET_SIGN_LIST);
        }
    }

    /**
     * Runs on the Timer thread two seconds after signInResult and dismisses the dialog currently
     * stored in the field.
     */
    TimerTask dismissDialogTask = new TimerTask() {
        @Override
        public void run() {
            dialog.dismiss();
        }
    };
}
