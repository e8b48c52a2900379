package com.callenix.library.base.ibase;

/**
 * Base of every presenter; onDestroy is called when its view goes away.
 */
public interface IBasePresenter {
    void onDestroy();
}
