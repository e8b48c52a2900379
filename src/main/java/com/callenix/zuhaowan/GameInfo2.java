/*
 * Turns space-separated text into a mutable record of one game: date, start and end time, heroes,
 * and key=value attributes such as level, game type and pick mode. The three parse methods each
 * fill their own fields from a separate text, so they can run in any order. A field none of them
 * finds keeps its old value or null, except gameType, which parseAttributes always sets. The two
 * mode checks read only gameType and pick, so they depend on parseAttributes having run.
 */
package com.callenix.zuhaowan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameInfo2
{
    /**
     * gameType must equal this exactly, as read from a Gametype= token, for either mode check to
     * be true.
     */
    private  static final String GAME_TYPE_LADDER = "COM_MULTI_GAME_OF_LADDER";
    /** 登入标识 */
    public String loginDay;
    /** 游戏日期 */
    public String gameDay;
    /** 开始时间 */
    public String startTime;
    /** 结束时间 */
    public String endTime;
    /** 英雄 */
    public String heroes;
    /** ispvplevel */
    public String pvpLevel;
    /** ispvpmode */
    public String pvpMode;
    /** levelid */
    public String levelId;
    /** leveltype */
    public String levelType;
    /** levelname */
    public String levelName;
    /** gameType */
    public String gameType;
    /** pick enBanPick:禁用模式 enNormal:普通模式 */
    public String pick;

    public static boolean containsChinese(String s) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(s);
        return m.find();
    }

    public boolean isNormalMode(){
        return GAME_TYPE_LADDER.equals(gameType) && "enNormal".equals(pick);
    }

    public boolean isBanPickMode(){
        return GAME_TYPE_LADDER.equals(gameType) && "enBanPick".equals(pick);
    }

    public void parseBasicInfo(String text) {

        String[] split = text.split( " " );

        int size = split.length;
        // Needs three or more tokens; e.g. "x-y foo 12:30 甲;/乙" splits into four, giving gameDay
        // "x-y", startTime "12:30" and heroes "(甲) VS (乙)". With two or fewer tokens nothing is
        // set, and double spaces add empty tokens that shift these positions.
        if (size > 2) {
            if (split[0].contains("-")) {
                gameDay = split[0];
            }
            if (split[size - 2].contains(":")) {
                startTime = split[size - 2];
            }
            String sinfo = split[size - 1];
            // Only a last token holding a character from containsChinese's range and a ";/" is
            // split; "甲;/" leaves one part once the trailing empty part is dropped, so heroes
            // stays unchanged.
            if (containsChinese(sinfo) && sinfo.contains(";/")) {
                String[] split3 = sinfo.split(";/");
                if (split3.length >= 2) {
                    heroes = "(" + split3[0] + ") VS (" + split3[1] + ")";
                }
            } else {
                heroes = sinfo;
            }
        }
    }

    public void parseAttributes(String text) {
        String[] attrs = text.split( " " );
        for(String s : attrs){
            // Only strings[1] is kept, so "a=b=c" yields "b"; a token with no '=' or an empty
            // value like "x=" splits to one part and is skipped.
            String[] strings = s.split( "=" );
            if(strings.length >= 2){
                // Prefix tests are case-sensitive and the first match wins, so "gametype=..." is
                // ignored while "levelid2=7" still sets levelId to "7".
                if(s.startsWith( "ispvplevel" )){
                    pvpLevel = strings[1];
                }else if(s.startsWith( "ispvpmode" )){
                    pvpMode = strings[1];
                }else if(s.startsWith( "levelid" )){
                    levelId = strings[1];
                }else if(s.startsWith( "leveltype" )){
                    levelType = strings[1];
                }else if(s.startsWith( "levelname" )){
                    levelName = strings[1];
                }else if(s.startsWith( "Gametype" )){
                    gameType = strings[1];
                }else if(s.startsWith( "pick" )){
                    pick = strings[1];
                }
            }
        }
        // Runs only if no earlier call set gameType; e.g. "levelid=5" leaves gameType as
        // "levelid=5", which fails both mode checks.
        if(gameType == null){
            //没有Gametype属性时使用整段文本
            gameType = text;
        }
    }

    public void parseTime(String text) {
        String[] split = text.split( " " );
        for(String t : split){
            // Only a token with exactly three colon-separated parts counts, and the last such
            // token wins: "a 10:00:05 11:00:00" sets "11:00:00", while "10:00:" drops its trailing
            // empty part and has only two.
            if(t.split( ":" ).length == 3){
                endTime = t;
            }

        }
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder( "GameInfo{" );
        sb.append( "loginDay='" ).append( loginDay ).append( '\'' );
        sb.append( ", gameday='" ).append( gameDay ).append( '\'' );

        sb.append( ", startTime='" ).append( startTime ).append( '\'' );
        sb.append( ", endTime='" ).append( endTime ).append( '\'' );
        sb.append( ", heros='" ).append( heroes ).append( '\'' );
        sb.append( ", ispvplevel='" ).append( pvpLevel ).append( '\'' );
        sb.append( ", ispvpmode='" ).append( pvpMode ).append( '\'' );
        sb.append( ", levelid='" ).append( levelId ).append( '\'' );
        sb.append( ", leveltype='" ).append( levelType ).append( '\'' );
        sb.append( ", levelname='" ).append( levelName ).append( '\'' );
        sb.append( ", gametype='" ).append( gameType ).append( '\'' );
        sb.append( ", pick='" ).append( pick ).append( '\'' );
        sb.append( '}' );
        return sb.toString();
    }
}
