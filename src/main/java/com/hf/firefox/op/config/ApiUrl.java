/*
 * Collects the endpoint strings for two backends as public static fields. The first group holds
 * bare paths with no host, except apiUploadimg, which is prefixed with baseurl. The shop group is
 * built by concatenating baseMjurl with each path. Both hosts come from the system properties
 * api.url and mj.url, with built-in defaults when those are unset. Every derived string is
 * computed once during class initialization in declaration order, so later changes to baseurl or
 * baseMjurl do not reach the fields already built from them.
 */
package com.hf.firefox.op.config;

/**
 * 接口
 */
public class ApiUrl {

    //服务器域名
    public static String baseurl = System.getProperty("api.url", "https://api.example/api/");
    /**
     * The entries from here down to userTabShell are paths only, and nothing in this class joins
     * them to baseurl.
     */
    public static String activityMessage = "activityMessage";
    public static String messageallRead  = "message/allRead";
    //接口
    public static String banners = "index/banners";//banners
    public static String indexloading = "index/loading";//loading 页面
    public static String indexcarousels = "index/carousels";//轮播图
    public static String comments = "comments";//评论

    public static String message = "message";//消息列表
    public static String systemMessage = "systemMessage";//系统消息列表
    public static String messageCount = "messageCount";//消息数量
    public static String meproducts = "me/products";//个人产品
    public static String mearticles = "me/articles";//个人 文章
    public static String articles = "articles";

    public static String appstart = "app/start";//app启动
    public static String channelactivate = "channel/activate";//渠道激活

    public static String articshow = "articles/show";//文章详情

    public static String favorite = "articles/favorite";//收藏
    public static String unfavorite = "articles/unfavorite";//取消收藏

    public static String like = "articles/like";//点赞
    public static String unlike = "articles/unlike";//取消点赞

    public static String commentslike = "comments/like";//点赞
    public static String commentsunlike = "comments/unlike";//取消赞

    public static String appupdata = "app-version/new-version";//app升级

    public static String selectData = "statistic/register";//注册统计上报

    public static String productrecommend = "product/recommend";//推荐产品

    public static String productsearch = "product/search";//搜索

    public static String codelogin = "user/login";//验证码登录
    public static String getCode = "user/getCode";//获取验证码
    public static String resetPassword = "user/resetPassword";//忘记密码
    public static String setpass = "user/setPassword";//首次设定用户密码
    public static String editPassword = "user/editPassword";//修改密码
    public static String loginForPassword = "user/loginForPassword";//密码登录

    public static String autologin = "user/shan_yan";//一键登录

    public static String signCount = "user/sign_count";//积分签到

    public static String userSign = "user/sign";//签到

    public static String userCoinDetail = "user/coin_detail";//积分明细
    public static String userRandProduct = "user/rand_product";//随机产品
    public static String userWithdrawlog ="user/withdraw_log";//提现记录
    public static String userWithdraw ="user/withdraw";//提现
    public static String usergetContact ="user/getContact";//活动中奖联系人

    public static String userloginOut = "user/loginOut";//退出登录
    public static String usersetSuggest = "user/setSuggest";//反馈
    public static String usergetProductLog = "user/getProductLog";//个人中心
    public static String usergetHelpMenu = "user/getHelpMenu";//帮助中心
    public static String usersetAccountInfo = "user/setAccountInfo";//绑定账户信息
    /**
     * Unlike its neighbours, this is a full address. baseurl is declared above it, so it already
     * holds its value when this initializer runs. If this line were declared before baseurl, it
     * would capture null and produce "nulluploadimg".
     */
    public static String apiUploadimg = baseurl + "uploadimg";//头像上传
    public static String usergetHelpContent = "user/getHelpContent";//帮助中心详情
    public static String usergetPersonalInfo = "user/getPersonalInfo";//个人信息
    public static String setPersonalInfo = "user/setPersonalInfo";//设置个人信息
    public static String getProducts = "main/getProducts";//首页产品列表
    public static String getCateGorys = "main/getCateGorys";//获取所有栏目
    public static String setProductCollection ="product/setProductCollection";//收藏

