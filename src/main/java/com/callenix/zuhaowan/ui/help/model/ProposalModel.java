/*
 * Network model for the suggestion screen. getType fetches the category list and submit posts the
 * suggestion; each forwards the caller's map and callback unchanged to BaseModel.post.
 * ProposalPresenter supplies only a token for the first and the whole form for the second.
 */
package com.callenix.zuhaowan.ui.help.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 我的建议
 */

public class ProposalModel extends BaseModel {
    /**
     * Static hook passed to each PatchProxy.proxy call. An isSupported result makes the method
     * return before posting.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 请求分类
     */
    public void getType(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4923, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_PROPOSAL_TYPE, mapParams, callBack);
    }

    /**
     * 提交我的建议
     */
    public void submit(Map<String, Object> mapParams, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{mapParams, callBack}, this, changeQuickRedirect, false, 4924, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_MESSAGE_LEAVE, mapParams, callBack);
    }
}
