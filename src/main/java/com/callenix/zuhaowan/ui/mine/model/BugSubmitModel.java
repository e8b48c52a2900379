/*
 * Wraps three server calls that share one listener: an image upload, a bug report submission and a
 * load of data parsed into BugSubmitBean items. Each method builds an OkHttpUtils callback and
 * hands it, with its parameters, to OkHttpUtils; the callback later reports to the listener. Every
 * reply is first decoded as a MessageBean. A status of 1 leads to the call's own success method,
 * and any other status forwards the server's message to onFailure. An undecodable reply or a
 * transport error reports the fixed failure text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.BugSubmitBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BugSubmitModel {

    /**
     * All three requests report through this one listener, so an implementer gets failures from
     * any of them through the same onFailure and cannot tell from the call which request failed.
     */
    public interface OndoPosrListener {
        void onLoadSuccess(List<BugSubmitBean> array);
        void onBugSubmitSuccess(String order_id);
        void onPicUploadSuccess(String pic_url);
        void onFailure(String error, Exception e);
    }

    /**
     * Uploads files under the matching keys together with params. files must be non-null, because
     * its length is read again when the reply arrives and passed to json2BugImg as the number of
     * uploaded images.
     */
    public void doPicUploadRequest(final Map<String,String> params, File[] files, String[] keys, final OndoPosrListener listener){
        OkHttpUtils.ResultCallback<String> loadAppVersionCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                MessageBean mb = JsonUtils.json2Message(response);
                // A null MessageBean means the reply could not be decoded. Any status other than
                // 1, for example 0, is a server-side refusal, and its message goes to the listener
                // with a null exception.
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    String url = JsonUtils.json2BugImg(response, files.length);
                    listener.onPicUploadSuccess(url);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        OkHttpUtils.upload(Api.POST_UPLOAD_PIC, loadAppVersionCallback, params, files, keys);
    }

    /**
     * Posts the report fields. On status 1 the order id is read from the reply's message field,
     * not from a data field.
     */
    public void doBugSubmitRequest(final Map<String,String> params, final OndoPosrListener listener){
        OkHttpUtils.ResultCallback<String> doCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    String order_id = mb.getMessage();
                    listener.onBugSubmitSuccess(order_id);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Map entries become Param pairs in the map's iteration order; an empty map yields an
        // empty parameter list.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_BUG_SUBMIT, doCallback, param);
    }

    /**
     * Posts params to the bug class endpoint. On status 1 the whole reply, not only a data field,
     * is parsed by json2bugSub into the list given to onLoadSuccess.
     */
    public void doLoadData(Map<String,String> params, final OndoPosrListener listener) {
        OkHttpUtils.ResultCallback<String> doBugCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    List<BugSubmitBean> list = JsonUtils.json2bugSub(response);
                    listener.onLoadSuccess(list);
                }
            }
            @Override
            public void onFailure(Exception e) {

                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_BUG_CLASS, doBugCallback, param);
    }
}
