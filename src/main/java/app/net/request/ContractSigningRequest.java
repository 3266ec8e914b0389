/*
 * Form-body request to api/user/contract/signing that sends a contract id and a signature file.
 * setId and setSignFile can be called in either order before sending.
 */
package app.net.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

/**
 * 合同签订
 * */
public final class ContractSigningRequest implements IRequestApi, IRequestType {

    public String id;

    public File sign;

    public ContractSigningRequest setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * FORM lets the sign File go out as a file part.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ContractSigningRequest setSignFile(File sign) {
        this.sign = sign;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/contract/signing";
    }
}
