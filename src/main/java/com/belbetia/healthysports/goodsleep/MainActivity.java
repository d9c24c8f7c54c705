/*
 * Runs the app's main screen: a radio group swaps five tab fragments, kept in a map keyed by
 * button id, into one container, while a bound music service and seven broadcast actions drive a
 * collapsible player bar that shows track name, elapsed time and total time. onCreate binds the
 * service, requests storage and Bluetooth permissions, then starts an update check whether or not
 * they are granted. It registers the receiver, wires the play button and starts a second version
 * check against a JSON endpoint on a worker thread. initData logs the user into the chat SDK,
 * fills the fragment map, shows the home tab and only then wires the radio group. onDestroy
 * unregisters the receiver and unbinds the service.
 */
package com.belbetia.healthysports.goodsleep;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.BaseActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.GoodSleepHomeFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.PersonalFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.ShopFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepAidFragment;
import com.belbetia.healthysports.goodsleep.ui.service.SleepMusicService;
import com.belbetia.healthysports.goodsleep.update.OkhttpDownloadWorker;
import com.belbetia.healthysports.goodsleep.update.ToastCallback;
import com.belbetia.healthysports.goodsleep.utils.APKVersionInfoUtils;
import com.belbetia.healthysports.goodsleep.utils.GenerateTestUserSig;
import com.belbetia.healthysports.goodsleep.utils.TimeUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.DeronUtil;
import com.youth.xframe.common.XActivityStack;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.widget.XToast;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The annotated view fields and the close, previous and next click handler are filled in by
 * MainActivity_ViewBinding, so they are usable only after binding has run.
 */
public class MainActivity extends BaseActivity {


    @BindView(R.id.tv_current_duration)
    TextView currentDurationTv;

