/*
 * Carries one payment proof, with plain getters and setters over its three text fields.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * One payment proof of a trade; an empty trade_verifications_id is a proof not yet saved.
 */
public class PaymentUploadBean implements Serializable {

    /**
     * A newly made bean holds null here, not empty text.
     */
    public String trade_verifications_id;
    public String file;
    /**
     * Kept as text, so any total must parse each proof's amount.
     */
    public String amount;

    public String getTrade_verifications_id() {
        return trade_verifications_id;
    }

    public void setTrade_verifications_id(String trade_verifications_id) {
        this.trade_verifications_id = trade_verifications_id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
