/*
 * Shows one circle post with its text, images or video, like count and liker avatars above a paged
 * list of its comments, and lets the user like, comment, reply and delete. The presenter does
 * every request and calls back into the PostDetailContract.View methods here, which rebuild the
 * header from the post bean and keep two parallel comment lists in step with the adapter. onResume
 * resets page to 1 and reissues the detail, liker and comment requests. Scrolling down appends
 * comment pages, and swipe-refresh reloads the first page. The refresh and loading flags stop a
 * second request from starting before the first result arrives.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleCommentAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CircleItemImageAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.UserHeadRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleUserBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.PostDetailContract;
import com.callenix.zuhaowan.ui.circle.presenter.PostDetailPresenter;
import com.callenix.zuhaowan.utils.IntentUtils;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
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
 * Acts as the MVP view for PostDetailPresenter, as the swipe-refresh listener and as the click
 * listener for the header and comment-input views.
 */
public class MyPostDetailActivity extends BaseMvpActivity<PostDetailPresenter> implements PostDetailContract.View, SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    @BindView(R.id.rcv)
    MagicRecyclerView rcv;
    @BindView(R.id.srl_tribe)
    SwipeRefreshLayout srlTribe;
    @BindView(R.id.et_comment)
    EmojiconEditText etComment;
    @BindView(R.id.ic_addCommen)
    ImageView icAddCommen;
    @BindView(R.id.ll_comment_edit)
    LinearLayout ll_comment_edit;

    /**
     * Comment list adapter; it is fed baseItems through setBaseDatas after every change to the
     * comment data.
     */
    private CircleCommentAdapter adapter;
    /**
     * Drives the horizontal row of liker avatars from headList.
     */
    private UserHeadRcvAdapter rcv_adapter;
    /**
     * Header view of the MagicRecyclerView; every post widget below is looked up inside it rather
     * than in the activity layout, so ButterKnife does not bind them.
     */
    private View headView;
    private View headViewMid;
    @Override
    public int getContentViewId() {
        return R.layout.activity_mypost_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Header widgets are found here by hand because they live in the recycler's header, not in
        // the content view ButterKnife binds.
        headView = rcv.getHeaderView();
        ll_circle_usermsg = (RelativeLayout) headView.findViewById(R.id.ll_circle_usermsg);
        tv_circle_message = (TextView) headView.findViewById(R.id.tv_circle_message);
        gv_img = (GridView) headView.findViewById(R.id.gv_img);
        videoplayer = (NiceVideoPlayer) headView.findViewById(R.id.videoplayer);
        iv_delete = (ImageView) headView.findViewById(R.id.iv_delete);
        tv_time = (TextView) headView.findViewById(R.id.tv_time);
        tv_like = (TextView) headView.findViewById(R.id.tv_like);
        tv_comment = (TextView) headView.findViewById(R.id.tv_comment);
        ll_userlike_num = (LinearLayout) headView.findViewById(R.id.ll_userlike_num);
        tv_userlike_more = (TextView) headView.findViewById(R.id.tv_userlike_more);
        rcv_user_head = (RecyclerView) headView.findViewById(R.id.rcv_user_head);
        // Assigns the field layoutManager; the StaggeredGridLayoutManager declared further down is
        // a separate local used only for the avatar row.
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        rcv.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes rows updated in place, such as a liked comment, redraw at
        // once instead of cross-fading.
        rcv.getItemAnimator().setChangeDuration(0);
        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A single-row horizontal grid with vertical scrolling turned off, so avatar swipes never
        // fight the outer list's vertical scroll.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollVertically() {
                // 禁止竖直滑动
                return false;
            }
        };
        rcv_user_head.setLayoutManager(layoutManager);
        // Adds 5 px on each side and 10 px above and below each avatar, in raw pixels rather than
        // dp.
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
        // Both lists are created empty here and filled only by presenter callbacks, so they exist
        // before any result arrives.
        headList = new ArrayList<>();
        rcv_adapter = new UserHeadRcvAdapter(mContext, headList);
        rcv_user_head.setAdapter(rcv_adapter);
        commentBeens = new ArrayList<>();
        adapter = new CircleCommentAdapter(mContext);
        rcv.setAdapter(adapter);
        // The footer spinner stays hidden until a load-more request starts, and the comment input
        // stays hidden until the comment icon is tapped or the screen is opened with type
        // "comment".
        rcv.hideFooter();
        ll_comment_edit.setVisibility(View.GONE);
    }

    /**
     * Reads the post id and entry type from the intent extras and wires the listeners; the header
     * views must already be bound by initViews.
     */
    @Override
    public void loadData() {
        setTitle("详情");
        nid = (String) getIntent().getExtras().get("nid");
        type = getIntent().getStringExtra("type");
        // Listeners are attached here rather than in initViews, so the click handlers capture nid
        // after it is read.
        initListeners();
    }

    /**
     * Runs on every return to the screen. It rebuilds the request maps from the stored login
     * state, then reloads the detail, the first five likers and the first page of comments.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Login state and token are reread on every resume, so a login done on another screen
        // takes effect when the user comes back.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map = new HashMap<>();
        comment = new HashMap<>();
        // The token is added only when logged in; otherwise the detail and comment requests go out
        // without it.
        if (islogin) {
            map.put("token", token);
            comment.put("token", token);
        }
        // nid is read from the extras again, so a missing "nid" extra throws here just as it does
        // in loadData.
        nid= (String) getIntent().getExtras().get("nid");
        map.put("nid", ""+nid);
        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);

        // lickmap always asks for page 1 with pageSize 5, which is enough to fill the avatar row;
        // the full liker list opens in PraisedListActivity.
        lickmap = new HashMap<String, Object>();
        lickmap.put("nid", nid);
        lickmap.put("page", "1");
        lickmap.put("pageSize", "5");
        getPresenter().loadLickList(Api.POST_QUAN_NOTEPEAISELIST, lickmap);
        // Resets paging before the first-page request, so a successful result moves page to 2 for
        // the next load-more.
        page=1;
        comment.put("nid", nid);
        comment.put("page", ""+page);
        comment.put("pageSize", "15");
        getPresenter().doRefreshCommentList(Api.POST_QUAN_NOTECOMMENTLIST, comment);
    }

    /**
     * 界面点击监听
     */
    public void initListeners() {
        // Registers this activity for the header views; onClick then picks the action from the
        // view id.
        tv_like.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        ll_userlike_num.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        icAddCommen.setOnClickListener(this);
        // Tapping any avatar opens the full liker list for this post, whatever the position.
        rcv_adapter.setOnItemClickerListener(new UserHeadRcvAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
                Intent intent = new Intent(mContext, PraisedListActivity.class);
                intent.putExtra("nid", nid);
                startActivity(intent);
            }
        });
        // Passes the post's full picture list and the tapped index, so the viewer opens on that
        // picture; bean must already be loaded.
        gv_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CirclePicActivity.class);
                intent.putExtra("listPic", (Serializable) bean.getPics());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // Records the row index before the request, because onCommentLickSuccess returns only a
        // message and uses likePosition to find the row to patch.
        adapter.OnLikeClick(new CircleCommentAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClickListener(int position) {
                likePosition=position;
                Map<String, Object> lickmap = new HashMap<>();
                lickmap.put("token", token);
                lickmap.put("nid", commentBeens.get(position).getId());
                getPresenter().onCommentLick(Api.POST_QUAN_PRAISECOMMENT, lickmap);
            }
        });
        // Only records the index and asks for confirmation; the delete request is sent from
        // initDeleDialog's OK button.
        adapter.OnDeleteClickClick(new CircleCommentAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                doPosition=position;
                initDeleDialog(position, 1, "您确定要删除该条评论?");
            }
        });
        adapter.OnCommentClick(new CircleCommentAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClickListener(int position) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("commentId", commentBeens.get(position).getId());
                intent.putExtra("type", "comment");
                startActivity(intent);
            }
        });
        // Swipe-refresh is re-enabled whenever the list reports it can refresh. A load-more starts
        // only on downward scroll, when the list says it can load and no other load is in flight.
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rcv.refreshAble()) {
                    srlTribe.setEnabled(true);
                }
                // Setting loading before the request blocks repeat triggers from further scroll
                // events; doLoadMoreCommentResult clears it.
                if (rcv.loadAble() && dy > 0 && !loading) {
                    loading = true;
                    rcv.showFooter();
                    // The load-more request is sent with the detail map plus the current page, not
                    // with the comment map used for the first page.
                    map.put("page", ""+page);
                    getPresenter().doLoadMoreCommentList(Api.POST_QUAN_NOTECOMMENTLIST, map);
                }
                if (rcv.tagGone()) {
                }
            }
        });
        // Plain row taps open the comment detail without the "comment" type extra, unlike the
        // adapter's comment button.
        rcv.addOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseItem data, View view) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("commentId", commentBeens.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ic_addCommen)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                initDeleDialog(0, 0, "您确定要删除该条帖子?");
                break;
            case R.id.ic_addCommen:
                Map<String, Object> commap = new HashMap<>();
                // reply_id is sent only when commentid holds a value; otherwise the request adds a
                // top-level comment on the post.
                if (commentid!=null) {
                    commap.put("reply_id", commentid);
                }
                commap.put("token", token);
                commap.put("nid", nid);
                commap.put("content", etComment.getText().toString().trim());
                getPresenter().addComment(Api.POST_QUAN_ADDCOMMENT, commap);
                break;
            // Uses bean's id, so a tap before the detail has loaded finds bean still null.
            case R.id.tv_like:
                Map<String, Object> lickmap = new HashMap<>();
                lickmap.put("token", token);
                lickmap.put("nid", bean.getId());
                getPresenter().onLick(Api.POST_QUAN_PRAISENOTE, lickmap);
                break;
            // Shows the input bar, focuses it and toggles the soft keyboard open.
            case R.id.tv_comment:
                ll_comment_edit.setVisibility(View.VISIBLE);
                etComment.requestFocus();
                imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_userlike_num:
                Intent intent = new Intent(mContext, PraisedListActivity.class);
                intent.putExtra("nid", nid);
                startActivity(intent);
                break;
        }
    }

    /**
     * The refresh flag makes repeat pull gestures a no-op until doRefreshCommentResult clears it.
     */
    @Override
    public void onRefresh() {
        // Resets paging to 1 and reloads the first page with the detail map.
        if (!refresh) {
            refresh = true;
            page = 1;
            map.put("page", ""+page);
            getPresenter().doRefreshCommentList(Api.POST_QUAN_NOTECOMMENTLIST, map);
        }
    }

    /**
     * Keeps the swipe spinner in step with the base loading indicator, starting it only if it is
     * not already spinning.
     */
    @Override
    public void showProgress() {
        showLoading();
        if (!srlTribe.isRefreshing())
            srlTribe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srlTribe.setRefreshing(false);
    }

    /**
     * On a non-empty page, replaces both parallel lists and the adapter data and advances page;
     * for example page 1 with 15 items leaves page at 2.
     */
    @Override
    public void doRefreshCommentResult(List<CircleCommentBean> list) {
        // An empty first page keeps whatever comments were shown before and just moves focus to
        // the refresh layout.
        if (list.size() > 0) {
            page++;
            commentBeens.clear();
            commentBeens.addAll(list);
            baseItems.clear();
            for (int i=0;i<list.size();i++){
                BaseItem<CircleCommentBean> baseItem = new BaseItem<>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            srlTribe.requestFocus();
        }
        // Cleared on both branches, so an empty result still allows the next pull-to-refresh.
        refresh = false;
    }

    /**
     * Adapter-side mirror of commentBeens; both lists must keep the same order and length, since
     * positions index into both.
     */
    private ArrayList<BaseItem> baseItems = new ArrayList<>();
    /**
     * Appends a page to both lists and advances page; an empty page shows a toast and leaves page
     * unchanged, so the next scroll asks for the same page again.
     */
    @Override
    public void doLoadMoreCommentResult(List<CircleCommentBean> list) {
        if (list.size() > 0) {
            page++;
            commentBeens.addAll(list);
            for (int i=0;i<list.size();i++){
                BaseItem<CircleCommentBean> baseItem = new BaseItem<>();
                baseItem.setData(list.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            showToastMsg("已经到底了");
        }
        // The footer is hidden and loading cleared on both branches, so scrolling can trigger the
        // next request.
        rcv.hideFooter();
        loading = false;
    }

    private RelativeLayout ll_circle_usermsg;
    private TextView tv_circle_message;
    private GridView gv_img;
    private NiceVideoPlayer videoplayer;
    private ImageView iv_delete;
    private TextView tv_time;
    private TextView tv_like;
    private TextView tv_comment;
    private LinearLayout ll_userlike_num;
    private TextView tv_userlike_more;
    private RecyclerView rcv_user_head;

    /**
     * Avatar URLs, refilled in full by onLoadLickListData.
     */
    private List<String> headList;
    /**
     * Comment beans in the same order as baseItems; adapter positions index into this list for ids
     * and counts.
     */
    private List<CircleCommentBean> commentBeens;
    private String commentid;//评论id
    private InputMethodManager imm;//输入法
    private CircleItemImageAdapter imageAdapter;
    private String nid;
    /**
     * Set from the intent; when it is "comment", the first detail result opens the input, and the
     * value is then cleared.
     */
    private String type;//判断是否是从评论进来
    private boolean refresh = false;
    private boolean loading = false;
    /**
     * Number of the next comment page to request; it is reset to 1 before any first-page request
     * and advanced only by non-empty results.
     */
    private int page = 1;
    /**
     * Fills the header from the post bean and stores it in bean, which the like, picture and
     * delete handlers read.
     */
    @Override
    public void loadData(GameCircleBean gameCircleBean) {
        bean = gameCircleBean;
        // The text starts with the game name between '#' marks and two spaces. The span ends at
        // name length + 3, so for the name "abc" it covers indices 0–5: "#abc#" and the first
        // space.
        SpannableString str = new SpannableString("#" + gameCircleBean.getGname() + "#  " + gameCircleBean.getContent());
        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home_rent_item_amount));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, SingleGameCircleActivity.class);
                intent.putExtra("gname", "#" + bean.getGname() + "#");
                intent.putExtra("qid", bean.getQid());
                startActivity(intent);
            }
        },  0, bean.getGname().length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_circle_message.setText(str);
        // The touch listener makes the clickable span respond in the TextView without making the
        // whole text a link area.
        tv_circle_message.setOnTouchListener(new LinkMovementMethodOverride());
        tv_like.setText("" + bean.getPraise_num());
        tv_userlike_more.setText(bean.getPraise_num() + "人赞过");
        // The icon shows whether the current user has already liked the post, as reported in the
        // detail.
        if (bean.getIs_praise()) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_praised), null, null, null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_unpraised), null, null, null);
        }
        tv_comment.setText(bean.getComment_num());
        tv_time.setText(bean.getAddtime());
        // Pictures take priority: the grid shows when any exist, the video player only when there
        // are none and a video URL is present, and neither otherwise.
        if (bean.getPics().size() > 0) {
            gv_img.setVisibility(View.VISIBLE);
            videoplayer.setVisibility(View.GONE);
            CircleItemImageAdapter imageAdapter = new CircleItemImageAdapter(mContext, bean.getPics());
            gv_img.setAdapter(imageAdapter);
        } else {
            if(!TextUtils.isEmpty(bean.getVideo())){//有视频
                videoplayer.setVisibility(View.VISIBLE);
                gv_img.setVisibility(View.GONE);
                videoplayer.setPlayerType(111);
                videoplayer.setUp(bean.getVideo(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                // The cover starts as a default image and is replaced by the post's cover image
                // only when a cover URL is present.
                controller.setTitle("");
                ((ImageView) controller.findViewById(R.id.image)).setImageResource(R.mipmap.bg_video);
                if (!TextUtils.isEmpty(bean.getVideo_img())) {
                    DFImage.getInstance().display(((ImageView) controller.findViewById(R.id.image)), bean.getVideo_img());
                }
                controller.findViewById(R.id.share).setVisibility(View.GONE);
                ((TextView)controller.findViewById(R.id.length)).setText("");
                // The tap first checks connectivity. When IntentUtils.isWifi() returns true, a
                // confirm dialog is shown before playing; otherwise playback starts directly.
                controller.findViewById(R.id.center_start).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(App._context)) {
                            if (IntentUtils.isWifi()) {
                                NiceDialog.init()
                                        .setLayoutId(R.layout.dialog_normal_select)     //设置dialog布局文件
                                        .setConvertListener(new ViewConvertListener() {     //进行相关View操作的回调
                                            @Override
                                            protected void convertView(ViewHolder vholder, final BaseNiceDialog dialog) {
                                                vholder.setText(R.id.tv_dialog_message, "当前非WIFI环境，确定继续播放？");
                                                vholder.setText(R.id.tv_dialog_title, "温馨提示");
                                                vholder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Starts only from the idle state, so confirming
                                                        // again on an already playing video does not restart
                                                        // it.
                                                        if (videoplayer.isIdle()) {
                                                            videoplayer.start();
                                                        }
                                                        dialog.dismiss();

                                                    }
                                                });
                                                vholder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setMargin(30)
                                        .setOutCancel(false)
                                        .show(getSupportFragmentManager());
                            } else {
                                if (videoplayer.isIdle()) {
                                    videoplayer.start();
                                }
                            }
                        } else {
                            // With no network, only a toast is shown and the player is never
                            // started.
                            showToastMsg("请检查网络链接");
                        }
                    }
                });
                videoplayer.setController(controller);
            }else {
                videoplayer.setVisibility(View.GONE);
                gv_img.setVisibility(View.GONE);
            }
        }
        //判断是否是从评论进来
        if ("comment".equals(type)){
            ll_comment_edit.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Cleared so later detail reloads, such as after a like or a new comment, do not
            // reopen the input and keyboard.
            type="";
        }
    }

    @Override
    public void onLoadLickListData(List<CircleUserBean> list) {
        // Replaces rather than appends, because every request asks for page 1 of the likers.
        headList.clear();
        for (int i = 0; i < list.size(); i++) {
            headList.add(list.get(i).getAvatar());
        }
        rcv_adapter.notifyDataSetChanged();
    }


    @Override
    public void onAttentionSuccess(String msg) {
    }

    /**
     * Refetches the whole detail rather than editing the count locally, so the like count and icon
     * come from the server.
     */
    @Override
    public void onLickSuccess(String msg) {
        showToastMsg(msg);
        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        // The post no longer exists, so the screen closes instead of reloading.
        finish();

    }

    /**
     * Hides the input, reloads the first comment page with the comment map and refetches the
     * detail for the new comment count, then clears the typed text.
     */
    @Override
    public void onAddCommentSuccess(String msg) {
        ll_comment_edit.setVisibility(View.GONE);
        showToastMsg(msg);
        page = 1;
        comment.put("page", ""+page);
        getPresenter().doRefreshCommentList(Api.POST_QUAN_NOTECOMMENTLIST, comment);
        getPresenter().loadData(Api.POST_QUAN_NOTEDETAIL, map);
        etComment.setText("");
    }

    /**
     * Index of the comment whose delete was last tapped. The success callback uses it to
     * patch that row, so commentBeens and baseItems must stay aligned index for index.
     */
    private int doPosition;
    /**
     * Index of the comment whose like was last tapped, kept apart from doPosition.
     */
    private int likePosition;
    /**
     * Updates the liked row locally: adds one to its count, sets is_praise to "1" and reloads the
     * adapter, with no server refetch.
     */
    @Override
    public void onCommentLickSuccess(String msg) {
        showToastMsg(msg);
        commentBeens.get(likePosition).setPraise_num(commentBeens.get(likePosition).getPraise_num()+1);
        commentBeens.get(likePosition).setIs_praise("1");
        baseItems.get(likePosition).setData(commentBeens.get(likePosition));
        adapter.setBaseDatas(baseItems);
    }

    /**
     * Removes the same index from both parallel lists so they stay aligned, then reloads the
     * adapter.
     */
    @Override
    public void onCommentDelSuccess(String msg) {
        showToastMsg(msg);
        commentBeens.remove(doPosition);
        baseItems.remove(doPosition);
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);

    }

    private boolean islogin;
    private String token;
    /**
     * The detail map; it also carries the page for refresh and load-more requests.
     */
    private Map<String, Object> map;//详情
    private Map<String, Object> lickmap;//点赞
    /**
     * The comment-list map, rebuilt in onResume with nid, page and a pageSize of 15; it is reused
     * when a new comment is added.
     */
    private Map<String, Object> comment;//评论
    private GameCircleBean bean;
    private LinearLayoutManager layoutManager;



    //弹出删除对话框
    public void initDeleDialog(final int position, final int type, final String msg) {
        // A type of 0 deletes the whole post by bean's id; any other value deletes the comment at
        // position. Touching outside does not close the dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {     //进行相关View操作的回调
                    @Override
                    protected void convertView(ViewHolder vholder, final BaseNiceDialog dialog) {
                        vholder.setText(R.id.tv_dialog_message, msg);
                        vholder.setText(R.id.tv_dialog_title, "温馨提示");
                        vholder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type==0){
                                    Map<String, Object> delmap = new HashMap<>();
                                    delmap.put("token", token);
                                    delmap.put("nid", bean.getId());
                                    getPresenter().onDelete(Api.POST_QUAN_DELNOTE, delmap);
                                }else {
                                    // Stores the position again at confirm time, so
                                    // onCommentDelSuccess removes the row this dialog was opened
                                    // for.
                                    doPosition = position;
                                    Map<String, Object> delmap = new HashMap<>();
                                    delmap.put("token", token);
                                    delmap.put("nid", commentBeens.get(position).getId());
                                    getPresenter().onCommentDel(Api.POST_QUAN_DELCOMMENT, delmap);
                                }
                                dialog.dismiss();
                            }
                        });
                        vholder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Lets the video player manager consume the back press first, for example to leave its own
     * mode, before the activity handles it.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player whenever the screen stops, so playback does not go on in the
        // background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Gives the presenter this activity as its view, so its results come back to the callbacks
     * above.
     */
    @Override
    protected PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }
}
