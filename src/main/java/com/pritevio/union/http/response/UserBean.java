/*
 * Serializable user profile whose fields are all public strings, kept as received.
 */
package com.pritevio.union.http.response;

import app.util.DataFormatUtils;

import java.io.Serializable;

public class UserBean implements Serializable {
    public String id;
    public String user_activation_key;
    public String user_email;
    public String user_login;
    public String user_pass;
    public String user_nickname;
    public String create_time;
    public String mobile;
    public String avatar;
    public String sex;
    public String birthday;
    public String user_type;
    public String last_login_time;
    public String user_status;
    public String balance;
    public String coin;
    public String last_login_ip;
    public String score;
    public String user_url;
    public String signature;
    public String more;

    /**
     * The only null-safe accessor: it returns an empty string instead of null. Reading the avatar
     * field directly can still yield null.
     */
    public String getAvatar() {
        return DataFormatUtils.nullToEmpty(avatar);
    }
}
