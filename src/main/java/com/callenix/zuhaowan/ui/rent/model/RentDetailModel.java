/*
 * Sends the rent-detail, appraisal-list, collect and cancel-collect requests as form POSTs and
 * reports each outcome through an OndoRequestListener. Every method follows the same path: it
 * builds a ResultCallback, copies the caller's map into OkHttpUtils.Param pairs, then posts to a
 * fixed Api endpoint. The callback first parses the response with JsonUtils.json2Message, and only
 * when the status is 1 does it parse the body further. The class holds no state, so the methods
 * can be called in any order, and results reach the listener only through the callback handed to
 * OkHttpUtils.post.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 出租详情的model
 */
public class RentDetailModel {

    //租详情
    public void doRentDetailResult(Map<String, String> params, final OndoRequestListener listener) {
        // The callback is built before the request because it must be passed to OkHttpUtils.post,
        // and it alone decides which listener method receives the outcome.
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        // Status 1 is the only value treated as success; the same response string
                        // is then parsed a second time, into the detail bean.
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            RentGoodsDetailbean bean = JsonUtils.json2RentDetail(response);
                            // The bean is passed on as parsed, with no null check here.
                            listener.onRentDetailSuccess(bean);
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            // Any other status, for example 0 with message m, ends in
                            // onRentDetailFailure(m, null), so the listener sees the server's own
                            // text.
                            listener.onRentDetailFailure(messageBean.getMessage(), null);
                        } else {
                            // Reached only when json2Message yields null, such as for a body it
                            // cannot read, so a fixed message stands in for the server's text.
                            listener.onRentDetailFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Transport errors pass the exception along, so a non-null e separates
                        // them from server rejections, which always report null.
                        listener.onRentDetailFailure("请求失败", e);
                    }
                };
        // The map is flattened into Param pairs in its iteration order; an empty map posts no
        // fields, and a null map throws before any request is sent.
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        //遍历map中的键
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        // Returns as soon as the request is handed off; the outcome arrives later through the
        // callback.
        OkHttpUtils.post(Api.POST_RENT_DETAIL, doRegisterCallback, param);
    }

    /**
     * 评价列表获取
     */
    public void doAppraiselist(Map<String, String> params, final OndoRequestListener listener) {
        // Unlike the other methods, a rejected status and an unreadable body both report an empty
        // message here, so the server's text is not passed on.
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            List<AppraiseBean> list = JsonUtils.json2AppraiseList(response);
                            // The parsed list goes straight to the listener, with no null or empty
                            // check.
                            listener.onAppraiselistSuccess(list);
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onFailure("", null);
                        } else {
                            listener.onFailure("", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Only a transport error carries the fixed text and the exception; the
                        // other two failure paths send an empty string.
                        listener.onFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        //遍历map中的键
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_APPRAISELIST, doRegisterCallback, param);
    }

    //收藏
    public void doCollectResult(Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            // On status 1 the server's message is the whole success payload;
                            // nothing else is parsed from the response.
                            listener.onCollectSuccess(messageBean.getMessage());
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            // A rejection forwards the server's text with a null exception, the
                            // same split as in the detail request.
                            listener.onFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        //遍历map中的键
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_COLLECT, doRegisterCallback, param);
    }

    //取消收藏
    public void doCancelCollectResult(Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            // Same outcome rules as doCollectResult; only the success callback and
                            // the endpoint differ.
                            listener.onCancelCollectSuccess(messageBean.getMessage());
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        //遍历map中的键
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        // Posts to Api.POST_COLLECTDEL, so the map must carry whatever fields that endpoint needs
        // to identify the item.
        OkHttpUtils.post(Api.POST_COLLECTDEL, doRegisterCallback, param);
    }

    /**
     * Implementers must provide all six methods even if they use only one request; rent-detail
     * failures have their own callback, while the other three requests share onFailure.
     */
    public interface OndoRequestListener {
        //租详情
        void onRentDetailSuccess(RentGoodsDetailbean bean);

        void onRentDetailFailure(String msg, Exception e);

        //评价列表
        void onAppraiselistSuccess(List<AppraiseBean> list);

        /**
         * Shared by the appraisal, collect and cancel-collect requests, so msg and e alone do not
         * say which request failed.
         */
        void onFailure(String msg, Exception e);

        //收藏
        void onCollectSuccess(String msg);

        //取消收藏
        void onCancelCollectSuccess(String msg);
    }
}
