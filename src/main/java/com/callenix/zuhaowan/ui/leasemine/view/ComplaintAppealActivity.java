/*
 * Lets the user file a complaint or an appeal about a rent-out order. The integer "type" extra
 * picks the mode: 1 is a complaint with text only, and 2 is an appeal that also carries picked
 * images. initData reads the token, title, type and order bean and builds the category names,
 * which initViews then uses for the title bar and popup. The category popup keeps the shown name
 * and tstypeValue in step. The image picker fills two index-aligned lists: raw paths for upload
 * and display strings for the grid. Submitting hands the form to the presenter, and either success
 * callback returns RESULT_OK and closes the screen.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;
import com.callenix.zuhaowan.ui.leasemine.contract.ComplaintAppealContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.ComplaintAppealPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉申诉页面
 */
public class ComplaintAppealActivity extends VMVPActivity<ComplaintAppealPresenter> implements ComplaintAppealContract.View, View.OnClickListener {
    /**
     * Passed to each PatchProxy call below; when a call reports isSupported, the method returns
     * the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 选择图片的请求码
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    EditText bugContent;
    TextView tvTypeName;
    TextDrawable tvType;
    private LinearLayout llAddImage;
    TextDrawable tdAddImage;
    MyGridView gvImages;
    private Button btnSubmit;
    private ListPopupWindow lpw_ts;
    private List<String> catypelist;
    private String token;
    private ReleseImageAdapter imageAdapter;
    /**
     * Strings the grid displays, each a content URI when the media store yields one and the raw
     * path otherwise, kept at the same indices as imagespic.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Raw file paths from the picker, in picker order; these, not the display strings, are what
     * submitAppeal uploads.
     */
    private ArrayList<String> imagespic = new ArrayList<>();
    private RentOutOrderDetailBean bean;
    /**
     * Item names are copied into catypelist in this same order, so one popup position indexes both
     * lists.
     */
    private List<OrderDetailBean.TsTypeListBean> tsTypeList;
    private String title = "";
    private int type = 0;//1投诉，2申诉
    /**
     * itemValue of the selected category, sent as complainType; it stays empty when tsTypeList is
     * null or empty.
     */
    private String tstypeValue = "";

