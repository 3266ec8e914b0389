/*
 * Describes a form request that submits a face image and a live image together with an id card
 * number and an app value. Callers fill it through chained setters, each of which returns this.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public class LiveCommitApi implements IRequestApi , IRequestType {
    @Override
    public String getApi() {
        return "api/user/autonym/living";
    }
    private String app;

    private String id_card;

    private File face_img;
    private File live_img;

    public LiveCommitApi setApp(String app) {
        this.app = app;
        return this;
    }

    public LiveCommitApi setId_card(String id_card) {
        this.id_card = id_card;
        return this;
    }

    public LiveCommitApi setFaceImg(File faceImg) {
        face_img = faceImg;
        return this;
    }

    public LiveCommitApi setLiveImg(File liveImg) {
        live_img = liveImg;
        return this;
    }

    /**
     * Chooses a form body rather than JSON, so the two File fields are sent with the form.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
