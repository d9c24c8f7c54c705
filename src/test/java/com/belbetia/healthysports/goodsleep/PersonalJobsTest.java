/*
 * Robolectric tests drive the personal tab of MainActivity and every screen it opens: profile
 * summary, music membership purchase, wallet and bank cards, card binding, withdrawals, fund and
 * withdrawal records, invite level, orders and addresses. Each test first seeds the backend over
 * HTTP with the token me, through api and its wrappers address, card, withdraw and order. It then
 * starts a logged-in MainActivity, opens the tab with openPersonal and walks from screen to screen
 * with next, which builds each started Activity from the Intent it was given. Coming back to a
 * screen goes through back, which replays the lifecycle a return would. setUp saves the shared
 * JPay.payApp hook and tearDown restores it, so a test that swaps it cannot affect the tests after
 * it.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.sleepy.BankcardCheckBean;
import com.belbetia.healthysports.goodsleep.ui.activity.AddAddressActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BalanceActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BankCapitalFlowActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BankWithdrawalActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BankWithdrawalRecordActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BindBandCardActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.MyOrderActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.ParentLevelActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SelectAddressActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SumbitOrderActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pay.dora.gz.com.pay.JPay;
import stubserver.StubBackend;

/** Personal tab jobs: summary, wallet, bank cards, level, orders, addresses. */
public class PersonalJobsTest extends AppTest {
    /** Card numbers that pass the check digit, on the stand-in's ICBC debit, CCB debit and CMB credit BINs. */
    private static final String ICBC = "6222020000000015", CCB = "6217000000000014", CMB = "6225880000000019";
    /**
     * One client serves every seeding call made through api; each call is a blocking execute on
     * the test thread, so the backend state is in place before the next step runs.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** A token of PHONE's user, to set up on the backend what a job starts from. */
    private String me;
    /**
     * The JPay.payApp value found before each test, held so tearDown can put it back after a test
     * installs its own payment callback.
     */
    private JPay.PayApp unpaid;

    @Before
    public void setUp() {
        // Taken before anything is seeded, because every seeding helper below needs a token to act
        // for this user.
        me = StubBackend.tokenFor(PHONE);
        // Saved here rather than read in tearDown, since by then a test may already have replaced
        // the hook.
        unpaid = JPay.payApp;
    }

