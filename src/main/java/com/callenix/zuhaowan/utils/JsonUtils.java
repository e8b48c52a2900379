/*
 * Turns server JSON replies into strings, maps, beans and bean lists. The hand-written parsers
 * near the top read status, message and data themselves, and most of them go through PatchProxy
 * first. The many json2… wrappers further down pass the reply to the private helpers data,
 * dataObject, dataList, dataMap and dataStrings, which pick out "data" and map it with Gson. Parse
 * errors are caught and printed, so callers get null or an empty string, list or map instead of an
 * exception. The static callBack is shared by every caller and is what json2Message calls for a
 * status -1 reply while the stored login flag is true.
 */
package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.BugSubmitBean;
import com.callenix.zuhaowan.bean.CFActionBean;
import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.bean.FinanceBean;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.HomeBean;
import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.MoveBean;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.bean.PushBean;
import com.callenix.zuhaowan.bean.ReletOrderBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.google.gson.reflect.TypeToken;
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
    /**
     * Shared by all instances and static callers. setCallBackListener replaces it, so the last
     * listener set is the one json2Message calls.
     */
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
            // A status of -1 while the spnameuser prefs say the user is logged in clears those
            // prefs and calls callBack.show(). There is no null check on callBack here, so it must
            // be set before such a reply arrives.
            if (status==-1&&(boolean)SharedPreferencesUtils.getParam("spnameuser","spnameuserlogined",false)){
                SharedPreferencesUtils.clearParam("spnameuser");
                callBack.show();
            }
            String message_msg=jsonObject.optString("message");
                  // Falls back to "msg" when "message" is missing or empty, so either key fills
                  // the bean's message.
                  if(TextUtils.isEmpty(message_msg)){
                      message_msg=jsonObject.optString("msg");
                  }

            // optString returns nested objects or arrays as their JSON text, and an empty string
            // when data is missing.
            String data=jsonObject.optString("data");
            msg=new MessageBean(status,message_msg,data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null only when the text cannot be parsed as a JSON object.
        return msg;
    }

    /**
     * Returns "url" only when "code" is 200. Any other code, a missing code, or text that is not a
     * JSON object gives an empty string.
     */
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

    /**
     * Builds the bean from "status" and "msg" only, with no "message" fallback as in json2Message.
     * Returns null when the text is not a JSON object.
     */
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
            // Gson failures are caught below as well, so a malformed user object also gives null.
            return data==null?null:new Gson().fromJson(data.toString(),UserBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns "data" as a string only for status 1. Any other status, or text that is not JSON,
     * gives null. A status-1 reply without data gives an empty string.
     */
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

    /**
     * Copies every top-level key with its value as text, with nested objects as JSON text. Text
     * that is not a JSON object gives an empty map.
     */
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

    /**
     * When "error" is 0, or missing (which optInt reads as 0), "x" and "y" are passed through
     * Base64Utils.getFromBASE64. Any other error value stores "0" for both. Text that is not a
     * JSON object gives an empty map.
     */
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

    /**
     * Status 0, which is also what a missing status reads as, fills lng and lat from
     * result.location and address from result.formatted_address. Both nested objects are read
     * without null checks, so they must be present in that case. Any other status stores "0" under
     * all three keys.
     */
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
                // Items that are not objects are skipped rather than added as empty beans.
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

    /**
     * The wrappers from here on differ only in the bean type and the helper they use: dataMap for
     * string maps, dataObject for one bean, dataList for lists and dataStrings for plain strings.
     */
    public static Map<String,String> json2AccountRentSet(final String json){
        return dataMap(json);
    }

    public static AppVersionBean json2AppVersion(final String json){
        return dataObject(json, AppVersionBean.class);
    }

    public static List<AppraiseBean> json2AppraiseList(final String json){
        return dataList(json, AppraiseBean.class);
    }

    public static List<CFActionBean> json2CFActionList(final String json){
        return dataList(json, CFActionBean.class);
    }

    /**
     * Collected items are parsed into the same bean as rent listings.
     */
    public static List<RentGoodsDetailbean> json2CollectList(final String json){
        return dataList(json, RentGoodsDetailbean.class);
    }

    public static DisposeComplainBean json2DisplainComplainDetil(final String json){
        return dataObject(json, DisposeComplainBean.class);
    }

    public static List<DisposeComplainBean> json2DisplainComplainList(final String json){
        return dataList(json, DisposeComplainBean.class);
    }

    public static List<FinanceBean> json2FinanceList(final String json){
        return dataList(json, FinanceBean.class);
    }

    /**
     * Recharge and withdrawal records use FinanceBean and parse exactly like json2FinanceList.
     */
    public static List<FinanceBean> json2RechargeRecordList(final String json){
        return dataList(json, FinanceBean.class);
    }

    public static List<FinanceBean> json2withDrawRecordList(final String json){
        return dataList(json, FinanceBean.class);
    }

    /**
     * Parses the same way as json2GameList.
     */
    public static List<GameBean> json2Game(final String json){
        return dataList(json, GameBean.class);
    }

    public static List<GameBean> json2GameList(final String json){
        return dataList(json, GameBean.class);
    }

    public static List<GameZoneBean> json2GameZone(final String json){
        return dataList(json, GameZoneBean.class);
    }

    public static HomeBean json2HomeBean(final String json){
        return dataObject(json, HomeBean.class);
    }

    public static List<HornBean> json2HornList(final String json){
        return dataList(json, HornBean.class);
    }

    public static List<IndexPicBean> json2IndexPic(final String json){
        return dataList(json, IndexPicBean.class);
    }

    public static IndexPicBean json2IndexPicBean(final String json){
        return dataObject(json, IndexPicBean.class);
    }

    public static List<InsuranceBean> json2InsuranceBeanList(final String json){
        return dataList(json, InsuranceBean.class);
    }

    public static List<LeaseOrderBean> json2LeaseOrderList(final String json){
        return dataList(json, LeaseOrderBean.class);
    }

    public static LeaseOrderBean json2OrderConfirm(final String json){
        return dataObject(json, LeaseOrderBean.class);
    }

    public static UserBean json2MineMsg(final String json){
        return dataObject(json, UserBean.class);
    }

    public static List<MoveBean> json2Move(final String json){
        return dataList(json, MoveBean.class);
    }

    public static Map<String,String> json2MyAdServiceResult(final String json){
        return dataMap(json);
    }

    public static Map<String,Map<String,String>> json2MyFundManagementResult(final String json){
        // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds a map of
        // string maps rather than a raw map.
        return dataObject(json, new TypeToken<Map<String, Map<String, String>>>() {}.getType());
    }

    public static NewsBean json2NewsDetail(final String json){
        return dataObject(json, NewsBean.class);
    }

    public static List<NewsBean> json2NewsList(final String json){
        return dataList(json, NewsBean.class);
    }

    public static NoticeBean json2NoticeDetail(final String json){
        return dataObject(json, NoticeBean.class);
    }

    public static List<NoticeBean> json2NoticeList(final String json){
        return dataList(json, NoticeBean.class);
    }

    public static OrderComplainBean json2OrderComplainDesc(final String json){
        return dataObject(json, OrderComplainBean.class);
    }

    public static List<OrderComplainBean> json2OrderComplainList(final String json){
        return dataList(json, OrderComplainBean.class);
    }

    public static ReletOrderBean json2OrderRelet(final String json){
        return dataObject(json, ReletOrderBean.class);
    }

    public static List<PushBean> json2PushList(final String json){
        return dataList(json, PushBean.class);
    }

    public static Map<String,String> json2Recharge(final String json){
        return dataMap(json);
    }

    public static Map<String,String> json2RechargeResult(final String json){
        return dataMap(json);
    }

    public static RentGoodsDetailbean json2RentDetail(final String json){
        return dataObject(json, RentGoodsDetailbean.class);
    }

    public static RentGoodsDetailbean json2RentoutAccountDetil(final String json){
        return dataObject(json, RentGoodsDetailbean.class);
    }

    public static List<RentGoodsDetailbean> json2RentList(final String json){
        return dataList(json, RentGoodsDetailbean.class);
    }

    public static List<RentGoodsDetailbean> json2RentoutAccountList(final String json){
        return dataList(json, RentGoodsDetailbean.class);
    }

    public static RentOutOrderDetilBean json2RentOutOrderDetil(final String json){
        return dataObject(json, RentOutOrderDetilBean.class);
    }

    public static List<RentOutOrderBean> json2RentoutOrderList(final String json){
        return dataList(json, RentOutOrderBean.class);
    }

    /**
     * Returns the values of data as text, whether data is a list, an object or a single value.
     */
    public static List<String> json2RentoutAccountCount(final String json){
        return dataStrings(json);
    }

    public static List<String> json2ScreenShotPic(final String json){
        return dataStrings(json);
    }

    public static Map<String,Map<String,TimeLimitShelfTypeBean>> json2ShelvesLimittimePticeResult(final String json){
        // Uses the same TypeToken approach, with each inner value mapped to a
        // TimeLimitShelfTypeBean.
        return dataObject(json, new TypeToken<Map<String, Map<String, TimeLimitShelfTypeBean>>>() {}.getType());
    }

    public static Map<String,String> json2SmsPrice(final String json){
        return dataMap(json);
    }

    public static List<TimeLimitShelfBean> json2TimeLimitShelfList(final String json){
        return dataList(json, TimeLimitShelfBean.class);
    }

    public static Map<String,String> json2WdResult(final String json){
        return dataMap(json);
    }

    /**
     * getBankList answers one object (balance, fees, bound accounts under "list"): it is the one
     * entry of the result when an account is bound, else the result is empty.
     */
    public static List<WithDrawalsTypeBean> json2WdTypeList(final String json){
        WithDrawalsTypeBean bean=dataObject(json, WithDrawalsTypeBean.class);
        List<WithDrawalsTypeBean> list=new ArrayList<>();
        // A missing or empty list, or a reply that cannot be read, gives an empty list, so callers
        // only need isEmpty().
        if (bean!=null && bean.getList()!=null && !bean.getList().isEmpty()){
            list.add(bean);
        }
        return list;
    }

    public static List<BugSubmitBean> json2bugSub(final String json){
        return dataList(json, BugSubmitBean.class);
    }

    /**
     * The addresses of the count pictures just uploaded, joined by "," (the "data" of the upload
     * reply: a list, an object of names to addresses, or one address).
     */
    public static String json2BugImg(final String json, int count){
        List<String> urls=dataStrings(json);
        StringBuilder sb=new StringBuilder();
        // Stops at count or at the end of the list, whichever comes first. For example, data
        // ["a","b","c"] with count 2 gives "a,b", and a count of 0 or less gives an empty string.
        for (int i=0;i<urls.size()&&i<count;i++){
            if (sb.length()>0){
                sb.append(",");
            }
            sb.append(urls.get(i));
        }
        return sb.toString();
    }

    /*
     * The older replies are {"status":..,"message":..,"data":..}; the parsers below read "data".
     * A list reply may also hold its rows under data.list. A reply that cannot be read gives null
     * (object) or an empty list / map.
     */
    private static Object data(final String json){
        // Text that cannot be parsed as an object, or one with no "data", gives null. A JSON null
        // data comes back as JSONObject.NULL, which the helpers below treat as absent.
        try {
            return new JSONObject(json).opt("data");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Accepts an object or an array, so type may be a bean class or a list or map Type. Anything
     * else, including JSON null, or a Gson mismatch gives null. The result is cast to T unchecked,
     * so the caller's T must match type.
     */
    private static <T> T dataObject(final String json, java.lang.reflect.Type type){
        Object data=data(json);
        if (!(data instanceof JSONObject) && !(data instanceof JSONArray)){
            return null;
        }
        try {
            return new Gson().fromJson(data.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static <T> List<T> dataList(final String json, Class<T> cls){
        Object data=data(json);
        // Rows under data.list take precedence over data itself. For example,
        // {"data":{"list":[{..},5,{..}]}} yields two beans, and the 5 is skipped.
        if (data instanceof JSONObject && ((JSONObject) data).opt("list") instanceof JSONArray){
            data=((JSONObject) data).opt("list");
        }
        List<T> list=new ArrayList<>();
        if (!(data instanceof JSONArray)){
            return list;
        }
        Gson gson=new Gson();
        JSONArray array=(JSONArray) data;
        for (int i=0;i<array.length();i++){
            Object item=array.opt(i);
            if (item instanceof JSONObject){
                try {
                    list.add(gson.fromJson(item.toString(), cls));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Only an object data fills the map, with each value as text. An array, a scalar or a missing
     * data gives an empty map.
     */
    private static Map<String,String> dataMap(final String json){
        Map<String,String> map=new HashMap<>();
        Object data=data(json);
        if (data instanceof JSONObject){
            JSONObject object=(JSONObject) data;
            Iterator<String> it=object.keys();
            while (it.hasNext()){
                String key=it.next();
                map.put(key,object.optString(key));
            }
        }
        return map;
    }

    /**
     * An array gives each element as text. An object gives its values and drops the keys. A
     * non-empty scalar gives a one-element list. JSON null, an empty string or a missing data
     * gives an empty list.
     */
    private static List<String> dataStrings(final String json){
        List<String> list=new ArrayList<>();
        Object data=data(json);
        if (data instanceof JSONArray){
            JSONArray array=(JSONArray) data;
            for (int i=0;i<array.length();i++){
                list.add(array.optString(i));
            }
        } else if (data instanceof JSONObject){
            JSONObject object=(JSONObject) data;
            Iterator<String> it=object.keys();
            while (it.hasNext()){
                list.add(object.optString(it.next()));
            }
        } else if (data!=null && data!=JSONObject.NULL && !TextUtils.isEmpty(data.toString())){
            list.add(data.toString());
        }
        return list;
    }

    /**
     * Implemented by whoever registers through setCallBackListener. Only show() is called in this
     * class.
     */
    interface InterFaceCallBack{
        void show();
        String getData(String msg);
    }

    /**
     * An instance method that writes the static field, so a listener set through any one JsonUtils
     * instance applies to every call.
     */
    public void setCallBackListener(InterFaceCallBack callBackListener) {
        JsonUtils.callBack=callBackListener;
    }

}
