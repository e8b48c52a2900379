/*
 * Shows a pageable, sortable list of rentable game accounts for one game and opens a detail screen
 * for a tapped entry. Requests go through a RentPressenter1 built with this fragment as its view.
 * loadData starts a fresh query map at page 1, loadDataRefresh reuses that map for
 * pull-to-refresh, and loadDataMore moves to the next page, while the RentView1 overrides replace
 * or append the shared list the adapter displays. Sort tabs set orderType and orderWay, status
 * tabs set actZt, and a broadcast receiver registered in initData and unregistered in
 * onDestroyView rewrites the filters and reloads. loadData must run before the refresh and
 * load-more paths, since they write into the map it creates.
 */
package com.callenix.zuhaowan.ui.rent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentOutAccountAdapter;
import com.callenix.zuhaowan.adapter.RentListAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.rent.activity.RentDetailActivity;
import com.callenix.zuhaowan.ui.rent.presenter.RentPressenter1;
import com.callenix.zuhaowan.ui.rent.view.RentView1;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 租号列表页
 */
public class RentFragment1 extends BaseFragment implements RentView1, View.OnClickListener{
    /**
     * Clickable sort tabs: composite, time, price, sales and newbie, each handled in onClick.
     */
    private LinearLayout ll_composite,ll_time,ll_price,ll_sales,ll_newbie;
    private TextView tv_rent_comp1,tv_rent_time,tv_rent_price,tv_rent_sell,tv_rent_newbie;
    /**
     * Indicator bars under the sort tabs; the active one is VISIBLE, and allLineGone sets all of
     * them INVISIBLE so the tabs keep their layout.
     */
    private LinearLayout ll_rent_composite,ll_rent_time,ll_rent_price,ll_rent_sales,ll_rent_newbie;
    /**
     * Sort-direction arrows; the plain drawable means DESC, and a copy rotated by 180 degrees
     * means ASC.
     */
    private ImageView arrow_time,arrow_price,arrow_sales;
    private XListView lv_rent;
    private ImageView iv_state_down;
    /**
     * Panel holding the three status tabs, toggled open and closed by iv_state_down.
     */
    private LinearLayout ll_state;
    private TextView tv_for_rent,tv_in_rent,tv_can_order;
    private KProgressHUD hud;
    private RentPressenter1 pressenter1;
    private MyRentOutAccountAdapter rentListAdapter;
    /**
     * The same list instance is handed to the adapter, so results are cleared or appended in place
     * and then followed by notifyDataSetChanged; assigning a new list here would detach it from
     * the adapter.
     */
    private List<RentGoodsDetailbean> list=new ArrayList<>();
    /**
     * Created by loadData and reused by loadDataRefresh and loadDataMore, so it is null until
     * loadData has run once.
     */
    private Map<String,String> params;
    private int id;//游戏Id
    private String keyWords;
    private String lh;
    /**
     * Sort key sent as orderType: "c" composite, "t" time, "p" price, "s" sales, "no_rb" newbie,
     * each set by its tab in onClick.
     */
    private String orderType="c";
    private int zoneId;
    private int serverId;
    /**
     * Action string the zone receiver listens for; senders must use exactly this value.
     */
    private String ACTION_NAME="大区广播";
    /**
     * One-based page number; loadDataMore raises it before the request, and showLoadFailMsg lowers
     * it again if that request fails.
     */
    private int page =1;
    /**
     * Either "DESC" or "ASC"; a switch to a different sort tab always resets it to "DESC".
     */
    private String orderWay="DESC";
    /**
     * Status filter sent as actZt; the status tabs set "0", "1" or "9".
     */
    private String actZt="0";
    private boolean  isRefresh=false;
    /**
     * Marks a load-more request in flight so that showLoadFailMsg knows whether to undo the page
     * increment.
     */
    private boolean isLoadMore=false;
    /**
     * Arguments are written to fields and also kept in the fragment arguments. Unset zoneId and
     * serverId stay 0, meaning no filter, and actZt stays "0".
     */
    public static RentFragment1 newInstance(int id,String keyWords,String lh,String actZt) {
        RentFragment1 newFragment = new RentFragment1();
        newFragment.id=id;
        newFragment.keyWords=keyWords;
        newFragment.lh=lh;
        newFragment.actZt=actZt;
        // The same values go into the arguments bundle so that onCreate can read them back when
        // the system recreates the fragment without calling this factory.
        Bundle args=new Bundle();
        args.putInt("id",id);
        args.putString("keyWords",keyWords);
        args.putString("lh",lh);
        args.putString("actZt",actZt);
        newFragment.setArguments(args);
        return newFragment;
    }

