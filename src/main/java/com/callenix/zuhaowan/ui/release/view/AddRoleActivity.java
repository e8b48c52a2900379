/*
 * Collects a game role's name, level, occupation, characteristic and an optional picture, then
 * returns the role to the calling screen as JSON. handleIntent reads the occupation list that
 * feeds the picker dialog. The image path runs openImages → checkPermission → toChooser (directly,
 * or through the PermissionGen success callback) → onActivityResult, which stores imagePath. save
 * validates the inputs; when an image was picked it decodes, compresses and uploads it on a worker
 * thread before calling toResult with the returned address. The selected occupation id is carried
 * between the picker and save as the tag of tv_role_profession.
 */
package com.callenix.zuhaowan.ui.release.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.base.BaseModel;
import com.callenix.library.chooser.ChooserConfig;
import com.callenix.library.chooser.view.ChooserActivity;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.RoleBean;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 发布-添加角色
 */
public class AddRoleActivity extends BaseActivity {
    private EditText et_role_name;
    private EditText et_role_level;
    private LinearLayout ll_role_profession;
    private TextView tv_role_profession;
    private EditText et_role_characteristic;
    private ImageView iv_img;
    private ImageView add_img;
    private TextView tv_save;
    /**
     * Occupation entries received from the caller; their order is the picker's order, so a picker
     * value is used directly as an index into this list.
     */
    private List<AddAccountBean.DNFoccupationListBean> listDNF;

    /**
     * Request code tying the PermissionGen request to the annotated success and failure methods
     * below.
     */
    private final int permissionCode = 101;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_role;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // When the extra is absent, listDNF keeps its previous value; when parsing throws, it
        // becomes an empty list.
        String json = intent.getStringExtra("occupation_list");
        if (json != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // DNFoccupationListBean objects instead of generic maps.
                Type type = new TypeToken<List<AddAccountBean.DNFoccupationListBean>>() {
                }.getType();
                listDNF = GsonUtils.getInstance().fromJson(json, type);
            } catch (Exception e) {
                listDNF = new ArrayList<>();
            }
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("添加角色");

