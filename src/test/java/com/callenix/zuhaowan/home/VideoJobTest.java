package com.callenix.zuhaowan.home;

import static com.callenix.zuhaowan.JobTestSupport.baiduStatWithoutDeviceServices;
import static com.callenix.zuhaowan.JobTestSupport.collectPage;
import static com.callenix.zuhaowan.JobTestSupport.listed;
import static com.callenix.zuhaowan.JobTestSupport.pagerItem;
import static com.callenix.zuhaowan.JobTestSupport.pastDoubleTapWindow;
import static com.callenix.zuhaowan.JobTestSupport.row;
import static com.callenix.zuhaowan.JobTestSupport.rows;
import static com.callenix.zuhaowan.JobTestSupport.signedIn;
import static com.callenix.zuhaowan.JobTestSupport.started;
import static com.callenix.zuhaowan.JobTestSupport.tabPage;
import static com.callenix.zuhaowan.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.bean.VideoPlayerItemBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.bean.GameCardMultipleEntity;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.video.view.VideoPlayerActivity;
import com.callenix.zuhaowan.widget.BottomStyleDialog;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.NiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Short game videos: Home's 王者荣耀 page places a video card (Video/getVideoZoneList)
 * after its first five account cards, its video over its cover; the card opens VideoPlayerActivity, whose rows
 * (Video/getVideoDetailList) carry 赞 (Video/supportVideo), 收藏 of the video's account
 * (Account/addCollect, delCollect: the Collect tab's 账号收藏) and its shop's red packets
 * (Video/shopHbList, claimed by Dianpu/receiveShopHb); its account row opens the account's page,
 * counted by Video/countVideo.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    @Test
    public void videoCardOpensThePlayerWithLikeCollectAndShopPackets() throws Exception {
        StubServer server = signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        Store store = server.store();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = videoCard(main);
        // The card plays its video in the cover's place, not in a box below it.
        View cover = row(cards, 5).findViewById(R.id.iv_video_pic);
        View screen = row(cards, 5).findViewById(R.id.fl_video);
        int[] coverAt = new int[2];
        int[] screenAt = new int[2];
        cover.getLocationInWindow(coverAt);
        screen.getLocationInWindow(screenAt);
        assertEquals(coverAt[1] + "/" + cover.getHeight(), screenAt[1] + "/" + screen.getHeight());
        ActivityController<VideoPlayerActivity> shown = play(main, cards);
        VideoPlayerActivity player = shown.get();
        RecyclerView pages = player.findViewById(R.id.recycler_view);
        assertEquals("星耀80皮肤 排位实录", ((TextView) row(pages, 0).findViewById(R.id.tv_title_123)).getText().toString());
        // The row is one screen: its cover and the video's box fill it; 赞 and 收藏 draw their animations.
        View page = row(pages, 0);
        assertEquals(List.of(pages.getHeight(), pages.getHeight(), pages.getHeight()),
                List.of(page.getHeight(), page.findViewById(R.id.iv_cover_img).getHeight(), page.findViewById(R.id.fl).getHeight()));
        waitUntil(() -> ((LottieAnimationView) page.findViewById(R.id.lv_support)).getComposition() != null
                && ((LottieAnimationView) page.findViewById(R.id.lv_collect)).getComposition() != null);
        // 分享 and 全屏 are tinted white, to show on the black row as 返回's white arrow does.
        for (int icon : new int[]{R.id.iv_share, R.id.iv_change}) {
            ColorStateList tint = ((ImageView) page.findViewById(icon)).getImageTintList();
            assertEquals(Color.WHITE, tint == null ? 0 : tint.getDefaultColor());
        }

        // 赞, stored, then taken back.
        JsonObject video = store.find("videos", "id", 901);
        TextView likes = row(pages, 0).findViewById(R.id.tv_support_num);
        row(pages, 0).findViewById(R.id.lv_support).performClick();
        waitUntil(() -> "13".contentEquals(likes.getText()));
        assertEquals(List.of("13", "1"), List.of(Store.s(video, "support_num"), String.valueOf(store.where("videoSupports", "video_id", 901).size())));
        row(pages, 0).findViewById(R.id.lv_support).performClick();
        waitUntil(() -> "12".contentEquals(likes.getText()));
        assertEquals(List.of("12", "0"), List.of(Store.s(video, "support_num"), String.valueOf(store.where("videoSupports", "video_id", 901).size())));

        // 收藏 of the video's account: listed first on the Collect tab's 账号收藏, then taken back.
        TextView collects = row(pages, 0).findViewById(R.id.tv_collect_num);
        row(pages, 0).findViewById(R.id.lv_collect).performClick();
        waitUntil(() -> "1".contentEquals(collects.getText()));
        assertEquals(List.of("50002", "50003", "50001"), listed(collectPage(main, 0).findViewById(R.id.rcv), CollectBean::getHid));
        row(pages, 0).findViewById(R.id.lv_collect).performClick();
        waitUntil(() -> "0".contentEquals(collects.getText()));
        assertEquals(0, store.where("collects", "account_id", 50002).size());

        // The shop's red packets, in the dialog's box: packet 3 is out of stock; 领取 claims packet 1.
        row(pages, 0).findViewById(R.id.iv_shop_red).performClick();
        RecyclerView[] packets = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : player.getSupportFragmentManager().getFragments()) {
                if (f instanceof NiceDialog && f.getView() != null && f.getView().findViewById(R.id.rv) != null) {
                    packets[0] = f.getView().findViewById(R.id.rv);
                }
            }
            return packets[0] != null && packets[0].getAdapter() != null && packets[0].getAdapter().getItemCount() > 0;
        });
        assertEquals(List.of("1", "2"), listed(packets[0], (ShopDetailRedPackageBean.RedRackageBean p) -> p.id));
        assertEquals(R.id.fl_bg, ((View) packets[0].getParent()).getId());
        row(packets[0], 0).findViewById(R.id.tv_get).performClick();
        waitUntil(() -> "已领取".contentEquals(((TextView) row(packets[0], 0).findViewById(R.id.tv_get)).getText()));
        assertEquals(1, store.where("shopHbReceives", "user", 10001).size());

        // The video's account row opens its page, and the tap is counted (Video/countVideo, type 2).
        pastDoubleTapWindow();
        row(pages, 0).findViewById(R.id.rl_main_account).performClick();
        assertEquals("50002", started(player, NewRentDescActivity.class).getStringExtra("id"));
        waitUntil(() -> {
            synchronized (store) {
                return store.where("videoCounts", "type", 2).size() == 1;
            }
        });

        // 全屏 turns the player in place, keeping its videos across the page; 全屏 again turns it back.
        for (int way : new int[]{ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}) {
            row(pages, 0).findViewById(R.id.iv_change).performClick();
            assertEquals(way, player.getRequestedOrientation());
            Configuration turned = new Configuration(player.getResources().getConfiguration());
            turned.orientation = way == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            turned.screenWidthDp = player.getResources().getConfiguration().screenHeightDp;
            turned.screenHeightDp = player.getResources().getConfiguration().screenWidthDp;
            assertSame(player, shown.configurationChange(turned).get());
            assertEquals(List.of(way == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, "星耀80皮肤 排位实录"),
                    List.of(((LinearLayoutManager) pages.getLayoutManager()).getOrientation(), ((TextView) row(pages, 0).findViewById(R.id.tv_title_123)).getText().toString()));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void fullScreenPlayerKeepsEveryControlOnScreen() throws Exception {
        signedIn("13800000001");
        baiduStatWithoutDeviceServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<VideoPlayerActivity> shown = play(main, videoCard(main));
        VideoPlayerActivity player = shown.get();
        RecyclerView pages = player.findViewById(R.id.recycler_view);
        row(pages, 0).findViewById(R.id.iv_change).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        shown.configurationChange();
        // In landscape (891x411dp) 赞, 收藏, 红包, 分享, 推荐账号 and the account's name and price lie within the screen, each with its size.
        View screen = player.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        List<String> off = new ArrayList<>();
        for (int id : new int[]{R.id.lv_support, R.id.lv_collect, R.id.iv_shop_red, R.id.iv_share, R.id.ll_get_more, R.id.tv_main_pn, R.id.tv_main_price}) {
            View control = page.findViewById(id);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            if (!control.isShown() || control.getWidth() <= 0 || control.getHeight() <= 0 || at[0] < 0 || at[1] < 0
                    || at[0] + control.getWidth() > width || at[1] + control.getHeight() > height) {
                off.add(screen.getResources().getResourceEntryName(id));
            }
        }
        assertEquals(List.of(), off);
        // 分享, tapped where it shows, opens the share sheet.
        int[] share = new int[2];
        View shareIcon = page.findViewById(R.id.iv_share);
        shareIcon.getLocationInWindow(share);
        float x = share[0] + shareIcon.getWidth() / 2f;
        float y = share[1] + shareIcon.getHeight() / 2f;
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomStyleDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Home's 王者荣耀 page, once its sixth card is the video card. */
    private static RecyclerView videoCard(MainActivity main) {
        ViewPager games = tabPage(main, 0, HomeFragment.class).getView().findViewById(R.id.viewPager);
        waitUntil(() -> games.getAdapter() != null && games.getAdapter().getCount() > 0);
        RecyclerView cards = pagerItem(games, 0).findViewById(R.id.rv_maylike);
        List<GameCardMultipleEntity> entries = rows(cards);
        waitUntil(() -> entries.size() > 5 && entries.get(5).getItemType() == 2);
        return cards;
    }

    /** The video card tapped: the player it opens, once its rows have arrived. */
    private static ActivityController<VideoPlayerActivity> play(MainActivity main, RecyclerView cards) throws InterruptedException {
        pastDoubleTapWindow();
        row(cards, 5).performClick();
        ActivityController<VideoPlayerActivity> shown = Robolectric.buildActivity(VideoPlayerActivity.class, started(main, VideoPlayerActivity.class)).setup();
        waitUntil(() -> VideoPlayerActivity.mDataList.get(0) instanceof VideoPlayerItemBean);
        return shown;
    }
}
