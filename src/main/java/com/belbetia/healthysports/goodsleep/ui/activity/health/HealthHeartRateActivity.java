/*
 * Shows the heart-rate screen: a bar chart of readings, a list of guide articles, and a button
 * that starts or stops a live measurement on a connected wristband. Wristband callbacks and
 * background threads never touch views directly; they post codes to mHealthHandle (100 for a live
 * value, 101 for a tip text, 102 when the device ends a reading), and healthMessage applies them.
 * The isMeasure flag, toggled by the button, links a device-side stop to a reload of today's
 * stored readings. When a token is present, that summary is submitted and the chart shows weekly
 * server data.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.HealthDetailBean;
import com.belbetia.healthysports.goodsleep.ui.activity.EssayInfosActivity;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDialog;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.WristbandManagerCallback;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.wosmart.ukprotocollibary.model.hrp.HrpData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 说明：心率
 */
public class HealthHeartRateActivity extends HealthBleActivity {

    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;
    @BindView(R.id.rlv_heart_guide)
    RecyclerView rateGuideRlv;
    @BindView(R.id.tv_sport_data)
    TextView titleChatTv;

    /**
     * True between a user-started measurement and its end; it decides whether the button starts or
     * stops, and whether a device-side cancel (code 102) triggers a reload and submit.
     */
    private boolean isMeasure = false;

    /**
     * Kept in a field so onDestroy can unregister the same instance that initData registered.
     */
    private WristbandManagerCallback hrCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_heart_rate;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        healthTitleTv.setText("心率");
        titleChatTv.setText("心率日数据");

        //表格图
        initChart(sportBarchart);
        initChartData(sportBarchart);

