package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * desc : app版本的bean
 */
public class AppVersionBean extends BaseBean {

    /**
     * id : 74
     * version_code : 515
     * version_name : 1.2.3
     * version_mini :以前的版本
     * device : 1
     * ismust : 1
     * desc : 1,优化对局界面,提高流畅度
     * 2,修复一些已知bug
     * updatetime : 1463361838
     * state : 1
     * isupdate : 1
     */
    public int id;
    public int version_code;
    public int ismust; //当isupdate为1,ismust 为0（可升级可不升级）提示新版本，当isupdate为1,ismust 为1 为强制更新 不更新不能登陆，isupdate为0，是当前版本没有新版本不需要更新


    public String version_name;
    /**
     * version_mini is text while version_code is an int, so the two can't be compared without
     * parsing.
     */
    public String version_mini; //最小版本
    public String device;

    public String desc;
    public String url;
    public String updatetime;
    public int state;
    public int isupdate;

}
