/*
 * Opens picture and camera selectors through a chained m0 builder, shows single or multiple images
 * through ImagePreview, and deletes a selected image, then posts a DeleteImageEvent. Every method
 * depends on the Context taken from the host at construction. The no-argument constructor leaves
 * that Context and the host unset.
 */
package app.picker.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;

import com.pritevio.union.R;
import com.pritevio.union.model.event.DeleteImageEvent;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.ListUtils;
import h.k.a.a.m0;

import java.util.List;

public class ImagePickerPresenter extends EmptyTextValidator implements ImagePickerView {
    private ImagePickerView.ImagePickerHost provider;
    private Context context;

    public ImagePickerPresenter() {
        super();
    }

    /**
     * The provider must also implement ImagePickerHost, or the cast throws ClassCastException. The
     * Context is read once here, so a host that later returns a different Context is not seen.
     */
    public ImagePickerPresenter(PickerContracts.ContextProvider provider) {
        super(provider);
        this.provider = (ImagePickerView.ImagePickerHost) provider;
        this.context = this.provider.getContext();
    }

    public void openPictureSelector(List<LocalMedia> selectList, int position, int maxSelectNum) {
        // The stored Context must be an Activity, or this cast fails. The selected list, position
        // and maxSelectNum are passed into the chain as given.
        m0.a((Activity) context)
                .b(h.k.a.a.v0.b.g())
                .f(maxSelectNum)
                .e(4)
                .m(position)
                .T(true)
                .m(true)
                .Q(true)
                .b(0.5f)
                .h("/CustomPath")
                .d(true)
                .R(true)
                .b(selectList)
                .d(188);
    }

    public void openCameraSelector(int maxSelectNum) {
        // Unlike openPictureSelector, this passes maxSelectNum to m rather than f, and passes no
        // existing selection.
        m0.a((Activity) context)
                .b(h.k.a.a.v0.b.g())
                .f(3)
                .e(4)
                .m(maxSelectNum)
                .T(true)
                .m(true)
                .Q(true)
                .b(0.5f)
                .h("/CustomPath")
                .d(true)
                .R(true)
                .d(188);
    }

    public void previewImage(String url) {
        showImage(null, url);
    }

    public void previewImageList(List<String> urlList, int position) {
        showImageList(null, urlList, position);
    }

    public void showImageList(Context context, List<String> urlList, int position) {
        // An empty url list returns early, so no preview is built.
        if (ListUtils.isEmpty((Object) urlList)) return;
        ImagePreview.C()
                .a(context == null ? this.context : context)
                .e(position)
                .b(urlList)
                .b(true)
                .d(true)
                .d(R.drawable.image_load_err)
                .f(false)
                .B();
    }

    public void showImage(Context context, String url) {
        // TextUtils.isEmpty treats null and "" alike, so neither opens a preview.
        if (TextUtils.isEmpty(url)) return;
        ImagePreview.C()
                .a(context == null ? this.context : context)
                .b(url)
                .b(true)
                .d(true)
                .d(R.drawable.image_load_err)
                .f(false)
                .B();
    }

    public void deleteImage(List<LocalMedia> selectList, int position) {
        // Removal happens only for a non-empty list, and an out-of-range position throws
        // IndexOutOfBoundsException. The event is posted in every non-throwing case and carries
        // the already shortened list with the original position.
        if (!ListUtils.isEmpty(selectList)) {
            selectList.remove(position);
        }
        l.b.a.c_2.f().c(new DeleteImageEvent(selectList, position));
    }
}
