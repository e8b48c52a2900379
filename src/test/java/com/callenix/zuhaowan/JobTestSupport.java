package com.callenix.zuhaowan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.zuhaowan.bean.MineFunBean;
import com.callenix.zuhaowan.ui.login.view.PhoneQuickActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.MainCollectFragment;
import com.callenix.zuhaowan.ui.main.fragment.MineFragment;
import com.callenix.zuhaowan.ui.mine.fragment.LeaseFragment;
import com.callenix.zuhaowan.ui.mine.fragment.TenantFragment;
import com.callenix.zuhaowan.ui.mine.view.SettingActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.UserComm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubserver.StubServer;

/**
 * What the job tests share: the backend stand-in, a signed-in user, waiting on the main looper,
 * and the steps many tests take on a screen (a filled-in text, a list's rows, the next screen).
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** The backend stand-in, started once per JVM and put back to its seed state. */
    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        server.store().reset();
        return server;
    }

    /** Signs the seeded user with this phone in, as a login does: a server token in the app's SP. */
    public static String signIn(StubServer server, String phone) {
        JsonObject user = server.store().find("users", "phone", phone);
        String token = server.store().issueToken(user);
        SpUtil.putPrivateValue("spnameuser", "spnameusertoken", token);
        SpUtil.putPrivateValue("spnameuser", "spnameuserlogined", true);
        SpUtil.putPrivateValue("spnameuser", "spnameuserid", stringOf(user, "id"));
        return token;
    }

    /** server(), with the seeded user of this phone signed in. */
    public static StubServer signedIn(String phone) throws Exception {
        StubServer server = server();
        signIn(server, phone);
        return server;
    }

    private static String stringOf(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    /** Runs the main looper until the condition holds: network answers arrive on it. At most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast ("" when none): the app's toasts carry it in their own view, toast_msg. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        TextView msg = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
        return msg == null ? ShadowToast.getTextOfLatestToast() : msg.getText().toString();
    }

    /**
     * The Baidu statistics SDK (StatService.onEvent on these screens) does two things the test
     * device cannot serve: it binds the Huawei ID service to read the OAID (Robolectric would
     * answer with a null binder, which the SDK dereferences on the main looper), and its device-id
     * thread asks ContentResolver for persisted URI permissions (no UriGrantsManager under
     * Robolectric), which throws on that thread; Bugly's crash handler, which the app installs,
     * would then end the whole test JVM. The service is declared absent, and an exception thrown on
     * a thread of that SDK is left to the thread (as Android's default handler would print it);
     * every other one still goes to the app's handler.
     */
    public static void baiduStatWithoutDeviceServices() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.baidu.")) {
                    e.printStackTrace();
                    return;
                }
            }
            if (app != null) {
                app.uncaughtException(thread, e);
            }
        });
    }

    /**
     * ViewClickUtils drops a tap that comes within a second (wall clock) of the last one, which
     * may have been another test's in this JVM: the next tap waits that second out.
     */
    public static void pastDoubleTapWindow() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** A layout pass, as a frame would make it (the drawer opens and closes from code only once laid out). */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The colour a view's background (a shape, or a selector of shapes) fills with in the view's state. */
    public static int fill(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** The view's top in its window after a layout pass of its whole screen (layOut), in px. */
    public static int topOnScreen(View view) {
        layOut(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A finger's tap on the middle of view, handed down from its ancestor to whichever view there takes it. */
    public static void touch(View ancestor, View view) {
        int[] from = new int[2], at = new int[2];
        ancestor.getLocationInWindow(from);
        view.getLocationInWindow(at);
        float x = at[0] - from[0] + view.getWidth() / 2f, y = at[1] - from[1] + view.getHeight() / 2f;
        ancestor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ancestor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's row at position, after a layout pass (scrolled to, where the rows above fill the screen). */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            layOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of the list's BaseQuickAdapter, once the first have arrived. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView list) {
        waitUntil(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** One key of each row of the list, once the rows have arrived. */
    public static <T> List<String> listed(RecyclerView list, Function<T, String> key) {
        List<String> keys = new ArrayList<>();
        for (T row : JobTestSupport.<T>rows(list)) {
            keys.add(key.apply(row));
        }
        return keys;
    }

    /** The screen's text view, once an answer has filled it in. */
    public static TextView filled(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        waitUntil(() -> view.getText().length() > 0);
        return view;
    }

    /** An account's detail page, once it shows the account. */
    public static NewRentDescActivity accountPage(String accountId) {
        NewRentDescActivity page = Robolectric.buildActivity(NewRentDescActivity.class,
                new Intent().putExtra("id", accountId)).setup().get();
        filled(page, R.id.tv_account);
        return page;
    }

    /** The intent of the next screen the activity starts, past the system's permission dialogs, checked to be of that class. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        waitUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // A runtime permission request is the system's dialog, not a screen of the app.
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next screen the activity starts, past the system's permission requests (MainActivity asks for some). */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** That next screen, set up. */
    public static <A extends Activity> A openStarted(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The finished screen's result handed back to the screen that asked with this intent. */
    public static void returnResult(Activity asker, Intent asked, Activity done) {
        waitUntil(done::isFinishing);
        shadowOf(asker).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * MainActivity as the launcher opens it, its Mine tab tapped by a signed-out user: the login
     * screen that opens, once the Home tab has stored the server's switches.
     */
    public static PhoneQuickActivity loginFromMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> (int) SpUtil.getPrivateValue("spnameapp", "jpush_login_switch", -1) >= 0);
        main.tabLayout.getTabAt(4).view.performClick();
        return openStarted(main, PhoneQuickActivity.class);
    }

    /** The dialog fragment the activity shows, or null. */
    public static DialogFragment shownDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** MainActivity's tab at position tapped, and the page of that type it shows (a child page too), once made. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tabPage(MainActivity main, int position, Class<F> type) {
        main.tabLayout.getTabAt(position).view.performClick();
        Fragment[] page = new Fragment[1];
        waitUntil(() -> (page[0] = shownIn(main.getSupportFragmentManager(), type)) != null);
        return (F) page[0];
    }

    /** The Collect tab's page at position (账号收藏, 店铺收藏, 足迹), its title tapped, once made. */
    public static View collectPage(MainActivity main, int position) {
        View collect = tabPage(main, 2, MainCollectFragment.class).getView();
        ((SlidingTabLayout) collect.findViewById(R.id.mycollect_tablayout)).getTitleView(position).performClick();
        return pagerItem(collect.findViewById(R.id.mycollect_viewpager), position);
    }

    /** The pager's page at position (a FragmentPagerAdapter's fragment), once its view is made. */
    public static View pagerItem(ViewPager pager, int position) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitUntil(() -> page.getView() != null);
        return page.getView();
    }

    private static Fragment shownIn(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) && f.getView() != null ? f : f.isAdded() ? shownIn(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * MainActivity as the launcher opens it, its Mine tab tapped once the user index has arrived
     * (the pages draw the user when they resume), then the Tenant page (owner
     * false) or, through 切换为号主, the Owner page, once the user index has filled it in (the
     * signed-in user's balance shows). Entries on Mine are tapped from here. The permissions
     * MainActivity asks for are granted, as by a user who allowed them once.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F mineTab(boolean owner) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserComm.getUserInfo() != null);
        main.tabLayout.getTabAt(4).view.performClick();
        Fragment[] page = new Fragment[1];
        Class<?> type = owner ? LeaseFragment.class : TenantFragment.class;
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment) {
                    for (Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(child) && child.getView() != null) {
                            page[0] = child;
                        }
                    }
                }
            }
            return page[0] != null;
        });
        if (owner) {
            page[0].getView().findViewById(R.id.tv_switchtitle).performClick();
        }
        TextView balance = page[0].getView().findViewById(R.id.mine_myamount);
        waitUntil(() -> balance.getText().length() > 0);
        return (F) page[0];
    }

    /** Taps the entry of that name in the Tenant page's grid of services (rv_mine_funs_t2). */
    public static void mineEntry(Fragment mine, String name) throws InterruptedException {
        mineEntry(mine, R.id.rv_mine_funs_t2, name);
    }

    /** Taps the entry of that name in one of a Mine page's grids (its order or service grid). */
    public static void mineEntry(Fragment mine, int gridId, String name) throws InterruptedException {
        RecyclerView funs = mine.getView().findViewById(gridId);
        List<String> names = listed(funs, (MineFunBean f) -> f.name);
        pastDoubleTapWindow();
        row(funs, names.indexOf(name)).performClick();
    }

    /** Taps the tenant Mine page's entry of this name (站内信, 帮助与投诉, ...) and returns the screen it opens. */
    public static <A extends Activity> A mineEntry(Fragment tenant, String name, Class<A> type) throws InterruptedException {
        mineEntry(tenant, name);
        return openStarted(tenant.getActivity(), type);
    }

    /** Mine → the gear icon: SettingActivity. */
    public static SettingActivity mineSettings() {
        return mineSettings(mineTab(false));
    }

    /** That Mine page's gear icon tapped: SettingActivity. */
    public static SettingActivity mineSettings(Fragment mine) {
        mine.getView().findViewById(R.id.iv_setting).performClick();
        return openStarted(mine.getActivity(), SettingActivity.class);
    }

    private static int pictures;

    /**
     * The path of a picture that MediaStore holds, as a phone's album has it and its picker hands
     * it to the app (the _data of a row; the app finds the row by that path). The file is written
     * at that path and read through a registered stream, since Robolectric's media provider opens
     * files through ParcelFileDescriptor, which JDK 17 blocks. Each picture is a pixel wider than
     * the one before, so pictures are told apart.
     */
    public static String pictureInMediaStore(Context context) throws Exception {
        File file = fileInMediaStore(context, "shot.png", "image/png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40 + pictures++, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The file of a new MediaStore image row of that name and type, read through the row's stream; its folder is made, the file is left to the caller to write. */
    public static File fileInMediaStore(Context context, String name, String mime) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor row = resolver.query(picture, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        shadowOf(resolver).registerInputStreamSupplier(picture, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return file;
    }

    /**
     * The page the screen's web view (id; an X5 view through its system view) loads, fetched from
     * the stand-in: Robolectric's WebView fetches nothing. A page the stand-in does not serve throws.
     */
    public static String webPage(Activity screen, int id) throws Exception {
        View view = screen.findViewById(id);
        WebView web = view instanceof WebView ? (WebView) view : (WebView) ((com.tencent.smtt.sdk.WebView) view).getView();
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return fetch(shadowOf(web).getLastLoadedUrl());
    }

    /** The page at url, fetched from the stand-in; a page it does not serve throws. */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
