/*
 * Shows the personal score card as a divided vertical list of eleven rows built from four parallel
 * arrays of icons, group titles, item names and results. onCreate shows a toast when there is no
 * network. initData builds the rows and attaches a PersonalScoreAdapter, which is created only
 * once per activity instance.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.PersonalScoreBean;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.PersonalScoreAdapter;
import com.belbetia.healthysports.goodsleep.utils.NetworkUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

//我的成绩单
public class PersonalScoreActivity extends BaseTitleActivity {

    private static final String TAG = "PersonalScoreActivity";

    @BindView(R.id.rlv_person_score)
    RecyclerView personScoreRlv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_score;
    }

    @Override
    public void initView() {

    }

    /**
     * Created lazily in initData and reused afterwards, so the list given on the first call is the
     * one shown.
     */
    private PersonalScoreAdapter personalScoreApapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "没有网络");
        }
    }

    @Override
    public void initData() {

        titleTv.setText("我的成绩单");

        // Adds a grey divider of size 1 between rows.
        RecyclerView.ItemDecoration itemDecoration = new DividerDecoration(Color.parseColor("#C4C4C4"), 1);
        personScoreRlv.addItemDecoration(itemDecoration);
        personScoreRlv.setLayoutManager(new LinearLayoutManager(this));

        // The four arrays are read at the same index, so each must hold at least 11 items, the
        // loop bound below.
        int[] scoreImgs = {R.drawable.ic_svg_score_day, R.drawable.ic_svg_score_step, R.drawable.ic_svg_score_consume, R.drawable.ic_svg_score_kg, R.drawable.ic_svg_score_walk, R.drawable.ic_svg_score_step, R.drawable.ic_svg_score_run, R.drawable.ic_svg_score_speed, R.drawable.ic_svg_score_km, R.drawable.ic_svg_score_cycling, R.drawable.ic_svg_score_speed};
        // A non-empty title marks the first row of a group: index 0 starts the totals, 4 walking,
        // 6 running and 9 cycling; the other rows carry an empty string.
        String[] scoreTitles = {"累计运动", "", "", "", "步行成就", "", "跑步成就", "", "", "骑行成就", ""};
        String[] scoreNames = {"天数", "步数", "消耗", "里程", "步行距离最长", "步数最长", "跑步距离最长", "跑步最佳配速", "用时最短", "骑行距离最长", "骑行最佳速度"};
        // Only the four total rows have results; the rest carry empty strings.
        String[] scoreResults = {"2天", "8000步", "500千卡", "10公里", "", "", "", "", "", "", ""};

        List<PersonalScoreBean> list = new ArrayList<>();

        // The count is fixed at 11 rather than read from an array, so shortening any array makes
        // this loop throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 11; i++) {
            PersonalScoreBean personalAccountBean = new PersonalScoreBean();
            personalAccountBean.setScoreImg(scoreImgs[i]);
            personalAccountBean.setScoreTitle(scoreTitles[i]);
            personalAccountBean.setScoreName(scoreNames[i]);
            personalAccountBean.setScoreResult(scoreResults[i]);
            list.add(personalAccountBean);
        }
        if (personalScoreApapter == null) {
            personalScoreApapter = new PersonalScoreAdapter(personScoreRlv, list);
            personScoreRlv.setAdapter(personalScoreApapter);
        }
        personalScoreApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
