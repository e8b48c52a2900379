/*
 * Android screen where the owner of rented-out accounts views and changes their rental settings:
 * seller self-handling, the offline mode, the rent-cancel percentage and IM chat. loadData posts
 * the token that initData reads from shared preferences, and doLoadAccountStatus fills the widgets
 * from the reply. Only after that does it arm the change listeners, so the initial programmatic
 * setChecked calls send no requests. Each user change is posted through the presenter, whose
 * callbacks (doOffLine, doSavePercent and the rest) update the screen. The two bottom dialogs
 * share the niceDialog, index and tvList fields with onClick.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutAccountSettingContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutAccountSettingPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentOutAccountSettingActivity extends VMVPActivity<RentOutAccountSettingPresenter> implements RentOutAccountSettingContract.View, View.OnClickListener {
    // bound by RentOutAccountSettingActivity_ViewBinding
    EditText et_rent_cancle_percent;
    TextView tv_save_percent;


    /**
     * Login token read from the "spnameuser" preferences; every request map sends it, and an unset
     * token is sent as the empty default.
     */
    private String token;
    Switch sw_do_self;
    private LinearLayout ll_setPercent;
    /**
     * "1" when the self-deal switch is on and "0" when it is off; set from the loaded "tsDealType"
     * and again on each toggle.
     */
    private String selfType;
    private String offLine;
    private NiceDialog niceDialog;
    TextView tv_select_offline;
    TextView tv_rent_cancle_percent;
    /**
     * Both flags must be "1" for the IM chat switch to show as on after loading.
     */
    private String isAllowCurUserSet;
    private String curUserSetResult;
    private String offlineCue;
    private SwitchButton sw_im_chat;
    /**
     * Stays false until the first status load has applied the server values, so the self-deal
     * listener ignores that programmatic setChecked.
     */
    private boolean isPost = false;
    /**
     * Last parsed rent-cancel percentage. It is kept even when out of range, and doSavePercent
     * shows it as the label text.
     */
    private int percent = 0;

    /**
     * Offline choice made in this session: 0 for none, 1 for sync, 2 for open, 3 for close.
     * showPopSort uses it to highlight the current option, and doOffLine uses it to pick the
     * toast.
     */
    private int index = 0;


    @Override
    public RentOutAccountSettingPresenter createPresenter() {

        return new RentOutAccountSettingPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rentout_account_setting;
    }


    @Override
    public void initData() {
        // loadData sends this token, so it relies on this having run first.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap();
        map.put("token", "" + token);
        getPresenter().loadLoadAccountStatus(map, Api.POST_ACCOUNT_RENT_SET);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        sw_do_self = findViewById(R.id.sw_do_self);
        tv_select_offline = findViewById(R.id.tv_select_offline);
        tv_rent_cancle_percent = findViewById(R.id.tv_rent_cancle_percent);
        sw_im_chat = findViewById(R.id.sw_im_chat);
        getTitleBar().setTitle("我出租的账号设置");
        // Reads the switch state rather than isChecked and posts "1" or "0". During the first load
        // isPost is still false, so nothing is posted.
        sw_do_self.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isPost) {
                HashMap<String, Object> map = new HashMap();
                selfType = sw_do_self.isChecked() ? "1" : "0";
                map.put("token", "" + token);
                map.put("type", "" + selfType);
                getPresenter().loadSellerSelfDeal(map, Api.POST_SELLERSELF_DEAL);
            }

        });
        tv_select_offline.setOnClickListener(this);
        ll_setPercent = (LinearLayout) findViewById(R.id.ll_setPercent);
        ll_setPercent.setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
    }

    @Override
    public void doLoadAccountStatus(Map<String, String> accountInfoModelData) {
        // Maps the loaded fields onto the widgets. setChecked on sw_do_self runs before isPost
        // becomes true, and the IM listener is attached only at the end, so filling the screen
        // triggers no requests.
        selfType = accountInfoModelData.get("tsDealType");
        offLine = accountInfoModelData.get("offline");
        offlineCue = accountInfoModelData.get("offlineCue");
        // A missing or empty hint from the server falls back to this built-in text, which the help
        // icon shows.
        if (offlineCue == null || "".equals(offlineCue)) {
            offlineCue = "此功能对所有到时不下线的账号生效\r" +
                    "\"一键同步\"为同步官方开启、关闭状态\r" +
                    "\"一键开启\"即为开启所有支持账号\"到时不下线\"\n" +
                    "\"一键关闭\"即为开启所有支持账号\"不让租客玩\"";
        }
        sw_do_self.setChecked("1".equals(accountInfoModelData.get("tsDealType")));

        // String concatenation appends "%" to whatever the server sent, for example "20" becomes
        // "20%".
        tv_rent_cancle_percent.setText(accountInfoModelData.get("rentCancelPercent") + "%");

        isAllowCurUserSet = accountInfoModelData.get("isAllowCurUserSet");
        curUserSetResult = accountInfoModelData.get("curUserSetResult");
        if ("1".equals(isAllowCurUserSet) && "1".equals(curUserSetResult)) {
            sw_im_chat.setChecked(true);
        } else {
            sw_im_chat.setChecked(false);
        }

        isPost = true;
        // Attached here instead of in initViews so the setChecked calls above do not open the
        // notice dialog.
        sw_im_chat.setOnCheckedChangeListener(imChatCheckedListener);
    }

    @Override
    public void doSellerSelfDeal() {

    }

    @Override
    public void doOffLine() {
        // Only the "open" choice (index 2) gets a confirmation toast; sync and close succeed
        // silently.
        if (index == 2) {
            showToastMsg("已为您开启支持\"到时不下线的\"功能的游戏，暂未支持此功能的游戏建议您保持\"与平台一致\"");
        }
    }

    @Override
    public void doSavePercent() {
        // Runs after the server accepts the value, so the label changes only on success, using the
        // field set in the input dialog.
        tv_rent_cancle_percent.setText(percent + "%");
    }

    @Override
    public void setImStatusSuccess(String data) {
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }


    @Override
    public void showProgress() {
        showLoading();
    }


    /**
     * Handles both the screen's own views and the three options of the offline dialog, which
     * showPopSort wires to this listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_select_offline:
                showPopSort();
                break;
            // Each option highlights itself, records index, posts its value and relabels the
            // selector. Note the value mapping: sync sends "0", open sends "2", close sends "1".
            case R.id.tv_off_line_plat:
                updateDialogTvColor(v.getId());
                index = 1;
                HashMap<String, Object> map = new HashMap();
                map.put("token", "" + token);
                map.put("value", "0");
                getPresenter().loadOffLine(map, Api.POST_OFFLINE);
                tv_select_offline.setText("一键同步");
                dialogDismiss();
                break;
            case R.id.tv_off_line_open:
                updateDialogTvColor(v.getId());
                index = 2;
                HashMap<String, Object> map2 = new HashMap();
                map2.put("token", "" + token);
                map2.put("value", "2");
                getPresenter().loadOffLine(map2, Api.POST_OFFLINE);
                tv_select_offline.setText("一键开启");
                dialogDismiss();
                break;
            case R.id.tv_off_line_close:
                updateDialogTvColor(v.getId());
                index = 3;
                HashMap<String, Object> map3 = new HashMap();
                map3.put("token", "" + token);
                map3.put("value", "1");
                getPresenter().loadOffLine(map3, Api.POST_OFFLINE);
                tv_select_offline.setText("一键关闭");
                dialogDismiss();
                break;
            case R.id.ll_setPercent:
                // Skips showing a fragment dialog while the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                showBottomDialog();
                break;
            case R.id.iv_help:
                DialogUtils.showPromptDialog(mContext, "到时不下线", offlineCue);
                break;
            default:
        }


    }

    /**
     * Dismisses whichever dialog was created last, since both dialogs reuse niceDialog. It does
     * nothing if none was ever shown or the activity is finishing.
     */
    private void dialogDismiss() {
        if (niceDialog != null) {
            if (!isFinishing()) {
                niceDialog.dismiss();
            }
        }
    }

    /**
     * Holds the three option views of the most recent offline dialog, in order sync, open, close;
     * it is refilled on each showPopSort.
     */
    private List<TextView> tvList = new ArrayList<>();
    CompoundButton.OnCheckedChangeListener imChatCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Turning chat on first asks for confirmation; its confirm button posts "open" from
            // the current switch state. Turning it off posts "close" at once.
            if (isChecked) {
                DialogUtils.msg_Notice_Dialog(getSupportFragmentManager(), mContext.getString(R.string.dialog_imchat_notice), v -> {
                    HashMap<String, Object> map = new HashMap(); // 设置为keyvalue形式
                    String type = sw_im_chat.isChecked() ? "open" : "close";
                    map.put("token", "" + token);
                    map.put("status", type);
                    getPresenter().doSetImStatus(map, Api.POST_SETIMSTATUS);
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detaches the listener while reverting to off, so the cancel does not
                        // count as an off toggle and post "close".
                        sw_im_chat.setOnCheckedChangeListener(null);
                        sw_im_chat.setChecked(false);
                        sw_im_chat.setOnCheckedChangeListener(imChatCheckedListener);
                    }
                });
            } else {
                HashMap<String, Object> map = new HashMap(); // 设置为keyvalue形式
                String type = sw_im_chat.isChecked() ? "open" : "close";
                map.put("token", "" + token);
                map.put("status", type);
                getPresenter().doSetImStatus(map, Api.POST_SETIMSTATUS);
            }
        }
    };

    /**
     * 显示 设置 提成的对话框
     */
    private void showBottomDialog() {
        // Parses the entered text as an integer and accepts 0 to 100 inclusive. For example, "30"
        // posts rentCancelPer "30" and closes the dialog, while "abc" or "150" shows the hint
        // toast and leaves it open.
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_bottom_sheet)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText etvInput = (EditText) holder.getView(R.id.etv_input);
                        showKeyboard(etvInput);
                        TextView btnSend = (TextView) holder.getView(R.id.btn_send);
                        btnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String inputValue = etvInput.getText().toString().trim();
                                if (!TextUtils.isEmpty(inputValue)) {
                                    try {
                                        // Integer.valueOf throws NumberFormatException on
                                        // non-digits or values beyond int range, which ends the
                                        // click without a request.
                                        percent = Integer.valueOf(inputValue);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        showToastMsg("请输入1——100的整数数字");
                                        return;
                                    }

                                    if (percent >= 0 && percent <= 100) {
                                        HashMap<String, Object> map = new HashMap();
                                        map.put("token", "" + token);
                                        map.put("rentCancelPer", "" + percent);
                                        getPresenter().loadSavePercent(map, Api.POST_SAVE_RENTCANCEL_PERCENT);
                                        if (dialog != null) {
                                            if (!isFinishing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    } else {
                                        showToastMsg("请输入1——100的整数数字");
                                    }
                                } else {
                                    showToastMsg("请输入1——100的整数数字");
                                }
                            }
                        });
                    }
                })
                .setTheme(R.style.bottom_sheet_dialog)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }

    /**
     * 显示软键盘
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        editText.requestFocus();
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, an implicit request to show the keyboard.
        inputMethodManager.showSoftInput(editText, 1);
    }

    /**
     * 显示离线封装 的dailog
     */
    private void showPopSort() {
        // Builds the offline choice sheet, routes its option clicks to onClick, and refills tvList
        // so updateDialogTvColor can recolor them.
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.layout_popup_offline)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_off_line_plat = holder.getView(R.id.tv_off_line_plat);
                        TextView tv_off_line_open = holder.getView(R.id.tv_off_line_open);
                        TextView tv_off_line_close = holder.getView(R.id.tv_off_line_close);
                        tv_off_line_close.setOnClickListener(RentOutAccountSettingActivity.this);
                        tv_off_line_open.setOnClickListener(RentOutAccountSettingActivity.this);
                        tv_off_line_plat.setOnClickListener(RentOutAccountSettingActivity.this);
                        tvList.clear();
                        tvList.add(tv_off_line_plat);
                        tvList.add(tv_off_line_open);
                        tvList.add(tv_off_line_close);
                        // Restores the highlight of this session's choice; with index 0 all
                        // options keep their layout colors.
                        if (index == 1) {
                            updateDialogTvColor(tv_off_line_plat.getId());
                        } else if (index == 2) {
                            updateDialogTvColor(tv_off_line_open.getId());
                        } else if (index == 3) {
                            updateDialogTvColor(tv_off_line_close.getId());
                        }
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }

    /**
     * Paints the option whose id matches clickId red and the others dark grey. With an empty
     * tvList, before any offline dialog is built, it does nothing.
     */
    private void updateDialogTvColor(int clickId) {
        if (tvList != null) {
            if (tvList.size() != 0) {
                for (int i = 0; i < tvList.size(); i++) {
                    TextView textView = tvList.get(i);
                    if (clickId == textView.getId()) {
                        textView.setTextColor(getResources().getColor(R.color.color_f82b2a));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_black_333333));
                    }
                }
            }
        }
    }
}
