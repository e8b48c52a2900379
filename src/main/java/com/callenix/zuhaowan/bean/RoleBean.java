/*
 * Describes one game role parsed by Gson, accepting either the dnf_role_* keys or the shorter
 * role_name, level, occupation, title and capture keys for the same fields. Two getters turn a
 * missing value into an empty string, and the five-argument constructor builds a role by hand
 * without an id.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class RoleBean extends BaseBean {
    private String id;
    /**
     * When both spellings appear, the value Gson reads last wins; serialization always writes the
     * dnf_role_ key.
     */
    @SerializedName(value = "dnf_role_name", alternate = { "role_name" })
    private String name;
    @SerializedName(value = "dnf_role_level", alternate = { "level" })
    private String level;
    @SerializedName(value = "dnf_role_occupation", alternate = { "occupation" })
    private String profession;
    @SerializedName(value = "dnf_role_title", alternate = { "title" })
    private String characteristic;

    @SerializedName(value = "dnf_role_capture", alternate = { "capture" })
    private String imgUrl;


    public String getId() {
        return id;
    }
    public String getLevel() {
        return level;
    }
    public String getName() {
        return name;
    }
    public String getCharacteristic() {
        // Replaces null with an empty string and stores it, so later reads and any later
        // serialization see an empty string rather than no value; getProfession does the same.
        if (characteristic == null) {
            characteristic = "";
        }
        return characteristic;
    }
    public String getProfession() {
        if (profession == null) {
            profession = "";
        }
        return profession;
    }

    /**
     * Returns imgUrl unchanged, so unlike getProfession it can return null.
     */
    public String getImgs() {
        return imgUrl;
    }

    /**
     * Leaves id null, so getId returns null for roles built here.
     */
    public RoleBean(String name, String level, String profession, String characteristic, String imgUrl) {
        this.name = name;
        this.level = level;
        this.profession = profession;
        this.characteristic = characteristic;
        this.imgUrl = imgUrl;
    }

    /**
     * No-argument constructor used when Gson or a caller fills the fields later.
     */
    public RoleBean() {

    }

}
