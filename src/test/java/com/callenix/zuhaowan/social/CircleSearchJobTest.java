package com.callenix.zuhaowan.social;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.fragment.CircleSearchDetailFragment;
import com.callenix.zuhaowan.ui.circle.view.CircleSearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 56: CircleSearchActivity searches the circle's posts for a keyword. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchJobTest {

    @Test
    public void keywordFindsTheMatchingPost() throws Exception {
        signedIn("13800000003");
        CircleSearchActivity activity = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        EditText query = activity.findViewById(R.id.title_name);
        query.setText("组队");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Fragment posts = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CircleSearchDetailFragment).findFirst().get();
        RecyclerView list = posts.getView().findViewById(R.id.rcv);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("2", ((CircleSearchBean) rows.get(0)).getId());
    }
}