    public static String getSearchMenus ="product/getSearchMenus";
    public static String getProductDetails = "product/getProductDetails";//获取产品详情
    public static String apply = "product/apply";//申请
    public static String user_tab_bar = "user/tab_bar";//积分前4个
    public static String uploadLoanVoucher = "upload/loan_voucher";//上传凭证
    public static String activeInfo = "active/info";//活动详情
    public static String activeLottery = "active/lottery";//翻牌
    public static String activeCarousels = "active/carousels";//活动轮播
        public static String userActiveRule = "user/active_rule";//活动规则
    public static String userTabShell = "app-version/shell-version";//会不会壳
    /*商城相关*/

    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_KEY";
    /*****商城接口*****/
    public static final long mj_enable_time = 1554998400000L;                                          //开启时间

    /**
     * Read from the mj.url system property when that is set. The replace in site_regist_url relies
     * on this value containing "user/v1/". Each path below is appended directly, so the value must
     * end with a slash.
     */
    public static String baseMjurl = System.getProperty("mj.url", "http://shop.example:8080/user/v1/");                            //url
    /**
     * Removes every "user/v1/" occurrence from baseMjurl. With the default value, this leaves the
     * scheme, host and port followed by one slash. If mj.url lacks that segment, the string comes
     * back unchanged.
     */
    public static String site_regist_url = baseMjurl.replace("user/v1/", "");                             //主机地址
    public static  String accountsSignup = baseMjurl +"accounts/signup";                                //注册//登录//一键登陆
    public static  String authCodes = baseMjurl +"auth-codes";                                          //发送验证码地址
    public static  String goodsLists = baseMjurl +"goods/lists";                                       //所有商品的列表
    public static  String goods = baseMjurl +"goods";                                                   //实体商品
    /**
     * Ends in a slash, so any text appended to it forms a new path segment. goodsClassify holds
     * the identical string.
     */
    public static  String goodsDetails = baseMjurl +"goods/";                                          //商品详情
    public static  String homes = baseMjurl +"homes";                                                   //商城首页
    /**
     * The trailing slash lets a topic identifier be appended directly as the next segment.
     */
    public static  String topics = baseMjurl +"topics/";                                                //专场商品
    public static  String goodsClassify = baseMjurl +"goods/";                                          //商品
    public static  String addresses = baseMjurl +"addresses";                                           //添加收货地址
    /**
     * Same string as addresses. The two are separate fields, so assigning one at runtime leaves
     * the other unchanged.
     */
    public static  String getAddresses = baseMjurl + "addresses";//获取收货地址列表
    /**
     * deleteAddresses and editAddresses hold the same slash-ended path and differ only by field
     * name.
     */
    public static  String deleteAddresses = baseMjurl + "addresses/";//删除收获地址列表
    public static  String editAddresses = baseMjurl + "addresses/";//编辑收获地址列表
    public static  String collects = baseMjurl + "collects";//收藏商品

    /**
     * Holds the same string as collects. Like the other duplicates, it is initialized on its own
     * from baseMjurl.
     */
    public static String goodsCollects = baseMjurl +"collects";                                          //商品收藏
    public static  String carts = baseMjurl +"carts";                                                     //购物车
    /**
     * Same string as carts.
     */
    public static  String getcarts = baseMjurl +"carts";                                             //获取购物车

    /**
     * mjorders, mjorderslist and mjordersCancle all hold the same orders path; only
     * mjordersGoodsCreate differs.
     */
    public static String mjorders = baseMjurl +"orders";                                                 //购物车里生成订单和结算中的生成订单
    public static String mjordersGoodsCreate = baseMjurl +"orders/goods-create";                                                 //详情里生成订单
    public static String mjorderslist = baseMjurl +"orders";                                                 //订单列表
    public static String mjordersCancle = baseMjurl + "orders";                                      //读取订单列表//删除//修改状态
}
