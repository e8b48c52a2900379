package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameRuleBean {
    @SerializedName("gtype")
    private String gtype;
    /**
     * The unit of the amount ordered for this rule (shown next to the number picker); may be
     * empty or "null".
     */
    @SerializedName("unit")
    private String unit;

    public String getGtype() {
        return gtype;
    }

    public String getUnit() {
        return unit;
    }
}
