/*
 * Shows a paged, pull-to-refresh list of one game circle's posts, with the circle's info card as
 * the first row, and handles the actions on each row. loadData builds the shared request map
 * (circle id, token, optional type, page, page size 10) and asks the presenter for the first page.
 * doLoadGameCricleResult fills the adapter and advances page, and loadMore reuses the same map
 * with the new page number. Row clicks open posts, news pages or user centers, while child clicks
 * send follow, praise, join, collect, report or delete requests whose presenter callbacks update
 * the affected rows in place. The more and share buttons open a bottom popup whose share buttons
 * send shareMedia, which is built either at once or after a background thumbnail download.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.circle.adapter.CircleGameDetailAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleGameDetailContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleGameDetailPresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.info.view.InfoWebViewUrlActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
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

public class CircleGameDetailFragment extends BaseMvpFragment<CircleGameDetailPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, CircleGameDetailContract.View {

    /**
     * Passed to every PatchProxy.proxy guard in this class; each guarded method returns early, or
     * returns the proxied result, when that guard reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View rootView;

    private CircleGameDetailBean circleGameDetailBean;
    /**
     * Popup currently or last shown; showPopSort replaces it on each call, and a tap on its
     * content dismisses it and clears the reference.
     */
    private PopupWindow pop;
    /**
     * Set only by newInstance and sent as circleId in every list request.
     */
    private String circleId;
    /**
     * Also set only by newInstance; the value "all" leaves the type parameter out of the request
     * map entirely.
     */
    private String type;
    private CircleGameDetailAdapter mAdapter;
    /**
     * Adapter position of the post the user chose to delete, remembered until onDeleteSuccess
     * removes that row.
     */
    private int delPosition;
    /**
     * The list handed to the adapter; a refresh clears it and puts the circle info card back at
     * index 0 before the notes.
     */
    private List<MultiItemEntity> objLists;
    /**
     * Endpoint chosen in loadData and reused by onRefresh and loadMore.
     */
    private String url;
    /**
     * Empty until loadData reads the stored token; onResume uses a non-empty token as the sign
     * that a load already happened.
     */
    private String token = "";
    /**
     * Next page to request: starts at 1, onRefresh resets it to 1, and every list result
     * increments it.
     */
    private int page = 1;
    /**
     * Set while a pull refresh is in flight so repeated swipes don't send duplicate requests;
     * hideProgress clears it.
     */
    private boolean refresh = false;
    /**
     * Share payload read by the four share methods; getShareMedia rebuilds it each time a popup is
     * prepared.
     */
    private ShareWebMedia shareMedia;
    /**
     * Thumbnail for the share payload, written either from the launcher icon or by the download
     * thread in getShareImage.
     */
    private Bitmap shareBitmap;
    /**
     * Uid whose follow state is being changed, so onAttentionSuccess knows which rows to update.
     */
    private String followedUid;//关注的uid
    /**
     * Login state as last read; onResume compares it with the stored value to detect a login
     * change.
     */
    private boolean islogin;
    /**
     * Request parameters shared by loadData, onRefresh and loadMore; it is null until loadData has
     * run, so the other two need that call first.
     */
    private Map<String, Object> map;
    /**
     * Adapter position of the post whose praise request is pending, read by onPraiseSuccess and
     * onPraiseFail.
     */
    private int index;

    /**
     * 获取详情图片
     */
    private void getShareImage(CircleGameDetailBean.NotesBean.ListsBean listsBean) {
        if (PatchProxy.proxy(new Object[]{listsBean}, this, changeQuickRedirect, false, 3041, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Prefers the video cover; with no video image it takes the first picture, which
        // getShareView only reaches when pics_arr is non-empty.
        final String imgurl = !TextUtils.isEmpty(listsBean.getVideo_img()) ? listsBean.getVideo_img() : listsBean.getPics_arr().get(0);
        // Captured on the calling thread so the worker thread can post back through this activity
        // with runOnUiThread.
        Activity activity = getActivity();
        // The download runs on a new thread because Android does not allow network access on the
        // main thread.
        new Thread(() -> {
            if (PatchProxy.proxy(new Object[]{imgurl, listsBean}, this, changeQuickRedirect, false, 3047, new Class[]{String.class, CircleGameDetailBean.NotesBean.ListsBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // UI work such as the loading indicator must go through the main thread.
            activity.runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3049, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showLoading();
            });
            InputStream is = null;
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(imgurl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL leaves the thumbnail null, but the share payload is still built so
            // the popup's share buttons have something to send.
            if (myFileUrl == null) {
                shareBitmap = null;
                activity.runOnUiThread(() -> {
                    getShareMedia(listsBean);
                    hideLoading();
                });
                return;
            }
            try {
                // Plain HTTP GET of the image; decodeStream returns null when the bytes are not a
                // decodable image, which leads to the failure toast in getShareMedia.
                HttpURLConnection e = (HttpURLConnection) myFileUrl.openConnection();
                e.setDoInput(true);
                e.connect();
                is = e.getInputStream();
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e1) {
                shareBitmap = null;
                e1.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // Hands the result back to the main thread, where the share payload is built and the
            // loading indicator hidden.
            activity.runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[]{listsBean}, this, changeQuickRedirect, false, 3048, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                getShareMedia(listsBean);
                hideLoading();
            });
        }).start();
    }

    /**
     * 分享
     */
    private void getShareMedia(CircleGameDetailBean.NotesBean.ListsBean listsBean) {
        if (PatchProxy.proxy(new Object[]{listsBean}, this, changeQuickRedirect, false, 3040, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only warns; the payload is still built below, with a null thumbnail in this case.
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // Notes with type "1" or without a title use their content as the title and a fixed slogan
        // as the description; others use the title plus the content, or a default line when
        // content is empty. Example: type "2", title "A", empty content gives title "A" with the
        // default description.
        if (!"1".equals(listsBean.getNote_type())
                && !TextUtils.isEmpty(listsBean.getNote_title())) {
            shareMedia.setTitle(listsBean.getNote_title());
            String strDescription = TextUtils.isEmpty(listsBean.getContent()) ? "游戏与我相伴！" : listsBean.getContent();
            shareMedia.setDescription(strDescription);
        } else {
            shareMedia.setTitle(listsBean.getContent());
            shareMedia.setDescription("示例应用,最专业的游戏账号租借平台！");
        }
        // Both branches share the same link and thumbnail.
        shareMedia.setWebPageUrl(listsBean.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    /**
     * 获取分享对应的View
     */
    private View getShareView(int position, boolean isTransPond) {
        // Builds the popup content for the row at position and starts preparing the share payload;
        // isTransPond is true when the call comes from the row's share button.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{position, Byte.valueOf((byte) (isTransPond ? 1 : 0))}, this, changeQuickRedirect, false, 3035, new Class[]{Integer.TYPE, Boolean.TYPE}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // The cast assumes a note row; the callers only pass positions of rows that are neither
        // the circle card (99) nor news (7).
        CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        TextView tv_del = (TextView) view.findViewById(R.id.tv_del);
        // The delete option appears only when the stored user id equals the note's uid, i.e. on
        // the user's own posts.
        String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        if (listsBean.getUid().equals(uid)) {
            tv_del.setVisibility(View.VISIBLE);
        } else {
            tv_del.setVisibility(View.GONE);
        }
        // For the share-button path the action row is hidden, leaving only the share targets.
        if (isTransPond) {
            view.findViewById(R.id.ll_item).setVisibility(View.GONE);
        }
        // When sharing a forwarded post that has a source note, the source note is what gets
        // shared.
        CircleGameDetailBean.NotesBean.ListsBean listsBeanTemp = isTransPond && listsBean.getSource_node() != null ? listsBean.getSource_node() : listsBean;
        // Without a video image or pictures the launcher icon is used and the payload is built at
        // once; otherwise it is built only when the download in getShareImage finishes.
        if (TextUtils.isEmpty(listsBeanTemp.getVideo_img()) && listsBeanTemp.getPics_arr().size() == 0) {
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(listsBeanTemp);
        } else {
            getShareImage(listsBeanTemp);
        }

        // Report sends the note id with type "note"; this handler leaves the popup open.
        view.findViewById(R.id.tv_report).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{listsBean, view1}, this, changeQuickRedirect, false, 3057, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", token);
            map.put("reportObjectId", listsBean.getId());
            map.put("type", "note");
            getPresenter().onReport(Api.POST_CANCELREPORT, map);
        });

        // A stored can_say value of 0 blocks private messages and shows the stored reason; the
        // default 1 lets the message screen open.
        view.findViewById(R.id.tv_perter).setOnClickListener(view1 -> {//私信
            if (PatchProxy.proxy(new Object[]{listsBean, view1}, this, changeQuickRedirect, false, 3056, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (((int) SharedPreferencesUtils.getParam("spnameuser",
                    "spnameuser_can_say", 1)) == 0) {
                showToastMsg((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", ""));
                return;
            }
            Intent intent = new Intent(getContext(), SendLetterActivity.class);
            intent.putExtra("uid", listsBean.getUid());
            intent.putExtra("uname", listsBean.getNickName());
            getContext().startActivity(intent);
            pop.dismiss();
        });

        // Collect sends the note id with type 2 and val 1, then closes the popup.
        view.findViewById(R.id.tv_collect).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{listsBean, view1}, this, changeQuickRedirect, false, 3055, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", token);
            map.put("gid", listsBean.getId());
            map.put("type", 2);
            map.put("val", 1);
            getPresenter().onCollect(Api.POST_MYSETCOLLECTTV3, map);
            pop.dismiss();
        });

        // Remembers the row before asking for confirmation, since onDeleteSuccess removes by this
        // position.
        view.findViewById(R.id.tv_del).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), listsBean, view1}, this, changeQuickRedirect, false, 3054, new Class[]{Integer.TYPE, CircleGameDetailBean.NotesBean.ListsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            delPosition = position;
            delDialog(listsBean);
            pop.dismiss();
        });

        // Each share target sends whatever shareMedia holds at the moment of the tap.
        view.findViewById(R.id.td_wx_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3053, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByWechat();
        });

        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3052, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByWXCircle();
        });

        view.findViewById(R.id.td_qq_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3051, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByQQ();
        });

        view.findViewById(R.id.td_qzone_share).setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3050, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            shareByQZone();
        });
        return view;
    }

    private void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // page was already advanced by the previous result, so this asks for the following page
        // with the same filters.
        map.put("page", "" + page);
        getPresenter().doLoadMoreCircleGameList(url, map);
    }

    public static CircleGameDetailFragment newInstance(String type, String circleId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type, circleId}, null, changeQuickRedirect, true, 3012, new Class[]{String.class, String.class}, CircleGameDetailFragment.class);
        if (patchProxyResult.isSupported) {
            return (CircleGameDetailFragment) patchProxyResult.result;
        }
        // Arguments are stored in fields directly rather than in an arguments Bundle.
        CircleGameDetailFragment fragment = new CircleGameDetailFragment();
        fragment.type = type;
        fragment.circleId = circleId;
        return fragment;
    }

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRvList;

    private void scrolledListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fast vertical scrolls are forwarded to the host activity; the cast requires the host to
        // be CircleGameDetailActivity.
        mRvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 3066, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 3067, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Only moves larger than 25 pixels in one callback count: dy = 30 is forwarded, dy
                // = 10 is not.
                boolean isFastScroll = Math.abs(dy) > 25;
                if (isFastScroll) {
                    ((CircleGameDetailActivity) getActivity()).setOnScrolled(dy);
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        // Refresh spinner: modular background color with a black arrow.
        mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 10dp gap between rows.
        mRvList.addItemDecoration(new SpaceItemDecoration(true, 0, 0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10)));
        objLists = new ArrayList<>();
        // The adapter works on objLists, so doLoadGameCricleResult's clear and add change what it
        // shows.
        mAdapter = new CircleGameDetailAdapter(getContext(), objLists, getFragmentManager());
        // The adapter calls this when the user reaches the end of the list.
        mAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3064, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            loadMore();
        });
        mRvList.setAdapter(mAdapter);
        // When a row scrolls off screen and its player is the one currently playing, that player
        // is released so the video stops.
        mRvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3065, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                NiceVideoPlayer niceVideoPlayer = view.findViewById(R.id.videoplayer);
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3063, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Row type 99 is the circle info card and does nothing on tap; type 7 is news; any
            // other type is treated as a post.
            int type = mAdapter.getItem(i).getItemType();
            if (type == 99) {//圈子信息
                return;
            }
            if (type == 7) {//资讯
                CircleGameDetailBean.NotesBean.ListsBean cir = (CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getItem(i);
                // Copies the news fields into an InfoBean for the news detail screen.
                InfoBean.ListsBean infoBean = new InfoBean.ListsBean();
                infoBean.informationTitle = cir.getInformation_title();
                infoBean.informationImgpath = cir.getInformation_imgpath();
                infoBean.shareContent = cir.getShare_content();
                infoBean.isCollect = cir.getIsCollect();
                infoBean.informationId = cir.getInformation_id();

                Intent intent = new Intent();
                intent.setClass(getActivity(), InfoWebViewUrlActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("infobean", infoBean);
                if (!cir.getDetailLink().contains("http://") && !cir.getDetailLink().contains("https://")) {
                    intent.putExtra("url", "https://" + cir.getDetailLink());
                } else {
                    intent.putExtra("url", cir.getDetailLink());
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
                intent.putExtra("noteId", ((CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getItem(i)).getId());
                startActivity(intent);
            }
        });

        // The first argument is the adapter, read through getItem, and the second is the clicked
        // child view, switched on by id.
        mAdapter.setOnItemChildClickListener((view, type, position) -> {
            if (PatchProxy.proxy(new Object[]{view, type, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3062, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            int itemType = mAdapter.getItem(position).getItemType();
            // On the circle card the only child action handled is joining the circle.
            if (itemType == 99) {//加入圈子
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("token", token);
                params.put("circleId", ((CircleGameDetailBean.CircleInfoBean) view.getItem(position)).getId());
                getPresenter().loadAddCircle(Api.POST_ADDCIRCLE, params);
                return;
            }
            if (itemType == 7) {//资讯
                return;
            }
            CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) view.getItem(position);
            // The remaining cases all act on a note row.
            switch (type.getId()) {
                case R.id.btn_followed:
                    cancelDialog(listsBean);
                    break;
                case R.id.btn_add_followed:
                    // Records the uid so onAttentionSuccess can update every row by this author.
                    followedUid = listsBean.getUid();
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("token", token);
                    map.put("followUid", listsBean.getUid());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, map);
                    break;
                // Both the followed and mutually-followed buttons ask for confirmation before
                // unfollowing.
                case R.id.btn_eachother_followed:
                    cancelDialog(listsBean);
                    break;
                case R.id.iv_head:
                case R.id.tv_name:
                    // Ignores a second tap that follows too quickly, so the profile screen is not
                    // opened twice.
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    followedUid = listsBean.getUid();
                    // A uid of "0" opens no profile.
                    if ("0".equals(followedUid)) {
                        break;
                    }
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    // A user who is not logged in is sent to the login chooser instead of a
                    // profile.
                    if (!islogin) {
                        showToastMsg("您还未登录，请登录后操作。");
                        OuatchConfig.getInstance().selectOuatch(getActivity());
                    } else {
                        Intent uintent;
                        String userId = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                        // The user's own posts open the own-profile screen; others open the
                        // other-user screen.
                        if (userId.equals(listsBean.getUid())) {
                            uintent = new Intent(getContext(), CircleMineCenterActivity.class);
                        } else {
                            uintent = new Intent(getContext(), CircleUserCenterActivity.class);
                        }
                        uintent.putExtra("uid", listsBean.getUid());
                        uintent.putExtra("head", String.valueOf(listsBean.getAvatar()));
                        startActivity(uintent);
                    }
                    break;
                // The forwarded block opens the source note, not the forwarding one.
                case R.id.ll_transpond_content:
                    Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", listsBean.getSource_node().getId());
                    startActivity(intent);
                    break;
                // Opens the full action popup, including report, message, collect and delete.
                case R.id.iv_more:
                    showPopSort(getShareView(position, false), true);
                    break;
                case R.id.td_praise:
                    HashMap<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("praiseInfoId", listsBean.getId());
                    map2.put("type", "note");
                    map2.put("token", token);
                    // val 1 adds a praise when the note is not yet praised and val 2 removes it;
                    // index keeps the row for the callback.
                    map2.put("val", listsBean.getIsPraise() == 0 ? 1 : 2);
                    index = position;
                    getPresenter().onPraise(Api.POST_CIRADDPRAISEV3, map2);
                    break;
                case R.id.tv_circlename:
                    // Opens the tapped circle in a new detail screen and closes the current one.
                    intent = new Intent(getContext(), CircleGameDetailActivity.class);
                    intent.putExtra("gameId", listsBean.getQid());
                    startActivity(intent);
                    getActivity().finish();
                    break;
                case R.id.tv_comment:
                    intent = new Intent(getContext(), CirPostDetailActivity.class);
                    intent.putExtra("noteId", listsBean.getId());
                    startActivity(intent);
                    break;
            }
        });

        mAdapter.setOnshareClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 3060, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The popup opens 500 ms after the share tap.
            new Handler().postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3061, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                showPopSort(getShareView(position, true), true);
            }, 500);
        });

        mAdapter.setOnDoubleClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 3059, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getItem(position);
            // A double tap only adds a praise, so val is always 1 here; an already praised note is
            // left as it is.
            if (listsBean.getIsPraise() == 0) {//只能赞不能取消
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("praiseInfoId", listsBean.getId());
                map2.put("type", "note");
                map2.put("token", token);
                map2.put("val", listsBean.getIsPraise() == 0 ? 1 : 2);
                index = position;
                getPresenter().onPraise(Api.POST_CIRADDPRAISEV3, map2);
            }
        });
        scrolledListener();
    }

    public boolean isPopShowing() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3033, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // False when no popup has been created or it was cleared after dismissal.
        return pop != null ? pop.isShowing() : false;
    }

    /**
     * 弹出底部分享/操作窗口
     */
    private void showPopSort(View view, boolean isClickDismiss) {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf((byte) (isClickDismiss ? 1 : 0))}, this, changeQuickRedirect, false, 3034, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Taps on the content area that no child consumes dismiss the popup; child items keep
        // their own listeners.
        if (isClickDismiss) {
            view.setOnClickListener(view1 -> {
                if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 3058, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        // A new popup is made on each call; the old reference is replaced.
        pop = new PopupWindow(getContext());
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        // A background drawable lets the popup close on outside touches and the back key on older
        // platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });
        // Showing a window over a finishing activity throws, so the popup is skipped then.
        if (!getActivity().isFinishing()) {
            pop.showAtLocation((View) findViewById(R.id.swipeLayout), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void loadAddCircle(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3020, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // After the message, the host activity is told the circle was joined.
        showToastMsg(result);
        ((CircleGameDetailActivity) getActivity()).setAddCircle();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // Login state and token are read fresh on each load, so a login since the last load is
        // picked up.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.POST_GAMECIRCLE_CIRCLEDETAIL;
        map = new HashMap<String, Object>();
        map.put("circleId", circleId + "");
        map.put("token", token);
        // "all" requests every post; any other type is sent as a filter.
        if (!"all".equals(type)) {
            map.put("type", type + "");
        }
        map.put("page", page + "");
        map.put("pageSize", "10");
        // Uses the refresh path, so the result replaces the list instead of appending.
        getPresenter().doRefreshCircleGameList(url, map);
    }

    @Override
    public void onAttentionSuccess(String isfollow) {
        if (PatchProxy.proxy(new Object[]{isfollow}, this, changeQuickRedirect, false, 3023, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every note row by followedUid gets the new follow state, so all posts by that author
        // change together.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            int itemType = mAdapter.getData().get(i).getItemType();
            // Types 9 and 99 are skipped before the cast to a note.
            if (itemType == 9 || itemType == 99) {
                continue;
            }
            CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getData().get(i);
            if (followedUid.equals(listsBean.getUid())) {
                listsBean.setIs_follow(isfollow);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectSuccess(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3025, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(result);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3017, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3027, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        // Removes the row remembered when delete was chosen.
        mAdapter.remove(delPosition);
    }

    @Override
    public void onLickSuccess(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3026, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(result);
    }

    @Override
    public void onPraiseFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3029, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        // Flips the stored praise flag of the pending row without touching its count, then
        // redraws.
        CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getItem(index);
        if (listsBean.getIsPraise() == 0) {//1为已赞，0为取消赞
            listsBean.setIsPraise(1);
        } else if (listsBean.getIsPraise() == 1) {
            listsBean.setIsPraise(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseSuccess(String number) {
        if (PatchProxy.proxy(new Object[]{number}, this, changeQuickRedirect, false, 3028, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(number);
        CircleGameDetailBean.NotesBean.ListsBean listsBean = (CircleGameDetailBean.NotesBean.ListsBean) mAdapter.getItem(index);
        // Adjusts count and flag together: isPraise 0 with 4 praises becomes 1 with 5; isPraise 1
        // with 5 becomes 0 with 4.
        if (listsBean.getIsPraise() == 0) {//1为已赞，0为取消赞
            listsBean.setPraise_num(listsBean.getPraise_num() + 1);
            listsBean.setIsPraise(1);
        } else if (listsBean.getIsPraise() == 1) {
            listsBean.setPraise_num(listsBean.getPraise_num() - 1);
            listsBean.setIsPraise(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ignored while a refresh is running; hideProgress clears the flag when it ends.
        if (!refresh) {
            refresh = true;
            // Restarts from page 1; the result replaces the list and moves page to 2.
            page = 1;
            map.put("page", page + "");
            getPresenter().doRefreshCircleGameList(url, map);
        }
    }

    @Override
    public void onReportSuccess(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3024, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        boolean boolTemp = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Reloads only when the login state changed while away and a token was already loaded;
        // loadData then reads the new token.
        if (islogin != boolTemp && !TextUtils.isEmpty(token)) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            loadData();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Releases any playing video when the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    public void setAddCircle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Goes through onRefresh, so the refresh flag still prevents a duplicate request.
        onRefresh();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ends the refresh state so a new pull refresh can run.
        refresh = false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFailMsg(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3030, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(message);
    }

    @Override
    public void doLoadGameCricleResult(boolean isReresh, CircleGameDetailBean result) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (isReresh ? 1 : 0)), result}, this, changeQuickRedirect, false, 3021, new Class[]{Boolean.TYPE, CircleGameDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // page moves forward on every result, refresh or not.
        page++;
        // A null notes list counts as zero items.
        int nSize = (result.getNotes().getLists() == null) ? 0 : result.getNotes().getLists().size();
        if (isReresh) {
            objLists.clear();
            // The circle card takes its watch state from isWatch == 1 and is put at row 0 before
            // the notes are appended.
            result.getCircleInfo().SetWatch(result.getIsWatch() == 1);
            objLists.add(result.getCircleInfo());
            mAdapter.setNewData(objLists);
            if (nSize > 0) {
                mAdapter.addData(result.getNotes().getLists());
            }
        } else if (nSize > 0) {
            mAdapter.addData(result.getNotes().getLists());
        }
        // Fewer than 10 notes, the page size sent, means no further page: 7 items end loading,
        // while 10 mark this page complete and allow another request.
        if (nSize < 10) {
            mAdapter.loadMoreEnd(isReresh);
        } else {
            mAdapter.loadMoreComplete();
        }
        // The circle's name becomes the title only when the activity has none yet.
        if (TextUtils.isEmpty(getActivity().getTitle())) {
            getActivity().setTitle(result.getCircleInfo().getGname());
        }
    }

    @Override
    public CircleGameDetailPresenter createPresenter() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3018, new Class[0], CircleGameDetailPresenter.class);
        if (patchProxyResult.isSupported) {
            return (CircleGameDetailPresenter) patchProxyResult.result;
        }
        return new CircleGameDetailPresenter(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public int getContentViewId() {
        // Fragment layout, which holds the swipe layout and the list.
        return R.layout.fragment_circle_gamedetail;
    }

    @Override
    public void showUnReadMessage(CircleNumBean bean) {
    }

    /**
     * qq分享
     */
    private void shareByQQ() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends the last built shareMedia to the platform SDK; the result is reported through
        // MyShareListener.
        App.mSocialApi.doShare(getActivity(), PlatformType.QQ, shareMedia, new MyShareListener());
    }

    /**
     * qq空间
     */
    private void shareByQZone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(getActivity(), PlatformType.QZONE, shareMedia, new MyShareListener());
    }

    /**
     * 朋友圈
     */
    private void shareByWXCircle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN_CIRCLE, shareMedia, new MyShareListener());
    }

    /**
     * 微信好友分享
     */
    private void shareByWechat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN, shareMedia, new MyShareListener());
    }

    /**
     * 分享回调
     */
    public class MyShareListener implements ShareListener {
        /**
         * Reports the platform's result with a short toast and a log line.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onComplete(PlatformType platform) {
            if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 3068, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platform);
        }

        @Override
        public void onError(PlatformType platform, String err) {
            if (PatchProxy.proxy(new Object[]{platform, err}, this, changeQuickRedirect, false, 3069, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platform + ":" + err);
        }

        @Override
        public void onCancel(PlatformType platform) {
            if (PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, 3070, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(getContext(), "取消分享", Toast.LENGTH_SHORT);
            // A cancelled share is logged under the same tag as a failure.
            L.i("分享失败：", "" + platform);
        }
    }

    public void cancelDialog(CircleGameDetailBean.NotesBean.ListsBean listsBean) {
        if (PatchProxy.proxy(new Object[]{listsBean}, this, changeQuickRedirect, false, 3042, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // On confirmation sends the unfollow request; onAttentionSuccess then updates all rows by
        // that author.
        DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?", (dialog, view) -> {
            if (PatchProxy.proxy(new Object[]{listsBean, dialog, view}, this, changeQuickRedirect, false, 3046, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            followedUid = listsBean.getUid();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("token", token);
            map.put("followUid", listsBean.getUid());
            getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, map);
            dialog.dismiss();
        }).show();
    }

    public void delDialog(CircleGameDetailBean.NotesBean.ListsBean listsBean) {
        if (PatchProxy.proxy(new Object[]{listsBean}, this, changeQuickRedirect, false, 3043, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // On confirmation sends the delete request; the row is removed only when onDeleteSuccess
        // arrives, using delPosition.
        DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除帖子?", (dialog, view) -> {
            if (PatchProxy.proxy(new Object[]{listsBean, dialog, view}, this, changeQuickRedirect, false, 3045, new Class[]{CircleGameDetailBean.NotesBean.ListsBean.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("token", token);
            map.put("noteId", listsBean.getId());
            getPresenter().onDelete(Api.POST_CIRCLR_DELNOTE, map);
            dialog.dismiss();
        }).show();
    }

}
