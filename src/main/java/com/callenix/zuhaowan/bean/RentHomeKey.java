/*
 * Carries a keyword string and an lh value as one event object, since it implements BaseEvent.
 * Both are set in the constructor, may be replaced through the setters and are printed by
 * toString, with no null checks anywhere.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class RentHomeKey implements BaseEvent {
    private String keyWords;
    private String lh;

    public RentHomeKey(String keyWords, String lh) {
        this.keyWords = keyWords;
        this.lh = lh;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getLh() {
        return lh;
    }

    public void setLh(String lh) {
        this.lh = lh;
    }

    @Override
    public String toString() {
        return "RentHomeKey{" +
                "keyWords='" + keyWords + '\'' +
                ", lh='" + lh + '\'' +
                '}';
    }
}
