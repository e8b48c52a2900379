package com.callenix.zuhaowan.points;

import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.integral.view.SignInActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 47: daily sign-in. Opening the page signs in once a day and shows the streak. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Test
    public void job47_openingSignInSignsOnceADayAndShowsTheStreak() throws Exception {
        StubServer server = signedIn("13800000001");
        JsonObject user = server.store().userById(10001);
        int before = user.get("points").getAsInt();

        SignInActivity page = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView days = page.findViewById(R.id.tv_signDay);
        waitUntil(() -> days.getText().toString().equals("已连续签到 1天"));
        assertEquals(before + 5, user.get("points").getAsInt());
        assertEquals("+5", ((TextView) page.findViewById(R.id.tv_signScore)).getText().toString());

        // A second visit the same day is refused by the server and adds nothing.
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView days2 = again.findViewById(R.id.tv_signDay);
        waitUntil(() -> days2.getText().toString().equals("已连续签到 1天"));
        assertEquals(before + 5, user.get("points").getAsInt());
        assertEquals(1, server.store().where("signIns", "user", 10001).size());
    }
}
