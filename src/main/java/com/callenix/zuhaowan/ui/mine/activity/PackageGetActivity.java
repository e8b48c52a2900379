package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.CFActionBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;
import com.callenix.zuhaowan.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift-claim screen. The flow is: pick a zone, look up the role in that zone, fetch the activity
 * list, then post one claim per activity and per flow. The login cookies arrive through the intent
 * extras.
 */
public class PackageGetActivity extends BaseActivity {

    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_game_rolename;
    private TextView tv_select_gamezone;
    private TextView tv_result;
    private LinearLayout ll_changeusername;
    private LinearLayout ll_getpackback;
    private int zoneid;
    private String zonename;
    private String qqnum = "";

    /**
     * Starts true and is set only by bindingZone after a role lookup; getGifts runs only while it
     * is true.
     */
    private boolean hasRole = true;
    /**
     * Set after a tap on the claim button that starts the claim. Only picking a new zone
     * clears it, so a second tap is refused until then.
     */
    private boolean hasGetGift = false;
    /**
     * 用户当前选择大区的角色信息
     */
    private String usermsgStr;

    /**
     * 该账号存在的礼包信息列表
     */
    private String actionStr;

    /**
     * Filled by bindingZone; getGifts reads it, so the lookup chain must have reached bindingZone
     * first.
     */
    private JSONObject jsonUserMsg;
    private String loginCookieStr;
    private String skey;

