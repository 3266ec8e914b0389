/*
 * Describes the admin request that posts a decision on one point submission. It carries the
 * submission id, a status, an audit note, and the points, type and unit values. Every value is a
 * string, and each setter returns this for chaining.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class VerifyApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/admin_user_point/post";
    }
    private String user_point_submit_id;
    private String status;
    private String audit_note;
    private String points;
    private String type;
    private String unit;

    public VerifyApi setUser_point_submit_id(String user_point_submit_id) {
        this.user_point_submit_id = user_point_submit_id;
        return this;
    }

    public VerifyApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public VerifyApi setAudit_note(String audit_note) {
        this.audit_note = audit_note;
        return this;
    }

    /**
     * Points, type and unit mirror the fields of the same names in UploadIntegralApi.
     */
    public VerifyApi setPoints(String points) {
        this.points = points;
        return this;
    }

    public VerifyApi setType(String type) {
        this.type = type;
        return this;
    }

    public VerifyApi setUnit(String unit) {
        this.unit = unit;
        return this;
    }
}
