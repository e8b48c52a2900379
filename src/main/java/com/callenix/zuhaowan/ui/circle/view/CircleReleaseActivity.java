/*
 * Composes and publishes a circle post in one of two modes, a feed post (tab 0, noteType 1) or a
 * discussion with title and body (tab 1, noteType 2), with up to nine images or a single video.
 * initViews restores any saved draft by copying media from the Draft folder into DraftCache and
 * reading the text from SharedPreferences. loadData asks the presenter for the default circle, and
 * onActivityResult feeds chosen or captured media into lists kept per mode. The publish button
 * validates, then uploads images through the presenter, uploads a video through UploadEngine, or
 * posts directly; each path ends in doRelease, which clears the draft and opens a share popup. The
 * state shared across these steps is noteType, the index-aligned picList/picurl and
 * picDiscussList/picDiscussurl pairs, videoFile and isokVideo.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.callenix.library.chooser.ChooserConfig;
import com.callenix.library.chooser.view.ChooserActivity;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.videoedit.ExtractVideoInfoUtil;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.adapter.CircleReleaseImageAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleReleaseBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleReleaseMessageBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleReleaseContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleReleasePresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.KeyUtils;
import com.callenix.zuhaowan.utils.MediaFile;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.NumberPickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * Implements the contract view, so the presenter calls back into loadData(bean),
 * onResourceUploadSuccess, doRelease and the progress methods. As a click listener it is
 * registered only on the circle-name text, and only for users whose level is not positive.
 */
public class CircleReleaseActivity extends VMVPActivity<CircleReleasePresenter> implements CircleReleaseContract.View, View.OnClickListener {
    // bound by CircleReleaseActivity_ViewBinding
    EmojiconEditText et_circle_release;
    MyGridView gv_img;
    ImageView iv_delete;
    TextView tv_choose_circle;
    TextView tv_cicle_anonymity;
    TextView tv_circle_name;
    TextView tv_dorelease;
    TextView tv_pic;
    TextView tv_video;
    TextView tv_words_left;
    NiceVideoPlayer video_player;
    /**
     * Tab index maps to noteType as index plus one: index 0 is the feed post and index 1 is the
     * discussion.
     */
    private SegmentTabLayout mTl2;
    private TextView mTvCirclename;
    private MyGridView mGvPic;
    private TextView mTvAdRules;
    /**
     * Holds the feed post text, used when noteType is 1. Its visibility is swapped with mLlDiscuss
     * whenever the mode changes.
     */
    private EditText mEtCircle;
    /**
     * Wraps the discussion title and body fields, which are visible only when noteType is 2.
     */
    private LinearLayout mLlDiscuss;
    private EditText mEtDiscussTitle;
    private EditText mEtDiscuss;
    /**
     * Shown only when the server sends a non-empty list of accounts allowed to publish ads.
     */
    private LinearLayout mLlAd;
    private EditText mEtAdtext;
    /**
     * Filled from the actIdDialog picker and sent to the server as "haoId".
     */
    private EditText mEtActid;
    private ImageView mIvChooseActid;
    /**
     * Video preview area, shown in place of mGvPic whenever a video is attached.
     */
    RelativeLayout rl_video;
    private ImageView iv_video;
    private ImageView iv_video_del;
    private LinearLayout ll_root;

    private String token;
    /**
     * Circle id sent as "circleId". It stays empty until loadData(bean) or the circle chooser
     * (request 110) sets it.
     */
    private String qid = "";
    /**
     * Path of the attached video; an empty string means no video, and several checks call isEmpty
     * on it.
     */
    private String videoFile = "";
    private CircleReleaseImageAdapter adapter;//圈子动态图片adapter
    private CircleReleaseImageAdapter adapterDis;//圈子论坛图片adapter
    private List<File> picList = new ArrayList<>();//选择的图片转化成的file
    /**
     * Index-aligned with picList: every add and remove touches both lists at the same position.
     * The adapter reads this list directly, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<String> picurl = new ArrayList<>();//选择的图片转化成的uri
    private List<File> picDiscussList = new ArrayList<>();//选择的图片转化成的file
    private List<String> picDiscussurl = new ArrayList<>();//选择的图片转化成的uri
    private String[] mTitles = {"动态", "讨论"};
    private CircleReleaseMessageBean bean;
    /**
     * Folder holding the saved draft media. Files are named by appending straight onto this path,
     * as in Draft+filename.
     */
    private String Draft;
    /**
     * Working folder that receives copies of the Draft files on restore, so Draft can be deleted
     * while the restored images and video still exist.
     */
    private String DraftCache;
    private int noteType = 1;//笔记类型： 1:圈内动态 2:讨论版
    private int picNumber;//已保存图片的编号，只增不减
    /**
     * True only once videoFile has been accepted (camera capture, chooser size check, or draft
     * restore). It decides whether the video is saved in a draft, uploaded, or counted as content
     * when leaving.
     */
    private boolean isokVideo;

    @Override
    public CircleReleasePresenter createPresenter() {
        return new CircleReleasePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_release;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTl2 = findViewById(R.id.tl_2);
        mTvCirclename = findViewById(R.id.tv_circlename);
        mGvPic = findViewById(R.id.gv_pic);
        mTvAdRules = findViewById(R.id.tv_ad_rules);
        mEtCircle = findViewById(R.id.et_circle);
        mLlDiscuss = findViewById(R.id.ll_discuss);
        mEtDiscussTitle = findViewById(R.id.et_discuss_title);
        mEtDiscuss = findViewById(R.id.et_discuss);
        mLlAd = findViewById(R.id.ll_ad);
        mEtAdtext = findViewById(R.id.et_adtext);
        mEtActid = findViewById(R.id.et_actid);
        mIvChooseActid = findViewById(R.id.iv_choose_actid);
        rl_video = findViewById(R.id.rl_video);
        iv_video = findViewById(R.id.iv_video);
        iv_video_del = findViewById(R.id.iv_video_del);
        ll_root = findViewById(R.id.ll_root);

        // Both adapters wrap the list objects that loadDraft later fills, so they must be created
        // before loadDraft runs.
        mTl2.setTabData(mTitles);
        adapter = new CircleReleaseImageAdapter(mContext, picurl);
        adapterDis = new CircleReleaseImageAdapter(mContext, picDiscussurl);
        mGvPic.setAdapter(adapter);
        initListener();
        // The draft paths must be set before loadDraft reads from them.
        Draft = FileUtils.getSDCartPath()+ File.separator + "/Draft/";
        DraftCache = FileUtils.getSDCartPath()+ File.separator + "/DraftCache/";
        loadDraft();
    }

