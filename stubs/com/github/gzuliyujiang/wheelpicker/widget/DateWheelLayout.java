/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels within a range. Turning the year or the month re-limits the wheels
 * below it; they keep their value where it still fits, or (with resetWhenLinkage) go back to
 * their first item.
 */
public class DateWheelLayout extends LinearLayout {
    /** Date modes: year-month-day, year-month, month-day. */
    public static final int YEAR_MONTH_DAY = 0, YEAR_MONTH = 1, MONTH_DAY = 2;
    private final WheelView yearWheel, monthWheel, dayWheel;
    private DateEntity start, end;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillMonths(resetWhenLinkage ? null : getSelectedMonth()));
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillDays(resetWhenLinkage ? null : getSelectedDay()));
        Calendar today = Calendar.getInstance();
        DateEntity now = DateEntity.target(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        setRange(now, DateEntity.target(now.getYear() + 30, now.getMonth(), now.getDay()), now);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        DateEntity value = defaultValue != null ? defaultValue : startValue;
        yearWheel.setData(numbers(start.getYear(), end.getYear()));
        yearWheel.setDefaultValue(value.getYear());
        fillMonths(value.getMonth());
        fillDays(value.getDay());
    }

    public void setDefaultValue(DateEntity defaultValue) {
        setRange(start, end, defaultValue);
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == MONTH_DAY ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(dateMode == YEAR_MONTH ? View.GONE : View.VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object item) {
                return formatter.formatYear((Integer) item);
            }
        });
        monthWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object item) {
                return formatter.formatMonth((Integer) item);
            }
        });
        dayWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object item) {
                return formatter.formatDay((Integer) item);
            }
        });
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public final int getSelectedYear() {
        return yearWheel.<Integer>getCurrentItem();
    }

    public final int getSelectedMonth() {
        return monthWheel.<Integer>getCurrentItem();
    }

    public final int getSelectedDay() {
        return dayWheel.<Integer>getCurrentItem();
    }

    private void fillMonths(Integer keep) {
        int year = getSelectedYear();
        int min = year == start.getYear() ? start.getMonth() : 1;
        int max = year == end.getYear() ? end.getMonth() : 12;
        monthWheel.setData(numbers(min, max));
        if (keep != null) monthWheel.setDefaultValue(keep);
        fillDays(resetWhenLinkage || keep == null ? null : getSelectedDay());
    }

    private void fillDays(Integer keep) {
        int year = getSelectedYear(), month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int max = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(min, max));
        if (keep != null) dayWheel.setDefaultValue(keep);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }
}
