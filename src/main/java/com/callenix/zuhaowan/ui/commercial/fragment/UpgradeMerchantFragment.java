/*
 * A purchase screen for four modes, picked by the int "type" argument: opening a merchant account,
 * opening a distributor account, renewing a merchant, or renewing a distributor. initData reads
 * the mode, initViews binds the views and the plan grid, and loadData sets the texts and
 * visibility for that mode before filling the plan list. onResume asks the presenter for account
 * data. Its callbacks, getMerchantInfo and getDistributorInfo, store the bean and fill in the
 * days, identity, discount and price. The confirm button checks the balance, or the domain, before
 * it opens PayDialogForUpgradeActivity for a result. onActivityResult then reacts to a success
 * code of 1001.
 */
package com.callenix.zuhaowan.ui.commercial.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.PriceAdapter;
import com.callenix.zuhaowan.bean.DistributorInfoBean;
import com.callenix.zuhaowan.bean.MerchantInfoBean;
import com.callenix.zuhaowan.bean.PriceItemBean;
import com.callenix.zuhaowan.ui.commercial.contract.UpgradeMerchantContract;
import com.callenix.zuhaowan.ui.commercial.presenter.UpgradeMerchantPresenter;
import com.callenix.zuhaowan.ui.commercial.view.PayDialogForUpgradeActivity;
import com.callenix.zuhaowan.ui.commercial.view.WebsiteInfoActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.xiao.nicevideoplayer.NiceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 升级成为商户Fragment
 */
public class UpgradeMerchantFragment extends BaseMvpFragment<UpgradeMerchantPresenter> implements View.OnClickListener, UpgradeMerchantContract.View {
    /**
     * Values for the "type" argument. 1 and 2 are first-time openings, and 3 and 4 (below) are the
     * matching renewals. Every branch in this class compares against these four values.
     */
    public static final int UPGRADE_MERCHANT = 1;//开通商户
    public static final int UPGRADE_DISTRIBUTOR = 2;//开通分销商
    /**
     * Request code used for every launch of the payment screen. onActivityResult checks it before
     * it acts on a result.
     */
    public static final int REQUEST_CODE_1 = 1000;
    public static final int REQUEST_CODE_2 = 2000;
    //类型---开通商户、商户再次收费、分销商再次收费
    public static final int MERCHANT_RENEW = 3;
    public static final int DISTRIBUTOR_RENEW = 4;

    /**
     * Set from the arguments in initData. It must be read before loadData and onResume run,
     * because it decides the texts, the plan list, the endpoint and what confirm does.
     */
    private int type;
    private RecyclerView rcv_price;
    private PriceAdapter priceAdapter;
    /**
     * The adapter holds this same list. initRcvData appends to it and the click listener toggles
     * its isSelected flags, so notifyDataSetChanged is enough to redraw.
     */
    private List<PriceItemBean> priceData = new ArrayList<>();
    /**
     * Index into priceData. It starts at 0 to match the first plan, which initRcvData creates
     * already selected. It gives the plan price, the month count, and the distributor plan number,
     * which is position + 1.
     */
    private int selectPosition = 0;//选中位置
    private View ll_domain_name;
    private View ll_rcv_title;
    private View ll_distributor_price;
    private TextView tv_rcv_title;
    private TextView tv_prompt_1;
    private TextView tv_prompt_2;
    private TextView tv_prompt_3;
    private TextView tv_prompt;
    private EditText et_domain_name;
    private TextView tv_confirm;
    private TextView tv_remain_day;
    private TextView tv_current_identity;
    private TextView tv_distributor_title;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. It is
     * only used to post the delayed navigation after a merchant opening, and onDestroy clears its
     * queue.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private View ll_current_right;
    private View ll_remain_day;
    /**
     * Null until the presenter calls back. Confirm refuses to proceed while this is null in the
     * merchant modes, as distributorInfo does in distributor renewal.
     */
    MerchantInfoBean merchantInfo;
    DistributorInfoBean distributorInfo;
    private TextView tv_discount;
    private TextView tv_discount_price;
    private TextView tv_original_price;

    /**
     * Set to false when the server reports that no payment password exists. That case also opens
     * the set-password dialog.
     */
    private boolean jkx_userjymm = true;//是否设置支付密码

