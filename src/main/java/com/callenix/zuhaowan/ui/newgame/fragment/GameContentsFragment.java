/*
 * Shows one game's comments as a paged list inside the game detail screen. From there the user can
 * like a comment, delete one, open its detail page or open the author's profile. doLoadRefresh and
 * moreDate build request maps and pass them to the presenter, which calls back loadCommentData or
 * loadCommentDataMore; both fill the listcomment list that the adapter displays. The game id and
 * name are read from the host activity in onAttach, so the host must be a
 * NewGameDetailNewActivity. The token is refreshed on resume and sent with every request.
 */
package com.callenix.zuhaowan.ui.newgame.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameCommentListAdapter;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.GameCommentContract;
import com.callenix.zuhaowan.ui.newgame.presenter.GameCommentPresenter;
import com.callenix.zuhaowan.ui.newgame.view.NGCommentDetailActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameContentsFragment extends BaseMvpFragment<GameCommentPresenter> implements GameCommentContract.View {

    private GameCommentListAdapter commentListAdapter;

    /**
     * Login flag, re-read from shared preferences before each action that needs a signed-in user,
     * so a login made elsewhere is picked up at the next tap.
     */
    private boolean islogin;
    private String token;
    /**
     * Row of the most recent like request; doPraiseSuccess toggles this row, so if several like
     * requests overlap, each success acts on the last row tapped.
     */
    private int index;//点赞
    /**
     * Next page to request. A non-empty refresh sets it to 2 and each non-empty load-more raises it,
     * so after the first page the first load-more asks for page 2.
     */
    private int page = 1;
    private String gameid;
    private String gamename;
    private LinearLayout ll_more;
    private RecyclerView rcvcomment;
    private TextView tv_comment_title, commentmore;
    /**
     * Same list instance handed to the adapter; later code only clears and refills it so the
     * adapter keeps showing it.
     */
    private List<NewGameCommentsBean.ListsEntity> listcomment;

    /**
     * Left empty; comments are fetched through doLoadRefresh instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gamecontents;
    }

    /**
     * 进入页面获取数据
     */
    public void doLoadRefresh() {
        // Reads the stored token and login flag here too, so a refresh uses the current session
        // even without a fresh onResume.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gameId", gameid);
        // Always requests the first page; the page field is reset when this response arrives in
        // loadCommentData.
        hashMap.put("page", 1);
        hashMap.put("pageSize", Constant.PAGESIZE);
        hashMap.put("token", token);
        getPresenter().loadCommentData(hashMap, Api.POST_NEWGAMECOMMENTV3);
    }

    /**
     * 游戏评论列表顶部
     */
    @Override
    public void initViews(Bundle view2) {
        listcomment = new ArrayList<>();
        // The header comes from a separate layout and holds the comment title, which
        // loadCommentData hides when there are no comments.
        View view = getLayoutInflater().inflate(R.layout.layout_gamedesc_fg_more, null);
        ll_more = view.findViewById(R.id.ll_more);
        tv_comment_title = view.findViewById(R.id.tv_comment_title);
        commentmore = view.findViewById(R.id.commentmore);//更多评论
        rcvcomment = (RecyclerView) findViewById(R.id.rcvcomment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvcomment.setLayoutManager(linearLayoutManager);
        commentListAdapter = new GameCommentListAdapter(R.layout.item_gamedetail_comment, listcomment, getContext());
        // The adapter calls moreDate when the user scrolls to the end of the list while load-more
        // is enabled.
        commentListAdapter.setOnLoadMoreListener(() -> moreDate());
        commentListAdapter.addHeaderView(ll_more);//添加头部
        rcvcomment.setAdapter(commentListAdapter);
        setListener();
    }

    /**
     * 更多游戏评论
     */
    private void moreDate() {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("gameId", gameid);
        // Uses the tracked page; after a refresh page is 2, so the first load-more asks for page 2
        // and a non-empty reply moves page to 3.
        hashMap2.put("page", page);
        hashMap2.put("pageSize", Constant.PAGESIZE);
        hashMap2.put("token", token);
        getPresenter().loadCommentDataMore(hashMap2, Api.POST_NEWGAMECOMMENTV3);
    }


    private void setListener() {
        //item点击
        commentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                // Inside the not-logged-in branch, a quick second tap is dropped so the login
                // prompt is not opened twice.
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            Intent intent = new Intent(getActivity(), NGCommentDetailActivity.class);
            intent.putExtra("position", position);
            // listcomment is the adapter's data list, so the position indexes the tapped comment.
            intent.putExtra("appraiseId", listcomment.get(position).getId());
            intent.putExtra("gamename", gamename);
            // Opened for a result; onActivityResult reads the returned position to update that
            // row's like state.
            startActivityForResult(intent, 1001);
        });
        //item子控件点击
        commentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_avatar://点击头像
                case R.id.tv_name://点击昵称
                    //跳个人中心  个人中心不需要登录判断
                    Intent intent;
                    // A comment written by the current user opens the user's own center page; any
                    // other author opens the public user page.
                    if (((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "")).equals(commentListAdapter.getItem(position).getUid()))
                        intent = new Intent(getContext(), CircleMineCenterActivity.class);
                    else
                        intent = new Intent(getContext(), CircleUserCenterActivity.class);
                    intent.putExtra("uid", commentListAdapter.getItem(position).getUid());
                    intent.putExtra("head", String.valueOf(commentListAdapter.getItem(position).getHeadImg()));
                    startActivity(intent);
                    break;
                // Liking needs a login; the same prompt and double-tap guard as the item click
                // apply.
                case R.id.detail_dznum://点赞
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    //点赞
                    HashMap<String, Object> hashMap1 = new HashMap<>();
                    hashMap1.put("appraise_id", listcomment.get(position).getId());
                    hashMap1.put("token", token);
                    // Saved so the asynchronous success callback knows which row to update.
                    index = position;
                    getPresenter().loadPraise(hashMap1, Api.POST_NEWGAME_COMMENT_PRAISE);
                    break;
                case R.id.tv_del://删除
                    // The delete request is sent only after the user confirms in the dialog, which
                    // is then dismissed.
                    DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除评价?", (dialog1, view1) -> {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("appraise_id", commentListAdapter.getItem(position).getId());
                        hashMap.put("token", token);
                        getPresenter().loadDel(hashMap, Api.POST_NEWGAME_COMMENT_DEL);
                        dialog1.dismiss();
                    }).show();
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the session on every return to the screen, for example after the user logs in
        // from the prompt.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }

    @Override
    public void loadCommentData(NewGameCommentsBean data) {
        // A non-empty first page replaces the list and sets page to 2; a null or empty reply keeps
        // the old rows and hides the title.
        if (data != null && data.getLists().size() > 0) {
            tv_comment_title.setVisibility(View.VISIBLE);
            listcomment.clear();
            listcomment.addAll(data.getLists());
            page = 2;
        } else {
            tv_comment_title.setVisibility(View.GONE);
        }
        // setNewData restarts paging, which an earlier last page ended.
        commentListAdapter.setNewData(listcomment);
        // A reply shorter than a full page means nothing more to fetch; for example, with a page
        // size of 10, a reply of 7 ends load-more.
        if (data == null || data.getLists().size() < Constant.PAGESIZE) {
            commentListAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadCommentDataMore(NewGameCommentsBean data) {
        // Clears the adapter's loading state first, before deciding whether more pages remain.
        commentListAdapter.loadMoreComplete();
        if (data != null && data.getLists().size() > 0) {
            listcomment.addAll(data.getLists());
            page++;
            // A non-empty but short page is the last one, so load-more is ended and switched off
            // after these rows are appended.
            if (data.getLists().size() < Constant.PAGESIZE) {
                commentListAdapter.loadMoreEnd(true);//结束加载
                commentListAdapter.setEnableLoadMore(false);
            }
            commentListAdapter.notifyDataSetChanged();
        } else {
            commentListAdapter.loadMoreEnd(true);//结束加载
            commentListAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 点赞返回回调接口
     */
    @Override
    public void doPraiseSuccess(String data) {
        // Toggles the stored state: a row with isPraise 0 and praiseNum "5" becomes 1 and "6"; a
        // liked row goes back to 0 and "4". praiseNum must hold an integer string.
        showToastMsg(data);
        NewGameCommentsBean.ListsEntity item = commentListAdapter.getItem(index);
        if (item.getIsPraise() != 1) {
            item.setIsPraise(1);
            item.setPraiseNum("" + (Integer.parseInt(item.getPraiseNum()) + 1));
        } else {
            item.setIsPraise(0);
            item.setPraiseNum("" + (Integer.parseInt(item.getPraiseNum()) - 1));
        }
        commentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailMsg(String tag) {
        showToastMsg(tag);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result with data; it marks the returned row as liked and adds one to
        // its count, whatever its earlier state.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // getInt yields 0 when the extras lack a position, which would update the first
                // row.
                int position = data.getExtras().getInt("position");
                listcomment.get(position).isPraise = 1;
                listcomment.get(position).praiseNum = "" + (Integer.parseInt(listcomment.get(position).praiseNum) + 1);
                commentListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除成功
     */
    @Override
    public void doDelSuccess(String msg) {
        // Instead of removing the row locally, the host activity is asked to reload after the
        // server confirms the deletion.
        showToastMsg(msg);
        ((NewGameDetailNewActivity) getActivity()).loadDataRefresh();
    }

    @RequiresApi(api = 23)
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to NewGameDetailNewActivity; any other
        // host throws ClassCastException before the game id is set.
        NewGameDetailNewActivity activity = (NewGameDetailNewActivity) context;
        gameid = activity.getGameid();
        gamename = activity.getGameName();
    }

    @Override
    public GameCommentPresenter createPresenter() {
        // The presenter receives this fragment as its view, so all of its callbacks come back to
        // the methods above.
        return new GameCommentPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from DFBus once it is destroyed.
        DFBus.getInstance().unRegister(this);
    }

}
