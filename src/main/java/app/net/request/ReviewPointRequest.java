/*
 * Request to recapi/admin_user_point/review that records a review status and a note against one
 * user_point_submit_id. The setters chain by returning this.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

public class ReviewPointRequest implements IRequestApi {

    /**
     * This is the same user_point_submit_id field that AdminPointPostRequest and PointPostRequest
     * carry.
     */
    public String user_point_submit_id;
    public String review_note;
    public String review_status;

    public ReviewPointRequest setReviewNote(String review_note) {
        this.review_note = review_note;
        return this;
    }

    public ReviewPointRequest setReviewStatus(String review_status) {
        this.review_status = review_status;
        return this;
    }

    public ReviewPointRequest setUserPointSubmitId(String user_point_submit_id) {
        this.user_point_submit_id = user_point_submit_id;
        return this;
    }

    @Override
    public String getApi() {
        return "recapi/admin_user_point/review";
    }
}
