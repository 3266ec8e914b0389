/*
 * Describes the registration request. setPhone and setCode fill the fields named username and
 * verification_code, so the field names, not the setter names, are the parameter keys.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public final class RegisterApi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/user/public/register";
    }

    private String username;
    private String verification_code;
    private String password;

    public RegisterApi setPhone(String phone) {
        username = phone;
        return this;
    }

    public RegisterApi setCode(String code) {
        verification_code = code;
        return this;

    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