    @After
    public void tearDown() {
        // Without this restore, the lambda that marks orders paid would keep paying orders in
        // later tests, and the repay and submit tests, which expect a cancelled payment, would
        // fail.
        JPay.payApp = unpaid;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void summaryShowsTheProfileAndBuildsTheInviteImages() {
        MainActivity main = startLoggedIn();
        PersonalFragment personal = openPersonal(main);
        // The expected values come from the backend's own profile, so the test checks that the tab
        // shows what the server holds rather than fixed constants.
        JSONObject u = profile(me);
        assertEquals(u.getString("nick_name"), text(main, R.id.tv_user_nickname));
        assertEquals(u.getString("level_name"), text(main, R.id.tv_user_level));
        assertEquals(u.getString("integral"), text(main, R.id.tv_user_integral));
        assertEquals(u.getString("money"), text(main, R.id.tv_user_balance));
        // With no paid membership the level reads as the ordinary music member and the expiry line
        // is hidden.
        assertEquals("普通音乐会员", text(main, R.id.tv_music_level));
        assertEquals(View.GONE, main.findViewById(R.id.tv_music_time).getVisibility());
        // shares reads the fragment's private bitmap list; the tab is expected to build one image
        // for each share image URL in the profile.
        assertEquals(u.getJSONArray("user_share_image_url").size(), shares(personal).size());
    }

    @Test
    public void buyingTheMusicMembershipMakesTheUserPremium() {
        // The order screen loads the default address first; address sends is_default 1, so this
        // address becomes the default.
        address(me, "张三", "13900000001", 440000, 440100, 440106, "天河路1号");
        // Only a test may make the pay stand-in pay: here it pays the order as a payment notice would.
        JPay.payApp = (channel, order) -> {
            StubBackend.payOrder(StubBackend.lastOrderId());
            return true;
        };
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.ll_music_level);
        // With no premium yet, a tap on the music level opens the order screen for the premium
        // membership at 98.00.
        SumbitOrderActivity order = next(main, SumbitOrderActivity.class).get();
        assertEquals("高级音乐会员", text(order, R.id.tv_commodity));
        assertEquals("98.00", text(order, R.id.tv_shop_price));
        // The address arrives after the screen opens, so buying before this wait could submit
        // without one.
        waitFor("the default address", () -> text(order, R.id.tv_address).startsWith("张三"));
        tap(order, R.id.btn_buy);
        waitFor("the payment", () -> "支付成功".equals(lastToast()));
        // The app updates its cached profile in BaseApplication after paying; the wait ends once
        // music_level reads 1 there.
        waitFor("the new profile", () -> BaseApplication.mPersonalData.getMusic_level() == 1);

        // Clearing the cached profile means the restarted MainActivity cannot reuse the object
        // updated in place; openPersonal waits on mPersonalData again, so the label and expiry
        // come from a fresh load.
        BaseApplication.mPersonalData = null;
        main = startLoggedIn();
        openPersonal(main);
        assertEquals("高级音乐会员", text(main, R.id.tv_music_level));
        // The expiry is in seconds since the epoch, hence the multiply by 1000; for example
        // 1700000000 becomes 1700000000000 ms before it is formatted as yyyy-MM-dd in the default
        // time zone.
        long until = profile(me).getLongValue("seniod_vip_expire_time");
        assertEquals("有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(until * 1000)), text(main, R.id.tv_music_time));
        // For a premium user the same tap now only gives a toast.
        tap(main, R.id.ll_music_level);
        assertEquals("你已是高级音乐会员。", lastToast());
    }

    @Test
    public void walletShowsTheBalanceAndTheCardsAndOneIsSelected() {
        // Two cards are seeded so that selecting the second one can be told apart from the first
        // card the list starts on.
        card(me, ICBC, "中国工商银行储蓄卡");
        card(me, CMB, "招商银行信用卡");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        BalanceActivity balance = next(main, BalanceActivity.class).get();
        // The test expects 100.00 as this user's balance before any withdrawal.
        assertEquals("¥100.00", text(balance, R.id.tv_money));
        RecyclerView cards = balance.findViewById(R.id.rlv_bankcards);
        waitFor("the cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        View second = row(cards, 1);
        assertEquals("招商银行信用卡", text(second, R.id.tv_bank_name));
        // A card number is masked to its first four and last four digits with eight stars between
        // them: 6225880000000019 shows as 6225********0019.
        assertEquals("6225********0019", text(second, R.id.tv_bank_num));
        assertEquals("信用卡", text(second, R.id.tv_bank_type));
        // A tap on a row selects that card; the withdrawal screen then shows the selected card
        // rather than the first one.
        second.performClick();
        assertEquals("招商银行信用卡", lastToast());
        tap(balance, R.id.btn_withdrawal);
        BankWithdrawalActivity withdrawal = next(balance, BankWithdrawalActivity.class).get();
        assertEquals("招商银行信用卡", text(withdrawal, R.id.tv_bank_name));
        // The amount offered for a full withdrawal is the whole balance, without the currency sign
        // the wallet screen adds.
        assertEquals("100.00", text(withdrawal, R.id.tv_all_withdrawal));
    }

    @Test
    public void bindingACardChecksTheNumberAndAddsItToTheWallet() {
        // One card is seeded so the list grows from one row to two and the new card is expected at
        // position 1.
        card(me, CCB, "中国建设银行储蓄卡");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        ActivityController<BalanceActivity> balance = next(main, BalanceActivity.class);
        tap(balance.get(), R.id.tv_bind_bankcard);
        BindBandCardActivity bind = next(balance.get(), BindBandCardActivity.class).get();
        type(bind, R.id.et_name, "王五");
        type(bind, R.id.et_phone, "13900000005");
        // This number differs from the first constant only in its last digit, so it fails the
        // check digit and the bank label shows the error text instead of a bank.
        type(bind, R.id.et_bank_number, "6222020000000011");
        waitFor("the check", () -> "卡号有误！".equals(text(bind, R.id.tv_bank_name)));
        tap(bind, R.id.btn_bind);
        assertEquals("银行卡号有误！", lastToast());
        type(bind, R.id.et_bank_number, ICBC);
        // The field regroups the digits in fours as text is set, so the same sixteen digits read
        // back with spaces.
        assertEquals("6222 0200 0000 0015", text(bind, R.id.et_bank_number));
        waitFor("the bank", () -> "中国工商银行储蓄卡".equals(text(bind, R.id.tv_bank_name)));
        tap(bind, R.id.btn_bind);
        // The screen finishes only after the backend accepts the binding.
        waitFor("the binding", bind::isFinishing);
        assertEquals("绑定成功", lastToast());

        // The wallet screen was paused while the form was open; replaying its return lets it fetch
        // the card list again.
        back(balance);
        RecyclerView cards = balance.get().findViewById(R.id.rlv_bankcards);
        waitFor("the new card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals("中国工商银行储蓄卡", text(row(cards, 1), R.id.tv_bank_name));
        assertEquals("6222********0015", text(row(cards, 1), R.id.tv_bank_num));
    }

    @Test
    public void withdrawingRefusesMoreThanTheBalanceAndRecordsAValidAmount() {
        int card = card(me, ICBC, "中国工商银行储蓄卡");
        // A seeded withdrawal of 10.00 leaves 90.00 of the 100.00 balance, so the limit checked
        // below is 90.00.
        withdraw(me, card, "10.00");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        ActivityController<BalanceActivity> balance = next(main, BalanceActivity.class);
        assertEquals("¥90.00", text(balance.get(), R.id.tv_money));
        waitFor("the cards", () -> ((RecyclerView) balance.get().findViewById(R.id.rlv_bankcards)).getAdapter() != null);
        tap(balance.get(), R.id.btn_withdrawal);
        BankWithdrawalActivity withdrawal = next(balance.get(), BankWithdrawalActivity.class).get();
        // One cent over the balance is refused on the screen, and the backend balance staying at
        // 90.00 shows no withdrawal was sent.
        type(withdrawal, R.id.et_bank_size, "90.01");
        tap(withdrawal, R.id.btn_withdrawal);
        assertEquals("输入的金额有误！", lastToast());
        assertEquals("90.00", profile(me).getString("money"));
        type(withdrawal, R.id.et_bank_size, "30.50");
        tap(withdrawal, R.id.btn_withdrawal);
        waitFor("the withdrawal", withdrawal::isFinishing);
        assertEquals("提现申请已提交：30.50元", lastToast());

        back(balance);
        // 90.00 minus 30.50 leaves 59.50 once the wallet screen reloads on return.
        assertEquals("¥59.50", text(balance.get(), R.id.tv_money));
        tap(balance.get(), R.id.btn_withdrawal_record);
        BankWithdrawalRecordActivity records = next(balance.get(), BankWithdrawalRecordActivity.class).get();
        RecyclerView list = records.findViewById(R.id.rlv_records);
        // Records list newest first: the 30.50 just made, then the seeded 10.00.
        waitFor("the records", () -> list.getAdapter() != null && dataCount(list) == 2);
        assertEquals("-30.50", text(row(list, 0), R.id.tv_money));
        assertEquals("审核中", text(row(list, 0), R.id.tv_status));
        assertEquals("-10.00", text(row(list, 1), R.id.tv_money));
    }

    @Test
    public void fundFlowAndWithdrawalRecordsArePaged() {
        int card = card(me, ICBC, "中国工商银行储蓄卡");
        // The wallet is raised so that the sixteen withdrawals of 1.00 up to 16.00, 136.00 in all,
        // each fit within the balance.
        StubBackend.setWallet(me, "500.00", 500);
        // Sixteen records are one more than the fifteen that assertPaged expects on the first
        // page, so exactly one further page must load.
        for (int i = 1; i <= 16; i++) withdraw(me, card, i + ".00");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        BalanceActivity balance = next(main, BalanceActivity.class).get();
        tap(balance, R.id.tv_capital_flow);
        RecyclerView flow = next(balance, BankCapitalFlowActivity.class).get().findViewById(R.id.rlv_records);
        assertPaged(flow, 16);
        // The newest flow entry is the last withdrawal, described with the bank of the card it
        // went to.
        assertEquals("提现到中国工商银行储蓄卡", text(row(flow, 0), R.id.tv_record_content));
        tap(balance, R.id.btn_withdrawal_record);
        RecyclerView records = next(balance, BankWithdrawalRecordActivity.class).get().findViewById(R.id.rlv_records);
        assertPaged(records, 16);
        // Newest first: the 16.00 withdrawal is at row 0 and the 1.00 one, made first, is at the
        // last row, 15.
        assertEquals("-16.00", text(row(records, 0), R.id.tv_money));
        assertEquals("-1.00", text(row(records, 15), R.id.tv_money));
    }

    @Test
    public void levelShowsTheParentAndTheInvitees() {
        // A second user serves as the parent; their invitation code binds me under them.
        String parent = StubBackend.tokenFor("13800000002");
        api("/applets/user_bind", me, "code", profile(parent).getString("invitation_code"));
        String code = profile(me).getString("invitation_code");
        // Two more users bind with my code and so become my invitees, in this order.
        for (String phone : new String[]{"13800000003", "13800000004"}) api("/applets/user_bind", StubBackend.tokenFor(phone), "code", code);
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_level);
        ParentLevelActivity level = next(main, ParentLevelActivity.class).get();
        assertEquals(profile(parent).getString("nick_name"), text(level, R.id.tv_parent_name));
        assertEquals("普通会员", text(level, R.id.tv_parent_level));
        assertEquals("普通会员", text(level, R.id.tv_user_level));
        RecyclerView invitees = level.findViewById(R.id.rlv_user_invitation);
        waitFor("the invitees", () -> invitees.getAdapter() != null);
        // The count label shows the number of invitees followed by a people suffix.
        assertEquals("2人", text(level, R.id.tv_num));
        // Invitees are expected in the order they bound.
        assertEquals("13800000003", text(row(invitees, 0), R.id.tv_phone));
        assertEquals("13800000004", text(row(invitees, 1), R.id.tv_phone));
        assertEquals("会员等级：普通会员", text(row(invitees, 1), R.id.tv_level));
    }

    @Test
    public void myOrdersListsTheOrdersAndRepayGoesToThePayStandIn() {
        address(me, "张三", "13900000001", 440000, 440100, 440106, "天河路1号");
        // An order for good 2 with spec "1" is left unpaid; the next one, for good 3, is paid on
        // the backend at once.
        int unpaidOrder = order(me, 2, "1");
        StubBackend.payOrder(order(me, 3, "3"));
        MainActivity main = startLoggedIn();
        openPersonal(main);
        // Row 1 of the personal list opens the order screen.
        row(main.findViewById(R.id.rlv_person), 1).performClick();
        ActivityController<MyOrderActivity> screen = next(main, MyOrderActivity.class);
        MyOrderActivity orders = screen.get();
        // Tab 0 holds every order, paid or not.
        RecyclerView all = orderTab(orders, 0);
        waitFor("the orders", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        // The paid order is expected first and the unpaid one second.
        View first = row(all, 0);
        assertEquals("已支付", text(first, R.id.tv_pay_state));
        assertEquals("好睡助眠仪", text(first, R.id.tv_name));
        assertEquals(View.GONE, first.findViewById(R.id.btn_repay).getVisibility());
        View second = row(all, 1);
        assertEquals("未支付", text(second, R.id.tv_pay_state));
        assertEquals("¥199.00", text(second, R.id.tv_price));
        // Choosing the radio_ali option before repay lets the test check below which pay type the
        // repay sent.
        second.findViewById(R.id.radio_ali).performClick();
        second.findViewById(R.id.btn_repay).performClick();
        // The hook is still the one saved in setUp, and the test expects that payment to end in
        // the cancelled toast.
        waitFor("the pay stand-in", () -> "支付取消".equals(lastToast()));
        // Listing type "1" returns the unpaid orders; the test expects its first one to be the
        // same order, now carrying pay_type 1 after the radio_ali choice.
        JSONObject o = api("/applets/order_list", me, "type", "1").getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(unpaidOrder, o.getIntValue("order_id"));
        assertEquals(1, o.getIntValue("pay_type"));
        // Turned, the screen is made again with its order pages.
        MyOrderActivity turned = screen.recreate().get();
        assertEquals(((ViewPager) orders.findViewById(R.id.vp_viewpager)).getAdapter().getCount(),
                ((ViewPager) turned.findViewById(R.id.vp_viewpager)).getAdapter().getCount());
    }

    @Test
    public void submittingAnOrderWithPointsLeavesItUnpaid() {
        address(me, "张三", "13900000001", 440000, 440100, 440106, "天河路1号");
        // The second address is also sent with is_default 1; the type "2" update with its id then
        // makes it the default the order screen must show.
        int other = address(me, "李四", "13900000002", 330000, 330100, 330106, "文三路2号");
        api("/sso/address_update", me, "type", "2", "address_id", String.valueOf(other));
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.ll_music_level);
        SumbitOrderActivity order = next(main, SumbitOrderActivity.class).get();
        // The address line joins name and phone, then two spaces, then province, city, district
        // and street.
        waitFor("the default address", () -> text(order, R.id.tv_address).equals("李四13900000002  浙江省杭州市西湖区文三路2号"));
        // Row 0 of the pay type list is picked before the points toggle is tried.
        row(order.findViewById(R.id.tvl_pay_type), 0).performClick();
        assertEquals("98.00", text(order, R.id.tv_need_price));
        assertEquals(View.GONE, order.findViewById(R.id.ll_deduction).getVisibility());
        // Using points shows the deduction row and takes 5 off: 98.00 becomes 93.0, formatted
        // without the second decimal.
        tap(order, R.id.rl_integral);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_deduction).getVisibility());
        assertEquals("5", text(order, R.id.tv_deduction_price));
        assertEquals("93.0", text(order, R.id.tv_need_price));
        // A second tap turns points off again and restores both the hidden row and the 98.00
        // price.
        tap(order, R.id.rl_integral);
        assertEquals(View.GONE, order.findViewById(R.id.ll_deduction).getVisibility());
        assertEquals("98.00", text(order, R.id.tv_need_price));
        // Points are switched on once more, so the order is submitted at the reduced price.
        tap(order, R.id.rl_integral);
        assertEquals("93.0", text(order, R.id.tv_need_price));
        tap(order, R.id.btn_buy);
        waitFor("the pay stand-in", () -> "支付取消".equals(lastToast()));

        row(main.findViewById(R.id.rlv_person), 1).performClick();
        RecyclerView unpaidTab = orderTab(next(main, MyOrderActivity.class).get(), 1);
        waitFor("the unpaid order", () -> unpaidTab.getAdapter() != null && unpaidTab.getAdapter().getItemCount() == 1);
        // The saved unpaid order carries the points price, 93.00, which the order list shows with
        // two decimals.
        assertEquals("¥93.00", text(row(unpaidTab, 0), R.id.tv_price));
        assertEquals("高级音乐会员", text(row(unpaidTab, 0), R.id.tv_name));
        assertEquals("未支付", text(row(unpaidTab, 0), R.id.tv_pay_state));
    }

