package com.callenix.zuhaowan.widget.rollview;

import java.util.List;

public class ListUtils {

    /** Size of the list, 0 for null. */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
