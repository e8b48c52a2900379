package com.callenix.zuhaowan.bean;

/**
 * Older name of GameServiceBean (a server row: id and name), kept for the screens that still name it.
 */
public class GameServerBean extends GameServiceBean {
}
