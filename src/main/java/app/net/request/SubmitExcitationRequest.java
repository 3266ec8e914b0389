/*
 * Form-body request to api/excitation/Verifications/submit carrying an amount, a payment time, a
 * note, a verifications id and one file. Each value is set through a chained setter that returns
 * this.
 */
package app.net.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

public class SubmitExcitationRequest implements IRequestApi, IRequestType {
    /**
     * All values except file are strings, so amount and pay_time are sent in whatever format the
     * caller passes, with no parsing here.
     */
    public String amount;
    public String pay_time;
    public String note;
    public File file;
    public String verifications_id;


    public SubmitExcitationRequest setFile(File file) {
        this.file = file;
        return this;
    }

    public SubmitExcitationRequest setNote(String note) {
        this.note = note;
        return this;
    }

    /**
     * The setter parameters are camelCase but are stored in snake_case fields.
     */
    public SubmitExcitationRequest setPayTime(String payTime) {
        this.pay_time = payTime;
        return this;
    }

    public SubmitExcitationRequest setVerificationsId(String verificationsId) {
        this.verifications_id = verificationsId;
        return this;
    }
    public SubmitExcitationRequest setAmount(String amount){
        this.amount=amount;
        return this;
    }
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "api/excitation/Verifications/submit";
    }
}
