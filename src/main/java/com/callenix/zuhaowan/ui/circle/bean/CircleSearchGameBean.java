package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 圈子搜索：游戏圈（与选择圈子里的游戏圈同样的 id、gname、pic）
 */
public class CircleSearchGameBean extends CircleChooseBean.ListBean {
}
