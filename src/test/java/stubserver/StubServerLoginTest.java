package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.callenix.zuhaowan.utils.RC4;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend stand-in, started in-process on its real hosts (mapped to 127.0.0.1 by the test
 * JVM's hosts file, https through the build's trust store): SMS code, SMS login with that code,
 * then the user index with the token, all answered from its state.
 */
public class StubServerLoginTest {

    private static StubServer server;
    private final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
        server.store().reset();
    }

    @Test
    public void smsCodeThenSmsLoginThenUserIndex() throws Exception {
        String phone = "13800000001";
        // The SMS payload as PhoneQuickActivity builds it, through the app's own RC4.
        JsonObject payload = new JsonObject();
        payload.addProperty("phone", phone);
        payload.addProperty("timestamp", System.currentTimeMillis() / 1000);
        String value = RC4.encry_RC4_string(payload.toString(), Store.s(server.store().config(), "rc4Key"));
        JsonObject sent = post("https://www.rentapp.example/Appv2/Login/sendSmsCodeReg", "value", value);
        assertEquals(sent.toString(), 1, sent.get("status").getAsInt());
        String code = server.store().pendingSmsCode(phone, "login");
        assertNotNull(code);

        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = post("https://www.rentapp.example/Appv2/Login/loginReg", "phone", phone, "code", wrong);
        assertEquals(0, refused.get("status").getAsInt());

        JsonObject login = post("https://www.rentapp.example/Appv2/Login/loginReg", "phone", phone, "code", code);
        assertEquals(login.toString(), 1, login.get("status").getAsInt());
        JsonObject user = login.getAsJsonObject("data");
        assertEquals("10001", user.get("id").getAsString());
        assertEquals(0, user.get("is_new").getAsInt());
        String token = user.get("token").getAsString();
        assertFalse(token.isEmpty());

        // The code is used up.
        assertEquals(0, post("https://www.rentapp.example/Appv2/Login/loginReg", "phone", phone, "code", code).get("status").getAsInt());

        JsonObject index = get("https://www.game-rental.example/Appv2/User/index?token=" + token + "&phone_model=Pixel");
        assertEquals(index.toString(), 1, index.get("status").getAsInt());
        JsonObject entry = index.getAsJsonObject("data");
        assertEquals(phone, entry.get("jkx_userphone").getAsString());
        assertEquals("128.50", entry.get("jkx_usermoney").getAsString());
        // One of the seed's two red packets of this user has expired.
        assertEquals("1", entry.getAsJsonObject("numCount").get("hbNum").getAsString());
        assertEquals("Pixel", Store.s(server.store().userById(10001).getAsJsonObject("device"), "phone_model"));

        assertEquals(-1, get("https://www.game-rental.example/Appv2/User/index").get("status").getAsInt());
    }

    private JsonObject post(String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        form.add("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return call(new Request.Builder().url(url).post(form.build()).build());
    }

    private JsonObject get(String url) throws Exception {
        return call(new Request.Builder().url(url).build());
    }

    private JsonObject call(Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
