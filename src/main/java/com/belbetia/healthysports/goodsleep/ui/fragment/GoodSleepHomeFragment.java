/*
 * Builds a home screen fragment with one banner and five lists: a fixed grid of five shortcuts,
 * horizontal music and video rows read from bundled JSON assets, a two-column grid of six randomly
 * drawn audio items, and a vertical list of paid tests. initData sets every layout manager first.
 * It then fills the asset-backed lists synchronously and starts four network requests, whose
 * callbacks build the banner, the audio grid and the test list. Test items get purchase labels on
 * a worker thread before they reach the UI thread. Tapping an unbought test checks payment,
 * creates an order and launches payment; mposition carries the tapped row into payListener so a
 * successful payment relabels it.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BannerBean;
import com.belbetia.healthysports.goodsleep.bean.BannerData;
import com.belbetia.healthysports.goodsleep.bean.WechatPayData;
import com.belbetia.healthysports.goodsleep.bean.breed.BreedToolBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationCourseBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationHomeMusicBean;
import com.belbetia.healthysports.goodsleep.bean.meditation.MeditationVideoBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsyFmBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestBean;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestData;
import com.belbetia.healthysports.goodsleep.bean.psy.PsychologicalTestRoot;
import com.belbetia.healthysports.goodsleep.player.PlayerList;
import com.belbetia.healthysports.goodsleep.ui.activity.EveryDayPsyActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.GoodSleepMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MeditationRelaxMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PsyStudyActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepModitationActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepyKnowledgeActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SleepyMusicActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.VideoPlayActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.psy.PsychologicalTestActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.psy.PsychologicalTestingActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyBannerAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.PsychologicalTestAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.SleepKnowledgeAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.breed.BreedToolAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.gscircle.EveryDayAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.meditation.MeditationVideoAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.XToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pay.dora.gz.com.pay.JPay;
import pay.dora.gz.com.pay.entity.WechatPayBean;

public class GoodSleepHomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rlv_meditation_course)
    RecyclerView courseRlv;

    @BindView(R.id.rlv_today)
    RecyclerView todayRlv;


    @BindView(R.id.rlv_meditation_music)
    RecyclerView musicRlv;

    @BindView(R.id.rlv_meditation_video)
    RecyclerView videoRlv;

    /**
     * Bound to the rlv_sleep_knowledge view but holds the paid test list built in showPaperLists,
     * with the vertical layout set in initData.
     */
    @BindView(R.id.rlv_sleep_knowledge)
    RecyclerView psyTestRlv;


    BreedToolAdapter mBreedToolAdapter;

    /**
     * Created by the first successful showPaperLists call and null until then, so onFailed checks
     * it before showing a load error, and later pages append to it instead of replacing it.
     */
    PsychologicalTestAdapter testAdapter;

    /**
     * Replaced on each successful audio request, wrapping the six random picks.
     */
    EveryDayAdapter mEveryDayAdapter;
    @BindView(R.id.yiyuPeerTest)
    ImageView imageView;


    private SleepKnowledgeAdapter mSleepKnowledgeAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Requests the banner list with type 4, but on success discards every server entry and keeps
     * one local item with id 1, so the banner shows a single slide whose image matches the one
     * initView loads into the header image. A failure leaves the banner empty, since onFailed does
     * nothing.
     */
    private void obtainBannerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        XHttp.obtain().get("https://media.sleephome.example/sleep/banner_list", params, new HttpCallBack<BannerData>() {
            @Override
            public void onSuccess(BannerData serverTimeData) {
                BannerBean bean = new BannerBean();
                bean.setId(1);
                bean.setUrl("https://shop.paysite.example/mfile/images/1.jpg");
                bean.setTitle("抑郁测试");

                //只保留本地的抑郁测试横幅
                List<BannerBean> data = serverTimeData.getData();
                // The response must carry a non-null list here, because it is cleared in place and
                // the same wrapper is then passed to showBanner.
                data.clear();
                data.add(bean);
                showBanner(serverTimeData);
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Fetches the first page of up to 20 audio items from category 13 and passes the response's
     * inner data wrapper to showTodayData; failures are ignored and leave the grid empty.
     */
    private void obtainTodayData() {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", 13);
        params.put("page", 1);
        params.put("pageSize", 20);
        XHttp.obtain().get("https://media.sleephome.example/psychologist/audio_list", params, new HttpCallBack<PsyFmBean>() {
            @Override
            public void onSuccess(PsyFmBean meditationCourseBean) {
                Log.e("BaseFragment", "onSuccess=" + meditationCourseBean.toString());
                showTodayData(meditationCourseBean.getData());
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /**
     * Draws six items at random with replacement, so duplicates are possible and a one-item list
     * yields six copies of it. Example: with 4 items and Math.random() returning 0.9, p =
     * (int)(3.6) = 3, the last item. A null or empty list skips the whole block and builds no
     * adapter.
     */
    private void showTodayData(MeditationCourseBean meditationCourseBean) {
        if (meditationCourseBean.getData() != null && meditationCourseBean.getData().size() > 0) {
            List<PlayerList> playerLists_tmp = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                int p = (int) (Math.random() * meditationCourseBean.getData().size());
                playerLists_tmp.add(meditationCourseBean.getData().get(p));
            }
            mEveryDayAdapter = new EveryDayAdapter(getActivity(), todayRlv, playerLists_tmp);
            todayRlv.setAdapter(mEveryDayAdapter);


            mEveryDayAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The music service gets the full fetched list, not just the six shown, before
                    // the player screen opens with the tapped item in the params extra.
                    BaseApplication.mSleepMusicService.setPlayrList(meditationCourseBean.getData());
                    PlayerList playerList = mEveryDayAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                    intent.putExtra("params", playerList);
                    startActivity(intent);
                    // Called right after startActivity so the slide animation applies to that
                    // transition.
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            });
        }
    }

    /**
     * Every banner tap lands here and opens the test list screen.
     */
    private void getGoodSleepData() {
        gotoActivity(getActivity(), PsychologicalTestActivity.class);
    }

    /**
     * Chains the lifecycle observer, adapter and circle indicator, sets a 5000 ms loop interval
     * and starts autoplay; every clicked position routes to getGoodSleepData.
     */
    private void showBanner(BannerData bannerData) {
        MyBannerAdapter adapter = new MyBannerAdapter(getActivity(), bannerData.getData());
        mBanner.addBannerLifecycleObserver(this).setAdapter(adapter).setIndicator(new CircleIndicator(getContext()));
        mBanner.setLoopTime(5000);

        mBanner.start();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                getGoodSleepData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_breed_home;
    }

    @Override
    public void initData() {
        // Five columns match the five shortcut entries from initMeditationCourseData, so they fit
        // in one row; the audio grid uses two columns, so six picks fill three rows.
        courseRlv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        todayRlv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        musicRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        videoRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        psyTestRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The layout managers above are set before these calls attach adapters. The three local
        // lists fill immediately, while the banner, test and audio requests finish later in their
        // callbacks, in no fixed order.
        initMeditationCourseData();
        initMeditationVideoData();
        initMusicData();
        obtainBannerData();
        obtainTestData();

        obtainTodayData();
    }

    /**
     * Shows a loading dialog, then requests up to 100 tests of category 1 from page 1; both
     * callbacks dismiss the dialog. Success hands the list to a worker thread that labels each
     * test as bought or priced, then posts showPaperLists back to the UI thread. Retry and
     * load-more both call this method again.
     */
    private void obtainTestData() {
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", 1);
        params.put("page", 1);
        params.put("pageSize", 100);
        XHttp.obtain().get("https://tests.sleephome.example/applets/evaluation_paper", params, new HttpCallBack<PsychologicalTestRoot>() {
            @Override
            public void onSuccess(PsychologicalTestRoot result) {
                Log.e("PSY", "onSuccess=" + result);

                XLoadingDialog.with(getActivity()).dismiss();
                if (result != null && result.getData() != null) {
                    ThreadUtil.execAsync(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Blocking request for the ids of tests this user has bought, run
                                // off the UI thread; it needs mPersonalData to be set, and any
                                // failure here or in parsing falls into the catch below.
                                String psyTestBeanString = HttpRequest.get("https://shop.paysite.example/api/dltest/list/" + BaseApplication.mPersonalData.getId()).execute().body();
                                // Gson parses into a raw List, so JSON numbers arrive as Double
                                // values; an empty array gives size 0 and takes the else branch.
                                List<Object> objectList = new Gson().fromJson(psyTestBeanString, List.class);

                                List<PsychologicalTestData> listDTOS = result.getData().getData();
                                if (objectList.size() > 0) {
                                    //标记已购买的测试
                                    Map<Integer, Object> psyMap = new HashMap<>();
                                    for (int i = 0; i < objectList.size(); i++) {
                                        // Converts each entry through its string form: 7.0 becomes
                                        // the text "7.0", then Double 7.0, then key 7, so it can
                                        // be compared with the int test ids.
                                        psyMap.put(new Double(objectList.get(i).toString()).intValue(), objectList.get(i));
                                    }
                                    for (int i = 0; i < listDTOS.size(); i++) {
                                        // Example: bought ids [3, 7] give keys 3 and 7; a test
                                        // with id 7 is labeled as bought and a test with id 5 gets
                                        // the 9.9 price label.
                                        if (psyMap.containsKey(listDTOS.get(i).getId())) {
                                            listDTOS.get(i).setPay("已购买");
                                        } else {
                                            listDTOS.get(i).setPay("￥9.9");
                                        }
                                    }

                                } else {
                                    for (int i = 0; i < listDTOS.size(); i++) {
                                        listDTOS.get(i).setPay("￥9.9");
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure, such as missing user data or an unparsable body,
                                // gives every test the price label so no label is left unset.
                                e.printStackTrace();
                                List<PsychologicalTestData> listDTOS = result.getData().getData();
                                for (int i = 0; i < listDTOS.size(); i++) {
                                    listDTOS.get(i).setPay("￥9.9");
                                }
                            }

                            // The fragment may have been detached while the worker ran;
                            // getActivity() is then null and the list is not shown.
                            android.app.Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showPaperLists(result.getData());
                                    }
                                });
                            }
                        }
                    });


                } else {
                    // A null result or missing data shows a toast instead of starting the worker;
                    // the dialog was already dismissed above.
                    ToastUtils.show(getActivity(), "没有数据");
                }


            }

            @Override
            public void onFailed(String error) {
                Log.e("PSY", "onFailed=" + error);
                ToastUtils.show(getActivity(), error);
                XLoadingDialog.with(getActivity()).dismiss();
                // The adapter exists only after an earlier success, so a failure on first load
                // shows just the toast.
                if (testAdapter != null) {
                    testAdapter.showLoadError();
                }
            }
        });
    }

    protected void showTips(String tips) {
        XToast.success(tips);
    }

    /**
     * On the first call, builds the adapter and attaches its click and load listeners; on later
     * calls, from retry or load-more, appends the new page to the existing adapter.
     */
    private void showPaperLists(PsychologicalTestBean psychologicalTestBean) {
        XLoadingDialog.with(getActivity()).dismiss();


        if (testAdapter == null) {
            testAdapter = new PsychologicalTestAdapter(getActivity(), psyTestRlv, psychologicalTestBean.getData());
            psyTestRlv.setAdapter(testAdapter);

            testAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A null TOKEN means no login; the user is sent to the login screen and no
                    // payment check runs.
                    if (BaseApplication.TOKEN == null) {
                        ToastUtils.show(getActivity(), "还未登录，无法记录测试数据，请先登录吧！");
                        gotoActivity(getActivity(), WechatLoginActivity.class);
                        return;
                    }

                    ThreadUtil.execAsync(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Asks the server whether this user has paid for this test; only
                                // the exact body "success" opens the test, and any other body
                                // starts a purchase.
                                String response = HttpRequest.get("https://shop.paysite.example/api/dltest/ispay")
                                        .form("userId", BaseApplication.mPersonalData.getId())
                                        .form("testId", testAdapter.getItem(position).getId())
                                        .execute().body();
                                if ("success".equals(response)) {
                                    int id = testAdapter.getItem(position).getId();
                                    // The test id is passed to the testing screen as a string.
                                    gotoActivity(getActivity(), PsychologicalTestingActivity.class, id + "");
                                } else {

                                    // Saves the row so payListener can relabel it after payment
                                    // succeeds; each unpaid tap overwrites it, so only the latest
                                    // purchase attempt is tracked.
                                    mposition = position;
                                    gotoWxPay(testAdapter.getItem(position).getId(), testAdapter.getItem(position).getTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.show(getActivity(), "网络异常，请稍后再试");
                            }
                        }
                    });
                }
            });

            testAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    obtainTestData();
                }

                @Override
                public void onLoadMore() {
                    obtainTestData();
                }
            });
        } else {
            testAdapter.addAll(psychologicalTestBean.getData());
        }

    }

    /**
     * Row of the test awaiting payment; -1 until the first unpaid tap, read by
     * payListener.onPaySuccess.
     */
    private int mposition = -1;


    /**
     * Creates a server order for the test, copies its fields into the JPay bean and starts payment
     * with payListener as the result callback. A failed order request shows a network error toast
     * and starts no payment.
     */
    private void gotoWxPay(int testId, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", BaseApplication.mPersonalData.getId());
        params.put("testId", testId);
        params.put("title", title);
        XHttp.obtain().get("https://shop.paysite.example/api/dltest/createOrder", params, new HttpCallBack<WechatPayData>() {
            @Override
            public void onSuccess(WechatPayData wechatPayData) {
                WechatPayBean bean = new WechatPayBean();
                bean.setAppid(wechatPayData.getAppid());
                // The server's partnerid fills mch_id, the same sign value fills both sign and
                // signB, and the numeric timestamp is turned into text.
                bean.setMch_id(wechatPayData.getPartnerid());
                bean.setNonce_str(wechatPayData.getNoncestr());
                bean.setPrepay_id(wechatPayData.getPrepayid());
                bean.setSign(wechatPayData.getSign());
                bean.setSignB(wechatPayData.getSign());
                bean.setTimestamp(wechatPayData.getTimestamp() + "");
                bean.setPacket(wechatPayData.getPackages());
                JPay.getIntance(getActivity()).toWxPay(bean, payListener);
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.show(getActivity(), "网络异常，请稍后再试");
            }
        });
    }

    /**
     * Receives the payment result: success relabels the row saved in mposition as bought and
     * refreshes the list, while error and cancel only show a toast and keep the price label.
     */
    JPay.JPayListener payListener = new JPay.JPayListener() {
        @Override
        public void onPaySuccess() {
            ToastUtils.show(getActivity(), "支付成功");
            testAdapter.getItem(mposition).setPay("已购买");
            testAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPayError(int error_code, String message) {
            ToastUtils.show(getActivity(), "支付失败" + message + error_code);
        }

        @Override
        public void onPayCancel() {
            ToastUtils.show(getActivity(), "支付取消");
        }

        @Override
        public void onUUPay(String code, String txnResult, String rawMessage) {

        }
    };

    /**
     * Builds the five shortcut entries from two parallel arrays read at the same index, so icos[i]
     * pairs with names[i]. The click switch maps positions 0 to 4 to screens in the same order as
     * the names; a new entry needs both arrays, the loop bound, the switch and the grid span in
     * initData to grow together.
     */
    private void initMeditationCourseData() {
        List<BreedToolBean> list = new ArrayList<>();
        int[] icos = {R.drawable.ic_svg_home_like, R.drawable.ic_svg_home_help, R.drawable.ic_svg_home_study, R.drawable.ic_svg_home_sleep, R.drawable.ic_svg_home_test};
        String[] names = {"助眠音乐", "疗愈音乐", "每天学心理", "睡眠知识", "心理测试"};
        for (int i = 0; i < 5; i++) {
            BreedToolBean bean = new BreedToolBean();
            bean.setImg(icos[i]);
            bean.setName(names[i]);
            list.add(bean);
        }

        mBreedToolAdapter = new BreedToolAdapter(getActivity(), courseRlv, list);
        courseRlv.setAdapter(mBreedToolAdapter);
        mBreedToolAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        gotoActivity(getActivity(), SleepyMusicActivity.class);
                        break;
                    case 1:
                        gotoActivity(getActivity(), GoodSleepMusicActivity.class);
                        break;
                    case 2:
                        gotoActivity(getActivity(), PsyStudyActivity.class);
                        break;
                    case 3:
                        gotoActivity(getActivity(), SleepyKnowledgeActivity.class);
                        break;
                    case 4:
                        gotoActivity(getActivity(), PsychologicalTestActivity.class);
                        break;
                }
            }
        });
    }


    /**
     * Handles the three section links, each opening its list screen.
     */
    @OnClick({R.id.tv_more_sleep,  R.id.tv_more_meditation, R.id.tv_today})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_sleep:
                gotoActivity(getActivity(), PsychologicalTestActivity.class);
                break;
            case R.id.tv_more_meditation:
                gotoActivity(getActivity(), MeditationRelaxMusicActivity.class);
                break;
            case R.id.tv_today:
                gotoActivity(getActivity(), EveryDayPsyActivity.class);
                break;
        }
    }

    /**
     * Reads the video list from the bundled meditation_video.json asset and parses it with
     * fastjson, synchronously during initData. A tapped item is passed whole as a Serializable
     * extra, so its type must implement Serializable.
     */
    private void initMeditationVideoData() {
        MeditationVideoBean bean = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation_video.json"), MeditationVideoBean.class);
        MeditationVideoAdapter videoAdapter = new MeditationVideoAdapter(getActivity(), videoRlv, bean.getData());
        videoRlv.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("video", (Serializable) videoAdapter.getItem(position));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    /**
     * Reads the music list from the bundled meditation_music.json asset; a tap opens the music
     * screen with a title made of a fixed prefix plus the item name, and the item id as a separate
     * extra.
     */
    private void initMusicData() {
        MeditationHomeMusicBean bean = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation_music.json"), MeditationHomeMusicBean.class);
        MeditationHomeMusicAdapter musicAdapter = new MeditationHomeMusicAdapter(getActivity(), musicRlv, bean.getData());
        musicRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PlayerList playerList = musicAdapter.getItem(position);
                Intent intent = null;
                intent = new Intent(getActivity(), MeditationMusicActivity.class);
                intent.putExtra("params", "助眠放松——" + playerList.getName());
                intent.putExtra("id", playerList.getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }


    /**
     * Stops banner autoplay while the fragment is not visible; the null check covers a banner that
     * was never bound.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    @Override
    public void initView() {
        // Makes the header image open the test list and loads into it the same image the banner
        // slide uses; any exception is swallowed, which can leave the image blank or without a
        // click action.
        try {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoActivity(getActivity(), PsychologicalTestActivity.class);

                }
            });
            Glide.with(getContext()).load("https://shop.paysite.example/mfile/images/1.jpg").into(imageView);


        } catch (Exception e) {
        }
    }

    /**
     * Releases the banner on destroy, after onStop has already stopped its autoplay.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.destroy();
        }
    }
}
