/*
 * Runs a search screen over the user's rental orders, with a popup that picks the field (order
 * number, shelf number, role name or title) the keyword is matched against. On open it shows up to
 * five recent distinct keywords read from an ACache list and asks the presenter for frequently
 * rented items. The search button, a history tag and the keyboard's search key all take the same
 * path: build a fresh order adapter, then doSearch saves the keyword to the cache and posts the
 * request. The presenter answers through getSearchData, getOftenRent and getLikeData. These
 * callbacks swap the single RecyclerView's adapter and toggle the history, data and no-data
 * panels.
 */
package com.callenix.zuhaowan.ui.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.KeyTypeLPWAdapter;
import com.callenix.zuhaowan.adapter.LeaseLikeAdapter;
import com.callenix.zuhaowan.adapter.LeaseOfftenDataAdapter;
import com.callenix.zuhaowan.adapter.LeaseOrderSearchDataAdapter;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.search.contract.MyRentSearchContract;
import com.callenix.zuhaowan.ui.search.presenter.MyRentSearchPrensenter;
import com.callenix.zuhaowan.utils.ACache;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.xiao.nicevideoplayer.NiceUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * des:个人中心我的出租-搜索界面
 */

public class MyRentSearchActivity extends BaseMvpActivity<MyRentSearchPrensenter> implements View.OnClickListener, MyRentSearchContract.View {
    /**
     * Every PatchProxy.isSupport call in this class checks this field. When a redirect is
     * reported, the call's arguments go to PatchProxy.accessDispatch and the method body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iv_back, iv_clear, iv_search;
    private EditText et_search;
    private LinearLayout ll_searchhis, ll_nodata, ll_data;
    private TagAdapter<String> historyAdapter;
    private TagFlowLayout history_flowlayout;
    private TextView tv_keyType, tv_dataname;
    /**
     * listHistory holds the keywords shown as history tags, at most five. lists holds the popup
     * labels, and its index order must match the switch in positionToKeyType.
     */
    private List<String> listHistory, lists;
    /**
     * One RecyclerView shows all three lists (search results, frequently rented items, liked
     * items); only its adapter is swapped.
     */
    private RecyclerView recycle;

    /**
     * The cache key "searchMyRent" holds a serializable list of maps with "position" and "name"
     * entries, newest first.
     */
    private ACache mCache;
    private LayoutInflater mInflater;
    private List<MayLikeBean> listlike;
    private List<FrequentlyLeaseBean> listofften;
    private List<OrderDetailBean> listorder;
    /**
     * This is the value sent as "keyType". The default 1 matches popup position 0, which initViews
     * selects.
     */
    private int keyType = 1;
    /**
     * A fresh instance is created before each search, so setListeners must run again to attach the
     * item click listener to it.
     */
    private LeaseOrderSearchDataAdapter mSearchDataAdapter;
    private LeaseLikeAdapter mLikeAdapter;
    /**
     * Created only in loadData. setListeners dereferences it, so loadData must run before any
     * search can call setListeners.
     */
    private LeaseOfftenDataAdapter mOfftenDataAdapter;
    private KeyTypeLPWAdapter lpwAdapter;
    private ListPopupWindow lpw;
    private String token;
    private boolean islogin;
    /**
     * The keyboard search action sets this flag. The next tap on et_search then clears it and
     * returns without reopening the history view.
     */
    private boolean isEditJustSearch = false;

    @Override
    public MyRentSearchPrensenter createPresenter() {
        // When no redirect is reported, the presenter is built with this activity as its view.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11121, new Class[0], MyRentSearchPrensenter.class)) {
            return (MyRentSearchPrensenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11121, new Class[0], MyRentSearchPrensenter.class);
        } else {
            return new MyRentSearchPrensenter(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_myrentsearch;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11113, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11113, new Class[0], Void.TYPE);
            return;
        }
        // These lists must exist before initViews wraps listorder in the search adapter and before
        // any presenter callback clears them.
        listorder = new ArrayList<>();
        listlike = new ArrayList<>();
        listofften = new ArrayList<>();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11114, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11114, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // The token is read once, with "" as the default. It is added to every request this screen
        // sends.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_keyType = (TextView) findViewById(R.id.tv_keyType);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        ll_searchhis = (LinearLayout) findViewById(R.id.ll_searchhis);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        history_flowlayout = (TagFlowLayout) findViewById(R.id.history_flowlayout);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        tv_dataname = (TextView) findViewById(R.id.tv_dataname);
        recycle = (RecyclerView) findViewById(R.id.recycle);
        mCache = ACache.get(this);
        mInflater = LayoutInflater.from(mContext);
        // getHis needs mCache and mInflater, so it runs only after both are set above.
        getHis();

