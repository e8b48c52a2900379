/*
 * Serializable holder pairing a video path with a long time value; toString prints both, quoting
 * the time like the path, unless PatchProxy reports isSupported and supplies the string.
 */
package com.callenix.videoedit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class VideoEditInfo implements Serializable{
	public static ChangeQuickRedirect changeQuickRedirect;
	public long time;
	public String path;

	@Override
	public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 593, new Class[0], String.class);
		if(proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		return "VideoEditInfo{" +
				"path='" + path + '\'' +
				", time='" + time + '\'' +
				'}';
	}
}
