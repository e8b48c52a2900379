/*
 * Collects a complaint about a customer-service agent and sends it through the presenter. The user
 * first looks up an agent from the search box, either with the keyboard search action or by
 * tapping the right-hand icon. successTSCSSearch then stores the returned id and shows the name.
 * Picking images fills two parallel lists: raw paths for upload and content URIs for the grid.
 * submit checks the fields in a fixed order, builds the request with the stored agent id, and
 * successSubmit closes the activity.
 */
package com.callenix.zuhaowan.ui.help.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.ui.help.contract.TSCSContract;
import com.callenix.zuhaowan.ui.help.presenter.TSCSPresenter;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomerServiceFragment extends BaseMvpFragment<TSCSPresenter> implements TSCSContract.View, View.OnClickListener {

    private EditText etSearch, etOrderId, etLy, etPhone, etQq;
    private TextView tvCsname;
    private RadioGroup rgType;
    private RadioButton rbBsl, rbTdc, rbZccw, rbOther;
    private TextDrawable tdAddImage;
    private MyGridView gvImages;
    private Button btnSubmit;
    private ReleseImageAdapter imageAdapter;
    /**
     * Request code passed to the picker and checked in onActivityResult, so results from other
     * launches are ignored.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    /**
     * Display sources for the grid: a MediaStore content URI where one was found, otherwise the
     * file path; index i here matches index i of imagespic.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Raw file paths returned by the picker, handed to the presenter on submit.
     */
    private ArrayList<String> imagespic = new ArrayList<>();

    /**
     * Agent id from the last successful search, sent as kfId; it stays null until
     * successTSCSSearch sets it.
     */
    private String csid;
    private String csname;

    /**
     * Thumbnail loader the picker uses, delegating each path to Glide.
     */
    private ImageLoader loader = (context, path, imageView) -> {
        //采用Glide图片加载库
        Glide.with(context).load(path).into(imageView);
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_customer_servicel;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.et_search);
        etOrderId = (EditText) findViewById(R.id.et_order_id);
        tvCsname = (TextView) findViewById(R.id.tv_csname);
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        rbBsl = (RadioButton) findViewById(R.id.rb_bsl);
        rbTdc = (RadioButton) findViewById(R.id.rb_tdc);
        rbZccw = (RadioButton) findViewById(R.id.rb_zccw);
        rbOther = (RadioButton) findViewById(R.id.rb_other);
        etLy = (EditText) findViewById(R.id.et_ly);
        tdAddImage = (TextDrawable) findViewById(R.id.td_add_image);
        gvImages = (MyGridView) findViewById(R.id.gv_images);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etQq = (EditText) findViewById(R.id.et_qq);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        tdAddImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        imageAdapter = new ReleseImageAdapter(getActivity(), images);
        imageAdapter.setCanPicDelete(true);
        // Deleting removes the same index from both lists, so display and upload entries stay
        // aligned.
        imageAdapter.OnDeleteClick(position -> {
            images.remove(position);
            imagespic.remove(position);
            imageAdapter.notifyDataSetChanged();
        });
        // Tapping any grid cell reopens the picker; onActivityResult then replaces the whole
        // selection instead of adding to it.
        gvImages.setOnItemClickListener((parent, view, position, id) -> {
            addImages();
        });
        gvImages.setAdapter(imageAdapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return false;
        });
        etSearch.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable, which acts as the search
            // button here.
            Drawable drawable = etSearch.getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null)
                return false;
            //如果不是抬起事件，不再处理
            if (event.getAction() != MotionEvent.ACTION_UP)
                return false;
            // A tap counts as a press on the icon when its x lies in the strip one drawable width
            // wide just inside the right padding; for example, width 600, padding 20 and icon 48
            // need x > 532.
            if (event.getX() > etSearch.getWidth()
                    - etSearch.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                search();
            }
            // Returning false does not consume the touch, so the EditText still gets focus and
            // cursor placement.
            return false;
        });

    }

    private void addImages() {

        // Multi-select of up to 5 images with a camera tile first; cropping is turned off.
        ImgSelConfig config = new ImgSelConfig.Builder(getBaseActivity(), loader)
                // 是否多选
                .multiSelect(true)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(0xffffffff)
                // 确定按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.bg_equipment_live1))
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                // 返回图标ResId
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(0xffffffff)
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                // 第一个是否显示相机
                .needCamera(true)
                //不能多选时是否需要裁剪
                .needCrop(false)
                // 最大选择图片数量
                .maxNum(5)
                .build();

// 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Turns a file path into a MediaStore content URI. It looks up the _ID of the row whose DATA
     * column equals the path and appends it to the external images base. If no row matches, it
     * inserts one for the path and returns the insert result, which can be null.
     */
    public static Uri getImageContentUri(Context context, String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }


    /**
     * Sends the trimmed search text with the user's token; the answer arrives in
     * successTSCSSearch.
     */
    private void search() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getApp().getToken());
        map.put("keyWords", etSearch.getText().toString().trim());//上传keywords
        getPresenter().getTSCSSearch(map);
    }

    private void submit() {
        // Stays 0 when no radio button is checked; otherwise it is set to the checked button's
        // server code.
        int type = 0;//问题类型
        switch (rgType.getCheckedRadioButtonId()) {
            case R.id.rb_bsl:
                type = 1;
                break;
            case R.id.rb_tdc:
                type = 3;
                break;
            case R.id.rb_zccw:
                type = 4;
                break;
            case R.id.rb_other:
                type = 5;
                break;
        }
        // Checks run in order and stop at the first failure, showing its toast; an empty agent
        // name blocks submission before any other field is looked at.
        if (tvCsname.getText().length() == 0) {
            showToastMsg("请先查找客服");
            return;
        }
        if (etLy.getText().length() == 0) {
            showToastMsg("请对问题做个详细描述");
            return;
        }
        if (etPhone.getText().length() == 0) {
            showToastMsg("请填写手机号，便于我们与您联系");
            return;
        }
        // Phone must be exactly 11 characters; a 10-digit entry passes the empty check above but
        // fails here.
        if (etPhone.length() != 11) {
            this.showToastMsg("请输入完整手机号（11位）！");
            return;
        }
        if (etQq.getText().length() == 0) {
            showToastMsg("请填写QQ，便于我们与您联系");
            return;
        }
        // QQ must be 5 to 10 characters inclusive, so lengths 4 and 11 are both rejected.
        if (etQq.length() < 5 || etQq.length() > 10) {
            showToastMsg("请输入正确的QQ号");
            return;
        }
        if (etOrderId.length() == 0) {
            showToastMsg("请输入订单编号");
            return;
        }
        // Text fields are trimmed, the agent id comes from the last search and the type code goes
        // in as lx; images are passed to the presenter separately as file paths.
        MapParams params = MapParams.init()
                .put("token", App.getApp().getToken())
                .put("did", etOrderId.getText().toString().trim())
                .put("kfId", csid)
                .put("description", etLy.getText().toString().trim())
                .put("lx", type)
                .put("tsuser_phone", etPhone.getText().toString().trim())
                .put("tsuser_qq", etQq.getText().toString().trim());
        getPresenter().doSubmit(getActivity(), params, imagespic);
    }

    @Override
    public TSCSPresenter createPresenter() {
        return new TSCSPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.td_add_image:
                addImages();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker is handled; a cancel or another request code
        // leaves the current selection as it is.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("result");
            // The new selection replaces the old one in both lists.
            imagespic.clear();
            imagespic.addAll(images);
            this.images.clear();
            for (int i = 0; i < images.size(); i++) {
                String filePath = images.get(i);
                //展示图片
                Uri uri = getImageContentUri(getActivity(), filePath);
                // Falls back to the file path when no content URI was obtained, so the display
                // list keeps one entry per picked path.
                this.images.add(uri != null ? uri.toString() : filePath);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successTSCSSearch(Map<String, String> bean) {
        // A null result keeps the previous agent id and name.
        if (bean == null) {
            return;
        }
        csid = bean.get("id");
        csname = bean.get("name");
        tvCsname.setText(csname);
    }

    @Override
    public void successSubmit(String msg) {
        showToastMsg(msg);
        // Closes the hosting activity after a successful submit.
        getActivity().finish();
    }
}
