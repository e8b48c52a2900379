/*
 * Holds one multi-section JSON reply as a tree of plain objects shaped for Gson, with one nested
 * static class per section row. Most outer fields are lists of a nested row type. shangjia and
 * yuyue are instead paged wrappers whose count, page and pageSize sit beside their own row list.
 * Field names double as JSON keys unless @SerializedName says otherwise, so renaming a field makes
 * that key silently read as null or 0. The fields and public-field classes near the end describe a
 * second reply shape, which partly uses top-level classes of this package. Getters and setters
 * only store and return references, so callers handle null and parse numeric text themselves.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Each section is filled only from its own key; a key absent from the JSON leaves its field null,
 * so check every getter result before use.
 */
public class HomeBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<BannerBean> banner;
    /**
     * Kept as text: Gson reads a JSON number such as 12 into the string "12", so a caller doing
     * arithmetic must parse it and handle null.
     */
    private String game_num;
    /**
     * hotgame, hotgame1 and hotgame2 share one row type but come from three separate keys, so a
     * row under hotgame1 never shows up in getHotgame().
     */
    private List<HotgameBean> hotgame;
    private List<HotgameBean> hotgame1;
    private List<HotgameBean> hotgame2;
    private List<HotvideoBean> hotvideo;
    private List<MenuBean> menu;
    private List<NoticeBean> notice;
    /**
     * A single object rather than a list; if the reply puts an array under this key, Gson throws
     * JsonSyntaxException and the whole HomeBean is lost, not just this section.
     */
    private ShangjiaBean shangjia;
    private List<TaolunBean> taolun;
    private YuyueBean yuyue;
    private List<ZixunBean> zixun;

    /**
     * Returns the list Gson built, not a copy, so changes made through it are seen by every other
     * holder of this bean.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    public String getGame_num() {
        return game_num;
    }

    public List<HotgameBean> getHotgame() {
        return hotgame;
    }

    public List<HotgameBean> getHotgame1() {
        return hotgame1;
    }

    public List<HotgameBean> getHotgame2() {
        return hotgame2;
    }

    public List<HotvideoBean> getHotvideo() {
        return hotvideo;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    /**
     * Returns the wrapper, not its rows; the rows are getShangjia().getList(), and either step may
     * give null.
     */
    public ShangjiaBean getShangjia() {
        return shangjia;
    }

    public List<TaolunBean> getTaolun() {
        return taolun;
    }

    /**
     * Same two-step access as getShangjia: the wrapper, then getList() for the ListBeanX rows,
     * with null possible at each step.
     */
    public YuyueBean getYuyue() {
        return yuyue;
    }

    public List<ZixunBean> getZixun() {
        return zixun;
    }

    /**
     * Stores the given reference as is; passing null makes getBanner() return null again.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * No check on the text; an empty string is stored and returned unchanged.
     */
    public void setGame_num(String game_num) {
        this.game_num = game_num;
    }

    public void setHotgame(List<HotgameBean> hotgame) {
        this.hotgame = hotgame;
    }

    public void setHotgame1(List<HotgameBean> hotgame1) {
        this.hotgame1 = hotgame1;
    }

    public void setHotgame2(List<HotgameBean> hotgame2) {
        this.hotgame2 = hotgame2;
    }

    public void setHotvideo(List<HotvideoBean> hotvideo) {
        this.hotvideo = hotvideo;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public void setShangjia(ShangjiaBean shangjia) {
        this.shangjia = shangjia;
    }

    public void setTaolun(List<TaolunBean> taolun) {
        this.taolun = taolun;
    }

    public void setYuyue(YuyueBean yuyue) {
        this.yuyue = yuyue;
    }

    public void setZixun(List<ZixunBean> zixun) {
        this.zixun = zixun;
    }

    /**
     * Row of the banner list; its twelve keys are the same as MenuBean's, yet the two are distinct
     * types, so a MenuBean list cannot stand in for a BannerBean list without copying field by
     * field.
     */
    public static class BannerBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        /**
         * Width and height arrive as text; a value such as "750" needs Integer.parseInt, which
         * throws NumberFormatException both for non-numeric text and for the null an absent key
         * leaves here.
         */
        private String width;
        private String height;
        private String img_path;
        private String type;
        private String title;
        private String url;
        private String system;
        private String show;
        /**
         * Held exactly as sent; any parsing into a colour value is left to the caller.
         */
        private String background_color;
        private String add_time;
        private String description;

        public String getId() {
            return id;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSystem() {
            return system;
        }

        public String getShow() {
            return show;
        }

        public String getBackground_color() {
            return background_color;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getDescription() {
            return description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Only four keys are mapped; Gson ignores any other key inside a row, so adding a key to the
     * reply changes nothing until a field of that name is added here.
     */
    public static class HotgameBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String title;
        private String app_logo;
        private String subhead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }
    }

    /**
     * Row of the hotvideo list; it carries its own title and app_logo rather than referring to a
     * HotgameBean.
     */
    public static class HotvideoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String title;
        private String app_logo;
        private String ind;
        /**
         * Held as text like id; nothing here links it to a HotgameBean, so matching a video to a
         * game means comparing strings with equals.
         */
        private String game_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getInd() {
            return ind;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public void setInd(String ind) {
            this.ind = ind;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }
    }

    /**
     * Same twelve keys as BannerBean, kept as a separate type; a change to one class is not
     * reflected in the other.
     */
    public static class MenuBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String width;
        private String height;
        private String img_path;
        private String type;
        private String title;
        private String url;
        private String system;
        private String show;
        private String background_color;
        private String add_time;
        private String description;

        public String getId() {
            return id;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSystem() {
            return system;
        }

        public String getShow() {
            return show;
        }

        public String getBackground_color() {
            return background_color;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getDescription() {
            return description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * This nested class is what the notice list holds: inside HomeBean the simple name NoticeBean
     * resolves here, not to the top-level NoticeBean of the same package.
     */
    public static class NoticeBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Unlike the String ids of the other rows, this is an int: text that is not an integer
         * makes Gson fail the whole parse, and an absent key leaves 0.
         */
        private int id;
        private String pn;
        private String t;
        private String tj;
        private String pl;
        private String pv;

        public int getId() {
            return id;
        }

        public String getPn() {
            return pn;
        }

        public String getT() {
            return t;
        }

        public String getTj() {
            return tj;
        }

        public String getPl() {
            return pl;
        }

        public String getPv() {
            return pv;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setTj(String tj) {
            this.tj = tj;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }
    }

    /**
     * Values are stored as received; nothing here checks that list.size() agrees with pageSize or
     * that page fits within count.
     */
    public static class ShangjiaBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Primitive ints, so an absent key reads as 0, the same as a sent 0; a caller cannot tell
         * the two apart.
         */
        private int count;
        private int page;
        private int pageSize;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Rows of this page only; count is a separate value and is not derived from this list's
         * size.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row of the shangjia list; its keys match YuyueBean.ListBeanX except that the last field
         * here is down_link_android, where ListBeanX has the int is_yuyue.
         */
        public static class ListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String id;
            private String name;
            private String logo;
            private String subhead;
            private String img;
            /**
             * down_link and down_link_android are separate keys; neither falls back to the other
             * here, so a row may carry one, both or neither.
             */
            private String down_link;
            private String game_soft_size;
            /**
             * Both scores are text; "4.5" must go through Double.parseDouble, which throws
             * NullPointerException when the key was absent.
             */
            private String average_score_all;
            private String average_score_default;
            private String score_type;
            private String subscribe_num;
            private String down_link_android;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getSubhead() {
                return subhead;
            }

            public String getImg() {
                return img;
            }

            public String getDown_link() {
                return down_link;
            }

            public String getGame_soft_size() {
                return game_soft_size;
            }

            public String getAverage_score_all() {
                return average_score_all;
            }

            public String getAverage_score_default() {
                return average_score_default;
            }

            public String getScore_type() {
                return score_type;
            }

            public String getSubscribe_num() {
                return subscribe_num;
            }

            public String getDown_link_android() {
                return down_link_android;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setDown_link(String down_link) {
                this.down_link = down_link;
            }

            public void setGame_soft_size(String game_soft_size) {
                this.game_soft_size = game_soft_size;
            }

            public void setAverage_score_all(String average_score_all) {
                this.average_score_all = average_score_all;
            }

            public void setAverage_score_default(String average_score_default) {
                this.average_score_default = average_score_default;
            }

            public void setScore_type(String score_type) {
                this.score_type = score_type;
            }

            public void setSubscribe_num(String subscribe_num) {
                this.subscribe_num = subscribe_num;
            }

            public void setDown_link_android(String down_link_android) {
                this.down_link_android = down_link_android;
            }
        }
    }

    /**
     * Row of the taolun list with 32 mapped keys, mixing String, int, Object and List fields, so
     * each value's type follows its declaration, not a common rule.
     */
    public static class TaolunBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String gid;
        private String content;
        private String ip;
        private String video;
        private String video_img;
        private String jkx_userid;
        private String note_type;
        private String note_content_type;
        private String note_title;
        /**
         * Text form kept beside pics_arr; the two come from separate keys and neither is derived
         * from the other here.
         */
        private String pics;
        private String pv;
        private String status;
        /**
         * Flags held as text, so tests must use equals on the string, not ==, since each parse
         * creates new String objects.
         */
        private String is_top;
        private String is_hot;
        private String is_jing;
        private String qid;
        private String uid;
        private String addtime;
        /**
         * Declared Object, so Gson keeps whatever JSON value arrives: null, a String, a Double for
         * any number, a List for an array or a Map for an object; check the runtime type before
         * casting.
         */
        private Object remarks;
        private String user_num;
        private String gname;
        private String avatar;
        private String anonymous;
        /**
         * Same Object rule as remarks: a JSON number here comes back as a Double, so 3 is read as
         * 3.0.
         */
        private Object doman;
        private String comment_num;
        private String praise_num;
        private String addtime_txt;
        /**
         * The only camel-case name in this class, so its JSON key must be exactly isPraise; as an
         * int, an absent key reads as 0.
         */
        private int isPraise;
        /**
         * An int while is_top, is_hot and is_jing are Strings; each flag must be tested according
         * to its own declared type.
         */
        private int is_follow;
        private Object hot_end;
        /**
         * Wildcard element type: Gson reads elements as untyped values, so an array of two strings
         * becomes a List of two Strings, while objects inside it become Maps.
         */
        private List<?> pics_arr;

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getContent() {
            return content;
        }

        public String getIp() {
            return ip;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getJkx_userid() {
            return jkx_userid;
        }

        public String getNote_type() {
            return note_type;
        }

        public String getNote_content_type() {
            return note_content_type;
        }

        public String getNote_title() {
            return note_title;
        }

        public String getPics() {
            return pics;
        }

        public String getPv() {
            return pv;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_top() {
            return is_top;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIs_jing() {
            return is_jing;
        }

        public String getQid() {
            return qid;
        }

        public String getUid() {
            return uid;
        }

        public String getAddtime() {
            return addtime;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getGname() {
            return gname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAnonymous() {
            return anonymous;
        }

        public Object getDoman() {
            return doman;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getAddtime_txt() {
            return addtime_txt;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public Object getHot_end() {
            return hot_end;
        }

        public List<?> getPics_arr() {
            return pics_arr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public void setJkx_userid(String jkx_userid) {
            this.jkx_userid = jkx_userid;
        }

        public void setNote_type(String note_type) {
            this.note_type = note_type;
        }

        public void setNote_content_type(String note_content_type) {
            this.note_content_type = note_content_type;
        }

        public void setNote_title(String note_title) {
            this.note_title = note_title;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_jing(String is_jing) {
            this.is_jing = is_jing;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public void setDoman(Object doman) {
            this.doman = doman;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public void setAddtime_txt(String addtime_txt) {
            this.addtime_txt = addtime_txt;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setHot_end(Object hot_end) {
            this.hot_end = hot_end;
        }

        public void setPics_arr(List<?> pics_arr) {
            this.pics_arr = pics_arr;
        }
    }

    /**
     * Same paged shape as ShangjiaBean, but its list holds ListBeanX rows, so the two wrappers are
     * not interchangeable.
     */
    public static class YuyueBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int count;
        private int page;
        private int pageSize;
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Row of the yuyue list; it shares eleven keys with ShangjiaBean.ListBean but is a
         * separate type, so changes to one are not mirrored in the other.
         */
        public static class ListBeanX {

            private String id;
            private String name;
            private String logo;
            private String subhead;
            private String img;
            private String down_link;
            private String game_soft_size;
            private String average_score_all;
            private String average_score_default;
            private String score_type;
            private String subscribe_num;
            /**
             * An int, so an absent key reads as 0, the same as a sent 0.
             */
            private int is_yuyue;

            public static ChangeQuickRedirect changeQuickRedirect;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getSubhead() {
                return subhead;
            }

            public String getImg() {
                return img;
            }

            public String getDown_link() {
                return down_link;
            }

            public String getGame_soft_size() {
                return game_soft_size;
            }

            public String getAverage_score_all() {
                return average_score_all;
            }

            public String getAverage_score_default() {
                return average_score_default;
            }

            public String getScore_type() {
                return score_type;
            }

            public String getSubscribe_num() {
                return subscribe_num;
            }

            public int getIs_yuyue() {
                return is_yuyue;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setDown_link(String down_link) {
                this.down_link = down_link;
            }

            public void setGame_soft_size(String game_soft_size) {
                this.game_soft_size = game_soft_size;
            }

            public void setAverage_score_all(String average_score_all) {
                this.average_score_all = average_score_all;
            }

            public void setAverage_score_default(String average_score_default) {
                this.average_score_default = average_score_default;
            }

            public void setScore_type(String score_type) {
                this.score_type = score_type;
            }

            public void setSubscribe_num(String subscribe_num) {
                this.subscribe_num = subscribe_num;
            }

            public void setIs_yuyue(int is_yuyue) {
                this.is_yuyue = is_yuyue;
            }
        }
    }

    /**
     * Row of the zixun list; every field is text, including counts and flags.
     */
    public static class ZixunBean {

        private String id;
        private String title;
        private String content;
        private String img_path;
        private String link;
        private String hot;
        /**
         * views and hot are text; sorting them as strings puts "9" after "10", so parse before
         * comparing.
         */
        private String views;
        private String time;
        /**
         * A flag kept as text, unlike the int is_yuyue in ListBeanX; compare it with equals.
         */
        private String is_collect;

        public static ChangeQuickRedirect changeQuickRedirect;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getLink() {
            return link;
        }

        public String getHot() {
            return hot;
        }

        public String getViews() {
            return views;
        }

        public String getTime() {
            return time;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }

    /*
     * The older home reply (HomePressenter): the index pictures, the notices, the hot games and
     * the video list, each under its own key.
     */
    private List<com.callenix.zuhaowan.bean.IndexPicBean> indexPic;
    /**
     * Written with the package name because inside HomeBean the simple name NoticeBean means the
     * nested class above, which is a different type with different fields.
     */
    private List<com.callenix.zuhaowan.bean.NoticeBean> indexNotice;
    private List<GameBean> hotGameList;
    private List<MoveBean> videoList;

    /**
     * The full name is needed for the same reason: the simple name IndexPicBean would pick the
     * nested class below.
     */
    public List<com.callenix.zuhaowan.bean.IndexPicBean> getIndexPic() {
        return indexPic;
    }

    public List<com.callenix.zuhaowan.bean.NoticeBean> getIndexNotice() {
        return indexNotice;
    }

    /**
     * These four fields have getters only; Gson writes private fields by reflection, so parsing
     * needs no setters, but other code cannot replace the lists.
     */
    public List<GameBean> getHotGameList() {
        return hotGameList;
    }

    /**
     * Elements are MoveBean, not the nested VideoListBean below, so the two types cannot be mixed
     * in this list.
     */
    public List<MoveBean> getVideoList() {
        return videoList;
    }

    /*
     * Row types of the older home list (HomeRcvAdapter and its row adapters); their fields are
     * read directly.
     */
    public static class IndexPicBean {
        /**
         * Maps the key img_path onto this camel-case field; without it Gson would look for a key
         * named imgPath and leave the field null. This nested class is not the type of the
         * indexPic field, which names the top-level class.
         */
        @SerializedName("img_path")
        public String imgPath;
        /**
         * title and url need no annotation because their names already match the keys.
         */
        public String title;
        public String url;
        @SerializedName("background_color")
        public String backgroundColor;
    }

    /**
     * Wraps the rows under a key named list; like indexNotice, it uses the top-level NoticeBean,
     * not the nested one.
     */
    public static class IndexNoticeList {
        public List<com.callenix.zuhaowan.bean.NoticeBean> list;
    }

    public static class HotGameListBean {
        public String id;
        /**
         * Maps app_logo the same way imgPath is mapped; id already matches its key.
         */
        @SerializedName("app_logo")
        public String appLogo;
    }

    public static class VideoListBean {
        public String id;
        /**
         * Keys here are gameid and servername exactly as written, unlike HotvideoBean, whose key
         * is game_id, so the two rows need separate handling.
         */
        public String gameid;
        public String servername;
        @SerializedName("app_logo")
        public String appLogo;
    }

    /**
     * All three names match their keys, so no annotations are needed; absent keys leave null.
     */
    public static class TiyanListBean {
        public String id;
        public String title;
        public String imgurl;
    }

    public static class SaleHotGameListBean {
        public List<HaoListBean> haoList;

        public static class GameListBean {
            public String gid;
            public String gtitle;
        }

        public static class HaoListBean {
            /**
             * Camel-case names with no annotations, so the JSON keys must be camel case too, such
             * as accountId; a key sent as account_id would leave this null.
             */
            public String accountId;
            public String gameName;
            public String gameImg;
            public String pn;
            public String zoneName;
            public String serverName;
            /**
             * Amount held as text; "12.50" parsed with new BigDecimal keeps both decimals exactly,
             * where a double would not.
             */
            public String saleAmount;
            /**
             * Flags as ints: an absent key gives 0, and a JSON true or false here makes Gson fail
             * the parse, since it does not turn booleans into ints.
             */
            public int isPic;
            public int isSigned;
            public int isAuthname;
            public int isFindbp;
            public int isNogoods;
        }
    }
}
