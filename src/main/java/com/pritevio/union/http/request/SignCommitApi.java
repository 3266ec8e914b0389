/*
 * Describes a form request that submits a signature file and a live image file for the item named
 * by id.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public class SignCommitApi implements IRequestApi , IRequestType {
    @Override
    public String getApi() {
        return "api/excitation/excitation/signing";
    }
    private String id;
    private File sign;
    private File live_img;

    public SignCommitApi setId(String id) {
        this.id = id;
        return this;
    }

    public SignCommitApi setSign(File sign) {
        this.sign = sign;
        return this;
    }
    public SignCommitApi setLive_img(File live_img) {
        this.live_img = live_img;
        return this;
    }
    /**
     * Uses a form body, as the other requests here that carry files do.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }


}
