package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import h.d.a.q.c_2;
import h.d.a.q.e_2;
import h.d.a.q.i_2;
import h.d.a.u.a;
import h.d.a.u.h_2;

/**
 * Request options whose chained calls return this type, with static factories
 * and lazily created, locked shared instances for common transformations.
 */
public final class ImageOptions extends h_2
        implements Cloneable {
    /**
     * Shared instances. Each is built on the first call to its getter and then returned to every
     * caller.
     */
    public static ImageOptions centerCropTransform2;
    public static ImageOptions centerInsideTransform1;
    public static ImageOptions circleCropTransform3;
    public static ImageOptions fitCenterTransform0;
    public static ImageOptions noAnimation5;
    public static ImageOptions noTransformation4;

    /**
     * Every static factory starts from a new instance, so settings never carry over between calls.
     * The timeout is declared from 0 upward.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0) int value) {
        return new ImageOptions().f(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withBooleanOption(boolean flag) {
        return new ImageOptions().b(flag);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSize(int width, int height) {
        return new ImageOptions().a(width, height);
    }

    /**
     * The quality value is declared in the range 0 to 100.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0, to = 100) int value) {
        return new ImageOptions().a(value);
    }

    /**
     * The frame value is declared from 0 upward.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withFrame(@IntRange(from = 0) long value) {
        return new ImageOptions().a(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return new ImageOptions().a(strategy);
    }

    /**
     * The multiplier is declared in the range 0.0 to 1.0.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new ImageOptions().a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().b(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderColor(int colorId) {
        return new ImageOptions().d(colorId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorDrawable(@Nullable Drawable drawable) {
        return new ImageOptions().d(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withErrorRes(@DrawableRes int resourceId) {
        return new ImageOptions().e(resourceId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderRes(@DrawableRes int resourceId) {
        return new ImageOptions().b(resourceId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSignature(@NonNull c_2 key) {
        return new ImageOptions().a(key);
    }

    /**
     * The shared type parameter ties the value's type to the option's type, so a mismatched pair
     * fails to compile.
     */
    @NonNull
    @CheckResult
    public static <T> ImageOptions withOption(@NonNull e_2<T> option, @NonNull T value) {
        return new ImageOptions().a(option, value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new ImageOptions().a(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new ImageOptions().a(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().a(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().a(priority);
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCircleCrop() {
        // Once built, this same object is returned on every call, so callers share it rather than
        // getting their own copy. The same holds for the other cached getters.
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new ImageOptions().d().a();
        }
        return circleCropTransform3;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCenterCrop() {
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new ImageOptions().b().a();
        }
        return centerCropTransform2;
    }

    /**
     * Fully qualified because another class named h_2 is already imported as the superclass. The
     * override of a below does the same.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull h.d.a.q.k.h_2 strategy) {
        return new ImageOptions().a(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions getFitCenter() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new ImageOptions().h().a();
        }
        return fitCenterTransform0;

    }

    @NonNull
    @CheckResult
    public static ImageOptions getNoTransformation() {
        if (noTransformation4 == null) {
            noTransformation4 = new ImageOptions().g().a();
        }
        return noTransformation4;
    }

    @NonNull
    @CheckResult
    public static ImageOptions getCenterInside() {
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new ImageOptions().c().a();
        }
        return centerInsideTransform1;
    }

    /**
     * Takes only a Bitmap transformation. For other resource types use the instance overloads that
     * take a resource class.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull i_2<Bitmap> transformation) {
        return new ImageOptions().b(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageOptions getNoAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = new ImageOptions().f().a();
        }
        return noAnimation5;
    }

    /**
     * The overrides from here on only narrow the return type. Each calls the base method and
     * casts, so chained calls keep ImageOptions. The cast relies on the base returning this object
     * or a copy of the same class.
     */
    @Override
    @NonNull
    public ImageOptions M() {
        return (ImageOptions) super.M();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions g() {
        return (ImageOptions) super.g();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions N() {
        return (ImageOptions) super.N();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions O() {
        return (ImageOptions) super.O();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions h() {
        return (ImageOptions) super.h();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions P() {
        return (ImageOptions) super.P();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions Q() {
        return (ImageOptions) super.Q();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions b(boolean skipFlag) {
        return (ImageOptions) super.b(skipFlag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions f(@IntRange(from = 0) int timeoutMs) {
        return (ImageOptions) super.f(timeoutMs);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions c(boolean isMemoryCacheable) {
        return (ImageOptions) super.c(isMemoryCacheable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(int width, int height) {
        return (ImageOptions) super.a(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions d(boolean dontAnimate) {
        return (ImageOptions) super.d(dontAnimate);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions d(int value) {
        return (ImageOptions) super.d(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@IntRange(from = 0, to = 100) int value) {
        return (ImageOptions) super.a(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@IntRange(from = 0) long value) {
        return (ImageOptions) super.a(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageOptions) super.a(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions b(@Nullable Drawable drawable) {
        return (ImageOptions) super.b(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions b(@DrawableRes int resourceId) {
        return (ImageOptions) super.b(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions d(@Nullable Drawable drawable) {
        return (ImageOptions) super.d(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions e(@DrawableRes int resourceId) {
        return (ImageOptions) super.e(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions c(@Nullable Drawable drawable) {
        return (ImageOptions) super.c(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions c(@DrawableRes int resourceId) {
        return (ImageOptions) super.c(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull c_2 signature) {
        return (ImageOptions) super.a(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions a(@NonNull e_2<Y> option, @NonNull Y value) {
        return (ImageOptions) super.a(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull DecodeFormat format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull Priority priority) {
        return (ImageOptions) super.a(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull h.d.a.q.k.h_2 strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions d() {
        return (ImageOptions) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions c() {
        return (ImageOptions) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions b(@NonNull i_2<Bitmap> transformation) {
        return (ImageOptions) super.b(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(boolean animateFlag) {
        return (ImageOptions) super.a(animateFlag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions f() {
        return (ImageOptions) super.f();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions e() {
        return (ImageOptions) super.e();
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions b(@NonNull i_2<Bitmap>... transformations) {
        return (ImageOptions) super.b(transformations);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions a(
            @NonNull i_2<Bitmap>... transformations) {
        return (ImageOptions) super.a(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull i_2<Bitmap> transformation) {
        return (ImageOptions) super.a(transformation);
    }

    /**
     * resourceClass and transformation share Y, so a transformation can only be registered for its
     * own resource type.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions a(
            @NonNull Class<Y> resourceClass,
            @NonNull i_2<Y> transformation) {
        return (ImageOptions) super.a(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions b(
            @NonNull Class<Y> resourceClass,
            @NonNull i_2<Y> transformation) {
        return (ImageOptions) super.b(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.a(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.a(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions a(@NonNull a<?> other) {
        return (ImageOptions) super.a(other);
    }

    @Override
    @NonNull
    public ImageOptions a() {
        return (ImageOptions) super.a();
    }

    /**
     * super.clone() keeps the runtime class, so the cast holds for any ImageOptions being cloned.
     */
    @Override
    @CheckResult
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }
}
