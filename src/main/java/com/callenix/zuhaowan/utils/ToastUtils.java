package com.callenix.zuhaowan.utils;

/**
 * The app's name for the library toast helper: shortToast/longToast/showToast are the ones of
 * com.callenix.library.utils.ToastUtils.
 */
public class ToastUtils extends com.callenix.library.utils.ToastUtils {
}
