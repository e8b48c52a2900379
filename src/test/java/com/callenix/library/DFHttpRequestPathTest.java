package com.callenix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.callenix.library.base.BaseModel;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.IResponseStatus;
import com.callenix.library.net.MapParams;
import com.callenix.library.utils.SignUtils;
import com.lzy.okgo.request.base.Request;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The request path every job of the app rests on: DFProxyApplication.init, a model's get/post
 * through DFHttp and OkGoHttp (signed parameters), okhttp to a server on 127.0.0.1, and
 * ResponseCallBack delivering to the DFCallBack on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the manifest's .App is not in the build
public class DFHttpRequestPathTest {

    /** What the server answers on a path: HTTP code and body. */
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    /** The parameters (query or form) of the last request on each path, with "#method". */
    private final Map<String, Map<String, String>> seen = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;
    private final BaseModel model = new BaseModel() {
    };

    @Before
    public void setUp() throws Exception {
        // DFProxyApplication is a process-wide singleton; each test starts as a fresh process would.
        Field instance = DFProxyApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DFProxyApplication.init(RuntimeEnvironment.getApplication(), new TestDFApp());

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        DFHttp.getInstance().setResponseStatus(null);
        server.stop(0);
    }

    @Test
    public void signedPostIsAnsweredIntoBaseResponseOnSuccess() throws Exception {
        answers.put("/Appv3/Account/detail", new Object[]{200,
                "{\"status\":1,\"message\":\"ok\",\"data\":{\"id\":7,\"title\":\"王者荣耀 V10\"}}"});
        Map<String, Object> params = new HashMap<>();
        params.put("id", 7);
        params.put("keyword", "王者 荣耀*");
        Recorder<BaseResponse<Account>> cb = new Recorder<BaseResponse<Account>>() {
        };
        long now = System.currentTimeMillis() / 1000;

        model.post(base + "/Appv3/Account/detail", params, cb);
        awaitFinish(cb);

        assertEquals(Arrays.asList("start", "parseStatus", "success", "finish"), cb.events);
        BaseResponse<Account> response = cb.result;
        assertEquals(1, response.getStatus());
        assertEquals("ok", response.getMessage());
        assertEquals(7, response.getData().id);
        assertEquals("王者荣耀 V10", response.getData().title);

        Map<String, String> sent = seen.get("/Appv3/Account/detail");
        assertEquals("POST", sent.remove("#method"));
        assertEquals("7", sent.get("id"));
        assertEquals("王者 荣耀*", sent.get("keyword"));
        assertEquals("1", sent.get("system")); // the URL names appv3
        assertTrue(sent.containsKey("android_imei"));
        assertTrue(sent.toString(), Math.abs(Long.parseLong(sent.get("timestamp")) - now) <= 5);
        assertTrue(sent.get("signature_nonce"), sent.get("signature_nonce").matches("[a-z0-9]{9}"));
        // HMAC-SHA1 hex, Base64-encoded, over exactly the other parameters the server received.
        String signature = sent.remove("signature");
        String hex = new String(Base64.decode(signature, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(hex, hex.matches("[0-9a-f]{40}"));
        assertEquals(SignUtils.getSign(new HashMap<String, Object>(sent)), signature);
        assertEquals("the caller's map is left as it was", 2, params.size());
    }

    @Test
    public void statusMinusOneIsStoppedByTheGlobalResponseStatus() throws Exception {
        // As the app's ParseResponseStatus does (not in the build yet): -1 means the login is gone.
        final List<String> checked = new ArrayList<>();
        DFHttp.getInstance().setResponseStatus(new IResponseStatus() {
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                checked.add(baseResponse.getStatus() + " " + baseResponse.getMessage());
                return baseResponse.getStatus() != -1;
            }
        });
        String url = base + "/Appv2/User/index";

        // A good status passes the global check; only data reaches a callback not typed BaseResponse.
        answers.put("/Appv2/User/index", new Object[]{200,
                "{\"status\":1,\"message\":\"ok\",\"data\":{\"id\":10001,\"title\":\"vip\"}}"});
        Recorder<Account> ok = new Recorder<Account>() {
        };
        model.get(url, MapParams.init().put("token", "t0k"), ok);
        awaitFinish(ok);
        assertEquals(Arrays.asList("start", "parseStatus", "success", "finish"), ok.events);
        assertEquals(10001, ok.result.id);
        Map<String, String> sent = seen.get("/Appv2/User/index");
        assertEquals("GET", sent.get("#method"));
        assertEquals("t0k", sent.get("token"));
        assertTrue("no system=1 off appv3", !sent.containsKey("system"));

        answers.put("/Appv2/User/index", new Object[]{200,
                "{\"status\":-1,\"message\":\"登录已失效\",\"data\":null}"});
        Recorder<Account> expired = new Recorder<Account>() {
        };
        model.get(url, MapParams.init().put("token", "t0k"), expired);
        awaitFinish(expired);
        assertEquals(Arrays.asList("1 ok", "-1 登录已失效"), checked);
        assertEquals(Arrays.asList("start", "finish"), expired.events);
    }

    @Test
    public void httpFailuresReachOnErrorThenOnFinish() throws Exception {
        answers.put("/Appv2/Gone/list", new Object[]{404, "not found"});
        String url = base + "/Appv2/Gone/list";
        Recorder<Account> missing = new Recorder<Account>() {
        };
        DFHttp.getInstance().get(url, model, missing);
        awaitFinish(missing);
        assertEquals(Arrays.asList("start", "error", "finish"), missing.events);
        assertEquals(404, missing.error.getCode());
        assertEquals("服务器异常-" + url.hashCode(), missing.error.getMessage());

        // No response at all: a port nothing listens on.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        Recorder<Account> unreachable = new Recorder<Account>() {
        };
        DFHttp.getInstance().get("http://127.0.0.1:" + closedPort + "/Appv2/User/index", model, unreachable);
        awaitFinish(unreachable);
        assertEquals(Arrays.asList("start", "error", "finish"), unreachable.events);
        assertEquals(-1, unreachable.error.getCode());
        assertEquals("网络好像有问题哦，请重试", unreachable.error.getMessage());
        assertNotNull(unreachable.error.getThrowable());
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> params = new HashMap<>();
        params.put("#method", exchange.getRequestMethod());
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        seen.put(path, params);
        Object[] answer = answers.getOrDefault(path, new Object[]{500, ""});
        byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) answer[0], body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper, where the callbacks are delivered, until onFinish (at most 10 s). */
    private static void awaitFinish(Recorder<?> cb) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!cb.events.contains("finish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("onFinish within 10 s: " + cb.events, cb.events.contains("finish"));
    }

    /** A model as the app's pages read it. */
    static class Account {
        int id;
        String title;
    }

    /** Records the calls in order; subclassed anonymously so OkGoHttp can read E. */
    abstract static class Recorder<E> implements DFCallBack<E> {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        E result;
        ErrorResponese error;

        @Override
        public void onStart(Request<E, ? extends Request> request) {
            events.add("start");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public boolean parseStatus(BaseResponse<E> response) {
            events.add("parseStatus");
            return true;
        }

        @Override
        public void onSuccess(E e) {
            events.add("success");
            result = e;
        }

        @Override
        public void onError(ErrorResponese error) {
            events.add("error");
            this.error = error;
        }
    }

    /** What the app hands the library: no dialogs or placeholders are needed on this path. */
    static class TestDFApp implements IDFApp {
        @Override
        public int getLoadingId() {
            return 0;
        }

        @Override
        public int getErrorId() {
            return 0;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public boolean isHttpDebug() {
            return false;
        }

        @Override
        public String walle(Context context) {
            return "test";
        }

        @Override
        public ILoading getLoadingDialog(Context context) {
            return null;
        }

        @Override
        public Dialog getPromptDialog(Context context, String title, String content) {
            return null;
        }
    }
}
