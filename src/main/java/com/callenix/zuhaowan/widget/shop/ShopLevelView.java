/*
 * Shows a shop level as a tier icon plus a colored "LvN" label, both inflated into this
 * FrameLayout. Every constructor binds the two views through initView. setLevel maps levels 1 to
 * 20 onto four tiers of five, and takes the icon and the color from the same index of the two
 * arrays.
 */
package com.callenix.zuhaowan.widget.shop;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopLevelView extends FrameLayout {
    /**
     * Label color for each tier, read at the same index as LEVELICONS. Both arrays need four
     * entries, because levels 1 to 20 give tiers 0 to 3.
     */
    private static final String[] LEVELTITLECOLORS = {"#3CD4FE", "#C488FF", "#FFAF06", "#FD4750"};
    private static final int[] LEVELICONS = {R.mipmap.shop_level_0, R.mipmap.shop_level_1, R.mipmap.shop_level_2, R.mipmap.shop_level_3};
    /**
     * Bound by initView from the inflated layout; setLevel writes to both.
     */
    ImageView levelIcon;
    TextView levelText;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShopLevelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShopLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14102, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches layout_shop_level directly under this FrameLayout, so the two lookups below
        // search its inflated children.
        View view = layoutInflater.inflate(R.layout.layout_shop_level, this);
        levelIcon = view.findViewById(R.id.iv_level);
        levelText = view.findViewById(R.id.tv_level);
    }

    public void setLevel(int level) {
        // A level outside 1..20 is ignored, and the view keeps whatever it showed before.
        if (!PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 14103, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && level >= 1 && level <= 20) {
            try {
                // The tier is the block of five the level falls in, and the shown number is the
                // step within that block. Level 12 gives index 2 and 12 % 5 = 2, so Lv2. Level 20
                // gives index 3 and 20 % 5 = 0, which becomes 5, so Lv5.
                int index = (level - 1) / 5;
                int levelTemp = level % 5;
                if (levelTemp == 0) {
                    levelTemp = 5;
                }
                levelIcon.setImageResource(LEVELICONS[index]);
                levelText.setTextColor(Color.parseColor(LEVELTITLECOLORS[index]));
                levelText.setText("Lv" + levelTemp);
            } catch (Exception e) {
            }

        }
    }
}
