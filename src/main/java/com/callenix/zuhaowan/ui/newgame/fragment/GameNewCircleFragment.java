/*
 * Shows one game's posts as a paged list inside NewGameDetailNewActivity, and lets the user open,
 * like, follow, forward, report, collect, delete and share each post. onAttach takes the game id
 * from the host. loadData asks GameNotePresenter for page 1 and loadMore asks for the page held in
 * page. The view callbacks loadNoteData and loadNoteDataMore write the rows into objLists, which
 * the adapter displays. Click handlers record their target in index, delPosition or followedUid,
 * and the matching success or failure callback reads that field to patch the right rows. Sharing
 * builds a new bottom PopupWindow for each tap and fills shareMedia, downloading a thumbnail on a
 * worker thread when the post has an image.
 */
package com.callenix.zuhaowan.ui.newgame.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameNoteAdapter;
import com.callenix.zuhaowan.bean.NewGameNoteBean;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.GameNoteContract;
import com.callenix.zuhaowan.ui.newgame.presenter.GameNotePresenter;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GameNoteContract.View, so the presenter made in createPresenter can hand list data
 * and action results back through the callbacks below.
 */
public class GameNewCircleFragment extends BaseMvpFragment<GameNotePresenter> implements GameNoteContract.View{

    private RecyclerView rcvnote;

    private GameNoteAdapter noteAdapter;//攻略数据
    /**
     * Handed to the adapter when it is built and again in loadNoteData; the loaders clear it or
     * append to it in place, then notify the adapter.
     */
    private List<MultiItemEntity> objLists;

    //游戏id
    private String gameid;
    /**
     * Next page number for loadMore to request. A non-empty first page sets it to 2, and each
     * non-empty later page adds one: after page 1 and then pages 2 and 3 load, it is 4.
     */
    private int page = 1;

    private String token;
    /**
     * Cached from shared preferences; onResume compares it with the stored flag to detect a login
     * or logout that happened while away.
     */
    private boolean islogin;//是否已登录

    /**
     * Holds the most recent non-empty response from either loader.
     */
    private NewGameNoteBean gameNoteBean;
    /**
     * Adapter position of the row whose like request was last sent; doPraiseSuccess and
     * doPraiseFail update that row, and each new like tap overwrites it.
     */
    private int index;
    /**
     * Uid of the user last targeted by a follow or unfollow; onAttentionSuccess updates every row
     * posted by this uid.
     */
    private String followedUid;

    /**
     * The bottom sheet currently built by showPopSort; the sheet's action listeners dismiss it
     * through this field.
     */
    private PopupWindow pop;

