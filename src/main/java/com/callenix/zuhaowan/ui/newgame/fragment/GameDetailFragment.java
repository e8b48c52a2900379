/*
 * Shows the details tab of a game page: screenshots, synopsis, hot tags, a star-rating breakdown,
 * hot reviews, related games and games by the same developer. initViews binds the views, creates
 * list-backed adapters over empty lists and wires click listeners through setListener. Data
 * arrives later as a NewGameDetailBean event on getGameDetail, which refills the shared lists and
 * notifies the adapters. Review likes and deletes go through GameDetailPresenter, whose callbacks
 * (doPraiseSuccess, doDelSuccess) update the list or ask the host activity to reload. Most click
 * actions re-read the login flag from SharedPreferences first and open a login prompt when it is
 * false.
 */
package com.callenix.zuhaowan.ui.newgame.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameCommentAdapter;
import com.callenix.zuhaowan.adapter.GameOtherAdapter;
import com.callenix.zuhaowan.adapter.GameOtherTwoAdapter;
import com.callenix.zuhaowan.adapter.NewGamePicAdapter;
import com.callenix.zuhaowan.bean.MarkBgBean;
import com.callenix.zuhaowan.bean.NewGameDetailBean;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.GameDetailContract;
import com.callenix.zuhaowan.ui.newgame.presenter.GameDetailPresenter;
import com.callenix.zuhaowan.ui.newgame.view.MyCommentGameActivity;
import com.callenix.zuhaowan.ui.newgame.view.NGCommentDetailActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameTagActivity;
import com.callenix.zuhaowan.ui.newgame.view.TagsAddActivity;
import com.callenix.zuhaowan.ui.newgame.view.TagsForGameActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.CollapsTextView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 游戏详情
 */
public class GameDetailFragment extends BaseMvpFragment<GameDetailPresenter> implements GameDetailContract.View {
    private TextView gamedetail_introc;
    private TextDrawable gamedetail_zhank;
    private RecyclerView gamedetail_picrcv;
    private CollapsTextView expand_text_view;
    private TextView gamedetail_scor;
    private TextView gamedetail_peoplescor;
    private TextView gamedetail_tocomment;
    private TextView gamedetail_commentmore;
    private RecyclerView gamedetail_rcvcomment;
    private RecyclerView gamedetail_rcvxggame;
    private TextView gamedetail_minegametv;
    private TextView channel_go;
    private TextView channel_add;
    private RecyclerView gamedetail_rcvminegame;
    private GameCommentAdapter commentAdapter;
    private GameOtherAdapter otherAdapter;
    private GameOtherTwoAdapter otherTwoAdapter;
    private NewGamePicAdapter picAdapter;
    private LayoutInflater mInflater;
    /**
     * Backing list for the tag flow layout; after each load it holds the hot tags plus one
     * trailing "＋ 添加" entry whose markId is "-1".
     */
    private List<NewGameDetailBean.HotMarkEntity> listtag;
    /**
     * The same list objects are handed to the adapters in initViews, so refilling them in place
     * and calling notifyDataSetChanged is what updates the UI.
     */
    private List<String> listpic;
    private List<NewGameDetailBean.HotAppraiseEntity> listhot;
    private List<NewGameDetailBean.RelatedGameEntity> listother;
    private List<NewGameDetailBean.SameDeveloperGameEntity> listsame;
    /**
     * Cached login state and token; click handlers re-read the flag at click time, and onResume
     * refreshes both, so a login made in another screen is seen.
     */
    private boolean islogin;
    private String token;
    private View mask_view;
    /**
     * Adapter position of the review whose like was last sent to the presenter; doPraiseSuccess
     * uses it to find which item to toggle.
     */
    private int index;
    private TagFlowLayout hot_alllayout;
    private TagAdapter<NewGameDetailBean.HotMarkEntity> tagAdapter;
    /**
     * Stays null until the first getGameDetail event; the click handlers that read the game id,
     * name or logo from it assume an event has already arrived.
     */
    private NewGameDetailBean gameDetailBean;
    private LinearLayout ll_mycomment;

