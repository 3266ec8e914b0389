/*
 * Checks the photo picker against a media store that the test installs. Photos is a content
 * provider registered under MediaStore.AUTHORITY; it answers every query with the rows in ROWS,
 * which have one data column of file paths. The test adds a real photo file and a path with no
 * file behind it, then builds the picker. It checks that the grid lists only the existing file and
 * that tapping it finishes the picker with that path in the result's imageList.
 */
package com.pritevio.union.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's media store, holding the photos a test puts in. */
    public static final class Photos extends ContentProvider {
        /**
         * Static, so rows the test adds are seen by the provider instance that the builder
         * creates.
         */
        static final MatrixCursor ROWS = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the projection, selection and order: every query gets the same cursor.
            return ROWS;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPhotoOfThePhoneIsChosenFromTheGrid() {
        // Creates a real photo file under the cache directory, so this path exists on disk.
        File photo = PointsFixture.photo(new File(app.getCacheDir(), "DCIM/IMG_1.jpg"));
        Photos.ROWS.addRow(new Object[]{photo.getPath()});
        // A path with no file behind it, which the picker must leave out of the grid.
        Photos.ROWS.addRow(new Object[]{"/sdcard/DCIM/deleted.jpg"});
        // Registered before the activity is built, so the picker's query reaches this provider.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);

        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_image_select_list);
        assertEquals("only photos that are there", 1, grid.getAdapter().getItemCount());

        // The first cell is the existing photo. One tap picks it and closes the picker with
        // RESULT_OK.
        Ui.click(grid.getChildAt(0));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(photo.getPath()), shadowOf(activity).getResultIntent().getStringArrayListExtra("imageList"));
    }
}
