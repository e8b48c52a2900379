/*
 * Shows the user results of a circle search as a list and lets the user open a listed user's
 * profile or follow and unfollow them. A host calls doSearch with a keyword, which reads the
 * stored token and asks CircleSearchPresenter to post the search. The presenter answers through
 * the CircleSearchContract.View callbacks, and doLoadCircleUserSearch puts the rows into the
 * adapter. Follow and unfollow taps save the row's id in followedUid before calling the
 * presenter's onAttention, and onAttentionSuccess later uses that id to update the matching rows.
 * Login state and token come from the spnameuser shared preferences, read on resume, on search and
 * on each tap.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleSearchUserAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchUserBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleSearchContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleSearchPresenter;
import com.callenix.zuhaowan.ui.circle.view.CircleMineCenterActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleUserCenterActivity;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:搜索-用户 fragment
 */
public class CircleSearchUserFragment extends BaseMvpFragment<CircleSearchPresenter> implements CircleSearchContract.View {

  /**
   * Static patch hook shared by all instances. When it holds a redirect that supports a method,
   * PatchProxy runs that redirect and the method's local body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private RecyclerView mRcv;
  /**
   * Holds the current result rows. It is created in initViews, so doLoadCircleUserSearch and
   * onAttentionSuccess need initViews to have run first.
   */
  private CircleSearchUserAdapter mAdapter;
  /**
   * Request body of the latest search, rebuilt from scratch on every doSearch call.
   */
  private Map<String, Object> params;
  private LinearLayoutManager layoutManager;
  /**
   * Read by onAttentionSuccess to find the rows to update. It holds only the most recent id, so a
   * reply is matched against whichever row was tapped last.
   */
  private String followedUid;//关注时保存的id
  /**
   * Token sent with search and follow requests, refreshed in onResume and doSearch; the follow
   * handlers use whatever value it last held.
   */
  private String token;
  /**
   * Cached login flag; each click handler re-reads it from preferences before using it.
   */
  private boolean islogin;
  private String type = "";

