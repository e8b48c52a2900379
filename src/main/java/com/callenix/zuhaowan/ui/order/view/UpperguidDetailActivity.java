/*
 * Shows a list of pictures, passed in as the "listPic" extra, in a ViewPager with left and right
 * arrow buttons and a close button. initViews reads the list, builds a UpperGuidAdapter over it
 * and wires the buttons. Each arrow click steps one page from the pager's current item, clamps the
 * result to the list bounds and hides the arrow whose end was reached. getContentViewId and
 * isAddTitleBar give the base class the layout id and false for the title bar flag.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.UpperGuidAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UpperguidDetailActivity extends BaseActivity {
    /**
     * Static hook passed to every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager splash_viewpage;
    private ImageView img_left, img_right, close;
    private UpperGuidAdapter guidAdapter;
    private Context context;
    /**
     * Page index an arrow click last moved to; swipes do not update it.
     */
    private int pos = 0;
    private List<String> listpic;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9164, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller must put a list of strings under "listPic"; if the extra is missing this
        // yields null and listpic.toString() below throws NullPointerException.
        listpic = (List) getIntent().getSerializableExtra("listPic");
        Log.e("图片播放", listpic.toString());
        context = this;
        splash_viewpage = findViewById(R.id.splash_viewpage);
        img_left = findViewById(R.id.img_left);
        img_right = findViewById(R.id.img_right);
        close = findViewById(R.id.close);
        guidAdapter = new UpperGuidAdapter(this, listpic);
        splash_viewpage.setAdapter(guidAdapter);
        // Starts on the first picture; the arrows keep the visibility the layout gives them until
        // the first click.
        splash_viewpage.setCurrentItem(0);

        img_right.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9167, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // pos is taken from the current page before stepping, because no page listener is set
            // here and swipes change the page too. With 3 pictures, two right clicks give pos 2,
            // which equals size - 1, so the right arrow hides.
            pos = splash_viewpage.getCurrentItem() + 1;
            // Clamps to the last page: with 3 pictures on page 2, the step gives 3, which becomes
            // 2, so the click keeps the last page.
            if (pos > listpic.size() - 1) {
                pos = listpic.size() - 1;
            }
            splash_viewpage.setCurrentItem(pos);
            if (pos == listpic.size() - 1) {
                img_right.setVisibility(View.GONE);
            }
            if (pos > 0) {
                img_left.setVisibility(View.VISIBLE);
            }
        });
        img_left.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9166, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Steps back from the pager's actual page, so swipes are followed too. With 3 pictures
            // on page 2, pos becomes 1, the right arrow is shown again and the left one stays; on
            // page 0 the -1 is clamped to 0.
            pos = splash_viewpage.getCurrentItem() - 1;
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
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9165, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Closes the viewer and returns to the screen that started it.
            finish();
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_upperguiddetail;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }
}
