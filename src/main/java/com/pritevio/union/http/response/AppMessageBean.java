/*
 * Holds a note string and an integer type, both public fields, with no methods.
 */
package com.pritevio.union.http.response;

public class AppMessageBean {

    public String note;
    public int type;
}
