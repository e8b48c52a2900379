/*
 * A screen for filing a compensation claim on a rented-out account. It collects an order id, a
 * start and end time, a description and up to five images, then hands them to the presenter.
 * Picked images are kept in two lists with matching indexes: one feeds the thumbnail grid and the
 * other holds the raw file paths that are submitted. The presenter reports back through
 * showProcess, cacleProcess, successApply and loadFail. The account label shows accountJsm as it
 * stands when initViews runs.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.leasemine.contract.AccountApplyInsuranceContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.AccountApplyInsurancePersenter;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 申请理赔
 */

public class RentOutAccountApplyInsuranceActivity extends VMVPActivity<AccountApplyInsurancePersenter> implements AccountApplyInsuranceContract.View, View.OnClickListener {

    /**
     * Both start as empty strings until initData reads the extras. accountJsm is only displayed,
     * while actId is sent with the claim.
     */
    String accountJsm = "";
    String actId = "";
    private EditText etOrderId;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText etDesc;
    private LinearLayout llAddImage;
    private TextDrawable tdAddImage;
    private MyGridView gvImages;
    private Button btnSubmit;
    private TextView tvAccountJsm;
    private ReleseImageAdapter imageAdapter;
    /**
     * Display list for the adapter. Each entry is a MediaStore content URI string when one can be
     * resolved, otherwise the raw path.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Raw picked paths in the same order as images. This list, not images, goes to the presenter
     * on submit.
     */
    private ArrayList<String> imagespic = new ArrayList<>();
    /**
     * Matches the picker result in onActivityResult. It is the only request code this screen
     * checks.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;


    /**
     * The image picker uses this loader to draw its thumbnails with Glide.
     */
    private ImageLoader loader = (context, path, imageView) -> Glide.with(context).load(path).into(imageView);


    @Override
    public int getContentViewId() {
        return R.layout.activity_account_apply_insurance;
    }

    @Override
    public void initData() {
        // Requires the launching intent to carry extras. Each value is cast to String, so a
        // missing key leaves null rather than the empty default.
        accountJsm = (String) getIntent().getExtras().get("jsm");
        actId = (String) getIntent().getExtras().get("actId");
    }

    @Override
    public AccountApplyInsurancePersenter createPresenter() {
        return new AccountApplyInsurancePersenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        tvAccountJsm = (TextView) findViewById(R.id.tv_account_jsm);
        etOrderId = (EditText) findViewById(R.id.et_order_id);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        etDesc = (EditText) findViewById(R.id.et_desc);
        llAddImage = (LinearLayout) findViewById(R.id.ll_add_image);
        tdAddImage = (TextDrawable) findViewById(R.id.td_add_image);
        gvImages = (MyGridView) findViewById(R.id.gv_images);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        llAddImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // The right-hand title text opens a web page showing the payout rules.
        getTitleBar().setTitle("申请补偿").setRightText("赔付标准", v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, WebViewUrlActivity.class);
            intent.putExtra("title", "赔付标准");
            intent.putExtra("url", Api.GET_HELP_PEI);
            startActivity(intent);
        });
        tvAccountJsm.setText(accountJsm);
        imageAdapter = new ReleseImageAdapter(this, images);
        imageAdapter.setCanPicDelete(true);
        // Deleting a thumbnail removes it from images and imagespic, by adapter position.
        imageAdapter.OnDeleteClick(position -> {
            images.remove(position);
            imagespic.remove(position);
            imageAdapter.notifyDataSetChanged();
        });
        // Tapping any grid cell reopens the picker, whatever the position tapped.
        gvImages.setOnItemClickListener((parent, view, position, id) -> {
            addImages();
        });
        gvImages.setAdapter(imageAdapter);
    }

    //选择添加图片
    private void addImages() {
        // rememberSelected(false) means each pick starts from nothing, capped at five images. The
        // chosen paths come back under "result" in onActivityResult.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader)
                .multiSelect(true)        // 单选 or 多选
                .rememberSelected(false)// 是否记住上次选中记录
                .btnBgColor(Color.WHITE)   // 图片选择界面按钮背景色
                .btnTextColor(getResources().getColor(R.color.bg_equipment_live1))            // 图片选择界面按钮文字色
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))          // 图片选择界面状态栏颜色
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))// titlebar背景色
                .needCrop(false)        // 是否裁剪
                .needCamera(true)        // 是否带相机功能
                .maxNum(5)             // 最大选择图片数量
                .build(), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing intent leaves both lists untouched.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // A new pick replaces the old one rather than adding to it: picking 2 images and then
            // 3 leaves 3. Both lists are cleared together so their indexes stay aligned for
            // deletion.
            imagespic.clear();
            imagespic.addAll(pathList);
            images.clear();
            for (int i = 0; i < pathList.size(); i++) {
                String s = pathList.get(i);
                Uri contentUri = getImageContentUri(mContext, s);
                // When no content URI comes back, the raw path is shown instead, so images always
                // has the same size as imagespic.
                images.add(contentUri != null ? contentUri.toString() : s);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    public static Uri getImageContentUri(Context context, String imageFile) {
        String filePath = imageFile;
        @SuppressLint("Range")
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            @SuppressLint("Range") int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed on both branches before returning.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // The only column set on the new row is the file path.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * The chosen time ends up as text in the given view, which submit later reads back.
     */
    private void showTimeSelecter(String title, TextView tv) {
        Common.setTimerInsuranceSelect(mContext, title, tv);
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    /**
     * On success the message is shown and the screen closes.
     */
    @Override
    public void successApply(String msg) {
        showToastMsg(msg);
        finish();
    }

    /**
     * On failure the form stays open with its input kept, so the user can retry.
     */
    @Override
    public void loadFail(String msg) {
        showToastMsg(msg);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                showTimeSelecter("开始时间", tvStartTime);
                break;
            case R.id.tv_end_time:
                showTimeSelecter("结束时间", tvEndTime);
                break;
            case R.id.ll_add_image:
                addImages();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are checked in order: order id, start time, end time. The first empty one shows its
     * own toast and stops the submit. The description may be empty.
     */
    private void submit() {
        String orderId = etOrderId.getText().toString().trim();
        if (orderId.isEmpty()) {
            showToastMsg("请输入订单号");
            return;
        }
        String startTime = tvStartTime.getText().toString().trim();
        if (startTime.isEmpty()) {
            showToastMsg("请选择被封开始时间");
            return;
        }
        String endTime = tvEndTime.getText().toString().trim();
        if (endTime.isEmpty()) {
            showToastMsg("请选择被封结束时间");
            return;
        }
        String desc = etDesc.getText().toString().trim();
        // The session token comes from the App singleton and is sent with the form fields.
        MapParams mapParams = MapParams.init().put("token", App.getApp().getToken())
                .put("actId", actId)
                .put("orderId", orderId)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("claimDesc", desc);
        // Sends the raw file paths, which may be an empty list when no image was picked.
        getPresenter().doApplySubmit(this, mapParams, imagespic);
    }
}
