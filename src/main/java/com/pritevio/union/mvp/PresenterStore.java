package com.pritevio.union.mvp;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The presenters of one screen: made from the classes its {@link CreatePresenter} names, each
 * attached to the screen as its view, and handed to the screen's {@link PresenterVariable} fields
 * by type.
 */
public final class PresenterStore {

    private final List<BasePresenter<?>> mPresenters;

    private PresenterStore(List<BasePresenter<?>> presenters) {
        mPresenters = presenters;
    }

    /**
     * @param context the screen's activity, which the presenters start their requests with
     * @param view    the screen, the view every presenter reports to
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static PresenterStore create(Context context, Object view, Bundle savedInstanceState) {
        CreatePresenter annotation = view.getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return new PresenterStore(Collections.emptyList());
        }
        List<BasePresenter<?>> presenters = new ArrayList<>();
        for (Class<?> cls : annotation.presenter()) {
            try {
                BasePresenter presenter = (BasePresenter) cls.getDeclaredConstructor().newInstance();
                presenter.attachView(context, view);
                presenter.onCreatePresenter(savedInstanceState);
                presenters.add(presenter);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create presenter " + cls.getName(), e);
            }
        }
        PresenterStore store = new PresenterStore(presenters);
        store.inject(view);
        return store;
    }

    private void inject(Object view) {
        for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(PresenterVariable.class)) {
                    continue;
                }
                for (BasePresenter<?> presenter : mPresenters) {
                    if (field.getType().isInstance(presenter)) {
                        try {
                            field.setAccessible(true);
                            field.set(view, presenter);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException("Unable to inject " + field, e);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * The first presenter the annotation names, or null without one.
     */
    public BasePresenter<?> first() {
        return mPresenters.isEmpty() ? null : mPresenters.get(0);
    }

    public void onSaveInstanceState(Bundle outState) {
        for (BasePresenter<?> presenter : mPresenters) {
            presenter.onSaveInstanceState(outState);
        }
    }

    /**
     * Detaches every presenter from the screen; their late answers then find no view.
     */
    public void destroy() {
        for (BasePresenter<?> presenter : mPresenters) {
            presenter.onDestroyPresenter();
        }
    }
}
