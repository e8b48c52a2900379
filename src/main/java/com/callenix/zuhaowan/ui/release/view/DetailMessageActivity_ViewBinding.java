/*
 * Attaches forty-six views of the detail form to the activity's fields, each found by id and
 * checked by type: twelve edit texts, six switches, eleven LinearLayout rows, twelve text views,
 * three image views and two TextDrawable widgets. No listeners are set here, so every interaction
 * with these views is wired by the activity itself. Binding happens once in the constructor on the
 * UI thread, and unbind sets all forty-six fields back to null and may be called only once.
 */
package com.callenix.zuhaowan.ui.release.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

public class DetailMessageActivity_ViewBinding implements Unbinder {
  private DetailMessageActivity target;

  @UiThread
  public DetailMessageActivity_ViewBinding(DetailMessageActivity target) {
    // Searching from the decor view lets ids anywhere in the window resolve; setContentView must
    // have run before this, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMessageActivity_ViewBinding(DetailMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout or the view is not an EditText, so a layout change that drops any of these stops
    // the activity at bind time rather than later with a null field.
    target.et_rental = Utils.findRequiredViewAsType(source, R.id.et_rental, "field 'et_rental'", EditText.class);
    target.et_cash_pledge = Utils.findRequiredViewAsType(source, R.id.et_cash_pledge, "field 'et_cash_pledge'", EditText.class);
    target.et_ten_hour = Utils.findRequiredViewAsType(source, R.id.et_ten_hour, "field 'et_ten_hour'", EditText.class);
    target.et_overnight = Utils.findRequiredViewAsType(source, R.id.et_overnight, "field 'et_overnight'", EditText.class);
    target.et_overmorning = Utils.findRequiredViewAsType(source, R.id.et_overmorning, "field 'et_overmorning'", EditText.class);
    target.et_overday = Utils.findRequiredViewAsType(source, R.id.et_overday, "field 'et_overday'", EditText.class);
    target.et_overweek = Utils.findRequiredViewAsType(source, R.id.et_overweek, "field 'et_overweek'", EditText.class);
    target.et_min_time = Utils.findRequiredViewAsType(source, R.id.et_min_time, "field 'et_min_time'", EditText.class);
    target.et_max_time = Utils.findRequiredViewAsType(source, R.id.et_max_time, "field 'et_max_time'", EditText.class);
    // Any view that is a Switch or a subclass of it passes this cast; another toggle class fails
    // it, with the quoted field name in the message.
    target.sw_order_time = Utils.findRequiredViewAsType(source, R.id.sw_order_time, "field 'sw_order_time'", Switch.class);
    target.ll_order_time = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'll_order_time'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.sw_error_pei = Utils.findRequiredViewAsType(source, R.id.sw_error_pei, "field 'sw_error_pei'", Switch.class);
    target.sw_open_bao = Utils.findRequiredViewAsType(source, R.id.sw_open_bao, "field 'sw_open_bao'", Switch.class);
    target.sw_time_limit = Utils.findRequiredViewAsType(source, R.id.sw_time_limit, "field 'sw_time_limit'", Switch.class);
    target.iv_open_bao = Utils.findRequiredViewAsType(source, R.id.iv_open_bao, "field 'iv_open_bao'", ImageView.class);
    target.iv_time_limit = Utils.findRequiredViewAsType(source, R.id.iv_time_limit, "field 'iv_time_limit'", ImageView.class);
    // TextDrawable is an app widget, and the cast accepts it or a subclass, so changing the layout
    // element to a plain TextView breaks binding here and at td_offline.
    target.tv_buy_type = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tv_buy_type'", TextDrawable.class);
    target.tv_buy_type_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_type_price, "field 'tv_buy_type_price'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.ll_buy_type = Utils.findRequiredViewAsType(source, R.id.ll_buy_type, "field 'll_buy_type'", LinearLayout.class);
    // The quoted names here are lower-case while the ids and fields use GRID; the quoted text is
    // used only in the error message, so the difference does not affect the lookup.
    target.ll_alow_GRID = Utils.findRequiredViewAsType(source, R.id.ll_alow_GRID, "field 'll_alow_grid'", LinearLayout.class);
    target.sw_alow_GRID = Utils.findRequiredViewAsType(source, R.id.sw_alow_GRID, "field 'sw_alow_grid'", Switch.class);
    target.ll_run_num = Utils.findRequiredViewAsType(source, R.id.ll_run_num, "field 'll_run_num'", LinearLayout.class);
    // A row and the input near it are separate fields, and nothing here relates them, so each must
    // exist in the layout whatever state the activity shows.
    target.et_run_num = Utils.findRequiredViewAsType(source, R.id.et_run_num, "field 'et_run_num'", EditText.class);
    target.et_rent_baseline = Utils.findRequiredViewAsType(source, R.id.et_rent_baseline, "field 'et_rent_baseline'", EditText.class);
    target.ll_offline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'll_offline'", LinearLayout.class);
    target.td_offline = Utils.findRequiredViewAsType(source, R.id.td_offline, "field 'td_offline'", TextDrawable.class);
    target.tv_error_pei = Utils.findRequiredViewAsType(source, R.id.tv_error_pei, "field 'tv_error_pei'", TextView.class);
    target.ll_time_limit = Utils.findRequiredViewAsType(source, R.id.ll_time_limit, "field 'll_time_limit'", LinearLayout.class);
    target.ll_ts_deal_auth = Utils.findRequiredViewAsType(source, R.id.ll_ts_deal_auth, "field 'll_ts_deal_auth'", LinearLayout.class);
    target.sw_ts_deal_auth = Utils.findRequiredViewAsType(source, R.id.sw_ts_deal_auth, "field 'sw_ts_deal_auth'", Switch.class);
    // This row and the tv_yy_ row below have the same shape, a container plus text views, and all
    // seven ids must be present for binding to succeed.
    target.ll_shfs = Utils.findRequiredViewAsType(source, R.id.ll_shfs, "field 'll_shfs'", LinearLayout.class);
    target.tv_hao_choose_shfs = Utils.findRequiredViewAsType(source, R.id.tv_hao_choose_shfs, "field 'tv_hao_choose_shfs'", TextView.class);
    target.tv_login_shq = Utils.findRequiredViewAsType(source, R.id.tv_login_shq, "field 'tv_login_shq'", TextView.class);
    target.tv_login_zh = Utils.findRequiredViewAsType(source, R.id.tv_login_zh, "field 'tv_login_zh'", TextView.class);
    target.ll_yy_shfs = Utils.findRequiredViewAsType(source, R.id.ll_yy_shfs, "field 'll_yy_shfs'", LinearLayout.class);
    target.tv_yy_login_shq = Utils.findRequiredViewAsType(source, R.id.tv_yy_login_shq, "field 'tv_yy_login_shq'", TextView.class);
    target.tv_yy_login_zh = Utils.findRequiredViewAsType(source, R.id.tv_yy_login_zh, "field 'tv_yy_login_zh'", TextView.class);
    target.ll_login_mode_count = Utils.findRequiredViewAsType(source, R.id.ll_login_mode_count, "field 'll_login_mode_count'", LinearLayout.class);
    target.et_login_mode_count = Utils.findRequiredViewAsType(source, R.id.et_login_mode_count, "field 'et_login_mode_count'", EditText.class);
    target.ll_calculate = Utils.findRequiredViewAsType(source, R.id.ll_calculate, "field 'll_calculate'", LinearLayout.class);
    target.iv_calculate = Utils.findRequiredViewAsType(source, R.id.iv_calculate, "field 'iv_calculate'", ImageView.class);
    // This is the last of the forty-six lookups; unbind below nulls the same set, so adding a
    // binding here means adding its null assignment there too.
    target.tv_insure_limit = Utils.findRequiredViewAsType(source, R.id.tv_insure_limit, "field 'tv_insure_limit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMessageActivity target = this.target;
    // Reading the field into a local before clearing it makes a second call fail fast with this
    // exception instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so this object keeps no reference to the activity once unbind
    // returns.
    this.target = null;

    // Nulling each field lets the views, and the layout they belong to, be collected even while
    // the activity object is still referenced; activity code that touches these fields afterwards
    // gets a NullPointerException.
    target.et_rental = null;
    target.et_cash_pledge = null;
    target.et_ten_hour = null;
    target.et_overnight = null;
    target.et_overmorning = null;
    target.et_overday = null;
    target.et_overweek = null;
    target.et_min_time = null;
    target.et_max_time = null;
    target.sw_order_time = null;
    target.ll_order_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.sw_error_pei = null;
    target.sw_open_bao = null;
    target.sw_time_limit = null;
    target.iv_open_bao = null;
    target.iv_time_limit = null;
    target.tv_buy_type = null;
    target.tv_buy_type_price = null;
    target.tv_confirm = null;
    target.tv_protocol = null;
    target.ll_buy_type = null;
    target.ll_alow_GRID = null;
    target.sw_alow_GRID = null;
    target.ll_run_num = null;
    target.et_run_num = null;
    target.et_rent_baseline = null;
    target.ll_offline = null;
    target.td_offline = null;
    target.tv_error_pei = null;
    target.ll_time_limit = null;
    target.ll_ts_deal_auth = null;
    target.sw_ts_deal_auth = null;
    target.ll_shfs = null;
    target.tv_hao_choose_shfs = null;
    target.tv_login_shq = null;
    target.tv_login_zh = null;
    target.ll_yy_shfs = null;
    target.tv_yy_login_shq = null;
    target.tv_yy_login_zh = null;
    target.ll_login_mode_count = null;
    target.et_login_mode_count = null;
    target.ll_calculate = null;
    target.iv_calculate = null;
    target.tv_insure_limit = null;
  }
}
