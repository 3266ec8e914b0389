/*
 * Shows the department-and-position choices of a PickerDataProvider, styled with the sheet dialog
 * theme. Creation saves the static value read through h.f.a.a.h_2.b() in previousMode and then
 * sets it to 0; onDismiss writes the saved value back, so the change lasts only while this dialog
 * is open. The d() override runs the parent's d() first and then sets the texts, which read
 * Cancel, Confirm and Select department and position, along with their colours and the settings on
 * m.
 */
package app.ui.picker;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritevio.union.R;

import h.f.a.b.h_2;

public class DepartmentPickerDialog extends h_2 {

    public PickerDataProvider dataProvider;
    public int previousMode;

    public DepartmentPickerDialog(@NonNull Activity activity, PickerDataProvider dataProvider) {
        super(activity, R.style.DialogTheme_Sheet);
        this.dataProvider = dataProvider;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        super.a(savedInstanceState);
        previousMode = h.f.a.a.h_2.b();
        h.f.a.a.h_2.a(0);
        this.f(a.getResources().getDisplayMetrics().widthPixels);
        this.d(Gravity.BOTTOM);
    }

    @Override
    public void d() {
        super.d();
        this.b(-1);
        g.setText("取消");
        g.setTextSize(16);
        g.setTextColor(0xFF333333);
        i.setTextColor(0xFFF30011);
        i.setText("确定");
        i.setTextSize(16);
        h_4.setTextColor(0xFF333333);
        h_4.setText("选择部门与职位");
        h_4.setTextSize(16);

        this.m.setData(dataProvider);
        this.m.setAtmosphericEnabled(true);
        this.m.setVisibleItemCount(7);
        this.m.setCyclicEnabled(false);

        this.m.setIndicatorEnabled(true);
        this.m.setIndicatorColor(0xFFDDDDDD);
        // Converts 1 dp to pixels by the screen density, so a density of 3 gives 3 px.
        this.m.setIndicatorSize((int) (1 * b.getResources().getDisplayMetrics().density));
        this.m.setTextColor(0xFF999999);
        this.m.setSelectedTextColor(0xFF333333);
        this.m.setCurtainEnabled(false);
        this.m.setCurvedEnabled(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        h.f.a.a.h_2.a(previousMode);
    }
}
