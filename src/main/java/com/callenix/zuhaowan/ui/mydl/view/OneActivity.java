/*
 * Runs a one-yuan trial booking screen for a rank-boosting order. loadData asks the presenter for
 * the trial rule and a scrolling list of recent needs. When the rule arrives, loadExp stores it in
 * expBean and requests the rank list, which loadDw splits into every rank and the ranks a player
 * may start from. selectDw lets the user pick a starting rank and derives the target rank a fixed
 * offset higher; if logged in, it requests a price, which loadPrice stores in amount. The confirm
 * button checks this state in order and then opens DlPublishActivity.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.AutoPollAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.ExpRuleBean;
import com.callenix.zuhaowan.bean.RollNeedsBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mydl.contract.OneContract;
import com.callenix.zuhaowan.ui.mydl.presenter.OnePresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.AutoPollRecyclerView;
import com.callenix.zuhaowan.widget.MultiScrollNumber;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.widget.RelativeLayout;

/**
 * 类描述：一元体验
 */
public class OneActivity extends VMVPActivity<OnePresenter> implements View.OnClickListener, OneContract.View {
    // Views bound by OneActivity_ViewBinding that this screen does not use itself.
    TextView oneJg;
    TextView oneOldprice;
    TextView onePrice;
    TextView oneTime;
    RelativeLayout onePricerel;
    TextView oneTymax;
    LinearLayout ll_bg;

    private TextView tvTitleBar;
    private TextView tvTitleBarRight;
    private ImageView imgTitleBarLeft;
    /**
     * Login token read from shared preferences in initData and again in every onResume; selectDw
     * sends it with the price request.
     */
    private String token;
    TextView oneCurrentdwTxt;
    TextView oneTargetdwTxt;
    MultiScrollNumber oneTynum;
    Button oneOrderBtnok;
    private AutoPollRecyclerView oneRecycler;
    private View tobbar;
    LinearLayout oneCurrentdw;
    LinearLayout oneOrderTargetdw;

    /**
     * Every rank returned by loadDw, in list order; a target rank is looked up here by picker
     * index plus the rule's target offset.
     */
    private List<DLDwBean> listDw;
    /**
     * Ranks offered in the picker: listDw without its last targetDw entries, so each start index
     * plus the offset stays inside listDw.
     */
    private List<DLDwBean> listDwStart;
    private List<RollNeedsBean> listroll;
    private String imgurl;
    /**
     * Last price result from loadPrice; it stays null until a price request succeeds, and the
     * confirm button refuses to continue while it is null.
     */
    private DlPriceBean amount;
    /**
     * Trial rule set by loadExp; while it is null, onClick returns at once for every view, the
     * back arrow included.
     */
    private ExpRuleBean expBean;
    /**
     * Sort values of the chosen start and target ranks; 0 means no rank has been chosen yet.
     */
    private int startGrading = 0;
    private int endGrading = 0;
    /**
     * Display text for the chosen ranks, such as a grade followed by "-2星", passed on to the
     * publish screen.
     */
    private String startGradstr = "";
    private String endGradstr = "";
    private Dialog wzDwDialog;
    private AutoPollAdapter autoPollAdapter;
    private TextView oneRulego;
    /**
     * Set in loadExp to maxDw minus targetDw; a maximum of 20 and an offset of 3 give 17.
     */
    private int endGrad;
    private int countnum = 1;

