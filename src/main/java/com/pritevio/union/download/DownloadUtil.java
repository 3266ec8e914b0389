/*
 * Downloads a URL into a directory with EasyHttp and passes progress, completion and failure on to
 * a DownloadListener. downloadFile builds the local path from the URL's last segment and stores it
 * in mPath, and the completion callback reports that path. An empty URL or a directory that cannot
 * be created fails at once through onFailure, and no request is sent. The constructor's context is
 * cast to MyActivity for EasyHttp.download.
 */
package com.pritevio.union.download;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.pritevio.union.aop.CheckNet;
import com.pritevio.union.aop.Permissions;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.utils.StringUtils;

import app.util.FileUtils;

import java.io.File;

public class DownloadUtil {

    /**
     * Full local path of the current download, set in downloadFile and read back by onComplete.
     */
    String mPath;
    private Context context;

    public DownloadUtil(Context context) {
        this.context = context;
    }

    public DownloadUtil() {}

    @CheckNet
    @Permissions({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void downloadFile(String url, String dirPath, DownloadListener downloadListener){
        if(TextUtils.isEmpty(url)){
            downloadListener.onFailure("下载出错");
            return;
        }
        String fileName = url;
        
        // 以 url 最后一段（含 '/'）作为本地文件名；url 没有 '/' 时整个 url 即文件名
        if(FileUtils.createOrExistsDir(dirPath)){
            int index = fileName.lastIndexOf('/');
            if(index != -1){
                // Example: for url "a/b/c.apk", index is 3 and fileName becomes "/c.apk", so
                // dirPath "/d" gives mPath "/d/c.apk"; the kept '/' serves as the separator.
                fileName = fileName.substring(index);
                mPath = dirPath + fileName;
            } else {
                mPath = dirPath + "/" + fileName;
            }
        } else {
            downloadListener.onFailure("下载出错");
            return;
        }
        
        // The file is saved at the local mPath, while the request goes to the address that
        // StringUtils.getHttpPath derives from url.
        EasyHttp.download((MyActivity) context)
                .method(HttpMethod.GET)
                .file(mPath)
                .url(StringUtils.getHttpPath(url))
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {}

                    @Override
                    public void onProgress(File file, int progress) {
                        downloadListener.onProgress(progress);
                    }

                    @Override
                    public void onComplete(File file) {
                        // The listener receives mPath, the path built above.
                        downloadListener.onFinish(mPath);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        downloadListener.onFailure("下载失败,请稍后重试");
                    }

                    @Override
                    public void onEnd(File file) {}
                }).start();
    }
}
