/*
 * Edits a rental account listing that was already published. loadData asks the presenter for the
 * listing, and loadEditData and fillData copy it into a form whose sections depend on the game id,
 * getMulti_account(), getCategoryId() and flags on the EditAccountBean. fillData then requests the
 * listing rules and the game's equipment, and their callbacks (getHaoAutoSHRule, getEquipData) set
 * hints, limits and the saved selections. Pickers for zone, server, rank, frame, authentication
 * and home region write their choices into fields such as zoneId, serverId, lolDwId and
 * provinceId. goToNext validates these, putData packs them into an Intent, fillMapData turns that
 * Intent into a verification request, and showVerifyMessage then opens EditDetailMessageActivity
 * with the same Intent. Child screens report back through onActivityResult, and a broadcast on
 * ACTION_NAME is what finishes the page.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.annotation.SuppressLint;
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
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
 * 发布模块：编辑页面
 */
public class EditWriteMessageActivity extends VMVPActivity<WriteMessagePresenter> implements
        WriteMessageContract.View, View.OnClickListener {
    /**
     * Message codes for mHandler. MSG_LOAD_DATA starts the background parse of province.json.
     * MSG_LOAD_SUCCESS is sent by that parse when it finishes and shows the region picker on the
     * main thread.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Action of the broadcast sent by sendDataBroadcast. The broadcast carries the same extras
     * that the detail page receives, plus the minimum price.
     */
    String dataAction = "传输数据";
    /**
     * Set by onNewIntent when the activity was brought back with FLAG_ACTIVITY_REORDER_TO_FRONT.
     * onDestroy reads it to decide whether to move the task to the front.
     */
    boolean reorderToFront;
    /**
     * Intent to EditDetailMessageActivity built by verifyMessage and opened later by
     * gotoDetailMessage, once the verification call answers. It stays null until the first submit
     * reaches verifyMessage.
     */
    private Intent intent;
    LinearLayout ll_zone_name, ll_zhanwang_1, ll_zhanwang_2;
    LinearLayout ll_server_name;
    MyGridView gv_img;
    TextView tv_notice, tv_pic_standard, tv_auto_qcellcore;
    TextView tv_next;
    TextView tv_game_name;
    TextView tv_zone_name, tv_server_name;
    EditText et_ommodity_title;
    EditText et_id_details;
    TextView tv_up_pic_num;
    ImageView iv_bata_camare;
    EditText et_game_id;
    EditText et_game_psw;
    EditText et_role_name;
    EditText et_role_level, et_credit_score;
    LinearLayout ll_role_level, ll_credit_score;
    LinearLayout ll_login_protect;
    EditText et_login_protect;
    private TextView tvRole;
    private Dialog dwDialog;
    private Dialog lhdwDialog;
    private Dialog dwkDialog;
    private Dialog zoneDialog;
    private Dialog serverDialog;
    private Dialog ydzyDialog;
    LinearLayout ll_dan_grading, ll_dan_grading_click, ll_lhdan_grading_click,
            ll_ydzy_grading, ll_ydzy_grading_click, ll_Box, ll_account_msg, ll_equipment_auto;
    LinearLayout ll_lhdan_grading;
    LinearLayout ll_Box_click;
    TextView tv_dan_grading, tv_lhdan_grading, tv_ydzy_grading, tv_Box, tv_get_credit_score, tv_get_credit_score_notice;
    EditText et_hero;
    EditText et_skin, et_zhanwang_email, et_zhanwang_emailcode;
    private TextDrawable td_zhanwang_email, td_zhanwang_emailcode;
    LinearLayout ll_skin, ll_second_pwd, ll_role_list;
    LinearLayout ll_chose_phone;
    LinearLayout ll_hero;
    private ImageView iv_dan_grading;
    private ImageView iv_lhdan_grading;
    private ImageView iv_ydzy_grading;
    private ImageView iv_Box, iv_zone_name;
    private ImageView iv_server_name;
    TextView tv_iphone;
    TextView tv_android, tv_notice_qqaccount;
    private Switch swSecondPwd;
    private EditText etSecondPwd;
    TextView tv_equip;
    EditText et_id_tag;
    EditText et_plat_id;
    EditText et_plat_ms;
    LinearLayout ll_pl, ll_plat_id, ll_plat_ms;
    private RadioGroup plRg;
    private RadioButton rb_tired_156, rb_tired_188;
    TextView tv_change_plat_id, tv_plat_id_notic;
    TextView tv_change_plat_ms;
    TextView tv_change_id, tv_change_psw, tv_equip_check;
    TextView tv_game_notic, tv_title_notic, tv_game_id_notic, tv_qcellcore, tv_lol_xinyu_tip;
    private LinearLayout ll_qcellcore;
    private LinearLayout ll_authdesc, ll_authentication;
    private TextView tv_authentication, tv_auth_ismust, tv_get_account_auth, tv_hao_dec_tip, tv_equip_tip, tv_get_equipment_auto;
    private EditTagView view_edit_tag;
    /**
     * Currently chosen entry of bean.game_auth_list. Its val is what putData sends as game_auth,
     * and goToNext checks it when authentication is required.
     */
    private EditAccountBean.GameAuthListBean gameAuthBean;
    /**
     * Listing rules delivered by getHaoAutoSHRule. Until that call returns it is null, and every
     * rule-based check in goToNext and in the picture limits is skipped.
     */
    private HaoRuleBean haoRuleBean;
    private int autoscoreswitch;
    /**
     * Server id passed on as zhwWzryServerID. It starts from bean.getGsid(). The server picker
     * then sets it to getServer_id() for game 443 and to getId() for other games, and picking a
     * zone resets it to 0.
     */
    private int zhwWzryServerID;
    /**
     * External ids of the chosen zone and server. They are passed to the credit score screen and
     * the one-tap fetch screen in place of the internal zoneId and serverId.
     */
    private int zoneoutid;
    private int serveroutid;
    /**
     * Authentication value last loaded or fetched. 0 means none has been obtained. Editing the
     * game account resets it to 0, and the account change request sends it along.
     */
    private int game_auth = 0;
    /**
     * State of the one-tap account fetch: 3 until any result arrives, 1 after a successful fetch,
     * and 2 after repeated failure has switched the form back to manual input. On pages that
     * require the fetch, goToNext refuses to submit while the value is still 3.
     */
    private int is_auto_data = 3;
    /**
     * Values returned by the one-tap fetch. putData sends them in place of the typed fields, but
     * only when is_auto_data is 1.
     */
    private String roleName = "";
    private String credit_score = "";
    private String roleLvl = "";
    private String gameDataChoose = "";
    private String yx_num = "";
    private String pf_num = "";
    /**
     * Suffix for the cache file names of newly picked pictures. Each picture is saved as
     * avatartemp<n>.png with a new n, so a later pick never overwrites an earlier file that
     * imageList still points to.
     */
    private int filenum = 0;

    /**
     * Handles the answer to the pay password check started from onActivityResult under request
     * 2001. On success the password field becomes editable and shows its text in clear, and the
     * current time is stored under checkUserPayPwdTime. Otherwise only the server's message is
     * shown.
     */
    @Override
    public void checkUserPayMm(int status, String message) {
        if (status == 1) {
            et_game_psw.setCursorVisible(true);
            et_game_psw.setFocusable(true);
            et_game_psw.setFocusableInTouchMode(true);
            et_game_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Removes any click handler left on the field, so further taps simply edit the text.
            et_game_psw.setOnClickListener(null);
            SharedPreferencesUtils.setParam("spnameuser", "checkUserPayPwdTime", System.currentTimeMillis());
            showToastMsg("验证成功，10分钟内不用再次验证");
        } else {
            showToastMsg(message);
        }
    }

    /**
     * Listing as loaded by loadEditData. Most methods below read it without a null check, so they
     * rely on fillData having run first.
     */
    private EditAccountBean bean;
    /**
     * Listing id from the launching Intent. It keys the load request and the standalone account
     * and password change requests.
     */
    private String actId = "";
    private int gameId;
    private int zoneId;
    private int serverId;
    /**
     * Phone system text, "android" or "ios". It is taken from the loaded yx value for mobile games
     * and changed by the two system buttons.
     */
    private String typephone = "";
    private String token;
    private Thread thread;
    /**
     * Picture lists. imageStrsOl holds the URLs of pictures already on the listing, and imageList
     * holds the cache files of newly picked pictures. imageStrs, which the grid adapter shows,
     * holds both kinds with the old ones first. The delete dialog relies on this order to map a
     * grid position back to one of the other two lists.
     */
    List<File> imageList = new ArrayList<>();
    List<String> imageStrs = new ArrayList<>();
    List<String> imageStrsOl = new ArrayList<>();
    ReleseImageAdapter imageAdapter;
    /**
     * Loads pictures for the selection screen through Glide.
     */
    private ImageLoader loader = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);
    private List<GameZoneBean> zoneList = new ArrayList<>();
    private List<GameZoneBean> serverList = new ArrayList<>();
    private GameBean gameBean;
    /**
     * Rank names and values from the loaded bean back the four rank pickers. lolDwId, lollhDwId,
     * lolYdzyId and lolDwk hold the current choices and stay empty until loaded or picked.
     */
    private List<AddAccountBean.LolDwListBean> loLDwList = new ArrayList<>();
    private List<String> lolDwString = new ArrayList<>();
    private List<String> lolDwkString = new ArrayList<>();
    private String lolDwId = "";
    private String lollhDwId = "";
    private String lolYdzyId = "";
    private String lolDwk = "";
    private String editMm;
    private String editZh;
    /**
     * Equipment tree of the game. Top entries have getList() children, and each child has
     * getPifu() entries; every node carries a select flag and a count. The tree is filled by
     * getEquipData and replaced by the equipment screen's result.
     */
    private List<EquipmentSetBean> equipmentSetList = new ArrayList<>();
    /**
     * Passed through unchanged from the launching Intent to the detail page.
     */
    private int zt;
    private int REQUEST_TAKEPIC = 1;
    /**
     * Request codes for the picture selector (REQUEST_CODE_PICK_IMAGE) and the equipment screen
     * (REQUEST_EQUIP). The other request codes used in onActivityResult are written as literals.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    private int REQUEST_EQUIP = 3;
    /**
     * Phone system flag sent as isandroid. It is set in turn by the zone name, the loaded yx
     * value, getShfs(), the zone picker and the system buttons, and the last writer wins.
     */
    private int isandroid = 0;
    private GameZoneBean serverBean;
    private GameZoneBean zoneBean;
    /**
     * Chosen home region ids. -1 means none has been chosen, and goToNext rejects that when the
     * listing requires a region.
     */
    private int provinceId = -1;
    private int cityId = -1;

    /**
     * Both flags are also kept in shared preferences under fast_type. verifyMessage sets fast_type
     * to 1 when the account or password changed, and loadZhMmSuccess copies fast_edittype into it.
     */
    private int fast_type = 0;      //参与快速上号  0未参与  1参与
    private int fast_edittype = 0;  //0不是修改快速上号  1修改快速上号

    /**
     * Copies the loaded listing into the form and decides which sections are visible, mostly by
     * game id, getMulti_account() and getCategoryId(), and by flags on the bean. Later steps
     * overwrite earlier ones, so order matters: the multi-account block replaces the game account
     * text set just before it, and isandroid is set by the zone, then the phone type, then
     * getShfs(). It ends by requesting the listing rules and the equipment list, whose callbacks
     * finish the form.
     */
    private void fillData(final EditAccountBean bean) {
        this.bean = bean;
        loLDwList = bean.getLolDwList();
        gameBean = bean.getGameInfo();
        gameId = gameBean.getId();
        GameZoneBean zoneInfo = bean.getZoneInfo();
        GameZoneBean serverInfo = bean.getServerInfo();
        // A zone bean is kept here so the server picker can open straight away, without making the
        // user pick the zone again.
        zoneBean = new GameZoneBean(zoneInfo.getServername(), zoneInfo.getId());
        tv_game_name.setText("" + gameBean.getTitle());
        // The frame list is rebuilt because loadDwkDialog builds its picker from it. The rank name
        // list filled below feeds the other three rank pickers in the same order as loLDwList.
        lolDwkString.clear();
        for (int i = 0; i < bean.getLolDwk().size(); i++) {
            lolDwkString.add(bean.getLolDwk().get(i));
        }
        for (int i = 0; i < loLDwList.size(); i++) {
            lolDwString.add(loLDwList.get(i).getItemName());
        }
        if (zoneInfo != null) {
            tv_zone_name.setText("" + zoneInfo.getServername());
            zoneId = zoneInfo.getId();
            // A zone named 安卓系统, or the zone with id 7717, marks the account as Android.
            if (zoneInfo.getServername().equals("安卓系统") || zoneInfo.getId() == 7717) {
                isandroid = 1;
            } else {
                isandroid = 0;
            }
        }

        // Only game 443 needs the zone's external id, which later goes to the credit score and
        // one-tap fetch screens.
        if (gameId == 443) {
            zoneoutid = zoneInfo.getOut_id();
        }


        if (serverInfo != null) {
            tv_server_name.setText("" + serverInfo.getServername());
            serverId = serverInfo.getId();
            serveroutid = serverInfo.getOut_id();
        }
        zhwWzryServerID = bean.getGsid();
        et_game_id.setText(bean.getZh() + "");
        et_game_psw.setText(bean.getMm() + "");
        et_role_name.setText(bean.getJsm() + "");
        et_id_tag.setText(bean.getAccount_tag() + "");
        view_edit_tag.setNewData(bean.getAccount_tag_new());

        et_ommodity_title.setText(bean.getPn() + "");
        et_id_details.setText(bean.getYouxi() + "");

        if (gameId == 74){
            et_login_protect.setText(bean.getDj() + "");
        } else {
            et_role_level.setText(bean.getDj() + "");

        }

        // For multi-account games the platform fields get zh and mm. The game fields are then
        // overwritten with the second pair, zh1 and mm1.
        if (gameBean.getMulti_account() == 2) {
            et_plat_id.setText(bean.getZh() + "");
            et_plat_ms.setText(bean.getMm() + "");
            et_game_id.setText(bean.getZh1() + "");
            et_game_psw.setText(bean.getMm1() + "");
        }

        // hidePass is read from shared preferences in loadData, which must run first. The value
        // "1" masks both password fields; any other value shows them in clear.
        if (hidePass.equals("1")) {  //隐藏密码
            et_game_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_plat_ms.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {  //显示密码
            et_game_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et_plat_ms.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        if (gameId == 686) {
            tv_game_notic.setVisibility(View.VISIBLE);
        } else {
            tv_game_notic.setVisibility(View.GONE);
        }
        // For game 443 the credit score row is always shown, and starts empty. Its hint comes from
        // the allowed range: min 60 and max 100 give 输入60-100分. When auto_get_wzry_score is 1 the
        // field is disabled, so it can be filled only by the fetch button.
        if (gameId == 443) {
            ll_credit_score.setVisibility(View.VISIBLE);
            et_credit_score.setHint("输入" + bean.getCreditScoreMin() + "-" + bean.getCreditScoreMax() + "分");
            et_credit_score.setText("");
            if (bean.auto_get_wzry_score == 1) {
                tv_get_credit_score.setVisibility(View.VISIBLE);
                tv_get_credit_score_notice.setVisibility(View.VISIBLE);
                et_credit_score.setEnabled(false);
            } else {
                tv_get_credit_score.setVisibility(View.GONE);
                tv_get_credit_score_notice.setVisibility(View.GONE);
                et_credit_score.setEnabled(true);
            }
        } else {
            ll_credit_score.setVisibility(View.GONE);
            tv_get_credit_score.setVisibility(View.GONE);
            tv_get_credit_score_notice.setVisibility(View.GONE);
        }


        //英雄联盟信誉
        if (gameId == 17) {
            // For game 17 the credit row appears only when the saved server id is one of the
            // comma-separated ids in getLol_xinyu_gid(). Empty pieces are skipped, so with
            // "12,,35" and server 35 the row is shown with the saved score.
            if (bean != null && bean.getLol_xinyu_gid() != null) {
                boolean isin = false;
                if (bean.getServerInfo() != null) {
                    String[] gids = bean.getLol_xinyu_gid().split(",");
                    for (String gid : gids) {
                        if (TextUtils.isEmpty(gid)) {
                            continue;
                        }
                        if (("" + bean.getServerInfo().getId()).equals(gid)) {
                            isin = true;
                            break;
                        }
                    }
                    if (isin) {
                        ll_credit_score.setVisibility(View.VISIBLE);
                        et_credit_score.setText(bean.getCredit_score());
                    }
                }

            }
        }
        if (gameId == 17) {                   // 游戏为英雄联盟时出现段位选择
            ll_dan_grading.setVisibility(View.VISIBLE);
            ll_lhdan_grading.setVisibility(View.VISIBLE);
            ll_ydzy_grading.setVisibility(View.VISIBLE);
            ll_Box.setVisibility(View.VISIBLE);
            ll_hero.setVisibility(View.VISIBLE);
            ll_skin.setVisibility(View.VISIBLE);

            // Builds the four rank pickers now that lolDwString and lolDwkString hold the loaded
            // names. The three pickers that use lolDwString return without a dialog when it is
            // empty, and tapping their text then does nothing, because onClick checks for null.
            loadDwDialog();
            loadDwkDialog();
            loadlhDwDialog();
            loadYdzyDwDialog();
            et_hero.setText(bean.getYx() + "");
            et_skin.setText(bean.getPf() + "");
            lolDwId = bean.getDw_id();
            lollhDwId = bean.getLhdw_id();
            lolDwk = bean.getDwk();
            tv_dan_grading.setText(bean.getDw() + "");
            tv_lhdan_grading.setText(bean.getLhdw() + "");
            // The cloud rank falls back to the first list entry when nothing is saved or when the
            // saved name matches no entry. This fallback assumes the rank list is not empty.
            if (TextUtils.isEmpty(bean.getYdzydw())) {
                tv_ydzy_grading.setText(lolDwString.get(0));
                lolYdzyId = loLDwList.get(0).getItemValue();
            } else {
                // Matches by display name, because the saved cloud rank is a name while the picker
                // and the request use the item value.
                for (int i = 0; i < loLDwList.size(); i++) {
                    if (bean.getYdzydw().equals(loLDwList.get(i).getItemName())) {
                            lolYdzyId = loLDwList.get(i).getItemValue();
                        }
                }
                if (TextUtils.isEmpty(lolYdzyId)) {
                    tv_ydzy_grading.setText(lolDwString.get(0));
                    lolYdzyId = loLDwList.get(0).getItemValue();
                } else {
                    tv_ydzy_grading.setText(bean.getYdzydw() + "");
                }
            }
            tv_Box.setText(bean.getDwk() + "");
        } else if (gameId == 74) {
            ll_role_level.setVisibility(View.GONE);
            ll_login_protect.setVisibility(View.VISIBLE);
        } else if (gameBean.getMulti_account() == 2) {
            ll_plat_id.setVisibility(View.VISIBLE);
            ll_plat_ms.setVisibility(View.VISIBLE);
        } else if (gameBean.getCategoryId() == 1 && gameId != 443) {  //如果是手游  更改布局
            ll_chose_phone.setVisibility(View.VISIBLE);
            // 判断手机类型
            if ("android".equals(bean.getYx() + "")) {
                isandroid = 1;
                tv_android.setSelected(true);
                tv_iphone.setSelected(false);
                tv_android.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_iphone.setTextColor(getResources().getColor(R.color.txt_title_color));
            } else if ("ios".equals(bean.getYx() + "")) {
                tv_android.setSelected(false);
                tv_iphone.setSelected(true);
                tv_android.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_iphone.setTextColor(getResources().getColor(R.color.bg_orange_text));
                isandroid = 0;
            }
            typephone = bean.getYx() + "";
        }

        // For games outside category 1, a getShfs() of 0 forces the Android flag, whatever the
        // zone said.
        if (gameBean.getCategoryId() != 1) {
            if (bean.getShfs() == 0) isandroid = 1;
        }

        if (gameBean.getMulti_account() == 2) {  //多账号
            tv_change_plat_ms.setVisibility(View.VISIBLE);
            tv_change_psw.setVisibility(View.GONE);
            tv_change_id.setVisibility(View.GONE);
            // A non-zero getInsure_id() locks the platform account. The change button is hidden
            // and the key listener removed, so the text can no longer be typed over, and a notice
            // explains the lock.
            if (bean.getInsure_id() != 0) {
                tv_change_plat_id.setVisibility(View.GONE);
                et_plat_id.setKeyListener(null);
                tv_plat_id_notic.setVisibility(View.VISIBLE);
            } else {
                tv_change_plat_id.setVisibility(View.VISIBLE);
            }
        } else {
            tv_change_psw.setVisibility(View.VISIBLE);
            tv_change_plat_ms.setVisibility(View.GONE);
            tv_change_plat_id.setVisibility(View.GONE);
            // Unless can_edit_act is 1, the game account is read-only and greyed, and zh_edit_desc
            // gives the reason.
            if (bean.can_edit_act != 1) {
                tv_change_id.setVisibility(View.GONE);
                et_game_id.setKeyListener(null);
                et_game_id.setTextColor(getResources().getColor(R.color.txt_tab_color));
                tv_game_id_notic.setVisibility(View.VISIBLE);
                tv_game_id_notic.setText(bean.zh_edit_desc);
            } else {
                tv_change_id.setVisibility(View.VISIBLE);
            }
        }


        if (bean.getIsRegion() == 2) {
            ll_qcellcore.setVisibility(View.VISIBLE);
        } else {
            ll_qcellcore.setVisibility(View.GONE);
        }
        // A saved region fills in the text and both ids, so goToNext's region check passes without
        // picking again.
        if (bean.getRegion() != null) {
            String region = bean.getRegion().pname + " " + bean.getRegion().cname;
            tv_qcellcore.setText(region);
            provinceId = bean.getRegion().pid;
            cityId = bean.getRegion().cid;
        }

        // Shows the role count, for example 共3个角色, or nothing when the list is empty.
        if (bean.dnfrole == 1) {
            ll_role_list.setVisibility(View.VISIBLE);
            tvRole.setText(bean.dnfRoleList.size() > 0 ? ("共" + bean.dnfRoleList.size() + "个角色") : "");
        } else {
            ll_role_list.setVisibility(View.GONE);
        }

        if (bean.dnfsecondPwdStatus == 1) {
            ll_second_pwd.setVisibility(View.VISIBLE);
            if (bean.dnfInfo.second_pwd_status == 1) {
                swSecondPwd.setChecked(true);
                etSecondPwd.setText(bean.dnfInfo.second_pwd);
            } else {
                swSecondPwd.setChecked(false);
            }
        } else {
            ll_second_pwd.setVisibility(View.GONE);
        }

        // The two radio buttons take the first two values of dnfplValList. The group's tag holds
        // the chosen value, and putData sends tag.toString() as pl_val. The listener set below
        // replaces the one from initViews, so the tag becomes a list value instead of 156 or 188.
        if (bean.dnfplValList != null) {
            ll_pl.setVisibility(View.GONE);
            if (bean.dnfplValList.size() > 0) {
                rb_tired_156.setVisibility(View.VISIBLE);
                rb_tired_156.setText(bean.dnfplValList.get(0));
            }
            if (bean.dnfplValList.size() > 1) {
                rb_tired_188.setVisibility(View.VISIBLE);
                rb_tired_188.setText(bean.dnfplValList.get(1));
            }
            plRg.setTag(bean.dnfInfo.pl_val);

            // The second button is checked only when its text equals the saved value; any other
            // value selects the first button.
            if (rb_tired_188.getText().toString().trim().equals(bean.dnfInfo.pl_val)) {
                rb_tired_188.setChecked(true);
                rb_tired_156.setChecked(false);
            } else {
                rb_tired_188.setChecked(false);
                rb_tired_156.setChecked(true);
            }
            plRg.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_tired_188) {
                    plRg.setTag(bean.dnfplValList.get(1));
                } else {
                    plRg.setTag(bean.dnfplValList.get(0));
                }
            });
        } else {
            ll_pl.setVisibility(View.GONE);
        }
        tv_up_pic_num.setText("最多" + bean.getHaoPicNumLimit() + "张");
        imageStrs.clear();
        // Pictures already on the listing go into both imageStrsOl and imageStrs, so their indexes
        // match at the front of the grid.
        for (int i = 0; i < bean.getPicList().size(); i++) {
            imageStrsOl.add(bean.getPicList().get(i).jkxPic);
            imageStrs.add(bean.getPicList().get(i).jkxPic);
        }
        imageAdapter.notifyDataSetChanged();
        // The authentication entry is found by using game_auth_new as an index into
        // game_auth_list. A value of 0 shows 未获取 instead of the entry's name.
        if (bean != null && bean.auth_rule != null && bean.auth_rule.is_auth == 1) {    //实名制
            gameAuthBean = bean.game_auth_list.get(bean.game_auth_new);
            game_auth = bean.game_auth_new;
            if (game_auth == 0) {
                tv_authentication.setText("未获取");
            } else {
                tv_authentication.setText(gameAuthBean.name);
            }
            ll_authdesc.setVisibility(View.VISIBLE);
            if (bean != null && bean.auth_rule != null && bean.auth_rule.is_must == 1) {// 是否必须 1是 0否
                tv_auth_ismust.setVisibility(View.VISIBLE);
            } else {
                tv_auth_ismust.setVisibility(View.INVISIBLE);
            }
        } else {
            ll_authdesc.setVisibility(View.GONE);
        }
        if (bean.is_tencent == 1) {
            tv_notice_qqaccount.setVisibility(View.VISIBLE);
        } else {
            tv_notice_qqaccount.setVisibility(View.GONE);
        }
        // Pages with is_wzry_auto hide the manual account section and show the one-tap fetch
        // instead. goToNext then requires that the fetch has been tried.
        if (bean.is_wzry_auto) {
            ll_account_msg.setVisibility(View.GONE);
            ll_equipment_auto.setVisibility(View.VISIBLE);

        } else {
            ll_account_msg.setVisibility(View.VISIBLE);
            ll_equipment_auto.setVisibility(View.GONE);
        }
        Map<String, Object> map = new HashMap<>();  //查询该游戏的发布规则
        map.put("gid", gameId);
        map.put("addfrom", "110");
        getPresenter().doGetHaoAutoSHRule(Api.GET_HAO_AUTO_SH, map);


        Map equname = new HashMap();  //查询装备列表
        equname.put("token", token);
        equname.put("gameId", gameId + "");
        getPresenter().doGetEquipData(Api.POST_GET_EQUIPMENT_BYGAMEID, equname);
    }

    /**
     * Applies the listing rules to the form: the title hint and length cap, the picture count
     * text, the equipment tip for games 443 and 11, and the description tip and length cap. Rule
     * values are numeric strings read with Integer.parseInt, and an empty string means there is no
     * limit.
     */
    private void fillHaoRule(HaoRuleBean bean) {

        if (null == bean) {
            return;
        }
        if (et_ommodity_title != null) {
            String minMsg = bean.getPn_min();
            String maxMsg = bean.getPn_max();
            String hint = "";
            // With min "5" and max "30" the hint reads 请填写5-30个文字 and input is capped at 30
            // characters. With only a minimum there is a hint but no cap.
            if (!TextUtils.isEmpty(minMsg) && !TextUtils.isEmpty(maxMsg)) {
                hint = "请填写" + minMsg + "-" + maxMsg + "个文字";
                et_ommodity_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxMsg))});//最大字符
            } else if (!TextUtils.isEmpty(minMsg)) {
                hint = "标题最少不低于" + minMsg + "个文字";
            } else if (!TextUtils.isEmpty(maxMsg)) {
                hint = "标题最长不超过" + maxMsg + "个文字";
                et_ommodity_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxMsg))});//最大字符
            }
            if (!TextUtils.isEmpty(hint)) {
                et_ommodity_title.setHint(hint);
            }

        }
        // Replaces the picture text set in fillData with the rule's range, for example
        // (最少2张，最多6张).
        tv_up_pic_num.setText("(最少" + bean.getImage_min() + "张，最多" + bean.getImage_max() + "张)");
        if (null != tv_equip_tip && gameId == 443) {
            // The tip appears only when the special limit is positive. goToNext enforces the same
            // limit for these two games when the user submits.
            if (!TextUtils.isEmpty(bean.getSpecialNumLimit()) && Integer.parseInt(bean.getSpecialNumLimit()) > 0) {
                tv_equip_tip.setVisibility(View.VISIBLE);
                tv_equip_tip.setText("示例平台规定，王者荣耀需至少拥有" + bean.getSpecialNumLimit() + "款皮肤才能发布，请确保您的服务器、大区、账号密码信息正确");
            }

        }
        if (null != tv_equip_tip && gameId == 11) {
            if (!TextUtils.isEmpty(bean.getSpecialNumLimit()) && Integer.parseInt(bean.getSpecialNumLimit()) > 0) {
                tv_equip_tip.setVisibility(View.VISIBLE);
                tv_equip_tip.setText("示例平台规定，穿越火线需至少拥有" + bean.getSpecialNumLimit() + "款英雄级武器才能发布，请确保您的服务器、大区、账号密码信息正确");
            }

        }
        StringBuilder sb = new StringBuilder();
        // Builds the description tip from whichever bounds exist, joined by a comma when both do,
        // for example 最少10个文字,最多500个文字. Only the maximum adds a length filter.
        if (tv_hao_dec_tip != null && (!TextUtils.isEmpty(bean.getContent_min()) || !TextUtils.isEmpty(bean.getContent_max()))) {
            if (!TextUtils.isEmpty(bean.getContent_min())) {
                sb.append("最少" + bean.getContent_min() + "个文字");
            }
            if (!TextUtils.isEmpty(bean.getContent_max())) {
                if (!TextUtils.isEmpty(bean.getContent_min())) {
                    sb.append(",");
                }
                et_id_details.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(bean.getContent_max()))});//最大字符
                sb.append("最多" + bean.getContent_max() + "个文字");
            }
            tv_hao_dec_tip.setText(sb.toString());
        }
    }

    /**
     * Reads back the extras that putData stored in the Intent and turns them into the parameters
     * of the verification request. Some keys are renamed on the way: the lhduanwei extra becomes
     * lhDuanWei. It must run after putData on the same Intent, and because it reads gameBean and
     * ll_credit_score, fillData must have run too.
     */
    private void fillMapData(final Intent intent, final Map map) {
        EditAccountBean bean = (EditAccountBean) intent.getExtras().get("EditAccountBean");
        map.put("token", token);
        map.put("hid", intent.getStringExtra("actId") + "");
        map.put("gameId", intent.getStringExtra("gameId") + "");
        map.put("zoneId", intent.getStringExtra("zoneId") + "");
        map.put("serverId", intent.getStringExtra("serverId") + "");
        map.put("serverName", intent.getStringExtra("serverName") + "");
        map.put("title", intent.getStringExtra("title") + "");
        map.put("gameAccount", intent.getStringExtra("gameAccount") + "");
        map.put("gamePassword", intent.getStringExtra("gamePassword") + "");

        // Multi-account games also send the second account pair.
        if (gameBean.getMulti_account() == 2) {
            map.put("zh1", "" + intent.getStringExtra("zh1"));
            map.put("mm1", "" + intent.getStringExtra("mm1"));
        }

        map.put("roleName", intent.getStringExtra("roleName") + "");
        // credit_score is sent only for game 443, or for game 17 while the credit row is visible.
        // This is the same condition under which putData stored it.
        if (gameId == 443 || (gameId == 17 && ll_credit_score.getVisibility() == View.VISIBLE)) {
            map.put("credit_score", intent.getStringExtra("credit_score"));
        }
        map.put("game_auth", intent.getIntExtra("game_auth", 0));

        map.put("roleLvl", intent.getStringExtra("roleLvl") + "");
        map.put("account_tag", intent.getStringExtra("account_tag") + "");

        map.put("accountDesc", intent.getStringExtra("accountDesc") + "");
        map.put("duanwei", intent.getStringExtra("duanwei") + "");
        map.put("lhDuanWei", intent.getStringExtra("lhduanwei") + "");
        map.put("roleRank", intent.getStringExtra("roleRank") + "");
        map.put("characterNum", intent.getStringExtra("characterNum") + "");
        map.put("skinNum", intent.getStringExtra("skinNum") + "");
        map.put("typephone", intent.getStringExtra("typephone") + "");
        map.put("multi_account", "" + gameBean.getMulti_account());
        map.put("gameDataChoose", intent.getStringExtra("gameDataChoose") + "");
        // City ids are sent only when the listing asks for a home region, again matching putData.
        if (bean != null && bean.getIsRegion() == 2) {
            map.put("city_pid", intent.getIntExtra("city_pid", 0));
            map.put("city_cid", intent.getIntExtra("city_cid", 0));
        }
        map.put("pl_val", intent.getStringExtra("pl_val"));
        map.put("second_pwd_status", intent.getIntExtra("second_pwd_status", 0));
        map.put("second_pwd", intent.getStringExtra("second_pwd"));
        // The role list JSON is encoded with RC4.encry_RC4_string before it is sent as
        // dnfRoleList.
        String roleList = RC4.encry_RC4_string(intent.getStringExtra("role_list"), "role");
        map.put("dnfRoleList", roleList);
        map.put("version", AppUtils.getVersionCode(mContext));
    }

    /**
     * Opens the picture selector with multiple selection and a camera entry. The number that may
     * still be picked is the limit minus the pictures already shown. The limit is 5 without a
     * bean, otherwise getHaoPicNumLimit(), and the rule's image_max wins when present. For
     * example, image_max "6" with 2 pictures shown allows 4 more. The result returns to
     * onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    public void getImageFromAlbum() {
        int maxNum;
        if (this.bean != null) {
            maxNum = this.bean.getHaoPicNumLimit();
        } else {
            maxNum = 5;
        }
        if (null != haoRuleBean && !TextUtils.isEmpty(haoRuleBean.getImage_max())) {
            maxNum = Integer.parseInt(haoRuleBean.getImage_max());
        }
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.WHITE)
                // 确定按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.bg_orange_text))
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                // 返回图标ResId
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(maxNum - imageStrs.size())

                .build(), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 获取该游戏的装备信息，并标记账号已选的装备
     */
    @Override
    public void getEquipData(List<EquipmentSetBean> data) {
        // Marks the equipment already on the listing as selected, then keeps the tree in
        // equipmentSetList. Each saved id is tried first against top entries, then against their
        // children, then against the children's skins. Only a child match also restores the count.
        if (null == data || data.size() == 0) {
            return;
        }
        // Marking happens only when the listing has saved equipment and actId is set. Otherwise
        // the tree is kept with no selection.
        if (!TextUtils.isEmpty(bean.getEquipment())) {
            getEquipmentNum(bean.getEquipment());
            if (!TextUtils.isEmpty(actId)) {
                if (listNum.size() > 0) {
                    for (int i = 0; i < listNum.size(); i++) {
                        // Each entry is split on underscores: gd_12_3 gives id 12 and count 3, and
                        // gd_12 gives count 0.
                        String[] split = listNum.get(i).split("_");
                        String id = split[1];
                        String num = split.length < 3 ? "0" : split[2];

                        for (int j = 0; j < data.size(); j++) {
                            EquipmentSetBean equipmentSetBean = data.get(j);
                            // A match at the top or child level ends the search through this
                            // entry's children. A skin match ends only the skin loop.
                            if (id.equals(equipmentSetBean.getId() + "")) {
                                //外层饰品
                                data.get(j).setSelect(true);
                                break;
                            } else {
                                for (int k = 0; k < equipmentSetBean.getList().size(); k++) {
                                    EquipmentSetBean equipmentSetBean1 = equipmentSetBean.getList().get(k);
                                    if (id.equals(equipmentSetBean1.getData_id() + "")) {
                                        data.get(j).getList().get(k).setSelect(true);
                                        data.get(j).getList().get(k).setNum(num);
                                        break;
                                    } else {
                                        for (int l = 0; l < equipmentSetBean1.getPifu().size(); l++) {
                                            if (id.equals(equipmentSetBean1.getPifu().get(l).getData_id() + "")) {
                                                //内层皮肤
                                                data.get(j).getList().get(k).getPifu().get(l).setSelect(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        equipmentSetList = data;
    }

    // 账号已选装备的各项编号
    private List<String> listNum = new ArrayList<>();

    /**
     * Splits the comma-separated equipment string into listNum and drops empty pieces, so
     * ",gd_1_2,,gd_5_1" adds two entries. New entries are appended to whatever listNum already
     * holds.
     */
    private void getEquipmentNum(String equipment) {
        String[] equipArr = equipment.split(",");
        for (int i = 0; i < equipArr.length; i++) {
            String equipId = equipArr[i];
            if (!TextUtils.isEmpty(equipId)) {
                listNum.add(equipId);
            }
        }
    }

    @Override
    public void getHaoAutoSHRule(HaoRuleBean haoRuleBean) {
        if (haoRuleBean == null) {
            return;
        }
        this.haoRuleBean = haoRuleBean;
        fillHaoRule(haoRuleBean);
    }

    @Override
    public void getIpRegionDataSuccess(IpRegionData data) {
        String auto_region = data.getPname() + " " + data.getCname();
        tv_qcellcore.setText(auto_region);
        provinceId = data.getPid();
        cityId = data.getCid();
    }

    /**
     * 提交
     */
    public void goToNext() {
        // The checks run in a fixed order and stop at the first failure with a toast or dialog, so
        // the user sees one problem at a time. Only when all of them pass does verifyMessage build
        // the Intent and request verification.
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


        // Spaces are refused anywhere in the account and password, not only at the ends that trim
        // removes.
        if (et_game_id.getText().toString().contains(" ")) {
            showToastMsg("游戏账号不可包含空格");
            return;
        }

        if (et_game_psw.getText().toString().contains(" ")) {
            showToastMsg("游戏密码不可包含空格");
            return;
        }
        // An account whose trimmed text equals the password is refused.
        if (et_game_psw.getText().toString().trim().equals(et_game_id.getText().toString().trim())) {
            showToastMsg("游戏账号不可与游戏密码一致");
            return;
        }
        // With its switch on, the second password needs at least 6 characters. This also means
        // putData's own empty check does not trip during submit.
        if (swSecondPwd.isChecked() && etSecondPwd.getText().toString().trim().length() < 6) {
            showToastMsg("开启二级密码，需要设置二级密码（至少6位）");
            return;
        }

        if (tv_equip_tip != null && null != haoRuleBean) {
            int total = 0;
            // For game 11 the total is the sum of the counts in the first top entry whose name
            // contains 英雄武器 and is six characters long. For example, counts 1, 2 and empty give 3,
            // which fails a limit of 4.
            if (gameId == 11 && !TextUtils.isEmpty(haoRuleBean.getSpecialNumLimit())) {
                for (int i = 0; i < equipmentSetList.size(); i++) {
                    EquipmentSetBean equipmentSetBean = equipmentSetList.get(i);
                    if (equipmentSetBean.getDt_name().contains("英雄武器") && equipmentSetBean.getDt_name().length() == 6) {
                        List<EquipmentSetBean> list2 = equipmentSetBean.getList();
                        for (int j = 0; j < list2.size(); j++) {
                            if (!TextUtils.isEmpty(list2.get(j).getNum())) {
                                total += Integer.parseInt(list2.get(j).getNum());
                            }
                        }
                        break;
                    }
                }
                //穿越火线英雄级武器数量限制
                if (total < Integer.parseInt(haoRuleBean.getSpecialNumLimit())) {
                    DialogUtils.dialogRegulationTips(getSupportFragmentManager(), "示例平台规定，穿越火线需至少拥有" + haoRuleBean.getSpecialNumLimit() + "款英雄级武器才能发布，请至少选择" + haoRuleBean.getSpecialNumLimit() + "款英雄级武器");
                    return;
                }
            }
        }


        String title = et_ommodity_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getPn_min())) {
                showToastMsg("标题最少不低于" + haoRuleBean.getPn_min() + "个文字");
            } else {
                showToastMsg("请填写商品标题");
            }
            return;
        }
        // Title length is counted in chars after trimming, so pn_min "5" refuses a four-character
        // title.
        if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getPn_min())) {
            int hasmin = Integer.parseInt(haoRuleBean.getPn_min());
            if (title.length() < hasmin) {
                showToastMsg("标题不能低于" + haoRuleBean.getPn_min() + "个文字");
                return;
            }
        }
        String desc = et_id_details.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getContent_min())) {
                showToastMsg("描述不能低于" + haoRuleBean.getContent_min() + "个文字");
            } else {
                showToastMsg("请填写账号描述");
            }

            return;

        }

        if (haoRuleBean != null && !TextUtils.isEmpty(haoRuleBean.getContent_min())) {
            int hasmin = Integer.parseInt(haoRuleBean.getContent_min());
            if (desc.length() < hasmin) {
                showToastMsg("描述不能低于" + haoRuleBean.getContent_min() + "个文字");
                return;
            }
        }
        if (haoRuleBean != null) {
            // The count is old pictures plus newly picked ones. With 2 old, 1 new and image_min
            // "3" the check passes; with image_max "3", a fourth picture would fail.
            int pic = imageList.size() + imageStrsOl.size();
            if (!TextUtils.isEmpty(haoRuleBean.getImage_min())) {
                int minpic = Integer.parseInt(haoRuleBean.getImage_min());
                if (pic < minpic) {
                    showToastMsg("请上传不少于" + haoRuleBean.getImage_min() + "张图片");
                    return;
                }
            }
            if (!TextUtils.isEmpty(haoRuleBean.getImage_max())) {
                int maxpic = Integer.parseInt(haoRuleBean.getImage_max());
                if (pic > maxpic) {
                    showToastMsg("请上传不多于" + haoRuleBean.getImage_max() + "张图片");
                    return;
                }
            }
        }
        // When the page uses role lists and occupations exist, at least one role must have been
        // added on the role screen.
        if (bean.dnfrole == 1 && bean.DNFoccupationList != null && bean.DNFoccupationList.size() > 0) {
            if (bean.dnfRoleList == null || bean.dnfRoleList.size() == 0) {
                showToastMsg("请完善角色");
                return;
            }
        }

        // Game 17 needs all three ranks, a frame, the hero and skin counts, and a credit score
        // whenever the credit row is visible.
        if (gameId == 17) {                   // 游戏为英雄联盟时出现段位选择
            if (TextUtils.isEmpty(lolDwId) || TextUtils.isEmpty(lollhDwId) || TextUtils.isEmpty(lolYdzyId)) {
                showToastMsg("您没有选择段位");
                return;
            } else if (TextUtils.isEmpty(lolDwk)) {
                showToastMsg("您没有选择框");
                return;
            } else if (TextUtils.isEmpty(et_hero.getText().toString().trim())) {
                showToastMsg("请填写英雄数量");
                return;
            } else if (TextUtils.isEmpty(et_skin.getText().toString().trim())) {
                showToastMsg("请填写皮肤数量");
                return;
            } else if (ll_credit_score.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_credit_score.getText().toString().trim())) {
                showToastMsg("请填写信誉积分");
                return;
            }
        }
        if (gameId == 74 && TextUtils.isEmpty(et_login_protect.getText().toString().trim())) {
            showToastMsg("请填写登录保护答案");
            return;
        }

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
                showToastMsg("平台密码不可包含空格");
                return;
            }
        }

        // A listing that requires a home region cannot go on while either id is still -1.
        if (bean.getIsRegion() == 2 && (provinceId == -1 || cityId == -1)) {
            showPromptDialog("账号归属地为必填项，请确认后填写该地址有利于租客成功上号，减少异地登录的安全异常风险");
            return;
        }

        //带着一键获取的，如果没有获取到，返回提醒按钮获取
        if (bean.is_wzry_auto && is_auto_data == 3) {
            showToastMsg("请一键获取帐号信息");
            return;
        }
        if (TextUtils.isEmpty(et_role_name.getText().toString().trim())) {
            showToastMsg("请填写角色名");
            return;
        }

        if (null != tv_equip_tip && null != haoRuleBean) {
            int total = 0;
            // For game 443 each selected child of the top entry named 皮肤 counts once. Game 11
            // above sums counts instead.
            if (gameId == 443 && !TextUtils.isEmpty(haoRuleBean.getSpecialNumLimit())) {
                for (int i = 0; i < equipmentSetList.size(); i++) {
                    EquipmentSetBean equipmentSetBean = equipmentSetList.get(i);
                    if ("皮肤".equals(equipmentSetBean.getDt_name())) {
                        List<EquipmentSetBean> list2 = equipmentSetBean.getList();
                        for (int j = 0; j < list2.size(); j++) {
                            if (list2.get(j).isSelect()) {
                                total += 1;
                            }
                        }
                        break;
                    }
                }
                //王者荣耀的皮肤数量限制
                if (total < Integer.parseInt(haoRuleBean.getSpecialNumLimit())) {
                    DialogUtils.dialogRegulationTips(getSupportFragmentManager(), "示例平台规定，王者荣耀需至少拥有" + haoRuleBean.getSpecialNumLimit() + "款皮肤才能发布，请至少选择" + haoRuleBean.getSpecialNumLimit() + "款皮肤");
                    return;
                }
            }
        }

        if (gameId == 443) {
            if (TextUtils.isEmpty(et_credit_score.getText().toString().trim())) {
                showToastMsg("请填写信誉积分");
                return;
            } else {
                int score = 0;
                try {
                    score = Integer.valueOf(et_credit_score.getText().toString().trim());
                } catch (Exception e) {
                    showToastMsg("请填写正确的信誉积分");
                    return;
                }
                if (!(score >= bean.getCreditScoreMin() && score <= bean.getCreditScoreMax())) {
                    showToastMsg("请填写正确的信誉积分,信誉积分需再" + bean.getCreditScoreMin() + "-" + bean.getCreditScoreMax() + "之内");
                    return;
                } else {
                    if (score < bean.getCreditScoreLine()) {
                        showToastMsg("您的王者荣耀信誉积分不足" + bean.getCreditScoreLine() + "分，不能打PVP模式,请您提高信誉积分后再发布");
                        return;
                    }
                }
            }
        }
        // When authentication is required, a chosen entry with val 0 shows that entry's cue and
        // stops. If no entry was ever chosen, gameAuthBean is null and submission goes on.
        if (bean != null && gameAuthBean != null && bean.auth_rule.is_must == 1) {  //实名制并且必选
            if (gameAuthBean.val == 0) {
                DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", gameAuthBean.cue, "确定", false);
                return;
            } else {
                verifyMessage();
            }
        } else {

            verifyMessage();
        }

    }

    /**
     * 组装资料并提交校验
     */
    private void verifyMessage() {
        // All three branches build the same Intent to EditDetailMessageActivity through putData,
        // add FLAG_ACTIVITY_REORDER_TO_FRONT, and post its contents for verification, keeping the
        // Intent for gotoDetailMessage. The first branch covers an unchanged account and password.
        // The second covers a changed one on a listing with both quick login switches "1", and
        // also sets fast_type to 1 and saves it.
        if (bean.getZh().equals(et_game_id.getText().toString())
                && bean.getMm().equals(et_game_psw.getText().toString())) {
            intent = new Intent(this, EditDetailMessageActivity.class);
            intent = putData(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            HashMap<String, Object> params = new HashMap<>();
            fillMapData(intent, params);
            getPresenter().verifyMessage(Api.POST_VERIFY_MESSAGE, params);
        } else if ("1".equals(bean.getQuick_login_switch()) && "1".equals(bean.getQuick_login_switch_by_user())) {
            //账号或密码已改动，记录快速上号状态
            fast_type = 1;
            SharedPreferencesUtils.setParam("spnameuser", "fast_type", fast_type);
            intent = new Intent(mContext, EditDetailMessageActivity.class);
            intent = putData(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            HashMap<String, Object> params = new HashMap<>();
            fillMapData(intent, params);
            getPresenter().verifyMessage(Api.POST_VERIFY_MESSAGE, params);
        } else {
            intent = new Intent(this, EditDetailMessageActivity.class);
            intent = putData(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            HashMap<String, Object> params = new HashMap<>();
            fillMapData(intent, params);
            getPresenter().verifyMessage(Api.POST_VERIFY_MESSAGE, params);
        }
    }

    /**
     * Password display setting read in loadData. The value "1" masks the password fields in
     * fillData.
     */
    private String hidePass;

    @Override
    public void loadData() {
        // The order of steps matters. The receiver is registered first. Preferences are read next,
        // because fillData needs token and hidePass. The picture adapter is created before the
        // edit data is requested, because fillData refreshes it and initListeners attaches the
        // delete handler to it.
        super.loadData();
        registerBoradcastReceiver();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hidePass = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhidepass", "0");
        autoscoreswitch = (Integer) SharedPreferencesUtils.getParam("spnameuser", "auto_get_wzry_score", 0);
        actId = getIntent().getStringExtra("actId");
        zt = getIntent().getIntExtra("zt", 0);
        setTitle("填写资料");
        tv_notice.setVisibility(View.GONE);
        imageAdapter = new ReleseImageAdapter(this, imageStrs);//图片列表
        gv_img.setAdapter(imageAdapter);
        imageAdapter.setCanPicDelete(true);

        Map map = new HashMap();
        map.put("token", "" + token);
        map.put("actId", "" + actId);
        map.put("version", AppUtils.getVersionCode(mContext));
        getPresenter().loadEditData(Api.POST_EDIT_ACCOUNT, map);

        initListeners();
    }


    //*************************************************************************************************
    //*********************************************段位选择部分****************************************************
    //*************************************************************************************************
    private String ACTION_NAME = "关闭页面";
    /**
     * Finishes this page when the ACTION_NAME broadcast arrives. The back key and the title's back
     * button send that broadcast instead of finishing directly.
     */
    private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_NAME)) {
                L.i("关闭:", "关闭了修改发布的第一个界面");
                finish();
            }
        }
    };

    /**
     * Builds, without showing, the bottom-sheet picker for the solo and duo rank; tapping
     * tv_dan_grading shows it. The picker index maps straight into loLDwList, because lolDwString
     * was filled in the same order. With no ranks it returns and no dialog exists.
     */
    private void loadDwDialog() {
        if (lolDwString.size() == 0) {
            return;
        }
        dwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwString));
        // This listener only reads the displayed values. The choice itself is taken from
        // picker.getValue() when the user confirms.
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("单双排段位");
        cancel.setOnClickListener(view -> {
            tv_dan_grading.setText(loLDwList.get(picker.getValue()).getItemName());
            lolDwId = loLDwList.get(picker.getValue()).getItemValue();
            dwDialog.dismiss();
        });
        dwDialog.setContentView(inflateView);
        Window window = dwDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        // The sheet sits 20 pixels above the bottom edge and spans the full screen width.
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    /**
     * Same picker as loadDwDialog for the flexible rank. The confirm handler stores the item value
     * in lollhDwId and the name in tv_lhdan_grading.
     */
    private void loadlhDwDialog() {
        if (lolDwString.size() == 0) {
            return;
        }
        lhdwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwString));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("灵活段位");
        cancel.setOnClickListener(view -> {
            tv_lhdan_grading.setText(loLDwList.get(picker.getValue()).getItemName());
            lollhDwId = loLDwList.get(picker.getValue()).getItemValue();
            lhdwDialog.dismiss();
        });
        lhdwDialog.setContentView(inflateView);
        Window window = lhdwDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    /**
     * Same picker for the cloud rank. Confirming replaces the default that fillData may have
     * chosen with the picked item's value.
     */
    private void loadYdzyDwDialog() {
        if (lolDwString.size() == 0) {
            return;
        }
        ydzyDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwString));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("云顶之弈");
        cancel.setOnClickListener(view -> {
            tv_ydzy_grading.setText(loLDwList.get(picker.getValue()).getItemName());
            lolYdzyId = loLDwList.get(picker.getValue()).getItemValue();
            ydzyDialog.dismiss();
        });
        ydzyDialog.setContentView(inflateView);
        Window window = ydzyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    /**
     * Picker for the rank frame. Unlike the rank pickers, it stores the frame name itself in
     * lolDwk, which putData sends as roleRank.
     */
    private void loadDwkDialog() {
        dwkDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(lolDwkString));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("段位框");
        cancel.setOnClickListener(view -> {
            tv_Box.setText(lolDwkString.get(picker.getValue()));
            lolDwk = lolDwkString.get(picker.getValue());
            dwkDialog.dismiss();
        });
        dwkDialog.setContentView(inflateView);
        Window window = dwkDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                // Each picked path is decoded to a bitmap, and paths that fail to load are skipped
                // so the picture lists stay in step. The content Uri goes into imageStrs for
                // display. A copy saved to the cache as avatartemp<filenum>.png goes into
                // imageList for upload.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (int i = 0; i < pathList.size(); i++) {
                    String sourcePath = pathList.get(i);

                    Uri uri = FileUtils.imagePath2Uri(mContext, sourcePath);
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        continue;
                    }
                    imageStrs.add("" + uri.toString());
                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + filenum + ".png"))
                            , bitmap, 50);
                    imageList.add(new File(getCacheDir(), "avatartemp" + filenum + ".png"));
                    filenum++;
                }
                imageAdapter.notifyDataSetChanged();
                // Clears the selector library's shared list of chosen pictures, so the next
                // selection starts empty.
                Constant.imageList.clear();
            }
        } else if (requestCode == REQUEST_EQUIP) {      //装备数据
            // The equipment screen's tree replaces equipmentSetList whenever data comes back,
            // whatever the result code.
            if (data != null) {
                Bundle bundle = data.getExtras();
                equipmentSetList = (List<EquipmentSetBean>) bundle.getSerializable("equipmentSetList");
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The role screen returns the roles as JSON. The count text is updated only for a
            // non-empty list.
            String role = data.getStringExtra("role");
            Type type = new TypeToken<List<RoleBean>>() {
            }.getType();
            bean.dnfRoleList = GsonUtils.getInstance().fromJson(role, type);
            if (bean.dnfRoleList != null && bean.dnfRoleList.size() > 0) {
                tvRole.setText("共" + bean.dnfRoleList.size() + "个角色");
            }
        } else if (requestCode == 2001 && resultCode == 1001) { // 设置支付密码返回信息
            if (data == null) {
                return;
            }
            // The pay password returned under request 2001 is sent for checking, and the answer
            // arrives in checkUserPayMm.
            String mPayPwd = data.getStringExtra("payPwd");
            if (mPayPwd.equals("") || mPayPwd == null) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("pay_password", mPayPwd);
            getPresenter().checkUserPayMm(Api.POST_CHECK_USER_PAY_MM, params);
        } else if (requestCode == 101 && resultCode == 102) { // 信誉积分获取返回信息
            // Status 1 fills in the fetched score. On failure the field is cleared and enabled for
            // manual input. A message that contains 一键登录 also hides the fetch button and its
            // notice.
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

        } else if (requestCode == 102 && resultCode == 103) {
            // Authentication result. A value of 0 turns the authentication text into a tap target
            // that opens authenticationChoice. Otherwise, when the list exists or the value is 2,
            // the matching entry is shown and the value is saved on the server for the typed
            // account.
            int authVal = data.getExtras().getInt("data", 0);
            game_auth = authVal;
            L.e("腾讯后台实名结果", "a:" + authVal);
            tv_get_account_auth.setText("重新获取");
            if (authVal == 0) {
                tv_authentication.setOnClickListener(EditWriteMessageActivity.this);
                tv_authentication.setText(Html.fromHtml(getString(R.string.account_auth_notice)));
            } else if (bean.game_auth_list != null || authVal == 2) {
                if (bean.game_auth_list != null) {
                    for (EditAccountBean.GameAuthListBean authListBean : bean.game_auth_list) {
                        if (authVal == authListBean.val) {
                            gameAuthBean = authListBean;
                            break;
                        }
                    }
                }
                if (gameAuthBean != null) {
                    tv_authentication.setText(gameAuthBean.name);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("game_id", gameId);
                params.put("hao_zh", et_game_id.getText().toString().trim());
                params.put("game_auth", authVal);
                getPresenter().loadSaveAccountAuth(Api.POST_SAVE_ACCOUNT_AUTH, params);
            }

        } else if (requestCode == 104 && resultCode == 104) { //一键获取自动绑定
            // Status 0 is a failure. get_equipment_auto_time is raised on every tap, starting from
            // 1, so the first failure (count 2) offers a retry and the next one (count 3) switches
            // to manual input with is_auto_data 2. On success the returned values are kept for
            // putData, shown in the form, and is_auto_data becomes 1.
            if (0 == data.getExtras().getInt("status")) {
                if (get_equipment_auto_time <= 2) {
                    tv_get_equipment_auto.setText("重新获取");
                } else {
                    ll_account_msg.setVisibility(View.VISIBLE);
                    ll_equipment_auto.setVisibility(View.GONE);
                    is_auto_data = 2;
                }
            } else {
                Map<String, Object> data1 = (Map<String, Object>) data.getExtras().get("data");
                L.e("自动结果", data1.toString());
                roleName = (String) data1.get("roleName");
                credit_score = (String) data1.get("credit_score");
                roleLvl = (String) data1.get("roleLvl");
                gameDataChoose = (String) data1.get("gameDataChoose");
                yx_num = (String) data1.get("yx_num");
                pf_num = (String) data1.get("pf_num");
                is_auto_data = 1;

                et_role_name.setText(roleName);
                et_credit_score.setText(credit_score);
                et_role_level.setText(roleLvl);
            }

        }
    }

    public void registerBoradcastReceiver() {
        // Registers finishBroadcastReceiver for ACTION_NAME; onDestroy unregisters it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        registerReceiver(finishBroadcastReceiver, myIntentFilter);
    }

    /**
     * 发送传递数据广播
     */
    public void sendDataBroadcast(String minprice) {
        // Sends the extras the detail page received, plus minprice, under dataAction and limited
        // to this app's package. The same Intent is also set as this page's result, with
        // RESULT_CANCELED.
        Intent intent = putData(new Intent(dataAction));
        intent.putExtra("minprice", minprice);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        setResult(RESULT_CANCELED, intent);
    }

    /**
     * Writes the form's current values into the given Intent under the keys that the detail page
     * and fillMapData read. A later put with the same key replaces an earlier one, which is how
     * the one-tap results at the end override the typed role name, credit score, level and
     * equipment. It returns null, after a toast, when the second password is switched on but
     * empty.
     */
    public Intent putData(Intent intent) {
        intent.putExtra("EditAccountBean", bean);
        intent.putExtra("zt", zt);
        intent.putExtra("actId", actId + "");
        intent.putExtra("gameId", gameId + "");
        intent.putExtra("zoneId", zoneId + "");
        intent.putExtra("serverId", serverId + "");
        intent.putExtra("zhwWzryServerID", zhwWzryServerID + "");
        // The credit score is stored under the same condition that fillMapData uses to send it.
        if (gameId == 443 || (gameId == 17 && ll_credit_score.getVisibility() == View.VISIBLE)) {
            intent.putExtra("credit_score", et_credit_score.getText().toString().trim());
        }
        // The placeholder text 选择服务器 is sent as an empty server name.
        if (!tv_server_name.getText().toString().trim().equals("选择服务器")) {
            intent.putExtra("serverName", tv_server_name.getText());
        } else {
            intent.putExtra("serverName", "");
        }
        intent.putExtra("title", et_ommodity_title.getText().toString().trim() + "");

        // Multi-account games send the platform pair as the main account and the game pair as zh1
        // and mm1, reversing the split made in fillData.
        if (gameBean.getMulti_account() == 2) {
            intent.putExtra("gameAccount", et_plat_id.getText().toString().trim() + "");
            intent.putExtra("gamePassword", et_plat_ms.getText().toString().trim() + "");
            intent.putExtra("zh1", et_game_id.getText().toString().trim() + "");
            intent.putExtra("mm1", et_game_psw.getText().toString().trim() + "");
        } else {
            intent.putExtra("gameAccount", et_game_id.getText().toString().trim() + "");
            intent.putExtra("gamePassword", et_game_psw.getText().toString().trim() + "");
        }

        intent.putExtra("roleName", et_role_name.getText().toString().trim() + "");
        // Game 74 uses roleLvl to carry the login protection answer.
        if (gameId == 74) {
            intent.putExtra("roleLvl", et_login_protect.getText().toString().trim() + "");
        } else {
            intent.putExtra("roleLvl", et_role_level.getText().toString().trim() + "");
        }
        intent.putExtra("account_tag", et_id_tag.getText().toString().trim() + "");
        intent.putExtra("account_tag_new", view_edit_tag.getDataStr());

        intent.putExtra("accountDesc", et_id_details.getText().toString().trim() + "");
        intent.putExtra("duanwei", lolDwId);
        intent.putExtra("lhduanwei", lollhDwId);
        intent.putExtra("ydzy_level", lolYdzyId);
        intent.putExtra("roleRank", lolDwk);

        intent.putExtra("characterNum", et_hero.getText().toString().trim() + "");
        intent.putExtra("skinNum", et_skin.getText().toString().trim() + "");

        intent.putExtra("typephone", typephone);
        intent.putExtra("gameBean", gameBean);
        intent.putExtra("imageList", (Serializable) imageList);
        intent.putExtra("imageStrOl", (Serializable) imageStrsOl);
        // 手机类型 0-苹果系统、1-安卓系统
        intent.putExtra("isandroid", isandroid);
        // Roles go out as JSON only on pages that use role lists.
        if (bean.dnfrole == 1) {
            intent.putExtra("role_list", GsonUtils.getInstance().toJson(bean.dnfRoleList));
        }

        if (bean.dnfsecondPwdStatus == 1) {
            int switchFlag = swSecondPwd.isChecked() ? 1 : 0;
            intent.putExtra("second_pwd_status", switchFlag);
            if (switchFlag == 1 && TextUtils.isEmpty(etSecondPwd.getText().toString().trim())) {
                showToastMsg("请填写二级密码！");
                return null;
            }
            intent.putExtra("second_pwd", switchFlag == 1 ? etSecondPwd.getText().toString().trim() : "");
        }

        // pl_val comes from the radio group's tag, which fillData and its listener keep set to a
        // value from dnfplValList.
        if (bean.dnfplValList != null)
            intent.putExtra("pl_val", plRg.getTag().toString());
        intent.putExtra("suportWegameLogin", bean.suportWegameLogin);
        intent.putExtra("mjs", bean.mjs);
        if (bean != null && bean.auth_rule != null && bean.auth_rule.is_auth == 1 && gameAuthBean != null) {
            intent.putExtra("game_auth", gameAuthBean.val);
        } else {
            intent.putExtra("game_auth", 0);
        }

        if (bean.getIsRegion() == 2) {
            intent.putExtra("city_pid", provinceId);
            intent.putExtra("city_cid", cityId);
        }
        // Collects every selected node of the equipment tree, at all three levels, as
        // ,gd_<id>_<count>. Top entries use getId() and lower levels use getData_id(), and the
        // leading comma is dropped afterwards, so two selections give gd_12_1,gd_40_2. With
        // nothing selected, the saved equipment string is sent unchanged.
        String equipmentData = "";
        for (int i = 0; i < equipmentSetList.size(); i++) {
            EquipmentSetBean parentBean = equipmentSetList.get(i);
            if (parentBean.isSelect()) {
                equipmentData += ",gd_" + parentBean.getId() + "_" + parentBean.getNum();
            }
            for (int j = 0; j < parentBean.getList().size(); j++) {
                EquipmentSetBean equipmentSetBean = parentBean.getList().get(j);
                if (equipmentSetBean.isSelect()) {
                    equipmentData += ",gd_" + equipmentSetBean.getData_id() + "_" + equipmentSetBean.getNum();
                }
                for (int k = 0; k < equipmentSetBean.getPifu().size(); k++) {
                    EquipmentSetBean pifuBean = equipmentSetBean.getPifu().get(k);
                    if (pifuBean.isSelect()) {
                        equipmentData += ",gd_" + pifuBean.getData_id() + "_" + pifuBean.getNum();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(equipmentData)) {
            intent.putExtra("gameDataChoose", "" + bean.getEquipment());
        } else {
            intent.putExtra("gameDataChoose", equipmentData.substring(1));
        }
        intent.putExtra("fast_type", fast_type);

        //一键返回的数据回传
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
     * Saves a new game password on its own, outside the submit flow. When
     * getAccount_remind_switch() is 1, the user first confirms a dialog showing the account and
     * the new password; otherwise the request goes out at once. In both cases fast_edittype
     * becomes 1, and the answer arrives in loadZhMmSuccess.
     */
    public void initEditPswDialog() {
        if (bean.getAccount_remind_switch() == 1) {
            NiceDialog.init().setLayoutId(R.layout.dialog_release_editpsw).setConvertListener(new ViewConvertListener() {
                @Override
                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                    holder.setText(R.id.tv_dialog_title, "发布需知");
                    holder.setText(R.id.btn_dialog_ok, "已了解");
                    TextView tv_zh = holder.getView(R.id.tv_zh);
                    TextView tv_mm = holder.getView(R.id.tv_mm);
                    tv_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "账号：", et_game_id.getText().toString())));
                    tv_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "密码：", et_game_psw.getText().toString())));
                    holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                        fast_edittype = 1;
                        editMm = et_game_psw.getText().toString().trim();
                        Map<String, Object> params = new HashMap<>();
                        params.put("token", token);
                        params.put("hid", actId);
                        params.put("gamePassword", editMm);
                        getPresenter().loadDataZhMm(Api.POST_EDIT_MM_DO, params);
                        // Dismisses only while the page is still alive, because the confirm tap
                        // may arrive as it is finishing.
                        if (dialog != null && !isFinishing()) {
                            dialog.dismiss();
                        }
                    });
                    holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                }
            })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            fast_edittype = 1;
            editMm = et_game_psw.getText().toString().trim();
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("hid", actId);
            params.put("gamePassword", editMm);
            getPresenter().loadDataZhMm(Api.POST_EDIT_MM_DO, params);
        }


    }

    /**
     * Same flow as initEditPswDialog, for the platform password of multi-account games. It sends
     * et_plat_ms as gamePassword and leaves fast_edittype unchanged.
     */
    public void initEditPlantPswDialog() {
        if (bean.getAccount_remind_switch() == 1) {
            NiceDialog.init().setLayoutId(R.layout.dialog_release_editpsw).setConvertListener(new ViewConvertListener() {
                @Override
                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                    holder.setText(R.id.tv_dialog_title, "发布需知");
                    holder.setText(R.id.btn_dialog_ok, "已了解");
                    TextView tv_zh = holder.getView(R.id.tv_zh);
                    TextView tv_mm = holder.getView(R.id.tv_mm);
                    tv_zh.setText(Html.fromHtml(getString(R.string.text_black_bule, "平台账号：", et_plat_id.getText().toString())));
                    tv_mm.setText(Html.fromHtml(getString(R.string.text_black_bule, "平台密码：", et_plat_ms.getText().toString())));
                    holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                        editMm = et_plat_ms.getText().toString().trim();
                        Map<String, Object> params = new HashMap<>();
                        params.put("token", token);
                        params.put("hid", actId);
                        params.put("gamePassword", editMm);
                        getPresenter().loadDataZhMm(Api.POST_EDIT_MM_DO, params);
                        dialog.dismiss();
                    });
                    holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                }
            })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            editMm = et_plat_ms.getText().toString().trim();
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("hid", actId);
            params.put("gamePassword", editMm);
            getPresenter().loadDataZhMm(Api.POST_EDIT_MM_DO, params);
        }

    }

    /**
     * Shows the server's reply after an account or password change. 返回详情页 closes any open
     * EditDetailMessageActivity through AppManager, then closes this page.
     */
    public void initEditZhMmDialog(final String result) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, result);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setText(R.id.btn_dialog_ok, "返回详情页");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            dialog.dismiss();
                            AppManager.getAppManager().finishActivityByCls(EditDetailMessageActivity.class);
                            finish();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Routes taps to this activity's onClick and adds the text watchers, focus handling, picture
     * delete handling and title back handling. It uses imageAdapter, which is why loadData creates
     * the adapter first.
     */
    public void initListeners() {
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
        tv_change_id.setOnClickListener(this);
        tv_change_psw.setOnClickListener(this);
        tv_change_plat_ms.setOnClickListener(this);
        tv_change_plat_id.setOnClickListener(this);
        tv_qcellcore.setOnClickListener(this);
        tv_auto_qcellcore.setOnClickListener(this);
        et_game_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new game account invalidates the fetched credit score. When authentication
                // applies, it also resets authentication to the first list entry, so it must be
                // fetched again.
                et_credit_score.setText("");
                //实名获取后,修改游戏ID,重新获取实名结果
                if (bean != null && bean.auth_rule != null && bean.auth_rule.is_auth == 1) {
                    game_auth = 0;
                    gameAuthBean = bean.game_auth_list.get(0);
                    tv_authentication.setText("未获取");
                    tv_get_account_auth.setText("一键获取");
                }
            }
        });
        et_ommodity_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Caps the title at 30 characters, whatever the rule says. It trims the excess and
                // tells the user.
                int maxlength = 30;
                if (temp.length() > maxlength) {
                    s.delete(maxlength, temp.length());
                    showToastMsg("最多输入" + maxlength + "字");
                }
            }
        });
        et_ommodity_title.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                tv_title_notic.setVisibility(View.VISIBLE);
            } else {
                tv_title_notic.setVisibility(View.GONE);
            }
        });
        // Each delete tap opens a confirm dialog bound to the tapped grid position.
        imageAdapter.OnDeleteClick(position -> {
            //调用dialog工具，删除不需要的图片
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_normal_select)
                    .setConvertListener(new DeleteImageConvertListener(EditWriteMessageActivity.this, position))
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        });

        // The title's back button does not finish the page directly. It broadcasts ACTION_NAME,
        // which this page's receiver answers by finishing, and sets RESULT_CANCELED.
        getTitleBar().setLeftClickListener(v -> {
            Intent broadcast = new Intent(ACTION_NAME);
            sendBroadcast(broadcast);
            setResult(RESULT_CANCELED, broadcast);
        });
        td_zhanwang_email.setOnClickListener(this);
        td_zhanwang_emailcode.setOnClickListener(this);
        tv_get_credit_score.setOnClickListener(this);
        tv_get_account_auth.setOnClickListener(this);
        tv_get_equipment_auto.setOnClickListener(this);

    }

    /**
     * 删除图片
     */
    private static class DeleteImageConvertListener extends ViewConvertListener {
        /**
         * Redirect handed to PatchProxy.proxy. When the proxy reports isSupported, the method body
         * is skipped.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Page whose picture lists are edited, and the grid position to delete.
         */
        final /* synthetic */ EditWriteMessageActivity this$0;
        final /* synthetic */ int val$position;

        DeleteImageConvertListener(EditWriteMessageActivity editWriteMessageActivity, int i) {
            this.this$0 = editWriteMessageActivity;
            val$position = i;
        }

        /**
         * Fills the confirm dialog. On confirm, positions past the old pictures belong to new
         * ones: with 2 old pictures, position 3 removes imageStrs[3] and imageList[1]. Lower
         * positions remove the same index from imageStrs and imageStrsOl. If an exception occurs,
         * the grid is still refreshed and the dialog stays open.
         */
        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10246, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                return;
            }
            holder.setText(R.id.tv_dialog_message, "确定删除该图片？");
            holder.setText(R.id.tv_dialog_title, "提示");
            holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{val$position, dialog, v}, DeleteImageConvertListener.this, changeQuickRedirect, false, 10248, new Class[]{int.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        if (val$position > DeleteImageConvertListener.this.this$0.imageStrsOl.size() - 1) {
                            DeleteImageConvertListener.this.this$0.imageStrs.remove(val$position);
                            DeleteImageConvertListener.this.this$0.imageList.remove(val$position - DeleteImageConvertListener.this.this$0.imageStrsOl.size());
                        } else {
                            DeleteImageConvertListener.this.this$0.imageStrs.remove(val$position);
                            DeleteImageConvertListener.this.this$0.imageStrsOl.remove(val$position);
                        }
                        DeleteImageConvertListener.this.this$0.imageAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    } catch (Exception e) {
                        DeleteImageConvertListener.this.this$0.imageAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                }
            });
            holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 10247, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent broadcast = new Intent(ACTION_NAME);
        sendBroadcast(broadcast);
        setResult(RESULT_CANCELED, broadcast);
    }

    @Override
    public void onDestroy() {
        // The receiver registered in loadData is released before the base class tears down.
        unregisterReceiver(finishBroadcastReceiver);
        super.onDestroy();
        // 被重排到前台的页面关闭时，把任务栈移回前台
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot() && reorderToFront) {
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            reorderToFront = true;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_message;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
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
        ll_credit_score = findViewById(R.id.ll_credit_score);
        tv_get_credit_score = findViewById(R.id.tv_get_credit_score);
        tv_get_credit_score_notice = findViewById(R.id.tv_get_credit_score_notice);
        tv_lol_xinyu_tip = findViewById(R.id.tv_lol_xinyu_tip);
        et_credit_score = findViewById(R.id.et_credit_score);
        ll_role_level = findViewById(R.id.ll_role_level);
        et_role_level = findViewById(R.id.et_role_level);
        ll_login_protect = findViewById(R.id.ll_login_protect);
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
        tv_equip_check = findViewById(R.id.tv_equip_check);

        tv_equip = findViewById(R.id.tv_equip);
        et_id_tag = findViewById(R.id.et_id_tag);
        et_ommodity_title = findViewById(R.id.et_ommodity_title);
        tv_title_notic = findViewById(R.id.tv_title_notic);
        et_id_details = findViewById(R.id.et_id_details);
        tv_up_pic_num = findViewById(R.id.tv_up_pic_num);
        iv_bata_camare = findViewById(R.id.iv_bata_camare);
        tv_pic_standard = findViewById(R.id.tv_pic_standard);
        gv_img = findViewById(R.id.gv_img);
        tv_next = findViewById(R.id.tv_next);

        ll_qcellcore = findViewById(R.id.ll_qcellcore);
        tv_qcellcore = findViewById(R.id.tv_qcellcore);
        tv_auto_qcellcore = findViewById(R.id.tv_auto_qcellcore);
        // Underlines the automatic region link text.
        tv_auto_qcellcore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ll_pl = findViewById(R.id.ll_pl);
        rb_tired_156 = findViewById(R.id.rb_tired_156);
        rb_tired_188 = findViewById(R.id.rb_tired_188);
        ll_second_pwd = findViewById(R.id.ll_second_pwd);
        ll_role_list = findViewById(R.id.ll_role_list);
        etSecondPwd = findViewById(R.id.et_dnf_second_psw);
        swSecondPwd = findViewById(R.id.sw_dnf_second_psw);
        // The second password field is shown only while its switch is on.
        swSecondPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etSecondPwd.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        });
        plRg = findViewById(R.id.rg_type);
        // This listener is replaced in fillData when the listing has its own value list.
        plRg.setOnCheckedChangeListener((group, checkedId) -> {
            L.e("checkid---" + checkedId);
            if (checkedId == R.id.rb_tired_188)
                plRg.setTag(188);
            else
                plRg.setTag(156);
        });
        tvRole = findViewById(R.id.tv_role);
        findViewById(R.id.ll_role).setOnClickListener(v -> {
            if (bean != null) {
                Intent intent = new Intent(mContext, RoleListActivity.class);
                intent.putExtra("role_list", GsonUtils.getInstance().toJson(bean.dnfRoleList));
                intent.putExtra("haoid", bean.getId());
                intent.putExtra("occupation_list", GsonUtils.getInstance().toJson(bean.DNFoccupationList));
                startActivityForResult(intent, 1001);
            }
        });
        ll_zhanwang_1 = findViewById(R.id.ll_zhanwang_1);
        td_zhanwang_email = findViewById(R.id.td_zhanwang_email);
        et_zhanwang_email = findViewById(R.id.et_zhanwang_email);
        ll_zhanwang_2 = findViewById(R.id.ll_zhanwang_2);
        td_zhanwang_emailcode = findViewById(R.id.td_zhanwang_emailcode);
        et_zhanwang_emailcode = findViewById(R.id.et_zhanwang_emailcode);
        ll_authentication = findViewById(R.id.ll_authentication);
        tv_authentication = findViewById(R.id.tv_authentication);
        ll_authdesc = findViewById(R.id.ll_authdesc);
        tv_auth_ismust = findViewById(R.id.tv_auth_ismust);
        tv_get_account_auth = findViewById(R.id.tv_get_account_auth);
        tv_notice_qqaccount = findViewById(R.id.tv_notice_qqaccount);
        tv_hao_dec_tip = findViewById(R.id.tv_hao_dec_tip);
        tv_equip_tip = findViewById(R.id.tv_equip_tip);
        view_edit_tag = findViewById(R.id.view_edit_tag);

        tv_get_equipment_auto = findViewById(R.id.tv_get_equipment_auto);
        ll_account_msg = findViewById(R.id.ll_account_msg);
        ll_equipment_auto = findViewById(R.id.ll_equipment_auto);

    }

    @Override
    public void loadEditData(final EditAccountBean bean) {
        final int status = bean.antiIndulge.status;
        if (status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", bean.antiIndulge.message, "取消", "去实名", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", bean.antiIndulge.message, "取消", "去实名", v -> fillData(bean), v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", bean.antiIndulge.message, "取消", "前往修改", null, v -> {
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
    public WriteMessagePresenter createPresenter() {
        return new WriteMessagePresenter(this);
    }

    private Dialog authenticationDialog;

    /**
     * Bottom sheet listing the authentication types. Confirming stores the entry picked by index
     * in gameAuthBean and, for val 0, shows its cue through judgeAccountAuth. Unlike the rank
     * pickers, it is built and shown again on every tap.
     */
    private void authenticationChoice() {
        authenticationDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        if (bean != null && bean.game_auth_list != null) {
            picker.refreshByNewDisplayedValues(CollectionUtil.convertAuthenticationTypeToArray2(bean.game_auth_list));
        }
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("请选择");
        cancel.setOnClickListener(view -> {
            gameAuthBean = bean.game_auth_list.get(picker.getValue());
            tv_authentication.setText(gameAuthBean.name);
            judgeAccountAuth(gameAuthBean.val);
            authenticationDialog.dismiss();
        });
        authenticationDialog.setContentView(inflateView);
        Window window = authenticationDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
        authenticationDialog.show();
    }

    @Override
    public void loadData(AddAccountBean data) {
    }

    @Override
    public void onGetTemplateSuccess(ReleaseModelBean bean) {
    }

    @Override
    public void showVerifyDialog(final int status) {
        int resourceId = -1;
        if (status == 1) {
            resourceId = R.layout.dialog_verify_qq_account_message;
        } else if (status == 2) {
            resourceId = R.layout.dialog_verify_qq_passward_message;
        }
        if (resourceId == -1) {
            return;
        }
        NiceDialog.init()
                .setLayoutId(resourceId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_confirm, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .show(getSupportFragmentManager());
    }

    @Override
    public void loadGameServer(List<GameZoneBean> data) {
        serverList.clear();
        for (int i = 0; i < data.size(); i++) {
            serverList.add(data.get(i));
        }
        if (serverList.size() == 0) {
            return;
        }
        serverDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_server, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        EditText et_search = inflateView.findViewById(R.id.et_search);
        List<GameZoneBean> searchList = new ArrayList<>();
        searchList.addAll(serverList);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchList.clear();
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    searchList.addAll(serverList);
                    picker.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(searchList));
                } else {
                    for (int j = 0; j < serverList.size(); j++) {
                        if (serverList.get(j).getServername().contains(et_search.getText().toString().trim())) {
                            searchList.add(serverList.get(j));
                        }
                    }
                    if (searchList.size() == 0) {
                        picker.setVisibility(View.INVISIBLE);
                    } else {
                        picker.setVisibility(View.VISIBLE);
                        picker.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(searchList));
                    }
                }

            }
        });
        if (searchList.size() == 0) {
            picker.setVisibility(View.INVISIBLE);
        } else {
            picker.setVisibility(View.VISIBLE);
            picker.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(searchList));
        }
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("选择服务器");
        cancel.setOnClickListener(view -> {
            if (searchList.size() == 0) {
                showToastMsg("请选择有效服务器");
                return;
            }
            serverBean = searchList.get(picker.getValue());
            tv_server_name.setText(serverBean.getServername());
            serverId = serverBean.getId();

            // For game 17, choosing a server listed in getLol_xinyu_gid() shows the credit row and
            // its tip, and any other server hides both. goToNext asks for a credit score only
            // while the row is visible.
            if (bean != null && bean.getLol_xinyu_gid() != null) {
                boolean isin = false;
                if (gameId == 17) {
                    String[] gids = bean.getLol_xinyu_gid().split(",");
                    for (String gid : gids) {
                        if (TextUtils.isEmpty(gid)) {
                            continue;
                        }
                        if (("" + serverBean.getId()).equals(gid)) {
                            isin = true;
                            break;
                        }
                    }
                    if (isin) {
                        ll_credit_score.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getLol_xinyu_tips()))
                            tv_lol_xinyu_tip.setText(bean.getLol_xinyu_tips());
                        tv_lol_xinyu_tip.setVisibility(View.VISIBLE);
                    } else {
                        ll_credit_score.setVisibility(View.GONE);
                        tv_lol_xinyu_tip.setVisibility(View.GONE);
                    }
                }
            }
            // Game 443 keeps the server's getServer_id() and external id and clears any fetched
            // credit score, because the score belongs to the old server.
            if (gameId == 443) {
                zhwWzryServerID = serverBean.getServer_id();
                serveroutid = serverBean.getOut_id();
                et_credit_score.setText("");
            } else {
                zhwWzryServerID = serverBean.getId();
            }
            serverDialog.dismiss();
        });
        serverDialog.setContentView(inflateView);
        Window window = serverDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
        serverDialog.show();

    }

    @Override
    public void loadGameZone(List<GameZoneBean> data) {
        zoneList.clear();
        for (int i = 0; i < data.size(); i++) {
            zoneList.add(data.get(i));
        }
        if (zoneList.size() == 0) {
            return;
        }
        zoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView picker = inflateView.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertZoneToArray(zoneList));
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> picker1.getDisplayedValues());
        TextView cancel = inflateView.findViewById(R.id.tv_sure);
        TextView title = inflateView.findViewById(R.id.tv_titlename);
        title.setText("选择大区");
        cancel.setOnClickListener(view -> {

            zoneBean = zoneList.get(picker.getValue());
            // Zone 7717, or a name containing 安卓系统, sets Android. For game 443 any other zone sets
            // iOS, while other games keep their earlier value.
            if (zoneBean.getId() == 7717 || zoneBean.getServername().contains("安卓系统")) {
                isandroid = 1;
            } else if (gameId == 443) {
                isandroid = 0;
            }
            tv_zone_name.setText(zoneBean.getServername());
            tv_server_name.setText("");
            zoneId = zoneBean.getId();
            serverId = 0;
            zhwWzryServerID = 0;
            zoneoutid = zoneBean.getOut_id();
            serveroutid = 0;
            et_credit_score.setText("");
            zoneDialog.dismiss();
        });

        zoneDialog.setContentView(inflateView);
        Window window = zoneDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        params.y = 20;
        params.width = display.getWidth();
        window.setAttributes(params);
        zoneDialog.show();

    }

    @Override
    public void loadZhMmSuccess(String msg) {
        if ("1".equals(bean.getQuick_login_switch()) && "1".equals(bean.getQuick_login_switch_by_user())) {
            fast_type = fast_edittype;
            SharedPreferencesUtils.setParam("spnameuser", "fast_type", fast_type);
            showToastMsg("由于您修改了账号密码，所以快速上号已经失效，请您到我出租的账号列表中重新开通");
        } else {
            initEditZhMmDialog(msg);
        }
    }

    @Override
    public void showAccountAuthDesc(int val) {
        if (bean.game_auth_list != null) {
            for (EditAccountBean.GameAuthListBean authListBean : bean.game_auth_list) {
                if (val == authListBean.val) {
                    gameAuthBean = authListBean;
                    game_auth = gameAuthBean.val;
                    if (game_auth != 0) {
                        tv_authentication.setText(gameAuthBean.name);
                    }
                    break;
                }
            }
        }
        if (gameAuthBean != null && gameAuthBean.val == 0) {
            Intent intent = new Intent();
            intent.setClass(mContext, GetRealAuthActivity.class);
            intent.putExtra("qqaccount", et_game_id.getText().toString());
            intent.putExtra("qqpassword", et_game_psw.getText().toString().trim());
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void showVerifyMessage(int status, String msg, final String minPrice) {
        gotoDetailMessage(minPrice);
    }

    public void gotoDetailMessage(String minPrice) {
        // Runs after verification. It needs the Intent built in verifyMessage and does nothing
        // before the first submit. It adds the minimum price and the rule's price cap, then opens
        // the detail page and broadcasts the same data.
        if (null == intent) {
            return;
        }
        intent.putExtra("minprice", minPrice);
        if (null != haoRuleBean) {
            intent.putExtra("pmoeny_max", haoRuleBean.getPmoeny_max());
        }
        startActivity(intent);
        sendDataBroadcast(minPrice);
    }


    /**
     * 获取该账号的实名信息
     */
    private void getAccountAuth() {
        // Asks the server for the authentication on record for the typed account; the answer
        // arrives in showAccountAuthDesc.
        if (TextUtils.isEmpty(et_game_id.getText().toString().trim())) {
            showToastMsg("请填写游戏账号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("hao_zh", et_game_id.getText().toString().trim());
        getPresenter().loadAccountAuthDesc(Api.POST_GET_AUTH_BY_ACCOUNT, params);

    }

    /**
     * 判断实名结果，给出提示
     */
    private void judgeAccountAuth(int val) {
        // Only an entry with val 0 produces a notice, using that entry's cue text.
        if (val == 0 && gameAuthBean != null) {
            DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", gameAuthBean.cue, "确定", false);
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
    public void showLoadFailMsg(String s) {
        showToastMsg(s);
    }

    private void initQcellcoreJsonData(){
        // Runs on the worker thread. It parses province.json into provinces and builds
        // qcellcore2Items with each province's city list at the same index, as the two-level
        // picker expects. It then asks mHandler to show the picker on the main thread.
        qcellcore1Items.clear();
        qcellcore2Items.clear();
        qcellcore1Items = new GetJsonDataUtil().getJson(this, "province.json");
        for (int i=0;i<qcellcore1Items.size();i++){
            qcellcore2Items.add(qcellcore1Items.get(i).getCity());
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(() -> {
                            initQcellcoreJsonData();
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


    /**
     * Province list and, at the same indexes, each province's cities, as fed to the region picker.
     */
    private List<QcellcoreBean> qcellcore1Items = new ArrayList<>();
    private List<List<QcellcoreBean.CityBean>> qcellcore2Items = new ArrayList<>();

    private void showQcellcorePickerView() {
        // On confirm, options1 indexes the province and options2 the city within it: province
        // index 2 and city index 0 read qcellcore2Items[2][0]. Both ids and the joined names are
        // stored.
        OptionsPickerView qcellcorePickerView = new OptionsPickerBuilder(EditWriteMessageActivity.this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = qcellcore1Items.get(options1).getPickerViewText()
                    + " " + qcellcore2Items.get(options1).get(options2).getPickerViewText();
            provinceId = qcellcore1Items.get(options1).getId();
            cityId = qcellcore2Items.get(options1).get(options2).getId();
            tv_qcellcore.setText(tx);
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("城市选择")
                .setOutSideCancelable(true)
                .setTitleColor(Color.rgb(51, 51, 51))
                .setSubmitColor(Color.rgb(255, 62, 1))
                .setCancelColor(Color.rgb(255, 62, 1))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .setTextColorCenter(Color.rgb(255, 62, 1))
                .setLineSpacingMultiplier(2.0f)
                .build();
        qcellcorePickerView.setPicker(qcellcore1Items, qcellcore2Items);
        qcellcorePickerView.show();
    }

    @Override
    public void onClick(View v) {
        // All taps wired in initListeners and fillData arrive here, keyed by view id.
        switch (v.getId()) {
            case R.id.iv_bata_camare://选择图片
                // The picture limit is 5 by default, then the listing's limit, and the rule's
                // image_max wins when present.
                int maxPic = 5;
                if (bean != null) {
                    maxPic = bean.getHaoPicNumLimit();
                }
                if (null != haoRuleBean && !TextUtils.isEmpty(haoRuleBean.getImage_max())) {
                    maxPic = Integer.parseInt(haoRuleBean.getImage_max());
                }
                // Counts old plus new pictures, so 5 pictures against a limit of 5 refuses more.
                if (imageStrsOl.size() + imageList.size() < maxPic) {
                    getImageFromAlbum();
                } else {
                    showToastMsg("最多上传" + maxPic + "张图片");
                }

                break;
            case R.id.tv_next://下一步
                goToNext();
                break;
            case R.id.tv_dan_grading:               //单双排段位
                // These dialogs exist only after fillData built them for game 17, hence the null
                // checks.
                if (dwDialog != null) {
                    dwDialog.show();
                }
                break;
            case R.id.tv_lhdan_grading:               //灵活段位
                if (lhdwDialog != null) {
                    lhdwDialog.show();
                }
                break;
            case R.id.tv_ydzy_grading:               //云顶之弈段位
                if (ydzyDialog != null) {
                    ydzyDialog.show();
                }
                break;
            case R.id.tv_Box:                   //段位框
                if (dwkDialog != null) {
                    dwkDialog.show();
                }
                break;
            case R.id.ll_zone_name:            //选择大区
                Map<String, Object> zoneParams = new HashMap<>();
                zoneParams.put("gameId", gameId + "");
                getPresenter().loadDataZone(Api.GET_GAME_ZONE, zoneParams);
                break;
            case R.id.ll_server_name:           //选择服务器
                // The server list is loaded per zone, so a zone must be known first.
                if (zoneBean == null) {
                    showToastMsg("请先选择大区");
                    return;
                }
                Map<String, Object> serverParams = new HashMap<>();
                serverParams.put("gameId", gameId + "");
                serverParams.put("zoneId", zoneBean.getId() + "");
                // Game 443 asks for its server list with an extra from value of 2.
                if (gameId == 443) {
                    serverParams.put("from", 2);
                }
                getPresenter().loadDataServer(Api.GET_GAME_SERVER, serverParams);
                break;
            case R.id.tv_iphone:             //苹果系统
                // Game 686 refuses the iOS choice, so isandroid and typephone stay unchanged.
                if (gameId == 686) {
                    showToastMsg("王者荣耀助手暂不支持苹果系统 ");
                    return;
                }
                tv_android.setSelected(false);
                tv_iphone.setSelected(true);
                tv_android.setTextColor(getResources().getColor(R.color.txt_title_color));
                tv_iphone.setTextColor(getResources().getColor(R.color.bg_orange_text));
                typephone = "ios";
                isandroid = 0;
                break;
            case R.id.tv_android:           //安卓系统
                tv_android.setSelected(true);
                tv_iphone.setSelected(false);
                tv_android.setTextColor(getResources().getColor(R.color.bg_orange_text));
                tv_iphone.setTextColor(getResources().getColor(R.color.txt_title_color));
                typephone = "android";
                isandroid = 1;
                break;
            case R.id.tv_pic_standard:          //图片检验标准
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "上传图片标准");
                intent.putExtra("url", Api.POST_HELP_PICSTANDAED);
                startActivity(intent);
                break;
            case R.id.tv_equip_check:
                // Opens the read-only equipment view with the current tree. Any failure while
                // building the Intent is reported instead of crashing.
                try {
                    Intent intentEquip = new Intent(this, EquipmentCheckActivity.class);
                    intentEquip.putExtra("gameId", gameId);
                    intentEquip.putExtra("actId", actId);
                    intentEquip.putExtra("equipment", bean.getEquipment());
                    intentEquip.putExtra("equipmentSetList", (Serializable) equipmentSetList);
                    startActivity(intentEquip);
                } catch (Exception e) {
                    showToastMsg("查看装备失败，请尝试刷新该界面");
                }
                break;
            case R.id.tv_equip:
                // Opens the equipment editor for REQUEST_EQUIP. Its returned tree replaces
                // equipmentSetList in onActivityResult.
                if (bean == null) {
                    return;
                }

                Intent intentEquip = new Intent(this, EquipmentSetActivity.class);
                intentEquip.putExtra("gameId", gameId);
                intentEquip.putExtra("actId", bean.getId());
                intentEquip.putExtra("equipment", bean.getEquipment());
                intentEquip.putExtra("equipmentSetList", (Serializable) equipmentSetList);
                startActivityForResult(intentEquip, REQUEST_EQUIP);
                break;
            case R.id.tv_change_id:
                // Sends the typed account as a change on its own, with the current game_auth.
                // fast_edittype 2 marks it as an account change for loadZhMmSuccess.
                fast_edittype = 2;
                editZh = et_game_id.getText().toString().trim();
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("hid", actId);
                params.put("gameAccount", editZh);
                params.put("game_auth", game_auth);
                getPresenter().loadDataZhMm(Api.POST_EDIT_ZH_DO, params);
                break;
            case R.id.tv_change_psw:
                initEditPswDialog();
                break;
            case R.id.tv_change_plat_ms:
                initEditPlantPswDialog();
                break;
            case R.id.tv_change_plat_id:
                // Platform account change for multi-account games. Unlike the game account change,
                // it sends no game_auth.
                editZh = et_plat_id.getText().toString().trim();
                Map<String, Object> params1 = new HashMap<>();
                params1.put("token", token);
                params1.put("hid", actId);
                params1.put("gameAccount", editZh);
                getPresenter().loadDataZhMm(Api.POST_EDIT_ZH_DO, params1);
                break;
            case R.id.tv_qcellcore:
                // The first tap loads province.json in the background through mHandler. Later taps
                // show the picker straight away from the parsed lists.
                if (qcellcore1Items.size() == 0) {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                } else {
                    showQcellcorePickerView();
                }
                break;
            case R.id.tv_authentication: //实名获取选择
                authenticationChoice();
                break;
            case R.id.tv_auto_qcellcore:
                getPresenter().getIpRegionData(Api.POST_IPREGIONDATA, new HashMap<>());
                break;
            case R.id.td_zhanwang_email:  //邮箱说明
                showToastMsg("请确保您的战网账号绑定邮箱为正确邮箱");
                break;
            case R.id.td_zhanwang_emailcode: //邮箱授权码
                Intent urlIntent = new Intent();
                urlIntent.setClass(mContext, WebViewUrlActivity.class);
                urlIntent.putExtra("title", "邮箱授权码");
                urlIntent.putExtra("url", "https://www.rental-platform.example/help/1149.html");
                startActivity(urlIntent);
                break;

            case R.id.tv_get_credit_score:
                // The credit fetch needs a zone, a server, an account and a password, and passes
                // the external zone and server ids. Its result returns under request 101.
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
                Intent creditIntent = new Intent();
                creditIntent.setClass(mContext, GetCreditScoreActivity.class);
                creditIntent.putExtra("zoneid", zoneoutid);
                creditIntent.putExtra("serverid", serveroutid);
                creditIntent.putExtra("qqaccount", et_game_id.getText().toString());
                creditIntent.putExtra("qqpassword", et_game_psw.getText().toString().trim());
                startActivityForResult(creditIntent, 101);
                break;
            case R.id.tv_get_account_auth:   //获取实名信息
                getAccountAuth();
                break;
            case R.id.tv_get_equipment_auto://一键获取装备及账号信息
                // The attempt counter goes up before the checks, so a tap refused by a check still
                // counts toward the retry limit used in onActivityResult.
                get_equipment_auto_time++;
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

                Intent wzIntent = new Intent();
                wzIntent.setClass(mContext, WZRYDescActivity.class);
                wzIntent.putExtra("gameId", gameId);
                wzIntent.putExtra("qqaccount", et_game_id.getText().toString().trim());
                wzIntent.putExtra("qqpassword", et_game_psw.getText().toString().trim());
                wzIntent.putExtra("area", zoneoutid);
                wzIntent.putExtra("partition", serveroutid);
                startActivityForResult(wzIntent, 104);
                break;
        }
    }

    /**
     * Counts taps on the one-tap fetch, starting at 1. onActivityResult compares it with 2 to
     * choose between offering a retry and switching to manual input.
     */
    private int get_equipment_auto_time = 1;
}
