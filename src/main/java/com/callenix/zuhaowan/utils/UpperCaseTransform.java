package com.callenix.zuhaowan.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters typed into the ID card field in upper case (the "x" of the check digit),
 * leaving the text itself unchanged.
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
