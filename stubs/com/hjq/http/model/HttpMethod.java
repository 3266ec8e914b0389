/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.model;

public enum HttpMethod {
    GET, POST
}
