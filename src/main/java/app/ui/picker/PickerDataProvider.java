/*
 * Serves a list of StationNode roots as two levels of choices: the roots, then the children of one
 * root, with a third level that is always empty. Lookups by name return the index of the first
 * match and fall back to 0 when nothing matches.
 */
package app.ui.picker;

import androidx.annotation.NonNull;

import app.api.response.StationNode;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PickerDataProvider implements h.f.a.b.p.b {

    public List<StationNode> items;

    public PickerDataProvider(List<StationNode> rootItems) {
        this.items = rootItems;
    }

    @Override
    @NonNull
    public List<StationNode> a() {
        return items;
    }

    @Override
    @NonNull
    public List<StationNode> a(int firstIndex) {
        // When ListUtils.isEmpty reports no roots, a fresh empty list is returned; otherwise
        // firstIndex must lie within the roots or get throws.
        if (ListUtils.isEmpty(items)) {
            return new ArrayList<>();
        } else {
            return items.get(firstIndex).getChild();
        }
    }

    @Override
    @NonNull
    public List<String> a(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    @Override
    public int a(Object first) {
        for (int i = 0; i < items.size(); i++) {
            // getName() is the receiver of equals, so first matches only an equal name; a null
            // first finds nothing and gives 0.
            if (items.get(i).getName().equals(first)) return i;
        }
        return 0;
    }

    @Override
    public int a(int firstIndex, Object second) {
        List<StationNode> secondItems = items.get(firstIndex).getChild();
        for (int i = 0; i < secondItems.size(); i++) {
            if (secondItems.get(i).getName().equals(second)) return i;
        }
        return 0;
    }

    @Override
    public int a(int firstIndex, int secondIndex, Object third) {
        return 0;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return true;
    }
}
