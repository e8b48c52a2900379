package com.callenix.zuhaowan.utils;

import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.BindInfoBean;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameQEntry;
import com.callenix.zuhaowan.bean.GameServiceEntry;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.MyPromoBean;
import com.callenix.zuhaowan.buyno.bean.OfficalSellBean;

import java.util.List;

/**
 * Turns a list into the label array of a NumberPickerView. The labels keep the order of the list,
 * so the picker's value is an index into it.
 */
public class CollectionUtil {

    public static String[] convertStringToArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    public static String[] convertZoneToArray(List<GameZoneBean> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getServername();
        }
        return out;
    }

    /** Rank names only (games other than Honor of Kings). */
    public static String[] convertDwToArray(List<DLDwBean> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getGrade();
        }
        return out;
    }

    /** Honor of Kings start rank: "rank-stars星". */
    public static String[] convertWzDwStartArray(List<DLDwBean> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getGrade() + "-" + list.get(i).getStar_level() + "星";
        }
        return out;
    }

    /** Honor of Kings target rank: "rank-stars星". */
    public static String[] convertWzDwEndArray(List<DLDwBean> list) {
        return convertWzDwStartArray(list);
    }

    public static String[] convertQToArray(List<GameQEntry> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getName();
        }
        return out;
    }

    public static String[] convertServiceToArray(List<GameServiceEntry> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getName();
        }
        return out;
    }

    public static String[] convertBindToArray(List<BindInfoBean> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getJkxUserid();
        }
        return out;
    }

    public static String[] convertAuthenticationTypeToArray(List<AddAccountBean.GameAuthListBean> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).name;
        }
        return out;
    }

    public static String[] convertAuthenticationTypeToArray2(List<EditAccountBean.GameAuthListBean> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).name;
        }
        return out;
    }

    public static String[] convertofficalArray(List<OfficalSellBean.SonEntity> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getOutletTitle();
        }
        return out;
    }

    public static String[] convertopromoArray(List<MyPromoBean.IssueListEntity> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i).getIssueDescr();
        }
        return out;
    }
}
