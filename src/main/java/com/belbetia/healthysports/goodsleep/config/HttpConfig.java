/*
 * Holds the network addresses the app uses as public static final String constants, grouped
 * loosely by feature: account and profile, sleep and food content, meditation and audio, orders
 * and payment, circle posts, and app updates. The class has no methods and no mutable fields, so
 * callers read the constants directly. Each one is a compile-time constant, so the compiler copies
 * its value into every class that reads it, and a changed value takes effect only in classes that
 * are recompiled. The addresses span several hosts, so moving a host means editing each constant
 * on it.
 */
package com.belbetia.healthysports.goodsleep.config;

/**
 * Every member is static. The class keeps its implicit public constructor, so it can be
 * instantiated even though nothing here needs an instance.
 */
public class HttpConfig {

    /**
     * A bare host root with no path or trailing slash. The two meditation video constants below
     * start with this same prefix but spell it out in full instead of building on it, so changing
     * this root leaves them on the old host.
     */
    public static final String UPDATE_ROOT = "https://media.example";
    /**
     * One of two update manifests. APP_UPDATE_URL further down names a different update.json on
     * the mall host, and the two values are independent.
     */
    public static final String UPDATE_URL = "https://updates.example/app/update.json";


    /**
     * Portal paths are split by prefix: sso for account, address, health and goods; sleep for
     * tags, banners, run, step and food lists; api for region and SMS; plus meditation, pregnant,
     * psychologist and hypnosis audio prefixes.
     */
    public static final String BELBETIA_INDEX_TAG_URL = "https://portal.example/sleep/app_tags";
    public static final String BELBETIA_URSE_INFO_URL = "https://portal.example/sso/unite_user_info";
    public static final String BELBETIA_FOOD_DETAIL = "https://portal.example/sleep/foods_detail";
    /**
     * This path segment is camelCase, unlike its neighbours, and URL paths are case-sensitive, so
     * it must be kept exactly as written.
     */
    public static final String BELBETIA_MEDITATIONAUDIOLIST = "https://portal.example/sleep/meditationAudioList";
    public static final String BELBETIA_URSE_LOGIN_URL = "https://portal.example/sso/unite_login";
    public static final String BELBETIA_BANNER_URL = "https://portal.example/sleep/banner_list";
    public static final String BELBETIA_RUN_LIST = "https://portal.example/sleep/run_list";
    public static final String BELBETIA_STEP_LIST = "https://portal.example/sleep/step_list";
    public static final String BELBETIA_FOOD_LIST = "https://portal.example/sleep/foods_list";
    public static final String BELBETIA_FOOD_TAG_LIST = "https://portal.example/sleep/foods_tags_list";
    public static final String BELBETIA_SLEEP_ARTICLE_LIST = "https://portal.example/sleepy/article_list";
    public static final String BELBETIA_URSE_EDIT = "https://portal.example/sso/unite_user_edit";
    public static final String BELBETIA_BIND_PHONE = "https://portal.example/sso/unite_bind_phone";
    public static final String BELBETIA_USER_ADDRESS_URL = "https://portal.example/sso/address_list";
    public static final String BELBETIA_REGION_LIST = "https://portal.example/api/region_list";
    public static final String BELBETIA_SEND_SMS = "https://portal.example/api/send_sms";
    public static final String BELBETIA_ADDRESS_UPDATE = "https://portal.example/sso/address_update";
    public static final String BELBETIA_SLEEP_DEVICES_URL = "https://portal.example/sso/goods_list";
    public static final String BELBETIA_HEALTH_EDIT = "https://portal.example/sso/health_edit";
    public static final String BELBETIA_HEALTH_DETAIL = "https://portal.example/sso/health_detail";
    public static final String BELBETIA_MEDITATION_LIST = "https://portal.example/meditation/audio_cate_list";
    public static final String BELBETIA_MEDITATION_AUDIO_DETAIL = "https://portal.example/meditation/audio_detail";
    /**
     * Same value as BELBETIA_HYPNOSIS_AUDIO_LIST. The two are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String BELBETIA_DEFAULT_SLEEP_MUSIC = "https://applet.example/app/audio_list";
    /**
     * This and the constant on the next line end in audio_list, as do the two applet duplicates.
     * They differ only by host or prefix, so the constant chosen decides which catalogue is
     * queried.
     */
    public static final String BELBETIA_MEDITAION_SLEEP_MUSIC = "https://portal.example/meditation/audio_list";
    public static final String BELBETIA_SLEEP_MUSIC_URL = "https://portal.example/pregnant/audio_list";
    public static final String BELBETIA_HEALTH_LIST = "https://portal.example/sso/health_list";
    public static final String BELBETIA_BIND_USER = "https://applet.example/applets/user_bind";

