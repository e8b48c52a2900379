/*
 * Holds one game's detail record as parsed by Gson from a JSON object whose keys are given by the
 * @SerializedName values. Every accessor only reads or writes its field, with no checks or
 * conversion. The top-level object nests a company block, the current user's own appraisal, lists
 * of popular appraisals and mark tags, and two lists of game summaries, each a static nested class
 * parsed the same way. Instances share no state apart from the static changeQuickRedirect fields,
 * which Gson skips because they are static. Missing keys leave Java defaults, so calling code
 * decides what a null or a zero means.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Implementing BaseEvent lets a parsed detail be passed to any code that accepts that interface,
 * but this class adds no behaviour beyond field access. Gson builds it through the implicit no-arg
 * constructor, so every field starts at null or 0 and only keys present in the JSON overwrite that
 * start value.
 */
public class NewGameDetailBean implements BaseEvent {
    /**
     * Static field of the ChangeQuickRedirect type that is never assigned in this class, so it
     * stays null unless set from outside. Gson excludes static fields by default, so it is neither
     * read from nor written to JSON.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("video")
    private String video;
    @SerializedName("pv")
    private String pv;
    @SerializedName("system")
    private String system;
    @SerializedName("status")
    private String status;
    /**
     * Parsed by Gson's int adapter, which also accepts a quoted number, so both "2" and 2 give 2.
     * A non-numeric string such as "" fails the whole parse with a JsonSyntaxException, and an
     * absent key leaves 0.
     */
    @SerializedName("banner_type")
    private int bannerType;
    @SerializedName("banner")
    private String banner;
    @SerializedName("app_id")
    private String appId;

    /**
     * The two download keys are held side by side, and nothing in this class chooses between them;
     * that choice is left to the code that reads the bean.
     */
    @SerializedName("down_link")
    private String downLink;
    @SerializedName("down_link_android")
    private String downLinkAndroid;

    @SerializedName("logo")
    private String logo;
    @SerializedName("subhead")
    private String subhead;

    /**
     * Kept as an int, while isyue further down is kept as text. A missing key therefore gives 0
     * here but null there, so code testing both must handle each default.
     */
    @SerializedName("isSubscribe")
    private int isSubscribe;

    @SerializedName("markid")
    private String markid;
    @SerializedName("synopsis")
    private String synopsis;
    @SerializedName("game_soft_size")
    private String gameSoftSize;
    @SerializedName("game_firm")
    private String gameFirm;

    @SerializedName("ishot")
    private String ishot;
    /**
     * Counts like this one are stored as text. A JSON number such as 1200 arrives as "1200", and
     * code that compares or adds counts must parse it and handle null first.
     */
    @SerializedName("down_num")
    private String downNum;

    /**
     * Expects a JSON array of strings. Gson's String adapter turns number elements into their text
     * form, and a null or missing key leaves the list null rather than empty.
     */
    @SerializedName("bannerArr")
    private List<String> bannerArr;

    /**
     * Must be a JSON object or null. Any other shape under this key, such as an array or a string,
     * makes Gson's reflective adapter fail the parse of the whole bean.
     */
    @SerializedName("myAppraise")
    private MyAppraiseEntity myAppraise;

    /**
     * Returns the stored instance itself, so any change made through it is seen by every holder of
     * this bean. It is null when the JSON carried no myAppraise object.
     */
    public MyAppraiseEntity getMyAppraise() {
        return myAppraise;
    }

    public void setMyAppraise(MyAppraiseEntity myAppraise) {
        this.myAppraise = myAppraise;
    }

    /**
     * Each array element becomes a HotAppraiseEntity. A JSON null element stays null in the list,
     * so callers should check both the list and its items.
     */
    @SerializedName("hotAppraise")
    private List<HotAppraiseEntity> hotAppraise;

    /**
     * Returns the list reference held by this bean, not a copy. Adding or removing items through
     * it changes this bean's data.
     */
    public List<HotAppraiseEntity> getHotAppraise() {
        return hotAppraise;
    }

    public void setHotAppraise(List<HotAppraiseEntity> hotAppraise) {
        this.hotAppraise = hotAppraise;
    }

