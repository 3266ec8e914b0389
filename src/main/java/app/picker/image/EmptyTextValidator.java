/*
 * Reports true when the text is null or empty, using TextUtils.isEmpty, and keeps an optional
 * ContextProvider that is set only by the one-argument constructor.
 */
package app.picker.image;

import android.text.TextUtils;

public class EmptyTextValidator implements PickerContracts.StringValidator {
    public PickerContracts.ContextProvider contextProvider;
    public EmptyTextValidator() { super(); }
    @Override
    public boolean validate(String text) { return TextUtils.isEmpty(text); }
    public EmptyTextValidator(PickerContracts.ContextProvider contextProvider) { this.contextProvider = contextProvider; }
}
