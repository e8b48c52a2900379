package com.callenix.zuhaowan.bean;

public class MainSearchHotGameBean extends GameItemBean {
}
