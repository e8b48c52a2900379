package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.zuhaowan.bean.CanComplainBean;
import com.callenix.zuhaowan.bean.LeaveMessageBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static InterFaceCallBack callBack;
    public static ChangeQuickRedirect changeQuickRedirect;
    String text;
    /**
     * json 解析
     */
    public static MessageBean json2Message(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12776, new Class[]{String.class}, MessageBean.class);
        if (result.isSupported){
            return (MessageBean) result.result;
        }
        MessageBean msg=null;
        try {
            JSONObject jsonObject=new JSONObject(json);
            int status=jsonObject.optInt("status");
            if (status==-1&&(boolean)SharedPreferencesUtils.getParam("spnameuser","spnameuserlogined",false)){
                SharedPreferencesUtils.clearParam("spnameuser");
                callBack.show();
            }
            String message_msg=jsonObject.optString("message");
                  if(TextUtils.isEmpty(message_msg)){
                      message_msg=jsonObject.optString("msg");
                  }

            String data=jsonObject.optString("data");
            msg=new MessageBean(status,message_msg,data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static String jsonUPVideo2Url(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12777, new Class[]{String.class}, String.class);
        if (result.isSupported){
            return (String) result.result;
        }
        String videoUrl = "";
        try {
            JSONObject jsonObject=new JSONObject(json);
            int code=jsonObject.optInt("code");
            String  file_size = jsonObject.optString("file_size");
            String  time = jsonObject.optString("time");
            String  message = jsonObject.optString("message");
            String mimetype = jsonObject.optString("mimetype");
            if (code == 200){
                videoUrl = jsonObject.optString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoUrl;
    }

    public static CanComplainBean json2CanComplain(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12778, new Class[]{String.class}, CanComplainBean.class);
        if (result.isSupported){
            return (CanComplainBean) result.result;
        }
        CanComplainBean msg=null;
        try {
            JSONObject jsonObject=new JSONObject(json);
            int status=jsonObject.optInt("status");
            String message_msg=jsonObject.optString("msg");
            msg=new CanComplainBean(status,message_msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
    /**
     * The user in the "data" of a reply (the bind replies of BindingModel); null when the reply
     * cannot be read or carries no user.
     */
    public static UserBean json2User(final String json){
        try {
            JSONObject jsonObject=new JSONObject(json);
            JSONObject data=jsonObject.optJSONObject("data");
            return data==null?null:new Gson().fromJson(data.toString(),UserBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String json2Data(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12779, new Class[]{String.class}, String.class);
        if (result.isSupported){
            return (String) result.result;
        }
        String data=null;
        try {
            JSONObject jsonObject=new JSONObject(json);
            int status=jsonObject.optInt("status");
            if (status==1){
                data=jsonObject.optString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static Map<String,String> json2Map(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12780, new Class[]{String.class}, Map.class);
        if (result.isSupported){
            return (Map) result.result;
        }
        Map<String,String> map=new HashMap<>();
        try {
            JSONObject jsonObject=new JSONObject(json);
            Iterator it=jsonObject.keys();
            while (it.hasNext()){
                String key= (String) it.next();
                map.put(key,jsonObject.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Map<String,String> json2LoLa(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12781, new Class[]{String.class}, Map.class);
        if (result.isSupported){
            return (Map) result.result;
        }
        Map<String,String> loLaMap=new HashMap<>();
        try {
            JSONObject jsonObject=new JSONObject(json);
            int error=jsonObject.optInt("error");
            if (error==0){
                String x=jsonObject.optString("x");
                String y=jsonObject.optString("y");
                loLaMap.put("x", Base64Utils.getFromBASE64( x));
                loLaMap.put("y",Base64Utils.getFromBASE64(y));
            }else {
                loLaMap.put("x","0");
                loLaMap.put("y","0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loLaMap;
    }

    public static Map<String,String> json2Address(final String json){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 12782, new Class[]{String.class}, Map.class);
        if (result.isSupported){
            return (Map) result.result;
        }
        Map<String,String> addressMap=new HashMap<>();
        try {
            JSONObject jsonObject=new JSONObject(json);
            if (jsonObject.optInt("status")==0){
                JSONObject resultObject= jsonObject.optJSONObject("result");
                JSONObject location=resultObject.optJSONObject("location");
                String lng=location.optString("lng");
                String lat=location.optString("lat");
                String address=resultObject.optString("formatted_address");
                addressMap.put("lng",lng);
                addressMap.put("lat",lat);
                addressMap.put("address",address);
            }else {
                addressMap.put("lng","0");
                addressMap.put("lat","0");
                addressMap.put("address","0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addressMap;
    }

    /**
     * 留言列表：data 数组里每项的 id、ly（留言）、ft（时间）、df（评分）、fs 解析为 LeaveMessageBean。
     * fs 可以是 true/false，也可以是 1/0 或 "1"/"0"。解析不了时返回空列表。
     */
    public static List<LeaveMessageBean> json2LeaveMessageList(final String json){
        List<LeaveMessageBean> list=new ArrayList<>();
        try {
            JSONObject jsonObject=new JSONObject(json);
            JSONArray data=jsonObject.optJSONArray("data");
            if (data==null){
                return list;
            }
            for (int i=0;i<data.length();i++){
                JSONObject item=data.optJSONObject(i);
                if (item==null){
                    continue;
                }
                Object fs=item.opt("fs");
                boolean isFs=fs instanceof Boolean ? (Boolean) fs
                        : fs instanceof Number ? ((Number) fs).intValue()!=0
                        : fs!=null && ("1".equals(fs.toString()) || "true".equalsIgnoreCase(fs.toString()));
                list.add(new LeaveMessageBean(item.optInt("id"),item.optString("ly"),item.optString("ft"),item.optString("df"),isFs));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    interface InterFaceCallBack{
        void show();
        String getData(String msg);
    }

    public void setCallBackListener(InterFaceCallBack callBackListener) {
        JsonUtils.callBack=callBackListener;
    }

}
