/*
 * Describes a request for the admin point list, filtered by id card, name and result. Each setter
 * returns this, so calls can be chained.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;

public class PointListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "recapi/admin_user_point/pointList";
    }
    private String id_card;
    private String name;
    private String result;

    public String getId_card() {
        return id_card;
    }

    public PointListApi setId_card(String id_card) {
        this.id_card = id_card;
        return this;
    }

    public String getName() {
        return name;
    }

    public PointListApi setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Unlike the other two filters, result has only a setter and no getter.
     */
    public PointListApi setResult(String result) {
        this.result = result;
        return this;
    }


}
