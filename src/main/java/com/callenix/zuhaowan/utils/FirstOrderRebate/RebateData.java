/*
 * Shared static rebate state: the countdowns write `status`, and the dialog shows `desc`;
 * `resetData` restores both to their start values.
 */
package com.callenix.zuhaowan.utils.FirstOrderRebate;

import com.meituan.robust.ChangeQuickRedirect;

public class RebateData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static int status = 0;
    public static String desc = "";

    public static void resetData(){
        status = 0;
        desc = "";
    }
}
