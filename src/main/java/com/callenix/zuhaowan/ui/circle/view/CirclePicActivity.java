/*
 * Shows a swipeable, zoomable gallery of image URLs passed in the launching Intent, starting at a
 * given index. Tapping a page closes the screen, and long-pressing it offers to save that picture.
 * Saving runs downloadImage on a new thread. That method fetches the URL over HTTP, decodes a
 * Bitmap and writes it as a JPEG to the external storage root. It then posts back to the UI thread
 * to request a media scan and show a toast.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.widget.ViewPagerFix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CirclePicActivity extends VBaseActivity {
    private ViewPagerFix viewPager;
    /**
     * Replaced by the "listPic" extra in loadData and may become null if that extra is absent;
     * getCount and the pageViews sizing both treat null as zero pages.
     */
    private List<String> picUrls = new ArrayList<>();
    private int initialPosition;
    private ImageView backButton;
    /**
     * One slot per URL, indexed by pager position; instantiateItem fills a slot and destroyItem
     * reads it back to remove that page.
     */
    private ImageView[] pageViews;

    @Override
    public int getContentViewId() {
        return R.layout.activity_screenshotpic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPager = (ViewPagerFix) findViewById(R.id.id_viewpager);
        backButton = (ImageView) findViewById(R.id.iv_back);
        // Hidden; the screen is closed by tapping a page instead, through the click listener set
        // in instantiateItem.
        backButton.setVisibility(View.GONE);
    }

    private String currentPicUrl;

    @Override
    public void loadData() {
        super.loadData();

        // Unchecked cast: the extra must be a serialized List of String URLs.
        picUrls = (List<String>) getIntent().getSerializableExtra("listPic");
        Log.e("图片播放",String.valueOf(picUrls));
        initialPosition = getIntent().getIntExtra("position", 0);
        // Only a "type" extra of 1 sets a title; any other value, or none, keeps the default.
        if (getIntent().getIntExtra("type", 0) == 1) {
            setTitle("我的订单");
        }
        // Sized once from the list, e.g. 3 URLs give slots 0..2, matching the positions getCount
        // allows.
        pageViews = new ImageView[picUrls == null ? 0 : picUrls.size()];

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                PhotoView photoView = (PhotoView) View.inflate(mContext, R.layout.layout_circlepic, null);
                photoView.enable();
                // Glide loads asynchronously into the view and keeps both the source and the
                // resized image in its disk cache.
                Glide.with((Context) mContext).load(picUrls.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(photoView);
                container.addView(photoView);
                // Recorded so destroyItem can remove this exact view when the pager drops the
                // position.
                pageViews[position] = photoView;

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The long-pressed URL is kept in a field and passed on to the save dialog,
                        // which names the file from the URL it was given.
                        currentPicUrl = picUrls.get(position);
                        if (!TextUtils.isEmpty(currentPicUrl)) {
                            showSaveDialog(currentPicUrl);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });

                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object
                    object) {
                // Removes the view saved for this position, which is the same object
                // instantiateItem returned.
                container.removeView(pageViews[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public int getCount() {
                return picUrls == null ? 0 : picUrls.size();
            }
        });
        viewPager.setCurrentItem(initialPosition);
    }

    private void showSaveDialog(final String picUrl) {
        if (mContext != null) {
            DialogUtils.selectDialog(mContext, "保存图片到本地", new
                    DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, View v) {
                            // Network and file work run off the main thread; the dialog is
                            // dismissed at once without waiting for the download.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadImage(picUrl);
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Runs on a worker thread, so any UI feedback must go through runOnUiThread; a malformed URL
     * is only logged.
     */
    public void downloadImage(String picUrl) {
        Bitmap mBitmap = null;
        URL mUrl = null;
        try {
            mUrl = new URL(picUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        InputStream is = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream yields null when the bytes are not a decodable image; nothing is then
            // saved and no toast appears.
            mBitmap = BitmapFactory.decodeStream(is);
            // Closed here on success; the finally block closes it again to cover the exception
            // path.
            is.close();
            if (mBitmap != null) {
                saveBitmapToStorage(mBitmap, picUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 保存Bitmap到本地
     */
    private void saveBitmapToStorage(Bitmap bitmap, String picUrl) {
        // An empty child name resolves to the external storage root itself.
        File appDir = new File(Environment.getExternalStorageDirectory(), "");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String[] strings = picUrl.split("/");
        String fileName = strings[strings.length - 1];
        final File destFile = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
            // Quality 100 keeps maximum JPEG quality; the compress result is not checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //扫描文件到媒体库
            scanMediaFile(destFile);

        } catch (IOException e) {
            // This method runs on the download thread, so the failure toast is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToastMsg("保存失败");
                }
            });
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void scanMediaFile(final File destFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Asks the media scanner to index the new file so gallery apps can list it, then
                // confirms success on the UI thread.
                sendBroadcast(new Intent(Intent
                        .ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
                showToastMsg("保存成功");
            }
        });
    }

    @Override
    protected int statusStyle() {
        return 2;
    }

    @Override
    public boolean isAddTitleBar() {
        // Tells VBaseActivity not to add its title bar to this screen.
        return false;
    }
}
