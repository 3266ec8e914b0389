package app.api.request;

import android.text.TextUtils;

import com.pritevio.union.http.response.ContractBean;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.http.response.PaymentUploadBean;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.http.response.SearchBean;
import com.pritevio.union.http.response.TransactionBean;
import com.pritevio.union.http.response.VoucherBean;

import androidx.lifecycle.LifecycleOwner;

import app.api.response.AppVersionData;
import app.api.response.AutonymInfo;
import app.api.response.AutonymUserData;
import app.api.response.ContractData;
import app.api.response.HomeConfig;
import app.api.response.LoginResult;
import app.api.response.MessageListData;
import app.api.response.OptionTypes;
import app.api.response.OptionUserData;
import app.api.response.Post;
import app.api.response.SourceTypeBean;
import app.api.response.StationNode;
import app.api.response.TransactionListData;
import app.net.response.ApiResponse;

import h.h.b.l.a;

import h.h.b.c_2;

import java.util.HashMap;
import java.util.List;

/**
 * Every method hands lifecycle and callback on and returns void, so results arrive only through
 * the callback. Methods that build a map send their fields through it. The others put their values
 * straight into the query string.
 */
public class UserApi {

    public static void login(LifecycleOwner lifecycle, String mobile, String password, a<ApiResponse<LoginResult>> callback) {
        // The initial capacity of 2 matches the two keys put below.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("username", mobile);
        params.put("password", password);
        // The mobile number is sent under the key username, as in resetPassword.
        c_2.g(lifecycle).a(ApiUrls.login).a(params).a(callback);
    }

    public static void getMessages(LifecycleOwner lifecycle, a<ApiResponse<MessageListData>> callback) {
        c_2.d(lifecycle).a(ApiUrls.messageIndex).a(callback);
    }

    public static void getUnreadMessages(LifecycleOwner lifecycle, a<ApiResponse<MessageListData>> callback) {
        c_2.d(lifecycle).a(ApiUrls.unRead).a(callback);
    }

    public static void getUserInfo(LifecycleOwner lifecycle, a<ApiResponse<ContractData>> callback) {
        c_2.d(lifecycle).a(ApiUrls.user_info).a(callback);
    }

    public static void getRealNameInfo(LifecycleOwner lifecycle, a<ApiResponse<AutonymInfo>> callback) {
        c_2.d(lifecycle).a(ApiUrls.realNameInfo).a(callback);
    }

    public static void getUserPoint(LifecycleOwner lifecycle, a<ApiResponse<OptionTypes>> callback) {
        c_2.d(lifecycle).a(ApiUrls.USER_POINT).a(callback);
    }

    public static void getPointDetail(LifecycleOwner lifecycle, int type, int page, int limit, a<ApiResponse<OptionTypes>> callback) {
        // Values are joined as given. For example, type 1, page 2 and limit 10 give
        // pointDetail?type=1&page=2&limit=10.
        c_2.d(lifecycle).a(ApiUrls.USER_POINT_DETAIL + "?type="+type+"&page="+page+"&limit="+limit).a(callback);
    }

    public static void getUserSubmitLog(LifecycleOwner lifecycle, a<ApiResponse<OptionUserData>> callback) {
        c_2.d(lifecycle).a(ApiUrls.userSubmitLog).a(callback);
    }

    public static void getTradeByOption(LifecycleOwner lifecycle, String userOptionId, int page, int limit, a<ApiResponse<List<TransactionBean>>> callback) {
        // String concatenation turns a null userOptionId into the text null in the URL.
        c_2.d(lifecycle).a(ApiUrls.TRADE_BY_OPTION + "?user_option_id="+userOptionId+"&page=" + page + "&limit=" + limit).a(callback);
    }

    public static void getOptionTypes(LifecycleOwner lifecycle, a<ApiResponse<SourceTypeBean>> callback) {
        c_2.d(lifecycle).a(ApiUrls.getTypes).a(callback);
    }

