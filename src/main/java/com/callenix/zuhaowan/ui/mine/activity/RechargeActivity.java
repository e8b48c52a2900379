package com.callenix.zuhaowan.ui.mine.activity;

import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;

/**
 * The recharge screen under the name the older screens start (Mine, fund management, order
 * confirm and relet). It is the current recharge screen; extras such as "howmuch" pass through.
 */
public class RechargeActivity extends NewRechargeActivity {
}
