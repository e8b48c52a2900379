package com.callenix.zuhaowan.buyno.bean;

/**
 * One outlet (price offer) of the official sale, as returned by Api.POST_OFFICALSEALLOUTLET for the
 * type picked in OfficialSellActivity. It has the shape of the list's first outlet
 * (OfficalSellBean.Outlets1Entity: id, gname, showtitle, money ...), so it takes its fields from it.
 */
public class OutletBean extends OfficalSellBean.Outlets1Entity {
}
