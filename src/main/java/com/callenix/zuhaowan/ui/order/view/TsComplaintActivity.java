/*
 * Lets the user file a complaint against an order passed in the "order" intent extra, optionally
 * with one screenshot. loadData asks the presenter for the order's complaint types, and
 * getTsTypeSuccess shows them as tags. Tapping a tag sets tsBean and decides whether the
 * screenshot area is shown. Submitting validates the input, may show a customer-service dialog and
 * then a red-pack dialog, and finally doTS hands the form and the picked file paths to the
 * presenter. The images and imagespic lists are kept in step by the picker result, the delete
 * dialog and the tag handler.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.DFImage;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.order.contract.OrderTsContract;
import com.callenix.zuhaowan.ui.order.presenter.OrderTsPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;

/**
 * app 投诉 和 投诉添加图片
 */

public class TsComplaintActivity extends VMVPActivity<OrderTsPresenter> implements OrderTsContract.View {
    // bound by TsComplaintActivity_ViewBinding
    MyGridView gvImages;
    /**
     * Together with gvImages and tsType, these fields are not looked up in initViews; they rely on
     * the generated binding noted above.
     */
    TextDrawable tdAddImage;
    TextDrawable tsType;

    /**
     * Replaced by the server's list in getTsTypeSuccess; tag positions index into this list, so it
     * must stay the same list the adapter was built from.
     */
    List<OrderDetailBean.TsTypeListBean> tsTypes = new ArrayList<OrderDetailBean.TsTypeListBean>();

    private TagAdapter<OrderDetailBean.TsTypeListBean> tagAdapter;
    /**
     * The complaint type the user last tapped; it stays null until a tag is clicked, and both
     * submit paths refuse to continue while it is null.
     */
    private OrderDetailBean.TsTypeListBean tsBean;
    private Dialog tsTypeDialog;
    /**
     * Re-read from shared preferences before each request rather than cached once, with "" as the
     * default when no user token is stored.
     */
    private String token;
    private OrderDetailBean orderDetailBean;
    /**
     * Request parameters for fetching the order detail that carries the complaint types; rebuilt
     * on every fetch.
     */
    private HashMap<String, Object> tsTypemap;
    EditText tsContent;
    private LinearLayout ll_addpic;
    ImageView iv_image;
    ImageView iv_image_del;
    Button tsBtnok;
    private TextView tv_msg, tv_noplay_msg;
    private TextView tv_addpic_dec;
    private TagFlowLayout flowlayout_type;
    /**
     * Request code matched in onActivityResult to recognise results coming back from the image
     * picker.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * Content URI strings of the picked images, used for display and for the full-screen viewer.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Raw file paths of the picked images; these, not the URIs, are what doTS uploads and what the
     * screenshot-required checks test.
     */
    ArrayList<String> imagespic = new ArrayList<>();

