package com.pritevio.union.ui.face.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;

import com.pritevio.union.R;
import com.pritevio.union.model.event.DeleteImageEvent;
import app.util.ListUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.common.GlideImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the gallery picker, shows full-screen previews and announces deletions. The view's context
 * must be an Activity, because the picker calls cast it to one.
 */
public class PhotoPresenter extends BasePresenterIml implements PhotoView {

    private PhotoView.IPhotoView mView;
    private Context mContext;

    public PhotoPresenter() {
    }

    /**
     * view must implement IPhotoView, or this cast throws ClassCastException. The context is read
     * once here and reused by every later call.
     */
    public PhotoPresenter(BaseContract.BaseView view) {
        super(view);
        this.mView = (IPhotoView) view;
        mContext = mView.getContext();
    }


    /**
     * Opens the picker with select already checked and max as the total cap. The chosen images
     * come back in the Activity's onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void chooseImage(List<LocalMedia> select, int pictureConfig, int max) {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(pictureConfig)// 多选PictureConfig.MULTIPLE or 单选的PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageEngine(GlideImageLoader.getInstance())// glide 加载图片 (its size multiplier is the engine's)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .compress(true)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(select)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Same picker settings as above, but with nothing preselected and a fixed cap of 3 images.
     */
    public void chooseImage(int pictureConfig) {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(pictureConfig)// 多选PictureConfig.MULTIPLE or 单选的PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageEngine(GlideImageLoader.getInstance())// glide 加载图片 (its size multiplier is the engine's)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .compress(true)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public void showBigImage(List<String> list, int position) {
        showBigImage(null, list, position);
    }


    /**
     * A null or empty list opens nothing. A null context falls back to the view's context.
     * position picks the image shown first.
     */
    public void showBigImage(Context context, List<String> list, int position) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        ImagePreview
                .getInstance()
                .setContext(context != null ? context : mContext)
                .setIndex(position)
                .setImageList(list)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setErrorPlaceHolder(R.drawable.image_load_err)
                .setShowDownButton(false)
                .start();
    }

    public void showBigImage(String img) {
        showBigImage(null, img);
    }

    /**
     * A null or empty image string opens nothing. The download button is hidden in this preview as
     * well.
     */
    public void showBigImage(Context context, String img) {
        if (TextUtils.isEmpty(img)) {
            return;
        }
        ImagePreview
                .getInstance()
                .setContext(context != null ? context : mContext)
                .setImage(img)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setErrorPlaceHolder(R.drawable.image_load_err)
                .setShowDownButton(false)
                .start();
    }

    /**
     * The item is removed only when ListUtils.isEmpty reports the list as non-empty.
     * DeleteImageEvent is posted either way, so subscribers are also notified when nothing was
     * removed. On a non-empty list, position must be in range, or remove throws
     * IndexOutOfBoundsException.
     */
    public void deleteImage(List<LocalMedia> list, int position) {
        if (!ListUtils.isEmpty(list)) {
            list.remove(position);
        }
        EventBus.getDefault().post(new DeleteImageEvent(list, position));
    }
}
