/*
 * Hosts the device shop, the points mall, the "my devices" list and the robot control fragments.
 * It walks each one through the taps a user would make, following every started activity with
 * AppTest.follow. Backend data comes from StubBackend and addAddress, and the scan results come
 * from the static maps in WristbandManager and BleManager. setUpDevices empties the saved-band
 * table before each test. resetStandIns waits for outstanding work, then clears those maps and
 * nulls the singletons, so no test sees another's devices or connections.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.BleData;
import com.belbetia.healthysports.goodsleep.config.BleCommand;
import com.belbetia.healthysports.goodsleep.ui.activity.BleDevicesActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.DevicesDetailsActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PointsMallActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SumbitOrderActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.BleDevicesFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.DevicesFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.RobotsFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.SportAndDevicesFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotBaseFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotControlFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotDevicesFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.robot.RobotSpeechFragment;
import com.belbetia.healthysports.goodsleep.ui.view.XBleDeviceDialog;
import com.belbetia.healthysports.goodsleep.utils.BleUtils;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.youth.xframe.adapter.XRecyclerViewAdapter;


import cn.com.heaton.blelibrary.ble.BleConfig;
import cn.com.heaton.blelibrary.ble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pay.dora.gz.com.pay.JPay;
import stubserver.StubBackend;

/**
 * The device and points shop and the robot control, screens nothing in the code opens, hosted as
 * the host would after a login through the stand-in backend; the wristband and BLE devices are
 * the stand-ins' (stubs/java).
 */
public class DevicesJobsTest extends AppTest {

    /**
     * Captured once at class load, so after a test swaps in its own payment hook, the original one
     * can be put back.
     */
    private static final JPay.PayApp UNPAID = JPay.payApp;
    /**
     * BAND and WATCH are keys in WristbandManager.bands, ROBOT and OTHER are keys in
     * BleManager.devices, and the mapped values are the names a scan reports.
     */
    private static final String BAND = "C1:00:00:00:00:01";
    private static final String WATCH = "C1:00:00:00:00:02";
    private static final String ROBOT = "A4:C1:38:00:00:01";
    private static final String OTHER = "D0:00:00:00:00:09";

    @Before
    public void setUpDevices() {
        // The user allows what the device screens ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The bands kept by an earlier test's run.
        DataSupport.findAll(BleData.class);
        LitePal.getDatabase().delete("bledata", null, null);
    }

    @After
    public void resetStandIns() {
        // Waits first, so network answers and app worker threads still running cannot touch the
        // maps and singletons after they are cleared; AppTest's own @After runs after this method.
        awaitAnswers();
        JPay.payApp = UNPAID;
        WristbandManager.bands.clear();
        // The singletons are nulled so the next test does not reuse this test's managers, dialog
        // or fragments, which still hold references to the old devices.
        setStatic(WristbandManager.class, "instance", null);
        setStatic(XBleDeviceDialog.class, "dialog", null);
        BleManager.devices.clear();
        BleManager.received.clear();
        setStatic(BleManager.class, "instance", null);
        setStatic(RobotsFragment.class, "fragment", null);
        setStatic(RobotBaseFragment.class, "mManager", null);
    }

