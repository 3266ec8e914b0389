/*
 * Holds one app version record: ids, version text, remarks, url, platform, and the integer type,
 * status and time fields.
 */
package com.pritevio.union.http.response;

public class UpdateBean {

    public int app_version_id;
    public String app;
    public String version;
    public String remarks;
    public String url;
    public int type;
    public int time;
    public int is_default;
    public String platform;
    public int status;
}
