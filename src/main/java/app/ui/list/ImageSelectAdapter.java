/*
 * Shows images in a three-column grid with a check box on each. createLayoutManager supplies the
 * GridLayoutManager. Each bind loads the item's URL into the image view and ticks the box when
 * that URL is in the list given to the constructor.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.R;

import androidx.annotation.NonNull;

import java.util.List;

import app.common.AppListAdapter;
import app.imageload.ImageUtils;

public final class ImageSelectAdapter extends AppListAdapter<String> {

    /**
     * Holds the caller's own list object, not a copy, so changes the caller makes to it show up
     * the next time a row is bound. Only contains() is called on it here.
     */
    private final List<String> items;

    public ImageSelectAdapter(Context context , List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    @NonNull
    @Override
    public ImageSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    public final class ImageSelectHolder extends QuickViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;

        public ImageSelectHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void bindData(int position) {
            String data = getItem(position);

            ImageUtils.loadUrl(imageView, data);
            // contains() compares with equals, so a row is ticked when any string in the list
            // equals its URL, and unticked otherwise.
            checkBox.setChecked(items.contains(data));
        }
    }
}
