package app.api.response;

import app.util.DataFormatUtils;

public class AutonymInfo { //实名对象
    public int change_time;
    public int time;
    public int user_id;
    public String face_img;
    public int status;
    public String national_img;
    public int admin;
    public String note;
    public int audit_time;
    public int type;
    public String name;
    public String id_card;
    public String mac;
    public String live_img;
    public int autonym_id;
    public int live_status;

    /**
     * The three image getters return paths passed through DataFormatUtils.getImageUrl; the
     * public fields still hold the values as stored.
     */
    public String getFaceImg() {
        return DataFormatUtils.getImageUrl(face_img);
    }

    public String getLiveImg() {
        return DataFormatUtils.getImageUrl(live_img);
    }

    public String getNationalImg() {
        return DataFormatUtils.getImageUrl(national_img);
    }
}