  /**
   * Presenter callback that maps the contract's progress call onto the base fragment's loading
   * indicator.
   */
  @Override
  public void showProgress() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3153, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3153, new Class[0], Void.TYPE);
    } else {
      showLoading();
    }
  }

  /**
   * Counterpart of showProgress, hiding the same loading indicator.
   */
  @Override
  public void hideProgress() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3154, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3154, new Class[0], Void.TYPE);
    } else {
      hideLoading();
    }
  }

  /**
   * Shows a presenter-reported failure as a toast; the list keeps the rows it already had.
   */
  @Override
  public void showLoadFailMsg(String msg) {
    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 3157, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 3157, new Class[]{String.class}, Void.TYPE);
    } else {
      showToastMsg(msg);
    }
  }

  /**
   * The shared contract also delivers circle search results, but this fragment lists only users,
   * so they are ignored.
   */
  @Override
  public void doLoadCircleSearch(List<CircleSearchBean> bean) {
  }

  /**
   * Replaces the whole list with setNewData rather than appending, so each search shows only its
   * own results.
   */
  @Override
  public void doLoadCircleUserSearch(List<CircleSearchUserBean> bean) {
    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 3155, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 3155, new Class[]{List.class}, Void.TYPE);
    } else {
      // A null list leaves the previous results on screen, while an empty list clears them.
      if (bean != null) {
        mAdapter.setNewData(bean);
      }
    }
  }

  /**
   * Game results are likewise ignored by this user list.
   */
  @Override
  public void doLoadCircleGameSearch(List<CircleSearchGameBean> bean) {
  }

  /**
   * initViews expects this layout to contain a RecyclerView with id rcv.
   */
  @Override
  public int getContentViewId() {
    return R.layout.fragment_circle_searchdetail;
  }

  /**
   * Builds the list and wires its two tap paths. A row tap opens a profile, and a button tap
   * inside a row follows or unfollows that user.
   */
  @Override
  public void initViews(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3148, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3148, new Class[]{Bundle.class}, Void.TYPE);
    } else {
      mRcv = (RecyclerView) findViewById(R.id.rcv);
      layoutManager = new LinearLayoutManager(getActivity());
      mRcv.setLayoutManager(layoutManager);
      // A zero change duration makes row updates instant, so rows redrawn after a follow change do
      // not animate.
      mRcv.getItemAnimator().setChangeDuration(0);
      mAdapter = new CircleSearchUserAdapter(R.layout.item_cirfans);
      mRcv.setAdapter(mAdapter);
      mAdapter.setOnItemClickListener((adapter, view, position) -> {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3161, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3161, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        } else {
          // A quick repeat tap inside ViewClickUtils' double-click window is dropped, so it cannot
          // open a second screen.
          if (ViewClickUtils.isFastDoubleClick()) return;
          // Login is re-read from preferences on every tap instead of trusting the cached field,
          // which may be stale.
          islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
          if (!islogin) {
            showToastMsg("您还未登录，请登录后操作。");
            // Without a login the user is sent to OuatchConfig's login selection instead of a
            // profile.
            OuatchConfig.getInstance().selectOuatch(getActivity());
          } else {
            Intent mIntent;
            String userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            // Compares the stored user id with the row's id to pick the screen. For example, a
            // stored id "12" with row id "12" opens CircleMineCenterActivity, and row id "34"
            // opens CircleUserCenterActivity.
            if (userid.equals(mAdapter.getItem(position).getId())) {
              mIntent = new Intent(getContext(), CircleMineCenterActivity.class);
            } else {
              mIntent = new Intent(getContext(), CircleUserCenterActivity.class);
            }
            // Both screens receive the row's id as uid and its getJkx_ll value as head.
            mIntent.putExtra("uid", mAdapter.getItem(position).getId());
            mIntent.putExtra("head", mAdapter.getItem(position).getJkx_ll());
            startActivity(mIntent);
            // The host activity is finished after the launch, so pressing back from the profile
            // does not return to these results.
            getActivity().finish();
          }
        }
      });

      // Fires only for child views that the adapter registers for clicks. The switch handles three
      // button ids and ignores any other.
      mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3158, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3158, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        } else {
          // Captured once so the confirm dialogs below act on this row's bean even if the list is
          // replaced before the user confirms.
          final CircleSearchUserBean itemdata = mAdapter.getItem(position);
          islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
          // btn_add_followed toggles: it follows when getIs_follow is 0 and asks to unfollow for
          // any other value. The other two ids only ever unfollow.
          switch (view.getId()) {
            case R.id.btn_add_followed:
              if (ViewClickUtils.isFastDoubleClick()) return;
              if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
                return;
              }
              // Following needs no confirmation and is posted at once.
              if (itemdata.getIs_follow() == 0) {
                //关注
                followedUid = itemdata.getId();
                // The body carries the token cached from onResume or doSearch and the row's id as
                // followUid.
                Map<String, Object> loadMap = new HashMap<>();
                loadMap.put("token", token);
                loadMap.put("followUid", itemdata.getId());
                // The reply comes back through onAttentionSuccess, which matches rows against the
                // followUid saved just above.
                getPresenter().onAttention(Api.POST_FOLLOWUSER, loadMap);
              } else {
                //取消关注
                DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?", (dialog, view1) -> {
                  if (PatchProxy.isSupport(new Object[]{itemdata, dialog, view1}, this, changeQuickRedirect, false, 3160, new Class[]{CircleSearchUserBean.class, Dialog.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{itemdata, dialog, view1}, this, changeQuickRedirect, false, 3160, new Class[]{CircleSearchUserBean.class, Dialog.class, View.class}, Void.TYPE);
                  } else {
                    // Runs only when the user confirms. The id is saved at confirm time, so
                    // followedUid stays as it was if the user never confirms.
                    followedUid = itemdata.getId();
                    Map<String, Object> loadMap = new HashMap<>();
                    loadMap.put("token", token);
                    loadMap.put("followUid", itemdata.getId());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, loadMap);
                    // The dialog closes after the request is handed to the presenter; the result
                    // arrives later through onAttentionSuccess.
                    dialog.dismiss();
                  }
                }).show();
              }
              break;
            // The mutual-follow and followed buttons share one path: both confirm first, then post
            // POST_CANCELFOLLOWUSER.
            case R.id.btn_eachother_followed:
            case R.id.btn_followed:
              if (ViewClickUtils.isFastDoubleClick()) return;
              if (!islogin) {
                OuatchConfig.getInstance().selectOuatch(getActivity());
                showToastMsg("您还未登录，请登录后操作。");
              } else {
                // Same confirm-and-unfollow body as the add button's unfollow branch, so a change
                // to one should be mirrored in the other.
                DialogUtils.selectDialog(getContext(), "取消关注", "你确定需要取消关注?", (dialog, view1) -> {
                  if (PatchProxy.isSupport(new Object[]{itemdata, dialog, view1}, this, changeQuickRedirect, false, 3159, new Class[]{CircleSearchUserBean.class, Dialog.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{itemdata, dialog, view1}, this, changeQuickRedirect, false, 3159, new Class[]{CircleSearchUserBean.class, Dialog.class, View.class}, Void.TYPE);
                  } else {
                    followedUid = itemdata.getId();
                    Map<String, Object> loadMap = new HashMap<>();
                    loadMap.put("token", token);
                    loadMap.put("followUid", itemdata.getId());
                    getPresenter().onAttention(Api.POST_CANCELFOLLOWUSER, loadMap);
                    dialog.dismiss();
                  }
                }).show();

              }
              break;
          }
        }
      });
    }

  }

  /**
   * Defers to the base fragment's loadData; the user search itself is started by doSearch.
   */
  @Override
  public void loadData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3149, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3149, new Class[0], Void.TYPE);
    } else {
      super.loadData();

    }
  }

  /**
   * Ties the presenter to this fragment as its View, so presenter results land in the callbacks
   * above.
   */
  @Override
  public CircleSearchPresenter createPresenter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3152, new Class[0], CircleSearchPresenter.class)) {
      return (CircleSearchPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3152, new Class[0], CircleSearchPresenter.class);
    }
    return new CircleSearchPresenter(this);
  }

  /**
   * Starts a user search for search_key. It fetches the current token, builds a new request body
   * with type 3 and the keyword, and posts it to POST_CIRCLESEARCH through the presenter.
   */
  public void doSearch(String search_key) {
    if (PatchProxy.isSupport(new Object[]{search_key}, this, changeQuickRedirect, false, 3151, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{search_key}, this, changeQuickRedirect, false, 3151, new Class[]{String.class}, Void.TYPE);
    } else {
      token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
      params = new HashMap<>();
      params.put("token", token);
      params.put("type", 3);
      // Concatenating with an empty literal turns a null keyword into the text "null" rather than
      // a null value.
      params.put("keyword", search_key + "");
      getPresenter().loadCircleUserSearch(Api.POST_CIRCLESEARCH, params);
      initListeners();
    }
  }

  public void initListeners() {

  }

  /**
   * Refreshes the token and login state each time the fragment returns to the foreground, so a
   * login done elsewhere is used by the next follow request.
   */
  @Override
  public void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3150, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3150, new Class[0], Void.TYPE);
    } else {
      super.onResume();
      token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
      islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
    }
  }

  /**
   * Applies a follow or unfollow reply. It parses isFollow as an integer and stores it in every
   * row whose id equals followedUid. For example, isFollow "1" after following row "34" sets that
   * row's flag to 1, so the next tap on its btn_add_followed takes the unfollow branch.
   */
  @Override
  public void onAttentionSuccess(String isFollow) {
    if (PatchProxy.isSupport(new Object[]{isFollow}, this, changeQuickRedirect, false, 3156, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{isFollow}, this, changeQuickRedirect, false, 3156, new Class[]{String.class}, Void.TYPE);
    } else {
      // Scans every row without stopping at the first match, so duplicate entries for the same
      // user all get the new flag.
      for (int j = 0; j < mAdapter.getData().size(); j++) {
        CircleSearchUserBean circleCenterAccountDetailRecBean = mAdapter.getData().get(j);
        if (followedUid.equals(circleCenterAccountDetailRecBean.getId())) {
          // A null or non-numeric isFollow leaves that row's flag unchanged, and the list is still
          // redrawn.
          try {
            circleCenterAccountDetailRecBean.setIs_follow(Integer.valueOf(isFollow));
          } catch (Exception e) {

          }

        }
      }
      // Redraws all rows once after the loop rather than once per matching row.
      mAdapter.notifyDataSetChanged();

    }
  }
}
