/*
 * Groups a list of AppVersion entries, a TypedNote message and a plain note string; each setter
 * stores the given reference as is, without copying the list.
 */
package app.api.response;

import java.util.List;

public class AppVersionData {

    public List<AppVersion> appVersion;
    public TypedNote message;
    public String note;

    public List<AppVersion> getAppVersion() {return appVersion;}

    public TypedNote getMessage() {return message;}

    public String getNote() {return note;}

    public void setAppVersion(List<AppVersion> appVersionBeans) {this.appVersion = appVersionBeans;}

    public void setNote(String note) {this.note = note;}

    public void setMessage(TypedNote typedNote) {this.message = typedNote;}
}
