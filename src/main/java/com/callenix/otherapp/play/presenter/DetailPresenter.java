/*
 * Loads the service list for the detail screen through CourseModel and pushes it to the view. The
 * request shows a loading indicator when it starts and hides it when it finishes. A status other
 * than 1, or a transport error, surfaces as a toast with the server or error message. Each view
 * call is guarded because the view can be null when a callback arrives.
 */
package com.callenix.otherapp.play.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.otherapp.play.bean.ServiceListResponse;
import com.callenix.otherapp.play.contract.DetailContract;
import com.callenix.otherapp.play.model.CourseModel;
import com.lzy.okgo.request.base.Request;

public class DetailPresenter extends BasePresenter implements DetailContract.Presenter {

    public DetailPresenter(DetailContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createCourseModel();
    }

    protected CourseModel createCourseModel(){
        return new CourseModel();
    }

    @Override
    public void loadDetail() {
        // Sends no parameters because fetchCategories issues a plain GET, so nothing from this
        // presenter varies between calls.
        getCourseModel().fetchCategories(new MyDFCallBack<ServiceListResponse>(){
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
            public void onStart(Request request) {
                super.onStart(request);
                if(getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(ServiceListResponse serviceListResponse) {
                onDetailLoaded(serviceListResponse);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }

    /**
     * The cast to the detail contract is needed to reach showDetail beyond the base view methods.
     * Nothing is shown if the view is null.
     */
    private void onDetailLoaded(ServiceListResponse detailResponse){
        if(getView()!=null){
                ((DetailContract.View) getView()).showDetail(detailResponse);
        }
    }

    private CourseModel getCourseModel(){
        return (CourseModel)getModel();
    }
}
