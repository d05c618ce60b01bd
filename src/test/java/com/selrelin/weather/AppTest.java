package com.selrelin.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.https.MessageEvent;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stand-in servers, and waiting for their replies, which reach the
 * main thread, by running the main looper, with its clock keeping pace, until a condition holds.
 */
public final class AppTest {
    /**
     * Created once per JVM and shared by every test class that calls servers().
     */
    private static StandInServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppTest() {
    }

    /** Starts the stand-in servers once and points the app at them. */
    public static StandInServer servers() {
        try {
            if (server == null) {
                server = StandInServer.start(0, new File("stubs/server/data"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The base URLs are set on every call, not only when the server starts, so each test
        // reaches the same port.
        System.setProperty("geetol.base_url", "http://127.0.0.1:" + server.port() + "/app/");
        System.setProperty("weather.base_url", "http://127.0.0.1:" + server.port() + "/weather/");
        return server;
    }

    /** Opens a screen as the system does, kept until closeAll(). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // Runs the main-thread work posted while the screen was set up, before the test looks at
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Closes the screens a test opened, so that none of them hears the next test's events. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Destroying a screen lets it unregister from the event bus. Without this, an earlier
            // test's screens would still react to events.
            controller.destroy();
        }
        opened.clear();
    }

    /** A later launch, as after the agreement: the splash keeps the update info and moves on. */
    public static void startUp() {
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        WelcomeActivity splash = open(WelcomeActivity.class, null);
        // Returns once the splash has started the next screen. It fails after the 10 s limit of
        // await.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    /** The stand-in's city table, as the first run stores it. */
    public static List<CityNumberBean> cityTable() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/cities.json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, new TypeToken<List<CityNumberBean>>() {
        }.getType());
    }

    /** A tap as a user makes it: the main thread runs on before the next, as ButterKnife's clicks need. */
    public static void click(View view) {
        // Click handlers may post work to the main thread. Idling runs that work before the test
        // checks its effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn over the view from one height to another. */
    public static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // The finger moves in 20 px steps, up or down. When fromY equals toY, no move events are
        // sent, only down and up.
        int step = fromY < toY ? 20 : -20;
        for (int y = fromY + step; fromY < toY ? y <= toY : y >= toY; y += step) {
            // Event time advances 1 ms per pixel moved. For example, going from 100 to 300 sends
            // 10 moves, the last at t + 200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(y - fromY), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the condition every 10 ms for up to 10 s of wall time, then fails the test.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Moves the main looper's clock forward as it runs, so that delayed posts and timeouts
            // fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives background threads, such as network replies, real time to finish before
                // the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Keeps the events posted on the bus while it is registered. */
    public static class Events {
        public final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            // Each event is recorded as "data:index", for example "update_weather:0".
            received.add(event.data + ":" + event.index);
        }
    }
}
