/*
 * Pairs one UserBean with a list of OptionBean entries; each field is public and its getter and
 * setter pass the reference through unchanged.
 */
package app.api.response;

import com.pritevio.union.http.response.OptionBean;
import com.pritevio.union.http.response.UserBean;

import java.util.List;

public class OptionUserData {

    public UserBean user;
    public List<OptionBean> option;

    public List<OptionBean> getOption() {
        return option;
    }

    public UserBean getUser() {
        return user;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
