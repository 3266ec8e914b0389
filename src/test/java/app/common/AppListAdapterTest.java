/*
 * Drives AgreementAdapter inside a real RecyclerView in a Robolectric activity. It checks that
 * setData, addData and addItem build the list in order. It checks that rows appear once the main
 * looper lays them out, and that row clicks and copy-button clicks report their positions. Finally
 * it checks that clearing the data removes every row.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.list.AgreementAdapter;

/** A list adapter (the agreement list's) holding its rows and reporting row and child clicks. */
@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {

    @Test
    public void holdsAddsAndHandsOutItsDataAndReportsRowAndChildClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        AgreementAdapter adapter = new AgreementAdapter(activity);
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> clicks.add("row " + position));
        // The child listener is bound to the tv_copy view id and reads the item at the clicked
        // position when the click happens.
        adapter.setOnItemChildClickListener(R.id.tv_copy, (recyclerView, childView, position) -> clicks.add("copy " + adapter.getItem(position)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The test never sets a layout manager, so attaching the adapter is expected to supply a
        // linear one.
        assertTrue("a list by default", list.getLayoutManager() instanceof LinearLayoutManager);

        // setData replaces the list, while addData and addItem append to it: 2 + 1 + 1 gives the 4
        // items checked next.
        adapter.setData(Arrays.asList("第一条", "第二条"));
        adapter.addData(Arrays.asList("第三条"));
        adapter.addItem("第四条");
        assertEquals(4, adapter.getDataCount());
        assertEquals(Arrays.asList("第一条", "第二条", "第三条", "第四条"), adapter.getData());
        // Rows are laid out only when the main looper runs the pending layout; before that, the
        // list has no children to read.
        shadowOf(Looper.getMainLooper()).idle();
        // The third row shows its item text followed by the copy button's label.
        assertEquals(Arrays.asList("第三条", "复制"), Ui.texts(list.getChildAt(2)));

        Ui.click(list.getChildAt(1));
        // Row index 3 holds the fourth item, so the copy click records that item's text.
        Ui.click(list.getChildAt(3).findViewById(R.id.tv_copy));
        assertEquals(Arrays.asList("row 1", "copy 第四条"), clicks);

        // After clearData and another layout pass, the list must hold no row views.
        adapter.clearData();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
