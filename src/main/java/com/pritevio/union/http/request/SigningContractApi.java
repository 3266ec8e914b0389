/*
 * Describes the contract-signing form request: the contract id plus a signature file, set through
 * chained setters and sent as a form body.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public final class SigningContractApi implements IRequestApi , IRequestType {
    @Override
    public String getApi() {
        return "api/user/contract/signing";
    }

    /**
     * The id is kept as a string, and no format check is made before it is sent.
     */
    private String id;

    private File sign;

    public SigningContractApi setId(String id) {
        this.id = id;
        return this;
    }

    public SigningContractApi setSign(File sign) {
        this.sign = sign;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
