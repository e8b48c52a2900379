/*
 * Binds the tenant screen's layout to TenantFragment, covering the profile header, the amount and
 * count texts, and a column of rows that each pair an icon with a clickable container. The
 * constructor resolves every id under the source view once, on the UI thread, and assigns the
 * typed result to the fragment. For clickable ids it also records the View locally and installs a
 * debounced listener that forwards to the fragment's onClick. unbind reverses this in two passes,
 * first nulling the fragment's fields and then detaching and dropping the locally held Views, and
 * it refuses to run a second time.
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
 * Keeps the per-fragment binding state; the locally held Views are kept only so their listeners
 * can be detached in unbind.
 */
public class TenantFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which uses that null to detect a repeated
   * call.
   */
  private TenantFragment target;

  private View llUserMsgView;

  private View mineBtnTxView;

  private View mineBtnCzView;

  private View mineLintadayOrderView;

  private View mineLinamountMangerView;

  private View mineLinhelpCenterView;

  private View mineMyZuorderView;

  private View mineMyShoucView;

  private View mineMyOrdertsView;

  private View mineMyTsresultView;

  private View mineMyHonbView;

  private View mineMyFreeView;

  /**
   * The source view must hold every id below with a compatible type. Otherwise ButterKnife throws
   * partway through, leaving the earlier assignments and listeners in effect.
   */
  @UiThread
  public TenantFragment_ViewBinding(final TenantFragment target, View source) {
    this.target = target;

    View view;
    // The avatar view is display-only, so it is bound and cast in one call and gets no listener or
    // local reference.
    target.mineMyhead = Utils.findRequiredViewAsType(source, R.id.mine_myhead, "field 'mineMyhead'", CircleImageView.class);
    // The description string feeds the exception message thrown when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.ll_user_msg, "field 'll_user_msg' and method 'onClick'");
    // Declared as a LinearLayout, so castView fails if the layout gives this id another widget
    // type.
    target.ll_user_msg = Utils.castView(view, R.id.ll_user_msg, "field 'll_user_msg'", LinearLayout.class);
    llUserMsgView = view;
    // The debounced listener ignores a click that comes in before a pending click on a debounced
    // view has finished, which stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to one onClick method, so the fragment
        // distinguishes actions by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mineMynicname = Utils.findRequiredViewAsType(source, R.id.mine_mynicname, "field 'mineMynicname'", TextView.class);
    // The rating bar must be the app's MyXLHRatingBar or a subclass for the cast to succeed.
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
    // This row is both a fragment field and a click target, so it is cast to LinearLayout, stored
    // on the fragment and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.mine_lintaday_order, "field 'mineLintadayOrder' and method 'onClick'");
    target.mineLintadayOrder = Utils.castView(view, R.id.mine_lintaday_order, "field 'mineLintadayOrder'", LinearLayout.class);
    mineLintadayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Each icon view is display-only and bound without a listener, while the container row that
    // follows it carries the click.
    target.minescImg = Utils.findRequiredViewAsType(source, R.id.minesc_img, "field 'minescImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_shouc, "field 'mineMyShouc' and method 'onClick'");
    // These rows are cast to RelativeLayout; the layout must declare them with that type, or
    // binding throws.
    target.mineMyShouc = Utils.castView(view, R.id.mine_my_shouc, "field 'mineMyShouc'", RelativeLayout.class);
    mineMyShoucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minetsImg = Utils.findRequiredViewAsType(source, R.id.minets_img, "field 'minetsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_orderts, "field 'mineMyOrderts' and method 'onClick'");
    target.mineMyOrderts = Utils.castView(view, R.id.mine_my_orderts, "field 'mineMyOrderts'", RelativeLayout.class);
    mineMyOrdertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minetsresultImg = Utils.findRequiredViewAsType(source, R.id.minetsresult_img, "field 'minetsresultImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_tsresult, "field 'mineMyTsresult' and method 'onClick'");
    target.mineMyTsresult = Utils.castView(view, R.id.mine_my_tsresult, "field 'mineMyTsresult'", RelativeLayout.class);
    mineMyTsresultView = view;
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
    target.minefreeImg = Utils.findRequiredViewAsType(source, R.id.minefree_img, "field 'minefreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_free, "field 'mineMyFree' and method 'onClick'");
    // This is the last binding. If any lookup before it failed, this row never received a
    // listener.
    target.mineMyFree = Utils.castView(view, R.id.mine_my_free, "field 'mineMyFree'", RelativeLayout.class);
    mineMyFreeView = view;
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
    TenantFragment target = this.target;
    // A repeated unbind throws here, before it can reach the View fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call is rejected even when a step further down throws.
    this.target = null;

    // Nulling these fields releases the views from a fragment that may outlive its view hierarchy.
    target.mineMyhead = null;
    target.ll_user_msg = null;
    target.mineMynicname = null;
    target.ratingbarAppraise = null;
    target.mineMyamount = null;
    target.mineBtnTx = null;
    target.mineMydjamount = null;
    target.mineBtnCz = null;
    target.mineZuhaonum = null;
    target.mineChuzunum = null;
    target.mineChuzuingnum = null;
    target.mineLintadayOrder = null;
    target.mineLinamountManger = null;
    target.mineLinhelpCenter = null;
    target.mineorderImg = null;
    target.mineMyZuorder = null;
    target.minescImg = null;
    target.mineMyShouc = null;
    target.minetsImg = null;
    target.mineMyOrderts = null;
    target.minetsresultImg = null;
    target.mineMyTsresult = null;
    target.minehbImg = null;
    target.mineMyHonb = null;
    target.minefreeImg = null;
    target.mineMyFree = null;

    // Removing each listener drops the view's reference to the fragment captured through target;
    // the local View is then released.
    llUserMsgView.setOnClickListener(null);
    llUserMsgView = null;
    mineBtnTxView.setOnClickListener(null);
    mineBtnTxView = null;
    mineBtnCzView.setOnClickListener(null);
    mineBtnCzView = null;
    mineLintadayOrderView.setOnClickListener(null);
    mineLintadayOrderView = null;
    mineLinamountMangerView.setOnClickListener(null);
    mineLinamountMangerView = null;
    mineLinhelpCenterView.setOnClickListener(null);
    mineLinhelpCenterView = null;
    mineMyZuorderView.setOnClickListener(null);
    mineMyZuorderView = null;
    mineMyShoucView.setOnClickListener(null);
    mineMyShoucView = null;
    mineMyOrdertsView.setOnClickListener(null);
    mineMyOrdertsView = null;
    mineMyTsresultView.setOnClickListener(null);
    mineMyTsresultView = null;
    mineMyHonbView.setOnClickListener(null);
    mineMyHonbView = null;
    mineMyFreeView.setOnClickListener(null);
    mineMyFreeView = null;
  }
}
