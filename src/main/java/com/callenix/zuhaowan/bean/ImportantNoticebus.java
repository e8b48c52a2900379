/*
 * Event object posted on DFBus by the notice service: isnotice is 1 after a notice is stored and 0
 * after it is cleared, and istotal is an optional extra flag.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class ImportantNoticebus implements BaseEvent {
    private int isnotice;
    /**
     * Stays false when the one-argument constructor is used.
     */
    public boolean istotal;
    public ImportantNoticebus(int isnotice) {
        this.isnotice = isnotice;
    }
    public ImportantNoticebus(int isnotice,boolean istotal) {
        this.isnotice = isnotice;
        this.istotal = istotal;
    }

    public int getIsnotice() {
        return isnotice;
    }

    public void setIsnotice(int isnotice) {
        this.isnotice = isnotice;
    }

    @Override
    public String toString() {
        return "ImportantNoticebus{" +
                "isnotice=" + isnotice +
                '}';
    }
}
