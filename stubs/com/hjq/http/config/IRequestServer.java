/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/** The server that request paths are relative to. */
public interface IRequestServer extends IRequestType {

    String getHost();

    /** Put between the host and each request's path. */
    default String getPath() {
        return "";
    }

    @Override
    default BodyType getType() {
        return BodyType.FORM;
    }
}
