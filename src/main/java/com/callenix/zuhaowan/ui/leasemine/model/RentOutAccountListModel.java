/*
 * Sends rented-out account requests. Each method posts the caller's params to a caller-supplied
 * url via DFHttp and passes this model along. The methods differ only in name, so the url decides
 * which action runs, and no state is kept between calls.
 */
package com.callenix.zuhaowan.ui.leasemine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentOutAccountListModel extends BaseModel {

    public  void   loadRentOutData(Map<String,Object> params,String url,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);

    }

    public void   loadTopRentoutAccount(Map<String,Object> params,String url,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);

    }
    public void   loadDoShelve(Map<String,Object> params,String url,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }
    /**
     * Any password data goes in params as given and is neither checked nor altered here.
     */
    public void loadEditPwd(Map<String,Object> params,String url,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

}
