/*
 * Wraps a single list of OptionBean entries, reached through the public field or its getter and
 * setter.
 */
package app.api.response;

import com.pritevio.union.http.response.OptionBean;

import java.util.List;

public class OptionData {

    public List<OptionBean> option;


    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

}
