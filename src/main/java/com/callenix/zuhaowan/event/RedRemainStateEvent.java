package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * Tells the home page what became of the red packets left to the user: the state code is set by
 * the poster (order placed, packet used, list changed ...).
 */
public class RedRemainStateEvent implements BaseEvent {

    private int state;

    public RedRemainStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
