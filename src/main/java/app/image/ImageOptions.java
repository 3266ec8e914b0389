/*
 * Typed request options: every override below calls the superclass method with the same signature
 * and casts the result back to ImageOptions, so chained calls keep this type. The static with*
 * factories each start from a new ImageOptions and apply exactly one setter, so the caller gets
 * its own instance. The get* factories instead fill one of six public static fields on their first
 * call, finishing the chain with a(). Every later call returns that same shared object, so callers
 * share it rather than owning a copy.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e.b.a0;
import e.b.i0;
import e.b.j0;
import e.b.j_2;
import e.b.s;
import e.b.t;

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
     * Each of these is filled on first use by the matching get* method. Because they are public
     * and not final, outside code can also replace or clear them, and a null value makes the next
     * getter call build a new instance.
     */
    public static ImageOptions centerCropTransform2;
    public static ImageOptions centerInsideTransform1;
    public static ImageOptions circleCropTransform3;
    public static ImageOptions fitCenterTransform0;
    public static ImageOptions noAnimation5;
    public static ImageOptions noTransformation4;

    @i0
    @j_2
    public static ImageOptions withTimeout(@a0(from = 0) int value) {
        return new ImageOptions().f(value);
    }

    @i0
    @j_2
    public static ImageOptions withBooleanOption(boolean flag) {
        return new ImageOptions().b(flag);
    }

    @i0
    @j_2
    public static ImageOptions withSize(int width, int height) {
        // Width and height go together to the two-int a(int, int), which does not clash with the
        // single-int a(int) that withQuality uses.
        return new ImageOptions().a(width, height);
    }

    @i0
    @j_2
    public static ImageOptions withQuality(@a0(from = 0, to = 100) int value) {
        return new ImageOptions().a(value);
    }

    @i0
    @j_2
    public static ImageOptions withFrame(@a0(from = 0) long value) {
        // The static factories reach instance overloads by argument type: withQuality's int picks
        // a(int), while this long picks a(long). For example, withFrame(5) widens 5 to long at the
        // call site and still reaches a(long).
        return new ImageOptions().a(value);
    }

    @i0
    @j_2
    public static ImageOptions withDownsample(@i0 DownsampleStrategy strategy) {
        return new ImageOptions().a(strategy);
    }

    @i0
    @j_2
    public static ImageOptions withSizeMultiplier(@t(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new ImageOptions().a(sizeMultiplier);
    }

    @i0
    @j_2
    public static ImageOptions withPlaceholderDrawable(@j0 Drawable drawable) {
        return new ImageOptions().b(drawable);
    }

    @i0
    @j_2
    public static ImageOptions withPlaceholderColor(int colorId) {
        // The int goes to d(int), not to b(int), which withPlaceholderRes uses, so the two int
        // placeholder factories reach different superclass setters.
        return new ImageOptions().d(colorId);
    }

    @i0
    @j_2
    public static ImageOptions withErrorDrawable(@j0 Drawable drawable) {
        return new ImageOptions().d(drawable);
    }

    @i0
    @j_2
    public static ImageOptions withErrorRes(@s int resourceId) {
        // The error factories split the same way: a Drawable goes to d(Drawable) and a resource id
        // goes to e(int).
        return new ImageOptions().e(resourceId);
    }

    @i0
    @j_2
    public static ImageOptions withPlaceholderRes(@s int resourceId) {
        return new ImageOptions().b(resourceId);
    }

    @i0
    @j_2
    public static ImageOptions withSignature(@i0 c_2 key) {
        return new ImageOptions().a(key);
    }

    @i0
    @j_2
    public static <T> ImageOptions withOption(@i0 e_2<T> option, @i0 T value) {
        // The type parameter T ties the value to the option's own type, so a mismatched pair fails
        // at compile time.
        return new ImageOptions().a(option, value);
    }

    @i0
    @j_2
    public static ImageOptions withResourceClass(@i0 Class<?> resourceClass) {
        return new ImageOptions().a(resourceClass);
    }

    @i0
    @j_2
    public static ImageOptions withDecodeFormat(@i0 DecodeFormat format) {
        return new ImageOptions().a(format);
    }

    @i0
    @j_2
    public static ImageOptions withCompressFormat(@i0 Bitmap.CompressFormat format) {
        return new ImageOptions().a(format);
    }

    @i0
    @j_2
    public static ImageOptions withPriority(@i0 Priority priority) {
        return new ImageOptions().a(priority);
    }

    @i0
    @j_2
    public static ImageOptions getCircleCrop() {
        if (circleCropTransform3 == null) {
            // The chain runs d() and then a() on the new instance before storing it. The field is
            // assigned only after both return, so a throw in either leaves it null and the next
            // call tries again.
            circleCropTransform3 = new ImageOptions().d().a();
        }
        return circleCropTransform3;
    }

    @i0
    @j_2
    public static ImageOptions getCenterCrop() {
        if (centerCropTransform2 == null) {
            // Same build-then-store pattern, here with b() before a().
            centerCropTransform2 = new ImageOptions().b().a();
        }
        return centerCropTransform2;
    }

    @i0
    @j_2
    public static ImageOptions withDiskCacheStrategy(@i0 h.d.a.q.k.h_2 strategy) {
        // The strategy type is written fully qualified because the simple name h_2 is already
        // imported from another package as the superclass.
        return new ImageOptions().a(strategy);
    }

    @i0
    @j_2
    public static ImageOptions getFitCenter() {
        if (fitCenterTransform0 == null) {
            // Same build-then-store pattern, here with h() before a().
            fitCenterTransform0 = new ImageOptions().h().a();
        }
        return fitCenterTransform0;

    }

    @i0
    @j_2
    public static ImageOptions getNoTransformation() {
        if (noTransformation4 == null) {
            // Same build-then-store pattern, here with g() before a().
            noTransformation4 = new ImageOptions().g().a();
        }
        return noTransformation4;
    }

    @i0
    @j_2
    public static ImageOptions getCenterInside() {
        if (centerInsideTransform1 == null) {
            // Same build-then-store pattern, here with c() before a().
            centerInsideTransform1 = new ImageOptions().c().a();
        }
        return centerInsideTransform1;
    }

    @i0
    @j_2
    public static ImageOptions withTransformation(@i0 i_2<Bitmap> transformation) {
        return new ImageOptions().b(transformation);
    }

    @i0
    @j_2
    public static ImageOptions getNoAnimation() {
        if (noAnimation5 == null) {
            // Same build-then-store pattern, here with f() before a().
            noAnimation5 = new ImageOptions().f().a();
        }
        return noAnimation5;
    }

    @Override
    @i0
    public ImageOptions M() {
        // Every override in this class has this shape: call the superclass method, then cast. The
        // cast throws ClassCastException if the superclass returns an object whose runtime type is
        // not ImageOptions.
        return (ImageOptions) super.M();
    }

    @Override
    @i0
    @j_2
    public ImageOptions g() {
        return (ImageOptions) super.g();
    }

    @Override
    @i0
    @j_2
    public ImageOptions N() {
        return (ImageOptions) super.N();
    }

    @Override
    @i0
    @j_2
    public ImageOptions O() {
        return (ImageOptions) super.O();
    }

    @Override
    @i0
    @j_2
    public ImageOptions h() {
        return (ImageOptions) super.h();
    }

    @Override
    @i0
    @j_2
    public ImageOptions P() {
        return (ImageOptions) super.P();
    }

    @Override
    @i0
    @j_2
    public ImageOptions Q() {
        return (ImageOptions) super.Q();
    }

    @Override
    @i0
    @j_2
    public ImageOptions b(boolean skipFlag) {
        return (ImageOptions) super.b(skipFlag);
    }

    @Override
    @i0
    @j_2
    public ImageOptions f(@a0(from = 0) int timeoutMs) {
        return (ImageOptions) super.f(timeoutMs);
    }

    @Override
    @i0
    @j_2
    public ImageOptions c(boolean isMemoryCacheable) {
        return (ImageOptions) super.c(isMemoryCacheable);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(int width, int height) {
        return (ImageOptions) super.a(width, height);
    }

    @Override
    @i0
    @j_2
    public ImageOptions d(boolean dontAnimate) {
        return (ImageOptions) super.d(dontAnimate);
    }

    @Override
    @i0
    @j_2
    public ImageOptions d(int value) {
        return (ImageOptions) super.d(value);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@a0(from = 0, to = 100) int value) {
        // a(int) and a(long) differ only in parameter type. Java picks between them by the
        // argument's static type, so an int argument lands here rather than in a(long).
        return (ImageOptions) super.a(value);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@a0(from = 0) long value) {
        return (ImageOptions) super.a(value);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 DownsampleStrategy strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@t(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageOptions) super.a(sizeMultiplier);
    }

    @Override
    @i0
    @j_2
    public ImageOptions b(@j0 Drawable drawable) {
        return (ImageOptions) super.b(drawable);
    }

    @Override
    @i0
    @j_2
    public ImageOptions b(@s int resourceId) {
        return (ImageOptions) super.b(resourceId);
    }

    @Override
    @i0
    @j_2
    public ImageOptions d(@j0 Drawable drawable) {
        return (ImageOptions) super.d(drawable);
    }

    @Override
    @i0
    @j_2
    public ImageOptions e(@s int resourceId) {
        return (ImageOptions) super.e(resourceId);
    }

    @Override
    @i0
    @j_2
    public ImageOptions c(@j0 Drawable drawable) {
        return (ImageOptions) super.c(drawable);
    }

    @Override
    @i0
    @j_2
    public ImageOptions c(@s int resourceId) {
        return (ImageOptions) super.c(resourceId);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 c_2 signature) {
        return (ImageOptions) super.a(signature);
    }

    @Override
    @i0
    @j_2
    public <Y> ImageOptions a(@i0 e_2<Y> option, @i0 Y value) {
        return (ImageOptions) super.a(option, value);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 DecodeFormat format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 Bitmap.CompressFormat format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 Priority priority) {
        return (ImageOptions) super.a(priority);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 h.d.a.q.k.h_2 strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    @i0
    @j_2
    public ImageOptions d() {
        return (ImageOptions) super.d();
    }

    @Override
    @i0
    @j_2
    public ImageOptions c() {
        return (ImageOptions) super.c();
    }

    @Override
    @i0
    @j_2
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @Override
    @i0
    @j_2
    public ImageOptions b(@i0 i_2<Bitmap> transformation) {
        return (ImageOptions) super.b(transformation);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(boolean animateFlag) {
        return (ImageOptions) super.a(animateFlag);
    }

    @Override
    @i0
    @j_2
    public ImageOptions f() {
        return (ImageOptions) super.f();
    }

    @Override
    @i0
    @j_2
    public ImageOptions e() {
        return (ImageOptions) super.e();
    }

    @Override
    @Deprecated
    @SafeVarargs
    @i0
    @j_2
    public final ImageOptions b(@i0 i_2<Bitmap>... transformations) {
        // @SafeVarargs is allowed only on static, final or private methods, which is why this
        // override and the next varargs one are declared final.
        return (ImageOptions) super.b(transformations);
    }

    @Override
    @SafeVarargs
    @i0
    @j_2
    public final ImageOptions a(
            @i0 i_2<Bitmap>... transformations) {
        return (ImageOptions) super.a(transformations);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 i_2<Bitmap> transformation) {
        return (ImageOptions) super.a(transformation);
    }

    @Override
    @i0
    @j_2
    public <Y> ImageOptions a(
            @i0 Class<Y> resourceClass,
            @i0 i_2<Y> transformation) {
        return (ImageOptions) super.a(resourceClass, transformation);
    }

    @Override
    @i0
    @j_2
    public <Y> ImageOptions b(
            @i0 Class<Y> resourceClass,
            @i0 i_2<Y> transformation) {
        return (ImageOptions) super.b(resourceClass, transformation);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@j0 Resources.Theme theme) {
        return (ImageOptions) super.a(theme);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 Class<?> resourceClass) {
        return (ImageOptions) super.a(resourceClass);
    }

    @Override
    @i0
    @j_2
    public ImageOptions a(@i0 a<?> other) {
        return (ImageOptions) super.a(other);
    }

    @Override
    @i0
    public ImageOptions a() {
        // a() is the call that ends each shared get* chain. Like the rest, it returns the
        // superclass result cast to ImageOptions.
        return (ImageOptions) super.a();
    }

    @Override
    @j_2
    public ImageOptions clone() {
        // Narrows Object's clone() to ImageOptions. Because the class declares Cloneable,
        // Object.clone, if reached through the superclass chain, does not throw
        // CloneNotSupportedException.
        return (ImageOptions) super.clone();
    }
}
