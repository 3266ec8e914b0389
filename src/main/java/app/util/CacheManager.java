/*
 * Lazily creates one shared manager that keeps a root folder under the app's external files "data"
 * directory and stores string values in "<key>.auto" files inside its cache subfolder. The
 * constructor resolves the storage path, builds the root and registers the default cache folder
 * under id 1000. setUserDir later repoints the root and cache names, and every read, write and
 * delete derives its path from getCacheDir at call time. Values can be written raw, on a
 * background thread, or passed through DES and Base64 first. readCache attempts the reverse
 * transform on every read and falls back to the stored text when that throws.
 */
package app.util;

import android.content.Context;
import android.util.Base64;
import android.util.SparseArray;

import com.pritevio.union.base.MyApplication;
import com.pritevio.union.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * ================================
 * 缓存管理器
 * ================================
 */
public class CacheManager {
    /**
     * Double-checked singleton. volatile ensures that a thread seeing a non-null reference also
     * sees a fully constructed object.
     */
    public static volatile CacheManager instance;
    public Context context;
    //根目录
    public String rootDir = "/App/";
    //缓存跟目录
    public String cacheDir = "autoCache";
    //外部存储的目录
    public String storageDir;
    //已注册目录列表
    public SparseArray<String> dirPaths;

    /**
     * Order matters: storageDir must be read before rootDir is built from it, and dirPaths must
     * exist before registerDefaultDir appends to it. With storageDir S, rootDir becomes S/App/ and
     * the folder S/App//autoCache is created if missing.
     */
    public CacheManager() {
        // Must be set first, because getExternalDirPath on the next line reads it.
        this.context = MyApplication.getAppContext();
        storageDir = getExternalDirPath();
        rootDir = storageDir + this.rootDir;
        dirPaths = new SparseArray<>();
        registerDefaultDir(cacheDir);
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    /**
     * Return codes of registerDir: created now, already present, or mkdirs failed.
     */
    public static final int dirCreated = 1;
    public static final int dirExists = 2;
    public static final int dirCreateFailed = 3;

    /**
     * 向系统注册预定路径
     *
     * @return 文件夹的注册状态
     */
    public int registerDir(int dirId, String dirName) {
        // All slashes are stripped, so nested names collapse: "a/b" becomes the folder "ab".
        dirName = dirName.replaceAll("/", "");

        File dir = new File(rootDir + "/" + dirName + "/");
        // The path is recorded before the existence check, so getRegisteredDir returns it even
        // when creation failed. SparseArray.append replaces the path of an id that is already
        // present.
        dirPaths.append(dirId, dir.getAbsolutePath());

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
     * 获取已注册的文件夹
     *
     * @param dirId 已注册的文件夹Id
     * @return dirPath + <b>"/"</b>
     */
    public String getRegisteredDir(int dirId) {
        // indexOfKey gives -1 for an id never registered, and the method returns null instead of
        // the string "null/".
        if (dirPaths.indexOfKey(dirId) == -1) {
            return null;
        }

        return dirPaths.get(dirId) + "/";
    }

    /**
     * 获取缓存目录
     */
    public String getCacheDir() {
        // Computed on each call from the current rootDir and cacheDir, so paths change as soon as
        // setUserDir runs. Example: rootDir S/App/ gives S/App//autoCache/. File collapses the
        // doubled slash.
        return rootDir + "/" + cacheDir + "/";
    }

    /**
     * 设置用户目录
     *
     * @param userDir 指定用户id名文件夹
     */
    public void setUserDir(String userDir) {
        // Replaces the App root entirely. With user "42", the root becomes S/42 and the cache
        // folder S/42/cache. It is registered under the same id 1000, which overwrites the earlier
        // default path. Files already cached under the old root stay where they are.
        rootDir = storageDir + "/" + userDir;
        cacheDir = "cache";

        registerDefaultDir(cacheDir);
    }

    /**
     * 获取app的外部存储路径
     */
    public String getExternalDirPath() {
        // Requires external storage to be available. getExternalFilesDir returns null otherwise,
        // and getAbsolutePath then throws.
        return context.getExternalFilesDir("data").getAbsolutePath();
    }

    public int registerDefaultDir(String dirName) {
        // Fixed id 1000 is the slot for the default cache folder. Any registerDir call with 1000
        // replaces it.
        return registerDir(1000, dirName);
    }

    public void clearCache() {
        // Deletes the current root and everything under it, including the root folder itself.
        // Until registerDir or setUserDir recreates the cache folder, writeCacheFile returns false
        // because createNewFile fails on the missing parent.
        deleteDirectory(rootDir);
    }

    /**
     * Reverses encrypt. It Base64-decodes the text, DES-decrypts it with a key built the same way
     * as in encrypt, and builds a String with the platform charset. Any exception is printed and
     * the input comes back unchanged.
     */
    private String decrypt(String res) {
        try {
            DESKeySpec dks = new DESKeySpec("".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);

            byte[] data = Base64.decode(res, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] doFinal = cipher.doFinal(data);

            return new String(doFinal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Turns the value into UTF-8 bytes, applies DES, then Base64 with DEFAULT flags, which inserts
     * line breaks that Base64.decode in decrypt accepts. On any exception the plain value is
     * returned, so writeCacheFile stores it as is and still returns true.
     */
    private String encrypt(String res) {
        byte[] data;
        try {
            DESKeySpec dks = new DESKeySpec("".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            data = res.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedData = cipher.doFinal(data);

            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 异步向缓存文件夹中写入缓存(不加密)
     */
    public void writeCacheAsync(final String key, final String value) {
        // Starts a new thread for each call and returns at once. The caller gets no result, and
        // two calls for the same key have no ordering between them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(getCacheDir() + key + ".auto");

                try {
                    if (!file.exists()) {
                        // The result of createNewFile is ignored. If creation fails, opening the
                        // stream throws and the exception is only printed.
                        file.createNewFile();
                    }

                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // getBytes uses the platform default charset, matching new String(bytes)
                        // in readCache.
                        fos.write(value.getBytes());
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * 向缓存文件夹中写入缓存,可选加密
     */
    public boolean writeCacheFile(String key, String value, boolean encrypted) {
        // Returns false on any IO failure, including a missing cache folder. Encryption happens
        // before the file is touched, so only the final text is written.
        File file = new File(getCacheDir() + key + ".auto");
        LogUtils.log(getCacheDir() + key + ".auto");
        try {
            if (encrypted) {
                value = encrypt(value);
            }
            // Short-circuit: createNewFile runs only when the file is absent. An existing file is
            // overwritten by the stream below.
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(value.getBytes());
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 从缓存文件夹中读取并解密缓存
     */
    public String readCache(String key) {
        // Returns null when the file is missing or cannot be read.
        File file = new File(getCacheDir() + key + ".auto");
        LogUtils.log(getCacheDir() + key + ".auto");
        String result = null;
        try (FileInputStream inputStream = new FileInputStream(file)) {
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);

            result = new String(bytes);
            // Decryption is tried regardless of how the value was written. Text that fails to
            // decrypt is returned as stored.
            result = decrypt(result);

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * 加密写入缓存
     */
    public boolean saveEncrypted(String key, String value) {
        return writeCacheFile(key, value, true);
    }

    public void deleteCache(String key) {
        // Uses the same path rule as the writers, with the .auto extension added here, so the key
        // must match exactly.
        deleteFile(getCacheDir() + key + ".auto");
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param directory 要删除的目录
     * @return boolean 文件夹删除是否成功
     */
    public boolean deleteDirectory(String directory) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!directory.endsWith(File.separator)) {
            directory = directory + File.separator;
        }
        File dirFile = new File(directory);

        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            LogUtils.log(directory);
            return false;
        }
        boolean flag = true;

        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Depth-first: files are deleted directly and subfolders through recursion. The first
        // failure stops the loop and leaves the remaining entries and this folder in place. A null
        // listing is treated as empty.
        for (int i = 0; files != null && i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            }

            //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            LogUtils.log("");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            LogUtils.logTagged("--Method--", new Object[]{"Copy_Delete.deleteDirectory: 删除目录" + directory});
            return true;
        } else {
            LogUtils.log(directory);
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @return 单个文件删除是否成功
     */
    public boolean deleteFile(String fileName) {
        File file = new File(fileName);

        // Returns false for a missing path or a directory, so deleteDirectory sends folders
        // through its own branch.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtils.log("Copy_Delete.deleteSingleFile: 删除单个文件" + fileName);
                return true;
            } else {
                LogUtils.log("删除单个文件" + fileName);
                return false;
            }
        } else {
            LogUtils.log("删除单个文件失败：" + fileName);
            return false;
        }
    }
}
