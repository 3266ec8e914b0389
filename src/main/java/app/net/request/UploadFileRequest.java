package app.net.request;

import http.api.ApiEndpoint;

import java.io.File;

public final class UploadFileRequest implements ApiEndpoint {

    public File file;

    /**
     * Returns this, so the file can be set in a chain.
     */
    public UploadFileRequest setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String getPath() {
        return "api/trade/Verifications/uploadFile";
    }
}
