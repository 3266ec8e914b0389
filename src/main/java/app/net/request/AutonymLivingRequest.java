/*
 * Form-body request to api/user/autonym/living that carries an app value, an ID card number and
 * two image files. The chained setters fill these fields, and each returns this.
 */
package app.net.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

public class AutonymLivingRequest implements IRequestApi, IRequestType {

    public String app;
    public String id_card;
    public File face_img;
    public File live_img;

    /**
     * setRole writes the app field.
     */
    public AutonymLivingRequest setRole(String app) {
        this.app = app;
        return this;
    }

    public AutonymLivingRequest setIdCard(String id_card) {
        this.id_card = id_card;
        return this;
    }

    /**
     * setIdCardImage stores into face_img and setFaceImage stores into live_img, so the setter
     * names do not match the field names that are sent.
     */
    public AutonymLivingRequest setIdCardImage(File face_img) {
        this.face_img = face_img;
        return this;
    }

    public AutonymLivingRequest setFaceImage(File live_img) {
        this.live_img = live_img;
        return this;
    }

    /**
     * A form body lets the File fields travel as file parts.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/user/autonym/living";
    }
}
