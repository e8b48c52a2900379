/*
 * Turns an item count into a page number, using a page size of 10 unless the caller gives one.
 */
package com.callenix.zuhaowan.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PagingUtils {
    public static final double PAGESIZE=10.0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Divides by the double PAGESIZE so the quotient is not truncated, rounds it up and adds one.
     * For example, 25 gives ceil(2.5) + 1 = 4, 20 gives 3, and 0 gives 1.
     */
    public static int getPageNumber(int total){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(total)}, null, changeQuickRedirect, true, 12802, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }else {
            //向上取整
            return (int) (Math.ceil(total/PAGESIZE)+1);
        }
    }
    /**
     * Works the same way with a caller-given size: total 25 with pagesize 20 gives ceil(1.25) + 1
     * = 3. A pagesize of 0 divides to Infinity, which the int cast turns into Integer.MAX_VALUE,
     * or to NaN for total 0, which it turns into 0.
     */
    public static int getPageNumber(int total,double pagesize){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(total),new Double(pagesize)}, null, changeQuickRedirect, true, 12803, new Class[]{Integer.TYPE,Double.TYPE}, Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }else {
            //向上取整
            return (int) (Math.ceil(total/pagesize)+1);
        }
    }
}
