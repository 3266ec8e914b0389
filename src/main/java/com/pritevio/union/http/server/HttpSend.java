/*
 * Wraps each server endpoint the app calls in one static method, so screens never build EasyHttp
 * requests themselves. Each method passes the caller's LifecycleOwner to EasyHttp, picks GET or
 * POST and a path with no host, and hands the callback to request; the result arrives wrapped in
 * HttpData of the matching bean. GET methods put their parameters in the query string, and POST
 * methods put them in a HashMap used as the body. No method keeps state or returns a value, so the
 * calls have no required order.
 */
package com.pritevio.union.http.server;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.http.model.HttpData;
import com.pritevio.union.http.response.AppConfigBean;
import com.pritevio.union.http.response.ArticleBean;
import com.pritevio.union.http.response.ContractBean;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.http.response.IndexBean;
import com.pritevio.union.http.response.InviteDetailsBean;
import com.pritevio.union.http.response.LoginBean;
import com.pritevio.union.http.response.MessageIndexBean;
import com.pritevio.union.http.response.PaymentUploadBean;
import com.pritevio.union.http.response.PersonBean;
import com.pritevio.union.http.response.PlanBean;
import com.pritevio.union.http.response.RealNameBean;
import com.pritevio.union.http.response.RecommendBean;
import com.pritevio.union.http.response.SearchBean;
import com.pritevio.union.http.response.StationBean;
import com.pritevio.union.http.response.TransactionBean;
import com.pritevio.union.http.response.UserPointBean;
import com.pritevio.union.http.response.VoucherBean;

import java.util.HashMap;
import java.util.List;

public class HttpSend {

    /**
     * Posts the credentials under the keys username and password; the LoginBean in the reply goes
     * only to the callback, so the caller must save anything it needs from it.
     */
    public static void login(LifecycleOwner activity, String account, String password, HttpCallback<HttpData<LoginBean>> callback) {
        HashMap<String, String> fieldMap = new HashMap<>(2);
        fieldMap.put("username", account);
        fieldMap.put("password", password);
        EasyHttp.post(activity).api("api/user/public/login").body(fieldMap).request(callback);
    }

    /**
     * Uses the same username and password keys as login, plus verification_code; the reply type is
     * Void, so the callback gets only the HttpData wrapper and no bean.
     */
    public static void resetPassword(LifecycleOwner activity, String account, String password, String code, HttpCallback<HttpData<Void>> callback) {
        HashMap<String, String> fieldMap = new HashMap<>();
        fieldMap.put("username", account);
        fieldMap.put("password", password);
        fieldMap.put("verification_code", code);
        EasyHttp.post(activity).api("api/user/public/passwordReset").body(fieldMap).request(callback);
    }

    /**
     * Loads the home page data, parsed into IndexBean with its vars, widgets and file parts.
     */
    public static void index(LifecycleOwner activity, HttpCallback<HttpData<IndexBean>> callback) {
        EasyHttp.get(activity).api("api/portal/index/index").request(callback);
    }

    /**
     * Both arguments are strings joined into the query as given, so limit "10" and category_id "3"
     * request api/portal/articles?limit=10&category_id=3.
     */
    public static void articles(LifecycleOwner activity, String limit, String category_id, HttpCallback<HttpData<List<ArticleBean>>> callback) {
        String url = "api/portal/articles?limit=" + limit + "&category_id=" + category_id;
        EasyHttp.get(activity).api(url).request(callback);
    }

    /**
     * Fetches the profile, parsed into PersonBean, which bundles a UserInfoBean, a RealNameBean
     * and two contract lists.
     */
    public static void userInfo(LifecycleOwner activity, HttpCallback<HttpData<PersonBean>> callback) {
        EasyHttp.get(activity).api("api/user/Info/index").request(callback);
    }

    /**
     * Returns the contract list on its own, using the same ContractListBean type that PersonBean
     * nests.
     */
    public static void userContract(LifecycleOwner activity, HttpCallback<HttpData<List<ContractListBean>>> callback) {
        EasyHttp.get(activity).api("api/user/contract/index").request(callback);
    }

    /**
     * Reads the real-name record alone; when its getters are used, the image paths on the result
     * pass through StringUtils.getImgPath.
     */
    public static void realNameInfo(LifecycleOwner activity, HttpCallback<HttpData<RealNameBean>> callback) {
        EasyHttp.get(activity).api("api/user/autonym/index").request(callback);
    }

    public static void getAppConfig(LifecycleOwner activity, HttpCallback<HttpData<AppConfigBean>> callback) {
        EasyHttp.get(activity).api("api/publics/index/appInit").request(callback);
    }

