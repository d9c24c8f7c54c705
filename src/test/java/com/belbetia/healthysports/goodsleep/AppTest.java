package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.http.OKHttpEngine;
import com.belbetia.healthysports.goodsleep.ui.activity.PhoneLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WelcomeActivity;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.youth.xframe.utils.http.XHttp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;
import stubserver.StubBackend;

/**
 * Base of the job tests: the stand-in backend runs, each test starts from a clean backend and a
 * clean app state, and screens are opened the way the app itself opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800000001";
    protected SleepMusicService service;
    private static Set<Thread> threadsBefore;

    @BeforeClass
    public static void startBackend() {
        StubBackend.start();
    }

    @Before
    public void cleanState() {
        threadsBefore = Thread.getAllStackTraces().keySet();
        StubBackend.reset();
        BaseApplication.TOKEN = null;
        BaseApplication.mPersonalData = null;
        WXShareOrLogin.wechatUser = null;
        WXShareOrLogin.lastShare = null;
        BaseApplication.sleepAidAdapter = null;
        BaseApplication.agentWeb = null;
        BaseApplication.shopagentWeb = null;
        // Statics that outlive a test's main looper and files: a tap left debounced, the file
        // provider's roots in an earlier test's folders.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
        // The host creates the music service when MainActivity binds it.
        service = Robolectric.buildService(SleepMusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SleepMusicService.class), service.onBind(null));
    }

    @After
    public void settleApp() {
        // The player's progress timer runs on its own thread: it must not outlive the test.
        service.stopPlayTimer();
        // So does the SMS countdown of a phone login screen left open; its ticks would land in the
        // next test's start.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (screen instanceof PhoneLoginActivity) {
                ((PhoneLoginActivity) screen).stopTimer();
            }
        }
        awaitAnswers();
        service.onDestroy();
    }

    /**
     * Answers still on their way, and the app's own worker threads (picture downloads and the
     * like), belong to this test: they are awaited and handled while its app runs.
     */
    protected static void awaitAnswers() {
        Dispatcher calls = ((OkHttpClient) getStatic(OKHttpEngine.class, "client", getStatic(XHttp.class, "engine"))).dispatcher();
        waitFor("the answers", () -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !threadsBefore.contains(t) && t.getName().startsWith("Thread-")));
    }

    protected static Object getStatic(Class<?> cls, String name) {
        return getStatic(cls, name, null);
    }

    private static Object getStatic(Class<?> cls, String name, Object owner) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), next != null);
        assertTrue("started " + next.getComponent().getClassName() + ", not " + expected.getSimpleName(),
                next.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next);
    }

    /** Hosts a fragment that nothing in the code creates in a plain activity, as the host would. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The row shown for a position of a list, scrolled to and laid out on a 1080x1920 screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    protected static void tap(RecyclerView list, int position) {
        assertTrue(row(list, position).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        assertTrue(view.performClick());
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs PHONE in on the backend, keeps the token as the app does, and opens the main screen from the launcher. */
    protected MainActivity startLoggedIn() {
        String token = StubBackend.tokenFor(PHONE);
        SharedPreferenceUtil.saveString(RuntimeEnvironment.getApplication(), "USER_TOKEN", token);
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitFor("the profile", () -> BaseApplication.mPersonalData != null);
        idleFor(3000);
        return follow(welcome, MainActivity.class);
    }
}
