/*
 * Callers use the static start, which registers a result callback. initData lists image paths from
 * MediaStore. Either a grid tap or a camera photo arriving through handleImageFile adds one path
 * to mSelectImage, and finishWithSelection returns that list under "imageList". The callback turns
 * an OK result with a non-empty list into onSelected and anything else into onCancel.
 */
package com.pritevio.union.ui.mine;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritevio.base.BaseActivity;
import com.pritevio.base.BaseAdapter;
import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.widget.HintLayout;
import com.pritevio.widget.layout.WrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.task.mine.CameraResultListener;
import app.ui.list.ImageSelectAdapter;

/**
 * 选择图片: the phone's photos in a three-column grid, newest first; a tap hands that photo back to
 * the caller. The title bar's right item takes a new photo with the camera instead.
 */
public final class ImageSelectActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    /**
     * The same key is written in finishWithSelection and read in start's callback, so both must
     * match.
     */
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    public interface OnPhotoSelectListener {

        /** The chosen photos' paths (one here). */
        void onSelected(List<String> data);

        void onCancel();
    }

    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        activity.startActivityForResult(new Intent(activity, ImageSelectActivity.class), (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            // A back press gives no data and a non-OK code, so it ends in onCancel.
            List<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                listener.onSelected(list);
            } else {
                listener.onCancel();
            }
        });
    }

    private HintLayout mHintLayout;
    /**
     * The adapter receives this same list object; each selection adds to it just before the screen
     * finishes.
     */
    private final ArrayList<String> mSelectImage = new ArrayList<>();
    private ImageSelectAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    protected void initView() {
        mHintLayout = findViewById(R.id.hl_image_select_hint);
        WrapRecyclerView recyclerView = findViewById(R.id.rv_image_select_list);
        mAdapter = new ImageSelectAdapter(this, mSelectImage);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        List<String> images = new ArrayList<>();
        // Without the storage permission the query is refused: the grid then stays empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose path is no longer a regular file, are skipped.
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (SecurityException ignored) {
        }
        mAdapter.setData(images);
        // The empty message covers both a library without photos and a refused query.
        if (images.isEmpty()) {
            showMessageRes(R.string.image_select_empty);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The tapped path becomes the selection and the screen finishes at once.
        mSelectImage.add(mAdapter.getItem(position));
        finishWithSelection();
    }

    /** Takes a new photo with the camera. */
    @Override
    public void onRightClick(View view) {
        // The camera's result comes back through a CameraResultListener made with this activity.
        CameraActivity.start(this, new CameraResultListener(this));
    }

    /** The camera's photo is the one chosen. */
    public void handleImageFile(File file) {
        mSelectImage.add(file.getPath());
        finishWithSelection();
    }

    private void finishWithSelection() {
        // For example, after a tap on the third cell the result holds the path at position 2 under
        // "imageList".
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, mSelectImage));
        finish();
    }
}
