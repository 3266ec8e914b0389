/*
 * Parameterless request object for the recapi/user_point/index path.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

public class UserPointIndexRequest implements IRequestApi {


    @Override
    public String getApi() {
        return "recapi/user_point/index";
    }
}