    @Override
    public void initData() {
        // Lists are created here so loadDw and loadRoll can clear and refill them without null
        // checks.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listDw = new ArrayList<>();
        listDwStart = new ArrayList<>();
        listroll = new ArrayList<>();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tobbar = (View) findViewById(R.id.tobbar);
        imgTitleBarLeft = (ImageView) findViewById(R.id.img_title_bar_left);
        tvTitleBar = (TextView) findViewById(R.id.tv_title_bar);
        tvTitleBarRight = (TextView) findViewById(R.id.tv_title_bar_right);
        oneCurrentdw = (LinearLayout) findViewById(R.id.one_currentdw);
        oneCurrentdwTxt = (TextView) findViewById(R.id.one_currentdw_txt);
        oneOrderTargetdw = (LinearLayout) findViewById(R.id.one_order_targetdw);
        oneTargetdwTxt = (TextView) findViewById(R.id.one_targetdw_txt);
        oneOrderBtnok = (Button) findViewById(R.id.one_order_btnok);
        oneTynum = (MultiScrollNumber) findViewById(R.id.one_tynum);
        oneRecycler = (AutoPollRecyclerView) findViewById(R.id.one_recycler);
        oneRulego = (TextView) findViewById(R.id.one_rulego);
        tvTitleBar.setText("一元体验");
        Intent intent = getIntent();
        // Image address passed in by the caller; it is only stored.
        imgurl = intent.getStringExtra("imgurl");
        // setTopone makes the status bar translucent first, then setTop sizes the tobbar spacer to
        // the bar's height so the title row is not drawn under it.
        setTopone();
        setTop();
        imgTitleBarLeft.setOnClickListener(this);
        oneRulego.setOnClickListener(this);
        oneCurrentdw.setOnClickListener(this);
        oneOrderBtnok.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the token and clears the shown choice on every resume, for example after
        // returning from login, so the user must pick a starting rank again before confirming.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        oneCurrentdwTxt.setText("请选择当前段位");
        oneTargetdwTxt.setText("请选择目标段位");
        startGrading = 0;
    }

