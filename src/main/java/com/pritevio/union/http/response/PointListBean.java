/*
 * Serializable response holder pairing a list of IntegralListBean entries with an id_card string.
 * Its accessors read and write the public fields directly, so getResult returns the same list that
 * was set.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;
import java.util.List;

public class PointListBean implements Serializable {

    public List<IntegralListBean> result;
    public String id_card;

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public List<IntegralListBean> getResult() {
        return result;
    }

    public void setResult(List<IntegralListBean> result) {
        this.result = result;
    }

}
