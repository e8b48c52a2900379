package com.callenix.zuhaowan.base;

import java.io.Serializable;

/**
 * desc : bean基类
 */
public class BaseBean implements Serializable {

}
