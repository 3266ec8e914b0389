/*
 * Groups a listener for selected path lists, which also validates strings, with a host that
 * supplies a Context.
 */
package app.picker.image;

import java.util.List;

public interface ImagePickerView {
    interface PathListListener extends PickerContracts.StringValidator {
        void onSelected(List<String> paths);
    }

    interface ImagePickerHost extends PickerContracts.ContextProvider {
    }
}