    @Test
    public void deviceShopListsProductsAndBuysOneWithPointsAndMoney() {
        startLoggedIn();
        addAddress();
        SportAndDevicesFragment shop = new SportAndDevicesFragment();
        FragmentActivity host = host(shop);
        ((RadioButton) shop.getView().findViewById(R.id.rb_right)).setChecked(true);
        DevicesFragment devices = child(host, DevicesFragment.class);
        RecyclerView goods = devices.getView().findViewById(R.id.rlv_pay_device);
        waitFor("the products", () -> goods.getAdapter() != null);
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("好睡助眠仪", text(row(goods, 1), R.id.tv_name));
        tap(goods, 0);

        // The row tap starts the detail from the hosting activity, so the started intent is read
        // from host.
        DevicesDetailsActivity detail = follow(host, DevicesDetailsActivity.class);
        waitFor("the product detail", () -> text(detail, R.id.tv_shop_price).equals("¥209.00"));
        assertEquals("¥299.00", text(detail, R.id.tv_market_price));
        press(detail, R.id.btn_buy);

        SumbitOrderActivity order = follow(detail, SumbitOrderActivity.class);
        // The address line starts with the consignee name followed directly by the phone, as saved
        // by addAddress.
        waitFor("the address", () -> text(order, R.id.tv_address).startsWith("张三13800000002"));
        // 199.00 is the default spec's price. Picking spec row 1 raises it to 209.00, which
        // matches the detail's shop price.
        assertEquals("199.00", text(order, R.id.tv_need_price));
        RecyclerView specs = order.findViewById(R.id.tvl_pay_type);
        assertEquals("白色", text(row(specs, 1), R.id.tv_goods_txt));
        tap(specs, 1);
        assertEquals("209.00", text(order, R.id.tv_need_price));
        press(order, R.id.rl_integral);
        // Applying points takes 5.00 off 209.00, and the shown total changes from two decimals to
        // one ("204.0").
        assertEquals("204.0", text(order, R.id.tv_need_price));
        // Instead of opening a payment app, the replacement hook marks the backend's latest order
        // as paid and reports success.
        JPay.payApp = (channel, id) -> {
            StubBackend.payOrder(StubBackend.lastOrderId());
            return true;
        };
        press(order, R.id.btn_buy);
        // A balance of "0" after the purchase shows that the points were spent alongside the
        // money.
        waitFor("the points spent", () -> "0".equals(BaseApplication.mPersonalData.getIntegral()));
        assertEquals("支付成功", lastToast());
    }

    @Test
    public void pointsMallRedeemsAGiftWithPoints() {
        startLoggedIn();
        addAddress();
        // Gives the logged-in user enough points (5000) to cover a gift outright.
        StubBackend.setWallet(BaseApplication.TOKEN, "100.00", 5000);
        PointsMallActivity mall = launch(PointsMallActivity.class);
        RecyclerView gifts = mall.findViewById(R.id.rlv_pay_device);
        waitFor("the gifts", () -> gifts.getAdapter() != null);
        assertEquals(2, gifts.getAdapter().getItemCount());
        // Gift row 1 costs 150 points; it is the one the guest test below relies on.
        assertEquals("消费积分：150", text(row(gifts, 1), R.id.tv_point));
        tap(gifts, 0);

        DevicesDetailsActivity detail = follow(mall, DevicesDetailsActivity.class);
        assertEquals("需要积分：", text(detail, R.id.tv_name));
        waitFor("the points needed", () -> text(detail, R.id.tv_shop_price).equals("300"));
        press(detail, R.id.btn_buy);

        SumbitOrderActivity order = follow(detail, SumbitOrderActivity.class);
        waitFor("the address and the points", () -> text(order, R.id.tv_address).startsWith("张三")
                && text(order, R.id.tv_integral_use).equals("5000"));
        press(order, R.id.rl_integral);
        // The gift needs 300 points against 5000 held, so using points brings the money due to
        // 0.0.
        assertEquals("0.0", text(order, R.id.tv_need_price));
        press(order, R.id.btn_buy);
        waitFor("the order paid with points", order::isFinishing);
        assertEquals("付款成功！", lastToast());
        // A fresh order screen rereads the wallet from the backend, so the balance it shows
        // reflects the redemption.
        press(detail, R.id.btn_buy);
        SumbitOrderActivity again = follow(detail, SumbitOrderActivity.class);
        waitFor("the points left", () -> text(again, R.id.tv_integral_use).equals("1100"));
    }

