/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/** One item chosen on a wheel; OK hands its position and the item to the listener. */
public class OptionPicker extends ModalDialog {
    protected WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(@NonNull Activity activity) {
        super(activity);
    }

    public OptionPicker(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
    }

    @NonNull
    @Override
    protected View createBodyView() {
        wheelView = new WheelView(activity);
        return wheelView;
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && !wheelView.getData().isEmpty()) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public final WheelView getWheelView() {
        return wheelView;
    }
}
