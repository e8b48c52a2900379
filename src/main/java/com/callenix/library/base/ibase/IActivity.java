package com.callenix.library.base.ibase;

import android.content.Intent;

/**************************************************************************** 
 *                                                                           
 * @file comment: 针对Activity的接口
 *  
 ****************************************************************************/
public interface IActivity extends ICreate
{
    /**
     * 在setContentView(R.layout.activity)之前执行,可以做获取窗口特征等处理
     */
    void beforeContentView();

    /**
     * 对传递过来的intent数据进行预处理
     * 
     * @param intent
     */
    void handleIntent(Intent intent);

    /**
     * 是否加入标题栏
     */
    boolean isAddTitleBar();
}