    /**
     * Reads the int declared further down. Member order in a Java class does not affect access,
     * and the value is 0 when the key was missing.
     */
    public int getCircleNoteNum() {
        return circleNoteNum;
    }

    /**
     * Elements use the top-level HotMarkEntity. That is a different type from
     * SameDeveloperGameEntity.HotMarkEntity, which the two game-summary lists use, even though
     * both classes map the same three keys.
     */
    @SerializedName("hotMark")
    private List<HotMarkEntity> hotMark;

    public List<HotMarkEntity> getHotMark() {
        return hotMark;
    }

    public void setHotMark(List<HotMarkEntity> hotMark) {
        this.hotMark = hotMark;
    }

    /**
     * A missing key and an explicit 0 both leave this at 0, so a default cannot be told apart from
     * a sent value.
     */
    @SerializedName("circleNoteNum")
    private int circleNoteNum;


    @SerializedName("circle_id")
    private String circleId;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("shareLink")
    private String shareLink;

    /**
     * Must be a JSON object or null. When it is absent, getGameCompany returns null and any read
     * of publisher or developers must check for that first.
     */
    @SerializedName("gameCompany")
    private GameCompanyEntity gameCompany;
    /**
     * Kept as an int, whereas appraNumAll below is kept as text. The two come from separate keys,
     * and nothing here keeps them in step.
     */
    @SerializedName("appraiseNum")
    private int appraiseNum;



    @SerializedName("play_more")
    private String playMore;
    /**
     * Score values in this class are kept as text. Gson's String adapter turns a JSON number into
     * its text form, so 4.5 becomes "4.5" and true becomes "true". Any arithmetic needs an
     * explicit parse that also copes with null or non-numeric text.
     */
    @SerializedName("average_score_default")
    private String averageScoreDefault;
    @SerializedName("average_score_all")
    private String averageScoreAll;
    @SerializedName("appra_num_all")
    private String appraNumAll;
    @SerializedName("appra_score_all")
    private String appraScoreAll;
    @SerializedName("score_type")
    private String scoreType;


    @SerializedName("isyue")
    private String isyue;
    @SerializedName("isCollect")
    private int isCollect;
    @SerializedName("star_num")
    private String starNum;
    @SerializedName("rec_val")
    private String recVal;
    /**
     * Elements are RelatedGameEntity objects. Their nested hotMark lists use the
     * SameDeveloperGameEntity mark type, not the top-level HotMarkEntity used by this class's own
     * hotMark.
     */
    @SerializedName("relatedGame")
    private List<RelatedGameEntity> relatedGame;
    /**
     * Parsed the same way as relatedGame. A missing key leaves null, and an empty JSON array gives
     * an empty list, so the two cases differ.
     */
    @SerializedName("sameDeveloperGame")
    private List<SameDeveloperGameEntity> sameDeveloperGame;

    /**
     * Returns 0 both when the key was absent and when 0 was sent. Any other integer, negative ones
     * included, passes through unchanged, because nothing here limits the range.
     */
    public int getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * Overwrites the field with no check on the value. Code that reads the bean later sees the new
     * value in place of the parsed one.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setCircleNoteNum(int circleNoteNum) {
        this.circleNoteNum = circleNoteNum;
    }


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDownLink() {
        return downLink;
    }

    public void setDownLink(String downLink) {
        this.downLink = downLink;
    }

    /**
     * Returns exactly what was parsed, possibly null or empty. No fallback to downLink is made
     * here.
     */
    public String getDownLinkAndroid() {
        return downLinkAndroid;
    }

    public void setDownLinkAndroid(String downLinkAndroid) {
        this.downLinkAndroid = downLinkAndroid;
    }


    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getMarkid() {
        return markid;
    }

