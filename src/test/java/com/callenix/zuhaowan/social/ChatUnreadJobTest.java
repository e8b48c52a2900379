package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.callenix.zuhaowan.ui.main.contract.MainContract;
import com.callenix.zuhaowan.ui.main.presenter.MainPresenter;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Job 61, the part that runs over HTTP: the unread chat count MainActivity polls (its
 * fetchUnreadMsgCount: the IM address and token the user index saved) for the 消息 tab. The
 * sessions and messages themselves arrive only over the IM WebSocket (ChatSocketClient /
 * DFWsManager), which the JDK-based stand-in cannot serve.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUnreadJobTest {

    @Test
    public void unreadChatCountComesFromTheImService() throws Exception {
        StubServer server = server();
        synchronized (server.store()) {
            server.store().userById(10001).addProperty("im_token", "im-10001");
        }
        AtomicReference<String> unread = new AtomicReference<>();
        MainContract.View view = (MainContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showReadMsgNum")) {
                        unread.set((String) args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });
        Map<String, Object> params = new HashMap<>();
        params.put("im_token", "im-10001");
        new MainPresenter(view).loadUnReadMsgNum("https://www.rentapp.example/im/message/getNum", params);
        waitUntil(() -> unread.get() != null);
        // The seed holds one unread chat message for 李华 (from 号主小王).
        assertEquals("1", unread.get());
    }
}
