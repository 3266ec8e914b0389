package app.face.view;

import com.pritevio.union.mvp.BaseMvpView;

import app.api.response.AutonymUserData;
import app.api.response.MessageListData;
import app.net.response.ApiResponse;

/**
 * The invitation screen as its presenter sees it: the message list and a member found by invite code.
 */
public interface FaceListView extends BaseMvpView {

    /**
     * The messages (invited members), the unread count and the member's own station and code.
     */
    void onMessagesResult(ApiResponse<MessageListData> apiResponse);

    /**
     * The member whose invite code was looked up.
     */
    void onRecommenderResult(ApiResponse<AutonymUserData> apiResponse);
}
