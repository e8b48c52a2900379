package com.callenix.library.base.ibase;

/**
 * Loading dialog that BaseActivity shows and hides; the app supplies it through IDFApp.
 */
public interface ILoading {
    void showLoading();

    void dismissLoading();

    boolean isLoading();

    void message(CharSequence text);
}
