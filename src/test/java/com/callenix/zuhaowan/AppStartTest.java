package com.callenix.zuhaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.bean.GameCardMultipleEntity;
import com.callenix.zuhaowan.ui.splash.view.GuideActivity;
import com.callenix.zuhaowan.ui.splash.view.SplashActivity;
import com.callenix.zuhaowan.utils.EmulatorDetector;
import com.callenix.zuhaowan.utils.VirtualUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The app started as Android starts it: App (attachBaseContext, onCreate), the launcher
 * SplashActivity, then GuideActivity on the first run, then MainActivity with its five tabs, the
 * Home tab filled from the backend stand-in (stubs/server). Each screen's visible texts are
 * printed, so `mvn -B -ntp test -Dtest=AppStartTest` shows what the first screens hold. The host
 * pieces a phone has and Robolectric lacks are set in src/test/resources/robolectric.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        server.store().reset();
        // The app's crash handler (Bugly) ends the process on an uncaught exception in any
        // thread; print the exception first so the run shows why it ended.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("uncaught in " + thread.getName() + ":");
            e.printStackTrace(System.out);
            if (appHandler != null) {
                appHandler.uncaughtException(thread, e);
            }
        });
        // A phone has an ambient light sensor; Robolectric's sensor service starts with none, which
        // is one of the splash screen's emulator probes (bluetooth, light sensor, build props, CPU).
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Emulator probes (bluetooth, light sensor, build props, CPU): " + EmulatorDetector.getDetectionFlags(app)
                + ", emulator: " + VirtualUtils.isVirtual(app) + ", virtual space: " + VirtualUtils.checkVirtual(app));
    }

    @Test
    public void firstRunShowsPrivacyThenGuideThenHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idle();
        System.out.println("Splash: " + screen(splash));
        DialogFragment privacy = dialogOf(splash);
        assertNotNull("the privacy dialog is shown on the first run", privacy);
        assertNull(nextScreen(splash));
        privacy.getDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        assertTrue(prefs("spnameapp").getBoolean("isPrivacyFirst", false));

        Intent next = nextScreen(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        idle();
        ViewPager pages = guide.findViewById(R.id.splash_viewpage);
        System.out.println("Guide: " + pages.getAdapter().getCount() + " pages " + screen(guide));
        guide.findViewById(R.id.tv_jump).performClick();
        assertFalse(prefs("spnameapp").getBoolean("isfirst", true));

        next = nextScreen(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        checkHome(main);
        walkTabs(main);
    }

    /** On the guide's last page a drag does not restart the skip countdown: it runs out once and opens home once. */
    @Test
    public void guideCountdownOpensHomeOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        idle();
        dialogOf(splash).getDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, nextScreen(splash)).setup().get();
        idle();
        ViewPager pages = guide.findViewById(R.id.splash_viewpage);
        JobTestSupport.layOut(guide.getWindow().getDecorView());
        pages.setCurrentItem(3, false);
        // A finger dragging from right to left on the last page.
        float y = pages.getHeight() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int i = 1; i <= 5; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 900 - i * 100, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 400, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), nextScreen(guide).getComponent().getClassName());
        assertNull("home is opened once", nextScreen(guide));
    }

    @Test
    public void laterRunGoesFromSplashToMain() throws Exception {
        // What the first run leaves behind: consent given, guide seen, and the start picture that
        // MainActivity fetches once the system tells it of the network.
        prefs("spnameapp").edit().putBoolean("isPrivacyFirst", true).putBoolean("isfirst", false).commit();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        first.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> prefs("spnameapp").getString("splash_ad_image", "").contains("start_dragonboat"), 15000);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        ImageView ad = splash.findViewById(R.id.iv_ad);
        waitFor(() -> ad.getDrawable() != null, 15000);
        System.out.println("Splash (later run): the start picture shown, " + screen(splash));
        assertNull("no privacy dialog on a later run", dialogOf(splash));
        assertNull("the start picture stays two seconds", nextScreen(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        checkHome(main);
        checkStickyGameTitles(main);
    }

    /** A signed-in user taps Mine (tenant, then owner) and Messages; the unread system message marks Mine. */
    @Test
    public void signedInUserOpensMineAndMessages() throws Exception {
        JobTestSupport.signIn(server, "13800000001");
        Fragment owner = JobTestSupport.mineTab(true);
        View header = owner.getView().findViewById(R.id.rl_person_information);
        for (int id : new int[] {R.id.mine_myhead, R.id.mine_mynicname, R.id.tv_level}) {
            int top = JobTestSupport.topOnScreen(owner.getView().findViewById(id));
            assertTrue(top > JobTestSupport.topOnScreen(header) && top < JobTestSupport.topOnScreen(header) + header.getHeight());
        }
        MainActivity main = (MainActivity) owner.getActivity();
        System.out.println("Main, tab 我的 (Mine), owner page, signed in: " + tab(main, 4));
        main.tabLayout.getTabAt(3).select();
        idle();
        System.out.println("Main, tab 消息 (Messages), signed in: " + tab(main, 3));
        assertEquals(3, main.tabLayout.getSelectedTabPosition());
        View mineBadge = main.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.tv_unread_num);
        waitFor(() -> mineBadge.getVisibility() == View.VISIBLE, 10000);
    }

    /** The Home tab shows the stand-in's newest notice and its hot games. */
    private void checkHome(MainActivity main) throws Exception {
        String notice = newestNotice();
        List<String> hotGames = hotGames();
        waitFor(() -> tab(main, 0).contains("[" + notice + "]"), 15000);
        String home = tab(main, 0);
        System.out.println("Main, tab 首页 (Home): " + home);
        for (String game : hotGames) {
            assertTrue(game + " on the home screen", home.contains("[" + game + "]"));
        }
        assertEquals(0, main.tabLayout.getSelectedTabPosition());
        // The page scrolls as a whole: the hot games get their row, 特价 below is reached by
        // scrolling, and the tab's icon and word end inside the bar.
        JobTestSupport.layOut(main.getWindow().getDecorView());
        RecyclerView hot = main.findViewById(R.id.nsgv_hot_game);
        View secondHot = hot.getLayoutManager().findViewByPosition(1);
        assertTrue(hot.getHeight() > 0 && secondHot != null && secondHot.getLeft() < hot.getWidth());
        assertTrue(within(main.findViewById(R.id.ll_recommend), main.findViewById(R.id.judnest_scrollview)));
        // Each hot game's title sits above its page; the first game's page lists its accounts.
        assertTrue(JobTestSupport.topOnScreen(main.findViewById(R.id.magic_indicator)) < JobTestSupport.topOnScreen(main.findViewById(R.id.viewPager)));
        RecyclerView cards = JobTestSupport.pagerItem(main.findViewById(R.id.viewPager), 0).findViewById(R.id.rv_maylike);
        assertTrue(JobTestSupport.listed(cards, (GameCardMultipleEntity e) -> e.getItemType() == 1 ? e.getNormalBean().getPn() : "").contains("全英雄 荣耀王者 120皮肤"));
        View tab = main.tabLayout.getTabAt(0).getCustomView();
        assertTrue(bottom(tab.findViewById(R.id.iv_home_tab)) <= bottom(main.tabLayout)
                && bottom(tab.findViewById(R.id.tv_home_tab)) <= bottom(main.tabLayout));
    }

    /** Home scrolled step by step: once the game titles pass the top their sticky copy stays shown, and hides when scrolled back; a sticky title switches the page. */
    private void checkStickyGameTitles(MainActivity main) {
        NestedScrollView scroll = main.findViewById(R.id.judnest_scrollview);
        View sticky = main.findViewById(R.id.magic_indicator_title);
        frame();
        int end = main.findViewById(R.id.magic_indicator).getTop() + 120;
        boolean shown = false;
        for (int y = 0; y <= end; y += 8) {
            scroll.scrollTo(0, y);
            frame();
            assertTrue("sticky titles stay shown at scroll " + y, !shown || sticky.getVisibility() == View.VISIBLE);
            shown = sticky.getVisibility() == View.VISIBLE;
        }
        assertTrue(shown);
        ArrayList<View> second = new ArrayList<>();
        sticky.findViewsWithText(second, hotGames().get(1), View.FIND_VIEWS_WITH_TEXT);
        second.get(0).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        for (int y = end; y >= 0; y -= 8) {
            scroll.scrollTo(0, y);
            frame();
        }
        assertEquals(View.GONE, sticky.getVisibility());
    }

    private static boolean within(View view, View ancestor) {
        return view == ancestor || view.getParent() instanceof View && within((View) view.getParent(), ancestor);
    }

    private static int bottom(View view) {
        return JobTestSupport.topOnScreen(view) + view.getHeight();
    }

    /** Rent and Collect open as they are; Messages and Mine ask a logged-out user to log in. */
    private void walkTabs(MainActivity main) throws Exception {
        String[] names = {"首页 (Home)", "租号 (Rent)", "收藏 (Collect)", "消息 (Messages)", "我的 (Mine)"};
        for (int tab = 1; tab < 5; tab++) {
            main.tabLayout.getTabAt(tab).select();
            idle();
            System.out.println("Main, tab " + names[tab] + ": " + tab(main, tab));
            Intent started = nextScreen(main);
            if (tab >= 3) {
                assertNotNull(names[tab] + " asks for a login", started);
                assertEquals(PhoneQuickActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertNull(names[tab] + " opens without a login", started);
            }
            assertEquals(tab, main.tabLayout.getSelectedTabPosition());
        }
    }

    /** The next activity started, past the system's permission dialogs (MainActivity asks for some at start). */
    private static Intent nextScreen(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The visible texts of one tab's page, then the tab bar and any dialog. */
    private static String tab(MainActivity main, int position) {
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpage + ":" + position);
        StringBuilder sb = new StringBuilder();
        texts(page == null ? null : page.getView(), sb);
        sb.append("| tabs: ");
        texts(main.findViewById(R.id.main_tablayout), sb);
        DialogFragment dialog = dialogOf(main);
        if (dialog != null) {
            sb.append("| dialog: ");
            texts(dialog.getDialog().getWindow().getDecorView(), sb);
        }
        return sb.toString().trim();
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static String newestNotice() {
        List<JsonObject> notices = new ArrayList<>(server.store().table("notices"));
        notices.sort((a, b) -> Store.s(b, "time", "").compareTo(Store.s(a, "time", "")));
        return Store.s(notices.get(0), "title");
    }

    private static List<String> hotGames() {
        List<String> games = new ArrayList<>();
        for (JsonObject g : server.store().table("games")) {
            if (Store.i(g, "hot", 0) == 1) {
                games.add(Store.s(g, "title"));
            }
        }
        return games;
    }

    private static DialogFragment dialogOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The visible texts of the window, then of any dialog on it. */
    private static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        texts(activity.getWindow().getDecorView(), sb);
        if (activity instanceof FragmentActivity) {
            DialogFragment dialog = dialogOf((FragmentActivity) activity);
            if (dialog != null) {
                sb.append("| dialog: ");
                texts(dialog.getDialog().getWindow().getDecorView(), sb);
            }
        }
        return sb.toString().trim();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append('[').append(text.toString().trim()).append("] ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
    }

    /** The next frame drawn: layout passes at the window's size. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    private static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within " + timeoutMs + " ms");
            }
            Thread.sleep(50);
        }
    }
}
