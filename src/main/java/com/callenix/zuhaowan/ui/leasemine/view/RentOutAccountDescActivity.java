/*
 * Shows one rented-out account shelf. The presenter loads it by actId and token and fillDescData
 * draws it, and each button is routed to a network action or another screen. The loaded bean is
 * shared by almost every action, so onClick only reloads while it is still null. The password
 * change runs in a fixed order: sendFrozen posts a freeze report, doPostDjSuccess opens a
 * timer-driven progress dialog and starts getEditInfo polling, and then loadEditDjInfo, loadgmFail
 * or the poll timer's onFinish each stop the polling, the progress ticker and the animation.
 * Deleting the shelf first collects a payment password from PayDialogActivity, which returns
 * through onActivityResult before the delete request is posted.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.autologin.utils.MyCountDownTimer;
import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.utils.DensityUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.event.DelAccountEvent;
import com.callenix.zuhaowan.event.FastBindEvent;
import com.callenix.zuhaowan.ui.adserve.view.HornBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesLimitTimeBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesTopBuyActivity;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutDescContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutDescPresenter;
import com.callenix.zuhaowan.ui.main.fragment.GuideView;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.ui.release.view.EditWriteMessageActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.numberprogressbar.NumberProgressBar;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 出租账号详情
 */
public class RentOutAccountDescActivity extends VMVPActivity<RentOutDescPresenter> implements RentOutDescContract.View, View.OnClickListener {
    RelativeLayout rl_rent_msg;
    private TextView rentoutorder_item_type;
    LinearLayout ll_time_xiax;
    private TextView rent_item_tv_notoffline;
    ImageView rent_item_gametype;
    private Button btn_rent_preview, btn_account_order, btn_editaccount;
    EditText rentoutorder_item_hjnum;
    LinearLayout ll_botoom;
    private LinearLayout ll_horn_buy;
    LinearLayout ll_goods_abstract;
    private LinearLayout ll_goto_Shelves;
    private LinearLayout ll_goto_topShelves;
    private LinearLayout ll_goods_info;
    ImageView iv_home_list;

    TextView tv_rent_introduce;
    TextView tv_home_deal, tv_gmts;
    TextView rent_item_gamename;
    TextView rent_item_gamequ;
    TextView rent_item_gameservice, tv_ts_deal_type;
    TextView rentoutorder_item_paymanery;
    TextView rentoutorder_item_paysave;
    private Button rentaccount_item_caclezd;
    TextView tv_off_line, tv_pei_em;

    /**
     * Shelf id read from the launching intent's "actId" extra. It is sent with detail loads, with
     * insurance open and renew requests, and to the insurance application screen.
     */
    private String actId = "";
    /**
     * Session token from the "spnameuser" preferences. It is read again in onResume, so requests
     * made after returning to this screen carry the current value.
     */
    private String token = "";
    /**
     * Set to 0 when polling starts and to 1 once loadEditDjInfo confirms the password change.
     */
    private int jcdjok = 0;
    RelativeLayout rl_insurance;
    TextView tv_insurance_time;
    LinearLayout ll_insurance_false;
    Button btn_insurance_open;
    LinearLayout ll_insurance_true;
    Button btn_insurance_apply;
    Button btn_insurance_renew;
    /**
     * Last detail passed to fillDescData. It stays null until the first load succeeds, and onClick
     * checks it before any button acts, so every case body can read it.
     */
    private RentGoodsDetailbean bean;
    TextView tv_account_zt;
    Button btn_account_act_up;
    RelativeLayout rl_yaoqiu;
    private TextView tv_yaoqiu_title;
    TextView tv_yaoqiu;
    private Button btn_changepassword;
    /**
     * Poll timer for the password-change result. Each getEditInfo call replaces it, and success,
     * failure and onDestroy each cancel it.
     */
    private MyCountDownTimer getEditDjInfo;
    private RelativeLayout rel_offline;
    private TextDrawable td_passdjac;
    private RelativeLayout rel_fastbd;
    /**
     * Progress dialog of the password change. It is created anew by each showJcdjProgressView call
     * and dismissed by completion, success, failure or timeout.
     */
    private Dialog progressDialogjcdj;
    private TextView tv_rent_give_act;
    private LinearLayout ll_rent_give_act;
    private TextView tv_rent_give_remark1, tv_rent_give_remark2, tv_rent_give_remark3, tv_rent_give_remark4, tv_rent_give_remark5;
    /**
     * Loading animation shown inside the progress dialog. stopJcdjProgress stops it only if it is
     * running.
     */
    private AnimationDrawable animationDrawable;
    private ImageView iv_install_loading;
    /**
     * Background ticker that advances numberbar every 100 ms. A new one is made per dialog, and
     * the previous one is cancelled first.
     */
    private Timer timer;
    /**
     * Value at which the capped climb stops while isSuccessProgress is false. Each dialog opening
     * resets it to a random value from 86 to 95.
     */
    int progressCeiling = 100;
    /**
     * Picks the tick mode: false means the slowing climb capped at progressCeiling, true means one
     * step on every tick until the bar reaches its max.
     */
    private boolean isSuccessProgress = false;
    private NumberProgressBar numberbar;
    /**
     * The five remark views in display order, added in initViews. fillDescData hides them all and
     * then shows one per give-list entry.
     */
    private List<TextView> actremarklist = new ArrayList<>();
    private boolean hasloadData = false;
    /**
     * True once the user has tapped the guide. It is read in initData, and initViews shows the
     * guide only while it is false.
     */
    private boolean rentaccountdescguide = false;
    private GuideView guideView;

