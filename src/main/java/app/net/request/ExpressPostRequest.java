/*
 * Request to recapi/user_express/post that carries a single number string, set through a chained
 * setter.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

public class ExpressPostRequest implements IRequestApi {

    public String number;

    public ExpressPostRequest setNumber(String number) {
        this.number = number;
        return this;
    }

    @Override
    public String getApi() {
        return "recapi/user_express/post";
    }
}
