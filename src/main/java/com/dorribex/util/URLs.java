/*
 * Holds the server's request names as public static strings, each a controller-and-action pair in
 * query form. It also reads the server's base address once from a properties file in the app's
 * assets. Every field is assignable, and aliases such as ADD_COLLECT take their partner's value
 * when the class loads, so a later change to one never reaches the other. getSettings loads the
 * file lazily under the class lock and keeps the result for the life of the process.
 */
package com.dorribex.util;

import com.dorribex.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 服务器地址与接口。接口常量为"c=控制器&a=方法"(先c后a,见HttpMethods.parseRequestParams);
 * 地址来自assets/server.properties的base_url。
 */
public class URLs {
    /**
     * Filled by the first successful getSettings call and kept afterwards; it stays null while the
     * file cannot be read, so each later call tries again.
     */
    private static Properties settings;

    // 启动配置、版本
    public static String configApi = "c=Config&a=index";
    /**
     * Fields in each group share the controller part (here c=Config and c=Version); only the
     * action part after a= differs.
     */
    public static String getWapLinkApi = "c=Config&a=wapLink";
    public static String checkVerApi = "c=Version&a=check";
    public static String addVersionLogApi = "c=Version&a=addLog";

    // 首页、频道、分类
    public static String indexV2Api = "c=Index&a=indexV2";
    public static String indexLikeApi = "c=Index&a=guessLike";
    /**
     * Alias of indexLikeApi, copied at class initialisation. It must stay below its source,
     * because a simple-name forward reference in a static initialiser does not compile.
     */
    public static String GUESS_LIKE_LIST = indexLikeApi;
    public static String newcomersApi = "c=Index&a=newcomers";
    public static String channelCatesApi = "c=Channel&a=cates";
    public static String channelCatesGoodsApi = "c=Channel&a=catesGoods";
    public static String CHANNEL_GENERAL = "c=Channel&a=general";
    public static String CHANNEL_RANK = "c=Channel&a=rank";
    public static String CATEGORY_LIST = "c=Category&a=list";
    public static String getCateListV2BottomApi = "c=Category&a=bottomV2";

    // 商品
    public static String getGoodsDetailApi = "c=Goods&a=detail";
    public static String getGoodsListApi = "c=Goods&a=list";
    public static String getGoodsListRawApi = "c=Goods&a=listRaw";
    public static String getGoodsByCateApi = "c=Goods&a=listByCate";
    public static String getListByAttrApi = "c=Goods&a=listByAttr";
    public static String getListByAttrV2Api = "c=Goods&a=listByAttrV2";
    public static String getListByActivityV2Api = "c=Goods&a=listByActivityV2";
    /**
     * Copies the V2 action listByActivityV2, not a plain listByActivity action.
     */
    public static String ACTIVITY_GOODS_LIST = getListByActivityV2Api;
    public static String searchGoodsListApi = "c=Goods&a=search";
    public static String getGoodsFreightFeeApi = "c=Goods&a=freightFee";
    public static String doNoticesApi = "c=Goods&a=doNotices";
    public static String getUserGoodsListApi = "c=Goods&a=userGoodsList";

    // 收藏
    public static String doCollectApi = "c=Collect&a=doCollect";
    /**
     * ADD_COLLECT and CANCEL_COLLECT copy doCollectApi and delCollectApi, so either name reaches
     * the same action unless one field is reassigned.
     */
    public static String ADD_COLLECT = doCollectApi;
    public static String delCollectApi = "c=Collect&a=delCollect";
    public static String CANCEL_COLLECT = delCollectApi;
    public static String isCollectApi = "c=Collect&a=isCollect";
    public static String collectListApi = "c=Collect&a=list";
    /**
     * cancelCollects is a separate action from delCollect on the same controller; the two fields
     * are not interchangeable.
     */
    public static String cancelCollectsApi = "c=Collect&a=cancelCollects";

    // 购物车
    public static String addCartApi = "c=Cart&a=add";
    /**
     * Same value as addCartApi.
     */
    public static String ADD_SHOPPING_CART = addCartApi;
    /**
     * The cart list uses action listV3; no other cart list action is declared here.
     */
    public static String getCartListV3Api = "c=Cart&a=listV3";
    public static String setCartNumberApi = "c=Cart&a=setNumber";
    public static String dropGoodsApi = "c=Cart&a=dropGoods";
    public static String getCartCateListApi = "c=Cart&a=cateList";
    public static String submitCoudanApi = "c=Cart&a=submitCoudan";

