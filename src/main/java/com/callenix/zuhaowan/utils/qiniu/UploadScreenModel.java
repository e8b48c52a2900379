/*
 * Passes a tag, this model and a callback to the shared DFHttp instance's get method to request
 * the screen upload.
 */
package com.callenix.zuhaowan.utils.qiniu;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

public class UploadScreenModel extends BaseModel {
    public void doUploadScreen(String tag, DFCallBack callback){
        DFHttp.getInstance().get(tag,UploadScreenModel.this,callback);
    }
}
