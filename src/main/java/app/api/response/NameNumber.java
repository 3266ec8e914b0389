/*
 * Holds a name and an optional num string; the one-argument constructor leaves num null.
 */
package app.api.response;

public  class NameNumber {
    public String name;
    public String num;

    public NameNumber(String name) {
        this.name = name;
    }

    public NameNumber(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
