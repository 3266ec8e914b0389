package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * One home-page section: its title, whether it shows (display 1) and which articles it lists.
 */
public class IndexChildBean implements Serializable {

    public String title;
    public int display;
    public VarsBean vars;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public VarsBean getVars() {
        return vars;
    }

    public void setVars(VarsBean vars) {
        this.vars = vars;
    }
}
