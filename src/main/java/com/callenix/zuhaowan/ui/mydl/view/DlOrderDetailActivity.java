/*
 * Shows one order's details, screenshots and messages, and drives the actions its current status
 * allows; the order is picked by the "nid" intent extra. On every resume the screen reads the
 * saved token and asks the presenter for the detail, the image list and the message list. The
 * presenter answers through the load callbacks, which refill the shared lists and refresh their
 * adapters. The detail callback stores the order bean and relabels the two bottom buttons through
 * doStatus, and both click handlers later branch on that stored status. Cancelling, accepting and
 * viewing a complaint go through dialogs whose confirm buttons send further presenter requests.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.utils.AppUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.DlImageAdapter;
import com.callenix.zuhaowan.adapter.DlMsgAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DlMsgBean;
import com.callenix.zuhaowan.bean.DlOrderDetailBean;
import com.callenix.zuhaowan.bean.DlOrderImgBean;
import com.callenix.zuhaowan.bean.DlTsDetailBean;
import com.callenix.zuhaowan.ui.circle.view.CirclePicActivity;
import com.callenix.zuhaowan.ui.mydl.contract.DlDetailContract;
import com.callenix.zuhaowan.ui.mydl.presenter.DlDetailPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MyListView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view side of the detail contract: the presenter built in createPresenter hands its
 * results to the progress and load methods below.
 */
public class DlOrderDetailActivity extends VMVPActivity<DlDetailPresenter> implements DlDetailContract.View {

    TextView itemDlorderNum;
    TextView itemDlorderTitle;
    TextView itemDlorderPrice;
    TextView itemDlorderTime;
    TextView itemDlorderStatus;
    TextView itemDlorderAccount;
    TextView odImgtxt;
    RecyclerView odImages;
    MyListView odListview;
    Button odBtnok, odBtnkf;
    /**
     * Layout text of the secondary button, read once in initViews so doStatus can put it back
     * after status 4 has replaced it.
     */
    private CharSequence kfLabel;
    /**
     * Order id from the launching intent; it is sent with every request and passed on to the
     * complaint and rating screens.
     */
    String nid;
    private List<DlOrderImgBean> listimg;
    private List<DlMsgBean> listmsg;
    private DlImageAdapter imageAdapter;
    /**
     * Image URLs for the picture previewer, kept in the same order as listimg so one adapter
     * position indexes both lists.
     */
    private ArrayList<String> list;
    private DlMsgAdapter msgAdapter;
    LinearLayout odRelbottom;
    /**
     * Second acceptance dialog, kept so loadBalan can close it once the acceptance succeeds.
     */
    NiceDialog ysdialog;
    /**
     * Null until the first detail response arrives; both click handlers read it.
     */
    private DlOrderDetailBean detailBean;
    /**
     * Refreshed from preferences in onResume and loadCacleOd, and read by the dialog requests.
     */
    String token;