    /**
     * 根据实名状态决定是否进入编辑
     */
    private void decisionRealName() {
        // Reads the cached real-name status and its message from "spnameuser". Each of the three
        // status codes below opens a dialog, and any other value goes straight to the edit screen.
        int status = (int) SharedPreferencesUtils.getParam(
                "spnameuser", "antiindulge_status", 0);
        String message = (String) SharedPreferencesUtils.getParam(
                "spnameuser", "antiindulge_message", "");
        // For status 20181220 only the second listener is set, and it opens BindIDcardActivity.
        // For 20181221 the first listener also lets the user continue to editing.
        if (status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消",
                    "去实名", view -> gotoReleaseEditWriteMessage(), view -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else if (status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消",
                    "前往修改", null, view -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else {
            gotoReleaseEditWriteMessage();
        }
    }

    /**
     * 删货架
     */
    private void deleteShelf() {
        // Asks for the payment password before deleting. onActivityResult sends the delete request
        // only when the result code is 1001 and "payPwd" is not empty.
        Intent intent = new Intent();
        intent.setClass(mContext, PayDialogActivity.class);
        startActivityForResult(intent, 1001);
    }

    //两个Double数相除，提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
    //定精度，以后的数字四舍五入。
    //@param v1 被除数
    //@param v2 除数
    //@param scale 表示表示需要精确到小数点以后几位。
    //@return 两个参数的商乘以100
    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected before any division is attempted.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps each value's short decimal text, so 0.1 becomes
        // exactly 0.1 instead of the long binary expansion that new BigDecimal(double) would hold.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Example: div(37, 100, 2) divides to 0.37 with HALF_UP rounding and then multiplies by
        // 100 to give 37.0. A divisor of zero makes divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
    }

    /**
     * Polls the server for the result of password change autoid, the message returned by the
     * freeze report. It cancels any earlier poll and clears jcdjok first, so a stale timer cannot
     * time out over the new run.
     */
    private void getEditInfo(String autoid) {
        if (getEditDjInfo != null) {
            getEditDjInfo.cancel();
        }
        jcdjok = 0;
        // Total time 180000 ms with a 10000 ms interval. Each onTick posts auto_id and token to
        // the status endpoint, and the answer comes back through loadEditDjInfo or loadgmFail.
        getEditDjInfo = new MyCountDownTimer(180000, 10000) {
            @Override
            public void onFinish() {
                if (progressDialogjcdj != null) {
                    progressDialogjcdj.dismiss();
                }
                stopJcdjProgress();
                // jcdjok still 0 means no success arrived before the timer ended, so the timeout
                // notice is shown. loadEditDjInfo sets it to 1 and also cancels this timer.
                if (jcdjok == 0) {
                    DialogUtils.selectDialog(mContext, "温馨提示", 0, "修改密码超时，如有问题，请联系在线客服",
                            (dialog, view) -> dialog.dismiss(), (dialog, view) -> dialog.dismiss()).show();
                }
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("auto_id", autoid);
                map.put("token", token);
                getPresenter().postEditDjinfo(Api.GET_EDITJCACCFRON, map);
            }
        };
        getEditDjInfo.start();
    }

    /**
     * Stops the progress ticker and the animation but leaves the dialog open. Callers dismiss
     * progressDialogjcdj themselves, and each does it next to this call.
     */
    private void stopJcdjProgress() {
        if (timer != null) {
            timer.cancel();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    //进入编辑账号页面
    private void gotoReleaseEditWriteMessage() {
        // Sets fasttoken_edit to false before opening the editor. onDestroy posts FastBindEvent
        // only when this flag reads true.
        SharedPreferencesUtils.setParam("spnameuser", "fasttoken_edit", false);
        // Needs bean to be loaded, since it passes the shelf id and its status zt to the editor.
        Intent editintent = new Intent(mContext, EditWriteMessageActivity.class);
        editintent.putExtra("actId", bean.id);
        editintent.putExtra("zt", bean.zt);
        startActivity(editintent);
    }

    private void initRechargeDialog() {
        // Low-balance prompt shown from gotoRecharge. Tapping outside does not close it; OK opens
        // NewRechargeActivity and cancel only dismisses it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "您的账户余额不足，是否去充值");
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            startActivity(NewRechargeActivity.class);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> dialog.dismiss());
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * One dialog serves both opening and renewing insurance. isRenew picks the endpoint, and a
     * renew also sends the loaded insureId as "id". The message is a string resource rendered as
     * HTML, and tapping it opens the help page instead of sending anything.
     */
    private void initRenewDialog(boolean isRenew, int messageResId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_cancel_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_dialog_message)).setText(Html.fromHtml(mContext.getString(messageResId)));
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("token", token);
                            map.put("actId", actId);
                            // Both requests carry token and actId. Once the presenter reports
                            // success, insuranceResult reloads the whole detail.
                            if (isRenew) {
                                map.put("id", bean.insureId);
                                getPresenter().doRentoutAccountRenewInsurance(Api.POST_INSURANCE_RENEW, map);
                            } else {
                                getPresenter().doRentoutAccountOpenInsurance(Api.POST_INSURANCE_OPEN, map);
                            }
                            dialog.dismiss();
                        });
                        // Tapping the message text is a separate path: it opens the help web page
                        // and closes the dialog without a request.
                        holder.setOnClickListener(R.id.tv_dialog_message, view -> {
                            Intent intent = new Intent();
                            intent.setClass(mContext, WebViewUrlActivity.class);
                            intent.putExtra("title", "什么是“保”");
                            intent.putExtra("url", Api.GET_HELP_BAO);
                            startActivity(intent);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> dialog.dismiss());
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Reports a freeze of this shelf with the given source, which is "301" from the
     * change-password button. Success comes back in doPostDjSuccess, which opens the progress
     * dialog and starts polling.
     */
    private void sendFrozen(String source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("hid", bean.id);
        map.put("source", source);
        map.put("token", token);
        getPresenter().postDjAcc(Api.GET_ADDDJACLIST, map);
        new Handler().postDelayed(() -> {

        }, 2000);
    }

    /**
     * Builds a guide bubble aimed at the title bar's right text, the delete-shelf action. Tapping
     * it hides the guide and stores rentaccountdescguide = true under "guiduser", so later
     * openings skip it.
     */
    private void setGuidView() {
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.bg_guide);
        textView.setGravity(Gravity.CENTER);
        textView.setText("这里新增了删除货架功能哦\n请谨慎使用...");
        textView.setTextColor(getResources().getColor(R.color.white));
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        // The click lambda reads guideView, which is assigned by build() before show() makes the
        // guide tappable.
        guideView = GuideView.Builder
                .newInstance(mContext)
                .setTargetView(getTitleBar().getRightTextView())
                .setCustomGuideView(textView)
                .setDirction(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(DensityUtils.dp2px(mContext, 27f))
                .setOffset(80, 20)
                .setOnclickListener(() -> {
                    guideView.hide();
                    SharedPreferencesUtils.setParam("guiduser", "rentaccountdescguide", true);
                })
                .build();
        guideView.show();
    }

    /**
     * Opens a full-width dialog that cannot be cancelled. Its bar is driven by a 100 ms timer, not
     * by server progress: it climbs quickly, then slower, and stops at progressCeiling while
     * isSuccessProgress is false. Reaching the bar's max closes the dialog and stops the ticker
     * and animation.
     */
    private void showJcdjProgressView() {
        progressDialogjcdj = new Dialog(this, R.style.ActionSheetDialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_progress_jcdjbar, null);
        final TextView tv_jindu = (TextView) layout.findViewById(R.id.tv_jindu);
        TextView tv_msg_dia = (TextView) layout.findViewById(R.id.tv_msg_dia);
        tv_msg_dia.setText("正在改密中，请勿进行其他操作...");
        numberbar = (NumberProgressBar) layout.findViewById(R.id.numberbar);
        iv_install_loading = (ImageView) layout.findViewById(R.id.iv_install_loading);
        // Stops any earlier ticker and animation, so repeated openings never leave two timers
        // stepping the bar.
        if (timer != null) {
            timer.cancel();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        timer = new Timer();
        final Random random = new Random();
        // nextInt(10) gives 0 to 9, so the ceiling is 86 to 95. For example, a draw of 3 makes the
        // capped climb stop at 89.
        progressCeiling = random.nextInt(10) + 86;
        numberbar.setOnProgressBarListener((progress, max) -> {
            // div turns progress/max into a percentage and divSave drops the fraction for the
            // label. For example, 45 of 100 gives 45.0 and the label "45%".
            tv_jindu.setText(Integer.toString(divSave(div(progress, max, 2))) + "%");
            // On completion the bar is set back to 0, then the dialog, ticker and animation are
            // shut down.
            if (progress == max) {
                if (progressDialogjcdj != null) {
                    progressDialogjcdj.dismiss();
                }
                numberbar.setProgress(0);
                L.i("game", "解除冻结成功");
                if (timer != null) {
                    timer.cancel();
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                if (progressDialogjcdj != null) {
                    progressDialogjcdj.dismiss();
                }
            }
        });
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.game_install_loading_anim);
        iv_install_loading.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the bar is read and stepped only
                // inside runOnUiThread.
                runOnUiThread(() -> {
                    int progress = numberbar.getProgress();
                    if (!isSuccessProgress) {
                        // Below 10 every tick adds one. From 10 to 19 a tick adds one with chance
                        // 4/5, from 20 to 39 with 2/3, and from 40 up to the ceiling with 1/2. At
                        // or above the ceiling nothing is added until isSuccessProgress turns
                        // true.
                        if (progress < 10) {
                            numberbar.incrementProgressBy(1);
                        } else if (progress >= 10 && progress < 20) {
                            if (random.nextInt(5) != 0) {
                                numberbar.incrementProgressBy(1);
                            }
                        } else if (progress >= 20 && progress < 40) {
                            if (random.nextInt(3) != 0) {
                                numberbar.incrementProgressBy(1);
                            }
                        } else if (progress >= 40 && progress < progressCeiling) {
                            if (random.nextInt(2) != 0) {
                                numberbar.incrementProgressBy(1);
                            }
                        }
                    } else {
                        numberbar.incrementProgressBy(1);
                    }
                });
            }
        }, 100, 100);
        progressDialogjcdj.setContentView(layout);
        // Neither an outside touch nor back closes the dialog. Only the completion, success,
        // failure and timeout paths dismiss it.
        progressDialogjcdj.setCanceledOnTouchOutside(false);
        progressDialogjcdj.setCancelable(false);
        Window window = progressDialogjcdj.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        // The window keeps CENTER gravity, is shifted 20 pixels by y and is stretched to the
        // display width.
        lp.y = 20;
        lp.width = display.getWidth();
        window.setAttributes(lp);
        progressDialogjcdj.show();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public void deleteShelfFail(int errorCode, String message) {
        // Error code 2019021101 opens a dialog with two actions. OK reopens PayDialogActivity with
        // request 1001 to enter the password again, and the other button opens ForgetPswActivity
        // with type 2. Any other code shows the server message in a single-button notice.
        if (errorCode == 2019021101) {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_pay_pwd_error)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                                Intent intent = new Intent();
                                intent.setClass(mContext, PayDialogActivity.class);
                                startActivityForResult(intent, 1001);
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                                Intent intent = new Intent(mContext,ForgetPswActivity.class);
                                intent.putExtra("type",2);
                                startActivity(intent);
                                dialog.dismiss();
                            });
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            DialogUtils.msgNoticeSingleDialog(getSupportFragmentManager(), "温馨提示", message, "我知道了");
        }
    }

    @Override
    public void deleteShelfSuccess(String msg) {
        // Posts DelAccountEvent on the bus, shows the server message, then closes this screen
        // because the shelf is gone.
        DFBus.getInstance().post(new DelAccountEvent());
        showToastMsg(msg);
        finish();
    }

    /**
     * Truncates toward zero by cutting the decimal text at its point: 45.0 gives "45.0" and then
     * 45, 99.99 gives 99, and -3.7 gives -3. Double.toString output always contains a '.'.
     */
    public int divSave(double dd) {
        String s = String.valueOf(dd);
        return Integer.parseInt(s.substring(0, s.indexOf(".")));
    }

    @Override
    public void doPostDjSuccess(String msg) {
        Log.e("doudouMain5", "冻结上报成功");
        showJcdjProgressView();
        getEditInfo(msg);
    }

    /**
     * Called by the presenter after each detail load. It stores bean for all later actions and
     * redraws every section, so a reload after an insurance, shelf or edit change refreshes the
     * screen.
     */
    @Override
    public void fillDescData(RentGoodsDetailbean bean) {
        this.bean = bean;
        rentoutorder_item_hjnum.setText("货架ID：" + bean.id + "");
        DFImage.getInstance().display(iv_home_list, bean.imgurl);
        tv_rent_introduce.setText(bean.pn);
        rent_item_gamename.setText(bean.gameName);
        rent_item_gamequ.setText(bean.gameZoneName);
        rent_item_gameservice.setText(bean.gameServerName);
        tv_home_deal.setText("角色名：" + bean.jsm);
        rentoutorder_item_paymanery.setText(bean.pmoney + "元/小时");
        rentoutorder_item_paysave.setText("押金" + bean.bzmoney + "元");
        // Platform icon from yx: "android" or "ios" shows the matching image, and anything else,
        // null included, hides it.
        if ("android".equals(bean.yx)) {
            rent_item_gametype.setImageResource(R.mipmap.game_android);
            rent_item_gametype.setVisibility(View.VISIBLE);
        } else if ("ios".equals(bean.yx)) {
            rent_item_gametype.setImageResource(R.mipmap.game_ios);
            rent_item_gametype.setVisibility(View.VISIBLE);
        } else {
            rent_item_gametype.setVisibility(View.GONE);
        }
        // ts_deal_type 2 reads as enabled; any other value reads as not enabled.
        tv_ts_deal_type.setText(bean.ts_deal_type == 2 ? "已开启" : "未开启");
        // offline 0 and 1 hide ll_time_xiax and 2 shows it. Any other value leaves the label and
        // visibility as they were.
        switch (bean.offline) {
            default:
                break;
            case 0:
                tv_off_line.setText("与平台同步");
                ll_time_xiax.setVisibility(View.GONE);
                break;
            case 1:
                tv_off_line.setText("已关闭");
                ll_time_xiax.setVisibility(View.GONE);
                break;
            case 2:
                tv_off_line.setText("已开启");
                ll_time_xiax.setVisibility(View.VISIBLE);
                break;
        }
        // Shown on every load that matches, including each reload from onResume.
        if (bean.userOffline == 2 && bean.offline == 1) {    //此游戏到时不下线功能暂时关闭
            showToastMsg("此游戏到时不下线功能暂时关闭，无法选择，建议保持与平台一致，当此功能开启，会同步成开启状态");
        }
        tv_pei_em.setText(bean.em > 0 ? "开启" : "关闭");
        tv_account_zt.setText(bean.haoZtMap);
        // -4 hides the bottom bar, the rental info and the title-bar delete action, and makes the
        // abstract row unclickable. -3 shows the requirement text. -1 and 0 show the shelf button
        // as up or down, and 1 hides it. The button text set here is what onClick compares with
        // "上架" and what shelvesResult flips.
        switch (bean.zt) {
            default:

                break;
            case -4:
                ll_botoom.setVisibility(View.GONE);
                rl_rent_msg.setVisibility(View.GONE);
                getTitleBar().hideRight();
                ll_goods_abstract.setClickable(false);
                break;
            case -3:
                rl_yaoqiu.setVisibility(View.VISIBLE);
                tv_yaoqiu.setText(bean.yaoqiu);
                break;
            case -1:
                btn_account_act_up.setVisibility(View.VISIBLE);
                btn_account_act_up.setText("上架");
                break;
            case 0:
                btn_account_act_up.setVisibility(View.VISIBLE);
                btn_account_act_up.setText("下架");
                break;
            case 1:
                btn_account_act_up.setVisibility(View.GONE);
                btn_account_act_up.setText("下架");
                break;
        }
        //保险
        if ("1".equals(bean.is_buy_insure)) {
            rl_insurance.setVisibility(View.VISIBLE);
            if (bean.insureId > 0) {
                tv_insurance_time.setVisibility(View.VISIBLE);
                tv_insurance_time.setText(bean.insure_end_time + "到期");
                ll_insurance_true.setVisibility(View.VISIBLE);
                ll_insurance_false.setVisibility(View.GONE);
            } else {
                tv_insurance_time.setVisibility(View.GONE);
                ll_insurance_true.setVisibility(View.GONE);
                ll_insurance_false.setVisibility(View.VISIBLE);
            }
        } else {
            rl_insurance.setVisibility(View.GONE);
        }
        //一键改密
        if (bean.auto_switch > 0) {
            btn_changepassword.setVisibility(View.VISIBLE);
            tv_gmts.setVisibility(View.VISIBLE);
            tv_gmts.setText("注：一键改密可一键修改此游戏账号的密码，每日最多修改" + bean.auto_switch + "次");
        } else {
            btn_changepassword.setVisibility(View.GONE);
            tv_gmts.setVisibility(View.GONE);
        }
        // All five remark views are hidden first, so entries left from an earlier, longer list do
        // not stay visible.
        for (int i = 0; i < actremarklist.size(); i++) {
            actremarklist.get(i).setVisibility(View.GONE);
        }
        //活动赠送列表
        if (bean.haoRentGiveList != null && bean.haoRentGiveList.size() > 0) {
            tv_rent_give_act.setVisibility(View.GONE);
            ll_rent_give_act.setVisibility(View.VISIBLE);
            // Each entry is shown in the remark view with the same index, so at most five entries,
            // one per remark view, can be shown.
            for (int i = 0; i < bean.haoRentGiveList.size() && i < actremarklist.size(); i++) {
                actremarklist.get(i).setVisibility(View.VISIBLE);
                actremarklist.get(i).setText(bean.haoRentGiveList.get(i).remark);
            }
        } else {
            tv_rent_give_act.setVisibility(View.GONE);
            ll_rent_give_act.setVisibility(View.GONE);
        }
    }

    @Override
    public void gotoRecharge() {
        initRechargeDialog();
    }

    @Override
    public void initData() {
        actId = (String) getIntent().getExtras().get("actId");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        rentaccountdescguide = (Boolean) SharedPreferencesUtils.getParam("guiduser", "rentaccountdescguide", false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("我出租的账号详情");

        // The title bar's right text starts the delete flow through deleteShelf; the guide bubble
        // points at this same view.
        getTitleBar().setRightText("删除货架", view -> {
            deleteShelf();
        });

        ll_botoom = (LinearLayout) findViewById(R.id.ll_botoom);
        ll_horn_buy = (LinearLayout) findViewById(R.id.ll_horn_buy);
        ll_goto_Shelves = (LinearLayout) findViewById(R.id.ll_goto_Shelves);
        ll_goto_topShelves = (LinearLayout) findViewById(R.id.ll_goto_topShelves);

        rentoutorder_item_hjnum = (EditText) findViewById(R.id.rentoutorder_item_hjnum);
        rentoutorder_item_type = (TextView) findViewById(R.id.rentoutorder_item_type);
        ll_goods_info = (LinearLayout) findViewById(R.id.ll_goods_info);
        iv_home_list = (ImageView) findViewById(R.id.iv_home_list);
        ll_time_xiax = (LinearLayout) findViewById(R.id.ll_time_xiax);
        rent_item_tv_notoffline = (TextView) findViewById(R.id.rent_item_tv_notoffline);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);

        tv_rent_introduce = (TextView) findViewById(R.id.tv_rent_introduce);
        tv_home_deal = (TextView) findViewById(R.id.tv_home_deal);
        rent_item_gamename = (TextView) findViewById(R.id.rent_item_gamename);
        rent_item_gamequ = (TextView) findViewById(R.id.rent_item_gamequ);
        rent_item_gameservice = (TextView) findViewById(R.id.rent_item_gameservice);
        rentoutorder_item_paymanery = (TextView) findViewById(R.id.rentoutorder_item_paymanery);
        rentoutorder_item_paysave = (TextView) findViewById(R.id.rentoutorder_item_paysave);
        rentaccount_item_caclezd = (Button) findViewById(R.id.rentaccount_item_caclezd);
        tv_ts_deal_type = (TextView) findViewById(R.id.tv_ts_deal_type);
        tv_off_line = (TextView) findViewById(R.id.tv_off_line);
        tv_pei_em = (TextView) findViewById(R.id.tv_pei_em);

        rl_insurance = (RelativeLayout) findViewById(R.id.rl_insurance);
        tv_insurance_time = (TextView) findViewById(R.id.tv_insurance_time);
        ll_insurance_false = (LinearLayout) findViewById(R.id.ll_insurance_false);
        btn_insurance_open = (Button) findViewById(R.id.btn_insurance_open);
        ll_insurance_true = (LinearLayout) findViewById(R.id.ll_insurance_true);
        btn_insurance_apply = (Button) findViewById(R.id.btn_insurance_apply);
        btn_insurance_renew = (Button) findViewById(R.id.btn_insurance_renew);

        tv_account_zt = (TextView) findViewById(R.id.tv_account_zt);
        btn_account_act_up = (Button) findViewById(R.id.btn_account_act_up);
        rl_yaoqiu = (RelativeLayout) findViewById(R.id.rl_yaoqiu);
        tv_yaoqiu_title = (TextView) findViewById(R.id.tv_yaoqiu_title);
        tv_yaoqiu = (TextView) findViewById(R.id.tv_yaoqiu);
        rl_rent_msg = (RelativeLayout) findViewById(R.id.rl_rent_msg);
        btn_rent_preview = (Button) findViewById(R.id.btn_rent_preview);
        btn_account_order = (Button) findViewById(R.id.btn_account_order);
        btn_editaccount = (Button) findViewById(R.id.btn_editaccount);
        ll_goods_abstract = (LinearLayout) findViewById(R.id.ll_goods_abstract);
        rel_offline = (RelativeLayout) findViewById(R.id.rel_offline);
        btn_changepassword = (Button) findViewById(R.id.btn_changepassword);
        td_passdjac= (TextDrawable) findViewById(R.id.td_passdjac);
        tv_gmts= (TextView) findViewById(R.id.tv_gmts);
        rel_fastbd = (RelativeLayout) findViewById(R.id.rel_fastbd);
        tv_rent_give_act = (TextView) findViewById(R.id.tv_rent_give_act);
        ll_rent_give_act = (LinearLayout) findViewById(R.id.ll_rent_give_act);
        tv_rent_give_remark1 = (TextView) findViewById(R.id.tv_rent_give_remark1);
        tv_rent_give_remark2 = (TextView) findViewById(R.id.tv_rent_give_remark2);
        tv_rent_give_remark3 = (TextView) findViewById(R.id.tv_rent_give_remark3);
        tv_rent_give_remark4 = (TextView) findViewById(R.id.tv_rent_give_remark4);
        tv_rent_give_remark5 = (TextView) findViewById(R.id.tv_rent_give_remark5);
        actremarklist.add(tv_rent_give_remark1);
        actremarklist.add(tv_rent_give_remark2);
        actremarklist.add(tv_rent_give_remark3);
        actremarklist.add(tv_rent_give_remark4);
        actremarklist.add(tv_rent_give_remark5);
        // The quick-bind row is always hidden on this screen.
        rel_fastbd.setVisibility(View.GONE);
        btn_insurance_open.setOnClickListener(this);
        btn_insurance_apply.setOnClickListener(this);
        btn_insurance_renew.setOnClickListener(this);
        btn_account_act_up.setOnClickListener(this);
        ll_goods_info.setOnClickListener(this);
        btn_rent_preview.setOnClickListener(this);
        btn_account_order.setOnClickListener(this);
        ll_horn_buy.setOnClickListener(this);
        ll_goto_Shelves.setOnClickListener(this);
        ll_goto_topShelves.setOnClickListener(this);
        btn_changepassword.setOnClickListener(this);
        btn_editaccount.setOnClickListener(this);

        if (!rentaccountdescguide) {
            setGuidView();
        }
    }

    @Override
    public void insuranceResult() {
        loadData();
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", "" + token);
        map.put("actId", "" + actId);
        getPresenter().doLoadDesc(Api.POST_ACCOUNT_RENTDETAIL, map);
    }

    @Override
    public void loadEditDjInfo(String s) {
        showToastMsg(s);
        if (progressDialogjcdj != null) {
            progressDialogjcdj.dismiss();
        }
        stopJcdjProgress();
        jcdjok = 1;
        if (getEditDjInfo != null) {
            getEditDjInfo.cancel();
        }
        td_passdjac.setVisibility(View.VISIBLE);
        btn_changepassword.setVisibility(View.GONE);
        DialogUtils.showPromptDialog(mContext, "温馨提示", "修改密码成功，新密码已通过站内信和微信发送");
    }

    @Override
    public void loadFail(String errorMsg) {

    }

    @Override
    public void loadJmFail(String message) {
        showToastMsg(message);
    }

    @Override
    public void loadgmFail(String errorMsg) {
        if (getEditDjInfo != null) {
            getEditDjInfo.cancel();
        }
        stopJcdjProgress();
        if (progressDialogjcdj != null) {
            progressDialogjcdj.dismiss();
        }
        showToastMsg(errorMsg);
        DialogUtils.showPromptDialog(mContext, "温馨提示", errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1001) {
            String payPsw = data.getStringExtra("payPwd");
            if (payPsw == null || payPsw.equals("")) {
                return;
            }
            //删除货架
            if (bean != null && !TextUtils.isEmpty(bean.id)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", bean.id);
                params.put("password", payPsw);
                params.put("token", token);
                getPresenter().deleteShelf(Api.POST_DELETEACCOUNT, params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (bean == null) {
            loadData();
            return;
        }
        switch (v.getId()) {

            case R.id.ll_goto_Shelves:  //限时购
                Intent intent = new Intent(mContext, ShelvesLimitTimeBuyActivity.class);
                if (bean != null) {
                    intent.putExtra("shelvesid", bean.id);
                }
                startActivity(intent);
                break;
            case R.id.ll_goto_topShelves:    //置顶
                Intent intentTopShelves = new Intent(mContext, ShelvesTopBuyActivity.class);
                if (bean != null) {
                    intentTopShelves.putExtra("shelvesid", bean.id);
                }
                startActivity(intentTopShelves);
                break;

            case R.id.ll_horn_buy://喇叭推广
                Intent intentHornBuy = new Intent(mContext, HornBuyActivity.class);
                if (bean != null) {
                    intentHornBuy.putExtra("actId", bean.id);
                }
                intentHornBuy.putExtra("haotype", 0);
                startActivity(intentHornBuy);
                break;
            case R.id.btn_changepassword:
                // Asks for confirmation first. Only OK calls sendFrozen("301"), which starts the
                // chain of freeze report, progress dialog and polling.
                DialogUtils.selectDialog(mContext, "温馨提示", 0, "确定修改此游戏账号密码吗？",
                        (dialog, view) -> {
                            sendFrozen("301");
                            dialog.dismiss();
                        }, (dialog, view) -> dialog.dismiss()).show();
                break;
            case R.id.btn_editaccount:
                // Editing goes through a server real-name check first. verifyRealNameSuccess opens
                // the editor, and verifyRealNameFail shows the dialog for the returned code.
                HashMap<String, Object> message = new HashMap<>();
                message.put("token", token);
                getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, message);
                break;
            case R.id.btn_account_act_up:
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", token);
                if (bean != null) {
                    params.put("id", bean.id);
                }
                // The current button text picks the endpoint: "上架" posts on-rent, and any other
                // text posts off-rent. Both go through doRentoutAccountOnRent, and success reaches
                // shelvesResult.
                if ("上架".equals(btn_account_act_up.getText().toString().trim())) {
                    getPresenter().doRentoutAccountOnRent(Api.POST_ACCOUNT_ONRENT, params);
                } else {
                    getPresenter().doRentoutAccountOnRent(Api.POST_ACCOUNT_OFFRENT, params);
                }
                break;
            case R.id.btn_insurance_open:
                initRenewDialog(false, R.string.notice_insurance_open);
                break;
            case R.id.btn_insurance_apply:
                // The application screen gets the role name from bean and the shelf id from actId.
                Intent intentApplyInsurance = new Intent(this, RentOutAccountApplyInsuranceActivity.class);
                intentApplyInsurance.putExtra("jsm", bean.jsm);
                intentApplyInsurance.putExtra("actId", actId);
                startActivity(intentApplyInsurance);
                break;
            case R.id.btn_insurance_renew:
                initRenewDialog(true, R.string.notice_insurance_renew);
                break;
            // Tapping the goods row and the preview button both open the public detail page of
            // this shelf.
            case R.id.ll_goods_info:
            case R.id.btn_rent_preview:
                Intent intentRentPreview = new Intent(this, NewRentDescActivity.class);
                if (bean != null) {
                    intentRentPreview.putExtra("id", bean.id);
                }
                startActivity(intentRentPreview);
                break;

            case R.id.btn_account_order:
                // Opens the lease order list with ordertype 4 and keyType 2, and uses the shelf id
                // as the search keyword.
                Intent intentAccountOrder = new Intent(this, MyLeaseOrderActivity.class);
                intentAccountOrder.putExtra("ordertype", 4);
                if (bean != null) {
                    intentAccountOrder.putExtra("keyWords", bean.id + "");
                }
                intentAccountOrder.putExtra("keyType", 2);
                startActivity(intentAccountOrder);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels polling and stops the progress ticker, so no timer callback runs for a closed
        // screen. FastBindEvent is posted only if fasttoken_edit reads true at this point.
        super.onDestroy();
        if (getEditDjInfo != null) {
            getEditDjInfo.cancel();
        }
        stopJcdjProgress();
        Boolean cek_fasttoken_edit = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "fasttoken_edit",false);
        if (cek_fasttoken_edit){
            DFBus.getInstance().post(new FastBindEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the token again and reloads each time the screen comes back, so changes made on
        // screens opened from here are shown.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        loadData();
    }

    @Override
    public void shelvesResult() {
        if ("上架".equals(btn_account_act_up.getText().toString().trim())) {
            btn_account_act_up.setText("下架");
            tv_account_zt.setText("待租");
        } else {
            btn_account_act_up.setText("上架");
            tv_account_zt.setText("下架");
        }
        DFBus.getInstance().post(new DelAccountEvent());
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void verifyRealNameFail(int code, String msg, int verifyType) {
        if (code == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (code == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消",
                    "去实名", view -> gotoReleaseEditWriteMessage(), view -> {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
        } else if (code == 20181222) {
            if (verifyType == 0) {
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(),msg);
            } else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消",
                        "前往修改", null, view -> {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        });
            }
        }
    }

    @Override
    public void verifyRealNameSuccess() {
        // The real-name check passed, so the account editor opens directly.
        gotoReleaseEditWriteMessage();
    }

    @Override
    public RentOutDescPresenter createPresenter() {
        return new RentOutDescPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rent_out_desc;
    }

}
