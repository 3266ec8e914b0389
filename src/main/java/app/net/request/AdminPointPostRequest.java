/*
 * Request object for the recapi/admin_user_point/post endpoint. Each setter stores one value and
 * returns this, so a caller can build the whole request in one chained expression before passing
 * it to the HTTP layer.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

public class AdminPointPostRequest implements IRequestApi {

    /**
     * Every value is held as a string, so points and status are sent exactly as the caller gives
     * them, with no numeric check here.
     */
    public String user_point_submit_id;
    public String points;
    public String type;
    public String unit;
    public String status;
    public String audit_note;

    public AdminPointPostRequest setAuditNote(String audit_note) {
        this.audit_note = audit_note;
        return this;
    }

    public AdminPointPostRequest setPoints(String points) {
        this.points = points;
        return this;
    }

    public AdminPointPostRequest setStatus(String status) {
        this.status = status;
        return this;
    }

    public AdminPointPostRequest setType(String type) {
        this.type = type;
        return this;
    }

    public AdminPointPostRequest setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * The setter name is camelCase, but it fills the snake_case field whose name the request
     * carries.
     */
    public AdminPointPostRequest setUserPointSubmitId(String user_point_submit_id) {
        this.user_point_submit_id = user_point_submit_id;
        return this;
    }

    @Override
    public String getApi() {
        return "recapi/admin_user_point/post";
    }
}
