package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.latestToast;
import static com.callenix.zuhaowan.JobTestSupport.layOut;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.touch;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.JobTestSupport;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.chat.ChatActionBean;
import com.callenix.zuhaowan.ui.chat.ChatActivity;
import com.callenix.zuhaowan.ui.chat.ChatAdapter;
import com.callenix.zuhaowan.ui.chat.DFWsManager;
import com.callenix.zuhaowan.ui.chat.SessionBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.contract.MainContract;
import com.callenix.zuhaowan.ui.main.presenter.MainPresenter;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Chat with the other party of an order over the IM socket (ChatActivity / DFWsManager),
 * at the address the user index hands out (SP appchaturl_sao + appgetmsgnumtoken, as MainActivity
 * saves them). Order 70004 is 李华's booking of 号主小王's account; 70001 is a finished one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /**
     * Msg tab → the order's conversation: the owner's two unread lines show once each and are
     * marked read; a blank line is ignored and the next line reaches the owner.
     */
    @Test
    public void chatWithTheOtherPartyOfAnOrder() throws Exception {
        StubServer server = signedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !"".equals(SpUtil.getPrivateValue("spnameuser", "appchaturl_sao", "")));

        // 号主小王 on his own socket writes twice before 李华 looks.
        BlockingQueue<JsonObject> ownerGot = new LinkedBlockingQueue<>();
        WebSocket owner = ownerSocket(server, ownerGot);
        for (String line : List.of("密码已经改好", "可以，八点前上号")) {
            owner.send("{\"action\":\"chat\",\"did\":\"70004\",\"message\":\"" + line + "\"}");
            next(ownerGot, "chat");
        }
        main.tabLayout.getTabAt(3).view.performClick();
        RecyclerView sessions = main.findViewById(R.id.rec_chatlist);
        waitUntil(() -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() > 1);
        // Android parcels the intent within startActivity: the screen gets the session as it was at
        // the tap, before the list clears its unread count.
        Parcel atTap = Parcel.obtain();
        atTap.writeSerializable(JobTestSupport.<SessionBean>rows(sessions).get(0));
        atTap.setDataPosition(0);
        row(sessions, 1).findViewById(R.id.ll_item).performClick();
        Intent open = started(main, ChatActivity.class).putExtra("session", atTap.readSerializable());
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity chat = controller.get();
        waitUntil(() -> shownLines(chat).size() == 2 && unreadOf(server, 70004) == 0);
        assertEquals(List.of("可以，八点前上号", "密码已经改好"), shownLines(chat));

        EditText input = chat.findViewById(R.id.et_message);
        input.setText("  ");
        chat.findViewById(R.id.btn_send).performClick();
        long typing = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > typing);
        input.setText("今晚八点能上号吗");
        chat.findViewById(R.id.btn_send).performClick();
        JsonObject delivered = next(ownerGot, "chat");
        assertEquals("10001", delivered.get("from_id").getAsString());
        assertEquals("今晚八点能上号吗", delivered.get("message").getAsString());
        waitUntil(() -> shownLines(chat).size() == 3);
        assertEquals("今晚八点能上号吗", shownLines(chat).get(0));
        // 表情 opens the faces panel: its first page's 27 faces are all laid out in rows within it.
        chat.findViewById(R.id.btn_showemoji).performClick();
        layOut(chat.getWindow().getDecorView());
        ViewGroup faces = ((ViewPager) chat.findViewById(R.id.pager_emo)).getChildAt(0).findViewById(R.id.gridview);
        assertEquals(27, faces.getChildCount());
        owner.close(1000, null);
        controller.pause().stop().destroy();
    }

    private static int unreadOf(StubServer server, int did) {
        synchronized (server.store()) {
            return (int) server.store().where("messages", "did", did).stream().filter(m -> Store.i(m, "read", 0) == 0).count();
        }
    }

    /**
     * Chat closes with the order: the old lines still show, the send bar gives way to the closed
     * notice, and a line sent anyway is refused and not stored.
     */
    @Test
    public void anEndedOrderShowsItsHistoryButTakesNoNewLine() throws Exception {
        StubServer server = signedIn("13800000001");
        saveImAddress();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("did", "70001")).setup();
        ChatActivity chat = controller.get();
        waitUntil(() -> shownLines(chat).size() == 2);
        assertEquals(List.of("已经帮你处理好了，重新登录即可", "号主你好，账号登录提示需要验证"), shownLines(chat));
        TextView willEnd = chat.findViewById(R.id.tv_order_willend);
        assertEquals(View.VISIBLE, willEnd.getVisibility());
        assertEquals("该订单将在5分钟内到期，到期后聊天功能自动关闭", willEnd.getText().toString());
        // The send bar gives way to the closed notice.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_chat_send).getVisibility());
        assertEquals("该订单已到期，聊天功能自动关闭", ((TextView) chat.findViewById(R.id.tv_ban_self)).getText().toString());

        ((EditText) chat.findViewById(R.id.et_message)).setText("还能再聊吗");
        chat.findViewById(R.id.btn_send).performClick();
        // The server's error closes the screen's socket.
        waitUntil(() -> !DFWsManager.getInstance().getConnected());
        synchronized (server.store()) {
            assertEquals(2, server.store().where("messages", "did", 70001).size());
        }
        assertEquals(2, shownLines(chat).size());
        controller.pause().stop().destroy();
    }

    /**
     * Opened by the order's id, the screen closes its socket while covered and opens it again on
     * return: the owner's next line shows.
     */
    @Test
    public void aLineSentWhileTheScreenWasCoveredShowsOnReturn() throws Exception {
        StubServer server = signedIn("13800000001");
        saveImAddress();
        BlockingQueue<JsonObject> ownerGot = new LinkedBlockingQueue<>();
        WebSocket owner = ownerSocket(server, ownerGot);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("did", "70004")).setup();
        ChatActivity chat = controller.get();
        TextView title = chat.findViewById(R.id.tv_title_bar_title);
        waitUntil(() -> !title.getText().toString().startsWith("-"));
        controller.pause().stop();
        controller.restart().start().resume();
        waitUntil(() -> DFWsManager.getInstance().getConnected());
        owner.send("{\"action\":\"chat\",\"did\":\"70004\",\"message\":\"我改好密码了\"}");
        next(ownerGot, "chat");
        waitUntil(() -> !shownLines(chat).isEmpty() && "我改好密码了".equals(shownLines(chat).get(0)));
        owner.close(1000, null);
        controller.pause().stop().destroy();
    }

    /** 举报 in the title bar's menu: a touch on a type's box chooses it, and 确认 files the report on 70004. */
    @Test
    public void aTouchOnAReportTypesBoxChoosesIt() throws Exception {
        StubServer server = signedIn("13800000001");
        saveImAddress();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("did", "70004")).setup();
        ChatActivity chat = controller.get();
        waitUntil(() -> DFWsManager.getInstance().getConnected());
        chat.findViewById(R.id.img_title_bar_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_report).performClick();
        waitUntil(() -> shownDialog(chat) != null);
        View dialog = shownDialog(chat).getView();
        View type = row(dialog.findViewById(R.id.rv_list), 1);
        touch(type, type.findViewById(R.id.rb_type));
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> !reports(server).isEmpty() || !latestToast().isEmpty());
        assertEquals("", latestToast());
        assertEquals("2", Store.s(reports(server).get(0), "types"));
        controller.pause().stop().destroy();
    }

    /**
     * Eleven lines of 70004 whose ids pass from four digits to five: the screen shows the last line
     * and the page of history before it, newest first.
     */
    @Test
    public void historyAcrossLongerIdsShowsNewestFirst() throws Exception {
        StubServer server = signedIn("13800000001");
        saveImAddress();
        List<String> newestFirst = new ArrayList<>();
        synchronized (server.store()) {
            for (int id = 9995; id <= 10005; id++) {
                JsonObject line = new JsonObject();
                line.addProperty("id", id);
                line.addProperty("user", 10001);
                line.addProperty("kind", "chat");
                line.addProperty("from", 10002);
                line.addProperty("did", 70004);
                line.addProperty("content", "第" + id + "条");
                line.addProperty("read", 1);
                line.addProperty("time", "2021-06-05 10:00:00");
                server.store().insert("messages", line);
                newestFirst.add(0, "第" + id + "条");
            }
        }
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("did", "70004")).setup();
        ChatActivity chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.rec_letter);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        List<String> shown = new ArrayList<>();
        for (Object line : ((ChatAdapter) list.getAdapter()).getData()) {
            shown.add(((ChatActionBean) line).message);
        }
        assertEquals(newestFirst, shown);
        controller.pause().stop().destroy();
    }

    private static List<JsonObject> reports(StubServer server) {
        return server.store().where("chatReports", "did", 70004);
    }

    /** The user index through MainPresenter, its IM address saved as MainActivity.onUserInfo saves it. */
    private static void saveImAddress() {
        AtomicReference<UserEntrty> entry = new AtomicReference<>();
        MainContract.View view = (MainContract.View) Proxy.newProxyInstance(ChatJobTest.class.getClassLoader(),
                new Class<?>[]{MainContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadUserData")) {
                        entry.set((UserEntrty) args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SpUtil.getPrivateValue("spnameuser", "spnameusertoken", ""));
        new MainPresenter(view).loadUserData(params, ApiUrls.userIndexUrl);
        waitUntil(() -> entry.get() != null);
        SpUtil.putPrivateValue("spnameuser", "appgetmsgnumtoken", entry.get().im.token);
        SpUtil.putPrivateValue("spnameuser", "appchaturl_sao", entry.get().im.ws_url);
    }

    private static WebSocket ownerSocket(StubServer server, BlockingQueue<JsonObject> got) throws Exception {
        synchronized (server.store()) {
            server.store().userById(10002).addProperty("im_token", "im-10002");
        }
        String url = SpUtil.getPrivateValue("spnameuser", "appchaturl_sao", "") + "/chat?v=2&im_token=im-10002";
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                got.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
        next(got, "linked");
        return socket;
    }

    /** The next message of this action the socket got (others are skipped); 10 s at most. */
    private static JsonObject next(BlockingQueue<JsonObject> got, String action) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            JsonObject m = got.poll(100, TimeUnit.MILLISECONDS);
            if (m != null && action.equals(m.get("action").getAsString())) {
                return m;
            }
        }
        throw new AssertionError("no " + action + " message came");
    }

    /** The texts of the chat lines on screen, newest first. */
    private static List<String> shownLines(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rec_letter);
        layOut(list);
        TreeMap<Integer, String> byPosition = new TreeMap<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(k));
            TextView content = holder.itemView.findViewById(R.id.tv_letter_content);
            byPosition.put(holder.getAdapterPosition(), content.getText().toString());
        }
        return new ArrayList<>(byPosition.values());
    }
}
