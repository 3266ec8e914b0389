/*
 * Event carrying one trade_option_id string, stored as given.
 */
package com.pritevio.union.model.event;

public class PaymentUploadSuccessEvent {

    public PaymentUploadSuccessEvent(String trade_option_id) {
        this.trade_option_id = trade_option_id;
    }

    public String trade_option_id;
}
