/*
 * Static helpers over java.io.File for a storage root obtained from CacheDirUtils. They create,
 * rename, list, copy, size and delete files and folders, write text, and ask the media scanner to
 * index a file. Most methods report failure through a false, null or zero result, and they print
 * IO exceptions rather than throw them. The two space queries are instance methods that read
 * StatFs for a given path.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.pritevio.union.base.MyApplication;
import com.pritevio.union.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static String getAppStorageRoot() {
        return CacheDirUtils.getCachePath(MyApplication.getAppContext());
    }

    public static boolean isExternalStorageMounted() {
        // Compares the state string with MEDIA_MOUNTED, so a read-only mount counts as not
        // mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean fileExists(String path){
        // Concatenating turns a null path into the string "null" instead of throwing.
        return new File(""+ path).exists();
    }


    /**
     * Same return codes as registerDir in CacheManager.
     */
    public static final int dirCreated = 1;
    public static final int dirExists = 2;
    public static final int dirCreateFailed = 3;

    public static int createDirectory(String dirName) {
        //去掉所有斜杠以便生成有效文件夹名。
        dirName = dirName.replaceAll("/", "");

        // Created directly under the storage root. Slashes were stripped above, so "a/b" becomes
        // the folder "ab" and no nesting is possible.
        File dir = new File(getAppStorageRoot() + "/" + dirName + "/");

        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return dirCreated;
            } else {
                return dirCreateFailed;
            }
        }

        return dirExists;
    }

    /**
     * Creates the directory at this path (with its parents) unless it is there; true when it is
     * there afterwards.
     */
    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean renameFile(String originAbsolutePath, String newAbsolutePath) {
        // Identical paths are rejected before the disk is touched. Otherwise the result of
        // renameTo is returned, which is false when the move cannot be done.
        if (originAbsolutePath.equals(newAbsolutePath)) {
            LogUtils.debug("FileUtils is renameTo："+"文件重命名失败：新旧文件名绝对路径相同");
            return false;
        }
        File originFile = new File(originAbsolutePath);
        File newFile = new File(newAbsolutePath);

        return originFile.renameTo(newFile);
    }

    public static File[] listFilesIn(String path) {
        File dir = new File(path);

        // An empty folder yields an empty array. null means the path is not a directory or the
        // listing failed.
        if (dir.isDirectory()) {
            File[] out = dir.listFiles();

            if (out != null) {
                return out;
            }
        }

        return null;
    }

    public static long getFileSize(String filepath) {
        File file = new File(filepath);
        // File.length gives 0 for a missing file, so 0 does not tell an empty file from an absent
        // one.
        return file.length();
    }

    public static void scanMediaFile(String path, Context context) {
        LogUtils.debug("" + path);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri so that the media store picks
        // up the file.
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }

    public static boolean createFileIn(String toDir, String fileName) {
        File file = new File(toDir + File.separator + fileName);
        // An existing file gives false, the same result as a creation failure.
        if (file.exists()) {
            return false;
        }

        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFileIn(String toDir, String fileName) {
        File file = new File(toDir + File.separator + fileName);
        // Returns false both when nothing is there and when deletion fails. A folder that is not
        // empty is not removed.
        return file.exists() && file.delete();
    }

    /**
     * Recursively adds each file's size converted to megabytes. A missing path gives 0. Example:
     * files of 1,048,576 and 524,288 bytes give 1.5.
     */
    public static double getFolderSizeMb(File folder) {
        double size = 0;

        if (folder.exists()) {
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();

                for (File f : files == null ? new File[0] : files) {
                    size += getFolderSizeMb(f);
                }
            } else {
                size = folder.length() / 1024.0 / 1024.0;
            }
        }

        return size;
    }

    public static int countFiles(String path) {//返回count
        File file = new File(path);
        File[] files = file.listFiles();
        // Counts direct entries, folders included. Returns 0 for a file, a missing path or a
        // listing error.
        return files == null ? 0 : files.length;
    }

    public static boolean copyFile(String oldPath, String toDir) {
        File oldFile = new File(oldPath);
        if (!(oldFile.exists())) {
            LogUtils.debug("FileUtils is copyFile："+"源文件不存在");
            return false;
        }

        // Keeps the separator and the file name: oldPath /a/b.txt with toDir /c gives /c/b.txt.
        // The equality check below compares these strings, not resolved files.
        String newPath = toDir + oldPath.substring(oldPath.lastIndexOf(File.separator));
        if (newPath.equals(oldPath)) {
            LogUtils.debug("FileUtils is copyFile："+"源文件路径和目标文件路径重复");
            return false;
        }

        File newFile = new File(newPath);
        if (newFile.exists() && newFile.isFile()) {
            LogUtils.debug("FileUtils is copyFile："+"该路径下已经有一个同名文件");
            return false;
        }

        // The result of mkdirs is ignored. A failure shows up as an exception when the output
        // stream opens.
        new File(toDir).mkdirs();
        try (FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
             FileOutputStream fs = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at end of file. try-with-resources
            // closes both streams, also on error.
            while ((length = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, length);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }

        // Only directories are handled. A plain file, like a missing path, returns false.
        if (file.isFile()) {
            return false;
        }

        File[] files = file.listFiles();
        for (File cFile : files == null ? new File[0] : files) {
            if (cFile.isFile()) {
                cFile.delete();
                continue;
            }
            if (cFile.isDirectory()) {
                deleteRecursively(cFile);
                continue;
            }
        }

        // The result of each delete is ignored, so true only means that a directory was visited,
        // not that it is gone.
        file.delete();

        return true;
    }

    public long getAvailableSpaceMb(String path) {
        if (path != null && !path.equals("")) {
            StatFs statFs = new StatFs(path);

            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            // The multiplication is done in long, so large volumes do not overflow int. Example:
            // 262,144 free blocks of 4096 bytes is 1 GiB, returned as 1024. Integer division drops
            // any partial megabyte.
            long availableSize = availableBlocks * blockSize;
            // (availableSize / 1024) KB
            // (availableSize / 1024 / 1024) MB
            return availableSize / 1024 / 1024;
        }
        return 0;
    }

    public long getTotalSpaceMb(String path) {
        if (path != null && !path.equals("")) {
            StatFs statFs = new StatFs(path);

            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            // Same computation as the available space, but over all blocks.
            long totalSize = totalBlocks * blockSize;
            // (totalSize / 1024) KB
            // (totalSize / 1024 / 1024) MB
            return totalSize / 1024 / 1024;
        }
        return 0;
    }

    public static void writeTextFile(String content, String toPath, boolean append) {
        try {
            File file = new File(toPath);
            File parent = file.getParentFile();
            // Parent folders are created first so that createNewFile does not fail on a missing
            // directory.
            if(!parent.exists()){
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // With append true, bytes are added at the end; with false, the file is truncated. The
            // bytes use the platform default charset.
            try (FileOutputStream fos = new FileOutputStream(toPath, append)) {
                fos.write(content.getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
