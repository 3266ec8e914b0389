/*
 * Describes the password reset request, which sends the phone as username, the verification code
 * and the new password. It uses the same three field names as RegisterApi.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public final class VerifyCodeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/public/passwordReset";
    }

    private String username;
    private String verification_code;
    private String password;

    public VerifyCodeApi setPhone(String phone) {
        username = phone;
        return this;
    }

    public VerifyCodeApi setCode(String code) {
        verification_code = code;
        return this;
    }

    public VerifyCodeApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
