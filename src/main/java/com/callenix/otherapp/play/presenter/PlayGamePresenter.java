/*
 * Loads one page at a time of a game list for a class id and keeps two pieces of state on the
 * presenter across calls: the next page to request and whether the last page has been reached.
 * Each call sends classid and page through the model. The callback shows loading on start, treats
 * status 1 as success and forwards the bean to the view. It marks the end when the returned page
 * is the last one and hides loading on finish. Once at the end, later calls send no request and
 * show at most one toast every 15 seconds.
 */
package com.callenix.otherapp.play.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.otherapp.play.bean.GameListBean;
import com.callenix.otherapp.play.contract.PlayGameContract;
import com.callenix.otherapp.play.model.PlayHomeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class PlayGamePresenter extends BasePresenter<PlayHomeModel, PlayGameContract.View> implements PlayGameContract.Presenter {
    //页数
    private int page = 1;
    //显示到底部时的提示时间
    private long showEndTime;
    //是否到底
    private boolean isEnd;

    public PlayGamePresenter(PlayGameContract.View view) {
        super(view);
    }
    @Override
    public PlayHomeModel createModel() {
        return new PlayHomeModel();
    }
    @Override
    public void loadHomeListById(int classId) {
        long onTime = System.currentTimeMillis();
        if (isEnd) {
            // Throttle of 15 * 1000 ms: a toast at t=0 silences calls at t=10s, and the next toast
            // can show after t=15s.
            if (onTime - showEndTime > 15 * 1000) {
                showEndTime = onTime;
                if (getView() != null) {
                    getView().showToastMsg("已经到底了");
                }
            }
            return;
        }
        HashMap<String, Object> maps = MapParams.init().put("classid", classId)
                .put("page", page).build();
        getModel().loadHomeListById(maps, new MyDFCallBack<GameListBean>() {
            @Override
            public void onStart(Request<GameListBean, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 counts as success; any other status shows the server message and
                // returns false.
                if (response.getStatus() == 1) {
                    return true;
                }
                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(GameListBean bean) {
                if (getView() != null) {
                    getView().successListById(bean);
                }
                // When lastPage equals currentPage, isEnd is set and every later loadHomeListById
                // returns before requesting.
                if (bean.lastPage == bean.currentPage) {
                    isEnd = true;
                }

                // Reads the field at response time, so page moves on only when the response is for
                // the page currently expected; with page=2 and currentPage=2 it becomes 3, and a
                // mismatched page leaves it unchanged.
                if (page == bean.currentPage) {
                    page++;
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });

    }
}
