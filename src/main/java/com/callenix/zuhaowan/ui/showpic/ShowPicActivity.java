/*
 * Shows the images from a URL list passed in the launching Intent as full-screen pages in a
 * ViewPager, one ImageFragment per page. initData reads grid geometry from the Intent extras (item
 * size, column count, spacing, tapped centre and start position) and moves the centre back to the
 * grid origin. The adapter then gives each fragment the screen point of its own cell. A
 * page-change listener records the selected page. A separate save path downloads one image on a
 * worker thread, writes it as JPEG to external storage and asks the media scanner to index it on
 * the UI thread.
 */
package com.callenix.zuhaowan.ui.showpic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.ui.showpic.util.ScreenMetrics;
import com.callenix.zuhaowan.ui.showpic.base.BasePicActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.widget.ViewPagerFix;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShowPicActivity extends BasePicActivity implements ViewPager.OnPageChangeListener {

    /**
     * Holds image URLs from the "listPic" extra and can be null when that extra is absent, so
     * every reader checks for null first.
     */
    private List<String> picList = new ArrayList<>();
    public int centerX;
    public int centerY;
    /**
     * Used as a divisor in getStartLocation and getEndLocation, so it must not be zero.
     */
    public int columnNum = 1;
    public int verticalSpace;
    public int horizontalSpace;
    private boolean animationEnabled = true;
    private int itemWidth = 50;
    private int itemHeight = 50;
    private boolean scrollEnabled = true;
    private boolean loaded = false;
    /**
     * Stays -1 until onPageSelected reports the first page change.
     */
    private int selectedPage = -1;
    private int currentPosition;
    /**
     * Set by downloadBitmap before saveBitmap runs, because saveBitmap takes its file name from
     * this URL.
     */
    private String imageUrl;
    private ViewPagerFix viewPager;
    private PicPagerAdapter pagerAdapter;
    private RelativeLayout backgroundLayout;
    private ImageView backButton;
    private ImageView[] imageViews;
    private int startPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // base class options that must be set before super.onCreate
        preCreateFlag = true;
        preCreateOption = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_screenshotpic);
        // Passing zero for both animations turns off the system enter transition for this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initViews() {
        backgroundLayout = (RelativeLayout) findViewById(R.id.fl_bg);
        viewPager = (ViewPagerFix) findViewById(R.id.id_viewpager);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // Sets the root view's background to the transparent colour resource when the content view
        // and its root exist.
        if (contentView != null) {
            if (contentView.getRootView() != null) {
                contentView.getRootView().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        }

        // Both size defaults are two fifths of the screen width, and the height is read under the
        // key "hight", so the caller must use that exact spelling.
        itemWidth = getIntent().getIntExtra("width", ScreenMetrics.getScreenWidth() * 2 / 5);
        itemHeight = getIntent().getIntExtra("hight", ScreenMetrics.getScreenWidth() * 2 / 5);
        centerX = getIntent().getIntExtra("x", ScreenMetrics.getScreenWidth() / 2);
        centerY = getIntent().getIntExtra("y", ScreenMetrics.getScreenHeight() / 2);
        columnNum = getIntent().getIntExtra("column_num", 1);
        horizontalSpace = getIntent().getIntExtra("horizontal_space", 1);
        verticalSpace = getIntent().getIntExtra("vertical_space", 1);
        animationEnabled = getIntent().getBooleanExtra("animation", true);
        currentPosition = getIntent().getIntExtra("position", 0);  //当前图片位置
        // Turns the tapped cell's centre into the centre of grid cell 0. For example, with
        // columnNum 3, item size 432, spacing 1, centre (540, 960) and position 4 (column 1, row
        // 1), the origin becomes (107, 527).
        centerX = getStartLocation(currentPosition)[0];
        centerY = getStartLocation(currentPosition)[1];
        picList = (List<String>) getIntent().getSerializableExtra("listPic");//图片url集合
        Log.e("图片播放", String.valueOf(picList));
        // Holds the same "position" extra as currentPosition.
        startPosition = getIntent().getIntExtra("position", 0);
        if (getIntent().getIntExtra("type", 0) == 1) {
            setTitle("我的订单");
        }
        // The array length matches picList and is zero when the list is null.
        imageViews = new ImageView[picList == null ? 0 : picList.size()];
        // Needs viewPager from initViews, or setAdapter would fail on a null view.
        setupAdapter();
    }

    private void setupAdapter() {
        pagerAdapter = new PicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Opens the pager on the tapped image, not on page 0.
        viewPager.setCurrentItem(currentPosition);
    }


    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Column is position % columnNum and row is position / columnNum, and the cell's offset is
     * subtracted from the centre. This reverses getEndLocation for the same position.
     */
    public int[] getStartLocation(int position) {
        int[] locations = new int[2];
        int x = centerX - position % columnNum * (itemWidth + horizontalSpace);
        int y = centerY - position / columnNum * (itemHeight + verticalSpace);
        locations[0] = x;
        locations[1] = y;
        return locations;
    }

    /**
     * Adds the cell offset to the grid origin, so after initData, getEndLocation(currentPosition)
     * gives back the tapped centre. For example, (107, 527) plus one column and one row of 433
     * gives (540, 960).
     */
    public int[] getEndLocation(int position) {
        int[] locations = new int[2];
        int x = centerX + position % columnNum * (itemWidth + horizontalSpace);
        int y = centerY + position / columnNum * (itemHeight + verticalSpace);
        locations[0] = x;
        locations[1] = y;
        return locations;
    }

    /**
     * The transition call comes after finish so that the closing animation is also turned off.
     */
    public void closeWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Shows a confirm dialog. On click, the download runs on a new thread because network I/O is
     * not allowed on the main thread, and the dialog closes at once without waiting for the
     * result.
     */
    private void saveImage(final String path) {
        DialogUtils.selectDialog(context, "保存图片到本地", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        downloadBitmap(path);
                    }
                });
                thread.start();
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Runs off the UI thread. If the image cannot be decoded, the bitmap is null and nothing is
     * saved. I/O errors are printed and not rethrown.
     */
    public void downloadBitmap(String urlString) {
        Bitmap bitmap;
        InputStream is = null;
        imageUrl = urlString;

        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            ThrowableExtension.printStackTrace(e);
        }

        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Called on the download thread. The file name is the last '/' segment of imageUrl, so
     * "a/b/pic.png" saves as "pic.png". The data is always JPEG at quality 100, whatever the
     * extension.
     */
    private void saveBitmap(Bitmap btMap) {
        File path = Environment.getExternalStorageDirectory();
        File file = new File(path, "");
        if (!file.exists())
            file.mkdir();

        String images[] = imageUrl.split("/");
        String fileName = images[images.length - 1];

        File bitfile = new File(file, fileName);
        try {
            FileOutputStream stream = new FileOutputStream(bitfile);
            try {
                btMap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                // Closing in finally releases the file even if compress or flush throws.
                stream.close();
            }
            // Runs only after the file is fully written and closed.
            scanMediaFile(bitfile);
        } catch (IOException e) {
            // The toast must be posted to the UI thread because this method runs on the download
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the saved file so that gallery apps can index
     * it.
     */
    private void scanMediaFile(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.fromFile(file);
                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(scanFileIntent);
            }
        });

    }

    @Override
    protected void initListeners() {
        // Registers this activity for pager events, which is the only way selectedPage gets
        // updated.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * FragmentStatePagerAdapter keeps only saved state for off-screen pages, which keeps memory
     * bounded for long lists.
     */
    private class PicPagerAdapter extends FragmentStatePagerAdapter {

        public PicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return picList == null ? 0 : picList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page fragment whenever the adapter's
            // data set changes.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            String url = picList.get(position);
            // URLs starting with "/", such as protocol-relative "//host/x.png", get an "https:"
            // scheme added in front.
            if (url != null && url.startsWith("/")) {
                url = "https:" + url;
            }

            // Each fragment gets its own cell's end point, computed from the origin that initData
            // set up.
            return ImageFragment.newInstance(url, itemWidth, itemHeight, position, getEndLocation(position)[0], getEndLocation(position)[1]);
        }


    }

    /**
     * Returns -1 before any page has been selected.
     */
    public int getSelectedPage() {
        return selectedPage;
    }

    public void setSelectedPage(final int selectedPage) {
        this.selectedPage = selectedPage;
    }

    public boolean getScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(final boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(final int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(final boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(final boolean loaded) {
        this.loaded = loaded;
    }
}
