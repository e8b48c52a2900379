/*
 * Builds the "hot" new-game page: two recommended cards, horizontal subscription and hot-comment
 * rows, an optional ad banner, two more cards, and a vertical list of new games that pages in as
 * the scroll view reaches its bottom. loadData sends two requests through the presenter to the
 * same endpoint, told apart by "type". The hotRecommend result arrives in loadNGameData; the first
 * "new" page arrives in loadNGameDataRList; later pages, asked for by loadMoreList, arrive in
 * loadNGameDataMore. The three adapters display the list fields themselves, so responses change
 * those lists in place and then notify the adapters. page and loadingMore coordinate the paging
 * between loadMoreList and its response or failure callbacks.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.NetUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NewGameBotAdapter;
import com.callenix.zuhaowan.adapter.NewGameCommentAdapter;
import com.callenix.zuhaowan.adapter.NewGameSubAdapter;
import com.callenix.zuhaowan.bean.NewGameIndexBean;
import com.callenix.zuhaowan.bean.NewGameListBean;
import com.callenix.zuhaowan.ui.main.contract.NewGameContract;
import com.callenix.zuhaowan.ui.main.presenter.NewGamePresenter;
import com.callenix.zuhaowan.ui.newgame.view.MoreHotGameActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.callenix.zuhaowan.widget.SelectableRoundedImageView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the contract's view: the presenter created in createPresenter calls back into the load
 * and progress methods below.
 */