    private String useragent;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_package_get);
    }

    @Override
    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);


        tv_game_rolename = (TextView) findViewById(R.id.tv_game_rolename);
        tv_select_gamezone = (TextView) findViewById(R.id.tv_select_gamezone);
        tv_result = (TextView) findViewById(R.id.tv_result);
        ll_changeusername = (LinearLayout) findViewById(R.id.ll_changeusername);
        ll_getpackback = (LinearLayout) findViewById(R.id.ll_getpackback);
    }

    @Override
    public void initData() {
        tv_title.setText("CF领取礼包");
        // Both "useragent" and "LoginCookieStr" extras must be present; getExtras() is
        // dereferenced without a check.
        useragent = (String) getIntent().getExtras().get("useragent");
        loginCookieStr = (String) getIntent().getExtras().get("LoginCookieStr");
        // Turns the "name=value; name=value" cookie header into JSON text, e.g. "a=1; b=2" becomes
        // {"a":"1","b":"2"}. A value that itself contains "=" or "; " breaks the parse.
        loginCookieStr = "{\"" + loginCookieStr + "\"}";
        loginCookieStr = loginCookieStr.replace("=", "\":\"").replace("; ", "\",\"");

        try {
            JSONObject json = new JSONObject(loginCookieStr);
            qqnum = json.optString("ptui_loginuin");
            skey = json.optString("skey");
            // Only these six cookies are forwarded on later requests; optString puts "" in place
            // of any that are missing.
            loginCookieStr = "pt2gguin=" + json.optString("pt2gguin") + ";" +
                    " uin=" + json.optString("uin") + ";" +
                    " skey=" + skey + ";" +
                    " ptisp=" + json.optString("ptisp") + ";" +
                    " RK=" + json.optString("RK") + ";" +
                    " ptcz=" + json.optString("ptcz");
        } catch (JSONException e) {
            // On a parse failure qqnum keeps "" and loginCookieStr keeps the JSON-shaped text.
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /**
         * 请选择大区
         */
        tv_select_gamezone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, PackageZoneActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        ll_changeusername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PackageLoginActivity.class);
                intent.putExtra("title", "礼包兑换");
                intent.putExtra("url", "https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=YOUR_APP_ID&s_url=http://apps.game.qq.com&style=34");
                startActivity(intent);
                finish();
            }
        });
        ll_getpackback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasGetGift) {
                    ToastUtils.shortToast(mContext, "该角色已经领取过礼包");
                    return;
                }

                String rolenamrtemp = tv_game_rolename.getText().toString().trim();
                if (!rolenamrtemp.isEmpty()) {
                    if (hasRole) {
                        getGifts();
                        hasGetGift = true;
                    } else
                        ToastUtils.shortToast(mContext, "您在此大区还没有账号");
                } else
                    ToastUtils.shortToast(mContext, "请确定该大区有角色");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result.
        if (data != null) {
            switch (requestCode) {
                case 1:  //PackageZoneActivity 返回的大区
                    hasGetGift = false;
                    // The old zone's role is cleared, so no claim runs until this zone's lookup
                    // has shown its own role.
                    tv_game_rolename.setText("");
                    Bundle bundle = data.getExtras();
                    // The extra must be an int; any other boxed type throws ClassCastException on
                    // this cast.
                    zoneid = (int) bundle.get("zoneId");
                    zonename = (String) bundle.get("zoneName");
                    tv_select_gamezone.setText(zonename);
                    // Starts the lookup chain in handler, step 0.
                    handler.sendEmptyMessage(0);
                    break;
            }
        }
    }

    /**
     * 根据 skey 计算 g_tk
     *
     * @return g_tk
     */
    private String GetGTK() {
        // hash = hash * 33 + char, with int overflow wrapping. For skey "ab": 5381*33+97 = 177670,
        // then 177670*33+98 = 5863208.
        int hash = 5381;
        for (int i = 0; i < skey.length(); i++) {
            hash = hash + (hash << 5) + skey.charAt(i);
        }
        // Clears the sign bit, so the returned number is never negative.
        hash = hash & 0x7fffffff;
        return hash + "";
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The steps run strictly in order, each started by the previous GET's success: 0 → 1 →
            // 2 → 3. bindingZone needs both usermsgStr (saved at 2) and actionStr (saved at 3). A
            // failed request only logs, and the chain stops there.
            switch (msg.what) {
                case 0:
                    //获取用户昵称和uin 和uin转换
                    getRequest("https://r.pengyou.com/fcg-bin/cgi_get_portrait.fcg?uins=" + qqnum + "&get_nick=1&_=1438937421131", 1);
                    break;
                case 1:
                    //绑定大区并且获取用户的昵称
                    getRequest("https://apps.game.qq.com/comm-cgi-bin/content_admin/activity_center/query_role.cgi?game=cf&callback=14649452832977635&area=" + zoneid, 2);
                    break;
                case 2:
                    //获取礼包活动列表
                    getRequest("https://down.rental-app.example/hd/jsonutf8.txt", 3);
                    break;
                case 3:
                    bindingZone();
                    break;
                case 4:
                    // The bean travels inside a Bundle, so CFActionBean must be Serializable.
                    CFActionBean bean = (CFActionBean) msg.getData().get("actionbean");
                    getGift(bean);
                    break;
            }
        }
    };

    /**
     * 用户选择大区，根据大区信息进行绑定
     */
    private void bindingZone() {
        List<CFActionBean> actionlist = JsonUtils.json2CFActionList(actionStr);

        Map<String, String> paramap = new HashMap<>();
        // Turns the script-style reply into JSON: "{data:'a',md5str:'b'};" becomes
        // {"data":"a","md5str":"b"}. Spaces are removed everywhere, and commas and colons inside
        // values are rewritten too, so values must not contain them unencoded. The result
        // overwrites usermsgStr, which getGift later parses as JSON.
        usermsgStr = usermsgStr.substring(usermsgStr.indexOf("{"));
        usermsgStr = usermsgStr.replace("{", "{\"")
                .replace("};", "}")
                .replace(" ", "")
                .replace("'", "\"")
                .replace(",", ",\"")
                .replace(":", "\":");
        try {
            jsonUserMsg = new JSONObject(usermsgStr);
            String userdata = jsonUserMsg.optString("data");
            // The role name sits between "szNick_name=" and the next "&" inside data. A missing
            // "&" makes substring throw, and that is not caught here.
            String userrolenamestr = userdata.substring(userdata.indexOf("szNick_name="));
            String gamerolename = userrolenamestr.substring(userrolenamestr.indexOf("=") + 1, userrolenamestr.indexOf("&"));
            gamerolename = URLDecoder.decode(gamerolename, "UTF-8");
            // An empty decoded name means the account has no role in this zone.
            if (gamerolename.isEmpty()) {
                hasRole = false;
                tv_game_rolename.setText("不存在角色");
            } else {
                hasRole = true;
                tv_game_rolename.setText(gamerolename);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * 用户默认可能有多个礼包可以领取，需要全部领取
     */
    private void getGifts() {
        try {
            String checkparam = jsonUserMsg.optString("checkparam");
            String[] checkparamarr = checkparam.split("\\|");
            String sign_version = "1.0";
            String user_area = zoneid + "";
            // checkparam is "|"-separated: index 0 is the service type and index 2 the role id. At
            // least three parts are required.
            String user_roleId = checkparamarr[2];
            String userdata = jsonUserMsg.optString("data");
            String userrolenamestr = userdata.substring(userdata.indexOf("szNick_name="));
            String user_roleName = userrolenamestr.substring(userrolenamestr.indexOf("=") + 1, userrolenamestr.indexOf("&"));
            user_roleName = URLDecoder.decode(user_roleName, "UTF-8");
            String user_areaName = URLDecoder.decode(zonename, "UTF-8");
            // zonename is URL-decoded twice, so "+" turns into a space and "%xx" sequences are
            // expanded twice.
            user_areaName = URLDecoder.decode(user_areaName, "UTF-8");

            String user_checkparam = checkparam;
            user_checkparam = URLDecoder.decode(user_checkparam, "UTF-8");
            String user_md5str = jsonUserMsg.optString("md5str");
            String user_sex = "";
            String g_tk = GetGTK();
            String sServiceDepartment = "group_f";
            String sServiceType = checkparamarr[0];
            Map<String, String> params = new HashMap<>();

            params.put("sign_version", sign_version);
            params.put("user_area", user_area);

            params.put("user_roleId", user_roleId);
            params.put("user_roleName", user_roleName);

            params.put("user_areaName", user_areaName);
            params.put("user_checkparam", user_checkparam);
            params.put("user_md5str", user_md5str);
            params.put("user_sex", user_sex);

            params.put("g_tk", g_tk);

            params.put("sServiceDepartment", sServiceDepartment);
            params.put("sServiceType", sServiceType);

            List<CFActionBean> actionlist = JsonUtils.json2CFActionList(actionStr);
            for (CFActionBean actionbean : actionlist) {
                String iActivityId = actionbean.actionid;
                String iFlowId = actionbean.zoneid;
                Log.i("response", iFlowId);
                String sSDID = actionbean.sSDID;
                // params is reused across iterations. This is sound because postRequest copies the
                // entries into its own list before returning.
                params.put("iActivityId", iActivityId);
                params.put("iFlowId", iFlowId);

                // A successful response comes back as step 4 with this bean, which then claims
                // every flow of the activity.
                postRequest("https://cf.ams.game.qq.com/ams/ame/ame.php?" +
                        "ameVersion=0.3&" +
                        "sServiceType=" + sServiceType + "&" +
                        "iActivityId=" + iActivityId + "&" +
                        "sServiceDepartment=group_f&" +
                        "sSDID=" + sSDID, params, 4, actionbean);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * 领取该活动下每个流程的礼包
     *
     * @param bean 活动信息
     */
    private void getGift(CFActionBean bean) {
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonUserMsg = new JSONObject(usermsgStr);
            String checkparam = jsonUserMsg.optString("checkparam");
            String[] checkparamarr = checkparam.split("\\|");

            String userdata = jsonUserMsg.optString("data");
            String userrolenamestr = userdata.substring(userdata.indexOf("szNick_name="));
            String user_roleName = userrolenamestr.substring(userrolenamestr.indexOf("=") + 1, userrolenamestr.indexOf("&"));
            String gamerolename = URLDecoder.decode(user_roleName, "UTF-8");
            tv_game_rolename.setText(gamerolename);


            String g_tk = GetGTK();

            //sServiceDepartment: group_f
            String sServiceDepartment = "group_f";
            String sServiceType = checkparamarr[0];


            // These keys are sent present but empty; only g_tk, the codes, eas_url and the
            // department carry values.
            params.put("gameId", "");
            params.put("sArea", "");
            params.put("iSex", "");
            params.put("sRoleId", "");
            params.put("iGender", "");
            params.put("sServiceType", "");
            params.put("objCustomMsg", "");
            params.put("areaname", "");
            params.put("roleid", "");
            params.put("rolelevel", "");
            params.put("rolename", "");
            params.put("areaid", "");
            params.put("g_tk", g_tk);
            params.put("e_code", "0");
            params.put("g_code", "0");
            params.put("eas_url", "http%253A%252F%252Fcf.qq.com%252Fcp%252Fa20170204lxhd%252F");
            params.put("eas_refer", "");
            params.put("sServiceDepartment", sServiceDepartment);

            // One POST per flow id. Each response adds one line to tv_result.
            for (String str : bean.flowids) {
                String iActivityId = bean.actionid;
                Log.i("iFlowId", str);
                params.put("iActivityId", iActivityId);
                params.put("iFlowId", str);
                postRequest("https://cf.ams.game.qq.com/ams/ame/ame.php?ameVersion=0.3&" +
                        "sServiceType=" + sServiceType + "&" +
                        "iActivityId=" + iActivityId + "&" +
                        "sServiceDepartment=group_f&isXhrPost=true", params, 5, null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param temp
     */
    private void getRequest(String url, final int temp) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.i("response", response);
                // Step 1 has no body to keep; steps 2 and 3 save the reply before moving on.
                if (temp == 1)
                    handler.sendEmptyMessage(temp);
                if (temp == 2) {
                    usermsgStr = response;
                    handler.sendEmptyMessage(temp);
                }
                if (temp == 3) {
                    actionStr = response;
                    handler.sendEmptyMessage(temp);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.i("response", e.toString());
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", loginCookieStr);
        map.put("User-Agent", useragent);
        // The Referer is the request URL itself.
        map.put("Referer", url);
        OkHttpUtils.get(url, map, doRegisterCallback);

    }

    /**
     * 发送POST请求
     *
     * @param url
     */
    private void postRequest(String url, Map<String, String> params, final int temp, final CFActionBean actionbean) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                // 4 means an activity-level post, which goes on to the per-flow claims. Anything
                // else is a flow claim and its message is shown.
                if (temp == 4) {
                    Log.i("log4", response);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("actionbean", actionbean);
                    Message msg = new Message();
                    msg.what = temp;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    Log.i("log5", response);
                    showGiftResult(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.i("response", e.toString());
            }
        };
        Map<String, String> headermap = new HashMap<>();
        headermap.put("Cookie", loginCookieStr);
        headermap.put("User-Agent", useragent);
        headermap.put("Referer", url);

        List<OkHttpUtils.Param> param = new ArrayList<>();
        // The map is copied into a fresh list, so callers may change it as soon as this method
        // returns.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, headermap, param, doRegisterCallback);

    }

    /**
     * 显示礼包领取结果
     *
     * @param response
     */
    private void showGiftResult(String response) {
        try {
            JSONObject jsonflow = new JSONObject(response).getJSONObject("flowRet");
            // Appends rather than replaces, so the results of several flows pile up line by line.
            String smsg = tv_result.getText().toString().trim() + "\n" + jsonflow.optString("sMsg");
            tv_result.setText(smsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
