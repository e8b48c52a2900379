package com.callenix.autologin;

import com.callenix.zuhaowan.Api;

/**
 * Addresses of the auto-login requests. A request appends its RC4-encrypted query (see
 * utils.RC4) to the address.
 */
public class CodeApi {
    //游戏界面
    public static final String GET_GAMEMSG = Api.GET_GAMEMSG;
}