    //图片加载类
    private ImageLoader loader = (context, path, imageView) -> loadImage(context, path, imageView);
    /**
     * Runs before loadData; if the extra cannot be read as an OrderDetailBean, the user sees a
     * toast and the activity is finished.
     */
    @Override
    public void initData() {
        setTitle("我要投诉");
        orderDetailBean = (OrderDetailBean) this.getIntent().getExtras().get("order");
        if (orderDetailBean == null) {
            showToastMsg("参数错误，请重试");
            finish();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tsContent = findViewById(R.id.ts_content);
        ll_addpic = findViewById(R.id.ll_addpic);
        iv_image = findViewById(R.id.iv_image);
        iv_image_del = findViewById(R.id.iv_image_del);
        tsBtnok = findViewById(R.id.ts_btnok);
        tv_msg = findViewById(R.id.tv_msg);
        tv_noplay_msg = findViewById(R.id.tv_noplay_msg);
        tv_addpic_dec = findViewById(R.id.tv_addpic_dec);
        flowlayout_type = findViewById(R.id.flowlayout_type);

        // Deleting goes through a confirmation dialog, and the delete icon is only revealed by a
        // long press on the image.
        iv_image_del.setOnClickListener(view -> onDeletePicClick(view));
        iv_image.setOnClickListener(view -> onImageClick(view));
        iv_image.setOnLongClickListener(view -> onImageLongClick(view));
        tsBtnok.setOnClickListener(view -> onSubmitClick(view));
    }

    final void onDeletePicClick(View view) {

        deletePicDialog();
    }

    //点击图片
    final void onImageClick(View view) {

        // With no image picked, the placeholder acts as an "add" button; otherwise the tap opens
        // CirclePicActivity at position 0 to view the picked image.
        if (images.size() == 0) {
            addImages();
        } else {
            Intent intent = new Intent(mContext, CirclePicActivity.class);
            intent.putExtra("listPic", images);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    //长按图片有删除
    final boolean onImageLongClick(View view) {

        // Returning false when nothing is picked leaves the long press unconsumed, so the delete
        // icon never appears for the placeholder.
        if (images.size() > 0) {
            iv_image_del.setVisibility(View.VISIBLE);
        } else {
            return false;
        }
        return true;
    }

    //  点击提交
    final void onSubmitClick(View view) {

        //判断类型为空
        if (tsBean == null) {
            showToastMsg("请选择投诉类型");
            return;
        }
        //判断提问是否必填截图
        if ("35".equals(tsBean.id) && imagespic.size() == 0) {
            showToastMsg("请上传您被挤号时的有效截图，便于我们处理订单");
            return;
        }
        if (tsBean.needShowImg == 1 && imagespic.size() == 0) {
            showToastMsg("请上传您出现此问题的有效截图，便于我们处理订单");
            return;
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The content is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(tsContent.getText().toString().trim())) {
            showToastMsg("请输入投诉内容");
            return;
        }
        // When the chosen type sets tsTneedShowKF to 1, a dialog lets the user either go to
        // customer service, which finishes this screen, or continue to the red-pack check.
        if (tsBean.tsNeedShowKF == 1) {
            DialogUtils.order_Complaint_Dialog(getSupportFragmentManager(), mContext.getString(R.string
                    .dialog_order_ts_type, tsBean.itemName), v -> onServiceClick(v), v -> onRedPackConfirmClick(v));
        } else {
            checkRedPack();
        }
    }
    //点击联系客服

    final void onServiceClick(View view) {

        // The complaint screen is finished after launching the service screen, so returning from
        // the chat does not come back to an unsent form.
        Intent intent = new Intent();
        intent.setClass(mContext, ClientServiceActivity.class);
        startActivity(intent);
        finish();
    }
    //继续，检查红包

    final void onRedPackConfirmClick(View view) {

        checkRedPack();
    }

    /**
     * 检查红包
     */
    private void checkRedPack() {
        // If the order holds lucky red packs, the user must confirm in a warning dialog before the
        // complaint is sent; cancelling finishes the activity. With a count of 0 the complaint is
        // sent at once.
        if (orderDetailBean.luckHongbaoNum > 0) {
            //有红包时先提示
            DialogUtils.laxin_Complaint_Dialog(getSupportFragmentManager(), mContext, "温馨提示", mContext
                    .getString(R.string.dialog_order_ts_red, orderDetailBean.luckHongbaoNum), view -> onDoTsClick(view), view -> onCancelClick(view));
        } else {
            doTS();
        }
    }
    //继续投诉

    final void onDoTsClick(View view) {

        // Reached only through the red-pack dialog's confirm button.
        doTS();
    }
    //关闭

    final void onCancelClick(View view) {

        finish();
    }

    /**
     * 投诉
     */

    private void doTS() {
        //判断类型为空
        if (tsBean == null) {
            showToastMsg("请选择投诉类型");
            return;
        }
        //判断提问是否必填截图
        if ("35".equals(tsBean.id) && imagespic.size() == 0) {
            showToastMsg("请上传您被挤号时的有效截图，便于我们处理订单");
            return;
        }
        if (tsBean.needShowImg == 1 && imagespic.size() == 0) {
            showToastMsg("请上传您出现此问题的有效截图，便于我们处理订单");
            return;
        }
        // doTS repeats the checks from onSubmitClick because it is also entered later through
        // dialog callbacks, and the form may have changed by then.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        String content = tsContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastMsg("请输入投诉内容");
            return;
        }
        // Nothing is sent, and no message shown, when the order or its id is missing.
        if (orderDetailBean != null && orderDetailBean.id != null) {
            // Every value is prefixed with "" so that a null becomes the text "null" instead of
            // failing; "lb" is always sent as "1", and the type is identified by itemValue, not
            // id.
            MapParams params = MapParams.init()
                    .put("token", "" + token)
                    .put("orderId", "" + orderDetailBean.id)
                    .put("lb", "1")
                    .put("complainType", "" + tsBean.itemValue);

            // The presenter gets the file paths in imagespic for upload; its success or failure
            // comes back through loadTspost or loadTsFail.
            params.put("complainContent", "" + content);
            //附加图片路径
            getPresenter().loadTsAddPicData(mContext, params, Api.POST_ORDER_COMLAIN, imagespic);
        }
    }

    @Override
    public void loadData() {
        // Fetches the order detail again to obtain its complaint type list; the answer arrives in
        // getTsTypeSuccess.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        tsTypemap = new HashMap<>();
        tsTypemap.put("token", token);
        tsTypemap.put("orderId", "" + orderDetailBean.id);
        getPresenter().getTsType(Api.POST_ORDER_DETAIL, tsTypemap);
        // Clears any earlier selection so that a submit before a tag is tapped is rejected.
        tsBean = null;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void deletePicDialog() {

        // The dialog cannot be dismissed by tapping outside it; only its two buttons close it.
        NiceDialog.init()
                .setLayoutId(R.layout.layout_dialog_ts_delepic)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "确定要删除图片吗？");
                        holder.setOnClickListener(R.id.btn_sure, view -> onDeleteConfirm(dialog, view));
                        holder.setOnClickListener(R.id.btn_cancle, view -> onDeleteCancel(dialog, view));
                    }
                    //确定删除图片

                    final void onDeleteConfirm(BaseNiceDialog dialog, View view) {

                        try {
                            // Both lists are cleared together so that the displayed image and the
                            // uploaded paths never disagree, and the placeholder picture is
                            // restored.
                            images.clear();
                            imagespic.clear();
                            iv_image_del.setVisibility(View.GONE);
                            iv_image.setImageResource(R.mipmap.bg_ts_addpic);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //取消不删

                    final void onDeleteCancel(BaseNiceDialog dialog, View view) {

                        dialog.dismiss();
                    }
                })
                .setMargin(50)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //显示图片函数
    static final void loadImage(Context context, String path, ImageView imageView) {

        // Shared by the picker, through the loader field, to draw thumbnails with Glide.
        Glide.with(context).load(path).into(imageView);
    }

    //添加图片
    private void addImages() {

        //图片选择
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(getResources().getColor(R.color.btn_main_function_color))
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(getResources().getColor(R.color.txt_title_color))
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
        // The picker allows at most one image, with the camera enabled and no cropping, and
        // returns its paths under the "result" extra.
        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }

    // 查看结果

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing intent leaves the current image untouched.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Each new pick replaces the old one, because both lists are cleared before filling.
            imagespic.clear();
            imagespic.addAll(pathList);
            images.clear();
            for (int i = 0; i < pathList.size(); i++) {
                String imagepath = pathList.get(i);
                Uri imageUri = getImageContentUri(mContext, imagepath);
                // A path with no content URI is kept for upload but not for display, so images may
                // end up shorter than imagespic.
                if (imageUri != null) {
                    images.add(imageUri.toString());
                }
            }
            // Only the first URI is shown; the placeholder resource is used while loading and on
            // error.
            if (images.size() > 0)
            {
                DFImage.getInstance().display(iv_image, images.get(0), R.mipmap.bg_ts_addpic, R
                        .mipmap.bg_ts_addpic);
            }
        }
    }

