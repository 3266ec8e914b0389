package app.api.response;

public class PointTypeRequest implements com.hjq.http.config.IRequestApi {

    // request path of the point type list
    @Override
    public String getApi() {
        // Fixed relative path with no leading slash and no query parameters.
        return "recapi/user_point/getType";
    }


}
