package app.face.presenter;

import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.base.MyActivity;
import com.pritevio.union.mvp.BasePresenter;

import app.api.request.UserApi;
import app.api.response.AutonymUserData;
import app.api.response.MessageListData;
import app.face.view.FaceListView;
import app.net.response.ApiResponse;

/**
 * Loads the invitation screen's message list and looks a member up by invite code.
 */
public class FaceListPresenter extends BasePresenter<FaceListView> {

    /**
     * GET api/user/message/index; the answer goes to onMessagesResult, a failure is toasted by the
     * screen.
     */
    public void loadMessages() {
        UserApi.getMessages((MyActivity) mContext, new HttpCallback<ApiResponse<MessageListData>>((MyActivity) mContext) {

            @Override
            public void onSucceed(ApiResponse<MessageListData> response) {
                if (isAttachView()) {
                    mView.onMessagesResult(response);
                }
            }
        });
    }

    /**
     * GET api/user/info/recommend?code=; the member goes to onRecommenderResult. The code comes from
     * the clipboard unasked, so a code that finds no one shows nothing.
     */
    public void loadRecommender(String code) {
        UserApi.getRecommend((MyActivity) mContext, code, new HttpCallback<ApiResponse<AutonymUserData>>((MyActivity) mContext, false) {

            @Override
            public void onSucceed(ApiResponse<AutonymUserData> response) {
                if (isAttachView()) {
                    mView.onRecommenderResult(response);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
}
