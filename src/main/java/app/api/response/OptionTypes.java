/*
 * Pairs a list of OptionBean entries with a list of TypeItem entries, each an int type and a name.
 */
package app.api.response;

import com.pritevio.union.http.response.OptionBean;

import java.util.List;

public class OptionTypes {


    public List<OptionBean> option;
    public List<TypeItem> type;

    public List<OptionBean> getOption() {
        return option;
    }

    public List<TypeItem> getType() {
        return type;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setType(List<TypeItem> type) {
        this.type = type;
    }


    /**
     * TypeItem links an int type to a name string; nothing here requires the type values in the
     * list to be distinct.
     */
    public static class TypeItem {

        public int type;
        public String name;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
