/*
 * Integer codes, shared through an interface, telling whether data loading is underway.
 */
package com.callenix.zuhaowan.bean;

/**
 * 加载数据的状态.
 */

public interface LoadState {

    public static final int LOADSTATE_IDLE = 0;   //闲置
    public static final int LOADSTATE_LOADING = 1;  //正在加载
}
