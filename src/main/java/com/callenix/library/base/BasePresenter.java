/*
 * Keeps the view given to the constructor and a model built by the subclass's createModel;
 * onDestroy releases the model and drops both references.
 */
package com.callenix.library.base;

import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.utils.L;

public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> implements IBasePresenter{

    private V mView;
    private M mModel;

    public BasePresenter(V view) {
        mView = view;
        // Runs inside this constructor, before any subclass field initializers, so createModel
        // cannot rely on them.
        mModel = createModel();
    }

    @Override
    public void onDestroy() {
        L.e(getClass().getSimpleName() + "销毁前清除数据M V");
        if (mModel != null) {
            mModel.onDestroy();
            mModel = null;
        }
        mView = null;
    }

    /**
     * 子类复写
     */
    protected abstract M createModel();

    /**
     * Null once onDestroy has run.
     */
    protected V getView(){
        return mView;
    }

    protected M getModel(){
        return mModel;
    }
}
