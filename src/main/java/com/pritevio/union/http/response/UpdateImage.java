/*
 * Holds a single public filepath string and has no methods.
 */
package com.pritevio.union.http.response;

public class UpdateImage {
    public String filepath;
}
