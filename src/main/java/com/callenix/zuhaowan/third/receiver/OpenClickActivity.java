/*
 * Acts as an invisible trampoline for notification taps: it reads the push payload from the
 * launching intent, reports the open to JPush, starts the screen the payload's type asks for, then
 * finishes itself in onCreate. The payload is a JSON string taken from the intent's data URI or,
 * failing that, from the JMessageExtra extra; its n_extras field is itself JSON holding id, type,
 * txt, content and activity, which fill a PushBean. handleOpenClick dispatches on the PushBean
 * type, and type 1006 also posts the click back to the server through testPost. onNewIntent stores
 * the new intent first so handleOpenClick reads the fresh payload.
 */
package com.callenix.zuhaowan.third.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.callenix.library.DFHttp;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.PushBean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开第三方消息、推内部消息用户点击事件
 */

public class OpenClickActivity extends Activity {
    /**
     * Robust hot-patch hook checked at the start of the lifecycle and handling methods; a patch
     * that reports isSupported replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "OpenClickActivity";


    /**
     * JSON keys of the outer push payload; rom_type carries the push-channel code, read as a byte.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1662, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        System.out.println("openClick-jiguang-----onCreate");
        super.onCreate(savedInstanceState);
        // Handling runs before finish so the target screen is started while this activity is still
        // alive; finish then removes the trampoline whether or not anything was launched.
        handleOpenClick();

        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1663, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent must come before handleOpenClick, which reads getIntent; without it the
        // earlier payload would be handled again.
        setIntent(intent);
        handleOpenClick();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.d(TAG, "用户点击打开了通知");

        // 使用华为厂商参数
        String customContentString = null;
        // The data URI's string form is tried first as the JSON payload; the extras are read only
        // when that yields null or an empty string.
        if (getIntent().getData() != null) {
            customContentString = getIntent().getData().toString();
            System.out.println("jiguang----->huawei data" + customContentString);
            Toast.makeText(this, "华为的消息！！！", Toast.LENGTH_LONG);
        }
        //fcm添加的参数
        if (TextUtils.isEmpty(customContentString)) {
            if (getIntent().getExtras() != null) {
                customContentString = getIntent().getExtras().getString("JMessageExtra");
                Toast.makeText(this, "FCM的消息！！！", Toast.LENGTH_LONG);
            }
        }

        Log.w(TAG, "msg content is " + customContentString);

        // With no payload in either place, nothing is reported and nothing is launched.
        if (TextUtils.isEmpty(customContentString)) {
            return;
        }
        try {
            JSONObject customJson = new JSONObject(customContentString);

            String msgId = customJson.optString(KEY_MSGID);
            // optInt yields 0 when rom_type is missing or not a number, and the cast keeps only
            // the low byte; e.g. 8 stays 8, while 264 also becomes 8.
            byte rom_type = (byte) customJson.optInt(KEY_WHICH_PUSH_SDK);
            String title = customJson.optString(KEY_TITLE);
            String content = customJson.optString(KEY_CONTENT);
            String extra = customJson.optString(KEY_EXTRAS);

            //以下信息可用来区分推送sdk
            StringBuilder sb = new StringBuilder();
            sb.append("msgId:");
            sb.append(String.valueOf(msgId) + "\n");
            sb.append("title:");
            sb.append(String.valueOf(title) + "\n");
            sb.append("content:");
            sb.append(String.valueOf(content) + "\n");
            sb.append("extras:");
            sb.append(String.valueOf(extra) + "\n");
            sb.append("platform:" + getPushSDKName(rom_type));

            // The open is reported with the message id and channel code before dispatch, so it is
            // counted even if n_extras fails to parse.
            JPushInterface.reportNotificationOpened(this, msgId, rom_type);

            PushBean pushBean = new PushBean();
            try {
                // n_extras is parsed in its own try: a missing value comes back from optString as
                // an empty string, which JSONObject rejects, and that leaves pushBean unfilled
                // instead of aborting the handler. Missing keys inside a valid n_extras read as 0
                // or an empty string.
                JSONObject jsonObject = new JSONObject(extra);
                int id = jsonObject.optInt("id");
                int type = jsonObject.optInt("type");
                String text = jsonObject.optString("txt");//跳转页面
                String mContent = jsonObject.optString("content");
                String activity = jsonObject.optString("activity");
                pushBean.setId(id);
                pushBean.setType(type);
                pushBean.setText(text);
                pushBean.setContent(mContent);
                pushBean.setUriActivity(activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dispatch by type, each target started with NEW_TASK and CLEAR_TOP so an existing
            // instance comes forward with the activities above it cleared: 1001 and 1002 open
            // MessageActivity, 999 ClientServiceActivity, 1004 MainActivity or RentActivity, 1005
            // ReletOrderActivity, 1006 MainActivity plus a server report, 1007 WebViewUrlActivity,
            // and anything else MainActivity.
            if (pushBean.getType() == 1001) {
                // Unlike the 1002 branch, a launch failure here is logged instead of thrown.
                try {
                    Intent intent = new Intent(this, MessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.w(TAG, "start message activity error", e);
                }
            } else if (pushBean.getType() == 1002) {
                Intent intent = new Intent(this, MessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (pushBean.getType() == 999) {
                L.e("JPush_chaturl", pushBean.content);
                // The token comes from shared preferences with an empty default, so with no saved
                // login the URL still ends in '&token='. Example: content 'chat?u=5' and token
                // 'ab' give 'chat?u=5&token=ab'.
                String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                Intent intent = new Intent(this, ClientServiceActivity.class);
                intent.putExtra("chat_url", pushBean.content + "&token=" + token);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (pushBean.getType() == 1004) {
                Intent intent;
                // txt '0' switches an existing MainActivity to page 1 before bringing it forward;
                // any other txt opens RentActivity with content as sendno and txt as gameId.
                if (pushBean.getText().equals("0")) {
                    if (MainActivity.instances != null) {
                        MainActivity.instances.goPage(1);
                    }
                    intent = new Intent(this, MainActivity.class);
                } else {
                    intent = new Intent(this, RentActivity.class);
                    intent.putExtra("sendno", pushBean.getContent());
                    intent.putExtra("gameId", pushBean.getText());
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (pushBean.getType() == 1005) {
                Intent intent = new Intent();
                intent.setClass(this, ReletOrderActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The order id for ReletOrderActivity travels in the txt field, not in content.
                intent.putExtra("orderId", pushBean.getText());
                startActivity(intent);
            } else if (pushBean.getType() == 1006) {
                testPost(pushBean.getContent());
            } else if (pushBean.getType() == 1007) {
                Intent intent = new Intent();
                intent.setClass(this, WebViewUrlActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The title is left empty; the page address comes from the content field.
                intent.putExtra("title", "");
                intent.putExtra("url", pushBean.getContent());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }


        } catch (JSONException e) {
            // Reached only when the payload itself is not JSON; in that case nothing is reported
            // or launched.
            Log.w(TAG, "parse notification error");
        }

    }

    /**
     * 打开主页并上报推送点击
     */
    private void testPost(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 1665, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Launch errors are swallowed so the report below still goes out.
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {

        }
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Without a saved token, the click is not reported at all.
        if (TextUtils.isEmpty(token))
            return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("sendno", content);
        params.put("token", token);
        String url = Api.SERVER_URL + "Appv2/Jiguang/rfmPushClick";
        // Fire-and-forget POST of sendno and token to the server; both callbacks are empty, so
        // success and failure look the same here.
        DFHttp.getInstance().post(url, null, params, new MyDFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String content) {

            }

            @Override
            public void onError(ErrorResponese error) {

            }
        });
    }


    /**
     * Maps the channel code to a label; codes 6 and 7, negative codes and anything above 8 fall to
     * the same label as 0.
     */
    private String getPushSDKName(byte rom_type) {


        String name;

        switch (rom_type) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
        }


        return name;
    }


}
