// Stand-in for TimePickerDialog (com.jzxiang.pickerview), not served by any registry: only the
// members the app calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
