/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

/** Two-digit months and days, with the Chinese units: 2024年, 03月, 05日. */
public class BirthdayFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return (month < 10 ? "0" : "") + month + "月";
    }

    @Override
    public String formatDay(int day) {
        return (day < 10 ? "0" : "") + day + "日";
    }
}
