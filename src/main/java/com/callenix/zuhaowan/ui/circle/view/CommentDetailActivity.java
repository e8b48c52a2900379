/*
 * Shows one comment with its replies and lets the user like it, delete it, reply to it or to a
 * reply, while further replies are paged in as the list scrolls. onResume builds the shared
 * request map comment (token, page 1, commentId) and asks the presenter to refresh.
 * doRefreshCommentResult fills the header and replaces the reply list, and doLoadMoreCommentResult
 * appends later pages, with page holding the next page to request. Replies are posted through the
 * separate map commap, whose commentId and parentId are set by whichever click opened the input
 * bar; after a like or a posted reply the list is reloaded from page 1.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.adapter.CommentCommentAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CommentCommentBean;
import com.callenix.zuhaowan.ui.circle.contract.CommentDetailContract;
import com.callenix.zuhaowan.ui.circle.presenter.CommentDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 评论详情
 */
public class CommentDetailActivity extends VMVPActivity<CommentDetailPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CommentDetailContract.View {
    // bound by CommentDetailActivity_ViewBinding
    PullToRefreshRecyclerView rcv;
    CircleImageView ivCommentHead;
    TextView tvCommentFloor;
    private LinearLayout llCommentUsermsg;
    TextView tvCommentUsername;
    TextView tvCommentTime;
    EmojiconTextView tvCommentMessage;
    ImageView ivCommentDelete;
    ImageView ivCommentComment;
    TextView tvCommentLike;
    TextView tvAllComment;
    SwipeRefreshLayout srlTribe;
    private RecyclerView recyclerView;
    LinearLayout llCommentEdit;
    EmojiconEditText etComment;
    ImageView icAddCommen;
    private boolean loading = false;
    /**
     * Guards pull-to-refresh against overlapping requests; set in onRefresh and cleared in
     * hideProgress.
     */
    private boolean refresh = false;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear/addAll)
     * and followed by notifyDataSetChanged rather than being reassigned.
     */
    private List<CommentCommentBean.ReplyInfoBean> commentBeens;
    private CommentCommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean islogin;
    private String token;
    private String commentId;
    /**
     * Null until the first refresh result arrives; the click handlers and the delete dialog return
     * early while it is null.
     */
    private CommentCommentBean.CommentInfoBean commentBean;
    /**
     * Reply request parameters: token is written on each resume, commentId and parentId by the
     * click that picks the reply target, and content on submit.
     */
    private Map<String, Object> commap;
    private InputMethodManager imm;
    /**
     * When the extra is "comment", the input bar opens automatically after the first load; it is
     * then cleared so later refreshes do not reopen it.
     */
    private String type;
    /**
     * List request parameters, rebuilt on every resume and shared by refresh and load-more calls,
     * which only change its page entry.
     */
    private Map<String, Object> comment;
    /**
     * Next page to request: reset to 1 before each refresh and advanced only when a response
     * carries replies.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("评论详情");
        ivCommentHead = (CircleImageView) findViewById(R.id.iv_comment_head);
        tvCommentFloor = (TextView) findViewById(R.id.tv_comment_floor);
        llCommentUsermsg = (LinearLayout) findViewById(R.id.ll_comment_usermsg);
        tvCommentUsername = (TextView) findViewById(R.id.tv_comment_username);
        tvCommentTime = (TextView) findViewById(R.id.tv_comment_time);
        tvCommentMessage = (EmojiconTextView) findViewById(R.id.tv_comment_message);
        ivCommentDelete = (ImageView) findViewById(R.id.iv_comment_delete);
        ivCommentComment = (ImageView) findViewById(R.id.iv_comment_comment);
        tvCommentLike = (TextView) findViewById(R.id.tv_comment_like);
        tvAllComment = (TextView) findViewById(R.id.tv_all_comment);
        srlTribe = (SwipeRefreshLayout) findViewById(R.id.srl_tribe);
        llCommentEdit = (LinearLayout) findViewById(R.id.ll_comment_edit);
        etComment = (EmojiconEditText) findViewById(R.id.et_comment);
        icAddCommen = (ImageView) findViewById(R.id.ic_addCommen);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The id of the comment to show comes from the launching intent and is sent as commentId
        // in every list request.
        commentId = getIntent().getStringExtra("commentId");
        type = getIntent().getStringExtra("type");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeColors(Color.rgb(0, 0, 0));

        commentBeens = new ArrayList<>();
        // Each reply row is inflated from layout_comment_comment and reads from commentBeens.
        adapter = new CommentCommentAdapter(mContext, R.layout.layout_comment_comment, commentBeens);
        recyclerView.setAdapter(adapter);
        //监听
        initListeners();
        // Created once rather than in onResume, so a chosen reply target survives a resume;
        // onResume only overwrites the token.
        commap = new HashMap<>();
        // The input bar stays hidden until a reply target is chosen.
        llCommentEdit.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Every action here uses the loaded comment, so clicks before the first refresh result are
        // ignored.
        if (commentBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_comment_head:
            case R.id.tv_comment_username:
                Intent intent = new Intent(mContext, UserGameCircleActivity.class);
                intent.putExtra("uid", commentBean.uid);
                intent.putExtra("uname", commentBean.jkxUserid);
                startActivity(intent);
                break;
            case R.id.iv_comment_delete:
                initDeleDialog("您确定要删除该条评论?");
                break;
            case R.id.iv_comment_comment:
                //添加评论
                commap.put("commentId", commentBean.id);
                // parentId "0" is sent when replying to the comment itself; a row click sends the
                // reply's own id instead.
                commap.put("parentId", "0");
                llCommentEdit.setVisibility(View.VISIBLE);
                etComment.requestFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard so it shows for the input that just took focus.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etComment.setHint("期待您的神评论");
                break;
            case R.id.tv_comment_like:
                //点赞
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                // The like request identifies the comment by its id under the key nid; success
                // triggers a full reload in onLickSuccess.
                map.put("nid", commentBean.id);
                getPresenter().onLick(Api.POST_QUAN_PRAISECOMMENT, map);
                break;
            case R.id.ic_addCommen:
                //提交评论
                commap.put("content", etComment.getText().toString().trim());
                getPresenter().addComment(Api.POST_QUAN_COMMENTREPLY, commap);
                break;

        }
    }

    private void initListeners() {
        ivCommentHead.setOnClickListener(this);
        tvCommentUsername.setOnClickListener(this);
        tvCommentLike.setOnClickListener(this);
        ivCommentDelete.setOnClickListener(this);
        ivCommentComment.setOnClickListener(this);
        icAddCommen.setOnClickListener(this);

        //item点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_comment_head || viewId == R.id.tv_comment_username) {
                Intent intent = new Intent(mContext, UserGameCircleActivity.class);
                intent.putExtra("uid", commentBeens.get(position).uid);
                intent.putExtra("uname", commentBeens.get(position).jkxUserid);
                startActivity(intent);
            }
        });
        // Tapping a reply row makes it the reply target: commentId stays the shown comment,
        // parentId becomes the tapped reply's id, and the hint names its author.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (commentBean == null) {
                return;
            }
            //回复评论
            commap.put("commentId", commentBean.id);
            commap.put("parentId", commentBeens.get(position).id);
            llCommentEdit.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            etComment.setHint("回复" + commentBeens.get(position).jkxUserid + "：期待您的神评论");
        });
        // Load-more reuses the comment map with the current page as a string; for example, a first
        // refresh that returns replies leaves page at 2, so the first load-more asks for page "2".
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                comment.put("page", "" + page);
                getPresenter().doLoadMoreCommentList(Api.POST_QUAN_COMMENTDETAIL, comment);
            }
        }, recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 and rereads the stored token, so a login change made
        // elsewhere is used by the next requests.
        page = 1;
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        commap.put("token", token);
        comment = new HashMap<>();
        comment.put("token", token);
        comment.put("page", page);
        comment.put("commentId", "" + commentId);
        getPresenter().doRefreshCommentList(Api.POST_QUAN_COMMENTDETAIL, comment);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Stops the pull-to-refresh spinner as well as the loading view, whichever of the two
        // started the request.
        srlTribe.setRefreshing(false);
        // allow the next pull-to-refresh
        refresh = false;
    }

    @Override
    public void doRefreshCommentResult(CommentCommentBean bean) {
        if (bean != null) {
            commentBean = bean.commentInfo;
            // Header fields are all taken from commentInfo; the reply count shows in the "全部评论"
            // title.
            tvAllComment.setText("全部评论（" + commentBean.count + "）");
            DFImage.getInstance().display(ivCommentHead, commentBean.avatar, R.mipmap.portrait_user, R.mipmap.portrait_user);
            tvCommentUsername.setText(commentBean.jkxUserid);
            tvCommentFloor.setText(commentBean.floorNum + "楼");
            tvCommentTime.setText(commentBean.addTime);
            tvCommentMessage.setText(commentBean.content);
            tvCommentLike.setText(commentBean.praiseNum);
            // Only the value "1" shows the praised icon; any other value, including null, shows
            // the unpraised one.
            if ("1".equals(commentBean.isPraise)) {
                tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_praised), null, null, null);
            } else {
                tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_unpraised), null, null, null);
            }

            // The delete icon is shown only when the stored user id equals the comment author's
            // uid; INVISIBLE keeps its space in the row.
            String spuid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            if (spuid.equals(commentBean.uid)) {
                ivCommentDelete.setVisibility(View.VISIBLE);
            } else {
                ivCommentDelete.setVisibility(View.INVISIBLE);
            }

            //数据
            commentBeens.clear();
            if (bean.replyInfo != null && bean.replyInfo.size() > 0) {
                commentBeens.addAll(bean.replyInfo);
                page++;
            }
            adapter.notifyDataSetChanged();
        }
        // Runs after the header is filled so commentBean.id is available as the reply target;
        // clearing type makes this happen once per launch.
        if ("comment".equals(type) && commentBean != null) {
            commap.put("commentId", commentBean.id);
            commap.put("parentId", "0");
            llCommentEdit.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            etComment.setHint("期待您的神评论");
            type = "";
        }
    }

    /**
     * Asks for confirmation before deleting; outside taps do not close the dialog, so only the two
     * buttons dismiss it.
     */
    public void initDeleDialog(String message) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "温馨提示");

                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            // If no comment is loaded, the OK button just redraws the list and
                            // returns without sending a request or dismissing the dialog.
                            if (commentBean == null) {
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("token", token);
                            map.put("nid", commentBean.id);
                            // Deletes the shown comment by its id as nid; the result reaches the
                            // view through the presenter's callbacks.
                            CommentDetailActivity.this.getPresenter().onCommentDel(Api.POST_QUAN_DELCOMMENT, map);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a refresh is still pending; hideProgress clears the flag once the
        // request ends.
        if (!refresh) {
            refresh = true;
            page = 1;
            comment.put("page", "" + page);
            getPresenter().doRefreshCommentList(Api.POST_QUAN_COMMENTDETAIL, comment);
        }
    }

    @Override
    public void doLoadMoreCommentResult(CommentCommentBean bean) {
        // The adapter's loading state is ended first, then either more replies are appended or the
        // list is marked as having no more pages.
        adapter.loadMoreComplete();//加载完毕
        if (bean.replyInfo != null && bean.replyInfo.size() > 0) {
            // Same rule as a refresh: page moves on only when replies arrived, so an empty page
            // stops further load-more requests.
            page++;
            commentBeens.addAll(bean.replyInfo);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLickSuccess(String message) {
        showToastMsg(message);
        // Reloads from page 1 after a like so the count and icon come from the server.
        page = 1;
        comment.put("page", page);
        getPresenter().doRefreshCommentList(Api.POST_QUAN_COMMENTDETAIL, comment);
    }

    @Override
    public void onAddCommentSuccess(String message) {
        // After a reply is accepted, the bar is hidden, the list reloads from page 1, and the
        // input is emptied for the next reply.
        llCommentEdit.setVisibility(View.GONE);
        showToastMsg(message);
        page = 1;
        comment.put("page", "" + page);
        getPresenter().doRefreshCommentList(Api.POST_QUAN_COMMENTDETAIL, comment);
        etComment.setText("");
    }

    @Override
    public void onDeleteSuccess(String message) {
        showToastMsg(message);
        // Closes the screen after its comment has been deleted.
        finish();
    }

    @Override
    public void showLoadFailMsg(String message) {
        showToastMsg(message);
    }

    @Override
    public void onCommentDelSuccess(String s) {

    }

    @Override
    public CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenter(this);
    }
}
