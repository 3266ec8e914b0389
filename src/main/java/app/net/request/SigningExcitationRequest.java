package app.net.request;

import com.hjq.http.model.BodyType;

import http.api.ApiEndpoint;
import http.api.BodyTypeProvider;

import java.io.File;

/**
 * Form request with an id plus the sign and live_img files.
 */
public class SigningExcitationRequest implements ApiEndpoint, BodyTypeProvider {

    public String id;
    public File sign;
    public File live_img;

    public SigningExcitationRequest setId(String id) {
        this.id = id;
        return this;
    }

    public SigningExcitationRequest setSign(File sign) {
        this.sign = sign;
        return this;
    }

    public SigningExcitationRequest setLiveImg(File live_img) {
        this.live_img = live_img;
        return this;
    }

    /**
     * Form body, so both File fields can be sent along with the id.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    @Override
    public String getPath() {
        return "api/excitation/excitation/signing";
    }
}
