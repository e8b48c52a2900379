/*
 * Shows the seller's view of one rented-out order. From it the seller can cancel a reserved order,
 * add or remove the buyer on the blacklist, view screenshots, reply to the buyer's review, and
 * file a complaint or an appeal. Every request goes through MyRentOutOrderDetilPresenter, which
 * answers through the view callbacks near the end. doLoadData stores the returned detail in bean,
 * and most click handlers and dialogs read that field afterwards. The detail is requested in
 * onResume, using the token from shared preferences and the id of the RentOutOrderBean passed in
 * the intent. An appeal takes two requests in order: the chosen images are uploaded first, and
 * only onPicUploadSuccess sends the appeal with the returned URL.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.bean.TsListBean;
import com.callenix.zuhaowan.ui.leasemine.view.ReplyEvaluateActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentOutOrderDetilPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderDetilView;
import com.callenix.zuhaowan.ui.release.activity.WriteMessageActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TsListView;
import com.torlara.progressdialog.KProgressHUD;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//租出订单的详情页

public class MyRentOutOrderDetail extends BaseActivity implements View.OnClickListener, MyRentOutOrderDetilView {

    private LinearLayout ll_back;//返回
    private TextView tv_title;//标题
    private Dialog blackDialog;  //黑名单页面
    /**
     * One field shared by the blacklist, complaint and appeal dialogs. It is reassigned each time
     * any of them opens, so it only holds the layout of the dialog opened last.
     */
    private View inflate;//布局
    private TextView tv_cancel_order;//取消预约
    private LinearLayout ll_add_black_name;//加入黑名单,移除黑名单
    private TextView tv_add_black_name;//加入黑名单-移除黑名单
    private TextView tv_order_id;//订单编号
    private TextView tv_act_id;//流水号
    private TextView tv_statusMap;//订单状态
    private TextView tv_gamename_zone_server;//游戏名+区+服
    private TextView tv_rent_mintime;//起租时间
    private TextView tv_game_pn;//游戏帐号密码
    private TextView tv_jsm;//接收码
    private TextView tv_pmmoney;//平台代付
    private TextView tv_bzmoney;//交易保证金
    private TextView tv_order_start_time;//订单开始时间
    private TextView tv_user_id;//商品编号
    private TextView tv_top_statusMap;//订单状态
    private TextView tv_stimer;//开始时间
    private TextView tv_etime;//结束时间

    /**
     * showProgress recreates this each time it runs, and hideProgress only dismisses the one most
     * recently created.
     */
    private KProgressHUD hud;
    private MyRentOutOrderDetilPresenter presenter;
    private RentOutOrderBean orderBean;
    /**
     * Null until doLoadData first runs. The screenshot and blacklist clicks check it, while the
     * dialog submit paths and the reply click read it directly and rely on the detail being loaded
     * first.
     */
    private RentOutOrderDetilBean bean;
    /**
     * Read once in initData with an empty-string default, and sent as the token parameter of every
     * request.
     */
    private String token;

    private TextView tv_warm_prompt;//温馨提示
    private LinearLayout ll_warm_prompt;//温馨提示
    private TextView tv_huser_ts;//好用户投诉、好用户申诉
    private ImageView iv_image_game;//图标
    /**
     * Cleared and refilled by doLoadData, one TsListView row per complaint or appeal entry.
     */
    private LinearLayout ll_ts_list; //投诉/申诉流程布局
    /**
     * Holds only the entry the loop in doLoadData handled last.
     */
    private TsListBean tsListBean;//流程list的bean类
    private Dialog tsDialog;//投诉dialog
    /**
     * Item names shown in the type popup. Entry i matches entry i of tsTypeList, and that entry's
     * item value is what gets submitted.
     */
    private List<String> tsLpw;//lpw Textview数据
    private List<RentOutOrderDetilBean.TsTypeListBean> tsTypeList;//投诉类型的集合
    private ListPopupWindow lpw_ts;//投诉
    /**
     * Uses the same layout as tsDialog, but also shows the image picker and grid.
     */
    private Dialog SSDialog;//申诉dialog
    private TextView tv_view_screenshot;//查看截图


    /**
     * Kept index-aligned with imageStrs. Each picked image adds one entry to both lists in the
     * same order, and deleting an image removes the same position from both.
     */
    private List<File> imageList = new ArrayList<>();//压缩的图片文件集合
    private List<String> imageStrs = new ArrayList<>();//图片url路径的集合用于显示在gridview
    private MyGridView gv_img;
    private ReleseImageAdapter imageAdapter;//图片适配器
    /**
     * Request codes checked in onActivityResult: 0 for the image selector and 3 for the
     * review-reply screen. Code 1 only appears there in a comparison.
     */
    private int REQUEST_TAKEPIC = 1;//camera请求
    private int REQUEST_CODE_PICK_IMAGE = 0;// 本地相册请求码
    private int REQUEST_REFRESH = 3;
    private Uri uri;
    /**
     * Goes up by one for each picked image and is never reset. Cache file names therefore stay
     * distinct within this activity instance, even after deletions: three picks followed by one
     * more give avatartemp0 to avatartemp3.
     */
    private int filenum = 0;//压缩图片文件的序号
    /**
     * Set to the first type's value every time a dialog opens, and changed when a popup item is
     * chosen.
     */
    private String tstypeValue;//投诉类型的id
    /**
     * Captured when the appeal's confirm button is pressed, because the appeal itself is sent
     * later from onPicUploadSuccess.
     */
    private String ssRemark;//申诉的详情
    private TextView tv_evaluate;//用户评论
    private TextView tv_reply_evaluate;//回复评论
    private TextView tv_hao_evaluate;//好评回复
    private LinearLayout ll_evaluate_time;
    private LinearLayout ll_hao_evaluate;
    private TextView tv_evaluate_time;//用户评论时间
    private LinearLayout ll_evaluate;//评论
    /**
     * Set only when pj is not 0. The reply click reads it to build the appraisal passed to the
     * reply screen.
     */
    private AppraiseBean buyerbean;//买家评论
    private AppraiseBean salerbean;//卖家评论



    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrentout_order_detail);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_image_game = (ImageView) findViewById(R.id.iv_image_game);
        tv_cancel_order = (TextView) findViewById(R.id.tv_cancel_order);
        ll_add_black_name = (LinearLayout) findViewById(R.id.ll_add_black_name);
        tv_add_black_name = (TextView) findViewById(R.id.tv_add_black_name);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_act_id = (TextView) findViewById(R.id.tv_act_id);
        tv_statusMap = (TextView) findViewById(R.id.tv_statusMap);
        tv_gamename_zone_server = (TextView) findViewById(R.id.tv_gamename_zone_server);
        tv_rent_mintime = (TextView) findViewById(R.id.tv_rent_mintime);
        tv_game_pn = (TextView) findViewById(R.id.tv_game_pn);
        tv_jsm = (TextView) findViewById(R.id.tv_jsm);
        tv_pmmoney = (TextView) findViewById(R.id.tv_pmmoney);
        tv_bzmoney = (TextView) findViewById(R.id.tv_bzmoney);
        tv_order_start_time = (TextView) findViewById(R.id.tv_order_start_time);
        tv_user_id = (TextView) findViewById(R.id.tv_user_id);
        tv_top_statusMap = (TextView) findViewById(R.id.tv_top_statusMap);
        tv_stimer = (TextView) findViewById(R.id.tv_stimer);
        tv_etime = (TextView) findViewById(R.id.tv_etime);
        ll_ts_list = (LinearLayout) findViewById(R.id.ll_ts_list);
        tv_huser_ts = (TextView) findViewById(R.id.tv_huser_ts);
        ll_warm_prompt = (LinearLayout) findViewById(R.id.ll_warm_prompt);
        tv_warm_prompt = (TextView) findViewById(R.id.tv_warm_prompt);
        tv_view_screenshot = (TextView) findViewById(R.id.tv_view_screenshot);
        ll_evaluate = (LinearLayout) findViewById(R.id.ll_evaluate);
        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        ll_evaluate_time = (LinearLayout) findViewById(R.id.ll_evaluate_time);
        tv_evaluate_time = (TextView) findViewById(R.id.tv_evaluate_time);
        tv_reply_evaluate = (TextView) findViewById(R.id.tv_reply_evaluate);
        ll_hao_evaluate = (LinearLayout) findViewById(R.id.ll_hao_evaluate);
        tv_hao_evaluate = (TextView) findViewById(R.id.tv_hao_evaluate);
    }

    @Override
    public void initData() {
        // Read once here; every request built afterwards sends this same value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser",
                "spnameusertoken", "");
        tv_title.setText("详情页");
        // getExtras() is null when the intent has no extras, so whatever starts this screen must
        // put a RentOutOrderBean under "orderBean".
        orderBean = (RentOutOrderBean) getIntent().getExtras().get("orderBean");
        presenter = new MyRentOutOrderDetilPresenter(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the detail is reloaded after the screenshot
        // screen, the image selector or the reply screen closes. The response arrives in
        // doLoadData.
        Map<String, String> map = new HashMap<>();
        map.put("token", "" + token);
        map.put("orderId", "" + orderBean.getId());
        presenter.doLoadList(Api.POST_LIST_ORDER_DETAIL, map); //卖家订单详情页
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_cancel_order.setOnClickListener(this);
        ll_add_black_name.setOnClickListener(this);
        tv_view_screenshot.setOnClickListener(this);
        // tv_huser_ts stays unusable until doLoadData gives it a label and makes it visible.
        tv_huser_ts.setOnClickListener(this);
        tv_reply_evaluate.setOnClickListener(this);
    }

    //删除已选图片的dialog，并删除图片
    public void cancelImageDialog(final int position) {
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
                        // The same position is removed from both lists so the grid's display
                        // strings and the upload files stay paired. The position comes from the
                        // grid's long-click, so it indexes the adapter's list, imageStrs.
                        imageStrs.remove(position);
                        imageList.remove(position);
                        imageAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_view_screenshot:
                // Does nothing until the detail has loaded, since the unlock code comes from bean.
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScreenShotActivity.class);
                    intent.putExtra("title","查看截图");
                    intent.putExtra("unlock_code",bean.getUnlock_code());
                    startActivity(intent);
                }
                break;
            case R.id.tv_huser_ts:
                // Chooses the dialog by the label doLoadData wrote: "投诉" (complaint) when tslb is
                // 2, and "申诉" (appeal) when tslb is 5.
                if ("投诉".equals(tv_huser_ts.getText().toString().trim())) {
                    loadHuserTSDialog();  //如果是买方投诉
                } else if ("申诉".equals(tv_huser_ts.getText().toString().trim())) {
                    loadHuserSSDialog();  //如果是买方申诉
                }
                break;
            //取消订单
            case R.id.tv_cancel_order:
                //取消预约
                initMDDialog("确定取消订单？如取消预约，有开启赔偿的货架将赔偿给买家,并取消赔偿标识");
                break;
            case R.id.tv_reply_evaluate: //评价
                // This button only becomes visible when pj is 1, and doLoadData sets buyerbean
                // whenever pj is not 0, so buyerbean is already present here.
                Intent intent = new Intent(mContext, ReplyEvaluateActivity.class);
                // ReplyEvaluateActivity reads the appraisal as OrderDetailBean.BuyerAppraiseBean and
                // sends the reply for its did, this order.
                OrderDetailBean.BuyerAppraiseBean appraise = new OrderDetailBean.BuyerAppraiseBean();
                appraise.did = String.valueOf(bean.getId());
                appraise.n = buyerbean.getBuyer_r_n();
                appraise.t = buyerbean.getBuyer_r_t();
                appraise.f = buyerbean.getBuyer_r_f();
                intent.putExtra("buyerbean", appraise);
                // The reply screen's result comes back under REQUEST_REFRESH. onActivityResult
                // reloads the detail when that result carries doRefresh true.
                startActivityForResult(intent, REQUEST_REFRESH);
                break;
            case R.id.ll_add_black_name:
                if (bean != null) {
                    // An is_hmd of 0 means the buyer is not blacklisted, so a dialog asks for a
                    // remark. Otherwise removal uses hmdid, which was set by the loaded detail or
                    // by an earlier add response.
                    if (bean.getIs_hmd() == 0) {
                        loadBlackDialog();//加入黑名单
                    } else {
                        //移除黑名单
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "" + token);
                        map.put("blId", "" + bean.getHmdid());
                        presenter.onLoadBlackList(Api.POST_DEL_BLACKLIST, map);//移除黑名单
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示自定义的选择框
     */
    private void initMDDialog(String msg) {
        new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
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
                        // Confirming sends the order id to the seller-cancel endpoint. A success
                        // arrives in doLoadCancelOrderData, which hides the cancel button.
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "" + token);
                        map.put("orderId", "" + bean.getId());
                        presenter.onLoadCancelOrder(Api.POST_CANCEL_ORDER_SALER, map);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 黑名单加入的话
     */
    public void loadBlackDialog() {
        // Each call builds a new dialog and reassigns blackDialog. doLoadBlackListData dismisses
        // it only after the server accepts the add, so the dialog stays open while the request is
        // pending or if it fails.
        blackDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_black_dialog, null);
        EditText add_content = (EditText) inflate.findViewById(R.id.add_content);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ensure = (TextView) inflate.findViewById(R.id.tv_ensure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackDialog.dismiss();
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed remark is sent even when empty. The response is routed by
                // doLoadBlackListData using the current label.
                Map<String, String> map = new HashMap<>();
                map.put("token", "" + token);
                map.put("orderId", "" + bean.getId());
                map.put("remark", "" + add_content.getText().toString().trim());
                presenter.onLoadBlackList(Api.POST_ADD_BLACKLIST, map); //加入黑名单
            }
        });

        blackDialog.setContentView(inflate);
        Window dialogWindow = blackDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The attributes are written back unchanged, so this dialog keeps the layout's own width,
        // unlike the complaint and appeal sheets.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        blackDialog.show();
    }

    /**
     * 显示申诉
     */
    public void loadHuserSSDialog() {
        // The grid adapter is bound to the activity-wide imageStrs list, so images picked in an
        // earlier opening of this dialog are still listed and will still be uploaded.
        SSDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_hao_ts, null);
        EditText et_ss = (EditText) inflate.findViewById(R.id.et_ts);   //申诉详情
        TextView tv_ts_type = (TextView) inflate.findViewById(R.id.tv_ts_type); //申诉类型
        TextView tv_ts_title = (TextView) inflate.findViewById(R.id.tv_ts_title); //申诉标题
        tv_ts_title.setText("买家申诉");
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ensure = (TextView) inflate.findViewById(R.id.tv_ensure);
        TextView tv_push_img = (TextView) inflate.findViewById(R.id.tv_push_img); //上传图片
        tv_push_img.setVisibility(View.VISIBLE);
        gv_img = (MyGridView) inflate.findViewById(R.id.gv_img); //上传图片列表
        gv_img.setVisibility(View.VISIBLE);
        // Built fresh each time, but over the same lists, so the adapter and the long-click delete
        // always act on the current imageStrs.
        imageAdapter = new ReleseImageAdapter(mContext, imageStrs);
        gv_img.setAdapter(imageAdapter);
        tv_push_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromAlbum();
            }
        });
        gv_img.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                cancelImageDialog(position);//移除图片
                return true;
            }
        });
        // The popup text and tstypeValue come from the lists doLoadData filled when tslb is 5 and
        // ss is 1. If the server sends an empty type list, get(0) throws
        // IndexOutOfBoundsException.
        lpw_ts = new ListPopupWindow(mContext);
        ArrayAdapter timeAdapter = new ArrayAdapter<>(this,
                R.layout.item_lpw_textview, tsLpw);
        lpw_ts.setAdapter(timeAdapter);
        lpw_ts.setAnchorView(tv_ts_type);
        lpw_ts.setModal(true);
        tv_ts_type.setText(tsLpw.get(0)); //默认第一个
        tstypeValue = tsTypeList.get(0).getItem_value(); //第一项的value
        tv_ts_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开单选的lpw
                lpw_ts.show();
            }
        });
        lpw_ts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                tv_ts_type.setText(tsLpw.get(position)); //选择具体内容
                tstypeValue = tsTypeList.get(position).getItem_value(); //选择具体类型value
                lpw_ts.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSDialog.dismiss();
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ssRemark = et_ss.getText().toString().trim(); //申诉的具体详情

                // At least one image is required. Without one, only a toast is shown and nothing
                // is sent.
                if (imageList.size() != 0) {   //设置了图片
                    Map<String, String> pamap = new HashMap<String, String>();
                    File[] files = new File[imageList.size()];
                    String[] keys = new String[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        files[i] = imageList.get(i);
                        // Keys are numbered by list position, not by filenum. After picking
                        // avatartemp0 to avatartemp2 and deleting the first, files avatartemp1 and
                        // avatartemp2 go up under keys avatartemp0.png and avatartemp1.png.
                        keys[i] = "avatartemp" + i + ".png";
                    }
                    //先上传图片，成功后再提交申诉
                    presenter.doPicUploadRequest(pamap, files, keys);
                } else {
                    ToastUtils.shortToast(mContext, "请选择上传图片");
                }
            }
        });

        SSDialog.setContentView(inflate);
        Window dialogWindow = SSDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        // Stretches the sheet to the full display width; gravity keeps it centered.
        lp.width = display.getWidth();//设置宽度
        dialogWindow.setAttributes(lp);

        SSDialog.show();
    }

    /**
     * 显示投诉
     */
    public void loadHuserTSDialog() {
        // A complaint carries no images and is submitted in a single request, unlike the appeal.
        tsDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_hao_ts, null);
        EditText et_ts = (EditText) inflate.findViewById(R.id.et_ts);
        TextView tv_ts_type = (TextView) inflate.findViewById(R.id.tv_ts_type);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_ensure = (TextView) inflate.findViewById(R.id.tv_ensure);
        lpw_ts = new ListPopupWindow(mContext);
        ArrayAdapter timeAdapter = new ArrayAdapter<>(this,
                R.layout.item_lpw_textview, tsLpw);
        lpw_ts.setAdapter(timeAdapter);
        lpw_ts.setAnchorView(tv_ts_type);
        lpw_ts.setModal(true);
        // Relies on the lists doLoadData filled when tslb is 2 and ts is 1. An empty type list
        // would make get(0) throw here.
        tv_ts_type.setText(tsLpw.get(0)); //默认第一个
        tstypeValue = tsTypeList.get(0).getItem_value(); //第一项的value
        tv_ts_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开单选的lpw
                lpw_ts.show();
            }
        });
        lpw_ts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                tv_ts_type.setText(tsLpw.get(position)); //选择具体内容
                tstypeValue = tsTypeList.get(position).getItem_value(); //选择具体类型value
                lpw_ts.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tsDialog.dismiss();
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lb 2 marks a complaint, matching the tslb value that offered this dialog; the
                // appeal sends 5. The response goes to doLoadCancelOrderData, which closes this
                // dialog. A failure only shows a toast and leaves the dialog open.
                Map<String, String> map = new HashMap<>();
                map.put("token", "" + token);
                map.put("orderId", "" + bean.getId());
                map.put("lb", "2");
                map.put("complainType", "" + tstypeValue);
                map.put("remark", "" + et_ts.getText().toString().trim());
                presenter.onLoadCancelOrder(Api.POST_ORDER_COMLAIN, map);  //申请投诉
            }
        });

        tsDialog.setContentView(inflate);
        Window dialogWindow = tsDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.width = display.getWidth();//设置宽度
        dialogWindow.setAttributes(lp);

        tsDialog.show();
    }

    protected void getImageFromAlbum() {
        // The selector library only needs a way to draw thumbnails, and Glide loads each path into
        // the given view.
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
                //Glide 加载图片简单用法
            }
        };
        // Multi-select allows up to 9 images per pick, with a camera option. Repeated picks keep
        // adding to imageStrs and imageList, so the total across picks is not capped here.
        ImgSelConfig config = new ImgSelConfig.Builder(mContext, loader)
                .multiSelect(true)
                .btnBgColor(Color.WHITE)
                .btnTextColor(getResources().getColor(R.color.colorbg))
                .statusBarColor(getResources().getColor(R.color.colorbg))
                .backResId(R.drawable.abc_ic_ab_back_mtrl_am_alpha)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.colorbg))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();
        // The chosen paths come back to onActivityResult under REQUEST_CODE_PICK_IMAGE, which is
        // 0.
        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE &&
                resultCode == RESULT_OK) {
            if (data != null) {
                // Each returned path becomes one grid entry and one compressed cache file. Doing
                // both inside the same iteration keeps the two lists index-aligned.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (int i = 0; i < pathList.size(); i++) {
                    String filePath = pathList.get(i);
                    // The grid shows the content Uri string, while the upload uses the cache file
                    // written below.
                    Uri uri = WriteMessageActivity.getImageContentUri(
                            mContext, filePath);
                    imageStrs.add(uri.toString());
                    Bitmap croppedBitmap = null;
                    // If reading the bitmap fails, the exception is only printed, and
                    // croppedBitmap is passed on as null.
                    try {
                        croppedBitmap = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The file written here and the File kept in imageList use the same
                    // avatartemp{filenum}.png name, so both refer to one cache entry. filenum is
                    // only increased after both use it.
                    Uri destination = Uri.fromFile(
                            new File(getCacheDir(), "avatartemp" + filenum + ".png"));
                    BugSubmitActivity.saveOutput(this, destination, croppedBitmap, 50);
                    imageList.add(new File(getCacheDir(), "avatartemp" + filenum + ".png"));
                    filenum++;
                }
                imageAdapter.notifyDataSetChanged();
                // Clears the selector library's shared Constant.imageList after the paths have
                // been copied out of the result.
                Constant.imageList.clear();
            }
        } else if (requestCode != REQUEST_TAKEPIC && requestCode == REQUEST_REFRESH) {
            if (data != null) {
                if (data.getExtras().getBoolean("doRefresh")) {
                    //刷新当前页数据
                    Map<String, String> map = new HashMap<>();
                    map.put("token", "" + token);
                    map.put("orderId", "" + orderBean.getId());
                    presenter.doLoadList(Api.POST_LIST_ORDER_DETAIL, map);
                }
            }
        }

    }


    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Checking isShowing means a hide with nothing shown, or a second hide, does nothing.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doLoadData(RentOutOrderDetilBean bean) {
        // Stored before anything else, because click handlers and later callbacks all read this
        // field.
        this.bean = bean;
        tv_order_id.setText("" + bean.getId());
        tv_act_id.setText("" + bean.getAct_id());
        ImageLoaderUtils.display(mContext, iv_image_game, bean.getImgurl());
        tv_gamename_zone_server.setText(getString(R.string.game_zone_server,
                bean.getGame_name(), bean.getGame_zone_name(),
                bean.getGame_server_name()));
        tv_rent_mintime.setText(bean.getSzq() + "小时");
        tv_top_statusMap.setText(bean.getStatusMap());
        tv_game_pn.setText(bean.getPn());
        tv_jsm.setText(bean.getJsm());
        tv_pmmoney.setText("" + bean.getPmoney());
        tv_bzmoney.setText("" + bean.getBzmoney());
        tv_order_start_time.setText("" + bean.getStimer());
        tv_user_id.setText("" + bean.getUserid());
        tv_statusMap.setText("" + bean.getStatusMap());
        tv_stimer.setText("" + bean.getStimer());
        tv_etime.setText("" + bean.getEtimer());
        // This label is what doLoadBlackListData later uses to tell an add response from a remove
        // response.
        if (bean.getIs_hmd() == 0) {
            tv_add_black_name.setText("加入黑名单");
        } else {
            tv_add_black_name.setText("移除黑名单");
        }
        // At most one action is offered: a complaint when tslb is 2 and ts is 1, or an appeal when
        // tslb is 5 and ss is 1. In any other case, tv_huser_ts keeps whatever visibility and
        // label it had before.
        if (2 == bean.getTslb() && 1 == bean.getTs()) {
            ll_warm_prompt.setVisibility(View.VISIBLE);
            tv_warm_prompt.setText(R.string.hao_ts);
            tv_huser_ts.setText("投诉");
            tv_huser_ts.setVisibility(View.VISIBLE);
            tv_huser_ts.setOnClickListener(this);
            //初始化投诉的内容
            tsLpw = new ArrayList<>();
            tsTypeList = bean.getTsTypeList();
            for (int i = 0; i < tsTypeList.size(); i++) {
                tsLpw.add(tsTypeList.get(i).getItem_name());
            }
        } else if (5 == bean.getTslb() && 1 == bean.getSs()) {
            ll_warm_prompt.setVisibility(View.VISIBLE);
            tv_warm_prompt.setText(R.string.hao_ss);
            tv_huser_ts.setText("申诉");
            tv_huser_ts.setVisibility(View.VISIBLE);
            tv_huser_ts.setOnClickListener(this);
            //初始化申诉的内容
            tsLpw = new ArrayList<>();
            tsTypeList = bean.getTsTypeList();
            for (int i = 0; i < tsTypeList.size(); i++) {
                tsLpw.add(tsTypeList.get(i).getItem_name());
            }
        }
        //是否显示取消订单
        if (bean.getOrder_status() == 0 && bean.getRent_way() == 2 &&
                DateUtils.getTimeMS(bean.getStimer()) > System.currentTimeMillis()) {
            tv_cancel_order.setVisibility(View.VISIBLE);
        }
        //投诉集合>0
        if (bean.getTsList().size() != 0) {

            ll_ts_list.removeAllViews();
            for (int i = 0; i < bean.getTsList().size(); i++) {
                tsListBean = bean.getTsList().get(i);
                if (1 == bean.getOrder_status() || 3 == bean.getOrder_status()) {   //成功和撤销的时候
                    if (tsListBean != null) {
                        TsListView tsListView = new TsListView(mContext);
                        ll_ts_list.addView(tsListView.initView(tsListBean, bean));
                    }
                }
            }
        }
        //用户评论
        if (bean.getPj() != 0) {
            buyerbean = bean.getBuyerbean();
            ll_evaluate.setVisibility(View.VISIBLE);
            ll_evaluate_time.setVisibility(View.VISIBLE);
            tv_evaluate.setText(buyerbean.getBuyer_r_n());
            tv_evaluate_time.setText(buyerbean.getBuyer_r_t());
            if (bean.getPj() == 2) {  //已回复
                salerbean = bean.getSalerbean();
                ll_hao_evaluate.setVisibility(View.VISIBLE);
                tv_reply_evaluate.setVisibility(View.GONE);
                // The seller's reply text is read through the same getBuyer_r_n accessor of
                // AppraiseBean that supplies the buyer's text.
                tv_hao_evaluate.setText(salerbean.getBuyer_r_n());
            } else if (bean.getPj() == 1) {//回复
                tv_reply_evaluate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void doLoadCancelOrderData(String msg) {
        // Shared success callback for the cancel, complaint and appeal requests, since all three
        // go through onLoadCancelOrder. So each success hides the cancel button and closes
        // whichever submit dialogs exist.
        tv_cancel_order.setVisibility(View.GONE);
        ToastUtils.shortToast(mContext, msg);
        if (SSDialog != null) {
            SSDialog.dismiss();
        }
        if (tsDialog != null) {
            tsDialog.dismiss();
        }
    }

    @Override
    public void doLoadBlackListData(String msg, String data) {
        // Tells an add from a remove by the current label. With "加入黑名单" the request was an add:
        // the dialog is closed and data is parsed as the new blacklist id, and Integer.valueOf
        // throws NumberFormatException if data is not a whole number. Updating bean makes the next
        // click choose the opposite action.
        if ("加入黑名单".equals(tv_add_black_name.getText().toString().trim())) {
            blackDialog.dismiss();
            tv_add_black_name.setText("移除黑名单");
            bean.setIs_hmd(1);
            bean.setHmdid(Integer.valueOf(data));
        } else {
            tv_add_black_name.setText("加入黑名单");
            bean.setIs_hmd(0);
        }
        ToastUtils.shortToast(mContext, msg);
    }

    @Override
    public void onPicUploadSuccess(String url) {
        // Second step of the appeal. It sends lb 5 with the type and remark captured when confirm
        // was pressed, plus the uploaded URL followed by a "|" separator.
        Map<String, String> map = new HashMap<>();
        map.put("token", "" + token);
        map.put("orderId", "" + bean.getId());
        map.put("lb", "5");
        map.put("complainType", "" + tstypeValue);
        map.put("remark", "" + ssRemark);
        //图片的url后面添加
        map.put("imgUrls", url + "|");
        presenter.onLoadCancelOrder(Api.POST_ORDER_COMLAIN, map);  //申请申诉
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Every request's failure only shows the message, so any open dialog stays open for
        // another try.
        ToastUtils.shortToast(mContext, msg);
    }

}
