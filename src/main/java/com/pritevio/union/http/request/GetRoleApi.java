/*
 * Describes a request to the role lookup endpoint that takes no parameters.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class GetRoleApi implements IRequestApi{
    @Override
    public String getApi() {
        return "recapi/Admin/getRole";
    }
}
