/*
 * Implements IDFHttp on top of OkGo. The get and post overloads lead into _get or _post, which
 * resolve the URL with checkUrl, build a request tagged with the caller's model, add signed
 * parameters with addParams and hand off to execute. execute installs a MyCacheCall. loading then,
 * when a network is available, wraps the DFCallBack in a ResponseCallBack with a response Type
 * read from the callback's generic declaration. That Type is memoized in mapTypeByUrl under
 * url##callbackClassName, and checkUrl also reads these keys to recover a URL when none is given.
 */
package com.callenix.library.net;

import android.app.Application;
import android.text.TextUtils;

import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.cache.MyCacheCall;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.OkHttpUtils;
import com.callenix.library.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkGoHttp implements IDFHttp {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed into each ResponseCallBack at creation. While it is null, ResponseCallBack skips that
     * status check.
     */
    private IResponseStatus responseStatus;
    /**
     * Maps url##callback-class-name to the parsed response Type. Entries are added only in loading
     * after getType succeeds, are read by loading and checkUrl, and are removed only by
     * clearMemory.
     */
    private Map<String, Type> mapTypeByUrl = new HashMap<>();//存储类型到map中，使其不必总是找解析的类型

    @Override
    public void init(Application context) {
        // When a Robust patch handles this call, isSupported is true and the body is skipped. The
        // same guard opens most methods below.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 359, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        OkGo.getInstance().init(context);
        // Swaps in the client from OkHttpUtils once OkGo is initialized, so requests made through
        // OkGo use that client.
        OkGo.getInstance().setOkHttpClient(OkHttpUtils.getInstance().getClientNet());
    }

    /**
     * GET without parameters. It passes null params, which addParams treats as an empty map before
     * adding the signing fields.
     */
    @Override
    public void get(String url, IBaseModel tag, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, tag, callBack}, this, changeQuickRedirect, false, 360, new Class[]{String.class, IBaseModel.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        get(url, tag, null, callBack);
    }

    @Override
    public void get(String url, IBaseModel tag, Map<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, tag, params, callBack}, this, changeQuickRedirect, false, 361, new Class[]{String.class, IBaseModel.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        _get(url, tag, params, callBack);
    }

    /**
     * Form POST with no file part. The null keyFile and files make _post skip addFileParams.
     */
    @Override
    public void post(String url, IBaseModel tag, Map<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, tag, params, callBack}, this, changeQuickRedirect, false, 362, new Class[]{String.class, IBaseModel.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(url, tag, params, null, null, callBack);
    }

    /**
     * Multipart variant. Files are attached under keyFile only when keyFile is non-empty and the
     * list holds at least one file.
     */
    @Override
    public void post(String url, IBaseModel tag, Map<String, Object> params, String keyFile, List<File> files, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, tag, params, keyFile, files, callBack}, this, changeQuickRedirect, false, 363, new Class[]{String.class, IBaseModel.class, Map.class, String.class, List.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        _post(url, tag, params, keyFile, files, callBack);
    }

    @Override
    public void downFile(String url, Object tag, FileCallback callback) {
        if (PatchProxy.proxy(new Object[]{url, tag, callback}, this, changeQuickRedirect, false, 364, new Class[]{String.class, Object.class, FileCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Downloads skip checkUrl, parameter signing, MyCacheCall and the network check, and the
        // FileCallback receives OkGo's events directly.
        GetRequest getRequest = (GetRequest) OkGo.get(url).tag(tag);
        getRequest.execute(callback);
    }

    //调用get请求
    private void _get(String url, Object tag, Map<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, tag, params, callBack}, this, changeQuickRedirect, false, 365, new Class[]{String.class, Object.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // checkUrl may substitute a memoized URL for an empty one or return null. When it returns
        // null, nothing is sent and the callback receives no event.
        url = checkUrl(url,callBack);
        if (url != null) {
            // The tag lets cannelRequest cancel this request later by the same IBaseModel.
            GetRequest getRequest = OkGo.get(url)
                    .tag(tag);
            // The GetRequest overload adds every parameter as a string.
            addParams(getRequest, params);
            execute(getRequest, callBack);
        }
    }

    //调用post请求
    private void _post(String url, Object tag, Map<String, Object> params, String keyFile, List<File> files, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{url, tag, params, keyFile, files, callBack}, this, changeQuickRedirect, false, 366, new Class[]{String.class, Object.class, Map.class, String.class, List.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        url = checkUrl(url,callBack);
        if (url != null) {
            PostRequest postRequest = OkGo.post(url)
                    .tag(tag);
            // The PostRequest overload keeps File values as file parts instead of converting them
            // to text.
            addParams(postRequest, params);
            // The files are attached after the signed parameters, so they are not part of the map
            // given to getSign.
            if (!TextUtils.isEmpty(keyFile) && files != null && files.size() > 0) {
                postRequest.addFileParams(keyFile, files);
            }
            execute(postRequest, callBack);
        }
    }

    /**
     * 检查加载地址是否存在，为空时从缓存中按回调类查找
     */
    private String checkUrl(String url,DFCallBack callBack) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, callBack}, this, changeQuickRedirect, false, 369, new Class[]{String.class, DFCallBack.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The URL and the call stack are logged on every request, including ones with a non-empty
        // URL.
        L.e(url);
        L.debugStackTrace();
        // For an empty URL, the method scans the memo for a key ending with this callback's class
        // name and reuses the part before ##. For example, the key /user/info##com.demo.UserCb
        // yields /user/info when a UserCb arrives with no URL. If several keys match, the first
        // one the HashMap iterates wins.
        if (TextUtils.isEmpty(url)) {
            for (String key: mapTypeByUrl.keySet()) {
                if (key.endsWith(callBack.getClass().getName())) {
                    url = key.split("##")[0];//缓存url
                    L.e("df_log_http","request url is null but from cache url"+key.split("##")[0]+" in callback is " + callBack);
                    break;
                }
            }
        } else {
            return url;
        }
        // When no key matched, the request is dropped with a log line, and null tells the caller
        // not to send it.
        if (TextUtils.isEmpty(url)) {
            url = null;
            L.e("df_log_http","request cancle by url is null in callback is " + callBack);
        } else {
            return url;
        }
        return null;
    }

    //执行请求
    @SuppressWarnings("all")
    private void execute(Request request, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{request, callBack}, this, changeQuickRedirect, false, 367, new Class[]{Request.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets a MyCacheCall built from the request as the call OkGo will run. This must happen
        // before loading, which executes the request.
        request.call(new MyCacheCall(request));
        loading(request, callBack);
    }

    //loading加载
    @SuppressWarnings("all")
    private void loading(Request request, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{request, callBack}, this, changeQuickRedirect, false, 368, new Class[]{Request.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a network the request never executes. The callback gets error -2 at once, and
        // any exception it throws is only logged.
        if (NetUtils.isNetworkAvailable(DFProxyApplication.getInstance().getContext())) {
            // The key joins the URL and the callback class, for example /list##com.demo.ListCb, so
            // one URL used with different callback classes keeps separate Types.
            String key = request.getUrl() + "##" + callBack.getClass().getName();
            if (mapTypeByUrl.containsKey(key)) {//该url在缓存存储表中，获取缓存的类型
                Type type = mapTypeByUrl.get(key);
                request.execute(new ResponseCallBack(callBack, responseStatus, type));
            } else {//通过callback获取到type，并去存储该url和type到缓存mapTypeByUrl，execute，如果为null，onerror
                // On first use of a key the Type is derived by reflection. If that fails, getType
                // has already sent error -1 to the callback, and nothing is executed or memoized.
                Type type = getType(callBack);
                if (type != null){
                    mapTypeByUrl.put(key,type);
                    request.execute(new ResponseCallBack(callBack, responseStatus, type));
                }

            }
        } else {
            try{
                callBack.onError(new ErrorResponese(-2, "无网络服务，请检查重试"));
            }catch (Exception e){
                L.e(e);
            }
        }
    }

    //添加参数
    private void addParams(GetRequest request, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{request, params}, this, changeQuickRedirect, false, 370, new Class[]{GetRequest.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null params are treated as empty. The caller's entries are copied into themeParams, so
        // the caller's map is never modified.
        if (params == null) params = new HashMap<>();
        Map<String, Object> themeParams = new HashMap<>();
        themeParams.putAll(params);
        // URLs containing appv3 in any letter case also get system=1.
        if (request.getUrl().toLowerCase().contains("appv3")) {
            themeParams.put("system", "1");
        }
        // A device identifier from DeviceUtils is added to every request and overrides any caller
        // value under the same key.
        themeParams.put("android_imei", DeviceUtils.getIMEI(DFProxyApplication.getInstance().getContext()));
        // A caller-supplied timestamp is kept. Otherwise Unix seconds are used: for example,
        // 1234567 ms becomes 1234.
        if (!params.containsKey("timestamp")) {
            themeParams.put("timestamp", System.currentTimeMillis() / 1000);//时间戳
        }
        L.e("时间戳：",request.getBaseUrl()+themeParams.get("timestamp").toString());
        // The nonce goes in before getSign runs, so the map passed to getSign holds every other
        // parameter, nonce included. Anything added after the signature line would not be in the
        // map getSign saw.
        themeParams.put("signature_nonce", SignUtils.getRandomString(9));//随机数
        themeParams.put("signature", SignUtils.getSign(themeParams));//签名
        // Each value is sent in its String.valueOf form, so a null value is sent as the text null.
        for (String key : themeParams.keySet()) {
            request.params(key, String.valueOf(themeParams.get(key)));
        }
    }

    //添加参数
    private void addParams(PostRequest request, Map<String, Object> params) {
        // Uses the same signing steps as the GET overload; only the final copy into the request
        // differs.
        if (PatchProxy.proxy(new Object[]{request, params}, this, changeQuickRedirect, false, 371, new Class[]{PostRequest.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params == null) params = new HashMap<>();
        Map<String, Object> themeParams = new HashMap<>();
        themeParams.putAll(params);
        if (request.getUrl().toLowerCase().contains("appv3")) {
            themeParams.put("system", "1");
        }
        themeParams.put("android_imei", DeviceUtils.getIMEI(DFProxyApplication.getInstance().getContext()));
        if (!params.containsKey("timestamp")) {
            themeParams.put("timestamp", System.currentTimeMillis() / 1000);//时间戳
        }
        L.e("时间戳：",request.getBaseUrl()+themeParams.get("timestamp").toString());
        themeParams.put("signature_nonce", SignUtils.getRandomString(9));//随机数
        themeParams.put("signature", SignUtils.getSign(themeParams));//签名
        for (String key : themeParams.keySet()) {
            Object value = themeParams.get(key);
            // File values become multipart file parts, and every other value is sent as text.
            if (value instanceof File) {
                request.params(key, (File) value);
            } else {
                request.params(key, String.valueOf(value));
            }
        }
    }

    /**
     * 获取type
     */
    private Type getType(DFCallBack callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 372, new Class[]{DFCallBack.class}, Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        }
        // Returns null without calling onError when there is no callback.
        if (callback == null) return null;
        Type superclass = null;
        Class<DFCallBack> netCallBackClass = DFCallBack.class;
        Class<?> classTemp = callback.getClass();
        // Reads the type argument of the callback class's direct generic superclass. For example,
        // class UserCb extends MyDFCallBack<User> yields User.
        if (netCallBackClass.isAssignableFrom(classTemp)) {
            superclass = classTemp.getGenericSuperclass();
            //父类为Object时，取所实现的第一个接口的泛型类型
            if (superclass == Object.class) {
                // A class whose superclass is Object falls back to its first declared interface,
                // so new DFCallBack<User>(){} also yields User.
                Type[] interfaces = classTemp.getGenericInterfaces();
                if (interfaces != null && interfaces.length > 0) {
                    superclass = interfaces[0];
                }
            }
            // Only the first type argument is used. A raw superclass, or a class one level below
            // the generic one, is not a ParameterizedType and falls through to the error.
            if (superclass != null && superclass instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();
                if (actualTypeArguments != null && actualTypeArguments.length > 0) {
                    return actualTypeArguments[0];
                }
            }
        }
        // Reports error -1 through the callback and returns null, which makes loading skip
        // execution.
        callback.onError(new ErrorResponese(-1, "DFCallBack无添加返回类型"));
        L.e("df_log_http", "DFCallBack无添加返回类型 : " + callback);
        return null;
    }

    @Override
    public void clearMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After clearing, each url##class key re-derives its Type on the next request, and
        // checkUrl has no URLs to fall back on.
        mapTypeByUrl.clear();
    }

    /**
     * 取消该tag的所有请求
     *
     * @param tag 请求的tag
     */
    @Override
    public void cannelRequest(IBaseModel tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 374, new Class[]{IBaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancels every OkGo request created with this IBaseModel as its tag.
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 取消当前队列的所有请求
     */
    @Override
    public void cannelAllRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OkGo.getInstance().cancelAll();
    }

    /**
     * Affects only ResponseCallBacks created after this call, since each one stores the value in
     * its constructor.
     */
    @Override
    public void setResponseStatus(IResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
