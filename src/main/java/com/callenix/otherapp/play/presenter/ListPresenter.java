/*
 * Pages through a class listing. Each loadClassPage call requests the page held in currentPage,
 * hands the result to the view and advances the counter once that page arrives. When the server
 * reports its current page equals its last page, later calls send no request and instead show an
 * end-of-list toast, limited in rate by lastToastTime. The page counter and last-page flag are
 * shared across every class id passed in.
 */
package com.callenix.otherapp.play.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.otherapp.play.bean.GameListResponse;
import com.callenix.otherapp.play.contract.ListContract;
import com.callenix.otherapp.play.model.CourseModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ListPresenter extends BasePresenter implements ListContract.Presenter {
    /**
     * Next page to request; it starts at 1 and only moves forward.
     */
    private int currentPage=1;
    /**
     * Time in milliseconds of the last end-of-list toast. It starts at 0, so the first toast after
     * reaching the end always shows.
     */
    private long lastToastTime;
    /**
     * Set once the last page has arrived and never cleared, so loading stays stopped for the life
     * of this presenter.
     */
    private boolean isLastPage;
    public ListPresenter(ListContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createCourseModel();
    }

    protected CourseModel createCourseModel() {
        return new CourseModel();
    }

    @Override
    public void loadClassPage(int id) {
        // Sampled before the last-page check so the toast throttle compares against this call's
        // time.
        long curtime = System.currentTimeMillis();
        if(isLastPage){
            // show the end-of-list toast at most once every 15 seconds
            if(curtime-lastToastTime>15000){
                lastToastTime = curtime;

                if(getView()!=null){
                    getView().showToastMsg("已经到底了");
                }
            }
            return;
        }
        // The page comes from currentPage, not from the caller, so repeated calls with the same id
        // walk forward through the pages.
        HashMap<String,Object> params = MapParams.init().put("classid",id).put("page", currentPage).build();
        getCourseModel().fetchClassPage(params, new MyDFCallBack<GameListResponse>() {

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView()!=null){
                        getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if(response.getStatus()!=1){
                    if(getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(GameListResponse gameListResponse) {
                onListLoaded(gameListResponse);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    private void onListLoaded(GameListResponse gameListResponse){
        if(getView()!=null){
            ((ListContract.View) getView()).showClassPage(gameListResponse);
        }
        // For example, a response with lastPage 3 and currentPage 3 sets the flag, so the next
        // call only shows the throttled toast.
        if(gameListResponse.lastPage==gameListResponse.currentPage){
            isLastPage=true;
        }
        // Advances only when the response matches the page that was asked for. For example, if two
        // requests for page 2 both return, the first moves currentPage to 3 and the second sees 3
        // and 2 differ and leaves it.
        if(currentPage==gameListResponse.currentPage){
            currentPage++;
        }
    }

    private CourseModel getCourseModel(){
        return (CourseModel)getModel();
    }
}
