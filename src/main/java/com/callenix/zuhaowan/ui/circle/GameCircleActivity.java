package com.callenix.zuhaowan.ui.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.fragment.CircleMainFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleMineFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleMsgMainFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 游戏圈（旧版）：底部三个标签页，游戏圈 {@link CircleMainFragment}、消息 {@link CircleMsgMainFragment}
 * 和我的 {@link CircleMineFragment}。CircleMainFragment 取到未读数后调用 {@link #setUnReadMsg}，
 * 消息标签上显示评论、赞和关注的未读总数。页面在代码里搭建，不用布局文件。
 */
public class GameCircleActivity extends AppCompatActivity {

    private static final String[] TITLES = {"游戏圈", "消息", "我的"};
    private static final int TAB_MSG = 1;
    private static final String TAG_PREFIX = "circle_tab_";

    private final Fragment[] fragments = new Fragment[TITLES.length];
    private TabLayout tabLayout;
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.tabcontent);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new TabLayout(this);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        root.addView(tabLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState != null) {
            // Pages kept by the fragment manager are found again by their tags.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAG_PREFIX + i);
                if (fragments[i] != null && !fragments[i].isHidden()) {
                    current = i;
                }
            }
        }
        if (current < 0) {
            showTab(0);
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(current));
        }
    }

    /**
     * Adds a page the first time it is chosen and afterwards only shows it, so each page keeps its
     * state while another one is on screen.
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(android.R.id.tabcontent, fragments[index], TAG_PREFIX + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new CircleMainFragment();
            case TAB_MSG:
                return new CircleMsgMainFragment();
            default:
                return new CircleMineFragment();
        }
    }

    /**
     * Shows the sum of the unread comments, likes and follows on the message tab, e.g. "消息(3)";
     * without unread messages the tab shows its plain title.
     */
    public void setUnReadMsg(CircleNumBean num) {
        if (tabLayout == null || num == null) {
            return;
        }
        int count = toInt(num.getUnReadPinglun()) + toInt(num.getUnReadZan()) + toInt(num.getUnReadGuanzhu());
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_MSG);
        if (tab != null) {
            tab.setText(count > 0 ? TITLES[TAB_MSG] + "(" + count + ")" : TITLES[TAB_MSG]);
        }
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
