/*
 * Opens the image gallery or the camera through PictureSelector with compression on, and the
 * calling screen receives the picked media in its result under the request code. The single and
 * image variants funnel into two builders that cap the selection at one image and load thumbnails
 * with the Glide loader. openMultiPicker takes a caller-chosen limit and preselects the given
 * list.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.pritevio.union.base.MyActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.common.GlideImageLoader;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

/**
 * Request code 188 is shared by the single, image and multi pickers, so a caller cannot tell them
 * apart by code. openCamera uses 909.
 */
public class PictureSelectHelper {

  public static void openSinglePickerDefault(Context context) {
    // Shows the camera entry in the gallery and returns under the default choose request code.
    openSinglePicker(context, true);
  }

  public static void openSinglePickerCode(Context context, int code) {
    openSinglePicker(context, true, code);
  }

  public static void openSingleImage(Context context) {
    // Passes 1 as the selection mode, but the cap of one image comes from maxSelectNum in
    // openImagePickerCode either way.
    openImagePicker(context, 1);
  }

  public static void openImagePicker(Context context, int selectionMode) {
    openImagePickerCode(context, selectionMode, PictureConfig.CHOOSE_REQUEST);
  }

  public static void openImagePickerCode(Context context, int selectionMode, int reqCode) {
    // The cast means context must be a MyActivity, or a ClassCastException is thrown. maxSelectNum
    // stays 1 whatever selectionMode is passed.
    PictureSelector.create((MyActivity) context)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.getInstance())//自定义加载方式
        .selectionMode(selectionMode)
        .isCompress(true)
        .isCamera(true)
        .maxSelectNum(1)
        .forResult(reqCode);
  }

  public static void openSinglePicker(Context context, boolean showCamera) {
    openSinglePicker(context, showCamera, PictureConfig.CHOOSE_REQUEST);
  }

  public static void openSinglePicker(Context context, boolean showCamera, int code) {
    // Same MyActivity cast as openImagePickerCode. No selectionMode is set here, so the library
    // default mode applies.
    PictureSelector.create((MyActivity) context)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.getInstance())//自定义加载方式
        .isCompress(true)
        .isCamera(showCamera)
        .maxSelectNum(1)
        .forResult(code);
  }

  public static void openCamera(Context context) {
    // Opens the camera directly instead of the gallery, and the result arrives under the camera
    // request code.
    PictureSelector.create((MyActivity) context)
        .openCamera(PictureMimeType.ofImage())
        .imageEngine(GlideImageLoader.getInstance())//自定义加载方式
        .isCompress(true)
        .forResult(PictureConfig.REQUEST_CAMERA);
  }

  public static void openMultiPickerDefault(Context context, List<LocalMedia> list, int mode,
      int max) {
    openMultiPicker(context, list, mode, max, true);
  }

  public static void openMultiPicker(Context context, List<LocalMedia> list, int mode, int max,
      boolean showCamera) {
    // This builder casts to plain Activity and sets no image engine. It passes list as the current
    // selection, so those items appear already checked and can be deselected.
    PictureSelector.create((Activity) context)
        .openGallery(PictureMimeType.ofImage())
        .maxSelectNum(max)
        .isCamera(showCamera)
        .imageSpanCount(4)
        .selectionMode(mode)
        .isPreviewImage(true)
        .isCamera(true)
        .isZoomAnim(true)
        .setOutputCameraPath("/CustomPath")
        .isCompress(true)
        .selectionData(list)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }
}
