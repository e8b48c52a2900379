package com.callenix.zuhaowan.search;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.server;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.tabPage;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.social.BuyAccountJobTest;
import com.callenix.zuhaowan.ui.buy.view.BuyActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.search.view.GameSearchActivity;
import com.callenix.zuhaowan.ui.search.view.SearchActivity;
import com.callenix.zuhaowan.utils.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Search on GameSearchActivity, from the Home tab's search bar. A keyword sent from the
 * keyboard's search key finds the games whose name holds it and the listed accounts whose title
 * holds it, and is kept in the search history. The buy section's SearchActivity offers the hot
 * games as hot words.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void keywordFindsGamesAndAccountsAndIsKeptInHistory() throws Exception {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabPage(main, 0, HomeFragment.class).getView().findViewById(R.id.title_name).performClick();
        GameSearchActivity page = openStarted(main, GameSearchActivity.class);
        EditText box = page.findViewById(R.id.title_name);
        box.setText("王者");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The page shows games in data_accountrcy and accounts in data_rcy.
        BaseQuickAdapter<?, ?> games = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.data_accountrcy)).getAdapter();
        BaseQuickAdapter<?, ?> accounts = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.data_rcy)).getAdapter();
        waitUntil(() -> !games.getData().isEmpty() && !accounts.getData().isEmpty());
        assertEquals(List.of("王者荣耀"), fields(games.getData(), "getTitle"));
        // 50001 "全英雄 荣耀王者 120皮肤" is the only listed account with 王者 in its title.
        assertEquals(List.of("50001"), fields(accounts.getData(), "getId"));
        assertEquals("王者", ACache.get(page).getAsString("search1"));
    }

    @Test
    public void buySectionSearchOffersTheHotGamesAsHotWords() throws Exception {
        signedIn("13800000002");
        baiduStatWithoutDeviceServices();
        BuyActivity buy = BuyAccountJobTest.saleList("王者荣耀");
        buy.findViewById(R.id.img_title_bar_right_image1).performClick();
        SearchActivity search = openStarted(buy, SearchActivity.class);
        TagAdapter<?> hot = ((TagFlowLayout) search.findViewById(R.id.hot_flowlayout)).getAdapter();
        waitUntil(() -> hot.getCount() == 3);
        assertEquals(List.of("王者荣耀", "和平精英", "英雄联盟"), List.of(hot.getItem(0), hot.getItem(1), hot.getItem(2)));
    }

    private static List<String> fields(List<?> rows, String getter) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            out.add(String.valueOf(row.getClass().getMethod(getter).invoke(row)));
        }
        return out;
    }
}