    public void setMarkid(String markid) {
        this.markid = markid;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getGameSoftSize() {
        return gameSoftSize;
    }

    public void setGameSoftSize(String gameSoftSize) {
        this.gameSoftSize = gameSoftSize;
    }

    public String getGameFirm() {
        return gameFirm;
    }

    public void setGameFirm(String gameFirm) {
        this.gameFirm = gameFirm;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getDownNum() {
        return downNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Declared as Object, so Gson's untyped adapter picks the Java type from the JSON shape. A
     * string gives String, a number gives Double (7 becomes 7.0), an object gives a LinkedTreeMap
     * and an array gives an ArrayList. Callers must check the type before casting.
     */
    public Object getVideoImg() {
        return videoImg;
    }

    /**
     * Accepts any Object, so the stored value may differ in type from what Gson would produce.
     * Readers that cast must allow for either.
     */
    public void setVideoImg(Object videoImg) {
        this.videoImg = videoImg;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    /**
     * Returns the parsed list itself, not a copy. It is null when the key was absent or sent as
     * null.
     */
    public List<String> getBannerArr() {
        return bannerArr;
    }

    public void setBannerArr(List<String> bannerArr) {
        this.bannerArr = bannerArr;
    }

    /**
     * Declared after its accessors, which Java allows. It still maps the video_img key, and its
     * Object type is why those accessors take and return Object.
     */
    @SerializedName("video_img")
    private Object videoImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }


    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }


    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Null when the JSON had no gameCompany object, so callers must check it before reading the
     * nested fields.
     */
    public GameCompanyEntity getGameCompany() {
        return gameCompany;
    }

    public void setGameCompany(GameCompanyEntity gameCompany) {
        this.gameCompany = gameCompany;
    }

    public int getAppraiseNum() {
        return appraiseNum;
    }

    public void setAppraiseNum(int appraiseNum) {
        this.appraiseNum = appraiseNum;
    }

    public String getPlayMore() {
        return playMore;
    }

    public void setPlayMore(String playMore) {
        this.playMore = playMore;
    }

    public String getAverageScoreDefault() {
        return averageScoreDefault;
    }

    public void setAverageScoreDefault(String averageScoreDefault) {
        this.averageScoreDefault = averageScoreDefault;
    }

    public String getAverageScoreAll() {
        return averageScoreAll;
    }

    public void setAverageScoreAll(String averageScoreAll) {
        this.averageScoreAll = averageScoreAll;
    }

    public String getAppraNumAll() {
        return appraNumAll;
    }

    public void setAppraNumAll(String appraNumAll) {
        this.appraNumAll = appraNumAll;
    }

    public String getAppraScoreAll() {
        return appraScoreAll;
    }

    public void setAppraScoreAll(String appraScoreAll) {
        this.appraScoreAll = appraScoreAll;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public String getIsyue() {
        return isyue;
    }

    public void setIsyue(String isyue) {
        this.isyue = isyue;
    }

    /**
     * Same default rule as the other int flags: 0 when absent, and quoted numbers are accepted
     * during parsing.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getRecVal() {
        return recVal;
    }

    public void setRecVal(String recVal) {
        this.recVal = recVal;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    /**
     * Returns the live list with no copy. Edits made through it change this bean's data, and it is
     * null when the key was missing.
     */
    public List<RelatedGameEntity> getRelatedGame() {
        return relatedGame;
    }

    public void setRelatedGame(List<RelatedGameEntity> relatedGame) {
        this.relatedGame = relatedGame;
    }

    /**
     * Same contract as getRelatedGame, but the elements are SameDeveloperGameEntity. A list of one
     * type cannot be passed where the other is expected.
     */
    public List<SameDeveloperGameEntity> getSameDeveloperGame() {
        return sameDeveloperGame;
    }

    public void setSameDeveloperGame(List<SameDeveloperGameEntity> sameDeveloperGame) {
        this.sameDeveloperGame = sameDeveloperGame;
    }

    /**
     * Static nested, so Gson creates it without an enclosing NewGameDetailBean instance. It holds
     * the company block as three text fields, with game_id kept as text like the parent's id.
     */
    public static class GameCompanyEntity {

        /**
         * Each nested class declares its own static field of this type. None of them takes part in
         * JSON mapping, because Gson skips static fields.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("game_id")
        private String gameId;
        @SerializedName("publisher")
        private String publisher;
        @SerializedName("developers")
        private String developers;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getDevelopers() {
            return developers;
        }

        public void setDevelopers(String developers) {
            this.developers = developers;
        }
    }

    /**
     * Fields are public as well as having accessors, so code may assign them directly. Both routes
     * write the same field, and neither checks the value.
     */
    public static class HotMarkEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("mark_id")
        public String markId;
        @SerializedName("mark_name")
        public String markName;
        @SerializedName("game_id")
        public String gameId;

        /**
         * Returns whatever was parsed or last assigned, possibly null. The field is public, so it
         * can also change without passing through the setter.
         */
        public String getMarkId() {
            return markId;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getMarkName() {
            return markName;
        }

        public void setMarkName(String markName) {
            this.markName = markName;
        }


    }

    /**
     * Parsed from the single myAppraise object. It shares most keys with HotAppraiseEntity but
     * lacks nickName, is_follow and isPraise, and the two are unrelated types, so code that
     * handles both must read each one on its own.
     */
    public static class MyAppraiseEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("gid")
        private String gid;
        @SerializedName("uid")
        private String uid;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("id")
        private String id;
        @SerializedName("userid")
        private String userid;
        @SerializedName("username")
        private String username;
        /**
         * Kept as text even though a number may arrive: JSON 5 is stored as "5", so comparing or
         * averaging scores needs a parse first.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("content")
        private String content;
        @SerializedName("uip")
        private String uip;
        @SerializedName("status")
        private String status;

        @SerializedName("mark_id")
        private String markId;
        @SerializedName("head_img")
        private String headImg;
        /**
         * Counts are text here, while HotAppraiseEntity keeps the same praise_num key in a public
         * String field. Both need parsing before any arithmetic.
         */
        @SerializedName("praise_num")
        private String praiseNum;
        @SerializedName("reply_num")
        private String replyNum;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUip() {
            return uip;
        }

        public void setUip(String uip) {
            this.uip = uip;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMarkId() {
            return markId;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }
    }

    /**
     * Each element of the hotAppraise array becomes one of these. Every field is filled
     * independently, so one missing key leaves only that field at its default.
     */
    public static class HotAppraiseEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        private String id;
        @SerializedName("mark_id")
        private String markId;
        @SerializedName("gid")
        private String gid;
        @SerializedName("uid")
        private String uid;
        @SerializedName("userid")
        private String userid;
        @SerializedName("username")
        private String username;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("content")
        private String content;
        @SerializedName("score")
        private String score;

        @SerializedName("uip")
        private String uip;

        @SerializedName("status")
        private String status;

        @SerializedName("add_time")
        private String addTime;
        @SerializedName("head_img")
        private String headImg;
        /**
         * An int flag with the usual defaults: 0 when absent, and a quoted number such as "1" is
         * parsed to 1.
         */
        @SerializedName("is_follow")
        private int isFollow;
        /**
         * Public, so it can be written without the setter. Both paths update the same int, and a
         * missing key leaves 0.
         */
        @SerializedName("isPraise")
        public int isPraise;
        /**
         * Public like isPraise. Writing it directly and calling setPraiseNum have the same effect,
         * and nothing keeps it in line with isPraise.
         */
        @SerializedName("praise_num")
        public String praiseNum;
        @SerializedName("reply_num")
        private String replyNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMarkId() {
            return markId;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUip() {
            return uip;
        }

        public void setUip(String uip) {
            this.uip = uip;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Reads the public field, so it reflects any direct assignment made after parsing.
         */
        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }
    }

    /**
     * Has the same keys and field types as SameDeveloperGameEntity, including its hotMark element
     * type. The two are still separate classes, so neither one's list can be passed to a setter
     * that expects the other.
     */
    public static class RelatedGameEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("logo")
        private String logo;
        @SerializedName("average_score_all")
        private String averageScoreAll;
        @SerializedName("markid")
        private String markid;
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("down_link_android")
        private String downLinkAndroid;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        @SerializedName("system")
        private String system;
        @SerializedName("isSubscribe")
        private int isSubscribe;
        @SerializedName("isyue")
        private String isyue;
        /**
         * Names SameDeveloperGameEntity.HotMarkEntity explicitly. Without the qualifier the name
         * would resolve to the top-level HotMarkEntity and change the element type that callers
         * receive.
         */
        @SerializedName("hotMark")
        private List<SameDeveloperGameEntity.HotMarkEntity> hotMark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public void setAverageScoreAll(String averageScoreAll) {
            this.averageScoreAll = averageScoreAll;
        }

        public String getMarkid() {
            return markid;
        }

        public void setMarkid(String markid) {
            this.markid = markid;
        }

        public String getDownLink() {
            return downLink;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public String getDownLinkAndroid() {
            return downLinkAndroid;
        }

        public void setDownLinkAndroid(String downLinkAndroid) {
            this.downLinkAndroid = downLinkAndroid;
        }

        public String getGameSoftSize() {
            return gameSoftSize;
        }

        public void setGameSoftSize(String gameSoftSize) {
            this.gameSoftSize = gameSoftSize;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getIsyue() {
            return isyue;
        }

        public void setIsyue(String isyue) {
            this.isyue = isyue;
        }

        /**
         * Returns the live list, not a copy. Its elements have private fields, so access goes only
         * through their accessors.
         */
        public List<SameDeveloperGameEntity.HotMarkEntity> getHotMark() {
            return hotMark;
        }

        public void setHotMark(List<SameDeveloperGameEntity.HotMarkEntity> hotMark) {
            this.hotMark = hotMark;
        }


    }

    /**
     * Parsed from each element of the sameDeveloperGame array. Its nested HotMarkEntity is also
     * the mark type for RelatedGameEntity, so a change to that nested class affects both lists.
     */
    public static class SameDeveloperGameEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("subhead")
        private String subhead;
        @SerializedName("logo")
        private String logo;
        @SerializedName("average_score_all")
        private String averageScoreAll;
        @SerializedName("markid")
        private String markid;
        @SerializedName("down_link")
        private String downLink;
        @SerializedName("down_link_android")
        private String downLinkAndroid;
        @SerializedName("game_soft_size")
        private String gameSoftSize;
        @SerializedName("system")
        private String system;
        @SerializedName("isSubscribe")
        private int isSubscribe;
        @SerializedName("isyue")
        private String isyue;
        /**
         * Inside this class body, the unqualified HotMarkEntity resolves to the class nested just
         * below, which shadows the outer NewGameDetailBean.HotMarkEntity.
         */
        @SerializedName("hotMark")
        private List<HotMarkEntity> hotMark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAverageScoreAll() {
            return averageScoreAll;
        }

        public void setAverageScoreAll(String averageScoreAll) {
            this.averageScoreAll = averageScoreAll;
        }

        public String getMarkid() {
            return markid;
        }

        public void setMarkid(String markid) {
            this.markid = markid;
        }

        public String getDownLink() {
            return downLink;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public String getDownLinkAndroid() {
            return downLinkAndroid;
        }

        public void setDownLinkAndroid(String downLinkAndroid) {
            this.downLinkAndroid = downLinkAndroid;
        }

        public String getGameSoftSize() {
            return gameSoftSize;
        }

        public void setGameSoftSize(String gameSoftSize) {
            this.gameSoftSize = gameSoftSize;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getIsyue() {
            return isyue;
        }

        public void setIsyue(String isyue) {
            this.isyue = isyue;
        }

        /**
         * Null when the element carried no hotMark key. An empty JSON array gives an empty list.
         */
        public List<HotMarkEntity> getHotMark() {
            return hotMark;
        }

        public void setHotMark(List<HotMarkEntity> hotMark) {
            this.hotMark = hotMark;
        }

        /**
         * Maps the same mark_id, mark_name and game_id keys as the outer HotMarkEntity but keeps
         * its fields private, so reads and writes go only through the accessors. Being static, it
         * needs no enclosing instance for Gson to build it.
         */
        public static class HotMarkEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("mark_id")
            private String markId;
            @SerializedName("mark_name")
            private String markName;
            @SerializedName("game_id")
            private String gameId;

            public String getMarkId() {
                return markId;
            }

            public void setMarkId(String markId) {
                this.markId = markId;
            }

            public String getMarkName() {
                return markName;
            }

            public void setMarkName(String markName) {
                this.markName = markName;
            }

            /**
             * Kept as text like every id in this file. A numeric game_id from the JSON arrives as
             * its text form, for example 42 becomes "42".
             */
            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }
        }
    }
}