    // 订单、支付、评价
    public static String orderCheckoutApi = "c=Order&a=checkout";
    public static String shippingFeeApi = "c=Order&a=shippingFee";
    public static String addOrderApi = "c=Order&a=add";
    public static String getOrderListApi = "c=Order&a=list";
    public static String orderDetailApi = "c=Order&a=detail";
    public static String doReceiptApi = "c=Order&a=doReceipt";
    /**
     * remove and delete are two separate actions on controller Order, so these two fields must not
     * be merged.
     */
    public static String removeOrderApi = "c=Order&a=remove";
    public static String deleteOrderApi = "c=Order&a=delete";
    public static String buyAgainApi = "c=Order&a=buyAgain";
    public static String getLeDouApi = "c=Order&a=getLeDou";
    public static String logisticsApi = "c=Order&a=logistics";
    public static String refundApi = "c=Order&a=refund";
    public static String doPayApi = "c=Pay&a=doPay";
    public static String daiFuApi = "c=Pay&a=daiFu";
    public static String addCommentApi = "c=Comment&a=add";
    /**
     * orderList and the list action of COMMENT_LIST below are different actions on controller
     * Comment, as is goodsList.
     */
    public static String getCommentListApi = "c=Comment&a=orderList";
    public static String COMMENT_LIST = "c=Comment&a=list";
    public static String goodsCommentListApi = "c=Comment&a=goodsList";

    // 收货地址、自提、地区
    public static String addressListApi = "c=Address&a=list";
    /**
     * ADDRESS_LIST copies addressListApi, while ADDRESS_EDIT and ADDRESS_DELETE have no lower-case
     * partner.
     */
    public static String ADDRESS_LIST = addressListApi;
    public static String ADDRESS_EDIT = "c=Address&a=edit";
    public static String ADDRESS_DELETE = "c=Address&a=delete";
    public static String ziquAddressListApi = "c=Address&a=ziquList";
    public static String userZiquInfoApi = "c=Address&a=userZiquInfo";
    public static String editZiquInfoApi = "c=Address&a=editZiquInfo";
    public static String delZiquInfoApi = "c=Address&a=delZiquInfo";
    public static String getRegionListApi = "c=Region&a=list";
    /**
     * REGION_LIST and SEND_CODE below are copies of getRegionListApi and getPhoneCodeApi.
     */
    public static String REGION_LIST = getRegionListApi;

    // 登录、验证码、用户资料
    public static String REFRESH_TOKEN = "c=User&a=refreshToken";
    public static String quickLoginApi = "c=User&a=quickLogin";
    // 账号密码登录、微信/QQ登录(登录页)、手机号注册(注册页)
    public static String loginApi = "c=User&a=login";
    public static String thirdLoginApi = "c=User&a=thirdLogin";
    public static String registerApi = "c=User&a=register";
    public static String bindMobileApi = "c=User&a=bindMobile";
    public static String bindTwoApi = "c=User&a=bindTwo";
    public static String doBindApi = "c=User&a=doBind";
    public static String delBindApi = "c=User&a=delBind";
    public static String getPhoneCodeApi = "c=Sms&a=phoneCode";
    public static String SEND_CODE = getPhoneCodeApi;
    public static String getVerifyCodeApi = "c=Sms&a=verifyCode";
    /**
     * forgetPwd, resetPwd, updatePassword and resetPwdAlt are four distinct actions on controller
     * User.
     */
    public static String forgetPwdApi = "c=User&a=forgetPwd";
    public static String resetPwdApi = "c=User&a=resetPwd";
    public static String updatePasswordApi = "c=User&a=updatePassword";
    public static String resetPwdAltApi = "c=User&a=resetPwdAlt";
    public static String checkMobileApi = "c=User&a=checkMobile";
    public static String resetMobileApi = "c=User&a=resetMobile";
    public static String getUserInfoApi = "c=User&a=userInfo";
    public static String recordLastTimeApi = "c=User&a=recordLastTime";
    public static String editNicknameApi = "c=User&a=editNickname";
    public static String editSexApi = "c=User&a=editSex";
    public static String editBirthdayApi = "c=User&a=editBirthday";
    public static String editEmailApi = "c=User&a=editEmail";
    public static String sendEmailApi = "c=User&a=sendEmail";
    public static String uploadHeadImageApi = "c=User&a=uploadHeadImage";
    public static String getRealInfoApi = "c=User&a=realInfo";
    public static String doRealApi = "c=User&a=doReal";
    public static String isRealApi = "c=User&a=isReal";
    /**
     * Copy of isRealApi, taken at class initialisation.
     */
    public static String REAL_NAME_STATUS = isRealApi;
    public static String feedbackApi = "c=User&a=feedback";
    public static String homePosterApi = "c=User&a=homePoster";
    public static String mySuborApi = "c=User&a=mySubor";
    public static String HAPPY_FANS_LIST = "c=User&a=happyFans";