    /**
     * Stores the mode under the "type" key read by initData. A fragment built another way has no
     * arguments, and initData would fail.
     */
    public static UpgradeMerchantFragment newInstance(int flag) {
        Bundle data = new Bundle();
        data.putInt("type", flag);
        UpgradeMerchantFragment fragment = new UpgradeMerchantFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_merchant_upgrade;
    }

    @Override
    public UpgradeMerchantPresenter createPresenter() {
        return new UpgradeMerchantPresenter(this);
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        rcv_price = (RecyclerView) findViewById(R.id.rcv_price);
        rcv_price.setHasFixedSize(true);
        // Plans are laid out in two columns, with 9dp gaps added by the item decoration.
        rcv_price.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        priceAdapter = new PriceAdapter(R.layout.item_price, priceData);
        rcv_price.setAdapter(priceAdapter);
        rcv_price.addItemDecoration(new SpaceItemDecoration(NiceUtil.dp2px(getActivity(), 9), 0, 0, NiceUtil.dp2px(getActivity(), 9)));
        // Clears every flag before it sets the clicked one, so exactly one plan stays highlighted
        // and selectPosition always matches it.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (view != null){
                selectPosition = position;
                for (int i = 0; i < priceData.size(); i++) {
                    priceData.get(i).isSelected = false;
                }
                priceData.get(position).isSelected = true;
                priceAdapter.notifyDataSetChanged();
            }
        });
        ll_rcv_title = findViewById(R.id.ll_rcv_title);
        tv_rcv_title = (TextView) findViewById(R.id.tv_rcv_title);
        tv_prompt_1 = (TextView) findViewById(R.id.tv_prompt_1);
        tv_prompt_3 = (TextView) findViewById(R.id.tv_prompt_3);
        tv_prompt = (TextView) findViewById(R.id.tv_prompt);
        tv_prompt_2 = (TextView) findViewById(R.id.tv_prompt_2);
        ll_domain_name = findViewById(R.id.ll_domain_name);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        ll_current_right = findViewById(R.id.ll_current_right);
        ll_remain_day = findViewById(R.id.ll_remain_day);
        ll_distributor_price = findViewById(R.id.ll_distributor_price);




        et_domain_name = (EditText) findViewById(R.id.et_domain_name);
        tv_remain_day = (TextView) findViewById(R.id.tv_remain_day);
        tv_current_identity = (TextView) findViewById(R.id.tv_current_identity);
        tv_distributor_title = (TextView) findViewById(R.id.tv_distributor_title);

        tv_discount_price = (TextView) findViewById(R.id.tv_discount_price);
        tv_original_price = (TextView) findViewById(R.id.tv_original_price);


        tv_prompt_new_1 = (TextView) findViewById(R.id.tv_prompt_new_1);
        tv_prompt_new_2 = (TextView) findViewById(R.id.tv_prompt_new_2);
        tv_prompt_new_3 = (TextView) findViewById(R.id.tv_prompt_new_3);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        initListeners();
    }


    private void initListeners() {
        tv_confirm.setOnClickListener(this);
    }


    @Override
    public void loadData() {
        // Only texts and visibility change here. Prices come from initRcvData and account data
        // comes later from onResume, so each mode differs only in which hints and blocks are
        // shown.
        if (type == UPGRADE_MERCHANT){
            tv_rcv_title.setText("开通时长");
            ll_domain_name.setVisibility(View.GONE);
            tv_prompt_1.setVisibility(View.GONE);
            tv_prompt_new_1.setVisibility(View.VISIBLE);
            tv_prompt_new_1.setText(Html.fromHtml("1. 商户可大量进行上架账号，月商可上架25个，年商及以上版本可<font color=\"#F7472E\">无限上架</font>。"));

            tv_prompt_new_2.setVisibility(View.VISIBLE);
            tv_prompt_new_2.setText("2. 年商及以上版本可无限进行租赁订单。");

            tv_prompt.setText(Html.fromHtml("3. 商户可以使自己上架的<font color=\"#F7472E\">账号排名更靠前</font>。"));

            tv_prompt_2.setVisibility(View.VISIBLE);
            tv_prompt_2.setText(Html.fromHtml("4. 商户可使用软件客户端，便捷管理账号，实时账号出租动态，财务信息一目了然。<br/>"));
        } else if (type == UPGRADE_DISTRIBUTOR){
            tv_rcv_title.setText("开通类型");
            ll_domain_name.setVisibility(View.VISIBLE);
            tv_prompt_1.setText(Html.fromHtml("1. 每个账号只能拥有一个分销商且普通版、高级版、尊享版后期不可升级为合伙人版本，请谨慎开通。"));
            tv_prompt.setText(Html.fromHtml("2. 商户推广奖励、租赁收入多样丰收。<br/>" +
                    "3. 合伙人可以得到<font color=\"#F7472E\">定制版个人网站</font>，申请顶级域名。<br/>" +
                    "4. 商户每次交易都会获得手续费分成的奖励。<br/>" +
                    "5. 商户可以获得免费的<font color=\"#F7472E\">一对一客服售后服务</font>。<br/>" +
                    "6. 四个版本的商户价格均为一年价格，到期后需要及时续费。<br/>" +
                    "7. 开通分销商即可拥有所有普通商户的权限。<br/>"));
        } else if (type == MERCHANT_RENEW){
            // Merchant renewal relabels the button, hides the current-rights block and shows the
            // remaining-days row, which getMerchantInfo fills.
            tv_rcv_title.setText("开通时长");
            ll_domain_name.setVisibility(View.GONE);
            ll_current_right.setVisibility(View.GONE);
            tv_confirm.setText("续费");
            ll_remain_day.setVisibility(View.VISIBLE);
            tv_current_identity.setText("商户");
            tv_prompt_1.setVisibility(View.GONE);

            tv_prompt_3.setVisibility(View.VISIBLE);
            tv_prompt_3.setText(Html.fromHtml("1. APP仅支持当前身份下的续费，暂不支持商户升级为分销商，如有需要可至官网进行升级。"));


            tv_prompt_new_3.setVisibility(View.VISIBLE);
            tv_prompt_new_3.setText(Html.fromHtml("2. 商户可大量进行上架账号，月商可上架25个，年商及以上版本可<font color=\"#F7472E\">无限上架</font>。"));

            tv_prompt.setText(Html.fromHtml("3. 商户可以无限租赁账号（转租）。<br/>" +
                    "4. 商户可以使自己上架的账号排名更靠前。"));

            tv_prompt_2.setVisibility(View.VISIBLE);
            tv_prompt_2.setText(Html.fromHtml("5. 商户可使用软件客户端，便捷管理账号，实时账号出租动态，财务信息一目了然。<br/>"));

        } if (type == DISTRIBUTOR_RENEW){
            // The modes are distinct, so only this branch runs for distributor renewal. It hides
            // the plan grid and shows a single price block, and getDistributorInfo fills that
            // block later.
            ll_domain_name.setVisibility(View.GONE);
            ll_current_right.setVisibility(View.GONE);
            ll_domain_name.setVisibility(View.GONE);
            rcv_price.setVisibility(View.GONE);
            tv_current_identity.setText("分销商");
            tv_confirm.setText("续费");
            ll_rcv_title.setVisibility(View.GONE);
            ll_distributor_price.setVisibility(View.VISIBLE);

            // ORs in the strike-through flag so the original price is crossed out while its other
            // paint flags are kept.
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tv_prompt_1.setText(Html.fromHtml("1. 每个账号只能拥有一个分销商且普通版、高级版、尊享版后期不可升级为合伙人版本。"));
            tv_prompt.setText(Html.fromHtml("2. 商户推广奖励、租赁收入多样丰收。<br/>" +
                    "3. 合伙人可以得到定制版个人网站，申请顶级域名。<br/>" +
                    "4. 商户每次交易都会获得手续费分成的奖励。<br/>" +
                    "5. 商户可以获得免费的一对一客服售后服务。<br/>" +
                    "6. 四个版本的商户价格均为一年价格，到期后需要及时续费。<br/>" +
                    "7. 开通分销商即可拥有所有普通商户的权限。<br/>"));

        }
        // initRcvData appends to priceData without clearing it first.
        initRcvData();
    }

    private TextView tv_prompt_new_1;
    private TextView tv_prompt_new_2;
    private TextView tv_prompt_new_3;

    /**
     * Prices are kept as strings and turned into BigDecimal at confirm. Merchant plans carry a
     * month count, for example 3 for the 400 plan. Distributor renewal adds no plans because its
     * grid is hidden.
     */
    private void initRcvData() {
        if (type == UPGRADE_MERCHANT || type == MERCHANT_RENEW){
            priceData.add(new PriceItemBean("150", "一个月", 1, true));
            priceData.add(new PriceItemBean("400", "三个月", 3, false));
            priceData.add(new PriceItemBean("1200", "一年", 12, false));
        } else if (type == UPGRADE_DISTRIBUTOR){
            priceData.add(new PriceItemBean("1800", "普通版", true));
            priceData.add(new PriceItemBean("3600", "高级版", false));
            priceData.add(new PriceItemBean("6000", "尊享版", false));
            priceData.add(new PriceItemBean("12000", "合伙人", false));
        }
        priceAdapter.notifyDataSetChanged();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The token is read from preferences with an empty-string default. It is sent with every
        // account request.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("token", token);

        // This runs on every resume. Coming back from the set-password or recharge screen
        // therefore refetches the password flag and the balance.
        if (type == UPGRADE_MERCHANT || type == MERCHANT_RENEW){
            ((UpgradeMerchantPresenter) getPresenter()).getMerchantInfo(Api.POST_V3_UPGRADE_SHANGE, mHashMap);
        } if (type == UPGRADE_DISTRIBUTOR){
            ((UpgradeMerchantPresenter) getPresenter()).getDistributorInfo(Api.POST_V3_UPGRADE_FENXIAO, mHashMap,false);
        } else if (type == DISTRIBUTOR_RENEW){
            // Renewal also sends buytype "2" and a grade. The grade is derived from the stored
            // plan text, which also sets the title and identity labels.
            mHashMap.put("buytype","2");
            String fx_type_text = (String) SharedPreferencesUtils.getParam("spnameuser", "fx_type_text", "");
            tv_distributor_title.setText(fx_type_text+"续费");
            tv_current_identity.setText("分销商-"+fx_type_text);
            mHashMap.put("grade",getGradeByText(fx_type_text));
            ((UpgradeMerchantPresenter) getPresenter()).getDistributorInfo(Api.POST_V3_UPGRADE_FENXIAO, mHashMap,true);
        }
    }

    /**
     * The checks run in order and the first match wins. Text containing "高级版" gives "2", and null
     * or text matching none of the four gives an empty string.
     */
    private String getGradeByText(String text) {
        if (text == null){
            return "";
        } else if (text.contains("普通版")){
            return "1";
        }else if (text.contains("高级版")){
            return "2";
        }else if (text.contains("尊享版")){
            return "3";
        }else if (text.contains("合伙人")){
            return "4";
        }
        return "";
    }

    @Override
    public void getMerchantInfo(MerchantInfoBean bean) {
        // A null bean is ignored, so earlier state and labels stay as they were.
        if (null == bean) return;
        merchantInfo = bean;
        tv_remain_day.setText((bean.getSh_left_days()) + "天");

        // user_type 1 is shown as an ordinary user. Any other value is shown as a merchant.
        if (bean.getUser_type() == 1){
            tv_current_identity.setText("普通用户");
        } else {
            tv_current_identity.setText("商户");
        }

        // Only the exact string "1" counts as a password being set. Any other value, including
        // null, opens the dialog, and it does so on each resume until the server reports "1".
        if ("1".equals(bean.getJkx_userjymm())){
            jkx_userjymm = true;
        } else {
            jkx_userjymm = false;
            initSetPwdDialog();
        }

    }

    /**
     * Cancel finishes the host activity, so the screen cannot be used without a payment password.
     * The other button opens SetPayPswActivity, and onResume refetches the info when the user
     * returns.
     */
    private void initSetPwdDialog() {
        // 温馨提示
        DialogUtils.selectDialog(getActivity(), "温馨提示", "为确保您的账户资金安全，此功能需设置支付密码", "取消", "去设置", (dialog, v) -> {
            dialog.dismiss();
            getActivity().finish();
        }, (dialog, v) -> {
            dialog.dismiss();
            startActivity(new Intent(getActivity(), SetPayPswActivity.class));
        }).show();
    }

    @Override
    public void getDistributorInfo(DistributorInfoBean bean) {

        if (null == bean) return;
        distributorInfo = bean;
        // If userInfo or the balance is missing, userMoney keeps its earlier value.
        String jkx_usermoney = bean.getUserInfo() == null ? null : bean.getUserInfo().getJkx_usermoney();
        if (!TextUtils.isEmpty(jkx_usermoney)){
            userMoney = new BigDecimal(jkx_usermoney);
        }

        DistributorInfoBean.FeeListBean feeList = bean.getFeeList();

        // The fee used is the first non-null entry, checked in the order 1, 2, 3, 4.
        if (type == DISTRIBUTOR_RENEW){
            String fee = "";
            if (feeList.get_$1() != null){
                fee = feeList.get_$1().getFee();
            } else if (feeList.get_$2() != null){
                fee = feeList.get_$2().getFee();
            } else if (feeList.get_$3() != null){
                fee = feeList.get_$3().getFee();
            } else if (feeList.get_$4() != null){
                fee = feeList.get_$4().getFee();
            }
            // A discount of 0 means no discount. Any other value counts tenths: fee "1800" with
            // discount 8 gives 1800*8/10 = 1440.
            if (bean.getDiscount() == 0){
                tv_discount.setText("不打折");
            } else {
                tv_discount.setText(bean.getDiscount()+"折");
            }
            // With an empty fee, neither price text is changed.
            if (!TextUtils.isEmpty(fee)){
                tv_original_price.setText(fee);
                int price;
                // Integer arithmetic truncates, so 1999 with discount 9 gives 17991/10 = 1799.
                // parseInt throws on a fee that is not plain integer text.
                if (bean.getDiscount() == 0){
                    price = Integer.parseInt(fee);
                } else {
                    price = Integer.parseInt(fee)*bean.getDiscount()/10;
                }

                tv_discount_price.setText(""+price);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                boolean haspasswordpay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PayDialogForUpgradeActivity.class);
                    intent.putExtra("type",type);
                    // Merchant modes compare the balance with the selected plan using BigDecimal.
                    // A balance of 399.5 against the 400 plan gives compareTo < 0, so the recharge
                    // dialog opens instead of payment. new BigDecimal throws on a null or
                    // non-numeric balance.
                    if (type == UPGRADE_MERCHANT || type == MERCHANT_RENEW){
                        //商户开通价格检测
                        if (merchantInfo == null){
                            showToastMsg("数据异常");
                            return;
                        }
                        BigDecimal price = new BigDecimal(priceData.get(selectPosition).price);
                        BigDecimal money = new BigDecimal(merchantInfo.getJkx_usermoney());
                        if (money.compareTo(price) < 0){
                            initRechargeDialog();
                            return ;
                        }
                        // The month count of the chosen plan, for example 12 for the yearly plan,
                        // tells the payment screen the duration.
                        intent.putExtra("month",priceData.get(selectPosition).month);
                        startActivityForResult(intent,REQUEST_CODE_1);
                    } else if (type == UPGRADE_DISTRIBUTOR){
                        // The domain is trimmed and must not be empty. The presenter verifies it,
                        // and the flow continues in verifyDomain. The plan number sent is
                        // selectPosition + 1, so the first plan is "1".
                        String domainStr = et_domain_name.getText().toString().trim();
                        if (TextUtils.isEmpty(domainStr)) {
                            showToastMsg("二级域名不能为空");
                            return;
                        }
                        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                        HashMap<String, Object> mHashMap = new HashMap<>();
                        mHashMap.put("token", token);
                        mHashMap.put("domain", domainStr);
                        mHashMap.put("type", "" + (selectPosition + 1));
                        ((UpgradeMerchantPresenter) getPresenter()).verifyDomain(Api.POST_V3_CHECK_USER_FXDATA, mHashMap);
                    } else if (type == DISTRIBUTOR_RENEW){
                        if (distributorInfo == null){
                            showToastMsg("数据异常");
                            return;
                        }
                        // Uses the price shown after the discount, for example 1440, not the
                        // original fee. If the user info or this text is missing, the balance
                        // check is skipped and payment opens directly.
                        String offer_price = tv_discount_price.getText().toString().trim();
                        if (distributorInfo.getUserInfo() != null && !TextUtils.isEmpty(offer_price)){
                            BigDecimal price = new BigDecimal(offer_price);
                            BigDecimal money = new BigDecimal(distributorInfo.getUserInfo().getJkx_usermoney());
                            if (money.compareTo(price) < 0){
                                initRechargeDialog();
                                return ;
                            }
                        }
                        // The grade is recomputed from the stored plan text in the same way as in
                        // onResume, so the payment screen and the info request use the same grade.
                        intent.putExtra("distributor_type","1");
                        intent.putExtra("buytype","2");
                        String text = (String) SharedPreferencesUtils.getParam("spnameuser", "fx_type_text", "");
                        String grade = getGradeByText(text);
                        intent.putExtra("grade",grade);
                        startActivityForResult(intent,REQUEST_CODE_1);
                    }
                break;
        }
    }

    private BigDecimal userMoney = new BigDecimal("0");
    /**
     * The dialog cannot be dismissed by touching outside it. OK opens NewRechargeActivity and
     * closes the dialog, and onResume then refreshes the balance on return.
     */
    public void initRechargeDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tv_message = holder.getView(R.id.tv_dialog_message);
                tv_message.setText("您的可用余额不足，请充值");
                TextView tv_title = holder.getView(R.id.tv_dialog_title);
                tv_title.setText("提示");

                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), NewRechargeActivity.class));
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(getActivity().getSupportFragmentManager());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 is treated as a successful payment. Any other result leaves the
        // screen unchanged.
        if (requestCode == REQUEST_CODE_1 && resultCode == 1001) {
            int seleType = data.getIntExtra("account_type", 0);
            String isYear = data.getStringExtra("isYear");
            if (type == UPGRADE_MERCHANT){
                // When isYear is "1", the user is sent on to WebsiteInfoActivity. Otherwise the
                // screen simply closes.
                if ("1".equals(isYear)){
                    tv_confirm.setText("续费");
                    ToastUtils.showToast(getActivity(), "开通成功,恭喜成为商户", 0);
                    // The 2-second delay leaves time for the toast to show. onDestroy removes this
                    // callback, so it does not run after the fragment is gone.
                    handler.postDelayed(() -> {
                        startActivity(new Intent(getActivity(), WebsiteInfoActivity.class));
                        getActivity().finish();
                    }, 2000);
                } else {
                    ToastUtils.showToast(getActivity(), "开通商户成功", 0);
                    tv_confirm.setText("续费");
                    getActivity().finish();
                }
            } else if (type == MERCHANT_RENEW){
                ToastUtils.showToast(getActivity(), "续费成功", 0);
                if ("1".equals(isYear)){
                    // After a yearly renewal, a dialog offers the website-info screen. Its button
                    // opens that screen and closes this one.
                    DialogUtils.msgNoticeSingleDialog2(getActivity().getSupportFragmentManager(), "提示", "您当前的身份可免费获取悠游平台为您提供的个人租号网站，请前往“网站信息填写”界面完善", 3, "点我设置网站信息", true, view -> {
                        startActivity(new Intent(getActivity(), WebsiteInfoActivity.class));
                        getActivity().finish();
                    });
                } else {
                    getActivity().finish();
                }
            } else if (type == UPGRADE_DISTRIBUTOR){
                // The success text names the plan picked in the grid, taken from priceData at
                // selectPosition.
                DialogUtils.dredgeSuccessDialog(getActivity().getSupportFragmentManager(), getActivity(), view -> {
                    getActivity().finish();
                }, "恭喜您成功升级为分销商—" + priceData.get(selectPosition).description);
            } else if (type == DISTRIBUTOR_RENEW){
                showToastMsg("续费成功");
                getActivity().finish();
            }
        }
    }

    @Override
    public void verifyDomain(int resultCode, String message) {
        if (resultCode == 1) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PayDialogForUpgradeActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("domain",et_domain_name.getText().toString().trim());
            intent.putExtra("distributor_type",""+(selectPosition + 1));
            startActivityForResult(intent,REQUEST_CODE_1);
        } else if (resultCode == 1006) {
            initRechargeDialog();
        } else {
            showToastMsg(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks, such as the delayed WebsiteInfoActivity start, so they cannot
        // touch a destroyed fragment or activity.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
