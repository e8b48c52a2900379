/*
 * Shows one rented-account order so the tenant can review it, then sends that review. The flow
 * runs in this order: initData reads the order from the launching intent, initViews finds the
 * views and wires the two star bars and the submit button, and loadData fills the order card and
 * asks the presenter for the order's tags. The presenter answers through the contract callbacks.
 * getLabelsResult builds the selectable tags, and their checked state lives on the shared
 * labelNameBeanList beans until submit reads it back. loadEvaluateOrder closes the screen,
 * sometimes after offering an app-store rating. Most methods first run a PatchProxy check and
 * return early when it reports a replacement.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callenix.library.DFImage;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.LabelImpressionsBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.EvaluateOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.EvaluateOrderPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.LimitedTagFlowLayout;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 租家评论
 */
public class EvaluateOrderActivity extends VMVPActivity<EvaluateOrderPresenter> implements EvaluateOrderContract.View {
    // bound by EvaluateOrderActivity_ViewBinding
    XLHRatingBar ratingbar;
    /**
     * Static field read by every PatchProxy check in this class and its anonymous listeners. When
     * that check reports isSupported, the patched result is used instead of running the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order under review, set in initData from the "orderbean" extra. loadData finishes the screen
     * if it is null, and submit reads its id.
     */
    private OrderDetailBean detailBean;
    ImageView iv_home_list;//游戏头像
    TextView tv_rent_introduce;//租号介绍
    TextView rent_item_gamequ;//游戏区组
    LinearLayout ll_time_xiax;//下架游戏
    TextView rent_item_gamename;//游戏名字
    TextView rent_item_gameservice;//区服
    TextView rent_item_tv_notoffline;//是否成交
    ImageView rent_item_gametype;//游戏标识
    private LinearLayout ll_hao_evaluate;//好评率
    EditText et_reply;//评价
    /**
     * ratingbarRent supplies aprScore and also decides whether the app-store prompt appears after
     * submitting. ratingbarService supplies experNum.
     */
    private XLHRatingBar ratingbarRent, ratingbarService;
    TextView tv_jsm;//角色名
    private Button btn_submit;
    /**
     * Kept in a field so onViewClicked can run exactly the same handler as a tap on btn_submit.
     */
    private View.OnClickListener submitClick;
    private TextView rent_item_gamedec;//游戏区服

    private ImageView rent_item_new_gametype;//平台标识

    private TextView tv_rent_score;//出租评分
    private TextView tv_rent_describe;//租号描述
    private TextView tv_service_score;//服务评分
    private TextView tv_service_describe;//描述

    /**
     * Sample review sentences; getRandomStr picks one of them as the hint in the reply box.
     */
    private String[] strs = new String[]{"账号质量好，皮肤多，下次还会组","非常不错的一次体验，确认过眼神，是我想租的号","性价比非常高，一次完美的体验，下次还来",};
    private LimitedTagFlowLayout flowlayout_label;//标签
    private LinearLayout ll_label;//标签父布局
    /**
     * Shared by the tag adapter and the submit handler. Each bean's isCheck flag is the selection
     * state that the submit handler turns into the "tags" parameter.
     */
    private List<LabelImpressionsBean.LabelNameBean> labelNameBeanList = new ArrayList<>();


