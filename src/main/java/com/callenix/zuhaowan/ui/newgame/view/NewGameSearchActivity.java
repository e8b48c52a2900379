/*
 * Runs a game search screen. On start it fetches hot games and hot tags with an empty keyword, and
 * shows search history that is kept in ACache under "searchnewgame" as one comma-joined string,
 * newest first. Submitting a non-empty keyword asks the presenter for matching games and prepends
 * the keyword to that string. History is parsed, deduplicated and capped at ten entries each time
 * it is read. The presenter reports back through the contract callbacks: loadData for hot content,
 * loadSearch for keyword matches and loadsubgame for the result of a reservation. The matches list
 * (key_rcy) and the default content (scroll) replace each other on screen.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GameSearchHotAdapter;
import com.callenix.zuhaowan.adapter.GameSearchLocAdapter;
import com.callenix.zuhaowan.adapter.NewGameKeyAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.GameSearchKeyBean;
import com.callenix.zuhaowan.bean.NewGameSearchBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameSearchContract;
import com.callenix.zuhaowan.ui.newgame.presenter.NewGameSearchPresenter;
import com.callenix.zuhaowan.utils.ACache;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.GridSpacingItemDecoration;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.shehuan.nicedialog.NiceDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as the contract's View; the presenter built in createPresenter is reached through
 * getPresenter() for all three requests.
 */
public class NewGameSearchActivity extends VMVPActivity<NewGameSearchPresenter> implements NewGameSearchContract.View {

    /**
     * The full hot-search list from the last non-empty response; listsearchnew holds what
     * hotAdapter actually shows, which is either its first four items or all of them.
     */
    private List<NewGameSearchBean.HotSearchEntity> listsearch;
    private RelativeLayout toolbar;
    private LinearLayout ll_back;
    private ImageView iv_back;
    private TextView tv_searchright;
    private EditText title_name;
    private RecyclerView loc_rcy;
    private TextView tv_locmore;
    private RecyclerView search_rcy;
    private TextView tv_searchmore;
    private TagFlowLayout tag_rcy;
    /**
     * Bound to listHistroy, so that list must be changed in place and never reassigned, or the
     * adapter would keep showing a stale list.
     */
    private GameSearchLocAdapter locAdapter;
    private TagAdapter<NewGameSearchBean.HotMarkEntity> tagAdapter;
    private LayoutInflater mInflater;
    private GameSearchHotAdapter hotAdapter;
    private List<NewGameSearchBean.HotSearchEntity> listsearchnew;
    private List<NewGameSearchBean.HotMarkEntity> listhot;
    /**
     * Parsed history: deduplicated, newest first, at most ten entries; it is reassigned on every
     * read, unlike listHistroy, which holds the visible rows.
     */
    private List<String> listloc;
    private List<String> listHistroy;
    private ACache aCache;
    private RecyclerView key_rcy;
    private NewGameKeyAdapter keyAdapter;
    /**
     * Backs keyAdapter, which is handed this same list on every setNewData call.
     */
    private List<GameSearchKeyBean.ResultEntity> listkey;
    private LinearLayout ll_locold;
    private JudgeNestedScrollView scroll;
    /**
     * Login flag and token are first read from preferences in initViews and are read again when a
     * reserve button is tapped.
     */
    private String token;
    private boolean islogin;
    /**
     * The reservation dialog, dismissed when a reservation result arrives or the screen is
     * destroyed.
     */
    private NiceDialog subDialog;
    /**
     * Position of the item whose reservation dialog was opened last.
     */
    private int pos;

