package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.NetworkUtils;

/**
 * Network check, progress and failure handling of the older release presenters
 * (DetailMessagePressenter, WriteMessagePressenter); each passes these calls on to its view.
 */
abstract class ProgressPressenter {

    /** The view's showLoadFailMsg. */
    interface FailMsg {
        void showLoadFailMsg(String msg);
    }

    private final Runnable showProgress;
    private final Runnable hideProgress;
    private final FailMsg failMsg;

    ProgressPressenter(Runnable showProgress, Runnable hideProgress, FailMsg failMsg) {
        this.showProgress = showProgress;
        this.hideProgress = hideProgress;
        this.failMsg = failMsg;
    }

    /** Shows the progress when the network is up; otherwise shows the failure and answers false. */
    protected boolean online() {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            showProgress.run();
            return true;
        }
        failMsg.showLoadFailMsg("网络连接异常");
        return false;
    }

    /**
     * Shared status check, error and progress handling of the requests.
     */
    protected abstract class Callback<E> extends MyDFCallBack<E> {
        @Override
        public boolean parseStatus(BaseResponse<E> response) {
            if (response.getStatus() != 1) {
                failMsg.showLoadFailMsg(response.getMessage());
                return false;
            }
            return true;
        }

        @Override
        public void onError(ErrorResponese error) {
            failMsg.showLoadFailMsg(error.getMessage());
        }

        @Override
        public void onFinish() {
            hideProgress.run();
        }
    }
}
