/*
 * Sets up process-wide state when the app starts and shares it with the rest of the app. onCreate
 * stores the Application in a static field. It then initialises XFrame's HTTP layer with an
 * OKHttpEngine, LitePal, the wristband manager and TUILogin, in that order. Most shared values are
 * public static fields that any screen reads and writes directly. The player bean lives on the
 * instance and is reached through getInstance. The article table is filled once when the class
 * loads, before onCreate runs.
 */
package com.belbetia.healthysports.goodsleep.app;

import com.belbetia.healthysports.goodsleep.bean.person.PeronalUserData;
import com.belbetia.healthysports.goodsleep.http.OKHttpEngine;
import com.belbetia.healthysports.goodsleep.player.PlayerBean;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepAidAdapter;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepAidFragment;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.just.agentweb.AgentWeb;
import com.tencent.qcloud.tuicore.TUILogin;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.youth.xframe.XFrame;
import com.youth.xframe.base.XApplication;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 全局 Application
 */
public class BaseApplication extends XApplication {

    /**
     * Null until onCreate runs, so getInstance returns null to any code that runs earlier.
     */
    private static BaseApplication instance;
    public static PeronalUserData mPersonalData;
    public final static String robotName = "小佳";
    /**
     * agentWeb, TOKEN, shopagentWeb, mSleepMusicService, sleepAidAdapter and sleepAidFragment all
     * start null and are set only by other code, so readers must null-check them.
     */
    public static AgentWeb agentWeb;
    public static String TOKEN;
    public static final String USERSIG = "YOUR_USERSIG";
    public static int num;
    /**
     * Starts false and, like num and poss, is a single static value shared by every reader and
     * writer in the process.
     */
    public static boolean isPlay = false;
    /**
     * Keys are a topic plus a two-digit index, for example SLEEP_01, and some keys share an
     * address, such as HEALTH_SPORT_00 with SPORT_05 and HEALTH_SPORT_04 with SPORT_00. The map is
     * public and mutable, so a put elsewhere replaces an entry for the whole process.
     */
    public static Map<String,String> essayMaps= new HashMap<>();
    static {
        essayMaps.put("HEART_RATE_00","https://mp.weixin.qq.com/s/yqfwnlFMbbY-H6o0cYmReg");
        essayMaps.put("HEART_RATE_01","https://mp.weixin.qq.com/s/o4JPMlLr3CbpjWGIVobokg");
        essayMaps.put("HEART_RATE_02","https://mp.weixin.qq.com/s/QYpMhNnGWFFM9RkBgMesZg");
        essayMaps.put("SLEEP_00","https://mp.weixin.qq.com/s/Vaz_C3e5yXdhYWqSS_v1Ug");
        essayMaps.put("SLEEP_01","https://mp.weixin.qq.com/s/-WO4kqGVVU_hYj5mLeaMYA");
        essayMaps.put("SLEEP_02","https://mp.weixin.qq.com/s/sVfBeQQRdT2-05PKMhzCAg");
        essayMaps.put("SPORT_00","https://mp.weixin.qq.com/s/K79vEa6Vwa0lMKVwJCkREw");
        essayMaps.put("SPORT_01","https://mp.weixin.qq.com/s/ZocORnM2yQZOHyyGy8FQ8A");
        essayMaps.put("SPORT_02","https://mp.weixin.qq.com/s/5-_bVJgXwuVqrJv-BmwQZg");
        essayMaps.put("SPORT_03","https://mp.weixin.qq.com/s/aY7PF8QGvDmxcEBVH88nCQ");
        essayMaps.put("SPORT_04","https://mp.weixin.qq.com/s/gKwYZSGKCcTVEm3Cf7OcwA");
        essayMaps.put("SPORT_05","https://mp.weixin.qq.com/s/Dj1vQgCr7aUKx21o7eiSvQ");
        essayMaps.put("SPORT_06","https://mp.weixin.qq.com/s/4saZhsPe_K9i3kuUvK6pWg");
        essayMaps.put("WEIGHT_00","https://mp.weixin.qq.com/s/Ut0tmEK2rbNPV5ehYhzs5w");
        essayMaps.put("WEIGHT_01","https://mp.weixin.qq.com/s/DPJIYL0xkNrYLYo2iQdTUQ");
        essayMaps.put("WEIGHT_02","https://mp.weixin.qq.com/s/K_QMsuo0a9106JHy3-uDcw");
        essayMaps.put("BLOOD_OXYGEN_00","https://mp.weixin.qq.com/s/H5DtVzbyAFgzWJ_3Sjpmng");
        essayMaps.put("BLOOD_OXYGEN_01","https://mp.weixin.qq.com/s/sIZVIW5oLolGrUcxskEyPA");
        essayMaps.put("BLOOD_OXYGEN_02","https://mp.weixin.qq.com/s/UiCBVWpfRK8_dSW-UOLcZw");
        essayMaps.put("HEALTH_SPORT_00","https://mp.weixin.qq.com/s/Dj1vQgCr7aUKx21o7eiSvQ");
        essayMaps.put("HEALTH_SPORT_01","https://mp.weixin.qq.com/s/E-Hc3Sh0MEfn0FqsSwqFjg");
        essayMaps.put("HEALTH_SPORT_02","https://mp.weixin.qq.com/s/4saZhsPe_K9i3kuUvK6pWg");
        essayMaps.put("HEALTH_SPORT_03","https://mp.weixin.qq.com/s/lJBZ5h2bETMUTdS2WPLr4Q");
        essayMaps.put("HEALTH_SPORT_04","https://mp.weixin.qq.com/s/K79vEa6Vwa0lMKVwJCkREw");

    }
    public static AgentWeb shopagentWeb;
    /**
     * Unlike its static neighbours this is an instance field, read through
     * getInstance().getPlayerBean(), and it is null until setPlayerBean runs.
     */
    private PlayerBean playerBean;
    public static SleepMusicService mSleepMusicService;
    public static int poss = 0;
    public static SleepAidAdapter sleepAidAdapter;
    public static SleepAidFragment sleepAidFragment;

    public static BaseApplication getInstance() {
        return instance;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK setup below so that anything those calls reach can already use
        // getInstance.
        instance = this;
        XFrame.initXHttp(new OKHttpEngine());
        // LitePal needs the application context before any database call, so it is initialised
        // here at process start.
        LitePal.initialize(this);
        //初始化手环
        WristbandManager.getInstance(this);
        // SDK app id placeholder
        TUILogin.init(this, 0, null, null);
    }

    public PlayerBean getPlayerBean() {
        return playerBean;
    }

    public void setPlayerBean(PlayerBean playerBean) {
        this.playerBean = playerBean;
    }
}