    /**
     * Position recorded when delete is tapped; onDeleteSuccess removes the row at this position.
     */
    private int delPosition;
    /**
     * Built by getShareMedia and read by the four shareBy methods. It is replaced only when the
     * thumbnail step for a new popup finishes.
     */
    private ShareWebMedia shareMedia;
    /**
     * Thumbnail for the share card: either the launcher icon or a bitmap downloaded on a worker
     * thread, or null when the download fails.
     */
    private Bitmap shareBitmap;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_newgamecircle;
    }

    @Override
    public void initData() {
        super.initData();
        // Both values default to logged out and an empty token when nothing is stored yet.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        objLists = new ArrayList<>();

        rcvnote = findViewById(R.id.rcvnote);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvnote.setLayoutManager(layoutManager);

        // The adapter receives objLists directly. Its load-more hook calls loadMore, which
        // requests whatever page number page currently holds.
        noteAdapter = new GameNoteAdapter(objLists, getActivity(), getFragmentManager());
        noteAdapter.setOnLoadMoreListener(() -> loadMore());
        rcvnote.setAdapter(noteAdapter);
        setListener();
    }

    /**
     * Sends the same parameters as loadData except for the page number, so the result arrives
     * through loadNoteDataMore and is appended.
     */
    private void loadMore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameid);
        map.put("page", page);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().loadNoteDataMore(map, Api.POST_NEWGAMECIRCLETV3);
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameid);
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().loadNoteData(map, Api.POST_NEWGAMECIRCLETV3);
    }

    @Override
    public GameNotePresenter createPresenter() {
        return new GameNotePresenter(this);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        // Dispatches on the id of the clicked child view. Most branches re-read the login flag
        // from preferences. When logged out, they open the login choice through OuatchConfig and
        // show a toast, unless ViewClickUtils reports a fast repeated tap, in which case they do
        // nothing.
        noteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewGameNoteBean.ListsEntity listsEntity = (NewGameNoteBean.ListsEntity) noteAdapter.getItem(position);

            switch (view.getId()) {
                case R.id.iv_more:
                    //需要前端根据清求获取的是否是转存来处理分享的图片等数据
                    showPopSort(getShareView(position, false), true);
                    break;
                case R.id.iv_head://个人头像
                case R.id.tv_name://昵称
                    followedUid = listsEntity.getUid();
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    //uid 为 0 时点击无效
                    if ("0".equals(followedUid)) {
                        return;
                    }
                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    } else {
                        followedUid = listsEntity.getUid();
                        Intent intent;
                        // Opens the user's own center when the row's uid equals the saved user id,
                        // and the other-user center for anyone else.
                        if (((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "")).equals(listsEntity.getUid())) {
                            intent = new Intent(getContext(), CircleMineCenterActivity.class);
                        } else {
                            intent = new Intent(getContext(), CircleUserCenterActivity.class);
                        }
                        intent.putExtra("uid", listsEntity.getUid());
                        intent.putExtra("head", String.valueOf(listsEntity.getAvatar()));
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_comment: //进入帖子详情
                    //如果未登录提示要先登录，不予进入
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    } else {
                        Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
                        intent.putExtra("noteId", listsEntity.getId());
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_circlename://跳到游戏圈
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    //如果未登录提示要先登录，不予进入
                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    } else {
                        Intent intent = new Intent(getContext(), CircleGameDetailActivity.class);
                        intent.putExtra("gameId", listsEntity.getQid());
                        startActivity(intent);
                    }
                    break;
                case R.id.td_praise: //点赞
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    HashMap<String, Object> praiseMap = new HashMap<>();
                    praiseMap.put("praiseInfoId", listsEntity.getId());
                    praiseMap.put("type", "note");
                    praiseMap.put("token", token);
                    // Sends val 1 to like a post not yet liked and val 2 to unlike a liked one.
                    // The row's state is not changed here; doPraiseSuccess flips it when the reply
                    // arrives, using the position saved in index.
                    if (listsEntity.getIsPraise() == 0) {
                        praiseMap.put("val", 1);
                    } else {
                        praiseMap.put("val", 2);
                    }
                    index = position;
                    getPresenter().loadPraise(praiseMap, Api.POST_CIRADDPRAISEV3);
                    break;
                case R.id.btn_add_followed://关注
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    // Recorded before the request so onAttentionSuccess knows which rows to mark.
                    followedUid = listsEntity.getUid();
                    Map<String, Object> addfMap = new HashMap<>();
                    addfMap.put("token", token);
                    addfMap.put("followUid", listsEntity.getUid());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, addfMap);
                    break;
                case R.id.btn_eachother_followed://互关
                case R.id.btn_followed://取消关注
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);

                    if (!islogin) {
                        if (ViewClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    // Both the mutual-follow button and the followed button lead to the
                    // confirmation dialog, which sends the unfollow request.
                    cancelDialog(listsEntity);
                    break;
                case R.id.td_transpond: //转发
                    // Posts whose uid is "0" cannot be forwarded. A forward of a post whose source
                    // has status "2" is also refused, with a toast saying the original was
                    // deleted.
                    if (listsEntity.getUid().equals("0")) {
                        showToastMsg("该帖子不能转发！");
                        return;
                    }
                    if (listsEntity.getSource_node() != null && listsEntity.getSource_node().getStatus().equals("2")) {
                        showToastMsg("原贴已删除，不能转发！");
                        return;
                    }
                    // The forward screen receives the post id and its note type.
                    Intent intent1 = new Intent(getContext(), CircleForwadActivity.class);
                    intent1.putExtra("noteid", listsEntity.getId());
                    intent1.putExtra("notetype", listsEntity.getNoteType());
                    startActivity(intent1);
                    break;
                case R.id.ll_transpond_content: //转发内容
                    Intent intent5 = new Intent(getContext(), CirPostDetailActivity.class);
                    intent5.putExtra("noteId", listsEntity.getSource_node().getId());
                    startActivity(intent5);
                    break;

            }
        });
        noteAdapter.setOnshareClickListener((view, position) -> {

            // Builds the sheet 500 ms later through a Handler on the current thread's looper.
            // Because isforward is true, ll_item is hidden and the share data comes from the
            // source post when the row has one.
            new Handler().postDelayed(() -> {
                //需要前端根据清求获取的是否是转存来处理分享的图片等数据
                showPopSort(getShareView(position, true), true);
            }, 500);
        });
        //双击点赞
        noteAdapter.setOnDoubleClickListener((view, position) -> {
            NewGameNoteBean.ListsEntity listsEntity = (NewGameNoteBean.ListsEntity) noteAdapter.getItem(position);
            // Double tap only ever likes; it does nothing when the row is already liked.
            if (listsEntity.getIsPraise() == 0) {
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }
                HashMap<String, Object> praiseMap = new HashMap<>();
                praiseMap.put("praiseInfoId", listsEntity.getId());
                praiseMap.put("type", "note");
                praiseMap.put("token", token);
                if (listsEntity.getIsPraise() == 0) {
                    praiseMap.put("val", 1);
                } else {
                    praiseMap.put("val", 2);
                }
                index = position;
                getPresenter().loadPraise(praiseMap, Api.POST_CIRADDPRAISEV3);
            }
        });
        //条目点击事件
        noteAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
            intent.putExtra("noteId", ((NewGameNoteBean.ListsEntity)noteAdapter.getItem(position)).getId());
            startActivity(intent);
        });
        // Passes vertical scroll steps larger than 25 pixels to the host activity's static
        // instance. For example, dy 30 or -40 is forwarded, while dy 10 is ignored.
        rcvnote.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(dy) > 25) {
                    NewGameDetailNewActivity.instances.setOnScrolled(dy);
                }
            }
        });
    }

    /**
     * 获取底部 view
     */
    private View getShareView(final int position, boolean isforward) {
        // Inflates a fresh bottom sheet for one row and wires every action on it. It also starts
        // preparing shareMedia before returning, so sharing can use it once the thumbnail step
        // finishes.
        final NewGameNoteBean.ListsEntity listsEntity = (NewGameNoteBean.ListsEntity) noteAdapter.getItem(position);
        View shareView = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        TextView tvDel = shareView.findViewById(R.id.tv_del);
//        隐藏删除
        String myId = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // The delete entry is shown only when the post's uid equals the saved user id.
        if (listsEntity.getUid().equals(myId)) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
//      转发情况下隐藏
        if (isforward) {
            shareView.findViewById(R.id.ll_item).setVisibility(View.GONE);
        }
        final NewGameNoteBean.ListsEntity otemp;
        //转发情况下分享源帖数据
        if (isforward && listsEntity.getSource_node() != null) {
            otemp = listsEntity.getSource_node();
        } else {
            otemp = listsEntity;
        }
        // With no video cover and no pictures, the launcher icon is used and shareMedia is built
        // at once. Otherwise the image is downloaded on a worker thread, and shareMedia is rebuilt
        // only when that finishes.
        if (TextUtils.isEmpty(otemp.getVideoImg()) && otemp.getPicsArr().size() == 0) {
            //没有图时使用默认图标
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(otemp);
        } else {
            getShareImage(otemp);
        }
        //举报
        shareView.findViewById(R.id.tv_report).setOnClickListener(view -> {
            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("token", token);
            // Reads the row again by position at the moment of the tap, rather than using the
            // entity captured when the sheet was built.
            reportMap.put("reportObjectId", ((NewGameNoteBean.ListsEntity) noteAdapter.getItem(position)).getId());
            reportMap.put("type", "note");
            getPresenter().onReport(Api.POST_CANCELREPORT, reportMap);
            pop.dismiss();
        });
        //私信
        shareView.findViewById(R.id.tv_perter).setOnClickListener(v -> {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            // A stored value of 0 means the user may not send letters; the stored message is shown
            // instead. A missing key defaults to 1, which lets the letter screen open.
            boolean isHas = (Integer) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1) == 0;
            if(isHas)
            {
                showToastMsg((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", ""));
                return;
            }
            Intent intent = new Intent(getContext(), SendLetterActivity.class);
            intent.putExtra("uid", listsEntity.getUid());
            intent.putExtra("uname", listsEntity.getNickName());
            getContext().startActivity(intent);
            pop.dismiss();
        });
        //收藏
        shareView.findViewById(R.id.tv_collect).setOnClickListener(v -> {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            if (!islogin) {
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
            }
            //收藏
            Map<String, Object> collectMap = new HashMap<>();
            collectMap.put("token", token);
            collectMap.put("gid", listsEntity.getId());
            // Collect always sends type 2 and val 1, so this entry only adds a collection and
            // never removes one.
            collectMap.put("type", 2);
            collectMap.put("val", 1);
            getPresenter().onCollect(Api.POST_MYSETCOLLECTTV3, collectMap);
            pop.dismiss();
        });
        //删除
        shareView.findViewById(R.id.tv_del).setOnClickListener(v -> {
            // The position is saved before the confirmation dialog, because onDeleteSuccess later
            // removes the row by this index.
            delPosition = position;
            delDialog(listsEntity);
            pop.dismiss();
        });
        //微信好友
        shareView.findViewById(R.id.td_wx_share).setOnClickListener(v -> {
            shareByWechat();
        });
        //微信朋友圈
        shareView.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> {
            shareByWXCircle();
        });
        //qq分享
        shareView.findViewById(R.id.td_qq_share).setOnClickListener(v -> {
            shareByQQ();
        });
        //qq空间分享
        shareView.findViewById(R.id.td_qzone_share).setOnClickListener(v -> {
            shareByQZone();
        });
        return shareView;
    }

    //分享初始化数据
    private void getShareMedia(NewGameNoteBean.ListsEntity replynode) {
        // A null thumbnail only shows a toast; the media object is still built, with a null thumb.
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // Note type "1" uses the content as the title, with a fixed description. Any other type
        // uses the note title, and uses the content as the description, or a fixed line when the
        // content is empty.
        if ("1".equals(replynode.getNoteType())) {
            shareMedia.setTitle(replynode.getContent());
            shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
        } else {
            shareMedia.setTitle(replynode.getNoteTitle());
            String tempContent;
            if (TextUtils.isEmpty(replynode.getContent())) {
                tempContent = "游戏与我相伴！";
            } else {
                tempContent = replynode.getContent();
            }
            shareMedia.setDescription(tempContent);
        }
//        跳转链接
        shareMedia.setWebPageUrl(replynode.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    //获取分享图片
    private void getShareImage(NewGameNoteBean.ListsEntity replynode) {
        String temp;
        // Prefers the video cover and otherwise takes the first picture. The check in getShareView
        // guarantees that when the cover is empty the picture list is not, so index 0 exists.
        if (!TextUtils.isEmpty(replynode.getVideoImg())) {
            temp = replynode.getVideoImg();
        } else {
            temp = replynode.getPicsArr().get(0);
        }

        // The activity is captured on the calling thread so the worker can post to it without
        // calling getActivity later.
        Activity activity = getActivity();
        new Thread(() -> {
            activity.runOnUiThread(() -> {
                showLoading();
            });
            URL url = null;
            try {
                url = new URL(temp);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed address leaves url null. The thumbnail is then cleared and the media is
            // built on the UI thread, which also shows the failure toast.
            if (url == null) {
                shareBitmap = null;
                activity.runOnUiThread(() -> {
                    getShareMedia(replynode);
                    hideLoading();
                });
                return;
            }
            InputStream is = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // BitmapFactory returns null for data it cannot decode, which getShareMedia
                // reports the same way as a failed download.
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                shareBitmap = null;
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Switches back to the UI thread, because getShareMedia shows a toast and hideLoading
            // touches views.
            activity.runOnUiThread(() -> {
                getShareMedia(replynode);
                hideLoading();
            });
        }).start();
    }

    //显示底部弹窗
    private void showPopSort(View view, boolean bottom) {
        // When bottom is true, a tap on the sheet's root view dismisses it and clears pop, so
        // isPopShowing then returns false.
        if (bottom) {
            view.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }

        // A new full-screen, focusable window is built on every call, and pop then points to it;
        // the window is shown at the top-left of the list's window.
        pop = new PopupWindow(getContext());
        pop.setContentView(view);
        pop.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });

        // Skips showing when the host activity is finishing.
        if (!getActivity().isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.rcvnote), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    private void shareByWechat() {
        // The four share methods differ only in the target platform. Each sends whatever
        // shareMedia holds at the moment of the tap and reports the outcome to a new
        // MyShareListener.
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    private void shareByWXCircle() {
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    private void shareByQQ() {
        App.mSocialApi.doShare(getActivity(), PlatformType.QQ, shareMedia, new MyShareListener());
    }

    private void shareByQZone() {
        App.mSocialApi.doShare(getActivity(), PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * Asks for confirmation before unfollowing. On confirm it records followedUid and calls the
     * same presenter method as follow, with the unfollow endpoint.
     */
    public void cancelDialog(NewGameNoteBean.ListsEntity listsEntity) {
        DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?",
                (dialog, view) -> {
                    followedUid = listsEntity.getUid();
                    Map<String, Object> delfMap = new HashMap<>();
                    delfMap.put("token", token);
                    delfMap.put("followUid", listsEntity.getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, delfMap);
                    dialog.dismiss();
                }).show();
    }

    /**
     * On confirm, sends the post id for deletion. The row is not removed here; onDeleteSuccess
     * removes it at delPosition.
     */
    public void delDialog(NewGameNoteBean.ListsEntity listsEntity) {
        DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除帖子?",
                (dialog, view) -> {
                    Map<String, Object> delMap = new HashMap<>();
                    delMap.put("token", token);
                    delMap.put("noteId", listsEntity.getId());
                    getPresenter().onDelete(Api.POST_CIRCLR_DELNOTE, delMap);
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player held by the video player manager whenever this page stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void loadNoteData(NewGameNoteBean bean) {
        // setNewData restarts paging, which an earlier last page ended.
        noteAdapter.setNewData(objLists);
        // A non-empty reply replaces the rows and sets the next page to 2. A reply shorter than
        // PAGESIZE also ends paging: if PAGESIZE were 10, seven rows would load and no further
        // page would be asked for. A null or empty reply leaves the existing rows in place.
        if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
            gameNoteBean = bean;
            objLists.clear();
            page = 2;
            objLists.addAll(bean.getLists());
            if (bean.getLists().size() < Constant.PAGESIZE) {
                noteAdapter.loadMoreEnd(true);
            }
        } else {
            //第一页为空时结束加载更多
            noteAdapter.loadMoreEnd(true);
            // Load more is also switched off, so an empty first page shows no loading footer.
            noteAdapter.setEnableLoadMore(false);
        }
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoteDataMore(NewGameNoteBean bean) {
        // Ends the adapter's loading state first, whatever the reply, so the footer can trigger
        // again.
        noteAdapter.loadMoreComplete();
        if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
            gameNoteBean = bean;
            objLists.addAll(bean.getLists());
            // The page count only advances on a non-empty reply, so an empty reply does not skip a
            // page number.
            page++;
            if (bean.getLists().size() < Constant.PAGESIZE) {
                noteAdapter.loadMoreEnd(true);
            }
            noteAdapter.notifyDataSetChanged();
        } else {
            // An empty or null reply ends and disables paging, and the adapter is not notified
            // because the rows are unchanged.
            noteAdapter.loadMoreEnd(true);
            noteAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onAttentionSuccess(String msg) {
        //跳过类型为 9 和 99 的条目
        for (int i = 0; i < noteAdapter.getData().size(); i++) {
            if (noteAdapter.getData().get(i).getItemType() == 9 || noteAdapter.getData().get(i).getItemType() == 99) {
                continue;
            }

            NewGameNoteBean.ListsEntity temp = (NewGameNoteBean.ListsEntity) noteAdapter.getData().get(i);
            // Every row by the same uid gets the reply as its follow state, so all posts by that
            // user show the change at once. Any exception from the setter is ignored.
            if (followedUid.equals(temp.getUid())) {
                try {
                    temp.setIsFollow(msg);
                } catch (Exception e) {
                }
            }
        }
        noteAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadFailMsg(String message) {
        showToastMsg(message);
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
    public void doPraiseSuccess(String msg) {
        showToastMsg(msg);
        // Flips the saved row according to its current state. For example, isPraise 0 with
        // praiseNum 5 becomes isPraise 1 with praiseNum 6. Values other than 0 and 1 are left
        // unchanged.
        NewGameNoteBean.ListsEntity item = (NewGameNoteBean.ListsEntity) noteAdapter.getItem(index);
        if (item.getIsPraise() == 0) {
            item.setPraiseNum(item.getPraiseNum() + 1);
            item.setIsPraise(1);
        } else if (item.getIsPraise() == 1) {
            item.setPraiseNum(item.getPraiseNum() - 1);
            item.setIsPraise(0);
        }
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void doPraiseFail(String msg) {
        showToastMsg(msg);
        NewGameNoteBean.ListsEntity item = (NewGameNoteBean.ListsEntity) noteAdapter.getItem(index);
        if (item.getIsPraise() == 0) {
            item.setIsPraise(1);
        } else if (item.getIsPraise() == 1) {
            item.setIsPraise(0);
        }
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectSuccess(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onReportSuccess(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        // Removes the row saved when delete was tapped, through the adapter so the list updates.
        noteAdapter.remove(delPosition);
    }

    public boolean isPopShowing() {
        // False when no sheet has been built, or when the sheet's root tap has cleared pop.
        return pop != null ? pop.isShowing() : false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host activity. The game id is read
        // here, before loadData can send it.
        NewGameDetailNewActivity entity = (NewGameDetailNewActivity) context;
        gameid = entity.getGameid();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean islog = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);

        // Reloads only when the login state changed since it was last cached, with the new token.
        if (islogin != islog) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            loadData();
        }
        // Keeps the token current for the requests this page sends.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销 DFBus
        DFBus.getInstance().unRegister(this);
    }

    /**
     * Reports each share outcome with a short toast and a log line that names the platform.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platform) {
            ToastUtils.showToast(getContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", platform + "");
        }

        @Override
        public void onError(PlatformType platform, String errorMsg) {
            ToastUtils.showToast(getContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform + ":" + errorMsg);
        }

        @Override
        public void onCancel(PlatformType platform) {
            ToastUtils.showToast(getContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform + "");
        }
    }
}
