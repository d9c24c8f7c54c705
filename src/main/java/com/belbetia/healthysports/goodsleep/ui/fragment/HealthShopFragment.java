/*
 * Displays a nutrient pie chart and a two-column grid of health readings, both built from fixed
 * local data. initView fills the grid adapter once. initData configures the chart, and setData
 * then builds five slices from the parallel parties and partiesData arrays. Slice taps come back
 * to this fragment as OnChartValueSelectedListener and are only logged.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HealthAISportBean;
import com.belbetia.healthysports.goodsleep.ui.adapter.HealthAISportAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class HealthShopFragment extends BaseFragment implements OnChartValueSelectedListener {

    @BindView(R.id.pc_ai_health)
    PieChart chart;
    @BindView(R.id.rlv_ai_sport)
    RecyclerView aiSportRlv;

    private HealthAISportAdapter aiSportApapter;



    /**
     * Puts the two strings in the arguments bundle so they survive the fragment being recreated;
     * onCreate reads them back.
     */
    public static HealthShopFragment newInstance(String param1, String param2) {
        HealthShopFragment fragment = new HealthShopFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initData() {
        initPiechat();
    }

    /**
     * Turns on percentage values, a white center hole, a translucent ring, rotation and tap
     * highlighting. The hole is 58 percent of the radius and the ring is 61 percent, which leaves
     * a thin band between them. Slices animate in over 1400 ms, the legend is hidden, and the data
     * is loaded last.
     */
    private void initPiechat() {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterText(generateCenterSpannableText());
        chart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        //饼图动画
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        setData(5, 100);
    }

    /**
     * Slice labels; the label at index i pairs with partiesData[i].
     */
    private final String[] parties = new String[]{
            "蛋白质", "脂肪", "糖", "维生素", "水份"
    };


    /**
     * Slice sizes. They sum to 100, so with percent values each slice shows its own number; for
     * example, 55 is shown as 55 %.
     */
    private final float[] partiesData = new float[]{
            20f, 10f, 5f, 10f, 55f
    };


    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("健康数据");
        return s;
    }

    /**
     * Makes one entry per index from 0 to count minus 1. The label index wraps with modulo but the
     * value index does not, so count must not exceed 5. Several stock palettes are joined into one
     * list, and the data set assigns colors by slice index, so the five slices take the first five
     * colors.
     */
    private void setData(int count, float range) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(partiesData[i],
                    parties[i % parties.length]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "健康数据");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        // Value labels sit outside the slices, joined to them by a two-part leader line that
        // starts at 80 percent of the slice radius.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);//饼图线
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        chart.setData(data);
        // Clears any earlier highlight before the redraw.
        chart.highlightValues(null);
        chart.invalidate();
    }


    @Override
    public void initView() {
        // Two reading tiles per row.
        aiSportRlv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // iCons, aiNames and aiDatas are parallel arrays and the loop runs to iCons.length, so all
        // three must keep the same length of 9.
        int[] iCons = {R.drawable.ic_svg_score_step, R.drawable.ic_svg_score_km, R.drawable.ic_svg_score_consume,
                R.drawable.ic_health_rate,
        R.drawable.ic_body_weight,R.drawable.ic_sleep,
        R.drawable.ic_blood_pressure,R.drawable.ic_blood_oxygen,R.drawable.ic_blood_sugar
        };
        String[] aiNames = {"步数", "总距离", "热量", "心率"
                , "体重", "睡眠", "血压", "血氧饱和度","血糖"
        };
        String[] aiDatas = {"6000步", "4.8公里", "100千卡", "87次/分钟"
                , "74公斤", "7.6小时", "收缩压120 mmHg,舒张压80 mmHg", "98%","6.0mmol/L"};

        List<HealthAISportBean> mDatas = new ArrayList<>();
        for (int i = 0; i < iCons.length; i++) {
            HealthAISportBean bean = new HealthAISportBean();
            bean.setAiImg(iCons[i]);
            bean.setAiName(aiNames[i]);
            bean.setAiData(aiDatas[i]);
            mDatas.add(bean);
        }
        // Only the first call creates the adapter. A repeat initView on the same instance keeps
        // the old adapter and does not use the newly built list.
        if (aiSportApapter == null) {
            aiSportApapter = new HealthAISportAdapter(aiSportRlv, mDatas);
            aiSportRlv.setAdapter(aiSportApapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs the tapped slice's value, its x index and its data set index; a null entry is ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());

    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_shop;
    }


}