    /**
     * Shortcut with no keyword or lh filter and status "0".
     */
    public static RentFragment1 newInstance(int id) {
        return newInstance(id,null,null,"0");
    }
    public static RentFragment1 newInstance(int id,String keyWords,String lh) {
        return newInstance(id,keyWords,lh,"0");
    }
    /**
     * Adds zoneId to the bundle built by the four-argument factory; without that put, a recreated
     * fragment would read zoneId as 0 in onCreate and lose the zone filter.
     */
    public static RentFragment1 newInstance(int id,String keyWords,String lh,int zoneId) {
        RentFragment1 newFragment = newInstance(id,keyWords,lh,"0");
        newFragment.zoneId=zoneId;
        newFragment.getArguments().putInt("zoneId",zoneId);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle values overwrite the fields set by newInstance; a key that was never put reads
        // back as 0 for ints and null for strings.
        Bundle args=getArguments();
        if (args!=null){
            id=args.getInt("id");
            keyWords=args.getString("keyWords");
            lh=args.getString("lh");
            actZt=args.getString("actZt");
            zoneId=args.getInt("zoneId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rent_1;
    }

    @Override
    public void initViews() {
        ll_composite= (LinearLayout) view.findViewById(R.id.ll_composite);
        ll_time= (LinearLayout) view.findViewById(R.id.ll_time);
        ll_price= (LinearLayout) view.findViewById(R.id.ll_price);
        ll_sales= (LinearLayout) view.findViewById(R.id.ll_sales);
        ll_newbie= (LinearLayout) view.findViewById(R.id.ll_newbie);
        tv_rent_comp1= (TextView) view.findViewById(R.id.tv_rent_composite);
        tv_rent_time= (TextView) view.findViewById(R.id.tv_rent_time);
        tv_rent_price= (TextView) view.findViewById(R.id.tv_rent_price);
        tv_rent_sell= (TextView) view.findViewById(R.id.tv_rent_sales);
        tv_rent_newbie= (TextView) view.findViewById(R.id.tv_rent_newbie);
        ll_rent_composite= (LinearLayout) view.findViewById(R.id.ll_rent_composite);
        ll_rent_time= (LinearLayout) view.findViewById(R.id.ll_rent_time);
        ll_rent_price= (LinearLayout) view.findViewById(R.id.ll_rent_price);
        ll_rent_sales= (LinearLayout) view.findViewById(R.id.ll_rent_sales);
        ll_rent_newbie= (LinearLayout) view.findViewById(R.id.ll_rent_newbie);
        arrow_time= (ImageView) view.findViewById(R.id.arrow_time);
        arrow_price= (ImageView) view.findViewById(R.id.arrow_price);
        arrow_sales= (ImageView) view.findViewById(R.id.arrow_sales);
        lv_rent= (XListView) view.findViewById(R.id.lv_rent);
        iv_state_down= (ImageView) view.findViewById(R.id.iv_state_down);
        ll_state= (LinearLayout) view.findViewById(R.id.ll_state);
         tv_for_rent= (TextView) view.findViewById(R.id.tv_for_rent);
         tv_in_rent= (TextView) view.findViewById(R.id.tv_in_rent);
         tv_can_order= (TextView) view.findViewById(R.id.tv_can_order);
        // An empty actZt leaves all three status tabs in the plain colour, so none of them looks
        // selected.
        if (TextUtils.isEmpty(actZt)){
            tv_for_rent.setTextColor(getResources().getColor(R.color.light_black));
            tv_in_rent.setTextColor(getResources().getColor(R.color.light_black));
            tv_can_order.setTextColor(getResources().getColor(R.color.light_black));
        }


    }

    @Override
    public void initData() {
        // The receiver must be registered before any broadcast can change the filters;
        // onDestroyView unregisters it, so the two calls stay paired per view.
        registerBoradcastReceiver();
        pressenter1=new RentPressenter1(this);
        // The adapter shares the list field, so later in-place changes show up after
        // notifyDataSetChanged.
        rentListAdapter=new MyRentOutAccountAdapter(mcontext,list);
        lv_rent.setAdapter(rentListAdapter);
        loadData();
    }
    /**
     * Builds a new query map from the current filters and sends it as page 1; the presenter's
     * reply arrives through loadRentData, which replaces the whole list.
     */
    public void loadData(){
        page=1;
        isLoadMore=false;
        // An empty string is sent as the token when none is stored.
        String token= (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        params=new HashMap<>();
        params.put("token",token);
        params.put("page",page+"");
        params.put("gameId",id+"");
        // zoneId 0 and serverId 0 mean no filter, so their keys are left out.
        if (zoneId!=0){
            params.put("zoneId",zoneId+"");
        }
        if (serverId!=0){
            params.put("serverId",serverId+"");
        }
        // keyWords and lh are only sent when set, and refresh and load-more keep whatever this map
        // already holds for them.
        if (keyWords!=null){
            params.put("keyWords",keyWords);
        }
        if (lh!=null){
            params.put("lh",lh);
        }
        params.put("actZt",actZt+"");
        params.put("orderWay",orderWay);
        params.put("orderType",orderType);
        pressenter1.loadData(params);
    }

    /**
     * Reuses the map built by loadData, so the keyword and lh filters from that call carry over;
     * only page, zone, server, status and sort values are rewritten.
     */
    public void loadDataRefresh(){
        page=1;
        isLoadMore=false;
        params.put("page",page+"");
        if (zoneId!=0){
            params.put("zoneId",zoneId+"");
        }
        if (serverId!=0){
            params.put("serverId",serverId+"");
        }
        params.put("actZt",actZt+"");
        params.put("orderWay",orderWay);
        params.put("orderType",orderType);
        pressenter1.loadDataRefresh(params);
    }
    /**
     * Example: with page 2 shown, this asks for page 3 and keeps the other parameters; results are
     * appended by loadRentDataMore, and a failure rolls page back to 2 in showLoadFailMsg.
     */
    public void loadDataMore(){
        page++;
        params.put("page",page+"");
        if (zoneId!=0){
            params.put("zoneId",zoneId+"");
        }
        if (serverId!=0){
            params.put("serverId",serverId+"");
        }
        isLoadMore=true;
        pressenter1.loadDataMore(params);

    }

    @Override
    public void initListeners() {
        ll_composite.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        ll_price.setOnClickListener(this);
        ll_sales.setOnClickListener(this);
        ll_newbie.setOnClickListener(this);
        iv_state_down.setOnClickListener(this);
        tv_for_rent.setOnClickListener(this);
        tv_in_rent.setOnClickListener(this);
        tv_can_order.setOnClickListener(this);
        lv_rent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions are one greater than list indexes and position 0 opens nothing,
                // so position 3 opens list.get(2).
                if (position!=0){
                    Intent intent=new Intent(mcontext, RentDetailActivity.class);
                    // The bean is passed as a Serializable extra, so RentDetailActivity gets a
                    // serialized copy rather than this list's object.
                    intent.putExtra("goodsDetailbean", (Serializable) list.get(position-1));
                    startActivity(intent);
                }


            }
        });
        lv_rent.setPullRefreshEnable(true);
        lv_rent.setPullLoadEnable(true);
        lv_rent.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadDataRefresh();
                // Pattern gives month-day and a 24-hour time, shown as the last-refresh label.
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");//设置日期格式
                Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
               String str = formatter.format(curDate);
                lv_rent.setRefreshTime(str);
                // Runs right after the request is sent, before any new data arrives;
                // loadRentDataRefresh notifies the adapter again when the results come back.
                rentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                loadDataMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_composite:
                // Composite has no direction arrow, so clicking it never toggles; leaving another
                // tab resets the direction to DESC, and allLineGone always clears the other
                // highlights.
                if (!orderType.equals("c")){
                    orderWay="DESC";
                }
                allLineGone();
                tv_rent_comp1.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_rent_composite.setVisibility(View.VISIBLE);
                orderType="c";
                loadData();
                break;
            case R.id.ll_time:
                // Coming from another tab resets to DESC and clears the old highlight; clicking
                // the active tab again flips DESC to ASC and back, and because allLineGone is
                // skipped then, the arrow set here is kept.
                if (!orderType.equals("t")){
                    orderWay="DESC";
                    allLineGone();
                }else{
                    if (orderWay.equals("DESC")){
                        orderWay="ASC";
                        // The arrow drawable is decoded and turned 180 degrees to show the
                        // ascending state; the opposite branch restores the original drawable for
                        // descending.
                        Bitmap bitmaparrow= BitmapFactory.decodeResource(getResources(),R.drawable.arrow_red);
                        int width = bitmaparrow.getWidth();
                        int height = bitmaparrow.getHeight();
                        //创建矩阵
                        Matrix matrix = new Matrix();
                        //旋转
                        matrix.postRotate(180);
                        //根据矩阵得到新图
                        Bitmap  newbitmaparrow = Bitmap.createBitmap(bitmaparrow, 0, 0, width, height,
                                matrix, true);
                        arrow_time.setImageBitmap(newbitmaparrow);
                    }else{
                        orderWay="DESC";
                        arrow_time.setImageResource(R.drawable.arrow_red);
                    }
                }


                tv_rent_time.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_rent_time.setVisibility(View.VISIBLE);
                orderType="t";
                loadData();
                break;
            case R.id.ll_price:
                // Same toggle as the time tab: a new tab starts at DESC, and a repeat click
                // alternates ASC and DESC with the price arrow flipped to match.
                if (!orderType.equals("p")){
                    orderWay="DESC";
                    allLineGone();
                }else{
                    if (orderWay.equals("DESC")){
                        orderWay="ASC";
                        Bitmap bitmaparrow= BitmapFactory.decodeResource(getResources(),R.drawable.arrow_red);
                        int width = bitmaparrow.getWidth();
                        int height = bitmaparrow.getHeight();
                        //创建矩阵
                        Matrix matrix = new Matrix();
                        //旋转
                        matrix.postRotate(180);
                        //根据矩阵得到新图
                        Bitmap  newbitmaparrow = Bitmap.createBitmap(bitmaparrow, 0, 0, width, height,
                                matrix, true);
                        arrow_price.setImageBitmap(newbitmaparrow);
                    }else{
                        orderWay="DESC";
                        arrow_price.setImageResource(R.drawable.arrow_red);
                    }
                }
                tv_rent_price.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_rent_price.setVisibility(View.VISIBLE);
                orderType="p";
                loadData();
                break;
            case R.id.ll_sales:
                // Same toggle again for sales: switch in at DESC, then each repeat click flips the
                // direction and the sales arrow.
                if (!orderType.equals("s")){
                    orderWay="DESC";
                    allLineGone();
                } else{
                    if (orderWay.equals("DESC")){
                        orderWay="ASC";
                        Bitmap bitmaparrow= BitmapFactory.decodeResource(getResources(),R.drawable.arrow_red);
                        int width = bitmaparrow.getWidth();
                        int height = bitmaparrow.getHeight();
                        //创建矩阵
                        Matrix matrix = new Matrix();
                        //旋转
                        matrix.postRotate(180);
                        //根据矩阵得到新图
                        Bitmap  newbitmaparrow = Bitmap.createBitmap(bitmaparrow, 0, 0, width, height,
                                matrix, true);
                        arrow_sales.setImageBitmap(newbitmaparrow);
                    }else{
                        orderWay="DESC";
                        arrow_sales.setImageResource(R.drawable.arrow_red);
                    }
                }
                tv_rent_sell.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_rent_sales.setVisibility(View.VISIBLE);
                orderType="s";
                loadData();
                break;
            case R.id.ll_newbie:
                // Like composite, the newbie tab has no arrow and never toggles direction; it only
                // resets to DESC when switched to from another tab.
                if (!orderType.equals("no_rb")){
                    orderWay="DESC";
                }
                allLineGone();
                tv_rent_newbie.setTextColor(getResources().getColor(R.color.colortextbule));
                ll_rent_newbie.setVisibility(View.VISIBLE);
                orderType="no_rb";
                loadData();
                break;
            case R.id.iv_state_down:
                // A visible panel is hidden and the plain arrow restored; otherwise the panel
                // opens and the arrow is drawn rotated by 180 degrees.
                if (ll_state.getVisibility()== View.VISIBLE){
                    iv_state_down.setImageResource(R.drawable.list_arrow_black);
                    ll_state.setVisibility(View.GONE);
                }else{
                    Bitmap bitmaparrow= BitmapFactory.decodeResource(getResources(),R.drawable.list_arrow_black);
                    int width = bitmaparrow.getWidth();
                    int height = bitmaparrow.getHeight();
                    //创建矩阵
                    Matrix matrix = new Matrix();
                    //旋转
                    matrix.postRotate(180);
                    //根据矩阵得到新图
                    Bitmap  newbitmaparrow = Bitmap.createBitmap(bitmaparrow, 0, 0, width, height,
                            matrix, true);
                    iv_state_down.setImageBitmap(newbitmaparrow);

                    ll_state.setVisibility(View.VISIBLE);
                }
                break;
            // Each status tab highlights itself, greys the other two, sets its actZt code and
            // reloads from page 1 through loadData.
            case R.id.tv_for_rent:
                tv_for_rent.setTextColor(getResources().getColor(R.color.colorbg));
                tv_in_rent.setTextColor(getResources().getColor(R.color.light_black));
                tv_can_order.setTextColor(getResources().getColor(R.color.light_black));
                actZt="0";
                loadData();
                break;
            case R.id.tv_in_rent:
                tv_in_rent.setTextColor(getResources().getColor(R.color.colorbg));
                tv_for_rent.setTextColor(getResources().getColor(R.color.light_black));
                tv_can_order.setTextColor(getResources().getColor(R.color.light_black));
                actZt="1";
                loadData();
                break;
            case R.id.tv_can_order:
                tv_can_order.setTextColor(getResources().getColor(R.color.colorbg));
                tv_for_rent.setTextColor(getResources().getColor(R.color.light_black));
                tv_in_rent.setTextColor(getResources().getColor(R.color.light_black));
                actZt="9";
                loadData();
                break;
        }

    }

    /**
     * Resets every sort tab to unselected: arrows back to the plain drawable, text greyed and bars
     * hidden. Setting page to 1 here has no effect on the request, since loadData resets page
     * itself.
     */
    private void allLineGone() {
        arrow_time.setImageResource(R.drawable.arrow_red);
        arrow_price.setImageResource(R.drawable.arrow_red);
        arrow_sales.setImageResource(R.drawable.arrow_red);
        tv_rent_comp1.setTextColor(getResources().getColor(R.color.light_black));
        ll_rent_composite.setVisibility(View.INVISIBLE);
        tv_rent_time.setTextColor(getResources().getColor(R.color.light_black));
        ll_rent_time.setVisibility(View.INVISIBLE);
        tv_rent_price.setTextColor(getResources().getColor(R.color.light_black));
        ll_rent_price.setVisibility(View.INVISIBLE);
        tv_rent_sell.setTextColor(getResources().getColor(R.color.light_black));
        ll_rent_sales.setVisibility(View.INVISIBLE);
        tv_rent_newbie.setTextColor(getResources().getColor(R.color.light_black));
        ll_rent_newbie.setVisibility(View.INVISIBLE);
        page=1;

    }

    @Override
    public void showProgress() {
        // Each call builds and shows a new spinner and stores it in hud, which hideProgress
        // dismisses.
        hud= KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud!=null)
            if (hud.isShowing())
                hud.dismiss();
        // Also ends any pull-to-refresh or load-more animation, so the list header and footer stop
        // spinning however the request finishes.
        lv_rent.stopRefresh();
        lv_rent.stopLoadMore();
    }

    @Override
    public void loadRentData(List<RentGoodsDetailbean> mlist) {
        // A first-page result replaces the whole list, and an empty result hides the list view.
        list.clear();

        for (int i = 0; i < mlist.size(); i++) {
            list.add(mlist.get(i));
        }
        rentListAdapter.notifyDataSetChanged();
        if (list.size()==0){
            lv_rent.setVisibility(View.GONE);
        }else{
            lv_rent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void loadRentDataRefresh(List<RentGoodsDetailbean> mlist) {
        list.clear();
        for (int i = 0; i < mlist.size(); i++) {
            list.add(mlist.get(i));
        }
        rentListAdapter.notifyDataSetChanged();
        lv_rent.stopRefresh();
    }

    @Override
    public void loadRentDataMore(List<RentGoodsDetailbean> mlist) {
        for (int i = 0; i < mlist.size(); i++) {
            list.add(mlist.get(i));
        }
        rentListAdapter.notifyDataSetChanged();
        lv_rent.stopLoadMore();
        isLoadMore=false;
        if (mlist.size()==0){
           ToastUtils.shortToast(mcontext,"已经到底了");
        }

    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mcontext,msg);
        if (isLoadMore){
            page--;
            isLoadMore=false;
        }
        lv_rent.stopRefresh();;
        lv_rent.stopLoadMore();;
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        mcontext.registerReceiver(zoneBroadcastReceiver, myIntentFilter);
    }
    /**
     * Filter fields are overwritten and a reload triggered only when the broadcast gameId equals
     * this fragment's id. Missing extras become 0 or null, and
     * loadData treats those as no filter.
     */
    private BroadcastReceiver zoneBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action is ignored, though the filter only registers ACTION_NAME.
            if(action.equals(ACTION_NAME)){
                int gameId=intent.getIntExtra("gameId",0);
                // Broadcasts aimed at another game are ignored, so several instances for different
                // games can be listening at the same time.
                if (id==gameId){
                    keyWords=intent.getStringExtra("keyWords");
                    zoneId=intent.getIntExtra("zoneId",0);
                    serverId=intent.getIntExtra("serverId",0);
                    lh=intent.getStringExtra("lh");
                    loadData();
                }


            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears down the view, balancing the register in
        // initData; a second unregister without a matching register would throw
        // IllegalArgumentException.
        mcontext.unregisterReceiver(zoneBroadcastReceiver);
        super.onDestroyView();
    }
}
