/*
 * Shows the user's collected circle posts as a paged, pull-to-refresh list, and handles the
 * actions on each row: opening posts and profiles, follow and unfollow, praise, forwarding,
 * reporting, sharing and multi-select removal. Requests go to the CollectCirclePresenter made in
 * createPresenter, which answers through the CollectCircleContract.View callbacks below, such as
 * loadCollectData, loadCollectMore, loadCollectRefresh, loaddoPraise and loadonAttention. objLists
 * and selectMap are handed to CollectCircleAdapter in initViews and shared with it, so they are
 * changed in place rather than replaced. The page counter is reset to 1 by every full load and
 * advances after each non-empty page, while index and followedUid carry the tapped row forward to
 * the presenter's later answer. Each method first asks the Robust PatchProxy, and when the proxy
 * reports the call as supported, the original body is skipped and the proxy's result is used
 * instead.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CollectCircleAdapter;
import com.callenix.zuhaowan.bean.CollectCircleBean;
import com.callenix.zuhaowan.bean.CollectCircleBean.ListEntity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectCircleContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.CollectCirclePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.SwipeRefreshUtils;
import com.callenix.zuhaowan.utils.UserComm;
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

/**
 * Acts both as the refresh listener for swf_resh, through SwipeRefreshUtils in initViews, and as
 * the view the presenter calls back once a request finishes.
 */
