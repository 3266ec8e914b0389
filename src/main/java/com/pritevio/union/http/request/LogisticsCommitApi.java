/*
 * Describes a request that posts a single number to the user express endpoint. The number is set
 * through the chained setter.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class LogisticsCommitApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/user_express/post";
    }

    private String number;

    public LogisticsCommitApi setNumber(String number) {
        this.number = number;
        return this;
    }
}
