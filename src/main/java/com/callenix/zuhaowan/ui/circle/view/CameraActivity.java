package com.callenix.zuhaowan.ui.circle.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.callenix.library.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 拍照/录像。调用方以 startActivityForResult 打开，extra "noteType" 为 1（发布动态）时可选拍照或录像，
 * 其他值只能拍照。成功时返回 RESULT_OK，extras：
 * "type" = {@link #TYPE_PICTURE}，"path" = 照片路径；
 * "type" = {@link #TYPE_VIDEOTAPE}，"path" = 视频封面路径，"url" = 视频文件路径。
 * 取消或失败时返回 RESULT_CANCELED。
 */
public class CameraActivity extends AppCompatActivity {

    /** 与 CircleReleaseActivity/SendLetterActivity 的 CAMERA_TYPE_PICTURE 一致 */
    public static final int TYPE_PICTURE = 101;
    /** 与 CircleReleaseActivity 的 CAMERA_TYPE_VIDEOTAPE 一致 */
    public static final int TYPE_VIDEOTAPE = 102;

    private static final int REQUEST_PICTURE = 1;
    private static final int REQUEST_VIDEOTAPE = 2;
    private static final String KEY_FILE = "camera_file";

    private File outFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 系统相机返回前本页可能被回收，恢复输出文件后等待 onActivityResult
            String path = savedInstanceState.getString(KEY_FILE);
            if (path != null) {
                outFile = new File(path);
            }
            return;
        }
        int noteType = getIntent().getIntExtra("noteType", 1);
        if (noteType == 1) {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"拍照", "录像"}, (dialog, which) -> {
                        if (which == 0) {
                            capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_PICTURE);
                        } else {
                            capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEOTAPE);
                        }
                    })
                    .setOnCancelListener(dialog -> finish())
                    .show();
        } else {
            capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_PICTURE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString(KEY_FILE, outFile.getAbsolutePath());
        }
    }

    /**
     * Opens the system camera, which writes into a new file in the cache directory through the
     * app's FileProvider.
     */
    private void capture(String action, String suffix, int requestCode) {
        try {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            outFile = new File(dir, "camera_" + System.currentTimeMillis() + suffix);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outFile);
            Intent intent = new Intent(action);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                grantUriPermission(resolveInfo.activityInfo.packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastUtils.shortToast(this, "打开相机失败");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || outFile == null || !outFile.exists() || outFile.length() == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        if (requestCode == REQUEST_PICTURE) {
            result.putExtra("type", TYPE_PICTURE);
            result.putExtra("path", outFile.getAbsolutePath());
        } else if (requestCode == REQUEST_VIDEOTAPE) {
            result.putExtra("type", TYPE_VIDEOTAPE);
            result.putExtra("path", saveThumbnail(outFile));
            result.putExtra("url", outFile.getAbsolutePath());
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Writes the video's first frame next to it as a JPEG and returns that path; without a frame
     * the video path itself is returned.
     */
    private String saveThumbnail(File video) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return video.getAbsolutePath();
        }
        File thumb = new File(video.getParentFile(), video.getName().replace(".mp4", ".jpg"));
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return thumb.getAbsolutePath();
        } catch (IOException e) {
            return video.getAbsolutePath();
        }
    }
}