    @Override
    public int getContentViewId() {
        return R.layout.activity_newgamesearch;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The lists are created before the adapters, because each adapter is constructed around
        // one of these list objects.
        listsearch = new ArrayList<>();
        listsearchnew = new ArrayList<>();
        listhot = new ArrayList<>();
        listloc = new ArrayList<>();
        listHistroy = new ArrayList<>();
        listkey = new ArrayList<>();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        title_name = (EditText) findViewById(R.id.title_name);
        loc_rcy = (RecyclerView) findViewById(R.id.loc_rcy);
        tv_locmore = (TextView) findViewById(R.id.tv_locmore);
        search_rcy = (RecyclerView) findViewById(R.id.search_rcy);
        tv_searchmore = (TextView) findViewById(R.id.tv_searchmore);
        tag_rcy = (TagFlowLayout) findViewById(R.id.tag_rcy);
        key_rcy = (RecyclerView) findViewById(R.id.key_rcy);
        ll_locold = (LinearLayout) findViewById(R.id.ll_locold);
        scroll = (JudgeNestedScrollView) findViewById(R.id.scroll);
        tv_searchright = (TextView) findViewById(R.id.tv_searchright);
        //本地搜索历史的布局管理器和适配器
        LinearLayoutManager locLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        loc_rcy.setLayoutManager(locLayoutManager);
        // Starts empty; getHis fills listHistroy at the end of initViews and notifies this
        // adapter.
        locAdapter = new GameSearchLocAdapter(R.layout.item_newgamesearch, listHistroy, mContext);
        loc_rcy.setAdapter(locAdapter);
        // Two-column grid; the spacing decoration below is given the same span count of 2.
        GridLayoutManager galleryLayoutManage = new GridLayoutManager(this, 2);
        search_rcy.setLayoutManager(galleryLayoutManage);
        //设置间距
        search_rcy.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        search_rcy.setHasFixedSize(true);
        hotAdapter = new GameSearchHotAdapter(R.layout.item_newgamesearchhot, listsearchnew, mContext);
        search_rcy.setAdapter(hotAdapter);

        // If the cache cannot be opened the screen finishes, but getHis below still runs; it
        // checks aCache for null before using it.
        try {
            aCache = ACache.get(this);
        } catch (Exception e) {
            L.e(e);
            showToastMsg("初始化数据化异常，请重试");
            finish();
        }
        getHis();
        setListeners();
    }

    @Override
    public void loadData() {
        // Empty keyword on the same endpoint doSearch uses; the response fills the hot games and
        // tag sections.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("keyword", "");
        maps.put("token", token);
        getPresenter().loadSData(maps, Api.POST_NEWGAMESEARCHV3);
    }