    // 资产、银行卡
    public static String getUserAccountApi = "c=Account&a=userAccount";
    /**
     * Copy of getUserAccountApi; the bill and points names below have no lower-case partners.
     */
    public static String USER_ACCOUNT = getUserAccountApi;
    public static String userMoneyLogV2Api = "c=Account&a=moneyLogV2";
    public static String leDouFanLogV2Api = "c=Account&a=leDouFanLogV2";
    public static String BILL_LIST = "c=Account&a=billList";
    public static String LEDOU_BILL_LIST = "c=Account&a=leDouBillList";
    public static String ALL_BILL_LIST = "c=Account&a=allBillList";
    public static String CONVERT_EXCHANGE_POINTS = "c=Account&a=convertPoints";
    public static String withdrawalsApi = "c=Account&a=withdrawals";
    public static String doWithdrawApi = "c=Account&a=doWithdraw";
    public static String getBankListApi = "c=Bank&a=list";
    public static String deleteBankApi = "c=Bank&a=delete";
    public static String BANK_NAME_LIST = "c=Bank&a=bankNames";
    public static String SUBMIT_BANK_CARD = "c=Bank&a=submit";

    // 消息、足迹
    public static String noticeCenterApi = "c=Notice&a=center";
    public static String messageListApi = "c=Notice&a=list";
    public static String delNoticeApi = "c=Notice&a=delete";
    public static String footerListApi = "c=Footer&a=list";
    public static String delFootersApi = "c=Footer&a=delete";

    // 发现: 头条、达人、朋友圈
    public static String topListsApi = "c=Article&a=topLists";
    public static String myTopListApi = "c=Article&a=myTopList";
    public static String delTopApi = "c=Article&a=delTop";
    public static String topLaudsApi = "c=Article&a=laud";
    public static String cancelLaudsApi = "c=Article&a=cancelLaud";
    public static String publishArticleApi = "c=Article&a=publish";
    public static String darenGoodsListApi = "c=Daren&a=goodsList";
    public static String darenDetailApi = "c=Daren&a=detail";
    public static String darenLaudsApi = "c=Daren&a=laud";
    public static String myCircleApi = "c=Circle&a=myCircle";
    public static String myCircleIndexApi = "c=Circle&a=index";
    public static String myCircleListApi = "c=Circle&a=list";
    // 头条详情页、新朋友圈、推荐收益明细
    public static String topDetailApi = "c=Article&a=topDetail";
    public static String topCommentListApi = "c=Article&a=commentList";
    public static String topCommentApi = "c=Article&a=comment";
    /**
     * Listed with the article requests but targets controller Collect with action collects, unlike
     * the other article fields.
     */
    public static String topCollectsApi = "c=Collect&a=collects";
    public static String myCircleNewApi = "c=Circle&a=friends";
    public static String myCircleGoodsApi = "c=Circle&a=goodsIncome";

    // 乐学堂
    public static String studyIndexApi = "c=Study&a=index";
    public static String studyNoticeApi = "c=Study&a=notice";
    public static String studyPeopleApi = "c=Study&a=people";
    public static String studyQuestionApi = "c=Study&a=question";
    public static String studyPosterApi = "c=Study&a=poster";
    public static String studyVideosApi = "c=Study&a=videos";
    public static String getTeachingListApi = "c=Study&a=teachingList";
    public static String getTeachingInfoApi = "c=Study&a=teachingInfo";

    // 图片上传
    public static String uploadImageApi = "c=Upload&a=image";
    public static String testMorePicApi = "c=Upload&a=morePic";

    /**
     * 服务器根地址,以"/"结尾(Retrofit的baseUrl)
     */
    public static String getBaseUrl() {
        // Properties.getProperty returns null when base_url is absent from the file; a file that
        // cannot be opened or read makes getSettings throw instead.
        return getSettings().getProperty("base_url");
    }

    /**
     * 相对图片、网页路径的前缀
     */
    public static String getHomeUrl() {
        // Returns the same string as getBaseUrl, so a change to base_url also moves page and image
        // addresses.
        return getBaseUrl();
    }

    public static String getImageHost() {
        // Same base_url value as getBaseUrl and getHomeUrl.
        return getBaseUrl();
    }

    /**
     * assets/server.properties: base_url, aes_key, aes_iv
     */
    static synchronized Properties getSettings() {
        // The check and the assignment both run under the class lock, so concurrent first calls
        // load the file only once.
        if (settings == null) {
            Properties properties = new Properties();
            // try-with-resources closes the asset stream whether load returns normally or throws.
            try (InputStream in = MyApplication.getInstance().getAssets().open("server.properties")) {
                properties.load(in);
            } catch (IOException e) {
                // Wraps the checked IOException in an unchecked exception, so every getter above
                // can fail at runtime when the asset is missing.
                throw new IllegalStateException("assets/server.properties cannot be read", e);
            }
            // Assigned only after load completes, so a failed load never leaves half-filled
            // settings cached.
            settings = properties;
        }
        return settings;
    }
}
