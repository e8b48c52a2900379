/*
 * Event carrying an address id and an action type; addresssSize is not set by the constructor and
 * stays 0 unless assigned.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class DeleteOrModifyAddressBean implements BaseEvent {
    public int addresssSize;
    public String address_id;
    public int type;

    public DeleteOrModifyAddressBean(String address_id, int type) {
        this.address_id = address_id;
        this.type = type;
    }
}
