/*
 * Bundles a UserBean, an AutonymInfo and a StationInfo; each is a public field that its getter and
 * setter read or write directly, so any part left unset is null.
 */
package app.api.response;

import com.pritevio.union.http.response.UserBean;

public class AutonymUserData {

    public UserBean user; //用户
    public AutonymInfo autonym; //实名信息
    public StationInfo info; //主体


    public void setInfo(StationInfo info) {
        this.info = info;
    }

    public StationInfo getInfo() {
        return this.info;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public AutonymInfo getAutonym() {
        return this.autonym;
    }

    public void setAutonym(AutonymInfo autonym) {
        this.autonym = autonym;
    }

}