    /**
     * This value is not an address but a plain text token kept among the endpoints. It has no
     * scheme or host, so it cannot stand in where a full URL is expected.
     */
    public static final String BELBETIA_PAY_TYPE = "sleepy";

    /**
     * The pregnant prefix groups the food category, list and species endpoints. These are separate
     * from the sleep food endpoints above, which use the sleep prefix.
     */
    public static final String BELBETIA_BREED_FOODS_CATEGORY = "https://portal.example/pregnant/foods_category_list";
    public static final String BELBETIA_BREED_FOODS_LIST = "https://portal.example/pregnant/foods_list";
    public static final String BELBETIA_BREED_FOODS_SPECIES = "https://portal.example/pregnant/foods_species_list";

    /**
     * Judging by their extensions, these are direct media files, a video and an image, rather than
     * API endpoints that return structured data.
     */
    public static final String BELBETIA_MEDITATION_VIDEO = "https://media.example/video/intro.mp4";
    public static final String BELBETIA_MEDITATION_VIDEO_IMG = "https://media.example/video/img.jpg";

    public static final String BELBETIA_MONEY_WITHDRAW = "https://applet.example/applets/user_money_withdraw";
    public static final String BELBETIA_MONEY_RECORD = "https://applet.example/applets/user_turnover_record";
    public static final String BELBETIA_PRODUCT_LIST = "https://applet.example/applets/product_list";
    public static final String BELBETIA_PRODUCT_DETAIL = "https://applet.example/applets/product_detail";
    public static final String BELBETIA_USER_INFO = "https://applet.example/applets/user_info";
    public static final String BELBETIA_TEST_CATEGORY = "https://applet.example/applets/evaluation_category";
    public static final String BELBETIA_TEST_CATEGORY_PAPER = "https://applet.example/applets/evaluation_paper";
    public static final String BELBETIA_TEST_TOPIC = "https://applet.example/applets/evaluation_volume";
    public static final String BELBETIA_TEST_SUBMIT = "https://applet.example/applets/evaluation_submit";
    public static final String BELBETIA_USER_BIND_CARD = "https://applet.example/applets/user_bind_card";
    public static final String BELBETIA_USER_BIND_CARD_LIST = "https://applet.example/applets/user_card_list";
    public static final String BELBETIA_SUBMIT_ORDER = "https://applet.example/applets/order_submit";
    public static final String BELBETIA_ORDER_PAY = "https://applet.example/applets/initiate_pay";
    public static final String BELBETIA_ORDER_LIST_URL = "https://applet.example/applets/order_list";
    public static final String BELBETIA_ORDER_DETAIL = "https://applet.example/applets/order_detail";
    public static final String BELBETIA_PSY_AUDIO_LIST = "https://portal.example/psychologist/audio_list";
    public static final String BELBETIA_AUDIO_CATEGORY = "https://portal.example/psychologist/audio_category";
    public static final String BELBETIA_PSY_AUDIO_DETAIL = "https://portal.example/psychologist/audio_detail";
    /**
     * Same value as BELBETIA_DEFAULT_SLEEP_MUSIC. The matching detail endpoint below is on the portal
     * host, not the applet host.
     */
    public static final String BELBETIA_HYPNOSIS_AUDIO_LIST = "https://applet.example/app/audio_list";
    public static final String BELBETIA_HYPNOSIS_AUDIO_CATEGORY = "https://applet.example/app/audio_category";
    public static final String BELBETIA_HYPNOSIS_AUDIO_DETAIL = "https://portal.example/hypnosis/audio_detail";

