/*
 * Builds rounded solid-colour backgrounds in code; createSelectorDrawable combines three of them,
 * all with the same corner radius, into one state list that reacts to the view's pressed and
 * enabled states.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableFactory {
    public static Drawable createSelectorDrawable(int normalColor, int disableColor, int pressColor, int radius) {
        GradientDrawable normalDrawable = createRoundedDrawable(normalColor, radius);
        GradientDrawable pressedDrawable = createRoundedDrawable(pressColor, radius);
        GradientDrawable disableDrawable = createRoundedDrawable(disableColor, radius);

        StateListDrawable selectorDrawable = new StateListDrawable();
        // A state list uses the first entry whose states match, so the pressed entry must come
        // first to win over the others.
        selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable); // pressed
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, disableDrawable); // enabled
        // An empty state set matches any state, so this fallback must stay last or it would hide
        // every entry added after it.
        selectorDrawable.addState(new int[]{}, normalDrawable); // default or other states
        return selectorDrawable;

    }

    public static GradientDrawable createRoundedDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;

    }
}