    @Override
    public void initData() {
        // Falls back to an empty string when no token is stored, and that value is still sent with
        // each submit.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        title = (String) getIntent().getExtras().get("title");
        // The launching intent must carry the title, type and RentOutOrderDetailBean extras; type
        // is unboxed to int here.
        type = (int) getIntent().getExtras().get("type");
        bean = (RentOutOrderDetailBean) getIntent().getExtras().get("RentOutOrderDetailBean");
        tsTypeList = bean.tsTypeList;
        catypelist = new ArrayList<>();
        // With a null list, catypelist stays empty, so the popup has no rows and tvType keeps its
        // layout text.
        if (tsTypeList != null)
            for (int i = 0; i < tsTypeList.size(); i++) {
                catypelist.add(tsTypeList.get(i).itemName);
            }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        tvTypeName = findViewById(R.id.tv_type_name);
        tvType = findViewById(R.id.tv_type);
        llAddImage = findViewById(R.id.ll_add_image);
        bugContent = findViewById(R.id.bug_content);
        tdAddImage = findViewById(R.id.td_add_image);
        gvImages = findViewById(R.id.gv_images);
        btnSubmit = findViewById(R.id.btn_submit);

        getTitleBar().setTitle(title);
        // A type other than 1 or 2 leaves both image widgets at their layout visibility.
        if (type == 1) {
            tdAddImage.setVisibility(View.GONE);
            gvImages.setVisibility(View.GONE);
        } else if (type == 2) {
            tdAddImage.setVisibility(View.VISIBLE);
            gvImages.setVisibility(View.VISIBLE);
        }
        imageAdapter = new ReleseImageAdapter(this, this.images);
        imageAdapter.setCanPicDelete(true);
        // The bounds check ignores a delete index that is no longer in the list. images and
        // imagespic are trimmed together.
        imageAdapter.OnDeleteClick(i -> {
            if (i >= 0 && i < images.size()) {
                images.remove(i);
                imagespic.remove(i);
            }
            imageAdapter.notifyDataSetChanged();
        });
        // Tapping any grid cell reopens the picker, and its result replaces the whole selection
        // rather than adding to it.
        gvImages.setOnItemClickListener((adapterView, view, i, l) -> {
            addImages();
        });
        gvImages.setAdapter(imageAdapter);

        // The popup is anchored under tvType and is only shown from onClick.
        lpw_ts = new ListPopupWindow(mContext);
        ArrayAdapter<String> arrayAdapter_ts = new ArrayAdapter<String>(this, R.layout.item_lpw_textview, catypelist);
        lpw_ts.setAdapter(arrayAdapter_ts);
        lpw_ts.setAnchorView(tvType);
        lpw_ts.setModal(true);
        if (catypelist != null && catypelist.size() > 0) {
            tvType.setText(catypelist.get(0));
        }
        if (tsTypeList != null && tsTypeList.size() > 0) {
            tstypeValue = tsTypeList.get(0).itemValue;
        }
        // Position i is valid for both lists because catypelist was built from tsTypeList index by
        // index.
        lpw_ts.setOnItemClickListener((adapterView, view, i, l) -> {
            tvType.setText(catypelist.get(i));
            tstypeValue = tsTypeList.get(i).itemValue;
            lpw_ts.dismiss();
        });

        bugContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                int length = s.length();
                // Caps the text at 30 characters: pasting to a length of 35 runs delete(30, 35)
                // and shows the toast, and the re-entrant call then sees 30 and does nothing.
                if (length > 30) {
                    editable.delete(30, length);
                    showToastMsg("最多输入30字");
                }
            }
        });


        tvType.setOnClickListener(this);
        tdAddImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Lets the picker library draw its thumbnails through Glide.
     */
    private ImageLoader loader = (context, path, imageView) -> Glide.with((Context) context).load(path).into(imageView);

    /**
     * 添加图片
     */
    private void addImages() {

        // The picker returns up to 9 paths to onActivityResult under REQUEST_CODE_PICK_IMAGE, and
        // nothing is preselected because rememberSelected is false.
        ImgSelActivity.startActivity(this, new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.WHITE)
                // “确定”按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.bg_equipment_live1))
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                // 返回图标ResId
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                // 第一个是否显示相机
                .needCamera(true)

                .needCrop(false)
                // 最大选择图片数量
                .maxNum(9)
                .build(), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 将图片路径转为content uri形式，方便图片加载
     */
    public static Uri getImageContentUri(Context context, String imagePath) {
        // Static method, so the proxy call passes no instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, imagePath}, null, changeQuickRedirect, true, 5801, new Class[]{Context.class, String.class}, Uri.class);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        }
        String filePath = imagePath;
        // Looks up the media store row whose DATA column equals the path and asks only for its
        // _ID.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // If no row matches, a new row is inserted for the path. The insert may return null,
            // and the caller then shows the path itself.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5811, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Both lists are rebuilt from pathList, so each picker result replaces the previous
            // selection.
            imagespic.clear();
            imagespic.addAll(pathList);
            images.clear();
            // A path that yields no URI is shown by the path itself, so both lists stay aligned.
            for (int i = 0; i < pathList.size(); i++) {
                String path = pathList.get(i);
                Uri uri = getImageContentUri(mContext, path);
                images.add(uri != null ? uri.toString() : path);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complainappeal;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5807, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_type:
                // Skips showing the popup while the activity is finishing, when its window may
                // already be gone.
                if (lpw_ts != null && !this.isFinishing()) {
                    lpw_ts.show();
                }
                break;
            case R.id.td_add_image:
                addImages();
                break;
            case R.id.btn_submit:
                // Any type other than 1 or 2 makes the submit button do nothing.
                if (type == 1) {
                    submitComplaint();
                } else if (type == 2) {
                    submitAppeal();
                }
                break;
        }
    }

    /**
     * 提交投诉
     */
    private void submitComplaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The complaint sends lb "2" with the trimmed text and the category value, and no images.
        HashMap params = new HashMap();
        params.put("token", token + "");
        params.put("orderId", bean.id + "");
        params.put("lb", "2");
        params.put("complainType", tstypeValue + "");
        params.put("complainContent", bugContent.getText().toString().trim() + "");
        getPresenter().doComplaintSubmit(Api.POST_ORDER_COMLAIN, params);
    }

    /**
     * 提交申诉
     */
    private void submitAppeal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same endpoint as the complaint, but with lb "5"; the raw paths in imagespic are passed
        // to the presenter alongside the fields.
        MapParams mapParams = MapParams.init().put("token", token + "")
                .put("orderId", bean.id + "")
                .put("lb", "5")
                .put("complainType", tstypeValue + "")
                .put("complainContent", bugContent.getText().toString().trim() + "");
        getPresenter().doAppealSubmit(mContext, Api.POST_ORDER_COMLAIN, mapParams, imagespic);
    }

    @Override
    public void successComplaintSubmit(String resultBody) {
        if (PatchProxy.proxy(new Object[]{resultBody}, this, changeQuickRedirect, false, 5804, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The empty intent only carries RESULT_OK back to the screen that started this one.
        Intent intent = new Intent();
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void successAppealSubmit(String resultBody) {
        if (PatchProxy.proxy(new Object[]{resultBody}, this, changeQuickRedirect, false, 5805, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public ComplaintAppealPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5806, new Class[0], ComplaintAppealPresenter.class);
        // Unless the patch proxy supplies one, a new presenter is created bound to this view.
        return proxy.isSupported ? (ComplaintAppealPresenter) proxy.result : new ComplaintAppealPresenter(this);
    }
}
