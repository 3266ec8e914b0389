/*
 * Checks FileUtils.countFiles: it counts the files in a folder and gives zero both for a path that
 * does not exist and for a path to a plain file.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

public class FileUtilsTest {

    /**
     * The rule creates a fresh folder for each test and deletes it afterwards, so the count starts
     * from an empty folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filesAreCountedInAFolderAndNoneWhereThereIsNoFolder() throws IOException {
        folder.newFile("a.png");
        folder.newFile("b.png");
        assertEquals(2, FileUtils.countFiles(folder.getRoot().getPath()));

        assertEquals(0, FileUtils.countFiles(new File(folder.getRoot(), "missing").getPath()));
        // A path to a file rather than a folder also counts as zero instead of failing.
        assertEquals(0, FileUtils.countFiles(new File(folder.getRoot(), "a.png").getPath()));
    }
}
