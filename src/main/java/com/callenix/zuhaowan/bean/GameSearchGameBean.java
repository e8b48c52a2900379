package com.callenix.zuhaowan.bean;

public class GameSearchGameBean extends GameItemBean {
}
