/* Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members the app calls. */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A wheel of items (the platform's NumberPicker underneath): the user scrolls to an item; the
 * item in the middle is the current one. Items show through the formatter, their
 * {@link TextProvider} text, or toString().
 */
public class WheelView extends NumberPicker {
    private List<?> data = Collections.emptyList();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> items) {
        setData(items, 0);
    }

    public void setData(List<?> items, int position) {
        data = items == null ? Collections.emptyList() : new ArrayList<>(items);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) texts[i] = formatItem(i);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
        setDefaultPosition(position);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        setData(data, getValue());
    }

    public void setDefaultPosition(int position) {
        setValue(Math.max(0, Math.min(position, data.size() - 1)));
    }

    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) setValue(index);
    }

    public List<?> getData() {
        return data;
    }

    public int getCurrentPosition() {
        return getValue();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(getValue());
    }

    public String formatItem(int position) {
        return formatItem(data.get(position));
    }

    public String formatItem(Object item) {
        if (item == null) return "";
        if (formatter != null) return formatter.formatItem(item);
        if (item instanceof TextProvider) return ((TextProvider) item).provideText();
        return item.toString();
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) setTextColor(color);
    }
}