    /**
     * Fetches one contract by id, sent as the id query parameter, so id "7" gives
     * api/user/contract/contract?id=7.
     */
    public static void appContract(LifecycleOwner activity, String id, HttpCallback<HttpData<ContractBean>> callback) {
        EasyHttp.get(activity).api("api/user/contract/contract?id=" + id).request(callback);
    }

    /**
     * messageIndex and unRead both parse into MessageIndexBean and differ only in path, index
     * versus unRead.
     */
    public static void messageIndex(LifecycleOwner activity, HttpCallback<HttpData<MessageIndexBean>> callback) {
        EasyHttp.get(activity).api("api/user/message/index").request(callback);
    }

    public static void recommend(LifecycleOwner activity, String code, HttpCallback<HttpData<RecommendBean>> callback) {
        EasyHttp.get(activity).api("api/user/info/recommend?code=" + code).request(callback);
    }

    /**
     * Sends both ids as query parameters, send_user_id first and then user_id.
     */
    public static void userOptionLog(LifecycleOwner activity, String send_user_id, String user_id,
                                     HttpCallback<HttpData<InviteDetailsBean>> callback) {
        EasyHttp.get(activity).api("api/user/option/userOptionLog?send_user_id=" + send_user_id + "&user_id=" + user_id).request(callback);
    }

    public static void unRead(LifecycleOwner activity, HttpCallback<HttpData<MessageIndexBean>> callback) {
        EasyHttp.get(activity).api("api/user/message/unRead").request(callback);
    }

    /**
     * Has the same result type as userOptionLog but sends no parameters.
     */
    public static void userSubmitLog(LifecycleOwner activity, HttpCallback<HttpData<InviteDetailsBean>> callback) {
        EasyHttp.get(activity).api("api/user/option/userSubmitLog").request(callback);
    }

    /**
     * Posts code and number as strings in the body; the reply carries no bean.
     */
    public static void submit(LifecycleOwner activity, String code, String number, HttpCallback<HttpData<Void>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        hashMap.put("number", number);
        EasyHttp.post(activity).api("api/user/option/submit").body(hashMap).request(callback);
    }

    public static void userPoint(LifecycleOwner activity, HttpCallback<HttpData<UserPointBean>> callback) {
        EasyHttp.get(activity).api("api/tup/point/userPoint").request(callback);
    }

    /**
     * The three ints are written in decimal into the query, so type 1, page 2 and limit 20 give
     * pointDetail?type=1&page=2&limit=20; the paging values are passed through without checks.
     */
    public static void userPointDetail(LifecycleOwner activity, int type, int page, int limit,
                                       HttpCallback<HttpData<UserPointBean>> callback) {
        EasyHttp.get(activity).api("api/tup/point/pointDetail?type=" + type + "&page=" + page + "&limit=" + limit).request(callback);
    }

    public static void getPlanList(LifecycleOwner activity, HttpCallback<HttpData<List<PlanBean>>> callback) {
        EasyHttp.get(activity).api("api/excitation/excitation/lists").request(callback);
    }

    /**
     * excitation_id goes in the query, and the reply is a single ContractListBean, not a list.
     */
    public static void getPlanContract(LifecycleOwner activity, String excitation_id, HttpCallback<HttpData<ContractListBean>> callback) {
        EasyHttp.get(activity).api("api/excitation/excitation/getContract?excitation_id=" + excitation_id).request(callback);
    }

    public static void verificationsList(LifecycleOwner activity, HttpCallback<HttpData<List<VoucherBean>>> callback) {
        EasyHttp.get(activity).api("api/excitation/Verifications/lists").request(callback);
    }

    public static void getStation(LifecycleOwner activity, HttpCallback<HttpData<List<StationBean>>> callback) {
        EasyHttp.get(activity).api("api/user/info/station").request(callback);
    }

