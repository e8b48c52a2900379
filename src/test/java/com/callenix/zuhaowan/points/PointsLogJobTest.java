package com.callenix.zuhaowan.points;

import static com.callenix.zuhaowan.JobTestSupport.mineTab;
import static com.callenix.zuhaowan.JobTestSupport.openStarted;
import static com.callenix.zuhaowan.JobTestSupport.pictureInMediaStore;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralDeailBean;
import com.callenix.zuhaowan.ui.integral.view.GetIntegralActivity;
import com.callenix.zuhaowan.ui.integral.view.IntegralDetailActivity;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.utils.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuyh.library.imgsel.ImgSelActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/** The points log, from Mine's 积分明细, shows the balance and the user's records, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PointsLogJobTest {

    @SuppressWarnings("unchecked")
    @Test
    public void pointsLogShowsBalanceAndRecords() throws Exception {
        signedIn("13800000001");

        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_my_integral).performClick();
        IntegralDetailActivity page = openStarted(mine.getActivity(), IntegralDetailActivity.class);
        TextView total = page.findViewById(R.id.tv_totalScore);
        waitUntil(() -> total.getText().toString().equals("320"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<IntegralDeailBean.DeailBean> rows = ((BaseQuickAdapter<IntegralDeailBean.DeailBean, ?>) list.getAdapter()).getData();
        waitUntil(() -> rows.size() == 2);
        assertEquals("订单评价", rows.get(0).type_desc);
        assertEquals("20", rows.get(0).balance_score);
        assertEquals("1", rows.get(0).is_increases);
        assertEquals("累计签到", rows.get(1).type_desc);
    }

    /** 获取积分 of the signed-in user, its four tasks loaded. */
    private static GetIntegralActivity taskList() {
        TenantFragment mine = mineTab(false);
        mine.getView().findViewById(R.id.mine_my_integral).performClick();
        IntegralDetailActivity page = openStarted(mine.getActivity(), IntegralDetailActivity.class);
        page.findViewById(R.id.tv_getIntegral).performClick();
        GetIntegralActivity tasks = openStarted(page, GetIntegralActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        return tasks;
    }

    /** The avatar task of 如何获取积分 (a user with no avatar): the picture picked in the album is uploaded and set as the avatar. */
    @Test
    public void avatarPickedForTheTaskBecomesTheAvatar() throws Exception {
        StubServer server = signedIn("13800000003");
        GetIntegralActivity tasks = taskList();
        row(tasks.findViewById(R.id.recycle), 0).findViewById(R.id.tv_taskOperation).performClick();
        shadowOf(tasks).receiveResult(started(tasks, ImgSelActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(List.of(pictureInMediaStore(tasks)))));
        waitUntil(() -> String.valueOf(SpUtil.getPrivateValue("spnameuser", "spnameuserheadpicurl", "")).contains("/uploadpic/"));
        assertEquals(Store.s(server.store().userById(10003), "head_img"),
                SpUtil.getPrivateValue("spnameuser", "spnameuserheadpicurl", ""));
    }

    /** 领奖励 of a done task adds its points to the balance once. */
    @Test
    public void claimingADoneTaskAddsItsPoints() throws Exception {
        signedIn("13800000001");
        GetIntegralActivity tasks = taskList();
        TextView total = tasks.findViewById(R.id.tv_totalScore);
        assertEquals("320", total.getText().toString());
        TextView claim = row(tasks.findViewById(R.id.recycle), 0).findViewById(R.id.tv_taskOperation);
        assertEquals("领奖励", claim.getText().toString());
        claim.performClick();
        waitUntil(() -> total.getText().toString().equals("330"));
        assertEquals("已完成", ((TextView) row(tasks.findViewById(R.id.recycle), 0).findViewById(R.id.tv_taskOperation)).getText().toString());
    }
}
