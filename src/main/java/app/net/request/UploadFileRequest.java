/*
 * Request to api/trade/Verifications/uploadFile with one file field. Unlike the other file
 * requests, it declares no body type.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UploadFileRequest implements IRequestApi {

    public File file;

    public UploadFileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "api/trade/Verifications/uploadFile";
    }
}
