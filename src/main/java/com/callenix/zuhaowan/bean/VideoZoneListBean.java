/*
 * Describes one entry of a video listing: identifiers, title, play and cover addresses, counters,
 * a list of tag codes and paging positions. It extends BaseBean and is itself extended by
 * VideoPlayerItemBean, so a field added here also appears on player items.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 说明: 视频专区
 */
public class VideoZoneListBean extends BaseBean {
    /**
     * Static Robust field of this class alone; the subclass declares its own field of this name,
     * which hides this one rather than sharing it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id : 124
     * game_name : 阴阳师
     * video_time : 1453053174
     * play_num : 6
     * support_num : 50100
     * video_tag : ["2","8","6","5","1","3"]
     * page : 9
     * page_index : 36
     */
    private String id;
    private String title;
    private String url;
    private String cover_url;
    private String game_name;
    /**
     * The time and the counts are Strings although the sample shows numbers, so sorting them as
     * text puts "50100" before "6"; parse them before comparing.
     */
    private String video_time;
    private String play_num;
    private String support_num;
    private String hid;
    /**
     * Tags arrive as a list of digit strings (six in the sample); the list reference is stored and
     * returned without copying.
     */
    private List<String> video_tag;
    /**
     * page and page_index are ints that stay 0 when absent; the sample gives 9 and 36.
     */
    private int page;
    private int page_index;
    private String weight;

    public String getCover_url() {
        return cover_url;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getHid() {
        return hid;
    }

    public String getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public int getPage_index() {
        return page_index;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getSupport_num() {
        return support_num;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getVideo_tag() {
        return video_tag;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getWeight() {
        return weight;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public void setSupport_num(String support_num) {
        this.support_num = support_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_tag(List<String> video_tag) {
        this.video_tag = video_tag;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
