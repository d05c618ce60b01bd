/*
 * open builds an activity from an intent by class name, idles the main looper and records the
 * screen with show. next waits for a screen to start another one, skips intents aimed outside the
 * app's package and opens the first one inside it. show prints the visible, non-empty texts in
 * depth-first order and draws the decor view into a numbered PNG. start chains these: confirm the
 * agreement dialog, take the first-run path when the screen reached next is already finishing,
 * then visit the weather tab and three more tabs.
 */
package com.selrelin.weather;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrelin.weather.util.SpDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, as a user would, with the stand-in servers running: the launcher
 * activity that the manifest names, through the agreement and, on a first run, the location
 * screen (permission refused) and the add-city screen (first hot city), to the main screen. Each
 * screen's texts are printed and a PNG of it is saved under target/screens. Run by the README's
 * start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    /**
     * A relative path, resolved against the working directory of the run.
     */
    private final File screens = new File("target/screens");
    /**
     * Numbers the PNGs in visit order; %02d gives 01, 02 … so the files sort in the order the
     * screens were shown.
     */
    private int count;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        AppTest.servers();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the first screen is whichever
        // activity the manifest marks as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(launch);

        Dialog agreement = ShadowDialog.getLatestDialog();
        show("agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_confirm).performClick();
        Activity main = next(activity);
        // A screen that is already finishing has forwarded on, which starts the first-run chain:
        // the location screen, then add-city, then main.
        if (main.isFinishing()) {
            Activity location = next(main);
            // The location screen is answered only once SpDefine.getAllCityNumbers() is non-null.
            AppTest.await(() -> SpDefine.getAllCityNumbers() != null);
            System.out.println("   location permission refused");
            // The permission result is delivered by calling onRequestPermissionsResult directly,
            // with request code 200 and PERMISSION_DENIED.
            location.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
            Activity cityAdd = next(location);
            RecyclerView hot = cityAdd.findViewById(R.id.recycler_view);
            AppTest.click(hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cityName));
            main = next(cityAdd);
        }
        TextView temperature = main.findViewById(R.id.tv_cur_wd);
        // The main screen is captured only after the current temperature has text.
        AppTest.await(() -> temperature.getText().length() > 0);
        show("weather", main.getWindow().getDecorView());
        for (int tab : new int[]{R.id.rb_calendar, R.id.rb_util, R.id.rb_wallpaper}) {
            AppTest.click(main.findViewById(tab));
            if (tab == R.id.rb_wallpaper) {
                RecyclerView grid = main.findViewById(R.id.recycler_view);
                AppTest.await(() -> grid.getAdapter().getItemCount() > 1);
                // Once the wallpaper grid has more than one item, a further 2000 ms of wall-clock
                // time passes before the capture.
                long shown = System.currentTimeMillis() + 2000;
                AppTest.await(() -> System.currentTimeMillis() > shown);
            }
            // Each PNG is named after the tab's own label.
            show(((TextView) main.findViewById(tab)).getText().toString(), main.getWindow().getDecorView());
        }
    }

    /** Opens the activity that the given one started, once it has. */
    private Activity next(Activity from) throws Exception {
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then takes
        // it.
        AppTest.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents with no component, or aimed at another package, are discarded until one for this
        // app turns up.
        while (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(from.getPackageName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return open(intent);
    }

    private Activity open(Intent intent) throws Exception {
        // The class is loaded by reflection; asSubclass throws ClassCastException if the component
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // A view that has not been laid out reports 0, so the bitmap falls back to 1080 by 1920.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
