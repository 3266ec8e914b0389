/*
 * Describes an upload request that carries one File. It does not implement IRequestType, so it
 * uses the default body type.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UpdateImageApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/trade/Verifications/uploadFile";
    }

    private File file;


    public UpdateImageApi setImage(File file) {
        this.file = file;
        return this;
    }
}
