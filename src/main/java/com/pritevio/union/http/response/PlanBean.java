/*
 * Carries one incentive plan from the response, with plain getters and setters and no conversion
 * of any field.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * One incentive plan: its title, time and HTML text.
 */
public class PlanBean implements Serializable {

    public String excitation_id;
    public String title;
    /**
     * Stored as the server's text. Nothing here parses it.
     */
    public String time;
    /**
     * Raw HTML, so it has to be shown through something that renders markup rather than as plain
     * text.
     */
    public String content;

    public String getExcitation_id() {
        return excitation_id;
    }

    public void setExcitation_id(String excitation_id) {
        this.excitation_id = excitation_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
