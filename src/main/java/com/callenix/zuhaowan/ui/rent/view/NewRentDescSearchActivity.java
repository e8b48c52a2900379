/*
 * Shows a game account's equipment as a two-pane catalogue: group names in a list on the left, and
 * a three-column grid on the right where each group's header row is followed by its items.
 * initData reads the account id, the login token and a preferred group name, and initViews wires
 * both RecyclerViews to shared lists. loadData asks the presenter for the equipment; the result
 * arrives in getEquiaInfo, and getData flattens it into mLeftList, mRightList and indexMap.
 * Tapping a group scrolls the grid to its header, and scrolling the grid moves the left selection
 * through the header positions. A title-bar menu opens other screens or a share sheet, and sharing
 * requires a stored login. Most methods first offer the call to PatchProxy and return early when a
 * patch handles it.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.chat.ChatListActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.bean.SortBean;
import com.callenix.zuhaowan.ui.rent.bean.SortItem;
import com.callenix.zuhaowan.ui.rent.contract.EquiaDetailContracr;
import com.callenix.zuhaowan.ui.rent.equipmentadapter.LeftAdapter;
import com.callenix.zuhaowan.ui.rent.equipmentadapter.RightAdapter;
import com.callenix.zuhaowan.ui.rent.presenter.EquiaDetailPresenter;
import com.callenix.zuhaowan.utils.RentEquipmentUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View, so the presenter's callbacks (getEquiaInfo, loadFail,
 * showProcess, cacleProcess) land here. It also implements OnClickListener because shareAccount
 * passes this activity to the share sheet as its click listener.
 */
public class NewRentDescSearchActivity extends BaseMvpActivity<EquiaDetailPresenter> implements EquiaDetailContracr.View, View.OnClickListener {

    /**
     * PatchProxy reads this static field to decide whether a method of this class has a
     * replacement. The anonymous classes below each declare their own copy for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Account detail passed in under the "goodesbean" extra; it may be null, and the share text
     * falls back to empty strings when it is.
     */
    private RentGoodsDetailbean goodesbean;
    /**
     * Account id from the launching intent, sent as "id" in the equipment request.
     */
    private String id;
    /**
     * Login token from shared preferences, or an empty string when none is stored; sent as "token"
     * with the request.
     */
    private String token;
    private int indexselect;
    private LinearLayout ll_rent_search;
    private TextView title_name;
    /**
     * Login flag read in initData and read again on each share tap, so a login finished in between
     * is noticed.
     */
    private boolean islogin;
    private ImageView img_share;
    private Bitmap shareBitmap;
    /**
     * Rebuilt by setShareMedia on every share and handed to whichever platform the user picks; it
     * is null until the first share.
     */
    private ShareWebMedia shareMedia;
    /**
     * A new dialog is created on each share; onClick dismisses it after any of the four platform
     * buttons.
     */
    BottomStyleDialog shareDialog;


    private RecyclerView recycle_tab;
    private RecyclerView recycle_data;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * One SortBean per equipment group, in the order the server sent them; this list backs the
     * left adapter.
     */
    private final List<SortBean> mLeftList = new ArrayList<>();
    /**
     * Grid rows: each group's header (viewType 0) followed by one row per entry (viewType 1); this
     * list backs the right adapter.
     */
    private final List<SortItem> mRightList = new ArrayList<>();
    /**
     * Group index in mLeftList mapped to the row of that group's header in mRightList; both scroll
     * syncs read it.
     */
    private final Map<Integer, Integer> indexMap = new HashMap<>();
    private TextView tv_search;
    /**
     * Group name to select once data arrives, taken from the "indexstr" extra; it may be null.
     */
    private String indexstr;

    /**
     * Every entry of every group in one list; it is sent to the search screen.
     */
    private ArrayList<AccountEquiaInfoBean.EquipListBean.DtValueBean> listdata = new ArrayList<>();

