/*
 * Lets the user buy a time-limited slot for the shelf id passed in the launching Intent. initData
 * reads the saved token and asks the presenter for the price table, and the presenter answers
 * through doTimeLimitShelfPriceResult. That method builds a type popup, and picking a type hands
 * that type's durations to fillTimePW, which fills a duration popup and sets selectprice. The
 * submit button calls buyTimeLimitShelf, which sends the shelf id, selectprice's id and the
 * payment password. The presenter then calls back either doTimeLimitShelfBuyResult or
 * showLoadFailMsg, and each opens a result screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuyAdServicefPresenterImpl;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuyTimeLimitShelfPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyBuyTimeLimitShelfView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买限时货架 Activity.
 */

public class ShelvesLimitTimeBuyActivity extends BaseActivity implements MyBuyTimeLimitShelfView {

    private LinearLayout ll_back;
    private TextView tv_title,tv_timelimit_type,tv_timelimit_time,tv_what_limittime,tv_amountprice;
    private EditText et_shelves_id,et_password_pay;
    private LinearLayout ll_buysubmit;
    private String shelvesid = "";
    /**
     * Read once in initData and reused for both the price request and the purchase request.
     */
    private String token;
    private KProgressHUD hud;
    private MyBuyAdServicefPresenterImpl adServicefPresenter;
    private ListPopupWindow lpwtype,lpwtime;
    private List<String> typelists,timelists;
    /**
     * Stays null until a type is picked; buyTimeLimitShelf refuses to submit while it is null, and
     * its id is sent as priceId.
     */
    private TimeLimitShelfTypeBean selectprice = null;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_shelveslimittime_buy);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout)findViewById(R.id.ll_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_timelimit_type = (TextView)findViewById(R.id.tv_timelimit_type);
        tv_timelimit_time = (TextView)findViewById(R.id.tv_timelimit_time);
        et_shelves_id = (EditText)findViewById(R.id.et_shelves_id);
        et_password_pay = (EditText)findViewById(R.id.et_password_pay);
        tv_what_limittime = (TextView)findViewById(R.id.tv_what_limittime);
        tv_amountprice = (TextView)findViewById(R.id.tv_amountprice);
        ll_buysubmit = (LinearLayout)findViewById(R.id.ll_buysubmit);
    }

    @Override
    public void initData() {
        tv_title.setText("购买限时货架");
        // The launching Intent must carry extras with a String under "shelvesid";
        // ShelvesLimittimeManageActivity supplies the tapped row's haoId here.
        shelvesid = (String)getIntent().getExtras().get("shelvesid");
        et_shelves_id.setText(shelvesid);
        // Token comes from the "spnameuser" preferences under "spnameusertoken", with an empty
        // string as the default.
        token = (String) SharedPreferencesUtils.getParam
                ("spnameuser","spnameusertoken","");
        Map<String,String> parammap = new HashMap<>();
        parammap.put("token",token);
        // The presenter gets this activity as its view, so every result returns through the
        // callback methods below.
        adServicefPresenter = new MyBuyTimeLimitShelfPresenter(this);
        // The type field gets its click listener only when this price request answers, so tapping
        // it earlier does nothing.
        adServicefPresenter.doAdServicePrice(Api.POST_TIMELIMITPRICE,parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_what_limittime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title","限时货架");
                intent.putExtra("url",Api.GET_LIMITTIMESHELF);
                startActivity(intent);
            }
        });

        ll_buysubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyTimeLimitShelf();
            }
        });
    }

    /**
     * 购买限时货架
     */
    private void buyTimeLimitShelf() {
        // The id is re-read from the edit box, so a user's edit overrides the Intent value;
        // trimming makes an all-space entry count as empty.
        shelvesid = et_shelves_id.getText().toString().trim();
        String password = et_password_pay.getText().toString().trim();
        // The type/time choice is checked before the id, and the password is not checked at all,
        // so an empty password is sent as "".
        if(selectprice == null){
            ToastUtils.shortToast(mContext,"请选择货架类型与时间");
        } else if(shelvesid.isEmpty()){
            ToastUtils.shortToast(mContext,"货架id不能为空");
        } else {
            Map<String, String> parammap = new HashMap<>();
            parammap.put("token", token);
            parammap.put("actId", shelvesid);
            parammap.put("priceId", selectprice.id);
            parammap.put("password", password);
            adServicefPresenter.doAdServiceBuy(Api.POST_TIMELIMITBUY, parammap);
        }
    }

    @Override
    public void showProgress() {
        // Each call builds a new HUD and overwrites the field, so hideProgress can dismiss only
        // the most recent one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if(hud!=null && hud.isShowing()){
            hud.dismiss();
        }
    }

    @Override
    public void doTimeLimitShelfPriceResult(final Map<String,Map<String,TimeLimitShelfTypeBean>> price) {
        // The outer map's keys become the type labels in the map's iteration order, and a popup
        // position maps back to its key through typelists.
        typelists = new ArrayList<>();
        for(Map.Entry<String,Map<String,TimeLimitShelfTypeBean>> entry : price.entrySet()){
            typelists.add(entry.getKey());
        }
        lpwtype = new ListPopupWindow(this);
        ArrayAdapter adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,typelists);
        lpwtype.setAdapter(adapter);
        lpwtype.setAnchorView(tv_timelimit_type);
        lpwtype.setModal(true);
        tv_timelimit_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lpwtype.show();
            }
        });
        lpwtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lpwtype.dismiss();
                String typename = typelists.get(position);
                tv_timelimit_type.setText(typename);
                // Looks up the chosen type's durations by its label; fillTimePW then preselects
                // one, so choosing a type alone is enough to submit.
                Map<String,TimeLimitShelfTypeBean> tlbean = price.get(typename);
                fillTimePW(tlbean);
            }
        });
    }

    /**
     * 填充时间长度pw
     * @param tlbean
     */
    private void fillTimePW(final Map<String, TimeLimitShelfTypeBean> tlbean) {
        // timelists.get(0) below requires the chosen type to have at least one duration entry.
        timelists = new ArrayList<>();
        for(Map.Entry<String,TimeLimitShelfTypeBean> entry : tlbean.entrySet()){
            timelists.add(entry.getKey());
        }
        // Defaults to the first duration so that a price shows at once, without opening the second
        // popup.
        selectprice = tlbean.get(timelists.get(0));
        // Shows the bean's name field here, whereas a later pick from the duration popup shows the
        // map key instead.
        tv_timelimit_time.setText(selectprice.name);
        tv_amountprice.setText(selectprice.price);
        lpwtime = new ListPopupWindow(this);
        ArrayAdapter adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,timelists);
        lpwtime.setAdapter(adapter);
        lpwtime.setAnchorView(tv_timelimit_time);
        lpwtime.setModal(true);
        tv_timelimit_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lpwtime.show();
            }
        });
        lpwtime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lpwtime.dismiss();
                String typename = timelists.get(position);
                tv_timelimit_time.setText(typename);
                // Replaces the selection, so the next submit sends this bean's id and the
                // displayed amount follows it.
                selectprice = tlbean.get(typename);
                tv_amountprice.setText(selectprice.price);
            }
        });
    }

    @Override
    public void doTimeLimitShelfBuyResult(String msg) {
        ToastUtils.shortToast(mContext,msg);
        // On success the activity opens the success screen and finishes, so Back does not return
        // to the filled-in form.
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext,msg);
        // On failure the form stays open behind the failure screen, which receives a title and the
        // server message, so the user can retry with the same choices.
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceFailActivity.class);
        intent.putExtra("title", "操作失败");
        intent.putExtra("msg", msg);
        startActivity(intent);
    }
}
