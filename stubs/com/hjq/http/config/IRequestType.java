/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/** How a POST sends its parameters. */
public interface IRequestType {
    BodyType getType();
}