    /**
     * 获取图片的content uri
     */
    public static Uri getImageContentUri(Context context, String absPath) {
        // Looks up the MediaStore row whose DATA column equals the absolute path. Only its _ID is
        // requested.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { absPath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, a new one is inserted with DATA set to the path, and the
            // insert's uri is returned. The LOCAL_TYPE_TRIM case calls this method only for that
            // registering side effect.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, absPath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * 判断软软盘是否可见
     *
     * @return
     */
    private boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Treats the keyboard as shown when the visible frame ends above two thirds of the decor
        // height. Example: a decor of 1920 gives 1280; a frame bottom of 1100 returns true and a
        // full 1920 returns false.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    private void loadDraft(){
        // Type is the tab index stored by setDraft. The default 0 also covers the no-draft case,
        // so an empty tab 0 is restored.
        int type = (int) SharedPreferencesUtils.getParam("circlereleasedraft","circlereleasedrafttype",0);
        String content = (String)SharedPreferencesUtils.getParam("circlereleasedraft", "circlereleasedraftcontent", "");
        String title = (String)SharedPreferencesUtils.getParam("circlereleasedraft", "circlereleasedrafttitle", "");
        String disconent = (String)SharedPreferencesUtils.getParam("circlereleasedraft", "circlereleasedraftdiscontent", "");
        mTl2.setCurrentTab(type);
        // Converts the tab index to noteType: 0 gives 1, and any other value gives 2.
        noteType = type==0?1:2;
        // setDraft stores all three texts, but only the texts for the saved tab are put back.
        if (type==0){
            mEtCircle.setVisibility(View.VISIBLE);
            mLlDiscuss.setVisibility(View.GONE);
            mEtCircle.setText(content);
        }else{
            mEtCircle.setVisibility(View.GONE);
            mLlDiscuss.setVisibility(View.VISIBLE);
            mEtDiscussTitle.setText(title);
            mEtDiscuss.setText(disconent);
        }
        // All four lists are emptied so the restore starts from nothing, whatever they held
        // before.
        picList.clear();
        picurl.clear();
        picDiscussList.clear();
        picDiscussurl.clear();
        // The grid is pointed at the adapter of the restored mode before the lists are refilled,
        // and both adapters are notified at the end.
        mGvPic.setAdapter(noteType==1?adapter:adapterDis);
        // Preferences are cleared once the text is restored, before the returns for a missing or
        // empty Draft folder. A draft is offered again only if it is saved again on leaving.
        SharedPreferencesUtils.clearParam("circlereleasedraft");
        File directory = new File(Draft);
        if (!directory.exists() ){
            return ;
        }
        File[] files = directory.listFiles();
        if (files.length == 0){
            return;
        }
        // Once draft files exist the grid is shown first; a restored video switches to the preview
        // below.
        rl_video.setVisibility(View.GONE);
        mGvPic.setVisibility(View.VISIBLE);
        File fileCache = new File(DraftCache);
        if (!fileCache.exists()) {
            fileCache.mkdirs();
        }

        // Copies each Draft file into DraftCache under the same name. Only the last copy passes 1,
        // so copyFile deletes the whole Draft folder after the final copy; the others pass -1 and
        // do nothing extra. Example: with three files, i=2 passes 1.
        for (int i=0;i<files.length;i++){
            // The file name is the last '/'-separated segment of the path.
            String filestr[] = files[i].getPath().split("/");
            String filename  = filestr[filestr.length-1];
            copyFile(files[i].getPath(),DraftCache+filename,i==files.length-1?1:-1);
        }
        // Arrays.sort orders File objects by their abstract pathname.
        File[] filesDraft = fileCache.listFiles();
        Arrays.sort(filesDraft);
        for (int i=0;i<filesDraft.length;i++){
            // The first video in sorted order wins. The noteType 1 image lists are cleared, and
            // the break skips any files after it.
            if (MediaFile.isVideoFileType(filesDraft[i].getPath())){
                videoFile = filesDraft[i].getPath();
                // Only a video that passed the size check is ever saved.
                isokVideo = true;
                picList.clear();
                picurl.clear();
                rl_video.setVisibility(View.VISIBLE);
                mGvPic.setVisibility(View.GONE);
                Glide.with(mContext).load(videoFile).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).into(iv_video);
                break;
            }else{
                if (noteType==1) {
                    picurl.add(filesDraft[i].getPath());
                    picList.add(filesDraft[i]);
                }else{
                    picDiscussurl.add(filesDraft[i].getPath());
                    picDiscussList.add(filesDraft[i]);
                }
            }
        }
        // Both adapters are notified because which one is attached depends on the restored
        // noteType.
        adapter.notifyDataSetChanged();
        adapterDis.notifyDataSetChanged();
    }

    /**
     * 显示保存草稿
     */
    private PopupWindow pop;

    /**
     * Builds the popup content for leaving with unsaved input: save, don't save, or cancel. Only
     * cancel keeps the screen open.
     */
    private View getSaveView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_save, null);
        TextView mTvSave = view.findViewById(R.id.tv_save);
        TextView mTvNotSave = view.findViewById(R.id.tv_notsave);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        // setDraft runs before DraftCache is deleted because restored images and videos may still
        // point into DraftCache, and setDraft copies them into Draft first.
        mTvSave.setOnClickListener(v -> {
            setDraft();
            deleteDir(new File(DraftCache));
            pop.dismiss();
            finish();
        });
        // Discards the draft completely by clearing the stored texts and deleting the saved media
        // folder.
        mTvNotSave.setOnClickListener(v -> {
            SharedPreferencesUtils.clearParam("circlereleasedraft");
            deleteDir(new File(Draft));
            pop.dismiss();
            finish();
        });
        mTvCancel.setOnClickListener(v -> {
            pop.dismiss();
        });

        return view;
    }

    /**
     * Writes the tab index and all three texts whatever the current mode, then copies the media
     * into Draft.
     */
    private void setDraft(){
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlereleasedrafttype", mTl2.getCurrentTab());
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlereleasedraftcontent", mEtCircle.getText().toString());
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlereleasedrafttitle", mEtDiscussTitle.getText().toString());
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlereleasedraftdiscontent", mEtDiscuss.getText().toString());
        // Draft may have been deleted by loadDraft or by an earlier publish, so it is created
        // again.
        File file = new File(Draft);
        if (!file.exists()){
            file.mkdirs();
        }
        // The video is saved only when accepted, and it keeps its own name without an index
        // prefix. Passing 0 makes copyFile close the screen once the copy ends.
        if (!MatcherUtils.isEmpty(videoFile)&&isokVideo){
            String filestr[] = videoFile.split("/");
            String filename  = filestr[filestr.length-1];
            copyFile(videoFile,Draft+filename,0);
        }
        // Only the media lists of the current mode are saved; the other mode's images are dropped.
        if (noteType==1){
            for (int i=0;i<picList.size();i++) {
                String filestr[] = picList.get(i).getPath().split("/");
                String filename  = filestr[filestr.length-1];
                // Only the last image passes 0, so the screen is asked to close after the final
                // copy. The list index prefix (one digit, at most 9 images) keeps same-named files
                // apart in Draft, and loadDraft sorts by name to read them back in this order.
                copyFile(picList.get(i).getPath(),Draft+i+filename,i==picList.size()-1?0:-1);
            }
        }else{
            for (int i=0;i<picDiscussList.size();i++) {
                String filestr[] = picDiscussList.get(i).getPath().split("/");
                String filename  = filestr[filestr.length-1];
                copyFile(picDiscussList.get(i).getPath(),Draft+i+filename,i==picDiscussList.size()-1?0:-1);
            }
        }
        // Reached after the copies, whether or not any file was copied, so the toast and finish
        // also cover drafts that hold only text.
        showToastMsg("保存成功");
        finish();
    }

    private void popSave() {
        // Passes false, so closing the save popup leaves the screen open.
        showPopSort(getSaveView(), false);
    }

    /**
     * 判断对话框是否显示在window之上
     *
     * @return
     */
    public boolean isPopShowing() {
        // False when the popup was never created or was cleared after dismissal.
        return null != pop && pop.isShowing();
    }

    /**
     * Thumbnail for sharing, taken either from the downloaded post image or from the launcher
     * icon.
     */
    private Bitmap shareBitmap;
    private ShareWebMedia shareMedia;

    /**
     * Downloads the post image on a new thread and posts every UI step back with runOnUiThread.
     * getShareMedia runs on the UI thread in each outcome: malformed URL, IO failure or success.
     */
    private void getShareImage(final CircleReleaseBean bean) {
        new Thread(() -> {
            runOnUiThread(() -> {
                showLoading();
            });
            InputStream is = null;
            URL url = null;
            try {
                url = new URL(bean.getImgUrl());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // With a malformed URL, shareBitmap is not assigned and the share content is built
            // from whatever it already holds.
            if (url == null) {
                runOnUiThread(() -> {
                    getShareMedia(bean);
                    hideLoading();
                });
                return;
            }

            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream(); // 获得图片的数据流
                // BitmapFactory.decodeStream returns null when the data cannot be decoded, which
                // makes getShareMedia show its failure toast.
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                getShareMedia(bean);
                hideLoading();
            });
        }).start();
    }

    /**
     * Shows a failure toast when no thumbnail exists, but still builds shareMedia and sets the
     * null thumb.
     */
    private void getShareMedia(CircleReleaseBean bean) {
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // A feed post uses its text as the title with a fixed description. A discussion uses its
        // title and falls back to a fixed description when the body is blank.
        if (noteType == 1) {
            shareMedia.setTitle(mEtCircle.getText().toString().trim());
            shareMedia.setDescription("示例应用,最专业的游戏账号租借平台！");
        } else {
            shareMedia.setTitle(mEtDiscussTitle.getText().toString().trim());
            String content = "游戏与我相伴！";
            if (!TextUtils.isEmpty(mEtDiscuss.getText().toString().trim())) {
                content = mEtDiscuss.getText().toString().trim();
            }
            shareMedia.setDescription(content);
        }
        shareMedia.setWebPageUrl(bean.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    /**
     * With an image URL, shareMedia is assigned only after the download thread finishes. Without
     * one, it is built at once from the launcher icon.
     */
    private View getShareView(final CircleReleaseBean bean) {
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            getShareImage(bean);
        } else {
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(bean);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        // Each button shares the current shareMedia to one platform.
        view.findViewById(R.id.td_wx_share).setOnClickListener(v -> {
            shareByWechat();
        });
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> {
            shareByWXCircle();
        });
        view.findViewById(R.id.td_qq_share).setOnClickListener(v -> {
            shareByQQ();
        });
        view.findViewById(R.id.td_qzone_share).setOnClickListener(v -> {
            shareByQZone();
        });
        return view;
    }

    private void shareByWechat() {
        // Each share call creates a new MyShareListener, so every outcome closes the screen.
        App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    private void shareByWXCircle() {
        App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    private void shareByQQ() {
        App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
    }

    private void shareByQZone() {
        App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * 分享回调类
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platformType) {
            ToastUtils.showToast(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platformType);
            finish();
        }

        @Override
        public void onError(PlatformType platformType, String s) {
            ToastUtils.showToast(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platformType + ":" + s);
            finish();
        }

        @Override
        public void onCancel(PlatformType platformType) {
            ToastUtils.showToast(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + platformType);
            finish();
        }
    }


    /**
     * isBack true is used after publishing: tapping the content dismisses the popup, and any
     * dismissal finishes the activity. isBack false is used for the save prompt.
     */
    private void showPopSort(final View view, final boolean isBack) {
        if (isBack) {
            view.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }

        // Full-screen and focusable, so the popup takes input until it is dismissed.
        pop = new PopupWindow(this);
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
            if (isBack) {
                finish();
            }
        });
        // The popup is not shown while the activity is finishing. tl_2 only supplies the window to
        // attach to, and the offset is zero.
        if (!isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.tl_2), Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * Built by getImageFromAlbum; toChooser does nothing while this is null.
     */
    private ChooserConfig config;
    /**
     * Only passed into the chooser config here.
     */
    private List<String> listSelect = new ArrayList<>();

    /**
     * Request code for the storage permission used by the album chooser. It shares the value 101
     * with CAMERA_TYPE_PICTURE, but the two are compared in different places.
     */
    private final int permissionCode = 101;

    /**
     * On API 23 and above PermissionGen asks at runtime, and the result arrives through
     * onRequestPermissionsResult at the annotated methods. Below that the chooser opens at once.
     */
    private void checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this,
                    permissionCode,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        } else {
            toChooser();
        }
    }

    /**
     * Request code for the camera flow, which needs storage, audio and camera permissions.
     */
    private final int permissionCode2 = 102;

    private void checkPermission2() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this,
                    permissionCode2,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            );
        } else {
            // The camera screen is started for request 100, which onActivityResult handles by the
            // returned type extra.
            Intent mIntent = new Intent(mContext, CameraActivity.class);
            mIntent.putExtra("noteType", noteType);
            startActivityForResult(mIntent, 100);
        }
    }

    /**
     * Called by PermissionGen when all permissions for code 101 are granted.
     */
    @PermissionSuccess(requestCode = permissionCode)
    public void permissionSuccess() {
        toChooser();
    }

    @PermissionFail(requestCode = permissionCode)
    public void permissionFailure() {
        ToastUtils.longToast(this, getResources().getString(R.string.sd_permission2));
    }

    /**
     * Called by PermissionGen when all permissions for code 102 are granted. It repeats the camera
     * start from the pre-23 branch.
     */
    @PermissionSuccess(requestCode = permissionCode2)
    public void permissionSuccess2() {
        Intent mIntent = new Intent(mContext, CameraActivity.class);
        mIntent.putExtra("noteType", noteType);
        startActivityForResult(mIntent, 100);
    }

    @PermissionFail(requestCode = permissionCode2)
    public void permissionFailure2() {
        ToastUtils.longToast(this, getResources().getString(R.string.sd_camera_permission));
    }

    private void toChooser() {
        // The chooser result comes back as request 1001 with a type extra and a chooser_result
        // list.
        if (config != null) {
            Intent intent = new Intent(this, ChooserActivity.class);
            intent.putExtra("config", config);
            startActivityForResult(intent, 1001);
        }
    }

    public void initListener() {
        // actIdDialog is built in loadsexDialog, which runs only after loadData(bean) returns
        // data.
        mIvChooseActid.setOnClickListener(view ->
                actIdDialog.show()
        );

        mEtCircle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any '@' is removed and the text is written back. That setText fires this watcher
                // again; the second pass finds no '@', so the recursion stops after one extra
                // call. The written text is also trimmed.
                String str = mEtCircle.getText().toString().trim();
                if (str.contains("@")) {

                    showToastMsg("不能输入@");
                    str = str.replace("@", "");
                    mEtCircle.setText(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the same '@' filter to the discussion body.
        mEtDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = mEtDiscuss.getText().toString().trim();
                if (str.contains("@")) {

                    showToastMsg("不能输入@");
                    str = str.replace("@", "");
                    mEtDiscuss.setText(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the same '@' filter to the discussion title.
        mEtDiscussTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = mEtDiscussTitle.getText().toString().trim();
                if (str.contains("@")) {

                    showToastMsg("不能输入@");
                    str = str.replace("@", "");
                    mEtDiscussTitle.setText(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getTitleBar().setLeftClickListener((v) -> {
            // Only the images of the current mode count; a video counts only when isokVideo is
            // set.
            int draftlength = noteType == 1 ? picList.size() : picDiscussList.size();
            if (MatcherUtils.isEmpty(mEtCircle.getText().toString().trim()) &&
                    MatcherUtils.isEmpty(mEtDiscussTitle.getText().toString().trim()) &&
                    MatcherUtils.isEmpty(mEtDiscuss.getText().toString().trim()) &&
                    draftlength == 0 && !isokVideo) {
                finish();
            } else {
                // When the keyboard is up, it is hidden first and the save popup waits 500 ms, so
                // the popup opens after the keyboard is gone. The window token comes from
                // whichever editor container is visible.
                if (isSoftShowing()) {
                    if (mLlDiscuss.getVisibility() == View.VISIBLE) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(mEtDiscuss.getWindowToken(), 0);
                        new Handler().postDelayed(() -> {
                            popSave();
                        }, 500);
                    } else {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(mEtCircle.getWindowToken(), 0);
                        new Handler().postDelayed(() -> {
                            popSave();
                        }, 500);
                    }
                } else {
                    popSave();
                }
            }
        });

        getTitleBar().setRightText("发布", view -> {
            // The checks run in order and stop at the first failure. A feed post needs text, a
            // video path or an image. A discussion needs a trimmed title of 8 to 62 characters and
            // a non-empty body. Example: the title "abc" has length 3 and is rejected as too
            // short.
            if (noteType == 1 && MatcherUtils.isEmpty(mEtCircle.getText().toString()) && MatcherUtils.isEmpty(videoFile) && picList.size() == 0) {
                showToastMsg("动态内容不能为空");
            } else if (noteType == 2 && MatcherUtils.isEmpty(mEtDiscussTitle.getText().toString().trim())) {
                showToastMsg("标题不能为空");
            }else if (noteType == 2 && mEtDiscussTitle.getText().toString().trim().length() < 8) {
                showToastMsg("标题过短，请重新编辑");
            }else if (noteType == 2 && mEtDiscussTitle.getText().toString().trim().length() > 62) {
                showToastMsg("讨论内容不能为空");
            }else if (noteType == 2 && MatcherUtils.isEmpty(mEtDiscuss.getText().toString())) {
                showToastMsg("动态内容不能为空");
            } else {
                // There are three publish paths. Images go to the presenter, which later calls
                // onResourceUploadSuccess. Otherwise an accepted video goes to loadUpdataVideo,
                // which ends in onVideoUploadSuccess. Otherwise the post is released at once
                // without media.
                if (noteType == 1) {
                    if (picList.size() > 0) {
                        Map<String, Object> params = new HashMap<>();
                        for (int i = 0; i < picList.size(); i++) {
                            // Keys run avatartemp0.png to avatartemp8.png in list order, whatever
                            // the real file type.
                            params.put("avatartemp" + i + ".png", picList.get(i));
                        }
                        getPresenter().doPicUploadRequest(params);
                    } else {
                        if(!videoFile.isEmpty()&&isokVideo) {
                            loadUpdataVideo();
                        }else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("token", token);
                            map.put("circleId", qid);
                            map.put("noteType", noteType);
                            map.put("content", mEtCircle.getText().toString().trim());
                            map.put("slogan", mEtAdtext.getText().toString().trim());
                            map.put("haoId", mEtActid.getText().toString().trim());
                            getPresenter().doRelease(Api.GET_ADDNOTE, map);
                        }
                    }
                } else {
                    // A discussion has no video path here: it uploads its images or releases the
                    // text alone.
                    if (picDiscussList.size() > 0) {
                        Map<String, Object> params = new HashMap<>();
                        for (int i = 0; i < picDiscussList.size(); i++) {
                            params.put("avatartemp" + i + ".png", picDiscussList.get(i));
                        }
                        getPresenter().doPicUploadRequest(params);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("token", token);
                        map.put("circleId", qid);
                        map.put("noteType", noteType);
                        map.put("title", mEtDiscussTitle.getText().toString().trim());
                        map.put("content", mEtDiscuss.getText().toString().trim());
                        map.put("slogan", mEtAdtext.getText().toString().trim());
                        map.put("haoId", mEtActid.getText().toString().trim());
                        getPresenter().doRelease(Api.GET_ADDNOTE, map);
                    }
                }
            }
        });

        mTl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs swaps the visible editor and the grid adapter. Adding is turned
                // off when the list holds exactly 9, and delete mode is reset.
                if (position == 1) {
                    noteType = 2;
                    mEtCircle.setVisibility(View.GONE);
                    mLlDiscuss.setVisibility(View.VISIBLE);
                    mGvPic.setAdapter(adapterDis);
                    if (picDiscussurl.size() == 9) {
                        adapterDis.SetCanAddMore(false);
                    } else {
                        adapterDis.SetCanAddMore(true);
                    }
                    adapterDis.setCanPicDelete(false);
                    adapterDis.notifyDataSetChanged();
                } else {
                    noteType = 1;
                    mEtCircle.setVisibility(View.VISIBLE);
                    mLlDiscuss.setVisibility(View.GONE);
                    mGvPic.setAdapter(adapter);
                    if (picurl.size() == 9) {
                        adapter.SetCanAddMore(false);
                    } else {
                        adapter.SetCanAddMore(true);
                    }
                    adapter.setCanPicDelete(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mGvPic.setOnItemClickListener((parent, view, position, id) -> {
            List<String> listPic = new ArrayList<>();
            // A copy of the current mode's list is taken so the viewer gets a serializable
            // ArrayList.
            listPic.addAll(noteType == 1 ? picurl : picDiscussurl);

            // A position equal to the list size opens the add dialog; smaller positions open the
            // image viewer at that index.
            if (position == listPic.size()) {
                loadDialog();
            } else {
                Intent intent = new Intent(mContext, CirclePicActivity.class);
                intent.putExtra("listPic", (Serializable) listPic);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        mGvPic.setOnItemLongClickListener((parent, view, position, id) -> {
            // A long press turns on delete mode in both adapters; the back key or an empty list
            // turns it off again.
            adapter.setCanPicDelete(true);
            adapter.notifyDataSetChanged();
            adapterDis.setCanPicDelete(true);
            adapterDis.notifyDataSetChanged();
            return true;
        });

        adapter.OnDeleteClick(position -> {
            // The same index is removed from both lists to keep them aligned. Adding is turned
            // back on because the count has fallen below 9.
            picurl.remove(position);
            picList.remove(position);
            adapter.SetCanAddMore(true);
            adapter.notifyDataSetChanged();
            if (picurl.size() == 0) {
                adapter.setCanPicDelete(false);
            }
        });

        // Applies the same delete rules to the discussion lists.
        adapterDis.OnDeleteClick(position -> {
            picDiscussurl.remove(position);
            picDiscussList.remove(position);
            adapterDis.SetCanAddMore(true);
            adapterDis.notifyDataSetChanged();
            if (picDiscussurl.size() == 0) {
                adapterDis.setCanPicDelete(false);
            }
        });

        iv_video_del.setOnClickListener(view -> {
            // Only the selection is cleared; the video file on disk is left in place.
            videoFile = "";
            isokVideo = false;
            rl_video.setVisibility(View.GONE);
            mGvPic.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Ad account picker dialog, rebuilt by loadsexDialog each time loadData(bean) gets data.
     */
    private Dialog actIdDialog;

    // 拍摄或从手机选择 对话框
    public void loadDialog() {
        // Bottom sheet offering camera or album, 20 px above the bottom and as wide as the
        // display.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_bottom_pic, null);
        TextView takePic = (TextView) itemView.findViewById(R.id.tv_camera);
        takePic.setText("拍摄");
        TextView chooseMP = (TextView) itemView.findViewById(R.id.tv_Album);
        chooseMP.setText("从手机选择");
        TextView cancel = (TextView) itemView.findViewById(R.id.tv_cancel);

        // The camera path first runs the permission check for code 102.
        takePic.setOnClickListener(v -> {
            dialog.dismiss();
            checkPermission2();
        });
        chooseMP.setOnClickListener(v -> {
            getImageFromAlbum();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(itemView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;
        lp.width = (int) d.getWidth();

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * CAMERA_TYPE_PICTURE and CAMERA_TYPE_VIDEOTAPE are compared with the type extra returned for
     * request 100. LOCAL_TYPE_TRIM is used as a request code.
     */
    public static final int CAMERA_TYPE_PICTURE = 101;
    public static final int CAMERA_TYPE_VIDEOTAPE = 102;
    public static final int LOCAL_TYPE_TRIM = 103;
    public static final int LOCAL_TYPE_PICTURE = 104;
    /**
     * Chooser type passed into the config. A returned type of 0 is handled as images and 1 as one
     * video.
     */
    private int chooseType = 2;

    public void getImageFromAlbum() {
        // Chooser type 0 is used when the current mode already has images or is a discussion;
        // otherwise 2.
        int nowlength = noteType == 1 ? picList.size() : picDiscussList.size();
        if (nowlength > 0 || noteType == 2) {
            chooseType = 0;
        } else {
            chooseType = 2;
        }
        // The chooser may return at most 9 minus the images already held. Example: 4 images allow
        // 5 more.
        config = new ChooserConfig()
                .setChooserType(chooseType)
                .setNeedCamera(false)
                .setListSelect(listSelect)
                .setMaxNum(9 - nowlength);
        checkPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_adtext:
                showSoftInputFromWindow(this, mEtAdtext);
                break;
            // Opens the circle chooser, whose result (request 110) carries gameId and gameName.
            case R.id.tv_circlename:
                Intent intent = new Intent(mContext, CircleReleaseChooseActivity.class);
                startActivityForResult(intent, 110);
                break;
        }
    }

    public static void showSoftInputFromWindow(Activity activity,
                                               final EditText editText) {
        // Focus is made possible and requested before showSoftInput, which only acts on a focused
        // view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mData) {
        super.onActivityResult(requestCode, resultCode, mData);
        // Only successful results change state. The social API below still receives every result,
        // for share callbacks.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The camera screen reports a type extra of 101 for a photo or 102 for a
                    // video.
                    int type = (int) mData.getExtras().get("type");
                    if (type == CAMERA_TYPE_PICTURE) {
                        // Images and a video cannot be attached together, and each mode holds at
                        // most 9 images.
                        if (!videoFile.isEmpty()) {
                            showToastMsg("视频和图片不可同时发布");
                            return;
                        }
                        if (noteType == 1) {
                            if (picurl.size() >= 9) {
                                showToastMsg("最多可发布9张图片");
                                return;
                            }
                        } else {
                            if (picDiscussurl.size() >= 9) {
                                showToastMsg("最多可发布9张图片");
                                return;
                            }
                        }
                        String path = (String) mData.getExtras().get("path");
                        // The extension includes the dot, for example ".jpg"; any extension
                        // containing "gif" takes the GIF branch.
                        String imageFileType = path.substring(path.lastIndexOf("."));
                            Uri imgURL = getImageContentUri(mContext, path);
                            if (imageFileType.contains("gif")){//是gif
                                long fileSize = 0;
                                File file = new File(path);
                                if (file.exists() && file.isFile()) {
                                    fileSize = file.length();
                                }else{
                                    L.e("file doesn't exist or is not a file");
                                }
                                // GIFs over 3 MiB (3,145,728 bytes) are refused. Smaller ones are
                                // added as the original file rather than re-encoded, since a
                                // decoded Bitmap holds only one frame.
                                if (fileSize>3 * 1024 * 1024){
                                    showToastMsg("您选择的图片过大，请重新选择。");
                                    return;
                                }else{
                                    if (noteType == 1) {
                                        picList.add(file);
                                    } else {
                                        picDiscussList.add(file);
                                    }
                                }
                            }else {
                                // Other images are decoded from their content uri and saved again
                                // at quality 50 into the cache, and the listed File is that cache
                                // copy.
                                Bitmap bm = null;
                                try {
                                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imgURL);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (noteType == 1) {
                                    // The name takes the next picNumber, so a removal never lets a
                                    // new image overwrite a kept one's file. The next line reuses the
                                    // number so the listed File is the one just saved at quality 50.
                                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + ++picNumber + imageFileType)), bm, 50);
                                    picList.add(new File(getCacheDir(), "avatartemp" + picNumber + imageFileType));
                                } else {
                                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + ++picNumber + imageFileType)), bm, 50);
                                    picDiscussList.add(new File(getCacheDir(), "avatartemp" + picNumber + imageFileType));
                                }
                            }
                            // The uri is added after the File so both lists grow together. The GIF
                            // refusal returns before either list changes.
                            if (noteType == 1) {
                                picurl.add(imgURL.toString());
                            } else {
                                picDiscussurl.add(imgURL.toString());
                            }
                            rl_video.setVisibility(View.GONE);
                            mGvPic.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            adapterDis.notifyDataSetChanged();
                    } else if (type == CAMERA_TYPE_VIDEOTAPE) {
                        // The check looks at the feed image list; a second video is refused while
                        // one is attached.
                        if (picurl.size() > 0) {
                            showToastMsg("视频和图片不可同时发布");
                            return;
                        }
                        if (!videoFile.isEmpty()) {
                            showToastMsg("最多可发布1个视频");
                            return;
                        }
                        String path = (String) mData.getExtras().get("path");
                        // The preview loads from the "path" extra, while videoFile takes the "url"
                        // extra, which is what gets saved and uploaded.
                        videoFile = (String) (mData.getExtras().get("url"));
                        isokVideo = true;
                        rl_video.setVisibility(View.VISIBLE);
                        mGvPic.setVisibility(View.GONE);
                        Glide.with(mContext).load(path).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).into(iv_video);
                    }
                    break;
                case LOCAL_TYPE_TRIM:
                    // The trimmed file becomes the video and is registered in the media store;
                    // isokVideo is left as it was.
                    videoFile = (String) (mData.getExtras().get("trimFile"));
                    getImageContentUri(mContext, videoFile);
                    rl_video.setVisibility(View.VISIBLE);
                    mGvPic.setVisibility(View.GONE);
                    Glide.with(mContext).load(videoFile).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).into(iv_video);
                    L.d("trimFile", videoFile);
                    break;
                case 1001:
                    int selectType = mData.getIntExtra("type", 2);
                    List<String> result = mData.getStringArrayListExtra("chooser_result");
                    // Each selected path goes through the same GIF size check and recompression as
                    // a camera photo. A refused GIF uses continue, which skips both lists and
                    // keeps them aligned.
                    if (selectType == 0) {
                        for (int i = 0; i < result.size(); i++) {
                            String path = result.get(i);
                            String imageFileType = path.substring(path.lastIndexOf("."));
                            Uri uri = getImageContentUri(mContext, path);
                            if (imageFileType.contains("gif")) {//是gif
                                long fileSize = 0;
                                File file = new File(path);
                                if (file.exists() && file.isFile()) {
                                    fileSize = file.length();
                                }else{
                                    L.e("file doesn't exist or is not a file");
                                }
                                if (fileSize>3 * 1024 * 1024){
                                    showToastMsg("您选择的图片过大，请重新选择。");
                                    continue;
                                }else{
                                    if (noteType == 1) {
                                        picList.add(file);
                                    } else {
                                        picDiscussList.add(file);
                                    }
                                }
                            } else {
                                Bitmap bm = BitmapUtils.getBitmapFormUri(uri);
                                if (noteType == 1) {
                                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + ++picNumber + imageFileType)), bm, 50);
                                    picList.add(new File(getCacheDir(), "avatartemp" + picNumber + imageFileType));
                                } else {
                                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp" + ++picNumber + imageFileType)), bm, 50);
                                    picDiscussList.add(new File(getCacheDir(), "avatartemp" + picNumber + imageFileType));
                                }
                            }
                            if (noteType == 1) {
                                picurl.add(uri.toString());
                            } else {
                                picDiscussurl.add(uri.toString());
                            }
                        }

                        // Adding through the grid is turned off once a mode holds exactly 9
                        // images.
                        if (noteType == 1) {
                            //添加了图片之后就不可以再手动添加
                            if (9 == picurl.size()) {
                                adapter.SetCanAddMore(false);
                            }
                        } else {
                            if (9 == picDiscussList.size()) {
                                adapterDis.SetCanAddMore(false);
                            }
                        }
                        rl_video.setVisibility(View.GONE);
                        mGvPic.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        adapterDis.notifyDataSetChanged();
                        // Clears the shared static selection list of the image selector library
                        // once the results are taken.
                        Constant.imageList.clear();
                    } else if (selectType == 1) {
                        if (result.size() == 0) {
                            return;
                        }
                        // Only the first selected video is used.
                        videoFile = result.get(0);
                        File selectVideo = new File(videoFile);
                        if (selectVideo.exists()) {
                            try {
                                // Reading the length can throw for an unreadable file; the catch
                                // clears videoFile and shows a toast.
                                Long vlc = new ExtractVideoInfoUtil(videoFile).getVideoLength();
                                long fileSize = 0;
                                File file = new File(videoFile);
                                if (file.exists() && file.isFile()) {
                                    fileSize = file.length();
                                }else{
                                    L.e("file doesn't exist or is not a file");
                                }
                                // Videos over 30 MiB (31,457,280 bytes) are refused and isokVideo and
                                // videoFile are cleared, which keeps them out of drafts and uploads.
                                if (fileSize<=30 * 1024 * 1024) {
                                    rl_video.setVisibility(View.VISIBLE);
                                    mGvPic.setVisibility(View.GONE);
                                    isokVideo = true;
                                    Glide.with(mContext).load(videoFile).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).into(iv_video);
                                    L.d("path", videoFile + vlc);
                                }else{
                                    isokVideo = false;
                                    videoFile = "";
                                    showToastMsg("您选择的视频过大，请重新选择。");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                videoFile = "";
                                showToastMsg("选择的文件无效，请重新选择");
                            }
                        } else {
                            videoFile = "";
                            showToastMsg("视频文件不存在！");
                        }
                    }
                    break;
                case 110:
                    // Sets the circle id and shown name from the chooser result.
                    qid = (String) mData.getExtras().get("gameId");
                    mTvCirclename.setText((String) mData.getExtras().get("gameName"));
                    break;
            }
        } else {
            if (requestCode != 110) {
                if (resultCode == Activity.RESULT_OK) {
                    showToastMsg("选择的文件无效，请重新选择");
                }
            }
        }
        // Forwarded for every request and result code so the social SDK can finish share or login
        // flows started from here.
        App.mSocialApi.onActivityResult(requestCode, resultCode, mData);

    }

    @Override
    public void onBackPressed() {
        // While delete mode is on, the back key only turns it off in both adapters.
        if (adapter.getCanPicDelete() || adapterDis.getCanPicDelete()) {
            adapter.setCanPicDelete(false);
            adapterDis.setCanPicDelete(false);
            adapter.notifyDataSetChanged();
            adapterDis.notifyDataSetChanged();
        } else {
            // Uses the same emptiness rule as the title-bar back button, but without the keyboard
            // delay.
            int draftlength = noteType == 1 ? picList.size() : picDiscussList.size();
            if (MatcherUtils.isEmpty(mEtCircle.getText().toString().trim()) &&
                    MatcherUtils.isEmpty(mEtDiscussTitle.getText().toString().trim()) &&
                    MatcherUtils.isEmpty(mEtDiscuss.getText().toString().trim()) &&
                    draftlength == 0 && !isokVideo) {
                finish();
            } else {
                popSave();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The token is read from the saved user preferences, and the latest circle is requested;
        // the presenter answers through loadData(bean).
        setTitle("选择发布");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        getPresenter().loadData(Api.GET_LASTCIRCLE, map);
    }

    @Override
    public void loadData(CircleReleaseMessageBean bean) {
        if (bean != null) {
            this.bean = bean;
            // A positive user level fixes the circle to the one the server returns, with no
            // chooser. Otherwise the name becomes clickable and defaults to the last circle used,
            // if any.
            if (bean.getUserLevel() != null && bean.getUserLevel().is_level > 0) {
                qid = bean.getUserLevel().qid;
                mTvCirclename.setText(bean.getUserLevel().qname);
            } else {
                mTvCirclename.setOnClickListener(this);
                if (bean.getLastUseCircle() != null) {
                    qid = bean.getLastUseCircle().getId();
                    mTvCirclename.setText(bean.getLastUseCircle().getGname());
                }
            }
            // The ad section is shown only for a non-empty account list, and the rule text is
            // filled with the praise and comment counts from getShowAdCondition.
            if (bean.getAllowPublishAdAccount() != null && bean.getAllowPublishAdAccount().size() > 0) {
                mLlAd.setVisibility(View.VISIBLE);
                mTvAdRules.setText("号主您好：当发布优质内容点赞数>" + bean.getShowAdCondition().getPraise() + "，评论>" + bean.getShowAdCondition().getComment() + "时可以显示此处插入广告，点击广告跳转商品链接。");
            } else {
                mLlAd.setVisibility(View.GONE);
            }
            // The account picker depends on this bean, so it is rebuilt here rather than in
            // initViews.
            loadsexDialog();
        }
    }

    private void loadsexDialog() {
        List<String> datas = new ArrayList<>();
        datas.clear();
        // A null account list leaves the picker with no values.
        if (bean.getAllowPublishAdAccount() != null) {
            datas.addAll(bean.getAllowPublishAdAccount());
        }
        actIdDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View mRelease_zone_dialog = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        //初始化控件
        NumberPickerView picker = mRelease_zone_dialog.findViewById(R.id.picker_choose);
        picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(datas));
        picker.setOnValueChangedListener(
                (picker1, oldVal, newVal) ->
                        picker1.getDisplayedValues()
        );
        TextView tv_sure = mRelease_zone_dialog.findViewById(R.id.tv_sure);
        TextView tv_titlename = mRelease_zone_dialog.findViewById(R.id.tv_titlename);
        tv_titlename.setText("货架id");
        tv_sure.setOnClickListener((View v) -> {
            // Writes the account at the picker's current value index into the account field.
            mEtActid.setText(datas.get(picker.getValue()));
            actIdDialog.dismiss();
        });

        actIdDialog.setContentView(mRelease_zone_dialog);
        // Uses the same bottom layout as loadDialog: full display width and 20 px above the
        // bottom.
        Window dialogWindow = actIdDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.y = 20;
        lp.width = (int) d.getWidth();
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void showLoadFailMsg(String Msg) {
        showToastMsg(Msg);
    }

    @Override
    public void showLoadResourceFailMsg(String Msg) {
        showToastMsg(Msg);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void onResourceUploadSuccess(String s) {
        // Called once the presenter has uploaded the images. s becomes "pics", and the text fields
        // of the current mode fill the rest of the request.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("circleId", qid);
        map.put("noteType", noteType);
        if (noteType == 2) {
            map.put("title", mEtDiscussTitle.getText().toString().trim());
            map.put("content", mEtDiscuss.getText().toString().trim());
        } else {
            map.put("content", mEtCircle.getText().toString().trim());
        }
        map.put("pics", s);
        map.put("slogan", mEtAdtext.getText().toString().trim());
        map.put("haoId", mEtActid.getText().toString().trim());
        getPresenter().doRelease(Api.GET_ADDNOTE, map);
    }

    private void loadUpdataVideo() {
        // Form upload parameters. The save-key template has the upload service expand the date and
        // random parts to build the stored path.
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "your-upyun-bucket");
        params.put("save-key", "/video/gameQuanVideo/{year}{mon}{day}/{random32}{.suffix}");
        // The complete callback runs on success and on failure; onVideoUploadSuccess treats a
        // result with no url as failure.
        UpCompleteListener completeListener = (isSuccess, result) -> {
            L.e(TAG, isSuccess + ":" + result);
            hideLoading();
            onVideoUploadSuccess(result);
        };
        UpProgressListener progressListener = (current, total) -> {
            // Logs progress as a whole percentage, for example current 512 of total 2048 gives
            // 25%.
            L.e(TAG, current * 100 / total + "%");

        };
        // The upload key is built from a resource array by KeyUtils.
        String key = KeyUtils.decodeShiftedCodes(getResources().getStringArray(R.array.upyun_key));
        UploadEngine.getInstance().formUpload(new File(videoFile), params, "your-upyun-bucket", key, completeListener, progressListener);
        // Loading is shown after the upload starts and hidden in the completion callback.
        showLoading();
    }

    public void onVideoUploadSuccess(String result) {
        // Takes the stored path from the upload service's JSON reply. An empty path means the
        // upload failed and nothing is released.
        String videoUrlTemp = JsonUtils.jsonUPVideo2Url(result);
        if (MatcherUtils.isEmpty(videoUrlTemp)) {
            showToastMsg("视频上传失败，请重试");
        } else {
            // The path is joined to the media host constant to form the full video address.
            videoUrlTemp = "http://media.example" + videoUrlTemp;
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("circleId", qid);
            map.put("noteType", noteType);
            if (noteType == 2) {
                map.put("title", mEtDiscussTitle.getText().toString().trim());
                map.put("content", mEtDiscuss.getText().toString().trim());
            } else {
                map.put("content", mEtCircle.getText().toString().trim());
            }
            map.put("video", videoUrlTemp);
            map.put("slogan", mEtAdtext.getText().toString().trim());
            map.put("haoId", mEtActid.getText().toString().trim());
            getPresenter().doRelease(Api.GET_ADDNOTE, map);
        }
    }

    @Override
    public void doRelease(CircleReleaseBean bean) {
        // After a successful publish the saved draft media is removed, and the share popup opens
        // with isBack true, so closing it ends the screen.
        deleteDir(new File(Draft));
        showPopSort(getShareView(bean), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the package's cache folder on external storage when the screen is destroyed.
        deleteDir(new File(FileUtils.getSDCartPath() + File.separator + getPackageName() + "/cache"));
    }

    /**
     * Copies oldPath to newPath, then acts on finful: 1 deletes the Draft folder, 0 finishes the
     * activity, and any other value does nothing. A missing source is skipped without error, but
     * the finful action still runs. Any exception shows a save-failed toast and skips the action.
     */
    public void copyFile(String oldPath,String newPath,int finful) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(newPath);
                    // Copies in chunks of 1444 bytes, writing only the byteread bytes filled by
                    // each read.
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        // Prints the running byte total after each chunk.
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    // The nested finally closes the input stream even if closing the output
                    // throws.
                    try {
                        if (fs != null) {
                            fs.close();
                        }
                    } finally {
                        inStream.close();
                    }
                }
            }
            if (finful==1){
                deleteDir(new File(Draft));
            }else if (finful==0){
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            showToastMsg("保存失败");
        }

    }

    /**
     * Returns at once for null, missing or non-directory input. Otherwise it empties the folder
     * depth-first and then deletes it, since File.delete fails on a non-empty directory.
     */
    public void deleteDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDir(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResult) {
        // PermissionGen maps the result to the @PermissionSuccess or @PermissionFail method with
        // the same request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResult);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player whenever the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
