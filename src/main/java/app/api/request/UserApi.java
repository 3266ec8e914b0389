/*
 * Wraps each server endpoint in a static method that starts an EasyHttp request bound to the
 * caller's LifecycleOwner and passes the parsed ApiResponse to the given callback. Arguments go
 * one of two ways. For GET they become a query string appended to a relative ApiUrls path; for
 * POST they become a HashMap sent as a JSON body. The host is never added here. The methods return
 * nothing, results arrive only through the callback, and no state is kept between calls.
 */
package app.api.request;

import android.net.Uri;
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

import com.hjq.http.listener.HttpCallback;

import com.hjq.http.EasyHttp;

import java.util.HashMap;
import java.util.List;

public class UserApi {

    /**
     * The mobile number is sent under the key username, the same key resetPassword uses.
     */
    public static void login(LifecycleOwner lifecycle, String mobile, String password, HttpCallback<ApiResponse<LoginResult>> callback) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("username", mobile);
        params.put("password", password);
        EasyHttp.post(lifecycle).api(ApiUrls.login).json(params).request(callback);
    }

    public static void getMessages(LifecycleOwner lifecycle, HttpCallback<ApiResponse<MessageListData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.messageIndex).request(callback);
    }

    public static void getUnreadMessages(LifecycleOwner lifecycle, HttpCallback<ApiResponse<MessageListData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.unRead).request(callback);
    }

    public static void getUserInfo(LifecycleOwner lifecycle, HttpCallback<ApiResponse<ContractData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.user_info).request(callback);
    }

    public static void getRealNameInfo(LifecycleOwner lifecycle, HttpCallback<ApiResponse<AutonymInfo>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.realNameInfo).request(callback);
    }

    public static void getUserPoint(LifecycleOwner lifecycle, HttpCallback<ApiResponse<OptionTypes>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.USER_POINT).request(callback);
    }

    /**
     * Ints are concatenated as digits; type 1, page 2 and limit 20 give
     * api/tup/point/pointDetail?type=1&page=2&limit=20. The response type is the same OptionTypes
     * that getUserPoint uses.
     */
    public static void getPointDetail(LifecycleOwner lifecycle, int type, int page, int limit, HttpCallback<ApiResponse<OptionTypes>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.USER_POINT_DETAIL + "?type="+type+"&page="+page+"&limit="+limit).request(callback);
    }

    public static void getUserSubmitLog(LifecycleOwner lifecycle, HttpCallback<ApiResponse<OptionUserData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.userSubmitLog).request(callback);
    }

    /**
     * userOptionId is appended without encoding, so it must hold only URL-safe characters; a null
     * id becomes the text null.
     */
    public static void getTradeByOption(LifecycleOwner lifecycle, String userOptionId, int page, int limit, HttpCallback<ApiResponse<List<TransactionBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.TRADE_BY_OPTION + "?user_option_id="+userOptionId+"&page=" + page + "&limit=" + limit).request(callback);
    }

    public static void getOptionTypes(LifecycleOwner lifecycle, HttpCallback<ApiResponse<SourceTypeBean>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.getTypes).request(callback);
    }

    public static void searchUsers(LifecycleOwner lifecycle, String keyword, HttpCallback<ApiResponse<List<SearchBean>>> callback) {
        // The keyword is URL-encoded, so spaces, & and # stay part of it. A null keyword becomes
        // the text null.
        EasyHttp.get(lifecycle).api(ApiUrls.FIND_USER + "?keyword=" + Uri.encode(keyword)).request(callback);
    }

    public static void getStations(LifecycleOwner lifecycle, HttpCallback<ApiResponse<List<StationNode>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.GET_STATION).request(callback);
    }

    /**
     * Both ids go into the map as Integer, so the JSON body carries numbers, unlike
     * submitSubscription, which turns its ids into strings first.
     */
    public static void changeStation(LifecycleOwner lifecycle, int pstationId, int stationId, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pstation_id", pstationId);
        params.put("station_id", stationId);
        EasyHttp.post(lifecycle).api(ApiUrls.CHANGE_STATION).json(params).request(callback);
    }

    /**
     * code is appended as it is; unlike the keyword in searchUsers, it is not URL-encoded.
     */
    public static void getRecommend(LifecycleOwner lifecycle, String code, HttpCallback<ApiResponse<AutonymUserData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.recommend+ "?code=" + code).request(callback);
    }

    /**
     * The two query values are sent with send_user_id first and user_id second, and neither is
     * encoded.
     */
    public static void getOptionLog(LifecycleOwner lifecycle, String sendUserId, String userId,HttpCallback<ApiResponse<OptionUserData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.userOptionLog+ "?send_user_id=" + sendUserId+"&user_id="+userId).request(callback);
    }

    public static void getContracts(LifecycleOwner lifecycle, HttpCallback<ApiResponse<List<ContractListBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.user_contract).request(callback);
    }

    public static void getContract(LifecycleOwner lifecycle, String id, HttpCallback<ApiResponse<ContractBean>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.appContract+"?id="+id).request(callback);
    }

    public static void getExcitationContract(LifecycleOwner lifecycle,String excitationId, HttpCallback<ApiResponse<ContractListBean>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.PLAN_CONTRACT+"?excitation_id="+excitationId).request(callback);
    }

    public static void getPlans(LifecycleOwner lifecycle, HttpCallback<ApiResponse<List<PlanBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.PLAN_LISTS).request(callback);
    }

    public static void getExcitationVerifications(LifecycleOwner lifecycle, HttpCallback<ApiResponse<List<VoucherBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.VERIFICATIONS_LIST).request(callback);
    }

    /**
     * Posts to the trade-module SUBMIT_PAYMENT path, not VERIFICATIONS_SUBMIT, and verifications
     * goes out as a single string value.
     */
    public static void submitTradeVerifications(LifecycleOwner lifecycle,String tradeOptionId, String verifications, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("trade_option_id", tradeOptionId);
        params.put("verifications", verifications);
        EasyHttp.post(lifecycle).api(ApiUrls.SUBMIT_PAYMENT).json(params).request(callback);
    }

    /**
     * The code is sent under verification_code, and the mobile number goes under username as in
     * login.
     */
    public static void resetPassword(LifecycleOwner lifecycle, String mobile, String password, String code, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        params.put("verification_code", code);
        EasyHttp.post(lifecycle).api(ApiUrls.passwordReset).json(params).request(callback);
    }

    /**
     * number is a String, so the JSON body carries it quoted rather than as a number.
     */
    public static void submitOption(LifecycleOwner lifecycle, String code, String number, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("number", number);
        EasyHttp.post(lifecycle).api(ApiUrls.submit).json(params).request(callback);
    }

    public static void getHomeIndex(LifecycleOwner lifecycle, HttpCallback<ApiResponse<HomeConfig>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.index).request(callback);
    }

    /**
     * limit and categoryId are Strings spliced straight into the query, so a null becomes the text
     * null; "10" and "4" give api/portal/articles?limit=10&category_id=4.
     */
    public static void getArticles(LifecycleOwner lifecycle, String limit, String categoryId, HttpCallback<ApiResponse<List<Post>>> callback) {
        String url = ApiUrls.articles
                + "?limit=" + limit
                + "&category_id=" + categoryId;
        EasyHttp.get(lifecycle).api(url).request(callback);
    }

    public static void getAppInit(LifecycleOwner lifecycle, HttpCallback<ApiResponse<AppVersionData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.appInit).request(callback);
    }

    /**
     * Only page is sent, with no limit, so the page size is the server's choice.
     */
    public static void getMySubscriptions(LifecycleOwner lifecycle, int page, HttpCallback<ApiResponse<TransactionListData>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.SUBSCRIBE_LIST + "?page=" + page).request(callback);
    }

    /**
     * Same query shape as getMarketTrades, with only the path differing; statusType is sent under
     * the key type.
     */
    public static void getMyTrades(LifecycleOwner lifecycle, int statusType, int page, int limit, HttpCallback<ApiResponse<List<TransactionBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.GET_MY_TRADE + "?type=" + statusType + "&page=" + page + "&limit=" + limit).request(callback);
    }

    public static void getMarketTrades(LifecycleOwner lifecycle, int statusType, int page, int limit, HttpCallback<ApiResponse<List<TransactionBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.GET_MARKET_TRADE + "?type=" + statusType + "&page=" + page + "&limit=" + limit).request(callback);
    }

    /**
     * The two ints become strings before they go into the map, and their keys differ from their
     * parameter names; userPointId 5 and id 9 send "type":"5" and "source_id":"9".
     */
    public static void submitSubscription(LifecycleOwner lifecycle, String number, int userPointId, int id, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("number", number);
        params.put("type", "" + userPointId);
        params.put("source_id", "" + id);
        EasyHttp.post(lifecycle).api(ApiUrls.subscribeSubmit).json(params).request(callback);
    }

    /**
     * buyer_user_id is added only when buyerUserId is neither null nor empty; otherwise the key is
     * left out of the body instead of being sent empty.
     */
    public static void submitTrade(LifecycleOwner lifecycle, String userOptionId, String number, String price, String buyerUserId, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_option_id", userOptionId);
        params.put("number", number);
        params.put("price", price);
        if (!TextUtils.isEmpty(buyerUserId))
            params.put("buyer_user_id", buyerUserId);
        EasyHttp.post(lifecycle).api(ApiUrls.SUBMIT_TRADE).json(params).request(callback);
    }

    /**
     * The body is identical to the one changeBuyerStatus sends, and only the path differs.
     */
    public static void changeSellerStatus(LifecycleOwner lifecycle, String tradeOptionId, String status, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("trade_option_id", tradeOptionId);
        params.put("status", status);
        EasyHttp.post(lifecycle).api(ApiUrls.CHANGE_SELLER_STATUS).json(params).request(callback);
    }

    public static void changeBuyerStatus(LifecycleOwner lifecycle, String tradeOptionId, String status, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("trade_option_id", tradeOptionId);
        params.put("status", status);
        EasyHttp.post(lifecycle).api(ApiUrls.CHANGE_BUYER_STATUS).json(params).request(callback);
    }

    /**
     * The body holds a single key, trade_option_id.
     */
    public static void buyMarketTrade(LifecycleOwner lifecycle, String tradeOptionId, HttpCallback<ApiResponse<Void>> callback) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("trade_option_id", tradeOptionId);
        EasyHttp.post(lifecycle).api(ApiUrls.MARKET_TRADE_BUY).json(params).request(callback);
    }

    /**
     * tradeOptionId is appended unencoded, so a null becomes the text null.
     */
    public static void getPaymentUploads(LifecycleOwner lifecycle,String tradeOptionId, HttpCallback<ApiResponse<List<PaymentUploadBean>>> callback) {
        EasyHttp.get(lifecycle).api(ApiUrls.PAYMENT_LIST+"?trade_option_id="+tradeOptionId).request(callback);
    }
}
