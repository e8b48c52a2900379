/*
 * Shows two tabs of SparringFragment lists, created with values 2 and 3, and a title-bar button
 * that opens a bottom-sheet picker of games. Confirming a pick stores its index in gameTyepe and
 * puts the chosen name on the button. It also sends a broadcast with action "sparring" carrying
 * that index as gameType, so any receiver registered for that action can react. The picker dialog
 * is rebuilt on every button press and kept in gameDialog so the confirm handler can dismiss it.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.mydl.fragment.SparringFragment;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.widget.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

public class SparringActivity extends VBaseActivity {

    TabLayout sprringTablayout;
    ViewPager sprringViewpage;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Picker position of the chosen game; 0 is the first entry of getgame.
     */
    private int gameTyepe = 0;
    private Dialog gameDialog;
    private String KEYWORD_GAME = "sparring";

    /**
     * Kept as a field so the same listener can be reattached each time the right-hand text is
     * replaced.
     */
    View.OnClickListener gameButtonClickListener = v -> onGameButtonClick(v);

    private void onGameButtonClick(View v) {
        selectGame();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sprringTablayout = findViewById(R.id.sprring_tablayout);
        sprringViewpage = findViewById(R.id.sprring_viewpage);
        getfragment();
        // 定义TabLayout的样式
        sprringTablayout.setTabGravity(TabLayout.GRAVITY_FILL);//设置tab的排列方式
        sprringTablayout.setTabMode(TabLayout.MODE_FIXED);//设置tablayout支持滚动、铺满等
        for (int i = 0; i < titles.size(); i++) {
            // 为TabLayout添加tab名称
            sprringTablayout.addTab(sprringTablayout.newTab().setText(titles.get(i)));//添加tab_item（文本形式）
        }
        sprringViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // setupWithViewPager discards the tabs added above and rebuilds them from the adapter.
        // Because this adapter has no getPageTitle, the new tabs start without text, so the loop
        // below writes the titles back by position.
        sprringTablayout.setupWithViewPager(sprringViewpage);//让tablayout和viewpage联动
        for (int i = 0; i < sprringTablayout.getTabCount(); i++) {
            sprringTablayout.getTabAt(i).setText(titles.get(i));
        }
        setTitle("主播陪练");
        getTitleBar().setRightText("选择游戏",gameButtonClickListener);

    }


    private void getfragment() {
        titles.add("主播");
        SparringFragment fg0 = SparringFragment.newInstance(2);
        fragments.add(fg0);
        titles.add("大神");
        SparringFragment fg1 = SparringFragment.newInstance(3);
        fragments.add(fg1);
  }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sparring;
    }

    private List<String> getgame(){
        List<String> gameNames = new ArrayList<>();
        gameNames.add("全部游戏");
        gameNames.add("王者荣耀");
        gameNames.add("英雄联盟");
        return gameNames;
    }

    /**
     * 选择游戏/段位
     */
    private void selectGame() {
        // A new dialog and view are created on each call, so every opening starts with a new
        // picker.
        gameDialog = new Dialog(SparringActivity.this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(SparringActivity.this).inflate(R.layout.layout_dialog_release_zone, null);
        NumberPickerView gamePicker = (NumberPickerView) inflate.findViewById(R.id.picker_choose);
        TextView tv_titlename = inflate.findViewById(R.id.tv_titlename);
        tv_titlename.setText("选择段位");
        // The picker shows the same list that onGameSelected indexes, so its value is used as a
        // 0-based position into that list.
        gamePicker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(getgame()));
        gamePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onPickerValueChanged(picker, oldVal, newVal));
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> onGameSelected(gamePicker, v));
        gameDialog.setContentView(inflate);
        WindowManager.LayoutParams layoutParams;
        Window dialogWindow = gameDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        layoutParams = dialogWindow.getAttributes();
        WindowManager windowManager = getWindowManager();
        Display mDisplay = windowManager.getDefaultDisplay();
        // The window is pinned to the bottom, offset 20 pixels up from the edge, and stretched to
        // the display width.
        layoutParams.y = 20;
        layoutParams.width = mDisplay.getWidth();
        dialogWindow.setAttributes(layoutParams);
        gameDialog.show();
    }

    private static void onPickerValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        String[] displayedValues = picker.getDisplayedValues();
    }

    private void onGameSelected(NumberPickerView picker, View v) {
        // Example: choosing the third entry gives gameType 2 and sets the button text to
        // getgame().get(2).
        gameTyepe = picker.getValue();
        Log.e("选择的游戏类型", gameTyepe + "");
        getTitleBar().setRightText(getgame().get((int) picker.getValue()),gameButtonClickListener);
        sendBord();
        gameDialog.dismiss();
    }
    private void sendBord(){
        // Implicit broadcast that uses KEYWORD_GAME as the action; a receiver must filter on the
        // same string and read gameType as an int.
        Intent intent = new Intent(KEYWORD_GAME);
        intent.putExtra("gameType",gameTyepe);
        sendBroadcast(intent);
    }
}
