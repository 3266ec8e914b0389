package app.presenter.auth;

import app.api.request.UserApi;
import app.net.response.ApiResponse;
import app.union.mvp.BasePresenter;
import app.view.auth.RegisterView;

import com.pritevio.union.base.MyActivity;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * The arguments are passed to resetPassword in the order account, pw, code.
     */
    public void register(String account,String code,String pw) {
        UserApi.resetPassword((MyActivity) context, account, pw, code, new h.h.b.l.a<ApiResponse<Void>>((MyActivity) context) {
            @Override
            public void a(ApiResponse<Void> response) {
                ((RegisterView)view).showRegisterResult(response);
            }



        });
    }
}