    /**
     * Turns the server response into the three lists and the header map, then selects a group. It
     * appends without clearing, so each call adds to what is already there. It uses leftAdapter
     * and rightAdapter, so initViews must have run before it.
     */
    private void getData(AccountEquiaInfoBean accountEquiaInfoBean) {
        if (PatchProxy.proxy(new Object[]{accountEquiaInfoBean}, this, changeQuickRedirect, false, 10883, new Class[]{AccountEquiaInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // First pass: one SortBean per group, carrying that group's entries as ListBeans with id,
        // name and image.
        for (int i = 0; i < accountEquiaInfoBean.getEquipList().size(); i++) {
            SortBean sortBean = new SortBean();
            sortBean.bigSortId = accountEquiaInfoBean.getEquipList().get(i).getDt_id();
            sortBean.bigSortName = accountEquiaInfoBean.getEquipList().get(i).getDt_name();
            List<SortBean.ListBean> list = new ArrayList<>();
            for (int j = 0; j < accountEquiaInfoBean.getEquipList().get(i).getDt_value().size(); j++) {
                // The raw entry bean is also collected here, so listdata holds all entries across
                // groups in grid order.
                listdata.add(accountEquiaInfoBean.getEquipList().get(i).getDt_value().get(j));
                SortBean.ListBean listBean = new SortBean.ListBean();
                listBean.smallSortId = accountEquiaInfoBean.getEquipList().get(i).getDt_value().get(j).getHid();
                listBean.smallSortName = accountEquiaInfoBean.getEquipList().get(i).getDt_value().get(j).getData_name();
                listBean.sortImg = accountEquiaInfoBean.getEquipList().get(i).getDt_value().get(j).getData_img();
                list.add(listBean);
            }
            sortBean.list = list;
            mLeftList.add(sortBean);
        }
        // Second pass: a header row tagged with its group index, followed by that group's entries.
        // Example: group A with a1 and a2, then group B with b1, gives [A(pos 0), a1, a2, B(pos
        // 1), b1].
        for (int i = 0; i < mLeftList.size(); i++) {
            SortItem sortItem = new SortItem();
            sortItem.viewType = 0;
            sortItem.id = mLeftList.get(i).bigSortId;
            sortItem.name = mLeftList.get(i).bigSortName;
            sortItem.position = i;
            mRightList.add(sortItem);
            for (int j = 0; j < mLeftList.get(i).list.size(); j++) {
                sortItem = new SortItem();
                sortItem.viewType = 1;
                sortItem.id = mLeftList.get(i).list.get(j).smallSortId;
                sortItem.name = mLeftList.get(i).list.get(j).smallSortName;
                sortItem.imgurl = mLeftList.get(i).list.get(j).sortImg;
                mRightList.add(sortItem);
            }
        }
        // Only rows whose position is not -1 are mapped. Headers received their group index above;
        // entries did not. For the example above this gives indexMap {0→0, 1→3}.
        for (int i = 0; i < mRightList.size(); i++) {
            if (mRightList.get(i).position != -1) {
                indexMap.put(mRightList.get(i).position, i);
            }
        }
        // The adapters were given these lists in initViews; these calls make them redraw with the
        // new contents.
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        // Defaults to the first group. If indexstr is null, equals throws, the catch swallows the
        // exception, and selectpos stays 0. If several groups share the name, the last match wins.
        int selectpos = 0;
        try {
            for (int i = 0; i < accountEquiaInfoBean.getEquipList().size(); i++) {
                if (indexstr.equals(accountEquiaInfoBean.getEquipList().get(i).getDt_name())) {
                    selectpos = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Highlights the tab, centres it, and scrolls the header row to the top of the grid.
        // indexMap always has selectpos, because every group got a header with its own index.
        leftAdapter.setSelectedPosition(selectpos);
        RentEquipmentUtils.moveToMiddle(recycle_tab, selectpos);
        ((GridLayoutManager) recycle_data.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(selectpos), 0);


    }


    /**
     * The presenter receives this activity as its view, so its results come back through the
     * callbacks below.
     */
    @Override
    public EquiaDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10884, new Class[0], EquiaDetailPresenter.class)) {
            return (EquiaDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10884, new Class[0], EquiaDetailPresenter.class);
        } else {
            return new EquiaDetailPresenter(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_newrentdescsearch;
    }

    /**
     * Reads the launch parameters before any request is made. getExtras() is dereferenced
     * directly, so the caller must supply extras that include "id".
     */
    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10879, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10879, new Class[0], Void.TYPE);
            return;
        }
        // The title is a fixed Chinese string shown in the title bar.
        setTitle("装备描述");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        id = getIntent().getExtras().getString("id");
        indexselect = getIntent().getIntExtra("index", 0);
        goodesbean = (RentGoodsDetailbean) getIntent().getExtras().get("goodesbean");
        indexstr = getIntent().getStringExtra("indexstr");
    }

    /**
     * Sets up both panes empty. The adapters are bound to mLeftList and mRightList now, and
     * getData fills those lists later.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10880, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10880, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        ll_rent_search = findViewById(R.id.ll_rent_search);
        title_name = findViewById(R.id.title_name);
        tv_search = findViewById(R.id.tv_search);
        recycle_tab = findViewById(R.id.recycle_tab);
        recycle_data = findViewById(R.id.recycle_data);
        img_share = findViewById(R.id.img_share);


        // Left pane: a vertical list of group names. Change animations are turned off so that
        // reselecting a tab does not flash.
        recycle_tab.setLayoutManager(new LinearLayoutManager(NewRentDescSearchActivity.this));
        ((SimpleItemAnimator) recycle_tab.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new LeftAdapter();
        leftAdapter.setListData(mLeftList);
        recycle_tab.setAdapter(leftAdapter);

        // Tab tap: selects the tab, centres it, and jumps the grid so that the group's header row
        // is first. For index 1 in the example, indexMap gives row 3.
        leftAdapter.setOnItemClickListener((bean, index) -> {
            if (PatchProxy.isSupport(new Object[]{bean, new Integer(index)}, this, changeQuickRedirect, false, 10906, new Class[]{SortBean.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bean, new Integer(index)}, this, changeQuickRedirect, false, 10906, new Class[]{SortBean.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            leftAdapter.setSelectedPosition(index);
            RentEquipmentUtils.moveToMiddle(recycle_tab, index);
            ((GridLayoutManager) recycle_data.getLayoutManager()).scrollToPositionWithOffset(indexMap.get(index), 0);
        });

        // Right pane: three columns. The span lookup below lets headers fill a whole row.
        GridLayoutManager manager = new GridLayoutManager(NewRentDescSearchActivity.this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10907, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10907, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                } else {
                    // A header takes all 3 spans, so it sits alone on its row; each entry takes 1,
                    // so three entries share a row. In the example, A fills row one, a1 and a2
                    // share row two, and B starts row three.
                    return mRightList.get(position).viewType == 0 ? 3 : 1;
                }
            }
        });
        recycle_data.setLayoutManager(manager);
        rightAdapter = new RightAdapter();
        rightAdapter.setListData(mRightList);
        recycle_data.setAdapter(rightAdapter);
        // Listeners are attached last because they use rightAdapter, which is created just above.
        setListeners();

    }

    /**
     * Wires the title-bar menu, the search bar, entry taps and the scroll-to-tab sync.
     */
    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10881, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10881, new Class[0], Void.TYPE);
            return;
        }
        // The menu icon opens the popup anchored below the title bar's right view.
        getTitleBar().setRightImage1(R.mipmap.menu416_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, NewRentDescSearchActivity.this, changeQuickRedirect, false, 10905, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, NewRentDescSearchActivity.this, changeQuickRedirect, false, 10905, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                showPopu(getTitleBar().getRightView());
            }
        });
        // Opens the search screen with every loaded entry. Before data arrives, listdata is empty.
        ll_rent_search.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10904, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 10904, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Intent mIntent = new Intent(NewRentDescSearchActivity.this, EquipmentSearchActivity.class);
            mIntent.putExtra("data", listdata);
            startActivity(mIntent);
        });

        // Opens the entry's image in LookEquipmentActivity. The row is looked up by index in
        // mRightList, which is the list the right adapter shows.
        rightAdapter.setOnItemClickListener((rightBean, index) -> {
            if (PatchProxy.isSupport(new Object[]{rightBean, new Integer(index)}, this, changeQuickRedirect, false, 10903, new Class[]{SortItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rightBean, new Integer(index)}, this, changeQuickRedirect, false, 10903, new Class[]{SortItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Intent intent = new Intent(mContext, LookEquipmentActivity.class);
            intent.putExtra("picurl", mRightList.get(index).imgurl);
            startActivity(intent);


        });

        // Keeps the left selection in step with the grid. Only when the first visible row is a
        // header does the matching tab become selected and centred. If an entry row is first, the
        // selection stays where it was.
        recycle_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10908, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10908, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                int position = ((GridLayoutManager) recycle_data.getLayoutManager()).findFirstVisibleItemPosition();
                if (mRightList.get(position).position != -1) {
                    RentEquipmentUtils.moveToMiddle(recycle_tab, mRightList.get(position).position);
                    leftAdapter.setSelectedPosition(mRightList.get(position).position);
                }
            }
        });
    }


    /**
     * Sends the account id and token to the presenter. The result returns asynchronously through
     * getEquiaInfo, or through loadFail on error.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10882, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10882, new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        getPresenter().doEquiaDetailInfo(Api.GET_EQUIPDETAILSEA, params);
    }


    /**
     * Presenter callback. A null response or an empty group list changes nothing, so the panes
     * stay empty.
     */
    @Override
    public void getEquiaInfo(AccountEquiaInfoBean accountEquiaInfoBean) {
        if (PatchProxy.isSupport(new Object[]{accountEquiaInfoBean}, this, changeQuickRedirect, false, 10886, new Class[]{AccountEquiaInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountEquiaInfoBean}, this, changeQuickRedirect, false, 10886, new Class[]{AccountEquiaInfoBean.class}, Void.TYPE);
            return;
        }
        if (accountEquiaInfoBean != null) {
            if (accountEquiaInfoBean.getEquipList().size() > 0) {
                getData(accountEquiaInfoBean);
            }
        }
    }

    /**
     * Presenter error callback; the message is shown as a toast without changes.
     */
    @Override
    public void loadFail(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 10885, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 10885, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(msg);
    }

    /**
     * Presenter hooks for the base activity's loading indicator: showProcess shows it and
     * cacleProcess hides it.
     */
    @Override
    public void showProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10887, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10887, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void cacleProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10888, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10888, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }


    /**
     * Builds the title-bar menu popup from scratch on each call and stores it in popupWindow, so
     * each item's handler can dismiss the copy that is showing.
     */
    private void showPopu(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10889, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 10889, new Class[]{View.class}, Void.TYPE);
            return;
        }
        View menupopView = LayoutInflater.from(NewRentDescSearchActivity.this).inflate(R.layout.account_detail_menu_popu, null);

        TextDrawable im_msg = menupopView.findViewById(R.id.pop_msg);
        TextDrawable im_gohome = menupopView.findViewById(R.id.pop_gohome);
        TextDrawable im_mine = menupopView.findViewById(R.id.pop_mine);
        TextDrawable im_share = menupopView.findViewById(R.id.pop_share);
        // Sized to its content. The background drawable together with outside touchability lets a
        // tap outside close the popup.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(menupopView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOnDismissListener(() -> {

        });
        // Each item starts its screen first and then dismisses the popup.
        im_msg.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10902, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 10902, new Class[]{View.class}, Void.TYPE);
                return;
            }
            startActivity(new Intent(this, ChatListActivity.class));
            popupWindow.dismiss();
        });

        // Calls goPage on the static MainActivity.instances right after startActivity, so that
        // instance must already exist when this runs. This item uses page 0; the next item uses
        // page 4.
        im_gohome.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10901, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 10901, new Class[]{View.class}, Void.TYPE);
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            MainActivity.instances.goPage(0);
            popupWindow.dismiss();

        });


        im_mine.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10900, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 10900, new Class[]{View.class}, Void.TYPE);
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            MainActivity.instances.goPage(4);
            popupWindow.dismiss();
        });

        // Sharing needs a login. Without one, a prompt dialog offers to log in instead.
        im_share.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10899, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 10899, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // islogin is read again from the stored login state on every tap, so a login started
            // from the dialog below is seen by this check.
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (islogin == true) {
                shareAccount();
            } else {
                initMDDialog("您还没有登录，请先登录");
            }
            popupWindow.dismiss();
        });
        // The popup is shown 15 pixels below the anchor, and focus is turned on only after it is
        // showing.
        popupWindow.showAsDropDown(view, 0, 15);
        popupWindow.setFocusable(true);
    }

    /**
     * Holds the most recent popup built by showPopu.
     */
    private PopupWindow popupWindow;

    /**
     * Fills shareMedia from goodesbean: title, description and page URL, plus a thumbnail captured
     * from img_share. With no goodesbean, the description and URL are empty strings and img_share
     * is left unchanged.
     */
    private void setShareMedia() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10892, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10892, new Class[0], Void.TYPE);
            return;
        }
        if (goodesbean != null) {
            DFImage.getInstance().display(img_share, goodesbean.getImageUrl());
        }
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("示例平台,最专业的游戏账号租借平台！");
        if (goodesbean != null && goodesbean.getMillion_tag() > 0) {
            shareMedia.setTitle("示例平台,最专业的游戏账号租借平台！");
        }
        shareMedia.setDescription(goodesbean != null ? goodesbean.pn : "");
        shareMedia.setWebPageUrl(goodesbean != null ? goodesbean.shareUrl.startsWith("http") ? goodesbean.shareUrl : "http://" + goodesbean.shareUrl : "");


        // The thumbnail is a bitmap drawn from the img_share view as it looks at this moment.
        shareMedia.setThumb(BitmapUtils.getBitmapByView(img_share));
    }

    /**
     * Prepares the media first, so that whichever platform is tapped in the sheet shares
     * up-to-date content.
     */
    private void shareAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10891, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10891, new Class[0], Void.TYPE);
            return;
        }
        setShareMedia();
        shareDialog = new BottomStyleDialog(this);
        shareDialog.setCancelable(true);
        shareDialog.setOnclickListener(this);
        shareDialog.show();
    }

    /**
     * Shows a confirm dialog with a fixed title and the given message. OK starts login through
     * OuatchConfig and closes the dialog; cancel only closes it. setOutCancel(false) keeps a tap
     * outside from dismissing it.
     */
    private void initMDDialog(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 10890, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 10890, new Class[]{String.class}, Void.TYPE);
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.isSupport(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10909, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10909, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE);
                            return;
                        }
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10911, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, 10911, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE);
                                return;
                            }
                            OuatchConfig.getInstance().selectOuatch(NewRentDescSearchActivity.this);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            if (PatchProxy.isSupport(new Object[]{dialog, view}, null, changeQuickRedirect, true, 10910, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, view}, null, changeQuickRedirect, true, 10910, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE);
                                return;
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    /**
     * Handles the four share-sheet buttons. Every branch dismisses the sheet, whether the share
     * started or not.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10898, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 10898, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // QQ and QZone are called without an install check, while both WeChat targets first
            // check that the WeChat package is installed.
            case R.id.tv_share_qq:// qq好友
                shareByQQ();
                shareDialog.dismiss();
                break;

            case R.id.tv_share_wechat:// 微信好友
                // When WeChat is missing, a toast explains why instead of starting the share.
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWechat();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;

            case R.id.tv_share_zone:// qq空间
                shareByQZone();
                shareDialog.dismiss();
                break;

            case R.id.tv_share_wechatcricle:// 微信朋友圈
                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                    shareByWXCircle();
                } else {
                    showToastMsg("未检测到微信，请确认是否已安装");
                }
                shareDialog.dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * The four share methods differ only in the PlatformType they pass with shareMedia. Each gets
     * a new MyShareListener to report the outcome.
     */
    private void shareByWechat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10893, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10893, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(this, PlatformType.WEIXIN, shareMedia, new MyShareListener());
        }
    }

    private void shareByWXCircle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10894, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10894, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(this, PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
        }
    }

    private void shareByQQ() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10895, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10895, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(this, PlatformType.QQ, shareMedia, new MyShareListener());
        }
    }

    private void shareByQZone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10896, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10896, new Class[0], Void.TYPE);
        } else {
            App.mSocialApi.doShare(this, PlatformType.QZONE, shareMedia, new MyShareListener());
        }
    }

    /**
     * Inner class, so it can call the activity's showToastMsg. Each outcome shows a toast and logs
     * the platform.
     */
    public class MyShareListener implements ShareListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onComplete(PlatformType platform_type) {
            if (PatchProxy.isSupport(new Object[]{platform_type}, this, changeQuickRedirect, false, 10912, new Class[]{PlatformType.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{platform_type}, this, changeQuickRedirect, false, 10912, new Class[]{PlatformType.class}, Void.TYPE);
                return;
            }
            showToastMsg("分享成功");
            L.i("分享成功：", platform_type + "");
        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {
            if (PatchProxy.isSupport(new Object[]{platform_type, err_msg}, this, changeQuickRedirect, false, 10913, new Class[]{PlatformType.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{platform_type, err_msg}, this, changeQuickRedirect, false, 10913, new Class[]{PlatformType.class, String.class}, Void.TYPE);
                return;
            }
            showToastMsg("分享失败");
            L.i("分享失败：", platform_type + ":" + err_msg);
        }

        @Override
        public void onCancel(PlatformType platform_type) {
            if (PatchProxy.isSupport(new Object[]{platform_type}, this, changeQuickRedirect, false, 10914, new Class[]{PlatformType.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{platform_type}, this, changeQuickRedirect, false, 10914, new Class[]{PlatformType.class}, Void.TYPE);
                return;
            }
            showToastMsg("取消分享");
            L.i("分享失败：", platform_type + "");
        }
    }

    /**
     * Every activity result, whatever its request code, is passed on to App.mSocialApi.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10897, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 10897, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }
}
