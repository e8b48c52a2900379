/*
 * Integer view-type codes: 0 marks category title rows and 1 marks detail rows.
 */
package com.callenix.zuhaowan.ui.rent.bean;

public @interface ItemType {
    int SORT_TITLE = 0;

    int DETAIL_INFO = 1;
}
