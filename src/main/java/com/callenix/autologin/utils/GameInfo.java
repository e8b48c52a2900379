/*
 * Builds one game record from separate text lines: parseHeros reads the date, start time and hero
 * text, parseMap reads space-separated key=value map settings, and parseEndTime picks out the end
 * time. Each parser sets only the fields it finds and leaves the others as they were, so calling
 * all three on one instance combines their results. isLadder and isLook then classify the match
 * from gametype and pick, both of which parseMap fills. toString lists every field for logging.
 */
package com.callenix.autologin.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String loginDay;
    public String gameday;//游戏大区日期(2017-06-02)
    public String startTime;//开始时间
    public String endTime;//结束时间(20:41:22)
    public String heros;//英雄s
    public String ispvplevel;
    public String ispvpmode;
    public String levelid;
    public String leveltype;
    public String levelname;
    public String gametype;//COM_MULTI_GAME_OF_LADDER
    public String pick;//enNormal enBanPick
    private static final String COM_MULTI_GAME_OF_LADDER = "COM_MULTI_GAME_OF_LADDER";//排位

    /**
     * 是否是天梯匹配
     */
    public boolean isLadder() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,104,new Class[0],Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,104,new Class[0],Boolean.TYPE);
        }
        // Both checks require the ladder game type; pick then separates a normal ladder match
        // (enNormal) from a ban-pick one (enBanPick). Null fields give false because equals is
        // called on the constants.
        return COM_MULTI_GAME_OF_LADDER.equals(gametype) && "enNormal".equals(pick);
    }

    /**
     * 围观BP
     */
    public boolean isLook() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,105,new Class[0],Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,105,new Class[0],Boolean.TYPE);
        }
        return COM_MULTI_GAME_OF_LADDER.equals(gametype) && "enBanPick".equals(pick);
    }

    /**
     * 解析英雄信息
     */
    public void parseHeros(String heroInfo) {
        if(PatchProxy.proxy(new Object[]{heroInfo},this,changeQuickRedirect,false,106,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        // Tokens are split on single spaces; for example "2017-06-02 x 20:41:22 heroText" gives
        // gameday 2017-06-02, startTime 20:41:22 and heros heroText.
        String[] split = heroInfo.split(" ");
        int length = split.length;
        // With fewer than three tokens every field is left unchanged, since date, time and hero
        // text each need their own token.
        if (length > 2) {
            if (split[0].contains("-")) {
                gameday = split[0];
            }
            // The start time is taken from the second-to-last token, and the hero text always
            // comes from the last one.
            if (split[length - 2].contains(":")) {
                startTime = split[length - 2];
            }
            String lastStr = split[length-1];
            // When the last token holds a Chinese character and ";/", a token "A;/B" becomes "(A)
            // VS (B)"; if splitting then yields fewer than two parts, heros keeps its previous
            // value. Otherwise the token is stored unchanged.
            if (isContainChinese(lastStr)&&lastStr.contains(";/")){
                String[] strings = lastStr.split(";/");
                if (strings.length>=2){
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("(").append(strings[0]).append(") VS (").append(strings[1]).append(")");
                    heros = stringBuffer.toString();
                }
            }else {
                heros = lastStr;
            }
        }
    }

    public static boolean isContainChinese(String str) {
        if(PatchProxy.isSupport(new Object[]{str},null,changeQuickRedirect,true,103,new Class[]{String.class},Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{str},null,changeQuickRedirect,true,103,new Class[]{String.class},Boolean.TYPE);
        }
        // Matches any character in the CJK Unified Ideographs range U+4E00 to U+9FA5, and find()
        // succeeds on the first such character anywhere in the string. The pattern is compiled
        // again on every call.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 解析地图信息
     */
    public void parseMap(String mapInfo) {
        if(PatchProxy.proxy(new Object[]{mapInfo},this,changeQuickRedirect,false,107,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        // ispvplevel=0 ispvpmode=2 levelid=9011 leveltype=8 levelname=PVP_Map_WZRY.PVP_Map_WZRY Gametype=COM_MULTI_GAME_OF_LADDER pick=enBanPick
        String[] split = mapInfo.split(" ");
        for (String info : split) {
            String[] items = info.split("=");
            // Tokens without "=" are skipped. items[1] is the text between the first and the
            // second "=". Keys are matched with startsWith, so a key that only begins with a
            // listed name also matches it.
            if (items.length >= 2) {
                if (info.startsWith("ispvplevel")) ispvplevel = items[1];
                else if (info.startsWith("ispvpmode")) ispvpmode = items[1];
                else if (info.startsWith("levelid")) levelid = items[1];
                else if (info.startsWith("leveltype")) leveltype = items[1];
                else if (info.startsWith("levelname")) levelname = items[1];
                else if (info.startsWith("Gametype")) gametype = items[1];
                else if (info.startsWith("pick")) pick = items[1];
            }
        }
        // If no Gametype key was found and gametype was not already set, the whole input line
        // becomes gametype; isLadder and isLook then return false unless that line equals the
        // ladder constant exactly.
        if (gametype == null) gametype = mapInfo;
    }

    /**
     * 解析结束时间信息
     */
    public void parseEndTime(String endInfo) {
        if(PatchProxy.proxy(new Object[]{endInfo},this,changeQuickRedirect,false,108,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        //17=19:39:58 079838
        String[] s = endInfo.split(" ");
        // A token counts as the end time when it splits into exactly three parts on ":". For
        // "17=19:39:58 079838" the first token qualifies and the text after "=" gives 19:39:58.
        // Without "=", indexOf returns -1 and the whole token is kept. A later matching token
        // overwrites an earlier one.
        for (String str : s) {
            String[] strings = str.split(":");
            if (strings.length == 3) {
                endTime = str.substring(str.indexOf('=') + 1);
            }
        }
    }

    @Override
    public String toString() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,109,new Class[0],String.class)){
            return (String)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,109,new Class[0],String.class);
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
