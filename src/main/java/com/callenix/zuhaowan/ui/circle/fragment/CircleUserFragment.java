/*
 * Shows one user's circle posts as a paged list and handles the actions on each post: opening
 * details, follow, praise, repost, pin, report, collect, delete and share. Requests go through the
 * presenter with the token read from shared preferences, and results come back through the
 * contract's view callbacks, which edit the adapter's rows and refresh the list. loadData fetches
 * page 1, and loadMore fetches later pages when a USER_CIRCLE bus event arrives, with the page
 * field holding the next page number. The index and delPosition fields record which row a pending
 * praise or delete refers to, so the matching callback edits that row. Sharing opens a full-screen
 * bottom popup and prepares the share media beforehand, sometimes after downloading a thumbnail on
 * a background thread.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.callenix.zuhaowan.adapter.CircleUserAdapter;
import com.callenix.zuhaowan.bean.CirUserCenterBean;
import com.callenix.zuhaowan.bean.CirUserEventBean;
import com.callenix.zuhaowan.ui.circle.contract.CirUserContract;
import com.callenix.zuhaowan.ui.circle.presenter.CirUserPresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleForwadActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter built by createPresenter calls the view methods below when a request finishes or
 * fails.
 */
public class CircleUserFragment extends BaseMvpFragment<CirUserPresenter> implements CirUserContract.View {

    private RecyclerView userfragment_rcv;
    /**
     * Next page number for loadMore; doLoadGameCricleResult resets it after a refresh and advances
     * it after each appended page.
     */
    private int page = 1;

    /**
     * uid is the profile being viewed and is sent as viewUid; token is reread from preferences
     * before each full reload.
     */
    private String uid, token;
    private boolean islogin;
    private CircleUserAdapter mAdapter;
    /**
     * The popup currently shown, or null after a background tap has dismissed it.
     */
    private PopupWindow pop;
    /**
     * Adapter position of the row whose praise request is pending; it holds only the most recently
     * tapped row.
     */
    private int index;
    private int delPosition; // 要删除的帖子的位置
    /**
     * Backing list handed to the adapter; a refresh clears and refills it in place.
     */
    private List<MultiItemEntity> objLists;
    /**
     * Response from the most recent page-1 load.
     */
    private CirUserCenterBean cirUserCenterBean;
    /**
     * Share content built by getShareMedia; the share buttons read whatever it holds when they are
     * tapped.
     */
    private ShareWebMedia shareMedia;
    private Bitmap shareBitmap;