    @Test
    public void shopAsksForALoginAnAddressAndAPayment() {
        // No login here: AppTest.cleanState left TOKEN null, so the buy button asks the user to
        // log in first.
        PointsMallActivity mall = launch(PointsMallActivity.class);
        RecyclerView gifts = mall.findViewById(R.id.rlv_pay_device);
        waitFor("the gifts", () -> gifts.getAdapter() != null);
        tap(gifts, 1);
        DevicesDetailsActivity guest = follow(mall, DevicesDetailsActivity.class);
        press(guest, R.id.btn_buy);
        assertEquals("请先登录。", lastToast());
        // follow asserts that the login screen is the one the detail started.
        follow(guest, WechatLoginActivity.class);

        startLoggedIn();
        // The guest detail was built before the login, so a new one is launched with the same
        // intent to load as a logged-in user.
        DevicesDetailsActivity detail = launch(DevicesDetailsActivity.class, guest.getIntent());
        // 150 is gift row 1's point price, seen again on the logged-in detail.
        waitFor("the product", () -> text(detail, R.id.tv_shop_price).equals("150"));
        press(detail, R.id.btn_buy);
        SumbitOrderActivity noAddress = follow(detail, SumbitOrderActivity.class);
        waitFor("the missing address", () -> "请新增你的地址信息！".equals(lastToast()));
        // Pressing buy with no address only shows a toast; nothing is ordered.
        press(noAddress, R.id.btn_buy);
        assertEquals("地址信息不能为空！", lastToast());

        // The address is added after the first order screen, so the detail is pressed again to get
        // an order screen that loads it.
        addAddress();
        press(detail, R.id.btn_buy);
        SumbitOrderActivity order = follow(detail, SumbitOrderActivity.class);
        waitFor("the address", () -> text(order, R.id.tv_address).startsWith("张三"));
        // This selects a money channel. JPay.payApp is still the UNPAID hook here, and it does not
        // pay, which leads to the cancel toast.
        press(order, R.id.rl_ali);
        press(order, R.id.btn_buy);
        // The payment app pays not: the order stays open and nothing is spent.
        waitFor("the payment given up", () -> "支付取消".equals(lastToast()));
        assertFalse(order.isFinishing());
        press(detail, R.id.btn_buy);
        SumbitOrderActivity again = follow(detail, SumbitOrderActivity.class);
        // 500 is the balance the order screen shows with nothing spent, so the cancelled payment
        // kept every point.
        waitFor("the points kept", () -> text(again, R.id.tv_integral_use).equals("500"));
    }

    @Test
    public void myDevicesListTheGoodsAndOpenTheirDetail() {
        startLoggedIn();
        BleDevicesFragment fragment = new BleDevicesFragment();
        host(fragment);
        RecyclerView shown = fragment.getView().findViewById(R.id.rlv_ble_devices);
        waitFor("the goods in the fragment", () -> shown.getAdapter() != null);
        // The fragment and the activity below both list the same two goods from the backend.
        assertEquals(2, shown.getAdapter().getItemCount());

        BleDevicesActivity mine = launch(BleDevicesActivity.class);
        RecyclerView goods = mine.findViewById(R.id.rlv_ble_devices);
        waitFor("the goods", () -> goods.getAdapter() != null);
        assertEquals("我的设备", text(mine, R.id.tv_title_txt));
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("好睡助眠仪", text(row(goods, 1), R.id.tv_device_name));
        assertEquals("未配对", text(row(goods, 1), R.id.tv_status));
        row(goods, 1).findViewById(R.id.btn_bind_deviced).performClick();
        // The bind button on an unpaired device only prompts a purchase.
        assertEquals("请购买设备", lastToast());
        row(goods, 1).findViewById(R.id.btn_device_detail).performClick();
        DevicesDetailsActivity detail = follow(mine, DevicesDetailsActivity.class);
        waitFor("the device detail", () -> text(detail, R.id.tv_shop_price).equals("¥399.00"));
    }

