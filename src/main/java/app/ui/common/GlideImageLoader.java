/*
 * Loads images with Glide for the picture selector's ImageEngine. Each call picks one of several
 * loads: a plain load, a small rounded thumbnail, a cropped grid cell, a GIF, or a bitmap load
 * that shows either a zoomable long-image view or a normal ImageView. The two long-image loads
 * make the same choice: the decoded bitmap's width and height go to MediaUtils.isLongImg, and
 * exactly one of the two views is made visible. The callback variant also reports when loading
 * starts and ends. A shared instance comes from getInstance.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pritevio.union.R;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.listener.OnImageCompleteCallback;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片加载类
 */
public class GlideImageLoader implements ImageEngine {

	/**
	 * Created lazily by getInstance and null until its first call.
	 */
	public static GlideImageLoader instance;

	//加载原始图片
	@Override
	public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		Glide.with(context)
				.load(url)
				.into(imageView);
	}
	//加载圆角图片
	@Override
	public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
		// override asks for 180x180 and sizeMultiplier halves that, so Glide decodes about 90x90
		// pixels, center-cropped, with the placeholder shown until the bitmap arrives.
		Glide.with(context)
				.asBitmap().load(url)
				.override(180, 180)
				.centerCrop()
				.sizeMultiplier(0.5f)
				.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.picture_image_placeholder)).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView){

			@Override
			protected void setResource(Bitmap resource) {
				// The bitmap is wrapped rather than set directly so its corners can be rounded.
				// The radius of 8 is in pixels, so it does not scale with screen density.
				androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
						androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), resource);
				circularBitmapDrawable.setCornerRadius(8f);
				//view设置图像
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		});
	}
	//加载网格图片
	@Override
	public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		Glide.with(context)
				.load(url)
				.override(200, 200)
				.centerCrop()
				.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.picture_image_placeholder))
				.into(imageView);
	}
	//加载长图
	// (no longer part of the selector's ImageEngine)
	public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
		// Unlike the callback variant below, this load reports no progress. The decoded bitmap
		// alone decides which of the two views is shown.
		Glide.with(context)
				.asBitmap().load(url)
				.into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView){
					@Override
					protected void setResource(@Nullable Bitmap resource) {
						// A null resource changes neither view, so their visibility stays as it
						// was.
						if (resource != null) {
							// 判断该图，是长图还是普通图片
							boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
							// After this pair of calls exactly one of the two views is visible, so
							// a reused pair never shows both images.
							longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
							imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
							if (eqLongImage) {
								longImageView.setQuickScaleEnabled(true);
								longImageView.setZoomEnabled(true);
								longImageView.setPanEnabled(true);
								longImageView.setDoubleTapZoomDuration(100);
								longImageView.setMinimumScaleType(2);
								longImageView.setDoubleTapZoomDpi(2);
								// The decoded bitmap is passed as is, with an explicit starting
								// view state instead of whatever state the view kept from an
								// earlier image.
								longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.cachedBitmap(resource),
										new ImageViewState(0, new PointF(0, 0), 0));
							} else {
								imageView.setImageBitmap(resource);
							}
						}
					}
				});
	}

	//加载GIF
	// (no longer part of the selector's ImageEngine)
	public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		Glide.with(context)
				.asGif().load(url)
				.into(imageView);
	}

	/**
	 * Double-checked creation: the outer null check skips locking once the instance exists. The
	 * second check inside the lock stops two threads that both saw null from each creating an
	 * instance.
	 */
	public static GlideImageLoader getInstance() {
		if (instance == null) {
			synchronized (GlideImageLoader.class) {
				if (instance == null) {
					instance = new GlideImageLoader();
				}
			}
		}
		return instance;
	}

	//加载图片并回调
	@Override
	public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
				// The callback may be null. Every use of it is guarded, so the load still works,
				// just without progress reporting.
				Glide.with(context)
				.asBitmap().load(url)
				.into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView){
					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						if (null != callback) {
							callback.onHideLoading();
						}
					}

					// Each started load is followed by a hide call, either from onLoadFailed or
					// from setResource.
					@Override
					public void onLoadStarted(@Nullable Drawable placeholder) {
						super.onLoadStarted(placeholder);
						if (null != callback) {
							callback.onShowLoading();
						}
					}

					@Override
					protected void setResource(@Nullable Bitmap resource) {
						// callback.onHideLoading() runs here as well as on the error path, and before the
						// bitmap is applied.
						if (null != callback) {
							callback.onHideLoading();
						}
						// With a null resource only the hide callback runs, and both views keep
						// their current state.
						if (resource != null) {
							// 判断该图，是长图还是普通图片
							boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
							longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
							imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
							if (eqLongImage) {
								longImageView.setQuickScaleEnabled(true);
								longImageView.setZoomEnabled(true);
								longImageView.setPanEnabled(true);
								longImageView.setDoubleTapZoomDuration(100);
								longImageView.setMinimumScaleType(2);
								longImageView.setDoubleTapZoomDpi(2);
								longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.cachedBitmap(resource),
										new ImageViewState(0, new PointF(0, 0), 0));
							} else {
								imageView.setImageBitmap(resource);
							}
						}
					}
				});
			}
}
