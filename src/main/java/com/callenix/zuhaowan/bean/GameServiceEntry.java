package com.callenix.zuhaowan.bean;

/**
 * One server of the boosting game query: name shown, value sent, as in a zone's GameQEntry.
 */
public class GameServiceEntry extends GameQEntry {
}