public class NewGameHotFragment extends BaseMvpFragment<NewGamePresenter>implements NewGameContract.View {
    private SelectableRoundedImageView newgame_img, newgame_imghot, newgame_imghot3, newgame_imghot4, newgame_ads;
    private TextView newgame_scor, newgame_name, newgame_cpmmentnum, newgame_scorhot, newgame_namehot,
            newgame_commentmore, newgame_cpmmentnumhot, newgame_des, newgame_des2, newgame_submore,
            newgame_scorhot3, newgame_scorhot4, newgame_namehot3, newgame_namehot4,
            newgame_cpmmentnumhot3, newgame_cpmmentnumhot4, newgame_des3, newgame_des4,newgame_issub
            ,newgame_issub2;
    private RecyclerView newgame_subrec, newgame_commentrec, newgame_hotrcv;
    private JudgeNestedScrollView scrollView;
    private LinearLayout newwork_lin;
    private Button trywork_btn;
    private NewGameSubAdapter gameSubAdapter;
    private NewGameCommentAdapter gameCommentAdapter;
    private NewGameBotAdapter gameBotAdapter;
    /**
     * Latest non-null hotRecommend response; it stays null until the first one arrives, and the
     * first two card click handlers check for that.
     */
    private NewGameIndexBean gameIndexBean;
    /**
     * First page of the "new" list; its entries 0 and 1 back the third and fourth cards and their
     * click handlers.
     */
    private NewGameListBean listBean;
    /**
     * These three lists are the instances the adapters receive in initViews, so they are cleared
     * and filled in place; replacing a field after initViews would detach it from its adapter.
     */
    private List<NewGameIndexBean.ListEntity.NewGameSubscribeEntity> listsub = new ArrayList<>();
    private List<NewGameIndexBean.ListEntity.HotCommentEntity> listComment = new ArrayList<>();
    private List<NewGameListBean.ListsEntity> listCard = new ArrayList<>();
    /**
     * Next page number for loadMoreList. The first list request hardcodes page 1 and then
     * increments this to 2, so the first scroll-triggered load asks for page 2.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight; cleared in loadNGameDataMore and loadFailMsg.
     */
    private boolean loadingMore = false;
    /**
     * Taken from the first ad in loadNGameData and read only when the ad banner is tapped.
     */
    private String title = "", adurl = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_newgamehot;
    }

    @Override
    public void initData() {
        listsub = new ArrayList<>();
        listComment = new ArrayList<>();
        listCard = new ArrayList<>();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        newgame_img = findViewById(R.id.newgame_img);
        newgame_scor = findViewById(R.id.newgame_scor);
        newgame_name = findViewById(R.id.newgame_name);
        newgame_cpmmentnum = findViewById(R.id.newgame_cpmmentnum);
        newgame_imghot = findViewById(R.id.newgame_imghot);
        newgame_scorhot = findViewById(R.id.newgame_scorhot);
        newgame_namehot = findViewById(R.id.newgame_namehot);
        newgame_cpmmentnumhot = findViewById(R.id.newgame_cpmmentnumhot);
        newgame_submore = findViewById(R.id.newgame_submore);
        newgame_subrec = findViewById(R.id.newgame_subrec);
        newgame_imghot3 = findViewById(R.id.newgame_imghot3);
        newgame_scorhot3 = findViewById(R.id.newgame_scorhot3);
        newgame_namehot3 = findViewById(R.id.newgame_namehot3);
        newgame_cpmmentnumhot3 = findViewById(R.id.newgame_cpmmentnumhot3);
        newgame_imghot4 = findViewById(R.id.newgame_imghot4);
        newgame_scorhot4 = findViewById(R.id.newgame_scorhot4);
        newgame_namehot4 = findViewById(R.id.newgame_namehot4);
        newgame_cpmmentnumhot4 = findViewById(R.id.newgame_cpmmentnumhot4);
        newgame_ads = findViewById(R.id.newgame_ads);
        newgame_commentmore = findViewById(R.id.newgame_commentmore);
        newgame_commentrec = findViewById(R.id.newgame_commentrec);
        newgame_hotrcv = findViewById(R.id.newgame_hotrcv);
        newgame_des = findViewById(R.id.newgame_des);
        newgame_des2 = findViewById(R.id.newgame_des2);
        newgame_des3 = findViewById(R.id.newgame_des3);
        newgame_des4 = findViewById(R.id.newgame_des4);
        scrollView = findViewById(R.id.scrollView);
        newwork_lin = findViewById(R.id.newwork_lin);
        trywork_btn = findViewById(R.id.trywork_btn);
        newgame_issub = findViewById(R.id.newgame_issub);
        newgame_issub2 = findViewById(R.id.newgame_issub2);
        // Both horizontal rows share the item layout item_newgame_sub and the same 6dp spacing
        // decoration.
        LinearLayoutManager firManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newgame_subrec.setLayoutManager(firManager);
        newgame_subrec.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        gameSubAdapter = new NewGameSubAdapter(R.layout.item_newgame_sub, listsub);
        newgame_subrec.setAdapter(gameSubAdapter);
        LinearLayoutManager colorManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        newgame_commentrec.setLayoutManager(colorManager);
        newgame_commentrec.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        gameCommentAdapter = new NewGameCommentAdapter(R.layout.item_newgame_sub, listComment);
        newgame_commentrec.setAdapter(gameCommentAdapter);

        // The second setLayoutManager call replaces this one, so the list ends up using the
        // vertical brandManager.
        newgame_hotrcv.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager brandManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        newgame_hotrcv.setLayoutManager(brandManager);
        gameBotAdapter = new NewGameBotAdapter(R.layout.item_newgame_botm, listCard);
        newgame_hotrcv.setAdapter(gameBotAdapter);
        setListener();
    }

    private void setListener() {
        // Connectivity is checked only once, here, to show the retry bar; the listeners below are
        // attached either way, and loadNGameData hides the bar when index data arrives.
        if (!NetUtils.isNetworkAvailable(getContext())) {
            newwork_lin.setVisibility(View.VISIBLE);
        }
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fires only when scrollY equals the maximum scroll offset, i.e. content
                    // height minus viewport height. Example: content 3000 px tall in a 1200 px
                    // viewport triggers at scrollY 1800. Repeated hits are absorbed by the
                    // loadingMore guard.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        loadMoreList();
                    }
                }
            });
            trywork_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retries the whole first load, both requests.
                    loadData();
                }
            });
            gameSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the shared list directly because the adapter displays
                    // that same list instance.
                    intoDetail(listsub.get(position).getId(), listsub.get(position).getName());
                }

            });
            gameCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intoDetail(listComment.get(position).getId(), listComment.get(position).getName());
                }

            });
            gameBotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    intoDetail(listCard.get(position).getId(), listCard.get(position).getName());
                }
            });
            newgame_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps until the index data arrives; index 0 is the same recommend
                    // entry whose image loadNGameData put in this view.
                    if (gameIndexBean == null) {
                        return;
                    }
                    intoDetail(gameIndexBean.getList().getTodayRecommend().get(0).getId(),
                            gameIndexBean.getList().getTodayRecommend().get(0).getName());
                }
            });
            newgame_imghot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gameIndexBean == null) {
                        return;
                    }
                    // Index 1 matches the second recommend entry shown in newgame_imghot.
                    intoDetail(gameIndexBean.getList().getTodayRecommend().get(1).getId(),
                            gameIndexBean.getList().getTodayRecommend().get(1).getName());
                }
            });
            newgame_imghot3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception, such as a null listBean before the first list response, is
                    // caught and printed, so the tap does nothing.
                    try {
                        intoDetail(listBean.getLists().get(0).getId(),
                                listBean.getLists().get(0).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            newgame_imghot4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only null is checked here; a first page with fewer than two entries would
                    // fail at get(1).
                    if (listBean == null) {
                        return;
                    }
                    intoDetail(listBean.getLists().get(1).getId(),
                            listBean.getLists().get(1).getName());
                }
            });
            newgame_submore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs an analytics event, then opens the "more" screen; the "type" extra is
                    // the only difference from the hot-comment "more" button below.
                    StatService.onEvent(getContext(), "AndroidNewGameAppointmentMore", "success");
                    Intent intent = new Intent(getContext(), MoreHotGameActivity.class);
                    intent.putExtra("type", "subscribe");
                    startActivity(intent);
                }
            });
            newgame_commentmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(getContext(), "AndroidNewGameHotDiscussMore", "success");
                    Intent intent = new Intent(getContext(), MoreHotGameActivity.class);
                    intent.putExtra("type", "good");
                    startActivity(intent);
                }
            });

    }

    /**
     * Every item and card tap ends here; the detail screen receives the game id and name as the
     * "gameid" and "gamename" extras.
     */
    private void intoDetail(String id, String name) {
        Intent intentNewDetail = new Intent(getContext(), NewGameDetailNewActivity.class);
        intentNewDetail.putExtra("gameid", id);
        intentNewDetail.putExtra("gamename", name);
        startActivity(intentNewDetail);
    }


    @Override
    public void loadData() {
        // Both requests go to POST_NEWGAMEHOMEV3 and differ by "type". The list request always
        // asks for page 1 and neither reads nor resets the page field.
        super.loadData();
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "hotRecommend");
        getPresenter().loadNGameData(param, Api.POST_NEWGAMEHOMEV3);
        HashMap<String, Object> paramRlist = new HashMap<>();
        paramRlist.put("type", "new");
        paramRlist.put("page", 1);
        paramRlist.put("pageSize", Constant.PAGESIZE);
        getPresenter().loadNGameDataList(paramRlist, Api.POST_NEWGAMEHOMEV3);
    }

    private void loadMoreList() {
        // Drops scroll triggers while a request is pending; without this, every scroll event at
        // the bottom would send another request for the same page.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "new");
        param.put("page", page);
        param.put("pageSize", Constant.PAGESIZE);
        getPresenter().loadNGameDataMore(param, Api.POST_NEWGAMEHOMEV3);
    }

    /**
     * Fills everything except the paged list. The subscription and comment lists are replaced only
     * when the new data is non-empty, so an empty or null section keeps its previous items. The
     * two recommend slots read entries 0 and 1 with no size check.
     */
    @Override
    public void loadNGameData(NewGameIndexBean listBean) {
        if (listBean != null) {
            newwork_lin.setVisibility(View.GONE);
            gameIndexBean = listBean;
            if (listBean.getList().getNewGameSubscribe() != null && listBean.getList().getNewGameSubscribe().size() > 0) {
                listsub.clear();
                listsub.addAll(listBean.getList().getNewGameSubscribe());
            }
            if (listBean.getList().getHotComment() != null && listBean.getList().getHotComment().size() > 0) {
                listComment.clear();
                listComment.addAll(listBean.getList().getHotComment());
            }
            gameSubAdapter.notifyDataSetChanged();
            gameCommentAdapter.notifyDataSetChanged();
            DFImage.getInstance()
                    .display(newgame_img, listBean.getList().getTodayRecommend().get(0).getImg(),
                            R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            DFImage.getInstance()
                    .display(newgame_imghot, listBean.getList().getTodayRecommend().get(1).getImg(),
                            R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            newgame_name.setText(listBean.getList().getTodayRecommend().get(0).getName());
            newgame_namehot.setText(listBean.getList().getTodayRecommend().get(1).getName());
            // Scores and comment counts are shown as the raw numbers with unit suffixes appended.
            newgame_scor.setText(listBean.getList().getTodayRecommend().get(0).getAverageScoreAll() + "分");
            newgame_scorhot.setText(listBean.getList().getTodayRecommend().get(1).getAverageScoreAll() + "分");
            newgame_des.setText(listBean.getList().getTodayRecommend().get(0).getSubhead());
            newgame_des2.setText(listBean.getList().getTodayRecommend().get(1).getSubhead());
            newgame_cpmmentnum.setText(listBean.getList().getTodayRecommend().get(0).getAppraNumAll() + "条评论");
            newgame_cpmmentnumhot.setText(listBean.getList().getTodayRecommend().get(1).getAppraNumAll() + "条评论");
            // Only the first ad is used. title and adurl are overwritten on each response, and the
            // listener is set again each time, so a tap always uses the latest ad.
            if (listBean.getAdsList().getListX().size() > 0) {
                newgame_ads.setVisibility(View.VISIBLE);
                title = listBean.getAdsList().getListX().get(0).getTitle();
                adurl = listBean.getAdsList().getListX().get(0).getUrl();
                DFImage.getInstance()
                        .display(newgame_ads, listBean.getAdsList().getListX().get(0).getImg_path(),
                                R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
                newgame_ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(getContext(), "AndroidNewGameAd", "success");
                        Intent intent = new Intent(getContext(), WebViewUrlActivity.class);
                        intent.putExtra("title", title);
                        // Absolute http/https URLs pass through unchanged; anything else is
                        // treated as relative to Api.SERVER_URL. For example, "/act/x.html"
                        // becomes SERVER_URL + "/act/x.html".
                        if (adurl.startsWith("http://") || adurl.startsWith("https://")) {
                            intent.putExtra("url", adurl);
                        } else {
                            intent.putExtra("url", Api.SERVER_URL + adurl);
                        }
                        getContext().startActivity(intent);
                    }
                });
            } else {
                // With no ads the banner is hidden, but the click listener from an earlier
                // response stays attached.
                newgame_ads.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles the first page of the "new" list. Entries 0 and 1 fill the third and fourth cards,
     * and the rest go to the vertical list. A null or empty result ends and disables the adapter's
     * load-more instead.
     */
    @Override
    public void loadNGameDataRList(NewGameListBean listBeanR) {
        if (listBeanR != null && listBeanR.getLists() != null && listBeanR.getLists().size() > 0) {
            gameBotAdapter.loadMoreComplete();
            listBean = listBeanR;
            DFImage.getInstance()
                    .display(newgame_imghot3, listBeanR.getLists().get(0).getImg(),
                            R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            DFImage.getInstance()
                    .display(newgame_imghot4, listBeanR.getLists().get(1).getImg(),
                            R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
            newgame_namehot3.setText(listBeanR.getLists().get(0).getName());
            newgame_namehot4.setText(listBeanR.getLists().get(1).getName());
            newgame_scorhot3.setText(listBeanR.getLists().get(0).getAverageScoreAll() + "分");
            newgame_scorhot4.setText(listBeanR.getLists().get(1).getAverageScoreAll() + "分");
            // getIsyue is a string parsed as an int; only the value 1 shows the badge, and any
            // non-numeric value would throw NumberFormatException.
            if(Integer.parseInt(listBeanR.getLists().get(0).getIsyue())==1){
                newgame_issub.setVisibility(View.VISIBLE);
            }else{
                newgame_issub.setVisibility(View.GONE);
            }
            if(Integer.parseInt(listBeanR.getLists().get(1).getIsyue())==1){
                newgame_issub2.setVisibility(View.VISIBLE);
            }else{
                newgame_issub2.setVisibility(View.GONE);
            }

            newgame_des3.setText(listBeanR.getLists().get(0).getSubhead());
            newgame_des4.setText(listBeanR.getLists().get(1).getSubhead());

            newgame_cpmmentnumhot3.setText(listBeanR.getLists().get(0).getAppraNumAll() + "条评论");
            newgame_cpmmentnumhot4.setText(listBeanR.getLists().get(1).getAppraNumAll() + "条评论");
            // Advances page from 1 to 2, so loadMoreList continues after this first page.
            page++;
            // With exactly two entries, listCard is left untouched, because both entries are
            // already shown in the cards. Example: 10 entries put entries 2 through 9 into
            // listCard, 8 rows in total.
            if (listBeanR.getLists().size() > 2 && listBeanR.getLists() != null) {
                // Clearing first makes a retry replace the list rather than append a duplicate
                // first page.
                listCard.clear();
                // the first two entries are shown in the header cards
                for (int i = 0; i < listBeanR.getLists().size() - 2; i++) {
                    listCard.add(listBeanR.getLists().get(i + 2));
                }
            }
        } else {
            gameBotAdapter.loadMoreEnd(true);
            gameBotAdapter.setEnableLoadMore(false);
        }
        // Runs on both branches, so the adapter redraws even when the response was empty.
        gameBotAdapter.notifyDataSetChanged();
    }

    /**
     * Refresh results are ignored; this screen reloads only through loadData.
     */
    @Override
    public void loadNGameDataRefresh(NewGameListBean listBean) {

    }

    @Override
    public void loadNGameDataMore(NewGameListBean listBean) {
        // The flag is cleared before anything else, so even an empty response lets the next bottom
        // scroll try again.
        loadingMore = false;
        gameBotAdapter.loadMoreComplete();
        if (listBean != null && listBean.getLists() != null && listBean.getLists().size() > 0) {
            // Later pages are appended whole; only the first page skips its first two entries.
            listCard.addAll(listBean.getLists());
            page++;
            // A short page marks the adapter's end state but keeps load-more enabled. With a page
            // size of N, any page shorter than N counts as the last; an empty page also disables
            // load-more.
            if (listBean.getLists().size() < Constant.PAGESIZE) {
                gameBotAdapter.loadMoreEnd(true);
            }
            gameBotAdapter.notifyDataSetChanged();
        } else {
            gameBotAdapter.loadMoreEnd(true);
            gameBotAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showProgress() {
        // Shows the base fragment's loading indicator while the presenter works.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * The presenter receives this fragment as its view and delivers every load callback above to
     * it.
     */
    @Override
    public NewGamePresenter createPresenter() {
        return new NewGamePresenter(this);
    }

    @Override
    public void loadFailMsg(String message) {
        // Clearing the flag lets a later bottom scroll retry the same page, because page was not
        // advanced on failure.
        loadingMore = false;
        showToastMsg(message);
    }
}
