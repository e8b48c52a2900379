/*
 * Runs the complaint-description step for a rental order. It reads the order and the chosen
 * complaint type from the intent, shows a summary of the order, and may let the user attach one
 * screenshot. It checks the input and may route the user through a customer-service dialog and
 * then a red-packet dialog before passing the form and the image path to OrderTsPresenter. Picked
 * images live in two lists: raw file paths, which are uploaded, and content URIs, which are shown.
 * The same screen listens for repair-status events and shows result dialogs, one of which launches
 * the auto-login flow with the order's account data.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.callenix.autologin.AutoLoginActivity;
import com.callenix.autologin.checkrepairstatus.CheckRepairServices;
import com.callenix.autologin.checkrepairstatus.RepairStatusServiceUtils;
import com.callenix.autologin.checkrepairstatus.event.CheckRepairEvent;
import com.callenix.library.DFImage;
import com.callenix.library.net.MapParams;
import com.callenix.library.utils.AppManager;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.chat.ChatListActivity;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.order.contract.OrderTsContract;
import com.callenix.zuhaowan.ui.order.presenter.OrderTsPresenter;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投诉类型 投诉详细说明页面
 */

public class TsDecActivity extends VMVPActivity<OrderTsPresenter> implements View.OnClickListener, OrderTsContract.View {

    /**
     * Comes from the "order" extra and is read by initViews, loadData, checkRedPack, doTS and
     * gotoAutoLoginActivity, so initData must set it before any of them run.
     */
    private OrderDetailBean orderDetailBean;
    //投诉类型
    private OrderDetailBean.TsTypeListBean tsBean;
    /**
     * Content-URI strings made from the picked paths, used only to draw the thumbnail and to
     * preview it full screen; the tap handler checks whether this list is empty to choose between
     * opening the picker and opening the preview.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Raw file paths returned by the picker; these are what the submit checks inspect and what
     * doTS hands to the presenter for upload.
     */
    private ArrayList<String> imagespic = new ArrayList<>();
    private ImageView iv_account_image;
    private TextView tv_account_title;
    private TextView tv_account_price;
    private ImageView iv_game_type;
    private TextView tv_question_title;  //投诉问题文字
    private EditText tsContent;
    //选择图片
    private LinearLayout ll_addpic;
    private ImageView iv_image;
    private ImageView iv_image_del;
    private View tv_submit_ts;
    /**
     * Re-read from the "spnameuser" preferences at each submit attempt instead of being cached
     * when the screen opens.
     */
    private String token;
    private TextView tv_msg, tv_noplay_msg;
    //图片
    private TextView tv_addpic_dec;

    //QQ群，复检使用
    private LinearLayout ll_qqqungo;//加入QQ群
    private String qqGroupNum = "786431497";
    /**
     * Default group key; initData replaces it with the "qqnumkey" extra whenever that extra is
     * present and not empty.
     */
    private String qqGroupNumKey = "YOUR_QQ_GROUP_KEY";
    private GameInfo gameinfo;

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initData() {
        setTitle("申诉描述");
        // Both the order and the complaint type are needed; if either extra is missing the user
        // gets a toast and the screen is finished.
        Object object1 = getIntent().getExtras().get("order");
        Object object2 = getIntent().getExtras().get("TsTypeListBean");
        if (object1 != null && object2 != null) {
            this.orderDetailBean = (OrderDetailBean) object1;
            this.tsBean = (OrderDetailBean.TsTypeListBean) object2;
        } else {
            showToastMsg("参数错误，请重试");
            finish();
        }
        qqGroupNum = getIntent().getStringExtra("qqnum");
        qqGroupNumKey = getIntent().getStringExtra("qqnumkey");
        gameinfo = (GameInfo) getIntent().getExtras().get("gameinfo");
        // TextUtils.isEmpty is true for null as well as for "", so a missing or blank extra falls
        // back to the default key and joinQQGroup is always given a non-empty key.
        if (qqGroupNumKey == null || TextUtils.isEmpty(qqGroupNumKey)) {
            qqGroupNumKey = "YOUR_QQ_GROUP_KEY";
        }
    }

