/*
 * Holds a note string paired with an int type, with no accessors.
 */
package app.api.response;

public class TypedNote {

    public String note;
    public int type;
}
