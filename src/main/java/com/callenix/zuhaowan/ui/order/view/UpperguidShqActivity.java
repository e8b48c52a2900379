/*
 * Shows a list of pictures from the "listPic" extra in a ViewPager as a plain Activity that fills
 * the default display. onCreate sets the layout, sizes the window and then calls initViews, which
 * looks up the views, attaches a UpperGuidAdapter and wires the arrows and the close button. The
 * close button is shown at once when the "type" extra is 1, and otherwise only after a 9 second
 * delay. The pos field is shared by the arrow listeners and the page change listener. The arrows
 * move it one step, and onPageSelected resets it to the page reached by swiping.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.UpperGuidAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UpperguidShqActivity extends Activity {
    /**
     * Static hook passed to every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager splash_viewpage;
    private ImageView img_left, img_right, close;
    private UpperGuidAdapter guidAdapter;
    private Context context;
    /**
     * Current page as last set by an arrow click or by onPageSelected; the arrow listeners step
     * from this value, not from the pager.
     */
    private int pos = 0;
    private List<String> listpic;
    /**
     * Read from the "type" extra with default 0; only the value 1 changes behaviour, by showing
     * close immediately.
     */
    private int type = 0;

    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing "listPic" extra gives null here, and the toString call below then throws
        // NullPointerException.
        listpic = (List) getIntent().getSerializableExtra("listPic");
        type = getIntent().getIntExtra("type", 0);
        Log.e("图片播放", listpic.toString());
        context = this;

        splash_viewpage = findViewById(R.id.splash_viewpage);
        img_left = findViewById(R.id.img_left);
        img_right = findViewById(R.id.img_right);
        close = findViewById(R.id.close);
        // For any type other than 1, close becomes visible only when the delayed task below runs.
        if (type == 1) {
            close.setVisibility(View.VISIBLE);
        }
        // Handler() binds to the looper of the calling thread, which is the main thread because
        // initViews runs from onCreate. After 9000 ms close is shown for every type; for type 1 it
        // is already visible.
        new Handler().postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9173, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            close.setVisibility(View.VISIBLE);
        }, 9000);
        guidAdapter = new UpperGuidAdapter(this, listpic);
        splash_viewpage.setAdapter(guidAdapter);
        splash_viewpage.setCurrentItem(0);

        img_right.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9172, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // No upper clamp here; the step depends on the right arrow being hidden on the last
            // page. With 3 pictures, going from pos 1 to 2 reaches size - 1, so the arrow hides.
            pos++;
            splash_viewpage.setCurrentItem(pos);
            if (pos == listpic.size() - 1) {
                img_right.setVisibility(View.GONE);
            }
            if (pos > 0) {
                img_left.setVisibility(View.VISIBLE);
            }
        });
        img_left.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9171, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Clamped at 0, so with pos 0 a click stays on the first page and hides the left
            // arrow.
            pos--;
            if (pos < 0) {
                pos = 0;
            }
            splash_viewpage.setCurrentItem(pos);
            if (pos < listpic.size() - 1) {
                img_right.setVisibility(View.VISIBLE);
            }
            if (pos == 0) {
                img_left.setVisibility(View.GONE);
            }
        });
        close.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9170, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finish();
        });
        // Arrow visibility follows the pager position, so swipes also update the arrows. pos is
        // also kept in step with the selected page. With 3 pictures, position 2 hides the right
        // arrow and position 0 hides the left one.
        splash_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 9174, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (position == 0) {
                    img_left.setVisibility(View.GONE);
                } else {
                    img_left.setVisibility(View.VISIBLE);
                }
                if (position == listpic.size() - 1) {
                    img_right.setVisibility(View.GONE);
                } else {
                    img_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9168, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upperguidshq);

        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // Changing p has an effect only once it is written back with setAttributes.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 1); //高度设置为屏幕的1.0
        p.width = (int) (d.getWidth() * 1); //宽度设置为屏幕的1.0
        getWindow().setAttributes(p);

        // Runs after setContentView, because initViews finds its views in that layout.
        initViews();
    }
}
