/*
 * Holds a single filepath string as a public field, with no accessors.
 */
package app.api.response;

public class UploadFile {

    public String filepath;
}