        //心率指南
        rateGuideRlv.setLayoutManager(new LinearLayoutManager(this));
        String[] arrayId = {"心脏养护指南：11条小技巧，让你的心更强大", "心肺养护指南|6分钟呼吸操作", "如何锻炼心肺功能？4种方法在家就能做"};
        initGuideData(rateGuideRlv, arrayId, R.drawable.ic_health_rate).setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Pads the position to two digits below 10, so position 3 opens "HEART_RATE_03"
                // and position 12 opens "HEART_RATE_12".
                gotoActivity(EssayInfosActivity.class, "HEART_RATE_" + (position > 9 ? position : ("0" + position)));
            }
        });

        hrCallback = new WristbandManagerCallback() {
            @Override
            public void onHrpDataReceiveIndication(ApplicationLayerHrpPacket hrp) {
                super.onHrpDataReceiveIndication(hrp);
                List<ApplicationLayerHrpItemPacket> inPacketList = hrp.getHrpItems();
                // Each item in a packet is posted as its own message 100, so with several items
                // the live text ends on the last value.
                for (ApplicationLayerHrpItemPacket itemPacket : inPacketList) {
                    Log.i("HealthBaseActivity", "hr value :" + itemPacket.getValue());
                    Message msg = Message.obtain();
                    msg.what = 100;
                    msg.arg1 = itemPacket.getValue();
                    mHealthHandle.sendMessage(msg);
                }
            }

            @Override
            public void onDeviceCancelSingleHrpRead() {
                super.onDeviceCancelSingleHrpRead();
                Log.i("HealthBaseActivity", "stop measure hr ");
                mHealthHandle.sendEmptyMessage(102);
            }
        };
        // Registered once per activity; unregistered in onDestroy so the manager stops calling
        // back into a finished screen.
        WristbandManager.getInstance(this).registerCallback(hrCallback);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setDeviceInfo();
    }

    /**
     * Builds today's chart entries from stored readings, skipping zeros, and fills the max, min
     * and average fields; with isSubmit and a token, it also posts those three values to the
     * server.
     */
    private void loadLocalHr(boolean isSubmit) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get a month from 1 to 12 for the date
        // query.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        List<HrpData> hrList = GlobalGreenDAO.getInstance().loadHrpDataByDate(year, month, day);
        List<HrpData> newHrList = new ArrayList<>();
        int total = 0;
        if (hrList != null) {
            // The chart lists are cleared only when the query returns a list; on null, the
            // previous entries stay.
            chatValues.clear();
            xLables.clear();
            int xIndex = 0;
            for (int i = 0; i < hrList.size(); i++) {
                Log.i("HealthBaseActivity", "心率=" + hrList.get(i).getValue());
                // Zero readings also add to total, but they add nothing and are not counted in the
                // divisor.
                total += hrList.get(i).getValue();
                if (hrList.get(i).getValue() != 0) {
                    BarEntry entry = new BarEntry(xIndex, hrList.get(i).getValue());
                    chatValues.add(entry);

                    xLables.add(XDateUtils.format(hrList.get(i).getDate(), "HH:mm:ss"));
                    // xIndex counts only kept readings, so the bars stay contiguous even when
                    // zeros are skipped.
                    xIndex++;

                    newHrList.add(hrList.get(i));
                } else {
                    // Removing shifts later items down one place, so i is stepped back to revisit
                    // the same index.
                    hrList.remove(i);
                    i--;
                }

            }
        }
        if (newHrList.size() > 0) {
            //排序
            Collections.sort(newHrList, new Comparator<HrpData>() {
                @Override
                public int compare(HrpData o1, HrpData o2) {
                    return Integer.compare(o2.getValue(), o1.getValue());
                }
            });

            Log.i("HealthBaseActivity", "最大心率=" + newHrList.get(0).getValue());
            Log.i("HealthBaseActivity", "最小心率=" + newHrList.get(newHrList.size() - 1).getValue());
            maxTv.setText(newHrList.get(0).getValue() + "");
            minTv.setText(newHrList.get(newHrList.size() - 1).getValue() + "");
            // Integer division truncates: readings 60, 0 and 81 give total 141 over 2 kept
            // readings, shown as 70.
            averageTv.setText((total / newHrList.size()) + "");

            if (isSubmit) {
                if (BaseApplication.TOKEN != null) {
                    // The date sent is the day of the highest reading, taken from the sorted list.
                    // With only today's data loaded, that is today.
                    sumbitHealthData(2, maxTv.getText().toString(), minTv.getText().toString(),
                            averageTv.getText().toString(), "0", XDateUtils.format(newHrList.get(0).getDate(), "yyyy-MM-dd"), new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    // The success tip is posted through mHealthHandle as code 101
                                    // rather than shown directly from the callback.
                                    Message mes = Message.obtain();
                                    mes.obj = "心率测量提交成功";
                                    mes.what = 101;
                                    mHealthHandle.sendMessage(mes);
                                }

                                @Override
                                public void onFailed(String errMsg) {
                                    ToastUtils.show(HealthHeartRateActivity.this, "心率测量提交失败");
                                }
                            });

                }
            }
        }
    }

    @Override
    public void healthMessage(Message message) {
        switch (message.what) {
            case 100:
                currentHrTv.setText(message.arg1 + "");
                break;
            case 101:
                showTips((String) message.obj);
                break;
            case 102:
                // Acts only while this screen is measuring, so a cancel arriving after the user
                // has already stopped does not reload or submit again. The flag is cleared after
                // the submit.
                if (isMeasure) {
                    startHrBtn.setText("开始测量心率");
                    loadLocalHr(true);
                    isMeasure = false;
                }
                break;
        }
    }

    @Override
    public void chartData() {
        chatValues.clear();
        // Without a token, only today's local readings are charted. With one, the last seven days
        // come from the server, and the title changes to weekly data.
        if (BaseApplication.TOKEN == null) {
            loadLocalHr(false);
        } else {
            queryHealthListData(2, "7", new HttpCallBack<HealthDetailBean>() {
                @Override
                public void onSuccess(HealthDetailBean result) {
                    if (result != null) {
                        titleChatTv.setText("心率周数据");
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Each day's average arrives as a string and is parsed as a float; a
                            // value that is not numeric throws here.
                            BarEntry entry = new BarEntry(i, Float.parseFloat(result.getData().get(i).getAverage()));
                            chatValues.add(entry);

                            xLables.add(result.getData().get(i).getDate());
                            // Only the row whose date string matches today's yyyy-MM-dd fills the
                            // summary fields; if none matches, they keep their previous text.
                            if (XDateUtils.getCurrentDate("yyyy-MM-dd").equals(result.getData().get(i).getDate())) {
                                maxTv.setText(result.getData().get(i).getMax());
                                minTv.setText(result.getData().get(i).getMin());
                                averageTv.setText(result.getData().get(i).getAverage());
                            }
                        }
                        refresgChartData(sportBarchart);
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                }
            });
        }
    }


    @OnClick({
            R.id.btn_start_hr, R.id.btn_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind:
                XBleDialog.with(this).show();
                break;
            case R.id.btn_start_hr:
                // Both starting and stopping require a connected device; otherwise only a tip is
                // shown and isMeasure is left as it is.
                if (WristbandManager.getInstance(this).isConnect()) {
                    if (isMeasure == false) {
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

    private void startMeasure() {
        // The flag and the button text change at once, before the device replies. A failed start
        // still leaves isMeasure true, so the next press sends a stop.
        isMeasure = true;
        startHrBtn.setText("结束测量");
        // The wristband call runs off the calling thread. Its boolean result comes back as a tip
        // through mHealthHandle with code 101.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message mes = Message.obtain();
                if (WristbandManager.getInstance(HealthHeartRateActivity.this).readHrpValue()) {
                    mes.obj = "开始测量心率";
                } else {
                    mes.obj = "测量心率失败！";
                }
                mes.what = 101;
                mHealthHandle.sendMessage(mes);
            }
        }).start();
    }

    private void stopMeasure() {
        // Clearing the flag first means a later device cancel (code 102) neither reloads nor
        // submits.
        isMeasure = false;
        startHrBtn.setText("开始测量心率");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message mes = Message.obtain();
                if (WristbandManager.getInstance(HealthHeartRateActivity.this).stopReadHrpValue()) {
                    mes.obj = "测量心率结束！";
                } else {
                    mes.obj = "测量心率结束失败!";
                }
                mes.what = 101;
                mHealthHandle.sendMessage(mes);
            }
        }).start();
    }

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (hrCallback != null) {
            WristbandManager.getInstance(this).unRegisterCallback(hrCallback);
        }
        super.onDestroy();
    }
}