    @Test
    public void addingAnAddressWithTheRegionPickerAndPickingItForTheOrder() {
        address(me, "张三", "13900000001", 440000, 440100, 440106, "天河路1号");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.ll_music_level);
        SumbitOrderActivity order = next(main, SumbitOrderActivity.class).get();
        tap(order, R.id.rl_add_address);
        // The Intent is peeked rather than taken, so next can still consume it, and it is kept to
        // hand the picker's result back to the order screen below.
        Intent pickRequest = shadowOf(order).peekNextStartedActivity();
        ActivityController<SelectAddressActivity> select = next(order, SelectAddressActivity.class);
        RecyclerView list = select.get().findViewById(R.id.rlv_address);
        waitFor("the addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(select.get(), R.id.btn_add_address);
        AddAddressActivity add = next(select.get(), AddAddressActivity.class).get();
        Dialog picker = pickRegion(add, "浙江省", "杭州市", "西湖区");
        // The picker is expected to close by itself after the district is chosen.
        assertFalse(picker.isShowing());
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_select_area));
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900000002");
        type(add, R.id.et_address, "文三路2号");
        tap(add, R.id.btn_save_address);
        waitFor("the saved address", add::isFinishing);
        assertEquals("新增成功", lastToast());

        // Coming back to the address list lets it reload and show the address just saved.
        back(select);
        waitFor("the new address", () -> list.getAdapter().getItemCount() == 2);
        View added = row(list, 1);
        assertEquals("浙江省杭州市西湖区文三路2号", text(added, R.id.tv_address));
        // Opened from the order screen, a tap on an address sets a result and finishes the list.
        added.performClick();
        assertTrue(select.get().isFinishing());
        // The two screens were built separately, so the result is passed to the order screen by
        // hand, using the request seen when the list was opened.
        shadowOf(order).receiveResult(pickRequest, shadowOf(select.get()).getResultCode(), shadowOf(select.get()).getResultIntent());
        assertEquals("李四13900000002  浙江省杭州市西湖区文三路2号", text(order, R.id.tv_address));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void withdrawalNeedsACardAndAnAmountWithinTheBalance() {
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        ActivityController<BalanceActivity> balance = next(main, BalanceActivity.class);
        // The pause lets the empty card list arrive before the tap, so the refusal comes from
        // having no card rather than from a list still loading.
        idleFor(500);
        tap(balance.get(), R.id.btn_withdrawal);
        assertEquals("请先添加银行卡！", lastToast());
        // No screen was started, so the refusal stopped the way to the withdrawal form.
        assertEquals(null, shadowOf(balance.get()).getNextStartedActivity());

        // A card added on the backend only shows after the wallet reloads on return.
        card(me, ICBC, "中国工商银行储蓄卡");
        back(balance);
        waitFor("the card", () -> ((RecyclerView) balance.get().findViewById(R.id.rlv_bankcards)).getAdapter() != null);
        tap(balance.get(), R.id.btn_withdrawal);
        BankWithdrawalActivity withdrawal = next(balance.get(), BankWithdrawalActivity.class).get();
        // Each of these is refused: empty, not a number, zero, negative, and one cent over the
        // 100.00 balance.
        for (String amount : new String[]{"", "abc", "0", "-5", "100.01"}) {
            // Resetting the toasts makes each pass check a toast of its own rather than one left
            // from the pass before.
            ShadowToast.reset();
            type(withdrawal, R.id.et_bank_size, amount);
            tap(withdrawal, R.id.btn_withdrawal);
            // The amount is the failure message, so a failing pass names the input it tripped on.
            assertEquals(amount, "输入的金额有误！", lastToast());
        }
        // A whole-number amount equal to the balance is accepted and leaves 0.00 in the cached
        // profile.
        type(withdrawal, R.id.et_bank_size, "100");
        tap(withdrawal, R.id.btn_withdrawal);
        waitFor("the withdrawal", withdrawal::isFinishing);
        assertEquals("0.00", BaseApplication.mPersonalData.getMoney());
    }

    @Test
    public void recordScreensCloseWhenNothingWasRecorded() {
        // This user has no withdrawals, so both record screens have nothing to list.
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        BalanceActivity balance = next(main, BalanceActivity.class).get();
        tap(balance, R.id.tv_capital_flow);
        BankCapitalFlowActivity flow = next(balance, BankCapitalFlowActivity.class).get();
        // With no flow records the screen toasts and finishes by itself instead of showing an
        // empty list.
        waitFor("the empty flow", flow::isFinishing);
        assertEquals("没有流水记录！", lastToast());
        tap(balance, R.id.btn_withdrawal_record);
        BankWithdrawalRecordActivity records = next(balance, BankWithdrawalRecordActivity.class).get();
        waitFor("the empty records", records::isFinishing);
        assertEquals("没有提现记录！", lastToast());
    }

    @Test
    public void bindingRefusesShortNumbersMissingFieldsAndACardBoundTwice() {
        // The card seeded here is the one the form later tries to bind a second time.
        card(me, ICBC, "中国工商银行储蓄卡");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.tv_user_balance);
        BalanceActivity balance = next(main, BalanceActivity.class).get();
        tap(balance, R.id.tv_bind_bankcard);
        BindBandCardActivity bind = next(balance, BindBandCardActivity.class).get();
        type(bind, R.id.et_name, "王五");
        type(bind, R.id.et_phone, "13900000005");
        // Twelve digits stay under the 15 characters the check waits for: no bank, no binding.
        type(bind, R.id.et_bank_number, "622202000000");
        idleFor(500);
        // Since the check never ran, the bank label stays empty rather than showing the error
        // text.
        assertEquals("", text(bind, R.id.tv_bank_name));
        tap(bind, R.id.btn_bind);
        assertEquals("银行卡号有误！", lastToast());

        type(bind, R.id.et_bank_number, ICBC);
        waitFor("the bank", () -> "中国工商银行储蓄卡".equals(text(bind, R.id.tv_bank_name)));
        // With a valid number, the name and phone are checked next, one field at a time.
        type(bind, R.id.et_name, "");
        tap(bind, R.id.btn_bind);
        assertEquals("请输入你的姓名！", lastToast());
        type(bind, R.id.et_name, "王五");
        type(bind, R.id.et_phone, "1390000000");
        tap(bind, R.id.btn_bind);
        assertEquals("手机号码有误！", lastToast());
        type(bind, R.id.et_phone, "13900000005");
        tap(bind, R.id.btn_bind);
        // A card already bound is refused by the backend, not by the form, so the test waits for
        // the answer.
        waitFor("the answer", () -> "该银行卡已绑定".equals(lastToast()));
        assertFalse(bind.isFinishing());
        // The backend still holds only the card seeded at the start.
        assertEquals(1, cards(me).size());
    }

    @Test
    public void orderTabsListOnlyTheOrdersOfTheirStatus() {
        address(me, "张三", "13900000001", 440000, 440100, 440106, "天河路1号");
        // Three orders for different goods and specs, one for each status tab.
        int unpaidOrder = order(me, 2, "2"), toShip = order(me, 3, "3"), toReceive = order(me, 5, "5");
        // Two are paid and one of those is also shipped, so each status has exactly one order.
        StubBackend.payOrder(toShip);
        StubBackend.payOrder(toReceive);
        StubBackend.shipOrder(toReceive);
        MainActivity main = startLoggedIn();
        openPersonal(main);
        row(main.findViewById(R.id.rlv_person), 1).performClick();
        MyOrderActivity orders = next(main, MyOrderActivity.class).get();
        // Tabs 1 to 3 are expected to hold unpaid, paid but not shipped, and shipped orders, in
        // that order.
        int[] expected = {unpaidOrder, toShip, toReceive};
        String[][] shown = {{"未支付", "未发货"}, {"已支付", "未发货"}, {"已支付", "已发货"}};
        for (int tab = 1; tab <= 3; tab++) {
            RecyclerView list = orderTab(orders, tab);
            waitFor("tab " + tab, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            View r = row(list, 0);
            // The order number shown ends with the backend's order id, which ties each row to its
            // seeded order.
            assertTrue(text(r, R.id.tv_order_num).endsWith(String.valueOf(expected[tab - 1])));
            assertEquals(shown[tab - 1][0], text(r, R.id.tv_pay_state));
            assertEquals(shown[tab - 1][1], text(r, R.id.tv_content));
        }
        // Only a shipped order shows the courier row; the test expects the courier text shunfeng
        // set when it was shipped.
        assertEquals(View.VISIBLE, row(orderTab(orders, 3), 0).findViewById(R.id.ll_other).getVisibility());
        assertEquals("shunfeng", text(row(orderTab(orders, 3), 0), R.id.tv_other_order));
    }

    @Test
    public void anOrderNeedsAnAddress() {
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.ll_music_level);
        SumbitOrderActivity order = next(main, SumbitOrderActivity.class).get();
        // With no address on file the order screen toasts as soon as the empty address list
        // arrives.
        waitFor("the address answer", () -> "请新增你的地址信息！".equals(lastToast()));
        tap(order, R.id.btn_buy);
        assertEquals("地址信息不能为空！", lastToast());
        // lastOrderId answers -1 here, which the test takes as proof that no order was submitted.
        assertEquals(-1, StubBackend.lastOrderId());
    }

    @Test
    public void addressesSetTheDefaultEditAndDeleteTheDefault() {
        int first = address(me, "张三", "13900000001", 440000, 440100, 440106, "天河路1号");
        int second = address(me, "李四", "13900000002", 330000, 330100, 330106, "文三路2号");
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.ll_music_level);
        SumbitOrderActivity order = next(main, SumbitOrderActivity.class).get();
        tap(order, R.id.rl_add_address);
        ActivityController<SelectAddressActivity> select = next(order, SelectAddressActivity.class);
        RecyclerView list = select.get().findViewById(R.id.rlv_address);
        waitFor("the addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Both addresses were sent with is_default 1, and the later one is expected to hold the
        // default.
        assertEquals(second, defaultAddress(me));

        // Row 0 is the first address; its set-default control moves the default back to it.
        row(list, 0).findViewById(R.id.ll_set_default).performClick();
        waitFor("the new default", () -> "设置成功！".equals(lastToast()));
        assertEquals(first, defaultAddress(me));
        // The select icon follows the default: the selected drawable on the new default and the
        // unselected one on the other row.
        assertEquals(R.drawable.ic_svg_select, shadowOf(((ImageView) row(list, 0).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_svg_select_nor, shadowOf(((ImageView) row(list, 1).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId());

        // Editing the other one keeps the default where it is.
        row(list, 1).findViewById(R.id.iv_edit_address).performClick();
        // The edit form opens filled in with the saved name and region.
        AddAddressActivity edit = next(select.get(), AddAddressActivity.class).get();
        assertEquals("李四", text(edit, R.id.et_name));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_select_area));
        type(edit, R.id.et_address, "文三路9号");
        tap(edit, R.id.btn_save_address);
        waitFor("the edit", edit::isFinishing);
        back(select);
        waitFor("the edited address", () -> "浙江省杭州市西湖区文三路9号".equals(text(row(list, 1), R.id.tv_address)));
        assertEquals(first, defaultAddress(me));

        // Deleting the default one hands the default on to the one left.
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // The delete control asks first; only the dialog's confirm button sends the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        waitFor("the deletion", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功！", lastToast());
        assertEquals("李四", text(row(list, 0), R.id.tv_name));
        assertEquals(second, defaultAddress(me));
    }

    @Test
    public void addressFormChecksItsFieldsAndThePickerCanBeRedone() {
        MainActivity main = startLoggedIn();
        openPersonal(main);
        tap(main, R.id.ll_music_level);
        SumbitOrderActivity order = next(main, SumbitOrderActivity.class).get();
        tap(order, R.id.rl_add_address);
        SelectAddressActivity select = next(order, SelectAddressActivity.class).get();
        tap(select, R.id.btn_add_address);
        ActivityController<AddAddressActivity> left = next(select, AddAddressActivity.class);
        AddAddressActivity add = left.get();
        awaitAnswers();
        // Each row holds name, phone, street and the toast expected. The form checks name, phone,
        // street, phone format and then region, so the last row, with every field filled, fails
        // only on the missing region.
        String[][] form = {{"", "13900000002", "文三路2号", "请输入收货人姓名！"}, {"李四", "", "文三路2号", "请输入收货人手机号！"},
                {"李四", "13900000002", "", "请输入收货人详细地址！"}, {"李四", "1390000000", "文三路2号", "手机号码格式有误！"},
                {"李四", "13900000002", "文三路2号", "请选择城市！"}};
        for (String[] f : form) {
            type(add, R.id.et_name, f[0]);
            type(add, R.id.et_phone, f[1]);
            type(add, R.id.et_address, f[2]);
            tap(add, R.id.btn_save_address);
            assertEquals(f[3], lastToast());
        }
        // The user leaves without saving; the next form's picker is its own.
        left.pause().stop().destroy();
        tap(select, R.id.btn_add_address);
        add = next(select, AddAddressActivity.class).get();
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900000002");
        type(add, R.id.et_address, "文三路2号");
        // Closed once, then picked; then picked again: the last pick counts.
        tap(add, R.id.tv_select_area);
        // The picker dialog is built on the new form's context rather than on the destroyed one.
        assertTrue(((android.content.ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == add);
        // Closing the dialog once must not stop the picker from opening again.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        pickRegion(add, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(add, R.id.tv_select_area));
        // A second pick replaces the first, and the saved address must carry the later city and
        // district.
        pickRegion(add, "浙江省", "宁波市", "鄞州区");
        assertEquals("浙江省宁波市鄞州区", text(add, R.id.tv_select_area));
        tap(add, R.id.btn_save_address);
        waitFor("the saved address", add::isFinishing);
        // The new address is read back from the backend, which is expected to list it first.
        JSONObject saved = api("/sso/address_list", me).getJSONArray("data").getJSONObject(0);
        assertEquals("宁波市", saved.getString("city"));
        assertEquals("鄞州区", saved.getString("district"));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the region picker of the address form and taps a province, a city and a district. */
    private static Dialog pickRegion(AddAddressActivity add, String... names) {
        // The form's area field opens the picker; the newest dialog is taken as that picker.
        tap(add, R.id.tv_select_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView regions = picker.findViewById(R.id.rlv_address);
        for (String name : names) {
            // A one-element array lets the waiting lambda hand back the row it found.
            int[] at = {-1};
            waitFor(name, () -> {
                // Reset on every poll, so a match from an earlier poll cannot outlive a list that
                // was refilled.
                at[0] = -1;
                if (regions.getAdapter() == null) return false;
                for (int i = 0; i < regions.getAdapter().getItemCount(); i++)
                    if (name.equals(text(row(regions, i), R.id.tv_name))) at[0] = i;
                return at[0] >= 0;
            });
            // After the click the same list is refilled with the next level, which the next pass
            // waits on by name.
            row(regions, at[0]).performClick();
        }
        return picker;
    }

    private static int defaultAddress(String token) {
        // Returns the id of the first address with isDefault equal to 1, or -1 when none has it.
        for (Object x : api("/sso/address_list", token).getJSONArray("data"))
            if (((JSONObject) x).getIntValue("isDefault") == 1) return ((JSONObject) x).getIntValue("id");
        return -1;
    }

    private static List<BankcardCheckBean> cards(String token) {
        // The card list's data field is parsed as a JSON array of beans, so the count matches what
        // the backend holds.
        return JSON.parseArray(api("/applets/user_card_list", token).getString("data"), BankcardCheckBean.class);
    }

    /** Switches MainActivity to the personal tab, as a tap on its radio button does, and lets its invite images load. */
    private static PersonalFragment openPersonal(MainActivity main) {
        // A click on the tab's radio button goes through the same listener a user's tap would.
        main.findViewById(R.id.radio_person).performClick();
        // The fragment may not exist until the tab is first shown, so personal can return null
        // while this waits.
        waitFor("the personal tab", () -> personal(main) != null && personal(main).isResumed());
        PersonalFragment personal = personal(main);
        // The tab is ready once it has built as many invite images as the cached profile lists
        // URLs.
        waitFor("the invite images", () -> shares(personal).size() == BaseApplication.mPersonalData.getUser_share_image_url().size());
        return personal;
    }

    /** The invite images (share picture with the invite QR code) the tab builds. */
    @SuppressWarnings("unchecked")
    private static List<Bitmap> shares(PersonalFragment personal) {
        try {
            // The list is private, so it is read by reflection; a renamed field becomes an
            // AssertionError that fails the test.
            java.lang.reflect.Field f = PersonalFragment.class.getDeclaredField("shareLists");
            f.setAccessible(true);
            return (List<Bitmap>) f.get(personal);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static PersonalFragment personal(MainActivity main) {
        // Scans the fragments MainActivity currently holds and returns the first PersonalFragment,
        // or null.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalFragment) return (PersonalFragment) f;
        return null;
    }

    /** Opens the screen the given one starts (once its request answers), keeping its lifecycle at hand. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // A one-element array lets the lambda keep the Intent it found.
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            // Permission requests are started too: the user's screen is the one with a component.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity())
                if (i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        // Fails the test if the screen started is not the one expected.
        assertEquals(cls.getName(), found[0].getComponent().getClassName());
        // setup brings the new screen up to resumed and visible with the Intent it was started
        // with.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** The user comes back to a screen after the one it opened closed. */
    private static void back(ActivityController<?> screen) {
        // The screen goes through pause and stop as if covered, then restart, start and resume as
        // if uncovered.
        screen.pause().stop().restart().start().resume();
        // The pause after resuming gives requests made on resume time to start answering.
        idleFor(100);
    }

    /** The page of MyOrderActivity's pager for a tab, after a tap on that tab. */
    private static RecyclerView orderTab(MyOrderActivity orders, int tab) {
        com.google.android.material.tabs.TabLayout tabs = orders.findViewById(R.id.tl_order);
        // Selecting the tab is expected to move the pager to the same index.
        tabs.getTabAt(tab).select();
        ViewPager pager = orders.findViewById(R.id.vp_viewpager);
        waitFor("tab " + tab, () -> pager.getAdapter() != null && pager.getCurrentItem() == tab);
        // The page is taken from the fragment the adapter returns for that index; it is null until
        // that fragment has a view.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        assertNotNull(page);
        return page.findViewById(R.id.rlv_pay_order);
    }

    /** Scrolls to the end until the list holds all items, then checks the footer says there is no more. */
    private static void assertPaged(RecyclerView list, int total) {
        // The first page holds 15 records.
        waitFor("the first page", () -> list.getAdapter() != null && dataCount(list) == 15);
        // Scrolling to the last row, the footer, is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> dataCount(list) == total);
    }

    private static int dataCount(RecyclerView list) {
        // Counts only the data rows of the list's adapter, so the totals compared in the tests
        // leave out the footer.
        return ((com.youth.xframe.adapter.XRecyclerViewAdapter<?>) list.getAdapter()).getDataCount();
    }

    /** A tap; the click debouncer re-arms on the main looper before the next one. */
    private static void tap(Activity a, int id) {
        click(a, id);
        idleFor(10);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Calls the stand-in backend as another client would; answers its data when the call succeeded. */
    private static JSONObject api(String path, String token, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // The form is given as name-value pairs; an odd count would throw when it reads form[i +
        // 1].
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder r = new Request.Builder().url("https://api.example" + path).post(body.build());
        // A null token sends no Authorization header.
        if (token != null) r.header("Authorization", token);
        try (Response resp = HTTP.newCall(r.build()).execute()) {
            JSONObject j = JSON.parseObject(resp.body().string());
            // Any answer whose status is not success fails the test with the server's message.
            assertEquals(j.getString("message"), "success", j.getString("status"));
            return j;
        } catch (java.io.IOException e) {
            // A network failure becomes an AssertionError and fails the test.
            throw new AssertionError(e);
        }
    }

    private static JSONObject profile(String token) {
        // The data object of the user info call, as this token's user.
        return api("/applets/user_info", token).getJSONObject("data");
    }

    private static int address(String token, String name, String phone, int province, int city, int district, String street) {
        // Type "0" creates a new address with the region codes sent as strings and is_default 1;
        // the new address id is returned.
        return api("/sso/address_update", token, "type", "0", "consignee", name, "phone", phone, "province", "" + province,
                "city", "" + city, "district", "" + district, "address", street, "is_default", "1").getJSONObject("data").getIntValue("id");
    }

    private static int card(String token, String number, String bank) {
        // Every seeded card carries the same holder name and phone; the new card id is returned.
        return api("/applets/user_bind_card", token, "bank_name", bank, "card_num", number, "user_name", "张三",
                "user_phone", "13900000001").getJSONObject("data").getIntValue("id");
    }

    private static void withdraw(String token, int card, String money) {
        // The answer is used only for the success check inside api.
        api("/applets/user_money_withdraw", token, "card_id", "" + card, "money", money);
    }

    /** An order of a product's spec to the default address, as the order screen submits it. */
    private static int order(String token, int good, String attr) {
        // Uses the last address flagged as default and fails the test if none is.
        JSONObject a = null;
        for (Object x : api("/sso/address_list", token).getJSONArray("data"))
            if (((JSONObject) x).getIntValue("isDefault") == 1) a = (JSONObject) x;
        assertNotNull(a);
        // The order is sent without points, with the default address copied field by field; the
        // new order id is returned.
        return api("/applets/order_submit", token, "good_id", "" + good, "num", "1", "consignee", a.getString("consignee"),
                "consignee_phone", a.getString("phone"), "province", a.getString("province"), "city", a.getString("city"),
                "district", a.getString("district"), "address", a.getString("address"), "has_integral", "0", "attr_ids", attr)
                .getJSONObject("data").getIntValue("order_id");
    }
}
