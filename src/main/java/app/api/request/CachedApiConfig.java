/*
 * Works like DefaultApiConfig, except that getHost reads the saved host on every call and falls
 * back to ApiUrls.ROOT when it is null or empty.
 */
package app.api.request;

import android.text.TextUtils;

import com.pritevio.union.base.MyApplication;

import com.pritevio.union.base.UserManager;

public class CachedApiConfig extends DefaultApiConfig {
    @Override
    public String getHost() {
        String root = UserManager.getRootUrl(MyApplication.getAppContext());
        return TextUtils.isEmpty(root) ? ApiUrls.ROOT : root;
    }
}
