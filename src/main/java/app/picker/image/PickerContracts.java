/*
 * Declares two callbacks: one supplies a Context, one checks a string.
 */
package app.picker.image;

import android.content.Context;

public interface PickerContracts {
    interface ContextProvider {
        Context getContext();
    }

    interface StringValidator {
        boolean validate(String value);
    }
}
