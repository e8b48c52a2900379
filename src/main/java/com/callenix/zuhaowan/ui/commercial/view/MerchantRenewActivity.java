/*
 * Hosts one UpgradeMerchantFragment for a renewal, chosen by the "type" intent extra. The merchant
 * renewal type passes 3 to the fragment and sets the merchant title. Every other value, including
 * a missing extra read as 0, passes 4 and sets the distributor title.
 */
package com.callenix.zuhaowan.ui.commercial.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.commercial.fragment.UpgradeMerchantFragment;

/**
 * Description 商家续费
 */
public class MerchantRenewActivity extends BaseMvpActivity {
    public static final int TYPE_MERCHANT_RENEW = 1;
    public static final int TYPE_DISTRIBUTOR_RENEW = 2;
    private int type;

    @Override
    public void handleIntent(Intent intent) {
        // Reads the extra from getIntent(), not from the intent parameter. Both initViews and
        // loadData branch on this value.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_merchant_renew;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: type 1 gives newInstance(3), while type 2 or a missing type gives
        // newInstance(4).
        transaction.add(R.id.fl_fragment_placeholder, UpgradeMerchantFragment.newInstance(type == TYPE_MERCHANT_RENEW ? 3 : 4));
        transaction.commit();
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle(type == TYPE_MERCHANT_RENEW ? "商户续费" : "分销商续费");
    }
}
