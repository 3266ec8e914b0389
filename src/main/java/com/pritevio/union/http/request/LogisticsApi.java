/*
 * Describes a request to the user express index endpoint that takes no parameters.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class LogisticsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/user_express/index";
    }
}
