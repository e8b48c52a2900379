package com.callenix.zuhaowan.bean;

public class DlLolDwBean {
}