    /**
     * Unlike the other bodies, this map holds Integer values, so pstation_id and station_id are
     * sent as boxed ints rather than strings; the names match the fields of UserInfoBean.
     */
    public static void changeStation(LifecycleOwner activity, int pstation_id, int station_id, HttpCallback<HttpData<Void>> callback) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("pstation_id", pstation_id);
        hashMap.put("station_id", station_id);
        EasyHttp.post(activity).api("api/user/info/changeStation").body(hashMap).request(callback);
    }

    public static void findUser(LifecycleOwner activity, String keyword,
                                HttpCallback<HttpData<List<SearchBean>>> callback) {
        // keyword is encoded, so a keyword containing & or # stays one value.
        EasyHttp.get(activity).api("api/trade/Trade/findUser?keyword=" + Uri.encode(keyword)).request(callback);
    }

    /**
     * user_option_id is a string and page and limit are ints, all joined into the query in that
     * order.
     */
    public static void tradeByOption(LifecycleOwner activity, String user_option_id, int page, int limit,
                                     HttpCallback<HttpData<List<TransactionBean>>> callback) {
        EasyHttp.get(activity).api("api/trade/Trade/tradeByOption?user_option_id=" + user_option_id + "&page=" + page
                + "&limit=" + limit).request(callback);
    }

    /**
     * number and price are sent as strings exactly as given. buyer_user_id is optional: when
     * TextUtils.isEmpty finds it null or "", the key is left out of the body instead of being sent
     * empty, so a null buyer gives a three-key map and a buyer "12" gives a four-key map.
     */
    public static void submitTrade(LifecycleOwner activity, String user_option_id, String number, String price,
                                   String buyer_user_id, HttpCallback<HttpData<Void>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_option_id", user_option_id);
        hashMap.put("number", number);
        hashMap.put("price", price);
        if (!TextUtils.isEmpty(buyer_user_id)) {
            hashMap.put("buyer_user_id", buyer_user_id);
        }
        EasyHttp.post(activity).api("api/trade/Trade/submitTrade").body(hashMap).request(callback);
    }

    public static void getMyTrade(LifecycleOwner activity, int trade_option_status, int page, int limit,
                                  HttpCallback<HttpData<List<TransactionBean>>> callback) {
        // The trade_option_status argument is sent under the query key type, not under its own
        // name.
        EasyHttp.get(activity).api("api/trade/Trade/getMyTrade?type=" + trade_option_status + "&page=" + page + "&limit=" + limit).request(callback);
    }

    public static void getMarketTrade(LifecycleOwner activity, int trade_option_status, int page, int limit,
                                      HttpCallback<HttpData<List<TransactionBean>>> callback) {
        // Has the same query shape as getMyTrade, including trade_option_status sent as type, but
        // calls getMarketTrade.
        EasyHttp.get(activity).api("api/trade/Trade/getMarketTrade?type=" + trade_option_status + "&page=" + page + "&limit=" + limit).request(callback);
    }

    public static void changeSellerStatus(LifecycleOwner activity, String trade_option_id,
                                          String status, HttpCallback<HttpData<Void>> callback) {
        // Posts trade_option_id and status; changeBuyerStatus builds the same two-key body for a
        // different path, so both must change together if the keys change.
        HashMap<String, String> hashMap = new HashMap<>(2);
        hashMap.put("trade_option_id", trade_option_id);
        hashMap.put("status", status);
        EasyHttp.post(activity).api("api/trade/Trade/changeSellerStatus").body(hashMap).request(callback);
    }

    public static void changeBuyerStatus(LifecycleOwner activity, String trade_option_id,
                                         String status, HttpCallback<HttpData<Void>> callback) {
        HashMap<String, String> hashMap = new HashMap<>(2);
        hashMap.put("trade_option_id", trade_option_id);
        hashMap.put("status", status);
        EasyHttp.post(activity).api("api/trade/Trade/changeBuyerStatus").body(hashMap).request(callback);
    }

    public static void submitPayment(LifecycleOwner activity, String trade_option_id, String verifications,
                                     HttpCallback<HttpData<Void>> callback) {
        // verifications goes as one string next to trade_option_id; getPaymentList reads from the
        // index path of the same Verifications endpoint, keyed by the same trade_option_id.
        HashMap<String, String> hashMap = new HashMap<>(2);
        hashMap.put("trade_option_id", trade_option_id);
        hashMap.put("verifications", verifications);
        EasyHttp.post(activity).api("api/trade/Verifications/submit").body(hashMap).request(callback);
    }

    public static void marketTradeBuy(LifecycleOwner activity, String trade_option_id, HttpCallback<HttpData<Void>> callback) {
        // Only trade_option_id is sent, so the trade to buy is identified by that id alone.
        HashMap<String, String> hashMap = new HashMap<>(1);
        hashMap.put("trade_option_id", trade_option_id);
        EasyHttp.post(activity).api("api/trade/Trade/marketTradeBuy").body(hashMap).request(callback);
    }

    public static void getPaymentList(LifecycleOwner activity, String trade_option_id, HttpCallback<HttpData<List<PaymentUploadBean>>> callback) {
        // A GET with trade_option_id in the query, returning a list of PaymentUploadBean.
        EasyHttp.get(activity).api("api/trade/Verifications/index?trade_option_id=" + trade_option_id).request(callback);
    }
}
