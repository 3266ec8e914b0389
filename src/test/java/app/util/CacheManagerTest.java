/*
 * Checks that CacheManager, before any user folder is set, uses an "autoCache" folder under its
 * root and reads back what it writes.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void aCacheWrittenBeforeTheUserFolderIsSetIsReadBack() {
        CacheManager cache = new CacheManager();
        // With no user folder, the cache directory defaults to rootDir/autoCache.
        assertEquals(new File(cache.rootDir, "autoCache"), new File(cache.getCacheDir()));

        // Writing reports true on success, and reading by the same key returns the exact string.
        assertTrue(cache.writeCacheFile("plan", "{\"id\":3}", false));
        assertEquals("{\"id\":3}", cache.readCache("plan"));
    }
}
