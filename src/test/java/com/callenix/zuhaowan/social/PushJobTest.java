package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signIn;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.third.receiver.JPushReceiver;
import com.callenix.zuhaowan.third.receiver.OpenClickActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

/** A tapped push is routed by its extra's type to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent open(String extra) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", extra);
        new JPushReceiver().onReceive(app, push);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedRenewalPushOpensTheRenewalScreenForItsOrder() {
        Intent started = open("{\"type\":1005,\"txt\":\"70004\"}");
        assertEquals(ReletOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("70004", started.getStringExtra("orderId"));
    }

    /** A vendor-channel tap (OpenClickActivity) on a type 1006 push opens home and reports the tap. */
    @Test
    public void vendorChannelTapIsReported() throws Exception {
        StubServer server = signedIn("13800000001");
        String push = "{\"msg_id\":\"58\",\"rom_type\":2,\"n_title\":\"端午特惠\",\"n_extras\":{\"type\":1006,\"content\":\"S20210614\"}}";
        OpenClickActivity tap = Robolectric.buildActivity(OpenClickActivity.class, new Intent().putExtra("JMessageExtra", push)).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(tap).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> {
            synchronized (server.store()) {
                return server.store().find("pushClicks", "sendno", "S20210614") != null;
            }
        });
        assertEquals(10001L, Store.l(server.store().find("pushClicks", "sendno", "S20210614"), "user"));
    }

    /** The page the customer-service screen loads when opened with this intent. */
    private static String loaded(Intent intent) {
        WebView web = Robolectric.buildActivity(ClientServiceActivity.class, intent).setup().get().findViewById(R.id.webview_cs);
        waitUntil(() -> web.getUrl() != null);
        return web.getUrl();
    }

    /** The other types: messages, customer service with the user's token, no jump, and the home fallback. */
    @Test
    public void otherPushTypesRouteToTheirScreens() throws Exception {
        String token = signIn(server(), "13800000001");
        assertEquals(MessageActivity.class.getName(), open("{\"type\":1001}").getComponent().getClassName());
        Intent cs = open("{\"type\":999,\"content\":\"https://www.rentapp.example/im/cs?x=1\"}");
        assertEquals(ClientServiceActivity.class.getName(), cs.getComponent().getClassName());
        assertEquals("https://www.rentapp.example/im/cs?x=1&token=" + token, loaded(cs));
        assertNull(open("{\"type\":1003}"));
        assertEquals(MainActivity.class.getName(), open("{\"type\":7}").getComponent().getClassName());

        // A custom message carrying a chat address is shown as a notification that opens the chat.
        Intent custom = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        custom.putExtra("cn.jpush.android.EXTRA", "{\"a\":\"https://www.rentapp.example/im/chat?id=3\",\"b\":\"号主小王\",\"e\":\"可以上号了\"}");
        new JPushReceiver().onReceive(app, custom);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Intent tap = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("https://www.rentapp.example/im/chat?id=3", loaded(tap));
    }

    /** A custom message with a text and no extras is received without a notification. */
    @Test
    public void customMessageWithoutExtrasShowsNoNotification() {
        Intent custom = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        custom.putExtra("cn.jpush.android.MESSAGE", "您有一条新消息");
        new JPushReceiver().onReceive(app, custom);
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