    @Override
    public OrderTsPresenter createPresenter() {

        return new OrderTsPresenter(this);
    }

    /**
     * 布局
     *
     * @return layout XML文件
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_tscomplaint;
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
    public void getTsTypeSuccess(OrderDetailBean orderDetailBean) {

        // The fetched detail replaces the one from the intent, so later uses such as
        // luckHongbaoNum in checkRedPack read the server's values.
        this.orderDetailBean = orderDetailBean;
        tsTypes = orderDetailBean.tsTypeList;
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        tagAdapter = new TagAdapter<OrderDetailBean.TsTypeListBean>(tsTypes) {

            @Override
            public View getView(FlowLayout parent, int position, final OrderDetailBean.TsTypeListBean item) {
                // Each tag is a TextView inflated from the item layout without being attached; the
                // flow layout adds it itself.
                TextView tv = (TextView) inflater.inflate(R.layout.item_type_order_complaint, flowlayout_type,
                        false);
                tv.setText(tsTypes.get(position).itemName);

                return tv;
            }

            @Override
            public void onSelected(int position, View v) {
                // Selection only changes the tag's look and its ischeck flag; the chosen type for
                // submission is set separately in onTypeTagClick.
                OrderDetailBean.TsTypeListBean tsTypeListBean = tsTypes.get(position);
                tsTypes.get(position).ischeck = true;
                // The padding is reset after each background change, since swapping the background
                // drawable can replace the view's padding.
                v.setPadding(13, 0, 13, 0);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.rgb(255, 255, 255));
                tv.setBackgroundResource(R.drawable.bg_newgame_tag_select);
            }

            @Override
            public void unSelected(int position, View v) {
                tsTypes.get(position).ischeck = false;
                v.setPadding(13, 0, 13, 0);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.rgb(0x88, 0x88, 0x88));
                tv.setBackgroundResource(R.drawable.bg_newgame_tag_normal);

            }
        };
        // The click listener is set before the adapter, so tags are clickable as soon as they are
        // laid out.
        flowlayout_type.setOnTagClickListener((view, position, parent) -> onTypeTagClick(view, position, parent));
        flowlayout_type.setAdapter(tagAdapter);
    }

    final boolean onTypeTagClick(View view, int position, FlowLayout parent) {

        // Indexes the list the adapter was built from, so position maps straight to a type; for
        // example, the third tag gives tsTypes.get(2).
        tsBean = tsTypes.get(position);
        //选中投诉类型，判断是否是被挤号，投诉订单截图是否必填
        if ("35".equals(tsBean.id)) {
            ll_addpic.setVisibility(View.VISIBLE);
            tv_addpic_dec.setText("请上传被顶号、挤号时的截图（必填，只可上传一张）");
        } else {
            if (tsBean.needShowImg == 1) {
                ll_addpic.setVisibility(View.VISIBLE);
                tv_addpic_dec.setText("请上传" + tsBean.itemName + "的截图（必填，只可上传一张）");
            } else {
                // Types that need no screenshot hide the upload area and drop any image already
                // picked, so it is not uploaded with this complaint.
                ll_addpic.setVisibility(View.GONE);
                imagespic.clear();
                images.clear();
                iv_image.setImageResource(R.mipmap.bg_ts_addpic);
                iv_image_del.setVisibility(View.GONE);
            }
        }
        //选中投诉类型，判断显示哪条提示语
        if (tsBean.isShowMessage == 1) {
            // isShowMessage equal to 1 shows the alternative notice; any other value shows the
            // default one.
            tv_noplay_msg.setVisibility(View.VISIBLE);
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_noplay_msg.setVisibility(View.GONE);
            tv_msg.setVisibility(View.VISIBLE);
        }
        // Returning true consumes the click.
        return true;
    }

    @Override
    public void loadTsFail(String msg) {

        // After a failed submit, the type list is fetched again; getTsTypeSuccess then rebuilds
        // the tags, while tsBean keeps its previous value.
        showToastMsg(msg);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        tsTypemap = new HashMap<>();
        tsTypemap.put("token", token);
        tsTypemap.put("orderId", "" + orderDetailBean.id);
        getPresenter().getTsType(Api.POST_ORDER_DETAIL, tsTypemap);
    }

    @Override
    public void loadDataFail(String msg) {

    }

    @Override
    public void loadTspost(String msg) {

        // On a successful submit, the server message is shown and the screen closes.
        showToastMsg(msg);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {

        showToastMsg(msg);
    }

    /**
     * 根据图片的filePath，获取图片的uri
     */

    public static Uri getImageContentUri(Context context, String filePath) {

        // Looks up the MediaStore row whose DATA column equals the file path, selecting only its
        // _ID.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore
                .Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When no row matches, a new MediaStore entry is inserted for the path, and the URI
            // from the insert is returned, which may be null.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * The remaining contract callbacks are left empty because this screen does not use them.
     */
    @Override
    public void getReplaceTokenFail(String msg) {}

    @Override
    public void getReplaceTokenSuccess(String msg) {}

    @Override
    public void isReplaceFail(String msg) {}

    @Override
    public void isReplaceSuccess(String msg) {}

    @Override
    public void repairFail(String msg) {}

    @Override
    public void repairSuccess(String msg) {}

    @Override
    public void repairing(String msg) {}

}
