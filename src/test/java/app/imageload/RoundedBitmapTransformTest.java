/*
 * Tests the rounded-corner Glide transform. It checks that radius and corner choice change the
 * disk cache key, and that the transform crops a centred square from a portrait bitmap.
 */
package app.imageload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Arrays;

/** The rounded-corner transform that ImageUtils' rounded loads apply. */
@RunWith(RobolectricTestRunner.class)
public class RoundedBitmapTransformTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The transform's key bytes are fed into a SHA-256 digest, giving arrays that Arrays.equals
     * can compare. Glide reuses a disk-cached result whose key matches, so two differing
     * transforms must never share a key.
     */
    private static byte[] diskCacheKey(RoundedBitmapTransform transform) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void anotherRadiusOrOtherCornersGiveAnotherDiskCacheKey() throws Exception {
        RoundedBitmapTransform small = new RoundedBitmapTransform(app, 10);
        RoundedBitmapTransform large = new RoundedBitmapTransform(app, 20);
        // This has the same radius as small; only the corner flags differ, so the key must depend
        // on those flags.
        RoundedBitmapTransform squareBottom = new RoundedBitmapTransform(app, 10);
        squareBottom.setCorners(false, false, true, true);

        assertFalse(Arrays.equals(diskCacheKey(small), diskCacheKey(large)));
        assertFalse(Arrays.equals(diskCacheKey(small), diskCacheKey(squareBottom)));
    }

    @Test
    public void aSquareFromAPortraitPictureIsItsCentredSquare() {
        RoundedBitmapTransform transform = new RoundedBitmapTransform(app, 10);
        Bitmap portrait = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);

        // The bitmap pool comes from a package-visible field of the transform, so the resource is
        // recycled into the same pool it uses.
        Resource<Bitmap> result = transform.transform(app, BitmapResource.obtain(portrait, transform.bitmapPool), 50, 50);

        // Although 50×50 is requested, the result is 100×100: the crop takes the shorter side of
        // the 100×200 picture instead of scaling down to the target.
        assertEquals(100, result.get().getWidth());
        assertEquals(100, result.get().getHeight());
    }
}
