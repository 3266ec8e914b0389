/*
 * Holds the real-name record that HttpSend.realNameInfo returns and that PersonBean nests as
 * autonym. Most fields are public, but the three image paths are private and can be read only
 * through getters that return StringUtils.getImgPath of the stored value, never the raw string.
 */
package com.pritevio.union.http.response;

import com.pritevio.union.utils.StringUtils;

public class RealNameBean {
    public int autonym_id;
    public int user_id;
    public String id_card;
    private String national_img;
    private String face_img;
    private String live_img;
    public int live_status;
    public int type;
    public int status;
    public String note;
    public String mac;
    public String name;
    public int time;
    public int admin;
    public int audit_time;
    public int change_time;

    //正面图
    public String getFace_img() {
        return StringUtils.getImgPath(face_img);
    }

    //反面图
    public String getNational_img() {
        return StringUtils.getImgPath(national_img);
    }

    //活体验证image
    public String getLive_img() {
        return StringUtils.getImgPath(live_img);
    }
}
