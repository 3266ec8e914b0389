/*
 * Finds the upload/edit screen's views in a root view, stores them in the activity's fields and
 * wires click handlers on seven of them to the activity's picker, commit, image-preview and verify
 * methods. Each clicked view is also kept in a private field here, so that unbind can remove its
 * listener after nulling the activity's fields. The constructor must run once the layout is in
 * place, and unbind may be called only once.
 */
package com.pritevio.union.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritevio.union.R;
import com.pritevio.union.widget.BorderView.BorderTextView;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.union.widget.SettingBar;

/** 上传和编辑界面绑定 */
public class UploadAndEditActivity_ViewBinding implements Unbinder {

    private UploadAndEditActivity target;
    /**
     * Views that hold this binding's click listeners, kept only so unbind can detach them.
     */
    private View typeView;
    private View unitView;
    private View photoView;
    private View commitView;
    private View bigImageView;
    private View passView;
    private View rejectView;

    @UiThread
    public UploadAndEditActivity_ViewBinding(UploadAndEditActivity target) {
        // Searching from the decor view finds the views wherever the content view sits in the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadAndEditActivity_ViewBinding(UploadAndEditActivity target, View source) {
        this.target = target;

        // The id hl_status_hint fills the field named mHintLayout; the description string only
        // names the field in the error thrown when the view is missing or has another type.
        target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hl_status_hint, "field 'mHintLayout'", HintLayout.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.mStatusFirst = Utils.findRequiredViewAsType(source, R.id.tv_status_first, "field 'mStatusFirst'", SettingBar.class);
        target.mStatusAgain = Utils.findRequiredViewAsType(source, R.id.tv_status_again, "field 'mStatusAgain'", SettingBar.class);
        // A view that is both a field and a click target is found once, cast for the field and
        // then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_type, "field 'mType' and method 'chooseType'");
        target.mType = Utils.castView(view, R.id.tv_type, "field 'mType'", SettingBar.class);
        typeView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a double tap opens a picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'mUnit' and method 'chooseUnit'");
        target.mUnit = Utils.castView(view, R.id.tv_unit, "field 'mUnit'", SettingBar.class);
        unitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseUnit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'mPhoto' and method 'choosePhoto'");
        target.mPhoto = Utils.castView(view, R.id.tv_photo, "field 'mPhoto'", SettingBar.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choosePhoto();
            }
        });
        target.et_integral_number = Utils.findRequiredViewAsType(source, R.id.et_integral_number, "field 'et_integral_number'", EditText.class);
        target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
        target.et_note_again = Utils.findRequiredViewAsType(source, R.id.et_note_again, "field 'et_note_again'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commit'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", BorderTextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'showBigImage'");
        target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        bigImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showBigImage();
            }
        });
        target.layout_state = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
        target.ll_note = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
        target.ll_note_again = Utils.findRequiredViewAsType(source, R.id.ll_note_again, "field 'll_note_again'", LinearLayout.class);
        // Pass and fail both call verify with the clicked view, and verify tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_state_success, "method 'verify'");
        passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verify(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_state_fail, "method 'verify'");
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verify(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadAndEditActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields undoes every view reference the constructor set.
        target.mHintLayout = null;
        target.tv_note = null;
        target.mStatusFirst = null;
        target.mStatusAgain = null;
        target.mType = null;
        target.mUnit = null;
        target.mPhoto = null;
        target.et_integral_number = null;
        target.et_note = null;
        target.et_note_again = null;
        target.btn_commit = null;
        target.iv_photo = null;
        target.layout_state = null;
        target.ll_note = null;
        target.ll_note_again = null;

        // Removing each listener cuts the link from the view back to the activity through its
        // anonymous listener, and the view fields are then nulled as well.
        typeView.setOnClickListener(null);
        typeView = null;
        unitView.setOnClickListener(null);
        unitView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        bigImageView.setOnClickListener(null);
        bigImageView = null;
        passView.setOnClickListener(null);
        passView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}