    @Test
    public void bindsABandTheWristbandScanFinds() {
        // The bands are registered before anything scans, so the bind dialog's scan reports both.
        WristbandManager.bands.put(BAND, "V100S");
        WristbandManager.bands.put(WATCH, "GT1");
        startLoggedIn();
        SportAndDevicesFragment shop = new SportAndDevicesFragment();
        FragmentActivity host = host(shop);
        ((RadioButton) shop.getView().findViewById(R.id.rb_right)).setChecked(true);
        DevicesFragment devices = child(host, DevicesFragment.class);
        devices.getView().findViewById(R.id.fl_bind).performClick();

        // The bind tap opened this dialog, so it is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView found = dialog.findViewById(R.id.rlv_devices);
        // The scan fills the list asynchronously, so the test polls until at least both bands are
        // listed.
        waitFor("the bands", () -> found.getAdapter().getItemCount() >= 2);
        assertEquals("GT1", text(row(found, 1), R.id.device_name));
        tap(found, 0);
        waitFor("the connection", () -> "连接成功！".equals(lastToast()));
        assertEquals("已连接", text(row(found, 0), R.id.tv_state));
        RecyclerView mine = devices.getView().findViewById(R.id.rlv_devices);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(BAND, text(row(mine, 0), R.id.device_address));
        assertEquals("已连接", text(row(mine, 0), R.id.tv_state));
        // One record is saved for the connected band, named by the value WristbandManager.bands
        // holds for it.
        List<BleData> saved = DataSupport.findAll(BleData.class);
        assertEquals(1, saved.size());
        assertEquals("V100S", saved.get(0).getName());

        // One band at a time: the watch waits until the band is let go.
        tap(found, 1);
        assertEquals("当前已有设备连接，请先断开！", lastToast());
        // The tabs go with the screen that holds them.
        waitFor("the products", () -> ((RecyclerView) devices.getView().findViewById(R.id.rlv_pay_device)).getAdapter() != null);
        // Removing the outer shop fragment must also detach its child tab.
        host.getSupportFragmentManager().beginTransaction().remove(shop).commitNow();
        assertFalse(devices.isAdded());
    }

    @Test
    public void bandConnectionsFailOutOfReachAndLetGoOnRequest() {
        WristbandManager.bands.put(BAND, "V100S");
        WristbandManager.bands.put(WATCH, "GT1");
        startLoggedIn();
        SportAndDevicesFragment shop = new SportAndDevicesFragment();
        FragmentActivity host = host(shop);
        ((RadioButton) shop.getView().findViewById(R.id.rb_right)).setChecked(true);
        DevicesFragment devices = child(host, DevicesFragment.class);
        devices.getView().findViewById(R.id.fl_bind).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        RecyclerView found = bind.findViewById(R.id.rlv_devices);
        waitFor("the bands", () -> found.getAdapter().getItemCount() >= 2);
        // The watch stays listed after the scan, but removing it from the map makes the connection
        // attempt fail.
        WristbandManager.bands.remove(WATCH);
        tap(found, 1);
        waitFor("the failure", () -> "连接错误".equals(lastToast()));
        assertEquals("未连接", text(row(found, 1), R.id.tv_state));
        tap(found, 0);
        waitFor("the connection", () -> "连接成功！".equals(lastToast()));
        // Closing the bind dialog returns to the fragment's own list, which now holds the
        // connected band.
        bind.findViewById(R.id.iv_close).performClick();

        // Tapping the connected band asks, then lets it go.
        RecyclerView mine = devices.getView().findViewById(R.id.rlv_devices);
        tap(mine, 0);
        assertEquals("确定断开吗", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tips));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        waitFor("the band let go", () -> "连接断开！".equals(lastToast()));
        // After the confirm, the manager must report no connection and the row must switch back to
        // disconnected.
        assertFalse(WristbandManager.getInstance(host).isConnect());
        assertEquals("未连接", text(row(mine, 0), R.id.tv_state));

