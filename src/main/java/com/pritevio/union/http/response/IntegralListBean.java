/*
 * Carries one point upload from the list response, with plain getters and setters, except that the
 * photo getter converts its value.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

import app.util.DataFormatUtils;

/**
 * One point upload with its first review (status, audit_note) and second review (review_status, review_note): 1 reviewing, 2 rejected, 3 passed, else not reviewed.
 */
public class IntegralListBean implements Serializable {

    public String user_point_submit_id;
    /**
     * Kept as the text the server sent, so a caller must parse it before doing arithmetic.
     */
    public String points;
    public String type;
    public String type_name;
    public String unit;
    public String unit_name;
    /**
     * A newly made object holds 0 here and in review_status. That value counts as not reviewed.
     */
    public int status;
    /**
     * Holds the server's relative value. Read it through getPoint_img to get the full address. The
     * field itself is never converted.
     */
    public String point_img;
    public String audit_note;
    public int review_status;
    public String review_note;

    public String getUser_point_submit_id() {
        return user_point_submit_id;
    }

    public void setUser_point_submit_id(String user_point_submit_id) {
        this.user_point_submit_id = user_point_submit_id;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The photo's address; the server gives it relative to its upload folder. */
    public String getPoint_img() {
        // Converts the value on every call and does not cache the result.
        return DataFormatUtils.getImageUrl(point_img);
    }

    /**
     * Expects the raw relative value. Passing in the result of getPoint_img would store an already
     * converted address, which the getter would then convert again.
     */
    public void setPoint_img(String point_img) {
        this.point_img = point_img;
    }

    public String getAudit_note() {
        return audit_note;
    }

    public void setAudit_note(String audit_note) {
        this.audit_note = audit_note;
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public String getReview_note() {
        return review_note;
    }

    public void setReview_note(String review_note) {
        this.review_note = review_note;
    }
}
