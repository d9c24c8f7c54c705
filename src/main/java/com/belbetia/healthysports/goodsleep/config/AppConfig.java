/*
 * Defines string and int constants: key names, device model names, request and result codes, a
 * picture selection limit and dotted action strings. There are no methods or state, and every
 * field is a static final compile-time constant. The compiler copies such values into each class
 * that reads them, so an edited value reaches callers only after they are recompiled.
 */
package com.belbetia.healthysports.goodsleep.config;

public class AppConfig {

    /**
     * The value is spelled exactly like the standard HTTP Authorization header name.
     */
    public static final String TOKEN_AUTHOR = "Authorization";

    public static final String BD_AK = "YOUR_BAIDU_API_KEY";
    public static final String BD_SK = "YOUR_BAIDU_SECRET_KEY";
    public static final String BD_AUTHHOST = "https://aip.baidubce.com/oauth/2.0/token";

    public static final String PARAMS = "params";
    public static final String VIDEO = "video";

    public static final String POSITION = "position";
    public static final String PIC_PATH = "pic_path";
    public static final String IMG_LIST = "img_list";
    public static final String IDS = "id";

    public static final String USER_TOKEN = "USER_TOKEN";

    public static final String ERROR = "error";
    public static final String SUCCESS = "success";

    /**
     * HealthConfig declares both device names with the same values, so the two classes must be
     * edited together to stay matched.
     */
    public static final String DEVICES_V100S = "V100S";

    public static final String DEVICES_GT1 = "GT1";


    // 请求码
    public static final int REQUEST_CODE_MAIN = 10;
    /**
     * The request code is 10 and the result code is 11, so comparing a code against one of them
     * never matches the other.
     */
    public static final int RESULT_CODE_VIEW_IMG = 11;

    // 默认的图片选择器最多一次性加载的图片数量
    public static final int MAX_SELECT_PIC_NUM = 6;

    public static final String PLAY_MODE = "PLAY_MODE";

    //播放列表动作
    public static final String ACTION_PLAY_POS = "com.gz.tfw.healthysports.ACTION.PLAY_POS";

    //播放最后播放列表动作
    public static final String ACTION_PLAY = "com.gz.tfw.healthysports.ACTION.PLAY";

    //刷新播放界面
    public static final String ACTION_STOP = "com.gz.tfw.healthysports.ACTION.STOP";

    //重置播放界面
    public static final String ACTION_RESHERSH = "com.gz.tfw.healthysports.ACTION.RESHERSH";

    //播放时间
    public static final String ACTION_PLAY_TIME = "com.gz.tfw.healthysports.ACTION.DURECTION.TIME";

    //播放进度
    public static final String ACTION_DURECTION = "com.gz.tfw.healthysports.ACTION.DURECTION";

    //播放暂停
    public static final String ACTION_PAUSE = "com.gz.tfw.healthysports.ACTION.PAUSE";

    //播放名称
    public static final String ACTION_NAME = "com.gz.tfw.healthysports.ACTION.NAME";

    //播放缓存
    public static final String ACTION_PLAY_BUFFER = "com.gz.tfw.healthysports.ACTION.PLAY_BUFFER";

    //播放出错
    public static final String ACTION_PLAY_NOTIFY = "com.gz.tfw.healthysports.ACTION.PLAY.NOTIFY";

    //播放完成
    public static final String ACTION_COMPLETE = "com.gz.tfw.healthysports.ACTION.COMPLETE";


}
