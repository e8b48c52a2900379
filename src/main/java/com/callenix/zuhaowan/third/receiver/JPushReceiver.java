/*
 * Receives JPush broadcasts, logs each one, and acts on two of their actions. A custom message
 * goes to showNotification, which parses its extra JSON into a PushPayload. When that payload
 * carries a chat address, it posts a notification that opens ClientServiceActivity. An opened
 * notification has its extra JSON copied into a PushBean, and the bean's type picks the activity
 * to launch; the chat case appends the stored user token to the address. Other actions are only
 * logged, and no state is kept between broadcasts.
 */
package com.callenix.zuhaowan.third.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.callenix.library.utils.GsonUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.PushBean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.message.MessageActivity;
import com.callenix.zuhaowan.ui.placeorder.view.ReletOrderActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "jiguang";
    private static final String PUSH_LABEL = "推送广播";

    /**
     * Builds a log string with one line per bundle key, and a null bundle yields an empty string.
     * The notification id is read as an int and the connection flag as a boolean. The extra JSON
     * is expanded into one line per top-level key.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        if (bundle != null) {
            Iterator keyIterator = bundle.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else if (key.equals("cn.jpush.android.EXTRA")) {
                    // An empty extra string adds no line and is only logged.
                    if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                        L.i("jiguang", "This message has no Extra data");
                        continue;
                    }

                    try {
                        // For an extra of {"id":3,"type":1001} this appends two lines, both under
                        // the extra key, and optString renders 3 as "3".
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next().toString();
                            sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                        // The JSONObject constructor fails before any line is appended, so a
                        // malformed extra contributes nothing.
                        L.e("jiguang", "Get message extra JSON error!");
                    }
                } else {
                    // Other keys are read with getString, so a stored value that is not a String
                    // prints as null.
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
        }

        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The whole bundle is formatted for logging on every broadcast, before the action is
        // checked.
        L.i("jiguang", "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            L.i("jiguang", "[JPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            L.i("jiguang", "[JPushReceiver] 接收到推送下来的自定义消息MESSAGE: " + bundle.getString("cn.jpush.android.MESSAGE"));
            L.i("jiguang", "[JPushReceiver] 接收到推送下来的自定义消息EXTRA: " + bundle.getString("cn.jpush.android.EXTRA"));
            showNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            L.i("jiguang", "[JPushReceiver] 接收到推送下来的通知");
            L.i("jiguang", "[JPushReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            L.i("jiguang", "[JPushReceiver] 用户点击打开了通知");
            // Parsing errors are only printed, so the routing below then works on a bean whose
            // fields were never set.
            String jsonData = bundle.getString("cn.jpush.android.EXTRA");

            PushBean pushBean = new PushBean();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // optInt and optString fall back to 0 and an empty string for absent keys, so
                // {"type":1004,"txt":"12"} gives id 0 and content "".
                int id = jsonObject.optInt("id");
                int type = jsonObject.optInt("type");
                String txt = jsonObject.optString("txt");
                String content = jsonObject.optString("content");
                String uri_action = jsonObject.optString("activity");

                pushBean.setId(id);
                pushBean.setType(type);
                pushBean.setText(txt);
                pushBean.setContent(content);
                pushBean.setUriActivity(uri_action);


            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);

            }

            // The type picks the target: 1001 and 1002 open MessageActivity, 1003 opens nothing,
            // and 999 opens the chat. 1004 opens the rent screen, 1005 the relet screen, and any
            // other value MainActivity. FLAG_ACTIVITY_NEW_TASK is set on every launch because a
            // receiver's context is not an Activity.
            if (pushBean.getType() == 1001) {
                //进入消息首页
                try {
                    Intent intent1 = new Intent(context, MessageActivity.class);
                    //设置启动模式
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    //开启Activity
                    context.startActivity(intent1);
                } catch (Exception e) {
                }
            } else if (pushBean.getType() == 1002) {
                //进入消息，系统，指定颜色
                Intent intent1 = new Intent(context, MessageActivity.class);
                //设置启动模式
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //开启Activity
                context.startActivity(intent1);

            } else if (pushBean.getType() == 1003) {
                // 此类型不做跳转
            } else if (pushBean.getType() == 999) {
                L.e("JPush_chaturl", pushBean.content);
                // The token comes from private preferences with an empty default. Content
                // "chat?room=5" and token "t1" give "chat?room=5&token=t1", and with no token the
                // address ends in "&token=".
                String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                Intent intent1 = new Intent(context, ClientServiceActivity.class);
                intent1.putExtra("chat_url", pushBean.content + "&token=" + token);
                //设置启动模式
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //开启Activity
                context.startActivity(intent1);
            } else if (pushBean.getType() == 1004) {
                // The JSON content field is passed as sendno and txt as gameId.
                Intent intent1 = new Intent(context, RentActivity.class);

                //设置启动模式
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("sendno", pushBean.getContent());
                intent1.putExtra("gameId", pushBean.getText());
                //开启Activity
                context.startActivity(intent1);
            } else if (pushBean.getType() == 1005) {


                Intent  intent1 = new Intent();

                intent1.setClass(context, ReletOrderActivity.class);
                //设置启动模式
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The JSON txt field carries the order id for this screen.
                intent1.putExtra("orderId", pushBean.getText());
                //开启Activity
                context.startActivity(intent1);

            } else {
                Intent intent1 = new Intent(context, MainActivity.class);

                //设置启动模式
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                //开启Activity
                context.startActivity(intent1);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            L.i("jiguang", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The connection state is read from the intent, defaulting to false when the extra is
            // absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            L.i("jiguang", "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            L.i("jiguang", "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }

    }

    // 自定义消息带有聊天地址时弹出联系号主的通知
    private void showNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        Type type = new TypeToken<PushPayload>() {
        }.getType();

        // The extra JSON is mapped onto PushPayload by its letter keys, and a null result ends the
        // method without any notification.
        PushPayload payload = GsonUtils.getInstance().fromJson(extras, type);
        if (payload == null) {
            return;
        }

        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The target intent is built before the chat-address check and is only wrapped in a
        // PendingIntent when that address is non-empty.
        Intent intent = new Intent();
        Bundle extra = new Bundle();
        extra.putString("title", "联系号主");
        extra.putString("chat_url", payload.chatUrl);
        intent.setClass(context, ClientServiceActivity.class);
        intent.putExtras(extra);

        if (!TextUtils.isEmpty(payload.chatUrl)) {
            // Request code 1 with FLAG_CANCEL_CURRENT cancels the PendingIntent of any earlier
            // chat notification and issues a fresh one carrying the new chat_url.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

            // Uses channel id "default", which on Android 8 and later must already be registered
            // for the notification to appear.
            Notification notification = new NotificationCompat.Builder(context, "default")
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(R.mipmap.ic_launcher_small)
                    .setContentTitle(payload.title)
                    .setContentText(payload.contentText)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true)
                    .build();

            // Assigning flags replaces those the builder set, leaving just auto-cancel and the
            // lights flag.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            // The fixed id 0 makes each new chat notification replace the one still shown.
            systemService.notify(0, notification);
        }
    }

}
