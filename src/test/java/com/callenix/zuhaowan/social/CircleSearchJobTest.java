package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;
import com.callenix.zuhaowan.ui.circle.fragment.CircleSearchDetailFragment;
import com.callenix.zuhaowan.ui.circle.fragment.CircleSearchGameFragment;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CircleSearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search of a circle page (CircleSearchActivity) finds the posts with a keyword, and
 * on its 圈子 tab the circles; a found circle opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchJobTest {

    @Test
    public void keywordFindsThePostAndACircleWhichOpens() throws Exception {
        signedIn("13800000003");
        CircleGameDetailActivity page = CircleTestSupport.circleFromHomeMenu();
        page.getTitleBar().getRightView().performClick();
        CircleSearchActivity search = openStarted(page, CircleSearchActivity.class);
        EditText query = search.findViewById(R.id.title_name);
        query.setText("组队");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView posts = CircleTestSupport.list(search, CircleSearchDetailFragment.class, R.id.rcv);
        assertEquals(List.of("2"), listed(posts, CircleSearchBean::getId));

        query.setText("英");
        CommonTabLayout tabs = search.findViewById(R.id.rent_search_tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView circles = CircleTestSupport.list(search, CircleSearchGameFragment.class, R.id.rcv);
        assertEquals(List.of("和平精英", "英雄联盟"), listed(circles, CircleSearchGameBean::getGname));
        row(circles, 1).performClick();
        CircleGameDetailActivity found = openStarted(search, CircleGameDetailActivity.class);
        RecyclerView header = CircleTestSupport.allPosts(found, 1);
        assertEquals("英雄联盟", ((CircleGameDetailBean.CircleInfoBean) ((BaseQuickAdapter<?, ?>) header.getAdapter()).getData().get(0)).getGname());
    }
}
