/*
 * Describes the form request that submits real-name data. It carries name, id card, app and type
 * strings, plus a face image file and a national image file. Callers build it with chained
 * setters.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public class RealNameCommitApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "api/user/autonym/submit";
    }

    private String app;

    private String name;

    private String id_card;

    private File face_img;

    private File national_img;

    private String type;

    public RealNameCommitApi setApp(String app) {
        this.app = app;
        return this;
    }

    public RealNameCommitApi setName(String name) {
        this.name = name;
        return this;
    }

    public RealNameCommitApi setId_card(String id_card) {
        this.id_card = id_card;
        return this;
    }

    public RealNameCommitApi setFaceImg(File faceImg) {
        face_img = faceImg;
        return this;
    }

    public RealNameCommitApi setNationalImg(File nationalImg) {
        national_img = nationalImg;
        return this;
    }

    /**
     * Sets the type string that is sent with the form. It is separate from getType below, which
     * chooses the body encoding.
     */
    public RealNameCommitApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
