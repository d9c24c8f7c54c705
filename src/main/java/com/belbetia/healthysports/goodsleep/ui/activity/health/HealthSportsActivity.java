/*
 * Shows step counts in a bar chart, together with a list of sports guide articles. chartData picks
 * the source by login state: without a token it reads all locally stored StepData rows
 * synchronously; with a token it calls obtainStep. obtainStep fetches one page of step records
 * over HTTP, rebuilds chatValues and xLables, and redraws the chart itself. page and pageSize are
 * the only state kept between requests.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.step.bean.StepData;
import com.belbetia.healthysports.goodsleep.step.bean.StepRoot;
import com.belbetia.healthysports.goodsleep.ui.activity.EssayInfosActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HealthSportsActivity extends HealthBaseActivity {

    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;
    @BindView(R.id.tv_sport_data)
    TextView sportdataTv;
    @BindView(R.id.rg_health)
    RadioGroup healthRg;

    @BindView(R.id.rlv_sport_guide)
    RecyclerView sportGuideRlv ;

    /**
     * page starts at 1 and is sent with pageSize 10 on each request. It is only changed from the
     * server's reply.
     */
    private int page = 1 ;
    private int pageSize = 10 ;

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public void initData() {
        healthTitleTv.setText("运动记录");

        initChart(sportBarchart);
        initChartData(sportBarchart);
        String[] ydataTeesa = { "有你吗？9个跑步误区，给你正确答案",
                "跑步想要增强体能，应该怎么做？",
                "跑前必看：跑步的科学化训练是什么？",
                "如何训练：心→体能→力量→技术",
                "跑马后，肌肉酸痛有什么含义？",
                "如何运动更有效，必须明白这一点",
                "如何科学训练，这个指标要注意"};

        initGuideData(sportGuideRlv,ydataTeesa, R.drawable.ic_icon_sports).setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The key uses position+1, padded to two digits: position 0 gives "SPORT_01", 8
                // gives "SPORT_09", and 9 gives "SPORT_10".
                gotoActivity(EssayInfosActivity.class,"SPORT_"+((position+1)>9?(position+1):"0"+(position+1)));
            }
        });
    }


    @Override
    public void chartData(){
        chatValues.clear();
        // Local storage is only used when nobody is logged in. A logged-in user always gets server
        // data instead.
        if(BaseApplication.TOKEN ==null){
            //  未登录时读取本地保存的步数数据
            List<StepData> sportDatas= DataSupport.findAll(StepData.class);

            // Local rows are charted in storage order. Each bar's label is its create_time
            // formatted as MM-dd, and labels are appended to xLables.
            if(sportDatas != null && !sportDatas.isEmpty()){
                for(int i = 0 ;i < sportDatas.size();i++){
                    BarEntry bar = new BarEntry((float)i,(float)sportDatas.get(i).getStep_count());
                    chatValues.add(bar);
                    xLables.add(XDateUtils.format(new Date(sportDatas.get(i).getCreate_time()),"MM-dd"));
                }
            }
        }else{
            // obtainStep is asynchronous, so chartData returns before any server data exists. The
            // chart is redrawn in the success callback.
            obtainStep();
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_sports;
    }

    private void obtainStep(){
        if(BaseApplication.TOKEN == null)
            return;

        // The loading dialog is dismissed in both onSuccess and onFailed, so every finished
        // request closes it.
        XLoadingDialog.with(this).show();

        // Get 请求方式
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("pageSize", pageSize);

        XHttp.obtain().get("https://health.example/sleep/step_list", BaseApplication.TOKEN, data, new HttpCallBack<StepRoot>() {
            @Override
            public void onSuccess(StepRoot result) {
              Log.i("HealthBaseActivity","result onSuccess result="+result);
                XLoadingDialog.with(HealthSportsActivity.this).dismiss();
                if(result!=null){
                   // An empty or missing page leaves the chart and chatValues unchanged. Only a
                   // non-empty list replaces the bars.
                   if(result.getData() != null && result.getData().getData().size() > 0){
                       chatValues.clear();
                       for(int i = 0 ;i < result.getData().getData().size();i++){
                          Log.i("HealthBaseActivity","result getStepCount="+result.getData().getData().get(i).getStep_count());
                           BarEntry bar = new BarEntry((float)i,(float) result.getData().getData().get(i).getStep_count());
                           chatValues.add(bar);
                           // Server labels come from getToday as returned, unlike the local path,
                           // which formats dates as MM-dd.
                           xLables.add(result.getData().getData().get(i).getToday());
                       }
                       refresgChartData(sportBarchart);

                   }
                   // page takes the server's current page, and only while that page is before the
                   // last one. For example, current page 2 of 5 stores 2; on the last page, page
                   // is left as it was.
                   if(result.getData() != null && result.getData().getCurrentPage() < result.getData().getLastPage())
                       page =  result.getData().getCurrentPage();
                }

            }

            @Override
            public void onFailed(String error) {
                Log.i("HealthBaseActivity","result error="+error);
                XLoadingDialog.with(HealthSportsActivity.this).dismiss();
            }
        });
    }
}
