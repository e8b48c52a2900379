package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MineFunBean;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the owner-side job tests share besides JobTestSupport. */
public final class OwnerTestSupport {

    private OwnerTestSupport() {
    }

    /** Mine → 切换为号主 → the service grid's entry of that name: the screen it opens, set up. */
    public static <A extends Activity> A fromMine(String entry, Class<A> type) throws InterruptedException {
        Fragment owner = mineTab(true);
        RecyclerView grid = owner.getView().findViewById(R.id.rv_mine_funs_l2);
        List<MineFunBean> funs = rows(grid);
        int at = 0;
        while (!entry.equals(funs.get(at).name)) {
            at++;
        }
        // What MainActivity started on its own (implicit intents) is not this entry's screen.
        while (shadowOf(owner.getActivity()).getNextStartedActivity() != null) {
            continue;
        }
        pastDoubleTapWindow();
        row(grid, at).performClick();
        return openStarted(owner.getActivity(), type);
    }

    /** Confirms the choice of the bottom picker dialog with that title (its first row). */
    public static void pickFirst(String title) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && title.equals(((TextView) d.findViewById(R.id.tv_titlename)).getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }
}
