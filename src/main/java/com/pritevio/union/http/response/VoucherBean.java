/*
 * Serializable holder for one voucher entry of a plan, with public fields and matching getters and
 * setters; the code here does not interpret status, and time is kept as text exactly as received.
 */
package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * One payment voucher item of an incentive plan.
 */
public class VoucherBean implements Serializable {

    public String verifications_id;
    public String title;
    /**
     * A new instance holds status 0 until it is set.
     */
    public int status;
    public String time;

    public String getVerifications_id() {
        return verifications_id;
    }

    public void setVerifications_id(String verifications_id) {
        this.verifications_id = verifications_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
