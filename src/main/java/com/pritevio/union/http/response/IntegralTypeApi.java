/*
 * Describes one EasyHttp request whose getApi always returns the fixed path
 * recapi/user_point/getType.
 */
package com.pritevio.union.http.response;

import com.hjq.http.config.IRequestApi;

public class IntegralTypeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/user_point/getType";
    }

}
