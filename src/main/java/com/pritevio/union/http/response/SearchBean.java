/*
 * Carries the member found by a phone search, with plain getters and setters over four text
 * fields.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * A member found by phone for a trade.
 */
public class SearchBean implements Serializable {

    public String id;
    /**
     * Returned exactly as sent. Unlike the point upload photo, it is not turned into a full
     * address here.
     */
    public String avatar;
    public String mobile;
    public String user_nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
