/*
 * Holds the user's profile details, which PersonBean nests as info, with each private field
 * exposed through a getter and setter named after it in snake_case. Ids and times are int, so a
 * value that was never set reads as 0 rather than null. The fields number, the two station names,
 * code and share are String and stay null until set.
 */
package com.pritevio.union.http.response;

public class UserInfoBean {

    private int user_info_id;
    private int user_id;
    private String number;
    /**
     * pstation_id and station_id go with pstation_name and station_name, and
     * HttpSend.changeStation posts the same two id names as Integer values.
     */
    private int pstation_id;
    private int station_id;
    private int admin_id;
    /**
     * time, change_time and delete_time are plain ints with no conversion, so a delete_time of 0
     * is simply the default when nothing was set.
     */
    private int time;
    private int change_time;
    private int delete_time;
    private String pstation_name;
    private String station_name;
    private String code;
    private String share;

    public int getUser_info_id() {
        return user_info_id;
    }

    public void setUser_info_id(int user_info_id) {
        this.user_info_id = user_info_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPstation_id() {
        return pstation_id;
    }

    public void setPstation_id(int pstation_id) {
        this.pstation_id = pstation_id;
    }

    public int getStation_id() {
        return station_id;
    }

    public void setStation_id(int station_id) {
        this.station_id = station_id;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getChange_time() {
        return change_time;
    }

    public void setChange_time(int change_time) {
        this.change_time = change_time;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public String getPstation_name() {
        return pstation_name;
    }

    public void setPstation_name(String pstation_name) {
        this.pstation_name = pstation_name;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }
}
