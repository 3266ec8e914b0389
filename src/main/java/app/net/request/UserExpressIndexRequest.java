package app.net.request;

import http.api.ApiEndpoint;

/**
 * Carries no parameters; the path alone identifies the call.
 */
public class UserExpressIndexRequest implements ApiEndpoint {

    @Override
    public String getPath() {
        return "recapi/user_express/index";
    }
}
