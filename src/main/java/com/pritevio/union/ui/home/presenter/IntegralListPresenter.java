/*
 * Posts an identity card number, a name and a result value as a PointListApi request and hands the
 * returned PointListBean list to the view. The end of the request is reported separately through
 * onDataEnd, which runs after the library's own end handling.
 */
package com.pritevio.union.ui.home.presenter;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.request.PointListApi;
import com.pritevio.union.http.response.PointListBean;
import com.pritevio.union.mvp.BasePresenter;
import com.pritevio.union.ui.home.view.IntegralListView;

import java.util.List;

import okhttp3.Call;

public class IntegralListPresenter extends BasePresenter<IntegralListView> {

    /**
     * The third argument goes into the request through setResult. Inside onSucceed, the name
     * result means the response object instead.
     */
    public void getIntegralListData(String idCard, String name, String result){


            EasyHttp.post((MyActivity) mContext).api(new PointListApi()
                    .setId_card(idCard)
                    .setName(name)
                    .setResult(result))
                    .request(new HttpCallback<HttpData<List<PointListBean>>>((MyActivity) mContext) {

                 @Override
                 public void onSucceed(HttpData<List<PointListBean>> result) {
                     mView.getIntegralListData(result);
                 }

                 @Override
                 public void onEnd(Call call) {
                     super.onEnd(call);
                     // Called for every request that ends, so the view can finish its loading
                     // state even when onSucceed never ran.
                     mView.onDataEnd();
                 }
             });

    }
}