        lists = new ArrayList<>();
        lists.add("订单号");
        lists.add("货架号");
        lists.add("角色名");
        lists.add("标题");
        // The popup is modal, anchored under tv_keyType and dropped 10 dp below it. Its rows come
        // from lists.
        lpw = new ListPopupWindow(this);
        lpwAdapter = new KeyTypeLPWAdapter(this, lists);
        lpw.setAdapter(lpwAdapter);
        lpw.setAnchorView(tv_keyType);
        lpw.setVerticalOffset(NiceUtil.dp2px(this, 10.0F));
        lpw.setModal(true);//设置是否是模式
        lpw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);    // 设置listPopupWindow的宽

        lpw.setOnItemClickListener((parent, itemView, position, id) -> {
            if (PatchProxy.isSupport(new Object[]{parent, itemView, position, id}, this, changeQuickRedirect, false, 11135, new Class[]{AdapterView.class,
                    View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, itemView, position, id}, this, changeQuickRedirect, false, 11135, new Class[]{AdapterView.class,
                        View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // positionToKeyType changes keyType and the label and hint. The highlight is then
            // refreshed and the popup closed.
            positionToKeyType(position);
            lpwAdapter.setSeclection(position);
            lpwAdapter.notifyDataSetChanged();
            lpw.dismiss();//点击后关闭
        });

        // Row 0 starts highlighted, which matches the keyType default of 1.
        lpwAdapter.setSeclection(0);
        lpwAdapter.notifyDataSetChanged();


        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycle.setLayoutManager(manager);

        // Fixed size and no nested scrolling let the list sit inside the page's own scrolling
        // layout without re-measuring on each data change.
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        // The search adapter is installed first so setListeners has a non-null instance; loadData
        // then replaces it on screen with the frequently rented list.
        mSearchDataAdapter = new LeaseOrderSearchDataAdapter(R.layout.item_newleaseorder_list, listorder);
        recycle.setAdapter(mSearchDataAdapter);
        iv_back.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_keyType.setOnClickListener(this);
        // Keeps the soft keyboard hidden when the screen opens, even though et_search may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11116, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11116, new Class[0], Void.TYPE);
            return;
        }
        // The frequently rented adapter takes over the RecyclerView before the request is sent, so
        // getOftenRent can fill it directly.
        mOfftenDataAdapter = new LeaseOfftenDataAdapter(R.layout.item_rentsearchdata, listofften);
        recycle.setAdapter(mOfftenDataAdapter);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        getPresenter().loadOffetnData(Api.POST_FREQUENTLYLEASE, params);
        // Both adapters exist by now, because initViews built the search adapter and the line
        // above built this one.
        setListeners();
    }

    /**
     * 搜索历史
     */
    private void getHis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11117, new Class[0], Void.TYPE);
            return;
        }
        // A new list is built on every call. When the cache has no list at all, the method returns
        // before the tag adapter is rebuilt.
        listHistory = new ArrayList<>();
        List<Map<String, Object>> listCache = (List<Map<String, Object>>) mCache.getAsObject("searchMyRent");
        if (listCache == null) {
            return;
        }
        if (listCache.size() > 0) {
            ll_searchhis.setVisibility(View.VISIBLE);
            // The cache is newest first, so only the ten most recent searches are considered. For
            // example, cached names e,d,e,c,b,a,f,g,h,i,j give the window e,d,e,c,b,a,f,g,h,i;
            // deduplicating gives e,d,c,b,a,f,g,h,i, and the cap of five gives e,d,c,b,a.
            if (listCache.size() > 10) {
                listCache = listCache.subList(0, 10);
            }

            List<Map<String, Object>> filterdata = removeDuplicateWithOrder(listCache);
            if (filterdata.size() > 5) {
                filterdata = filterdata.subList(0, 5);
            }
            for (int i = 0; i < filterdata.size(); i++) {
                listHistory.add((String) filterdata.get(i).get("name"));
            }

        } else {
            ll_searchhis.setVisibility(View.GONE);
        }
        // Each keyword is inflated as its own textview_search TextView inside the flow layout.
        historyAdapter = new TagAdapter<String>(listHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                if (PatchProxy.isSupport(new Object[]{parent, position, o}, this, changeQuickRedirect, false, 11136, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{parent, position, o}, this, changeQuickRedirect, false, 11136, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
                }
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search,
                        history_flowlayout, false);
                tv.setText(o);
                return tv;
            }

        };
        history_flowlayout.setAdapter(historyAdapter);
        history_flowlayout.setOnTagClickListener((view, position, parent) -> {
            if (PatchProxy.isSupport(new Object[]{view, position, parent}, this, changeQuickRedirect, false, 11130, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{view, position, parent}, this, changeQuickRedirect, false, 11130, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
            }
            // The tapped keyword goes into the field with the cursor at its end, and is searched
            // with the current keyType rather than the type stored in the history entry.
            et_search.setText(historyAdapter.getItem(position));
            et_search.setSelection(historyAdapter.getItem(position).length());

            // This check keeps an empty keyword from being searched or saved to history.
            if (TextUtils.isEmpty(et_search.getText().toString())) {
                ToastUtils.showToast(MyRentSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT);
                return false;
            }
            // A new adapter over listorder replaces whatever list is showing; doSearch then
            // re-attaches its click listener.
            mSearchDataAdapter = new LeaseOrderSearchDataAdapter(R.layout.item_newleaseorder_list, listorder);
            recycle.setAdapter(mSearchDataAdapter);
            doSearch();
            // Returning false tells the flow layout the click was not consumed.
            return false;
        });
    }

    /**
     * 按name去重，保持原有顺序
     */
    public static List removeDuplicateWithOrder(List listCache) {
        if (PatchProxy.isSupport(new Object[]{listCache}, null, changeQuickRedirect, true, 11112, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{listCache}, null, changeQuickRedirect, true, 11112, new Class[]{List.class}, List.class);
        }
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = listCache.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            String value = "";
            if (element instanceof Map) {
                Map<String, Object> convert = (Map<String, Object>) element;
                if (convert.get("name") instanceof String) {
                    value = convert.get("name") + "";
                }
            }
            // HashSet.add returns false for a key it already holds, which drops every later
            // element with that name.
            if (set.add(value)) {//name首次出现时才保留
                newList.add(element);
            }
        }
        return newList;
    }

    /**
     * 将搜索类型转换为服务端需要的keytype
     */
    private void positionToKeyType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 11118, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 11118, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        lpwAdapter.setSeclection(position);
        switch (position) {
            case 0:
                keyType = 1;
                tv_keyType.setText("订单号");
                et_search.setHint("订单号");
                break;
            case 1:
                keyType = 2;
                tv_keyType.setText("货架号");
                et_search.setHint("货架号");
                break;
            case 2:
                keyType = 3;
                tv_keyType.setText("角色名");
                et_search.setHint("角色名");
                break;
            case 3:
                keyType = 4;
                tv_keyType.setText("标题");
                et_search.setHint("标题");
                break;
        }
    }

    /**
     * 处理view点击事件
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11119, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 11119, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the four ids registered in initViews reach here; any other id falls through the
        // switch and does nothing.
        int vid = v.getId();
        switch (vid) {
            case R.id.iv_clear:
                // An empty list is written rather than the key being removed. getHis then finds
                // size 0 and hides the history panel.
                mCache.put("searchMyRent", new ArrayList<Map<String, Object>>());
                getHis();
                break;
            case R.id.iv_back:
                // The keyboard is hidden only when a focused view with a window token exists, so
                // closing from a state without focus still works.
                if (getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                finish();
                break;
            case R.id.tv_keyType:
                // The popup is shown only while the activity is not finishing, so it is never
                // attached to a window that is going away.
                if (lpw != null && !isFinishing()) {
                    lpw.show();
                }
                break;
            case R.id.iv_search:
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    ToastUtils.showToast(MyRentSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // Same path as a history tag click: a fresh adapter, then doSearch.
                mSearchDataAdapter = new LeaseOrderSearchDataAdapter(R.layout.item_newleaseorder_list, listorder);
                recycle.setAdapter(mSearchDataAdapter);
                doSearch();
                break;
        }
    }

    /**
     * 保存本次搜索到历史记录，并按当前类型和关键字搜索订单
     */
    private void doSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11120, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11120, new Class[0], Void.TYPE);
            return;
        }
        // Attaches the order click listener to the adapter the caller just created. It also
        // re-registers the frequently rented and field listeners.
        setListeners();
        ll_data.setVisibility(View.GONE);
        ll_nodata.setVisibility(View.GONE);
        List<Map<String, Object>> list;
        Map<String, Object> hisMaps = new HashMap<>();
        String searchKey = et_search.getText().toString();
        // "position" stores the popup selection index as a string and "name" stores the keyword.
        // getHis reads only "name".
        hisMaps.put("position", lpwAdapter.getSeclection() + "");
        hisMaps.put("name", searchKey);

        // With no cached list yet, a one-element ArrayList is stored. The cast is needed because
        // ACache stores serializable values.
        if (mCache.getAsObject("searchMyRent") == null) {
            list = new ArrayList<>();
            list.add(hisMaps);
            mCache.put("searchMyRent", (ArrayList<Map<String, Object>>) list);
        } else {
            //无论历史记录是否为空，都在此类型中添加数据
            list = (List<Map<String, Object>>) mCache.getAsObject("searchMyRent");
            // Each search is inserted at index 0, so the list stays newest first. The list is not
            // trimmed here; getHis limits only what is shown.
            list.add(0, hisMaps);
            mCache.put("searchMyRent", (Serializable) list);
        }

        // doSearch
        HashMap<String, Object> map = new HashMap<>();
        // Results always start at page 1, with an empty orderStatus and rentWay "1". keyType comes
        // from the popup selection.
        map.put("page", 1);
        map.put("token", token);
        map.put("orderStatus", "");
        map.put("rentWay", "1");
        map.put("keyType", keyType);
        // keyWords is sent only for non-empty text. Every caller has already rejected empty input,
        // so it is present in practice.
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("keyWords", searchKey + "");
        }
        // The request is skipped if the presenter is gone, in which case no callback will arrive
        // and both panels stay hidden.
        if (getPresenter() != null) {
            getPresenter().loadSearchData(Api.POST_ORDER_RENT, map);

        }
        if (getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


    }

    /**
     * 监听
     */
    private void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11115, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11115, new Class[0], Void.TYPE);
            return;
        }
        //常租商品
        mOfftenDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 11134, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 11134, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, NewRentDescActivity.class);
            // The position indexes listofften, which getOftenRent fills with the same data given
            // to this adapter.
            intent.putExtra("id", listofften.get(position).getId());
            startActivity(intent);
        });
        //搜索订单
        mSearchDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 11133, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 11133, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Intent intent = new Intent(mContext, NewOrderDetailActivity.class);
            // The order id and its useZhima flag are passed to the detail screen under "id" and
            // "use_zhima".
            intent.putExtra("id", listorder.get(position).id);
            intent.putExtra("use_zhima", listorder.get(position).useZhima);
            startActivity(intent);
        });
        et_search.setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11132, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 11132, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (isEditJustSearch) {
                isEditJustSearch = false;
                return;
            }
            // Tapping the field returns to the history view: both result panels are hidden and the
            // tags are reloaded from the cache.
            ll_nodata.setVisibility(View.GONE);
            ll_data.setVisibility(View.GONE);
            getHis();
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (PatchProxy.isSupport(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 11131, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 11131, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            }
            // Only the keyboard's search action triggers a search. Returning false in every branch
            // lets the editor carry on with its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The flag is set before the empty check, so even a rejected search makes the next
                // tap on the field skip reopening history.
                isEditJustSearch = true;
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    ToastUtils.showToast(MyRentSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT);
                    return false;
                }
                mSearchDataAdapter = new LeaseOrderSearchDataAdapter(R.layout.item_newleaseorder_list, listorder);
                recycle.setAdapter(mSearchDataAdapter);
                doSearch();
            }
            return false;
        });
    }

    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11127, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11127, new Class[0], Void.TYPE);
            return;
        }
        // The loading indicator comes from BaseMvpActivity.
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11128, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11128, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFail(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 11126, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 11126, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A failed request hides the loading indicator and shows the presenter's message as a
        // toast; the panels are left as they were.
        hideLoading();
        showToastMsg(s);
    }

    @Override
    public void getSearchData(List<OrderDetailBean> listdata) {
        if (PatchProxy.isSupport(new Object[]{listdata}, this, changeQuickRedirect, false, 11122, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listdata}, this, changeQuickRedirect, false, 11122, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Cleared before the result check so that item clicks never index into an earlier search's
        // orders.
        listorder.clear();
        if (listdata == null || (listdata != null && listdata.size() == 0)) {
            ll_searchhis.setVisibility(View.GONE);
            tv_dataname.setVisibility(View.GONE);
            // No match shows the no-data panel and hides the history panel and the list caption.
            ll_nodata.setVisibility(View.VISIBLE);
        }
        if (listdata != null && listdata.size() > 0) {
            ll_data.setVisibility(View.VISIBLE);
            ll_searchhis.setVisibility(View.GONE);
            tv_dataname.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.GONE);
            listorder.addAll(listdata);
            // listorder keeps its own copy for click lookups, while the adapter receives the
            // result list itself.
            mSearchDataAdapter.setNewData(listdata);
        } else {
            //搜索出的数据是空的，给出猜喜欢的列表
            mLikeAdapter = new LeaseLikeAdapter(R.layout.item_rent_list417, listlike);
            recycle.setAdapter(mLikeAdapter);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", token);
            getPresenter().loadLikeData(Api.POST_MAYLIKE, params);
        }
    }

    /**
     * Empty, because this screen always requests page 1 and never loads more pages.
     */
    @Override
    public void getSearchDataMore(List<OrderDetailBean> listmoredata) {
    }

    /**
     * 我常租赁的商品
     */
    @Override
    public void getOftenRent(List<FrequentlyLeaseBean> listdata) {
        if (PatchProxy.isSupport(new Object[]{listdata}, this, changeQuickRedirect, false, 11123, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listdata}, this, changeQuickRedirect, false, 11123, new Class[]{List.class}, Void.TYPE);
            return;
        }
        listofften.clear();
        if (listdata != null && listdata.size() > 0) {
            ll_nodata.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
            // The caption over the list names the frequently rented section.
            tv_dataname.setText("我常租赁的商品");
            listofften.addAll(listdata);
            mOfftenDataAdapter.setNewData(listdata);
        }
    }

    /**
     * 没有搜索到相关数据猜你喜欢
     */
    @Override
    public void getLikeData(List<MayLikeBean> listdata) {
        if (PatchProxy.isSupport(new Object[]{listdata}, this, changeQuickRedirect, false, 11124, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listdata}, this, changeQuickRedirect, false, 11124, new Class[]{List.class}, Void.TYPE);
            return;
        }
        listlike.clear();
        // The adapter is refreshed right after clearing, so an empty response leaves the list
        // showing no stale items.
        mLikeAdapter.notifyDataSetChanged();
        if (listdata != null && listdata.size() > 0) {
            ll_data.setVisibility(View.VISIBLE);
            ll_searchhis.setVisibility(View.GONE);
            tv_dataname.setText("您可能喜欢");
            ll_nodata.setVisibility(View.VISIBLE);
            listlike.addAll(listdata);
            // The hint header is added only when the adapter has none, so repeated responses on
            // the same adapter show a single header.
            if (mLikeAdapter.getHeaderLayoutCount() == 0) {
                mLikeAdapter.addHeaderView(getHeadView());
            }
            mLikeAdapter.setNewData(listdata);
        }

        // Set on every response. The position indexes listlike, which holds the same items just
        // given to the adapter.
        mLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 11129, new Class[]{BaseQuickAdapter.class,
                    View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 11129, new Class[]{BaseQuickAdapter.class,
                        View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, NewRentDescActivity.class);
            intent.putExtra("id", listlike.get(position).getId());
            startActivity(intent);

        });
    }

    /**
     * Inflated with no parent, so the adapter's header container supplies the layout parameters
     * when it adds the view.
     */
    private View getHeadView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11125, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11125, new Class[0], View.class);
        }
        View topView = getLayoutInflater().inflate(R.layout.myrentsearch_youmaylike_hint, null);
        return topView;

    }


}
