/*
 * Describes the form request that submits a payment voucher: a verifications id, a note, a file, a
 * pay time and an amount. Pay time and amount are strings, so the caller decides their format and
 * nothing here checks it.
 */
package com.pritevio.union.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;

public class VoucherCommitApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "api/excitation/Verifications/submit";
    }
    private String verifications_id;
    private String note;
    private File file;
    private String pay_time;
    private String amount;

    public VoucherCommitApi setVerifications_id(String verifications_id) {
        this.verifications_id = verifications_id;
        return this;
    }

    public VoucherCommitApi setNote(String note) {
        this.note = note;
        return this;
    }

    public VoucherCommitApi setFile(File file) {
        this.file = file;
        return this;
    }

    public VoucherCommitApi setPay_time(String pay_time) {
        this.pay_time = pay_time;
        return this;
    }

    public VoucherCommitApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Uses a form body, as the other requests here that carry files do.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