    public static void searchUsers(LifecycleOwner lifecycle, String keyword, a<ApiResponse<List<SearchBean>>> callback) {
        // The keyword is appended exactly as passed. A null keyword becomes the text null.
        c_2.d(lifecycle).a(ApiUrls.FIND_USER + "?keyword=" + keyword).a(callback);
    }

    public static void getStations(LifecycleOwner lifecycle, a<ApiResponse<List<StationNode>>> callback) {
        c_2.d(lifecycle).a(ApiUrls.GET_STATION).a(callback);
    }

    public static void changeStation(LifecycleOwner lifecycle, int pstationId, int stationId, a<ApiResponse<Void>> callback) {
        // Both ids go in as Integer values. submitSubscription turns its ints into strings
        // instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pstation_id", pstationId);
        params.put("station_id", stationId);
        c_2.g(lifecycle).a(ApiUrls.CHANGE_STATION).a(params).a(callback);
    }

    public static void getRecommend(LifecycleOwner lifecycle, String code, a<ApiResponse<AutonymUserData>> callback) {
        // The code goes into the query string unchanged.
        c_2.d(lifecycle).a(ApiUrls.recommend+ "?code=" + code).a(callback);
    }

    public static void getOptionLog(LifecycleOwner lifecycle, String sendUserId, String userId,a<ApiResponse<OptionUserData>> callback) {
        // Both ids are appended as given. Null becomes the text null.
        c_2.d(lifecycle).a(ApiUrls.userOptionLog+ "?send_user_id=" + sendUserId+"&user_id="+userId).a(callback);
    }

    public static void getContracts(LifecycleOwner lifecycle, a<ApiResponse<List<ContractListBean>>> callback) {
        c_2.d(lifecycle).a(ApiUrls.user_contract).a(callback);
    }

    public static void getContract(LifecycleOwner lifecycle, String id, a<ApiResponse<ContractBean>> callback) {
        // The id becomes the only query parameter of appContract.
        c_2.d(lifecycle).a(ApiUrls.appContract+"?id="+id).a(callback);
    }

    public static void getExcitationContract(LifecycleOwner lifecycle,String excitationId, a<ApiResponse<ContractListBean>> callback) {
        // The excitation id is sent as excitation_id on PLAN_CONTRACT.
        c_2.d(lifecycle).a(ApiUrls.PLAN_CONTRACT+"?excitation_id="+excitationId).a(callback);
    }

    public static void getPlans(LifecycleOwner lifecycle, a<ApiResponse<List<PlanBean>>> callback) {
        c_2.d(lifecycle).a(ApiUrls.PLAN_LISTS).a(callback);
    }

    public static void getExcitationVerifications(LifecycleOwner lifecycle, a<ApiResponse<List<VoucherBean>>> callback) {
        c_2.d(lifecycle).a(ApiUrls.VERIFICATIONS_LIST).a(callback);
    }

    public static void submitTradeVerifications(LifecycleOwner lifecycle,String tradeOptionId, String verifications, a<ApiResponse<Void>> callback) {
        // verifications travels as one string value, not a list.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("trade_option_id", tradeOptionId);
        params.put("verifications", verifications);
        c_2.g(lifecycle).a(ApiUrls.SUBMIT_PAYMENT).a(params).a(callback);
    }

    public static void resetPassword(LifecycleOwner lifecycle, String mobile, String password, String code, a<ApiResponse<Void>> callback) {
        // The mobile number uses the key username, the same key as login.
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        params.put("verification_code", code);
        c_2.g(lifecycle).a(ApiUrls.passwordReset).a(params).a(callback);
    }

    public static void submitOption(LifecycleOwner lifecycle, String code, String number, a<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Both values go in as strings under code and number.
        params.put("code", code);
        params.put("number", number);
        c_2.g(lifecycle).a(ApiUrls.submit).a(params).a(callback);
    }

    public static void getHomeIndex(LifecycleOwner lifecycle, a<ApiResponse<HomeConfig>> callback) {
        c_2.d(lifecycle).a(ApiUrls.index).a(callback);
    }

