/*
 * Shows one new-game comment with its reply list and lets the user reply, like, report or delete
 * it. initViews binds the header views and the reply RecyclerView, whose adapter shares listreview
 * with this class, and loadData asks NGReviewPresenter for the comment detail and for reply page
 * 1. The contract callbacks below take the results. doDetail fills the header and keeps
 * ngCommentsBean, doReview and doReviewMore fill listreview and move page on, and the success
 * callbacks update counts or close the screen. Leaving through the title bar or the back key hands
 * position and RESULT_CODE back to the caller.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NGReviewAdapter;
import com.callenix.zuhaowan.bean.NGCommentsBean;
import com.callenix.zuhaowan.bean.NGReviewBean;
import com.callenix.zuhaowan.ui.newgame.contract.NGReviewContract;
import com.callenix.zuhaowan.ui.newgame.presenter.NGReviewPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NGCommentDetailActivity extends BaseMvpActivity<NGReviewPresenter> implements NGReviewContract.View {
    /**
     * Robust hot-patch hook. Every method here first asks PatchProxy.isSupport whether a loaded
     * patch takes over the call; if so, it returns whatever accessDispatch gives instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reply adapter built over listreview, so changes to that list appear after a notify call.
     */
    private NGReviewAdapter adapter;
    /**
     * Reply rows for the current comment. doReview clears and refills them, doReviewMore appends
     * to them, and the row report action reads them by index.
     */
    private List<NGReviewBean.ListsEntity> listreview;
    /**
     * Id of the comment shown, read from the launching intent and sent with every request.
     */
    private String appraiseId;
    private String gamename;
    /**
     * Login token from SharedPreferences. It is read in initViews and read again in onResume, so
     * later requests use the latest saved value.
     */
    private String token;
    /**
     * Row index passed in by the launching screen, 0 when missing. It is only handed back in the
     * result intent.
     */
    private int position;
    private TextView tv_del;
    private LinearLayout tl_2;
    //头部
    private LinearLayout ll_root;
    private CircleImageView iv_avatar;
    private TextView detail_name, tv_scor;
    private XLHRatingBar ratingbar;
    private TextView detail_time;
    private TextView detail_comdetail;
    private TextDrawable detail_dznum;
    private TextView comment_num;
    private RecyclerView rcv;
    private EditText et_message;
    private Button btn_send;
    /**
     * Detail stored by doDetail. It stays null until a detail with appraise info arrives, which
     * the header report action checks.
     */
    private NGCommentsBean ngCommentsBean;
    /**
     * Next reply page for loadMore. doReview sets it to 2 after a non-empty first page, and
     * doReviewMore adds one per non-empty page.
     */
    private int page = 1;
    /**
     * Result code sent back on leaving. It starts at -999 and becomes -1, the value of
     * Activity.RESULT_OK, after a successful like.
     */
    private int RESULT_CODE = -999;

    /**
     * Builds the presenter with this activity passed as its view.
     */
    @Override
    public NGReviewPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8498, new Class[0], NGReviewPresenter.class)) {
            return (NGReviewPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8498, new Class[0], NGReviewPresenter.class);
        }
        return new NGReviewPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_newgamecommentdetail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8493, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8493, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Token saved under the spnameuser preferences with key spnameusertoken, or an empty
        // string when none is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // appraiseId and gamename are null when the extras are missing; gamename becomes the
        // screen title.
        appraiseId = getIntent().getStringExtra("appraiseId");
        gamename = getIntent().getStringExtra("gamename");
        position = getIntent().getIntExtra("position", 0);
        listreview = new ArrayList<>();
        //头部
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        detail_name = (TextView) findViewById(R.id.detail_name);
        ratingbar = (XLHRatingBar) findViewById(R.id.ratingbar);
        tv_scor = (TextView) findViewById(R.id.tv_scor);
        detail_time = (TextView) findViewById(R.id.detail_time);
        detail_comdetail = (TextView) findViewById(R.id.detail_comdetail);
        tv_del = (TextView) findViewById(R.id.tv_del);
        detail_dznum = (TextDrawable) findViewById(R.id.detail_dznum);
        comment_num = (TextView) findViewById(R.id.comment_num);
        rcv = (RecyclerView) findViewById(R.id.rcv);
        tl_2 = (LinearLayout) findViewById(R.id.tl_2);
        et_message = (EditText) findViewById(R.id.et_message);
        et_message.setHint("添加评论，说点什么");
        btn_send = (Button) findViewById(R.id.btn_send);
        setTitle(gamename);
        // The second setLayoutManager call replaces this one, leaving a vertical, non-reversed
        // list.
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        // The adapter holds listreview itself, so the callbacks mutate that list and then notify
        // rather than handing over a new list.
        adapter = new NGReviewAdapter(R.layout.item_ngreview, listreview);
        rcv.setAdapter(adapter);
        // Listeners are wired last because they use adapter, et_message and the other views bound
        // above, which are null until then.
        setListener();
    }


    /**
     * Picks a screen position for a popup next to anchorView. It is right-aligned to the screen,
     * below the anchor when there is room under it, and above otherwise. Example: with a screen
     * 1920 high, an anchor top of 1700, an anchor 100 high and a popup 200 high, only 120 pixels
     * remain below, so it opens above at y 1500. With an anchor top of 400 it opens below at y
     * 500.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        if (PatchProxy.isSupport(new Object[]{anchorView, contentView}, null, changeQuickRedirect, true, 8490, new Class[]{View.class, View.class}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{anchorView, contentView}, null, changeQuickRedirect, true, 8490, new Class[]{View.class, View.class}, int[].class);
        }
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // measure(0, 0) passes UNSPECIFIED specs (MeasureSpec.UNSPECIFIED is 0, with size 0), so
        // the content reports its natural size before it is attached.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x is the same in both branches: the popup's right edge meets the screen's right
            // edge, e.g. 1080 - 300 = 780.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8496, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8496, new Class[0], Void.TYPE);
            return;
        }
        // Asks for the comment detail and the first reply page together. Each result arrives in
        // its own callback, doDetail or doReview, in whatever order the presenter delivers them.
        HashMap<String, Object> mapDetail = new HashMap<>();
        mapDetail.put("appraiseId", appraiseId);
        mapDetail.put("token", token);
        getPresenter().loadDetail(mapDetail, Api.POST_GAMECOMMENTDETAILV3);

        HashMap<String, Object> mapReview = new HashMap<>();
        mapReview.put("appraiseId", appraiseId);
        mapReview.put("token", token);
        // Always page 1 here; the page field moves to 2 only in doReview, when that page has rows.
        mapReview.put("page", 1);
        mapReview.put("pageSize", Constant.PAGESIZE);
        getPresenter().loadReview(mapReview, Api.POST_GAMEREVIEWCOMV3);

    }

    private void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8497, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8497, new Class[0], Void.TYPE);
            return;
        }
        // Requests the page held in the page field. The result goes to doReviewMore, which
        // advances page or ends loading.
        HashMap<String, Object> mapReview = new HashMap<>();
        mapReview.put("appraiseId", appraiseId);
        mapReview.put("token", token);
        mapReview.put("page", page);
        mapReview.put("pageSize", Constant.PAGESIZE);
        getPresenter().loadReviewMore(mapReview, Api.POST_GAMEREVIEWCOMV3);

    }

    private void setListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8495, new Class[0], Void.TYPE);
            return;
        }
        // Both exits, this title-bar button and the back key in onKeyDown, return the same
        // position and RESULT_CODE.
        getTitleBar().setLeftClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8523, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8523, new Class[]{View.class}, Void.TYPE);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(RESULT_CODE, intent);
            finish();
        });
        // The title-bar icon opens the comment's own menu, anchored to that icon.
        getTitleBar().setRightImage2(R.mipmap.icon_circle_mroe, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8522, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8522, new Class[]{View.class}, Void.TYPE);
                return;
            }
            showPopu(v);
        });
        // Long press on a reply finds that row's detail_view and review_view. It shows the report
        // popup under detail_view and makes review_view visible until the popup is dismissed.
        adapter.setOnItemLongClickListener((adapter, view, i) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false, 8521, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
                return ((boolean) PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(i)}, this, changeQuickRedirect, false, 8521, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE));
            } else {
                RelativeLayout detail_view = (RelativeLayout) adapter.getViewByPosition(rcv, i, R.id.detail_view);
                View review_view = adapter.getViewByPosition(rcv, i, R.id.review_view);
                showItemPopu(detail_view, i, review_view);
                review_view.setVisibility(View.VISIBLE);
                // The listener returns false, so the long press is not reported as consumed.
                return false;
            }

        });
        // Adapter load-more trigger; doReviewMore later ends or disables loading.
        adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8520, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8520, new Class[0], Void.TYPE);
                return;
            }
            loadMore();
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8524, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 8524, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // The send button shows only while the box has text. Whitespace-only text still
                // shows it, and the click handler trims and rejects that case.
                if (TextUtils.isEmpty(s.toString())) {
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_send.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_send.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8519, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8519, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Trimmed text, so input of only spaces counts as empty and gets the prompt toast
            // instead of a request.
            String et = et_message.getText().toString().trim();
            if (TextUtils.isEmpty(et)) {
                showToastMsg("请输入要评论的内容");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                // This endpoint takes appraise_id with an underscore, while the list requests use
                // the appraiseId key.
                map.put("appraise_id", appraiseId);
                map.put("content", et);
                map.put("token", token);
                getPresenter().loadaddReview(map, Api.POST_USERREVIEWAPPRAISEV3);
            }
        });

        // Tapping the like count posts a like; the icon and count change only in doPraiseSuccess.
        detail_dznum.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8518, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8518, new Class[]{View.class}, Void.TYPE);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("appraise_id", appraiseId);
            map.put("token", token);
            getPresenter().loadPraise(map, Api.POST_NEWGAME_COMMENT_PRAISE);

        });

        tv_del.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8516, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8516, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Deletion asks for confirmation first. The request is sent only from the confirm
            // callback, after the dialog is dismissed, and doDel then closes the screen.
            DialogUtils.selectDialog(mContext, "温馨提示", "你确定需要删除评价？", (dialog, view) -> {
                if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, 8517, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, 8517, new Class[]{Dialog.class, View.class}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
                HashMap<String, Object> map = new HashMap<>();
                map.put("appraise_id", appraiseId);
                map.put("token", token);
                getPresenter().loadDel(map, Api.POST_NEWGAME_COMMENT_DEL);
            }).show();
        });
    }

    /**
     * The position parameter is the long-pressed row index and shadows the position field; it
     * picks which reply in listreview is reported.
     */
    private void showItemPopu(View root, int position, View review_view) {
        if (PatchProxy.isSupport(new Object[]{root, new Integer(position), review_view}, this, changeQuickRedirect, false, 8510, new Class[]{View.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root, new Integer(position), review_view}, this, changeQuickRedirect, false, 8510, new Class[]{View.class, Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.ngreview_popu, null);
        TextView cirpopu_report = (TextView) view.findViewById(R.id.cirpopu_report);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // The non-null background, together with outside-touchable, lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // Any dismissal, including a touch outside, hides the row's review_view again.
        popupWindow.setOnDismissListener(() -> {
            if (PatchProxy.isSupport(new Object[]{review_view}, null, changeQuickRedirect, true, 8513, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{review_view}, null, changeQuickRedirect, true, 8513, new Class[]{View.class}, Void.TYPE);
                return;
            }
            review_view.setVisibility(View.GONE);
        });

        cirpopu_report.setOnClickListener(view1 -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), popupWindow, review_view, view1}, this, changeQuickRedirect, false, 8512, new Class[]{Integer.TYPE, PopupWindow.class, View.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), popupWindow, review_view, view1}, this, changeQuickRedirect, false, 8512, new Class[]{Integer.TYPE, PopupWindow.class, View.class, View.class}, Void.TYPE);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // listreview is read at tap time, so the id is that of whatever row sits at this index
            // then.
            map.put("reportObjectId", listreview.get(position).getId());
            map.put("type", "newGameComment");
            map.put("token", token);
            getPresenter().loadReport(map, Api.POST_CANCELREPORT);
            popupWindow.dismiss();
            // Dismiss also fires the listener above, so review_view ends up GONE either way.
            review_view.setVisibility(View.GONE);
        });
        // Opens below the long-pressed row's detail view.
        popupWindow.showAsDropDown(root);

    }

    /**
     * Menu for the comment itself. One entry moves focus to the reply box and opens the keyboard;
     * the other reports the comment.
     */
    private void showPopu(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8509, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8509, new Class[]{View.class}, Void.TYPE);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.circle_post_popu, null);
        TextView cirpopu_huif = (TextView) view.findViewById(R.id.cirpopu_huif);
        TextView cirpopu_report = (TextView) view.findViewById(R.id.cirpopu_report);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setOnDismissListener(() -> {
        });
        cirpopu_huif.setOnClickListener(view1 -> {
            if (PatchProxy.isSupport(new Object[]{popupWindow, view1}, this, changeQuickRedirect, false, 8515, new Class[]{PopupWindow.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{popupWindow, view1}, this, changeQuickRedirect, false, 8515, new Class[]{PopupWindow.class, View.class}, Void.TYPE);
                return;
            }
            showSoftInputFromWindow(this, et_message);
            popupWindow.dismiss();
        });
        cirpopu_report.setOnClickListener(view1 -> {
            if (PatchProxy.isSupport(new Object[]{popupWindow, view1}, this, changeQuickRedirect, false, 8514, new Class[]{PopupWindow.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{popupWindow, view1}, this, changeQuickRedirect, false, 8514, new Class[]{PopupWindow.class, View.class}, Void.TYPE);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // The comment id comes from the loaded detail. If doDetail has not stored it yet, the
            // menu just closes without a request.
            if (ngCommentsBean == null) {
                popupWindow.dismiss();
                return;
            }
            map.put("reportObjectId", ngCommentsBean.getAppraiseInfo().getId());
            map.put("type", "newGameComment");
            map.put("token", token);
            getPresenter().loadReport(map, Api.POST_CANCELREPORT);
            popupWindow.dismiss();
        });

        popupWindow.showAsDropDown(v);

    }

    /**
     * Focus is requested first because InputMethodManager.showSoftInput acts only on the view that
     * holds input focus. The 0 flag asks for no special show mode.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        if (PatchProxy.isSupport(new Object[]{activity, editText}, null, changeQuickRedirect, true, 8491, new Class[]{Activity.class, EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, editText}, null, changeQuickRedirect, true, 8491, new Class[]{Activity.class, EditText.class}, Void.TYPE);
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Presenter hooks mapped to the base activity's loading indicator.
     */
    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8499, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8499, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8500, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8500, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    /**
     * Failures from any request only show the message; no list or header state changes.
     */
    @Override
    public void loadFailMsg(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8508, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 8508, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(s);
    }

    @Override
    public void doDetail(NGCommentsBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 8501, new Class[]{NGCommentsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 8501, new Class[]{NGCommentsBean.class}, Void.TYPE);
            return;
        }
        // The header is filled only when the response carries appraise info. Otherwise it keeps
        // its current contents and ngCommentsBean is not replaced.
        if (bean != null && bean.getAppraiseInfo() != null) {
            this.ngCommentsBean = bean;
            DFImage.getInstance().display(iv_avatar, bean.getAppraiseInfo().getHeadImg(), R.mipmap.portrait_user, R.mipmap.portrait_user);
            detail_name.setText(bean.getAppraiseInfo().getUsername());
            tv_scor.setText(bean.getAppraiseInfo().getScore() + "分");
            // The content is rendered as HTML, so tags in it become formatting.
            detail_comdetail.setText(Html.fromHtml(bean.getAppraiseInfo().getContent()));
            detail_time.setText(bean.getAppraiseInfo().getAddTime());
            detail_dznum.setText(bean.getAppraiseInfo().getPraiseNum() + "");
            String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            // The delete entry is shown only when the comment's uid equals the id saved under
            // spnameuserid.
            if (bean.getAppraiseInfo().getUid().equals(uid)) {
                tv_del.setVisibility(View.VISIBLE);
            } else {
                tv_del.setVisibility(View.GONE);
            }
            // isPraise 0 shows the not-liked icon; any other value shows the liked one.
            if (bean.getAppraiseInfo().getIsPraise() == 0) {
                detail_dznum.setDrawableLeft(R.mipmap.postdetail_dz, true);
            } else {
                detail_dznum.setDrawableLeft(R.mipmap.circle_zaned, true);
            }
            comment_num.setText(bean.getAppraiseInfo().getReplyNum() + "");
            // The score string maps to five stars in steps of two: up to 2 gives 1, above 2 up to
            // 4 gives 2, and so on, with above 8 giving 5. Example: "7.5" is above 6 and at most
            // 8, so 4 stars. A NaN score matches no branch, and text that is not a number makes
            // parseFloat throw NumberFormatException.
            if (Float.parseFloat(bean.getAppraiseInfo().getScore()) <= 2.0f) {
                ratingbar.setCountSelected(1);
            } else if (Float.parseFloat(bean.getAppraiseInfo().getScore()) <= 4.0f && Float.parseFloat(bean.getAppraiseInfo().getScore()) > 2.0f) {
                ratingbar.setCountSelected(2);
            } else if (Float.parseFloat(bean.getAppraiseInfo().getScore()) <= 6.0f && Float.parseFloat(bean.getAppraiseInfo().getScore()) > 4.0f) {
                ratingbar.setCountSelected(3);
            } else if (Float.parseFloat(bean.getAppraiseInfo().getScore()) <= 8.0f && Float.parseFloat(bean.getAppraiseInfo().getScore()) > 6.0f) {
                ratingbar.setCountSelected(4);
            } else if (Float.parseFloat(bean.getAppraiseInfo().getScore()) > 8.0f) {
                ratingbar.setCountSelected(5);
            }
        }


    }

    @Override
    public void doPraiseSuccess(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8504, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 8504, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(s);
        // From here on, leaving returns -1 (Activity.RESULT_OK) instead of -999.
        RESULT_CODE = -1;
        detail_dznum.setDrawableLeft(R.mipmap.circle_zaned, true);
        // Shows the loaded count plus one, e.g. "12" becomes 13. ngCommentsBean keeps the old
        // count, and it must be loaded before this runs.
        detail_dznum.setText((Integer.parseInt(ngCommentsBean.getAppraiseInfo().getPraiseNum()) + 1 + ""));
    }

    @Override
    public void doAddReview(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8506, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 8506, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(s);
        // Clearing the box also hides the send button through the text watcher.
        et_message.setText("");
        HashMap<String, Object> mapReview = new HashMap<>();
        mapReview.put("appraiseId", appraiseId);
        mapReview.put("token", token);
        mapReview.put("page", 1);
        mapReview.put("pageSize", Constant.PAGESIZE);
        // Reloads page 1 so the new reply shows; doReview then replaces the rows and resets page
        // to 2.
        getPresenter().loadReview(mapReview, Api.POST_GAMEREVIEWCOMV3);
        // Bumps the stored reply count by one and shows it, e.g. "5" becomes "6". Like the like
        // callback, this needs ngCommentsBean to be loaded.
        ngCommentsBean.getAppraiseInfo().setReplyNum(Integer.parseInt(ngCommentsBean.getAppraiseInfo().getReplyNum()) + 1 + "");
        comment_num.setText(ngCommentsBean.getAppraiseInfo().getReplyNum() + "");
    }

    @Override
    public void doDel(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8505, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 8505, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(s);
        // finish runs without setResult, so the caller receives RESULT_CANCELED with no intent.
        finish();
    }

    @Override
    public void doReview(NGReviewBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 8502, new Class[]{NGReviewBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 8502, new Class[]{NGReviewBean.class}, Void.TYPE);
            return;
        }
        // A non-empty first page replaces all rows and sets page to 2, so the next load-more asks
        // for page 2. An empty one leaves the old rows and page untouched; the notify runs either
        // way.
        if (bean != null && bean.getLists().size() > 0) {
            listreview.clear();
            listreview.addAll(bean.getLists());
            page = 2;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doReviewMore(NGReviewBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 8503, new Class[]{NGReviewBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, 8503, new Class[]{NGReviewBean.class}, Void.TYPE);
            return;
        }
        if (bean != null && bean.getLists().size() > 0) {
            // Each non-empty page is appended and page advances. A page shorter than
            // Constant.PAGESIZE marks the end: if PAGESIZE were 10, 10 rows would keep loading on
            // and 7 rows would end it.
            adapter.loadMoreComplete();
            listreview.addAll(bean.getLists());
            page++;
            if (bean.getLists().size() < Constant.PAGESIZE) {
                adapter.loadMoreEnd(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty page ends load-more and disables it, so the trigger stops firing.
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Both report menus end here; the message is shown and nothing else changes.
     */
    @Override
    public void doReportSuccess(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 8507, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 8507, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(s);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 8494, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 8494, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE));
        } else {
            // The back key sets the same result as the title-bar button, with position packed
            // through a Bundle under the same key, then finishes. The event is still passed on to
            // super.onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8511, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8511, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8492, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8492, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Re-reads the token on each resume, so a value saved while another screen was in front is
        // used by the next request from here.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }
}
