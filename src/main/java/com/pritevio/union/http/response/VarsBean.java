package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * Which articles a home-page section lists: a category and how many.
 */
public class VarsBean implements Serializable {

    public String category_id;
    public String limit;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
