/*
 * Captures the current activity's root view as a bitmap and writes it as a JPEG to one fixed file
 * in the app's external "screenshot" directory. It also reads the screen height in pixels.
 * saveCurrentImage tries the drawing cache first. If the result is null or under 10 KB, it draws
 * onto a canvas instead, and if that still fails it measures, lays out and rebuilds the cache.
 * Every path returns null, so the file is the only result.
 */
package com.callenix.zuhaowan.utils.qiniu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.callenix.zuhaowan.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenUtil {

    public static Bitmap saveCurrentImage(Activity activity) throws IOException {

        // 构建Bitmap
        Log.e("activityactivity116", "" +
                activity.getWindow().getDecorView().toString());
        int w = activity.getWindow().getDecorView().getRootView().getWidth();
        int h = activity.getWindow().getDecorView().getRootView().getHeight();
        // A width or height of 0 means the view is not laid out yet. The method calls itself again
        // after 1000 ms on the main looper, with no limit on retries.
        if (w == 0 || h == 0) {//此时view还未创建完成
            Log.e("screentime", "saveCurrentImage:重试 ");
            new Handler(activity.getMainLooper()).postDelayed(() -> {
                try {
                    saveCurrentImage(activity);
                } catch (Exception e) {
                    Log.e("screentime", "saveCurrentImage:重试 " + e);
                }
            }, 1000);
            return null;
        }
        Log.e("activityactivity116", w + ": " + h);
        Bitmap Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // 获取当前界面
        View view = activity.getWindow().getDecorView().getRootView();

        view.setDrawingCacheEnabled(true);//开启cache;
        view.buildDrawingCache();//需要适用cache的方法
        Bmp = view.getDrawingCache();//调用方法获取bitmap

        // 10 * 1024 = 10240 bytes. A full 1080x1920 ARGB_8888 capture takes 4 bytes per pixel,
        // about 8.3 MB, so only an empty or tiny bitmap falls through.
        if (Bmp == null || Bmp.getByteCount() < 10 * 1024) {
            View dawingview = activity.getWindow().getDecorView().getRootView();
            // RGB_565 uses 2 bytes per pixel, half the memory of ARGB_8888.
            Bmp = Bitmap.createBitmap(dawingview.getWidth(), dawingview.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(Bmp);
            view.draw(canvas);
            Log.e("screentime", "saveCurrentImage: 三" + dawingview);
        }

        if (Bmp == null || Bmp.getByteCount() < 10 * 1024) {
            View dawingview = activity.getWindow().getDecorView().getRootView();
            // UNSPECIFIED with a size of 0 lets the view choose its own measured size.
            dawingview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),//视图测量规则
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            dawingview.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());//布局layout
            dawingview.buildDrawingCache();//开启cache
            Bmp = view.getDrawingCache();
            Log.e("screentime", "saveCurrentImage:  二" + dawingview);
        }

        // 将当前屏幕画面写入文件
        String file = App._context.getExternalFilesDir("screenshot").getAbsoluteFile() + "/avatar.png";
        File tempAvatar = new File(file);
        // 如果文件不存在则创建
        if (!tempAvatar.exists())
            tempAvatar.createNewFile();

        FileOutputStream os = new FileOutputStream(tempAvatar);
        try {
            // Quality 60 on JPEG's 0 to 100 scale.
            Bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);
            os.flush();
        } finally {
            os.close();
        }
        Log.e("screentime", "saveCurrentImage:成功");

        return null;
    }


    public static int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        //        获取屏幕信息
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }
}
