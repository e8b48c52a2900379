package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 发布帖子的结果：分享用的图片和链接
 */
public class CircleReleaseBean {
    private String imgUrl;
    private String shareLink;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareLink() {
        return shareLink;
    }
}
