/* Stand-in for BigImageViewPager's preview screen (cc.shinichi.library), which no registry serves:
 * the image at the given index, full screen on black; a tap shows the next one, or closes. */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_ERROR = "error";

    private List<String> images;
    private int index;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (++index < images.size()) show(); else finish();
        });
        setContentView(imageView);
        if (images == null || images.isEmpty()) finish(); else show();
    }

    private void show() {
        Glide.with(this).load(images.get(index)).error(getIntent().getIntExtra(EXTRA_ERROR, 0)).into(imageView);
    }
}
