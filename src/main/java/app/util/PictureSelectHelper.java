package app.util;

import android.app.Activity;
import android.content.Context;

import com.pritevio.union.base.MyActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.common.GlideImageLoader;

import h.k.a.a.m0;

import java.util.List;

/**
 * Request code 188 is shared by the single, image and multi pickers, so a caller cannot tell them
 * apart by code. openPickerWithConfig uses 909.
 */
public class PictureSelectHelper {

  public static void openSinglePickerDefault(Context context) {
    openSinglePickerCrop(context, true);
  }

  public static void openSinglePickerCode(Context context, int code) {
    openSinglePicker(context, true, code);
  }

  public static void openSingleImage(Context context) {
    openImagePicker(context, 1);
  }

  public static void openImagePicker(Context context, int maxSelectNum) {
    openImagePickerCode(context, maxSelectNum, 188);
  }

  public static void openImagePickerCode(Context context, int maxSelectNum, int reqCode) {
    // Throws ClassCastException unless context is a MyActivity.
    m0.a((MyActivity) context)
        .b(h.k.a.a.v0.b.g())
        .a(GlideImageLoader.getInstance())//自定义加载方式
        .m(maxSelectNum)
        .p(true)
        .m(true)
        .f(1)
        .d(reqCode);
  }

  public static void openSinglePickerCrop(Context context, boolean crop) {
    openSinglePicker(context, crop, 188);
  }

  public static void openSinglePicker(Context context, boolean crop, int code) {
    m0.a((MyActivity) context)
        .b(h.k.a.a.v0.b.g())
        .a(GlideImageLoader.getInstance())//自定义加载方式
        .p(true)
        .m(crop)
        .f(1)
        .d(code);
  }

  public static void openPickerWithConfig(Context context) {
    m0.a((MyActivity) context)
        .a(h.k.a.a.v0.b.g())
        .a(GlideImageLoader.getInstance())//自定义加载方式
        .p(true)
        .d(909);
  }

  public static void openMultiPickerDefault(Context context, List<LocalMedia> list, int mode,
      int max) {
    openMultiPicker(context, list, mode, max, true);
  }

  public static void openMultiPicker(Context context, List<LocalMedia> list, int mode, int max,
      boolean compress) {
    // Only needs an Activity, unlike the other pickers, which require MyActivity.
    m0.a((Activity) context)
        .b(h.k.a.a.v0.b.g())
        .f(max)
        .m(compress)
        .e(4)
        .m(mode)
        .H(true)
        .m(true)
        .Q(true)
        .h("/CustomPath")
        .p(true)
        .a(list)
        .d(188);
  }
}
