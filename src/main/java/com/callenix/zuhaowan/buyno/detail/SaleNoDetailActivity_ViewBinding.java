/*
 * Fills SaleNoDetailActivity's view fields for a sale detail page: two images, a long run of text
 * labels, a WebView, and one buy button whose tap calls the activity's no-argument onClick. Every
 * lookup is required. A layout that lacks any of these ids, or holds a different class at one,
 * fails in the constructor, and the fields after that point stay unset. unbind reverses the
 * constructor: it clears all fields, detaches the button listener and refuses a second call.
 */
package com.callenix.zuhaowan.buyno.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class SaleNoDetailActivity_ViewBinding implements Unbinder {
  private SaleNoDetailActivity target;

  /**
   * Holds the buy button only so that its listener can be cleared in unbind.
   */
  private View viewBtnBuy;

  @UiThread
  public SaleNoDetailActivity_ViewBinding(SaleNoDetailActivity target) {
    // The decor view covers the whole window, so the activity must have set its content view
    // before the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleNoDetailActivity_ViewBinding(final SaleNoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each call casts the found view to the given class; the quoted string appears in the
    // exception text when the id is absent or the class does not match.
    target.mIvHomeList = Utils.findRequiredViewAsType(source, R.id.iv_home_list, "field 'mIvHomeList'", ImageView.class);
    target.mRentItemGametype = Utils.findRequiredViewAsType(source, R.id.rent_item_gametype, "field 'mRentItemGametype'", ImageView.class);
    target.mTvRentIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_rent_introduce, "field 'mTvRentIntroduce'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRentItemGamename = Utils.findRequiredViewAsType(source, R.id.rent_item_gamename, "field 'mRentItemGamename'", TextView.class);
    target.mRentItemGamequ = Utils.findRequiredViewAsType(source, R.id.rent_item_gamequ, "field 'mRentItemGamequ'", TextView.class);
    target.mRentItemGameservice = Utils.findRequiredViewAsType(source, R.id.rent_item_gameservice, "field 'mRentItemGameservice'", TextView.class);
    // mIvQian through mIvTu are bound as TextView, so the views at these ids must be TextViews or
    // subclasses of TextView.
    target.mIvQian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'mIvQian'", TextView.class);
    target.mIvShi = Utils.findRequiredViewAsType(source, R.id.iv_shi, "field 'mIvShi'", TextView.class);
    target.mIvPei = Utils.findRequiredViewAsType(source, R.id.iv_pei, "field 'mIvPei'", TextView.class);
    target.mIvWu = Utils.findRequiredViewAsType(source, R.id.iv_wu, "field 'mIvWu'", TextView.class);
    target.mIvTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'mIvTu'", TextView.class);
    target.mTvSjxy = Utils.findRequiredViewAsType(source, R.id.tv_sjxy, "field 'mTvSjxy'", TextView.class);
    target.mTvAqbz = Utils.findRequiredViewAsType(source, R.id.tv_aqbz, "field 'mTvAqbz'", TextView.class);
    target.mTvFkfs = Utils.findRequiredViewAsType(source, R.id.tv_fkfs, "field 'mTvFkfs'", TextView.class);
    target.mTvFptx = Utils.findRequiredViewAsType(source, R.id.tv_fptx, "field 'mTvFptx'", TextView.class);
    target.mTvWxts = Utils.findRequiredViewAsType(source, R.id.tv_wxts, "field 'mTvWxts'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'mTvJs'", TextView.class);
    target.mTvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'mTvDj'", TextView.class);
    target.mTvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'mTvYx'", TextView.class);
    target.mTvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'mTvPf'", TextView.class);
    target.mDw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'mDw'", TextView.class);
    target.mTvDwk = Utils.findRequiredViewAsType(source, R.id.tv_dwk, "field 'mTvDwk'", TextView.class);
    target.mTvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'mTvFw'", TextView.class);
    target.mTvZhssjl = Utils.findRequiredViewAsType(source, R.id.tv_zhssjl, "field 'mTvZhssjl'", TextView.class);
    target.mTvYwhyhf = Utils.findRequiredViewAsType(source, R.id.tv_ywhyhf, "field 'mTvYwhyhf'", TextView.class);
    target.mTvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'mTvJb'", TextView.class);
    target.mTvSfzxx = Utils.findRequiredViewAsType(source, R.id.tv_sfzxx, "field 'mTvSfzxx'", TextView.class);
    // Only bound here; nothing in this binding loads content into the WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    viewBtnBuy = view;
    // The clicked view is discarded and the activity's onClick takes no arguments, so this button
    // is the only click source the binding routes there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicko) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleNoDetailActivity target = this.target;
    // Reading target into a local first lets the null check reject a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHomeList = null;
    target.mRentItemGametype = null;
    target.mTvRentIntroduce = null;
    target.mTvPrice = null;
    target.mRentItemGamename = null;
    target.mRentItemGamequ = null;
    target.mRentItemGameservice = null;
    target.mIvQian = null;
    target.mIvShi = null;
    target.mIvPei = null;
    target.mIvWu = null;
    target.mIvTu = null;
    target.mTvSjxy = null;
    target.mTvAqbz = null;
    target.mTvFkfs = null;
    target.mTvFptx = null;
    target.mTvWxts = null;
    target.mTvJs = null;
    target.mTvDj = null;
    target.mTvYx = null;
    target.mTvPf = null;
    target.mDw = null;
    target.mTvDwk = null;
    target.mTvFw = null;
    target.mTvZhssjl = null;
    target.mTvYwhyhf = null;
    target.mTvJb = null;
    target.mTvSfzxx = null;
    target.mWebview = null;

    // Clearing the listener breaks the path from the button back to the activity held by the
    // anonymous listener.
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
