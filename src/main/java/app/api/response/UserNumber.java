/*
 * Pairs a user id with a number, both Strings; the no-argument constructor leaves both null, while
 * the two-argument one takes user_id first, then number.
 */
package app.api.response;

public class UserNumber {


    public String number;

    public String user_id;

    public UserNumber() {

    }

    public String getNumber() {
        return number;
    }
    public String getUserId() {
        return user_id;
    }

    public UserNumber(String user_id,String number) {
        this.user_id=user_id;
        this.number=number;
    }


    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }


}
