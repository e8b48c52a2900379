package com.callenix.library.base.ibase;

/**
 * Base of every model. The model is also the tag of its requests, so onDestroy can cancel them.
 */
public interface IBaseModel {
    void onDestroy();
}
