package com.library.widget.recycler.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Base item animation
 * Implement this interface to provide a custom item animation
 */
public interface BaseAnimation {
    /**
     * Returns the animators to run on an item's view.
     */
    public Animator[] getAnimators(View view);
}
