/*
 * Annotation type holding two int constants, 0 and 1, which are implicitly public static final.
 */
package com.callenix.zuhaowan.ui.rent.model;

public @interface RentModeDef {

    int MODE_DEFAULT = 0;

    int MODE_ALTERNATE = 1;
}
