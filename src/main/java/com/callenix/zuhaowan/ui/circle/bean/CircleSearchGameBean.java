package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 圈子搜索：游戏圈
 */
public class CircleSearchGameBean {
    private String id;
    private String gname;
    private String pic;

    public String getId() {
        return id;
    }

    public String getGname() {
        return gname;
    }

    public String getPic() {
        return pic;
    }
}
