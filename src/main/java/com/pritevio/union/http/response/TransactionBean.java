/*
 * Carries one point trade from the response, with plain getters and setters that return each field
 * exactly as stored.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * One trade of points: status 2 arbitration, 3 cancelled, 4 done, 5 closed, else on sale.
 */
public class TransactionBean implements Serializable {

    public String trade_option_id;
    /**
     * Both this and price are kept as text, so a trade's total has to be computed after parsing
     * both.
     */
    public String number;
    public String price;
    /**
     * A newly made object holds 0 here, which falls under "else" and so counts as on sale.
     */
    public int status;
    public String time;
    public int type;
    /**
     * Each side of the trade has its own status, kept apart from the trade's overall status.
     * Nothing in this class ties the three together.
     */
    public int buyer_status;
    public int seller_status;
    /**
     * A String id, unlike the int type fields, so it can be compared only as text.
     */
    public String seller_user_id;

    public String getTrade_option_id() {
        return trade_option_id;
    }

    public void setTrade_option_id(String trade_option_id) {
        this.trade_option_id = trade_option_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public int getBuyer_status() {
        return buyer_status;
    }

    public void setBuyer_status(int buyer_status) {
        this.buyer_status = buyer_status;
    }

    public int getSeller_status() {
        return seller_status;
    }

    public void setSeller_status(int seller_status) {
        this.seller_status = seller_status;
    }

    public String getSeller_user_id() {
        return seller_user_id;
    }

    public void setSeller_user_id(String seller_user_id) {
        this.seller_user_id = seller_user_id;
    }
}
