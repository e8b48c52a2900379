/*
 * Maps four fixed game id strings to Android package names, returning an empty string for any
 * other id.
 */
package com.callenix.zuhaowan.utils;

/**
 * 根据游戏 id 取得对应的游戏包名
 */

public class GamePck {

    public static String getFastGamePck(String gameId){
        String gamePck="";
        // A null gameId throws NullPointerException, since a String switch calls hashCode on it.
        switch (gameId){
            case "446":
                gamePck= "com.tencent.tmgp.cf";
                break;
            case "443":
                gamePck="com.tencent.tmgp.sgame";
                break;
                case "560":
                    gamePck="com.tencent.KiHan";
                break;
                case "636":
                    gamePck="com.tencent.tmgp.speedmobile";
                break;
        }
        return gamePck;
    }
}
