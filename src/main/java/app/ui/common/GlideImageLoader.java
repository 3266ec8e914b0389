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

import h.d.a.c_2;
import h.k.a.a.c1.e_2;

import h.k.a.a.y0.b;

/**
 * 图片加载类
 */
public class GlideImageLoader implements b {

	/**
	 * Created on the first getInstance call; the second null check inside the lock stops two
	 * threads that both saw null from each creating one.
	 */
	public static GlideImageLoader instance;

	//加载原始图片
	@Override
	public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		c_2.e(context)
				.a(url)
				.a(imageView);
	}
	//加载圆角图片
	@Override
	public void b(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView) {
		c_2.e(context)
				.c().a(url)
				.a(180, 180)
				.b()
				.a(0.5f)
				.a(new h.d.a.u.h_2().e(R.drawable.picture_image_placeholder)).b(new h.d.a.u.k.c_2(imageView){

			@Override
			public void a(Bitmap resource) {
				e.l.f.r.c_2 circularBitmapDrawable =
						e.l.f.r.d_2.a(context.getResources(), resource);
				circularBitmapDrawable.a(8f);
				//view设置图像
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		});
	}
	//加载网格图片
	@Override
	public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		c_2.e(context)
				.a(url)
				.a(200, 200)
				.b()
				.a(new h.d.a.u.h_2().e(R.drawable.picture_image_placeholder))
				.a(imageView);
	}
	//加载长图
	@Override
	public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
		c_2.e(context)
				.c().a(url)
				.b(new h.d.a.u.k.j_2<Bitmap>(imageView){
					@Override
					public void a(@Nullable Bitmap resource) {
						// With a null bitmap, neither view's visibility or content is changed.
						if (resource != null) {
							// 判断该图，是长图还是普通图片
							boolean eqLongImage = h.k.a.a.j1.h_2.a(resource.getWidth(), resource.getHeight());
							// Exactly one of the two views is left visible, chosen by the width
							// and height check.
							longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
							imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
							if (eqLongImage) {
								longImageView.setQuickScaleEnabled(true);
								longImageView.setZoomEnabled(true);
								longImageView.setPanEnabled(true);
								// Double-tap zoom runs in 100 ms.
								longImageView.setDoubleTapZoomDuration(100);
								longImageView.setMinimumScaleType(2);
								longImageView.setDoubleTapZoomDpi(2);
								longImageView.a(h.k.a.a.k1.g.e_2.a(resource),
										new ImageViewState(0, new PointF(0, 0), 0));
							} else {
								imageView.setImageBitmap(resource);
							}
						}
					}
				});
	}

	//加载GIF
	@Override
	public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
		c_2.e(context)
				.g().a(url)
				.a(imageView);
	}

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
	public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, e_2 callback) {
				c_2.e(context)
				.c().a(url)
				.b(new h.d.a.u.k.j_2<Bitmap>(imageView){
					@Override
					public void b(@Nullable Drawable errorDrawable) {
						super.b(errorDrawable);
						// The callback is optional; every call to it is null-checked.
						if (null != callback) {
							callback.b();
						}
					}

					@Override
					public void c(@Nullable Drawable placeholder) {
						super.c(placeholder);
						if (null != callback) {
							callback.a();
						}
					}

					@Override
					public void a(@Nullable Bitmap resource) {
						// callback.b() runs here as well as on the error path, and before the
						// bitmap is applied.
						if (null != callback) {
							callback.b();
						}
						if (resource != null) {
							// 判断该图，是长图还是普通图片
							boolean eqLongImage = h.k.a.a.j1.h_2.a(resource.getWidth(), resource.getHeight());
							longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
							imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
							if (eqLongImage) {
								longImageView.setQuickScaleEnabled(true);
								longImageView.setZoomEnabled(true);
								longImageView.setPanEnabled(true);
								longImageView.setDoubleTapZoomDuration(100);
								longImageView.setMinimumScaleType(2);
								longImageView.setDoubleTapZoomDpi(2);
								longImageView.a(h.k.a.a.k1.g.e_2.a(resource),
										new ImageViewState(0, new PointF(0, 0), 0));
							} else {
								imageView.setImageBitmap(resource);
							}
						}
					}
				});
			}
}
