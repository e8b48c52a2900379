/*
 * Loads a paged list of time-limited shelf entries by posting the parameter map and parsing the
 * reply with JsonUtils.json2TimeLimitShelfList. The same "page" value that was sent picks the
 * listener method: page "1" means refresh and any other value means load more. The reply is logged
 * first, and then the status envelope decides between success, a failure carrying the server
 * message, or a fixed fallback message.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTimeLimitShelfListModel {
    public void doTimeLimitShelfListResult(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response",response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    List<TimeLimitShelfBean> result = JsonUtils.json2TimeLimitShelfList(response);
                    // The params map is read again when the reply arrives, so changing its "page"
                    // entry after posting would change the routing. For example, "2" routes to
                    // load-more, and a missing key does too, because "1".equals(null) is false.
                    if ("1".equals(params.get("page"))) {
                        listener.onRefreshTimeLimitShelfListListSuccess(result);
                    } else {
                        listener.onLoadMoreTimeLimitShelfListListSuccess(result);
                    }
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

        // One Param is built per map entry, including the "page" entry used for routing.
        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public interface OndoRequestListener {
        /**
         * Receives page-1 results; the method below receives the results for every other page
         * value.
         */
        void onRefreshTimeLimitShelfListListSuccess(List<TimeLimitShelfBean> result);

        void onLoadMoreTimeLimitShelfListListSuccess(List<TimeLimitShelfBean> result);

        void onFailure(String message, Exception e);
    }
}
