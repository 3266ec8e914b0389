/*
 * Describes the form request that posts a point record: points, type, unit and a submit id as
 * strings, plus one file. Because points is sent as a string, any parsing or checking of it
 * happens outside this class.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public class UploadIntegralApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "recapi/user_point/post";
    }
    private String points;
    private String type;
    private String unit;
    private String user_point_submit_id;
    private File file;

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public UploadIntegralApi setPoints(String points) {
        this.points = points;
        return this;
    }

    public UploadIntegralApi setType(String type) {
        this.type = type;
        return this;
    }

    public UploadIntegralApi setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * The same submit id key is used by ReviewApi and VerifyApi, which act on a submission through
     * the admin endpoints.
     */
    public UploadIntegralApi setUser_point_submit_id(String user_point_submit_id) {
        this.user_point_submit_id = user_point_submit_id;
        return this;
    }

    public UploadIntegralApi setFile(File file) {
        this.file = file;
        return this;
    }
}
