/*
 * Implements BaseEvent and carries a source tag with an optional selected id and name.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class SaiXuanEventBean implements BaseEvent {

    /**
     * These fields are public and also have getters and setters; both routes reach the same
     * values.
     */
    public String from;
    public String selectId;
    public String selectName;

    public SaiXuanEventBean(String from, String selectId, String selectName) {
        this.from = from;
        this.selectId = selectId;
        this.selectName = selectName;
    }

    /**
     * Leaves selectId and selectName null, so receivers must handle an event that carries no
     * selection.
     */
    public SaiXuanEventBean(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getSelectId() {
        return selectId;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}
