/*
 * Relays each item click to the fragment's onFilterItemClick, adding ten views fixed at
 * construction: three image views, three text views, a list view, a layout and a search field.
 * Beyond those final references it holds no state.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class BuyScreeningItemClickListener implements AdapterView.OnItemClickListener {
  private final BuyScreeningFragment fragment;
  private final ImageView firstImage;
  private final ImageView secondImage;
  private final ImageView thirdImage;
  private final TextView firstText;
  private final TextView secondText;
  private final TextView thirdText;
  private final ListView listView;
  private final LinearLayout layout;
  private final EditText searchEdit;

  /**
   * References are stored exactly as passed, with no null checks, so any null here reaches
   * onFilterItemClick unchanged on every click.
   */
  public BuyScreeningItemClickListener(BuyScreeningFragment fragment,ImageView firstImage,
                                       ImageView secondImage,ImageView thirdImage,TextView firstText,TextView secondText
      ,TextView thirdText,ListView listView, LinearLayout layout, EditText searchEdit) {
    this.fragment = fragment;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.listView = listView;
    this.layout = layout;
    this.searchEdit = searchEdit;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
    // The ten captured views go first, in constructor order, followed by the adapter view, clicked
    // row view, position and row id as Android delivered them.
    this.fragment.onFilterItemClick( this.firstImage,this.secondImage,this.thirdImage,this.firstText,this.secondText,this.thirdText,
        this.listView, this.layout, this.searchEdit, adapterView, view, i, l);
  }
}
