/*
 * Lets the user pick images or videos from the device, or take a new photo, and returns the chosen
 * file paths to the caller. The config from handleIntent must be in place before initViews, which
 * starts a MediaLoader keyed by the chooser type; the loader delivers folders to onData, and the
 * grid shows the first folder. GridAdapter calls back into isSelectByConfig, isSelect,
 * onCheckedClick and onImageClick, which all work on the shared selectMedias list, capped at the
 * config's max count. The title-bar confirm button, a video tap or a finished camera capture ends
 * the screen with a result holding "chooser_result" paths and a "type" flag.
 */
package com.callenix.library.chooser.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callenix.library.R;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.chooser.ChooserConfig;
import com.callenix.library.chooser.adapter.FolderAdapter;
import com.callenix.library.chooser.adapter.GridAdapter;
import com.callenix.library.chooser.adapter.SpacingDecoration;
import com.callenix.library.chooser.bean.Folder;
import com.callenix.library.chooser.bean.Media;
import com.callenix.library.chooser.comm.DataCallback;
import com.callenix.library.chooser.comm.MediaLoader;
import com.callenix.library.chooser.comm.OnItemClickListener;
import com.callenix.library.utils.DensityUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.library.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ChooserActivity extends BaseActivity implements DataCallback, OnItemClickListener{

    /**
     * Request code that onActivityResult matches to tell the camera result apart from other
     * results.
     */
    private static final int REQUEST_CAMERA=6;
    private RecyclerView mRecyclerview;
    private GridAdapter mGridAdapter;
    /**
     * Backing list handed to GridAdapter; it is refilled in place with clear and addAll so the
     * adapter keeps the same reference.
     */
    private ArrayList<Media> medias = new ArrayList<>();
    /**
     * Current selection in tap order. Its size is held at or below config.getMaxNum(), and
     * result() returns the paths in this order.
     */
    private ArrayList<Media> selectMedias = new ArrayList<>();
    private ImageView mImageView;
    private ChooserConfig config;
    private Button mBtnAlbumSelected;
    private ListPopupWindow mFolderPopupWindow;
    private TitleBar titleBar;
    /**
     * Folders from the loader. Index 0 is shown first, and popup positions index into this list.
     */
    private ArrayList<Folder> listAll;
    /**
     * File the camera writes to. toCamera sets it; onActivityResult either returns its path or
     * deletes it.
     */
    private File tempFile;
    private FolderAdapter mFolderAdapter;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if(intent!=null){
            // A missing or absent extra leaves config null, which the next check replaces with
            // defaults.
            config= (ChooserConfig) intent.getSerializableExtra("config");
        }
        if(config==null){
            config=new ChooserConfig();
        }
        // Camera or video mode forces a single pick, e.g. video type with maxNum 9 becomes 1.
        if(config.isNeedCamera()||config.getChooserType()==ChooserConfig.TYPE_VIDEO){
            config.setMaxNum(1);
        }
        // With one slot, preselected paths are dropped, so isSelectByConfig returns early and
        // nothing starts preselected.
        if(config.getMaxNum()==1){
            config.setListSelect(null);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chooser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Labels are indexed by chooser type, so the type must be 0, 1 or 2; the same value is the
        // loader id and picks the title.
        String mMediaTypes[] = new String[]{"图片", "视频", "图片和视频"};
        // This activity is passed as both context and DataCallback, so loaded folders come back
        // through onData.
        getLoaderManager().initLoader(config.getChooserType(),null,new MediaLoader(this,this,mMediaTypes[config.getChooserType()],config.isNeedCamera()));
        titleBar=getTitleBar();
        if(titleBar!=null){
            titleBar.setTitle(mMediaTypes[config.getChooserType()])
                    .setRightText(getRightTextStr(config.getListSelect()!=null?config.getListSelect().size():0),mListener);
        }
        mRecyclerview =findViewById(R.id.recyclerview);
        // Three columns, matching the span of 3 given to SpacingDecoration with a 1dp gap.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.addItemDecoration(new SpacingDecoration(3, DensityUtils.dp2px(this,1.0F)));
        mRecyclerview.setHasFixedSize(true);
        mGridAdapter=new GridAdapter(this,medias);
        mGridAdapter.setOnItemClickListener(this);
        mRecyclerview.setAdapter(mGridAdapter);
        // Full-screen preview overlay; a tap on it or the back key hides it with an out animation.
        mImageView=findViewById(R.id.image);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageView.setVisibility(View.GONE);
                mImageView.setAnimation(AnimationUtils.makeOutAnimation(mContext,true));
            }
        });
        mBtnAlbumSelected=findViewById(R.id.btnAlbumSelected);
        mBtnAlbumSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });
    }

    /**
     * 标题右按钮的文字
     */
    private String getRightTextStr(int selectNum){
        // Fills R.string.confirm_format with the label, the current count and the max, e.g. count
        // 2 and max 9.
        return String.format(getString(R.string.confirm_format), "确定", selectNum, config.getMaxNum());
    }

    @Override
    public void onData(ArrayList<Folder> listAll) {
        // Warns when there are no folders or the first folder is empty; an empty first folder is
        // still shown below.
        if(listAll==null||listAll.size()==0||listAll.get(0).medias.isEmpty()){
            showToastMsg("暂无资源");
        }
        if(listAll==null||listAll.size()==0){
            return;
        }
        this.listAll = listAll;
        mBtnAlbumSelected.setText(this.listAll.get(0).name);
        medias.clear();
        // The first folder is the default view.
        medias.addAll(listAll.get(0).medias);
        mGridAdapter.notifyDataSetChanged();

    }

    @Override
    public void isSelectByConfig(Media media) {
        List<String> listSelect = config.getListSelect();
        if(listSelect == null || listSelect.size() == 0){
            return;
        }
        for (String path : listSelect) {
            if(path!=null&&path.equals(media.path)){
                selectMedias.add(media);
                break;
            }
        }

    }

    @Override
    public void onCheckedClick(Media media, ImageView view) {
        // A successful remove means the item was selected, so the tap unchecks it; remove matches
        // by Media equality.
        if(selectMedias.remove(media)){
            view.setImageResource(R.drawable.ic_uncheck);
            setRightText(selectMedias.size());
        }else{
            // New picks only fit under the cap, e.g. with max 3 and 3 selected, a fourth tap shows
            // the limit toast.
            if(selectMedias.size()<config.getMaxNum()){
                view.setImageResource(R.drawable.ic_checked);
                selectMedias.add(media);
                setRightText(selectMedias.size());
            }else{
                showToastMsg("已达到选择数量上限");
            }
        }

    }

    @Override
    public boolean isSelect(Media media) {
        // Matches by path string, so a different Media object with the same path counts as
        // selected.
        for(int i=0;i<selectMedias.size();i++){
            if(selectMedias.get(i).path.equals(media.path)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onImageClick(Media media, ImageView view) {
        // A null media starts a camera capture, but only while the selection still has room.
        if(media==null){
            if(selectMedias.size()<config.getMaxNum()){
                checkPermission();
            }else{
                showToastMsg("已达到选择数量上限");
            }
        }else{
            // Tapping a video selects it and returns at once, only when nothing else is selected.
            if(media.mediaType== MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO){
                if(selectMedias.size()==0){
                    selectMedias.add(media);
                    result();
                }else{
                    showToastMsg("已选择有图片，不能再选视频");
                }
            }else{
                // Tapping an image opens the preview, loaded by Glide from a file URI built from
                // the path.
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setAnimation(AnimationUtils.makeInAnimation(this,true));
                Uri uri = Uri.parse("file://" + media.path);
                Glide.with(this).load(uri).error(R.drawable.ic_default_image).into(mImageView);
            }
        }

    }

    private void openFolder() {
        // The popup and its adapter are built once on first use; later calls reuse them and toggle
        // visibility.
        if (mFolderPopupWindow == null) {
            mFolderAdapter = new FolderAdapter(this, listAll);
            mFolderPopupWindow = new ListPopupWindow(this);
            mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mFolderPopupWindow.setWidth(DeviceUtils.getScreenSize(this).width);
            mFolderPopupWindow.setHeight(DensityUtils.dp2px(this,400.0F));
            mFolderPopupWindow.setAnchorView(findViewById(R.id.folder));
            mFolderPopupWindow.setModal(true);
            mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the folder that is already selected only closes the popup.
                    if (mFolderAdapter.getLastSelected() != position) {
                        //更改相应的选中
                        mFolderAdapter.setSelectIndex(position);
                        mBtnAlbumSelected.setText(listAll.get(position).name);
                        medias.clear();
                        medias.addAll(listAll.get(position).medias);
                        mGridAdapter.notifyDataSetChanged();
                    }
                    mFolderPopupWindow.dismiss();
                }
            });
            mFolderPopupWindow.setAdapter(mFolderAdapter);
        }
        if (mFolderPopupWindow.isShowing()) {
            mFolderPopupWindow.dismiss();
        } else {
            // The list view can be null before the popup has been shown the first time.
            if (mFolderPopupWindow.getListView() != null) {
                mFolderPopupWindow.getListView().setVerticalScrollBarEnabled(false);
            }
            mFolderPopupWindow.show();

        }
    }

    private void setRightText(int num){
        if (titleBar != null)
            titleBar.setRightText(getRightTextStr(num));
    }

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            result();
        }
    };

    /**
     * Ends the screen with the selected paths; type is 0 by default and 1 only when the sole
     * selection is a video.
     */
    private void result() {
        if (selectMedias.isEmpty()) {
            showToastMsg("最少选择一张图片");
        } else {
            ArrayList<String> list = new ArrayList<>();
            Intent intent = new Intent();
            intent.putExtra("type",0);
            if(selectMedias.size()==1&&selectMedias.get(0).mediaType==MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO){
                intent.putExtra("type", 1);
            }
            for (Media media : selectMedias) {
                list.add(media.path);
            }
            intent.putStringArrayListExtra("chooser_result", list);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result returns just the new photo's path, leaving out any grid selection.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (tempFile != null) {
                    //单独返回相机拍照返回的地址
                    ArrayList<String>  imgPathList=new ArrayList<>();
                    imgPathList.add(tempFile.getAbsolutePath());
                    final Intent intent = new Intent();
                    intent.putExtra("type", 0);
                    intent.putStringArrayListExtra("chooser_result", imgPathList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // On cancel, the empty placeholder file made in toCamera is deleted and the
                // reference cleared.
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                    tempFile = null;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the preview first; only a second press leaves the screen.
        if(mImageView.getVisibility()==View.VISIBLE){
            mImageView.setVisibility(View.GONE);
            mImageView.setAnimation(AnimationUtils.makeOutAnimation(mContext,true));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the method annotated with the matching request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    final private int permissionCode = 102;
    /**
     * 检查权限
     */
    private void checkPermission() {
        // Runtime permission requests exist only from Android M (API 23); older versions open the
        // camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, permissionCode, Manifest.permission.CAMERA);
        } else {
            toCamera();
        }
    }

    @PermissionSuccess(requestCode = permissionCode)
    public void permissionSuccess() {
        toCamera();
    }

    @PermissionFail(requestCode = permissionCode)
    public void permissionFailure() {
        ToastUtils.longToast(this,"请打开相机权限再使用！");
    }

    private void toCamera(){
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The name comes from the current time in milliseconds, placed in the config's file
            // path.
            tempFile = new File(config.getFilePath(),System.currentTimeMillis()+".jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // The file is created before launch so FileProvider can map it to a content URI.
            tempFile.createNewFile();
            // The authority is the package name plus ".provider", which must match a provider
            // declared in the manifest.
            Uri uri = FileProvider.getUriForFile(this, getPackageName()+".provider", tempFile);
            // Each activity that can handle the capture intent gets read and write access to the
            // URI so the camera app can write the photo.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureIntent, REQUEST_CAMERA);
        } catch (Exception e) {
            showToastMsg("打开相机失败3");
        }
    }
}
