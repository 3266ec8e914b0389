/*
 * Form-body request to api/excitation/excitation/signing that sends an id, a signature file and a
 * face image file. Each value is set through a chained setter.
 */
package app.net.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

public class SigningExcitationRequest implements IRequestApi, IRequestType {

    public String id;
    public File sign;
    public File live_img;

    public SigningExcitationRequest setId(String id) {
        this.id = id;
        return this;
    }

    public SigningExcitationRequest setSignFile(File sign) {
        this.sign = sign;
        return this;
    }

    /**
     * setFaceFile stores into live_img, which is the field name the form carries.
     */
    public SigningExcitationRequest setFaceFile(File live_img) {
        this.live_img = live_img;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/excitation/excitation/signing";
    }
}
