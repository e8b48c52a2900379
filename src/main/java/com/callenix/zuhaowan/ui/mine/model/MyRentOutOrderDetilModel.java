/*
 * Groups four order-related requests that report through one OndoRequestListener: loading an order
 * detail, cancelling, a black-list action and a picture upload. The three form requests copy a
 * parameter map into OkHttpUtils.Param entries and post to a caller-supplied URL. The upload
 * instead sends files to the fixed Api.POST_UPLOAD_PIC endpoint. Every callback reads the status
 * envelope with JsonUtils.json2Message first: status 1 selects the method-specific success call,
 * another status forwards the server message, and a null envelope or a transport exception gives a
 * fixed fallback message. An exception object is passed only for transport failures.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRentOutOrderDetilModel {


    public void doRentComplaineList(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The detail is parsed only after status 1 is confirmed, so onLoadSuccess
                    // never sees a rejected reply.
                    RentOutOrderDetilBean result = JsonUtils.json2RentOutOrderDetil(response);
                    listener.onLoadSuccess(result);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void doCancelOrderList(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // Cancelling returns nothing but the server message, which becomes the result
                    // string.
                    listener.onLoadCancelOrderSuccess(mb.getMessage());
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void doBlackList(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // Unlike the other calls, this one forwards both the message and the data
                    // field read by JsonUtils.json2Data, so the listener gets the server text and
                    // the payload together.
                    String data = JsonUtils.json2Data(response);
                    listener.onLoadBlackListSuccess(mb.getMessage(), data);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    /**
     * The params map goes to the upload as-is, without conversion to Param entries. files and
     * fileKeys are passed together as given, and files must be non-null because its length is read
     * later in the callback.
     */
    public void doPicUploadRequest(final Map<String, String> params, final File[] files, final String[] fileKeys, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> loadAppVersionCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The number of uploaded files is passed to json2BugImg along with the reply,
                    // so with two files the parser is told 2; the files array captured here is the
                    // one sent.
                    String url = JsonUtils.json2BugImg(response, files.length);
                    listener.onPicUploadSuccess(url);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        // Unlike the other three methods, the target URL is fixed here rather than supplied by the
        // caller.
        OkHttpUtils.upload(Api.POST_UPLOAD_PIC, loadAppVersionCallback, params, files, fileKeys);

    }

    /**
     * Each success method pairs with one request: onLoadSuccess with doRentComplaineList,
     * onLoadCancelOrderSuccess with doCancelOrderList, onLoadBlackListSuccess with doBlackList,
     * and onPicUploadSuccess with doPicUploadRequest.
     */
    public interface OndoRequestListener {
        void onLoadSuccess(RentOutOrderDetilBean result);

        void onLoadCancelOrderSuccess(String result);

        void onLoadBlackListSuccess(String message, String result);

        void onPicUploadSuccess(String result);

        void onFailure(String message, Exception e);
    }
}
