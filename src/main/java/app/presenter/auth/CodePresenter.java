/*
 * Posts a send-code request for one account and passes the reply to CodeView.showCodeResult;
 * mContext must be a MyActivity, as it is cast for the request and the callback.
 */
package app.presenter.auth;

import app.net.request.SendCodeRequest;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.CodeView;

import com.pritevio.union.base.MyActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class CodePresenter extends BasePresenter<CodeView> {
    public void requestCode(String account) {
        EasyHttp.post((MyActivity)this.mContext).api(new SendCodeRequest().setUsername(account)).request(new HttpCallback<ApiResponse<Void>>((MyActivity)this.mContext) {
            @Override
            public void onSucceed(ApiResponse<Void> apiResponse) {
                mView.showCodeResult(apiResponse);
            }

            @Override
            public void onFail(Exception e) {
                // Only the base failure handling runs here; the view is not notified.
                super.onFail(e);
            }
        });
    }
}
