/*
 * Holds a phone string and a selection flag that starts false.
 */
package com.pritevio.union.http.response;

public class MergeBean {
    public String phone;
    public boolean isSelect;

    public MergeBean(String phone) {
        this.phone = phone;
    }
}
