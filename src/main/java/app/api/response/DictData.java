/*
 * Carries two lists of key and value string pairs, typed as KeyValueType and KeyValueUnit. The two
 * nested classes have the same fields and accessors but are distinct types, so an entry from one
 * list cannot be added to the other.
 */
package app.api.response;

import java.util.List;

public class DictData {

    public List<KeyValueType> type;
    public List<KeyValueUnit> unit;

    public List<KeyValueType> getType() {
        return type;
    }

    public List<KeyValueUnit> getUnit() {
        return unit;
    }

    public void setType(List<KeyValueType> type) {
        this.type = type;
    }

    public void setUnit(List<KeyValueUnit> unit) {
        this.unit = unit;
    }


    /**
     * Neither nested class overrides equals or hashCode, so two entries with the same key and
     * value still compare unequal.
     */
    public static class KeyValueType {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }

    public static class KeyValueUnit {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }
}
