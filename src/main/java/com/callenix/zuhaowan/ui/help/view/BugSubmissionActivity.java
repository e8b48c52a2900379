/*
 * Collects a bug report and hands it to the presenter for upload. loadData asks the presenter for
 * the bug categories, and successBugType stores them in listTypes. Checking a radio button clears
 * the chosen subtype and fills the subtype rows from the category at that button's index. Tapping
 * a row stores its name and id on tvBugType. The image picker's result refills two parallel path
 * lists. submit checks every field, reads the category id by the same radio index and sends the
 * form with the raw file paths.
 */
package com.callenix.zuhaowan.ui.help.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ReleseImageAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.BugTypeBean;
import com.callenix.zuhaowan.ui.help.contract.BugSubmissionContract;
import com.callenix.zuhaowan.ui.help.presenter.BugSubmissionPresenter;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */
public class BugSubmissionActivity extends VMVPActivity<BugSubmissionContract.Presenter> implements BugSubmissionContract.View,
        View.OnClickListener {

    /**
     * The child index of the checked button selects the category in listTypes, so the order of the
     * buttons must match the order of the category list.
     */
    private RadioGroup rgBugType;
    private RadioButton rbWeb, rbSoftware, rbApp;
    private EditText etTitle;
    private TextDrawable tvBugType;
    private LinearLayout llBugType;
    /**
     * These rows are the children of llBugType and are filled by position in showList, so child i
     * shows the category's i-th subtype.
     */
    private TextView tvType0, tvType1, tvType2, tvType3, tvType4,
            tvType5, tvType6, tvType7, tvType8, tvType9;

    private LinearLayout llAddImage;
    private EditText bugContent;
    private MyGridView gvImages;
    private EditText editPhone, editQq;
    private Button btnSubmit;

    //bug问题类型，bug大类
    private List<BugTypeBean> listTypes = new ArrayList<>(3);

    /**
     * Shows the content-URI list, not the raw paths.
     */
    private ReleseImageAdapter imageAdapter;
    /**
     * Request code sent to the picker and matched again in onActivityResult.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    //带uri
    private ArrayList<String> images = new ArrayList<>();
    //不带uri
    private ArrayList<String> imagespic = new ArrayList<>();


    @Override
    public int getContentViewId() {
        return R.layout.activity_bug_submission;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        rgBugType = findViewById(R.id.rg_bug_type);
        rbWeb = findViewById(R.id.rb_web);
        rbSoftware = findViewById(R.id.rb_software);
        rbApp = findViewById(R.id.rb_app);
        etTitle = findViewById(R.id.et_title);
        tvBugType = findViewById(R.id.tv_bug_type);
        llBugType = findViewById(R.id.ll_bug_type);
        tvType0 = findViewById(R.id.tv_type0);
        tvType1 = findViewById(R.id.tv_type1);
        tvType2 = findViewById(R.id.tv_type2);
        tvType3 = findViewById(R.id.tv_type3);
        tvType4 = findViewById(R.id.tv_type4);
        tvType5 = findViewById(R.id.tv_type5);
        tvType6 = findViewById(R.id.tv_type6);
        tvType7 = findViewById(R.id.tv_type7);
        tvType8 = findViewById(R.id.tv_type8);
        tvType9 = findViewById(R.id.tv_type9);

        llAddImage = findViewById(R.id.ll_add_image);
        bugContent = findViewById(R.id.bug_content);
        gvImages = findViewById(R.id.gv_images);
        editPhone = findViewById(R.id.edit_phone);
        editQq = findViewById(R.id.edit_qq);
        btnSubmit = findViewById(R.id.btn_submit);

        // tvBugType opens and closes the subtype list. The ten rows, the add-image area and the
        // submit button all go through the shared onClick switch.
        tvBugType.setOnClickListener(this);
        tvType9.setOnClickListener(this);
        tvType8.setOnClickListener(this);
        tvType7.setOnClickListener(this);
        tvType6.setOnClickListener(this);
        tvType5.setOnClickListener(this);
        tvType4.setOnClickListener(this);
        tvType3.setOnClickListener(this);
        tvType2.setOnClickListener(this);
        tvType1.setOnClickListener(this);
        tvType0.setOnClickListener(this);

        llAddImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        //bug类别
        rgBugType.setOnCheckedChangeListener((group, checkedId) -> {
            // Clearing the tag forces the user to pick a subtype again from the new category,
            // because submit rejects a null tag.
            tvBugType.setText("请选择问题种类");
            tvBugType.setTag(null);
            // closeList first hides all ten rows and clears their text and tags, so a category
            // with fewer subtypes shows no leftovers from the one before.
            closeList();
            showList();
        });
        //图片选择
        imageAdapter = new ReleseImageAdapter(this, images);
        // Turns on per-item delete in the grid.
        imageAdapter.setCanPicDelete(true);
        imageAdapter.OnDeleteClick(position -> {
            // The same position is removed from both lists so the displayed URIs and the uploaded
            // paths stay aligned one-to-one.
            images.remove(position);
            imagespic.remove(position);
            imageAdapter.notifyDataSetChanged();
        });
        // Tapping any grid cell reopens the picker, not only an add cell.
        gvImages.setOnItemClickListener((parent, view, position, id) -> {
            addImages();
        });
        gvImages.setAdapter(imageAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The reply arrives through successBugType and fills listTypes.
        getPresenter().getBugType();
    }


    //打开图片列表（添加图片）
    private void addImages() {
        ImageLoader loader = (context, path, imageView) ->
                Glide.with(context).load(path).into(imageView);
        // Because rememberSelected is false, the picker starts empty each time, and its result
        // replaces the earlier selection rather than adding to it. At most 5 images can be picked,
        // and the camera is offered.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(0xffffffff)
                .btnTextColor(getResources().getColor(R.color.bg_equipment_live1))
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(0xffffffff)
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                .needCrop(false)
                .needCamera(true)
                .maxNum(5)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns its chosen file paths as a string list extra named "result".
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // imagespic keeps the plain file paths for upload. images keeps the matching content
            // URI for display, or the path itself when no URI could be resolved.
            imagespic.clear();
            imagespic.addAll(pathList);
            images.clear();
            for (int i = 0; i < pathList.size(); i++) {
                Uri uri = getImageContentUri(this, pathList.get(i));
                String uriString = uri != null ? uri.toString() : pathList.get(i);
                images.add(uriString);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file path and builds a content URI
     * from its _ID. If no row matches, it inserts a new row with that path and returns the
     * inserted URI, which can be null.
     */
    public static Uri getImageContentUri(Context context, String imageFilePath) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{imageFilePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The cursor is closed as soon as the id is read, and it is also closed in the else
            // branch, so every path that opened it closes it.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, imageFilePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }


    //显示问题类型列表
    private void showList() {
        // If no button is checked, or the categories have not loaded yet, the index is not below
        // listTypes.size() and nothing is shown.
        RadioGroup radioGroup = rgBugType;
        RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        int index = radioGroup.indexOfChild(radioButton);
        if(index < listTypes.size()) {
            BugTypeBean typeBean = listTypes.get(index);
            for(int i=0;i<typeBean.typeList.size();i++) {
                BugTypeBean.TypeListBean typeListBean = typeBean.typeList.get(i);
                // Only ten rows exist, so any subtypes beyond the tenth are not shown.
                if(i < llBugType.getChildCount()) {
                    TextView tv = (TextView) llBugType.getChildAt(i);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(typeListBean.typeName);
                    tv.setTag(typeListBean.typeId);
                }
            }
            llBugType.setVisibility(View.VISIBLE);
            // The arrow icon shows the list's state: up while open, down while closed.
            tvBugType.setDrawableRight(R.mipmap.up);
        }
    }

    //关闭问题类型列表
    private void closeList() {
        for(int i=0;i<llBugType.getChildCount();i++) {
            TextView tv = (TextView) llBugType.getChildAt(i);
            tv.setVisibility(View.GONE);
            tv.setText("");
            tv.setTag(null);
        }
        llBugType.setVisibility(View.GONE);
        tvBugType.setDrawableRight(R.mipmap.down);
    }

    private void submit() {
        // The tag holds the chosen subtype id and is set only by tapping a row.
        if(tvBugType.getTag() == null) {
            showToastMsg("请选择问题类型");
            return;
        }
        if (bugContent.getText().length() == 0) {
            showToastMsg("请对问题做个详细描述");
            return;
        }
        if(editPhone.getText().length() == 0) {
            showToastMsg("请填写手机号，便于我们与您联系");
            return;
        }
        // length() counts the characters typed, so the phone must be exactly 11 characters. Its
        // digits are not checked here.
        if(editPhone.length() != 11) {
            showToastMsg("请输入完整手机号（11位）！");
            return;
        }
        if(editQq.getText().length() == 0) {
            showToastMsg("请填写QQ，便于我们与您联系");
            return;
        }
        // The QQ entry is accepted at 5 to 11 characters, both ends included.
        if(editQq.length() < 5 || editQq.length() > 11) {
            showToastMsg("请输入正确的QQ号");
            return;
        }

        RadioGroup radioGroup = rgBugType;
        RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        int index = radioGroup.indexOfChild(radioButton);
        // The category id comes from the checked button's index, as in showList.
        String cateId = listTypes.get(index).cateId;
        MapParams params = MapParams.init()
                .put("token", App.getApp().getToken())
                .put("bugClass", cateId)
                .put("bugType", tvBugType.getTag())
                .put("bugTitle", etTitle.getText().toString().trim())
                .put("bugRemark", bugContent.getText().toString().trim())
                .put("bugPhone", editPhone.getText().toString().trim())
                .put("bugQQ", editQq.getText().toString().trim());
        // The raw file paths in imagespic are sent, not the display URIs.
        getPresenter().doBugSubmit(this, params, imagespic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bug_type:
                // The header acts as a toggle, based on whether the list is currently hidden.
                if (llBugType.getVisibility() == View.GONE) {
                    showList();
                } else {
                    closeList();
                }
                break;
            case R.id.tv_type0:
            case R.id.tv_type1:
            case R.id.tv_type2:
            case R.id.tv_type3:
            case R.id.tv_type4:
            case R.id.tv_type5:
            case R.id.tv_type6:
            case R.id.tv_type7:
            case R.id.tv_type8:
            case R.id.tv_type9:
                // Copies the row's name onto the header and moves its subtype id into the header's
                // tag, which submit later reads.
                tvBugType.setText(((TextView)v).getText().toString());
                tvBugType.setTag(v.getTag());
                break;
            case R.id.ll_add_image:
                addImages();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void successBugType(List<BugTypeBean> list) {
        // Appends to the existing list, so each call adds to the categories already loaded.
        listTypes.addAll(list);
    }

    @Override
    public void successSubmit(String msg) {
        showToastMsg(msg);
        // Closes the form after a successful upload.
        finish();
    }

    @Override
    public BugSubmissionContract.Presenter createPresenter() {
        return new BugSubmissionPresenter(this);
    }
}
