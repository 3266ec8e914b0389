/*
 * Request to api/user/public/passwordReset carrying a username, a verification code and a new
 * password, each set through a chained setter.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

/**
 * 密码重置
 * */
public final class PasswordResetRequest implements IRequestApi {

    /**
     * The three fields match RegisterRequest exactly; only the endpoint path differs.
     */
    public String verification_code;

    public String password;

    public String username;

    public PasswordResetRequest setVerificationCode(String verification_code) {
        this.verification_code = verification_code;
        return this;
    }

    public PasswordResetRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordResetRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/public/passwordReset";
    }
}
