package com.callenix.zuhaowan.points;

import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.integral.view.SignInActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Daily sign-in from Mine. Opening the page signs in once a day and shows the streak. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Test
    public void openingSignInSignsOnceADayAndShowsTheStreak() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject user = server.store().userById(10001);
        int before = user.get("points").getAsInt();

        TenantFragment mine = mineTab(false);
        SignInActivity page = signIn(mine);
        TextView days = page.findViewById(R.id.tv_signDay);
        waitUntil(() -> days.getText().toString().equals("已连续签到 1天"));
        assertEquals(before + 5, user.get("points").getAsInt());
        assertEquals("+5", ((TextView) page.findViewById(R.id.tv_signScore)).getText().toString());

        // A second visit the same day is refused by the server and adds nothing.
        SignInActivity again = signIn(mine);
        TextView daysAgain = again.findViewById(R.id.tv_signDay);
        waitUntil(() -> daysAgain.getText().toString().equals("已连续签到 1天"));
        assertEquals(before + 5, user.get("points").getAsInt());
        assertEquals(1, server.store().where("signIns", "user", 10001).size());
    }

    /** Mine's 签到, tapped. */
    private static SignInActivity signIn(TenantFragment mine) throws InterruptedException {
        pastDoubleTapWindow();
        mine.getView().findViewById(R.id.tv_signIn).performClick();
        return openStarted(mine.getActivity(), SignInActivity.class);
    }
}
