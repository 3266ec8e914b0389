package com.pritevio.union;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.home.fragment.HomeFragment;
import com.pritevio.union.ui.home.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * What {@link Start} runs: the app as a user starts it, on the backend stand-in. The launcher
 * activity of the manifest starts; the clock runs past the splash; the screen the splash opens
 * starts and shows what the backend answers; its texts are printed and its picture saved to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend stand-in at " + Backend.useIn(app));

        // The launcher is read from the manifest rather than named, so the run follows whichever
        // activity the app declares; a missing launcher would make the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        Robolectric.buildActivity(activityClass(launch), launch).setup();
        // idleFor moves the looper clock forward and runs tasks that fall due within four seconds;
        // a splash delay longer than that leaves next null and fails the assertion below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // Robolectric records started intents instead of launching them, so the screen the splash
        // asked for has to be built by hand from the recorded intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Only the main screen is waited on; any other screen goes straight to the one-second
        // idle.
        if (screen instanceof MainActivity) {
            // The condition checks pagerAdapter for null before touching it, so it can be
            // evaluated while the home fragment has no pages yet.
            HomeFragment home = (HomeFragment) ((MainActivity) screen).fragmentAdapter.getItem(0);
            Backend.await(() -> home.pagerAdapter != null && sectionsLoaded((HomePageFragment) home.pagerAdapter.getItem(0)));
        }
        // The extra second lets work that the backend's answers posted to the main thread run
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View window = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : Ui.texts(window)) {
            System.out.println("  " + text);
        }
        System.out.println("picture: " + save(window, new File("target/start-screen.png")).getAbsolutePath());
    }

    /**
     * True only when all three sections hold data: at least one article, and non-empty upViews and
     * bannerArticles; a null article adapter gives false.
     */
    private static boolean sectionsLoaded(HomePageFragment page) {
        return page.articleAdapter != null && page.articleAdapter.getDataCount() > 0
                && !page.upViews.isEmpty() && !page.bannerArticles.isEmpty();
    }

    /**
     * The class name from the intent is loaded and cast unchecked; a class that is not an Activity
     * would only fail later, in buildActivity.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Draws the view at its laid-out size into an ARGB_8888 bitmap and writes it as a PNG,
     * creating parent folders first; a view with zero width or height makes createBitmap throw.
     */
    private static File save(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false return from compress fails the run rather than leaving a broken file behind.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }
}
