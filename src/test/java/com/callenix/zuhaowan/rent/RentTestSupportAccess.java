package com.callenix.zuhaowan.rent;

/** RentTestSupport for the job tests of other packages. */
public final class RentTestSupportAccess {

    private RentTestSupportAccess() {
    }

    public static void baiduStatWithoutDeviceServices() {
        RentTestSupport.baiduStatWithoutDeviceServices();
    }

    public static void layOut(android.view.View view) {
        RentBrowseJobTest.layOut(view);
    }
}