    /**
     * uid is stored in the field, not in the arguments bundle, and is used by every feed request
     * and by the ownership check in getShareView.
     */
    public static CircleUserFragment newInstance(String uid) {
        CircleUserFragment fragment = new CircleUserFragment();
        fragment.uid = uid;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circleuser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registers for bus events such as the one handled by scrollMoreList; onDestroy
        // unregisters it.
        DFBus.getInstance().register(this);
        userfragment_rcv = (RecyclerView) findViewById(R.id.userfragment_rcv);
        userfragment_rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only a bottom gap of 10dp separates the rows.
        userfragment_rcv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10)));
        objLists = new ArrayList<>();
        mAdapter = new CircleUserAdapter(objLists, getActivity(), getFragmentManager());
        // Nested scrolling is turned off, and more pages are requested through the bus event
        // rather than from the list itself.
        userfragment_rcv.setNestedScrollingEnabled(false);
        userfragment_rcv.setFocusableInTouchMode(false);
        userfragment_rcv.setAdapter(mAdapter);

        // Rows of item type 100 ignore taps; every other row is cast to a post entity and opens
        // its detail page.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getItemType() == 100) {
                return;
            }
            Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
            intent.putExtra("noteId", ((CirUserCenterBean.NotesEntity.ListsEntity) mAdapter.getItem(position)).getId());
            startActivity(intent);
        });
        // Child views share one handler, which switches on the tapped view's id and treats the row
        // as a post entity.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CirUserCenterBean.NotesEntity.ListsEntity mEntity = (CirUserCenterBean.NotesEntity.ListsEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_comment:
                    Intent intent2 = new Intent(getContext(), CirPostDetailActivity.class);
                    intent2.putExtra("noteId", mEntity.getId());
                    startActivity(intent2);
                    break;
                case R.id.tv_circlename:
                    Intent intent = new Intent(getContext(), CircleGameDetailActivity.class);
                    intent.putExtra("gameId", mEntity.getQid());
                    startActivity(intent);
                    break;
                case R.id.iv_more:// 查看更多操作
                    // Opens the more-actions popup for this row, with the post content area left
                    // visible.
                    showPopSort(getShareView(position, false), true);
                    break;
                // Both follow buttons send the same follow request for the post author;
                // onAttentionSuccess applies the result.
                case R.id.btn_eachother_followed:
                case R.id.btn_followed:// 关注
                    Map<String, Object> maparms2 = new HashMap<>();
                    maparms2.put("token", token);
                    maparms2.put("followUid", mEntity.getUid());
                    getPresenter().onAttention(Api.POST_FOLLOWUSER, maparms2);
                    break;
                // Same request shape as following, sent to the cancel-follow endpoint.
                case R.id.btn_add_followed:// 取消关注
                    Map<String, Object> maparms2_1 = new HashMap<>();
                    maparms2_1.put("token", token);
                    maparms2_1.put("followUid", mEntity.getUid());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, maparms2_1);
                    break;
                case R.id.ll_transpond_content:// 查看转帖中的原贴
                    Intent intent3 = new Intent(getContext(), CirPostDetailActivity.class);
                    intent3.putExtra("noteId", mEntity.getSource_node().getId());
                    startActivity(intent3);
                    break;
                case R.id.td_praise:// 点赞这条帖子
                    // The adapter holds every shown row, including those appended by loadMore,
                    // so the tapped row's own entity supplies the id.
                    if (position >= mAdapter.getData().size()) {
                        return;
                    }
                    Map<String, Object> maparms3 = new HashMap<>();
                    maparms3.put("praiseInfoId", mEntity.getId());
                    maparms3.put("type", "note");
                    maparms3.put("token", token);
                    // val 1 adds a praise when the user has not praised yet, and val 2 removes an
                    // existing one.
                    if (mEntity.getIsPraise() == 0) {
                        maparms3.put("val", 1);
                    } else {
                        maparms3.put("val", 2);
                    }
                    // Saved so that loadPraiseSuccess or loadPraiseFail updates this row when the
                    // response arrives.
                    index = position;
                    getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, maparms3);
                    break;
                case R.id.td_transpond:// 转帖
                    // 1.判断帖子作者是否为平台，平台帖子不能转发
                    if (mEntity.getUid().equals("0")) {
                        showToastMsg("该帖子不能转发！");
                        return;
                    }
                    // 2.判断源帖是否被作者删除
                    if (mEntity.getSource_node() != null) {
                        // A source status of "2" marks the original post as deleted, so the repost
                        // is refused.
                        if (mEntity.getSource_node().getStatus().equals("2")) {
                            showToastMsg("原贴已删除，不能转发！");
                            return;
                        }
                    }
                    // 3.跳转转帖页面
                    Intent intent4 = new Intent(getContext(), CircleForwadActivity.class);
                    // The repost screen receives the post id and note type.
                    intent4.putExtra("noteid", mEntity.getId());
                    intent4.putExtra("notetype", mEntity.getNoteType());
                    startActivity(intent4);
                    break;
            }
        });
        // The share popup opens 500 ms after the tap and hides the post content area, because this
        // action comes from inside a repost.
        mAdapter.setOnshareClickListener((v, position) -> {
            new Handler().postDelayed(() -> showPopSort(getShareView(position, true), true), 500);
        });
        // A double tap only adds a praise and never removes one; it checks login first and opens
        // the login choice when the user is not logged in.
        mAdapter.setOnDoubleClickListener((v, position) -> {
            CirUserCenterBean.NotesEntity.ListsEntity sb = (CirUserCenterBean.NotesEntity.ListsEntity) mAdapter.getItem(position);
            if (sb.getIsPraise() == 0) {// 用户未赞
                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (!islogin) {
                    OuatchConfig.getInstance().selectOuatch(getActivity());
                    showToastMsg("您还未登录，请登录后操作。");
                    return;
                }
                Map<String, Object> maparms1 = new HashMap<>();
                maparms1.put("praiseInfoId", sb.getId());
                maparms1.put("type", "note");
                maparms1.put("token", token);
                maparms1.put("val", 1);
                index = position;
                getPresenter().doPraise(Api.POST_CIRADDPRAISEV3, maparms1);
            }
        });
    }

    @Override
    public void loadData() {
        // Rereads login state and token, then always requests page 1; the result arrives in
        // doLoadGameCricleResult as a refresh.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> maparms = new HashMap<>();
        maparms.put("viewUid", uid);
        maparms.put("page", 1);
        maparms.put("pageSize", Constant.PAGESIZE);
        maparms.put("token", token);
        getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, maparms);
        L.e("usercircle=============01");
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // The reload runs only once the token field holds a non-empty value, so resuming before
        // any load with a token fetches nothing.
        if (!TextUtils.isEmpty(token)) {
            this.islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            this.token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            loadData();
            L.e("usercircle=============02");
        }
    }

    /**
     * Bus subscriber that fetches the next page only for events whose type is USER_CIRCLE and
     * whose scroll flag is set.
     */
    @Subscribe
    public void scrollMoreList(CirUserEventBean event) {
        if (event.isIscanScroll() && "USER_CIRCLE".equals(event.getType())) {
            loadMore();
        }
    }

    /**
     * Requests the page held in the page field; that field advances only in
     * doLoadGameCricleResult, so if a request fails, the next event asks for the same page again.
     */
    private void loadMore() {
        HashMap<String, Object> maparms5 = new HashMap<>();
        maparms5.put("viewUid", uid);
        maparms5.put("page", page);
        maparms5.put("pageSize", Constant.PAGESIZE);
        maparms5.put("token", token);
        getPresenter().doDataMore(Api.POST_GAMECIRCLEPRESONV3, maparms5);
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void doLoadGameCricleResult(boolean refresh, CirUserCenterBean cirUserCenterBean) {
        L.e("usercircle=============03");
        // page is reset to 2 after a refresh and bumped after each further page; only loadMore
        // sends it, so after a page-1 load the next loadMore asks for page 2.
        page = refresh ? 2 : page + 1;
        // A null list counts as zero items, which ends loading below.
        int count = 0;
        if (cirUserCenterBean.getNotes().getLists() != null) {
            count = cirUserCenterBean.getNotes().getLists().size();
        }
        if (refresh) {
            this.cirUserCenterBean = cirUserCenterBean;
            objLists.clear();
            objLists.addAll(cirUserCenterBean.getNotes().getLists());
            mAdapter.setNewData(objLists);
        } else {
            if (count > 0) {
                mAdapter.addData(cirUserCenterBean.getNotes().getLists());
            }
        }
        // Fewer than 10 items ends paging, for example 7 items calls loadMoreEnd, while 10 or more
        // items calls loadMoreComplete so another page can be requested.
        if (count < 10) {
            mAdapter.loadMoreEnd(refresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadPraiseSuccess(String msg) {
        showToastMsg(msg);
        CirUserCenterBean.NotesEntity.ListsEntity sb = (CirUserCenterBean.NotesEntity.ListsEntity) mAdapter.getItem(index);
        if (sb.getIsPraise() == 0) {
            sb.setPraiseNum(sb.getPraiseNum() + 1);
            sb.setIsPraise(1);
        } else if (sb.getIsPraise() == 1) {
            // With a count of 0, 0 - 1 > 0 is false, so the count stays 0 rather than becoming -1.
            sb.setPraiseNum(sb.getPraiseNum() - 1 > 0 ? sb.getPraiseNum() - 1 : 0);
            sb.setIsPraise(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadPraiseFail(String msg) {
        showToastMsg(msg);
        CirUserCenterBean.NotesEntity.ListsEntity sb = (CirUserCenterBean.NotesEntity.ListsEntity) mAdapter.getItem(index);
        if (sb.getIsPraise() == 0) {
            sb.setIsPraise(1);
        } else if (sb.getIsPraise() == 1) {
            sb.setIsPraise(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectSuccess(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onAttentionSuccess(String msg) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            int itemType = ((MultiItemEntity) mAdapter.getData().get(i)).getItemType();
            if (itemType != 9 && itemType != 99) {
                // Integer.valueOf throws NumberFormatException when msg is not a number.
                int is_concerned = Integer.valueOf(msg);
                ((CirUserCenterBean.NotesEntity.ListsEntity) mAdapter.getData().get(i)).setIsFollow(is_concerned);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSuccess(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onTopSuccess(String msg) {
        showToastMsg(msg);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> maparms = new HashMap<>();
        maparms.put("viewUid", uid);
        maparms.put("page", 1);
        maparms.put("pageSize", Constant.PAGESIZE);
        maparms.put("token", token);
        getPresenter().doData(Api.POST_GAMECIRCLEPRESONV3, maparms);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToastMsg(msg);
        mAdapter.remove(delPosition);
    }

    @Override
    public void loadEditSign(String msg) {
        showToastMsg(msg);
    }

    @Override
    public CirUserPresenter createPresenter() {
        return new CirUserPresenter(this);
    }

    /**
     * description:弹窗的方法
     */
    private void showPopSort(View contentView, boolean isBottom) {
        // When isBottom is true, tapping the popup's content area dismisses the popup and clears
        // the field, so isPopShowing then returns false.
        if (isBottom) {
            //点击屏幕消失
            contentView.setOnClickListener(v -> {
                if (isPopShowing()) {// 只有当弹窗显示时才去执行dismiss()
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        // A new popup is created on each call and replaces the reference in pop.
        pop = new PopupWindow(getContext());
        pop.setContentView(contentView);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
            // 无需处理
        });
        // The popup is shown only while the host activity is not finishing.
        if (!getActivity().isFinishing()) {
            // Anchored to the list at offset 0,0 with a match-parent size, so the popup covers the
            // screen.
            pop.showAtLocation((View) findViewById(R.id.userfragment_rcv), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * description:判断PopupWindow是否显示
     */
    public boolean isPopShowing() {
        // Returns false when no popup exists.
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }

    /**
     * Inflates the bottom action menu for the row at position and sets up its buttons. It also
     * starts preparing shareMedia at once, either synchronously or through a background download.
     * isTranspond hides the post content area.
     */
    private View getShareView(int position, boolean isTranspond) {
        CirUserCenterBean.NotesEntity.ListsEntity item = (CirUserCenterBean.NotesEntity.ListsEntity) mAdapter.getItem(position);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_circle_bottom, null);
        TextView tv_del = contentView.findViewById(R.id.tv_del);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        String user = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // The viewer owns the profile when the stored user id equals uid. In that case delete is
        // shown and the report button becomes a pin toggle. The private message entry is hidden in
        // both branches.
        if (user.equals(uid)) {
            contentView.findViewById(R.id.tv_perter).setVisibility(View.GONE);
            tv_del.setVisibility(View.VISIBLE);
            if ("1".equals(item.getIsTop())) {
                tv_report.setText("取消置顶");
            } else {
                tv_report.setText("置顶");
            }
        } else {
            contentView.findViewById(R.id.tv_perter).setVisibility(View.GONE);// 取消私信（当前帖子不是自己）
            tv_del.setVisibility(View.GONE);
            tv_report.setText("举报");
        }
        if (isTranspond) {// 转发帖子里面也有更多的操作，此时应隐藏掉帖子内容区域
            contentView.findViewById(R.id.ll_item).setVisibility(View.GONE);
        }

        // A repost that has a source post shares the original post, and any other post shares
        // itself.
        CirUserCenterBean.NotesEntity.ListsEntity shareItem = item;
        if (isTranspond && item.getSource_node() != null) {// 1.当前为转发帖并且原帖不为空，则分享原帖
            shareItem = item.getSource_node();
        }
        // Posts with no video cover and no pictures use the launcher icon as the thumbnail, so
        // shareMedia is ready before the popup appears.
        if (TextUtils.isEmpty(shareItem.getVideoImg()) && shareItem.getPicsArr().size() == 0) {// 2.没有图片时，使用应用图标
            shareBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            getShareMedia(shareItem);
        } else {// 3.其余情况获取对应图片再转换
            getShareImage(shareItem);
        }
        // Owners send a pin toggle and other viewers send a report; both close the popup
        // afterwards.
        contentView.findViewById(R.id.tv_report).setOnClickListener(view -> {
            Map<String, Object> maparms = new HashMap<>();
            maparms.put("token", token);
            if (user.equals(uid)) {
                maparms.put("noteId", item.getId());
                // An isTop value of "1" means the post is pinned, so 0 unpins it, and any other
                // value sends 1 to pin.
                maparms.put("val", "1".equals(item.getIsTop()) ? 0 : 1);
                getPresenter().onTop(Api.POST_CANCELRESTICK, maparms);
            } else {
                maparms.put("reportObjectId", item.getId());
                maparms.put("type", "note");
                getPresenter().onReport(Api.POST_CANCELREPORT, maparms);
            }
            pop.dismiss();
        });

        contentView.findViewById(R.id.tv_perter).setOnClickListener(view -> {
            // A stored can_say of 0 blocks messaging and shows the stored reason; the value
            // defaults to 1 when missing.
            int can_say = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say", 1);
            if (can_say == 0) {
                String can_say_msg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuser_can_say_msg", "");
                showToastMsg(can_say_msg);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("uname", item.getNickName());
                startActivity(SendLetterActivity.class, bundle);
                pop.dismiss();
            }
        });

        // Collects the post with type 2 and val 1 as the request values.
        contentView.findViewById(R.id.tv_collect).setOnClickListener(view -> {
            Map<String, Object> maparms = new HashMap<>();
            maparms.put("token", token);
            maparms.put("gid", item.getId());
            maparms.put("type", 2);
            maparms.put("val", 1);
            getPresenter().onCollect(Api.POST_MYSETCOLLECTTV3, maparms);
            pop.dismiss();
        });

        contentView.findViewById(R.id.tv_del).setOnClickListener(view -> {
            // Stored before the confirmation dialog so that onDeleteSuccess removes the right row.
            delPosition = position;
            delDialog(item);
            pop.dismiss();
        });

        // Each share button uses the shareMedia field as it is when tapped, which after a download
        // is the media built by the latest getShareImage run.
        contentView.findViewById(R.id.td_wx_share).setOnClickListener(v -> shareByWechat());
        contentView.findViewById(R.id.td_wxcircle_share).setOnClickListener(v -> shareByWXCircle());
        contentView.findViewById(R.id.td_qq_share).setOnClickListener(v -> shareByQQ());
        contentView.findViewById(R.id.td_qzone_share).setOnClickListener(v -> shareByQZone());
        return contentView;
    }

    /**
     * The four share methods differ only in the target platform and report the outcome through
     * MyShareListener.
     */
    private void shareByWechat() {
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
     * Shows a toast and logs the platform for each outcome; onCancel logs with the same tag as the
     * failure case.
     */
    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platform) {
            ToastUtils.showToast(getContext(), "分享成功", Toast.LENGTH_SHORT);
            L.i("分享成功：", "" + platform);
        }

        @Override
        public void onError(PlatformType platform, String err) {
            ToastUtils.showToast(getContext(), "分享失败", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + platform + ":" + err);
        }

        @Override
        public void onCancel(PlatformType platform) {
            ToastUtils.showToast(getContext(), "取消分享", Toast.LENGTH_SHORT);
            L.i("分享失败：", "" + platform);
        }
    }

    /**
     * Builds shareMedia from the post and the current shareBitmap and shows a toast when no bitmap
     * is available.
     */
    private void getShareMedia(CirUserCenterBean.NotesEntity.ListsEntity item) {
        if (shareBitmap == null) {
            showToastMsg("分享内容获取失败");
        }
        shareMedia = new ShareWebMedia();
        // Posts whose note type is not "1" and that have a title share that title, with the
        // content or fallback text as the description; other posts use the content as the title
        // and a fixed description.
        if (!"1".equals(item.getNoteType()) && !TextUtils.isEmpty(item.getNoteTitle())) {
            shareMedia.setTitle(item.getNoteTitle());
            String content = TextUtils.isEmpty(item.getContent()) ? "游戏与我相伴！" : item.getContent();
            shareMedia.setDescription(content);
        } else {
            shareMedia.setTitle(item.getContent());
            shareMedia.setDescription("租号玩,最专业的游戏账号租借平台！");
        }
        // The post's share link is the page that the shared card opens.
        shareMedia.setWebPageUrl(item.getShareLink());
        shareMedia.setThumb(shareBitmap);
    }

    /**
     * Downloads the share thumbnail on a new thread and shows a loading dialog until it finishes.
     * It then builds shareMedia on the UI thread, with a null bitmap when the download fails.
     */
    private void getShareImage(CirUserCenterBean.NotesEntity.ListsEntity item) {
        String imgurl = "";
        if (!TextUtils.isEmpty(item.getVideoImg())) {
            imgurl = item.getVideoImg();
        } else {
            // The caller reaches this branch only when pictures exist, so index 0 is present.
            imgurl = item.getPicsArr().get(0);
        }
        String finalImgurl = imgurl;
        Activity activity = getActivity();
        // The Activity is captured before the thread starts, and all UI work is posted back
        // through runOnUiThread.
        new Thread(() -> {
            activity.runOnUiThread(() -> {
                showLoading();// 这里开启一个加载弹窗，待下载结束消失
            });
            URL url = null;
            try {
                url = new URL(finalImgurl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL skips the download and still finishes through getShareMedia and
            // hideLoading.
            if (url == null) {
                shareBitmap = null;
                activity.runOnUiThread(() -> {
                    getShareMedia(item);
                    hideLoading();
                });
                return;
            }
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // BitmapFactory.decodeStream returns null when the bytes cannot be decoded, which
                // getShareMedia reports with a toast.
                shareBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                shareBitmap = null;
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after both a successful and a failed download, so the loading dialog is always
            // hidden.
            activity.runOnUiThread(() -> {
                getShareMedia(item);
                hideLoading();
            });
        }).start();
    }

    /**
     * description:删除帖子
     */
    public void delDialog(CirUserCenterBean.NotesEntity.ListsEntity item) {
        // Sends the delete request only after the user confirms; the result is handled in
        // onDeleteSuccess, which uses delPosition.
        DialogUtils.selectDialog(getContext(), "温馨提示", "你确定需要删除帖子?", (dialog, p) -> {
            Map<String, Object> maparms = new HashMap<>();
            maparms.put("token", token);
            maparms.put("noteId", item.getId());
            getPresenter().onDelete(Api.POST_CIRCLR_DELNOTE, maparms);
            dialog.dismiss();
        }).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player whenever the fragment stops, so playback does not
        // continue off screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, matching the registration in initViews.
        DFBus.getInstance().unRegister(this);
    }
}