    /**
     * TEST_CREATEORDER, TEST_PAYLIST, TEST_ISPAY and DELETE_USER all share the mall path prefix
     * /api/dltest, so moving that prefix means editing all four.
     */
    public static final String TEST_CREATEORDER="https://mall.example/api/dltest/createOrder";
    public static final String TEST_PAYLIST="https://mall.example/api/dltest/list";
    //商城地址
    public static final String SHOP_ORDER="https://mall.example/web/app/#/pages/orderList/orderList";
    /**
     * SHOP_ORDER above extends this base with a hash route. The part after # is a fragment that a
     * browser keeps client-side and does not send to the server, so the web app resolves that page
     * route itself.
     */
    public static final String SHOP_INDEX="https://mall.example/web/app";
    //注销
    public static final String DELETE_USER="https://mall.example/api/dltest/deleteUser";

    public static final String OBTAIN_AUDIO_ORDER_SUBMIT= "https://applet.example/app/audio_order_submit" ;//音频生成订单
    public static final String OBTAIN_USER_UPLOAD_FILES = "https://applet.example/api/upload_files";//上传图片
    /**
     * The dynamic_ endpoints for save, list, like, detail, comment like, comment save and comment
     * delete make up the circle feature. They are scattered through this block, so search by that
     * prefix when changing their host.
     */
    public static final String OBTAIN_USER_PUBLISH_GS_CIRCLE = "https://applet.example/applets/dynamic_save";//发表动态


    public static final String OBTAIN_USER_GS_CIRCLE_LIST = "https://applet.example/applets/dynamic_list";//查看动态列表
    public static final String OBTAIN_USER_DISTRIBUTION_LIST = "https://applet.example/applets/user_distribution_list";//分销列表
    public static final String OBTAIN_USER_GS_CIRCLE_LIKE = "https://applet.example/applets/dynamic_like";
    //点赞
    public static final String OBTAIN_USER_GS_CIRCLE_COMMENT = "https://applet.example/applets/dynamic_comment_like";
    //评论
    public static final String OBTAIN_USER_GS_CIRCLE_COMMENT_PUBLISH = "https://applet.example/applets/dynamic_comment_save";//发表评论
    /**
     * A static image file on the mall host, placed among the circle endpoints, rather than an API
     * endpoint.
     */
    public static final String OBTAIN_YIYU_URL = "https://mall.example/mfile/images/1.jpg";
    public static final String OBTAIN_USER_GS_CIRCLE_COMMENT_DELETE = "https://applet.example/applets/dynamic_comment_delete";//评论删除地址
    /**
     * Pairs with APP_DOWNLOAD_URL. Both sit under the same appupdate folder, so moving that folder
     * means changing both values together.
     */
    public static final  String APP_UPDATE_URL="https://mall.example/web/appupdate/update.json";
    public static final  String APP_DOWNLOAD_URL="https://mall.example/web/appupdate/app.apk";


    public static final String OBTAIN_USER_BIND_LOGIN = "https://applet.example/applets/user_bind_third";//绑定账号
    public static final String OBTAIN_BANK_WITHDRAWAL_RECORD ="https://applet.example/applets/user_withdraw_record";//提现记录地址
    /**
     * Order creation also appears as BELBETIA_SUBMIT_ORDER on the applet host and as
     * TEST_CREATEORDER on the mall test path. Each is a separate literal, and none is built from
     * another.
     */
    public static final String WX_PAY_CREATE_ORDER = "https://mall.example/api/p/order/createOrder";
    public static final String CHATINIT="https://mall.example/api/im/pick";


    public static final String OBTAIN_USER_GS_CIRCLE_DETAIL = "https://applet.example/applets/dynamic_detail";//动态详情



    public static final String TEST_ISPAY="https://mall.example/api/dltest/ispay";
    /**
     * This constant and OBTAIN_BANK_CHECK are the only endpoints on hosts outside the app's own
     * example hosts, so changing the app's hosts does not touch them.
     */
    public static final String OBTAIN_BANK_LOGO="https://apimg.alipay.com/combo.png";//得到银行卡logo

    public static final String OBTAIN_BANK_CHECK ="https://ccdcapi.alipay.com/validateAndCacheCardInfo.json";//得到银行卡信息

}