    @Override
    public OrderTsPresenter createPresenter() {
        return new OrderTsPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ts_dec;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds views and sets up listeners; the title-bar service icon opens the chat list, and
        // the delete button, submit button and QQ-group row all go to onClick.
        this.tsContent = (EditText) findViewById(R.id.ts_content);
        this.ll_addpic = (LinearLayout) findViewById(R.id.ll_addpic);
        this.iv_account_image = (ImageView) findViewById(R.id.iv_account_image);
        this.tv_account_title = (TextView) findViewById(R.id.tv_account_title);
        this.tv_account_price = (TextView) findViewById(R.id.tv_account_price);
        this.iv_game_type = (ImageView) findViewById(R.id.iv_game_type);
        this.tv_addpic_dec = (TextView) findViewById(R.id.tv_addpic_dec);

        //qq群
        this.ll_qqqungo = (LinearLayout) findViewById(R.id.ll_qqqungo);

        // 在线客服小按钮
        getTitleBar().setRightImage1(R.mipmap.icon_customer_service, v -> {
            startActivity(new Intent(TsDecActivity.this, ChatListActivity.class));
        });

        this.tv_question_title = (TextView) findViewById(R.id.tv_question_title);
        this.ll_addpic = (LinearLayout) findViewById(R.id.ll_addpic);
        this.iv_image = (ImageView) findViewById(R.id.iv_image);
        this.iv_image_del = (ImageView) findViewById(R.id.iv_image_del);
        this.tv_msg = (TextView) findViewById(R.id.tv_msg);
        this.tv_noplay_msg = (TextView) findViewById(R.id.tv_noplay_msg);
        this.tv_submit_ts = findViewById(R.id.tv_submit_ts);
        this.iv_image_del.setOnClickListener(this);
        this.tv_submit_ts.setOnClickListener(this);
        this.ll_qqqungo.setOnClickListener(this);

        //选择图片
        iv_image.setOnClickListener(v -> {
            // With no image picked, a tap opens the picker; once one is picked, the tap opens
            // CirclePicActivity on the content-URI list starting at index 0.
            if (images.size() == 0) {
                addImages();
            } else {
                Intent intent = new Intent(mContext, CirclePicActivity.class);
                intent.putExtra("listPic", images);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });

        iv_image.setOnLongClickListener(v -> {
            // A long press only reveals the delete button when an image is shown; returning false
            // on an empty list leaves the long press unconsumed.
            if (images.size() > 0) {
                iv_image_del.setVisibility(View.VISIBLE);
                return true;
            }
            return false;
        });

        // The QQ-group entry is made visible only for orders with shfs equal to 3; this reads
        // orderDetailBean, so it depends on initData having run.
        if (orderDetailBean.shfs == 3) {
            ll_qqqungo.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void loadData() {
        super.loadData();
        // Fills the order summary; with pmoney 5 the price text reads "¥ 5/时".
        DFImage.getInstance().displayRoundImg(iv_account_image, orderDetailBean.imgurl, 6, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        tv_account_title.setText(orderDetailBean.pn);
        tv_account_price.setText("¥ " + orderDetailBean.pmoney + "/时");
        String yx = orderDetailBean.yx;
        // Only "android" or "ios" picks a platform icon; any other value, including null, hides
        // the icon.
        if (yx != null && "android".equals(yx)) {
            iv_game_type.setImageResource(R.mipmap.game_android_new);
        } else if (yx != null && "ios".equals(yx)) {
            iv_game_type.setImageResource(R.mipmap.game_ios_new);
        } else {
            iv_game_type.setVisibility(View.GONE);
        }
        tv_question_title.setText(tsBean.itemName);
        // Type id "35" always shows the image picker with its own fixed hint, whatever needShowImg
        // says; other types show it only when needShowImg is 1, with a hint built from itemName.
        if ("35".equals(tsBean.id)) {
            ll_addpic.setVisibility(View.VISIBLE);
            tv_addpic_dec.setText("请上传被顶号、挤号时的截图");
        } else {
            if (tsBean.needShowImg == 1) {
                ll_addpic.setVisibility(View.VISIBLE);
                tv_addpic_dec.setText("请上传" + tsBean.itemName + "的截图");
            } else {
                // When the picker is hidden, both image lists are cleared and the thumbnail is
                // reset so that no earlier image can be sent with this type.
                ll_addpic.setVisibility(View.GONE);
                imagespic.clear();
                images.clear();
                iv_image.setImageResource(R.mipmap.bg_ts_addpic);
                iv_image_del.setVisibility(View.GONE);
            }

        }
        // isShowMessage equal to 1 swaps the standard message for the alternative one; exactly one
        // of the two is visible.
        if (tsBean.isShowMessage == 1) {
            tv_noplay_msg.setVisibility(View.VISIBLE);
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_noplay_msg.setVisibility(View.GONE);
            tv_msg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getTsTypeSuccess(OrderDetailBean orderDetailBean) {

    }

    /**
     * 请求添加图片提交申诉
     *
     * @param msg
     */
    @Override
    public void loadTsFail(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void loadDataFail(String message) {

    }

    /**
     * 投诉成功
     *
     * @param text
     */
    @Override
    public void loadTspost(String text) {
        // After a successful submit, the earlier complaint screens are closed through AppManager;
        // any exception there is swallowed so that finish() still runs.
        showToastMsg(text);
        try {
            AppManager.getAppManager().finishActivityByCls(TsSolutionActivity.class);
            AppManager.getAppManager().finishActivityByCls(TsComplaintActivity.class);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * 请求替换窗口失败
     *
     * @param msg
     */
    @Override
    public void isReplaceFail(String msg) {

    }

    /**
     * 检查订单替换返回的数据
     *
     * @param isreplace
     */
    @Override

    public void isReplaceSuccess(String isreplace) {


    }

    /**
     * 获取替换 token 失败
     *
     * @param msg
     */
    @Override
    public void getReplaceTokenFail(String msg) {

    }

    /**
     * 获取替换token成功
     *
     * @param msg
     */
    @Override
    public void getReplaceTokenSuccess(String msg) {


    }

    /**
     * 底部被顶号复检完成
     *
     * @param message
     */
    @Override
    public void repairSuccess(String message) {

    }

    /**
     * 底部被顶号复检失败
     *
     * @param message
     */
    @Override
    public void repairFail(String message) {

    }

    /**
     * 正在被顶号复检中
     *
     * @param message
     */
    @Override
    public void repairing(String message) {

    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {
        showLoading();
    }


    /**
     * 选择图片
     */
    private void addImages() {

        // Multi-select is on, but maxNum(1) caps the choice at one image, and
        // rememberSelected(false) opens the picker with nothing preselected; the result comes back
        // in onActivityResult under REQUEST_CODE_PICK_IMAGE.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.WHITE)
                // 确定按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.btn_main_function_color))
                // 使用沉浸式状态栏
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                // 返回图标ResId
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(getResources().getColor(R.color.txt_title_color))
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                // 第一个是否显示相机
                .needCamera(true)
                .needCrop(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 删除投诉图片
     */
    private void deletePicDialog() {
        // Confirming clears both image lists, hides the delete button and restores the
        // placeholder; setOutCancel(false) means only the two buttons can close the dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.layout_dialog_ts_delepic)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                        holder.setText(R.id.tv_title, "确定要删除图片吗？");
                        holder.setOnClickListener(R.id.btn_sure, view -> {
                            try {
                                images.clear();
                                imagespic.clear();
                                iv_image_del.setVisibility(View.GONE);
                                iv_image.setImageResource(R.mipmap.bg_ts_addpic);
                                dialog1.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_cancle, view -> {
                            dialog1.dismiss();
                        });
                    }
                })
                .setMargin(50)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image_del://删除图片
                deletePicDialog();
                break;
            // Checks run in a fixed order, each stopping at the first failure with a toast:
            // complaint type present, screenshot for type "35", screenshot when needShowImg is 1,
            // then non-empty trimmed text.
            case R.id.tv_submit_ts://提交投诉
                if (tsBean == null) {
                    showToastMsg("请选择投诉类型");
                    return;
                }
                if ("35".equals(tsBean.id) && imagespic.size() == 0) {
                    showToastMsg("请上传您被挤号时的有效截图，便于我们处理订单");
                    return;
                }
                if (tsBean.needShowImg == 1) {
                    if (imagespic.size() == 0) {
                        showToastMsg("请上传您出现此问题的有效截图，便于我们处理订单");
                        return;
                    }
                }
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                String ts_content = tsContent.getText().toString().trim();
                if (TextUtils.isEmpty(ts_content)) {
                    showToastMsg("请输入投诉内容");
                    return;
                }

                // When tsNeedShowKF is 1, a dialog offers a choice: the first listener opens
                // ClientServiceActivity and closes this screen without submitting, and the second
                // goes on to checkRedPack.
                if (tsBean.tsNeedShowKF == 1) {
                    DialogUtils.order_Complaint_Dialog(getSupportFragmentManager(), mContext.getString(R.string.dialog_order_ts_type, tsBean.itemName), v1 -> {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ClientServiceActivity.class);
                        startActivity(intent);
                        finish();
                    }, v1 -> {
                        this.checkRedPack();
                    });
                } else {
                    this.checkRedPack();
                }
                break;

            case R.id.ll_qqqungo://加入qq群
                // joinQQGroup returns false when the group can't be opened, and the user is then
                // told to add the group by hand.
                if (!Common.joinQQGroup(qqGroupNumKey, mContext)) {
                    ToastUtils.shortToast(mContext, "抱歉，无法打开QQ群，请手动添加反馈QQ群，或者反馈给客服。");
                }
                break;
        }
    }

    /**
     * If the order has lucky red packets, for example luckHongbaoNum 2, a dialog shows that count;
     * its confirm button submits through doTS and its other button closes the screen without
     * submitting. With zero packets, doTS runs directly.
     */
    private void checkRedPack(){
        //看看有没中奖记录 大于0 展示弹窗
        if (orderDetailBean.luckHongbaoNum > 0) {
            DialogUtils.laxin_Complaint_Dialog(getSupportFragmentManager(), mContext, "温馨提示", mContext.getString(R.string.dialog_order_ts_red, orderDetailBean.luckHongbaoNum), v -> {
                //提交投诉
                doTS();
            }, v -> {
                finish();
            });
        } else {
            doTS();
        }
    }

    private void doTS() {
        // The checks from onClick are repeated here because doTS is also reached later from dialog
        // callbacks, so the state is checked again just before sending.
        if (tsBean == null) {
            showToastMsg("请选择投诉类型");
            return;
        }
        if ("35".equals(tsBean.id) && imagespic.size() == 0) {
            showToastMsg("请上传您被挤号时的有效截图，便于我们处理订单");
            return;
        }
        if (tsBean.needShowImg == 1) {
            if (imagespic.size() == 0) {
                showToastMsg("请上传您出现此问题的有效截图，便于我们处理订单");
                return;
            }
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        String ts_content = tsContent.getText().toString().trim();
        if (TextUtils.isEmpty(ts_content)) {
            showToastMsg("请输入投诉内容");
            return;
        }

        // Builds the form sent to Api.POST_ORDER_COMLAIN: token, orderId, lb fixed at "1",
        // complainType taken from itemValue, and complainContent with the trimmed text; imagespic
        // goes along as the attached file list, and this screen handles the outcome in loadTspost
        // and loadTsFail.
        MapParams request = MapParams.init().put("token", token + "")
                .put("orderId", orderDetailBean.id + "")
                .put("lb", "1")
                .put("complainType", tsBean.itemValue + "");
        request.put("complainContent", ts_content + "");
        getPresenter().loadTsAddPicData(mContext, request, Api.POST_ORDER_COMLAIN, imagespic);
    }

    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
    }

    /**
     * Must match the request code passed to ImgSelActivity.startActivity, since onActivityResult
     * only accepts results with this code.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;

    private Uri getImageContentUri(Context context, String imagePath) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{imagePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no match, a new MediaStore row is inserted for the path and the URI returned by
            // insert is used; that URI may be null, which the caller checks for.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, imagePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    //获取到照片路径
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data is used; a new selection replaces the
        // old one in both lists, and only the first content URI is drawn in the thumbnail.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK
                && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            imagespic.clear();
            imagespic.addAll(pathList);
            images.clear();
            for (int i = 0; i < pathList.size(); i++) {
                String path = pathList.get(i);
                Uri imagePathUri = getImageContentUri(mContext, path);
                // Paths that give no content URI are left out of images but stay in imagespic, so
                // they can still be uploaded even though no thumbnail is shown for them.
                if (imagePathUri != null) {
                    images.add(imagePathUri.toString());
                }
            }
            if (images.size() > 0) {
                DFImage.getInstance().display(
                        iv_image, images.get(0),
                        R.mipmap.bg_ts_addpic,
                        R.mipmap.bg_ts_addpic);
            }
        }
    }

    /**
     * Glide-backed loader that the picker uses to draw its thumbnails; addImages passes it to the
     * picker config.
     */
    private ImageLoader loader = (context, path, imageView) ->
            Glide.with(context).load(path).into(imageView);

    @Subscribe
    public void checkRepairStatusCallBack(CheckRepairEvent event) {
        // Statuses 1 and 2 stop the repair-status service and show a result dialog: 1 offers to
        // launch the game through auto-login, and 2 offers the QQ feedback group. Status 4 shows a
        // notice without stopping the service, and 0, 3 and any other value are ignored.
        int status = event.getStatus();
        switch (status) {
            case 0:
                break;
            case 1:
                RepairStatusServiceUtils.stopRepairStatusService(mContext, CheckRepairServices.class, "zuhaowan.Service.CheckRepair");
                // The dialog appears only when this activity is on top, so events that arrive
                // while another screen is in front show nothing here, although the service is
                // still stopped.
                if (Common.isActivityTop(TsDecActivity.class, mContext)) {
                    DialogUtils.dialogRepairResult(getSupportFragmentManager(), event.getMsg(), "修复成功", "关闭", "启动游戏", true, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoAutoLoginActivity();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                break;
            case 2:
                RepairStatusServiceUtils.stopRepairStatusService(mContext, CheckRepairServices.class, "zuhaowan.Service.CheckRepair");
                if (Common.isActivityTop(TsDecActivity.class, mContext)) {
                    DialogUtils.dialogRepairResult(getSupportFragmentManager(), event.getMsg(), "修复未成功", "关闭", "反馈客服", true, 2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Common.joinQQGroup(qqGroupNumKey, mContext)) {
                                ToastUtils.shortToast(mContext, "抱歉，无法打开QQ群，请手动添加反馈QQ群，或者反馈给客服。");
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                break;
            case 3:
                break;
            case 4:
                if (Common.isActivityTop(TsDecActivity.class, mContext)) {
                    DialogUtils.dialogRepairResult(getSupportFragmentManager(), event.getMsg(), "提示", "关闭", "关闭", false, 3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到登录界面
     */
    private void gotoAutoLoginActivity() {
        // Clears the "isdzac" flag, then starts AutoLoginActivity with the order's account,
        // password, unlock code, game info, order id, end time and shfs. It then hides the loading
        // view and logs a statistics event tagged with the SDK level, for example "安卓版本33".
        SharedPreferencesUtils.setParam("spnameuser", "isdzac", false);
        Intent intent = new Intent();
        intent.setClass(mContext, AutoLoginActivity.class);
        intent.putExtra("username", orderDetailBean.zh);
        intent.putExtra("password", orderDetailBean.mm);
        intent.putExtra("code", orderDetailBean.unlockCode);
        intent.putExtra("game", gameinfo);
        intent.putExtra("orderid", orderDetailBean.id);
        intent.putExtra("endtime", orderDetailBean.etimer);
        intent.putExtra("shfs", orderDetailBean.shfs);
        startActivity(intent);
        hideLoading();//隐藏加载框
        StatService.onEvent(mContext, "autologingame", "安卓版本" + Build.VERSION.SDK_INT);
    }
}