    @Override
    public void getLabelsResult(LabelImpressionsBean labelImpressionsBean) {
        if (PatchProxy.proxy(new Object[]{labelImpressionsBean}, this, changeQuickRedirect, false, 11955, new Class[]{LabelImpressionsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result changes nothing, so the earlier tags and the label row's visibility stay
        // as they were.
        if (labelImpressionsBean == null) {
            return;
        }
        // Clearing first means a response without tags leaves an empty list, so a later submit
        // sends an empty "tags" value.
        labelNameBeanList.clear();
        if (labelImpressionsBean.tagList != null && labelImpressionsBean.tagList.size() > 0) {
            // The field now refers to the response's own tagList, so the isCheck flags set by the
            // adapter land on those beans.
            labelNameBeanList = labelImpressionsBean.tagList;
            ll_label.setVisibility(View.VISIBLE);
            TagAdapter tagAdapter = new TagAdapter<LabelImpressionsBean.LabelNameBean>(labelNameBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, LabelImpressionsBean.LabelNameBean labelImpressionsBean) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), labelImpressionsBean}, this, changeQuickRedirect, false, 11961, new Class[]{FlowLayout.class, Integer.TYPE, LabelImpressionsBean.LabelNameBean.class}, View.class);
                    if (result.isSupported) {
                        return (View) result.result;
                    }
                    // The label is inflated against flowlayout_label for its layout params but not
                    // attached to it; the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(EvaluateOrderActivity.this).inflate(R.layout.item_type_order_evaluate_label, flowlayout_label, false);
                    tv.setText(labelNameBeanList.get(position).labelName);
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 11962, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the isCheck flag is read at submit time; the background swap just shows
                    // the state to the user.
                    EvaluateOrderActivity.this.labelNameBeanList.get(position).isCheck = true;
                    TextView tvTag = (TextView) view;
                    tvTag.setBackgroundResource(R.drawable.bg_order_evaluate_label_select);
                }

                @Override
                public void unSelected(int position, View view) {
                    if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 11963, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    EvaluateOrderActivity.this.labelNameBeanList.get(position).isCheck = false;
                    TextView tvTag = (TextView) view;
                    tvTag.setBackgroundResource(R.drawable.bg_order_evaluate_label_unselect);
                }
            };
            flowlayout_label.setAdapter(tagAdapter);
        } else {
            ll_label.setVisibility(View.GONE);
        }
    }

    /**
     * Returns one entry of strs chosen uniformly at random. strs must not be empty, or index 0
     * would be out of range.
     */
    public String getRandomStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11956, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        double i = Math.random();
        double k = strs.length;
        i *= k;
        // Math.random() is in [0, 1), so the scaled value is in [0, 3) and truncation gives 0, 1
        // or 2. For example, 0.7 × 3 = 2.1 gives index 2, and the result never reaches 3.
        int p = (int) i;
        return strs[p];
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the extra is missing, detailBean stays null and loadData reports the error and closes
        // the screen.
        detailBean = (OrderDetailBean) getIntent().getExtras().get("orderbean");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11948, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        getTitleBar().setTitle("发表评价");
        iv_home_list = (ImageView) findViewById(R.id.iv_home_list);
        ll_time_xiax = (LinearLayout) findViewById(R.id.ll_time_xiax);
        rent_item_tv_notoffline = (TextView) findViewById(R.id.rent_item_tv_notoffline);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tv_rent_introduce = (TextView) findViewById(R.id.tv_rent_introduce);
        tv_jsm = (TextView) findViewById(R.id.tv_jsm);
        rent_item_gamename = (TextView) findViewById(R.id.rent_item_gamename);//游戏名字
        rent_item_gamequ = (TextView) findViewById(R.id.rent_item_gamequ);
        rent_item_gameservice = (TextView) findViewById(R.id.rent_item_gameservice);
        ll_hao_evaluate = (LinearLayout) findViewById(R.id.ll_hao_evaluate);
        et_reply = (EditText) findViewById(R.id.et_id_reply);
        ratingbarRent = (XLHRatingBar) findViewById(R.id.ratingbar_rent);
        ratingbarService = (XLHRatingBar) findViewById(R.id.ratingbar_service);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        rent_item_gamedec = (TextView) findViewById(R.id.rent_item_gamedec);
        rent_item_new_gametype = (ImageView) findViewById(R.id.rent_item_new_gametype);
        // Collects both star counts, the trimmed reply text and the checked tags, then hands them
        // to the presenter. It needs detailBean to be non-null, which loadData has already ensured
        // by finishing otherwise.
        btn_submit.setOnClickListener(submitClick = v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11959, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            String labelName = "";//评价标签
            // Token read from the "spnameuser" preferences, falling back to an empty string when
            // none is stored.
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            //评论
            HashMap params = new HashMap<>();
            params.put("token", token);
            params.put("orderId", detailBean.id);
            // aprScore is sent as a string, while experNum below is put in as the raw int count.
            params.put("aprScore", "" + ratingbarRent.getCountSelected());//租号服务评分
            params.put("aprContent", et_reply.getText().toString().trim());//租号评论
            params.put("experNum", ratingbarService.getCountSelected());//租号体验回复率评分

            // Joins the names of checked, non-empty tags with commas and no trailing separator.
            // For example, if tags A, B and C exist and A and C are checked, the first match gives
            // "A" and the second gives "A,C".
            if (labelNameBeanList != null && labelNameBeanList.size() > 0) {
                for (int i = 0; i < labelNameBeanList.size(); i++) {
                    if (labelNameBeanList.get(i) != null && !TextUtils.isEmpty(labelNameBeanList.get(i).labelName) && labelNameBeanList.get(i).isCheck) {
                        if (TextUtils.isEmpty(labelName)) {
                            labelName = labelNameBeanList.get(i).labelName;
                        } else {
                            labelName += "," + labelNameBeanList.get(i).labelName;
                        }
                    }
                }
            }
            params.put("tags", labelName);//标签
            getPresenter().loadEvaluateOrder(params, Api.POST_APPRAISE);

        });
        // Maps a count of 1 to 5 stars to a score label and a word. The text views it writes are
        // looked up later in initViews, which is fine because this code only runs when the rating
        // changes.
        ratingbarRent.setOnRatingChangeListener(countSelected -> {
            if (PatchProxy.proxy(new Object[]{new Integer(countSelected)}, this, changeQuickRedirect, false, 11958, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Any count outside 1 to 5, such as 0, leaves the previous labels unchanged.
            if (countSelected == 5) {
                tv_rent_score.setText("5分");
                tv_rent_describe.setText("非常满意");
            } else if (countSelected == 4) {
                tv_rent_score.setText("4分");
                tv_rent_describe.setText("满意");
            } else if (countSelected == 3) {
                tv_rent_score.setText("3分");
                tv_rent_describe.setText("一般");
            } else if (countSelected == 2) {
                tv_rent_score.setText("2分");
                tv_rent_describe.setText("不满意");
            } else if (countSelected == 1) {
                tv_rent_score.setText("1分");
                tv_rent_describe.setText("非常不满");
            }

        });
        // Same 1 to 5 mapping as the rent bar, written to the service score and description views.
        ratingbarService.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                if (PatchProxy.proxy(new Object[]{new Integer(countSelected)}, this, changeQuickRedirect, false, 11960, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (countSelected == 5) {
                    tv_service_score.setText("5分");
                    tv_service_describe.setText("非常满意");
                } else if (countSelected == 4) {
                    tv_service_score.setText("4分");
                    tv_service_describe.setText("满意");
                } else if (countSelected == 3) {
                    tv_service_score.setText("3分");
                    tv_service_describe.setText("一般");
                } else if (countSelected == 2) {
                    tv_service_score.setText("2分");
                    tv_service_describe.setText("不满意");
                } else if (countSelected == 1) {
                    tv_service_score.setText("1分");
                    tv_service_describe.setText("非常不满");
                }
            }
        });
        et_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        // Sets a different sample sentence as the reply hint each time the screen is built.
        et_reply.setHint(getRandomStr());
        tv_rent_score = (TextView) findViewById(R.id.tv_rent_score);
        tv_rent_describe = (TextView) findViewById(R.id.tv_rent_describe);
        tv_service_score = (TextView) findViewById(R.id.tv_service_score);
        tv_service_describe = (TextView) findViewById(R.id.tv_service_describe);
        flowlayout_label = (LimitedTagFlowLayout) findViewById(R.id.flowlayout_label);

    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on initData having run first. Without an order the screen shows a toast and
        // closes before touching any view.
        if (detailBean == null) {
            showToastMsg("参数有误，请重试");
            finish();
            return;
        }
        DFImage.getInstance().displayRoundImg(iv_home_list,
                detailBean.imgurl,
                6, R.mipmap.bata_camare, R.mipmap.bata_camare);
        tv_rent_introduce.setText(detailBean.pn);
        tv_jsm.setText("角色名：" + detailBean.jsm);
        rent_item_gamedec.setText(detailBean.gameName + "/" + detailBean.gameZoneName + "/" + detailBean.gameServerName);
        // Only "android" and "ios" show a platform icon. Another non-empty value leaves the icon
        // view as the layout left it, and an empty value hides it.
        if (!TextUtils.isEmpty(detailBean.yx)) {
            if (detailBean.yx.equals("android")) {
                rent_item_new_gametype.setVisibility(View.VISIBLE);
                rent_item_new_gametype.setImageResource(R.mipmap.game_android_new);
            } else if (detailBean.yx.equals("ios")) {
                rent_item_new_gametype.setVisibility(View.VISIBLE);
                rent_item_new_gametype.setImageResource(R.mipmap.game_ios_new);
            }
        } else {
            rent_item_new_gametype.setVisibility(View.GONE);
        }
        HashMap<String, Object> params = new HashMap<>();
        // This token comes from App, unlike the submit handler, which reads it from
        // SharedPreferences.
        params.put("token", App.getApp().getToken());
        params.put("orderId", detailBean.id);//订单id
        if (getPresenter() != null) {
            getPresenter().getLabels(params, Api.POST_GET_GAME_TAG_BY_ORDER_ID);
        }
    }

    @Override
    public void loadEvaluateOrder(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 11953, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // -1 is Activity.RESULT_OK, so the caller learns the review went through before the screen
        // closes by either path below.
        setResult(-1);
        //如果之前没有提示到达应用市场，则提示
        boolean gotoAppStore = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "gotoAppStore", false);//是否已提示到达应用市场
        //出租评分为5分、返回值>=3且未提示过时，提示用户去应用市场评价
        if (ratingbarRent.getCountSelected() == 5 && code >= 3 && !gotoAppStore) {
            // In this branch the screen stays open until the dialog's button is clicked; that
            // click opens the store, records the flag and then finishes.
            DialogUtils.appstore_evaluate_activity_Dialog(getSupportFragmentManager(), EvaluateOrderActivity.this, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11957, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The market URI names this app's own package. When no installed activity can
                    // handle it, startActivity throws, and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    ToastUtils.showToast(EvaluateOrderActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
                // The flag is saved even when opening the store failed, so this prompt is not
                // offered again.
                SharedPreferencesUtils.setParam("spnameuser", "gotoAppStore", true);
                finish();
            });
        } else {
            // Any rent score below 5, any code below 3, or an earlier prompt closes the screen
            // right away.
            finish();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11954, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public EvaluateOrderPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11950, new Class[0], EvaluateOrderPresenter.class);
        if (result.isSupported) {
            return (EvaluateOrderPresenter) result.result;
        }
        // The presenter is given this activity as its contract view, which is how its callbacks
        // reach getLabelsResult and loadEvaluateOrder.
        return new EvaluateOrderPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluate_order;
    }

    /**
     * The click EvaluateOrderActivity_ViewBinding routes from btn_submit: the same submit as a tap
     * on the button.
     */
    public void onViewClicked() {
        // Needs initViews to have run already, since submitClick is assigned there and is null
        // before that.
        submitClick.onClick(btn_submit);
    }
}
