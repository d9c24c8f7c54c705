/*
 * Lists the user's health metrics on a single screen. Nine rows are built from three parallel
 * arrays of icons, names and display strings, all fixed in code. The rows go to a
 * HealthMyDataAdapter, which the RecyclerView shows in a vertical list.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HealthAISportBean;
import com.belbetia.healthysports.goodsleep.ui.adapter.HealthMyDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthDataActivity extends BaseTitleActivity {

    @BindView(R.id.rlv_data)
    RecyclerView myDataRlv;
    /**
     * Created once, on the first initData call; later calls keep this adapter and its first list.
     */
    private HealthMyDataAdapter myDataApapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_my_data;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("我的数据");
        myDataRlv.setLayoutManager(new LinearLayoutManager(this));

        // The three arrays are read by the same index and the loop runs to aiImgs.length. They
        // must therefore stay the same length, or a shorter name or data array throws
        // ArrayIndexOutOfBoundsException.
        int[] aiImgs = new int[]{R.drawable.ic_svg_score_step,R.drawable.ic_svg_score_km,R.drawable.ic_svg_score_consume,R.drawable.ic_health_rate,R.drawable.ic_body_weight,R.drawable.ic_sleep,R.drawable.ic_blood_pressure,R.drawable.ic_blood_oxygen,R.drawable.ic_blood_sugar};
        String[] aiName = new String[]{"步数","总距离","热量","心率","体重","睡眠","血压","血氧饱和度","血糖"};
        String[] aiData = new String[]{"6000步","4.8公里","100千卡","87次/分钟","74公斤","7.6小时","收缩压120 mmHg,舒张压80 mmHg","98%","6.0mmol/L"};
        List<HealthAISportBean> list = new ArrayList<>();
        for (int i=0; i<aiImgs.length;i++){
            HealthAISportBean aiSportBean = new HealthAISportBean();
            aiSportBean.setAiImg(aiImgs[i]);
            aiSportBean.setAiName(aiName[i]);
            aiSportBean.setAiData(aiData[i]);
            list.add(aiSportBean);
        }
        // If an adapter already exists, the freshly built list is discarded and the old rows stay
        // on screen.
        if (myDataApapter == null) {
            myDataApapter = new HealthMyDataAdapter(myDataRlv,list);
            myDataRlv.setAdapter(myDataApapter);
        }
    }
}
