package com.callenix.zuhaowan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.zuhaowan.utils.SpUtil;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the job tests share: the backend stand-in, a signed-in user, and waiting on the main looper. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** The backend stand-in, started once per JVM and put back to its seed state. */
    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        server.store().reset();
        return server;
    }

    /** Signs the seeded user with this phone in, as a login does: a server token in the app's SP. */
    public static String signIn(StubServer server, String phone) {
        JsonObject user = server.store().find("users", "phone", phone);
        String token = server.store().issueToken(user);
        SpUtil.putPrivateValue("spnameuser", "spnameusertoken", token);
        SpUtil.putPrivateValue("spnameuser", "spnameuserlogined", true);
        SpUtil.putPrivateValue("spnameuser", "spnameuserid", stringOf(user, "id"));
        return token;
    }

    private static String stringOf(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    /** Runs the main looper until the condition holds: network answers arrive on it. At most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast ("" when none): the app's toasts carry it in their own view, toast_msg. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        TextView msg = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
        return msg == null ? ShadowToast.getTextOfLatestToast() : msg.getText().toString();
    }
}
