package com.callenix.autologin.checkrepairstatus.event;

import com.callenix.library.event.BaseEvent;

/**
 * Result of one repair-status check, posted on DFBus by CheckRepairServices: status 0 load
 * failure, 1 repaired, 2 not repaired, 3 repairing; msg is the server's message.
 */
public class CheckRepairEvent implements BaseEvent {
    private final int status;
    private final String msg;

    public CheckRepairEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
