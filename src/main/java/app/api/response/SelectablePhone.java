/*
 * Pairs a phone string with a selection flag that starts false.
 */
package app.api.response;

public class SelectablePhone {

    public String phone;
    public boolean isSelect;

    public SelectablePhone(String phone) {
        this.phone = phone;
    }
}
