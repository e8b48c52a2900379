/*
 * Multiplies two doubles through their decimal strings and returns the product rounded half-up to
 * two decimals as plain text, for example 1.005 × 1 gives "1.01".
 */
package com.callenix.zuhaowan.utils;

import java.math.BigDecimal;

public class MathUtils {


    public static String multiplyPrecise(double a, double b){
        BigDecimal big_a = new BigDecimal(a+"");
        BigDecimal big_result = big_a.multiply(new BigDecimal(b+""));
        return big_result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
