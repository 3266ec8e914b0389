package com.pritevio.union.http.response;

import java.io.Serializable;

/**
 * The document of one contract: where its file is.
 */
public class ContractBean implements Serializable {

    public String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
