package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.fragment.CircleHomeFragment;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 52: Mine → 圈子 (CricleActivity → CircleFragment) shows the recommended tab, a
 * CircleHomeFragment, with the circle's posts newest first; a post opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleBrowseJobTest {

    @Test
    public void recommendedTabListsPostsAndOpensOne() throws Exception {
        signedIn("13800000003");
        CricleActivity activity = Robolectric.buildActivity(CricleActivity.class).setup().get();
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        waitUntil(() -> {
            for (Fragment outer : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : outer.getChildFragmentManager().getFragments()) {
                    if (f instanceof CircleHomeFragment && f.getView() != null && f.isResumed()) {
                        RecyclerView rv = f.getView().findViewById(R.id.rv_list);
                        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
                        if (adapter != null && adapter.getData().size() == 2 && adapter.getData().get(0) instanceof CircleBean.ListsBean) {
                            list.set(rv);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        RecyclerView rv = list.get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals("2", ((CircleBean.ListsBean) adapter.getData().get(0)).getId());
        assertEquals("1", ((CircleBean.ListsBean) adapter.getData().get(1)).getId());

        row(rv, 1 + adapter.getHeaderLayoutCount()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !CirPostDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("1", next.getStringExtra("noteId"));
    }
}
