/*
 * Profile screen that loads one detail record, then shows a banner carousel, formatted profile
 * text, a horizontal price list and two action buttons. initData reads the id, nickname and type
 * extras, and initViews binds the widgets and click listeners. loadData posts the id to the
 * presenter, which calls back loadDetail with a bean or loadFail with a message. loadDetail stores
 * the bean, fills the price, image and caption lists, builds the banner and adapter, and picks the
 * profile text by type. Both buttons need a stored login flag and a loaded bean; without the flag
 * a login prompt appears, and without the bean the click is ignored.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.AnchorDetailAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ZbDsDetailBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mydl.contract.AnchDetailContract;
import com.callenix.zuhaowan.ui.mydl.presenter.AnchDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorDetailActivity extends VMVPActivity<AnchDetailPresenter> implements View.OnClickListener, AnchDetailContract.View {

    /**
     * Comes from the "type" extra (default 0): 2 picks zBBaseDetail and 3 picks dSBaseDetail in
     * loadDetail. It is also passed to the adapter and the order screen.
     */
    private int type;
    private int gametype;  //游戏类型
    XBanner anchordetailImg;   //轮播
    TextView anchordetailNametype,anchordetailAuth;  //标题，认证
    RecyclerView anchordetailRcy;  //价格列表
    TextView anchordetailBase;  //信息基本信息
    Button anchordetailEvaluate,anchordetailGoorder;
    private String id;
    /**
     * Stays null until loadDetail receives a bean; onClick ignores button presses while it is
     * null.
     */
    private ZbDsDetailBean detailBean;
    private LinearLayoutManager layoutManager;
    private AnchorDetailAdapter adapter;
    private List<ZbDsDetailBean.PriceEntity> listprice;
    /**
     * listimg and liststr are kept the same length, with one empty caption per image, because
     * XBanner.setData takes both lists.
     */
    private List<String> listimg = new ArrayList<>();   //轮播url
    private List<String> liststr = new ArrayList<>();   //轮播描述

    /**
     * String.format fills the %s slots in order and Html.fromHtml renders the result, so each <br>
     * starts a new line; zBBaseDetail takes nickname, platform, room number and order count, in
     * that order.
     */
    private String zBBaseDetail = "昵称 : %s<br>直播平台 : %s</br><br>房间号 : %s</br><br>接单量 : %s</br>";
    private String zBAuthDetail = "直播游戏 : %s<br>最高段位 : %s</br><br>擅长位置 : %s</br><br>本命英雄 : %s</br>";
    private String dSBaseDetail = "昵称 : %s<br>接单量 : %s</br><br>认证平台 : %s</br>";


    @Override
    public int getContentViewId() {
        return R.layout.activity_anchordetail;
    }

    @Override
    public void onClick(View v) {
        // A missing preference reads as false, so a user with no stored login flag sees the login
        // dialog even before the detail has loaded.
        if (!(Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
            initMDDialog("您还没有登录，请先登录");
            return;
        }
        // When the user is logged in but loadDetail has not yet set the bean, the click does
        // nothing.
        if (detailBean == null) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.anchordetail_evaluate:  //评价
                intent.setClass(AnchorDetailActivity.this,CommentListActivity.class);
                intent.putExtra("userid",detailBean.getUserid());
                intent.putExtra("nickname",detailBean.getNickName());
                startActivity(intent);
                break;
            case R.id.anchordetail_goorder:  //下单
                intent.setClass(AnchorDetailActivity.this,AnchorOrderActivity.class);
                intent.putExtra("gameid",detailBean.getGameid());
                intent.putExtra("gamename",detailBean.getGameName());
                intent.putExtra("imgurl",detailBean.getImgurl());
                intent.putExtra("type",type);
                // Both extras are parsed with Integer.parseInt, so the Intent's id and getMaxDw()
                // must be decimal integer strings.
                intent.putExtra("appoint",Integer.parseInt(id));
                intent.putExtra("maxdw",Integer.parseInt(detailBean.getMaxDw()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        listprice = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("nickname");
        // Defaults to 0 when the extra is absent, which matches neither branch in loadDetail, so
        // the base text stays empty.
        type = getIntent().getIntExtra("type",0);
        gametype = getIntent().getIntExtra("gametype",0);  //游戏类型
        setTitle(name);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        anchordetailImg = (XBanner)findViewById(R.id.anchordetail_img);
        anchordetailNametype = (TextView)findViewById(R.id.anchordetail_nametype);
        anchordetailBase = (TextView)findViewById(R.id.anchordetail_base);
        anchordetailAuth = (TextView)findViewById(R.id.anchordetail_auth);
        anchordetailRcy = (RecyclerView)findViewById(R.id.anchordetail_rcy);
        anchordetailEvaluate = (Button) findViewById(R.id.anchordetail_evaluate);
        anchordetailGoorder = (Button) findViewById(R.id.anchordetail_goorder);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchordetailRcy.setLayoutManager(layoutManager);

        anchordetailEvaluate.setOnClickListener(this);
        anchordetailGoorder.setOnClickListener(this);
    }

    //创建轮播数据
    private void bannerCreat(){
        // loadBannerImage indexes listimg by position, so listimg must hold exactly what was
        // passed to setData here.
        anchordetailImg.setData(listimg, liststr);

        anchordetailImg.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                loadBannerImage(banner, model, view, position);
            }
        });
    }

    /**
     * 设置图片
     */
    final void loadBannerImage(XBanner banner, Object model, View view, int position) {
        // The same mipmap serves as both the placeholder and the error image.
        DFImage.getInstance().display((ImageView) view, listimg.get(position),
                R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
    }

    @Override
    public void loadData() {
        HashMap<String,Object> par = new HashMap<>();
        // The request sends the Intent's id plus a constant other=1.
        par.put("id",id);
        par.put("other",1);
        getPresenter().doDetail(Api.POST_DLRZDETAIL,par);
    }

    @Override
    public void loadDetail(ZbDsDetailBean bean) {
        if (bean!=null){
            detailBean = bean;

            // A null price list leaves listprice empty, so the adapter shows no price rows.
            if (bean.getPrice()!=null)listprice.addAll(bean.getPrice());

            listimg.addAll(bean.getUserbanner());
            // Adds one empty caption per image; for example, 3 banner URLs give 3 "" captions.
            for (int i=0;i<listimg.size();i++){
                liststr.add("");
            }

            bannerCreat();
        }

        // A null bean stops here, before any text is set, so the screen keeps only the title set
        // in initData.
        if (bean == null) {
            return;
        }
        if (type==2){
            anchordetailNametype.setText("主播资料");
            String base = String.format(zBBaseDetail,bean.getNickName(),bean.getLivePlat(),bean.getLiveNumber(),bean.getDlCount());
            anchordetailBase.setText(Html.fromHtml(base));
        } else if (type==3){
            anchordetailNametype.setText("大神资料");
            String base = String.format(dSBaseDetail,bean.getNickName(),bean.getDlCount(),bean.getLivePlat());
            anchordetailBase.setText(Html.fromHtml(base));
        }
        // The second block of text always uses zBAuthDetail, for type 3 and for any other type
        // alike.
        anchordetailAuth.setText(Html.fromHtml(String.format(zBAuthDetail,bean.getGameName(),bean.getGameDw(),bean.getGamePosition(),bean.getGameHero())));

        // The adapter is created only after listprice is filled, and it receives type so rows can
        // vary by profile kind.
        adapter = new AnchorDetailAdapter(R.layout.item_anchordetail, listprice, type);
        anchordetailRcy.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadFail(String fail) {
        // Both server messages and transport error strings from the presenter end up in this
        // toast.
        showToastMsg(fail);
    }

    @Override
    public AnchDetailPresenter createPresenter() {
        return new AnchDetailPresenter(this);
    }


    /**
     * setOutCancel(false) keeps a tap outside from closing the dialog, so it closes only through
     * its OK or cancel button.
     */
    private void initMDDialog(final String message) {
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, message);
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmSelect(dialog, v);
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(dialog, v);
                    }
                });
            }

            void confirmSelect(BaseNiceDialog dialog, View v) {
                // A second quick tap returns early, so it neither repeats the OuatchConfig call
                // nor dismisses the dialog.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(AnchorDetailActivity.this);
                dialog.dismiss();
            }

            void dismissDialog(BaseNiceDialog dialog, View v) {
                dialog.dismiss();
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

}
