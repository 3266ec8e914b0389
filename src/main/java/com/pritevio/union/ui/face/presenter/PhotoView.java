/*
 * Groups the marker view contract and the presenter contract for photo choosing, where chosen
 * photos arrive as a list of strings.
 */
package com.pritevio.union.ui.face.presenter;

import java.util.List;

public interface PhotoView {

    interface IPhotoView extends BaseContract.BaseView {

    }

    interface IPhotoViewPresenter extends BaseContract.BasePresenter {

        void choosePhoto(List<String> photo);
    }
}
