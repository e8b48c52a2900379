/*
 * Wires the views of the lease screen's layout into fields of LeaseFragment and sends clicks on a
 * set of those views to the fragment's single onClick handler. unbind later undoes that wiring.
 * The constructor runs once on the UI thread. For each id under the given source view it looks the
 * view up, casts it to the declared widget type and stores it on the fragment. For clickable views
 * it also keeps the View here and attaches a debounced listener. unbind may run only once;
 * afterwards the fragment's bound fields are null and every listener set here is removed.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyXLHRatingBar;

import com.callenix.zuhaowan.widget.CircleImageView;

/**
 * Holds the fragment and each clickable View from construction until unbind; the View fields exist
 * so unbind can remove the listeners it installed.
 */
public class LeaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as proof that bindings were
   * already cleared.
   */
  private LeaseFragment target;

  /**
   * Where a matching fragment field exists, this is the same object, kept as a plain View so its
   * listener can still be cleared after the fragment field is nulled.
   */
  private View llUserMsgView;

  private View mineBtnTxView;

  private View mineBtnCzView;

  private View mineLinamountMangerView;

  private View mineLinhelpCenterView;

  private View mineMyZuorderView;

  private View mineMyChuzaccountView;

  private View mineMySaveView;

  private View mineMyAdView;

  private View mineMyBackView;

  private View mineMyHonbView;

  private View mineLintadayOrderView;

  /**
   * Expects source to be the inflated root containing every id used below. A missing id or a view
   * of another type makes ButterKnife throw partway through, and the fields and listeners set
   * before that point stay in place.
   */
  @UiThread
  public LeaseFragment_ViewBinding(final LeaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent, instead of returning null.
    view = Utils.findRequiredView(source, R.id.ll_user_msg, "field 'll_user_msg' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the same description if
    // the layout uses another widget type.
    target.ll_user_msg = Utils.castView(view, R.id.ll_user_msg, "field 'll_user_msg'", LinearLayout.class);
    llUserMsgView = view;
    // The debouncing listener drops a click that arrives while an earlier click on a debounced
    // view is still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this constructor calls the same onClick, so the fragment must
        // branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which looks up and casts in one step.
    // No View is kept here for them because they have no listener to clear.
    target.mineMyhead = Utils.findRequiredViewAsType(source, R.id.mine_myhead, "field 'mineMyhead'", CircleImageView.class);
    target.mineMynicname = Utils.findRequiredViewAsType(source, R.id.mine_mynicname, "field 'mineMynicname'", TextView.class);
    // Bound as the app's MyXLHRatingBar, so the layout element must be that class or a subclass of
    // it.
    target.ratingbarAppraise = Utils.findRequiredViewAsType(source, R.id.ratingbar_appraise, "field 'ratingbarAppraise'", MyXLHRatingBar.class);
    target.mineMyamount = Utils.findRequiredViewAsType(source, R.id.mine_myamount, "field 'mineMyamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_btn_tx, "field 'mineBtnTx' and method 'onClick'");
    target.mineBtnTx = Utils.castView(view, R.id.mine_btn_tx, "field 'mineBtnTx'", Button.class);
    mineBtnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineMydjamount = Utils.findRequiredViewAsType(source, R.id.mine_mydjamount, "field 'mineMydjamount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_btn_cz, "field 'mineBtnCz' and method 'onClick'");
    target.mineBtnCz = Utils.castView(view, R.id.mine_btn_cz, "field 'mineBtnCz'", Button.class);
    mineBtnCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineZuhaonum = Utils.findRequiredViewAsType(source, R.id.mine_zuhaonum, "field 'mineZuhaonum'", TextView.class);
    target.mineChuzunum = Utils.findRequiredViewAsType(source, R.id.mine_chuzunum, "field 'mineChuzunum'", TextView.class);
    target.mineChuzuingnum = Utils.findRequiredViewAsType(source, R.id.mine_chuzuingnum, "field 'mineChuzuingnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_linamount_manger, "field 'mineLinamountManger' and method 'onClick'");
    target.mineLinamountManger = Utils.castView(view, R.id.mine_linamount_manger, "field 'mineLinamountManger'", LinearLayout.class);
    mineLinamountMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linhelp_center, "field 'mineLinhelpCenter' and method 'onClick'");
    target.mineLinhelpCenter = Utils.castView(view, R.id.mine_linhelp_center, "field 'mineLinhelpCenter'", LinearLayout.class);
    mineLinhelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineorderImg = Utils.findRequiredViewAsType(source, R.id.mineorder_img, "field 'mineorderImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_zuorder, "field 'mineMyZuorder' and method 'onClick'");
    target.mineMyZuorder = Utils.castView(view, R.id.mine_my_zuorder, "field 'mineMyZuorder'", LinearLayout.class);
    mineMyZuorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineczaccountImg = Utils.findRequiredViewAsType(source, R.id.mineczaccount_img, "field 'mineczaccountImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_chuzaccount, "field 'mineMyChuzaccount' and method 'onClick'");
    target.mineMyChuzaccount = Utils.castView(view, R.id.mine_my_chuzaccount, "field 'mineMyChuzaccount'", LinearLayout.class);
    mineMyChuzaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minesaveImg = Utils.findRequiredViewAsType(source, R.id.minesave_img, "field 'minesaveImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_save, "field 'mineMySave' and method 'onClick'");
    // These rows are bound as RelativeLayout while nearby rows are LinearLayout; if a row's
    // container changes in the layout, the class given here must change with it.
    target.mineMySave = Utils.castView(view, R.id.mine_my_save, "field 'mineMySave'", RelativeLayout.class);
    mineMySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineadImg = Utils.findRequiredViewAsType(source, R.id.minead_img, "field 'mineadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_ad, "field 'mineMyAd' and method 'onClick'");
    target.mineMyAd = Utils.castView(view, R.id.mine_my_ad, "field 'mineMyAd'", RelativeLayout.class);
    mineMyAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minebackImg = Utils.findRequiredViewAsType(source, R.id.mineback_img, "field 'minebackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_back, "field 'mineMyBack' and method 'onClick'");
    target.mineMyBack = Utils.castView(view, R.id.mine_my_back, "field 'mineMyBack'", RelativeLayout.class);
    mineMyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minehbImg = Utils.findRequiredViewAsType(source, R.id.minehb_img, "field 'minehbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_honb, "field 'mineMyHonb' and method 'onClick'");
    target.mineMyHonb = Utils.castView(view, R.id.mine_my_honb, "field 'mineMyHonb'", LinearLayout.class);
    mineMyHonbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is clickable but has no field on the fragment, so the local View reference is the
    // only place it is held until unbind.
    view = Utils.findRequiredView(source, R.id.mine_lintaday_order, "method 'onClick'");
    mineLintadayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseFragment target = this.target;
    // A second unbind fails fast here rather than later, on an already-nulled View field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so any later call is rejected even if a
    // step below throws.
    this.target = null;

    // Nulling the fragment's view fields lets a discarded view hierarchy be collected while the
    // fragment object itself stays alive.
    target.ll_user_msg = null;
    target.mineMyhead = null;
    target.mineMynicname = null;
    target.ratingbarAppraise = null;
    target.mineMyamount = null;
    target.mineBtnTx = null;
    target.mineMydjamount = null;
    target.mineBtnCz = null;
    target.mineZuhaonum = null;
    target.mineChuzunum = null;
    target.mineChuzuingnum = null;
    target.mineLinamountManger = null;
    target.mineLinhelpCenter = null;
    target.mineorderImg = null;
    target.mineMyZuorder = null;
    target.mineczaccountImg = null;
    target.mineMyChuzaccount = null;
    target.minesaveImg = null;
    target.mineMySave = null;
    target.mineadImg = null;
    target.mineMyAd = null;
    target.minebackImg = null;
    target.mineMyBack = null;
    target.minehbImg = null;
    target.mineMyHonb = null;

    // Each listener captured the fragment through the final target parameter, so removing it drops
    // that reference from the view; the stored View is then released too.
    llUserMsgView.setOnClickListener(null);
    llUserMsgView = null;
    mineBtnTxView.setOnClickListener(null);
    mineBtnTxView = null;
    mineBtnCzView.setOnClickListener(null);
    mineBtnCzView = null;
    mineLinamountMangerView.setOnClickListener(null);
    mineLinamountMangerView = null;
    mineLinhelpCenterView.setOnClickListener(null);
    mineLinhelpCenterView = null;
    mineMyZuorderView.setOnClickListener(null);
    mineMyZuorderView = null;
    mineMyChuzaccountView.setOnClickListener(null);
    mineMyChuzaccountView = null;
    mineMySaveView.setOnClickListener(null);
    mineMySaveView = null;
    mineMyAdView.setOnClickListener(null);
    mineMyAdView = null;
    mineMyBackView.setOnClickListener(null);
    mineMyBackView = null;
    mineMyHonbView.setOnClickListener(null);
    mineMyHonbView = null;
    mineLintadayOrderView.setOnClickListener(null);
    mineLintadayOrderView = null;
  }
}
