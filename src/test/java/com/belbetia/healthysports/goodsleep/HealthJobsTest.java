/*
 * Drives the health, wristband, diet and article screens of the app under Robolectric and checks
 * what they show, store and upload. Each test seeds its data first: readings on the static lists
 * of WristbandManager, rows in the LitePal store, records in StubBackend under the login token. It
 * then launches screens, taps their views and waits on toasts, chart entries or laid-out rows. The
 * before and after hooks empty those statics, reset the band, GreenDAO and dialog singletons, and
 * delete the store's tables, so no test sees another's band, readings or records. Helpers shared
 * by all tests cover reading chart bars, connecting through the band dialog, uploading an earlier
 * day and faking a camera capture.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BleData;
import com.belbetia.healthysports.goodsleep.bean.BpData;
import com.belbetia.healthysports.goodsleep.bean.SportMotionRecord;
import com.belbetia.healthysports.goodsleep.step.bean.StepData;
import com.belbetia.healthysports.goodsleep.ui.activity.EssayInfosActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.food.FoodRankingActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealtHistoryRunActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealtHistoryStepActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBaseActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBiochemistryActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodOxygenActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodPressureActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthBloodSugarActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthDietActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthDietNutritionActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthHeartRateActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthSleepActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthSportsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.health.HealthWeightActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.HealthFragment;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDialog;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySleepPacket;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.youth.xframe.utils.http.HttpCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubBackend;

/**
 * Health and wristband jobs: screens nothing in the code opens, started by intent as the host
 * would, after a login through the stand-in backend; the band is the wristband stand-in, handed
 * bands and readings through its static seams.
 */
public class HealthJobsTest extends AppTest {
    /**
     * Two addresses the band scan can report. The tests expect the one named V100S at row 0 of the
     * dialog and the one named GT1 at row 1.
     */
    private static final String BAND = "C1:02:03:04:05:06", WATCH = "C1:02:03:04:05:07";

    /**
     * Runs before every test. It puts both addresses back in reach with their names and grants the
     * Bluetooth, location, camera and storage permissions, so no screen stops at a permission
     * check.
     */
    @Before
    public void cleanBandAndStore() throws Exception {
        clearBand();
        WristbandManager.bands.put(BAND, "V100S");
        WristbandManager.bands.put(WATCH, "GT1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each model's table is cleared by its lower-cased simple name, for example StepData gives
        // stepdata. The findAll call reaches each model through LitePal before its table is
        // deleted by that raw name.
        for (Class<?> model : new Class<?>[]{StepData.class, BpData.class, BleData.class, SportMotionRecord.class}) {
            DataSupport.findAll(model);
            LitePal.getDatabase().delete(model.getSimpleName().toLowerCase(), null, null);
        }
    }

    @After
    public void finishRequests() throws Exception {
        // This has to run before clearBand, so whatever awaitAnswers waits on finishes before the
        // band singletons are reset.
        awaitAnswers();
        clearBand();
    }

    private void clearBand() throws Exception {
        WristbandManager.bands.clear();
        WristbandManager.heartRates.clear();
        WristbandManager.bloodPressures.clear();
        WristbandManager.sleepItems.clear();
        // Clearing the sleep packet keeps one test's band sleep data from reaching the next sleep
        // screen.
        WristbandManager.todaySleep = null;
        // The band, its store and the dialog are singletons: a new test starts with new ones.
        setStatic(WristbandManager.class, "instance", null);
        setStatic(GlobalGreenDAO.class, "instance", null);
        setStatic(XBleDialog.class, "dialog", null);
    }

    /**
     * Returns the data of the screen's bar chart. Every health screen here uses the same chart id.
     */
    private static BarData chart(Activity activity) {
        return ((BarChart) activity.findViewById(R.id.bc_chats_bar)).getData();
    }

    /**
     * The set argument picks the data set, for example 0 and 1 for the two blood pressure series.
     * The i argument picks the entry within that set.
     */
    private static float bar(Activity activity, int set, int i) {
        return chart(activity).getDataSetByIndex(set).getEntryForIndex(i).getY();
    }

    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView rv = activity.findViewById(id);
        // The child count covers only rows that have been laid out, so the wait guarantees that
        // getChildAt(rows - 1) exists.
        waitFor(rows + " rows", () -> rv.getChildCount() >= rows);
        return rv;
    }

