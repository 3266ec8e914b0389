/*
 * Declares an empty final class with no fields and no methods.
 */
package com.pritevio.union.http.response;

public final class CopyBean {
}
