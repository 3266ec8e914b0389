package app.net.request;

import http.api.ApiEndpoint;

/**
 * 获取验证码
 * */
public final class SendCodeRequest implements ApiEndpoint {

    public String username;

    /**
     * Returns this, so the request can be built in one chained call.
     */
    public SendCodeRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String getPath() {
        return "api/user/VerificationCode/send";
    }
}
