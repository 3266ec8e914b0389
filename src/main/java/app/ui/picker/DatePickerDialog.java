/*
 * Date picker whose selectable range runs from five years before to a hundred years after the
 * current year; a preselected date can be given before or after the wheels are set up, and passing
 * null selects today.
 */
package app.ui.picker;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DatePicker {

    /**
     * Set once initData() has run. Before that, setSelectedDate only stores the date, and
     * initData() passes it on.
     */
    public boolean ready = false;
    public DateEntity selectedDate = null;
    public final static int MAX_YEARS_AHEAD = 100;
    public final static int MAX_YEARS_BEHIND = 5;

    public DatePickerDialog(@NonNull Activity activity) {
        super(activity);
    }

    public void setSelectedDate(DateEntity date) {
        if (date == null) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DATE);
            // Calendar.MONTH counts from 0 while DateEntity takes 1 to 12, so January comes back
            // as 0 and is passed on as 1.
            date = DateEntity.target(year, month + 1, day);
        }
        selectedDate = date;
        if (ready) wheelLayout.setDefaultValue(date);
    }

    @Override
    public void initData() {
        super.initData();
        ready = true;

        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        int d = cal.get(Calendar.DATE);
        // With current year Y the wheels span 1 January of Y-5 to 31 December of Y+100.
        DateEntity startDate = DateEntity.target(y - MAX_YEARS_BEHIND, 1, 1);
        DateEntity endDate = DateEntity.target(y + MAX_YEARS_AHEAD, 12, 31);
        // selectedDate is whatever setSelectedDate stored earlier, or null if it was never called.
        this.wheelLayout.setRange(startDate, endDate, selectedDate);
        this.wheelLayout.setDateMode(0);

        this.wheelLayout.setDateFormatter(new BirthdayFormatter());
    }

    public DatePickerDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
    }

}