    @Override
    public void initData() {
        setTitle("我的订单");
        nid = getIntent().getStringExtra("nid");
        // The lists are created once here and afterwards only cleared and refilled, never
        // replaced, so the references given to the adapters in initViews stay the ones being
        // updated.
        listimg = new ArrayList<>();
        listmsg = new ArrayList<>();
        list = new ArrayList<>();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        itemDlorderNum = (TextView) findViewById(R.id.item_dlorder_num);
        itemDlorderTitle = (TextView) findViewById(R.id.item_dlorder_title);
        itemDlorderPrice = (TextView) findViewById(R.id.item_dlorder_price);
        itemDlorderTime = (TextView) findViewById(R.id.item_dlorder_time);
        itemDlorderStatus = (TextView) findViewById(R.id.item_dlorder_status);
        itemDlorderAccount = (TextView) findViewById(R.id.item_dlorder_account);
        odImgtxt = (TextView) findViewById(R.id.od_imgtxt);
        odImages = (RecyclerView) findViewById(R.id.od_images);
        odListview = (MyListView) findViewById(R.id.od_listview);
        odRelbottom = (LinearLayout) findViewById(R.id.od_relbottom);
        odBtnok = (Button) findViewById(R.id.od_btnok);
        odBtnkf = (Button) findViewById(R.id.od_btnkf);
        kfLabel = odBtnkf.getText();
        imageAdapter = new DlImageAdapter(this, listimg);
        imageAdapter.setOnItemClickerListener(new DlImageAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
                previewImage(view, position);
            }
        });
        // Four columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        odImages.setLayoutManager(layoutManager);
        odImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 5 pixels of space to the left of every image cell.
                outRect.left = 5;
            }
        });
        odImages.setAdapter(imageAdapter);
        msgAdapter = new DlMsgAdapter(this, listmsg);
        odListview.setAdapter(msgAdapter);
        // Which action each button performs depends on the status at click time, not at binding
        // time.
        odBtnkf.setOnClickListener((view) -> onSecondaryClick(view));
        odBtnok.setOnClickListener((view) -> onPrimaryClick(view));
    }

    /**
     * 查看图片
     *
     * @param view
     * @param position
     */
    void previewImage(View view, int position) {
        // Sends the whole URL list along with the tapped index; the index matches because list is
        // filled in the same order as the adapter's data.
        Intent intent = new Intent(this, CirclePicActivity.class);
        intent.putExtra("listPic", list);
        intent.putExtra("position", position);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 按钮2
     *
     * @param view
     */
    void onSecondaryClick(View view) {
        try {
            // If the detail has not arrived yet, detailBean is null and the exception is caught
            // below, so the press does nothing. Status 4 opens the complaint screen, which matches
            // the "撤单" label doStatus gives this button; every other status opens customer chat.
            int ss = Integer.parseInt(detailBean.getStatus());
            if (ss == 4) {
                Intent intent = new Intent(this, DlTsActivity.class);
                intent.putExtra("nid", nid);
                // Same extras as the status 2 branch of onPrimaryClick.
                intent.putExtra("bzmonery", detailBean.getBzmoney());
                intent.putExtra("price", detailBean.getPrice());
                startActivity(intent);
            } else {
                qqService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按钮1
     *
     * @param view
     */
    void onPrimaryClick(View view) {
        try {
            // The branches mirror the labels set in doStatus: 1 cancels, 2 withdraws through the
            // complaint screen, 3 shows progress, 4 accepts and 5 rates. Statuses 6, 7 and any
            // other value do nothing. A missing detail or a non-numeric status ends in the catch.
            int status = Integer.parseInt(detailBean.getStatus());
            //去取消
            if (status == 1) {
                initMDDialog("您确定要取消订单吗");
            }
            //发起投诉
            else if (status == 2) {
                Intent intent = new Intent(this, DlTsActivity.class);
                intent.putExtra("nid", nid);
                intent.putExtra("bzmonery", detailBean.getBzmoney());
                intent.putExtra("price", detailBean.getPrice());
                startActivity(intent);
            }
            //投诉详情
            else if (status == 3) {
                HashMap<String, Object> map = new HashMap<>();
                // The username value comes from the preference entry keyed as the user id, or an
                // empty string when it is absent. The reply arrives in loadTsDetail.
                map.put("username", SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", ""));
                map.put("token", token);
                map.put("nid", nid);
                getPresenter().doTsDetail(map, Api.POST_DlTSDETAIL);
            }
            //评价
            else if (status == 5) {
                Intent intent = new Intent(this, DlPjActivity.class);
                intent.putExtra("nid", nid);
                startActivity(intent);
            }
            //验收
            else if (status == 4) {
                initYSDialog("请先确定订单是否已完成，再进行验收。如订单有问题，请先申请撤单。");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 客服QQ
     */
    private void qqService() {
        // Opens the chat only when the messaging app's package is installed; otherwise a toast
        // asks the user to install it and no intent is sent.
        if (!AppUtils.isInstall(this, "com.tencent.mobileqq")) {
            showToastMsg("未检测到手机QQ，请确定已安装");
            return;
        }
        // Uses the app's custom URI scheme, so the intent resolves only to that app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=1000000000&version=1&src_type=web&web_src=http:://wpa.b.qq.com")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not only on create, means that returning from the complaint
        // or rating screen shows the current status. The token is reread each time so the requests
        // use the value saved now.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("nid", nid);
        map.put("token", token);
        // All three requests share one map and so carry the same nid and token. Each reply goes to
        // its own callback, which updates separate views.
        getPresenter().dodetail(map, Api.POST_DLORDERDETAIL);
        getPresenter().doImgData(map, Api.POST_DLORDERIMG);
        getPresenter().doMsgData(map, Api.POST_DLORDERMSG);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadDetail(DlOrderDetailBean detail) {
        // A null detail is ignored and leaves the previous bean and labels in place. The status
        // must be a numeric string, because it is parsed here without a guard.
        if (detail != null) {
            detailBean = detail;
            itemDlorderNum.setText(detail.getMyNeedsId());
            itemDlorderTitle.setText(detail.getTitle());
            // Example: price "30" displays as "¥30元".
            itemDlorderPrice.setText("¥" + detail.getPrice() + "元");
            itemDlorderTime.setText(detail.getHours() + "小时");
            itemDlorderStatus.setText(detail.getStatusType());
            itemDlorderAccount.setText(detail.getGameAccount());
            // The bean is stored before doStatus runs because status 5 reads the rating flag from
            // detailBean.
            doStatus(Integer.parseInt(detail.getStatus()));
        }
    }

    /**
     * 选择按钮状态与文本状态
     *
     * @param status
     */
    private void doStatus(int status) {
        // Each call first shows the primary button and restores the secondary button's layout
        // label. Statuses outside 1–7 change nothing further. Only status 4 relabels the secondary
        // button.
        odBtnok.setVisibility(View.VISIBLE);
        odBtnkf.setText(kfLabel);
        if (status == 1) {
            odBtnok.setText("取消订单");
        } else if (status == 7) {
            // Every status except 1 sets this screenshot caption. Nothing resets it, so it keeps
            // the text once set.
            odImgtxt.setText("暂无截图信息");
            odBtnok.setVisibility(View.GONE);
        } else if (status == 2) {
            odImgtxt.setText("暂无截图信息");
            odBtnok.setText("撤单");
        } else if (status == 3) {
            odImgtxt.setText("暂无截图信息");
            odBtnok.setText("处理进度");
        } else if (status == 5) {
            odImgtxt.setText("暂无截图信息");
            // The rating flag is parsed twice. A value of 0 offers rating and 1 hides the button;
            // any other value leaves the button visible with its previous text.
            if (Integer.parseInt(detailBean.getPj()) == 0) {
                odBtnok.setText("去评价");
            } else if (Integer.parseInt(detailBean.getPj()) == 1) {
                odBtnok.setVisibility(View.GONE);
            }
        } else if (status == 6) {
            odImgtxt.setText("暂无截图信息");
            odBtnok.setVisibility(View.GONE);
        } else if (status == 4) {
            odImgtxt.setText("暂无截图信息");
            odBtnok.setText("验收");
            // Status 4 is the only case with two actions: accept on the primary button and
            // withdraw on the secondary.
            odBtnkf.setText("撤单");
        }
    }

    @Override
    public void loadMsgData(List<DlMsgBean> listmsg) {
        // The list is cleared first so that an empty or null reply hides it instead of leaving old
        // messages. The adapter is notified only on the non-empty branch; otherwise the view is
        // simply hidden.
        this.listmsg.clear();
        if (listmsg != null && listmsg.size() > 0) {
            this.listmsg.addAll(listmsg);
            odListview.setVisibility(View.VISIBLE);
            msgAdapter.notifyDataSetChanged();
        } else {
            odListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadImgData(List<DlOrderImgBean> listimg) {
        // Both lists are cleared together to keep listimg and list aligned by index.
        this.listimg.clear();
        this.list.clear();
        if (listimg != null && listimg.size() > 0) {
            odImages.setVisibility(View.VISIBLE);
            this.listimg.addAll(listimg);
            for (int i = 0; i < listimg.size(); i++) {
                // Keeps only the part before the first "|". Example: "a.jpg|b.jpg" adds "a.jpg",
                // and a URL without "|" is added unchanged.
                if (listimg.get(i).getImgUrl().contains("|")) {
                    this.list.add(listimg.get(i).getImgUrl().substring(0, listimg.get(i).getImgUrl().indexOf("|")));
                } else {
                    this.list.add(listimg.get(i).getImgUrl());
                }
            }
            imageAdapter.notifyDataSetChanged();
        } else {
            odImages.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadCacleOd(String msg) {
        // After a successful cancel only the detail is reloaded, which relabels the buttons for
        // the new status; images and messages stay as they are.
        showToastMsg(msg);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("nid", nid);
        map.put("token", token);
        getPresenter().dodetail(map, Api.POST_DLORDERDETAIL);
    }

    @Override
    public void loadBalan(String msg) {
        // ysdialog is set only when acceptance was started from initYSDialog, hence the null
        // check. Finishing closes the screen after acceptance succeeds.
        if (ysdialog != null) {
            ysdialog.dismiss();
        }
        showToastMsg("验收成功");
        finish();

    }

    @Override
    public void loadTs(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void loadPj(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void loadTsDetail(DlTsDetailBean tsDetailBean) {

        // Builds a multi-line message with CRLF breaks. It gives who applied, when, and the
        // reason, then after blank lines the platform text with its detail appended without a
        // separator.
        initDisposeDialog(tsDetailBean.getUserType() + "\r\n在" + tsDetailBean.getTsTime() + "申请撤单\r\n撤单原因：" + tsDetailBean.getRemark()+"\r\n\r\n\r\n"+tsDetailBean.getPlat() + tsDetailBean.getPlatDetail());
    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public DlDetailPresenter createPresenter() {
        return new DlDetailPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dlorderdetail;
    }

    /**
     * Asks for confirmation before cancelling. Touching outside the dialog does not close it, so
     * the user has to choose one of its buttons.
     */
    private void initMDDialog(final String msg) {
        // 自定义布局：
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder(dialog, v);
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog(dialog, v);
                            }
                        });
                    }

                    /**
                     * 取消订单
                     * @param dialog
                     * @param v
                     */
                    final void cancelOrder(BaseNiceDialog dialog, View v) {
                        // Sends the cancel request with the current nid and token, and the result
                        // comes back through loadCacleOd. The dialog closes at once without
                        // waiting for the result.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("nid", nid);
                        map.put("token", token);
                        getPresenter().doCacle(map, Api.POST_DLORDEDEL);
                        dialog.dismiss();
                    }

                    final void dismissDialog(BaseNiceDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Uses the same layout and behaviour as initMDDialog, but its confirm button opens a second,
     * final acceptance dialog.
     */
    private void initYSDialog(final String msg) {
        // 自定义布局：
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, msg);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmReceipt(dialog, v);
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog(dialog, v);
                            }
                        });
                    }

                    /**
                     * 验收
                     * @param dialog
                     * @param v
                     */
                    final void confirmReceipt(BaseNiceDialog dialog, View v) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("token", token);
                        map.put("nid", nid);
                        // The second dialog, built by DialogUtils with the presenter and the
                        // request map, is kept in ysdialog so loadBalan can dismiss it after
                        // success.
                        ysdialog = (NiceDialog) DialogUtils.showDlYsDialog("确认验收代练", getSupportFragmentManager(), getPresenter(), map, Api.POST_DLORDEBAL, DlOrderDetailActivity.this);
                        dialog.dismiss();
                    }

                    final void dismissDialog(BaseNiceDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());

    }

    /**
     * 处理详情
     *
     * @param msg 详情
     */
    private void initDisposeDialog(String msg) {
        // Bottom sheet that shows the complaint handling details with a single close button.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_dl_dispose, null);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        tvMessage.setText(msg);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog, v);
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom of the screen, raised by 20 pixels and stretched to the full
        // display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.y = 20; // 新位置Y坐标
        lp.width = (int) d.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Shared close helper used by the button in initDisposeDialog.
     */
    static final void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class behaviour.
        super.onCreate(savedInstanceState);
    }
}
