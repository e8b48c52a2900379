package com.callenix.library.base.ibase;

import android.os.Bundle;

/**************************************************************************** 
 *                                                                           
 * @file comment: 生命周期相关的接口
 *  
 ****************************************************************************/
public interface ICreate
{
    /**
     * 获得内容布局资源id
     */
    int getContentViewId();

    /**
     * 初始化view,例如:获得view的引用并设置事件监听器等
     * 
     * @param savedInstanceState
     */
    void initViews(Bundle savedInstanceState);

    /**
     * 初始化数据,例如:获得外部数据并显示到view
     */
    void initData();

    /**
     * 载入数据,例如:联网获得数据并显示
     */
    void loadData();

    /**
     * 是否注册EventBus
     */
    boolean isRegisterEvent();
}
