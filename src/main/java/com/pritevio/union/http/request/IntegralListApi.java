/*
 * Describes a request for the user point list that takes no parameters.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class IntegralListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/user_point/index";
    }
}
