/*
 * Serializable holder for a user's nickname, avatar and mobile strings.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

public class MessageUserBean implements  Serializable{

    public String user_nickname;
    public String avatar;
    public String mobile;
}