    /** The article screen the activity opened last, shown as the host would. */
    private static String followArticle(Activity from) {
        // Follows the article screen that `from` started, then reads the URL that its WebView was
        // last asked to load.
        EssayInfosActivity essay = follow(from, EssayInfosActivity.class);
        return shadowOf((android.webkit.WebView) essay.findViewById(R.id.bwv_essay)).getLastLoadedUrl();
    }

    /** Opens the band dialog from the screen's bind button and taps the band at the row. */
    private static void connectThroughDialog(Activity screen, int row) {
        click(screen, R.id.btn_bind);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView devices = dialog.findViewById(R.id.rlv_devices);
        // Both checks are needed. Two items in the adapter do not mean two rows are laid out, and
        // only a laid-out row can be clicked.
        waitFor("the bands found", () -> devices.getAdapter().getItemCount() >= 2 && devices.getChildCount() >= 2);
        devices.getChildAt(row).performClick();
        // A connection counts only when the success toast appears. The dialog is closed afterwards
        // so the screen underneath gets the clicks again.
        waitFor("the connection", () -> "连接成功！".equals(lastToast()));
        dialog.findViewById(R.id.iv_close).performClick();
    }

    /** Taps the button and waits for the screen's answer, shown as a tip; returns it. */
    private static String tap(Activity screen, int id) {
        // The count is taken before the click, so an answer that repeats the previous toast's text
        // still counts as new.
        int shown = ShadowToast.shownToastCount();
        click(screen, id);
        waitFor("the answer", () -> ShadowToast.shownToastCount() > shown);
        return lastToast();
    }

