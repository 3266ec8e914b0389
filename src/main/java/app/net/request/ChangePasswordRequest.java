/*
 * Request to the user/password path carrying a verification code, a new password and a phone
 * number, each set through a chained setter.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

/**
 * 忘记密码
 * */
public final class ChangePasswordRequest implements IRequestApi {

    public String code;

    public String password;

    public String phone;

    public ChangePasswordRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public ChangePasswordRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public ChangePasswordRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        // Unlike the other requests here, this path has no api/ or recapi/ prefix.
        return "user/password";
    }
}
