/*
 * Lets the user pick a start rank, a target rank and, in mode 2, a live-stream option, then
 * fetches a price for that choice and passes it on to DlPublishActivity. initViews asks the
 * presenter for the rank list, and loadGlobDw splits the reply into start choices (all but the
 * last entry) and target choices (all but the first). Each row click opens a bottom picker dialog
 * through selectDw. Its confirm handler stores the pick in shared fields and requests a price,
 * which loadPrice shows, once the needed picks are set and the target sorts above the start. The
 * order button checks those same fields before starting the next screen.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mydl.contract.AnchOrderContract;
import com.callenix.zuhaowan.ui.mydl.presenter.AnchOrderPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.NumberPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorOrderActivity extends VMVPActivity<AnchOrderPresenter> implements View.OnClickListener, AnchOrderContract.View {

    ImageView anchororderImg;
    LinearLayout oneCurrentdw;
    TextView oneCurrentdwTxt;
    LinearLayout oneOrderTargetdw;
    TextView oneTargetdwTxt;
    LinearLayout oneOrderIszb;
    TextView oneIszbTxt;
    TextView onchororderPrice;
    Button onchororderBtnok;
    /**
     * A fresh dialog is built on each selectDw call; this field lets that call's confirm handler
     * dismiss the one that is open.
     */
    private Dialog dwDialog;
    /**
     * Full rank list as received by loadGlobDw, in server order.
     */
    private List<DLDwBean> listDw;
    /**
     * Start choices: the received list without its last entry, so a start has a rank above it.
     */
    private List<DLDwBean> listDwStart;
    /**
     * Target choices: the received list without its first entry; for gameid 443, entries whose
     * star level is "0" are also left out.
     */
    private List<DLDwBean> listDwEnd;
    private List<DLDwBean> listend;
    private String gameid;
    private String gamename;
    private String gameimgurl;
    /**
     * Mode from the intent. 2 shows the anchor image and the live-stream row, and 3 hides that
     * row. The price request differs by mode as well.
     */
    private int type;
    private int appoint;
    /**
     * Sort values of the chosen start and target; 0 means not yet chosen, which both the price
     * request and the order button test.
     */
    private int startGrading = 0;
    private int endGrading = 0;
    /**
     * Index of the chosen live option (0 or 1, in creatLive order); it stays -1 until picked, and
     * mode 2 needs it before asking for a price.
     */
    private int live = -1;
    /**
     * Last price from loadPrice; it is null until the first reply, and while null the order button
     * only shows a toast.
     */
    private DlPriceBean priceBean;
    private String startGradstr = "";
    private String endGradstr = "";
    private String token;
    private int countnum = 0;
    private boolean islogin;
    /**
     * Picker index of the chosen start in listDwStart; getEndGrad uses it to cut the target list.
     */
    private int startindex = 0;
    /**
     * Upper bound from the intent, sent as endGrading when the rank list is requested.
     */
    private int maxdw;

    /**
     * Points at the running activity from initData until onDestroy, null otherwise.
     */
    public static AnchorOrderActivity instances;

    @Override
    public int getContentViewId() {
        return R.layout.activity_anchororder;
    }

    @Override
    public void initData() {
        instances = this;
        listDw = new ArrayList<>();
        listDwStart = new ArrayList<>();
        listDwEnd = new ArrayList<>();
        listend = new ArrayList<>();
        gameid = this.getIntent().getStringExtra("gameid");
        gamename = getIntent().getStringExtra("gamename");
        gameimgurl = getIntent().getStringExtra("imgurl");
        // type, appoint and maxdw default to 0 when the extras are absent; with type 0 neither
        // title branch in initViews runs.
        type = getIntent().getIntExtra("type", 0);
        appoint = getIntent().getIntExtra("appoint", 0);
        maxdw = getIntent().getIntExtra("maxdw", 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        anchororderImg = findViewById(R.id.anchororder_img);
        oneCurrentdw = findViewById(R.id.one_currentdw);
        oneCurrentdwTxt = findViewById(R.id.one_currentdw_txt);
        oneOrderTargetdw = findViewById(R.id.one_order_targetdw);
        oneTargetdwTxt = findViewById(R.id.one_targetdw_txt);
        oneOrderIszb = findViewById(R.id.one_order_iszb);
        oneIszbTxt = findViewById(R.id.one_iszb_txt);
        onchororderPrice = findViewById(R.id.anchororder_price);
        onchororderBtnok = findViewById(R.id.anchororder_btnok);
        oneCurrentdw.setOnClickListener(this);
        oneOrderTargetdw.setOnClickListener(this);
        oneOrderIszb.setOnClickListener(this);
        onchororderBtnok.setOnClickListener(this);

        if (type == 2) {
            setTitle("主播下单");
            DFImage.getInstance().display(anchororderImg, R.mipmap.zb_order);
            oneOrderIszb.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            setTitle("大神下单");
            DFImage.getInstance().display(anchororderImg, R.mipmap.ds_order);
            oneOrderIszb.setVisibility(View.GONE);
        }

        // Requests the whole rank list from 0 up to maxdw; the reply arrives in loadGlobDw, and
        // until it does the start and target pickers open empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("gameid", gameid);
        map.put("gametype", 1);
        map.put("clearStar", 0);
        map.put("startGrading", 0);
        map.put("endGrading", maxdw);
        getPresenter().doGlobDw(map, Api.POST_DLGLOBALDW);

    }

    /**
     * Builds the target choices for the current start, none until loadGlobDw has filled
     * listDwStart. startindex must index it. The result is kept in listend because the kind 1
     * confirm handler reads listend by picker index, so the list must not change while that dialog
     * is open.
     */
    private List<DLDwBean> getEndGrad() {

        listend.clear();
        if (listDwStart.isEmpty()) {
            return listend;
        }
        // For gameid 443, targets are matched by sort value rather than by index, because
        // listDwEnd drops the zero-star entries and so no longer lines up with listDwStart.
        if ("443".equals(gameid)) {
            // A zero-star start looks for the target whose sort is one higher; e.g. a start with
            // sort 5 copies every target from the one with sort 6 to the end. No match leaves
            // listend empty.
            if (Integer.parseInt(listDwStart.get(startindex).getStar_level()) == 0) {
                for (int i = 0; i < listDwEnd.size(); i++) {
                    if (Integer.parseInt(listDwStart.get(startindex).getSort()) + 1 == Integer.parseInt(listDwEnd.get(i).getSort())) {
                        for (int j = i; j < listDwEnd.size(); j++) {
                            listend.add(listDwEnd.get(j));
                        }
                    }
                }
            } else {
                // Otherwise the target with the same sort as the start is found, and everything
                // after it is taken.
                for (int i = 0; i < listDwEnd.size(); i++) {
                    if (Integer.parseInt(listDwStart.get(startindex).getSort()) == Integer.parseInt(listDwEnd.get(i).getSort())) {
                        for (int j = i + 1; j < listDwEnd.size(); j++) {
                            listend.add(listDwEnd.get(j));
                        }
                    }
                }
            }

        } else {
            // listDwEnd is listDwStart shifted by one entry, so index startindex there is the rank
            // right above the start. With sorts 1,2,3,4 the starts are 1,2,3 and the targets
            // 2,3,4; startindex 1 (sort 2) gives targets 3 and 4.
            for (int i = startindex; i < listDwEnd.size(); i++) {
                listend.add(listDwEnd.get(i));
            }
        }
        return listend;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Token and login flag are reread on every resume, so a login made on another screen is
        // seen by the next price request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_currentdw:
                selectDw(0, 0);
                break;
            case R.id.one_order_targetdw:
                selectDw(1, 0);
                break;
            case R.id.one_order_iszb:
                selectDw(2, 0);
                break;
            case R.id.anchororder_btnok:
                if (priceBean != null) {
                    // This comparison runs first, so with no target chosen (0) this message shows;
                    // the zero check below is reached only when the start is 0 and the target is
                    // above it.
                    if (startGrading >= endGrading) {
                        showToastMsg("目标段位必须大于初始段位");
                    } else {
                        if (startGrading == 0 || endGrading == 0) {
                            showToastMsg("请选择段位");
                        } else {
                            // Passes both display strings and sort values plus the price reply; in
                            // mode 3 the live row is hidden, so live is still -1 here.
                            Intent intent = new Intent(AnchorOrderActivity.this, DlPublishActivity.class);
                            intent.putExtra("gameid", gameid);
                            intent.putExtra("gamename", gamename);
                            intent.putExtra("imgurl", gameimgurl);
                            intent.putExtra("price", String.valueOf(priceBean.getPrice()));
                            intent.putExtra("time", String.valueOf(priceBean.getHours()));
                            intent.putExtra("startgrad", startGradstr);
                            intent.putExtra("endgrad", endGradstr);
                            intent.putExtra("type", 1);
                            intent.putExtra("starting", startGrading);
                            intent.putExtra("ending", endGrading);
                            intent.putExtra("expType", priceBean.getExpType());
                            intent.putExtra("userPayMoney", priceBean.getUserPayMoney());
                            intent.putExtra("appoint", appoint);
                            intent.putExtra("live", live);
                            startActivity(intent);
                        }
                    }
                } else {
                    showToastMsg("您的价格还没有计算");
                }
                break;
        }
    }

    private void selectDw(final int kind, int gState) {
        dwDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_release_zone, null);
        final NumberPickerView picker = view.findViewById(R.id.picker_choose);
        TextView tv_titlename = view.findViewById(R.id.tv_titlename);
        tv_titlename.setText("选择段位");
        // kind 0 lists starts, 1 lists the targets for the current start and 2 lists the two live
        // options; gameid 443 uses its own converters for start and target labels.
        if (kind == 2) {
            picker.refreshByNewDisplayedValues(CollectionUtil.convertStringToArray(this.creatLive()));
        } else if (kind == 1) {
            if ("443".equals(gameid)) {
                // getEndGrad refills listend here, so the confirm handler below indexes the same
                // list the picker shows.
                picker.refreshByNewDisplayedValues(CollectionUtil.convertWzDwEndArray(this.getEndGrad()));
            } else {
                picker.refreshByNewDisplayedValues(CollectionUtil.convertDwToArray(this.getEndGrad()));
            }
        } else if (kind == 0) {
            if ("443".equals(gameid)) {
                picker.refreshByNewDisplayedValues(CollectionUtil.convertWzDwStartArray(listDwStart));
            } else {
                picker.refreshByNewDisplayedValues(CollectionUtil.convertDwToArray(listDwStart));
            }
        }

        // The listener only reads the values; the chosen index is taken from picker.getValue()
        // when the user confirms.
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> {
            picker1.getDisplayedValues();
        });

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(view1 -> {
            // A second tap in quick succession is ignored.
            if (!ViewClickUtils.isFastDoubleClick()) {
                // An empty list leaves the picker with no real entry to read, so the dialog just
                // closes.
                if ((kind == 0 && listDwStart.isEmpty()) || (kind == 1 && listend.isEmpty())) {
                    dwDialog.dismiss();
                    return;
                }
                if (kind == 0) {
                    // Choosing a new start leaves endGrading as it was, so an older target at or
                    // below the new start leads to the toast below instead of a price.
                    startindex = picker.getValue();
                    startGrading = Integer.parseInt(listDwStart.get(picker.getValue()).getSort());
                    if ("443".equals(gameid)) {
                        // The 443 label joins grade and star level with "-" and "星", and the same
                        // text is kept for DlPublishActivity.
                        oneCurrentdwTxt.setText(listDwStart.get(picker.getValue()).getGrade() + "-" + listDwStart.get(picker.getValue()).getStar_level() + "星");
                        startGradstr = listDwStart.get(picker.getValue()).getGrade() + "-" + listDwStart.get(picker.getValue()).getStar_level() + "星";
                    } else {
                        oneCurrentdwTxt.setText(listDwStart.get(picker.getValue()).getGrade());
                        startGradstr = listDwStart.get(picker.getValue()).getGrade();
                    }
                } else if (kind == 1) {
                    endGrading = Integer.parseInt(listend.get(picker.getValue()).getSort());
                    if ("443".equals(gameid)) {
                        oneTargetdwTxt.setText(listend.get(picker.getValue()).getGrade() + "-" + listend.get(picker.getValue()).getStar_level() + "星");
                        endGradstr = listend.get(picker.getValue()).getGrade() + "-" + listend.get(picker.getValue()).getStar_level() + "星";
                    } else {
                        oneTargetdwTxt.setText(listend.get(picker.getValue()).getGrade());
                        endGradstr = listend.get(picker.getValue()).getGrade();
                    }
                } else if (kind == 2) {
                    // live is the picker index, so its meaning follows the order of creatLive.
                    live = picker.getValue();
                    oneIszbTxt.setText(this.creatLive().get(picker.getValue()));
                }
                dwDialog.dismiss();

                // A price is asked for only when the pick just made completes the set; in mode 2
                // that set is a start, a target and a live choice.
                if (type == 2) {//主播
                    // A start pick only triggers a price once a target and a live option were
                    // already chosen.
                    if (kind == 0 && startGrading != 0 && endGrading != 0 && live != -1) {
                        if (endGrading > startGrading) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("startGrading", startGrading);
                            map.put("endGrading", endGrading);
                            map.put("gameid", gameid);
                            map.put("type", 1);
                            map.put("token", token);
                            map.put("appoint", appoint);
                            map.put("live", live);
                            // Without a login the price is not requested, and
                            // OuatchConfig.selectOuatch is called with this activity instead.
                            if (islogin) {
                                getPresenter().doPrice(map, Api.POST_DLNEWPRICE);
                            } else {
                                OuatchConfig.getInstance().selectOuatch(this);
                            }
                        } else {
                            showToastMsg("目标段位必须大于起始段位");
                        }
                    }

                    // A target pick needs the start and the live option already set.
                    if (kind == 1 && startGrading != 0 && live != -1) {
                        if (endGrading > startGrading) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("startGrading", startGrading);
                            map.put("endGrading", endGrading);
                            map.put("gameid", gameid);
                            map.put("type", 1);
                            map.put("token", token);
                            map.put("appoint", appoint);
                            map.put("live", live);
                            if (islogin) {
                                getPresenter().doPrice(map, Api.POST_DLNEWPRICE);
                            } else {
                                OuatchConfig.getInstance().selectOuatch(this);
                            }
                        } else {
                            showToastMsg("目标段位必须大于起始段位");
                        }
                    }

                    // After a live pick with no target chosen, endGrading is 0, so the toast shows
                    // instead of a request.
                    if (kind == 2 && startGrading != 0) {
                        if (endGrading > startGrading) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("startGrading", startGrading);
                            map.put("endGrading", endGrading);
                            map.put("gameid", gameid);
                            map.put("type", 1);
                            map.put("token", token);
                            map.put("appoint", appoint);
                            map.put("live", live);
                            if (islogin) {
                                getPresenter().doPrice(map, Api.POST_DLNEWPRICE);
                            } else {
                                OuatchConfig.getInstance().selectOuatch(this);
                            }
                        } else {
                            showToastMsg("目标段位必须大于起始段位");
                        }
                    }
                } else if (type == 3) {//大神
                    if (kind == 0 && startGrading != 0 && endGrading != 0) {
                        if (endGrading > startGrading) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("startGrading", startGrading);
                            map.put("endGrading", endGrading);
                            map.put("gameid", gameid);
                            map.put("type", 1);
                            map.put("token", token);
                            map.put("appoint", appoint);
                            if (islogin) {
                                getPresenter().doPrice(map, Api.POST_DLNEWPRICE);
                            } else {
                                OuatchConfig.getInstance().selectOuatch(this);
                            }
                        } else {
                            showToastMsg("目标段位必须大于起始段位");
                        }
                    }

                    if (kind == 1 && startGrading != 0) {
                        if (endGrading > startGrading) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("startGrading", startGrading);
                            map.put("endGrading", endGrading);
                            map.put("gameid", gameid);
                            map.put("type", 1);
                            map.put("token", token);
                            map.put("appoint", appoint);
                            if (islogin) {
                                getPresenter().doPrice(map, Api.POST_DLNEWPRICE);
                            } else {
                                OuatchConfig.getInstance().selectOuatch(this);
                            }
                        } else {
                            showToastMsg("目标段位必须大于起始段位");
                        }
                    }
                }
            }
        });

        // The dialog sits at the bottom, 20 pixels up, stretched to the display width.
        dwDialog.setContentView(view);
        Window window = dwDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        localLayoutParams.y = 20; // 新位置Y坐标
        localLayoutParams.width = d.getWidth(); // 宽度
        window.setAttributes(localLayoutParams);

        dwDialog.show();
    }

    /**
     * Index order matters: the position picked here is stored in live and sent with the price
     * request.
     */
    private List<String> creatLive() {
        List<String> string = new ArrayList<>();
        string.add("不开启代练直播");//0
        string.add("开启代练直播");//1
        return string;
    }

    /**
     * Left empty: this screen fills its pickers only from loadGlobDw.
     */
    @Override
    public void loadLolDw(List<DlLolDwBean> lolDlDwBeans) {

    }

    @Override
    public void loadGlobDw(List<DLDwBean> globDWBeans) {
        // Clearing first means a repeated reply replaces the lists rather than adding to them.
        listDw.clear();
        listDwStart.clear();
        listDwEnd.clear();
        if (globDWBeans != null && globDWBeans.size() > 0) {
            for (int i = 0; i < globDWBeans.size(); i++) {
                listDw.add(globDWBeans.get(i));
                // The first entry can only be a start and the last can only be a target. A
                // single-entry reply therefore leaves both pickers empty.
                if (i != 0) {
                    if ("443".equals(gameid)) {
                        if (!"0".equals(globDWBeans.get(i).getStar_level())) {
                            listDwEnd.add(globDWBeans.get(i));
                        }
                    } else {
                        listDwEnd.add(globDWBeans.get(i));
                    }
                }
                if (i != globDWBeans.size() - 1) {
                    listDwStart.add(globDWBeans.get(i));
                }
            }
        }
    }

    @Override
    public void loadDw(List<DLWzDwBean> dlWzDwBeans) {
    }

    @Override
    public void loadDwTar(List<DLWzDwBean> dlWzDwBeans) {

    }

    @Override
    public void loadPrice(DlPriceBean dlPriceBeans) {
        // A null reply keeps the previous price and its text.
        if (dlPriceBeans != null) {
            priceBean = dlPriceBeans;
            onchororderPrice.setText("¥ " + priceBean.getPrice() + "元");
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Errors from the presenter are shown as a toast; the chosen ranks and the last price stay as
     * they were.
     */
    @Override
    public void loadFail(String error) {
        showToastMsg(error);
    }

    @Override
    public AnchOrderPresenter createPresenter() {
        return new AnchOrderPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference here keeps it from pointing at a destroyed activity.
        super.onDestroy();
        instances = null;
    }
}