    @Override
    public NewGameSearchPresenter createPresenter() {
        return new NewGameSearchPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Failure messages from the presenter are only shown as a toast; the visible lists are left
     * unchanged.
     */
    @Override
    public void loadFailMsg(String msg) {
        showToastMsg(msg);
    }

    private void setListeners() {
        ll_back.setOnClickListener(v -> finish());
        // Both child views read the row's tv_name text: tapping the name only copies it into the
        // search box without searching, and the close icon deletes every copy of that entry from
        // history.
        locAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TextView tvState = (TextView) adapter.getViewByPosition(loc_rcy, position, R.id.tv_name);
            switch (view.getId()) {
                case R.id.tv_name:
                    title_name.setText(tvState.getText().toString());
                    break;
                case R.id.img_close:
                    getDelOneHis(tvState.getText().toString());
                    break;
            }
        });
        // Opens the game detail screen with the tapped game's id and name.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, NewGameDetailNewActivity.class);
            intent.putExtra("gameid", ((NewGameSearchBean.HotSearchEntity) adapter.getData().get(position)).getId());
            intent.putExtra("gamename", ((NewGameSearchBean.HotSearchEntity) adapter.getData().get(position)).getName());
            startActivity(intent);
        });
        // Expands history from the two-row preview to every parsed entry, which is at most ten,
        // then hides the button.
        tv_locmore.setOnClickListener(view -> {
            listHistroy.clear();
            listHistroy.addAll(listloc);
            locAdapter.notifyDataSetChanged();
            tv_locmore.setVisibility(View.GONE);
        });
        // Expands the hot list from four items to the full list, then hides the button.
        tv_searchmore.setOnClickListener(view -> {
            listsearchnew.clear();
            listsearchnew.addAll(listsearch);
            hotAdapter.notifyDataSetChanged();
            tv_searchmore.setVisibility(View.GONE);
        });
        //监听搜索框中的内容变化
        title_name.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_searchright.setOnClickListener(view -> {
            doSearch();
        });
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search starts.
        title_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            return false;
        });

    }

    /**
     * Triggered by the search button or the keyboard's search action; an empty box hides the
     * results list and shows the default content again.
     */
    private void doSearch() {
        if (TextUtils.isEmpty(title_name.getText().toString())) {
            scroll.setVisibility(View.VISIBLE);
            key_rcy.setVisibility(View.GONE);
        } else {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("keyword", title_name.getText().toString());
            maps.put("token", token);
            getPresenter().loadKeyData(maps, Api.POST_NEWGAMESEARCHV3);
        }
        // History is saved only for non-empty input and only once the request has been sent.
        if (!TextUtils.isEmpty(title_name.getText().toString())) {
            // An absent or empty cache value stores the keyword alone; otherwise it is prepended,
            // e.g. cache "b,a" plus search "c" gives "c,b,a". Repeats stay in the stored string;
            // getHis drops them when reading.
            if (aCache.getAsString("searchnewgame") == null) {
                aCache.put("searchnewgame", title_name.getText().toString());
            } else if (aCache.getAsString("searchnewgame").equals("")) {
                aCache.put("searchnewgame", title_name.getText().toString());
            } else {
                String acstr = aCache.getAsString("searchnewgame");
                String astr = title_name.getText().toString() + "," + acstr;
                aCache.put("searchnewgame", astr);
            }
            getHis();
        }
    }

    /**
     * Deletes every occurrence of name from history, rewrites the cache from what remains, then
     * hands display over to getHisRemove.
     */
    private void getDelOneHis(String name) {
        listHistroy.clear();
        listloc.clear();
        String mess = null;
        if (aCache != null) {
            mess = aCache.getAsString("searchnewgame");
        }
        // With no stored history there is nothing to delete.
        if (mess == null) {
            return;
        }
        if (mess.contains(",")) {
            String[] listtemp = mess.split(",");
            for (int i = 0; i < listtemp.length; i++) {
                listloc.add(listtemp[i]);
            }
            // The i-- after remove keeps the loop from skipping the element that shifts into slot
            // i; e.g. "a,a,b" with name "a" leaves [b].
            for (int i = 0; i < listloc.size(); i++) {
                if (name.equals(listloc.get(i))) {
                    listloc.remove(i);
                    i--;
                }
            }
        } else {
            // An empty stored string adds no entry, so the removal loop has nothing to scan.
            if (mess.length() > 0) {
                listloc.add(mess);
                for (int i = 0; i < listloc.size(); i++) {
                    if (name.equals(listloc.get(i))) {
                        listloc.remove(i);
                        i--;
                    }
                }
            }
        }
        // Deduplication keeps the first, and so newest, copy of each keyword; the list is then cut
        // to ten.
        listloc = removeDuplicateWithOrder(listloc);
        if (listloc.size() > 10) {
            listloc = listloc.subList(0, 10);
        }
        // This two-row preview is immediately replaced by getHisRemove at the end of this method.
        if (listloc.size() > 2) {
            tv_locmore.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                listHistroy.add(listloc.get(i));
            }
        } else {
            tv_locmore.setVisibility(View.GONE);
            listHistroy.addAll(listloc);
        }
        locAdapter.notifyDataSetChanged();
        // The cache is rebuilt by appending in list order, so the newest entry stays first and at
        // most ten unique keywords are stored; e.g. [c,b] becomes "c,b". If no entries remain, the
        // loop writes nothing.
        aCache.remove("searchnewgame");
        for (int i = 0; i < listloc.size(); i++) {
            if (aCache.getAsString("searchnewgame") == null) {
                aCache.put("searchnewgame", listloc.get(i));
            } else if (aCache.getAsString("searchnewgame").equals("")) {
                aCache.put("searchnewgame", listloc.get(i));
            } else {
                String acstr = aCache.getAsString("searchnewgame");
                String astr = acstr + "," + listloc.get(i);
                aCache.put("searchnewgame", astr);
            }
        }
        // Re-reads the rewritten cache and shows every remaining entry with the more button
        // hidden.
        getHisRemove();
    }

    /**
     * Returns a new list holding each distinct element once, in the order of its first occurrence;
     * e.g. [c,b,c,a] gives [c,b,a]. The input list is not modified.
     */
    public static List removeDuplicateWithOrder(List<String> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            // HashSet.add returns false for a value already seen, so only the first copy is kept.
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * Collapsed history view: with more than two entries only the first two are shown and the more
     * button appears; e.g. six stored keywords show two, and the button reveals all six.
     */
    private void getHis() {
        listHistroy.clear();
        listloc.clear();
        String mess = null;
        if (aCache != null) {
            mess = aCache.getAsString("searchnewgame");
        }
        // No cache or no stored value leaves both lists empty and hides the more button; the
        // adapter is not notified on this path.
        if (mess == null) {
            tv_locmore.setVisibility(View.GONE);
            return;
        }
        if (mess.contains(",")) {
            String[] listtemp = mess.split(",");
            for (int i = 0; i < listtemp.length; i++) {
                listloc.add(listtemp[i]);
            }
        } else {
            if (mess.length() > 0) {
                listloc.add(mess);
            }
        }
        listloc = removeDuplicateWithOrder(listloc);
        // subList returns a view of the deduplicated list, and that view becomes listloc.
        if (listloc.size() > 10) {
            listloc = listloc.subList(0, 10);
        }
        if (listloc.size() > 2) {
            tv_locmore.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                listHistroy.add(listloc.get(i));
            }
        } else {
            tv_locmore.setVisibility(View.GONE);
            listHistroy.addAll(listloc);
        }
        locAdapter.notifyDataSetChanged();
    }

    /**
     * Same parsing as getHis, but always shows every entry (up to ten) and hides the more button;
     * used after a deletion so the list stays expanded.
     */
    private void getHisRemove() {
        listHistroy.clear();
        listloc.clear();
        String mess = null;
        if (aCache != null) {
            mess = aCache.getAsString("searchnewgame");
        }
        if (mess == null) {
            tv_locmore.setVisibility(View.GONE);
            return;
        }
        if (mess.contains(",")) {
            String[] listtemp = mess.split(",");
            for (int i = 0; i < listtemp.length; i++) {
                listloc.add(listtemp[i]);
            }
        } else {
            if (mess.length() > 0) {
                listloc.add(mess);
            }
        }
        listloc = removeDuplicateWithOrder(listloc);
        if (listloc.size() > 10) {
            listloc = listloc.subList(0, 10);
        }
        tv_locmore.setVisibility(View.GONE);
        listHistroy.addAll(listloc);
        locAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(NewGameSearchBean result) {
        if (result != null) {
            if (result.getHotSearch() != null && result.getHotSearch().size() > 0) {
                listsearch.clear();
                listsearchnew.clear();
                listsearch.addAll(result.getHotSearch());
                // Ranks are assigned 1-based in server order, so the first hot game gets index 1.
                for (int i = 0; i < listsearch.size(); i++) {
                    listsearch.get(i).setIndex(i + 1);
                }
                // More than four hot games shows the first four plus the more button; four or
                // fewer shows them all and hides it.
                if (listsearch.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        listsearchnew.add(listsearch.get(i));
                    }
                    tv_searchmore.setVisibility(View.VISIBLE);
                } else {
                    listsearchnew.addAll(listsearch);
                    tv_searchmore.setVisibility(View.GONE);
                }

                hotAdapter.notifyDataSetChanged();
            }
            if (result.getHotMark() != null && result.getHotMark().size() > 0) {
                mInflater = LayoutInflater.from(mContext);
                listhot.clear();
                listhot.addAll(result.getHotMark());
                // A new tag adapter is built on each response; getView takes the tag text from
                // listhot by position, which matches the entity it is passed.
                tagAdapter = new TagAdapter<NewGameSearchBean.HotMarkEntity>(listhot) {
                    @Override
                    public View getView(FlowLayout parent, int position, NewGameSearchBean.HotMarkEntity hotMarkEntity) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.textview_search, tag_rcy, false);
                        tv.setText(listhot.get(position).getMarkName());
                        return tv;
                    }
                };
                // Tapping a tag opens the tag's game list with its markId; returning true marks
                // the click as handled.
                tag_rcy.setOnTagClickListener((view, position, parent) -> {
                    Intent intent = new Intent(mContext, TagsForGameActivity.class);
                    intent.putExtra("markId", listhot.get(position).getMarkId());
                    startActivity(intent);
                    return true;
                });
                tag_rcy.setAdapter(tagAdapter);
            }
        }
    }

    @Override
    public void loadSearch(GameSearchKeyBean result) {
        if (result != null && result.getResult() != null && result.getResult().size() > 0) {
            listkey.clear();
            listkey.addAll(result.getResult());
            key_rcy.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            Log.e("搜索", listkey.toString());
            if (keyAdapter == null) {
                LinearLayoutManager mLayoutManagers = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                key_rcy.setLayoutManager(mLayoutManagers);
                keyAdapter = new NewGameKeyAdapter(R.layout.item_newgame_list, this);
                key_rcy.setAdapter(keyAdapter);
                keyAdapter.setNewData(listkey);
                keyAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(mContext, NewGameDetailNewActivity.class);
                    intent.putExtra("gameid", ((GameSearchKeyBean.ResultEntity) adapter.getData().get(position)).getId());
                    intent.putExtra("gamename", ((GameSearchKeyBean.ResultEntity) adapter.getData().get(position)).getName());
                    startActivity(intent);
                });
                keyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.newgame_list_updown:
                            // The button's label picks the action, and the comparison needs the
                            // exact text including the inner space: "预 约" reserves and "下 载"
                            // downloads.
                            final TextView tvState = (TextView) adapter.getViewByPosition(key_rcy, position, R.id.newgame_list_updown);
                            if ("预 约".equals(tvState.getText().toString())) {
                                // Login state and token are read again at click time, because the
                                // user may have logged in from the prompt below while this screen
                                // stayed open.
                                islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                                if (!islogin) {
                                    // The double-tap guard applies only to the login prompt, so
                                    // repeated taps do not open it twice.
                                    if (ViewClickUtils.isFastDoubleClick()) {
                                        return;
                                    }
                                    OuatchConfig.getInstance().selectOuatch(this);
                                    showToastMsg("您还未登录，请登录后操作。");
                                } else {
                                    pos = position;
                                    // Reservation needs the game id and the current token; the
                                    // dialog gets the presenter, these parameters and the endpoint
                                    // to send the request with.
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("gid", listkey.get(position).getId());
                                    params.put("token", token);
                                    subDialog = (NiceDialog) DialogUtils.newGameSearchyueDialog(getSupportFragmentManager(), (NewGameSearchPresenter) getPresenter(), params, Api.POST_GAMEADDSUBV3, mContext);
                                }
                            } else if ("下 载".equals(tvState.getText().toString())) {
                                // With an empty Android link the tap does nothing; otherwise a
                                // VIEW intent for the link lets the system pick an app to open it.
                                if (!TextUtils.isEmpty(listkey.get(position).getDownLinkAndroid())) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(listkey.get(position).getDownLinkAndroid());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }
                            break;
                    }
                });
            } else {
                keyAdapter.setNewData(listkey);
            }
        } else {
            showToastMsg("抱歉，没有找到你搜索的游戏");
            listkey.clear();
            if (keyAdapter != null) {
                keyAdapter.setNewData(listkey);
            }
        }
    }

    @Override
    public void loadsubgame(String result) {
        showToastMsg(result);
        if (subDialog != null) {
            subDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subDialog != null) {
            subDialog.dismiss();
        }
    }

}
