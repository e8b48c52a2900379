package com.callenix.zuhaowan.owner;

import static com.callenix.zuhaowan.JobTestSupport.mineEntry;
import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.filled;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.shownDialog;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.writemessage.EditTagView;

import org.robolectric.shadows.ShadowDialog;


/** What the owner-side job tests share besides JobTestSupport. */
public final class OwnerTestSupport {

    private OwnerTestSupport() {
    }

    /** Mine → 切换为号主, with what MainActivity started on its own (implicit intents) left behind. */
    public static Fragment ownerPage() {
        Fragment owner = mineTab(true);
        while (shadowOf(owner.getActivity()).getNextStartedActivity() != null) {
            continue;
        }
        return owner;
    }

    /** The screen an owner-page view opens when tapped, set up. */
    public static <A extends Activity> A fromMine(int viewId, Class<A> type) {
        Fragment owner = ownerPage();
        owner.getView().findViewById(viewId).performClick();
        return openStarted(owner.getActivity(), type);
    }

    /** The screen the entry of that name in one of the owner page's grids (its order or service grid) opens, set up. */
    public static <A extends Activity> A fromMine(int gridId, String entry, Class<A> type) throws InterruptedException {
        Fragment owner = ownerPage();
        mineEntry(owner, gridId, entry);
        return openStarted(owner.getActivity(), type);
    }

    /** The root view of the pager's page at position (a FragmentPagerAdapter's fragment), once made. */
    public static View pagerPage(FragmentActivity activity, int pagerId, int position) {
        Fragment[] page = new Fragment[1];
        waitUntil(() -> (page[0] = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position)) != null && page[0].getView() != null);
        return page[0].getView();
    }

    /** Confirms the choice of the bottom picker dialog with that title (its first row), waiting past any shown dialog that has no title. */
    public static void pickFirst(String title) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView shown = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_titlename);
            return shown != null && title.equals(shown.getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Taps the release form's tag box's 添加 and answers the dialog's root view once it shows. */
    public static View tagDialog(FragmentActivity form) {
        form.findViewById(R.id.view_edit_tag).findViewById(R.id.tv_add).performClick();
        waitUntil(() -> shownDialog(form) != null);
        return shownDialog(form).getDialog().getWindow().getDecorView();
    }

    /** The role level and the tag box's tags (comma-joined) a release or edit form shows, space-separated. */
    public static String levelAndTags(Activity form) {
        return filled(form, R.id.et_role_level).getText() + " " + ((EditTagView) form.findViewById(R.id.view_edit_tag)).getDataStr();
    }
}
