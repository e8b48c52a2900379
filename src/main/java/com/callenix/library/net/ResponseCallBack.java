/*
 * Adapts OkGo's string callback to a DFCallBack. onStart records the URL, cached and network
 * responses go through handleResponse, and cached bodies or 200 bodies are parsed into the target
 * Type with DFJson. A body is read as a BaseResponse envelope, either as the Type itself or
 * wrapped around it, then checked by the shared IResponseStatus and the callback's parseStatus
 * before onSuccess. Non-200 network responses and transport errors become ErrorResponese objects.
 * Exceptions thrown by the callback's onStart, onSuccess, onError and onFinish are logged, not
 * propagated.
 */
package com.callenix.library.net;

import com.callenix.library.DFJson;
import com.callenix.library.utils.L;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCallBack extends StringCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once a non-null result reaches onSuccess. After that, onCacheSuccess and onSuccess
     * ignore further responses, so a cached result followed by a network one gives a single
     * onSuccess.
     */
    private boolean isResult;
    /**
     * Captured in onStart and used in log lines and in the hash suffix of error messages.
     */
    private String url;
    private DFCallBack callBack;
    /**
     * The Type read from the callback's generic parameter; it decides whether the body is parsed
     * as the envelope itself or unwrapped to its data.
     */
    private Type type;
    private IResponseStatus responseStatus;

    public ResponseCallBack(DFCallBack callBack, IResponseStatus responseStatus, Type type) {
        this.callBack = callBack;
        this.responseStatus = responseStatus;
        this.type = type;
    }

    /**
     * True when the target is BaseResponse itself or a parameterization such as
     * BaseResponse<User>. In that case parseJson parses the body straight into the target and
     * delivers the whole envelope.
     */
    private boolean checkBaseResponse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 382, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (type == BaseResponse.class) {
            return true;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType tmp = (ParameterizedType) type;
            Type raw = tmp.getRawType();
            if (raw == BaseResponse.class) {
                return true;
            }
        }

        return false;
    }

    private void handleResponse(Response<String> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 379, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cached bodies are parsed whatever their status code; network responses are parsed only
        // with code 200.
        if (response.isFromCache() || response.code() == 200) {
            parseJson(response.body());
        } else {
            handleError(response);
        }
    }

    private void handleError(Response<String> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 384, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }

        if (response == null) return;
        int code = response.code();
        String msg = null;
        // The URL's hash code is appended to most messages. For example, the message Not Found
        // with hash 12345 becomes Not Found-12345.
        int hashCode = url.hashCode();
        // Code -1 gets a fixed network message, and 404 and 405 get fixed server texts. Any other
        // code uses the HTTP message or, when that is null, the exception's message.
        if (code == -1) {
            msg = "网络好像有问题哦，请重试";
        } else if (code == 404) {
            msg = "服务器异常-" + hashCode;
        } else if (code == 405) {
            msg = "服务器维护中,请稍候-" + hashCode;
        } else {
            msg = response.message();
            if (msg == null) {
                //noinspection ThrowableResultOfMethodCallIgnored
                msg = response.getException().getMessage();
            }
            msg = msg + "-" + hashCode;
        }
        L.e(url + "---" + url + "---请求异常");
        L.e(response.getException());
        sendError(new ErrorResponese(code, msg, response.getException()));
    }

    private void sendSuccess(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 381, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result is neither delivered nor recorded in isResult, so a later response can
        // still succeed.
        if (response != null) {
            try {
                callBack.onSuccess(response);
            } catch (Exception e) {
                L.e(e);
            }
            isResult = true;
        }
    }

    private void sendError(ErrorResponese error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 385, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            callBack.onError(error);
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 376, new Class[]{Request.class}, Void.TYPE).isSupported) {
            return;
        }
        // handleError hashes this value and the log lines print it, so they depend on onStart
        // having run first.
        url = request.getUrl();
        try {
            callBack.onStart(request);
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 377, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCacheSuccess(response);
        L.d("df_log_http", url + "is from cache ---" + response.isFromCache() + " --- isResult:" + isResult);
        // The flag is checked after logging, so skipped duplicates still appear in the log.
        if (isResult) return;//已回调成功时不再处理，避免重复回调
        handleResponse(response);
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 378, new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        L.d("df_log_http", url + "is from cache ---" + response.isFromCache() + " --- isResult:" + isResult);
        if (isResult) return;//已回调成功时不再处理，避免重复回调
        handleResponse(response);
    }

    @Override
    public void onError(Response<String> response) {
        // No response, or the body could not be read: handleError reports it with code -1.
        super.onError(response);
        handleError(response);
    }

    @Override
    public void onFinish() {
        // OkGo calls this after onSuccess or onError.
        try {
            callBack.onFinish();
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * 发送数据到指定的回调类
     */
    public void parseJson(String bodyStr) {
        if (PatchProxy.proxy(new Object[]{bodyStr}, this, changeQuickRedirect, false, 380, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        JSONObject jobj = null;
        try {
            // When the body is a JSON object whose status org.json can read as a boolean, status
            // is removed and the body is re-serialized. A missing status, another value, or a body
            // that is not an object throws JSONException, and the original text is kept.
            jobj = new JSONObject(bodyStr);
            //没有status字段时保留原内容
            jobj.getBoolean("status");

            jobj.remove("status");

            bodyStr = jobj.toString();

            L.e("jsonxq   " + bodyStr);
        } catch (JSONException e) {

        }
        Object reSultObject = null;
        BaseResponse response = null;
        try {
            // Envelope target: the body is parsed directly into type. If that fails, it is
            // reparsed with Object data, and the envelope itself is what gets delivered.
            if (checkBaseResponse()) {
                try {
                    reSultObject = DFJson.getInstance().fromJson(bodyStr, (Type) type);
                    response = (BaseResponse) reSultObject;
                } catch (Exception e) {
                    L.e(e);
                    reSultObject = DFJson.getInstance().fromJson(bodyStr, (Type) new BaseRequestTypeImpl(Object.class));
                    response = (BaseResponse) reSultObject;
                }

            } else {
                try {
                    // Payload target: the body is parsed with BaseRequestTypeImpl wrapping type,
                    // and only getData() is delivered. If that fails, the body is reparsed with
                    // Object data and reSultObject stays null, so sendSuccess delivers nothing.
                    response = (BaseResponse) DFJson.getInstance().fromJson(bodyStr, (Type) new BaseRequestTypeImpl(type));
                    reSultObject = response.getData();
                } catch (Exception e) {
                    L.e(e);
                    response = (BaseResponse) DFJson.getInstance().fromJson(bodyStr, (Type) new BaseRequestTypeImpl(Object.class));
                }
            }
        } catch (Exception e) {
            // An exception escaping the fallback parses ends here with error -1 and no success.
            L.e(e);
            sendError(new ErrorResponese(-1, "解析异常！！！"));
            return;
        }

        // A parse that yields null is reported as error -1.
        if (response == null) {
            sendError(new ErrorResponese(-1, "返回参数类型异常！！！"));
            return;
        }
        if (response == null) {
            sendSuccess(reSultObject);
            return;
        }
        // Success needs both checks to pass: the shared responseStatus when it is set, then the
        // callback's parseStatus. A false from either drops the response with no onError.
        boolean parseCode = true;
        if (responseStatus != null) {
            parseCode = responseStatus.parseStatus(response);
        }
        if (parseCode) {

            if (callBack == null) {
                return;
            }
            if (!callBack.parseStatus(response)) {
                return;
            }
            sendSuccess(reSultObject);
        }
    }
}