        et_role_name = (EditText) findViewById(R.id.et_role_name);
        et_role_level = (EditText) findViewById(R.id.et_role_level);
        ll_role_profession = (LinearLayout) findViewById(R.id.ll_role_profession);
        tv_role_profession = (TextView) findViewById(R.id.tv_role_profession);
        et_role_characteristic = (EditText) findViewById(R.id.et_role_characteristic);
        tv_save = (TextView) findViewById(R.id.tv_save);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        add_img = (ImageView) findViewById(R.id.add_img);
        //add pic
        add_img.setOnClickListener(v -> {
            openImages();

        });
        //select profession
        ll_role_profession.setOnClickListener(v -> {
            selectProfession();

        });
        //save
        tv_save.setOnClickListener(v -> {
            save();

        });
    }

    /**
     * Built by openImages and read by toChooser, which does nothing while this is still null.
     */
    private ChooserConfig config;

    private void openImages() {
        // Limits the chooser to one image from storage, with no camera entry.
        config = new ChooserConfig().setChooserType(ChooserConfig.TYPE_IMAGE).setNeedCamera(false).setMaxNum(1);
        checkPermission();
    }

    private void checkPermission() {
        // From Android 6.0, storage access is granted at runtime and the outcome arrives through
        // onRequestPermissionsResult. On older versions, the manifest grant is enough and the
        // chooser opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, permissionCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            toChooser();
        }
    }

    /**
     * Local path of the picked image, set in onActivityResult; null means no picture, so save
     * skips the upload.
     */
    String imagePath;

    /**
     * save
     */
    private void save() {

        String et_role_name_ = et_role_name.getText().toString();
        String et_role_level_ = et_role_level.getText().toString();
        // Only name and level are required; occupation and characteristic may be left empty.
        if (TextUtils.isEmpty(et_role_name_)) {
            showToastMsg("角色名不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_role_level_)) {
            showToastMsg("角色等级不能为空");
            return;
        }
        // The tag holds the id stored by the occupation picker; it stays null if the user never
        // confirmed a choice, and the role is then saved with a null occupation.
        Object moccupation = tv_role_profession.getTag();
        String occupation = moccupation != null ? moccupation.toString() : null;
        String et_role_characteristic_ = et_role_characteristic.getText().toString();

        // With no picture, the role is returned at once with a null image field and no network
        // call.
        if (imagePath == null) {
            toResult(new RoleBean(et_role_name_, et_role_level_, occupation, et_role_characteristic_, null));
            return;
        }
        final String finalOccupation = occupation;
        showLoading();
        // Decoding, compressing and uploading run off the UI thread. hideLoading is reached
        // through the callback's onFinish, or at once when the picked file cannot be decoded.
        new Thread() {
            @Override
            public void run() {

                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap == null) {
                    runOnUiThread(() -> {
                        hideLoading();
                        showToastMsg("上传图片失败");
                    });
                    return;
                }
                // nanoTime gives each compressed copy its own name in the app's external files
                // "temp" directory.
                File file = new File(getExternalFilesDir("temp"), System.nanoTime() + ".jpg");
                compressBmpToFile(bitmap, file);
                bitmap.recycle();
                // The upload runs only if compressBmpToFile managed to write the file; it swallows
                // write errors, so the file may be missing.
                if (file.exists()) {
                    BaseModel baseModel = new BaseModel() {
                    };
                    // The compressed file is sent under the part name "logo.png", together with a
                    // "source" field of "2".
                    MapParams mapParams = MapParams.init().put("logo.png", file);
                    mapParams.put("source", "2");
                    baseModel.post(Api.POST_UPLOAD_PIC, mapParams, new MyDFCallBack<BaseResponse<List<String>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<String>> data) {
                            // Status 1 counts as success. The first element of the returned list
                            // becomes the role's picture value, and only on this path is the
                            // temporary file deleted.
                            if (data.getStatus() == 1) {
                                if (data.getData().size() > 0) {
                                    if (data.getData().get(0) != null) {
                                        RoleBean bean = new RoleBean(et_role_name_, et_role_level_, finalOccupation, et_role_characteristic_, data.getData().get(0));
                                        file.delete();
                                        toResult(bean);
                                    }
                                }
                            } else {
                                showToastMsg("上传图片失败");
                            }
                        }

                        @Override
                        public void onError(ErrorResponese e) {

                            showToastMsg("上传图片失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoading();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Hands the role back by serializing it to JSON under the "role" extra with RESULT_OK, then
     * closes the screen so the caller's result handler receives it.
     */
    final void toResult(RoleBean bean) {
        String json = GsonUtils.getInstance().toJson(bean);
        Intent intent = new Intent();
        intent.putExtra("role", json);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * compress pic
     */
    final void compressBmpToFile(Bitmap bmp, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality starts at 80 and drops by 10 while the output is over 200 KB. When it reaches 0,
        // quality 5 is used once and that output is kept, whatever its size.
        int options = 80;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The size check uses integer kilobytes, so output up to 205,823 bytes (200 KB plus 1,023
        // bytes) stops the loop. For example, 300 KB at quality 80 and 190 KB at 70 means one
        // pass, ending at 70.
        while (baos.toByteArray().length / 1024 > 200 && options > 0) {
            baos.reset();
            options -= 10;
            if (options <= 0) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 5, baos);
            } else {
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }
        // Writes the buffered JPEG bytes in one go; any exception is only printed.
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * select profession
     */
    private void selectProfession() {
        // Bottom-sheet style dialog that holds a wheel picker of occupation names.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView pickerView = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        // Names are supplied in list order, so each picker position equals the index of the
        // matching entry in listDNF.
        pickerView.refreshByNewDisplayedValues(convertToArray(listDNF));
        pickerView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            String[] displayedValues = picker.getDisplayedValues();

        });
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        TextView tv_titlename = (TextView) inflate.findViewById(R.id.tv_titlename);
        tv_titlename.setText("选择职业");
        tv_sure.setOnClickListener(v -> {
            // The name is shown to the user, while the id goes into the tag that save later reads.
            AddAccountBean.DNFoccupationListBean dnFoccupationListBean = listDNF.get(pickerView.getValue());
            tv_role_profession.setText(dnFoccupationListBean.name);
            tv_role_profession.setTag(dnFoccupationListBean.id);
            dialog.dismiss();
        });

        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display defaultDisplay = getWindowManager().getDefaultDisplay();

        // Because gravity is BOTTOM, y is the offset up from the bottom edge; the width is
        // stretched to the full display width.
        lp.y = 20; // 新位置Y坐标
        lp.width = defaultDisplay.getWidth();// 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private String[] convertToArray(List<AddAccountBean.DNFoccupationListBean> list) {
        // Copies each entry's name in order, keeping positions aligned with the source list.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).name);
        }
        return names.toArray(new String[names.size()]);
    }

    private void toChooser() {
        // config is null until openImages has run, so a stray permission callback opens nothing.
        if (null != config) {
            Intent intent = new Intent(this, ChooserActivity.class);
            intent.putExtra("config", config);
            // Request code 1001 is the one onActivityResult checks for the chooser's result.
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            ArrayList<String> input = data.getStringArrayListExtra("chooser_result");
            if (null != input && input.size() > 0) {
                imagePath = input.get(0);
                iv_img.setVisibility(View.VISIBLE);
                DFImage.getInstance().display(iv_img, "file://" + imagePath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the grant results to PermissionGen, which calls the method annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = permissionCode)
    public void permissionSuccess() {
        toChooser();
    }

    @PermissionFail(requestCode = permissionCode)
    public void permissionFailure() {
        // On denial, a long explanatory toast is shown and the chooser is not opened.
        ToastUtils.longToast(this, this.getResources().getString(R.string.permission_explain2));
    }
}
