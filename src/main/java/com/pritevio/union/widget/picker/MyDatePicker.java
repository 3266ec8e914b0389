/*
 * A wheel date picker with year, month and day wheels, a birthday formatter, and a year range
 * running from five years before the current year to one hundred years after it. The default date
 * can be set before or after the wheels are set up. setDefaultValue always stores it, initData
 * passes the stored value into setRange, and calls made after initData also push it straight to
 * the wheels.
 */
package com.pritevio.union.widget.picker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;

import java.util.Calendar;

public class MyDatePicker extends DatePicker {

    /**
     * Set by initData; until then setDefaultValue only stores the value.
     */
    private boolean initialized = false;
    private DateEntity defaultValue;
    private static final int MIN_AGE = 5;
    private static final int MAX_AGE = 100;

    public MyDatePicker(Activity activity) {
        super(activity);
    }

    public MyDatePicker(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void initData() {
        super.initData();
        initialized = true;
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DATE);
        // For a current year Y, the range runs from January 1 of Y-5 through December 31 of Y+100.
        DateEntity minDateEntity = DateEntity.target(startYear - MIN_AGE, 1, 1);
        DateEntity maxDateEntity = DateEntity.target(startYear + MAX_AGE, 12, 31);

        wheelLayout.setRange(minDateEntity, maxDateEntity, defaultValue);
        // year, month and day wheels
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new BirthdayFormatter());


    }

    public void setDefaultValue(DateEntity defaultValue) {
        // A null default falls back to today's date.
        if (defaultValue == null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months count from zero, so one is added.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            defaultValue = DateEntity.target(year, month, day);
        }
        this.defaultValue = defaultValue;
        if (initialized) {
            wheelLayout.setDefaultValue(defaultValue);
        }
    }

}
