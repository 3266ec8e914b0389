/*
 * Tests of the hint states a screen shows on its HintLayout. BrowserActivity, opened on
 * about:blank, is used as a screen that has the hint layout hl_browser_hint and the content
 * sl_browser_refresh. layer() reads the topmost child of the HintLayout, where the current hint is
 * drawn. One test walks through loading, no data, a custom message and reset; the other takes the
 * network away and checks the error text and a retry click.
 */
package com.pritevio.union.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.ui.mine.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** The hints a screen shows on its HintLayout, through the screen base's HintView methods. */
@RunWith(RobolectricTestRunner.class)
public class HintLayoutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BrowserActivity screen;
    private HintLayout hint;

    @Before
    public void setUp() {
        Intent intent = new Intent(app, BrowserActivity.class).putExtra("url", "about:blank");
        screen = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        hint = screen.findViewById(R.id.hl_browser_hint);
    }

    private View layer() {
        // The last child is the one drawn on top, which holds the current hint.
        return hint.getChildAt(hint.getChildCount() - 1);
    }

    @Test
    public void loadingThenNoDataThenAMessageThenNothing() {
        screen.showDefaultHint();
        assertTrue(hint.isShowing());
        // While loading, the layer has no text at all, only the animation.
        assertEquals("loading: the animation alone", Collections.emptyList(), Ui.texts(layer()));
        assertTrue(findAnimation(layer()).isShown());

        screen.showLoadingState();
        // After showLoadingState the layer reads "no data yet" and the animation is hidden, so the
        // method's effect is the empty hint.
        assertEquals(Collections.singletonList("暂无数据"), Ui.texts(layer()));
        assertFalse(findAnimation(layer()).isShown());

        screen.showMessage("没有找到相关文章");
        assertEquals(Collections.singletonList("没有找到相关文章"), Ui.texts(layer()));

        // reset hides the hint layout, and the assertion after it checks that the content view is
        // visible.
        screen.reset();
        assertFalse(hint.isShowing());
        assertEquals("the content shows again", View.VISIBLE, screen.findViewById(R.id.sl_browser_refresh).getVisibility());
    }

    @Test
    public void offlineTheErrorSaysSoAndAClickRetries() {
        // The network is removed before setClickListener, and the assertion after that call
        // expects the network-failure text on the layer.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AtomicInteger retries = new AtomicInteger();

        screen.setClickListener(v -> retries.incrementAndGet());
        assertEquals(Collections.singletonList("网络连接失败，请检查网络后点击重试"), Ui.texts(layer()));

        // A click on the error layer calls the listener once.
        Ui.click(layer());
        assertEquals(1, retries.get());
    }

    /**
     * A depth-first search that returns the first LottieAnimationView found, or null. The callers
     * call isShown() on the result, so a layer without an animation would throw there.
     */
    private static LottieAnimationView findAnimation(View view) {
        if (view instanceof LottieAnimationView) {
            return (LottieAnimationView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LottieAnimationView found = findAnimation(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
