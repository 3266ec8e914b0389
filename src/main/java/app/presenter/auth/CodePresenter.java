package app.presenter.auth;

import app.net.request.SendCodeRequest;
import app.net.response.ApiResponse;
import com.pritevio.union.mvp.BasePresenter;
import app.view.auth.CodeView;

import com.pritevio.union.base.MyActivity;

import h.h.b.n.h_2;

public class CodePresenter extends BasePresenter<CodeView> {
    /**
     * The account is sent as the request's username field.
     */
    public void requestCode(String account) {
        ((h_2)h.h.b.c_2.g((MyActivity)this.mContext).a(new SendCodeRequest().setUsername(account))).a(new h.h.b.l.a<ApiResponse<Void>>((MyActivity)this.mContext) {
            @Override
            public void a(ApiResponse<Void> apiResponse) {
                ((CodeView)CodePresenter.this.mView).showCodeResult(apiResponse);
            }

            // This override only delegates to super, so the view is not told on this path.
            @Override
            public void a(Exception e) {
                super.a(e);
            }
        });
    }
}
