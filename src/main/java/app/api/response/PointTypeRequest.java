package app.api.response;

public class PointTypeRequest implements h.h.b.j.c_2 {

    // request path of the point type list
    @Override
    public String b() {
        // Fixed relative path with no leading slash and no query parameters.
        return "recapi/user_point/getType";
    }


}
