/*
 * Shows the point-exchange goods of one category as a two-column staggered grid, loaded page by
 * page through the presenter. newInstance puts the category id into the arguments, onCreate reads
 * it back, initData reads the saved token, and loadData asks for the first page. Further pages are
 * requested by the adapter's load-more listener using the shared page counter. showLoadData
 * appends each response to the data list the adapter was built on and advances the counter.
 * Tapping an item opens the detail activity with that item's product id.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralGoodsListBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralGoodsListContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralGoodsListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商品列表
 */
public class IntegralGoodsListFragment extends BaseMvpFragment<IntegralGoodsListPresenter> implements IntegralGoodsListContract.View {
    /**
     * Every method first asks the patch proxy; when it reports isSupported, the patched result is
     * returned and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String ARG_PARAM1 = "param1";

    private RecyclerView rcv_goods;
    private IntegralGoodsAdapter mAdapter;
    /**
     * The adapter is built on this very list, so addAll followed by notifyDataSetChanged is what
     * makes new items appear.
     */
    private List<IntegralGoodsListBean.ListBean> data = new ArrayList<>();

    private String category_id;
    private String token;
    /**
     * Number of the next page to request, starting at 1; only showLoadData advances it, and only
     * after a non-null response.
     */
    private int page = 1;

    public IntegralGoodsListFragment() {
        // Required empty public constructor
    }

    /**
     * The category id travels in the arguments so it is still there when the fragment is recreated
     * through the empty constructor.
     */
    public static IntegralGoodsListFragment newInstance(String categoryId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{categoryId}, null, changeQuickRedirect, true, 5359, new Class[]{String.class}, IntegralGoodsListFragment.class);
        if (proxyResult.isSupported) {
            return (IntegralGoodsListFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, categoryId);
        IntegralGoodsListFragment fragment = new IntegralGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5360, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // When the fragment is built without newInstance, there are no arguments, category_id
        // stays null and is sent as null.
        if (getArguments() != null) {
            category_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public IntegralGoodsListPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5361, new Class[0], IntegralGoodsListPresenter.class);
        if (proxyResult.isSupported) {
            return (IntegralGoodsListPresenter) proxyResult.result;
        }
        return new IntegralGoodsListPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_integral_goods_list;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // getPageData sends this token with every page request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        getPageData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        rcv_goods = (RecyclerView) findViewById(R.id.rcv_goods);

        rcv_goods.setHasFixedSize(true);
        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rcv_goods.setLayoutManager(layoutManager);

        mAdapter = new IntegralGoodsAdapter(R.layout.item_integral_goods_list, data);

        rcv_goods.setAdapter(mAdapter);

        // Passing rcv_goods ties the load-more footer to this list; each request reuses the page
        // counter that the previous response already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMoreRequested() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5369, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getPageData();
            }
        }, rcv_goods);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5370, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Guards against a click position outside the loaded data.
                if (data.size() > position) {
                    Intent intent = new Intent(getActivity(), IntegralGoodsDescActivity.class);
                    // The detail activity receives the product id under the key product_id.
                    intent.putExtra("product_id", data.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getPageData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a presenter nothing is requested and page is left unchanged.
        if (getPresenter() != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("category_id", category_id);
            params.put("page", page);
            getPresenter().doLoadData(Api.POST_VIP_SCORE_SHOP_PRODUCT_LIST, params);
        }
    }

    class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsListBean.ListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IntegralGoodsAdapter(int layoutResId, @Nullable List<IntegralGoodsListBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds the title, the required score and the picture of one item.
         */
        @Override
        public void convert(BaseViewHolder helper, IntegralGoodsListBean.ListBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 5371, new Class[]{BaseViewHolder.class, IntegralGoodsListBean.ListBean.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(R.id.tv_goods_title, item.getProduct());
            helper.setText(R.id.tv_need_integral, item.getScore());

            ImageView imageView = helper.getView(R.id.iv_goods_pic);
            // Glide is bound to the host activity, so loads follow that activity's lifecycle.
            Glide.with(IntegralGoodsListFragment.this.getActivity())
                    .load(item.getImage())
                    .into(imageView);
        }
    }

    @Override
    public void showLoadData(IntegralGoodsListBean body) {
        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 5365, new Class[]{IntegralGoodsListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null body on the first page just stops; on later pages the footer is marked failed,
        // and since page is not advanced, a retry asks for the same page again.
        if (body == null) {
            if (page != 1) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        // With totalPage 3: the first response (page 1) skips loadMoreComplete, 1 >= 3 is false,
        // and page becomes 2; the response to page 3 completes the footer, 3 >= 3 calls
        // loadMoreEnd, and page becomes 4.
        if (page != 1) {
            mAdapter.loadMoreComplete();
        }
        if (page >= body.getTotalPage()) {
            mAdapter.loadMoreEnd();
        }
        // The counter advances even when the response carries no list.
        page++;
        if (body.getList() != null) {
            data.addAll(body.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loading indicators come from the base fragment's showLoading and hideLoading; the presenter
     * calls these around each request.
     */
    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }
}
