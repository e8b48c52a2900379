/*
 * Fetches game lists through a FilterModel and routes each reply to the matching
 * GameListContract.View method. The three rent-list fetches and fetchGameByName use MyDFCallBack:
 * they receive the whole BaseResponse and check for status 1 themselves. fetchGameDetail uses
 * DFCallBack, whose parseStatus override handles bad statuses with a toast, so its onSuccess sees
 * only the list. onStart and onEnd bracket only the requests that report progress. Every cast
 * assumes createModel, via newModel, produced a FilterModel.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.main.contract.GameListContract;
import com.callenix.zuhaowan.ui.main.model.FilterModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Loads game and rent lists for a GameListContract.View. Each fetch posts through a different
 * FilterModel method and delivers to its own view method. Every view call is skipped while
 * getView() is null.
 */
public class GameListPresenter extends BasePresenter implements GameListContract.Presenter {
    /**
     * Delegates to newModel so a subclass can swap in its own FilterModel; every fetch casts
     * getModel() to FilterModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public GameListPresenter(GameListContract.View view){
        super(view);
    }

    protected FilterModel newModel(){
        return new FilterModel();
    }

    /**
     * Posts through postFilter; a status-1 reply reaches onRentGames, and the view sees onStart
     * and onEnd around the request.
     */
    @Override
    public void fetchGames(HashMap<String, Object> params, String url) {

        ((FilterModel)getModel()).postFilter(params,url,new MyDFCallBack<BaseResponse<List<RentListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                handleRentGames(data);
            }

            // super.onStart runs first, so the base handling of the Request happens before the
            // view is told.
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView()!=null)
                    ((GameListContract.View)getView()).onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null)
                    ((GameListContract.View)getView()).onEnd();
            }

            // Status 1 hands the list to onRentGames; any other status sends the server message to
            // onError and delivers no list.
            public void handleRentGames(BaseResponse<List<RentListBean>> baseResponse){

                if(baseResponse.getStatus()==1){
                    if(getView()!=null)
                        ((GameListContract.View)getView()).onRentGames(baseResponse.getData());
                }else{
                    if(getView()!=null)
                        ((GameListContract.View)getView()).onError(baseResponse.getMessage());
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {

                if(getView()!=null)
                    ((GameListContract.View)getView()).onError(errorResponese.toString());
            }
        });
    }

    /**
     * Posts through postSearch; a status-1 reply reaches onMoreRentGames, and the view receives
     * onEnd but no onStart for this request.
     */
    @Override
    public void fetchHotGames(HashMap<String, Object> params, String url) {

        ((FilterModel)getModel()).postSearch(params,url,new MyDFCallBack<BaseResponse<List<RentListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                handleMoreRentGames(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null)
                    ((GameListContract.View)getView()).onEnd();
            }

            // Follows the same rule as handleRentGames; only the success target differs, which is
            // onMoreRentGames.
            public void handleMoreRentGames(BaseResponse<List<RentListBean>> baseResponse){

                if(baseResponse.getStatus()==1){
                    if(getView()!=null)
                        ((GameListContract.View)getView()).onMoreRentGames(baseResponse.getData());
                }else{
                    if(getView()!=null)
                        ((GameListContract.View)getView()).onError(baseResponse.getMessage());
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {

                if(getView()!=null)
                    ((GameListContract.View)getView()).onError(errorResponese.toString());
            }
        });
    }

    /**
     * Posts through postSubmit only while getModel() is non-null; otherwise nothing is sent and
     * the view gets no start or end call.
     */
    @Override
    public void fetchRentGames(HashMap<String, Object> params, String url){

        if(getModel()!=null)
        ((FilterModel)getModel()).postSubmit(params,url,new MyDFCallBack<BaseResponse<List<RentListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                handleRentPage(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView()!=null)
                    ((GameListContract.View)getView()).onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null)
                    ((GameListContract.View)getView()).onEnd();
            }

            // Status 1 delivers the list to onRentPage; any other status sends getMessage() to
            // onError.
            public void handleRentPage(BaseResponse<List<RentListBean>> baseResponse){

                if(baseResponse.getStatus()==1){
                    if(getView()!=null)
                        ((GameListContract.View)getView()).onRentPage(baseResponse.getData());
                }else{
                    if(getView()!=null)
                        ((GameListContract.View)getView()).onError(baseResponse.getMessage());
                }
            }


            // A transport error reaches the same onError as a bad status, carrying the
            // ErrorResponese's toString() text.
            @Override
            public void onError(ErrorResponese errorResponese) {

                if(getView()!=null)
                    ((GameListContract.View)getView()).onError(errorResponese.toString());
            }
        });
    }

    /**
     * Sends only the url, through getStatus; a status-1 reply goes to onAllGames.
     */
    @Override
    public void fetchGameByName(String url){
        ((FilterModel)getModel()).getStatus(url,new MyDFCallBack<BaseResponse<List<AllGameBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<AllGameBean>> data) {
                handleAllGames(data);
            }

            // Only status 1 reaches the view; any other status is dropped without an onError call,
            // and onStart and onFinish keep MyDFCallBack's own behaviour.
            public void handleAllGames(BaseResponse<List<AllGameBean>> baseResponse){
                if(baseResponse.getStatus()==1){

                    if(getView()!=null)
                        ((GameListContract.View)getView()).onAllGames(baseResponse.getData());
                }
            }

            // The body is empty, so a failed request leaves the view untouched.
            @Override
            public void onError(ErrorResponese errorResponese) {

            }
        });
    }

    /**
     * Requests through getCount with a DFCallBack, so onSuccess receives the bare list and the
     * status check moves into parseStatus.
     */
    @Override
    public void fetchGameDetail(String url){
        ((FilterModel)getModel()).getCount(url,new DFCallBack<List<HotGameBean>>() {

            @Override
            public void onSuccess(List<HotGameBean> data) {
                handleHotGames(data);
            }

            // The body is empty and has no super call, so neither the base onStart nor any view
            // start signal runs for this request.
            @Override
            public void onStart(Request request) {

            }

            // Any status other than 1 shows the server message as a toast and returns false to
            // DFCallBack: status 0 toasts getMessage(), while status 1 returns true with no view
            // call.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if(baseResponse.getStatus()!=1){
                    if(getView()!=null)
                        ((GameListContract.View)getView()).showToastMsg(baseResponse.getMessage());
                    return false;
                }

                return true;
            }

            // Also empty with no super call, so the view gets no onEnd for this request.
            @Override
            public void onFinish() {

            }

            // Passes the list straight to onHotGames; the status is filtered in parseStatus rather
            // than here.
            public void handleHotGames(List<HotGameBean> list){
                if(getView()!=null)
                    ((GameListContract.View)getView()).onHotGames(list);
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }
        });
    }
}
