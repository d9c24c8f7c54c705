/*
 * Drives the blood pressure screen. It fills a bar chart of high and low values, either from
 * locally stored records or, when there is a login token, from the server. It also runs live
 * measurements on a connected wristband. Start and stop requests run on worker threads and post
 * result codes to mHealthHandle, and device readings arrive the same way as code 4. healthMessage
 * turns these codes into tips and stat updates, saves each reading as a BpData, and uploads after
 * a stop. The device callback registered in initData is removed in onDestroy.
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
import com.belbetia.healthysports.goodsleep.bean.BpData;
import com.belbetia.healthysports.goodsleep.bean.HealthDetailBean;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBp2ControlPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HealthBloodPressureActivity extends HealthBleActivity {

    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;
    @BindView(R.id.rlv_blo_pre_guide)
    RecyclerView bloodPressureGuideRlv;

    /**
     * True from a start tap until the next stop tap, and decides which request the measure button
     * sends. It flips before the device answers.
     */
    private boolean isMeasure = false;

    /**
     * Kept as a field so that onDestroy can unregister this same instance from the shared
     * WristbandManager.
     */
    private WristbandManagerCallback bpCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_blood_pressure;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public void initData() {
        healthTitleTv.setText("血压");
        maxTextTv.setText("收缩压mmHg");
        minTextTv.setText("舒张压mmHg");
        averageTextTv.setText("平均血压mmHg");
        currentTextHrTv.setText("当前血压mmHg");
        // The chart is set up before initLocalBp fills its series and refreshes it.
        initChart(sportBarchart);
        initChartData(sportBarchart);
        initLocalBp();
        String[] guideData = new String[]{"降血糖的最佳方法,血糖高了怎么办?","七种基础方法有效降低高血糖","老年人血糖高怎么调理才会降","血糖高怎样调理降得快?_"};
        initGuideData(bloodPressureGuideRlv,guideData,R.drawable.ic_blood_pressure);

        // The callback methods only build messages and hand them to mHealthHandle; all view
        // changes happen later in healthMessage.
        bpCallback = new WristbandManagerCallback(){

            @Override
            public void onBpDataReceiveIndication(ApplicationLayerBpPacket packet) {
                super.onBpDataReceiveIndication(packet);
                Message message = Message.obtain();
                List<ApplicationLayerBpItemPacket> items = packet.getBpItems();
                // A single Message is reused across items, so with several items only the last
                // item's high and low are sent. With no items, what stays 0, a code healthMessage
                // does not handle.
                for (ApplicationLayerBpItemPacket itemPacket: items){
                    Log.i("HealthBaseActivity","bp high :"+itemPacket.getmHighValue()+" ,low : "+itemPacket.getmLowValue()+" ,getmValue : "+itemPacket.getmValue());
                    message.arg1 = itemPacket.getmHighValue();
                    message.arg2 = itemPacket.getmLowValue();
                    message.what = 4;
                }
                mHealthHandle.sendMessage(message);
            }

            @Override
            public void onDeviceCancelSingleBpRead() {
                super.onDeviceCancelSingleBpRead();
                Log.i("HealthBaseActivity","stop measure bp ");
                // Code 102 shows the same end tip as a successful stop, but nothing is uploaded.
                mHealthHandle.sendEmptyMessage(102);
            }

            @Override
            public void onBp2Control(ApplicationLayerBp2ControlPacket packet) {
                super.onBp2Control(packet);
                Log.i("HealthBaseActivity","on bp2 control "+packet.toString());
            }
        };
        // Registered only after the views and chart exist, since readings go straight on to update
        // them.
        WristbandManager.getInstance(this).registerCallback(bpCallback);
    }

    /**
     * Picks the data source by login state. A null BaseApplication.TOKEN reads every stored BpData
     * row; otherwise the server list is requested with type 0 and "7". Both paths rebuild
     * chatValues (high), chatValues2 (low) and xLables together, so bar i and label i share one
     * index.
     */
    private void initLocalBp() {
        String token = BaseApplication.TOKEN;
        if (token == null) {
            List<BpData> list = DataSupport.findAll(BpData.class);
            if (list != null) {
                // All three lists are cleared first so that a repeated load replaces the entries
                // instead of appending to them.
                chatValues.clear();
                chatValues2.clear();
                xLables.clear();
                int index = 0;
                for (BpData bpData : list) {
                    BarEntry barEntry = new BarEntry(index, bpData.getHigh());
                    chatValues.add(barEntry);
                    BarEntry barEntry2 = new BarEntry(index, bpData.getLow());
                    chatValues2.add(barEntry2);
                    xLables.add(XDateUtils.format(new Date(bpData.getTime()), "MM-dd"));
                    index++;
                    // Both sides are formatted as yyyy-MM-dd, so the string comparison matches on
                    // calendar day.
                    String currentDate = XDateUtils.getCurrentDateToYMD();
                    String time = XDateUtils.millis2String(bpData.getTime(), "yyyy-MM-dd");
                    // A record from today overwrites the stat views. If several records fall on
                    // today, the last one in list order wins. The current value view shows the
                    // high reading.
                    if (currentDate.equals(time)) {
                        maxTv.setText(bpData.getHigh() + "");
                        minTv.setText(bpData.getLow() + "");
                        averageTv.setText(bpData.getAverage() + "");
                        currentHrTv.setText(bpData.getHigh() + "");
                    }
                }
                // The chart is redrawn once, after every entry has been added.
                refresgChartData(sportBarchart);
            }
        } else {
            queryHealthListData(0, "7", new HttpCallBack<HealthDetailBean>() {
                @Override
                public void onSuccess(HealthDetailBean data) {
                    if (data != null) {
                        chatValues.clear();
                        chatValues2.clear();
                        xLables.clear();
                        for (int i = 0; i < data.getData().size(); i++) {
                            // The server sends max and min as strings. A value that is not a
                            // number makes parseFloat throw NumberFormatException.
                            BarEntry barEntry = new BarEntry(i, Float.parseFloat(data.getData().get(i).getMax()));
                            chatValues.add(barEntry);
                            BarEntry barEntry2 = new BarEntry(i, Float.parseFloat(data.getData().get(i).getMin()));
                            chatValues2.add(barEntry2);
                            // The server's date string is used as the label unchanged, and the
                            // check below compares it to today's yyyy-MM-dd.
                            xLables.add(data.getData().get(i).getDate());

                            String currentDate = XDateUtils.getCurrentDate("yyyy-MM-dd");
                            // Only max, min and average are updated here; the current value view
                            // keeps its text.
                            if (currentDate.equals(data.getData().get(i).getDate())) {
                                maxTv.setText(data.getData().get(i).getMax());
                                minTv.setText(data.getData().get(i).getMin());
                                averageTv.setText(data.getData().get(i).getAverage());
                            }
                        }
                        refresgChartData(sportBarchart);
                    }
                }

                // On failure, the chart and stat views keep whatever they showed before.
                @Override
                public void onFailed(String message) {

                }
            });
        }
    }

    @Override
    public void chartData() {

    }

    @Override
    public void healthMessage(Message msg) {
        // Codes 1 to 3 come from the start and stop threads, and codes 4 and 102 come from the
        // device callback. Code 100 sets the current value from arg1, and code 101 shows msg.obj
        // as a tip.
        switch (msg.what) {
            case 1:
                showTips("测量开始");
                break;
            case 2:
                showTips("测量失败");
                break;
            case 3:
                showTips("测量结束");
                // Uploads whatever the stat views show at this moment: either the latest reading
                // or the values from initLocalBp. It uses type 0, as the query does, plus "0" and
                // today's date.
                sumbitHealthData(0,maxTv.getText().toString(),minTv.getText().toString(),
                       averageTv.getText().toString(),"0", XDateUtils.getCurrentDate("yyyy-MM-dd"), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                showTips("上传成功");
                            }

                            @Override
                            public void onFailed(String message) {
                                showTips("上传失败");
                            }
                        });
                break;
            case 4: {
                int max = msg.arg1;
                int min = msg.arg2;
                // The low value is counted twice in integer division. For example, high 120 and
                // low 80 give (120 + 160) / 3 = 280 / 3 = 93.
                int average = (max+2*min)/3;
                maxTv.setText(""+max);
                minTv.setText(""+min);
                averageTv.setText(""+average);
                currentHrTv.setText(""+max);
                BpData bpData = new BpData();
                bpData.setHigh(max);
                bpData.setLow(min);
                bpData.setAverage(average);
                bpData.setTime(System.currentTimeMillis());
                // Saved locally, so the next initLocalBp without a token includes this reading in
                // the chart.
                bpData.save();
            }
            break;
            case 100:
                currentHrTv.setText("" + msg.arg1);
                break;
            case 101:
                showTips((String) msg.obj);
                break;
            case 102:
                showTips("测量结束");
                break;
        }
    }

    @OnClick({R.id.btn_start_hr, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                XBleDialog.with(this).show();
                break;
            case R.id.btn_start_hr:
                // Acts only while the wristband reports a connection; otherwise it shows a tip and
                // leaves isMeasure unchanged.
                if (WristbandManager.getInstance(this).isConnect()) {
                    if (!isMeasure) {
                        startMeasure();
                    } else {
                        stopMeasure();
                    }
                } else {
                    showTips("还未匹配手环或手表！");
                }
                break;
        }
    }

    /**
     * Flips the state and button label at once on the UI thread, then calls readBpValue on a new
     * thread. It posts 1 if the request is accepted and 2 if not. The reading itself arrives later
     * through onBpDataReceiveIndication.
     */
    private void startMeasure(){
        isMeasure = true;
        startHrBtn.setText("结束测量");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (WristbandManager.getInstance(HealthBloodPressureActivity.this).readBpValue()){
                    mHealthHandle.sendEmptyMessage(1);
                } else {
                    mHealthHandle.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    /**
     * Mirrors startMeasure: it posts 3 if stopReadBpValue succeeds, which triggers the upload, or
     * 2 if it fails.
     */
    private void stopMeasure(){
        isMeasure = false;
        startHrBtn.setText("开始测量血压");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (WristbandManager.getInstance(HealthBloodPressureActivity.this).stopReadBpValue()){
                    mHealthHandle.sendEmptyMessage(3);
                } else {
                    mHealthHandle.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setDeviceInfo();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData registered the callback.
        if (bpCallback != null) {
            WristbandManager.getInstance(this).unRegisterCallback(bpCallback);
        }
        super.onDestroy();
    }
}
