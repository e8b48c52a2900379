/*
 * Holds one watched match's details, filled from space-separated text by three parsers: parseHeros
 * takes the day, start time and hero line-up, parseMap reads key=value settings, and parseEndTime
 * takes the end time. isLadder and isLook read the gametype and pick that parseMap stored, so they
 * return false until it has run. Every method first offers its call to PatchProxy with the static
 * changeQuickRedirect hook, and returns that result instead when isSupported is set.
 */
package com.callenix.zuhaowan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 观战信息类
 */

public class GameInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared by calling equals on this constant, so a null gametype simply yields false in
     * isLadder and isLook.
     */
    private final static String COM_MULTI_GAME_OF_LADDER = "COM_MULTI_GAME_OF_LADDER";

    public String loginDay;//登陆时间
    public String gameday;//比赛日期
    public String startTime;//比赛开始时间
    public String endTime;//比赛结束时间


    public String heros;
    public String ispvplevel;
    public String ispvpmode;
    public String levelid;
    public String leveltype;
    public String levelname;
    public String gametype;
    public String pick;

    /**
     * 判断是否包含中文字符
     *
     * @param str
     * @return true表示包含中文字符 false表示不包含中文字符
     */
    public static boolean isContainChinese(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 771, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Finds any character from U+4E00 to U+9FA5, and one such character anywhere returns true;
        // a null str throws from matcher.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public boolean isLadder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 772, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ladder with pick enNormal; isLook wants enBanPick instead, so the two can never both be
        // true.
        if (COM_MULTI_GAME_OF_LADDER.equals(gametype) && "enNormal".equals(pick)) {
            return true;
        }
        return false;
    }

    public boolean isLook() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 773, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (COM_MULTI_GAME_OF_LADDER.equals(gametype) && "enBanPick".equals(pick)) {
            return true;
        }
        return false;
    }

    public void parseHeros(String heros) {
        if (PatchProxy.proxy(new Object[]{heros}, this, changeQuickRedirect, false, 774, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Splits on single spaces, so doubled spaces give empty tokens, and with two or fewer
        // tokens nothing changes. The parameter hides the field, hence this.heros below.
        String[] infos = heros.split(" ");
        int length = infos.length;
        if (length > 2) {

            // The day and the start time are taken only when the token holds a dash or a colon;
            // otherwise older values stay.
            if (infos[0].contains("-")) {
                gameday = infos[0];
            }
            if (infos[length - 2].contains(":")) {
                startTime = infos[length - 2];
            }

            String lastInfo = infos[length - 1];
            // A last token like A;/B with a Chinese character becomes (A) VS (B). If the split
            // leaves fewer than two parts, as when ;/ ends the token and the trailing empty string
            // is dropped, heros is unchanged. Tokens without Chinese are kept as they are.
            if (isContainChinese(lastInfo) && lastInfo.contains(";/")) {
                String[] heroS = lastInfo.split(";/");
                if (heroS.length >= 2) {
                    this.heros = new StringBuffer("(").append(heroS[0]).append(") VS (").append(heroS[1]).append(")").toString();
                }
            } else {
                this.heros = lastInfo;
            }
        }
    }

    public void parseMap(String gametype) {
        if (PatchProxy.proxy(new Object[]{gametype}, this, changeQuickRedirect, false, 775, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Tokens lacking = are skipped, and a=b=c keeps only b. Keys match by prefix, and the game
        // type key must be spelled Gametype with a capital G.
        String[] infos = gametype.split(" ");
        for (String info : infos) {
            String[] temp = info.split("=");
            if (temp.length < 2) {
                continue;
            }
            if (info.startsWith("ispvplevel")) {
                ispvplevel = temp[1];
            } else if (info.startsWith("ispvpmode")) {
                ispvpmode = temp[1];
            } else if (info.startsWith("levelid")) {
                levelid = temp[1];
            } else if (info.startsWith("leveltype")) {
                leveltype = temp[1];
            } else if (info.startsWith("levelname")) {
                levelname = temp[1];
            } else if (info.startsWith("Gametype")) {
                this.gametype = temp[1];
            } else if (info.startsWith("pick")) {
                pick = temp[1];
            }
        }
        // With no Gametype key the whole raw argument is stored, but only if no earlier call
        // already set the field.
        if (this.gametype == null) {
            this.gametype = gametype;
        }

    }

    public void parseEndTime(String endTime) {
        if (PatchProxy.proxy(new Object[]{endTime}, this, changeQuickRedirect, false, 776, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        String[] times = endTime.split(" ");
        for (String time : times) {
            // Exactly two colons mark a time. The text after the first = is kept, or the whole
            // token when it has no =, so end=1:2:3 gives 1:2:3, and the last such token wins.
            String[] split = time.split(":");
            if (split.length == 3) {//时间
                this.endTime = time.substring(time.indexOf('=') + 1);
            }
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 777, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "GameInfo{" +
                "loginDay='" + loginDay + '\'' +
                ", gameday='" + gameday + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", heros='" + heros + '\'' +
                ", ispvplevel='" + ispvplevel + '\'' +
                ", ispvpmode='" + ispvpmode + '\'' +
                ", levelid='" + levelid + '\'' +
                ", leveltype='" + leveltype + '\'' +
                ", levelname='" + levelname + '\'' +
                ", gametype='" + gametype + '\'' +
                ", pick='" + pick + '\'' +
                '}';
    }
}
