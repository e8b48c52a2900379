/*
 * Maps a game type id string to the package name of the matching game app, for four known ids.
 */
package com.callenix.zuhaowan.utils;

public class GamePackageUtils {

	//根据游戏类型id返回对应的游戏包名
	public static String getGamePackageName(String gameTypeId){
		String packageName = "";

		// Unknown ids return an empty string; a null id throws NullPointerException from the
		// string switch.
		switch (gameTypeId)
		{
			case "443":
				packageName = "com.tencent.tmgp.sgame";
				break;
			case "560":
				packageName = "com.tencent.KiHan";
				break;
			case "636":
				packageName = "com.tencent.tmgp.speedmobile";
				break;
			case "446":
				packageName = "com.tencent.tmgp.cf";
				break;
		}

		return packageName;
	}
	
}
