/*
 * Fetches the role list with a GET request through GetRoleApi and passes the wrapped list to the
 * view.
 */
package com.pritevio.union.ui.home.presenter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.request.GetRoleApi;
import com.pritevio.union.http.response.RoleBean;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.home.view.RoleView;

import java.util.List;

public class RolePresenter extends BasePresenter<RoleView> {

    public void getRoleData() {
        // Only success is forwarded; on failure the view gets no call beyond what HttpCallback
        // does itself. mContext must be a MyActivity or the cast throws.
        EasyHttp.get((MyActivity) mContext).api(new GetRoleApi())
                .request(new HttpCallback<HttpData<List<RoleBean>>>((MyActivity) mContext) {

                    @Override
                    public void onSucceed(HttpData<List<RoleBean>> result) {
                        mView.getRoleData(result);
                    }
                });
    }
}
