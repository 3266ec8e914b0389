/*
 * Wires an UploadFaceImageActivity to its layout: it fills three view fields on the target and
 * sends clicks from the front ID-card image and the next button to target.onClick(View). unbind
 * nulls those fields and removes both listeners. Every lookup is required, so binding fails at
 * once if the layout lacks one of these ids.
 */
package com.pritevio.union.ui.face;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pritevio.union.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadFaceImageActivity_ViewBinding implements Unbinder {
  public UploadFaceImageActivity target;

  public View showIvIdCardFrontView;

  /**
   * The next button is reachable only through this field, because the target has no field for it.
   */
  public View btnNextView;

  @UiThread
  public UploadFaceImageActivity_ViewBinding(UploadFaceImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFaceImageActivity_ViewBinding(final UploadFaceImageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    // The description names both the field and the method, so that a missing view reports every
    // use that depends on it.
    View view = Utils.findRequiredView(source, R.id.showIvIdCardFront, "field 'showIvIdCardFront' and method 'onClick'");
    target.showIvIdCardFront = Utils.castView(view, R.id.showIvIdCardFront, "field 'showIvIdCardFront'", ImageView.class);
    showIvIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound here, with no cast or field on the target, so the button can be any
    // View type.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFaceImageActivity target = this.target;
    // A null target means unbind already ran; calling it again throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.etIdCard = null;
    target.showIvIdCardFront = null;

    // The views were captured during construction, so the listeners can be detached even though
    // the target's references were just cleared.
    showIvIdCardFrontView.setOnClickListener(null);
    showIvIdCardFrontView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
