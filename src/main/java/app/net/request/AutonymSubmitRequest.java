/*
 * Form-body request to api/user/autonym/submit carrying app, ID card number, name, type and two
 * images. Each value is set through a chained setter that returns this.
 */
package app.net.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

public class AutonymSubmitRequest implements IRequestApi, IRequestType {

    public String app;

    public String id_card;

    public String name;

    public String type;

    public File face_img;

    public File national_img;

    /**
     * setRole stores into the app field.
     */
    public AutonymSubmitRequest setRole(String app) {
        this.app = app;
        return this;
    }

    public AutonymSubmitRequest setIdCard(String id_card) {
        this.id_card = id_card;
        return this;
    }

    public AutonymSubmitRequest setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * setType sets the type parameter; it has nothing to do with getType, which picks the body
     * encoding.
     */
    public AutonymSubmitRequest setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * The front image goes into face_img and the back image into national_img, and those field
     * names are what the form carries.
     */
    public AutonymSubmitRequest setFrontImage(File face_img) {
        this.face_img = face_img;
        return this;
    }

    public AutonymSubmitRequest setBackImage(File national_img) {
        this.national_img = national_img;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/user/autonym/submit";
    }
}