    /** An earlier day's upload, through the screen's own upload call. */
    private static void upload(HealthBaseActivity screen, int type, String max, String min, String avg, String total, LocalDate day) {
        // A one-element array, because the anonymous callback cannot assign a captured local. The
        // day is sent as an ISO yyyy-MM-dd string.
        boolean[] done = {false};
        screen.sumbitHealthData(type, max, min, avg, total, day.toString(), new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }

            @Override
            public void onFailed(String error) {
                // A failed upload turns into an assertion error, which is raised wherever the
                // callback runs.
                throw new AssertionError(error);
            }
        });
        waitFor("the upload", () -> done[0]);
    }

    private static void saveStep(int count, String day) {
        StepData step = new StepData();
        step.setStep_count(count);
        step.setToday(day);
        // The creation time is midnight of the given day in the system zone, in epoch
        // milliseconds.
        step.setCreate_time(LocalDate.parse(day).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        step.save();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void dashboardShowsTheTilesTodaysStepsAndOpensTheScreens() {
        // Hosts HealthFragment in a bare FragmentActivity. commitNow makes the view and its first
        // step read happen before the log check.
        startLoggedIn();
        saveStep(2500, LocalDate.now().toString());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthFragment fragment = new HealthFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Both expected progress values equal steps × 0.072: 2500 gives 180, and 6000 gives 432.
        assertTrue(ShadowLog.getLogsForTag("BaseFragment").stream().anyMatch(l -> l.msg.equals("progress=180")));
        saveStep(6000, LocalDate.now().toString());
        host.sendBroadcast(new Intent("UPDATE_STEP"));
        waitFor("the step update", () -> ShadowLog.getLogsForTag("BaseFragment").stream().anyMatch(l -> l.msg.equals("progress=432")));
        // A last record of another day is no step count of today.
        saveStep(9000, LocalDate.now().minusDays(1).toString());
        host.sendBroadcast(new Intent("UPDATE_STEP"));
        idleFor(100);
        // Only yesterday's 9000-step record is newer, so no "step=9000" log shows that the
        // fragment takes today's count, not the last record.
        assertTrue(ShadowLog.getLogsForTag("BaseFragment").stream().noneMatch(l -> l.msg.equals("step=9000")));

        RecyclerView grid = fragment.getView().findViewById(R.id.rlv_health);
        // The fragment has ten tiles. Tapping tile i must start screens[i], in this order.
        waitFor("the tiles", () -> grid.getAdapter() != null && grid.getChildCount() >= 10);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("心率", text(grid.getChildAt(1), R.id.tv_txt_1));
        assertEquals("深睡浅睡\n苏醒次数", text(grid.getChildAt(2), R.id.tv_txt_2));
        Class<?>[] screens = {HealthSportsActivity.class, HealthHeartRateActivity.class, HealthSleepActivity.class,
                HealthWeightActivity.class, HealthBloodOxygenActivity.class, HealthBloodPressureActivity.class,
                HealthBloodSugarActivity.class, HealthDietActivity.class, HealthBiochemistryActivity.class,
                com.belbetia.healthysports.goodsleep.ui.activity.health.HealthGeneActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        fragment.getView().findViewById(R.id.btn_food).performClick();
        follow(host, FoodRankingActivity.class);
    }

    @Test
    public void heartRateConnectsMeasuresUploadsAndShowsTheWeek() {
        startLoggedIn();
        // The band reports 72, 80 and 65. The screen should show 65 as current (the last reading),
        // 80 as max, 65 as min and 72 as the average, since 217 / 3 = 72.33 is shown as 72.
        WristbandManager.heartRates.addAll(Arrays.asList(72, 80, 65));
        HealthHeartRateActivity hr = launch(HealthHeartRateActivity.class);
        assertEquals("未连接", text(hr, R.id.tv_state));
        connectThroughDialog(hr, 0);
        // Binding stores the band in LitePal under the name reported for its address.
        assertEquals("V100S", DataSupport.findAll(BleData.class).get(0).getName());
        assertEquals("已连接", text(hr, R.id.tv_state));
        assertEquals(View.GONE, hr.findViewById(R.id.btn_bind).getVisibility());

        assertEquals("开始测量心率", tap(hr, R.id.btn_start_hr));
        assertEquals("结束测量", text(hr, R.id.btn_start_hr));
        idleFor(1000);
        waitFor("the upload", () -> "心率测量提交成功".equals(lastToast()));
        assertEquals("65", text(hr, R.id.tv_current));
        assertEquals("80", text(hr, R.id.tv_max));
        assertEquals("65", text(hr, R.id.tv_min));
        assertEquals("72", text(hr, R.id.tv_ava));
        // Adds yesterday's upload, so the new screen's week chart has two entries: yesterday and
        // today.
        upload(hr, 2, "90", "60", "70", "0", LocalDate.now().minusDays(1));

        HealthHeartRateActivity week = launch(HealthHeartRateActivity.class);
        waitFor("the week", () -> "心率周数据".equals(text(week, R.id.tv_sport_data)));
        assertEquals(2, chart(week).getDataSetByIndex(0).getEntryCount());
        assertEquals("80", text(week, R.id.tv_max));
        assertEquals("72", text(week, R.id.tv_ava));
        assertEquals("已连接", text(week, R.id.tv_state));
        // The second guide row opens the article whose URL is stored under HEART_RATE_01.
        list(week, R.id.rlv_heart_guide, 3).getChildAt(1).performClick();
        assertEquals(BaseApplication.essayMaps.get("HEART_RATE_01"), followArticle(week));
    }

    @Test
    public void bloodPressureMeasuresChartsAndUploads() {
        // This part runs without a login. Row 1 of the dialog is the GT1 band, which later shows
        // as the screen's name.
        WristbandManager.bloodPressures.add(new ApplicationLayerBpItemPacket(120, 80, 70));
        // Offline: the readings are kept in LitePal and charted from there.
        HealthBloodPressureActivity offline = launch(HealthBloodPressureActivity.class);
        connectThroughDialog(offline, 1);
        // Two measurements: the first reads 120/80/70, and the second reads 130/85/72 after the
        // set call below.
        for (int i = 0; i < 2; i++) {
            assertEquals("测量开始", tap(offline, R.id.btn_start_hr));
            idleFor(1000);
            assertEquals("测量结束", lastToast());
            assertEquals("测量结束", tap(offline, R.id.btn_start_hr));
            WristbandManager.bloodPressures.set(0, new ApplicationLayerBpItemPacket(130, 85, 72));
        }
        assertEquals("130", text(offline, R.id.tv_max));
        // The expected 100 equals (130 + 2 × 85) / 3 from the second reading.
        assertEquals("100", text(offline, R.id.tv_ava));
        assertEquals(2, DataSupport.findAll(BpData.class).size());
        HealthBloodPressureActivity chart = launch(HealthBloodPressureActivity.class);
        // Set 0, entry 0 holds the first reading's 120. Set 1, entry 1 holds the second reading's
        // 85.
        assertEquals(120f, bar(chart, 0, 0), 0);
        assertEquals(85f, bar(chart, 1, 1), 0);
        assertEquals("GT1", text(chart, R.id.tv_name));

        // Logged in: stopping a measurement uploads what is shown, and the history comes back.
        startLoggedIn();
        HealthBloodPressureActivity bp = launch(HealthBloodPressureActivity.class);
        // An upload from two days ago, so the history holds two days, and with two sets that makes
        // four entries.
        upload(bp, 0, "118", "76", "90", "0", LocalDate.now().minusDays(2));
        tap(bp, R.id.btn_start_hr);
        idleFor(1000);
        assertEquals("130", text(bp, R.id.tv_max));
        tap(bp, R.id.btn_start_hr);
        waitFor("the upload", () -> "上传成功".equals(lastToast()));
        HealthBloodPressureActivity history = launch(HealthBloodPressureActivity.class);
        waitFor("the history", () -> chart(history).getEntryCount() == 4);
        assertEquals(118f, bar(history, 0, 0), 0);
        assertEquals(85f, bar(history, 1, 1), 0);
        assertEquals("100", text(history, R.id.tv_ava));
    }

    @Test
    public void sleepFromTheBandIsShownUploadedAndListed() {
        startLoggedIn();
        // The band's sleep for today. The screen should show 25, 150, 240 and 2 in the max, min,
        // average and current fields.
        ApplicationLayerTodaySleepPacket today = new ApplicationLayerTodaySleepPacket();
        today.setFallSleep(25);
        today.setDeepSleep(150);
        today.setLightSleep(240);
        today.setWakeNum(2);
        WristbandManager.todaySleep = today;
        HealthSleepActivity sleep = launch(HealthSleepActivity.class);
        // Yesterday's upload gives the history chart its second day, so two sets × two days makes
        // four entries.
        upload(sleep, 3, "120", "200", "3", "40", LocalDate.now().minusDays(1));
        connectThroughDialog(sleep, 0);
        assertEquals("同步成功", tap(sleep, R.id.btn_start_hr));
        idleFor(1000);
        assertEquals("25", text(sleep, R.id.tv_max));
        assertEquals("150", text(sleep, R.id.tv_min));
        assertEquals("240", text(sleep, R.id.tv_ava));
        assertEquals("2", text(sleep, R.id.tv_current));
        waitFor("the upload", () -> "上传成功".equals(lastToast()));

        HealthSleepActivity history = launch(HealthSleepActivity.class);
        waitFor("the history", () -> chart(history).getEntryCount() == 4);
        assertEquals(120f, bar(history, 0, 0), 0);
        assertEquals(240f, bar(history, 1, 1), 0);
        assertEquals("25", text(history, R.id.tv_max));
        assertEquals("2", text(history, R.id.tv_current));
        list(history, R.id.rlv_sleep_guide, 3).getChildAt(2).performClick();
        assertEquals(BaseApplication.essayMaps.get("SLEEP_02"), followArticle(history));
    }

    @Test
    public void stepsAndRunsComeFromTheServerWithATokenAndFromTheStoreWithout() {
        // Both records predate the login below. Only the store supplies them, and the local chart
        // has the 8765 record at entry 1.
        saveStep(4321, "2024-05-01");
        saveStep(8765, "2024-05-02");
        SportMotionRecord run = new SportMotionRecord();
        run.setDistance("3.5");
        run.setSpeed("9.1");
        run.setCalorie("210");
        run.setStart_time(1714550400000L);
        run.save();
        HealthSportsActivity local = launch(HealthSportsActivity.class);
        assertEquals(8765f, bar(local, 0, 1), 0);
        HealtHistoryStepActivity localSteps = launch(HealtHistoryStepActivity.class);
        // Locally the oldest day is the first row.
        assertEquals("4321", text(list(localSteps, R.id.rlv_history_step, 2).getChildAt(0), R.id.tv_step_count));

        startLoggedIn();
        // Records are filed under the login token, and only requests with that token see them.
        String token = BaseApplication.TOKEN;
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> step = new HashMap<>();
            step.put("step_count", 1000 * i);
            step.put("today", "2024-06-0" + i);
            StubBackend.addRecord(token, "steps", step);
            Map<String, Object> r = new HashMap<>();
            // For i = 1 this gives calorie "110", distance "1.25" and start one day after the base
            // time.
            r.put("calorie", "1" + i + "0");
            r.put("distance", i + ".25");
            r.put("speed", "8");
            r.put("start_time", 1717200000000L + i * 86400000L);
            StubBackend.addRecord(token, "runs", r);
        }
        HealthSportsActivity sports = launch(HealthSportsActivity.class);
        waitFor("the server steps", () -> chart(sports).getEntryCount() == 3);
        // Entry 0 is 3000, the i = 3 record, so the server's newest day comes first.
        assertEquals(3000f, bar(sports, 0, 0), 0);
        HealtHistoryStepActivity steps = launch(HealtHistoryStepActivity.class);
        RecyclerView stepRows = list(steps, R.id.rlv_history_step, 3);
        // Also newest first: 2024-06-03 tops the list.
        waitFor("the server page", () -> "2024-06-03".equals(text(stepRows.getChildAt(0), R.id.tv_date)));
        assertEquals(3, ((com.youth.xframe.adapter.XRecyclerViewAdapter<?>) stepRows.getAdapter()).getDataCount());
        HealtHistoryRunActivity runs = launch(HealtHistoryRunActivity.class);
        RecyclerView runRows = list(runs, R.id.rlv_history_step, 1);
        waitFor("the server runs", () -> runRows.getChildCount() >= 3 && "3.25".equals(text(runRows.getChildAt(0), R.id.tvDistance)));
        // Row 2 is the i = 1 run, with its "110" calorie shown to two decimals.
        assertEquals("110.00", text(runRows.getChildAt(2), R.id.tvCalorie));
    }

    @Test
    public void aSecondBandIsBoundFromANewDialogAndBothAreStoredOnce() {
        // No login: the band is bound at row 1 (GT1), its link is closed, and then the dialog is
        // reopened.
        HealthHeartRateActivity hr = launch(HealthHeartRateActivity.class);
        connectThroughDialog(hr, 1);
        WristbandManager.getInstance(hr).close();
        idleFor(100);
        click(hr, R.id.btn_bind);
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_devices);
        // The stored band first, then the other one the scan finds.
        waitFor("the list", () -> devices.getChildCount() == 2);
        assertEquals("(曾经配对过的设备)", text(devices.getChildAt(0), R.id.device_sourse));
        assertEquals("V100S", text(devices.getChildAt(1), R.id.device_name));
        devices.getChildAt(1).performClick();
        waitFor("the connection", () -> "连接成功！".equals(lastToast()));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        idleFor(100);
        // Each band is stored once, in the order it was bound.
        assertEquals("[GT1, V100S]", DataSupport.findAll(BleData.class).stream().map(BleData::getName)
                .collect(Collectors.toList()).toString());
        assertEquals(BAND, text(hr, R.id.tv_address));
    }

    @Test
    public void weightOxygenSugarAndBiochemistryDrawTheirCharts() {
        startLoggedIn();
        HealthWeightActivity weight = launch(HealthWeightActivity.class);
        // No data is seeded here. The six entries, the 141 at entry 1 and the "07-06" label all
        // come from what the logged-in screen loads.
        assertEquals(6, chart(weight).getEntryCount());
        assertEquals(141f, bar(weight, 0, 1), 0);
        BarChart weightChart = weight.findViewById(R.id.bc_chats_bar);
        assertEquals("07-06", weightChart.getXAxis().getValueFormatter().getAxisLabel(1, weightChart.getXAxis()));
        list(weight, R.id.rlv_sleep_guide, 3).getChildAt(2).performClick();
        assertEquals(BaseApplication.essayMaps.get("WEIGHT_02"), followArticle(weight));
        assertEquals(95f, bar(launch(HealthBloodOxygenActivity.class), 0, 3), 0);
        assertEquals(7f, bar(launch(HealthBloodSugarActivity.class), 0, 2), 0);
        assertTrue(chart(launch(HealthBiochemistryActivity.class)).getEntryCount() > 1);
    }

    @Test
    public void bandInfoShowsTheStoredBandOnEveryBandScreen() {
        startLoggedIn();
        HealthHeartRateActivity hr = launch(HealthHeartRateActivity.class);
        connectThroughDialog(hr, 1);
        for (Activity screen : new Activity[]{launch(HealthSleepActivity.class), launch(HealthBloodPressureActivity.class)}) {
            assertEquals("GT1", text(screen, R.id.tv_name));
            assertEquals(WATCH, text(screen, R.id.tv_address));
            assertEquals("已连接", text(screen, R.id.tv_state));
        }
    }

    @Test
    public void dishPicturesAreRecognisedAndShown() throws IOException {
        startLoggedIn();
        ActivityController<HealthDietActivity> controller = Robolectric.buildActivity(HealthDietActivity.class).setup();
        HealthDietActivity diet = controller.get();
        Map<String, String> dishes = new HashMap<>();
        dishes.put("宫保鸡丁", "197");
        dishes.put("番茄炒蛋", "86");
        dishes.put("清炒时蔬", "45");
        dishes.put("红烧肉", "470");
        dishes.put("白米饭", "116");
        // Each picture is two colour halves. The recognised name must be one of the five dishes in
        // the map.
        int[][] pictures = {{Color.RED, Color.GREEN}, {Color.BLUE, Color.YELLOW}};
        for (int[] picture : pictures) {
            // Each answer is awaited as a change of the name.
            ((TextView) diet.findViewById(R.id.tv_name)).setText("未知菜品");
            click(diet, R.id.btn_diet);
            takePicture(controller, picture[0], picture[1]);
            waitFor("the dish", () -> !"未知菜品".equals(text(diet, R.id.tv_name)));
            assertEquals(View.VISIBLE, diet.findViewById(R.id.ll_nutrient_content).getVisibility());
            String name = text(diet, R.id.tv_name);
            // The name is the failure message. An unknown name makes dishes.get return null, so
            // the expected text would not match.
            assertEquals(name, dishes.get(name) + "大卡/100g", text(diet, R.id.tv_energy));
        }
        // The app got the recognition token itself and keeps it.
        assertNotNull(SharedPreferenceUtil.getStringValue(diet, "token", null));
    }

    @Test
    public void articleLoadsTheUrlOfItsKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssayInfosActivity.class).putExtra("params", "SPORT_03");
        EssayInfosActivity essay = launch(EssayInfosActivity.class, intent);
        assertEquals(BaseApplication.essayMaps.get("SPORT_03"),
                shadowOf((android.webkit.WebView) essay.findViewById(R.id.bwv_essay)).getLastLoadedUrl());
        assertEquals("文章", text(essay, R.id.tv_title_txt));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void bandRulesNoBandBusyBandAndBandOutOfReach() {
        startLoggedIn();
        HealthHeartRateActivity hr = launch(HealthHeartRateActivity.class);
        assertEquals("还未匹配手环或手表！", tap(hr, R.id.btn_start_hr));
        assertEquals("开始测量心率", text(hr, R.id.btn_start_hr));
        // In the dialog: the connected band says so, a second band is refused while one is connected.
        click(hr, R.id.btn_bind);
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_devices);
        waitFor("the list", () -> devices.getChildCount() >= 2);
        devices.getChildAt(0).performClick();
        waitFor("the connection", () -> "连接成功！".equals(lastToast()));
        assertEquals("已连接", text(devices.getChildAt(0), R.id.tv_state));
        devices.getChildAt(0).performClick();
        assertEquals("已连接", lastToast());
        devices.getChildAt(1).performClick();
        assertEquals("当前已有设备连接，请先断开！", lastToast());
        assertEquals(1, DataSupport.findAll(BleData.class).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();

        // A stored band that is no longer in reach: the connection fails and the row says so.
        WristbandManager.getInstance(hr).close();
        WristbandManager.bands.remove(BAND);
        idleFor(100);
        click(hr, R.id.btn_bind);
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_devices);
        waitFor("the list", () -> again.getChildCount() >= 2);
        assertEquals("(曾经配对过的设备)", text(again.getChildAt(0), R.id.device_sourse));
        again.getChildAt(0).performClick();
        waitFor("the error", () -> "连接错误".equals(lastToast()));
        assertEquals("未连接", text(again.getChildAt(0), R.id.tv_state));
    }

    @Test
    public void withoutATokenTheReadingsAndHistoriesStayLocal() {
        WristbandManager.heartRates.addAll(Arrays.asList(70, 0, 90));
        HealthHeartRateActivity hr = launch(HealthHeartRateActivity.class);
        connectThroughDialog(hr, 0);
        tap(hr, R.id.btn_start_hr);
        idleFor(1000);
        assertEquals("90", text(hr, R.id.tv_max));
        // The zero reading is no measurement: it is left out of the chart and the average.
        assertEquals("70", text(hr, R.id.tv_min));
        assertEquals("80", text(hr, R.id.tv_ava));
        HealthHeartRateActivity today = launch(HealthHeartRateActivity.class);
        assertEquals(2, chart(today).getEntryCount());
        assertEquals("心率日数据", text(today, R.id.tv_sport_data));

        // No stored records: the histories show their empty view and ask nothing.
        HealtHistoryStepActivity steps = launch(HealtHistoryStepActivity.class);
        assertEquals(View.GONE, steps.findViewById(R.id.rlv_history_step).getVisibility());
        HealtHistoryRunActivity runs = launch(HealtHistoryRunActivity.class);
        assertEquals(View.GONE, runs.findViewById(R.id.rlv_history_step).getVisibility());
    }

    @Test
    public void dishRulesRefusedTokenPlainPictureAndBadToken() throws IOException {
        // The token exchange can't be had (the service is down): nothing is sent, no dialog stays.
        StubBackend.stop();
        // With StubBackend stopped, no recognition token can be fetched. It is restarted before
        // the assertions so later calls can reach it.
        ActivityController<HealthDietActivity> noToken = Robolectric.buildActivity(HealthDietActivity.class).setup();
        click(noToken.get(), R.id.btn_diet);
        int dialogs = ShadowDialog.getShownDialogs().size();
        takePicture(noToken, Color.RED, Color.GREEN);
        idleFor(500);
        StubBackend.start();
        // No dialog is added or left open. The nutrient panel still shows 0 calories.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, noToken.get().findViewById(R.id.ll_nutrient_content).getVisibility());
        assertEquals("0大卡/100g", text(noToken.get(), R.id.tv_energy));
        assertNull(SharedPreferenceUtil.getStringValue(noToken.get(), "token", null));

        startLoggedIn();
        ActivityController<HealthDietActivity> plain = Robolectric.buildActivity(HealthDietActivity.class).setup();
        click(plain.get(), R.id.btn_diet);
        // A plain white picture gives a not-a-dish answer. The name keeps its placeholder and the
        // panel stays hidden.
        takePicture(plain, Color.WHITE, Color.WHITE);
        waitFor("the answer", () -> "这个不是菜品来的呢".equals(lastToast()));
        assertEquals("未知菜品", text(plain.get(), R.id.tv_name));
        assertEquals(View.GONE, plain.get().findViewById(R.id.ll_nutrient_content).getVisibility());

        // A stored token that the service refuses. The screen must answer with a refusal and drop
        // the token.
        SharedPreferenceUtil.saveString(RuntimeEnvironment.getApplication(), "token", "24.expired");
        ActivityController<HealthDietActivity> expired = Robolectric.buildActivity(HealthDietActivity.class).setup();
        click(expired.get(), R.id.btn_diet);
        takePicture(expired, Color.RED, Color.GREEN);
        waitFor("the answer", () -> "也许这个不是菜品呢".equals(lastToast()));
        assertEquals(View.GONE, expired.get().findViewById(R.id.ll_nutrient_content).getVisibility());
        // The refused token is dropped, so the next picture gets a new one and is recognised.
        click(expired.get(), R.id.btn_diet);
        takePicture(expired, Color.RED, Color.GREEN);
        waitFor("the dish", () -> expired.get().findViewById(R.id.ll_nutrient_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void stepHistoryPagesOnUntilTheLastPage() {
        saveStep(100, "2024-04-30");
        startLoggedIn();
        // Twelve server days, with 501 to 512 steps on June 1 to 12. The local 100-step record
        // must not appear.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> step = new HashMap<>();
            step.put("step_count", 500 + i);
            step.put("today", LocalDate.of(2024, 6, i).toString());
            StubBackend.addRecord(BaseApplication.TOKEN, "steps", step);
        }
        HealtHistoryStepActivity steps = launch(HealtHistoryStepActivity.class);
        RecyclerView rows = steps.findViewById(R.id.rlv_history_step);
        com.youth.xframe.adapter.XRecyclerViewAdapter<?> adapter = (com.youth.xframe.adapter.XRecyclerViewAdapter<?>) rows.getAdapter();
        // A page holds ten rows. Scrolling to the last item asks for the next page, which brings
        // the remaining two.
        waitFor("the first page", () -> adapter.getDataCount() == 10);
        // A third scroll, after the last page, must load nothing more.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> adapter.getDataCount() == 12);
        rows.scrollToPosition(adapter.getItemCount() - 1);
        idleFor(100);
        assertEquals(12, adapter.getDataCount());
        // Item 11, the last one, is June 1 with 501 steps, since newest comes first.
        assertEquals(501, ((StepData) adapter.getItem(11)).getStep_count());
    }

    @Test
    public void articleWithoutAKeySaysSo() {
        EssayInfosActivity essay = launch(EssayInfosActivity.class);
        assertEquals("传入参数有误！", lastToast());
        // Without the params extra nothing is loaded, and the screen only shows its toast.
        assertNull(shadowOf((android.webkit.WebView) essay.findViewById(R.id.bwv_essay)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- dish helpers

    /**
     * The diet screen opens the camera screen, which opens the camera; the camera (the host) writes
     * the picture, the camera screen closes and the diet screen comes back to the front.
     */
    private static void takePicture(ActivityController<HealthDietActivity> diet, int left, int right) throws IOException {
        // Pausing and stopping the diet screen mirrors the camera screen taking the front.
        diet.pause().stop();
        HealthDietNutritionActivity camera = follow(diet.get(), HealthDietNutritionActivity.class);
        // The camera screen must ask for a capture with an output URI. The test then writes the
        // picture itself.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // A fixed path under the app's external files directory. It has to be where the camera
        // screen reads the picture from, or nothing gets recognised.
        File file = new File(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                RuntimeEnvironment.getApplication().getPackageName() + File.separator + "AIHealth"), "diet_image.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The left half, x < 32, gets the first colour, and the right half gets the second.
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setPixel(x, y, x < 32 ? left : right);
            }
        }
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg.toByteArray());
        }
        // RESULT_OK with no data intent, since the picture is read from the file. The camera
        // screen then has to finish.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // Restarting, starting and resuming brings the diet screen back to the front to handle the
        // answer.
        diet.restart().start().resume();
    }
}
