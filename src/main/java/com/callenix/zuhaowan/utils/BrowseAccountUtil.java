/*
 * Keeps a browse record, a map from string keys to string lists, as JSON in the shared preferences
 * file spnameuser under browse_gid. It also shows a recommendation dialog for one rental listing.
 * The record is read, written and cleared through the lazily created single instance, while
 * getKeyOrNull picks a key from a map the caller already holds. The static flags are state shared
 * with callers: both dialog buttons set redShowDialg to true, and clearing the record also resets
 * showDialogNum. Tapping the listing opens its detail screen and reports its id to the server in
 * the background.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseAccountUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only ever set, to true, by the close and item handlers in this class.
     */
    public static boolean redShowDialg = true;
    private static BrowseAccountUtil instance;
    /**
     * Reset to 0 by clearHashMapData; nothing in this class raises it.
     */
    public static int showDialogNum = 0;
    public static boolean isAddData = false;

    /**
     * 单例模式--双重锁定
     *
     * @return 单例对象
     */
    public static BrowseAccountUtil getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 12336, new Class[0], BrowseAccountUtil.class)) {
            return (BrowseAccountUtil) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 12336, new Class[0], BrowseAccountUtil.class);
        }

        // The second null check inside the lock stops two threads that both saw null outside it
        // from each creating an instance.
        if (instance == null) {
            synchronized (BrowseAccountUtil.class) {
                if (instance == null) {
                    instance = new BrowseAccountUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes the stored JSON afresh on each call, so changes to the returned map persist only
     * through putHashMapData. Gson returns null for the empty string, which is both the default
     * and what clearHashMapData writes, so callers must expect null. Malformed JSON throws here
     * uncaught.
     */
    public HashMap<String, List<String>> getHashMapData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12338, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12338, new Class[0], HashMap.class);
        }

        String gameIdInfoListStr = SharedPreferencesUtils.getParam("spnameuser", "browse_gid", "").toString();
        // The anonymous TypeToken subclass carries the full generic type, so Gson builds a HashMap
        // of string lists rather than a map of plain objects.
        HashMap<String, List<String>> gameIdInfoList = new Gson().fromJson(gameIdInfoListStr, new TypeToken<HashMap<String, List<String>>>() {
        }.getType());
        return gameIdInfoList;
    }

    /**
     * Replaces the whole stored record with the JSON of the given map. A serialization or storage
     * error is only logged.
     */
    public void putHashMapData(Map<String, List<String>> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, 12337, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{hashMap}, this, changeQuickRedirect, false, 12337, new Class[]{Map.class}, Void.TYPE);
            return;
        }

        try {
            SharedPreferencesUtils.setParam("spnameuser", "browse_gid", new Gson().toJson(hashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearHashMapData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12339, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12339, new Class[0], Void.TYPE);
            return;
        }

        // Writes the empty string instead of removing the key, so the next getHashMapData returns
        // null. The dialog counter is reset at the same time.
        SharedPreferencesUtils.setParam("spnameuser", "browse_gid", "");
        showDialogNum = 0;
    }

    /**
     * 获取符合要求的key
     */
    public static String getKeyOrNull(Map<String, List<String>> hashMap) {
        if (PatchProxy.isSupport(new Object[]{hashMap}, null, changeQuickRedirect, true, 12342, new Class[]{Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hashMap}, null, changeQuickRedirect, true, 12342, new Class[]{Map.class}, String.class);
        }

        // Returns the first non-null key in the map's iteration order, which for a HashMap is not
        // insertion order. Null comes back only for an empty map or one whose sole key is null,
        // and a null map throws.
        String key = null;
        for (Map.Entry<String, List<String>> entry : hashMap.entrySet()) {
            String val = entry.getKey();
            if (val != null) {
                key = val;
                break;
            }
        }
        return key;
    }

    /**
     * Builds a NiceDialog from dialog_browse, fills it from rentListBean in convertView, and shows
     * it. A touch outside also closes it, but that path leaves redShowDialg unchanged.
     */
    public void showRecommendDialog(FragmentManager fragmentManager, Context context, RentListBean rentListBean) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, context, rentListBean}, this, changeQuickRedirect, false, 12340, new Class[]{FragmentManager.class, Context.class, RentListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fragmentManager, context, rentListBean}, this, changeQuickRedirect, false, 12340, new Class[]{FragmentManager.class, Context.class, RentListBean.class}, Void.TYPE);
            return;
        }

        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_browse);
        niceDialog.setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.isSupport(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12343, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 12343, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE);
                    return;
                }

                TextView tv_title = holder.getConvertView().findViewById(R.id.tv_title);
                ImageView iv_pic = holder.getConvertView().findViewById(R.id.iv_pic);
                ImageView rent_item_gametype = holder.getConvertView().findViewById(R.id.rent_item_gametype);
                ImageView iv_have_shop_hb = holder.getConvertView().findViewById(R.id.iv_have_shop_hb);
                TextView tv_dec = holder.getConvertView().findViewById(R.id.tv_dec);
                TextView tvPrice = holder.getConvertView().findViewById(R.id.tv_price);


                tv_title.setText(rentListBean.getPn());
                DFImage.getInstance().displayRoundImg(iv_pic, rentListBean.getImgurl());
                // getYx() must not be null, since equals is called on it. "android" and "ios" show
                // the platform badge and leave the red-packet icon as laid out. Any other value
                // hides the badge and shows the animated red-packet GIF only when is_have_shop_hb
                // is set.
                if (rentListBean.getYx().equals("android")) {
                    rent_item_gametype.setVisibility(View.VISIBLE);
                    rent_item_gametype.setBackgroundResource(R.mipmap.game_android_new);
                } else if (rentListBean.getYx().equals("ios")) {
                    rent_item_gametype.setVisibility(View.VISIBLE);
                    rent_item_gametype.setBackgroundResource(R.mipmap.game_ios_new);
                } else {
                    if (rentListBean.is_have_shop_hb) {
                        iv_have_shop_hb.setVisibility(View.VISIBLE);
                        // The SOURCE strategy caches the original, untransformed GIF data on disk.
                        Glide.with(context).load(R.drawable.shop_red_packet_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_have_shop_hb);
                    } else {
                        iv_have_shop_hb.setVisibility(View.GONE);
                    }
                    rent_item_gametype.setVisibility(View.GONE);
                }
                // Zone "East" and server "3" show as "East/3", and pmoney "2.5" shows as "¥
                // 2.5/时".
                tv_dec.setText(rentListBean.getGame_zone_name() + "/" + rentListBean.getGame_server_name());
                tvPrice.setText("¥ " + rentListBean.getPmoney() + "/时");


                // Resets redShowDialg before dismissing, the same as the item tap below.
                holder.setOnClickListener(R.id.iv_close, v -> {
                    if (PatchProxy.isSupport(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12345, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{dialog, v}, null, changeQuickRedirect, true, 12345, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE);
                        return;
                    }
                    redShowDialg = true;
                    dialog.dismiss();
                });
                // Opens NewRentDescActivity with the listing id and recommendDialog set to true.
                // It then reports the id only when it is neither null nor empty, and dismisses
                // last.
                holder.setOnClickListener(R.id.rl_recommed_one, view -> {
                    if (PatchProxy.isSupport(new Object[]{context, rentListBean, dialog, view}, this, changeQuickRedirect, false, 12344, new Class[]{Context.class, RentListBean.class, BaseNiceDialog.class, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{context, rentListBean, dialog, view}, this, changeQuickRedirect, false, 12344, new Class[]{Context.class, RentListBean.class, BaseNiceDialog.class, View.class}, Void.TYPE);
                        return;
                    }

                    Intent intent = new Intent();
                    // No FLAG_ACTIVITY_NEW_TASK is added, so context needs to be an Activity for
                    // startActivity to succeed.
                    intent.setClass(context, NewRentDescActivity.class);
                    intent.putExtra("id", rentListBean.getId());
                    intent.putExtra("recommendDialog", true);
                    context.startActivity(intent);
                    redShowDialg = true;
                    if (!TextUtils.isEmpty(rentListBean.getId())) {
                        //上报
                        reportData(rentListBean.getId());
                    }
                    dialog.dismiss();
                });
            }
        });

        niceDialog.setOutCancel(true);
        niceDialog.show(fragmentManager);
    }

    /**
     * 上报 给后台
     */
    private void reportData(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 12341, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id}, this, changeQuickRedirect, false, 12341, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Sends a fire-and-forget GET carrying the app token and the listing id. The request is
        // tagged with this singleton, so it can be cancelled by that tag. Success is ignored, and
        // errors go to the default StringCallback handling.
        OkGo.<String>get(Api.GET_ACCOUNT_MONITOR_RECORD).tag(this)
                .params("token", App.getApp().getToken())
                .params("id", id)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 12346, new Class[]{Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 12346, new Class[]{Response.class}, Void.TYPE);
                            return;
                        }

                        super.onError(response);
                    }
                });
    }
}
