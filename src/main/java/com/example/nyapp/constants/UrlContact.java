/*
 * Holds the server base address and builds each endpoint address the app calls by appending a
 * fixed controller/action path to it. The base is read from a system property once, when the class
 * is first initialized. Each getter concatenates again on every call, so all endpoints share one
 * base. The first path segment is the server-side controller name, and the getters are grouped by
 * it.
 */
package com.example.nyapp.constants;

/**
 * 接口地址。服务器地址取自系统属性 nyapp.server（默认 http://localhost:8080）。
 */
public final class UrlContact {
    /**
     * Read once during class initialization, so setting the property later changes neither this
     * value nor any getter's result. No trailing slash is trimmed: a base that ends in a slash
     * gives a double slash in every address, because each path starts with its own slash.
     */
    public static final String URL_STRING = System.getProperty("nyapp.server", "http://localhost:8080");
    // 手机网页与接口在同一服务器上
    public static final String WEB_URL_STRING = URL_STRING;

    /**
     * With the property unset, this returns the default base followed by /User/Login. With it set,
     * it returns the property value followed by the same path.
     */
    public static String getLoginUrl() { return URL_STRING + "/User/Login"; } // 登录
    /**
     * This getter and getSMSLogin lack the Url suffix that most getters carry. Their paths still
     * follow the controller/action pattern.
     */
    public static String getLoginVCode() { return URL_STRING + "/User/LoginVCode"; } // 登录短信验证码
    public static String getSMSLogin() { return URL_STRING + "/User/SMSLogin"; } // 短信验证码登录
    public static String getOAuthLoginUrl() { return URL_STRING + "/User/OAuthLogin"; } // 第三方登录/绑定
    public static String getRegistMobileVCodeUrl() { return URL_STRING + "/User/RegistMobileVCode"; } // 注册短信验证码
    public static String getValidateRegistVCodeUrl() { return URL_STRING + "/User/ValidateRegistVCode"; } // 校验注册短信验证码
    public static String getRegistUrl() { return URL_STRING + "/User/Regist"; } // 注册
    public static String getPurchasingRegistUrl() { return URL_STRING + "/User/PurchasingRegist"; } // 代购注册
    public static String getChangePwdUrl() { return URL_STRING + "/User/ChangePwd"; } // 修改登录密码
    public static String getPhoneCodeUrl() { return URL_STRING + "/User/PhoneCode"; } // 给已登录用户发短信验证码
    public static String getDoSetPayPwdUrl() { return URL_STRING + "/User/DoSetPayPwd"; } // 设置支付密码
    public static String getUnBindMobileUrl() { return URL_STRING + "/User/UnBindMobile"; } // 解绑旧手机
    public static String getBindMobileUrl() { return URL_STRING + "/User/BindMobile"; } // 绑定新手机
    /**
     * The getter name and the path differ here: getNyUrl maps to the MyNY action. When matching a
     * getter to a server route, search by the path string, not by the method name.
     */
    public static String getNyUrl() { return URL_STRING + "/User/MyNY"; } // 我的农友页数据
    public static String getSignInUrl() { return URL_STRING + "/User/SignIn"; } // 签到
    public static String getGetUserInfoUrl() { return URL_STRING + "/User/GetUserInfo"; } // 用户信息
    public static String getUpdateUserInfoUrl() { return URL_STRING + "/User/UpdateUserInfo"; } // 修改用户信息
    public static String getUploadHeadImageUrl() { return URL_STRING + "/User/UploadHeadImage"; } // 上传头像
    public static String getFindPwdCheckUserUrl() { return URL_STRING + "/User/FindPwdCheckUser"; } // 找回密码-校验用户
    public static String getFindPwdSendCodeUrl() { return URL_STRING + "/User/FindPwdSendCode"; } // 找回密码-发短信验证码
    public static String getFindPwdResetUrl() { return URL_STRING + "/User/FindPwdReset"; } // 找回密码-重设密码

