package app.util;

import android.app.Activity;
import android.content.Context;

import com.pritevio.union.base.MyActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.common.GlideImageLoader;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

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
    PictureSelector.create((MyActivity) context)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.getInstance())//自定义加载方式
        .selectionMode(maxSelectNum)
        .isCompress(true)
        .isCamera(true)
        .maxSelectNum(1)
        .forResult(reqCode);
  }

  public static void openSinglePickerCrop(Context context, boolean crop) {
    openSinglePicker(context, crop, 188);
  }

  public static void openSinglePicker(Context context, boolean crop, int code) {
    PictureSelector.create((MyActivity) context)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.getInstance())//自定义加载方式
        .isCompress(true)
        .isCamera(crop)
        .maxSelectNum(1)
        .forResult(code);
  }

  public static void openPickerWithConfig(Context context) {
    PictureSelector.create((MyActivity) context)
        .openCamera(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.getInstance())//自定义加载方式
        .isCompress(true)
        .forResult(909);
  }

  public static void openMultiPickerDefault(Context context, List<LocalMedia> list, int mode,
      int max) {
    openMultiPicker(context, list, mode, max, true);
  }

  public static void openMultiPicker(Context context, List<LocalMedia> list, int mode, int max,
      boolean compress) {
    // Only needs an Activity, unlike the other pickers, which require MyActivity.
    PictureSelector.create((Activity) context)
        .openGallery(PictureMimeType.ofImage())
        .maxSelectNum(max)
        .isCamera(compress)
        .imageSpanCount(4)
        .selectionMode(mode)
        .isPreviewImage(true)
        .isCamera(true)
        .isZoomAnim(true)
        .setOutputCameraPath("/CustomPath")
        .isCompress(true)
        .selectionData(list)
        .forResult(188);
  }
}
