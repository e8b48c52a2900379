package com.callenix.zuhaowan.base;

import com.callenix.library.base.BaseActivity;

/**
 * desc : activity基类
 */
public abstract class VBaseActivity extends BaseActivity {
}