    /**
     * The five rating bars and progress bars pair up by suffix: the unsuffixed pair shows the
     * 5-star share, the pair with suffix 5 shows the 1-star share.
     */
    private XLHRatingBar gamedetail_ratingbar;
    private XLHRatingBar gamedetail_ratingbar2;
    private XLHRatingBar gamedetail_ratingbar3;
    private XLHRatingBar gamedetail_ratingbar4;
    private XLHRatingBar gamedetail_ratingbar5;
    private ProgressBar gamedetail_seekbar;
    private ProgressBar gamedetail_seekbar2;
    private ProgressBar gamedetail_seekbar3;
    private ProgressBar gamedetail_seekbar4;
    private ProgressBar gamedetail_seekbar5;

    /**
     * Every method below first calls PatchProxy.proxy with this field and a method number; when
     * the returned result reports isSupported, the method returns that result and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Divides v1 by v2 in BigDecimal, rounds to scale decimals with HALF_UP and returns the
     * quotient times 100, a percentage. Example: div(1, 3, 2) gives 0.33, then 33.00, so 33.0;
     * div(2, 3, 2) gives 0.67, so 67.0. A zero v2 makes divide throw ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2), new Integer(scale)},
                null, changeQuickRedirect, true, 8146, new Class[]{double.class, double.class, int.class}, double.class);
        if (proxyResult.isSupported) {
            return (double) proxyResult.result;
        }
        // A negative scale is rejected before any division; zero is allowed and gives a
        // whole-number quotient, so the result is then 0 or a multiple of 100.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString gives BigDecimal the short decimal form (for example
        // "0.1") rather than the exact binary expansion of the double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // 保留scale位小数并四舍五入，结果乘以100
        return (b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100)).doubleValue();
    }

    /**
     * Layout this fragment inflates; the ids looked up in initViews must exist in it.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_gamedetail;
    }

    /**
     * Runs once when the view is created: reads the cached login data, makes the five empty
     * backing lists, finds all views, and attaches layout managers and adapters before setListener
     * adds the click handlers.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8148, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Subscribes this fragment so getGameDetail and setMarkbg receive posted events; onDestroy
        // removes the registration.
        DFBus.getInstance().register(this);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // The lists must exist before the adapters are built below, because each adapter keeps a
        // reference to its list.
        listpic = new ArrayList<>();
        listtag = new ArrayList<>();
        listhot = new ArrayList<>();
        listother = new ArrayList<>();
        listsame = new ArrayList<>();
        gamedetail_introc = (TextView) findViewById(R.id.gamedetail_introc);
        gamedetail_zhank = (TextDrawable) findViewById(R.id.gamedetail_zhank);
        gamedetail_picrcv = (RecyclerView) findViewById(R.id.gamedetail_picrcv);

        gamedetail_scor = (TextView) findViewById(R.id.gamedetail_scor);
        gamedetail_peoplescor = (TextView) findViewById(R.id.gamedetail_peoplescor);
        gamedetail_ratingbar = (XLHRatingBar) findViewById(R.id.gamedetail_ratingbar);
        gamedetail_seekbar = (ProgressBar) findViewById(R.id.gamedetail_seekbar);
        gamedetail_ratingbar2 = (XLHRatingBar) findViewById(R.id.gamedetail_ratingbar2);
        gamedetail_seekbar2 = (ProgressBar) findViewById(R.id.gamedetail_seekbar2);
        gamedetail_ratingbar3 = (XLHRatingBar) findViewById(R.id.gamedetail_ratingbar3);
        gamedetail_seekbar3 = (ProgressBar) findViewById(R.id.gamedetail_seekbar3);
        gamedetail_ratingbar4 = (XLHRatingBar) findViewById(R.id.gamedetail_ratingbar4);
        gamedetail_seekbar4 = (ProgressBar) findViewById(R.id.gamedetail_seekbar4);
        gamedetail_ratingbar5 = (XLHRatingBar) findViewById(R.id.gamedetail_ratingbar5);
        gamedetail_seekbar5 = (ProgressBar) findViewById(R.id.gamedetail_seekbar5);

        gamedetail_tocomment = (TextView) findViewById(R.id.gamedetail_tocomment);
        gamedetail_commentmore = (TextView) findViewById(R.id.gamedetail_commentmore);
        gamedetail_rcvcomment = (RecyclerView) findViewById(R.id.gamedetail_rcvcomment);

        gamedetail_rcvxggame = (RecyclerView) findViewById(R.id.gamedetail_rcvxggame);
        gamedetail_minegametv = (TextView) findViewById(R.id.gamedetail_minegametv);

        gamedetail_rcvminegame = (RecyclerView) findViewById(R.id.gamedetail_rcvminegame);
        //添加游戏标签
        channel_go = (TextView) findViewById(R.id.channel_go);
        //添加我的标签
        channel_add = (TextView) findViewById(R.id.channel_add);
        expand_text_view = (CollapsTextView) findViewById(R.id.expand_text_view);
        //热门标签
        hot_alllayout = (TagFlowLayout) findViewById(R.id.hot_alllayout);
        //遮罩
        mask_view = (View) findViewById(R.id.mask_view);
        //我的评分布局
        ll_mycomment=(LinearLayout)findViewById(R.id.ll_mycomment);

        //图片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gamedetail_picrcv.setLayoutManager(linearLayoutManager);
        gamedetail_picrcv.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        gamedetail_picrcv.setNestedScrollingEnabled(false);
        // Placeholder adapter so the RecyclerView has one before data arrives; getGameDetail
        // replaces it with a layout chosen by the banner type.
        picAdapter = new NewGamePicAdapter(R.layout.item_gamedetail_pic, listpic);
        gamedetail_picrcv.setAdapter(picAdapter);

        // A tag click either starts adding a tag or opens the games carrying that tag, decided by
        // the sentinel entry that getGameDetail appends.
        hot_alllayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, GameDetailFragment.this, changeQuickRedirect, false, 8170, new Class[]{View.class, int.class, FlowLayout.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Both the "-1" id and the exact label must match for the add path; any other
                // entry, including real tags, goes to the tag's game list.
                if ("-1".equals(listtag.get(position).markId) && "＋ 添加".equals(listtag.get(position).markName)) {
                    // Re-read here rather than trusting the field, since the user may have logged
                    // in or out since the last onResume.
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (islogin) {
                        Intent intent = new Intent(getActivity(), TagsAddActivity.class);
                        intent.putExtra("gameid", gameDetailBean.getId());
                        intent.putExtra("gamename", gameDetailBean.getName());
                        startActivity(intent);
                    } else {
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                    }
                } else {
                    Intent intent = new Intent(getContext(), TagsForGameActivity.class);
                    intent.putExtra("markId", listtag.get(position).getMarkId());
                    startActivity(intent);
                }
                // Returning false leaves the flow layout's own selection handling in effect.
                return false;
            }
        });

        //评价
        gamedetail_rcvcomment.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical list of hot reviews; the adapter is built over listhot, so positions here index
        // the same items as listhot.
        LinearLayoutManager commentlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        gamedetail_rcvcomment.setLayoutManager(commentlayoutManager);

        commentAdapter = new GameCommentAdapter(R.layout.item_gamedetail_comment, listhot, getContext());
        gamedetail_rcvcomment.setAdapter(commentAdapter);

        //相关游戏
        LinearLayoutManager xggamelayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Related games scroll horizontally with a fixed left spacing taken from dp_6, the same
        // spacing as the screenshots and the same-developer row.
        gamedetail_rcvxggame.setLayoutManager(xggamelayoutManager);
        gamedetail_rcvxggame.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        otherAdapter = new GameOtherAdapter(R.layout.item_gamedetail_other, listother, getContext());
        gamedetail_rcvxggame.setAdapter(otherAdapter);

        //同开发商游戏
        LinearLayoutManager minegamelayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gamedetail_rcvminegame.setLayoutManager(minegamelayoutManager);
        gamedetail_rcvminegame.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        // Same-developer games reuse the related-game item layout with their own adapter over
        // listsame.
        otherTwoAdapter = new GameOtherTwoAdapter(R.layout.item_gamedetail_other, listsame, getContext());
        gamedetail_rcvminegame.setAdapter(otherTwoAdapter);
        // Must run after all adapters exist, because setListener attaches listeners to them.
        setListener();
    }

    /**
     * Turns a percentage from div into an int by keeping the text before the '.' of its string
     * form. Example: 33.0 prints as "33.0" and gives 33; 0.0 gives 0. Values passed here are whole
     * numbers from 0 to 100, which Java prints in plain decimal with a '.'.
     */
    public int divSave(double a) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(a)}, this, changeQuickRedirect, false, 8153, new Class[]{double.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        String str = String.valueOf(a);
        return Integer.valueOf(str.substring(0, str.indexOf(".")));
    }

    /**
     * Event handler that fills the whole page from one NewGameDetailBean: picks the screenshot
     * layout, refills every list, sets the synopsis, score and star breakdown, then notifies all
     * adapters and rebuilds the tag adapter.
     */
    @Subscribe
    public void getGameDetail(NewGameDetailBean detailBean) {
        if (PatchProxy.proxy(new Object[]{detailBean}, this, changeQuickRedirect, false, 8152, new Class[]{NewGameDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Kept in a field because the click handlers later read the game id, name and logo from
        // it.
        gameDetailBean = detailBean;
        if (gameDetailBean != null) {
            // Banner type 1 uses the vertical screenshot item layout; any other value uses the
            // horizontal one. A new adapter is made each time, so the click listener below has to
            // be attached again.
            if ((gameDetailBean.getBannerType()==1)) {
                picAdapter = new NewGamePicAdapter(R.layout.item_gamedetail_verticpic, listpic);
                gamedetail_picrcv.setAdapter(picAdapter);
            }else{
                picAdapter = new NewGamePicAdapter(R.layout.item_gamedetail_pic, listpic);
                gamedetail_picrcv.setAdapter(picAdapter);
            }
            // Opens the picture viewer with the full screenshot list and the tapped index.
            picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, GameDetailFragment.this, changeQuickRedirect, false, 8161, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), CirclePicActivity.class);
                    intent.putExtra("listPic", (Serializable) picAdapter.getData());
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                }
            });

            // Clearing before addAll keeps repeated events from stacking old items on top of new
            // ones.
            listpic.clear();
            listtag.clear();
            listother.clear();
            listsame.clear();
            listhot.clear();

            // A non-null own appraisal hides the "my rating" block; without one the block is shown
            // so the user can rate.
            if(gameDetailBean.getMyAppraise()!=null){
                ll_mycomment.setVisibility(View.GONE);
            }else {
                ll_mycomment.setVisibility(View.VISIBLE);
            }
            expand_text_view.setText(gameDetailBean.getSynopsis());
            // If the collapsible view shows "..." after setText, the synopsis was shortened and
            // the mask is shown; this method never hides it, only setMarkbg does.
            if (expand_text_view.getText().toString().contains("...")) {
                mask_view.setVisibility(View.VISIBLE);
            }
            listpic.addAll(gameDetailBean.getBannerArr());
            listtag.addAll(gameDetailBean.getHotMark());
            // Sentinel tag appended after the real tags so the flow layout always ends with an add
            // button; the tag click handler recognises it by this id and label.
            NewGameDetailBean.HotMarkEntity adddata = new NewGameDetailBean.HotMarkEntity();
            adddata.markId = "-1";
            adddata.markName = "＋ 添加";
            listtag.add(adddata);

            listhot.addAll(gameDetailBean.getHotAppraise());
            listother.addAll(gameDetailBean.getRelatedGame());
            listsame.addAll(gameDetailBean.getSameDeveloperGame());
            gamedetail_scor.setText(gameDetailBean.getAverageScoreAll());

            // The star counts arrive as a JSON string with keys "1" to "5"; each bar's progress is
            // that star's share of the total, as a whole percentage.
            String gc = gameDetailBean.getStarNum();
            try {
                Log.e("计算:", div(1, 2, 2) + "");
                JSONObject jsonObject = new JSONObject(gc);
                // Example: counts 5:6, 4:2, 3:1, 2:1, 1:0 give total 10, so the bars read 60, 20,
                // 10, 10 and 0. A total of 0 makes the first div throw, and the catch leaves every
                // bar unchanged.
                int totalnum = jsonObject.getInt("5") + jsonObject.getInt("4") + jsonObject.getInt("3") + jsonObject.getInt("2") + jsonObject.getInt("1");
                int num4 = jsonObject.getInt("4");
                // The bars are set one after another inside the try, so a missing key or bad JSON
                // stops the sequence and only bars set before that point are updated.
                gamedetail_ratingbar2.setCountSelected(4);
                gamedetail_seekbar2.setProgress(divSave(div(num4, totalnum, 2)));
                int num5 = jsonObject.getInt("5");
                gamedetail_ratingbar.setCountSelected(5);
                gamedetail_seekbar.setProgress(divSave(div(num5, totalnum, 2)));
                int num3 = jsonObject.getInt("3");
                gamedetail_ratingbar3.setCountSelected(3);
                gamedetail_seekbar3.setProgress(divSave(div(num3, totalnum, 2)));
                int num2 = jsonObject.getInt("2");
                gamedetail_ratingbar4.setCountSelected(2);
                gamedetail_seekbar4.setProgress(divSave(div(num2, totalnum, 2)));
                int num1 = jsonObject.getInt("1");
                gamedetail_ratingbar5.setCountSelected(1);
                gamedetail_seekbar5.setProgress(divSave(div(num1, totalnum, 2)));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The reviewer count is shown outside the null check, directly from the event parameter.
        gamedetail_peoplescor.setText(detailBean.getAppraScoreAll() + "人已评价");
        // All four lists were refilled in place, so each adapter only needs a full refresh.
        picAdapter.notifyDataSetChanged();
        commentAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        otherTwoAdapter.notifyDataSetChanged();

        mInflater = LayoutInflater.from(getContext());
        // A new TagAdapter is built on every load; each tag view is inflated from item_tag_detal
        // and shows the entry's mark name, including the trailing add sentinel.
        tagAdapter = new TagAdapter<NewGameDetailBean.HotMarkEntity>(listtag) {
            @Override
            public View getView(FlowLayout parent, int position, NewGameDetailBean.HotMarkEntity hotMarkEntity) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), hotMarkEntity}, this, changeQuickRedirect, false, 8171, new Class[]{FlowLayout.class, int.class, NewGameDetailBean.HotMarkEntity.class}, View.class);
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                View tagView = mInflater.inflate(R.layout.item_tag_detal, hot_alllayout, false);
                TextView tv = (TextView) tagView.findViewById(R.id.text_item);
                tv.setText(listtag.get(position).getMarkName());
                return tagView;
            }
        };

        // Setting the adapter makes the flow layout lay out the tags again from listtag.
        hot_alllayout.setAdapter(tagAdapter);
    }

    /**
     * Attaches the click handlers for reviews, tags, the rate button, the all-reviews link and
     * both game rows; it needs the adapters and views that initViews creates first.
     */
    private void setListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8150, new Class[0], Void.TYPE).isSupported) {
            //赞、头像和删除
            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, GameDetailFragment.this, changeQuickRedirect, false, 8168, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Child clicks inside a review item: the like count, the delete button and the
                    // avatar each take a separate path.
                    switch (view.getId()) {
                        case R.id.detail_dznum:
                            // Liking needs a login; the request carries the review id and the
                            // cached token.
                            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                            if (islogin) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("appraise_id",commentAdapter.getItem(position).getId());
                                map.put("token",token);
                                // Stored before the request so doPraiseSuccess can find the same
                                // item when the presenter reports success.
                                index=position;
                                getPresenter().loadPraise(map, Api.POST_NEWGAME_COMMENT_PRAISE);
                            } else {
                                // For a logged-out user a quick repeat tap is ignored, so the
                                // login prompt is not opened twice.
                                if (ViewClickUtils.isFastDoubleClick()) {
                                    return;
                                }
                                OuatchConfig.getInstance().selectOuatch(getActivity());
                                showToastMsg("您还未登录，请登录后操作。");
                            }
                            break;
                        case R.id.tv_del:
                            // Deletion is sent only after the user confirms in the dialog; on
                            // success the presenter calls doDelSuccess, which reloads the host
                            // activity.
                            DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除评价?", (dialog, view1) -> {
                                if (PatchProxy.proxy(new Object[]{new Integer(position), dialog, view1}, GameDetailFragment.this, changeQuickRedirect, false, 8169, new Class[]{int.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                HashMap<String,Object> map1=new HashMap<String,Object>();
                                map1.put("appraise_id",commentAdapter.getItem(position).getId());
                                map1.put("token",token);
                                getPresenter().loadDel(map1, Api.POST_NEWGAME_COMMENT_DEL);
                                dialog.dismiss();
                            }).show();
                            break;
                        case R.id.iv_avatar:
                            Intent intent;
                            // Compares the stored user id with the review author's uid: a match
                            // opens the user's own centre, otherwise the other user's centre.
                            String userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                            if (userid.equals(commentAdapter.getItem(position).getUid())) {
                                intent = new Intent(getContext(), CircleMineCenterActivity.class);
                            } else {
                                intent = new Intent(getContext(), CircleUserCenterActivity.class);
                            }
                            intent.putExtra("uid", commentAdapter.getItem(position).getUid());
                            intent.putExtra("head", String.valueOf(commentAdapter.getItem(position).getHeadImg()));
                            startActivity(intent);
                            break;
                    }
                }
            });

            //跳转详情
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, GameDetailFragment.this, changeQuickRedirect, false, 8167, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Opening review details needs a login; the position is sent along so
                    // onActivityResult can update the same row when the detail screen returns a
                    // result.
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (islogin) {
                        Intent intent = new Intent(getActivity(), NGCommentDetailActivity.class);
                        intent.putExtra("position",  position);
                        intent.putExtra("appraiseId", listhot.get(position).getId());
                        intent.putExtra("gamename", gameDetailBean.getName());
                        // Request code 1001 is handled in onActivityResult by marking that review
                        // as liked.
                        startActivityForResult(intent, 1001);
                    } else {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                    }
                }
            });

            //添加游戏标签
            channel_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, GameDetailFragment.this, changeQuickRedirect, false, 8166, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Opens the game tag screen for this game; unlike the other actions it does
                    // not check the login state here.
                    Intent intent = new Intent(getActivity(), NewGameTagActivity.class);
                    intent.putExtra("gameid", gameDetailBean.getId());
                    intent.putExtra("gamename", gameDetailBean.getName());
                    startActivity(intent);

                }
            });

            //评价
            gamedetail_tocomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, GameDetailFragment.this, changeQuickRedirect, false, 8165, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Rating the game needs a login; request code 1002 makes onActivityResult ask
                    // the host activity to reload after the rating screen returns.
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (islogin) {
                        Intent intent = new Intent(getActivity(), MyCommentGameActivity.class);
                        intent.putExtra("gameid", gameDetailBean.getId());
                        intent.putExtra("gamename", gameDetailBean.getName());
                        intent.putExtra("gameimg",gameDetailBean.getLogo());
                        startActivityForResult(intent, 1002);
                    } else {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                    }
                }
            });

            //全部评价
            gamedetail_commentmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8164, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Switches the host screen to tab 1 through the activity's static instances
                    // field; nothing happens when that field is null.
                    NewGameDetailNewActivity instances = NewGameDetailNewActivity.instances;
                    if (instances != null) {
                        instances.changeTab(1);
                    }
                }
            });

            //相关游戏
            otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, GameDetailFragment.this, changeQuickRedirect, false, 8163, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Opens another detail screen for the tapped related game, passing its id and
                    // name.
                    Intent intent = new Intent(getContext(), NewGameDetailNewActivity.class);
                    intent.putExtra("gameid", listother.get(position).getId());
                    intent.putExtra("gamename", listother.get(position).getName());
                    startActivity(intent);
                }
            });

            //同开发商游戏
            otherTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, GameDetailFragment.this, changeQuickRedirect, false, 8162, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Same as the related-game row, but reading from listsame.
                    Intent intent = new Intent(getContext(), NewGameDetailNewActivity.class);
                    intent.putExtra("gameid", listsame.get(position).getId());
                    intent.putExtra("gamename", listsame.get(position).getName());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Unregisters from the event bus after the base class cleanup, matching the register call in
     * initViews.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }

    /**
     * View callbacks from the contract that this fragment leaves empty; the game data reaches it
     * through the getGameDetail event instead.
     */
    @Override
    public void loadGameData(NewGameDetailBean model) {

    }

    @Override
    public void doCollect(String data) {

    }

    @Override
    public void doSubSuccess(String msg) {

    }

    /**
     * Called after a review is deleted: shows the message and makes the host activity reload,
     * which in turn re-sends the detail data. The host must be a NewGameDetailNewActivity, or the
     * cast throws.
     */
    @Override
    public void doDelSuccess(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8158, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        NewGameDetailNewActivity newGameDetailActivity = (NewGameDetailNewActivity) getActivity();
        newGameDetailActivity.loadDataRefresh();
    }

    /**
     * Shows the presenter's failure message; the lists and views are left unchanged.
     */
    @Override
    public void loadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8159, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    /**
     * Refreshes the cached login flag and token each time the fragment comes back, so a like
     * request sent later uses the current token.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * Event handler that shows or hides the synopsis mask; it is the only place that can hide the
     * mask set visible in getGameDetail.
     */
    @Subscribe
    public void setMarkbg(MarkBgBean markBgBean) {
        if (PatchProxy.proxy(new Object[]{markBgBean}, this, changeQuickRedirect, false, 8151, new Class[]{MarkBgBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (markBgBean.isIsmark() == true) {
            mask_view.setVisibility(View.VISIBLE);
        } else {
            mask_view.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a like request succeeds: toggles the liked state of the review at index and
     * moves its count by one to match.
     */
    @Override
    public void doPraiseSuccess(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8157, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        NewGameDetailBean.HotAppraiseEntity arppraiseNewsEntity = commentAdapter.getItem(index);
        // The count is stored as a string, so it is parsed, changed and written back. Example: not
        // liked with "7" becomes liked with "8"; liked with "8" becomes not liked with "7".
        if (arppraiseNewsEntity.getIsPraise() != 1) {
            arppraiseNewsEntity.setIsPraise(1);
            arppraiseNewsEntity.setPraiseNum(""+(Integer.parseInt(arppraiseNewsEntity.getPraiseNum()) + 1));
        } else {
            arppraiseNewsEntity.setIsPraise(0);
            arppraiseNewsEntity.setPraiseNum(""+(Integer.parseInt(arppraiseNewsEntity.getPraiseNum()) - 1));
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Loading indicator callbacks used by the presenter around its requests.
     */
    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    /**
     * Builds the presenter with this fragment as its view, so its results come back through the
     * callbacks above.
     */
    @Override
    public GameDetailPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8160, new Class[0], GameDetailPresenter.class);
        if (proxyResult.isSupported) {
            return (GameDetailPresenter) proxyResult.result;
        }
        return new GameDetailPresenter(this);
    }

    /**
     * Handles results from the review detail screen (1001) and the rating screen (1002); other
     * codes, a non-OK result or missing data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8149, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1001) {
                // The returned position indexes listhot, which is the list the review adapter
                // shows, so the matching row is marked liked and its count increased by one.
                int position = data.getExtras().getInt("position");
                listhot.get(position).isPraise = 1;
                listhot.get(position).praiseNum = ""+(Integer.parseInt(listhot.get(position).praiseNum) +1);
                commentAdapter.notifyDataSetChanged();
            }else if (requestCode == 1002) {
                // A new or changed rating can change the scores and review lists, so the whole
                // page is reloaded through the host activity.
                NewGameDetailNewActivity newGameDetailActivity = (NewGameDetailNewActivity) getActivity();
                newGameDetailActivity.loadData();
            }
        }
    }
}
