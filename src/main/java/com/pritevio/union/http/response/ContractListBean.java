/*
 * Serializable contract record with public fields. Its getters return an empty string in place of
 * a null content or file, and convert the expiration time to milliseconds.
 */
package com.pritevio.union.http.response;

import app.util.DataFormatUtils;

import java.io.Serializable;

public class ContractListBean implements Serializable {

    public String user_contract_id;
    public String contract_id;
    public String user_id;
    public String title;
    public int status;
    public String change_time;
    public String code;
    public String time;
    public long expiration_time;
    public String file;
    public String sign;

    public String getContent() {
        return DataFormatUtils.nullToEmpty(content);
    }

    /**
     * Exactly 10 digits is treated as seconds, so 1234567890 becomes 1234567890000. Any other
     * length, such as 13 digits or 0, is returned unchanged.
     */
    public long getExpiration_time() {
        // 10 位的秒级时间戳转换为毫秒
        return String.valueOf(expiration_time).length() == 10 ? expiration_time * 1000L : expiration_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String  content;

    public String getFile() {
        return DataFormatUtils.nullToEmpty(file);
    }

    public void setFile(String file) {
        this.file = file;
    }
}
