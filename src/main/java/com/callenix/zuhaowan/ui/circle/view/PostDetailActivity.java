/*
 * Shows one game-circle post with its author header, text, pictures or video, like and comment
 * counts, a row of liker avatars, and a paged comment list under it. onResume reads the login flag
 * and token from shared preferences, builds the request maps, and asks the presenter for the post
 * detail, the first five likers and the first comment page. The presenter answers through the
 * callbacks further down. Comment state lives in two index-aligned lists, commentBeens and
 * baseItems, with commentpage holding the next page to fetch and the loading and refresh flags
 * guarding duplicate requests. Follow, like, comment and delete actions go through the presenter,
 * and their success callbacks either reload data or patch the one comment at doPosition.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.callenix.library.DFImage;
import com.callenix.library.utils.NetUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.adapter.CircleCommentAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CircleItemImageAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.UserHeadRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleUserBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.PostDetailContract;
import com.callenix.zuhaowan.ui.circle.presenter.PostDetailPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏圈详情
 */

public class PostDetailActivity extends VMVPActivity<PostDetailPresenter> implements PostDetailContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RelativeLayout ll_circle_usermsg;
    private ImageView iv_user_type;
    private CircleImageView iv_circle_head;
    private TextView tv_circle_username;
    private TextView tv_circle_usermsg;
    private TextView tv_circle_attention;
    private TextView tv_circle_message;
    private GridView gv_img;
    private NiceVideoPlayer videoplayer;
    private ImageView iv_delete;
    private TextView tv_time_left;
    private TextView tv_like;
    private TextView tv_comment;
    private RecyclerView rcv_user_head;
    private TextView tv_userlike_more;
    private MagicRecyclerView rcv;
    private SwipeRefreshLayout srlTribe;
    private LinearLayout llCommentEdit;
    private EmojiconEditText etComment;
    private ImageView icAddCommen;
    private UserHeadRcvAdapter rcv_adapter;
    private CircleCommentAdapter adapter;
    private View headView;
    private LinearLayout ll_userlike_num;
    /**
     * Read in onResume; sent with every write request, but added to the detail and comment-list
     * maps only when the user is logged in.
     */
    private String token;
    private boolean islogin;
    /**
     * Post-detail request parameters, rebuilt on each onResume and reused by onLickSuccess,
     * onAttentionSuccess and onAddCommentSuccess to reload the post.
     */
    private Map<String, Object> map;

    /**
     * Post id from the launching intent's "nid" extra; used as the nid parameter of every
     * post-level request and of the liker list screen.
     */
    private String nid;
    /**
     * Intent "type" extra; the value "comment" makes the first post callback open the comment box,
     * after which it is cleared.
     */
    private String type;
    /**
     * Next comment page to request: set to 1 before a refresh and incremented after each non-empty
     * page, so it is 2 once the first page has arrived.
     */
    private int commentpage = 1;
    /**
     * Comment beans in display order, index-aligned with baseItems so one position from an adapter
     * callback addresses both lists.
     */
    private List<CircleCommentBean> commentBeens;
    private LinearLayoutManager layoutManager;
    /**
     * True while a load-more request is pending; set by the scroll listener and cleared in
     * doLoadMoreCommentResult, so further scrolling cannot request the same page twice.
     */
    private boolean loading = false;
    /**
     * True while a pull-to-refresh request is pending; onRefresh ignores new pulls until
     * doRefreshCommentResult clears it.
     */
    private boolean refresh = false;
    /**
     * Liker-strip parameters: always page 1 with a page size of 5, so at most five avatars are
     * requested.
     */
    private Map<String, Object> lickmap;
    /**
     * Comment-list parameters; the "page" entry is rewritten before each request, and the same map
     * also carries nid and, when logged in, the token.
     */
    private Map<String, Object> comment;
    private InputMethodManager imm;
    /**
     * Comment being replied to; when non-null it is sent as reply_id, and the post's comment
     * button resets it so the new comment goes to the post itself.
     */
    private String commentid;
    /**
     * Latest post detail; it stays null until the first detail callback, which is why the header
     * click cases check it first.
     */
    private GameCircleBean bean;
    private List<String> headList;
    /**
     * Position of the comment last liked or confirmed for deletion, read by onCommentLickSuccess
     * and onCommentDelSuccess to patch that entry.
     */
    private int doPosition;
    /**
     * Items handed to the comment adapter; each one wraps the bean at the same index in
     * commentBeens.
     */
    private ArrayList<BaseItem> baseItems = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {

        rcv = (MagicRecyclerView) findViewById(R.id.rcv);
        // The post widgets sit inside the MagicRecyclerView's header view, so they are looked up
        // on headView and not on the activity layout.
        headView = rcv.getHeaderView();
        ll_circle_usermsg = (RelativeLayout) headView.findViewById(R.id.ll_circle_usermsg);
        iv_user_type = (ImageView) headView.findViewById(R.id.iv_user_type);
        iv_circle_head = (CircleImageView) headView.findViewById(R.id.iv_circle_head);
        tv_circle_username = (TextView) headView.findViewById(R.id.tv_circle_username);
        tv_circle_usermsg = (TextView) headView.findViewById(R.id.tv_circle_usermsg);
        tv_circle_attention = (TextView) headView.findViewById(R.id.tv_circle_attention);
        tv_circle_message = (TextView) headView.findViewById(R.id.tv_circle_message);
        gv_img = (GridView) headView.findViewById(R.id.gv_img);
        videoplayer = (NiceVideoPlayer) headView.findViewById(R.id.videoplayer1);
        iv_delete = (ImageView) headView.findViewById(R.id.iv_delete);
        tv_time_left = (TextView) headView.findViewById(R.id.tv_time_left);
        tv_like = (TextView) headView.findViewById(R.id.tv_like);
        tv_comment = (TextView) headView.findViewById(R.id.tv_comment);
        ll_userlike_num = (LinearLayout) headView.findViewById(R.id.ll_userlike_num);
        rcv_user_head = (RecyclerView) headView.findViewById(R.id.rcv_user_head);
        tv_userlike_more = (TextView) headView.findViewById(R.id.tv_userlike_more);


        //帖子详情部分
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        // A zero change duration lets a row update, such as a new like count, redraw at once
        // without the default change animation.
        rcv.getItemAnimator().setChangeDuration(0);


        srlTribe = (SwipeRefreshLayout) findViewById(R.id.srl_tribe);
        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        // Both swipe-refresh calls only style the spinner: a background color from resources and a
        // black arrow.
        srlTribe.setColorSchemeColors(Color.rgb(0, 0, 0));

        // One horizontal row of liker avatars; vertical scrolling is turned off so the row does
        // not take vertical drags meant for the outer list.
        StaggeredGridLayoutManager staggerManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rcv_user_head.setLayoutManager(staggerManager);
        // Pads each avatar by 5 px left and right and 10 px top and bottom; these are raw pixels,
        // not dp.
        rcv_user_head.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 5;
                outRect.right = 5;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        // The adapter is given headList itself, and onLoadLickListData refills that list in place,
        // so a notifyDataSetChanged is enough to show new avatars.
        headList = new ArrayList<>();
        rcv_adapter = new UserHeadRcvAdapter(mContext, headList);
        rcv_user_head.setAdapter(rcv_adapter);

        commentBeens = new ArrayList<>();

        adapter = new CircleCommentAdapter(mContext);
        rcv.setAdapter(adapter);
        // The footer stays hidden until the scroll listener starts a load-more request.
        rcv.hideFooter();

        rcv = (MagicRecyclerView) findViewById(R.id.rcv);
        llCommentEdit = (LinearLayout) findViewById(R.id.ll_comment_edit);
        // The comment box stays hidden until the comment button is tapped or the screen was opened
        // with type "comment".
        llCommentEdit.setVisibility(View.GONE);
        etComment = (EmojiconEditText) findViewById(R.id.et_comment);
        icAddCommen = (ImageView) findViewById(R.id.ic_addCommen);


    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("详情");
        try {
            nid = (String) getIntent().getExtras().get("nid");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_circle_usermsg.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        map = new HashMap<>();
        comment = new HashMap<>();
        // The token is only sent with detail and comment-list reads when logged in, so guests can
        // still load the post.
        if (islogin) {
            map.put("token", token);
            comment.put("token", token);
        }
        map.put("nid", nid + "");
        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);

        lickmap = new HashMap<>();
        lickmap.put("nid", nid);
        lickmap.put("page", "1");
        lickmap.put("pageSize", "5");
        getPresenter().loadLickList(Api.POST_QUAN_NOTEPEAISELIST, lickmap);

        // Resetting to page 1 here makes doRefreshCommentResult replace the list instead of
        // appending to it.
        commentpage = 1;
        comment.put("nid", nid);
        comment.put("page", commentpage + "");
        getPresenter().doRefreshCommentList(Api.POST_QUAN_NOTECOMMENTLIST, comment);

        initListeners();

    }

    /**
     * Connects the header views to onClick and connects the adapter callbacks to navigation or
     * presenter calls; every adapter position is used as an index into commentBeens.
     */
    public void initListeners() {
        tv_circle_attention.setOnClickListener(this);
        tv_like.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        ll_userlike_num.setOnClickListener(this);
        iv_circle_head.setOnClickListener(this);
        tv_circle_username.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        icAddCommen.setOnClickListener(this);
        // Tapping any avatar opens the full liker list for this post; the tapped position is not
        // used.
        rcv_adapter.setOnItemClickerListener((view, position) -> {
            Intent intent = new Intent(mContext, PraisedListActivity.class);
            intent.putExtra("nid", nid);
            startActivity(intent);
        });
        gv_img.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, CirclePicActivity.class);
            // bean is already set here, because the grid only gets an adapter inside the
            // post-detail callback; the tapped index becomes the first picture shown.
            intent.putExtra("listPic", ((Serializable) bean.getPics()));
            intent.putExtra("position", position);
            startActivity(intent);

        });


        adapter.OnUserClick(position -> {
            Intent intent = new Intent(mContext, UserGameCircleActivity.class);
            intent.putExtra("uid", commentBeens.get(position).getUid());
            intent.putExtra("uname", commentBeens.get(position).getJkx_userid());
            startActivity(intent);
        });
        // Liking a comment sends that comment's id under the nid key and stores the position so
        // the success callback can update that row.
        adapter.OnLikeClick(position -> {
            doPosition = position;
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("nid", commentBeens.get(position).getId());
            getPresenter().onCommentLick(Api.POST_QUAN_PRAISECOMMENT, map);
        });
        // Deletion first goes through a confirmation dialog with kind 1, which marks a comment
        // rather than the post.
        adapter.OnDeleteClickClick(position -> {
            doPosition = position;
            initDeleDialog(position, 1, "您确定要删除该条评论?");

        });
        adapter.OnCommentClick(position -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("commentId", commentBeens.get(position).getId());
            intent.putExtra("type", "comment");
            startActivity(intent);
        });
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is turned back on whenever the list reports it is at a
                // refreshable position.
                if (rcv.refreshAble()) {//开启下拉刷新
                    srlTribe.setEnabled(true);
                }
                // Loads more only on a downward scroll (dy > 0) while no page request is pending;
                // commentpage already holds the next page, e.g. 2 after the first page arrived.
                if (rcv.loadAble()) {
                    //加载更多
                    if (dy > 0 && !loading) {
                        loading = true;
                        rcv.showFooter();
                        comment.put("page", commentpage + "");
                        getPresenter().doLoadMoreCommentList(Api.POST_QUAN_NOTECOMMENTLIST, comment);
                    }
                }
                rcv.tagGone();
            }
        });
        // Tapping a comment row opens its detail without the "comment" type that the row's reply
        // button passes.
        rcv.addOnItemClickListener((position, item, view) -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("commentId", commentBeens.get(position).getId());
            startActivity(intent);
        });
    }


    @Override
    public void onBackPressed() {
        // The video player manager sees the back press first; when it reports that it handled it,
        // for example by leaving full screen, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player when the screen stops, so playback does not go on while the activity
        // is not visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Tapping the avatar or the name opens the author's own circle, unless the post is
            // anonymous ("1") or not loaded yet.
            case R.id.iv_circle_head:
                if (bean == null) {
                    return;
                }
                if ("1".equals(bean.getAnonymous())) {//匿名不可点击
                    return;
                }
                intent = new Intent(mContext, UserGameCircleActivity.class);
                intent.putExtra("uid", bean.getUid());
                intent.putExtra("uname", bean.getJkx_userid());
                startActivity(intent);
                break;
            case R.id.tv_circle_username:
                if (bean == null) {
                    return;
                }
                if ("1".equals(bean.getAnonymous())) {//匿名不可点击
                    return;
                }
                intent = new Intent(mContext, UserGameCircleActivity.class);
                intent.putExtra("uid", bean.getUid());
                intent.putExtra("uname", bean.getJkx_userid());
                startActivity(intent);
                break;
            // The endpoint is chosen from the current follow state, so one button both follows and
            // unfollows; the label changes only when onAttentionSuccess reloads the detail.
            case R.id.tv_circle_attention:
                if (bean == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("fuid", bean.getUid());
                String url = bean.getIs_follow() ? Api.POST_QUAN_CANCELFOLLOW : Api.POST_QUAN_FOLLOWUSER;
                getPresenter().onAttention(url, map);
                break;
            case R.id.tv_like:
                // If the detail has not arrived, bean.getId() throws; the exception is printed and
                // no like request is sent.
                try {
                    map = new HashMap<>();
                    map.put("token", token);
                    map.put("nid", bean.getId());
                    getPresenter().onLick(Api.POST_QUAN_PRAISENOTE, map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_comment:

                // Clearing commentid makes the next send a top-level comment on the post, not a
                // reply.
                commentid = null;
                llCommentEdit.setVisibility(View.VISIBLE);
                etComment.requestFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling the soft input opens the keyboard for the newly focused comment field.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ic_addCommen:
                // Sends the trimmed input text; reply_id is added only when a reply target is set.
                map = new HashMap<>();
                if (commentid != null) {
                    map.put("reply_id", commentid);
                }
                map.put("token", token);
                map.put("nid", nid);
                map.put("content", etComment.getText().toString().trim());
                getPresenter().addComment(Api.POST_QUAN_ADDCOMMENT, map);
                break;
            case R.id.ll_userlike_num:
                intent = new Intent(mContext, PraisedListActivity.class);
                intent.putExtra("nid", nid);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                // Kind 0 marks deletion of the post itself; the position is not used in that
                // branch.
                initDeleDialog(0, 0, "您确定要删除该条帖子?");
                break;
        }
    }

    /**
     * @param position:位置
     * @param kind:         类型
     * @param content:      提示
     */
    public void initDeleDialog(int position, int kind, String content) {
        // The request is sent only when the user confirms; kind 0 deletes the post by its bean id,
        // and any other kind deletes the comment at the given position.
        DialogUtils.selectDialog(mContext, "温馨提示", content, (dialog, view) -> {
            if (kind == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("nid", bean.getId());
                getPresenter().onDelete(Api.POST_QUAN_DELNOTE, map);
            } else {
                // Stores the confirmed position again so onCommentDelSuccess removes exactly that
                // row.
                doPosition = position;
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("nid", commentBeens.get(position).getId());
                getPresenter().onCommentDel(Api.POST_QUAN_DELCOMMENT, map);
            }
            dialog.dismiss();
        }).show();
    }


    @Override
    public void onDeleteSuccess(String entity) {
        showToastMsg(entity);
        finish();
    }

    @Override
    public void onCommentLickSuccess(String entity) {
        showToastMsg(entity);
        commentBeens.get(doPosition).setPraise_num(commentBeens.get(doPosition).getPraise_num() + 1);
        commentBeens.get(doPosition).setIs_praise("1");
        baseItems.get(doPosition).setData(commentBeens.get(doPosition));
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void onCommentDelSuccess(String entity) {
        showToastMsg(entity);
        commentBeens.remove(doPosition);
        baseItems.remove(doPosition);
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void loadData(GameCircleBean entity) {
        bean = entity;
        String selfid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // The text is "#name#", two spaces, then the content; with a game name "ABC" the span
        // covers 0 to 6, which is "#ABC#" plus the first space, that is the name length plus 3.
        SpannableString spanString = new SpannableString("#" + entity.getGname() + "#" + "  " + entity.getContent());//设置游戏圈帖子的文字内容样式
        // The empty onClick means the span only changes how the tag is drawn: it gets an accent
        // color and no underline.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home_rent_item_amount));
                ds.setUnderlineText(false);
            }
        }, 0, entity.getGname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_circle_message.setText(spanString);
        tv_circle_message.setOnTouchListener(new LinkMovementMethodOverride());
        // An is_gf of "1" shows the user-type badge next to the avatar.
        if ("1".equals(entity.getIs_gf())) {
            iv_user_type.setVisibility(View.VISIBLE);
        } else {
            iv_user_type.setVisibility(View.GONE);

        }


        // Anonymous posts get the default portrait instead of loading the author's avatar.
        if ("1".equals(entity.getAnonymous())) {//是否匿名
            iv_circle_head.setImageResource(R.mipmap.portrait_user);
        } else {
            DFImage.getInstance().display(iv_circle_head, entity.getAvatar(),
                    R.mipmap.portrait_user, R.mipmap.portrait_user);
        }

        // For anonymous posts the post and fan counts are hidden; they are made visible again only
        // in loadData(), not on this path.
        if ("1".equals(entity.getAnonymous())) {//是否匿名
            tv_circle_username.setText("匿名");
            tv_circle_usermsg.setVisibility(View.GONE);
        } else {
            tv_circle_username.setText(entity.getJkx_userid());
        }
        tv_circle_usermsg.setText(entity.getNote_num() + "个发布    " + entity.getFanc_num() + "个粉丝");

        tv_like.setText(entity.getPraise_num() + "");
        tv_userlike_more.setText(entity.getPraise_num() + "人赞过");
        if (entity.getIs_praise()) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_praised), null, null, null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_unpraised), null, null, null);
        }

        tv_comment.setText(entity.getComment_num());
        tv_time_left.setText(entity.getAddtime());


        // On the user's own post the delete icon is shown and the follow button is hidden.
        if (selfid.equals(entity.getUid())) {
            iv_delete.setVisibility(View.VISIBLE);
            tv_circle_attention.setVisibility(View.GONE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }

        // The follow button is hidden for the user's own post or an anonymous post; otherwise its
        // label, color and background show the current follow state.
        if (selfid.equals(entity.getUid()) || "1".equals(entity.getAnonymous())) {//是否本人    是否匿名
            tv_circle_attention.setVisibility(View.GONE);
        } else {
            tv_circle_attention.setVisibility(View.VISIBLE);
            if (entity.getIs_follow()) {
                tv_circle_attention.setText("已关注");
                tv_circle_attention.setTextColor(mContext.getResources().getColor(R.color.txt_tab_color));
                tv_circle_attention.setBackgroundResource(R.drawable.button_style_followed);

            } else {
                tv_circle_attention.setText("关注");
                tv_circle_attention.setTextColor(mContext.getResources().getColor(R.color.bg_modular_color));
                tv_circle_attention.setBackgroundResource(R.drawable.button_style_pink_line);
            }
        }


        // Pictures take precedence over video: a post with both shows only the grid, and a post
        // with neither hides both views.
        if (entity.getPics().size() > 0) {
            gv_img.setVisibility(View.VISIBLE);
            videoplayer.setVisibility(View.GONE);
            CircleItemImageAdapter circleItemImageAdapter = new CircleItemImageAdapter(mContext, entity.getPics());//设置游戏圈帖子的内容图片
            gv_img.setAdapter(circleItemImageAdapter);
        } else if (!TextUtils.isEmpty(entity.getVideo())) {
            videoplayer.setVisibility(View.VISIBLE);
            gv_img.setVisibility(View.GONE);
            videoplayer.setPlayerType(111);
            videoplayer.setUp(entity.getVideo(), null);
            final TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
            controller.setTitle("");
            controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
            if (!TextUtils.isEmpty(entity.getVideo_img())) {
                // The cover loads only when a cover URL is present; when it is ready, the player
                // is told whether the video is landscape by comparing sizes, e.g. 1280x720 gives
                // true.
                Glide.with(mContext)
                        .load(entity.getVideo_img())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.bg_video)
                        .error(R.mipmap.bg_video)
                        .crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                videoplayer.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
                                controller.imageView().setImageDrawable(resource);
                            }
                        });
            }
            controller.findViewById(R.id.share).setVisibility(View.GONE);
            ((TextView) controller.findViewById(R.id.length)).setText("");

            // Without a network only a toast is shown; off Wi-Fi the user must confirm first; on
            // Wi-Fi play starts at once, and in each case only an idle player starts and then
            // switches to full screen.
            controller.findViewById(R.id.center_start).setOnClickListener(v -> {
                if (NetUtils.isNetworkAvailable(App._context)) {
                    if (!NetUtils.isWifi(App._context)) {
                        DialogUtils.selectDialog(mContext, "温馨提示", "当前非WIFI环境，确定继续播放？", (dialog, v1) -> {
                            if (videoplayer.isIdle()) {
                                videoplayer.start();
                                if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                    videoplayer.enterFullScreen();
                                }
                            }
                            dialog.dismiss();
                        }).show();
                    } else {
                        if (videoplayer.isIdle()) {
                            videoplayer.start();
                            if (videoplayer.isNormal() || videoplayer.isTinyWindow()) {
                                videoplayer.enterFullScreen();
                            }
                        }
                    }
                } else {
                    showToastMsg("请检查网络链接");
                }

            });

            videoplayer.setController(controller);
        } else {
            videoplayer.setVisibility(View.GONE);
            gv_img.setVisibility(View.GONE);
        }
        // Opens the comment box once for a "comment" launch; clearing type stops later reloads,
        // after a like or follow, from opening it again.
        if ("comment".equals(type)) {
            llCommentEdit.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            type = "";
        }


    }

    @Override
    public void showProgress() {
        showLoading();
        // Starts the swipe spinner only when it is not already running, so a pull that began the
        // request is not restarted.
        if (!srlTribe.isRefreshing()) {
            srlTribe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srlTribe.setRefreshing(false);
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        // Any failed load shows the message and closes the screen.
        showToastMsg(errorMsg);
        finish();
    }


    @Override
    public void onRefresh() {
        if (!refresh) {
            refresh = true;
            commentpage = 1;
            comment.put("page", commentpage + "");
            getPresenter().doRefreshCommentList(Api.POST_QUAN_NOTECOMMENTLIST, comment);
        }
    }

    @Override
    public void onLoadLickListData(List<CircleUserBean> entity) {
        // Replaces the avatar row with the returned likers, at most five because of lickmap's page
        // size.
        headList.clear();
        for (int i = 0; i < entity.size(); i++) {
            headList.add(entity.get(i).getAvatar());
        }
        rcv_adapter.notifyDataSetChanged();
    }

    @Override
    public void doRefreshCommentResult(List<CircleCommentBean> entity) {
        if (entity.size() > 0) {
            commentpage++;
            commentBeens.clear();
            commentBeens.addAll(entity);
            baseItems.clear();
            for (int i = 0; i < entity.size(); i++) {
                BaseItem baseItem = new BaseItem();
                baseItem.setData(entity.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            srlTribe.requestFocus();
        }
        refresh = false;
    }

    @Override
    public void doLoadMoreCommentResult(List<CircleCommentBean> entity) {
        if (entity.size() > 0) {
            commentpage++;
            commentBeens.addAll(entity);
            for (int i = 0; i < entity.size(); i++) {
                BaseItem baseItem = new BaseItem();
                baseItem.setData(entity.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            showToastMsg("已经到底了");
        }
        rcv.hideFooter();
        loading = false;
    }

    @Override
    public void onLickSuccess(String entity) {
        showToastMsg(entity);
        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);
    }

    @Override
    public void onAttentionSuccess(String entity) {
        showToastMsg(entity);
        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);
    }

    @Override
    public void onAddCommentSuccess(String entity) {
        llCommentEdit.setVisibility(View.GONE);
        showToastMsg(entity);
        commentpage = 1;
        comment.put("page", commentpage + "");
        getPresenter().doRefreshCommentList(Api.POST_QUAN_NOTECOMMENTLIST, comment);

        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);
        etComment.setText("");
    }
}
