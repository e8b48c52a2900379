/*
 * Runs the chat screen for one order, taking a session from the intent or, when none is passed,
 * opening its own socket through DFWsManager and asking for the session there. Socket replies come
 * back through the ChatContract.View callbacks, which fill the shared objLists (newest message at
 * index 0), move the oldmsgid history cursor and switch the ban, closed and warning notices.
 * initData must run before initViews and loadData, because it sets title, did and the flags they
 * read. One Handler holds the order countdown and the reply-timeout tasks, and onDestroy clears
 * them. The screen also manages the emoji panel, the list offset while the keyboard is open and
 * the popup menu under the title bar.
 */
package com.callenix.zuhaowan.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.KeyBoardHelper;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ChatActivity extends BaseMvpActivity<ChatContract.Presenter> implements ChatView, ChatContract.View {

    //标题
    private String title = "";
    //订单id
    private String did = "";

    //下一页调用的标志
    private String oldmsgid = "";

    //投诉id
    private String complain_id = "";

    //是否可以聊天
    private boolean cansession = true;
    //自己是否被禁止聊天
    private int ban_self = 1;
    //是否被封禁
    private int is_ban = 0;

    //onPause时是否断开连接
    private boolean needStopConnect = false;
    //onPause时是否已断开连接
    private boolean connectStopped = false;
    //延时任务
    private final Handler mHandler = new Handler();


    /**
     * =======================
     * View
     * =======================
     */
    private LinearLayout ll_chat_emoji, ll_chat_send, ll_ban_self, ll_content;
    private Button btn_showemoji;
    private TextView btn_send, tv_is_ban, tv_ban_self, tv_order_willend, tv_goto_service;
    private EmoticonsEditText et_message;
    private ViewPager vpEmo;
    private RecyclerView rv_emoji, rec_letter;
    private SwipeRefreshLayout swiprf_letter;

    private TextView tv_title_bar_title;
    private ImageView img_title_bar_left;
    private RelativeLayout img_title_bar_right, ll_root;
    private PopupWindow popupWindow;//标题右侧按钮弹出框


    /**
     * =======================
     * Data
     * =======================
     */
    private ChatAdapter adapter;
    /**
     * Newest entry at index 0. doFiltration returns the same list it receives, so the adapter
     * keeps the instance it was given.
     */
    private List<MultiItemEntity> objLists;
    /**
     * Face table from FaceTextUtils, split over three pager pages by getGridView.
     */
    private List<FaceText> emos;
    private ViewStub vsMore;
    /**
     * Null until the intent or showSession supplies it; tagRead and countdownOrder read it without
     * a check, so their callers set it or test it first.
     */
    private SessionBean sessionBean;//聊天记录列表


    /**
     * Chosen from the session's item type and used to fill messages that arrive without an avatar.
     */
    private String avatar_self = "", avatar_other = "";//用户头像地址

    // 聊天内容是否发送过
    private boolean issend = false;
    // 聊天内容是否收到过
    private boolean norecive = true;
    //键盘处理工具类
    private KeyBoardHelper mKeyBoardHelper;
    //输入框到底部的距离
    private int bottomHeight = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isAddTitleBar() {
        // The layout carries its own title bar views (title text, back and menu buttons), so no
        // base title bar is added.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the socket this screen started is closed; connectStopped records that so onResume
        // knows to reconnect.
        if (needStopConnect) {
            DFWsManager.getInstance().stopConnect();
            connectStopped = true;
            L.e("ChatActivity1_需要断开");
        } else {
            L.e("ChatActivity1_不需要断开");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects with init, the same call initData uses for a screen without a session.
        if (connectStopped) {
            connectStopped = false;
            DFWsManager.getInstance().init(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // The session comes in as an extra under "session" and is cast back to SessionBean.
            sessionBean = (SessionBean) getIntent().getExtras().get("session");
            ban_self = getIntent().getExtras().getInt("ban_self");
        }
        if (sessionBean != null) {
            needStopConnect = false;
            title = sessionBean.getNikeName();
            did = sessionBean.did;
            complain_id = sessionBean.complain_id;
            cansession = sessionBean.isCanSession();
            is_ban = sessionBean.is_ban;

            // The first message's msg_id seeds the history cursor; an empty list leaves no cursor,
            // so no history is requested.
            if (sessionBean.msg_list.size() > 0) {
                oldmsgid = sessionBean.msg_list.get(0).msg_id;
            } else {
                oldmsgid = "";
            }

            // Item type 1 maps uicon to self and h_uicon to the other party; any other type swaps
            // them.
            if (sessionBean.getItemType() == 1) {
                avatar_self = sessionBean.uicon;
                avatar_other = sessionBean.h_uicon;
            } else {
                avatar_self = sessionBean.h_uicon;
                avatar_other = sessionBean.uicon;
            }
        } else {
            needStopConnect = true;
            // No session: only the order id is known, and the rest arrives later in showSession.
            did = getIntent().getExtras().getString("did");
        }

        // Without a session this screen starts a socket of its own (one left open by an earlier
        // chat screen is closed first, or no "linked" would come) and then requests the session in
        // connectSuccess. With one, it only routes the existing connection's callbacks here.
        if (sessionBean == null) {
            DFWsManager.getInstance().stopConnect();
            DFWsManager.getInstance().init(this);
        } else {
            DFWsManager.getInstance().setVeiw(this);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Cuts the nickname to at most six characters; an eight-character name keeps its first
        // six, and the bar shows it as name-did.
        title = title.length() > 6 ? title.substring(0, 6) : title;
        ll_chat_send = findViewById(R.id.ll_chat_send);
        tv_is_ban = findViewById(R.id.tv_is_ban);
        ll_ban_self = findViewById(R.id.ll_ban_self);
        tv_ban_self = findViewById(R.id.tv_ban_self);
        tv_order_willend = findViewById(R.id.tv_order_willend);
        tv_goto_service = findViewById(R.id.tv_goto_service);
        // The string resource holds markup, so it goes through Html.fromHtml to keep its styling.
        tv_goto_service.setText(Html.fromHtml(mContext.getString(R.string.chat_to_service)));
        btn_showemoji = findViewById(R.id.btn_showemoji);
        btn_send = findViewById(R.id.btn_send);
        et_message = findViewById(R.id.et_message);
        ll_chat_emoji = findViewById(R.id.ll_chat_emoji);
        img_title_bar_right = findViewById(R.id.img_title_bar_right);
        tv_title_bar_title = findViewById(R.id.tv_title_bar_title);
        img_title_bar_left = findViewById(R.id.img_title_bar_left);
        ll_content = findViewById(R.id.ll_content);
        ll_root = findViewById(R.id.ll_root);
        tv_title_bar_title.setText(title + "-" + did);

        //跳转客服
        tv_goto_service.setOnClickListener(v -> {
            startActivity(ClientServiceActivity.class);
        });

        tv_is_ban.setOnClickListener(v -> {
            startActivity(ClientServiceActivity.class);
        });
        initEmoView();
        ll_chat_emoji.setVisibility(View.GONE);
        btn_showemoji.setOnClickListener(v -> {
            // Emoji panel and keyboard take turns: hiding the panel forces the keyboard up, and
            // showing the panel hides the keyboard.
            if (ll_chat_emoji.getVisibility() == View.VISIBLE) {
                ll_chat_emoji.setVisibility(View.GONE);
                InputMethodManager inputManager =
                        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            } else {
                ll_chat_emoji.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);   //强制隐藏键盘
            }

        });

        et_message.setOnEditorActionListener((v, actionId, event) -> {
            // Either the IME send action or an Enter key event sends; returning true consumes the
            // event so no newline is inserted.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                sendMessage();
                return true;
            }
            return false;
        });

        /*发送消息*/
        btn_send.setOnClickListener(v -> {
            sendMessage();
        });

        /*返回*/
        img_title_bar_left.setOnClickListener(v -> {
            finish();
        });

        /*右上角按钮*/
        img_title_bar_right.setOnClickListener(v -> {
            // The popup is built lazily on the first tap. Later taps toggle it, and re-showing
            // dims the window to 0.7 again because the dismiss listener set in showPopu restores
            // alpha 1 each time.
            if (popupWindow == null) {
                showPopu(img_title_bar_right);
            } else {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.7f;
                    getWindow().setAttributes(params);
                    popupWindow.showAsDropDown(img_title_bar_right);
                }
            }
        });

        /*显示历史记录*/
        swiprf_letter = findViewById(R.id.swiprf_letter);
        rec_letter = findViewById(R.id.rec_letter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Reverse layout with stack-from-end draws position 0 at the bottom, so the newest message
        // sits lowest and older history appended to the list appears above it.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true); //控制数据是正着摆放，还是反着摆放。true为现实从最后到最开始
        rec_letter.setLayoutManager(linearLayoutManager);
        objLists = new ArrayList<>();
        adapter = new ChatAdapter(mContext, objLists);
        rec_letter.setAdapter(adapter);

        swiprf_letter.setOnRefreshListener(() -> {
            // Pulling down asks for the next older page; the numeric argument is only logged.
            getHistoryList(2);
        });
        rec_letter.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                L.i("RecycleView：" + newState);
                // Starting a drag resets the negative top margin set in OnKeyBoardPop and hides
                // the keyboard, so the list returns to its normal place.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //1，正在被拖拽
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) swiprf_letter.getLayoutParams();
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        swiprf_letter.setLayoutParams(layoutParams);
                    }
                    //强制隐藏输入法键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(et_message.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //输入框到底部距离的工具类
        mKeyBoardHelper = new KeyBoardHelper(this);
        // The helper reports keyboard open and close with heights to
        // onKeyBoardStatusChangeListener below.
        mKeyBoardHelper.onCreate();
        mKeyBoardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);

        // Posted so it runs after layout, when the position and height are real. For example, with
        // a 2000 px screen, the bar top at 1850 and a 100 px bar, bottomHeight is 50.
        ll_chat_send.post(() -> {
            //获取发送栏的坐标
            int[] buttonlocation = new int[2];
            ll_chat_send.getLocationOnScreen(buttonlocation);
            int buttonx = buttonlocation[0];
            int buttony = buttonlocation[1];
            L.i("vlog", "按钮的坐标：X:" + buttonx + "====y:" + buttony);

            //发送栏距屏幕底部的距离
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            bottomHeight = screenHeight - buttony - ll_chat_send.getHeight();
            L.i("vlog", "屏幕高度：" + screenHeight + "====按钮距离底部的距离" + ll_chat_send.getBottom() + "========bottomHeight:" + bottomHeight);
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // A closed chat skips the ban handling entirely and shows only the closed notice.
        if (cansession) {
            if (ban_self == 1) {
                tv_ban_self.setText(Html.fromHtml(mContext.getString(R.string.chat_ban_self)));
                ll_ban_self.setVisibility(View.VISIBLE);
                tv_ban_self.setOnClickListener(v -> {
                    startActivity(ClientServiceActivity.class);
                });
                ll_chat_send.setVisibility(View.GONE);
            } else {
                ll_ban_self.setVisibility(View.GONE);
                ll_chat_send.setVisibility(View.VISIBLE);
            }
            if (is_ban == 1) {
                tv_is_ban.setText(Html.fromHtml(mContext.getString(R.string.chat_is_ban)));
                tv_is_ban.setVisibility(View.VISIBLE);
                tv_ban_self.setOnClickListener(v -> {
                    startActivity(ClientServiceActivity.class);
                });
            } else {
                tv_is_ban.setVisibility(View.GONE);
            }
            // Without a session the countdown starts later, in showSession.
            if (sessionBean != null) {
                countdownOrder();
            }
        } else {
            showChatClosed();
        }


        // Empty avatars are filled from the session's two icons; isshowtime is then recomputed for
        // every entry by doFiltration.
        if (sessionBean != null) {
            for (int i = 0; i < sessionBean.msg_list.size(); i++) {
                if (TextUtils.isEmpty(sessionBean.msg_list.get(i).getAvatar())) {
                    if (sessionBean.msg_list.get(i).getItemType() == ChatAdapter.TYPE_SELF) {
                        sessionBean.msg_list.get(i).from_icon = avatar_self;
                    } else {
                        sessionBean.msg_list.get(i).from_icon = avatar_other;
                    }
                }
                sessionBean.msg_list.get(i).isshowtime = true;
            }
            objLists.addAll(sessionBean.msg_list);
            objLists = doFiltration(objLists); //标记是否显示时间
            adapter.notifyDataSetChanged();
            tagRead();
        }
        // Sends nothing while did or oldmsgid is empty, as for a screen still waiting for its
        // session.
        getHistoryList(3);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown and reply-timeout tasks so they cannot touch views after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public ChatContract.Presenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void showSessionList(SessionListBean bean) {

    }


    @Override
    public void connectSuccess() {
        // Once the socket is up, the session for this order is requested (the reply comes to
        // showSession); a session already shown gets the read receipt and history that loadData
        // could not send before the socket was open.
        if (sessionBean == null) {
            DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getSessionAction(did)));
        } else {
            tagRead();
            getHistoryList(3);
        }
    }

    @Override
    public void showSession(SessionBean bean) {
        // The session replaces any earlier one, and the order countdown starts from its etimer.
        sessionBean = bean;
        countdownOrder();
        did = sessionBean.did;
        complain_id = sessionBean.complain_id;
        if (sessionBean.msg_list.size() > 0) {
            oldmsgid = sessionBean.msg_list.get(0).msg_id;
        } else {
            oldmsgid = "";
        }

        // Ban flags come from the reply rather than the intent; here ban_self reads bean.banSelf.
        is_ban = bean.is_ban;
        ban_self = bean.banSelf;

        title = bean.getNikeName();
        title = title.length() > 6 ? title.substring(0, 6) : title;
        tv_title_bar_title.setText(title + "-" + did);

        // Same ban handling as loadData, repeated because the session arrives only now.
        if (ban_self == 1) {
            tv_ban_self.setText(Html.fromHtml(mContext.getString(R.string.chat_ban_self)));
            ll_ban_self.setVisibility(View.VISIBLE);
            tv_ban_self.setOnClickListener(v -> {
                startActivity(ClientServiceActivity.class);
            });
            ll_chat_send.setVisibility(View.GONE);
        } else {
            ll_ban_self.setVisibility(View.GONE);
            ll_chat_send.setVisibility(View.VISIBLE);
        }
        if (is_ban == 1) {
            tv_is_ban.setText(Html.fromHtml(mContext.getString(R.string.chat_is_ban)));
            tv_is_ban.setVisibility(View.VISIBLE);
            tv_ban_self.setOnClickListener(v -> {
                startActivity(ClientServiceActivity.class);
            });
        } else {
            tv_is_ban.setVisibility(View.GONE);
        }
        cansession = bean.isCanSession();
        if (!cansession) {
            showChatClosed();
        }

        if (sessionBean.getItemType() == 1) {
            avatar_self = sessionBean.uicon;
            avatar_other = sessionBean.h_uicon;
        } else {
            avatar_self = sessionBean.h_uicon;
            avatar_other = sessionBean.uicon;
        }
        // doFiltration below rewrites isshowtime for every entry, so the value set inside this
        // loop does not last.
        for (int i = 0; i < sessionBean.msg_list.size(); i++) {
            if (TextUtils.isEmpty(sessionBean.msg_list.get(i).getAvatar())) {
                if (sessionBean.msg_list.get(i).getItemType() == ChatAdapter.TYPE_SELF) {
                    sessionBean.msg_list.get(i).from_icon = avatar_self;
                } else {
                    sessionBean.msg_list.get(i).from_icon = avatar_other;
                }
                sessionBean.msg_list.get(i).isshowtime = true;
            }
        }
        // The session's messages are appended after whatever objLists already holds.
        objLists.addAll(sessionBean.msg_list);
        objLists = doFiltration(objLists); //标记是否显示时间
        adapter.notifyDataSetChanged();
        tagRead();
        // Requests the page before the cursor just taken from msg_list.
        getHistoryList(1);
    }

    @Override
    public void showMessage(ChatActionBean bean) {
        /*
         *第一次聊天，没有拉去历史记录，对方发消息过来，显示did为空，所以加空判断
         */
        if (TextUtils.isEmpty(did) || !bean.did.equals(did)) {
            return;
        }

        //判断客服多久没回复，多久没回复，显示客服回复按钮
        if (bean.getItemType() == ChatAdapter.TYPE_SELF) {
            issend = true;
        } else {
            norecive = false;
            tv_goto_service.setVisibility(View.GONE);
        }
        // Each own message sent while no reply has come posts another 180000 ms (3 × 60 × 1000)
        // task. The task checks both flags again when it fires, so a reply in the meantime keeps
        // the link hidden.
        if (issend && norecive) {
            //延迟后执行的方法（多久没回复，显示客服回复按钮）
            mHandler.postDelayed(() -> {
                if (issend && norecive) {
                    tv_goto_service.setVisibility(View.VISIBLE);
                }
            }, 3 * 60 * 1000);
        }

        if (bean != null) {
            // Inserted at index 0 as the newest entry; with the reversed layout it shows at the
            // bottom, and scrolling to 0 brings it into view. The bean is also posted on DFBus for
            // other subscribers.
            objLists.add(0, bean);
            objLists = doFiltration(objLists);
            adapter.notifyDataSetChanged();
            rec_letter.smoothScrollToPosition(0);
            DFBus.getInstance().post(bean);

        }
    }

    @Override
    public void showHistory(ChatListBean bean) {
        // Stops the pull-to-refresh spinner whether or not the page has messages.
        swiprf_letter.setRefreshing(false);

        if (bean.msg_list != null && bean.msg_list.size() > 0) {
            for (int i = 0; i < bean.msg_list.size(); i++) {
                if (TextUtils.isEmpty(bean.msg_list.get(i).getAvatar())) {
                    if (bean.msg_list.get(i).getItemType() == ChatAdapter.TYPE_SELF) {
                        bean.msg_list.get(i).from_icon = avatar_self;
                    } else {
                        bean.msg_list.get(i).from_icon = avatar_other;
                    }
                }
            }
            //排序
            Collections.sort(bean.msg_list);
            objLists.addAll(bean.msg_list);
            objLists = doFiltration(objLists); //标记是否显示时间
            if (adapter.getData().size() == 0) {
                rec_letter.smoothScrollToPosition(0);
            }
            adapter.notifyDataSetChanged();

        }

        // A page of exactly 10 may have more behind it, so the cursor moves to its last msg_id.
        // Any other size ends paging: with 7 messages the cursor is cleared and later pulls only
        // stop the spinner, and an empty page also shows the no-more-records toast.
        if (bean.msg_list != null && bean.msg_list.size() == 10) {
            oldmsgid = bean.msg_list.get(bean.msg_list.size() - 1).msg_id;
        } else {
            if (bean.msg_list == null || bean.msg_list.size() == 0) {
                showToastMsg("没有更多记录");
            }
            oldmsgid = "";
        }

    }

    @Override
    public void showOrderInfo(ChatOrderBean bean) {
        DialogUtils.OrderInfo_Dialog(getSupportFragmentManager(), bean);
    }

    @Override
    public void showReportTypes(ReportTypeListBean bean) {
        ReportTypeAdapter adapter = new ReportTypeAdapter(R.layout.item_reporttype, bean.list);

        // A tap on an item's child view flips its selected flag and redraws the list.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            ((ReportTypeBean) adapter.getData().get(position)).selected = !((ReportTypeBean) adapter.getData().get(position)).selected;
            adapter.notifyDataSetChanged();
        });


        DialogUtils.chatReport_Dialog(getSupportFragmentManager(), mContext, "确认举报对方存在如下违规操作", v -> {
            // Joins the selected ids with commas and trims the last one: ids 3 and 7 give "3,7,"
            // and then "3,7". With no selection, or no did, only the prompt toast appears and
            // nothing is sent.
            String i_id = "";
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).selected) {
                    i_id = i_id + adapter.getData().get(i).id + ",";
                }
            }
            if (!TextUtils.isEmpty(i_id)) {
                i_id = i_id.substring(0, i_id.length() - 1);
            }
            if (TextUtils.isEmpty(did) || TextUtils.isEmpty(i_id)) {
                showToastMsg("请选择举报类型");
            } else {
                DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getReportAction(did, i_id)));
            }
        }, adapter);
    }

    @Override
    public void showReportResult(String str) {
        DialogUtils.selectDialog(mContext, "提示", str, (dialog, with) -> dialog.dismiss()).show();
    }

    @Override
    public void showBan(BanActionBean bean) {
        // Ban events are ignored until the order id is known and are applied only when they name
        // this order.
        if (TextUtils.isEmpty(did)) {
            return;
        }

        if (bean.did.equals(did)) {
            tv_is_ban.setText(Html.fromHtml(mContext.getString(R.string.chat_is_ban)));
            tv_is_ban.setVisibility(View.VISIBLE);
            tv_ban_self.setOnClickListener(v -> {
                startActivity(ClientServiceActivity.class);
            });
        }
    }

    /**
     * Unlike showBan, the event is not checked against did; it always hides the send bar.
     */
    @Override
    public void showBanSelf() {
        //跳转客服页面
        tv_ban_self.setText(Html.fromHtml(mContext.getString(R.string.chat_ban_self)));
        ll_ban_self.setVisibility(View.VISIBLE);
        tv_ban_self.setOnClickListener(v -> {
            startActivity(ClientServiceActivity.class);
        });
        ll_chat_send.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateOrder(ChatOrderBean bean) {
        if (TextUtils.isEmpty(did)) {
            return;
        }


        // Only updates for this order change the complaint fields. The popup is dropped so the
        // next menu tap builds a fresh one.
        if (bean.did.equals(did)) {
            if (sessionBean != null) {
                sessionBean.complain_cancel = bean.complain_cancel;
            }
            complain_id = bean.complain_id;
            popupWindow = null;
        }
    }

    @Override
    public void showError(String err) {
        // Any reported error closes the socket.
        DFWsManager.getInstance().stopConnect();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a press outside the focused EditText, the emoji panel and keyboard close and focus is
        // cleared. The event still goes on to super, so the tap reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                if (ll_chat_emoji.getVisibility() == View.VISIBLE) {
                    ll_chat_emoji.setVisibility(View.GONE);
                }
                HideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    private boolean isHideInput(View v, MotionEvent ev) {
        // Compares the focused field's window-relative bounds with the touch point. The
        // comparisons are strict, so a touch exactly on an edge counts as outside, and a focused
        // view that is not an EditText never triggers hiding.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void HideSoftInput(IBinder token) {
        // A null token, as from a view not attached to a window, does nothing.
        if (token != null) {
            //防止一直输入法键盘和表情键盘，没有隐藏掉，导致后续切换到了输入法键盘也被隐藏掉
            if (ll_chat_emoji.getVisibility() == View.VISIBLE) {
                ll_chat_emoji.setVisibility(View.GONE);
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 初始化表情面板
     */
    private void initEmoView() {
        vsMore = findViewById(R.id.vs_more);
        // The stub is inflated here, and its pager holds three fixed grid pages.
        vpEmo = vsMore.inflate().findViewById(R.id.pager_emo);
        emos = FaceTextUtils.faceTexts;
        List<View> views = new ArrayList<View>();
        for (int i = 0; i < 3; i++) {
            views.add(getGridView(i));
        }
        vpEmo.setAdapter(new EmoViewPagerAdapter(views));
    }

    /**
     * 获取表情的gridview的子view
     */
    @SuppressLint("InflateParams")
    private View getGridView(final int i) {
        View view = View.inflate(this, R.layout.include_emo_gridview, null);
        GridView gridView = view.findViewById(R.id.gridview);
        List<FaceText> emosubs = new ArrayList<>();
        // Page 0 gets faces 0–26, page 1 gets 27–53, and page 2 gets 54 to the end; emos must hold
        // at least 54 entries or subList throws IndexOutOfBoundsException.
        if (i == 0) {
            emosubs.addAll(emos.subList(0, 27));//前27个元素
        }
         else if (i == 1) {
            emosubs.addAll(emos.subList(27, 54));//中间27个元素
        }
        else {
            emosubs.addAll(emos.subList(54, emos.size()));//剩余元素
        }
        EmoteAdapter gridAdapter = new EmoteAdapter(this, emosubs);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            String emoji = gridAdapter.getItem(position).text;
            try {
                if (et_message != null && !TextUtils.isEmpty(emoji)) {
                    // Inserts the face code at the cursor and moves the cursor past it: with the
                    // cursor at 4 and the code "[12]", the cursor ends at 8. Any exception here is
                    // swallowed.
                    int index = et_message.getSelectionStart();
                    Editable editable = et_message.getText().insert(index, emoji);
                    et_message.setText(editable);
                    //光标移到插入的表情之后
                    Spannable spanText = et_message.getText();
                    if (spanText instanceof Spannable) {
                        Selection.setSelection(spanText, index + emoji.length());
                    }
                }

            } catch (Exception ignored) {
            }
        });

        return view;
    }

    /*发送内容(replaceEmoji)*/
    private void sendMessage() {
        // The 255 limit applies to the converted text, so each code such as "[5]" counts as a full
        // img tag, and a few faces can exceed the limit.
        String emojiText = replaceEmoji(et_message.getText().toString());

        if(emojiText.length()>255){
            showToastMsg("字数超出限制，请调整");
            return;
        }

        // Nothing is added to objLists here; messages of TYPE_SELF are added when they arrive in
        // showMessage.
        if (!TextUtils.isEmpty(emojiText)) {
            L.e("emojiText", emojiText);
            DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getChatAction(did, emojiText)));
            et_message.setText("");
        } else {
            showToastMsg("请填写需要发送的内容");
        }

    }

    /**
     * 表情转换(例如：[1]转换成对应表情图片的img标签)
     *
     * @param message
     * @return
     */
    private String replaceEmoji(String message) {
        // Codes [0] to [71] become img tags pointing at the matching numbered gif, so "hi[3]"
        // becomes "hi" followed by the tag for 3.gif; other bracketed numbers such as [72] stay as
        // text.
        for (int i = 0; i < 72; i++) {
            if (message.contains("[" + i + "]")) {
                message = message.replace("[" + i + "]", "<img src='" + "https://support.example/static/face/" + i + ".gif" + "'>");
            }
        }

        return message;
    }

    /*标题右侧按钮*/
    private void showPopu(View view) {
        // The window dims to 0.7 while the popup shows, and the dismiss listener restores alpha 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.chat_menu_popu, null);
        TextDrawable pop_orderinfo = contentView.findViewById(R.id.pop_orderinfo);
        TextView pop_cancelcomplaint = contentView.findViewById(R.id.pop_cancelcomplaint); //取消投诉
        TextDrawable pop_report = contentView.findViewById(R.id.pop_report);

        // The cancel-complaint item is built but always hidden, so only order info and report are
        // reachable from this menu.
        pop_cancelcomplaint.setVisibility(View.GONE);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击外部可关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);

        popupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        pop_orderinfo.setOnClickListener(v -> {
            //订单详情
            getOrderInfo();
            popupWindow.dismiss();
        });
        pop_cancelcomplaint.setOnClickListener(v -> {
            //取消投诉
            cancelCmplaints();
            popupWindow.dismiss();
        });
        pop_report.setOnClickListener(v -> {
            //举报
            getReportType();
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(view);
        popupWindow.setFocusable(true);
    }

    /*将未读记录标为已读*/
    private void tagRead() {
        // The read action is sent only when the session reports unread messages, and it carries
        // did with the current history cursor.
        if (sessionBean.un_read_num > 0) {
            DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getReadAction(did, oldmsgid)));
        }
    }

    /*获取历史记录*/
    private void getHistoryList(int type) {
        L.e("getHistoryList" + type);
        if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(oldmsgid)) {
            DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getHistoryAction(did, oldmsgid)));
        } else {
            swiprf_letter.setRefreshing(false);
        }
    }

    /*获取订单信息*/
    private void getOrderInfo() {
        DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getOrderInfoAction(did)));
    }

    /*获取举报类型*/
    private void getReportType() {
        DFWsManager.getInstance().sendMessage(GsonUtils.getInstance().toJson(ChatActionBean.getRreportTypesAction()));
    }

    /*取消投诉*/
    private void cancelCmplaints() {
        DialogUtils.msgNoticeDialog(getSupportFragmentManager(), "提示", "请您确认取消投诉", view -> {
            // The token comes from shared preferences and is empty if never stored; order and
            // complaint ids come from the fields set by the session and showUpdateOrder.
            String chatToken = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", did);
            map.put("complainId", complain_id);
            map.put("token", chatToken);
            getPresenter().cancelComplain(Api.POST_COMPLAIN_CANCEL, map);
        });
    }

    @Override
    public void cancelCmplaintsSuccess(String msg) {
        // Records the cancellation on the session.
        sessionBean.complain_cancel = 0;
        showToastMsg(msg);
    }

    @Override
    public void cancelCmplaintsFail(String msg) {
        showToastMsg(msg);
    }


    /*键盘弹起*/
    private KeyBoardHelper.OnKeyBoardStatusChangeListener
            onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // 输入法键盘高度  那么可以让ListView向上偏移 从而实现刷新框向下拉动 键盘隐藏后刷新框回退的动画
            // 如果是显示表情键盘打开，就先隐藏
            if (ll_chat_emoji.getVisibility() == View.VISIBLE) {
                ll_chat_emoji.setVisibility(View.GONE);
            }

            L.i("vlog", "键盘高度：" + keyboardHeight + "========bottomHeight:" + bottomHeight);
            // The list is shifted only when the keyboard is at least as tall as the gap under the
            // send bar. For example, bottomHeight 50 and keyboard 800 give topMargin −750, which
            // pulls the list up with the input.
            if (bottomHeight <= keyboardHeight) {
                int topMarginValue = bottomHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) swiprf_letter.getLayoutParams();
                layoutParams.topMargin = topMarginValue;
                swiprf_letter.setLayoutParams(layoutParams);
                //获取发送栏的坐标
                int[] buttonlocation = new int[2];
                ll_chat_send.getLocationOnScreen(buttonlocation);
                int buttonx = buttonlocation[0];
                int buttony = buttonlocation[1];
                L.i("vlog", "按钮的坐标：X:" + buttonx + "====y:" + buttony);
            }
        }

        @Override
        public void OnKeyBoardClose(int oldKeyboardHeight) {
            L.i("vlog", "键盘收起");
            // 输入法键盘收起 把ListView移到初始位置
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) swiprf_letter.getLayoutParams();
            // Clears the offset that OnKeyBoardPop set, matching the reset done when a drag
            // starts.
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                swiprf_letter.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Walks from the oldest entry (last index) to the newest. The oldest always shows its time,
     * and each other entry shows it only when its add_time string differs from the next older
     * entry's: for times A, A, B at indices 0–2, index 2 and index 1 show the time and index 0
     * does not. Every entry must be a ChatActionBean or the cast throws.
     */
    private static List<MultiItemEntity> doFiltration(List<MultiItemEntity> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i == list.size() - 1) {
                ((ChatActionBean) list.get(i)).isshowtime = true;
            } else if (i < list.size() - 1) {
                if (!((ChatActionBean) list.get(i)).getAdd_time().equals(((ChatActionBean) list.get(i + 1)).getAdd_time())) {
                    ((ChatActionBean) list.get(i)).isshowtime = true;
                } else {
                    ((ChatActionBean) list.get(i)).isshowtime = false;
                }
            } else {
                ((ChatActionBean) list.get(i)).isshowtime = false;
            }
            System.out.println(((ChatActionBean) list.get(i)).getAdd_time() + ":" + ((ChatActionBean) list.get(i)).message + ":" + ((ChatActionBean) list.get(i)).isshowtime);
        }

        return list;
    }

    /*订单到期倒计时*/
    /** The order has ended: the send bar gives way to the closed-chat notice. */
    private void showChatClosed() {
        // Also hides the other-party ban notice, so the closed message is the only notice left.
        tv_ban_self.setText("该订单已到期，聊天功能自动关闭");
        ll_ban_self.setVisibility(View.VISIBLE);
        ll_chat_send.setVisibility(View.GONE);
        tv_is_ban.setVisibility(View.GONE);
    }

    private void countdownOrder() {
        // Minutes left, from etimer in seconds minus the current time in seconds, truncated toward
        // zero.
        int ordertimeminute = (int) ((sessionBean.etimer - System.currentTimeMillis() / 1000) / 60);

        // With 12 minutes left, the chat closes in 12 minutes and the warning appears in 7. With 3
        // minutes left, the warning shows at once and the chat closes in 3. At 0 or less, no close
        // task is posted and the warning shows at once.
        if (ordertimeminute > 0) {
            mHandler.postDelayed(() -> {
                showChatClosed();
                tv_order_willend.setVisibility(View.GONE);
            }, ordertimeminute * 60 * 1000);
        }

        if (ordertimeminute < 5) {
            tv_order_willend.setVisibility(View.VISIBLE);
        } else {
            //订单到期前5分钟显示即将到期提示
            mHandler.postDelayed(() -> {
                tv_order_willend.setVisibility(View.VISIBLE);
            }, (ordertimeminute - 5) * 60 * 1000);
        }
    }
}
