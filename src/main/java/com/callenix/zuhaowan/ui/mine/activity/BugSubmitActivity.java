/*
 * Bug-report form that loads bug categories from the server. The user picks a category tab
 * (flagClass 0 or 1), picks a type from a popup list, attaches up to nine images and submits.
 * Without images the report goes straight to doBugSubmitRequest with an empty bugImgurl. With
 * images the files are uploaded first, and onPicUploadSuccess then sends the report with the
 * returned url. Picked images are held in two parallel lists, imageStrs (content uri strings shown
 * by the grid) and imageList (compressed copies in the cache dir). These must keep the same size
 * and order. bugClass and bugType hold fixed starting values until category data arrives.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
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
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.BugImageAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.BugSubmitBean;
import com.callenix.zuhaowan.ui.mine.presenter.BugSubmitPresenter;
import com.callenix.zuhaowan.ui.mine.view.BugSubmitView;
import com.callenix.zuhaowan.ui.release.activity.WriteMessageActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.torlara.progressdialog.KProgressHUD;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BugSubmitActivity extends BaseActivity implements BugSubmitView, View.OnClickListener,
        AdapterView.OnItemClickListener{

    private LinearLayout ll_back,bug_button,ll_image;
    private TextView tv_title,web_bug,soft_bug,tv_submint_type;
    private EditText add_content,et_submint_title,et_phone,et_qq;
    private MyGridView gv_bug_img;
    private ImageView iv_bug_addto;
    private KProgressHUD hud;
    private BugSubmitPresenter presenter;
    private ListPopupWindow lpw;
    private BugImageAdapter imageAdapter;
    /**
     * Server categories, null until onLoadData. The tab handlers index it with flagClass, so the
     * second tab needs at least two entries.
     */
    private List<BugSubmitBean> beans;
    private String token,picPath;
    /**
     * lists holds the popup's type names. imageStrs and imageList are parallel, and index i in one
     * is the same image as index i in the other.
     */
    private List<String> lists,imageStrs;
    private List<File> imageList;
    /**
     * flagClass selects the category tab and is used as the index into beans. bugClass and bugType
     * are the ids sent with the report.
     */
    private int flagClass = 0,bugClass = 31,bugType = 208,REQUEST_TAKEPIC = 1,REQUEST_CODE_PICK_IMAGE = 0;
    private Uri uri;

    /**
     * Lets the picker library load its thumbnails through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_submit_bug);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        web_bug = (TextView) findViewById(R.id.web_bug);
        soft_bug =(TextView) findViewById(R.id.soft_bug);
        tv_submint_type = (TextView) findViewById(R.id.tv_submint_type);
        et_submint_title = (EditText) findViewById(R.id.et_submint_title);
        add_content = (EditText) findViewById(R.id.add_content);
        bug_button = (LinearLayout) findViewById(R.id.bug_button);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_qq = (EditText) findViewById(R.id.et_qq);
        ll_image = (LinearLayout) findViewById(R.id.ll_image);
        gv_bug_img = (MyGridView) findViewById(R.id.gv_bug_img);
    }

    @Override
    public void initData() {
        tv_title.setText("BUG提交");
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        lists = new ArrayList<String>();
        lpw =new ListPopupWindow(this);
        // Placeholder entry, so that lists.get(0) and the popup work before the categories load.
        lists.add("余额无限增加");
        ArrayAdapter adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,lists);
        lpw.setAdapter(adapter);
        lpw.setAnchorView(tv_submint_type);
        lpw.setModal(true);
        lpw.setOnItemClickListener(this);
        imageList = new ArrayList<File>();
        imageStrs = new ArrayList<>();

        // The adapter shares imageStrs, so in-place additions and removals show up after
        // notifyDataSetChanged.
        imageAdapter = new BugImageAdapter(this,imageStrs);

        gv_bug_img.setAdapter(imageAdapter);
        presenter = new BugSubmitPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("token",""+token);
        // Asks for the categories. The result arrives in onLoadData.
        presenter.doLoadData(params);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        web_bug.setOnClickListener(this);
        soft_bug.setOnClickListener(this);
        bug_button.setOnClickListener(this);
        tv_submint_type.setOnClickListener(this);
        gv_bug_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell at position imageStrs.size() sits just past the last image. Tapping it
                // opens the picker only while fewer than nine images are attached. With 3 images,
                // tapping position 3 opens it for up to 6 more.
                if (position == imageStrs.size() && imageStrs.size() < 9){
                    getImageFromAlbum();
                }
            }
        });
        gv_bug_img.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                           long id) {
                // A long press on that extra cell is consumed and does nothing.
                if (position >= imageStrs.size()) {
                    return true;
                }
                new MDAlertDialog.Builder(BugSubmitActivity.this.mContext)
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
                                // Removes the same index from both lists so they stay aligned.
                                // position is captured as final from the long press.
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
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submint_type:
                lpw.show();
                break;
            case R.id.web_bug:
                // The two tab cases differ only in the index and which label is highlighted. Each
                // rebuilds the popup list from that category's types and selects its first type.
                flagClass = 0;
                web_bug.setTextColor(getResources().getColor(R.color.colorbg));
                soft_bug.setTextColor(getResources().getColor(R.color.light_black));
                if (beans != null) {
                    lists.clear();
                    for (int i = 0; i < beans.get(flagClass).getTypeList().size(); i++) {
                        lists.add(beans.get(flagClass).
                                getTypeList().get(i).typeName);
                    }
                    bugClass = beans.get(flagClass).getCateId();
                    // Throws NumberFormatException if typeId is not a decimal integer.
                    bugType = Integer.parseInt(beans.get(flagClass).getTypeList().get(0).typeId);
                }
                // lists must be non-empty here or get(0) throws. Before data arrives, only the
                // label changes.
                tv_submint_type.setText(lists.get(0));
                break;
            case R.id.soft_bug:
                // Second tab. This needs beans to hold at least two categories once data has
                // arrived.
                flagClass = 1;
                soft_bug.setTextColor(getResources().getColor(R.color.colorbg));
                web_bug.setTextColor(getResources().getColor(R.color.light_black));
                if (beans != null) {
                    lists.clear();
                    for (int i = 0; i < beans.get(flagClass).getTypeList().size(); i++) {
                        lists.add(beans.get(flagClass).
                                getTypeList().get(i).typeName);
                    }
                    bugClass = beans.get(flagClass).getCateId();
                    bugType = Integer.parseInt(beans.get(flagClass).getTypeList().get(0).typeId);
                }
                tv_submint_type.setText(lists.get(0));
                break;
            case R.id.bug_button:
                // With images, only the upload goes out here. The form fields are sent later, from
                // onPicUploadSuccess.
                if (imageList.size() > 0){
                    Map<String,String> param = new HashMap<String,String>();
                    File[] files = new File[imageList.size()];
                    String[] keys = new String[imageList.size()];
                    for (int i = 0;i < imageList.size(); i++){
                        files[i] = imageList.get(i);
                        // Keys number the files by their position in this request, counting from
                        // 0. They do not follow the cache file names, which use filenum.
                        keys[i] = "avatartemp" + i + ".png";
                    }
                    presenter.doPicUploadRequest(param,files,keys);
                }else {
                    // With no images the report is sent at once, with an empty image url.
                    Map<String,String> params = new HashMap<>();
                    params.put("token",""+token);
                    params.put("bugClass",""+bugClass);
                    params.put("bugType",""+bugType);
                    params.put("bugTitle",et_submint_title.getText().toString().trim());
                    params.put("bugRemark",add_content.getText().toString().trim());
                    params.put("bugPhone",et_phone.getText().toString().trim());
                    params.put("bugQQ",et_qq.getText().toString().trim());
                    params.put("bugImgurl","");
                    presenter.doBugSubmitRequest(params);
                }

                break;
        }

    }

    /**
     * Opens the multi-select picker with the camera on and cropping off. maxNum caps the pick at
     * the room left: with 4 images attached, up to 5 more.
     */
    protected void getImageFromAlbum() {
        ImgSelConfig config = new ImgSelConfig.Builder(mContext, loader)
                // 是否多选
                .multiSelect(true)
                // "确定"按钮背景色
                .btnBgColor(Color.WHITE)
                // "确定"按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.colorbg))
                // 使用沉浸式状态栏
                .statusBarColor(getResources().getColor(R.color.colorbg))
                //返回图标ResId
                .backResId(R.drawable.abc_ic_ab_back_mtrl_am_alpha)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.colorbg))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9 - imageStrs.size())
                .build();

        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }
    /**
     * Counter for cache file names. It is never reset while the activity lives, so each picked
     * image gets a new name (avatartemp0.png, avatartemp1.png, and so on) and removed numbers are
     * not reused.
     */
    private int filenum =0;

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE
                && resultCode == RESULT_OK) {
            if (data != null){
                // The picker returns the chosen file paths in the "result" extra.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (int i=0;i<pathList.size();i++){
                    String filePath = pathList.get(i);
                    Uri uri = WriteMessageActivity.getImageContentUri(mContext,filePath);
                    Bitmap croppedBitmap = null;
                    try {
                        // If the bitmap can't be decoded, the image is skipped, so neither
                        // parallel list gains an entry for it.
                        croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // The uri string and the cache file are added in the same pass, which keeps
                    // the two lists aligned.
                    imageStrs.add(uri.toString());
                    Uri destination = Uri.fromFile(new File(getCacheDir(), "avatartemp"+filenum+".png"));
                    // Compresses the image to JPEG at quality 50 in the cache dir. That copy is
                    // what gets uploaded.
                    saveOutput(BugSubmitActivity.this,destination,croppedBitmap,50);
                    imageList.add(new File(getCacheDir(), "avatartemp"+filenum+".png"));
                    filenum++;
                }
                imageAdapter.notifyDataSetChanged();
                // Clears the picker library's shared static selection list, so the next pick
                // starts empty.
                Constant.imageList.clear();
            }
        }else if (requestCode == REQUEST_TAKEPIC){
        }
    }

    /**
     * Fills the type list from the server categories and takes bugClass and the first bugType from
     * the category at flagClass.
     */
    @Override
    public void onLoadData(List<BugSubmitBean> beans) {
        // Kept so that tab clicks and popup clicks can read the types of the current category.
        this.beans = beans;
        lists.clear();
        // The bound and the names both come from beans.get(flagClass).
        for (int i = 0;i < beans.get(flagClass).getTypeList().size();i ++) {
            lists.add(beans.get(flagClass).
                    getTypeList().get(i).typeName);
        }
        // Needs the category at flagClass to have at least one type.
        tv_submint_type.setText(lists.get(0));
        // bugClass and bugType are set here and again by the tab clicks once data has arrived.
        bugClass =  beans.get(flagClass).getCateId();
        bugType = Integer.parseInt(beans.get(flagClass).getTypeList().get(0).typeId);
    }

    @Override
    public void onBugSubmitSuccess(String msg) {
        ToastUtils.shortToast(this,msg);
        finish();
    }

    @Override
    public void onPicUploadSuccess(String url) {
        Map<String,String> params = new HashMap<>();
        params.put("token",""+token);
        params.put("bugClass",""+bugClass);
        params.put("bugType",""+bugType);
        params.put("bugTitle",et_submint_title.getText().toString().trim());
        params.put("bugRemark",add_content.getText().toString().trim());
        params.put("bugPhone",et_phone.getText().toString().trim());
        params.put("bugQQ",et_qq.getText().toString().trim());
        params.put("bugImgurl",url);
        presenter.doBugSubmitRequest(params);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
    }

    @Override
    public void showProgress() {
        this.hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()){
            hud.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        tv_submint_type.setText(lists.get(position));
        // Clears every paint flag on the label.
        tv_submint_type.setPaintFlags(0);
        if (beans != null) {
            bugType = Integer.parseInt(beans.get(flagClass).getTypeList().get(position).typeId);
        }
        lpw.dismiss();
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0 to 100) to saveUri through the content
     * resolver. It returns false for a null uri or when the target can't be opened. Errors while
     * closing the stream are ignored.
     */
    public static boolean saveOutput(Context context, Uri saveUri, Bitmap croppedImage, int quality) {
        boolean saved = false;
        if (saveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(saveUri);
                if (outputStream != null) {
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                }
                saved = true;
            } catch (FileNotFoundException e) {
                // the target could not be opened; report failure
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable t) {
                    }
                }
            }
        }
        return saved;
    }
}
