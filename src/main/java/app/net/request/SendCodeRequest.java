/*
 * Request to api/user/VerificationCode/send that carries only the username, set through a chained
 * setter.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取验证码
 * */
public final class SendCodeRequest implements IRequestApi {

    public String username;

    public SendCodeRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String getApi() {
        return "api/user/VerificationCode/send";
    }
}
