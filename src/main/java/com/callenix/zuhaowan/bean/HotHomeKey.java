/*
 * Event object carrying a game id, a service id, an all-games flag and an isfree value, and it
 * implements the BaseEvent interface from com.callenix.library.event. The constructor sets all
 * four values, and setters can change them later. toString defers to a Robust patch when one
 * supports it, and otherwise builds a readable dump of the fields.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HotHomeKey implements BaseEvent {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String gameId;
	private String serviceId;
	private boolean allgame;
	/**
	 * An int rather than a boolean; the class puts no limit on its value.
	 */
	private int isfree;

	public HotHomeKey(String gameId, String serviceId, boolean allgame, int isfree) {
		this.gameId = gameId;
		this.serviceId = serviceId;
		this.allgame = allgame;
		this.isfree = isfree;
	}

	public String getGameId() {
		return gameId;
	}

	public int getIsfree() {
		return isfree;
	}

	public String getServiceId() {
		return serviceId;
	}

	public boolean isAllgame() {
		return allgame;
	}

	/**
	 * Setters change this instance in place, so every holder of the same object sees the new
	 * value.
	 */
	public void setAllgame(boolean allgame) {
		this.allgame = allgame;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setIsfree(int isfree) {
		this.isfree = isfree;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public String toString() {
		// If a loaded patch supports this method, its String is returned and the concatenation
		// below is skipped.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1387, new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Example: new HotHomeKey("12", "3", true, 0) gives HotHomeKey{gameId='12', serviceId='3',
		// allgame=true, isfree=0}; a null gameId prints as gameId='null'.
		return "HotHomeKey{" + "gameId='" + gameId + '\'' + ", serviceId='" + serviceId + '\'' + ", allgame=" + allgame + ", isfree=" + isfree + '}';
	}
}
