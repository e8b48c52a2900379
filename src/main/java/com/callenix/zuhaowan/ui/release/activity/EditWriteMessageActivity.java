/*
 * Lets a user edit an existing game-account listing. The screen loads the saved listing through
 * WriteMessagePressenter, fills the form, and lets the user change zone, server, rank fields,
 * phone type, equipment and pictures before handing everything to EditDetailMessageActivity.
 * initData requests the listing and the presenter answers through loadEditData. Zone and server
 * taps ask the presenter for lists, which come back through loadGameZone and loadGameServer and
 * open as bottom dialogs. Which rows appear depends on gameId, the game's multi_account flag and
 * its category. The extras built by putData go both to the next screen and out in an ACTION_DATA
 * broadcast, while an ACTION_NAME broadcast closes this screen and every other registered
 * listener.
 */
package com.callenix.zuhaowan.ui.release.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ZoneRcvAdapter;
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.LoLDwBean;
import com.callenix.zuhaowan.ui.mine.activity.BugSubmitActivity;
import com.callenix.zuhaowan.ui.release.presenter.WriteMessagePressenter;
import com.callenix.zuhaowan.ui.release.view.WriteMessageView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditWriteMessageActivity extends BaseActivity implements WriteMessageView, View.OnClickListener {

  private LinearLayout ll_back;
  private TextView tv_title;
  private TextView tv_basic;
  private TextView tv_detail;
  private TextView tv_game_name;
  private TextView tv_zone_name;
  private LinearLayout ll_zone_name;
  private TextView tv_server_name;
  private LinearLayout ll_server_name;
  private EditText et_game_id;
  private EditText et_game_psw;
  private EditText et_role_name;
  private LinearLayout ll_role_level;
  private EditText et_role_level;
  private LinearLayout ll_dan_grading;
  private TextView tv_dan_grading;
  private LinearLayout ll_box;
  private TextView tv_Box;
  private LinearLayout ll_hero;
  private EditText et_hero;
  private LinearLayout ll_skin;
  private EditText et_skin;
  private TextView tv_equip;
  private EditText et_id_tag;
  private EditText et_ommodity_title;
  private EditText et_id_details;
  private ImageView iv_bata_camare;
  private TextView tv_next;
  private LinearLayout ll_chose_phone;
  private TextView tv_android;
  private TextView tv_iphone;
  private LinearLayout ll_login_protect;
  private EditText et_login_protect;
  private LinearLayout ll_plat_id;
  private EditText et_plat_id;
  private LinearLayout ll_plat_ms;
  private EditText et_plat_ms;
  private MyGridView gv_img;
  private ReleseImageAdapter imageAdapter;
  private WriteMessagePressenter presenter;
  /**
   * Only compared against in onActivityResult; no request is started with this code here, while
   * picks use 0 and the equipment screen uses 3.
   */
  private int REQUEST_TAKEPIC = 1;
  private int REQUEST_CODE_PICK_IMAGE = 0;
  private int REQUEST_EQUIP = 3;
  /**
   * Compressed cache copies of newly picked images, in pick order; entry i matches imageStrs entry
   * imageStrsOl.size() + i.
   */
  private List<File> imageList = new ArrayList<>();
  /**
   * Everything the picture grid shows: first the URLs of pictures already on the listing, then
   * content Uri strings of new picks. The long-press delete depends on this order.
   */
  private List<String> imageStrs = new ArrayList<>();
  private List<EquipmentSetBean> equipmentSetList = new ArrayList<>();
  /**
   * zoneId and serverId stay 0 until loaded data or a confirmed dialog choice sets them; goToNext
   * treats 0 as not chosen.
   */
  private int gameId, zoneId, serverId;
  /**
   * Pending choices from an open zone or server dialog; they become zoneBean and serverBean only
   * when the ensure button is tapped.
   */
  private GameZoneBean zBean, sBean;
  private GameZoneBean zoneBean, serverBean;
  private String token;
  /**
   * Set to "android" or "ios" by the phone buttons or from the loaded yx value, and left empty
   * when the phone row is not used.
   */
  private String typephone = "";
  private KProgressHUD hud;
  private TextView tv_pic_standard;
  private TextView tv_up_pic_num;
  private TextView tv_equip_check;
  private ListPopupWindow lpw_dw, lpw_dwk;
  private List<AddAccountBean.LolDwListBean> loLDwList;
  private List<String> lolDwString = new ArrayList<>();
  private ArrayList<String> lolDwkString = new ArrayList<>();
  private ArrayAdapter lolDwAdapter, lolDwkAdapter;
  /**
   * lolDwId holds the item value of the chosen rank, not the label shown in tv_dan_grading; lolDwk
   * holds the chosen frame text itself.
   */
  private String lolDwId, lolDwk;
  /**
   * "1" masks both password fields; it is read from shared preferences with "0" as the default.
   */
  private String hidePass;
  /**
   * URLs of pictures already saved on the listing that have not been deleted; sent on as
   * imageStrOl so the next screen can tell kept pictures from new files.
   */
  private List<String> imageStrsOl = new ArrayList<>();
  private String actId;
  private EditAccountBean bean;
  private List<GameZoneBean> zoneList, serverList;
  private ZoneRcvAdapter zoneRcvAdapter, serverRcvAdapter;
  private Dialog zoneDialog, serverDialog;
  private View inflate;
  private GameBean gameBean;
  private RecyclerView rcv_dialog_zone, rcv_dialog_server;
  private TextView tv_zone_cancel, tv_zone_ensure;
  private TextView tv_server_cancel, tv_server_ensure;

  @Override
  public void setContentView() {
    setContentView(R.layout.activity_release_message1);
  }

  @Override
  public void initViews() {
    ll_back = (LinearLayout) findViewById(R.id.ll_back);
    tv_title = (TextView) findViewById(R.id.tv_title);
    tv_basic = (TextView) findViewById(R.id.tv_basic);
    tv_detail = (TextView) findViewById(R.id.tv_detail);
    tv_game_name = (TextView) findViewById(R.id.tv_game_name);
    tv_zone_name = (TextView) findViewById(R.id.tv_zone_name);
    ll_zone_name = (LinearLayout) findViewById(R.id.ll_zone_name);
    tv_server_name = (TextView) findViewById(R.id.tv_server_name);
    ll_server_name = (LinearLayout) findViewById(R.id.ll_server_name);
    et_game_id = (EditText) findViewById(R.id.et_game_id);
    et_game_psw = (EditText) findViewById(R.id.et_game_psw);
    et_role_name = (EditText) findViewById(R.id.et_role_name);
    ll_role_level = (LinearLayout) findViewById(R.id.ll_role_level);
    et_role_level = (EditText) findViewById(R.id.et_role_level);
    ll_dan_grading = (LinearLayout) findViewById(R.id.ll_dan_grading);
    tv_dan_grading = (TextView) findViewById(R.id.tv_dan_grading);
    ll_box = (LinearLayout) findViewById(R.id.ll_Box);
    tv_Box = (TextView) findViewById(R.id.tv_Box);
    ll_hero = (LinearLayout) findViewById(R.id.ll_hero);
    et_hero = (EditText) findViewById(R.id.et_hero);
    ll_skin = (LinearLayout) findViewById(R.id.ll_skin);
    et_skin = (EditText) findViewById(R.id.et_skin);
    tv_equip = (TextView) findViewById(R.id.tv_equip);
    et_id_tag = (EditText) findViewById(R.id.et_id_tag);
    et_ommodity_title = (EditText) findViewById(R.id.et_ommodity_title);
    et_id_details = (EditText) findViewById(R.id.et_id_details);
    iv_bata_camare = (ImageView) findViewById(R.id.iv_bata_camare);
    tv_next = (TextView) findViewById(R.id.tv_next);
    ll_chose_phone = (LinearLayout) findViewById(R.id.ll_chose_phone);
    tv_android = (TextView) findViewById(R.id.tv_android);
    tv_iphone = (TextView) findViewById(R.id.tv_iphone);
    ll_login_protect = (LinearLayout) findViewById(R.id.ll_login_protect);
    et_login_protect = (EditText) findViewById(R.id.et_login_protect);
    ll_plat_id = (LinearLayout) findViewById(R.id.ll_plat_id);
    et_plat_id = (EditText) findViewById(R.id.et_plat_id);
    ll_plat_ms = (LinearLayout) findViewById(R.id.ll_plat_ms);
    et_plat_ms = (EditText) findViewById(R.id.et_plat_ms);
    gv_img = (MyGridView) findViewById(R.id.gv_img);
    tv_pic_standard = (TextView) findViewById(R.id.tv_pic_standard);
    tv_up_pic_num = (TextView) findViewById(R.id.tv_up_pic_num);
    tv_equip_check = (TextView) findViewById(R.id.tv_equip_check);
  }

  @Override
  public void initData() {
    // Registering first gives onDestroy a matching registration, because Android throws
    // IllegalArgumentException when a receiver that was never registered is unregistered.
    registerBoradcastReceiver();
    token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken",
        "");
    hidePass = (String) SharedPreferencesUtils
        .getParam("spnameuser", "spnameuserhidepass", "0");
    // actId names the listing being edited; it goes into the load request, both equipment screens
    // and the next screen.
    actId = getIntent().getStringExtra("actId");

    tv_title.setText("填写资料");
    presenter = new WriteMessagePressenter(this);
    // The adapter is bound to the imageStrs list itself, so adds and removes on that list appear
    // after notifyDataSetChanged.
    imageAdapter = new ReleseImageAdapter(this, imageStrs);
    gv_img.setAdapter(imageAdapter);
    Map<String, String> mapLoad = new HashMap<>();
    // Concatenating with "" sends a missing token or actId as the text null instead of leaving the
    // key out.
    mapLoad.put("token", token + "");
    mapLoad.put("actId", actId + "");
    presenter.loadEditData(mapLoad);
  }

  @Override
  public void initListeners() {
    ll_back.setOnClickListener(this);
    tv_detail.setOnClickListener(this);
    ll_zone_name.setOnClickListener(this);
    ll_server_name.setOnClickListener(this);
    tv_equip.setOnClickListener(this);
    iv_bata_camare.setOnClickListener(this);
    tv_next.setOnClickListener(this);
    tv_android.setOnClickListener(this);
    tv_iphone.setOnClickListener(this);
    tv_dan_grading.setOnClickListener(this);
    tv_Box.setOnClickListener(this);
    tv_equip_check.setOnClickListener(this);
    tv_pic_standard.setOnClickListener(this);
    gv_img.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new MDAlertDialog.Builder(mContext)
            .setHeight(0.21f)
            .setWidth(0.7f)
            .setTitleVisible(true)
            .setTitleText("提示")
            .setTitleTextColor(R.color.black_light)
            .setContentText("确定删除该图片？")
            .setContentTextColor(R.color.black_light)
            .setLeftButtonText("取消")
            .setLeftButtonTextColor(R.color.light_black)
            .setRightButtonText("确定")
            .setRightButtonTextColor(R.color.black_light)
            .setTitleTextSize(16)
            .setContentTextSize(14)
            .setButtonTextSize(14)
            .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
              @Override
              public void clickLeftButton(MDAlertDialog dialog, View view) {
                dialog.dismiss();
              }

              @Override
              public void clickRightButton(MDAlertDialog dialog, View view) {
                // Positions past the old pictures belong to new picks, so the imageList index is
                // shifted by the number of old ones. For example, with 2 old and 3 new pictures,
                // position 3 removes imageList entry 1. Positions inside the old range remove the
                // same index from imageStrsOl. imageStrs loses the entry in both cases.
                if (position > imageStrsOl.size() - 1) {
                  imageStrs.remove(position);
                  imageList.remove(position - imageStrsOl.size());//删除对应的图片列表
                } else {
                  imageStrs.remove(position);
                  imageStrsOl.remove(position);//删除对应的图片列表

                }
                imageAdapter.notifyDataSetChanged();
                dialog.dismiss();
              }

              @Override
              public void clickGotoButton(MDAlertDialog dialog, View view) {
                dialog.dismiss();
              }
            })
            .build().show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
      }
    });
  }

  @Override
  public void showProgress() {
    // Each call builds a new HUD and overwrites the field, so hideProgress can only dismiss the
    // most recent one.
    hud = KProgressHUD.create(mContext)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    hud.show();
  }

  @Override
  public void hideProgress() {
    if (hud != null && hud.isShowing()) {
      hud.dismiss();
    }
  }

  /**
   * Creation data is not used on this edit screen; the presenter's answer arrives through
   * loadEditData instead.
   */
  @Override
  public void loadData(AddAccountBean bean) {

  }

  @Override
  public void loadEditData(final EditAccountBean bean) {
    // The bean is kept because later steps need it: its picture limit gates adding pictures, its
    // equipment string is the fallback in putData, and it is passed on as an extra.
    this.bean = bean;
    loLDwList = bean.getLolDwList();
    gameBean = bean.getGameInfo();
    gameId = gameBean.getId();
    // The loaded zone and server fill the zoneBean and serverBean fields, so the server picker can
    // use a zone that came from the loaded data. zoneId and serverId are also filled here.
    zoneBean = bean.getZoneInfo();
    serverBean = bean.getServerInfo();
    tv_game_name.setText(gameBean.getTitle() + "");
    // A first fill of the frame list; for game 17 it is cleared and filled again below, right
    // before the popup adapter is built.
    lolDwkString.clear();
    for (int i = 0; i < bean.getLolDwk().size(); i++) {
      lolDwkString.add(bean.getLolDwk().get(i));
    }
    if (zoneBean != null) {
      tv_zone_name.setText(zoneBean.getServername() + "");
      zoneId = zoneBean.getId();
    }
    if (serverBean != null) {
      tv_server_name.setText(serverBean.getServername() + "");
      serverId = serverBean.getId();
    }
    // The game account and password first get zh and mm. For multi_account 2 those values move to
    // the platform fields below, and the game fields are overwritten with zh1 and mm1.
    et_game_id.setText(bean.getZh() + "");
    et_game_psw.setText(bean.getMm() + "");
    et_role_name.setText(bean.getJsm() + "");
    et_id_tag.setText(bean.getAccount_tag() + "");
    et_ommodity_title.setText(bean.getPn() + "");
    et_id_details.setText(bean.getYouxi() + "");
    // For game 74 the dj value fills the login-protection answer instead of the role level;
    // putData sends whichever of the two fields applies back as roleLvl.
    if (gameId == 74) {
      et_login_protect.setText(bean.getDj() + "");
    } else {
      et_role_level.setText(bean.getDj() + "");
    }
    if (gameBean.getMulti_account() == 2) {//平台角色
      et_plat_id.setText(bean.getZh() + "");
      et_plat_ms.setText(bean.getMm() + "");
      et_game_id.setText(bean.getZh1() + "");
      et_game_psw.setText(bean.getMm1() + "");
    }
    // HideReturnsTransformationMethod shows the text as typed, so only a stored "1" masks the
    // platform and game passwords.
    if (hidePass.equals("1")) {
      et_game_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
      et_plat_ms.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else {
      et_game_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      et_plat_ms.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    // Game 17 shows the rank, frame, hero and skin rows and builds two popups anchored to the rank
    // and frame labels. Other games show at most one extra row: login protection, platform account
    // or phone type, tested in that order.
    if (gameId == 17) {//英雄联盟
      ll_dan_grading.setVisibility(View.VISIBLE);
      ll_box.setVisibility(View.VISIBLE);
      ll_hero.setVisibility(View.VISIBLE);
      ll_skin.setVisibility(View.VISIBLE);
      tv_dan_grading.setText(bean.getDw() + "");
      tv_Box.setText(bean.getDwk() + "");
      et_hero.setText(bean.getYx() + "");
      et_skin.setText(bean.getPf() + "");
      lolDwId = bean.getDw();
      lolDwk = bean.getDwk();
      lpw_dw = new ListPopupWindow(this);
      lpw_dwk = new ListPopupWindow(this);
      // Popup labels come from item names. The click handler maps the same position back into
      // loLDwList, so the two lists must keep the same order.
      for (int i = 0; i < loLDwList.size(); i++) {
        lolDwString.add(loLDwList.get(i).getItemName());
      }
      lolDwAdapter = new ArrayAdapter(this, R.layout.item_lpw_textview, lolDwString);
      lpw_dw.setAdapter(lolDwAdapter);
      lpw_dw.setAnchorView(tv_dan_grading);
      lpw_dw.setModal(true);
      lolDwkString.clear();
      for (int i = 0; i < bean.getLolDwk().size(); i++) {
        lolDwkString.add(bean.getLolDwk().get(i));
      }
      lolDwkAdapter = new ArrayAdapter(this, R.layout.item_lpw_textview, lolDwkString);
      lpw_dwk.setAdapter(lolDwkAdapter);
      lpw_dwk.setAnchorView(tv_Box);
      lpw_dwk.setModal(true);
      lpw_dw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // For example, tapping position 2 shows lolDwString entry 2 and stores the value of
          // loLDwList entry 2.
          tv_dan_grading.setText(lolDwString.get(position));
          lolDwId = loLDwList.get(position).getItemValue();
          lpw_dw.dismiss();
        }
      });
      lpw_dwk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          tv_Box.setText(lolDwkString.get(position));
          lolDwk = lolDwkString.get(position);
          lpw_dwk.dismiss();
        }
      });
    } else {
      if (gameId == 74) {
        ll_role_level.setVisibility(View.GONE);
        ll_login_protect.setVisibility(View.VISIBLE);
      } else if (gameBean.getMulti_account() == 2) {//平台角色
        ll_plat_id.setVisibility(View.VISIBLE);
        ll_plat_ms.setVisibility(View.VISIBLE);
      } else if (gameBean.getCategoryId() == 1 && gameId != 443) {//安卓或者苹果
        ll_chose_phone.setVisibility(View.VISIBLE);
        tv_android.setSelected("android".equals(bean.getYx() + ""));
        tv_iphone.setSelected("ios".equals(bean.getYx() + ""));
        typephone = bean.getYx() + "";
      }
    }
    // The same limit gates the add button in onClick and the picker's maxNum.
    tv_up_pic_num.setText("（最多" + bean.getHaoPicNumLimit() + "张）");
    // Saved pictures go into both lists: imageStrs makes the grid show them, and imageStrsOl
    // records which saved ones still remain.
    imageStrs.clear();
    for (int i = 0; i < bean.getPicList().size(); i++) {
      imageStrsOl.add(bean.getPicList().get(i).jkxPic);
      imageStrs.add(bean.getPicList().get(i).jkxPic);
    }
    imageAdapter.notifyDataSetChanged();
  }

  @Override
  public void loadGameZone(final List<GameZoneBean> list) {
    // A new dialog is built on every zone response. Tapping a cell only highlights it and records
    // zBean; the ensure button commits the choice.
    zoneList = list;
    zoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_bottom_zone, null);
    // Four columns, laid out vertically.
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, LinearLayout.VERTICAL);
    rcv_dialog_zone = (RecyclerView) inflate.findViewById(R.id.rcv_dialog_zone);
    rcv_dialog_zone.setLayoutManager(layoutManager);
    zoneRcvAdapter = new ZoneRcvAdapter(this, list);
    rcv_dialog_zone.setAdapter(zoneRcvAdapter);
    zoneRcvAdapter.setOnItemClickerListener(new ZoneRcvAdapter.OnItemClickerListener() {
      @Override
      public void OnItemClicker(View view, int position) {
        zBean = list.get(position);
        zoneRcvAdapter.setSeclection(position);
        zoneRcvAdapter.notifyDataSetChanged();
      }
    });
    tv_zone_cancel = (TextView) inflate.findViewById(R.id.tv_zone_cancel);
    tv_zone_ensure = (TextView) inflate.findViewById(R.id.tv_zone_ensure);
    tv_zone_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        zoneDialog.dismiss();
      }
    });
    tv_zone_ensure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If no cell was tapped, ensure just closes the dialog and the current zone stays.
        if (zBean != null) {
          zoneBean = zBean;
          tv_zone_name.setText(zoneBean.getServername());
          zoneId = zoneBean.getId();
        }
        zoneDialog.dismiss();
      }
    });
    //将布局设置给Dialog
    zoneDialog.setContentView(inflate);
    //获取Dialog所在的窗体
    Window dialogWindow = zoneDialog.getWindow();
    //设置Dialog从窗体底部弹出
    dialogWindow.setGravity(Gravity.BOTTOM);
    //获得窗体的属性
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    Display display = getWindowManager().getDefaultDisplay();
    // The sheet is placed at the bottom, spans the display width and sits 20 pixels above the
    // edge.
    lp.y = 20;//设置Dialog距离底部的距离
    //窗口的宽度充满屏幕
    lp.width = display.getWidth();
    //将属性设置给窗体
    dialogWindow.setAttributes(lp);
    zoneDialog.show();//显示对话框
  }

  @Override
  public void loadGameServer(final List<GameZoneBean> list) {
    // Works like loadGameZone for servers and reuses the zone dialog layout and its view ids.
    serverList = list;
    serverDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_bottom_zone, null);
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, LinearLayout.VERTICAL);
    rcv_dialog_server = (RecyclerView) inflate.findViewById(R.id.rcv_dialog_zone);
    rcv_dialog_server.setLayoutManager(layoutManager);
    serverRcvAdapter = new ZoneRcvAdapter(this, list);
    rcv_dialog_server.setAdapter(serverRcvAdapter);
    serverRcvAdapter.setOnItemClickerListener(new ZoneRcvAdapter.OnItemClickerListener() {
      @Override
      public void OnItemClicker(View view, int position) {
        sBean = list.get(position);
        serverRcvAdapter.setSeclection(position);
        serverRcvAdapter.notifyDataSetChanged();
      }
    });
    tv_server_cancel = (TextView) inflate.findViewById(R.id.tv_zone_cancel);
    tv_server_ensure = (TextView) inflate.findViewById(R.id.tv_zone_ensure);
    tv_server_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        serverDialog.dismiss();
      }
    });
    tv_server_ensure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Commits the pending server into serverBean and serverId; without a tap the current
        // server stays.
        if (sBean != null) {
          serverBean = sBean;
          tv_server_name.setText(serverBean.getServername());
          serverId = serverBean.getId();
        }
        serverDialog.dismiss();
      }
    });
    //将布局设置给Dialog
    serverDialog.setContentView(inflate);
    //获取Dialog所在的窗体
    Window sdialogWindow = serverDialog.getWindow();
    //设置Dialog从窗体底部弹出
    sdialogWindow.setGravity(Gravity.BOTTOM);
    //获得窗体的属性
    WindowManager.LayoutParams slp = sdialogWindow.getAttributes();
    Display sdisplay = getWindowManager().getDefaultDisplay();
    slp.y = 20;//设置Dialog距离底部的距离
    //窗口的宽度充满屏幕
    slp.width = sdisplay.getWidth();
    //将属性设置给窗体
    sdialogWindow.setAttributes(slp);
    serverDialog.show();//显示对话框
  }

  @Override
  public void showLoadFailMsg(String msg) {
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Both buttons run the same validation and hand-off.
      case R.id.tv_detail:
      case R.id.tv_next:
        goToNext();
        break;
      case R.id.ll_back:
        // The ACTION_NAME broadcast also reaches this activity's own receiver, which calls finish
        // as well.
        Intent intent = new Intent(ACTION_NAME);
        sendBroadcast(intent);
        setResult(0, intent);
        finish();
        break;
      case R.id.ll_zone_name://大区
        Map<String, String> param = new HashMap<>();
        param.put("gameId", gameId + "");
        presenter.loadDataZone(param);
        break;
      case R.id.ll_server_name://服
        // A server list is only requested once a zone exists, and the zone id comes from zoneBean.
        if (zoneBean == null) {
          ToastUtils.shortToast(mContext, "请先选择大区");
        } else {
          Map<String, String> param1 = new HashMap<>();
          param1.put("gameId", gameId + "");
          param1.put("zoneId", zoneBean.getId() + "");
          presenter.loadDataServer(param1);
        }
        break;
      case R.id.tv_dan_grading://段位
        // The popups exist only after loadEditData ran for game 17, so taps on other games do
        // nothing.
        if (lpw_dw != null) {
          lpw_dw.show();
        }
        break;
      case R.id.tv_Box://框
        if (lpw_dwk != null) {
          lpw_dwk.show();
        }
        break;
      case R.id.tv_android: //苹果和安卓
        tv_android.setSelected(true);
        tv_iphone.setSelected(false);
        typephone = "android";
        break;
      case R.id.tv_iphone:
        tv_android.setSelected(false);
        tv_iphone.setSelected(true);
        typephone = "ios";
        break;
      case R.id.tv_equip://选择装备
        // The equipment screen gets the current selection, and its result returns through
        // onActivityResult under REQUEST_EQUIP.
        Intent intent1 = new Intent(this, EquipmentSetActivity.class);
        intent1.putExtra("gameId", gameId);
        intent1.putExtra("actId", actId);
        intent1.putExtra("equipmentSetList", (Serializable) equipmentSetList);
        startActivityForResult(intent1, REQUEST_EQUIP);
        break;
      case R.id.tv_equip_check:
        // The check screen gets the same selection but is opened without waiting for a result.
        Intent intent2 = new Intent(this, EquipmentCheckActivity.class);
        intent2.putExtra("gameId", gameId);
        intent2.putExtra("actId", actId);
        intent2.putExtra("equipmentSetList", (Serializable) equipmentSetList);
        startActivity(intent2);
        break;
      case R.id.iv_bata_camare://上传图片
        // Example: with a limit of 6, 2 saved and 4 new pictures, 6 is not below 6, so only the
        // toast appears.
        if ((imageStrsOl.size() + imageList.size()) < bean.getHaoPicNumLimit()) {
          getImageFromAlbum();
        } else {
          ToastUtils.shortToast(mContext, "最多上传" + bean.getHaoPicNumLimit() + "张图片");
        }
        break;
      case R.id.tv_pic_standard:
        Intent intent3 = new Intent();
        intent3.setClass(mContext, WebViewUrlActivity.class);
        intent3.putExtra("title", "保障");
        intent3.putExtra("url", Api.POST_HELP_PICSTANDAED);
        startActivity(intent3);
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // The system back key behaves like the on-screen back button and closes every ACTION_NAME
    // listener.
    Intent intent = new Intent(ACTION_NAME);
    sendBroadcast(intent);
    setResult(0, intent);
    finish();
  }

  // Glide图片加载
  private ImageLoader loader = new ImageLoader() {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
      Glide.with(context).load(path).into(imageView);
    }
  };

  /**
   * 从相册获取
   */
  protected void getImageFromAlbum() {
    // maxNum is the limit minus the pictures already shown: with a limit of 6 and 4 shown, at most
    // 2 more can be picked.
    ImgSelConfig config = new ImgSelConfig.Builder(mContext, loader)
        // 是否多选
        .multiSelect(true)
        // 确定按钮背景色
        .btnBgColor(Color.WHITE)
        // 确定按钮文字颜色
        .btnTextColor(getResources().getColor(R.color.colorbg))
        // 使用沉浸式状态栏
        .statusBarColor(getResources().getColor(R.color.colorbg))
        // 返回图标ResId
        .backResId(R.drawable.abc_ic_ab_back_mtrl_am_alpha)
        .title("图片")
        .titleColor(Color.WHITE)
        .titleBgColor(getResources().getColor(R.color.colorbg))
        // 裁剪大小。needCrop为true的时候配置
        .cropSize(1, 1, 200, 200)
        .needCrop(false)
        // 第一个是否显示相机
        .needCamera(true)
        // 最大选择图片数量
        .maxNum(bean.getHaoPicNumLimit() - imageStrs.size())
        .build();
    ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
  }

  private int filenum = 0;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Pick results are handled only when the picker reports RESULT_OK.
    if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
      if (data != null) {
        // The picker returns the chosen file paths under the "result" extra.
        List<String> pathList = data.getStringArrayListExtra("result");
        for (int i = 0; i < pathList.size(); i++) {
          String filePath = pathList.get(i);
          // The content Uri string is what the grid displays, and the decoded bitmap becomes the
          // cache file that is uploaded later.
          final Uri uri = WriteMessageActivity.getImageContentUri(mContext, filePath);
          imageStrs.add(uri.toString());
          Bitmap croppedImage = null;
          // If decoding fails, croppedImage stays null and is still passed on, and a File is still
          // appended, so imageStrs and imageList stay the same length.
          try {
            croppedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
          } catch (IOException e) {
            e.printStackTrace();
          }
          Uri saveUri = Uri.fromFile(new File(getCacheDir(), "avatartemp" + filenum + ".png"));
          BugSubmitActivity.saveOutput(this, saveUri, croppedImage, 50);
          imageList.add(new File(getCacheDir(), "avatartemp" + filenum + ".png"));
          filenum++;
        }
        imageAdapter.notifyDataSetChanged();
        // Clears the picker library's static Constant.imageList once the results are consumed.
        Constant.imageList.clear();
      }
    } else if (requestCode != REQUEST_TAKEPIC && requestCode == REQUEST_EQUIP && data != null) {//装备
      // The returned selection replaces equipmentSetList, which putData flattens and the equipment
      // screens receive again.
      equipmentSetList = (List<EquipmentSetBean>) data.getExtras().getSerializable("equipmentSetList");
    }
  }

  public void goToNext() {
    // The checks run in a fixed order, and only the first failure is shown as a toast.
    if (zoneId == 0) {
      ToastUtils.shortToast(mContext, "您没有选择大区");
    } else if (serverId == 0) {
      ToastUtils.shortToast(mContext, "您没有选择服务器");
    } else if (TextUtils.isEmpty(et_game_id.getText().toString().trim())) {
      ToastUtils.shortToast(mContext, "请填写游戏账号");
    } else if (TextUtils.isEmpty(et_game_psw.getText().toString().trim())) {
      ToastUtils.shortToast(mContext, "请填写游戏密码");
    } else if (TextUtils.isEmpty(et_role_name.getText().toString().trim())) {
      ToastUtils.shortToast(mContext, "请填写角色名");
    } else if (TextUtils.isEmpty(et_ommodity_title.getText().toString().trim())) {
      ToastUtils.shortToast(mContext, "请填写商品标题");
    } else if (TextUtils.isEmpty(et_id_details.getText().toString().trim())) {
      ToastUtils.shortToast(mContext, "请填写账号描述");
    } else {
      // Game 17 additionally needs a rank, a frame, and hero and skin counts; each gap returns
      // early.
      if (gameId == 17) {//英雄联盟
        if (TextUtils.isEmpty(lolDwId)) {
          ToastUtils.shortToast(mContext, "您没有选择段位");
          return;
        }
        if (TextUtils.isEmpty(lolDwk)) {
          ToastUtils.shortToast(mContext, "您没有选择框");
          return;
        }
        if (TextUtils.isEmpty(et_hero.getText().toString().trim())) {
          ToastUtils.shortToast(mContext, "请填写英雄数量");
          return;
        }
        if (TextUtils.isEmpty(et_skin.getText().toString().trim())) {
          ToastUtils.shortToast(mContext, "请填写皮肤数量");
          return;
        }
      }
      // Game 74 needs the login-protection answer before the platform checks and the hand-off run.
      if (gameId == 74 && TextUtils.isEmpty(et_login_protect.getText().toString().trim())) {
        ToastUtils.shortToast(mContext, "请填写录保护答案");
      } else {
        if (gameBean.getMulti_account() == 2) {//平台角色
          if (TextUtils.isEmpty(et_plat_id.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写平台账号");
            return;
          }
          if (TextUtils.isEmpty(et_plat_ms.getText().toString().trim())) {
            ToastUtils.shortToast(mContext, "请填写平台密码");
            return;
          }
        }
        // REORDER_TO_FRONT brings an existing EditDetailMessageActivity forward instead of
        // stacking a new one; sendDataBroadcast then pushes the same extras to listeners.
        Intent intent = new Intent(this, EditDetailMessageActivity.class);
        intent = putData(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        sendDataBroadcast();
      }
    }
  }

  public Intent putData(Intent intent) {
    intent.putExtra("actId", actId + "");
    intent.putExtra("gameId", gameId + "");
    intent.putExtra("zoneId", zoneId + "");
    intent.putExtra("serverId", serverId + "");
    // If the server label still shows its placeholder text "选择服务器", an empty server name is sent.
    if (!tv_server_name.getText().toString().trim().equals("选择服务器")) {
      intent.putExtra("serverName", tv_server_name.getText());
    } else {
      intent.putExtra("serverName", "");
    }
    intent.putExtra("title", et_ommodity_title.getText().toString().trim());
    // For multi_account 2 the platform fields become gameAccount and gamePassword, and the game
    // fields go out as zh1 and mm1.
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
    if (gameId == 74) {
      intent.putExtra("roleLvl", et_login_protect.getText().toString().trim());
    } else {
      intent.putExtra("roleLvl", et_role_level.getText().toString().trim());
    }
    intent.putExtra("account_tag", et_id_tag.getText().toString().trim());
    intent.putExtra("accountDesc", et_id_details.getText().toString().trim());
    // lolDwId and lolDwk are set only for game 17, so other games send the text null here.
    intent.putExtra("duanwei", lolDwId + "");
    intent.putExtra("roleRank", lolDwk + "");
    intent.putExtra("characterNum", et_hero.getText().toString().trim());
    intent.putExtra("skinNum", et_skin.getText().toString().trim());
    intent.putExtra("typephone", typephone + "");
    intent.putExtra("EditAccountBean", bean);
    intent.putExtra("gameBean", gameBean);
    intent.putExtra("imageList", (Serializable) imageList);
    intent.putExtra("imageStrOl", (Serializable) imageStrsOl);
    // The selection is flattened into comma-joined gd_id_num tokens. For example, a selected top
    // item with id 5 and num 1 plus a selected child with data_id 9 and num 2 gives
    // ",gd_5_1,gd_9_2", which substring(1) trims to "gd_5_1,gd_9_2".
    String equipment = "";
    for (int i = 0; i < equipmentSetList.size(); i++) {
      EquipmentSetBean bean = equipmentSetList.get(i);
      if (bean.isSelect()) {
        equipment = equipment + ",gd_" + bean.getId() + "_" + bean.getNum();
      }
      // Three levels are walked: the top level uses getId, while the two nested levels use
      // getData_id.
      for (int j = 0; j < bean.getList().size(); j++) {
        EquipmentSetBean bean1 = bean.getList().get(j);
        if (bean1.isSelect()) {
          equipment = equipment + ",gd_" + bean1.getData_id() + "_" + bean1.getNum();
        }
        for (int k = 0; k < bean1.getList().size(); k++) {
          EquipmentSetBean bean2 = bean1.getList().get(k);
          if (bean2.isSelect()) {
            equipment = equipment + ",gd_" + bean2.getData_id() + "_" + bean2.getNum();
          }
        }
      }
    }
    if (TextUtils.isEmpty(equipment)) {
      // With nothing selected, the equipment string stored on the loaded listing is sent
      // unchanged.
      intent.putExtra("gameDataChoose", bean.getEquipment() + "");
    } else {
      intent.putExtra("gameDataChoose", equipment.substring(1, equipment.length()));
    }
    // This is the EditAccountBean field, because the loop's local bean went out of scope; it is
    // sent a second time under this key.
    intent.putExtra("AddAccountBean", bean);
    return intent;
  }

  private String ACTION_NAME = "关闭页面";
  String ACTION_DATA = "传输数据";

  public void sendDataBroadcast() {
    Intent intent = new Intent(ACTION_DATA);
    intent = putData(intent);
    // setPackage limits delivery to receivers in this app. setResult also records the same extras
    // as this activity's result with code 0.
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
    setResult(0, intent);
  }

  public void registerBoradcastReceiver() {
    IntentFilter myIntentFilter = new IntentFilter();
    myIntentFilter.addAction(ACTION_NAME);
    //注册广播
    registerReceiver(finishBroadcastReceiver, myIntentFilter);
  }

  /**
   * Closes this screen when any ACTION_NAME broadcast arrives, including the one this screen sends
   * on back.
   */
  private BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(ACTION_NAME)) {
        finish();
      }
    }
  };

  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy, paired with the registration made in initData.
    unregisterReceiver(finishBroadcastReceiver);//取消广播注册
    super.onDestroy();
  }
}
