/*
 * Describes a request that fetches the user express address and takes no parameters.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class LogisticsInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/user_express/getAddress";
    }
}
