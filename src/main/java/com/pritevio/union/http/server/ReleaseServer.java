/*
 * Supplies HttpUrl.ROOT as the HTTP library's request host.
 */
package com.pritevio.union.http.server;

import com.hjq.http.config.IRequestServer;

public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return HttpUrl.ROOT;
    }

}
