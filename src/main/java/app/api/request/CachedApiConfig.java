package app.api.request;

import android.text.TextUtils;

import com.pritevio.union.base.MyApplication;

import app.data.LoginState;

public class CachedApiConfig extends DefaultApiConfig {
    @Override
    public String b() {
        String root = LoginState.getHostUrl(MyApplication.getAppContext());
        return TextUtils.isEmpty(root) ? ApiUrls.ROOT : root;
    }
}