public class CollectCircleFragment extends CollectFragment<CollectCirclePresenter> implements SwipeRefreshLayout.OnRefreshListener, CollectCircleContract.View {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Load-more handler that moves page forward before asking for the next page. It is the first
     * listener set in initViews. A second listener, which leaves page unchanged, is set again at
     * the end of that method.
     */
    class LoadMoreRequestListener implements BaseQuickAdapter.RequestLoadMoreListener {
        public void onLoadMoreRequested() {
            // When the patch proxy takes the call, this early return skips the paging step
            // entirely.
            if (PatchProxy.proxy(new Object[0], CollectCircleFragment.this, changeQuickRedirect, false, 11640, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CollectCircleFragment.this.page = CollectCircleFragment.this.page + 1;
            CollectCircleFragment.this.getPresenter().loadCollectDataMore(CollectCircleFragment.this.getParams(), Api.POST_MYCOLLECTV3);
        }
    }

    /**
     * Receives the result of a share started by one of the shareBy methods. It shows a short toast
     * for success, failure or cancel, and logs the platform; the error text is logged only on
     * failure.
     */
    public class MyShareListener implements ShareListener {
        public void onComplete(PlatformType platformType) {
            if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 11642, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(CollectCircleFragment.this.getContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platformType);
        }

        public void onError(PlatformType platformType, String str) {
            if (PatchProxy.proxy(new Object[]{platformType, str}, this, changeQuickRedirect, false, 11643, new Class[]{PlatformType.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(CollectCircleFragment.this.getContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", platformType + ":" + str);
        }

        public void onCancel(PlatformType platformType) {
            if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 11644, new Class[]{PlatformType.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.showToast(CollectCircleFragment.this.getContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + platformType);
        }
    }

    /**
     * Created in initViews. Every other method assumes it exists, so none of them may run before
     * initViews.
     */
    private CollectCircleAdapter adapter;
    /**
     * Uid of the author whose follow state is being changed. It is set just before onAttention is
     * sent, and loadonAttention uses it to find every row by that author.
     */
    private String followedUid;
    /**
     * Adapter position of the row whose praise request is in flight. loaddoPraise and
     * loaddoPraiseFail read the item back from this position.
     */
    private int index;
    /**
     * Page number sent in getParams. The full-load paths reset it to 1, and it is incremented
     * after each non-empty result.
     */
    private int page;
    /**
     * Full-screen share popup from showPopSort. It is set back to null when the popup's own
     * content is tapped, so isPopShowing then reports false.
     */
    private PopupWindow pop;
    private RecyclerView rcv_list;
    /**
     * Thumbnail for the next share. A worker thread in getShareImage writes it, and getShareMedia
     * reads it on the UI thread.
     */
    private Bitmap shareBitmap;
    /**
     * Share payload read by the four shareBy methods. It stays null until getShareMedia builds it,
     * and while it is null a tap on a share button does nothing.
     */
    private ShareWebMedia shareMedia;
    private SwipeRefreshLayout swf_resh;
    /**
     * Session token read from shared preferences in initViews and added to every request map.
     */
    private String token;
    /**
     * Backing list that the adapter shows. Load callbacks clear or append to it in place and then
     * hand the same list back to the adapter.
     */
    private List<MultiItemEntity> objLists = new ArrayList();
    /**
     * Rows chosen for removal, keyed by post id, which makes a repeated check of the same post
     * idempotent. The adapter gets this same map, and deleteData turns it into the id list.
     */
    private HashMap<String, ListEntity> selectMap = new HashMap();

    
    /**
     * Syncs selectMap with the checkbox at pos after it has toggled. A checked box is added only
     * while fewer than max() entries are selected; otherwise it is unchecked again, so the view
     * matches the map. For example, with max() at 3 and three already chosen, a fourth check is
     * reverted. An unchecked box removes its id. In every case update receives the new count.
     */
    private void checkUpdate(int pos) {
        if (!PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 11589, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            CheckBox cb_choose = (CheckBox) this.adapter.getViewByPosition(this.rcv_list, pos, R.id.cb_choose);
            if (cb_choose.isChecked()) {
                if (this.selectMap.size() < max()) {
                    this.selectMap.put(((ListEntity) this.adapter.getItem(pos)).getId(), (ListEntity) this.adapter.getItem(pos));
                } else {
                    cb_choose.setChecked(false);
                }
            } else if (this.selectMap.size() != 0) {
                this.selectMap.remove(((ListEntity) this.adapter.getItem(pos)).getId());
            }
            update(this.selectMap.size());
        }
    }

    /**
     * Builds the paging request for the collection list. The page value is read at call time, so
     * callers set page before calling. Type 2 and the page size from Constant are fixed.
     */
    private HashMap<String, Object> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11592, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        HashMap<String, Object> map = new HashMap();
        map.put("type", 2);
        map.put("page", Integer.valueOf(this.page));
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", this.token);
        return map;
    }

    /**
     * Downloads the share thumbnail off the UI thread, then builds the share payload back on it.
     * The caller must ensure that either videoImg is non-empty or pic has an entry, because the
     * URL is taken from one of them.
     */
    private void getShareImage(ListEntity bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 11621, new Class[]{ListEntity.class}, Void.TYPE).isSupported) {
            final ListEntity listEntity = bean;
            // The video cover wins when present; otherwise the first picture is used. An empty pic
            // list at this point would throw.
            final String str_url = !TextUtils.isEmpty(listEntity.getVideoImg()) ? listEntity.getVideoImg() : (String) listEntity.getPic().get(0);
            new Thread(new Runnable() {
                public void run() {
                    if (!PatchProxy.proxy(new Object[]{str_url, listEntity}, CollectCircleFragment.this, changeQuickRedirect, false, 11622, new Class[]{String.class, ListEntity.class}, Void.TYPE).isSupported) {
                        // Loading is shown through runOnUiThread because this code runs on the new
                        // worker thread.
                        CollectCircleFragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], CollectCircleFragment.this, changeQuickRedirect, false, 11624, new Class[0], Void.TYPE).isSupported) {
                                    CollectCircleFragment.this.showLoading();
                                }
                            }
                        });
                        // Reset before the download so that a failed or skipped fetch leaves null,
                        // which getShareMedia then reports with a toast.
                        CollectCircleFragment.this.shareBitmap = null;
                        URL url = null;
                        try {
                            url = new URL(str_url);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // A malformed URL leaves url null, so the download is skipped and the
                        // thumbnail stays null.
                        if (url != null) {
                            InputStream is = null;
                            try {
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setDoInput(true);
                                conn.connect();
                                is = conn.getInputStream();
                                // BitmapFactory.decodeStream returns null for data it cannot
                                // decode, so shareBitmap can be null even when the connection
                                // succeeds.
                                CollectCircleFragment.this.shareBitmap = BitmapFactory.decodeStream(is);
                                is.close();
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                            } catch (Throwable th) {
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                                throw th;
                            }
                        }
                        // Null if the fragment has been detached during the download. In that case
                        // the payload is not built and hideLoading is not called from here.
                        Activity activity = CollectCircleFragment.this.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!PatchProxy.proxy(new Object[]{listEntity}, CollectCircleFragment.this, changeQuickRedirect, false, 11623, new Class[]{ListEntity.class}, Void.TYPE).isSupported) {
                                        // Runs on the UI thread after the download has finished,
                                        // so getShareMedia sees the final shareBitmap.
                                        CollectCircleFragment.this.getShareMedia(listEntity);
                                        CollectCircleFragment.this.hideLoading();
                                    }
                                }
                            });
                        }
                    }
                }
            }).start();
        }
    }

    
    /**
     * Builds shareMedia from a post. A missing thumbnail produces a toast, but the media is still
     * built, with a null thumb.
     */
    private void getShareMedia(ListEntity noteInfo) {
        if (!PatchProxy.proxy(new Object[]{noteInfo}, this, changeQuickRedirect, false, 11620, new Class[]{ListEntity.class}, Void.TYPE).isSupported) {
            if (this.shareBitmap == null) {
                showToastMsg("分享内容获取失败");
            }
            this.shareMedia = new ShareWebMedia();
            // A title that is empty or exactly "1" is not used. In that case the content becomes
            // the title and a fixed slogan becomes the description. Example: title "Raid tips"
            // with empty content gives title "Raid tips" and the default description "游戏与我相伴！".
            if (!TextUtils.equals("1", noteInfo.getNoteTitle()) && !TextUtils.isEmpty(noteInfo.getNoteTitle())) {
                this.shareMedia.setTitle(noteInfo.getNoteTitle());
                this.shareMedia.setDescription(TextUtils.isEmpty(noteInfo.getContent()) ? "游戏与我相伴！" : noteInfo.getContent());
            } else {
                this.shareMedia.setTitle(noteInfo.getContent());
                this.shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
            }
            this.shareMedia.setWebPageUrl(noteInfo.getShareLink());
            this.shareMedia.setThumb(this.shareBitmap);
        }
    }

    /**
     * Inflates the share panel for row pos and starts preparing its payload. It returns before the
     * payload is ready whenever an image has to be downloaded.
     */
    private View getShareView(int pos, boolean isPopuShow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos), new Byte(isPopuShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11615, new Class[]{Integer.TYPE, Boolean.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ListEntity bean = (ListEntity) this.adapter.getItem(pos);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        TextView tv_del = (TextView) view.findViewById(R.id.tv_del);
        // In popup mode the ll_item part of the panel is hidden.
        if (isPopuShow) {
            view.findViewById(R.id.ll_item).setVisibility(View.GONE);
        }
        ListEntity shareBean = new ListEntity();
        // In popup mode a forwarded post shares its original, taken from source_node. Otherwise
        // the row's own fields are copied.
        if (!isPopuShow || bean.getSource_node() == null) {
            shareBean.setVideoImg(bean.getVideoImg());
            shareBean.setPic(bean.getPic());
            shareBean.setNoteTitle(bean.getNoteTitle());
            shareBean.setContent(bean.getContent());
            shareBean.setShareLink(bean.getShareLink());
        } else {
            shareBean.setVideoImg(bean.getSource_node().getVideo_img());
            shareBean.getPic().addAll(bean.getSource_node().getPics_arr());
            shareBean.setNoteTitle(bean.getSource_node().getNote_title());
            shareBean.setContent(bean.getSource_node().getContent());
            shareBean.setShareLink(bean.getSource_node().getShareLink());
        }
        // Cleared so the buttons cannot share the previous row's payload while this one is being
        // built.
        this.shareMedia = null;
        // With no cover and no pictures, the launcher icon is the thumbnail and the payload is
        // built at once. Otherwise getShareImage builds it asynchronously.
        if (TextUtils.isEmpty(shareBean.getVideoImg()) && shareBean.getPic().size() == 0) {
            this.shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(shareBean);
        } else {
            getShareImage(shareBean);
        }
        // The share buttons read the shareMedia field when tapped, not when this view is built. It
        // is cleared above, so a tap before this row's media is built does nothing.
        view.findViewById(R.id.td_wx_share).setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, CollectCircleFragment.this, changeQuickRedirect, false, 11628, new Class[]{View.class}, Void.TYPE).isSupported) {
                    shareByWechat();
                }
            }
        });
        view.findViewById(R.id.td_wxcircle_share).setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, CollectCircleFragment.this, changeQuickRedirect, false, 11627, new Class[]{View.class}, Void.TYPE).isSupported) {
                    shareByWXCircle();
                }
            }
        });
        view.findViewById(R.id.td_qq_share).setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, CollectCircleFragment.this, changeQuickRedirect, false, 11626, new Class[]{View.class}, Void.TYPE).isSupported) {
                    shareByQQ();
                }
            }
        });
        view.findViewById(R.id.td_qzone_share).setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, CollectCircleFragment.this, changeQuickRedirect, false, 11625, new Class[]{View.class}, Void.TYPE).isSupported) {
                    shareByQZone();
                }
            }
        });
        return view;
    }

    /**
     * Shares through the social API to QQ. Like the other three shareBy methods, it does nothing
     * while shareMedia is still null.
     */
    private void shareByQQ() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11618, new Class[0], Void.TYPE).isSupported && this.shareMedia != null) {
            App.mSocialApi.doShare(getActivity(), PlatformType.QQ, this.shareMedia, new MyShareListener());
        }
    }

    private void shareByQZone() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11619, new Class[0], Void.TYPE).isSupported && this.shareMedia != null) {
            App.mSocialApi.doShare(getActivity(), PlatformType.QZONE, this.shareMedia, new MyShareListener());
        }
    }

    private void shareByWXCircle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11617, new Class[0], Void.TYPE).isSupported && this.shareMedia != null) {
            App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN_CIRCLE, this.shareMedia, new MyShareListener());
        }
    }

    private void shareByWechat() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11616, new Class[0], Void.TYPE).isSupported && this.shareMedia != null) {
            App.mSocialApi.doShare(getActivity(), PlatformType.WEIXIN, this.shareMedia, new MyShareListener());
        }
    }

    /**
     * Shows sortView in a full-screen, focusable PopupWindow stored in pop. With isPopu true, a
     * tap on the content dismisses the popup and clears pop.
     */
    private void showPopSort(View sortView, boolean isPopu) {
        if (!PatchProxy.proxy(new Object[]{sortView, new Byte(isPopu ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11614, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isPopu) {
                sortView.setOnClickListener(new View.OnClickListener() {
                    
                    public void onClick(View v) {
                        // isPopShowing guards against pop being null or already dismissed when the
                        // tap arrives.
                        if (!PatchProxy.proxy(new Object[]{v}, CollectCircleFragment.this, changeQuickRedirect, false, 11629, new Class[]{View.class}, Void.TYPE).isSupported && CollectCircleFragment.this.isPopShowing()) {
                            CollectCircleFragment.this.pop.dismiss();
                            CollectCircleFragment.this.pop = null;
                        }
                    }
                });
            }
            this.pop = new PopupWindow(getContext());
            this.pop.setContentView(sortView);
            // MATCH_PARENT for both sides, so the popup covers the whole window.
            this.pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.pop.setFocusable(true);
            this.pop.setTouchable(true);
            this.pop.setAnimationStyle(R.style.PopAnimationBottom);
            this.pop.setBackgroundDrawable(new BitmapDrawable());
            this.pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                }
            });
            // Showing a popup for an activity that is finishing is skipped, and pop then remains
            // created but unshown.
            if (!getActivity().isFinishing()) {
                // Gravity 0 at offset 0,0 over the swf_resh window places the full-screen popup at
                // the window origin.
                this.pop.showAtLocation((View) findViewById(R.id.swf_resh), 0, 0, 0);
            }
        }
    }

    /**
     * Opens the small menu for the row at position, anchored under the tapped view v. It offers
     * reply and report, and each entry dismisses the menu after acting.
     */
    private void showPopu(View v, final int position) {
        if (!PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 11611, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            View popuView = LayoutInflater.from(getContext()).inflate(R.layout.circle_post_popu, null);
            TextView tv_hf = (TextView) popuView.findViewById(R.id.cirpopu_huif);
            TextView tv_report = (TextView) popuView.findViewById(R.id.cirpopu_report);
            // WRAP_CONTENT, so the menu sizes to its two entries and drops below the tapped
            // icon.
            final PopupWindow popuWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popuWindow.setContentView(popuView);
            popuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popuWindow.setOutsideTouchable(true);
            popuWindow.setClippingEnabled(true);
            popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                }
            });
            tv_hf.setOnClickListener(new View.OnClickListener() {
                
                // Reply opens the post detail screen for the row's post id.
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position), popuWindow, v}, CollectCircleFragment.this, changeQuickRedirect, false, 11632, new Class[]{Integer.TYPE, PopupWindow.class, View.class}, Void.TYPE).isSupported) {
                        ListEntity bean = (ListEntity) CollectCircleFragment.this.adapter.getItem(position);
                        Intent intent = new Intent(CollectCircleFragment.this.getContext(), CirPostDetailActivity.class);
                        intent.putExtra("noteId", bean.getId());
                        CollectCircleFragment.this.startActivity(intent);
                        popuWindow.dismiss();
                    }
                }
            });
            tv_report.setOnClickListener(new View.OnClickListener() {
                
                // Report sends the post id with type "note" to Api.POST_CANCELREPORT through
                // doRepoet. loadRepoet later shows the presenter's message.
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position), popuWindow, v}, CollectCircleFragment.this, changeQuickRedirect, false, 11631, new Class[]{Integer.TYPE, PopupWindow.class, View.class}, Void.TYPE).isSupported) {
                        ListEntity bean = (ListEntity) CollectCircleFragment.this.adapter.getItem(position);
                        HashMap<String, Object> params = new HashMap();
                        params.put("reportObjectId", bean.getId());
                        params.put("type", "note");
                        params.put("token", CollectCircleFragment.this.token);
                        CollectCircleFragment.this.getPresenter().doRepoet(params, Api.POST_CANCELREPORT);
                        popuWindow.dismiss();
                    }
                }
            });
            popuWindow.showAsDropDown(v);
        }
    }

    /**
     * Asks for confirmation before unfollowing the author of bean. Only the confirm button sends
     * the request.
     */
    public void cancelDialog(final ListEntity bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 11612, new Class[]{ListEntity.class}, Void.TYPE).isSupported) {
            DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?", (dialog, v) -> {
                if (!PatchProxy.proxy(new Object[]{bean, dialog, v}, this, changeQuickRedirect, false, 11630, new Class[]{ListEntity.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
                    // Stored before the request so that loadonAttention can update every row by
                    // this author once the answer arrives.
                    CollectCircleFragment.this.followedUid = bean.getUid();
                    HashMap<String, Object> params = new HashMap();
                    params.put("token", CollectCircleFragment.this.token);
                    params.put("followUid", bean.getUid());
                    CollectCircleFragment.this.getPresenter().onAttention(params, Api.POST_CANCELFOLLOWUSER);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Leaves delete mode and drops all selections, so a later deleteData returns null.
     */
    public void cancleDelete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11595, new Class[0], Void.TYPE).isSupported) {
            this.selectMap.clear();
            this.adapter.setSdel(false);
        }
    }

    /**
     * Stops whichever loading indicator is active, the refresh spinner or the load-more footer,
     * and leaves an inactive one alone.
     */
    public void cancleRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11602, new Class[0], Void.TYPE).isSupported) {
            if (this.swf_resh.isRefreshing()) {
                this.swf_resh.setRefreshing(false);
            }
            if (this.adapter.isLoadMoreEnable()) {
                this.adapter.loadMoreComplete();
            }
        }
    }

    public CollectCirclePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11610, new Class[0], CollectCirclePresenter.class);
        if (result.isSupported) {
            return (CollectCirclePresenter) result.result;
        }
        return new CollectCirclePresenter(this);
    }

    /**
     * Returns the selected post ids joined by commas, or null when nothing is selected. The order
     * follows HashMap iteration, not the list order.
     */
    public String deleteData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11596, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (this.selectMap.size() == 0) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (ListEntity value : this.selectMap.values()) {
                sb.append(value.getId());
                sb.append(",");
            }
            // Cuts the trailing comma. For example, ids 12 and 7 build "12,7," and return "12,7".
            return sb.substring(0, sb.length() - 1);
        }
    }

    /**
     * After a removal, reloads from page 1 so the list no longer shows the removed posts.
     */
    public void deleteOK() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11597, new Class[0], Void.TYPE).isSupported) {
            this.page = 1;
            getPresenter().loadCollectData(getParams(), Api.POST_MYCOLLECTV3);
        }
    }

    public int getContentViewId() {
        return R.layout.fragment_collectcircle;
    }

    public void hideProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11608, new Class[0], Void.TYPE).isSupported) {
            hideLoading();
        }
    }

    /**
     * Wires the list, the adapter and every row listener. It must run before any load callback,
     * since those all use adapter.
     */
    public void initViews(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11588, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // An empty string is the default when no token is stored.
            this.token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            this.swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
            this.rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
            SwipeRefreshUtils.swipeRefresh(getActivity(), this.swf_resh, this);
            // Vertical orientation, not reversed.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            this.rcv_list.setLayoutManager(manager);
            this.rcv_list.addItemDecoration(new SpaceItemDecoration(0, getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0));
            // The adapter receives the same objLists and selectMap objects, so changes made here
            // show up in the adapter without copying.
            this.adapter = new CollectCircleAdapter(this.objLists, getActivity(), this.selectMap);
            this.adapter.setEnableLoadMore(true);
            this.adapter.setOnLoadMoreListener(new LoadMoreRequestListener(), this.rcv_list);
            this.rcv_list.setAdapter(this.adapter);
            // When a row scrolls off, its player is released if it is the one currently playing.
            // The check avoids stopping a player that belongs to another row.
            this.rcv_list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                public void onChildViewAttachedToWindow(View view) {
                }

                public void onChildViewDetachedFromWindow(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11641, new Class[]{View.class}, Void.TYPE).isSupported) {
                        NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) view.findViewById(R.id.videoplayer);
                        if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        }
                    }
                }
            });
            // The empty view's button opens the circle screen with the current user's id and head,
            // plus position 1 and type 1 as extras.
            this.adapter.setEmptyView(R.layout.item_mycollect_nulldatabg, (ViewGroup) this.rcv_list.getRootView());
            this.adapter.getEmptyView().findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, CollectCircleFragment.this, changeQuickRedirect, false, 11639, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UserEntrty userInfo = UserComm.getUserInfo();
                        Intent intent = new Intent(CollectCircleFragment.this.getActivity(), CricleActivity.class);
                        intent.putExtra("position", 1);
                        intent.putExtra("uid", userInfo.getId());
                        intent.putExtra("type", 1);
                        intent.putExtra("head", userInfo.getJkxLl());
                        CollectCircleFragment.this.startActivity(intent);
                    }
                }
            });
            // Dispatches taps on the parts of a row by view id. Every branch returns after acting,
            // and ids it does not know are ignored.
            this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, CollectCircleFragment.this, changeQuickRedirect, false, 11638, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        HashMap<String, Object> map;
                        ListEntity bean = (ListEntity) adapter.getItem(position);
                        switch (view.getId()) {
                            // Follow request. followedUid lets loadonAttention mark every row by
                            // this author.
                            case R.id.btn_add_followed:
                                CollectCircleFragment.this.followedUid = bean.getUid();
                                map = new HashMap();
                                map.put("token", CollectCircleFragment.this.token);
                                map.put("followUid", bean.getUid());
                                CollectCircleFragment.this.getPresenter().onAttention(map, Api.POST_FOLLOWUSER);
                                return;
                            case R.id.iv_head:
                            case R.id.tv_name:
                                CollectCircleFragment.this.followedUid = bean.getUid();
                                // A uid of "0" opens no profile.
                                if (!"0".equals(CollectCircleFragment.this.followedUid)) {
                                    Intent intent;
                                    CollectCircleFragment.this.followedUid = bean.getUid();
                                    // The user's own uid, read from preferences, opens the
                                    // own-centre screen; any other uid opens the user-centre
                                    // screen.
                                    if (((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "")).equals(bean.getUid())) {
                                        intent = new Intent(CollectCircleFragment.this.getContext(), CircleMineCenterActivity.class);
                                    } else {
                                        intent = new Intent(CollectCircleFragment.this.getContext(), CircleUserCenterActivity.class);
                                    }
                                    intent.putExtra("uid", bean.getUid());
                                    intent.putExtra("head", String.valueOf(bean.getAvatar()));
                                    CollectCircleFragment.this.startActivity(intent);
                                    return;
                                }
                                return;
                            case R.id.tv_circlename:
                                Intent intent_game = new Intent(CollectCircleFragment.this.getContext(), CircleGameDetailActivity.class);
                                intent_game.putExtra("gameId", bean.getQid());
                                CollectCircleFragment.this.startActivity(intent_game);
                                return;
                            case R.id.td_transpond:
                                // Posts whose uid is "0" cannot be forwarded. Forwards of an
                                // original whose source_node status is "2" are refused with a
                                // toast. All others open the forward screen.
                                if (bean.getUid().equals("0")) {
                                    CollectCircleFragment.this.showToastMsg("该帖子不能转发！");
                                    return;
                                } else if (bean.getSource_node() == null || !bean.getSource_node().getStatus().equals("2")) {
                                    Intent intent_transpond = new Intent(CollectCircleFragment.this.getContext(), CircleForwadActivity.class);
                                    intent_transpond.putExtra("noteid", bean.getId());
                                    intent_transpond.putExtra("notetype", bean.getNoteType());
                                    CollectCircleFragment.this.startActivity(intent_transpond);
                                    return;
                                } else {
                                    CollectCircleFragment.this.showToastMsg("原贴已删除，不能转发！");
                                    return;
                                }
                            case R.id.td_praise:
                                map = new HashMap();
                                map.put("praiseInfoId", bean.getId());
                                map.put("type", "note");
                                map.put("token", CollectCircleFragment.this.token);
                                // val is 2 when the post is already praised and 1 when it is not.
                                // For example, isPraise 0 sends val 1.
                                map.put("val", Integer.valueOf(bean.getIsPraise() != 0 ? 2 : 1));
                                // Saved so the praise callbacks know which item to update.
                                CollectCircleFragment.this.index = position;
                                CollectCircleFragment.this.getPresenter().doPraise(map, Api.POST_CIRADDPRAISEV3);
                                return;
                            case R.id.iv_more:
                                // The menu is anchored to this row's iv_more view, looked up by
                                // position.
                                CollectCircleFragment.this.showPopu((ImageView) adapter.getViewByPosition(CollectCircleFragment.this.rcv_list, position, R.id.iv_more), position);
                                return;
                            case R.id.tv_comment:
                            case R.id.ll_transpond_content:
                                String id = bean.getId();
                                // The quoted block opens the original post via source_node, while
                                // the comment button opens the row's own post.
                                if (view.getId() == R.id.ll_transpond_content) {
                                    id = bean.getSource_node().getId();
                                }
                                Intent intent_st = new Intent(CollectCircleFragment.this.getContext(), CirPostDetailActivity.class);
                                intent_st.putExtra("noteId", id);
                                CollectCircleFragment.this.startActivity(intent_st);
                                return;
                            // Both follow-state buttons ask for confirmation to unfollow.
                            case R.id.btn_followed:
                            case R.id.btn_eachother_followed:
                                CollectCircleFragment.this.cancelDialog(bean);
                                return;
                            case R.id.cb_choose:
                                CollectCircleFragment.this.checkUpdate(position);
                                return;
                            default:
                                return;
                        }
                    }
                }
            });
            // The share popup opens after a 500 ms delay, posted on a new Handler. The panel is
            // built in popup mode, so forwarded posts share their original.
            this.adapter.setOnshareClickListener((view, pos) -> {
                if (!PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 11636, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!PatchProxy.proxy(new Object[]{new Integer(pos)}, CollectCircleFragment.this, changeQuickRedirect, false, 11637, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                CollectCircleFragment.this.showPopSort(CollectCircleFragment.this.getShareView(pos, true), true);
                            }
                        }
                    }, 500);
                }
            });
            // Double tap only praises and never removes a praise. Because the body runs only when
            // isPraise is 0, val is always 1 here.
            this.adapter.setOnDoubleClickListener((view, pos) -> {
                if (!PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 11635, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    ListEntity bean = (ListEntity) CollectCircleFragment.this.adapter.getItem(pos);
                    if (bean.getIsPraise() == 0) {
                        HashMap<String, Object> map = new HashMap();
                        map.put("praiseInfoId", bean.getId());
                        map.put("type", "note");
                        map.put("token", CollectCircleFragment.this.token);
                        map.put("val", Integer.valueOf(bean.getIsPraise() == 0 ? 1 : 2));
                        CollectCircleFragment.this.index = pos;
                        CollectCircleFragment.this.getPresenter().doPraise(map, Api.POST_CIRADDPRAISEV3);
                    }
                }
            });
            this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // In delete mode a tap on a row opens nothing, which leaves it free for
                    // selection.
                    if (!PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, CollectCircleFragment.this, changeQuickRedirect, false, 11634, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported && !CollectCircleFragment.this.isOpenDelete()) {
                        Intent intent = new Intent(CollectCircleFragment.this.getContext(), CirPostDetailActivity.class);
                        intent.putExtra("noteId", ((ListEntity) adapter.getItem(position)).getId());
                        CollectCircleFragment.this.startActivity(intent);
                    }
                }
            });
            this.adapter.setEnableLoadMore(true);
            // This listener asks for the next page without touching page. The page number advances
            // in loadCollectData, loadCollectMore and loadCollectRefresh once a non-empty result
            // arrives.
            this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                public void onLoadMoreRequested() {
                    if (!PatchProxy.proxy(new Object[0], CollectCircleFragment.this, changeQuickRedirect, false, 11633, new Class[0], Void.TYPE).isSupported) {
                        CollectCircleFragment.this.getPresenter().loadCollectDataMore(CollectCircleFragment.this.getParams(), Api.POST_MYCOLLECTV3);
                    }
                }
            }, this.rcv_list);
        }
    }

    public boolean isOpenDelete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11593, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Delete mode lives in the adapter's sdel flag, which openDelete and cancleDelete set.
        return this.adapter.isSdel();
    }

    public boolean isPopShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11613, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null pop counts as not showing.
        return this.pop != null ? this.pop.isShowing() : false;
    }

    /**
     * Replaces the whole list with the first page. page advances only when rows came back.
     * Example: loadData sets page 1, and a non-empty answer moves it to 2, the next page to ask
     * for.
     */
    public void loadCollectData(CollectCircleBean beans) {
        if (!PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 11599, new Class[]{CollectCircleBean.class}, Void.TYPE).isSupported) {
            this.objLists.clear();
            if (!(beans == null || beans.getList() == null || beans.getList().size() <= 0)) {
                this.page++;
                this.objLists.addAll(beans.getList());
            }
            this.adapter.setNewData(this.objLists);
        }
    }

    /**
     * Appends the next page. A null or empty page ends and disables load-more, and in that case
     * cancleRefresh is not called.
     */
    public void loadCollectMore(CollectCircleBean beans) {
        if (!PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 11601, new Class[]{CollectCircleBean.class}, Void.TYPE).isSupported) {
            // An empty or null page closes load-more until a full reload through loadData,
            // deleteOK or onRefresh starts paging again.
            if (beans == null || beans.getList() == null || beans.getList().size() <= 0) {
                this.adapter.loadMoreEnd(true);
                this.adapter.setEnableLoadMore(false);
            } else {
                this.adapter.loadMoreComplete();
                this.page++;
                this.objLists.addAll(beans.getList());
                // A page shorter than 10 rows is treated as the last. For example, 7 rows are
                // added, page advances, and the footer shows the end while load-more stays
                // enabled.
                if (beans.getList().size() < 10) {
                    this.adapter.loadMoreEnd(true);
                }
                this.adapter.notifyDataSetChanged();
                cancleRefresh();
            }
        }
    }

    /**
     * Same as loadCollectData, but it also completes any pending load-more and stops the refresh
     * spinner.
     */
    public void loadCollectRefresh(CollectCircleBean beans) {
        if (!PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, 11600, new Class[]{CollectCircleBean.class}, Void.TYPE).isSupported) {
            this.objLists.clear();
            this.adapter.loadMoreComplete();
            if (!(beans == null || beans.getList() == null || beans.getList().size() <= 0)) {
                this.page++;
                this.objLists.addAll(beans.getList());
            }
            this.adapter.setNewData(this.objLists);
            cancleRefresh();
        }
    }

    /**
     * Full reload from page 1 through loadCollectData. onResume calls it, so the list reloads each
     * time the fragment resumes.
     */
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11591, new Class[0], Void.TYPE).isSupported) {
            this.page = 1;
            getPresenter().loadCollectData(getParams(), Api.POST_MYCOLLECTV3);
        }
    }

    public void loadDelCollect(String beans) {
    }

    public void loadRepoet(String data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11606, new Class[]{String.class}, Void.TYPE).isSupported) {
            showToastMsg(data);
        }
    }

    /**
     * On success the item at index is flipped: 0 becomes 1 with one more praise, and 1 becomes 0
     * with one less. Any other value is left alone. Example: count 4 with isPraise 0 becomes count
     * 5 with isPraise 1.
     */
    public void loaddoPraise(String data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11604, new Class[]{String.class}, Void.TYPE).isSupported) {
            showToastMsg(data);
            ListEntity bean = (ListEntity) this.adapter.getItem(this.index);
            if (bean.getIsPraise() == 0) {
                bean.setPraiseNum(bean.getPraiseNum() + 1);
                bean.setIsPraise(1);
            } else if (bean.getIsPraise() == 1) {
                bean.setPraiseNum(bean.getPraiseNum() - 1);
                bean.setIsPraise(0);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the failure message and flips the item's isPraise flag between 0 and 1, leaving the
     * praise count unchanged.
     */
    public void loaddoPraiseFail(String data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11605, new Class[]{String.class}, Void.TYPE).isSupported) {
            showToastMsg(data);
            ListEntity bean = (ListEntity) this.adapter.getItem(this.index);
            if (bean.getIsPraise() == 0) {
                bean.setIsPraise(1);
            } else if (bean.getIsPraise() == 1) {
                bean.setIsPraise(0);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the returned follow state into every row whose author is followedUid, so all posts by
     * the same author agree.
     */
    public void loadonAttention(String data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11603, new Class[]{String.class}, Void.TYPE).isSupported) {
            int i = 0;
            while (true) {
                if (i < this.adapter.getData().size()) {
                    int itemType = ((MultiItemEntity) this.adapter.getData().get(i)).getItemType();
                    // Entries of item type 9 or 99 are skipped and never cast to ListEntity.
                    if (itemType != 9 && itemType != 99) {
                        ListEntity bean = (ListEntity) this.adapter.getData().get(i);
                        if (this.followedUid.equals(bean.getUid())) {
                            bean.setIsFollow(data);
                        }
                    }
                    i++;
                } else {
                    break;
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 on the refresh path, which stops the spinner when the
     * answer arrives.
     */
    public void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11598, new Class[0], Void.TYPE).isSupported) {
            this.page = 1;
            getPresenter().loadCollectDataRefresh(getParams(), Api.POST_MYCOLLECTV3);
        }
    }

    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11590, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            loadData();
        }
    }

    /**
     * Enters delete mode with an empty selection.
     */
    public void openDelete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11594, new Class[0], Void.TYPE).isSupported) {
            this.selectMap.clear();
            this.adapter.setSdel(true);
        }
    }

    /**
     * A failed load shows the message and stops any running spinner or load-more footer.
     */
    public void showLoadFailMsg(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11609, new Class[]{String.class}, Void.TYPE).isSupported) {
            showToastMsg(msg);
            cancleRefresh();
        }
    }

    public void showProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11607, new Class[0], Void.TYPE).isSupported) {
            showLoading();
        }
    }
}
