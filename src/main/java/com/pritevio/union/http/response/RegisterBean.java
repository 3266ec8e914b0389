/*
 * An empty final class that holds no fields and has no methods.
 */
package com.pritevio.union.http.response;

public final class RegisterBean {
}
