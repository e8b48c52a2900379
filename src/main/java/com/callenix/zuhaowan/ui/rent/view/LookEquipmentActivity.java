/*
 * Shows one picture, named by the "picurl" extra, in a window sized to the whole display, and
 * closes with a slide-out animation when the close icon is tapped. onCreate sizes the window and
 * then calls initViews, which loads the picture and wires the close icon.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 查看大图
 */

public class LookEquipmentActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iv_close;

    private ImageView look_img_pic;
    private String picurl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10767, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookequipment);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Scaling by 1.0 keeps the full size: on a 1080 by 1920 display the window becomes 1080
        // wide and 1920 high.
        lp.height = (int) (display.getHeight() * 1.0);
        lp.width = (int) (display.getWidth() * 1.0);
        // The changed attributes take effect only once they are set back on the window.
        getWindow().setAttributes(lp);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing extra gives null, which goes straight to the image loader.
        picurl = getIntent().getStringExtra("picurl");

        look_img_pic = (ImageView) findViewById(R.id.look_img_pic);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        DFImage.getInstance().display(look_img_pic, picurl);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, LookEquipmentActivity.this, changeQuickRedirect, false, 10770, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
                // Called right after finish so the closing screen uses the bottom slide-out and
                // the screen beneath has no entry animation.
                overridePendingTransition(0, R.anim.anim_pop_bottom_out);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

}
