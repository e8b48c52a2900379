/*
 * Looks up the views of a WriteMessageActivity form by resource id and assigns them to the
 * activity's fields, then clears those fields when unbound. Construction binds text inputs,
 * labels, containers and the image grid in one pass from a single root view, so the layout must
 * already be inflated. unbind clears the same fields in the same order and marks this binder
 * spent, so the activity must not read its view fields afterward.
 */
package com.callenix.zuhaowan.ui.release.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.MyGridView;

public class WriteMessageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, kept only until unbind; its null value is the sign that bindings were cleared.
   */
  private WriteMessageActivity target;

  @UiThread
  public WriteMessageActivity_ViewBinding(WriteMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMessageActivity_ViewBinding(WriteMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the found view cannot be
    // cast to the requested class, naming the field from the quoted description. Binding stops at
    // the first such failure, so earlier fields stay set and later ones stay unset.
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_zone_name = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tv_zone_name'", TextView.class);
    target.ll_zone_name = Utils.findRequiredViewAsType(source, R.id.ll_zone_name, "field 'll_zone_name'", LinearLayout.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.ll_server_name = Utils.findRequiredViewAsType(source, R.id.ll_server_name, "field 'll_server_name'", LinearLayout.class);
    // Account entry fields come back typed as EditText, so the activity can read and edit their
    // text directly without casting.
    target.et_game_id = Utils.findRequiredViewAsType(source, R.id.et_game_id, "field 'et_game_id'", EditText.class);
    target.et_game_psw = Utils.findRequiredViewAsType(source, R.id.et_game_psw, "field 'et_game_psw'", EditText.class);
    target.et_role_name = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'et_role_name'", EditText.class);
    target.et_role_level = Utils.findRequiredViewAsType(source, R.id.et_role_level, "field 'et_role_level'", EditText.class);
    target.ll_dan_grading_click = Utils.findRequiredViewAsType(source, R.id.ll_dan_grading_click, "field 'll_dan_grading_click'", LinearLayout.class);
    target.tv_dan_grading = Utils.findRequiredViewAsType(source, R.id.tv_dan_grading, "field 'tv_dan_grading'", TextView.class);
    target.ll_lhdan_grading_click = Utils.findRequiredViewAsType(source, R.id.ll_lhdan_grading_click, "field 'll_lhdan_grading_click'", LinearLayout.class);
    target.tv_lhdan_grading = Utils.findRequiredViewAsType(source, R.id.tv_lhdan_grading, "field 'tv_lhdan_grading'", TextView.class);
    target.ll_Box_click = Utils.findRequiredViewAsType(source, R.id.ll_Box_click, "field 'll_Box_click'", LinearLayout.class);
    target.tv_Box = Utils.findRequiredViewAsType(source, R.id.tv_Box, "field 'tv_Box'", TextView.class);
    target.et_hero = Utils.findRequiredViewAsType(source, R.id.et_hero, "field 'et_hero'", EditText.class);
    target.et_skin = Utils.findRequiredViewAsType(source, R.id.et_skin, "field 'et_skin'", EditText.class);
    target.et_id_tag = Utils.findRequiredViewAsType(source, R.id.et_id_tag, "field 'et_id_tag'", EditText.class);
    target.et_ommodity_title = Utils.findRequiredViewAsType(source, R.id.et_ommodity_title, "field 'et_ommodity_title'", EditText.class);
    target.et_id_details = Utils.findRequiredViewAsType(source, R.id.et_id_details, "field 'et_id_details'", EditText.class);
    target.iv_bata_camare = Utils.findRequiredViewAsType(source, R.id.iv_bata_camare, "field 'iv_bata_camare'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.ll_dan_grading = Utils.findRequiredViewAsType(source, R.id.ll_dan_grading, "field 'll_dan_grading'", LinearLayout.class);
    target.ll_lhdan_grading = Utils.findRequiredViewAsType(source, R.id.ll_lhdan_grading, "field 'll_lhdan_grading'", LinearLayout.class);
    target.ll_Box = Utils.findRequiredViewAsType(source, R.id.ll_Box, "field 'll_box'", LinearLayout.class);
    target.ll_hero = Utils.findRequiredViewAsType(source, R.id.ll_hero, "field 'll_hero'", LinearLayout.class);
    target.ll_skin = Utils.findRequiredViewAsType(source, R.id.ll_skin, "field 'll_skin'", LinearLayout.class);
    target.ll_chose_phone = Utils.findRequiredViewAsType(source, R.id.ll_chose_phone, "field 'll_chose_phone'", LinearLayout.class);
    target.tv_android = Utils.findRequiredViewAsType(source, R.id.tv_android, "field 'tv_android'", TextView.class);
    target.tv_iphone = Utils.findRequiredViewAsType(source, R.id.tv_iphone, "field 'tv_iphone'", TextView.class);
    target.ll_login_protect = Utils.findRequiredViewAsType(source, R.id.ll_login_protect, "field 'll_login_protect'", LinearLayout.class);
    target.et_login_protect = Utils.findRequiredViewAsType(source, R.id.et_login_protect, "field 'et_login_protect'", EditText.class);
    target.ll_plat_id = Utils.findRequiredViewAsType(source, R.id.ll_plat_id, "field 'll_plat_id'", LinearLayout.class);
    target.et_plat_id = Utils.findRequiredViewAsType(source, R.id.et_plat_id, "field 'et_plat_id'", EditText.class);
    target.ll_plat_ms = Utils.findRequiredViewAsType(source, R.id.ll_plat_ms, "field 'll_plat_ms'", LinearLayout.class);
    target.ll_role_level = Utils.findRequiredViewAsType(source, R.id.ll_role_level, "field 'll_role_level'", LinearLayout.class);
    target.et_plat_ms = Utils.findRequiredViewAsType(source, R.id.et_plat_ms, "field 'et_plat_ms'", EditText.class);
    // The grid is requested as MyGridView rather than GridView, so the layout must declare that
    // class at this id or the lookup fails.
    target.gv_img = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gv_img'", MyGridView.class);
    target.tv_equip = Utils.findRequiredViewAsType(source, R.id.tv_equip, "field 'tv_equip'", TextView.class);
    target.tv_equip_check = Utils.findRequiredViewAsType(source, R.id.tv_equip_check, "field 'tv_equip_check'", TextView.class);
    target.tv_pic_standard = Utils.findRequiredViewAsType(source, R.id.tv_pic_standard, "field 'tv_pic_standard'", TextView.class);
    target.tv_up_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_up_pic_num, "field 'tv_up_pic_num'", TextView.class);
    target.tv_title_notic = Utils.findRequiredViewAsType(source, R.id.tv_title_notic, "field 'tv_title_notic'", TextView.class);
    target.tv_game_id_notic = Utils.findRequiredViewAsType(source, R.id.tv_game_id_notic, "field 'tv_game_id_notic'", TextView.class);
    target.tv_game_notic = Utils.findRequiredViewAsType(source, R.id.tv_game_notic, "field 'tv_game_notic'", TextView.class);
  }

  /**
   * Marked CallSuper, so any override has to call this version too; it reverses the constructor's
   * assignments so the activity stops holding view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteMessageActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here, before the resets, is what makes the guard above trip on later
    // calls; the local copy carries the activity through the field resets.
    this.target = null;

    // Each field set in the constructor is reset to null here. A field added to the constructor
    // without a matching line here would keep its view alive after unbind.
    target.tv_game_name = null;
    target.tv_zone_name = null;
    target.ll_zone_name = null;
    target.tv_server_name = null;
    target.ll_server_name = null;
    target.et_game_id = null;
    target.et_game_psw = null;
    target.et_role_name = null;
    target.et_role_level = null;
    target.ll_dan_grading_click = null;
    target.tv_dan_grading = null;
    target.ll_lhdan_grading_click = null;
    target.tv_lhdan_grading = null;
    target.ll_Box_click = null;
    target.tv_Box = null;
    target.et_hero = null;
    target.et_skin = null;
    target.et_id_tag = null;
    target.et_ommodity_title = null;
    target.et_id_details = null;
    target.iv_bata_camare = null;
    target.tv_next = null;
    target.ll_dan_grading = null;
    target.ll_lhdan_grading = null;
    target.ll_Box = null;
    target.ll_hero = null;
    target.ll_skin = null;
    target.ll_chose_phone = null;
    target.tv_android = null;
    target.tv_iphone = null;
    target.ll_login_protect = null;
    target.et_login_protect = null;
    target.ll_plat_id = null;
    target.et_plat_id = null;
    target.ll_plat_ms = null;
    target.ll_role_level = null;
    target.et_plat_ms = null;
    target.gv_img = null;
    target.tv_equip = null;
    target.tv_equip_check = null;
    target.tv_pic_standard = null;
    target.tv_up_pic_num = null;
    target.tv_title_notic = null;
    target.tv_game_id_notic = null;
    // Last reset; once it runs, any activity code that reads these fields sees null and must check
    // before use.
    target.tv_game_notic = null;
  }
}
