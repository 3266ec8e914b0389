/*
 * Form-body request to recapi/user_point/post that submits points, type, unit, a submit id and a
 * file. Each value is set through a chained setter.
 */
package app.net.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

public class PointPostRequest implements IRequestApi, IRequestType {


    public String points;
    public String type;
    public String unit;
    /**
     * Shares the id, points, type and unit fields of AdminPointPostRequest but adds a file, which
     * travels in the form body.
     */
    public String user_point_submit_id;
    public File file;

    public PointPostRequest setPoints(String points) {
        this.points = points;
        return this;
    }

    public PointPostRequest setType(String type) {
        this.type = type;
        return this;
    }

    public PointPostRequest setUnit(String unit) {
        this.unit = unit;
        return this;
    }
    public PointPostRequest setFile(File file){
        this.file=file;
        return this;
    }
    public PointPostRequest setUserPointSubmitId(String user_point_submit_id){
        this.user_point_submit_id=user_point_submit_id;
        return this;
    }
    /**
     * FORM lets the file field go out as a file part.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "recapi/user_point/post";
    }
}
