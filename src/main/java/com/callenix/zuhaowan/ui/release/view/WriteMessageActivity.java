/*
 * Drives the first step of publishing a game account: it loads the game's settings through the
 * presenter, shows or hides form rows to match them, collects account, zone, server, rank,
 * equipment, image, region and authentication input, validates it, and hands everything to
 * DetailMessageActivity. Setup runs as a chain of callbacks: loadData() requests the settings,
 * loadData(AddAccountBean) checks the antiIndulge status and calls fillData(), and fillData()
 * requests a saved template (onGetTemplateSuccess) and the listing rules (getHaoAutoSHRule). When
 * the next button is tapped, goToNext() checks the input in a fixed order, verifyMessage() sends
 * it through putData() and fillMapData(), and showVerifyMessage() continues to
 * gotoDetailMessage(). The steps share state through fields such as zoneId, serverId, the rank
 * ids, equipmentSetList, imageList and is_auto_data, and the screen closes itself by broadcasting
 * ACTION_NAME.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.assist.GetCreditScoreActivity;
import com.callenix.zuhaowan.assist.GetRealAuthActivity;
import com.callenix.zuhaowan.assist.WZRYDescActivity;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HaoRuleBean;
import com.callenix.zuhaowan.bean.IpRegionData;
import com.callenix.zuhaowan.bean.QcellcoreBean;
import com.callenix.zuhaowan.bean.ReleaseModelBean;
import com.callenix.zuhaowan.bean.RoleBean;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.release.contract.WriteMessageContract;
import com.callenix.zuhaowan.ui.release.presenter.WriteMessagePresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.GetJsonDataUtil;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.writemessage.EditTagView;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布账号第一步：填写消息
 */
public class WriteMessageActivity extends VMVPActivity<WriteMessagePresenter> implements WriteMessageContract.View, View.OnClickListener {
    TextView tv_next;//下一步
    private TextView tv_notice;
    TextView tv_game_name, tv_auth_ismust;
    private LinearLayout ll_account_msg, ll_equipment_auto;
    TextView tv_game_notic;
    LinearLayout ll_zone_name, ll_server_name, ll_credit_score, ll_role_level, ll_login_protect, ll_dan_grading, ll_dan_grading_click,
            ll_lhdan_grading, ll_lhdan_grading_click, ll_ydzy_grading, ll_ydzy_grading_click, ll_Box, ll_Box_click, ll_hero, ll_skin, ll_chose_phone, ll_qcellcore;
    TextView tv_zone_name, tv_server_name, tv_android, tv_iphone, tv_equip,
            tv_dan_grading, tv_lhdan_grading, tv_Box, tv_qcellcore, tv_auto_qcellcore, tv_ydzy_grading,
            tv_equip_check, tv_get_credit_score, tv_get_credit_score_notice, tv_get_account_auth, tv_lol_xinyu_tip;
    private Switch swSecondPwd;
    EditText et_game_id, et_credit_score, et_ommodity_title, et_game_psw, et_role_name, et_id_details, et_role_level, et_plat_id, et_plat_ms, et_login_protect,
            et_hero, et_skin, et_id_tag, et_zhanwang_email, et_zhanwang_emailcode;
    private GameZoneBean zoneBean, serverBean;
    private GameBean gameBean;
    ImageView iv_zone_name, iv_server_name, iv_dan_grading, iv_lhdan_grading, iv_ydzy_grading, iv_Box, iv_bata_camare;
    TextView tv_title_notic, tv_get_equipment_auto, tv_hao_dec_tip, tv_up_pic_num, tv_notice_qqaccount, tv_equip_tip;
    private LinearLayout ll_role_list;
    private TextDrawable td_zhanwang_email, td_zhanwang_emailcode;
    private EditTagView view_edit_tag;
    private TextView tvRole;
    private List<RoleBean> listRoles = new ArrayList<>();

    private LinearLayout ll_pl;
    private RadioButton rb_tired_156, rb_tired_188;
    private RadioGroup plRg;
    //实名认证相关
    private TextView tv_authentication; //游戏认证类型
    private LinearLayout ll_authentication, ll_authdesc;
    TextView tv_change_id, tv_change_psw, tv_change_plat_id, tv_change_plat_ms, tv_plat_id_notic, tv_game_id_notic;
    LinearLayout ll_plat_id, ll_plat_ms;
    private Dialog authenticationDialog;
    private ReleaseModelBean modelBean;
    private LinearLayout ll_second_pwd;
    private EditText etSecondPwd;
    TextView tv_pic_standard;
    MyGridView gv_img;

    /**
     * token is read from SharedPreferences in loadData() and sent with most presenter requests;
     * hidePass is read there as well.
     */
    private String token, hidePass;
    /**
     * Background thread that parses the province/city JSON. mHandler creates it at most once, so
     * tapping again while it is parsing does not start a second parse.
     */
    private Thread thread;
    /**
     * Static hook checked by PatchProxy at the top of each method; when PatchProxy reports a call
     * as supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the parse thread, and MSG_LOAD_SUCCESS
     * opens the region picker once parsing has finished.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    /**
     * Game settings from POST_ADD_ACCOUNT; null until the presenter calls
     * loadData(AddAccountBean), which is why many checks below test it for null first.
     */
    private AddAccountBean bean;

    /**
     * Action of the data broadcast built in sendDataBroadcast(); that intent is limited to this
     * app's package.
     */
    String dataAction = "传输数据";

    /**
     * Server id sent as zhwWzryServerID: for game 443 it is the server bean's server_id, for other
     * games the plain server id. It is reset to 0 whenever a new zone is picked.
     */
    private int zhwWzryServerID;

    private int autoscoreswitch;
    /**
     * Out ids of the picked server (serveroutid) and zone (zoneoutid), passed to the credit score
     * and auto-fetch screens; serveroutid is only set by the server picker for game 443.
     */
    private int serveroutid;

    /**
     * Phone system chosen in the form, "android" or "ios"; it stays empty for games that never
     * show the phone chooser and have no template value.
     */
    private String typephone = "";

    ReleseImageAdapter imageAdapter;
    /**
     * imageList holds the cache files that are forwarded, and imageStrs holds the matching content
     * URIs that imageAdapter shows. Entries are added and removed at the same index in both lists,
     * so the two must stay the same length.
     */
    List<File> imageList = new ArrayList<>();
    List<String> imageStrs = new ArrayList<>();
    private List<GameZoneBean> zoneList = new ArrayList<>();
    private List<GameZoneBean> serverList = new ArrayList<>();
    /**
     * Rank entries from the settings. lolDwString is filled from loLDwList in the same order, so a
     * picker index taken from the names also addresses the entry.
     */
    private List<AddAccountBean.LolDwListBean> loLDwList = new ArrayList<>();
    private List<String> lolDwString = new ArrayList<>();
    private List<String> lolDwkString = new ArrayList<>();
    /**
     * Chosen values for the dan, lhdan and ydzy rank rows and the dwk frame text. An empty value
     * means nothing is chosen, and goToNext() rejects that for game 17.
     */
    private String lolDwId = "", lollhDwId = "", lolYdzyId = "", lolDwk = "";
    /**
     * Equipment chosen in EquipmentSetActivity and returned through REQUEST_EQUIP; putData()
     * flattens its groups, items and pifu entries into gameDataChoose.
     */
    private List<EquipmentSetBean> equipmentSetList = new ArrayList<>();
    /**
     * Request codes for startActivityForResult; other results use the literal codes 101, 102, 104
     * and 1001.
     */
    private int REQUEST_TAKEPIC = 1;
    private int REQUEST_CODE_PICK_IMAGE = 0;
    private int REQUEST_EQUIP = 3;
    /**
     * Bottom-sheet pickers. The rank and frame dialogs are built once in fillData() and shown on
     * tap; the zone and server dialogs are rebuilt for each server response.
     */
    private Dialog zoneDialog, serverDialog, dwDialog, dwkDialog, lhdwDialog, ydzyDialog;
    /**
     * zoneId and serverId are 0 until picked, and goToNext() and the fetch buttons treat 0 as not
     * chosen.
     */
    private int zoneId, serverId, zoneoutid;
    /**
     * Authentication option currently applied; its val is sent as game_auth, and a val of 0 blocks
     * publishing when the rules mark authentication as required.
     */
    private AddAccountBean.GameAuthListBean gameAuthBean;
    private int gameId;
    /**
     * Template count passed in by the caller; above 0 the saved template is applied without
     * asking.
     */
    private int modelSize = 0;

    /**
     * Changed by the zone picker, the phone buttons, loadData() and setTemplate(), and sent as the
     * isandroid extra.
     */
    private int isandroid = 0; // 是否为安卓  1为是 0为否

    private LinearLayout ll_zhanwang_1, ll_zhanwang_2;


    /**
     * -1 means no region has been chosen; goToNext() requires both ids when isRegion is 2.
     */
    private int provinceId = -1, cityId = -1;    // 所属地 省份ID cityId 城市ID

    /**
     * Starts at 1 and goes up on each tap of the auto-fetch button, before its input checks. After
     * a failed fetch, values up to 2 offer a retry and higher values switch to manual entry.
     * Example: the first tap makes it 2 and a failure shows the retry label; the second tap makes
     * it 3 and a failure reveals the manual fields.
     */
    private int get_equipment_auto_time = 1; //一键获取账号信息按钮点击的次数
    private int is_auto_data = 0;// 0未使用 1使用了一键填写 2转为手动填写
    /**
     * Values returned by the auto-fetch screen. When is_auto_data is 1, putData() sends these
     * instead of the typed fields.
     */
    private String roleName = "", credit_score = "", roleLvl = "",//成功后更新
            gameDataChoose = "", yx_num = "", pf_num = "";

    /**
     * Image loader handed to the image picker; it loads each path into its view with Glide.
     */
    private ImageLoader loader = (context, path, imageView) -> {
        if (PatchProxy.proxy(new Object[]{context, path, imageView}, null, changeQuickRedirect, true, 10418, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    };

    /**
     * Counter used in cache file names, giving avatartemp0.png, avatartemp1.png and so on, so each
     * picked image gets its own file.
     */
    private int filenum = 0;
    /**
     * Action that closes this screen: the back button and the title bar back arrow broadcast it,
     * and finishBroadcastReceiver finishes the activity when it arrives.
     */
    private String ACTION_NAME = "关闭页面";
    /**
     * Registered in loadData() and unregistered in onDestroy(); any broadcast with ACTION_NAME
     * finishes this activity.
     */
    private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 10419, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            if (intent.getAction().equals(ACTION_NAME)) {
                finish();
            }
        }
    };

    /**
     * Provinces, with each province's city list at the same index in qcellcore2Items; both are
     * filled on the parse thread and read by the two-level picker.
     */
    private List<QcellcoreBean> qcellcore1Items = new ArrayList<>();
    private List<List<QcellcoreBean.CityBean>> qcellcore2Items = new ArrayList<>();