    @Override
    public void onClick(View v) {
        if (expBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.one_rulego:
                Intent intent = new Intent(this, WebViewUrlActivity.class);
                intent.putExtra("url", Api.POST_DLONERULE);
                intent.putExtra("title", "新人免费体验");
                startActivity(intent);
                break;
            case R.id.one_currentdw:
                selectDw(0);
                break;
            case R.id.one_order_btnok:
                // Checks run in order: a start rank must be chosen, it must not exceed the rule's
                // maxDw, both ranks must be set, and a price must have been computed.
                if (startGrading == 0) {
                    showToastMsg("请选择当前段位");
                } else if (startGrading > Integer.parseInt(expBean.getMaxDw())) {
                    showToastMsg("您选择的当前段位超出了体验规则的初始段位");
                } else if (startGrading == 0 || endGrading == 0) {
                    showToastMsg("请选择段位");
                } else if (amount == null) {
                    showToastMsg("您的价格还没有计算");
                } else {
                    try {
                        // Fixed game values and a price of "1" with a user payment of "0" are
                        // sent; only the hours come from the computed price.
                        Intent intentPublish = new Intent(OneActivity.this, DlPublishActivity.class);
                        intentPublish.putExtra("gameid", "443");
                        intentPublish.putExtra("gamename", "王者荣耀");
                        intentPublish.putExtra("gametype", 0);
                        intentPublish.putExtra("price", "1");
                        intentPublish.putExtra("time", String.valueOf(amount.getHours()));
                        intentPublish.putExtra("startgrad", startGradstr);
                        intentPublish.putExtra("endgrad", endGradstr);
                        intentPublish.putExtra("exporder", 1);
                        intentPublish.putExtra("starting", startGrading);
                        intentPublish.putExtra("ending", endGrading);
                        intentPublish.putExtra("expType", "免费体验");
                        intentPublish.putExtra("userPayMoney", "0");
                        intentPublish.putExtra("type", 1);
                        intentPublish.putExtra("iscount", 0);
                        startActivity(intentPublish);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when building or starting the intent throws, so the screen closes
                    // either way.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // The layout manager is set before the requests so the adapter created in loadRoll has one
        // when it is attached.
        oneRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HashMap<String, Object> params = new HashMap<>();
        // The rule request starts a chain: its result reaches loadExp, which requests the rank
        // list that loadDw receives.
        getPresenter().doExp(Api.POST_DLEXPRULE, params);
        // Needs list for the auto-scrolling recycler, handled by loadRoll.
        getPresenter().doListRoll(Api.POST_DLROLLNEEDS);

    }

    @Override
    public void loadDw(List<DLDwBean> data) {
        // Both lists are cleared first so a repeated response replaces the ranks instead of adding
        // duplicates.
        listDw.clear();
        listDwStart.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                listDw.add(data.get(i));
                // Keeps every rank in listDw, but leaves the last ranks out of listDwStart: those
                // from size minus the target offset on. For example, 20 ranks with a target offset
                // of 3 skip indexes 17 to 19. This reads expBean, so it relies on the rank list being
                // requested only from loadExp, after expBean is set.
                if (i < data.size() - Integer.parseInt(expBean.getTargetDw())) {
                    listDwStart.add(data.get(i));
                }
            }
        }
    }

    @Override
    public void loadPrice(DlPriceBean data) {
        // Reads the target rank text that selectDw has just set and rewraps it as HTML; for
        // example, a target rank text with 5 hours becomes "目标段位：" plus that rank in large white
        // type and "(5小时)".
        amount = data;
        String template = "目标段位：<font color =\"#FFFFFF\"><big>" + oneTargetdwTxt.getText().toString() + "</big></font> (" + amount.getHours() + "小时)";
        oneTargetdwTxt.setText(Html.fromHtml(template));
    }

    @Override
    public void loadExp(ExpRuleBean data) {
        //填充数据
        if (data != null) {
            expBean = data;
            // Parsed from strings; a non-numeric maxDw or targetDw throws here, before the rank
            // list is requested.
            endGrad = Integer.parseInt(expBean.getMaxDw()) - Integer.parseInt(expBean.getTargetDw());
            oneTynum.setTextColors(new int[]{R.color.orange01, R.color.orange01, R.color.orange01, R.color.orange01, R.color.orange01});
            oneTynum.setTextSize(13);
            oneTynum.setScrollVelocity(100);
            // Shows the daily maximum together with the remaining count in the scrolling number
            // widget.
            oneTynum.setNumber(data.getDayMax(), String.valueOf(data.getRest()));//重新设置数据
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("gameid", 443);
            params.put("gametype", 1);
            params.put("clearStar", 0);
            params.put("startGrading", 0);
            // Asks for ranks from 0 up to the rule's maxDw, so the picker never offers a rank
            // above the rule's limit.
            params.put("endGrading", expBean.getMaxDw());
            getPresenter().doGameDw(Api.POST_DLGLOBALDW, params);
        }
    }

    @Override
    public void loadRoll(List<RollNeedsBean> data) {
        // The adapter is only created and the scroll started when data is non-empty.
        listroll.clear();
        if (data != null && data.size() > 0) {
            listroll.addAll(data);
            autoPollAdapter = new AutoPollAdapter(this, listroll);
            oneRecycler.setAdapter(autoPollAdapter);
            oneRecycler.start();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadFail(String msg) {
        // Any general request failure is shown as a short message.
        showToastMsg(msg);
    }

    @Override
    public void loadExpFail(final String message) {
        // The rule is required for this screen, so its failure shows a dialog that cannot be
        // dismissed by tapping outside; its OK button closes the dialog and the activity.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> onDialogOkClicked(dialog, v));
                    }

                    final void onDialogOkClicked(BaseNiceDialog dialog, View v) {
                        dialog.dismiss();
                        OneActivity.this.finish();
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public OnePresenter createPresenter() {
        return new OnePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_one;
    }


    @Override
    public boolean isAddTitleBar() {
        // Returns false because the layout supplies its own title bar views, which initViews
        // binds.
        return false;
    }

    /**
     * 选择段位
     */
    private void selectDw(final int type) {
        // A new dialog is built on each call and stored in wzDwDialog so the confirm handler can
        // dismiss it.
        wzDwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView pickerChoose = (NumberPickerView) view.findViewById(R.id.picker_choose);
        TextView tvTitleName = (TextView) view.findViewById(R.id.tv_titlename);
        tvTitleName.setText("选择段位");
        // The picker shows only starting ranks, so its index maps straight into listDwStart.
        pickerChoose.refreshByNewDisplayedValues(CollectionUtil.convertWzDwStartArray(listDwStart));

        pickerChoose.setOnValueChangedListener((picker, oldVal, newVal) -> {
            picker.getDisplayedValues();
        });
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> {
            // Rapid repeated taps are ignored so one choice does not send several price requests.
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // With no starting ranks the dialog just closes and nothing is chosen.
            if (type == 0 && listDwStart.isEmpty()) {
                wzDwDialog.dismiss();
                return;
            }
            if (type == 0) {
                Log.e("位置：", "position:" + pickerChoose.getValue());
                // For picker index i, the start is listDwStart[i] and the target is listDw[i +
                // targetDw]; with i = 4 and an offset of 3 the target is listDw[7]. Because
                // listDwStart has size minus offset items, i + offset is at most the last index of
                // listDw.
                startGrading = Integer.parseInt(listDwStart.get(pickerChoose.getValue()).getSort());
                endGrading = Integer.parseInt(listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getSort());
                oneCurrentdwTxt.setText(listDwStart.get(pickerChoose.getValue()).getGrade() + "-" + listDwStart.get(pickerChoose.getValue()).getStar_level() + "星");
                startGradstr = listDwStart.get(pickerChoose.getValue()).getGrade() + "-" + listDwStart.get(pickerChoose.getValue()).getStar_level() + "星";
                // A star level of 0 shows the grade alone; otherwise the text is the grade, a
                // dash, the star count and "星".
                if (Integer.parseInt(listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getStar_level()) == 0) {
                    endGradstr = listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getGrade();
                } else {
                    endGradstr = listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getGrade() + "-" + listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getStar_level() + "星";
                }
                if (Integer.parseInt(listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getStar_level()) == 0) {
                    oneTargetdwTxt.setText(listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getGrade());
                } else {
                    oneTargetdwTxt.setText(listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getGrade() + "-" + listDw.get(pickerChoose.getValue() + Integer.parseInt(expBean.getTargetDw())).getStar_level() + "星");
                }
            }
            wzDwDialog.dismiss();
            // The limit is checked again after the dialog closes; a start of 0 means nothing was
            // picked, so no price is requested.
            if (startGrading > Integer.parseInt(expBean.getMaxDw())) {
                showToastMsg("您选择的当前段位超出了体验规则的初始段位");
            } else if (startGrading != 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("startGrading", startGrading);
                params.put("endGrading", endGrading);
                params.put("gameid", "443");
                params.put("type", 1);
                params.put("token", token);
                params.put("app", 1);
                params.put("gtype", 1);
                // Logged-in users get a price request; others are sent to the login choice, and
                // the later onResume clears the selection.
                boolean isLogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (isLogined) {
                    getPresenter().doPrice(params, Api.POST_DLJSPRICE);
                } else {
                    OuatchConfig.getInstance().selectOuatch(this);
                }
            }
        });
        wzDwDialog.setContentView(view);
        Window dialogWindow = wzDwDialog.getWindow();
        // The sheet sits at the bottom, 20 pixels above the edge, and spans the full display
        // width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        Display dis = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = dis.getWidth();
        dialogWindow.setAttributes(lp);
        wzDwDialog.show();
    }

    private void setTop() {

        // Stays -1 if the reflective lookup fails, and that value is then used as the spacer
        // height.
        int statusBarHeight1 = -1;
        //获取status_bar_height资源的ID
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels for this device.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight1 = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spacer takes the status bar height so content starts below the translucent bar.
        ViewGroup.LayoutParams layoutParams = tobbar.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        tobbar.setLayoutParams(layoutParams);
    }

    private void setTopone() {
        // From Lollipop on, the status bar is translucent and the layout's first child is told not
        // to fit system windows, so it draws beneath the bar.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ViewGroup contentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null) {
                //注意不是设置ContentView的FitsSystemWindows, 而是设置ContentView的第一个子View.使其不为系统View预留空间.
                ViewCompat.setFitsSystemWindows(mChildView, false);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取到顶部布局
            final ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            // The KitKat path reaches the same look by hand: fetch the bar height, make the bar
            // translucent, then undo any fake bar or margin left in the layout.
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null) {
                //注意不是设置ContentView的FitsSystemWindows, 而是设置ContentView的第一个子View.使其不为系统View预留空间.
                ViewCompat.setFitsSystemWindows(mChildView, false);
            }
            int statusBarHeight1 = -1;
            //获取status_bar_height资源的ID
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusBarHeight1 = getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // A first child exactly as tall as the status bar is taken as a fake opaque bar and
            // removed, and the next child becomes the top layout.
            if (mChildView != null && mChildView.getLayoutParams() != null && mChildView.getLayoutParams().height == statusBarHeight1) {
                //移除假不透明状态栏
                contentView.removeView(mChildView);
                mChildView = contentView.getChildAt(0);//重新获取到顶部布局
            }

            if (mChildView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();

                // 去掉顶部布局中与状态栏等高的上边距
                if (lp != null && lp.topMargin >= statusBarHeight1) {
                    int sTop = lp.topMargin;
                    lp.topMargin = sTop - statusBarHeight1;
                    mChildView.setLayoutParams(lp);
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base activity, which drives initData, initViews and loadData.
        super.onCreate(savedInstanceState);
    }
}
