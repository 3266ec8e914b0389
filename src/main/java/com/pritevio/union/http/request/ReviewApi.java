/*
 * Describes the admin review request for one point submission. It carries the submission id, a
 * review status and a review note, all as strings.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class ReviewApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/admin_user_point/review";
    }
    private String user_point_submit_id;
    private String review_status;
    private String review_note;

    public ReviewApi setUser_point_submit_id(String user_point_submit_id) {
        this.user_point_submit_id = user_point_submit_id;
        return this;
    }

    /**
     * The status is passed as a plain string; this class does not check its range or value.
     */
    public ReviewApi setReview_status(String review_status) {
        this.review_status = review_status;
        return this;
    }

    public ReviewApi setReview_note(String review_note) {
        this.review_note = review_note;
        return this;
    }
}
