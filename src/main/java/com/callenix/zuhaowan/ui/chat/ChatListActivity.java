package com.callenix.zuhaowan.ui.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 会话列表单独成页（首页、账号详情、投诉页等处的“消息”入口）：页面里只放一个
 * {@link ChatListFragment}，与主页“消息”标签显示的是同一个列表。不用布局文件，fragment 直接放进
 * android.R.id.content。
 */
public class ChatListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ChatListFragment())
                    .commit();
        }
    }
}
