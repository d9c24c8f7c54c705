/*
 * Shows sleep figures in a bar chart, four value text fields and a list of guide articles, on top
 * of the wristband-aware base activity. initData relabels the shared text fields and prepares the
 * chart. When a login token exists, it loads server records into chatValues, chatValues2 and
 * xLables, then redraws. It also registers a wristband callback that displays and uploads today's
 * sleep when the band reports it. The start button sends a today-sleep request on a worker thread
 * and reports whether sending worked through mHealthHandle to healthMessage.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.HealthDetailBean;
import com.belbetia.healthysports.goodsleep.step.bean.SleepData;
import com.belbetia.healthysports.goodsleep.ui.activity.EssayInfosActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.HeartRateGuideAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSleepItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSleepPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySleepPacket;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 睡眠指标
 */
public class HealthSleepActivity extends HealthBleActivity {

    /**
     * Chart shared with the base-class helpers initChart, initChartData and refresgChartData,
     * which all receive it as an argument.
     */
    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;


    @BindView(R.id.rlv_sleep_guide)
    RecyclerView sleepGuideRlv ;

    private HeartRateGuideAdapter guideApapter ;

    private WristbandManagerCallback sleepCallback ;

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public void initData() {
        // The base layout's generic max, min, average and current fields are relabelled as total
        // sleep, deep sleep, light sleep and wake count. Both data paths below write to them with
        // that meaning.
        healthTitleTv.setText("睡眠");
        maxTextTv.setText("睡眠总时长");
        minTextTv.setText("深度睡眠");
        averageTextTv.setText("浅度睡眠");
        currentTextHrTv.setText("苏醒次数");

        initChart(sportBarchart);
        initChartData(sportBarchart);

        String[] ydataTeesa = { "夏天睡眠质量会变差？4个方法助你好眠",
                "睡不着？这样呼吸帮你快速入睡",
                "睡不着、睡不好和睡不醒，怎么破？"};

        initGuideData(sleepGuideRlv,ydataTeesa, R.drawable.ic_sleep).setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The article key pads positions below 10 with one zero: position 0 gives
                // "SLEEP_00", 2 gives "SLEEP_02", and 12 gives "SLEEP_12".
                gotoActivity(EssayInfosActivity.class,"SLEEP_"+(position>9?position:"0"+position));
            }
        });

        // Server history is only requested for a logged-in user. Without a token the chart keeps
        // whatever the base setup put in it.
        if(BaseApplication.TOKEN != null){
            // Type 3 is the same code passed to sumbitHealthData below, so the query and the
            // upload address the same record kind.
            queryHealthListData(3,"7",new HttpCallBack<HealthDetailBean>(){

                @Override
                public void onSuccess(HealthDetailBean result) {
                    if (result != null){
                        // All three lists are cleared together so that a repeated response
                        // replaces the chart data instead of appending to it. The entries stay
                        // aligned by index.
                        chatValues.clear();
                        chatValues2.clear();
                        xLables.clear();
                        for(int i = 0 ;i < result.getData().size();i++){
                            // getMax and getMin must be numeric strings, because Float.parseFloat
                            // throws NumberFormatException otherwise. The x value is the list
                            // index, so bar i lines up with label i.
                            BarEntry bar = new BarEntry((float)i,Float.parseFloat(result.getData().get(i).getMax()));
                            chatValues.add(bar);
                            BarEntry bar2 = new BarEntry((float)i,Float.parseFloat(result.getData().get(i).getMin()));
                            chatValues2.add(bar2);
                            xLables.add(result.getData().get(i).getDate());
                            // Only the record whose date string equals today's date in yyyy-MM-dd
                            // format fills the text fields. If no record matches, the fields keep
                            // their previous text.
                            if(XDateUtils.getCurrentDate("yyyy-MM-dd").equals(result.getData().get(i).getDate())){
                                // The server fields are read with a shift: total fills total
                                // sleep, max fills deep sleep, min fills light sleep, and average
                                // fills wake count. The chart's two series are likewise max (deep)
                                // and min (light).
                                maxTv.setText(result.getData().get(i).getTotal());
                                minTv.setText(result.getData().get(i).getMax());
                                averageTv.setText(result.getData().get(i).getMin());
                                currentHrTv.setText(result.getData().get(i).getAverage());
                            }
                        }

                        // The chart is redrawn once after the loop, not per entry. It is also
                        // redrawn when the list is empty, which clears the bars.
                        refresgChartData(sportBarchart);
                    }
                }

                @Override
                public void onFailed(String error) {
                    showTips("获取数据失败");
                }
            });
        }

        // A new callback object is registered on each initData call.
        if (sleepCallback != null) {
            WristbandManager.getInstance(this).unRegisterCallback(sleepCallback);
        }
        sleepCallback = new WristbandManagerCallback() {
            @Override
            public void onSleepDataReceiveIndication(ApplicationLayerSleepPacket applicationLayerSleepPacket) {
                super.onSleepDataReceiveIndication(applicationLayerSleepPacket);
                Log.i("HealthBaseActivity", "SLEEP onSleepDataReceiveIndication packet :" + applicationLayerSleepPacket);
                // The detailed per-item sleep packet is only logged. Nothing from it reaches the
                // screen or the server.
                for (ApplicationLayerSleepItemPacket sleepItemDetail:applicationLayerSleepPacket.getSleepItems()) {
                    Log.i("HealthBaseActivity", "SLEEP getMinutes :" + sleepItemDetail.getMinutes() + " getMode : " + sleepItemDetail.getMode());
                }
            }
            @Override
            public void onFacCmdTodaySleep(ApplicationLayerTodaySleepPacket applicationLayerTodaySleepPacket) {
                super.onFacCmdTodaySleep(applicationLayerTodaySleepPacket);
                Log.i("HealthBaseActivity", "SLEEP onFacCmdTodaySleep packet :" + applicationLayerTodaySleepPacket);
                // The null check guards both the display and the upload. A null packet is logged
                // and otherwise ignored.
                if(applicationLayerTodaySleepPacket!=null) {
                    Log.i("HealthBaseActivity", "SLEEP getDeepSleep :" + applicationLayerTodaySleepPacket.getDeepSleep());
                    Log.i("HealthBaseActivity", "SLEEP getDeepSleep2 :" + applicationLayerTodaySleepPacket.getDeepSleep2());
                    Log.i("HealthBaseActivity", "SLEEP getDeepSleep3 :" + applicationLayerTodaySleepPacket.getDeepSleep3());
                    Log.i("HealthBaseActivity", "SLEEP getFallSleep :" + applicationLayerTodaySleepPacket.getFallSleep());
                    Log.i("HealthBaseActivity", "SLEEP getLightSleep :" + applicationLayerTodaySleepPacket.getLightSleep());
                    Log.i("HealthBaseActivity", "SLEEP getLightSleep2 :" + applicationLayerTodaySleepPacket.getLightSleep2());
                    Log.i("HealthBaseActivity", "SLEEP getLightSleep3 :" + applicationLayerTodaySleepPacket.getLightSleep3());
                    Log.i("HealthBaseActivity", "SLEEP getWakeNum :" + applicationLayerTodaySleepPacket.getWakeNum());

                    // Appending "" turns the numeric getters into strings. The fall-sleep value
                    // goes into the total-sleep field.
                    maxTv.setText(applicationLayerTodaySleepPacket.getFallSleep()+"");
                    minTv.setText( applicationLayerTodaySleepPacket.getDeepSleep()+"");
                    averageTv.setText( applicationLayerTodaySleepPacket.getLightSleep()+"");
                    currentHrTv.setText( applicationLayerTodaySleepPacket.getWakeNum()+"");
                    // The upload sends deep sleep, light sleep, wake count and fall-sleep as
                    // strings, stamped with today's date in yyyy-MM-dd form. Either outcome only
                    // produces a toast.
                    sumbitHealthData(3,applicationLayerTodaySleepPacket.getDeepSleep()+"",applicationLayerTodaySleepPacket.getLightSleep()+"",applicationLayerTodaySleepPacket.getWakeNum()+"",applicationLayerTodaySleepPacket.getFallSleep()+"", XDateUtils.getCurrentDate("yyyy-MM-dd"),new HttpCallBack<String>(){

                        @Override
                        public void onSuccess(String result) {
                            showTips("上传成功");
                        }

                        @Override
                        public void onFailed(String error) {
                            showTips("上传失败");
                        }
                    });


                }

            }

        };
        WristbandManager.getInstance(this).registerCallback(sleepCallback);

    }

    @OnClick({R.id.btn_start_hr,R.id.btn_bind})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_bind:
                XBleDialog.with(this).show();
                break;
            case R.id.btn_start_hr:
                // Without a connected band no request is attempted and only the tip is shown.
                if(WristbandManager.getInstance(this).isConnect()) {
                    // The send runs off the main thread. Its boolean result only picks message 3
                    // or 2. The figures themselves are shown by onFacCmdTodaySleep in the
                    // registered callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 3: 同步成功, 2: 同步失败
                            if (WristbandManager.getInstance(HealthSleepActivity.this).sendTodaySleepRequest()) {
                                mHealthHandle.sendEmptyMessage(3);
                            } else {
                                mHealthHandle.sendEmptyMessage(2);
                            }
                        }
                    }).start();
                }else{
                    showTips("还未匹配手环或手表！");
                }
                break;
        }
    }
    @Override
    public void initView() {

    }

    @Override
    public void chartData() {
        chatValues.clear();
        // Builds six fixed sleep records locally, with sleep hours as the bar height. No server or
        // band data is used on this path.
        List<SleepData> sportDatas = new ArrayList<>();

        SleepData sport = new SleepData();
        sport.setToday("2020-07-05");
        sport.setSleepTime(7);
        sport.setCreate_time(1593934549000L);
        sportDatas.add(sport);
        SleepData sport2 = new SleepData();
        sport2.setToday("2020-07-06");
        sport2.setSleepTime(6);
        sport2.setCreate_time(1594020949000L);
        sportDatas.add(sport2);
        SleepData sport3 = new SleepData();
        sport3.setToday("2020-07-07");
        sport3.setSleepTime(8);
        sport3.setCreate_time(1594107349000L);
        sportDatas.add(sport3);
        SleepData sport4 = new SleepData();
        sport4.setToday("2020-07-09");
        sport4.setSleepTime(7);
        sport4.setCreate_time(1594280149000L);
        sportDatas.add(sport4);
        SleepData sport5 = new SleepData();
        sport5.setToday("2020-07-11");
        sport5.setSleepTime(6);
        sport5.setCreate_time(1594455400000L);
        sportDatas.add(sport5);
        SleepData sport6 = new SleepData();
        sport6.setToday("2020-07-12");
        sport6.setSleepTime(8);
        sport6.setCreate_time(1594539349000L);
        sportDatas.add(sport6);

        if(!sportDatas.isEmpty()){
            for(int i = 0 ;i < sportDatas.size();i++){
                // Bars are placed by list index, not by date, so days missing between records
                // leave no gap in the chart.
                BarEntry bar = new BarEntry((float)i,(float)sportDatas.get(i).getSleepTime());
                chatValues.add(bar);
                // Only chatValues is cleared at the start; labels are appended to whatever xLables
                // already holds.
                xLables.add(XDateUtils.format(new Date(sportDatas.get(i).getCreate_time()),"MM-dd"));
            }


        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // setDeviceInfo runs on every start, so it also runs when returning to this screen, not
        // only at creation.
        setDeviceInfo();
    }

    @Override
    protected void onDestroy() {
        if (sleepCallback != null) {
            WristbandManager.getInstance(this).unRegisterCallback(sleepCallback);
            sleepCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void healthMessage(Message msg) {
        // Codes 2 and 3 match those sent from the start button's worker thread. Any other code is
        // ignored.
        switch (msg.what) {
            case 2:
                showTips("同步失败");
                break;
            case 3:
                showTips("同步成功");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_sleep;
    }
}