    public static void getArticles(LifecycleOwner lifecycle, String limit, String categoryId, a<ApiResponse<List<Post>>> callback) {
        // For example, limit "10" and categoryId "3" give
        // api/portal/articles?limit=10&category_id=3.
        String url = ApiUrls.articles
                + "?limit=" + limit
                + "&category_id=" + categoryId;
        c_2.d(lifecycle).a(url).a(callback);
    }

    public static void getAppInit(LifecycleOwner lifecycle, a<ApiResponse<AppVersionData>> callback) {
        c_2.d(lifecycle).a(ApiUrls.appInit).a(callback);
    }

    public static void getMySubscriptions(LifecycleOwner lifecycle, int page, a<ApiResponse<TransactionListData>> callback) {
        // Only page is sent here. No limit parameter is added.
        c_2.d(lifecycle).a(ApiUrls.SUBSCRIBE_LIST + "?page=" + page).a(callback);
    }

    public static void getMyTrades(LifecycleOwner lifecycle, int statusType, int page, int limit, a<ApiResponse<List<TransactionBean>>> callback) {
        // statusType is sent under the key type. getMarketTrades builds the same query on another
        // path.
        c_2.d(lifecycle).a(ApiUrls.GET_MY_TRADE + "?type=" + statusType + "&page=" + page + "&limit=" + limit).a(callback);
    }

    public static void getMarketTrades(LifecycleOwner lifecycle, int statusType, int page, int limit, a<ApiResponse<List<TransactionBean>>> callback) {
        c_2.d(lifecycle).a(ApiUrls.GET_MARKET_TRADE + "?type=" + statusType + "&page=" + page + "&limit=" + limit).a(callback);
    }

    public static void submitSubscription(LifecycleOwner lifecycle, String number, int userPointId, int id, a<ApiResponse<Void>> callback) {
        // The capacity of 3 matches the keys below.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("number", number);
        // userPointId goes under type and id under source_id, both as text. For example, 5 becomes
        // "5".
        params.put("type", "" + userPointId);
        params.put("source_id", "" + id);
        c_2.g(lifecycle).a(ApiUrls.subscribeSubmit).a(params).a(callback);
    }

    public static void submitTrade(LifecycleOwner lifecycle, String userOptionId, String number, String price, String buyerUserId, a<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_option_id", userOptionId);
        params.put("number", number);
        params.put("price", price);
        // buyer_user_id is left out entirely when null or empty. The other three keys are always
        // sent, even if null.
        if (!TextUtils.isEmpty(buyerUserId))
            params.put("buyer_user_id", buyerUserId);
        c_2.g(lifecycle).a(ApiUrls.SUBMIT_TRADE).a(params).a(callback);
    }

    public static void changeSellerStatus(LifecycleOwner lifecycle, String tradeOptionId, String status, a<ApiResponse<Void>> callback) {
        // This builds the same body as changeBuyerStatus. Only the endpoint differs.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("trade_option_id", tradeOptionId);
        params.put("status", status);
        c_2.g(lifecycle).a(ApiUrls.CHANGE_SELLER_STATUS).a(params).a(callback);
    }

    public static void changeBuyerStatus(LifecycleOwner lifecycle, String tradeOptionId, String status, a<ApiResponse<Void>> callback) {
        // This builds the same body as changeSellerStatus. Only the endpoint differs.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("trade_option_id", tradeOptionId);
        params.put("status", status);
        c_2.g(lifecycle).a(ApiUrls.CHANGE_BUYER_STATUS).a(params).a(callback);
    }

    public static void buyMarketTrade(LifecycleOwner lifecycle, String tradeOptionId, a<ApiResponse<Void>> callback) {
        // The capacity of 1 matches the single key.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("trade_option_id", tradeOptionId);
        c_2.g(lifecycle).a(ApiUrls.MARKET_TRADE_BUY).a(params).a(callback);
    }

    public static void getPaymentUploads(LifecycleOwner lifecycle,String tradeOptionId, a<ApiResponse<List<PaymentUploadBean>>> callback) {
        // tradeOptionId is the only query parameter.
        c_2.d(lifecycle).a(ApiUrls.PAYMENT_LIST+"?trade_option_id="+tradeOptionId).a(callback);
    }
}
