/*
 * Keeps a button enabled only while every input holds text. The Builder collects the inputs and
 * the main view. build registers one manager as the TextWatcher of every input, then calls
 * notifyChanged once so the starting state is right. Each later edit to any input rechecks all of
 * them, so it doesn't matter which one changed.
 */
package app.client.core.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a main view (a commit button) enabled only while every watched input holds text.
 */
public final class InputTextManager implements TextWatcher {

    private final View mMainView;
    private final List<TextView> mViews;

    private InputTextManager(View mainView, List<TextView> views) {
        mMainView = mainView;
        mViews = views;
    }

    /**
     * The activity is not used; each call starts an empty builder.
     */
    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** Enables the main view when no watched input is empty. */
    public void notifyChanged() {
        // With no inputs added the loop never runs, so the main view ends up enabled.
        boolean enabled = true;
        for (TextView view : mViews) {
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        // setMain must have been called before build, because build calls this at once on the main
        // view.
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private View mMainView;
        private final List<TextView> mViews = new ArrayList<>();

        private Builder() {
        }

        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public InputTextManager build() {
            // The manager uses the builder's own list, not a copy of it.
            InputTextManager manager = new InputTextManager(mMainView, mViews);
            for (TextView view : mViews) {
                view.addTextChangedListener(manager);
            }
            // Sets the state before any typing, e.g. disabled while any input starts empty.
            manager.notifyChanged();
            return manager;
        }
    }
}
