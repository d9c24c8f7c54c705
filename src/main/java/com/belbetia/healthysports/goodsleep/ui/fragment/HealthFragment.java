/*
 * Shows a health dashboard: a looping image banner, a food-ranking button, and a three-column grid
 * of health categories loaded by a web request, where each tile opens its own activity. initView
 * sets the grid layout. initData reads today's step record, registers a receiver for step updates,
 * starts the banner and fires the request. onStop halts the banner, and onDestroy unregisters the
 * receiver and destroys the banner. The registration in initData and the release in onDestroy must
 * stay paired.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BannerBean;
import com.belbetia.healthysports.goodsleep.bean.HealthBean;
import com.belbetia.healthysports.goodsleep.bean.HealthData;
import com.belbetia.healthysports.goodsleep.step.bean.StepData;
import com.belbetia.healthysports.goodsleep.ui.activity.food.FoodRankingActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBiochemistryActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodOxygenActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodPressureActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodSugarActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthDietActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthGeneActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthHeartRateActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthSleepActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthSportsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthWeightActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.HealthAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.MyBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HealthFragment extends BaseFragment{


    @BindView(R.id.rlv_health)
    RecyclerView healthRlv;

    /**
     * Created on the first successful response and reused on later ones.
     */
    private HealthAdapter healthApapter;


    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.btn_food)
    TextView foodTv;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Re-reads the step record whenever an "UPDATE_STEP" broadcast arrives; any other action is
     * ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "UPDATE_STEP":
                    initCurrentStep();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Daily step goal that scales the step count into a circle angle.
     */
    private static final int TARGET_STEP = 5000;
    /**
     * Takes the last stored StepData row and, only if its day is today, turns its count into a
     * fraction of TARGET_STEP and then into degrees. For example, 2500 steps gives 0.5 and 180,
     * and 6000 steps gives 1.2 and 432, because nothing caps the value. The result is only written
     * to the log.
     */
    private void initCurrentStep() {
        List<StepData> mDataList = DataSupport.findAll(StepData.class);
        // No rows at all, or a last row from another day, leave nothing to compute.
        if (mDataList.isEmpty()) return;
        StepData stepData = mDataList.get(mDataList.size() - 1);
        if (stepData == null) return;
        // Compared as strings with XDateUtils.getCurrentDateToYMD, so getToday must be stored in
        // the same format.
        if (!stepData.getToday().equals(XDateUtils.getCurrentDateToYMD())) return;
        int step = stepData.getStep_count();
        // Cast to float before dividing; integer division would give 0 for any count below 5000.
        float dProgress = (float) step / TARGET_STEP;
        int progress = (int) (dProgress * 360);
        Log.i("BaseFragment", "progress=" + progress);
        Log.i("BaseFragment", "step=" + step);

    }


    @Override
    public void initData() {

        initCurrentStep();

        initFilter();

        initBanner();

        foodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(getActivity(), FoodRankingActivity.class);
            }
        });
        //网络请求
        obtainData();
    }

    /**
     * Requests the tag list with type 0. A non-null reply fills the grid; a failure leaves the
     * grid as it was.
     */
    private void obtainData(){
        Map<String, Object> params = new HashMap<>();
        params.put("type",0);
        XHttp.obtain().get("https://sleep-api.example/sleep/app_tags", params, new HttpCallBack<HealthData>() {
            @Override
            public void onSuccess(HealthData healthData) {
                if (healthData != null){
                    ShowHealthData(healthData.getData());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Builds one BannerBean per local image, in array order, attaches the banner to this
     * fragment's lifecycle and starts auto-scrolling.
     */
    private void initBanner() {

        int[] imgIds = {
                R.mipmap.ic_xyj_01,

                R.mipmap.ic_xyj_02,

                R.mipmap.ic_xyj_03,
                R.mipmap.ic_xyj_04,
        };


        List<BannerBean> datas = new ArrayList<>();
        for (int i = 0; i < imgIds.length; i++) {
            BannerBean  bannerbean = new  BannerBean();
            bannerbean.setBannerImg(imgIds[i]);
            datas.add(bannerbean);
        }

        //添加生命周期观察者
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new MyBannerAdapter(getActivity(),datas))
                .setIndicator(new CircleIndicator(getContext()));
        // Moves to the next page every 5000 milliseconds.
        mBanner.setLoopTime(5000)  ;
        mBanner.start();
    }

    /**
     * Stopping here keeps the banner from scrolling while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 停止轮播
        mBanner.stop();
    }

    /**
     * The receiver is registered on the host activity, so the fragment must still be attached in
     * onDestroy to unregister it.
     */
    private void initFilter() {
        IntentFilter filter = new IntentFilter();
        //步数更新
        filter.addAction("UPDATE_STEP");
        getActivity().registerReceiver(receiver, filter);
    }


    @Override
    public void initView() {
        // Three category tiles per row.
        healthRlv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }


    /**
     * The first call creates the adapter and attaches it. Later calls swap the list contents in
     * place, so the RecyclerView keeps the same adapter. The click listener is set again on every
     * call and replaces the previous one.
     */
    private void ShowHealthData(List<HealthBean> mDatas) {
        if (healthApapter == null) {
            healthApapter = new HealthAdapter(getActivity(), healthRlv, mDatas);
            healthRlv.setAdapter(healthApapter);
        } else {
            healthApapter.removeAll();
            healthApapter.addAll(mDatas);
        }
        healthApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The destination depends only on the tile's position, so the order of tags in the
                // server reply decides which screen each tile opens. Positions above 9 do nothing.
                switch (position) {
                    case 0://运动
                        gotoActivity(getActivity(), HealthSportsActivity.class);
                        break;
                    case 1://心率
                        gotoActivity(getActivity(), HealthHeartRateActivity.class);
                        break;    case 2://睡眠
                        gotoActivity(getActivity(), HealthSleepActivity.class);
                        break;
                    case 3://体重
                        gotoActivity(getActivity(), HealthWeightActivity.class);
                        break;
                    case 4://血氧
                        gotoActivity(getActivity(), HealthBloodOxygenActivity.class);
                        break;
                    case 5://血压
                        gotoActivity(getActivity(), HealthBloodPressureActivity.class);
                        break;
                    case 6://血糖
                        gotoActivity(getActivity(), HealthBloodSugarActivity.class);
                        break;
                    case 7:
                        gotoActivity(getActivity(), HealthDietActivity.class);
                        break;
                    case 8://生化
                        gotoActivity(getActivity(), HealthBiochemistryActivity.class);
                        break;
                    case 9:
                        gotoActivity(getActivity(), HealthGeneActivity.class);
                        break;
                    default:
                        break;

                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initFilter. unregisterReceiver throws for a receiver that
        // was never registered, so initData must have run first.
        getActivity().unregisterReceiver(receiver);
        mBanner.destroy();
    }


}
