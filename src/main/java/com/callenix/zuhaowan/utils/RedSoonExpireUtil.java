/*
 * Holds process-wide state for soon-to-expire red packets: a list of entries and a status code,
 * both static and shared by every caller. removeDataById drops the entry whose id matches a
 * packet, and sets the status to 2 once the list becomes empty. resetData puts the status back to
 * 0 and the list back to null.
 */
package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.SoonExpireHbBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RedSoonExpireUtil {
    public static int red_soon_status;
    public static List<SoonExpireHbBean> hbList;
    /**
     * Does nothing for a null or unusable packet, for status 1, for a null list or for an empty
     * id. Otherwise it removes only the first entry with an equal id.
     */
    public static void removeDataById(RedPacketBean redPacketBean,int status){
        if(PatchProxy.proxy(new Object[]{redPacketBean,new Integer(status)},null,changeQuickRedirect,true,12915,new Class[]{RedPacketBean.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if(redPacketBean==null){
            return;
        }
        // Any exception raised inside is swallowed, for example one caused by a null entry in the
        // list.
        try {
            if(!redPacketBean.isCanUse){
                return;
            }
            if(status==1){
                return;
            }
            String id=redPacketBean.id;
            if(hbList==null){
                return;
            }
            if(TextUtils.isEmpty(id)){
                return;
            }
            for (int i=0;i<hbList.size();i++){
                SoonExpireHbBean soonExpireHbBean=hbList.get(i);
                if(id.equals(soonExpireHbBean.getId())){
                    // Returning right after the removal stops the index loop from skipping the
                    // element that shifts into slot i.
                    hbList.remove(i);
                    if(hbList.size()==0){
                        red_soon_status=2;
                    }
                    return;
                }
            }
        }catch (Exception e){

        }
    }

    public static void resetData(){
        red_soon_status=0;
        hbList=null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
