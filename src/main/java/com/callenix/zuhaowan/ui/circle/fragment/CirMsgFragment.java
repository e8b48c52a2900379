/*
 * Shows a pull-to-refresh, paged list of circle messages of one type, and lets the user open,
 * delete or report an entry. requestApi builds the query for a first load, refresh or next page,
 * records which one in loadType, and hands the query to CirMsgPresenter. The answers arrive in
 * getDataResult, loadFailMsg, loaDel and loadRepet. getDataResult and loadFailMsg read loadType to
 * decide whether to clear listmsg, end paging or stop the refresh spinner. Most methods first ask
 * PatchProxy whether a patch takes over; if the result is supported, they return the patched
 * result and skip their own body.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CircleMsgAdapter;
import com.callenix.zuhaowan.bean.CirMsgBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.ui.circle.contract.CirMsgContract;
import com.callenix.zuhaowan.ui.circle.presenter.CirMsgPresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.ui.personletter.view.SendLetterActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirMsgFragment extends BaseMvpFragment<CirMsgPresenter> implements CirMsgContract.View {
    /**
     * Static patch redirect handed to every PatchProxy.proxy call; the remaining arguments of each
     * call identify the method and its parameter and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView rcv;
    private CircleMsgAdapter mAdapter;
    /**
     * showProgress and hideProgress act only while this is 0, so a refresh or a load-more never
     * shows the loading dialog.
     */
    private int loadType = 0;//0 初始化数据 1 下拉刷新 2 加载更多
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Kept in the arguments Bundle as well as this field, because requestApi re-reads it from
     * there; the field alone would be back at 0 if Android re-creates the fragment through its
     * no-arg constructor.
     */
    private int type;
    /**
     * Created in initViews and given to the adapter. It is cleared on a first load or refresh and
     * appended to on load-more. The delete and report actions index it by adapter position.
     */
    private List<CirMsgBean.ListEntity> listmsg;

    public static CirMsgFragment newInstance(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 2863, new Class[]{Integer.TYPE}, CirMsgFragment.class);
        if (result.isSupported) {
            return (CirMsgFragment) result.result;
        }
        CirMsgFragment cirMsgFragment = new CirMsgFragment();
        cirMsgFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        cirMsgFragment.setArguments(args);
        return cirMsgFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cirmsg;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2864, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must exist before the adapter is built, since the adapter takes it as its data.
        this.listmsg = new ArrayList();
        this.rcv = (RecyclerView) findViewById(R.id.rcv);
        this.rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mAdapter = new CircleMsgAdapter(R.layout.item_cricle_msg, this.listmsg, getContext());
        this.qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // Pulling down runs requestApi(1), a refresh that asks for page 1 again.
        this.qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2881, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CirMsgFragment.this.requestApi(1);
            }
        });
        this.rcv.setAdapter(this.mAdapter);
        setListener();
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2865, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Reaching the end of the list asks for the next page with loadType 2.
        mAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2880, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CirMsgFragment.this.requestApi(2);
        });

        // Routes by msgType. For example, msgType 1 with jumpId "0" only shows a deleted-post
        // toast, and any other jumpId opens the post detail. Type 2 opens game detail with an
        // empty game name, type 3 opens a letter to the sender, and any other type does nothing.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 2879, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CirMsgBean.ListEntity item = mAdapter.getItem(position);
            int contentType = item.getMsgType();
            switch (contentType) {
                case 1:
                    // An empty jumpId on a type 1 message leaves the tap without effect.
                    if (item != null && !TextUtils.isEmpty(item.getJumpId())) {
                        if (Integer.parseInt(item.getJumpId()) == 0) {
                            CirMsgFragment.this.showToastMsg("该帖子已经被官方删除");
                        } else {
                            Intent intent = new Intent(CirMsgFragment.this.getContext(), CirPostDetailActivity.class);
                            intent.putExtra("noteId", item.getJumpId());
                            CirMsgFragment.this.startActivity(intent);
                        }
                    }
                    break;
                case 2:
                    Intent intent = new Intent(CirMsgFragment.this.getContext(), NewGameDetailNewActivity.class);
                    intent.putExtra("gameid", item.getJumpId());
                    intent.putExtra("gamename", "");
                    CirMsgFragment.this.startActivity(intent);

                    break;
                case 3:
                    Intent intent1 = new Intent(CirMsgFragment.this.getContext(), SendLetterActivity.class);
                    intent1.putExtra("uid", item.getJumpId());
                    intent1.putExtra("uname", item.getFromUsername());
                    CirMsgFragment.this.getContext().startActivity(intent1);
                    break;
                default:
                    break;
            }
        });

        // Anchors the action popup below the row's tv_time view and returns true to mark the long
        // press as handled.
        mAdapter.setOnItemLongClickListener((adapter1, view, position) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 2878, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            CirMsgFragment.this.showPopu((TextView) CirMsgFragment.this.mAdapter.getViewByPosition(CirMsgFragment.this.rcv, position, R.id.tv_time), position);
            return true;
        });
    }

    /**
     * view is only the popup's anchor. i is the adapter position, used as the index into listmsg
     * when a button is tapped.
     */
    private void showPopu(View view, final int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 2875, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View inflater = LayoutInflater.from(getContext()).inflate(R.layout.circle_post_popu, null);
        TextView huif = (TextView) inflater.findViewById(R.id.cirpopu_huif);
        TextView report = (TextView) inflater.findViewById(R.id.cirpopu_report);


        // The first button is relabelled as a delete action, so this popup offers delete and
        // report.
        huif.setText("删除") ;
        // -2 is WRAP_CONTENT, so the popup sizes to its content.
        final PopupWindow popu = new PopupWindow(-2, -2);
        popu.setContentView(inflater);
        // A transparent background is set so that setOutsideTouchable can dismiss the popup on a
        // touch outside it.
        popu.setBackgroundDrawable(new ColorDrawable(0));
        popu.setOutsideTouchable(true);
        popu.setClippingEnabled(true);
        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });
        huif.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), popu, v}, CirMsgFragment.this, changeQuickRedirect, false, 2877, new Class[]{Integer.TYPE, PopupWindow.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Sends msgId and token to the presenter's loadDel. Its reply arrives in loaDel,
                // which reloads the whole list.
                HashMap<String, Object> map = new HashMap<>();
                map.put("msgId", listmsg.get(i).getMsgId());
                map.put("token", App.getApp().getToken());
                CirMsgFragment.this.getPresenter().loadDel(map, Api.POST_CIRCLEARMSGLISTV3);
                popu.dismiss();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), popu, v}, CirMsgFragment.this, changeQuickRedirect, false, 2876, new Class[]{Integer.TYPE, PopupWindow.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Content types 11 and 12 are reported as noteComment and 13 as newGameComment.
                // Any other type gets a toast and closes the popup without a request.
                HashMap<String, Object> map = new HashMap<>();
                map.put("reportObjectId", CirMsgFragment.this.listmsg.get(i).getNid());
                if (CirMsgFragment.this.listmsg.get(i).getContentType() == 11) {
                    map.put("type", "noteComment");
                } else if (CirMsgFragment.this.listmsg.get(i).getContentType() == 12) {
                    map.put("type", "noteComment");//评论
                } else if (CirMsgFragment.this.listmsg.get(i).getContentType() == 13) {
                    map.put("type", "newGameComment");//游戏评论
                } else {
                    CirMsgFragment.this.showToastMsg("此消息类型不能举报");
                    popu.dismiss();
                    return;
                }
                map.put("token", App.getApp().getToken());
                CirMsgFragment.this.getPresenter().loadRepet(map, Api.POST_CANCELREPORT);//举报
                popu.dismiss();
            }
        });
        popu.showAsDropDown(view);
    }

    /**
     * type2 follows the loadType codes. Any value other than 2 asks for page 1. A load-more asks
     * PagingUtils for the page after the entries already held, and sends no page key when listmsg
     * is empty.
     */
    private void requestApi(int type2) {
        if (PatchProxy.proxy(new Object[]{new Integer(type2)}, this, changeQuickRedirect, false, 2866, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loadType = type2;
        HashMap<String, Object> option = new HashMap<>();
        if (type2 != 2) {
            option.put("page", 1);
        } else if (this.listmsg != null && this.listmsg.size() > 0) {
            option.put("page", PagingUtils.getPageNumber(this.listmsg.size()));
        }
        // Prefers the Bundle value and falls back to the field when the key is absent.
        if (getArguments() != null) {
            this.type = getArguments().getInt("type", this.type);
        }
        option.put("type", Integer.valueOf(this.type));
        option.put("out_type", 1);
        option.put("token", App.getApp().getToken());
        option.put("pageSize", Constant.PAGESIZE);
        // With no presenter attached, nothing is sent and no result callback will follow.
        if (getPresenter() != null) {
            getPresenter().getData(option, Api.POST_CIRMSGLISTV3);
        }
    }

    /**
     * A first load with loadType 0, so the loading dialog is shown. loaDel also calls it to
     * refresh after a delete.
     */
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestApi(0);
    }

    /**
     * Always stops the refresh spinner, and clears listmsg unless the result is a further page. It
     * posts a MessageEventBean on DFBus for every result, empty or not.
     */
    public void getDataResult(CirMsgBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2870, new Class[]{CirMsgBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.qmuiPullRefreshLayout.finishRefresh();
        if (this.loadType != 2) {
            this.listmsg.clear();
        }
        DFBus.getInstance().post(new MessageEventBean("circle", 0));
        // An empty or missing page during load-more just ends paging and returns. On a first load
        // or refresh it installs the "no messages" empty view instead.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            if (this.loadType == 2) {
                this.mAdapter.loadMoreEnd();
                this.mAdapter.notifyDataSetChanged();
                return;
            }
            View emptyView = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
            ImageView iv_noData = (ImageView) emptyView.findViewById(R.id.iv_noData);
            TextView tv_empty_msg = (TextView) emptyView.findViewById(R.id.tv_empty_msg);
            iv_noData.setImageDrawable(getContext().getResources().getDrawable(R.drawable.no_msg_data_icon));
            tv_empty_msg.setText("暂时没有消息");
            this.mAdapter.setEmptyView(emptyView);
        } else {
            this.listmsg.addAll(bean.getList());
        }
        // A batch of 6 or more keeps load-more open, and a smaller one ends it. For example, a
        // refresh returning 4 entries calls loadMoreEnd. A null bean or list also reaches
        // loadMoreComplete here.
        if (bean == null || bean.getList() == null || bean.getList().size() >= 6) {
            this.mAdapter.loadMoreComplete();
        } else {
            this.mAdapter.loadMoreEnd();
        }
        this.mAdapter.notifyDataSetChanged();
    }

    public void showProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2868, new Class[0], Void.TYPE).isSupported && this.loadType == 0) {
            showLoading();
        }
    }

    public void hideProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2869, new Class[0], Void.TYPE).isSupported && this.loadType == 0) {
            hideLoading();
        }
    }

    /**
     * Reply to a report request; the message is only shown as a toast.
     */
    public void loadRepet(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2871, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(data);
    }

    /**
     * Reply to a delete request. After the toast, loadData restarts from page 1 with loadType 0,
     * so the removed entry disappears.
     */
    public void loaDel(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2872, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(data);
        loadData();
    }

    /**
     * Besides the toast, it stops whichever indicator is running for the failed request type. On a
     * first load (type 0) it only shows the toast.
     */
    public void loadFailMsg(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 2873, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(s);
        if (this.loadType == 1) {
            this.qmuiPullRefreshLayout.finishRefresh();
        } else if (this.loadType == 2) {
            this.mAdapter.loadMoreComplete();
        }
    }

    /**
     * The presenter is built with this fragment as its view, which is how the result callbacks
     * above get called.
     */
    public CirMsgPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2874, new Class[0], CirMsgPresenter.class);
        if (result.isSupported) {
            return (CirMsgPresenter) result.result;
        }
        return new CirMsgPresenter(this);
    }
}