    /**
     * The /Home controller group starts here. These addresses carry no parameters, so any query
     * string or request body must come from the caller.
     */
    public static String getAdResourceUrl() { return URL_STRING + "/Home/AdResource"; } // 广告资源/首页栏目
    public static String getCommendProUrl() { return URL_STRING + "/Home/CommendPro"; } // 推荐商品
    public static String getWorkStationProUrl() { return URL_STRING + "/Home/WorkStationPro"; } // 工作站商品
    public static String getFloatIsShowUrl() { return URL_STRING + "/Home/FloatIsShow"; } // 浮动广告是否显示
    public static String getCloseFloatUrl() { return URL_STRING + "/Home/CloseFloat"; } // 关闭浮动广告
    public static String getConfigureUrl() { return URL_STRING + "/Home/Configure"; } // 配置
    public static String getGPSUrl() { return URL_STRING + "/Home/GPS"; } // 定位地址转地区

    /**
     * Paths under /Product follow, and in this group each getter name mirrors its action name.
     */
    public static String getClassificationUrl() { return URL_STRING + "/Product/Classification"; } // 商品分类
    public static String getDiscountPackageUrl() { return URL_STRING + "/Product/DiscountPackage"; } // 商品优惠套餐
    public static String getHotKeywordUrl() { return URL_STRING + "/Product/HotKeyword"; } // 热门搜索词
    public static String getSuggestKeywordUrl() { return URL_STRING + "/Product/SuggestKeyword"; } // 搜索联想词
    public static String getProductDetailUrl() { return URL_STRING + "/Product/ProductDetail"; } // 商品详情
    public static String getProductListUrl() { return URL_STRING + "/Product/ProductList"; } // 商品列表

    /**
     * The cart address uses the GetCart action even though the getter is named getCartUrl.
     */
    public static String getCartUrl() { return URL_STRING + "/Cart/GetCart"; } // 购物车

    /**
     * The /Order group begins here, and the address-book getters that follow are also routed to
     * /Order.
     */
    public static String getPayCouponUrl() { return URL_STRING + "/Order/PayCoupon"; } // 可用优惠券
    public static String getCheckCouponItemUrl() { return URL_STRING + "/Order/CheckCouponItem"; } // 校验优惠券
    public static String getOrderCheckOutUrl() { return URL_STRING + "/Order/CheckOut"; } // 结算信息
    public static String getOrderGetAddressListUrl() { return URL_STRING + "/Order/GetAddressList"; } // 收货地址列表

    /**
     * Only this getter uses the /Address controller. It sits among the order address getters but
     * is a separate route from them.
     */
    public static String getAddressUrl() { return URL_STRING + "/Address/GetAddress"; } // 地区列表

    /**
     * Back under /Order: address edits go to the order controller, not to /Address.
     */
    public static String getOrderAddAddressUrl() { return URL_STRING + "/Order/AddAddress"; } // 新增/修改收货地址
    public static String getOrderSetDefaultAddressUrl() { return URL_STRING + "/Order/SetDefaultAddress"; } // 设置默认地址
    public static String getOrderDelAddressUrl() { return URL_STRING + "/Order/DelAddress"; } // 删除收货地址
    public static String getOrderCheckStockUrl() { return URL_STRING + "/Order/CheckStock"; } // 校验库存/运费
    public static String getSubmitOrderUrl() { return URL_STRING + "/Order/SubmitOrder"; } // 提交订单
    public static String getMyOrderUrl() { return URL_STRING + "/Order/MyOrder"; } // 我的订单
    public static String getOrderProcessingUrl() { return URL_STRING + "/Order/OrderProcessing"; } // 订单操作（确认收货/取消/删除）
    public static String getOrderDetailUrl() { return URL_STRING + "/Order/OrderDetail"; } // 订单详情
    /**
     * The action segment is just Express, without the Get or Order wording the getter name
     * suggests.
     */
    public static String getOrderExpressUrl() { return URL_STRING + "/Order/Express"; } // 物流信息

    /**
     * The /Pay group starts here. Every path in it is fixed, with no order or user parameter in
     * the address.
     */
    public static String getPayIndexUrl() { return URL_STRING + "/Pay/PayIndex"; } // 订单支付信息
    public static String getPayBalanceUrl() { return URL_STRING + "/Pay/PayBalance"; } // 账户余额
    public static String getUserMoneyFlagUrl() { return URL_STRING + "/Pay/UserMoneyFlag"; } // 校验支付密码
    public static String getPayStateUrl() { return URL_STRING + "/Pay/PayState"; } // 支付订单
    public static String getPayOrderListUrl() { return URL_STRING + "/Pay/PayOrderList"; } // 支付金额

