/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.model;

/** FORM: a form, or multipart when a parameter is a file; JSON: a JSON object. */
public enum BodyType {
    FORM, JSON
}
