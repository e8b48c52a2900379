/*
 * Holds one goods entry's detail as private fields with plain getters and setters, plus a nested
 * IntegralAddressBean. Most values are kept as strings exactly as received, while address_num,
 * user_score and user_vip are ints, so they read as 0 rather than null when never set. No accessor
 * validates, trims or converts anything, so number parsing, or comparing score with user_score, is
 * left to callers.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class IntegralGoodsDescBean extends BaseBean {
    /**
     * Gson skips static fields by default, so this class-level field never takes part in the JSON
     * mapping of an instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String product;
    private String description;
    private String category_id;
    private String image;
    private String score;
    private String status;
    private String stock;
    private String is_top;
    private String cd_key;
    /**
     * Primitive int, so a missing value cannot be told apart from 0.
     */
    private int address_num;
    private String content;
    private String type;
    /**
     * Kept as an int while score is a String; comparing the two needs score parsed first, which
     * throws on null or non-numeric text.
     */
    private int user_score;
    /**
     * The key equals the field name; the annotation pins it, so renaming the Java field would not
     * change the expected key.
     */
    @SerializedName("user_address")
    private IntegralAddressBean user_address;
    private String is_hot;
    private String max_exchange_num;
    private String vip;
    private String product_label;
    private String fee;
    private String share;
    /**
     * Int counterpart of vip, which is a String; the two are separate fields and setting one never
     * updates the other.
     */
    private int user_vip;

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getImage() {
        return image;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getCd_key() {
        return cd_key;
    }

    public int getAddress_num() {
        return address_num;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public int getUser_score() {
        return user_score;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this bean; null when it
     * was never supplied.
     */
    public IntegralAddressBean getUser_address() {
        return user_address;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getMax_exchange_num() {
        return max_exchange_num;
    }

    public String getVip() {
        return vip;
    }

    public String getProduct_label() {
        return product_label;
    }

    public String getFee() {
        return fee;
    }

    public String getShare() {
        return share;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setCd_key(String cd_key) {
        this.cd_key = cd_key;
    }

    public void setAddress_num(int address_num) {
        this.address_num = address_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_score(int user_score) {
        this.user_score = user_score;
    }

    public void setUser_address(IntegralAddressBean user_address) {
        this.user_address = user_address;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setMax_exchange_num(String max_exchange_num) {
        this.max_exchange_num = max_exchange_num;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setProduct_label(String product_label) {
        this.product_label = product_label;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }
}
