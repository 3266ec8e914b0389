/*
 * Collects the server addresses the app calls: a host chosen once when the class is first loaded,
 * a few absolute URLs built from that host, and many relative endpoint paths that UserApi hands to
 * EasyHttp. ROOT is a static final, so it keeps the value worked out at class initialization, and
 * a host saved later is not seen here. CachedApiConfig reads the saved host again on each call
 * instead. Every concatenation below assumes the host ends with a slash, as both built-in hosts
 * do.
 */
package app.api.request;

import android.text.TextUtils;

import com.pritevio.union.base.MyApplication;

import com.pritevio.union.base.UserManager;
import app.helper.DebugUtils;

public class ApiUrls {
    /**
     * Plain HTTP host, picked only when no host is saved and DebugUtils.isDebug() returns true.
     */
    public static final String testRootUrl = "http://192.168.1.130:9990/";
    /**
     * HTTPS host, picked when no host is saved and DebugUtils.isDebug() returns false.
     */
    public static final String rootUrl = "https://www.service.example/";
    // A saved host wins; otherwise the test or the release host is used
    public static final String ROOT = TextUtils.isEmpty(UserManager.getRootUrl(MyApplication.getAppContext())) ? (DebugUtils.isDebug() ? testRootUrl : rootUrl) : UserManager.getRootUrl(MyApplication.getAppContext());
    /**
     * Absolute, unlike the endpoint paths below, and it ends in a slash, so a file path appended
     * to it needs no leading slash of its own.
     */
    public static final String ROOT_IMG = ROOT + "upload/";

    /**
     * Format string whose two %s slots are filled in order, the id segment first and the cid
     * segment second; String.format(ARTICLES_DETAILS, "12", "3") gives ROOT followed by
     * portal/Article/details/id/12/cid/3.html.
     */
    public static final String ARTICLES_DETAILS = ROOT
            + "portal/Article/details/id/%s/cid/%s.html";
    /**
     * Already carries a query string, so any further parameter must be joined with & rather than
     * ?.
     */
    public static final String PRIVATE_AGREEMENT = ROOT + "api/article/service_agreement?doc_code=agreement";

    /**
     * From here on, paths have no host and no leading slash; UserApi passes them to EasyHttp's
     * api(...), which joins them to the host of its request server rather than to ROOT.
     */
    public static final String code = "api/user/VerificationCode/send";              //发送验证码
    public static final String passwordReset = "api/user/public/passwordReset";                 //重置密码

    public static final String login = "api/user/public/login";                                  //登陆
    public static final String logout = "api/user/public/logout";                                //退出登陆
    public static final String register = "api/user/public/register";                            //注册

    public static final String messageIndex = "api/user/message/index";                          //全部通知
    public static final String unRead = "api/user/message/unRead";                               //未读通知
    public static final String user_info = "api/user/Info/index";                                 //获取用户信息
    public static final String recommend = "api/user/info/recommend";                                 //获取推荐人
    public static final String CHANGE_STATION = "api/user/info/changeStation";                                 //修改岗位
    public static final String user_contract = "api/user/contract/index";                                 //获取用户合同
    public static final String appContract = "api/user/contract/contract";                                 //获取用户单个合同详情
    public static final String signingContract = "api/user/contract/signing";                                 //签约合同

    public static final String USER_POINT = "api/tup/point/userPoint";                                 //获取用户积分
    public static final String USER_POINT_DETAIL = "api/tup/point/pointDetail";                                 //获取用户积分变动详情

    public static final String VERIFICATIONS_LIST = "api/excitation/Verifications/lists";                       //合同信息
    public static final String VERIFICATIONS_SUBMIT = "api/excitation/Verifications/submit";       //提交合同

    public static final String PLAN_LISTS = "api/excitation/excitation/lists";                       //策划信息
    public static final String PLAN_CONTRACT = "api/excitation/excitation/getContract";       //签约策划
    public static final String EXCITATION_SIGNING = "api/excitation/excitation/signing";       //确认签约状态


    public static final String SUBMIT_TRADE = "api/trade/Trade/submitTrade";
    /**
     * UserApi appends user_option_id, page and limit to this path as a query string.
     */
    public static final String TRADE_BY_OPTION = "api/trade/Trade/tradeByOption";      //根据申购信息获取相关交易
    public static final String getTypes = "api/user/option/getTypes";                    //获取选项列表
    public static final String submit = "api/user/option/submit";                        //用户上传选项


    public static final String userOptionLog = "api/user/option/userOptionLog";                        //某人选项日志
    public static final String userSubmitLog = "api/user/option/userSubmitLog";                        //我的选项日志
    public static final String realNameInfo = "api/user/autonym/index";                 //实名、生活验证
    public static final String realNameCommit = "api/user/autonym/submit";          //身份证实名
    public static final String livingCommit = "api/user/autonym/living";            //生活验证 带实名


    //应用内首页
    public static final String index = "api/portal/index/index";
    //文章列表
    public static final String articles = "api/portal/articles";
    //应用初始信息
    public static final String appInit = "api/publics/index/appInit";


    /**
     * The recapi paths below use a different first segment from the api ones but the same host.
     */
    public static final String roleInfo = "recapi/Admin/getRole";                 //用户组


    //个人物流
    public static final String LogisticsInfo = "recapi/user_express/index";                 //获取物流信息
    public static final String LogisticsCommit = "recapi/user_express/post";               //提交饿物流信息
    //地址
    public static final String addressInfo = "recapi/user_express/getAddress";                 //获取地址
    //积分兑换
    public static final String integralType = "recapi/user_point/getType";                 //获取积分类型
    public static final String uploadIntegral = "recapi/user_point/post";                 //提交积分兑换
    public static final String integralList = "recapi/user_point/index";                 //积分列表
    //审核积分
    public static final String pointList = "recapi/admin_user_point/pointList";                 //积分列表
    public static final String verify = "recapi/admin_user_point/post";                 //审核积分
    public static final String review = "recapi/admin_user_point/review";                 //复审积分

    public static final String SUBSCRIBE_LIST = "api/user/option/mySubscribe";
    public static final String GET_MY_TRADE = "api/trade/Trade/getMyTrade";
    public static final String GET_STATION = "api/user/info/station";
    /**
     * UserApi.searchUsers is the only method here that URL-encodes its query value before
     * appending it to a path.
     */
    public static final String FIND_USER = "api/trade/Trade/findUser";
    public static final String GET_MARKET_TRADE = "api/trade/Trade/getMarketTrade";
    public static final String CHANGE_SELLER_STATUS = "api/trade/Trade/changeSellerStatus";
    public static final String CHANGE_BUYER_STATUS = "api/trade/Trade/changeBuyerStatus";
    public static final String MARKET_TRADE_BUY = "api/trade/Trade/marketTradeBuy";


    public static final String subscribeSubmit = "api/user/option/subscribeSubmit";     // 申购积分

    /**
     * Trade-module path with the same last two segments as VERIFICATIONS_SUBMIT;
     * UserApi.submitTradeVerifications posts here, not there.
     */
    public static final String SUBMIT_PAYMENT = "api/trade/Verifications/submit";
    public static final String UPLOAD_FILE = "api/trade/Verifications/uploadFile";     // 上传支付凭证

    public static final String PAYMENT_LIST = "api/trade/Verifications/index";     // 相关附件列表
}
