package com.callenix.zuhaowan.bean;

public class ActivityAreaBean extends ImgLinkBean {
}
