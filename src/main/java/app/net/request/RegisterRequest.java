/*
 * Request to api/user/public/register carrying a username, a password and a verification code,
 * each set through a chained setter.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

/**
 * 注册
 * */
public final class RegisterRequest implements IRequestApi {

    /**
     * The field names match PasswordResetRequest, so both requests are built the same way and
     * differ only in path.
     */
    public String verification_code;

    public String password;

    public String username;

    public RegisterRequest setVerificationCode(String verification_code) {
        this.verification_code = verification_code;
        return this;
    }

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/public/register";
    }
}
