/* Stand-in for the UMeng share SDK's WeChat callback screen (com.umeng.socialize), which no
 * registry serves: WeChat returns to it after a share; with no share SDK here it just closes. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
