package com.pritevio.union.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * WX微信分享回调页面
 *
 */
public final class WXEntryActivity extends WXCallbackActivity {
}