    /**
     * In the /Finance group, the SMS-code route and the action route are separate addresses under
     * the same controller.
     */
    public static String getFinanceTakeJudgeUrl() { return URL_STRING + "/Finance/FinanceTakeJudge"; } // 是否可提现
    public static String getSendFinanceUrl() { return URL_STRING + "/Finance/SendFinance"; } // 提现短信验证码
    public static String getDoFinanceUrl() { return URL_STRING + "/Finance/DoFinance"; } // 提现/转入余额
    public static String getMyEarningsUrl() { return URL_STRING + "/Finance/MyEarnings"; } // 我的收益
    public static String getMyWithdrawCashUrl() { return URL_STRING + "/Finance/MyWithdrawCash"; } // 提现记录

    /**
     * This is the only /UserMoney route. The balance amount itself comes from /Pay/PayBalance
     * instead.
     */
    public static String getBalanceDetailUrl() { return URL_STRING + "/UserMoney/BalanceDetail"; } // 余额变动

    /**
     * The /Inviter group starts here, with two routes.
     */
    public static String getMySignUrl() { return URL_STRING + "/Inviter/MySign"; } // 我的邀请
    public static String getMyInviterUrl() { return URL_STRING + "/Inviter/MyInviter"; } // 我邀请的人

    /**
     * The trailing 1 appears in both the getter name and the path segment LuckDraw1. The server
     * route needs the path exactly as written.
     */
    public static String getLuckDrawUrl1() { return URL_STRING + "/Lottery/LuckDraw1"; } // 抽奖活动信息
    public static String getLuckyUserUrl() { return URL_STRING + "/Lottery/LuckyUser"; } // 中奖名单
    public static String getLotteryDrawUrl() { return URL_STRING + "/Lottery/LotteryDraw"; } // 抽奖
    public static String getPrizeListUrl() { return URL_STRING + "/Lottery/PrizeList"; } // 我的奖品

    public static String getInvoiceOrderListUrl() { return URL_STRING + "/Invoice/InvoiceOrderList"; } // 可开发票订单
    public static String getSubmitInvoiceUrl() { return URL_STRING + "/Invoice/SubmitInvoice"; } // 申请发票

    /**
     * Both getters omit the Url suffix. The first maps to the GetAssistingFarmers action and the
     * second to ItemList under the same controller.
     */
    public static String getAssistingFarmers() { return URL_STRING + "/AssistingFarmers/GetAssistingFarmers"; } // 助农币余额
    public static String getAssistingFarmersItemList() { return URL_STRING + "/AssistingFarmers/ItemList"; } // 助农币明细

    /**
     * The /Seckill group starts here, with three routes.
     */
    public static String getSeckillListUrl() { return URL_STRING + "/Seckill/SeckillList"; } // 秒杀场次及商品
    public static String getSeckillProNumUrl() { return URL_STRING + "/Seckill/SeckillProNum"; } // 秒杀商品剩余数量
    public static String getIsSecKillUrl() { return URL_STRING + "/Seckill/IsSecKill"; } // 是否可秒杀

    /**
     * The /Trial group starts here, with four routes.
     */
    public static String getTrialInfoListUrl() { return URL_STRING + "/Trial/TrialInfoList"; } // 试用活动及商品
    public static String getTrialApplyUrl() { return URL_STRING + "/Trial/TrialApply"; } // 申请试用
    public static String getWinnersListUrl() { return URL_STRING + "/Trial/WinnersList"; } // 试用中奖名单
    public static String getMyApplicationUrl() { return URL_STRING + "/Trial/MyApplication"; } // 我的试用申请

    /**
     * The /Act group starts here. The last two getters share the CGJ prefix: one is the main route
     * and the other its countdown route.
     */
    public static String getComboPackageListUrl() { return URL_STRING + "/Act/ComboPackageList"; } // 组合套餐
    public static String getCrowdfundingListUrl() { return URL_STRING + "/Act/CrowdfundingList"; } // 众筹商品
    public static String getCrowdfundingProductStateUrl() { return URL_STRING + "/Act/CrowdfundingProductState"; } // 众筹商品状态
    public static String getActiveProductListUrl() { return URL_STRING + "/Act/ActiveProductList"; } // 活动商品
    public static String getCGJUrl() { return URL_STRING + "/Act/CGJ"; } // 采购节
    public static String getCGJCountdownUrl() { return URL_STRING + "/Act/CGJCountdown"; } // 采购节倒计时场次
}
