/*
 * Describes the request that sends a verification code to a phone number, which is held in the
 * username field.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public final class GetCodeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/VerificationCode/send";
    }

    private String username;

    public GetCodeApi setPhone(String phone) {
        username = phone;
        return this;
    }
}
