/*
 * Carries one option record from the response, with every field read and written through plain
 * getters and setters.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * Points of one option type, or one change of them (reckon 1 adds).
 */
public class OptionBean implements Serializable {

    public String user_option_id;
    /**
     * Kept as the text sent, not as a number, so sums or comparisons need parsing first.
     */
    public String number;
    public int reckon;
    public int status;
    /**
     * Stored as the server's text. Nothing here parses it or checks its format.
     */
    public String time;
    /**
     * An int here, while the point upload bean keeps its type as a String, so the two cannot be
     * compared directly.
     */
    public int type;
    public String type_name;
    public String name;

    public String getUser_option_id() {
        return user_option_id;
    }

    public void setUser_option_id(String user_option_id) {
        this.user_option_id = user_option_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getReckon() {
        return reckon;
    }

    public void setReckon(int reckon) {
        this.reckon = reckon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