    /**
     * Shows a bottom picker over bean.game_auth_list. Confirming stores the picked entry in
     * gameAuthBean, shows its name and, through judgeAccountAuth(), shows the entry's cue text
     * when its val is 0. Nothing happens before the settings have loaded.
     */
    private void authenticationChoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) return;
        authenticationDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        // The picker index maps straight back into game_auth_list, so the names must be shown in
        // list order.
        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertAuthenticationTypeToArray(bean.game_auth_list));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10393, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("请选择");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{pickerView, v}, this, changeQuickRedirect, false, 10392, new Class[]{NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            // With an empty list, confirming changes nothing and the dialog stays open.
            if (bean.game_auth_list == null || bean.game_auth_list.size() == 0) return;
            gameAuthBean = bean.game_auth_list.get(pickerView.getValue());
            tv_authentication.setText(gameAuthBean.name);
            judgeAccountAuth(gameAuthBean.val);
            authenticationDialog.dismiss();
        });
        authenticationDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = authenticationDialog.getWindow();
        // Same bottom-sheet placement as the other pickers: pinned to the bottom, 20 px above the
        // edge and as wide as the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        authenticationDialog.show();
    }

    /**
     * Applies the game settings to the form. It fills the rank choices for game 17, shows or hides
     * rows by the settings' flags and records the default authentication option. It then requests
     * the saved template and the listing rules, whose callbacks continue the setup.
     */
    private void fillData(AddAccountBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10358, new Class[]{AddAccountBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bean = bean;
        loLDwList = bean.getLolDwList();
        // For game 17 the rank pickers are built and every rank row defaults to the first rank
        // entry, so lolDwId, lollhDwId and lolYdzyId start out non-empty; this needs at least one
        // rank entry.
        if (gameId == 17) {
            for (int i = 0; i < loLDwList.size(); i++) {
                lolDwString.add(loLDwList.get(i).getItemName());
            }
            lolDwkString.clear();
            for (int i = 0; i < bean.getLolDwk().size(); i++) {
                lolDwkString.add(bean.getLolDwk().get(i));
            }
            loadDwDialog();
            loadDwkDialog();
            loadlhDwDialog();
            loadYdzyDwDialog();
            tv_dan_grading.setText(lolDwString.get(0));
            lolDwId = loLDwList.get(0).getItemValue();
            tv_lhdan_grading.setText(lolDwString.get(0));
            lollhDwId = loLDwList.get(0).getItemValue();
            tv_ydzy_grading.setText(lolDwString.get(0));
            lolYdzyId = loLDwList.get(0).getItemValue();
            // The frame only gets a default when the frame list has entries; otherwise lolDwk
            // stays empty and goToNext() asks for it.
            if (lolDwkString.size() > 0) {
                tv_Box.setText(lolDwkString.get(0));
                lolDwk = lolDwkString.get(0);
            }
        }

        // multi_account 2 adds a separate platform account and password. putData() then sends
        // those as gameAccount/gamePassword and the game login as zh1/mm1.
        if (gameBean.getMulti_account() == 2) {
            ll_plat_id.setVisibility(View.VISIBLE);
            ll_plat_ms.setVisibility(View.VISIBLE);
        }

        // isRegion 2 shows the region row; goToNext() then requires a province and a city, and
        // putData() sends them as city_pid/city_cid.
        if (bean.getIsRegion() == 2) {
            ll_qcellcore.setVisibility(View.VISIBLE);
        } else {
            ll_qcellcore.setVisibility(View.GONE);
        }

        // For game 443, auto_get_wzry_score 1 offers the one-tap score button and locks the score
        // field, which GetCreditScoreActivity then fills.
        if (gameId == 443) {
            if (bean.auto_get_wzry_score == 1) {
                tv_get_credit_score.setVisibility(View.VISIBLE);
                tv_get_credit_score_notice.setVisibility(View.VISIBLE);
                et_credit_score.setEnabled(false);
            } else {
                tv_get_credit_score.setVisibility(View.GONE);
                tv_get_credit_score_notice.setVisibility(View.GONE);
                et_credit_score.setEnabled(true);
            }

            // The hint shows the allowed range; for example, min 0 and max 100 give "输入0-100分",
            // the same bounds goToNext() enforces.
            et_credit_score.setHint("输入" + bean.getCreditScoreMin() + "-" + bean.getCreditScoreMax() + "分");
        }
        // dnfrole 1 shows the role list row; goToNext() then requires at least one role when an
        // occupation list is present.
        if (bean.dnfrole == 1) { //地下城角色
            ll_role_list.setVisibility(View.VISIBLE);
        } else {
            ll_role_list.setVisibility(View.GONE);
        }
        // dnfsecondPwdStatus 1 shows the second password switch, and only then does putData() send
        // second_pwd_status and second_pwd.
        if (bean.dnfsecondPwdStatus == 1) {
            ll_second_pwd.setVisibility(View.VISIBLE);
        } else {
            ll_second_pwd.setVisibility(View.GONE);
        }
        // The radio group's tag holds the chosen value string and starts at the first entry;
        // putData() reads the tag as pl_val. Checking rb_tired_188 selects the second entry, and
        // any other check selects the first.
        if (bean.dnfplValList != null) {
            ll_pl.setVisibility(View.VISIBLE);
            if (bean.dnfplValList.size() > 0) {
                rb_tired_156.setVisibility(View.VISIBLE);
                rb_tired_156.setText(bean.dnfplValList.get(0));
            }
            if (bean.dnfplValList.size() > 1) {
                rb_tired_188.setVisibility(View.VISIBLE);
                rb_tired_188.setText(bean.dnfplValList.get(1));
            }
            plRg.setTag(bean.dnfplValList.get(0));
            plRg.setOnCheckedChangeListener((radioGroup, i) -> {
                if (PatchProxy.proxy(new Object[]{bean, radioGroup, new Integer(i)}, this, changeQuickRedirect, false, 10407, new Class[]{AddAccountBean.class, RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (i == R.id.rb_tired_188) {
                    plRg.setTag(bean.dnfplValList.get(1));
                } else {
                    plRg.setTag(bean.dnfplValList.get(0));
                }
            });
        } else {
            ll_pl.setVisibility(View.GONE);
        }

        // Temporary limit text; fillHaoRule() replaces it with the min/max wording when the rules
        // arrive.
        tv_up_pic_num.setText("最多" + bean.getHaoPicNumLimit() + "张");


        // When authentication is on, the first option is the default until the user fetches or
        // picks another one. is_must 1 shows the required marker, which goToNext() enforces.
        if (bean != null && bean.auth_rule != null && bean.auth_rule.is_auth == 1) {
            gameAuthBean = bean.game_auth_list.get(0);
            ll_authdesc.setVisibility(View.VISIBLE);
            if (bean.auth_rule.is_must == 1) {
                tv_auth_ismust.setVisibility(View.VISIBLE);
            } else tv_auth_ismust.setVisibility(View.INVISIBLE);
        } else ll_authdesc.setVisibility(View.GONE);


        if (bean.is_tencent == 1) {
            tv_notice_qqaccount.setVisibility(View.VISIBLE);
        } else {
            tv_notice_qqaccount.setVisibility(View.GONE);
        }

        // is_wzry_auto swaps the manual account section for the auto-fetch section; goToNext()
        // then requires a fetch unless the user has been switched to manual entry.
        if (bean.is_wzry_auto) {
            ll_account_msg.setVisibility(View.GONE);
            ll_equipment_auto.setVisibility(View.VISIBLE);
        } else {
            ll_account_msg.setVisibility(View.VISIBLE);
            ll_equipment_auto.setVisibility(View.GONE);
        }

        // The two requests answer through onGetTemplateSuccess() and getHaoAutoSHRule().
        Map<String, Object> getDefaultTemplate = new HashMap<>();
        getDefaultTemplate.put("token", token);
        getDefaultTemplate.put("game_id", gameId);
        getPresenter().loadGetTemplate(Api.POST_GET_TEMPLATE, getDefaultTemplate);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("gid", gameId);
        map2.put("addfrom", "110");
        getPresenter().doGetHaoAutoSHRule(Api.GET_HAO_AUTO_SH, map2);
    }

    /**
     * Applies the listing rules to hints, length filters and tip texts. The limits arrive as
     * strings and are read with Integer.parseInt, so they must be numeric whenever they are
     * non-empty.
     */
    private void fillHaoRule(HaoRuleBean ruleBean) {
        if (PatchProxy.proxy(new Object[]{ruleBean}, this, changeQuickRedirect, false, 10380, new Class[]{HaoRuleBean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (ruleBean == null) {
            return;
        }
        //商品标题
        if (null != et_ommodity_title) {
            String pn_min = ruleBean.getPn_min();
            String pn_max = ruleBean.getPn_max();

            String string = "";
            // Example: pn_min "5" and pn_max "30" give the hint "请填写5-30个文字" and stop typing at 30
            // characters; a minimum on its own only changes the hint.
            if (!TextUtils.isEmpty(pn_min) && !TextUtils.isEmpty(pn_max)) {
                string = "请填写" + pn_min + "-" + pn_max + "个文字";
                et_ommodity_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(pn_max))});
            } else if (!TextUtils.isEmpty(pn_min)) {
                string = "标题最少不低于" + pn_min + "个文字";
            } else if (!TextUtils.isEmpty(pn_max)) {
                string = "标题最长不超过" + pn_max + "个文字";
                et_ommodity_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(pn_max))});
            }
            if (!TextUtils.isEmpty(string)) {
                et_ommodity_title.setHint(string);
            }

        }

        //上图数量
        tv_up_pic_num.setText("最少" + ruleBean.getImage_min() + "张，最多" + ruleBean.getImage_max() + "张");

        // For games 443 and 11, a positive special limit reveals a tip with the required count.
        // goToNext() checks the same limit against the chosen equipment.
        if (tv_equip_tip != null && gameId == 443) {  //特殊的装备数量
            if (!TextUtils.isEmpty(ruleBean.getSpecialNumLimit()) && Integer.parseInt(ruleBean.getSpecialNumLimit()) > 0) {
                tv_equip_tip.setVisibility(View.VISIBLE);
                tv_equip_tip.setText("租号玩规定，王者荣耀需至少拥有" + ruleBean.getSpecialNumLimit() + "款皮肤才能发布，请确保您的服务器、大区、账号密码信息正确");
            }
        }

        if (tv_equip_tip != null && gameId == 11) {  //穿越火线特殊的装备数量
            if (!TextUtils.isEmpty(ruleBean.getSpecialNumLimit()) && Integer.parseInt(ruleBean.getSpecialNumLimit()) > 0) {
                tv_equip_tip.setVisibility(View.VISIBLE);
                tv_equip_tip.setText("租号玩规定，穿越火线需至少拥有" + ruleBean.getSpecialNumLimit() + "款英雄级武器才能发布，请确保您的服务器、大区、账号密码信息正确");
            }
        }

        //商品描述
        if (tv_hao_dec_tip != null) {
            // Builds the description hint from the min and/or max, joined by a comma when both
            // exist; e.g. min 10 and max 500 give "最少10个文字,最多500个文字". Only the max also limits
            // typing.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(ruleBean.getContent_min()) || !TextUtils.isEmpty(ruleBean.getContent_max())) {
                if (!TextUtils.isEmpty(ruleBean.getContent_min())) {
                    sb.append("最少" + ruleBean.getContent_min() + "个文字");
                }
                if (!TextUtils.isEmpty(ruleBean.getContent_max())) {
                    if (!TextUtils.isEmpty(ruleBean.getContent_min())) {
                        sb.append(",");
                    }
                    et_id_details.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(ruleBean.getContent_max()))});
                    sb.append("最多" + ruleBean.getContent_max() + "个文字");
                }
                tv_hao_dec_tip.setText(sb.toString());
            }
        }


    }

    /**
     * Copies the extras that putData() wrote into the verification request map, under the server's
     * key names; for example, the lhduanwei extra becomes lhDuanWei. Values built as "" +
     * getStringExtra() turn into the text "null" when the extra is absent, while credit_score,
     * pl_val and second_pwd are put as they are.
     */
    private void fillMapData(Intent data, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{data, map}, this, changeQuickRedirect, false, 10383, new Class[]{Intent.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bean read back from the intent decides whether region ids are added, with the same
        // isRegion condition putData() used when writing them.
        AddAccountBean bean = (AddAccountBean) data.getExtras().get("AddAccountBean");
        map.put("token", token);
        map.put("gameId", "" + data.getStringExtra("gameId"));
        map.put("zoneId", "" + data.getStringExtra("zoneId"));
        map.put("serverId", "" + data.getStringExtra("serverId"));
        map.put("serverName", "" + data.getStringExtra("serverName"));
        map.put("title", "" + data.getStringExtra("title"));
        map.put("gameAccount", "" + data.getStringExtra("gameAccount"));
        map.put("gamePassword", "" + data.getStringExtra("gamePassword"));
        // Platform and game logins were swapped by putData() for multi_account 2, so zh1/mm1 hold
        // the game login here.
        if (gameBean.getMulti_account() == 2) {
            map.put("zh1", "" + data.getStringExtra("zh1"));
            map.put("mm1", "" + data.getStringExtra("mm1"));

        }
        map.put("roleName", "" + data.getStringExtra("roleName"));
        // Same condition as in putData(): the credit score goes out only for game 443, or for game
        // 17 when its score row is visible.
        if (gameId == 443 || (gameId == 17 && ll_credit_score.getVisibility() == View.VISIBLE)) {
            map.put("credit_score", data.getStringExtra("credit_score"));

        }
        // Defaults to 0 when putData() did not set game_auth.
        map.put("game_auth", data.getIntExtra("game_auth", 0));
        map.put("roleLvl", "" + data.getStringExtra("roleLvl"));
        map.put("account_tag", "" + data.getStringExtra("account_tag"));
        map.put("accountDesc", "" + data.getStringExtra("accountDesc"));
        map.put("duanwei", "" + data.getStringExtra("duanwei"));
        map.put("lhDuanWei", "" + data.getStringExtra("lhduanwei"));
        map.put("roleRank", "" + data.getStringExtra("roleRank"));
        map.put("characterNum", "" + data.getStringExtra("characterNum"));
        map.put("skinNum", "" + data.getStringExtra("skinNum"));
        map.put("typephone", "" + data.getStringExtra("typephone"));
        map.put("multi_account", "" + gameBean.getMulti_account());
        map.put("gameDataChoose", "" + data.getStringExtra("gameDataChoose"));
        if (bean != null && bean.getIsRegion()==2) {
            map.put("city_pid", data.getIntExtra("city_pid", 0));
            map.put("city_cid", data.getIntExtra("city_cid", 0));
        }
        map.put("pl_val", data.getStringExtra("pl_val"));
        map.put("second_pwd_status", data.getIntExtra("second_pwd_status", 0));
        map.put("second_pwd", data.getStringExtra("second_pwd"));
        // The role list JSON is encrypted through RC4.encry_RC4_string before it is put under
        // dnfRoleList.
        map.put("dnfRoleList", RC4.encry_RC4_string(data.getStringExtra("role_list"), "role")); //地下城角色上传
        map.put("version", AppUtils.getVersionCode(mContext));
    }

    /**
     * Asks the server for the authentication status of the typed account; the answer comes back
     * through showAccountAuthDesc(). An empty account stops with a toast and sends no request.
     */
    private void getAccountAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10369, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //先判断是否填写了账号，是的话才能提交后台校验
        if (TextUtils.isEmpty(et_game_id.getText().toString().trim())) {
            showToastMsg("请填写游戏账号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("hao_zh", et_game_id.getText().toString().trim());
        getPresenter().loadAccountAuthDesc(Api.POST_GET_AUTH_BY_ACCOUNT, map);
    }

    /**
     * Opens the detail step with the full form data, the server's message as minprice and, when
     * the rules are known, their price ceiling. REORDER_TO_FRONT brings an existing detail screen
     * forward instead of stacking a new one, and sendDataBroadcast() then pushes the same data as
     * a broadcast.
     */
    private void gotoDetailMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10381, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = putData(new Intent(this, DetailMessageActivity.class));
        // putData() returns null when the second password switch is on but its field is empty;
        // nothing is opened then.
        if (intent == null) return;
        intent.putExtra("minprice", message);
        if (haoRuleBean != null) {
            intent.putExtra("pmoeny_max", haoRuleBean.getPmoeny_max());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        sendDataBroadcast(message);
    }

    /**
     * Runs on the parse thread: reads province.json through GetJsonDataUtil, collects each
     * province's cities in province order, then posts MSG_LOAD_SUCCESS so the picker opens on the
     * main thread.
     */
    private void initQcellcoreJsonData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10371, new Class[0], Void.TYPE).isSupported) {
            return;
        }//写子线程中的操作，解析省市区数据
        qcellcore1Items.clear();
        qcellcore2Items.clear();
        qcellcore1Items = new GetJsonDataUtil().getJson(this, "province.json");//解析省市数据
        //遍历省份
        for (int i = 0; i < qcellcore1Items.size(); i++) {
            //该省的所有城市列表
            qcellcore2Items.add(qcellcore1Items.get(i).getCity());
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Only a val of 0 gets a notice, a single-button dialog with the option's cue text.
     */
    private void judgeAccountAuth(int val) {
        if (PatchProxy.proxy(new Object[]{new Integer(val)}, this, changeQuickRedirect, false, 10390, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (val == 0) {
            DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", gameAuthBean.cue, "确定", false);
        }
    }

    /**
     * Builds the solo rank picker from lolDwString without showing it; onClick() shows it on tap.
     * With no rank entries the dialog stays null and the tap does nothing.
     */
    private void loadDwDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //段位列表为空时不创建
        if (lolDwString.size() == 0) return;
        dwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwString));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10406, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("单双排段位");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{pickerView, v}, this, changeQuickRedirect, false, 10405, new Class[]{NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            // The picker index addresses loLDwList directly; the row shows the item name and
            // lolDwId keeps the item value that goes out as duanwei.
            tv_dan_grading.setText(loLDwList.get(pickerView.getValue()).getItemName());
            lolDwId = loLDwList.get(pickerView.getValue()).getItemValue();
            dwDialog.dismiss();
        });
        dwDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dwDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds the frame picker over lolDwkString. The chosen text itself is stored as lolDwk and
     * later sent as roleRank.
     */
    private void loadDwkDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dwkDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwkString));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10400, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("段位框");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{pickerView, v}, this, changeQuickRedirect, false, 10399, new Class[]{NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            tv_Box.setText(lolDwkString.get(pickerView.getValue()));
            lolDwk = lolDwkString.get(pickerView.getValue());
            dwkDialog.dismiss();
        });
        dwkDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dwkDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Same as loadDwDialog(), but writes the lhdan row and lollhDwId, which go out as lhduanwei.
     */
    private void loadlhDwDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10360, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (lolDwString.size() == 0) return;
        lhdwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwString));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10404, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("灵活段位");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{pickerView, v}, this, changeQuickRedirect, false, 10403, new Class[]{NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            tv_lhdan_grading.setText(loLDwList.get(pickerView.getValue()).getItemName());
            lollhDwId = loLDwList.get(pickerView.getValue()).getItemValue();
            lhdwDialog.dismiss();
        });
        lhdwDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = lhdwDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Same as loadDwDialog(), but writes the ydzy row and lolYdzyId, which go out as ydzy_level.
     */
    private void loadYdzyDwDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10361, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (lolDwString.size() == 0) return;
        ydzyDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwString));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10402, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("云顶之弈");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{pickerView, v}, this, changeQuickRedirect, false, 10401, new Class[]{NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            tv_ydzy_grading.setText(loLDwList.get(pickerView.getValue()).getItemName());
            lolYdzyId = loLDwList.get(pickerView.getValue()).getItemValue();
            ydzyDialog.dismiss();
        });
        ydzyDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = ydzyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Copies a saved template into the form: zone, server, role name, tags, title, description,
     * level and game-specific fields. isandroid and the phone choice follow the template's zone
     * and yx values.
     */
    private void setTemplate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tv_zone_name.setText("" + modelBean.zoneName);
        // The template zone counts as Android when its name is "安卓系统" or its id is 7717; for any
        // other zone, only game 443 resets isandroid to 0.
        if ("安卓系统".equals(modelBean.zoneName) || modelBean.zoneId == 7717) {
            isandroid = 1;
        } else {
            if (gameId == 443) {
                isandroid = 0;
            }
        }
        if (gameId == 443) {
            // For game 443 the template's official_server becomes the zone out id used by the
            // score and auto-fetch screens.
            zoneoutid = modelBean.official_server;
        }
        zoneId = modelBean.zoneId;
        tv_server_name.setText("" + modelBean.serverName);
        // For game 17 the credit score row is shown when the template's server id is in the
        // comma-separated lol_xinyu_gid list. Example: "5,9,,12" with server 9 matches, and the
        // empty item between the commas is skipped.
        if (gameId == 17 && bean != null && bean.getLol_xinyu_gid() != null) {
            String[] xiny_gids = bean.getLol_xinyu_gid().split(",");
            boolean flag = false;
            for (String xiny_gid : xiny_gids) {
                /*
                 * 判断服务器id是否需要填写信誉积分
                 */
                if (!TextUtils.isEmpty(xiny_gid) && ("" + modelBean.serverId).equals(xiny_gid)) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                ll_credit_score.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getLol_xinyu_tips())) {
                    tv_lol_xinyu_tip.setText(bean.getLol_xinyu_tips());
                }
                tv_lol_xinyu_tip.setVisibility(View.VISIBLE);
            }
        }
        serverId = modelBean.serverId;
        // Outside game 443 the server id sent as zhwWzryServerID is the plain server id; for 443
        // zhwWzryServerID keeps its previous value.
        if (gameId != 443) {
            zhwWzryServerID = serverId;
        }
        et_role_name.setText("" + modelBean.jsm);
        et_id_tag.setText("" + modelBean.accountTag);
        view_edit_tag.setNewData(modelBean.accountTagNew);
        et_ommodity_title.setText("" + modelBean.pn);
        et_id_details.setText("" + modelBean.youxi);
        String roleLevel = modelBean.roleLv;
        if (!TextUtils.isEmpty(roleLevel)) {
            // Game 74 keeps its login protection answer in the level slot, mirroring putData(),
            // which sends et_login_protect as roleLvl for that game.
            if (gameId == 74) {//枪火密码登录保护密码;
                et_login_protect.setText("" + roleLevel);
            } else {
                et_role_level.setText("" + roleLevel);
            }
        }

        // For game 17, yx and pf hold the hero and skin counts, and the rank labels are found by
        // matching the template ids against the loLDwList ids. For other games yx may instead
        // carry "android" or "ios", which selects the phone button.
        if (gameId == 17) {
            et_hero.setText("" + modelBean.yx);
            et_skin.setText("" + modelBean.pf);
            lolDwId = modelBean.dw;
            lollhDwId = modelBean.lhdw;
            lolDwk = modelBean.dwk;
            for (int i = 0; i < loLDwList.size(); i++) {
                if (TextUtils.equals(lolDwId, loLDwList.get(i).getId())) {
                    tv_dan_grading.setText("" + loLDwList.get(i).getItemName());
                }
                if (TextUtils.equals(lollhDwId, loLDwList.get(i).getId())) {
                    tv_lhdan_grading.setText("" + loLDwList.get(i).getItemName());
                }
            }
            tv_Box.setText(modelBean.dwk);
        } else if ((modelBean.yx.equals("android") || modelBean.yx.equals("ios")) && gameId != 443) {
            ll_chose_phone.setVisibility(View.VISIBLE);
            if ("android".equals("" + modelBean.yx)) {
                tv_android.setSelected(true);
                tv_iphone.setSelected(false);
                tv_android.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_iphone.setTextColor(getResources().getColor(R.color.txt_title_color));
                isandroid = 1;
            } else if ("ios".equals("" + modelBean.yx)) {
                tv_android.setSelected(false);
                tv_iphone.setSelected(true);
                tv_android.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_iphone.setTextColor(getResources().getColor(R.color.bg_orange_text));
                isandroid = 0;
            }
            typephone = "" + modelBean.yx;

            // In this branch the authentication rows follow the template's auth_rule rather than
            // the settings' rule.
            if (modelBean != null && modelBean.auth_rule != null && modelBean.auth_rule.is_auth == 1) {
                ll_authdesc.setVisibility(View.VISIBLE);
                if (modelBean.auth_rule.is_must == 1) {
                    tv_auth_ismust.setVisibility(View.VISIBLE);
                } else tv_auth_ismust.setVisibility(View.INVISIBLE);
            } else ll_authdesc.setVisibility(View.GONE);
        }


    }

    /**
     * Opens the province/city picker over the parsed lists; on confirm it stores both ids and
     * shows "province city". It needs initQcellcoreJsonData() to have filled the lists first.
     */
    private void showQcellcorePickerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 弹出选择器
        OptionsPickerView qcellcorePickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), v}, this, changeQuickRedirect, false, 10394, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            //返回的分别是三个级别的选中位置
            String tx = qcellcore1Items.get(options1).getPickerViewText()
                    + " " +
                    qcellcore2Items.get(options1).get(option2).getPickerViewText();
            // These ids are what goToNext() checks against -1 and what putData() sends as
            // city_pid/city_cid.
            provinceId = qcellcore1Items.get(options1).getId();
            cityId = qcellcore2Items.get(options1).get(option2).getId();
            tv_qcellcore.setText(tx);
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小,按字体字号设置
                .setTitleSize(18)
                .setTitleText("城市选择")//标题
                .setOutSideCancelable(true)//点击屏幕外是否dissmiss
                .setTitleColor(Color.rgb(51, 51, 51))//标题字体颜色
                .setSubmitColor(Color.rgb(255, 62, 1))//确定按钮文字颜色bg_orange_text
                .setCancelColor(Color.rgb(255, 62, 1))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题的背景颜色
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(Color.rgb(255, 62, 1))// 设置选中项的颜色 bg_orange_text
                .setLineSpacingMultiplier(2)
                .build();
        //二级联动效果
        qcellcorePickerView.setPicker(qcellcore1Items, qcellcore2Items);
        qcellcorePickerView.show();
    }

    /**
     * Builds the same intent the detail step gets, turns its extras into a request map and asks
     * the server to verify it; the answer arrives in showVerifyMessage().
     */
    private void verifyMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = putData(new Intent(this, DetailMessageActivity.class));
        // Stops here when putData() has refused an empty second password.
        if (intent == null) return;
        Map<String, Object> mapVerify = new HashMap<>();
        fillMapData(intent, mapVerify);
        getPresenter().verifyMessage(Api.POST_VERIFY_MESSAGE, mapVerify);
    }

    /**
     * Listing rules from GET_HAO_AUTO_SH. They are null until they arrive; after that they
     * override the settings' image limit and add the title and description minimums checked in
     * goToNext().
     */
    private HaoRuleBean haoRuleBean;

    @Override
    public void getHaoAutoSHRule(HaoRuleBean ruleBean) {
        if (PatchProxy.proxy(new Object[]{ruleBean}, this, changeQuickRedirect, false, 10379, new Class[]{HaoRuleBean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (ruleBean == null) return;
        haoRuleBean = ruleBean;
        fillHaoRule(ruleBean);
    }

    /**
     * Opens the multi-select image picker with the camera enabled. The limit is 5 by default, the
     * settings' value once they have loaded, and the rules' image_max when present. The picker
     * allows the limit minus the images already chosen; e.g. a limit of 5 with 2 chosen allows 3
     * more.
     */
    public void getImageFromAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int num = 5;
        if (bean != null) {
            num = bean.getHaoPicNumLimit();
        }
        if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getImage_max())) {
            num = Integer.parseInt(haoRuleBean.getImage_max());
        }
        ImgSelActivity.startActivity(this,
                new ImgSelConfig
                        .Builder(this, loader)
                        .multiSelect(true)
                        .btnBgColor(Color.WHITE)
                        .btnTextColor(getResources().getColor(R.color.bg_orange_text))
                        .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                        .backResId(R.drawable.backup_black)
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                        .cropSize(1, 1, 200, 200)
                        .needCrop(false)
                        .needCamera(true)
                        .maxNum(num - imageStrs.size())
                        .build(),
                REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void getIpRegionDataSuccess(IpRegionData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10366, new Class[]{IpRegionData.class}, Void.TYPE).isSupported) {
            return;
        }
        String name = data.getPname() + " " + data.getCname();
        tv_qcellcore.setText(name);
        provinceId = data.getPid();
        cityId = data.getCid();
    }

    /**
     * Validates the form and stops at the first problem with a toast or dialog. The order is:
     * zone, server, account and password, second password, game 11 weapons, title, description,
     * image count, game 17 and 74 fields, platform login, roles, region, auto fetch, role name,
     * game 443 skins and score, authentication. It then calls verifyMessage().
     */
    public void goToNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (zoneId == 0) {
            showToastMsg("您没有选择大区");
            return;
        }
        if (serverId == 0) {
            showToastMsg("您没有选择服务器");
            return;
        }
        // The account only has to be non-empty here; the space check below then rejects any
        // account that contains a space, including one made only of spaces.
        if (TextUtils.isEmpty(et_game_id.getText().toString())) {
            showToastMsg("请填写游戏账号");
            return;
        }
        if (TextUtils.isEmpty(et_game_psw.getText().toString().trim())) {
            showToastMsg("请填写游戏密码");
            return;
        }
        if (et_game_id.getText().toString().contains(" ")) {
            showToastMsg("游戏账号不可包含空格");
            return;
        }
        if (et_game_psw.getText().toString().contains(" ")) {
            showToastMsg("游戏密码不可包含空格");
            return;
        }
        if (et_game_psw.getText().toString().trim().equals(et_game_id.getText().toString().trim())) {
            showToastMsg("游戏账号不可与游戏密码一致");
            return;
        }

        // Only the length is checked here; putData() separately refuses an empty second password
        // when the switch is on.
        if (swSecondPwd.isChecked() && etSecondPwd.getText().toString().trim().length() < 6) {
            showToastMsg("开启二级密码，需要设置二级密码（至少6位）");
            return;
        }

        // For game 11, the num values of every item in the first category whose dt_name contains
        // "英雄武器" and is exactly six characters long are summed. Example: items with num 2 and 3
        // give 5, which fails a limit of 6.
        if (tv_equip_tip != null && haoRuleBean != null && gameId == 11 && !TextUtils.isEmpty(haoRuleBean.getSpecialNumLimit())) {
            int specialNum = 0; //特殊的装备数量
            for (int i = 0; i < equipmentSetList.size(); i++) {
                //遍历大分类
                if (equipmentSetList.get(i).getDt_name().contains("英雄武器") &&
                        equipmentSetList.get(i).getDt_name().length() == 6) {
                    for (int j = 0; j < equipmentSetList.get(i).getList().size(); j++) {
                        //获取子分类
                        if (!TextUtils.isEmpty(equipmentSetList.get(i).getList().get(j).getNum()))
                            specialNum = specialNum + Integer.parseInt(equipmentSetList.get(i).getList().get(j).getNum());

                    }
                    break;
                }
            }
            if (specialNum < Integer.parseInt(haoRuleBean.getSpecialNumLimit())) {
                DialogUtils.dialogRegulationTips(getSupportFragmentManager(), "租号玩规定，穿越火线需至少拥有" + haoRuleBean.getSpecialNumLimit() + "款英雄级武器才能发布，请至少选择" + haoRuleBean.getSpecialNumLimit() + "款英雄级武器");
                return;
            }
        }

        // An empty title reports the minimum when the rules have one. A non-empty title shorter
        // than pn_min is also rejected, e.g. 3 characters against a minimum of 5.
        String oModityTitle = et_ommodity_title.getText().toString().trim();
        if (TextUtils.isEmpty(oModityTitle)) {
            if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getPn_min())) {
                showToastMsg("标题最少不低于" + haoRuleBean.getPn_min() + "个文字");
            } else showToastMsg("请填写商品标题");
            return;
        } else {
            if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getPn_min()) && oModityTitle.length() < Integer.parseInt(haoRuleBean.getPn_min())) {
                showToastMsg("标题不能低于" + haoRuleBean.getPn_min() + "个文字");
                return;
            }
        }
        // Same pattern for the description, measured after trimming against content_min.
        String idDetails = et_id_details.getText().toString().trim();
        if (TextUtils.isEmpty(idDetails)) {
            if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getContent_min())) {
                showToastMsg("描述不能低于" + haoRuleBean.getContent_min() + "个文字");
            } else showToastMsg("请填写账号描述");
            return;
        } else {
            if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getContent_min()) && idDetails.length() < Integer.parseInt(haoRuleBean.getContent_min())) {
                showToastMsg("描述不能低于" + haoRuleBean.getContent_min() + "个文字");
                return;
            }
        }
        // Image counts are only checked when rules exist, and they use imageList, the files that
        // are actually forwarded.
        if (haoRuleBean != null) {
            if (!TextUtils.isEmpty(haoRuleBean.getImage_min())) {
                if (imageList.size() < Integer.parseInt(haoRuleBean.getImage_min())) {
                    showToastMsg("请上传不少于" + haoRuleBean.getImage_min() + "张图片");
                    return;
                }
            }
            if (!TextUtils.isEmpty(haoRuleBean.getImage_max())) {
                if (imageList.size() > Integer.parseInt(haoRuleBean.getImage_max())) {
                    showToastMsg("请上传不多于" + haoRuleBean.getImage_max() + "张图片");
                    return;
                }
            }
        }

        // Game 17 needs all three rank values, the frame, the hero and skin counts, and the credit
        // score when its row is visible; game 74 needs the login protection answer.
        if (gameId == 17) {
            if (TextUtils.isEmpty(lolDwId) || TextUtils.isEmpty(lollhDwId) || TextUtils.isEmpty(lolYdzyId)) {
                showToastMsg("您没有选择段位");
                return;
            }
            if (TextUtils.isEmpty(lolDwk)) {
                showToastMsg("您没有选择框");
                return;
            }
            if (TextUtils.isEmpty(et_hero.getText().toString().trim())) {
                showToastMsg("请填写英雄数量");
                return;
            }
            if (TextUtils.isEmpty(et_skin.getText().toString().trim())) {
                showToastMsg("请填写皮肤数量");
                return;
            }
            if (ll_credit_score.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_credit_score.getText().toString().trim())) {
                showToastMsg("请填写信誉积分");
                return;
            }
        } else if (gameId == 74) {
            if (TextUtils.isEmpty(et_login_protect.getText().toString().trim())) {
                showToastMsg("请填写登录保护答案");
                return;
            }
        }

        // With multi_account 2 the platform account and password must both be present and free of
        // spaces.
        if (gameBean.getMulti_account() == 2) {
            if (TextUtils.isEmpty(et_plat_id.getText().toString().trim())) {
                showToastMsg("请填写平台账号");
                return;
            }
            if (TextUtils.isEmpty(et_plat_ms.getText().toString().trim())) {
                showToastMsg("请填写平台密码");
                return;
            }
            if (et_plat_id.getText().toString().contains(" ")) {
                showToastMsg("平台账号不可包含空格");
                return;
            }
            if (et_plat_ms.getText().toString().contains(" ")) {
                showToastMsg("平台账号不可包含空格");
                return;
            }
        }
        // Roles are only required when the game uses them and offers occupations to choose from.
        if (bean != null && bean.dnfrole == 1 && bean.DNFoccupationList != null && bean.DNFoccupationList.size() > 0 && (listRoles == null || listRoles.size() == 0)) {
            showToastMsg("请完善角色");
            return;
        }

        // An absent region opens a prompt dialog rather than a toast.
        if (bean != null && bean.getIsRegion() == 2 && (provinceId == -1 || cityId == -1)) {
            showPromptDialog("账号归属地为必填项，请确认后填写该地址有利于租客成功上号，减少异地登录的安全异常风险");
            return;
        }

        // is_auto_data 0 means no successful fetch and no switch to manual entry yet; the value 2
        // lets the manual form through.
        if (bean != null && bean.is_wzry_auto && is_auto_data == 0) {
            showToastMsg("请一键获取帐号信息");
            return;
        }

        if (TextUtils.isEmpty(et_role_name.getText().toString().trim())) {
            showToastMsg("请填写角色名");
            return;
        }

        // For game 443, the selected items in the category named exactly "皮肤" are counted.
        // Example: 12 selected against a limit of 15 opens the rule dialog.
        if (tv_equip_tip != null && haoRuleBean != null && gameId == 443 && !TextUtils.isEmpty(haoRuleBean.getSpecialNumLimit())) {
            int roleSkinId = 0;
            for (int i = 0; i < equipmentSetList.size(); i++) {
                if ("皮肤".equals(equipmentSetList.get(i).getDt_name())) {
                    for (int j = 0; j < equipmentSetList.get(i).getList().size(); j++) {
                        if (equipmentSetList.get(i).getList().get(j).isSelect()) {
                            roleSkinId = roleSkinId + 1;
                        }
                    }
                    break;
                }
            }
            if (roleSkinId < Integer.parseInt(haoRuleBean.getSpecialNumLimit())) {
                DialogUtils.dialogRegulationTips(getSupportFragmentManager(), "租号玩规定，王者荣耀需至少拥有" + haoRuleBean.getSpecialNumLimit() + "款皮肤才能发布，请至少选择" + haoRuleBean.getSpecialNumLimit() + "款皮肤");
                return;
            }
        }

        if (gameId == 443) {
            if (TextUtils.isEmpty(et_credit_score.getText().toString().trim())) {
                showToastMsg("请填写信誉积分");
                return;
            }

            try {
                int credit_score = Integer.valueOf(et_credit_score.getText().toString().trim());
                if (credit_score < bean.getCreditScoreMin() || credit_score > bean.getCreditScoreMax()) {
                    showToastMsg("请填写正确的信誉积分,信誉积分需再" + bean.getCreditScoreMin() + "-" + bean.getCreditScoreMax() + "之内");
                    return;
                }
                if (credit_score < bean.getCreditScoreLine()) {
                    showToastMsg("您的王者荣耀信誉积分不足" + bean.getCreditScoreLine() + "分，不能打PVP模式,请您提高信誉积分后再发布");
                    return;
                }

            } catch (Exception e) {
                showToastMsg("请填写正确的信誉积分");
                return;
            }
        }
        // When authentication is required, a val of 0 shows the option's cue and stops; otherwise
        // both branches end in verifyMessage().
        if (bean != null && bean.auth_rule != null && bean.auth_rule.is_must == 1) { // 实名认证
            if (gameAuthBean.val == 0) {
                DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", gameAuthBean.cue, "确定", false);
                return;
            }
            verifyMessage();
        } else {
            verifyMessage();
        }
    }

    /**
     * Presenter callback that hides the loading indicator shown by showProgress().
     */
    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    /**
     * Connects the click handlers to onClick() and adds the field watchers, the image delete
     * dialog and the title bar back action. It runs at the end of loadData(), after imageAdapter
     * has been created, which the delete hook needs.
     */
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ll_zone_name.setOnClickListener(this);
        ll_server_name.setOnClickListener(this);
        tv_equip.setOnClickListener(this);
        iv_bata_camare.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        tv_android.setOnClickListener(this);
        tv_iphone.setOnClickListener(this);

        tv_dan_grading.setOnClickListener(this);
        tv_lhdan_grading.setOnClickListener(this);
        tv_ydzy_grading.setOnClickListener(this);
        tv_Box.setOnClickListener(this);
        tv_equip_check.setOnClickListener(this);
        tv_pic_standard.setOnClickListener(this);
        tv_qcellcore.setOnClickListener(this);
        tv_auto_qcellcore.setOnClickListener(this);
        et_game_id.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10420, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any credit score or authentication status obtained earlier is dropped as soon as
                // the account text changes, so it has to be fetched again for the new account.
                et_credit_score.setText("");
                if (bean != null && bean.auth_rule != null && bean.auth_rule.is_auth == 1) {
                    gameAuthBean = bean.game_auth_list.get(0);
                    tv_authentication.setText("未获取");
                    tv_get_account_auth.setText("一键获取");
                }
            }
        });
        et_game_id.setOnFocusChangeListener((v, hasFocus) -> {
            if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10415, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // bean is null until the settings arrive; the catch absorbs the resulting exception,
            // so focusing the field early only skips the notice.
            try {
                if (bean.getForbidExchangeZh() == 1 && hasFocus) {
                    tv_game_id_notic.setVisibility(View.VISIBLE);
                    tv_game_id_notic.setText("发布后，不可修改游戏账号，特殊情况需更换账号请联系在线客服");
                } else tv_game_id_notic.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        et_ommodity_title.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 10421, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String string = editable.toString();
                // A cap of 30 characters on top of any rules filter: longer text is cut back to 30
                // and a toast is shown, e.g. pasting 35 characters keeps the first 30.
                int maxLimit = 30;
                if (string.length() > maxLimit) {
                    editable.delete(maxLimit, string.length());
                    showToastMsg("最多输入" + maxLimit + "字");
                }
            }
        });

        et_ommodity_title.setOnFocusChangeListener((v, hasFocus) -> {
            if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10414, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The title guidance text is only visible while the title field has focus.
            if (hasFocus) {
                tv_title_notic.setVisibility(View.VISIBLE);
            } else {
                tv_title_notic.setVisibility(View.GONE);
            }
        });

        // Deleting an image asks for confirmation first; the dialog cannot be dismissed by tapping
        // outside it.
        imageAdapter.OnDeleteClick(pos -> {
            if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 10413, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_normal_select)
                    .setConvertListener(new ViewConvertListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10422, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            holder.setText(R.id.tv_dialog_message, "是否确定删除此张图片，删除后不可恢复");
                            holder.setText(R.id.tv_dialog_title, "提示");
                            holder.setText(R.id.btn_dialog_ok, "删除");
                            holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 10424, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The same index is removed from both lists so files and previews
                                // stay aligned.
                                imageList.remove(pos);
                                imageStrs.remove(pos);
                                imageAdapter.setCanPicDelete(true);
                                imageAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 10423, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            });
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());

        });
        // Works like the back button: broadcasting ACTION_NAME makes finishBroadcastReceiver
        // finish this screen, and the intent is also set as a cancelled result.
        getTitleBar().setLeftClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10412, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(ACTION_NAME);
            sendBroadcast(intent);
            setResult(Activity.RESULT_CANCELED, intent);
        });
        td_zhanwang_email.setOnClickListener(this);
        td_zhanwang_emailcode.setOnClickListener(this);

        tv_get_credit_score.setOnClickListener(this);
        tv_get_account_auth.setOnClickListener(this);
        tv_get_equipment_auto.setOnClickListener(this);
    }

    /**
     * Looks up every view from the layout and sets two local handlers: the second password switch
     * shows or hides its field, and the role row opens RoleListActivity.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10350, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        tv_notice = findViewById(R.id.tv_notice);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_game_notic = findViewById(R.id.tv_game_notic);

        ll_zone_name = findViewById(R.id.ll_zone_name);
        tv_zone_name = findViewById(R.id.tv_zone_name);
        iv_zone_name = findViewById(R.id.iv_zone_name);
        ll_server_name = findViewById(R.id.ll_server_name);
        tv_server_name = findViewById(R.id.tv_server_name);
        iv_server_name = findViewById(R.id.iv_server_name);

        ll_plat_id = findViewById(R.id.ll_plat_id);
        et_plat_id = findViewById(R.id.et_plat_id);
        tv_change_plat_id = findViewById(R.id.tv_change_plat_id);
        tv_plat_id_notic = findViewById(R.id.tv_plat_id_notic);

        ll_plat_ms = findViewById(R.id.ll_plat_ms);
        et_plat_ms = findViewById(R.id.et_plat_ms);
        tv_change_plat_ms = findViewById(R.id.tv_change_plat_ms);


        et_game_id = findViewById(R.id.et_game_id);
        tv_change_id = findViewById(R.id.tv_change_id);
        tv_game_id_notic = findViewById(R.id.tv_game_id_notic);

        et_game_psw = findViewById(R.id.et_game_psw);
        tv_change_psw = findViewById(R.id.tv_change_psw);

        et_role_name = findViewById(R.id.et_role_name);

        ll_credit_score = findViewById(R.id.ll_credit_score); //信誉积分
        tv_get_credit_score = findViewById(R.id.tv_get_credit_score); //一键获取积分
        tv_get_credit_score_notice = findViewById(R.id.tv_get_credit_score_notice);//获取积分注意事项
        tv_lol_xinyu_tip = findViewById(R.id.tv_lol_xinyu_tip);
        et_credit_score = findViewById(R.id.et_credit_score);


        ll_role_level = findViewById(R.id.ll_role_level);
        et_role_level = findViewById(R.id.et_role_level);

        ll_login_protect = findViewById(R.id.ll_login_protect); //登录保护
        et_login_protect = findViewById(R.id.et_login_protect);

        ll_dan_grading = findViewById(R.id.ll_dan_grading);
        ll_dan_grading_click = findViewById(R.id.ll_dan_grading_click);
        tv_dan_grading = findViewById(R.id.tv_dan_grading);
        iv_dan_grading = findViewById(R.id.iv_dan_grading);

        ll_lhdan_grading = findViewById(R.id.ll_lhdan_grading);
        ll_lhdan_grading_click = findViewById(R.id.ll_lhdan_grading_click);
        tv_lhdan_grading = findViewById(R.id.tv_lhdan_grading);
        iv_lhdan_grading = findViewById(R.id.iv_lhdan_grading);

        ll_ydzy_grading = findViewById(R.id.ll_ydzy_grading);
        ll_ydzy_grading_click = findViewById(R.id.ll_ydzy_grading_click);
        tv_ydzy_grading = findViewById(R.id.tv_ydzy_grading);
        iv_ydzy_grading = findViewById(R.id.iv_ydzy_grading);


        ll_Box = findViewById(R.id.ll_Box);
        ll_Box_click = findViewById(R.id.ll_Box_click);
        tv_Box = findViewById(R.id.tv_Box);
        iv_Box = findViewById(R.id.iv_Box);

        ll_hero = findViewById(R.id.ll_hero);
        et_hero = findViewById(R.id.et_hero);

        ll_skin = findViewById(R.id.ll_skin);
        et_skin = findViewById(R.id.et_skin);
        ll_chose_phone = findViewById(R.id.ll_chose_phone);
        tv_iphone = findViewById(R.id.tv_iphone);
        tv_android = findViewById(R.id.tv_android);

        tv_equip_check = findViewById(R.id.tv_equip_check); // 装备查看


        tv_equip = findViewById(R.id.tv_equip); // 装备设定
        et_id_tag = findViewById(R.id.et_id_tag);
        et_ommodity_title = findViewById(R.id.et_ommodity_title);
        tv_title_notic = findViewById(R.id.tv_title_notic);
        et_id_details = findViewById(R.id.et_id_details);
        tv_up_pic_num = findViewById(R.id.tv_up_pic_num);
        iv_bata_camare = findViewById(R.id.iv_bata_camare);
        tv_pic_standard = findViewById(R.id.tv_pic_standard);
        gv_img = findViewById(R.id.gv_img);

        tv_next = findViewById(R.id.tv_next); // 下一步

        ll_qcellcore = findViewById(R.id.ll_qcellcore);
        tv_qcellcore = findViewById(R.id.tv_qcellcore); // 选择省市
        tv_auto_qcellcore = findViewById(R.id.tv_auto_qcellcore); // 自动填写
        // Underlines the auto-fill link text.
        tv_auto_qcellcore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        ll_pl = findViewById(R.id.ll_pl);
        rb_tired_156 = findViewById(R.id.rb_tired_156);
        rb_tired_188 = findViewById(R.id.rb_tired_188);

        ll_second_pwd = findViewById(R.id.ll_second_pwd);
        ll_role_list = findViewById(R.id.ll_role_list);

        etSecondPwd = findViewById(R.id.et_dnf_second_psw);
        swSecondPwd = findViewById(R.id.sw_dnf_second_psw);
        swSecondPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10417, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // INVISIBLE keeps the field's space in the layout while the switch is off.
            etSecondPwd.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        });
        plRg = findViewById(R.id.rg_type);
        tvRole = findViewById(R.id.tv_role);
        findViewById(R.id.ll_role).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10416, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The current roles and the settings' occupation list are passed as JSON; the edited
            // roles come back as request 1001.
            Intent intent = new Intent(mContext, RoleListActivity.class);
            intent.putExtra("role_list", GsonUtils.getInstance().toJson(listRoles));
            intent.putExtra("occupation_list", GsonUtils.getInstance().toJson(bean.DNFoccupationList));
            startActivityForResult(intent, 1001);
        });

        ll_zhanwang_1 = findViewById(R.id.ll_zhanwang_1);
        et_zhanwang_email = findViewById(R.id.et_zhanwang_email);
        td_zhanwang_email = findViewById(R.id.td_zhanwang_email); //邮箱按钮
        ll_zhanwang_2 = findViewById(R.id.ll_zhanwang_2);
        et_zhanwang_emailcode = findViewById(R.id.et_zhanwang_emailcode);
        td_zhanwang_emailcode = findViewById(R.id.td_zhanwang_emailcode);

        tv_authentication = findViewById(R.id.tv_authentication);
        ll_authentication = findViewById(R.id.ll_authentication);
        ll_authdesc = findViewById(R.id.ll_authdesc);
        tv_auth_ismust = findViewById(R.id.tv_auth_ismust);

        tv_get_account_auth = findViewById(R.id.tv_get_account_auth);

        tv_get_equipment_auto = findViewById(R.id.tv_get_equipment_auto);
        tv_notice_qqaccount = findViewById(R.id.tv_notice_qqaccount);
        tv_hao_dec_tip = findViewById(R.id.tv_hao_dec_tip);
        tv_equip_tip = findViewById(R.id.tv_equip_tip);
        view_edit_tag = findViewById(R.id.view_edit_tag);
        ll_account_msg = findViewById(R.id.ll_account_msg);
        ll_equipment_auto = findViewById(R.id.ll_equipment_auto);

    }

    /**
     * Starts the setup: registers the close receiver, reads the token from preferences, takes
     * gameBean from the launch intent and shapes the rows by game id and category before
     * requesting the game settings.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        registerBoradcastReceiver();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hidePass = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhidepass", "0");
        autoscoreswitch = (int) SharedPreferencesUtils.getParam("spnameuser", "auto_get_wzry_score", 0);


        gameBean = (GameBean) getIntent().getExtras().get("gameBean");
        // Without a gameBean there is nothing to publish, so the screen ends at once with an error
        // toast.
        if (gameBean == null) {
            ToastUtils.showToast(App._context, "参数错误", Toast.LENGTH_LONG);
            finish();
            return;
        }
        gameId = gameBean.getId();
        setTitle("填写资料");
        tv_game_name.setText(gameBean.getTitle());
        // Only game 686 shows the extra game notice.
        if (gameId == 686) {
            tv_game_notic.setVisibility(View.VISIBLE);
        } else {
            tv_game_notic.setVisibility(View.GONE);
        }
        // Only game 443 shows the score row at this point; for game 17 the row can appear later,
        // depending on the server.
        if (gameId == 443) {
            ll_credit_score.setVisibility(View.VISIBLE);
        } else {
            ll_credit_score.setVisibility(View.GONE);
            tv_get_credit_score.setVisibility(View.GONE);
            tv_get_credit_score_notice.setVisibility(View.GONE);
        }

        // Game 17 shows the rank, frame, hero and skin rows; game 74 swaps the level row for login
        // protection; other category 1 games except 443 show the phone chooser, starting on
        // Android.
        if (gameId == 17) {
            ll_dan_grading.setVisibility(View.VISIBLE);
            ll_lhdan_grading.setVisibility(View.VISIBLE);
            ll_ydzy_grading.setVisibility(View.VISIBLE);
            ll_Box.setVisibility(View.VISIBLE);
            ll_hero.setVisibility(View.VISIBLE);
            ll_skin.setVisibility(View.VISIBLE);

        } else if (gameId == 74) {//枪火
            ll_role_level.setVisibility(View.GONE);
            ll_login_protect.setVisibility(View.VISIBLE);
        } else if (gameBean.getCategoryId() == 1 && gameId != 443) { //如果是手游并且不是王者荣耀
            ll_chose_phone.setVisibility(View.VISIBLE);
            tv_android.setSelected(true);
            tv_android.setTextColor(getResources().getColor(R.color.bg_orange_text));
            tv_iphone.setSelected(false);
            tv_iphone.setTextColor(getResources().getColor(R.color.txt_title_color));
            typephone = "android";
            isandroid = 1;
        }
        // Games outside category 1 are marked as Android for isandroid.
        if (gameBean.getCategoryId() != 1) {
            isandroid = 1;
        }
        // The adapter shows imageStrs, so that list drives the grid while imageList carries the
        // files.
        imageAdapter = new ReleseImageAdapter(this, imageStrs);
        gv_img.setAdapter(imageAdapter);
        imageAdapter.setCanPicDelete(true);
        Map<String, Object> map = new HashMap<>();
        map.put("token", "" + token);
        map.put("gid", "" + gameId);
        map.put("version", AppUtils.getVersionCode(mContext));
        // The answer arrives in loadData(AddAccountBean); the listeners are attached straight
        // after, before the settings are known.
        getPresenter().loadData(Api.POST_ADD_ACCOUNT, map);
        initListeners();
    }

    /**
     * Presenter callback with the servers of the chosen zone: it copies them into serverList and
     * builds a new searchable picker. An empty list shows nothing.
     */
    @Override
    public void loadGameServer(List<GameZoneBean> hotData) {
        if (PatchProxy.proxy(new Object[]{hotData}, this, changeQuickRedirect, false, 10364, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        serverList.clear();
        for (int i = 0; i < hotData.size(); i++) {
            serverList.add(hotData.get(i));
        }
        if (serverList.size() == 0) return;
        serverDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_server, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        EditText et_search = (EditText) inflate.findViewById(R.id.et_search);
        // tempList is the list the picker currently shows, so the picker index always refers to
        // it, even after filtering. Example: servers 一区, 二区, 三区 and the search text 二 leave only
        // 二区, at index 0.
        List<GameZoneBean> tempList = new ArrayList<>();
        tempList.addAll(serverList);
        et_search.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10425, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                tempList.clear();
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    tempList.addAll(serverList);
                    pickerView.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(tempList));
                } else {
                    for (int i = 0; i < serverList.size(); i++) {
                        // Matching is a plain substring test on the trimmed search text; clearing
                        // the search restores the full list.
                        if (serverList.get(i).getServername().contains(et_search.getText().toString().trim())) {
                            tempList.add(serverList.get(i));
                        }
                    }
                    // With no match the picker is hidden, and confirming only shows a toast.
                    if (tempList.size() == 0) {
                        pickerView.setVisibility(View.INVISIBLE);
                    } else {
                        pickerView.setVisibility(View.VISIBLE);
                        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(tempList));
                    }

                }

            }
        });
        if (tempList.size() == 0) {
            pickerView.setVisibility(View.INVISIBLE);
        } else {
            pickerView.setVisibility(View.VISIBLE);
            pickerView.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(tempList));
        }

        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10396, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("选择服务器");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{tempList, pickerView, v}, this, changeQuickRedirect, false, 10395, new Class[]{List.class, NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            if (tempList.size() == 0) {
                showToastMsg("请选择有效服务器");
            } else {
                serverBean = tempList.get(pickerView.getValue());
                tv_server_name.setText(serverBean.getServername());
                serverId = serverBean.getId();
                // For game 443 the server's server_id and out_id are kept for sending and for the
                // score fetch; other games send the plain id.
                if (gameId == 443) { // 王者荣耀使用
                    zhwWzryServerID = serverBean.getServer_id();
                    serveroutid = serverBean.getOut_id();
                } else {
                    zhwWzryServerID = serverBean.getId();
                }
                // For game 17 the score row follows the picked server: it is shown with its tip
                // when the id is in lol_xinyu_gid and hidden otherwise.
                if (bean != null && bean.getLol_xinyu_gid() != null && gameId == 17) {
                    String[] xiny_gids = bean.getLol_xinyu_gid().split(",");
                    boolean flag = false;
                    for (String xiny_gid : xiny_gids) {
                        /*
                         * 判断服务器id是否需要填写信誉积分
                         */
                        if (!TextUtils.isEmpty(xiny_gid) && ("" + serverBean.getId()).equals(xiny_gid)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        ll_credit_score.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getLol_xinyu_tips())) {
                            tv_lol_xinyu_tip.setText(bean.getLol_xinyu_tips());
                        }
                        tv_lol_xinyu_tip.setVisibility(View.VISIBLE);
                    } else {
                        ll_credit_score.setVisibility(View.GONE);
                        tv_lol_xinyu_tip.setVisibility(View.GONE);
                    }
                }


                // Any score entered for the previous server is cleared.
                et_credit_score.setText("");
                serverDialog.dismiss();
            }
        });

        serverDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = serverDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        serverDialog.show();
    }

    /**
     * Presenter callback with the game's zones: it builds and shows the zone picker, and picking a
     * zone resets the server choice so a server must be picked again.
     */
    @Override
    public void loadGameZone(List<GameZoneBean> hotData) {
        if (PatchProxy.proxy(new Object[]{hotData}, this, changeQuickRedirect, false, 10363, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        zoneList.clear();
        for (int i = 0; i < hotData.size(); i++) {
            zoneList.add(hotData.get(i));
        }
        if (zoneList.size() == 0) return;
        zoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        pickerView.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(zoneList));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, null, changeQuickRedirect, true, 10398, new Class[]{NumberPickerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            picker.getDisplayedValues();
        });
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvTitle = inflate.findViewById(R.id.tv_titlename);
        tvTitle.setText("选择大区");
        tvSure.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{pickerView, v}, this, changeQuickRedirect, false, 10397, new Class[]{NumberPickerView.class, View.class}, Void.TYPE).isSupported)
                return;
            zoneBean = zoneList.get(pickerView.getValue());
            // Zone 7717, or a name containing "安卓系统", marks Android. For game 443 any other zone
            // marks not-Android, while other games keep the phone button's choice.
            if (zoneBean.getId() == 7717 || zoneBean.getServername().contains("安卓系统")) {
                isandroid = 1;
            } else {
                if (gameId == 443) {
                    isandroid = 0;
                }
            }
            tv_zone_name.setText(zoneBean.getServername());
            tv_server_name.setText("");
            zoneId = zoneBean.getId();
            // Clearing serverId and the out ids makes goToNext() and the fetch buttons refuse the
            // form until a server of the new zone is chosen.
            serverId = 0;
            zhwWzryServerID = 0;
            zoneoutid = zoneBean.getOut_id();
            serveroutid = 0;
            et_credit_score.setText("");
            zoneDialog.dismiss();
        });
        zoneDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = zoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;//设置Dialog距离底部的距离
        lp.width = d.getWidth();//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        zoneDialog.show();
    }

    /**
     * Handles results by request code: picked images (0), equipment (3), roles (1001), credit
     * score (101 with result 102), account authentication (102 with result 103) and auto-fetched
     * account data (104 with result 104).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10374, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        //相册图片数据返回执行
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                // Each picked path is turned into a URI and decoded to a bitmap; paths that cannot
                // be decoded are skipped.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (int i = 0; i < pathList.size(); i++) {
                    //图片路径 List<String> pathList
                    String path = pathList.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = FileUtils.imagePath2Uri(mContext, path);
                        if (uri != null) {
                            Bitmap photo = null;
                            try {
                                photo = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (photo == null) {
                                continue;
                            }
                            // The URI string goes to the preview list and the bitmap is saved
                            // through BitmapUtils.saveBitmap into avatartempN.png in the cache
                            // directory, the file forwarded later.
                            imageStrs.add(uri.toString());
                            BitmapUtils.saveBitmap(WriteMessageActivity.this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + filenum + ".png")), photo, 50);
                            imageList.add(new File(getCacheDir(), "avatartemp" + filenum + ".png"));
                            filenum++;
                        }
                    }
                }
                imageAdapter.notifyDataSetChanged();
                // Clears the image picker's shared Constant.imageList after the results are taken.
                Constant.imageList.clear();
            }
        } else if (requestCode == REQUEST_TAKEPIC) {

        } else if (requestCode == REQUEST_EQUIP) {
            if (data != null) {
                // Replaces the equipment selection completely with the returned list.
                equipmentSetList = (List<EquipmentSetBean>) data.getExtras().getSerializable("equipmentSetList");
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) { //地下城
            // Roles come back as JSON and are parsed with Gson; the row label then shows the
            // count, e.g. "共3个角色".
            String roleData = data.getStringExtra("role");
            Type type = new TypeToken<List<RoleBean>>() {
            }.getType();
            listRoles = GsonUtils.getInstance().fromJson(roleData, type);
            if (listRoles != null && listRoles.size() > 0) {
                tvRole.setText("共" + listRoles.size() + "个角色");
            }
        } else if (requestCode == 101 && resultCode == 102) { // 获取信誉积分
            // status 1 fills the score. On failure, a message containing "一键登录" hides the one-tap
            // button and any other message is shown as it is; both failures unlock manual entry.
            if (1 == data.getExtras().getInt("status")) {
                showToastMsg("获取成功!");
                et_credit_score.setText(data.getExtras().getString("data"));
            } else {
                if (data.getExtras().getString("data").contains("一键登录")) {
                    showToastMsg("积分获取失败，请手动填写");
                    tv_get_credit_score.setVisibility(View.GONE);
                    tv_get_credit_score_notice.setVisibility(View.GONE);
                    et_credit_score.setText("");
                    et_credit_score.setEnabled(true);
                } else {
                    showToastMsg(data.getExtras().getString("data"));
                    et_credit_score.setText("");
                    et_credit_score.setEnabled(true);
                }
            }
        } else if (requestCode == 102 && resultCode == 103) { //账号实名认证

            // authResult 0 makes tv_authentication tappable, which opens authenticationChoice(),
            // and shows the notice text; this is the only place that listener is set.
            int authResult = data.getExtras().getInt("data", 0);
            L.e("腾讯后台实名结果", "a:" + authResult);
            tv_get_account_auth.setText("重新获取");
            if (authResult == 0) {
                tv_authentication.setOnClickListener(this);
                tv_authentication.setText(Html.fromHtml(getString(R.string.account_auth_notice)));
            } else {
                // Any other value is matched to an entry of game_auth_list, shown, and saved to
                // the server with POST_SAVE_ACCOUNT_AUTH; without a list, only the value 2 goes on
                // to the save.
                if (bean.game_auth_list == null && authResult != 2) return;
                if (bean.game_auth_list != null) {
                    for (AddAccountBean.GameAuthListBean eachGameAuth : bean.game_auth_list) {
                        if (authResult == eachGameAuth.val) {
                            gameAuthBean = eachGameAuth;
                            break;
                        }
                    }
                }
                if (gameAuthBean != null) {
                    tv_authentication.setText(gameAuthBean.name);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("game_id", gameId);
                map.put("hao_zh", et_game_id.getText().toString().trim());
                map.put("game_auth", authResult);
                getPresenter().loadSaveAccountAuth(Api.POST_SAVE_ACCOUNT_AUTH, map);
                return;
            }

        } else if (requestCode == 104 && resultCode == 104) {
            // status 0 is a failed fetch, handled as described for get_equipment_auto_time; the
            // value 2 for is_auto_data lets goToNext() accept the manual form.
            if (data.getExtras().getInt("status") == 0) {
                if (get_equipment_auto_time <= 2) {
                    tv_get_equipment_auto.setText("重新获取");
                } else {
                    ll_account_msg.setVisibility(View.VISIBLE);
                    ll_equipment_auto.setVisibility(View.GONE);
                    is_auto_data = 2;
                }
            } else {
                // A successful fetch fills the role name, score and level, and is_auto_data
                // becomes 1, so putData() sends the fetched values.
                Map<String, String> map = (Map<String, String>) data.getExtras().get("data");
                L.e("自动结果", map.toString());
                this.roleName = map.get("roleName");
                this.credit_score = map.get("credit_score");
                this.roleLvl = map.get("roleLvl");
                this.gameDataChoose = map.get("gameDataChoose");
                this.yx_num = map.get("yx_num");
                this.pf_num = map.get("pf_num");
                this.is_auto_data = 1;
                et_role_name.setText(roleName);
                et_credit_score.setText(credit_score);
                et_role_level.setText(roleLvl);

            }

        }

    }

    /**
     * Back does not finish the activity directly: the ACTION_NAME broadcast reaches
     * finishBroadcastReceiver, which finishes it.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(ACTION_NAME);
        sendBroadcast(intent);
        setResult(Activity.RESULT_CANCELED, intent);
    }

    /**
     * Single click handler for the form's buttons; each case opens a picker, starts another screen
     * or sends a presenter request whose answer comes back through a View callback.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10368, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_equip:
                // 跳转到装备选择页面
                Intent intent1 = new Intent(this, EquipmentSetActivity.class);
                intent1.putExtra("gameId", gameId);
                intent1.putExtra("actId", "");
                // The current selection is passed in so the equipment screen starts from it; the
                // result comes back as REQUEST_EQUIP.
                intent1.putExtra("equipmentSetList", (Serializable) equipmentSetList);
                startActivityForResult(intent1, REQUEST_EQUIP);
                break;
            case R.id.iv_bata_camare:
                // Same limit rule as getImageFromAlbum(): 5 by default, then the settings' value,
                // then the rules' image_max.
                int maxPic = 5;
                if (bean != null) {
                    maxPic = bean.getHaoPicNumLimit();
                }
                if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getImage_max())) {
                    maxPic = Integer.parseInt(haoRuleBean.getImage_max());
                }
                if (imageList.size() < maxPic)
                    getImageFromAlbum();
                else
                    showToastMsg("最多上传" + maxPic + "张图片");
                break;
            case R.id.tv_next: // 下一步
                goToNext();
                break;
            // 选择大区
            case R.id.ll_zone_name:
                // The zones arrive in loadGameZone().
                Map<String, Object> map = new HashMap<>();
                map.put("gameId", "" + gameId);
                getPresenter().loadDataZone(Api.GET_GAME_ZONE, map);
                break;
            // 选择服务器
            case R.id.ll_server_name:
                // Servers are fetched for zoneBean, which is set by a zone pick or by
                // onGetTemplateSuccess(); game 443 adds from=2 to the request, and the servers
                // arrive in loadGameServer().
                if (zoneBean == null) {
                    showToastMsg("请先选择大区");
                    return;
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("gameId", "" + gameId);
                map1.put("zoneId", "" + zoneBean.getId());
                if (gameId == 443) {
                    map1.put("from", 2);
                }
                getPresenter().loadDataServer(Api.GET_GAME_SERVER, map1);
                break;
            // 下拉选择,单双排段位
            case R.id.tv_dan_grading:
                // The rank dialogs exist only after fillData() has built them, so taps before that
                // do nothing.
                if (dwDialog != null) dwDialog.show();
                break;
            // 下拉选择,灵活段位
            case R.id.tv_lhdan_grading:
                if (lhdwDialog != null) lhdwDialog.show();
                break;
            // 下拉选择,云顶之弈
            case R.id.tv_ydzy_grading:
                if (ydzyDialog != null) ydzyDialog.show();
                break;
            // 下拉选择,段位框
            case R.id.tv_Box:
                if (dwkDialog != null) dwkDialog.show();
                break;
            // 选择安卓、苹果
            case R.id.tv_android:
                tv_android.setSelected(true);
                tv_iphone.setSelected(false);
                tv_android.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_iphone.setTextColor(getResources().getColor(R.color.txt_title_color));
                typephone = "android";
                isandroid = 1;
                break;
            case R.id.tv_iphone:
                // Game 686 refuses the iOS choice with a toast and leaves the selection as it was.
                if (gameId == 686) {
                    showToastMsg("王者荣耀助手暂不支持苹果系统 ");
                } else {
                    tv_android.setSelected(false);
                    tv_iphone.setSelected(true);
                    tv_android.setTextColor(getResources().getColor(R.color.txt_title_color));
                    tv_iphone.setTextColor(getResources().getColor(R.color.bg_orange_text));
                    typephone = "ios";
                    isandroid = 0;
                }
                break;
            // 装备查看
            case R.id.tv_equip_check:
                if (equipmentSetList.size() != 0) {
                    Intent intent2 = new Intent(this, EquipmentCheckActivity.class);
                    intent2.putExtra("equipmentSetList", (Serializable) equipmentSetList);
                    startActivity(intent2);
                } else
                    showToastMsg("请先选择装备");
                break;
            case R.id.tv_pic_standard: //上传图片规范
                Intent intent_pic_standard = new Intent();
                intent_pic_standard.setClass(mContext, WebViewUrlActivity.class);
                intent_pic_standard.putExtra("title", "上传图片标准");
                intent_pic_standard.putExtra("url", Api.POST_HELP_PICSTANDAED);
                startActivity(intent_pic_standard);
                break;
            case R.id.tv_qcellcore: //qq所属地区
                // 首次选择时先在子线程解析省市数据
                if (qcellcore1Items.size() == 0) {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                } else {
                    showQcellcorePickerView();
                }
                break;
            case R.id.tv_get_credit_score://调用王者荣耀接口获取信誉积分
                // Fetching the score needs zone, server, account and password; the out ids go to
                // GetCreditScoreActivity and the result returns as request 101.
                if (zoneId == 0) {
                    showToastMsg("您没有选择大区");
                    return;
                }
                if (serverId == 0) {
                    showToastMsg("您没有选择服务器");
                    return;
                }
                if (TextUtils.isEmpty(et_game_id.getText().toString())) {
                    showToastMsg("请填写游戏账号");
                    return;
                }
                if (TextUtils.isEmpty(et_game_psw.getText().toString().trim())) {
                    showToastMsg("请填写游戏密码");
                    return;
                }
                // 获取积分
                Intent creditIntent = new Intent();
                creditIntent.setClass(mContext, GetCreditScoreActivity.class);
                creditIntent.putExtra("zoneid", zoneoutid);
                creditIntent.putExtra("serverid", serveroutid);
                creditIntent.putExtra("qqaccount", et_game_id.getText().toString());
                creditIntent.putExtra("qqpassword", et_game_psw.getText().toString().trim());
                startActivityForResult(creditIntent, 101);
                break;
            case R.id.td_zhanwang_email:
                showToastMsg("请确保您的战网账号绑定邮箱为正确邮箱");
                break;
            case R.id.td_zhanwang_emailcode:
                Intent intent_zhanwang_emailocde = new Intent();
                intent_zhanwang_emailocde.setClass(mContext, WebViewUrlActivity.class);
                intent_zhanwang_emailocde.putExtra("title", "邮箱授权码");
                intent_zhanwang_emailocde.putExtra("url", "https://www.helpsite.example/help/1149.html");
                startActivity(intent_zhanwang_emailocde);
                break;
            case R.id.tv_authentication://游戏认证
                authenticationChoice();
                break;
            case R.id.tv_auto_qcellcore:
                Map<String, Object> mapAutoRegion = new HashMap<>();
                // The IP region request carries no parameters; the answer lands in
                // getIpRegionDataSuccess().
                getPresenter().getIpRegionData(Api.POST_IPREGIONDATA, mapAutoRegion);
                break;
            case R.id.tv_get_account_auth://获取游戏认证
                getAccountAuth();
                break;
            case R.id.tv_get_equipment_auto:
                // The counter goes up before the checks, so a tap refused for absent input also
                // counts toward the switch to manual entry.
                get_equipment_auto_time++;
                //调用全自动获取账号信息
                if (zoneId == 0) {
                    showToastMsg("您没有选择大区");
                    return;
                }
                if (serverId == 0) {
                    showToastMsg("您没有选择服务器");
                    return;
                }
                if (TextUtils.isEmpty(et_game_id.getText().toString().trim())) {
                    showToastMsg("请填写游戏账号");
                    return;
                }
                if (TextUtils.isEmpty(et_game_psw.getText().toString().trim())) {
                    showToastMsg("请填写游戏密码");
                    return;
                }
                Intent intent_auto_wzry = new Intent();
                intent_auto_wzry.setClass(mContext, WZRYDescActivity.class);
                intent_auto_wzry.putExtra("gameId", gameId);
                intent_auto_wzry.putExtra("qqaccount", et_game_id.getText().toString().trim());
                intent_auto_wzry.putExtra("qqpassword", et_game_psw.getText().toString().trim());
                intent_auto_wzry.putExtra("area", zoneoutid);
                intent_auto_wzry.putExtra("partition", serveroutid);
                // The result comes back as request 104 with result code 104.
                startActivityForResult(intent_auto_wzry, 104);
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters the close receiver. When this screen is not the task root and onNewIntent() saw
     * REORDER_TO_FRONT, the task is moved to the front again.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        unregisterReceiver(finishBroadcastReceiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isTaskRoot()) {
                if (needMoveToFront) {
                    ActivityManager tasks = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
                    tasks.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
                }
            }
        }
    }

    /**
     * Receives the saved template. It is applied at once when the caller passed a modelSize above
     * 0; otherwise a dialog offers it, and declining drops it.
     */
    @Override
    public void onGetTemplateSuccess(ReleaseModelBean bean) {//获取到模板
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10365, new Class[]{ReleaseModelBean.class}, Void.TYPE).isSupported) {
            return;
        }
        modelBean = bean;
        // zoneBean is set from the template before any choice is made, so the server picker uses
        // the template's zone id either way.
        zoneBean = new GameZoneBean(modelBean.zoneName, modelBean.zoneId);
        if (modelBean != null) {
            modelSize = getIntent().getIntExtra("modelSize", 0);
            if (modelSize > 0) {
                setTemplate();
            } else {
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_normal_select)
                        .setConvertListener(new ViewConvertListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10426, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                holder.setText(R.id.tv_dialog_message, "您设置有“" + gameBean.getTitle() + "”的发布模式，此次是否启用？");
                                holder.setText(R.id.tv_dialog_title, "提示");
                                holder.setText(R.id.btn_dialog_ok, "使用模板");
                                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 10428, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    setTemplate();
                                    dialog.dismiss();
                                });
                                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 10427, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Declining clears modelBean, so putData() sends a null
                                    // modelbean.
                                    modelBean = null;
                                    dialog.dismiss();
                                });
                            }
                        })
                        .setMargin(30)
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Records that the screen was brought forward with REORDER_TO_FRONT, which onDestroy() uses.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 10387, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            this.needMoveToFront = true;
        }
    }

    /**
     * Set only by onNewIntent() and read in onDestroy().
     */
    boolean needMoveToFront;

    /**
     * Writes every form value into the given intent as extras and returns it; used for the detail
     * screen, the verification map and the data broadcast. After a toast it returns null when the
     * second password switch is on and its field is empty.
     */
    public Intent putData(Intent intent) {
        // Unlike the void methods, a supported PatchProxy call here supplies the returned intent
        // itself.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 10382, new Class[]{Intent.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        intent.putExtra("gamename", "" + tv_game_name.getText().toString().trim());
        intent.putExtra("zonename", "" + tv_zone_name.getText().toString().trim());

        intent.putExtra("servername", "" + tv_server_name.getText().toString().trim());
        intent.putExtra("modelbean", modelBean);
        intent.putExtra("modelSize", modelSize);
        // Ids are sent as strings; 0 means not chosen.
        intent.putExtra("gameId", "" + gameId);
        intent.putExtra("zoneId", "" + zoneId);
        intent.putExtra("serverId", "" + serverId);
        intent.putExtra("zhwWzryServerID", "" + zhwWzryServerID);
        if (gameId == 443 || (gameId == 17 && ll_credit_score.getVisibility() == View.VISIBLE)) { //信誉积分针对王者荣耀和部分英雄联盟用户
            intent.putExtra("credit_score", et_credit_score.getText().toString().trim());
        }
        // The placeholder "选择服务器" is sent as an empty serverName.
        if (!tv_server_name.getText().toString().trim().equals("选择服务器")) {
            intent.putExtra("serverName", tv_server_name.getText());
        } else {
            intent.putExtra("serverName", "");
        }
        intent.putExtra("title", et_ommodity_title.getText().toString().trim());
        // With multi_account 2 the platform login goes out as gameAccount/gamePassword and the
        // game login as zh1/mm1.
        if (gameBean.getMulti_account() == 2) {
            intent.putExtra("gameAccount", et_plat_id.getText().toString().trim());
            intent.putExtra("gamePassword", et_plat_ms.getText().toString().trim());
            intent.putExtra("zh1", et_game_id.getText().toString().trim());
            intent.putExtra("mm1", et_game_psw.getText().toString().trim());
        } else {
            intent.putExtra("gameAccount", et_game_id.getText().toString().trim());
            intent.putExtra("gamePassword", et_game_psw.getText().toString().trim());
        }
        intent.putExtra("roleName", et_role_name.getText().toString().trim());
        // For game 74 the roleLvl extra carries the login protection answer.
        if (gameId == 74) { //枪火
            intent.putExtra("roleLvl", et_login_protect.getText().toString().trim());
        } else {
            intent.putExtra("roleLvl", et_role_level.getText().toString().trim());
        }
        intent.putExtra("account_tag", et_id_tag.getText().toString().trim());
        intent.putExtra("account_tag_new", view_edit_tag.getDataStr());
        intent.putExtra("accountDesc", et_id_details.getText().toString().trim());
        intent.putExtra("duanwei", lolDwId);
        intent.putExtra("lhduanwei", lollhDwId);
        intent.putExtra("ydzy_level", lolYdzyId);
        intent.putExtra("roleRank", lolDwk);
        intent.putExtra("characterNum", et_hero.getText().toString().trim());
        intent.putExtra("skinNum", et_skin.getText().toString().trim());
        intent.putExtra("typephone", typephone);
        intent.putExtra("gameBean", gameBean);
        // imageList goes out as a Serializable list of the cached files.
        intent.putExtra("imageList", (Serializable) imageList);
        intent.putExtra("isandroid", isandroid);
        if (bean != null && bean.dnfrole == 1) { //添加地下城角色列表
            intent.putExtra("role_list", GsonUtils.getInstance().toJson(listRoles));
        }
        if (bean != null && bean.dnfsecondPwdStatus == 1) { //二级密码
            boolean secondPwdStatus = swSecondPwd.isChecked();
            intent.putExtra("second_pwd_status", secondPwdStatus ? 1 : 0);
            if (secondPwdStatus && TextUtils.isEmpty(etSecondPwd.getText().toString().trim())) {
                showToastMsg("请填写二级密码！");
                return null;
            }
            intent.putExtra("second_pwd", secondPwdStatus ? etSecondPwd.getText().toString().trim() : "");
        }
        if (bean != null && bean.dnfplValList != null) {
            // pl_val comes from the radio group tag set in fillData().
            intent.putExtra("pl_val", plRg.getTag().toString());
        }
        if(bean != null){
            intent.putExtra("suportWegameLogin",bean.suportWegameLogin);
        }
        // game_auth is the chosen option's val when authentication is on, and 0 otherwise.
        if (bean != null && bean.auth_rule != null && bean.auth_rule.is_auth == 1 && gameAuthBean != null) { //游戏认证
            intent.putExtra("game_auth", gameAuthBean.val);
        } else intent.putExtra("game_auth", 0);

        if (bean != null && bean.getIsRegion()==2) { //地区归属
            intent.putExtra("city_pid", provinceId);
            intent.putExtra("city_cid", cityId);
        }

        // Flattens the equipment tree into "gd_<id>_<num>" items: selected groups use getId, while
        // selected items and pifu entries use getData_id. Example: group 3 with num 1 and item 12
        // with num 2 build ",gd_3_1,gd_12_2", and substring(1) drops the leading comma to give
        // "gd_3_1,gd_12_2".
        String data = "";
        for (int i = 0; i < equipmentSetList.size(); i++) {
            if (equipmentSetList.get(i).isSelect()) {
                data += ",gd_" + equipmentSetList.get(i).getId() + "_" + equipmentSetList.get(i).getNum();

            }
            for (int j = 0; j < equipmentSetList.get(i).getList().size(); j++) {
                EquipmentSetBean equipmentSetBean = equipmentSetList.get(i).getList().get(j);
                if (equipmentSetBean.isSelect()) {
                    data += ",gd_" + equipmentSetBean.getData_id() + "_" + equipmentSetBean.getNum();
                }
                for (int k = 0; k < equipmentSetBean.getPifu().size(); k++) {
                    EquipmentSetBean equipmentSetBean1 = equipmentSetBean.getPifu().get(k);
                    if (equipmentSetBean1.isSelect()) {
                        data += ",gd_" + equipmentSetBean1.getData_id() + "_" + equipmentSetBean1.getNum();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(data)) {
            intent.putExtra("gameDataChoose", "" + data);
        } else {
            intent.putExtra("gameDataChoose", "" + data.substring(1));
        }
        intent.putExtra("AddAccountBean", bean);
        // After a successful auto fetch, these values overwrite the typed roleName, credit_score,
        // roleLvl and the equipment string put above, so these puts must stay after the others.
        if (is_auto_data == 1) {
            intent.putExtra("roleName", roleName);
            intent.putExtra("credit_score", credit_score);
            intent.putExtra("roleLvl", roleLvl);
            intent.putExtra("gameDataChoose", gameDataChoose);
            intent.putExtra("yx_num", yx_num);
            intent.putExtra("pf_num", pf_num);
        }
        intent.putExtra("is_auto_data", is_auto_data);
        return intent;
    }

    /**
     * Listens for ACTION_NAME so any sender can close this screen; it is paired with
     * unregisterReceiver in onDestroy().
     */
    public void registerBoradcastReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerReceiver(finishBroadcastReceiver, myIntentFilter);
    }

    /**
     * Broadcasts the form data under dataAction with the server's minprice, limited to this app's
     * package, and also sets it as a cancelled result.
     */
    public void sendDataBroadcast(String minprice) {
        if (PatchProxy.proxy(new Object[]{minprice}, this, changeQuickRedirect, false, 10385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = putData(new Intent(dataAction));
        intent.putExtra("minprice", minprice);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        setResult(Activity.RESULT_CANCELED, intent);
    }

    /**
     * Shows the presenter's error text as a toast.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10367, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    /**
     * Presenter callback that shows the loading indicator until hideProgress().
     */
    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void checkUserPayMm(int status, String msg) {
    }

    @Override
    public void loadZhMmSuccess(String data) {
    }

    /**
     * Creates the presenter that getPresenter() returns, bound to this view.
     */
    @Override
    public WriteMessagePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10354, new Class[0], WriteMessagePresenter.class);
        if (result.isSupported) {
            return (WriteMessagePresenter) result.result;
        }
        return new WriteMessagePresenter(this);
    }

    /**
     * Presenter callback with the game settings; the antiIndulge status decides what follows. For
     * 20181220 and 20181222 a dialog's action opens BindIDcardActivity and fillData() is not
     * reached from here. For 20181221 the dialog's first listener continues with fillData() and
     * the second opens BindIDcardActivity. Any other status goes straight to fillData().
     */
    @Override
    public void loadData(AddAccountBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 10357, new Class[]{AddAccountBean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Stored before the status check, so bean is set even when fillData() is not reached.
        this.bean = bean;

        int code = bean.antiIndulge.status;
        if (code == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", bean.antiIndulge.message, "取消", "去实名", null, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10411, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (code == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", bean.antiIndulge.message, "取消", "去实名", v -> {
                if (PatchProxy.proxy(new Object[]{bean, v}, this, changeQuickRedirect, false, 10410, new Class[]{AddAccountBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fillData(bean);
            }, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10409, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (code == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", bean.antiIndulge.message, "取消", "前往修改", null, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10408, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else {
            fillData(bean);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_message;
    }

    @Override
    public void getEquipData(List<EquipmentSetBean> map) {
    }

    /**
     * Answer to getAccountAuth(): picks the option whose val equals the server's value and shows
     * its name unless that val is 0.
     */
    @Override
    public void showAccountAuthDesc(int val) {
        if (PatchProxy.proxy(new Object[]{new Integer(val)}, this, changeQuickRedirect, false, 10370, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (bean.game_auth_list != null) {
            for (AddAccountBean.GameAuthListBean eachGameAuth : bean.game_auth_list) {
                if (val == eachGameAuth.val) {
                    gameAuthBean = eachGameAuth;
                    if (gameAuthBean.val != 0) {
                        tv_authentication.setText(gameAuthBean.name);
                    }
                    break;
                }
            }
        }

        // When the resulting option has val 0, GetRealAuthActivity is opened with the account and
        // password, and its result returns as request 102 with result 103. If no entry matched,
        // the option chosen earlier is tested here.
        if (gameAuthBean.val == 0) { //如果是未获取
            Intent data = new Intent();
            data.setClass(mContext, GetRealAuthActivity.class);
            data.putExtra("qqaccount", et_game_id.getText().toString());
            data.putExtra("qqpassword", et_game_psw.getText().toString().trim());
            startActivityForResult(data, 102);
        }
    }

    @Override
    public void loadEditData(EditAccountBean bean) {
    }

    /**
     * Type 1 shows the account notice layout and type 2 the password notice layout, each closed by
     * its confirm button; any other type shows nothing.
     */
    @Override
    public void showVerifyDialog(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 10375, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int layoutId = -1;
        if (type == 1) {
            layoutId = R.layout.dialog_verify_qq_account_message;
        } else if (type == 2) {
            layoutId = R.layout.dialog_verify_qq_passward_message;
        }
        if (layoutId != -1) {
            NiceDialog.init()
                    .setLayoutId(layoutId)
                    .setConvertListener(new ViewConvertListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10431, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            holder.setOnClickListener(R.id.tv_confirm, v -> {
                                if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 10432, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                dialog.dismiss();
                            });
                        }
                    })
                    .setMargin(30)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void showVerifyMessage(int status, String orderId, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), orderId, msg}, this, changeQuickRedirect, false, 10378, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The server's message is forwarded as the minimum price for the detail step.
        gotoDetailMessage(msg);
    }

    /**
     * Created with the activity, so it handles messages on the main thread: MSG_LOAD_DATA starts
     * the parse thread, and MSG_LOAD_SUCCESS, posted by that thread, opens the picker where views
     * may be touched.
     */
    private Handler mHandler = new Handler() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10429, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Another MSG_LOAD_DATA while the thread exists does nothing; the picker still
                    // opens when the first parse posts MSG_LOAD_SUCCESS.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10430, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                initQcellcoreJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    showQcellcorePickerView();
                    break;
            }
        }
    };

}
