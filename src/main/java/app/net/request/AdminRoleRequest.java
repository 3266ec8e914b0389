package app.net.request;

import http.api.ApiEndpoint;

/**
 * Carries no parameters; the path alone identifies the call.
 */
public class AdminRoleRequest implements ApiEndpoint {

    @Override
    public String getPath() {
        return "recapi/Admin/getRole";
    }
}
