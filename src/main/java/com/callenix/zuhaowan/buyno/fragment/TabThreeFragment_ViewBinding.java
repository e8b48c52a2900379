/*
 * Fills thirty-two TextView fields of a TabThreeFragment from a view tree, then clears them again.
 * The constructor looks up each field's view by id under the given source view and assigns it
 * straight into the fragment's field. unbind then sets every one of those fields back to null and
 * forgets the fragment. The two methods must run in that order, and unbind may run only once per
 * instance.
 */
package com.callenix.zuhaowan.buyno.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class TabThreeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, which
   * uses null as the marker that the bindings are gone.
   */
  private TabThreeFragment target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Every lookup is required: if an
   * id is absent under source, or the view there is not a TextView, construction fails with an
   * exception, and fields assigned before that point stay set.
   */
  @UiThread
  public TabThreeFragment_ViewBinding(TabThreeFragment target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the lookup fails; it has no
    // effect on a successful lookup.
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderZhbh = Utils.findRequiredViewAsType(source, R.id.tv_order_zhbh, "field 'mTvOrderZhbh'", TextView.class);
    target.mTvOrderMjzh = Utils.findRequiredViewAsType(source, R.id.tv_order_mjzh, "field 'mTvOrderMjzh'", TextView.class);
    target.mTvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_account, "field 'mTvOrderAccount'", TextView.class);
    target.mTvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'mTvPayAccount'", TextView.class);
    target.mTvOrderFkms = Utils.findRequiredViewAsType(source, R.id.tv_order_fkms, "field 'mTvOrderFkms'", TextView.class);
    target.mTvBuyPhone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'mTvBuyPhone'", TextView.class);
    target.mTvBuyQq = Utils.findRequiredViewAsType(source, R.id.tv_buy_qq, "field 'mTvBuyQq'", TextView.class);
    target.mTvGameNum = Utils.findRequiredViewAsType(source, R.id.tv_game_num, "field 'mTvGameNum'", TextView.class);
    target.mTvGamePwd = Utils.findRequiredViewAsType(source, R.id.tv_game_pwd, "field 'mTvGamePwd'", TextView.class);
    target.mTvBaseQq = Utils.findRequiredViewAsType(source, R.id.tv_base_qq, "field 'mTvBaseQq'", TextView.class);
    target.mTvBaseHfhy = Utils.findRequiredViewAsType(source, R.id.tv_base_hfhy, "field 'mTvBaseHfhy'", TextView.class);
    target.mTvBaseHysl = Utils.findRequiredViewAsType(source, R.id.tv_base_hysl, "field 'mTvBaseHysl'", TextView.class);
    target.mTvBaseCard = Utils.findRequiredViewAsType(source, R.id.tv_base_card, "field 'mTvBaseCard'", TextView.class);
    target.mTvBaseCardDown = Utils.findRequiredViewAsType(source, R.id.tv_base_card_down, "field 'mTvBaseCardDown'", TextView.class);
    target.mTvBaseQ1 = Utils.findRequiredViewAsType(source, R.id.tv_base_q1, "field 'mTvBaseQ1'", TextView.class);
    target.mTvBaseA1 = Utils.findRequiredViewAsType(source, R.id.tv_base_a1, "field 'mTvBaseA1'", TextView.class);
    target.mTvBaseQ2 = Utils.findRequiredViewAsType(source, R.id.tv_base_q2, "field 'mTvBaseQ2'", TextView.class);
    target.mTvBaseA2 = Utils.findRequiredViewAsType(source, R.id.tv_base_a2, "field 'mTvBaseA2'", TextView.class);
    target.mTvBaseQ3 = Utils.findRequiredViewAsType(source, R.id.tv_base_q3, "field 'mTvBaseQ3'", TextView.class);
    target.mTvBaseA3 = Utils.findRequiredViewAsType(source, R.id.tv_base_a3, "field 'mTvBaseA3'", TextView.class);
    target.mTvGameQf = Utils.findRequiredViewAsType(source, R.id.tv_game_qf, "field 'mTvGameQf'", TextView.class);
    target.mTvGameNo = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'mTvGameNo'", TextView.class);
    target.mTvGameJsm = Utils.findRequiredViewAsType(source, R.id.tv_game_jsm, "field 'mTvGameJsm'", TextView.class);
    target.mTvGameLevel = Utils.findRequiredViewAsType(source, R.id.tv_game_level, "field 'mTvGameLevel'", TextView.class);
    target.mTvGameYx = Utils.findRequiredViewAsType(source, R.id.tv_game_yx, "field 'mTvGameYx'", TextView.class);
    target.mTvGamePf = Utils.findRequiredViewAsType(source, R.id.tv_game_pf, "field 'mTvGamePf'", TextView.class);
    target.mTvGameDw = Utils.findRequiredViewAsType(source, R.id.tv_game_dw, "field 'mTvGameDw'", TextView.class);
    target.mTvGameDwk = Utils.findRequiredViewAsType(source, R.id.tv_game_dwk, "field 'mTvGameDwk'", TextView.class);
    target.mTvGamePrice = Utils.findRequiredViewAsType(source, R.id.tv_game_price, "field 'mTvGamePrice'", TextView.class);
    target.mTvBaseSmrz = Utils.findRequiredViewAsType(source, R.id.tv_base_smrz, "field 'mTvBaseSmrz'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it, as the CallSuper annotation demands, so
   * that these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the member can be nulled first while the fields below are still
    // reachable through the copy.
    TabThreeFragment target = this.target;
    // A second call finds null here and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset, so afterward the fragment holds no
    // reference to the views it was bound to. Code that reads these fields later gets a
    // NullPointerException.
    target.mTvOrderId = null;
    target.mTvOrderDate = null;
    target.mTvOrderZhbh = null;
    target.mTvOrderMjzh = null;
    target.mTvOrderAccount = null;
    target.mTvPayAccount = null;
    target.mTvOrderFkms = null;
    target.mTvBuyPhone = null;
    target.mTvBuyQq = null;
    target.mTvGameNum = null;
    target.mTvGamePwd = null;
    target.mTvBaseQq = null;
    target.mTvBaseHfhy = null;
    target.mTvBaseHysl = null;
    target.mTvBaseCard = null;
    target.mTvBaseCardDown = null;
    target.mTvBaseQ1 = null;
    target.mTvBaseA1 = null;
    target.mTvBaseQ2 = null;
    target.mTvBaseA2 = null;
    target.mTvBaseQ3 = null;
    target.mTvBaseA3 = null;
    target.mTvGameQf = null;
    target.mTvGameNo = null;
    target.mTvGameJsm = null;
    target.mTvGameLevel = null;
    target.mTvGameYx = null;
    target.mTvGamePf = null;
    target.mTvGameDw = null;
    target.mTvGameDwk = null;
    target.mTvGamePrice = null;
    target.mTvBaseSmrz = null;
  }
}
