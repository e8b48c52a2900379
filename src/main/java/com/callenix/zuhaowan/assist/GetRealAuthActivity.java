package com.callenix.zuhaowan.assist;

/**
 * Reads the game account's real-name state from the QQ pages, in the same web view as
 * GetCreditScoreActivity. It answers the release screen with result 103 and extra "data":
 * 0 while the state has not been read (the user leaves before the pages give it).
 */
public class GetRealAuthActivity extends QQLoginActivity {

    public GetRealAuthActivity() {
        super("账号实名认证", 103, "data");
    }
}
