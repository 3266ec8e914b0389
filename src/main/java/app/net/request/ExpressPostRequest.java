package app.net.request;

import http.api.ApiEndpoint;

public class ExpressPostRequest implements ApiEndpoint {

    public String number;

    /**
     * Returns this, so the request can be built in one chained call.
     */
    public ExpressPostRequest setNumber(String number) {
        this.number = number;
        return this;
    }

    @Override
    public String getPath() {
        return "recapi/user_express/post";
    }
}