        // Shown again, the list scans by itself; a band tapped there connects and is kept too.
        WristbandManager.bands.put(WATCH, "GT1");
        ((RadioButton) shop.getView().findViewById(R.id.rb_left)).setChecked(true);
        ((RadioButton) shop.getView().findViewById(R.id.rb_right)).setChecked(true);
        // getDataCount counts the adapter's data entries, here the kept band plus the watch found
        // by the rescan.
        waitFor("the scan", () -> ((XRecyclerViewAdapter<?>) mine.getAdapter()).getDataCount() == 2);
        assertEquals("GT1", text(row(mine, 1), R.id.device_name));
        tap(mine, 1);
        waitFor("the watch", () -> text(row(mine, 1), R.id.tv_state).equals("已连接"));
        // Connecting the watch leaves the earlier band's row disconnected.
        assertEquals("未连接", text(row(mine, 0), R.id.tv_state));

        // The next visit lists both as paired before.
        DevicesFragment again = new DevicesFragment();
        host(again);
        RecyclerView stored = again.getView().findViewById(R.id.rlv_devices);
        assertEquals(2, ((XRecyclerViewAdapter<?>) stored.getAdapter()).getDataCount());
        assertEquals("(曾经配对过的设备)", text(row(stored, 1), R.id.device_sourse));
    }

    @Test
    public void robotConnectsAndTakesTheCommandsItsButtonsSend() {
        // BleManager.devices is what the robot scan reports: one known robot and one unrelated
        // device.
        BleManager.devices.put(ROBOT, "BLE-ROBOT");
        BleManager.devices.put(OTHER, "Speaker");
        startLoggedIn();
        RobotsFragment robots = RobotsFragment.newInstance("", "");
        FragmentActivity host = host(robots);
        RobotDevicesFragment scan = child(host, RobotDevicesFragment.class);
        RecyclerView found = scan.getView().findViewById(R.id.rlv_robot_device);
        waitFor("the robots", () -> found.getAdapter().getItemCount() >= 2);
        // The asset names the robots the code knows.
        assertEquals("机器人一号", text(row(found, 0), R.id.device_name));
        assertEquals("Speaker", text(row(found, 1), R.id.device_name));
        tap(found, 0);
        // The connection completes asynchronously, so the row state is polled.
        waitFor("the connection", () -> text(row(found, 0), R.id.tv_state).equals("已连接"));

        ((RadioButton) robots.getView().findViewById(R.id.rb_center)).setChecked(true);
        RobotControlFragment control = child(host, RobotControlFragment.class);
        // The control page counts one connected robot.
        assertEquals("已连接：1", text(control.getView(), R.id.tv_state));
        RecyclerView actions = control.getView().findViewById(R.id.rlv_action);
        assertEquals("握手", text(row(actions, 0), R.id.tv_action));
        tap(actions, 0);
        // Rows 0 and 7 send SHAKE_HAND then COME_HERE, and the device receives them in tap order.
        tap(actions, 7);
        assertEquals(Arrays.asList(BleCommand.SHAKE_HAND, BleCommand.COME_HERE), received(ROBOT));

        ((RadioButton) robots.getView().findViewById(R.id.rb_right)).setChecked(true);
        RobotSpeechFragment pad = child(host, RobotSpeechFragment.class);
        View up = pad.getView().findViewById(R.id.iv_direct_up);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; a press is all
        // the pad needs.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holding the button down sends a third frame before the release.
        waitFor("the move forward", () -> received(ROBOT).size() == 3);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The frames at index 2 and 3 are the one sent on press and the one sent on release.
        assertEquals(Arrays.asList("AABBCC0601CCBBAA", "AABBCC060ACCBBAA"), received(ROBOT).subList(2, 4));
        // null rather than an empty list: the unconnected device was never written to at all.
        assertEquals(null, BleManager.received.get(OTHER));
    }

    @Test
    public void robotCommandsNeedAConnectedRobotAndTheFilterKeepsOurs() {
        BleManager.devices.put(ROBOT, "BLE-ROBOT");
        BleManager.devices.put(OTHER, "Speaker");
        startLoggedIn();
        RobotsFragment robots = RobotsFragment.newInstance("", "");
        FragmentActivity host = host(robots);
        RobotDevicesFragment scan = child(host, RobotDevicesFragment.class);
        RecyclerView found = scan.getView().findViewById(R.id.rlv_robot_device);
        waitFor("the devices", () -> found.getAdapter().getItemCount() >= 2);
        ((RadioButton) robots.getView().findViewById(R.id.rb_center)).setChecked(true);
        RobotControlFragment control = child(host, RobotControlFragment.class);
        tap(control.getView().findViewById(R.id.rlv_action), 0);
        // With no robot connected, the action only toasts, and the assertion after it shows that
        // no frame was sent anywhere.
        assertEquals("请先连接设备", lastToast());
        assertTrue(BleManager.received.isEmpty());

        ((RadioButton) robots.getView().findViewById(R.id.rb_left)).setChecked(true);
        // The device stays listed but can no longer be reached, so tapping row 1 fails to connect.
        BleManager.devices.remove(OTHER);
        tap(found, 1);
        waitFor("the failure", () -> "连接失败".equals(lastToast()));
        assertEquals("未连接", text(row(found, 1), R.id.tv_state));

        // Only our robots: the list starts again and keeps the robots the asset names.
        BleManager.devices.put(OTHER, "Speaker");
        // Turning the switch on applies the filter, and the rescan then rebuilds the list with
        // only the robots the asset names.
        scan.getView().findViewById(R.id.sb_gear_switch).performClick();
        scan.getView().findViewById(R.id.tv_rescan).performClick();
        // Idling for the full scan period lets the scan run to its end before the list is counted.
        idleFor(BleConfig.SCAN_PERIOD);
        assertEquals(1, ((XRecyclerViewAdapter<?>) found.getAdapter()).getDataCount());
        assertEquals("机器人一号", text(row(found, 0), R.id.device_name));
        host.getSupportFragmentManager().beginTransaction().remove(robots).commitNow();
        // Removing the robots fragment must also detach its scan page.
        assertFalse(scan.isAdded());
    }

    /** The frames the BLE stand-in's device received, as hex. */
    private static List<String> received(String address) {
        List<String> frames = new ArrayList<>();
        // An address that never received anything yields an empty list rather than null.
        for (byte[] frame : BleManager.received.getOrDefault(address, new ArrayList<>())) {
            frames.add(BleUtils.bytesToHexString(frame));
        }
        return frames;
    }

    // ---- helpers: the host, a user's taps, and what the backend holds beforehand ----

    static <T extends Fragment> T child(FragmentActivity host, Class<T> cls) {
        // Idling first commits the transactions a tab change posted, so the new child is in the
        // manager before the search.
        shadowOf(Looper.getMainLooper()).idle();
        T found = child(host.getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " shown");
        }
        return found;
    }

    /** Looks through a manager's fragments and the pages each of them holds in turn. */
    private static <T extends Fragment> T child(FragmentManager manager, Class<T> cls) {
        // The search is depth first: a fragment is matched before its own children, and the first
        // match in manager order wins.
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // getChildFragmentManager throws on a fragment that is not attached, so unattached
            // fragments are skipped.
            T nested = f.isAdded() ? child(f.getChildFragmentManager(), cls) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** A tap on a view bound by the screen (ButterKnife drops a second tap in the same frame). */
    static void press(Activity activity, int id) {
        click(activity, id);
        // Idling runs what the click posted, including ButterKnife re-enabling taps, so the next
        // press is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's shipping address, as the address screens save it on the backend. */
    static void addAddress() {
        // The fields mirror what the app's address screen sends; is_default is "1", so order
        // screens pick this address up.
        FormBody form = new FormBody.Builder().add("type", "0").add("consignee", "张三").add("phone", "13800000002")
                .add("province", "440000").add("city", "440100").add("district", "440106")
                .add("address", "体育西路1号").add("is_default", "1").build();
        // The request carries BaseApplication.TOKEN, so it must follow startLoggedIn; before a
        // login the header has no token.
        Request request = new Request.Builder().url("https://api.example/sso/address_update")
                .header("Authorization", BaseApplication.TOKEN).post(form).build();
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Success is judged only by the body containing "success".
            assertTrue(response.body().string().contains("success"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
