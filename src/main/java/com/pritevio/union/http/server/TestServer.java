/*
 * Rereads the saved root on every getHost call, so a newly saved root applies at once; an empty
 * value falls back to ROOT.
 */
package com.pritevio.union.http.server;

import android.text.TextUtils;

import com.pritevio.union.base.MyApplication;
import com.pritevio.union.base.UserManager;

public class TestServer extends ReleaseServer {

    @Override
    public String getHost() {
        String urls = UserManager.getRootUrl(MyApplication.getAppContext());
        return TextUtils.isEmpty(urls) ? HttpUrl.ROOT : urls;
    }

}
