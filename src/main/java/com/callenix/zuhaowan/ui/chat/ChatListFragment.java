package com.callenix.zuhaowan.ui.chat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.bean.ImportantNoticebus;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.event.AccountSyncEvent;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.SwipeItemLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChatListFragment extends BaseFragment implements View.OnClickListener,ChatMessageListener{

    private LinearLayout titleBarRight;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ChatListAdapter adapter;
    private List<SessionBean> sessions;
    private int banSelf=0;
    private LinearLayout unconnectedLayout;
    private TextView errorMsgView;
    private Button connectButton;
    private Button disconnectButton;
    private EditText urlEdit;
    private EditText messageEdit;
    private TextView reconnectView;

    private int baseUnreadNum = 0;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chatlist;
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d("ChatListFragment1_onResume");
        String baseurl = (String) SpUtil.getPrivateValue("spnameuser", "appchaturl_sao", "");
        String im_token = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumtoken", "");
        String url = baseurl + "/chat?v=2&im_token=" + im_token;
        urlEdit.setText(url);
        ChatSocketClient.getInstance().setListener(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        L.d("ChatListFragment1_initViews");
        titleBarRight = (LinearLayout) findViewById(R.id.ll_title_bar_right);
        titleView = (TextView) findViewById(R.id.tv_title_bar_title);
        recyclerView = (RecyclerView) findViewById(R.id.rec_chatlist);

        unconnectedLayout = (LinearLayout) findViewById(R.id.ll_unconnected);
        errorMsgView = (TextView) findViewById(R.id.tv_error_msg);
        reconnectView = (TextView) findViewById(R.id.tv_reconnect);


        sessions = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 2;
                outRect.right = 2;
                outRect.bottom = 2;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 2;
                }
            }
        });

        adapter = new ChatListAdapter(R.layout.item_chat_list, sessions,getContext());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if  (!(position >= 0 && position < adapter.getData().size())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_item:
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("session", (SessionBean) adapter.getData().get(position));
                        bundle.putInt("ban_self", banSelf);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        DFBus.getInstance().post(new ImportantNoticebus(-(((SessionBean) adapter.getData().get(position)).un_read_num)));//减去内部消息通知中的未读数
                        ((SessionBean) adapter.getData().get(position)).un_read_num = 0;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_item_delete:
                        deleteSession(position);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());


        connectButton = (Button) findViewById(R.id.btn_connect);
        disconnectButton = (Button) findViewById(R.id.btn_disconnect);
        urlEdit = (EditText) findViewById(R.id.edit_url);
        messageEdit = (EditText) findViewById(R.id.et_message);

        titleBarRight.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        reconnectView.setOnClickListener(this);
    }

    private View createHeaderView() {
        String serviceUrl = (String) SpUtil.getPrivateValue("spnameuser", "apptenantleaseorderadtourl", "");
        View inflate = getLayoutInflater().inflate(R.layout.layout_top_chatlist, (ViewGroup) recyclerView.getParent(), false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ClientServiceActivity.class);
            }
        });
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            L.e("socket", "进入消息开始链接socket");
            String url = (String) SpUtil.getPrivateValue("spnameuser", "appchaturl_sao", "");
            String im_token = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumtoken", "");
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(im_token)) {
                ChatSocketClient.getInstance().connect(this);
            }
            DFBus.getInstance().unRegister(this);
            DFBus.getInstance().register(this);
        } else {
            L.e("socket", "离开消息开始断开socket");
            ChatSocketClient.getInstance().disconnect();
        }
    }

    @Subscribe
    public void updateUnReadMsgNum(ImportantNoticebus notice) {
        if (notice.istotal && notice.getIsnotice() > 0) {
            titleView.setText("消息("+(baseUnreadNum+notice.getIsnotice())+")");
        }else{
            titleView.setText("消息");
        }
    }

    private void refreshUnreadTitle(){
        int unreadnum = 0;
        for (SessionBean sessionBean:(List<SessionBean>) adapter.getData()){
            unreadnum = unreadnum + sessionBean.un_read_num;
        }
        if(unreadnum>0){
            titleView.setText("消息("+unreadnum+")");
        }else{
            titleView.setText("消息");
        }
    }

    private void deleteSession(int position){
        ChatActionBean deleteAction = ChatActionBean.getDeleteAction(((SessionBean) adapter.getData().get(position)).did);
        String json = GsonUtils.getInstance().toJson(deleteAction);
        ChatSocketClient.getInstance().send(json);
        adapter.remove(position);
        refreshUnreadTitle();
    }

    private void confirmClearAll() {
        Dialog dialog = DialogUtils.selectDialog(getContext(), "提示", "确定要清空消息?", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                ChatActionBean deleteAllAction = ChatActionBean.getDeleteAllAction();
                String json = GsonUtils.getInstance().toJson(deleteAllAction);
                ChatSocketClient.getInstance().send(json);
                adapter.setNewData(sessions);
                refreshUnreadTitle();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        L.d("ChatListFragment1_onStop");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.d("ChatListFragment1_onDestroyView");
        ChatSocketClient.getInstance().disconnect();//不再连接
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            DFBus.getInstance().unRegister(this);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onLinked() {
        unconnectedLayout.setVisibility(View.GONE);
        ChatActionBean sessionListAction = ChatActionBean.getSessionListAction();
        String json = GsonUtils.getInstance().toJson(sessionListAction);
        ChatSocketClient.getInstance().send(json);
    }

    @Override
    public void onSessionList(SessionListBean sessionListBean) {
        banSelf = sessionListBean.ban_self;
        adapter.setNewData(sessionListBean.session_list);
        refreshUnreadTitle();
    }

    @Override
    public void onSession(SessionBean session) {

    }

    @Override
    public void onHistory(ChatListBean chatListBean) {

    }

    @Override
    public void onChat(ChatActionBean chatActionBean) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if(chatActionBean.did.equals(((SessionBean) adapter.getData().get(i)).did)){
                ((SessionBean) adapter.getData().get(i)).un_read_num++;
                ((SessionBean) adapter.getData().get(i)).msg_list.clear();
                ((SessionBean) adapter.getData().get(i)).msg_list.add(chatActionBean);
                //扔到到内部消息通知中消息 数量加1
                DFBus.getInstance().post(new ImportantNoticebus(1));
            }
        }
        adapter.notifyDataSetChanged();
        refreshUnreadTitle();
    }

    @Override
    public void onOrder(ChatOrderBean chatOrderBean) {

    }



    @Override
    public void onReportTypes(ReportTypeListBean bean) {

    }

    @Override
    public void onReport(String message) {

    }

    @Override
    public void onBan(BanActionBean ban) {

    }

    @Override
    public void onBanSelf() {
        banSelf=1;
    }

    @Override
    public void onUpdateOrder(ChatOrderBean chatOrderBean) {

    }

    @Override
    public void onError(String error) {
        ChatSocketClient.getInstance().disconnect();//不再连接
        unconnectedLayout.setVisibility(View.VISIBLE);
        errorMsgView.setText(error);
    }

    @Subscribe
    public void connectSocket(AccountSyncEvent event) {
        String url = (String) SpUtil.getPrivateValue("spnameuser", "appchaturl_sao", "");
        String im_token = (String) SpUtil.getPrivateValue("spnameuser", "appgetmsgnumtoken", "");
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(im_token)) {
            ChatSocketClient.getInstance().connect(this);
        }
    }

    @Subscribe
    public void updateMessage(ChatActionBean chatActionBean){
        L.e("更新消息通知");
        for (int i = 0; i < adapter.getData().size(); i++) {
            if(chatActionBean.did.equals(((SessionBean) adapter.getData().get(i)).did)){
                ((SessionBean) adapter.getData().get(i)).msg_list.clear();
                ((SessionBean) adapter.getData().get(i)).msg_list.add(chatActionBean);
            }
        }

        adapter.notifyDataSetChanged();
        refreshUnreadTitle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title_bar_right://清空全部消息
                confirmClearAll();
                break;
            case R.id.btn_disconnect:
                ChatSocketClient.getInstance().disconnect();
                break;
            case R.id.btn_connect:
                ChatSocketClient.getInstance().connect(this);
                break;
          case R.id.tv_reconnect:
                ChatSocketClient.getInstance().connect(this);
                break;
            default:
                break;
        }
    }
}
