/*
 * Holds the addresses the app requests: a root URL chosen once when the class loads, a few full
 * URLs built on that root, and many API paths relative to it. The root ends in a slash and the
 * relative paths start without one, so appending a path such as login to it gives exactly one
 * separator. The server classes in this package hand the root to the HTTP library as its host.
 */
package com.pritevio.union.http.server;

import android.text.TextUtils;

import com.pritevio.union.base.MyApplication;
import com.pritevio.union.base.UserManager;
import app.helper.DebugUtils;

/**
 * http 请求路径
 */

public class HttpUrl {

    /**
     * Chosen once at class initialization: a non-empty root saved through UserManager wins.
     * Otherwise the debug flag picks testRootUrl, and a non-debug build picks rootUrl. Because
     * this is a static final, a root saved later does not change it until the process restarts.
     * The forward reference to testRootUrl and rootUrl is safe because they are compile-time
     * constant strings, which are inlined rather than read while still unset.
     */
    public static final String ROOT = TextUtils.isEmpty(UserManager.getRootUrl(MyApplication.getAppContext())) ?( DebugUtils.isDebug() ? HttpUrl.testRootUrl : HttpUrl.rootUrl)
            : UserManager.getRootUrl(MyApplication.getAppContext());
    /**
     * Fixed together with ROOT, so it follows whichever root was chosen when the class loaded.
     */
    public static final String ROOT_IMG = ROOT + "upload/";
    public static final String PRIVATE_AGREEMENT = ROOT + "api/article/service_agreement?doc_code=agreement";
    /**
     * Format template with two %s slots, id first and then cid: String.format(ARTICLES_DETAILS,
     * "12", "3") gives ROOT followed by portal/Article/details/id/12/cid/3.html.
     */
    public static final String ARTICLES_DETAILS = ROOT + "portal/Article/details/id/%s/cid/%s.html";

    /**
     * Both roots must end with a slash, since ROOT is concatenated with paths that have none.
     */
    public static final String testRootUrl = "http://192.168.2.150:9990/";
    public static final String rootUrl = "https://www.app-host.example/";
    /**
     * From here on, values are paths relative to the host; the recapi ones use a different prefix
     * from the api ones but share the same root.
     */
    public static final String appInit = "api/publics/index/appInit"; //版本更新
    public static final String index = "api/portal/index/index"; //首页
    public static final String articles = "api/portal/articles"; //文章内容接口
    public static final String code = "api/user/VerificationCode/send"; //发送验证码
    public static final String register = "api/user/public/register"; //用户注册
    public static final String login = "api/user/public/login"; //用户登录
    public static final String logout = "api/user/public/logout"; //用户退出
    public static final String user_info = "api/user/Info/index"; // 获取用户信息
    public static final String user_contract = "api/user/contract/index"; //获取签名协议
    public static final String passwordReset = "api/user/public/passwordReset"; //重置密码
    public static final String appContract = "api/user/contract/contract"; //签署app协议
    public static final String signingContract = "api/user/contract/signing"; //签署合同
    //身份实名相关
    public static final String realNameInfo = "api/user/autonym/index"; // : 实名认证信息展示
    public static final String realNameCommit = "api/user/autonym/submit"; // 实名认证信息提交
    public static final String livingCommit = "api/user/autonym/living"; // 活体认证
    //激励相关
    public static final String EXCITATION_SIGNING = "api/excitation/excitation/signing"; // 签署频道协议
    public static final String PLAN_CONTRACT= "api/excitation/excitation/getContract"; // 获取频道合同
    public static final String PLAN_LISTS = "api/excitation/excitation/lists"; // 频道列表

    // 交易相关
    public static final String FIND_USER = "api/trade/Trade/findUser"; // 获取对方账号信息
    public static final String SUBMIT_TRADE = "api/trade/Trade/submitTrade"; // 发起交易
    public static final String TRADE_BY_OPTION= "api/trade/Trade/tradeByOption"; // 下辖交易详情
    public static final String MARKET_TRADE_BUY = "api/trade/Trade/marketTradeBuy"; // 发起集市交易
    public static final String CHANGE_BUYER_STATUS = "api/trade/Trade/changeBuyerStatus"; // 交易策略
    public static final String CHANGE_SELLER_STATUS = "api/trade/Trade/changeSellerStatus"; // 交易策略
    public static final String GET_MARKET_TRADE= "api/trade/Trade/getMarketTrade"; // 集市交易详情
    public static final String GET_MY_TRADE = "api/trade/Trade/getMyTrade"; // 个人交易详情记录
    public static final String PAYMENT_LIST = "api/trade/Verifications/index"; // 打款凭证列表
    public static final String UPLOAD_FILE = "api/trade/Verifications/uploadFile"; // 上传附件
    public static final String SUBMIT_PAYMENT= "api/trade/Verifications/submit"; // 提交打款凭证

    // 点值相关
    public static final String VERIFICATIONS_LIST = "api/excitation/Verifications/lists"; // 审核 列表
    public static final String VERIFICATIONS_SUBMIT= "api/excitation/Verifications/submit"; // 审核点值打款凭证
    public static final String USER_POINT = "api/tup/point/userPoint"; // 我的点值资产 列表



    public static final String messageIndex = "api/user/message/index"; //消息列表
    public static final String unRead = "api/user/message/unRead"; //通知未读数
    public static final String uploadIntegral = "recapi/user_point/post"; //上传积分信息
    public static final String integralList = "recapi/user_point/index"; //查看积分列表
    public static final String integralType = "recapi/user_point/getType"; //查看积分类型
    public static final String verify = "recapi/admin_user_point/post"; //审核积分
    public static final String review = "recapi/admin_user_point/review"; //审核积分
    public static final String roleInfo = "recapi/Admin/getRole"; //获取用户角色
    public static final String GET_STATION = "api/user/info/station"; //获取站点等级
    public static final String CHANGE_STATION = "api/user/info/changeStation"; //修改站点等级
    public static final String recommend = "api/user/info/recommend"; //获取推广二维
    public static final String USER_POINT_DETAIL = "api/tup/point/pointDetail"; //我的点值详情列表
    public static final String pointList = "recapi/admin_user_point/pointList"; //打款凭证
    public static final String submit = "api/user/option/submit"; //修改个人所在地
    public static final String userOptionLog = "api/user/option/userOptionLog"; //地址变更记录
    public static final String userSubmitLog= "api/user/option/userSubmitLog"; //地址申请记录
    public static final String addressInfo = "recapi/user_express/getAddress"; //用户地址信息
    public static final String LogisticsCommit = "recapi/user_express/post"; //提交地址信息
    public static final String LogisticsInfo= "recapi/user_express/index"; //物流信息
}