    @BindView(R.id.tv_all_duration)
    TextView allDurationTv;
    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.radioGroup_tfw)
    public RadioGroup mRadioGroup;
    @BindView(R.id.ib_play)
    ImageButton playIv;

    @BindView(R.id.fl_main)
    FrameLayout mainFl;

    @BindView(R.id.rl_music_play)
    RelativeLayout musicPlayRl;


    /**
     * The fragment now attached to ll_layout_content; it is passed as the "from" side of
     * switchFragment and replaced by its result on each tab change.
     */
    private Fragment currentFragment;

    /**
     * Null until onServiceConnected runs and again after a disconnect, so the code here checks it
     * before use.
     */
    private SleepMusicService mSleepMusicService;

    /**
     * Radio button id to tab fragment; filled by initFragment, read by the tab listener and
     * switchMainFragment, cleared in onDestroy.
     */
    private HashMap<Integer, Fragment> mFragmentMaps = new HashMap<>();

    /**
     * Ensures the consult-tab request in initRadio is sent only on the first selection of that
     * tab.
     */
    private boolean isFirst = true;
    /**
     * True while the player bar is shown; duration broadcasts run the appear animation only when
     * it is false.
     */
    private boolean isShowPlayState = false;

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Set by the permission callback, but both outcomes run the same update check.
     */
    boolean isPermissionGrant;

    /**
     * One shared download callback, attached to every builder made by createBuilder.
     */
    ToastCallback callback;
    /**
     * Kept as a field so the tab listener can call getFocus when the device tab is chosen.
     */
    ShopFragment shopFragment;

    /**
     * Two-step dispatch: the first switch maps an action string to a code, the second updates the
     * bar. An action with no case leaves -1, and PLAY_BUFFER maps to 4, which has no case, so
     * neither changes anything.
     */
    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int code = -1;
            String action = intent.getAction();
            switch (action) {
                case "com.gz.tfw.healthysports.ACTION.PAUSE":
                    code = 1;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY":
                    code = 3;
                    break;
                case "com.gz.tfw.healthysports.ACTION.STOP":
                    code = 2;
                    break;
                case "com.gz.tfw.healthysports.ACTION.PLAY_BUFFER":
                    code = 4;
                    break;
                case "com.gz.tfw.healthysports.ACTION.DURECTION":
                    code = 0;
                    break;
                case "com.gz.tfw.healthysports.ACTION.COMPLETE":
                    code = 5;
                    break;
                case "com.gz.tfw.healthysports.ACTION.NAME":
                    code = 6;
                    break;
            }
            switch (code) {
                case 0:
                    // A missing "time" extra counts as 0.
                    int current = intent.getIntExtra("time", 0);
                    // The total length comes from the service, so without a bound service the
                    // whole progress update is skipped.
                    if (getMusicService() == null) break;
                    int all = getMusicService().getPlayAllDuration();
                    // The first progress tick after the bar was hidden slides it back in.
                    if (!isShowPlayState) {
                        setApperaAnimationView();
                        isShowPlayState = true;
                    }

                    Log.i(TAG, "PLAY duration=" + current);
                    currentDurationTv.setText(TimeUtils.formatTime(current));
                    allDurationTv.setText(TimeUtils.formatTime(all));

                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_pause);


                    break;
                case 1:
                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_play);
                    break;
                case 2:
                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_play);
                    break;
                case 3:
                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_pause);
                    break;
                // Hiding the bar also clears isShowPlayState, so the next progress tick shows it
                // again.
                case 5:

                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_play);
                    setHiddenAnimationView();
                    break;
                case 6:
                    String name = intent.getStringExtra("name");
                    nameTv.setText(name);
                    break;

            }

        }
    };

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service is kept both here and in a static BaseApplication field, which prev and
            // next use; onServiceDisconnected clears only the local field.
            mSleepMusicService = ((SleepMusicService.MusicBinder) service).getService();
            BaseApplication.mSleepMusicService = mSleepMusicService;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mSleepMusicService = null;
        }

    };
    Animation mAnimationUtilsA;
    Animation mAnimationUtilsB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no stored user profile the app shows a toast and asks the activity stack to exit.
        if (BaseApplication.mPersonalData == null) {
            ToastUtils.show(this, "微信登录失败");
            XActivityStack.getInstance().appExit();
        }
        callback = new ToastCallback();
        bindMusicService();

        // Permissions are requested with request code 100; the result arrives through the listener
        // below.
        XPermission.requestPermissions(this, 100, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                },
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Log.e("MainActivity", "mRadioGroup1 mRadioGroup1=" + mRadioGroup);
                        isPermissionGrant = true;
                        createBuilder().check();
                    }

                    @Override
                    public void onPermissionDenied() {
                        isPermissionGrant = false;
                        createBuilder().check();
                    }
                });


        // The receiver is registered here and unregistered in onDestroy, so the two must stay
        // paired.
        initFilter();
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback and sets the icon at once, without waiting for the PLAY or
                // PAUSE broadcast.
                if (mSleepMusicService != null && mSleepMusicService.isPlaying()) {
                    mSleepMusicService.pause();
                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_play);
                } else if (mSleepMusicService != null) {
                    mSleepMusicService.play();
                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_pause);
                }
            }
        });
        checkUpdateApk();


        musicPlayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Fetches a JSON object on a worker thread, reads it into a Map with Gson and compares its
     * "update" value, read as an integer from its string form, with the installed version code.
     * With a string "12" against version 11 it opens a download-only dialog for "apkurl"; with 11
     * or less it does nothing. Network, parsing and missing-key errors are all caught and ignored.
     */
    private void checkUpdateApk() {
        ThreadUtil.execAsync(new Runnable() {
            @Override
            public void run() {

                String value = "https://store.sleepapp.example/web/appupdate/update.json";
                try {
                    Map map = (new Gson()).fromJson(HttpRequest.get(
                            value
                    ).execute().body(), Map.class);
                    Log.d("更新", new Gson().toJson(map));

                    if (Integer.valueOf(map.get("update").toString()) > APKVersionInfoUtils.getVersionCode(
                            MainActivity.this)) {

                        AllenVersionChecker
                                .getInstance()
                                .downloadOnly(
                                        UIData.create().setDownloadUrl(map.get(
                                                "apkurl").toString()).setTitle("版本更新").setContent("优化若干问题")
                                ).setShowDownloadingDialog(true)
                                .executeMission(MainActivity.this);
                    }
                } catch (Exception ignored) {
                }
            }
        });


    }

    /**
     * Bound to the close, previous and next buttons; previous and next go through the service
     * stored in BaseApplication.
     */
    @OnClick({R.id.btn_close, R.id.ib_prev, R.id.ib_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_prev:
                BaseApplication.mSleepMusicService.playPrev();
                break;
            case R.id.btn_close:

                // Close stops playback only if it is playing, but always hides the bar.
                if (mSleepMusicService != null && mSleepMusicService.isPlaying()) {
                    mSleepMusicService.stop();
                    playIv.setBackgroundResource(R.drawable.ic_svg_sleep_play);
                }

                setHiddenAnimationView();

                break;
            case R.id.ib_next:
                BaseApplication.mSleepMusicService.playNext();
                break;
        }
    }

    /**
     * Marks the bar shown and loads the up animation once, caching it for later calls.
     */
    public void setApperaAnimationView() {
        isShowPlayState = true;
        if (mAnimationUtilsA == null) {
            mAnimationUtilsA = AnimationUtils.loadAnimation(this, R.anim.up_shake);
        }

        musicPlayRl.setVisibility(View.VISIBLE);
        musicPlayRl.startAnimation(mAnimationUtilsA);
    }

    /**
     * Clears the flag first so a later progress broadcast can bring the bar back; the down
     * animation is loaded once and cached.
     */
    public void setHiddenAnimationView() {
        isShowPlayState = false;
        musicPlayRl.setVisibility(View.GONE);
        if (mAnimationUtilsB == null) {
            mAnimationUtilsB = AnimationUtils.loadAnimation(this, R.anim.down_shake);
        }
        musicPlayRl.startAnimation(mAnimationUtilsB);
    }

    /**
     * Each call builds a new builder from a new config, sharing the same download callback and
     * using OkhttpDownloadWorker for downloads.
     */
    private UpdateBuilder createBuilder() {
        UpdateBuilder builder = UpdateBuilder.create(createNewConfig())
                .setDownloadCallback(callback)
                .setDownloadWorker(OkhttpDownloadWorker.class);
        return builder;
    }

    private UpdateConfig createNewConfig() {
        return UpdateConfig.createConfig()
                .setUrl("https://updates.sleepapp.example/ai-goodsleep/app/update.json")
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String source) throws Exception {
                        // Missing keys fall back to defaults: optString gives an empty string,
                        // optInt gives 0 and the two flags give false. Each '#' in the content
                        // becomes a line break, so "a#b" is shown on two lines.
                        JSONObject json = new JSONObject(source);
                        Update update = new Update();
                        update.setUpdateUrl(json.optString("update_url"));
                        update.setVersionCode(json.optInt("update_ver_code"));
                        update.setVersionName(json.optString("update_ver_name"));
                        update.setUpdateContent(json.optString("update_content").replace("#", "\n"));
                        update.setForced(json.optBoolean("is_must_update", false));
                        update.setIgnore(json.optBoolean("ignore_able", false));
                        update.setMd5(json.optString("md5"));
                        Log.e(TAG, "md5=" + update.getMd5());
                        return update;
                    }
                });
    }

    /**
     * Lists the same seven actions the receiver handles; a new action must be added both here and
     * in the receiver's first switch.
     */
    private void initFilter() {

        // 注册广播
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.STOP");
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.PAUSE");
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY");
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.PLAY_BUFFER");
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.DURECTION");
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.COMPLETE");
        iFilter.addAction("com.gz.tfw.healthysports.ACTION.NAME");
        registerReceiver(registerReceiver, iFilter);
    }

    private void bindMusicService() {
        Intent intent = new Intent(this, SleepMusicService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later, so mSleepMusicService stays null until then.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public SleepMusicService getMusicService() {
        return mSleepMusicService;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The chat user id is the profile id followed by the nick name (id 7 and nick "amy" give
        // "7amy"), and the signature is generated from that same string. On success the profile
        // avatar is uploaded as the user's face URL. Login is asynchronous, and the fragments
        // below are built without waiting for it.
        try {
            TUILogin.login(BaseApplication.mPersonalData.getId() + BaseApplication.mPersonalData.getNick_name(),
                    GenerateTestUserSig.genTestUserSig(BaseApplication.mPersonalData.getId() + BaseApplication.mPersonalData.getNick_name()), new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.d("im", "onError: " + code + " desc" + desc);

                            XToast.custom("客服连接失败" + desc, null, Color.parseColor("#FFFFFF"), Color.parseColor("#9933FF"), 1000);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d("im", "登录tim成功: ");
                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                            v2TIMUserFullInfo.setFaceUrl(BaseApplication.mPersonalData.getAvatar());
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                @Override
                                public void onError(int code, String desc) {
                                    Log.d("im", "上传头像失败: ");
                                }

                                @Override
                                public void onSuccess() {
                                    Log.d("im", "上传头像成功: ");
                                }
                            });
                        }
                    });
            // 添加fragment
            initFragment();
            // Must follow initFragment, because it reads the home entry from the map.
            initDefaultFragment();
            initRadio();
            // The player bar starts hidden until the first progress broadcast.
            setHiddenAnimationView();
        } catch (Exception e) {

        }

    }

    /**
     * 默认显示第一个fragment
     */
    private void initDefaultFragment() {
        // The home fragment is added rather than replaced. Later tabs go through switchFragment
        // with currentFragment as the source.
        currentFragment = mFragmentMaps.get(R.id.radio_home);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.ll_layout_content, currentFragment);
        transaction.commit();
    }

    private void initFragment() {

        // Five tabs are registered: home, meditation, device, consult and person.
        shopFragment = new ShopFragment();

        // The sleep-aid fragment is also published in a static BaseApplication field.
        BaseApplication.sleepAidFragment = SleepAidFragment.newInstance("", "");
        mFragmentMaps.put(R.id.radio_home, new GoodSleepHomeFragment());
        mFragmentMaps.put(R.id.radio_meditation, BaseApplication.sleepAidFragment);
        mFragmentMaps.put(R.id.radio_device, shopFragment);

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", "智能客服");
        bundle.putString("chatName", "机器人客服");
        bundle.putString("faceUrl", BaseApplication.mPersonalData.getAvatar());
        bundle.putString("selfFaceUrl", BaseApplication.mPersonalData.getAvatar());


        // The chat fragment gets its one-to-one conversation target through a serializable
        // "chatInfo" argument.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId("智能客服");
        chatInfo.setChatName("智能客服");


        TUIC2CChatFragment chatFragment = new TUIC2CChatFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("chatInfo", chatInfo);

        chatFragment.setArguments(bundle1);
        // The presenter is attached to the fragment and both are stored in static DeronUtil fields
        // for use outside this activity.
        C2CChatPresenter presenter = new C2CChatPresenter();
        chatFragment.setPresenter(presenter);


        DeronUtil.presenter = presenter;
        DeronUtil.chatFragment = chatFragment;

        mFragmentMaps.put(R.id.radio_consult, chatFragment);
        mFragmentMaps.put(R.id.radio_person, new PersonalFragment());
    }

    /**
     * 单选按钮切换
     */
    private void initRadio() {

        mRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Each checked change swaps in the fragment mapped to the new button id,
                        // then runs that tab's extra steps.
                        currentFragment = switchFragment(currentFragment, mFragmentMaps.get(checkedId), R.id.ll_layout_content);
                        if (checkedId == R.id.radio_device) {
                            shopFragment.getFocus();
                        }
                        if (checkedId == R.id.radio_consult) {

                            // On the first consult selection, a background GET is sent with the
                            // same id-plus-nick string used for chat login; the response and any
                            // error are ignored.
                            if (isFirst) {
                                isFirst = false;
                                ThreadUtil.execAsync(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpUtil.get("https://store.sleepapp.example/api/im/pick" + "?toAccount=" + BaseApplication.mPersonalData.getId() + BaseApplication.mPersonalData.getNick_name());
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }
                        }
                        // Any tab other than meditation hides the player bar.
                        if (checkedId == R.id.radio_meditation) {

                            if (isShowPlayState) {
                            }
                        } else {
                            musicPlayRl.setVisibility(View.GONE);
                        }

                    }
                });

    }

    /**
     * 切换页面
     */
    public void switchMainFragment(int id) {
        // Ids of zero or below are ignored. Checking the button afterwards also fires the
        // checked-change listener when the state changes, which runs that tab's extra steps.
        if (id <= 0) {
            return;
        }
        currentFragment = switchFragment(currentFragment, mFragmentMaps.get(id), R.id.ll_layout_content);
        ((RadioButton) findViewById(id)).setChecked(true);
    }


    public void showMeditation() {
    }


    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        exitApp();
    }

    private long exitTime = 0;

    /**
     * Two presses within 2000 ms exit. For example, a press at t=1000 shows a hint, a press at
     * t=2500 exits, and a press at t=4000 instead restarts the window with another hint.
     */
    private void exitApp() {
        long nowTime = System.currentTimeMillis();
        if (exitTime == 0) {
            showTips("再按一次退出应用！");
            exitTime = nowTime;
        } else {
            if (nowTime - exitTime < 2000) {
                XActivityStack.getInstance().appExit();
            } else {
                exitTime = nowTime;
                showTips("再按一次退出应用！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the work of initFilter and bindMusicService, and clears the static essay map and
        // the tab map.
        unregisterReceiver(registerReceiver);
        BaseApplication.essayMaps.clear();
        mFragmentMaps.clear();
        unbindService(connection);


    }


}
