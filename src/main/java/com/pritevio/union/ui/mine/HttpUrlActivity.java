/*
 * Lets the user choose the server root URL that the app sends requests to. initView shows the
 * stored value, or a fixed local-network address when none is stored. Each button press saves a
 * new value through UserManager and confirms it with a toast.
 */
package com.pritevio.union.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritevio.union.R;
import com.pritevio.union.base.MyActivity;

import com.pritevio.union.base.UserManager;

/**
 * @Comment 请求地址设置
 */
public class HttpUrlActivity extends MyActivity {

    @BindView(R.id.etIP)
    public EditText etIP;

    public String baseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_http_url;
    }

    @Override
    public void initView() {
        // The base URL comes from UserManager. Changes made here are stored there at once through
        // setRootUrl.
        baseUrl = UserManager.getRootUrl(this);

        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://192.168.1.130:9990/";
        }

        etIP.setText(baseUrl);
        // Puts the cursor after the text so the address can be edited from its end.
        etIP.setSelection(etIP.getText().length());
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.btnIpNormal, R.id.btnIpComplete, R.id.btnIpOnLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnIpNormal:
                // The two preset buttons also rewrite the field so that it matches the value just
                // saved.
                baseUrl = "http://192.168.1.130:9990/";
                UserManager.setRootUrl(this, baseUrl);
                toast("请求地址更改为: " + baseUrl);
                etIP.setText(baseUrl);
                etIP.setSelection(etIP.getText().length());
                break;
            case R.id.btnIpComplete:
                // The typed text is stored exactly as entered, even when it is empty. The field
                // already shows this text, so it is not rewritten.
                baseUrl = etIP.getText().toString();
                UserManager.setRootUrl(this, baseUrl);
                toast("请求地址更改为: " + baseUrl);
                break;
            case R.id.btnIpOnLine:
                baseUrl = "https://www.api-host.example/";
                UserManager.setRootUrl(this, baseUrl);
                toast("请求地址更改为: " + baseUrl);
                etIP.setText(baseUrl);
                etIP.setSelection(etIP.getText().length());
                break;
            default:
                break;
        }
    }

}
