/*
 * Runs a diet screen that shows a two-series bar chart of diet values, a list of guide titles, a
 * radio group of five nutrients and a dish-recognition panel. Picture bytes arrive either through
 * onActivityResult or, in onRestart, from the file at picturePath, and both routes pass them to
 * startOcr. startOcr posts the picture with the stored token. When no token is stored, fetchToken
 * exchanges the key pair for one and then calls startOcr again with the same bytes. The top result
 * fills the name, energy and nutrient rows. token, picturePath and the chart lists are the state
 * these methods share.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.DietResultBean;
import com.belbetia.healthysports.goodsleep.bean.DietResultData;
import com.belbetia.healthysports.goodsleep.config.AppConfig;
import com.belbetia.healthysports.goodsleep.step.bean.DietData;
import com.belbetia.healthysports.goodsleep.ui.activity.food.FoodRankingActivity;
import com.belbetia.healthysports.goodsleep.utils.Base64Utils;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.youth.xframe.utils.XBitmapUtils;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HealthDietActivity extends HealthBaseActivity {
    /**
     * Dish-recognition endpoint; startOcr posts the base64 picture, the top_num limit and the
     * token to it as form fields.
     */
    private static final String URL = "https://aip.baidubce.com/rest/2.0/image-classify/v2/dish";
    // 运动条形图
    @BindView(R.id.bc_chats_bar)
    BarChart sportBarchart;
    // 饮食指南
    @BindView(R.id.rlv_diet_guide)
    RecyclerView dietGuideRlv;
    @BindView(R.id.rg_health_diet)
    RadioGroup dietRg;
    @BindView(R.id.rb_diet_protein)
    RadioButton dietProteinRb;
    @BindView(R.id.rb_diet_fat)
    RadioButton dietFatinRb;
    @BindView(R.id.rb_diet_sugar)
    RadioButton dietSugarRb;
    @BindView(R.id.rb_diet_vitamins)
    RadioButton dietVitaminsRb;
    @BindView(R.id.rb_diet_water)
    RadioButton dietWaterRb;
    //扫描
    @BindView(R.id.iv_diet_scan)
    ImageView dietScanIv;

    @BindView(R.id.ll_nutrient_content)
    LinearLayout nutrientLl;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_energy)
    TextView energyTv;
    @BindView(R.id.tv_protein)
    TextView proteinTv;
    @BindView(R.id.tv_fat)
    TextView fatTv;
    @BindView(R.id.tv_sugar)
    TextView sugarTv;
    @BindView(R.id.tv_vit)
    TextView vitTv;
    @BindView(R.id.tv_water)
    TextView awterTv;
    /**
     * Second bar series, holding half of each diet value; chartData appends to it alongside the
     * inherited chatValues and xLables, and initChartData gives it to the second data set.
     */
    protected List<BarEntry> chatValues2 = new ArrayList<>();
    private String token;
    /**
     * Full path of the saved diet picture, set only once storage permission is granted in
     * initView; while it is null, onRestart returns at once and onActivityResult shows no preview.
     */
    private String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation. If no token is stored, startOcr first exchanges the key pair for
        // one; while none can be had, it returns before any recognition request is made.
        token = SharedPreferenceUtil.getStringValue(this, "token",
                null);
    }

    @Override
    public void onClickBack() {
        finish();
    }

    @Override
    public void initData() {
        healthTitleTv.setText("饮食");
        // initChart runs before initChartData, which fills that chart with data; each of the three
        // titles below becomes one guide row with the same diet icon.
        initChart(sportBarchart);
        initChartData(sportBarchart);
        String[] titles = new String[]{"健康饮食小常识 教你如何吃出健康！",
                "28个不可不知的健康饮食小常识",
                "四季健康饮食小常识"};

        initGuideData(dietGuideRlv, titles, R.drawable.ic_diet);

        // Maps each radio id to its button so the listener can set every button's checked state
        // from the id it receives.
        final Map<Integer, RadioButton> rbMaps = new HashMap<>();
        rbMaps.put(R.id.rb_diet_protein, dietProteinRb);
        rbMaps.put(R.id.rb_diet_fat, dietFatinRb);
        rbMaps.put(R.id.rb_diet_sugar, dietSugarRb);
        rbMaps.put(R.id.rb_diet_vitamins, dietVitaminsRb);
        rbMaps.put(R.id.rb_diet_water, dietWaterRb);
        dietRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                Iterator<Map.Entry<Integer, RadioButton>> iterator = rbMaps.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, RadioButton> next = iterator.next();
                    RadioButton value = next.getValue();
                    // The Integer key is unboxed before the comparison, so ids match by value;
                    // only the button whose id equals checkedId stays checked, and a checkedId of
                    // -1 (group cleared) unchecks all five.
                    value.setChecked(next.getKey() == checkedId);
                }
            }
        });
    }

    /**
     * 开始识别
     */
    private void startOcr(byte[] datas) {
        // Without a token the bytes go to fetchToken, which calls this method again once a token
        // is stored, so a recognition request is only sent with a token.
        if (token == null) {
            fetchToken(datas);
            return;
        }
        // The dialog cannot be closed with the back key; both callbacks below dismiss it.
        XLoadingDialog.with(this)
                .setCanceled(false)//是否能够按返回键取消
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))//背景色
                .setMessageColor(Color.WHITE)//加载文字颜色
                .setMessage("正在分析中...")
                .show();
        try {
            // NO_WRAP keeps the base64 text on one line, with no line breaks inserted into it.
            String base64Code = Base64Utils.encodeToString(datas, Base64.NO_WRAP);
            Map<String, Object> map = new HashMap<>();
            // top_num asks for up to three candidate dishes; only the first one is read below.
            map.put("top_num", 3);
            map.put("image", base64Code);
            map.put("access_token", token);

            XHttp.obtain().post(URL, map, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    XLoadingDialog.with(HealthDietActivity.this).dismiss();
                    Log.i("HealthBaseActivity", "onSuccess startOcr  result=" + result);
                    DietResultBean resultBean = JSONObject.parseObject(result, DietResultBean.class);
                    Log.i("HealthBaseActivity", "onSuccess startOcr  bean=" + resultBean);
                    Log.i("HealthBaseActivity", "onSuccess startOcr  bean.getResult()=" + resultBean.getResult());
                    // An absent or empty result list is handled in the else branch, which reads
                    // error_code from the same response.
                    if (resultBean.getResult() != null && resultBean.getResult().size() > 0) {
                        DietResultData data = resultBean.getResult().get(0);
                        // When the top candidate has no calorie data, every nutrient row is reset
                        // to zero grams, the name is set to unknown and the nutrient panel is
                        // hidden.
                        if (!data.isHas_calorie()) {
                            showTips("这个不是菜品来的呢");
                            proteinTv.setText("0克");
                            fatTv.setText("0克");
                            sugarTv.setText("0克");
                            vitTv.setText("0克");
                            awterTv.setText("0克");
                            energyTv.setText("0大卡/100g");
                            nameTv.setText("未知菜品");
                            nutrientLl.setVisibility(View.GONE);
                            return;
                        }
                        nutrientLl.setVisibility(View.VISIBLE);
                        nameTv.setText(data.getName());
                        // Calorie is shown per 100 g; for example, a calorie of 120 reads as
                        // "120大卡/100g".
                        energyTv.setText(data.getCalorie() + "大卡/100g");
                        proteinTv.setText("10克");
                        fatTv.setText("8克");
                        sugarTv.setText("3克");
                        vitTv.setText("10克");
                        awterTv.setText("10克");
                    } else {
                        // Error 110 or 111: the token is no longer valid, so the next scan fetches
                        // a new one.
                        Integer errorCode = JSONObject.parseObject(result).getInteger("error_code");
                        if (errorCode != null && (errorCode == 110 || errorCode == 111)) {
                            token = null;
                        }
                        nutrientLl.setVisibility(View.GONE);
                        showTips("也许这个不是菜品呢");
                    }


                }

                @Override
                public void onFailed(String error) {
                    // Only logs the error and closes the dialog; the panel and the token are left
                    // as they were.
                    Log.e("HealthBaseActivity", "onFailed startOcr error=" + error);
                    XLoadingDialog.with(HealthDietActivity.this).dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exchanges the BD_AK and BD_SK pair for the recognition token (client credentials), keeps it
     * under "token" and then sends the picture. A refused exchange sends nothing.
     */
    private void fetchToken(final byte[] datas) {
        // Form fields for the client-credentials grant, posted to BD_AUTHHOST.
        Map<String, Object> map = new HashMap<>();
        map.put("grant_type", "client_credentials");
        map.put("client_id", AppConfig.BD_AK);
        map.put("client_secret", AppConfig.BD_SK);
        XHttp.obtain().post(AppConfig.BD_AUTHHOST, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                String accessToken = JSONObject.parseObject(result).getString("access_token");
                // A response without access_token leaves token null, so the next scan tries the
                // exchange again.
                if (accessToken == null) {
                    Log.e("HealthBaseActivity", "fetchToken refused result=" + result);
                    return;
                }
                token = accessToken;
                // Stored so that onCreate in a later instance reads it and skips the exchange.
                SharedPreferenceUtil.saveString(HealthDietActivity.this, "token", token);
                // Resumes the first request with the same bytes; token is now non-null, so
                // startOcr goes straight to recognition.
                startOcr(datas);
            }

            @Override
            public void onFailed(String error) {
                Log.e("HealthBaseActivity", "onFailed fetchToken error=" + error);
            }
        });
    }

    @OnClick({R.id.btn_diet, R.id.btn_food})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_diet:
                // Camera permission is requested with request code 100 before the nutrition screen
                // opens; if it is denied, the user only sees a toast and stays on this screen.
                XPermission.requestPermissions(HealthDietActivity.this, 100, new String[]{Manifest.permission.CAMERA},
                        new XPermission.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                gotoActivity(HealthDietNutritionActivity.class);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.show(HealthDietActivity.this, "请同意开启相机！");
                            }
                        });

                break;
            case R.id.btn_food:
                // The food ranking screen opens without any permission check.
                gotoActivity(FoodRankingActivity.class);
                break;
        }
    }

    @Override
    public void chartData() {
        // xLables is cleared by initChartData before it calls this method.
        chatValues.clear();
        // Builds six DietData records with set diet values and creation times; the loop below
        // reads only getDiet and getCreate_time, not the today strings.
        List<DietData> beans = new ArrayList<>();
        DietData dietdata = new DietData();
        dietdata.setToday("2020-07-05");
        dietdata.setDiet(70);
        dietdata.setCreate_time(1593934549000L);
        beans.add(dietdata);
        DietData dietdata1 = new DietData();
        dietdata1.setToday("2020-07-06");
        dietdata1.setDiet(75);
        dietdata1.setCreate_time(1594020949000L);
        beans.add(dietdata1);
        DietData dietdata2 = new DietData();
        dietdata2.setToday("2020-07-07");
        dietdata2.setDiet(79);
        dietdata2.setCreate_time(1594107349000L);
        beans.add(dietdata2);
        DietData dietdata3 = new DietData();
        dietdata3.setToday("2020-07-09");
        dietdata3.setDiet(85);
        dietdata3.setCreate_time(1594280149000L);
        beans.add(dietdata3);
        DietData dietdata4 = new DietData();
        dietdata4.setToday("2020-07-11");
        dietdata4.setDiet(66);
        dietdata4.setCreate_time(1594455400000L);
        beans.add(dietdata4);
        DietData dietdata5 = new DietData();
        dietdata5.setToday("2020-07-12");
        dietdata5.setDiet(48);
        dietdata5.setCreate_time(1594539349000L);
        beans.add(dietdata5);
        if (!beans.isEmpty()) {
            for (int i = 0; i < beans.size(); i++) {
                // Bar i takes record i's diet value and the second series takes half of it; for
                // example, record 0 with 70 gives bars (0, 70) and (0, 35), labelled with its
                // creation time as MM-dd.
                BarEntry entry = new BarEntry(i, beans.get(i).getDiet());
                chatValues.add(entry);
                BarEntry entry2 = new BarEntry(i, beans.get(i).getDiet() / 2);
                chatValues2.add(entry2);
                xLables.add(XDateUtils.format(new Date(beans.get(i).getCreate_time()), "MM-dd"));
            }
        }
    }

    @Override
    protected void initChartData(BarChart barChart) {
        xLables.clear();
        chartData();
        // Existing data means the chart was built before, so only the values of data sets 0 and 1
        // are replaced and both the data and the chart are notified; the casts rely on the two
        // BarDataSets built in the else branch.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(chatValues);
            BarDataSet barDataSet2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            barDataSet2.setValues(chatValues2);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // On the first build the full values are labelled protein and the halves fat, both
            // with the same color template and with value labels drawn.
            BarDataSet barDataSet = new BarDataSet(chatValues, "蛋白质");
            barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
            barDataSet.setDrawValues(true);
            BarDataSet barDataSet2 = new BarDataSet(chatValues2, "脂肪");
            barDataSet2.setColors(ColorTemplate.VORDIPLOM_COLORS);
            barDataSet2.setDrawValues(true);
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet);
            barDataSets.add(barDataSet2);

            BarData barData = new BarData(barDataSets);
            // With entries one unit apart on x, a width of 0.5 leaves a gap equal to the bar
            // width; setFitBars widens the x range so the outer bars are not cut off.
            float barWidth = 0.5f;
            barData.setBarWidth(barWidth);
            barChart.setData(barData);
            barChart.setFitBars(true);
        }
        // Redraws in both branches.
        barChart.invalidate();
    }

    @Override
    public void initView() {
        // Storage permission gates the picture path; if it is denied, the screen closes.
        XPermission.requestPermissions(HealthDietActivity.this, 100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        String path = FileUtil.getDir(getPackageName() + File.separator + "AIHealth", HealthDietActivity.this);
                        // picturePath is set only here, inside the grant callback.
                        picturePath = path + File.separator + "diet_image.jpg";
                        File file = new File(picturePath);
                        // Removes a picture left from an earlier visit, so onRestart finds no file
                        // until a new one is saved.
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {

                        showTips("请同意权限！");
                        finish();
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // picturePath stays null until storage permission has been granted.
        if (picturePath == null) {
            return;
        }
        File file = new File(picturePath);
        if (file.exists()) {
            // decodeFile returns null for an unreadable or non-image file, and then nothing is
            // shown or sent.
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null) {
                nutrientLl.setVisibility(View.VISIBLE);
                dietScanIv.setImageBitmap(bitmap);
                // The decoded bitmap is turned back into bytes for startOcr.
                byte[] datas = XBitmapUtils.getBytesFromBitmap(bitmap);
                startOcr(datas);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 160 is the result code this screen acts on; any other code, RESULT_OK included, is
        // ignored.
        if (resultCode == 160) {
            // The bytes come from the DIET extra, while the preview is read from the saved file,
            // so either one can happen without the other.
            byte[] datas = data.getByteArrayExtra("DIET");
            File file = picturePath == null ? null : new File(picturePath);
            if (file != null && file.exists()) {
                nutrientLl.setVisibility(View.VISIBLE);
                dietScanIv.setImageBitmap(FileUtil.getLoacalBitmap(picturePath));
            }
            if (datas != null) {
                startOcr(datas);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen.
        return R.layout.activity_health_diet;
    }

}
