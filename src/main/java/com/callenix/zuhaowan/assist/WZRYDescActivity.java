package com.callenix.zuhaowan.assist;

/**
 * Fetches an Honor of Kings account's role data (role name, level, credit score) from the QQ
 * pages for the release screen, which sends gameId, qqaccount, qqpassword, area and partition.
 * It answers with result 104 and extra "status": 0 while nothing was fetched, so the release
 * screen offers a retry and then manual entry.
 */
public class WZRYDescActivity extends QQLoginActivity {

    public WZRYDescActivity() {
        super("获取角色信息", 104, "status");
    }
}
