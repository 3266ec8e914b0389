/*
 * Holds an address, phone and receiver as three Strings; each getter returns and each setter
 * replaces its field with no validation, so any may be null.
 */
package app.api.response;

public class ShippingAddress {


    public String address;
    public String phone;
    public String receiver;

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
