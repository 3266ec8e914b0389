/*
 * Holds a name and a num string; the one-argument constructor leaves num null.
 */
package com.pritevio.union.http.response;

public class InviteBean {
    public String name;
    public String num;

    public InviteBean(String name) {
        this.name = name;
    }

    public InviteBean(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
