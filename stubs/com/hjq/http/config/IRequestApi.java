/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.config;

/** A request: its path under the server, and (by its fields) its parameters. */
public interface IRequestApi {
    String getApi();
}
