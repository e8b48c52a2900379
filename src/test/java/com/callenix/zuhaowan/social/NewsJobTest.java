package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.info.view.InfoListFragment;
import com.callenix.zuhaowan.ui.info.view.InfoWebViewUrlActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 57: the circle's 资讯 tab (InfoListFragment) lists published news; an article opens in InfoWebViewUrlActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    @Test
    public void newsTabListsArticlesAndOpensOne() throws Exception {
        signedIn("13800000001");
        CricleActivity activity = Robolectric.buildActivity(CricleActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.citrcle_viewpage)).setCurrentItem(3);
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        waitUntil(() -> {
            for (Fragment outer : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : outer.getChildFragmentManager().getFragments()) {
                    if (f instanceof InfoListFragment && f.getView() != null) {
                        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                        if (rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2) {
                            list.set(rv);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        RecyclerView rv = list.get();
        InfoBean.ListsBean first = (InfoBean.ListsBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        assertEquals("和平精英海岛地图更新", first.informationTitle);

        row(rv, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !InfoWebViewUrlActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("https://www.rentapp.example/Appv3/Information/detail/2.html", next.getStringExtra("url"));
    }
}
