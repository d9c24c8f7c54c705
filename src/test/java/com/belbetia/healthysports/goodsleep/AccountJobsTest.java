/*
 * Drives the app's account flows end to end under Robolectric: first-run agreement, WeChat and SMS
 * login, phone and inviter binding, profile edits, logout, account deletion, update checks and the
 * main tabs. Each test starts from the welcome screen or a saved token, taps real views, waits for
 * toasts or started activities, then checks both the app's static session (BaseApplication.TOKEN
 * and mPersonalData) and the stub backend's state over HTTP. The shared state is those static
 * fields, the preferences "USER_TOKEN" and "setup", and WXShareOrLogin.wechatUser; resetApp and
 * wechatUser set them between steps. The helpers turn raw views into user actions: press idles
 * before clicking, edit waits for the update toast, and tapRow and rowValue lay out lists so their
 * rows exist.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.AboutActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.BindPhoneActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.DeleteAccountActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.InvitationCodeActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.PhoneLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.SettingActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.UserAgreementActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WelcomeActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.personal.PersonalInfosActivity;
import com.belbetia.healthysports.goodsleep.ui.fragment.GoodSleepHomeFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.PersonalFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.ShopFragment;
import com.belbetia.healthysports.goodsleep.ui.fragment.SleepAidFragment;
import com.belbetia.healthysports.goodsleep.utils.SharedPreferenceUtil;
import com.contrarywind.view.WheelView;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.hutool.http.HttpRequest;
import pay.dora.gz.com.pay.data.WxLoginUserBean;
import pay.dora.gz.com.pay.share_login.WXShareOrLogin;
import stubserver.StubBackend;

/** The account and login jobs, each from the app's start. */
public class AccountJobsTest extends AppTest {
    /**
     * A second number, kept apart from PHONE so that a binding or a new account never lands on the
     * account that tokenFor(PHONE) reaches.
     */
    private static final String PHONE2 = "13800000002";

    /**
     * Runs before each test, so every screen that checks these permissions finds them granted.
     */
    @Before
    public void grantPermissions() {
        // The user allows what the app asks for (storage for the profile, Bluetooth for the main screen).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    }

    /** Lets what the screens still load land now, while the app is up, and not in the next test's start. */
    @After
    public void settle() throws InterruptedException {
        // Counts rounds in a row in which the main looper was idle; a busy round resets it to 0.
        // The loop ends after 10 quiet rounds or 100 rounds in all. If the looper is busy on round
        // 3, rounds 4 to 13 must all be idle. The real sleep gives background HTTP threads time to
        // post their results.
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10; i++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            idleFor(50);
            Thread.sleep(20);
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job01_agreementLinksCancelAndAgree() {
        // 3000 ms of looper time passes before the first-run dialog is read; every start from the
        // welcome screen in this class waits the same amount.
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_content);
        // The agreement text holds exactly two links: the first opens the user agreement and the
        // second the privacy policy, as the asserted titles show.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("焦虑抑郁宝APP用户协议", title(follow(welcome, UserAgreementActivity.class)));
        links[1].onClick(content);
        UserAgreementActivity privacy = follow(welcome, UserAgreementActivity.class);
        assertEquals("隐私政策", title(privacy));
        assertTrue(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().contains("隐私政策"));

        // Cancelling only shows a toast: the dialog stays up and nothing is started.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("您不同意隐私条款请关闭程序即可", lastToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The default of true means this passes only if false is actually stored under "setup".
        assertFalse(SharedPreferenceUtil.getBooleanValue(welcome, "setup", true));

        // Agreeing stores "setup" as true and opens WeChat login with the string extra "code"; the
        // default of false below proves the stored true.
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals("code", follow(welcome, WechatLoginActivity.class).getIntent().getStringExtra("params"));
        assertTrue(SharedPreferenceUtil.getBooleanValue(welcome, "setup", false));
    }

    @Test
    public void job02_wechatLoginSavesTokenAndAsksForAPhone() {
        // union-a is unknown to the backend, so the WeChat login ends on the phone screen in bind
        // mode.
        WechatLoginActivity login = firstLaunchToLogin();
        PhoneLoginActivity bind = wechatLogin(login, "union-a", PhoneLoginActivity.class);
        // The stored token, the static token and the backend's user for that token must all agree.
        String token = SharedPreferenceUtil.getStringValue(login, "USER_TOKEN", null);
        assertEquals(BaseApplication.TOKEN, token);
        assertEquals(StubBackend.userId(token), BaseApplication.mPersonalData.getId());
        assertEquals("union-a", BaseApplication.mPersonalData.getWechat_union_id());
        assertEquals("bind", bind.getIntent().getStringExtra("params"));
        assertEquals("绑定手机", title(bind));
    }

    @Test
    public void job03_phoneLoginWithSmsCode() {
        // With "setup" already true, the welcome screen skips the agreement dialog.
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        WechatLoginActivity wechat = follow(welcome, WechatLoginActivity.class);
        press(wechat, R.id.btn_phone_login);
        PhoneLoginActivity login = follow(wechat, PhoneLoginActivity.class);
        assertEquals("登录", title(login));
        // In plain login mode the "not now" button is hidden; bind mode, used in job04, shows it.
        assertEquals(View.GONE, login.findViewById(R.id.btn_not_bind).getVisibility());

        String code = sms(login, PHONE);
        View getCode = login.findViewById(R.id.btn_get_code);
        assertFalse(getCode.isEnabled());
        // The pattern accepts labels from 50s to 58s, so the wait ends once the countdown has
        // ticked into that range.
        waitFor("the countdown", () -> ((TextView) getCode).getText().toString().matches("5[0-8]s"));

        // Chooses a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        // Clears earlier toasts so the wait below can only match the answer to this press.
        ShadowToast.reset();
        press(login, R.id.btn_bind_phone);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // A wrong code starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_code, code);
        press(login, R.id.btn_bind_phone);
        waitFor("the profile", () -> BaseApplication.mPersonalData != null);
        follow(login, MainActivity.class);
        assertEquals(PHONE, BaseApplication.mPersonalData.getPhone());
        assertEquals(StubBackend.userId(BaseApplication.TOKEN), BaseApplication.mPersonalData.getId());
    }

    @Test
    public void job04_bindPhoneAfterWechatLoginOrNotNow() {
        // This first login is skipped with "not now", so the account keeps an empty phone.
        PhoneLoginActivity skip = wechatLogin(firstLaunchToLogin(), "union-a", PhoneLoginActivity.class);
        press(skip, R.id.btn_not_bind);
        follow(skip, MainActivity.class);
        assertEquals("", BaseApplication.mPersonalData.getPhone());

        // A fresh first run, so the second WeChat user sees the agreement dialog again.
        resetApp();
        PhoneLoginActivity bind = wechatLogin(firstLaunchToLogin(), "union-b", PhoneLoginActivity.class);
        // Seven digits fail the format check before any SMS is sent.
        type(bind, R.id.et_phone, "1380000");
        press(bind, R.id.btn_get_code);
        assertEquals("手机号码格式有误！", lastToast());
        String code = sms(bind, PHONE2);
        type(bind, R.id.et_code, code);
        press(bind, R.id.btn_bind_phone);
        // The binding answer arrives asynchronously, so the test waits for the started activity
        // rather than reading it at once.
        waitFor("the binding", () -> shadowOf(bind).peekNextStartedActivity() != null);
        follow(bind, MainActivity.class);
        assertEquals(PHONE2, BaseApplication.mPersonalData.getPhone());
        // The backend knows the number now: a login with it reaches the same account.
        assertEquals(BaseApplication.mPersonalData.getId(), StubBackend.userId(StubBackend.tokenFor(PHONE2)));
    }

    @Test
    public void job05_inviterCodeWrongThenRightOrSkip() {
        // The inviter is the PHONE account; its code is read from the backend.
        String inviterCode = profile(StubBackend.tokenFor(PHONE)).getString("invitation_code");
        // union-c already has PHONE2 bound on the backend, so its login skips phone binding and
        // goes to the inviter step.
        wechatAccountWithPhone("union-c", PHONE2);

        InvitationCodeActivity invite = wechatLogin(firstLaunchToLogin(), "union-c", InvitationCodeActivity.class);

        // An empty field is refused locally with a toast.
        press(invite, R.id.btn_invation_code);
        assertEquals("请输入邀请码！", lastToast());
        type(invite, R.id.et_invation_code, "NOSUCH");
        press(invite, R.id.btn_invation_code);
        // An unknown code is refused by the backend, and the toast arrives asynchronously.
        waitFor("the refusal", () -> "绑定失败:邀请码不存在".equals(lastToast()));
        assertNull(shadowOf(invite).getNextStartedActivity());

        type(invite, R.id.et_invation_code, inviterCode);
        press(invite, R.id.btn_invation_code);
        waitFor("the main screen", () -> shadowOf(invite).peekNextStartedActivity() != null);
        follow(invite, MainActivity.class);
        // Binding the inviter sets parent_id to the inviter's user id and keeps the code that was
        // used.
        assertEquals(StubBackend.userId(StubBackend.tokenFor(PHONE)), BaseApplication.mPersonalData.getParent_id());
        assertEquals(inviterCode, BaseApplication.mPersonalData.getBe_invited_code());

        // Another first-run user without an inviter skips the step.
        resetApp();
        // A third number, so this user is neither of the accounts above.
        wechatAccountWithPhone("union-d", "13800000003");
        InvitationCodeActivity skip = wechatLogin(firstLaunchToLogin(), "union-d", InvitationCodeActivity.class);
        press(skip, R.id.btn_not_code);
        follow(skip, MainActivity.class);
        // A parent_id of 0 means no inviter.
        assertEquals(0, BaseApplication.mPersonalData.getParent_id());
    }

    @Test
    public void job06_bindPhoneFromTheProfile() {
        // Creates a WeChat-only account directly on the backend, with no phone, so the profile
        // offers the bind row.
        String token = JSONObject.parseObject(api("/sso/unite_login", null, "type", 0, "open_id", "open-e",
                "union_id", "union-e", "info", "{}")).getJSONObject("data").getString("token");
        MainActivity main = startWithToken(token);
        ActivityController<PersonalInfosActivity> infos = openProfile(main);
        RecyclerView rows = infos.get().findViewById(R.id.rlv_person_infos);
        // Row 6 is the phone row; without a phone it shows the same text as the bind screen's
        // title.
        assertEquals("绑定手机", rowValue(rows, 6));
        tapRow(rows, 6);
        // Pausing and stopping the profile is like leaving it, so the later restart, start and
        // resume act as a return to it.
        infos.pause().stop();
        BindPhoneActivity bind = follow(infos.get(), BindPhoneActivity.class);

        String code = sms(bind, PHONE2);
        TextView getCode = bind.findViewById(R.id.btn_get_code);
        // Here the button must be both disabled and counting down.
        waitFor("the countdown", () -> !getCode.isEnabled() && getCode.getText().toString().matches("5[0-8]s"));
        // Pressing bind with no code typed gives the enter-code toast and nothing more.
        press(bind, R.id.btn_bind_phone);
        assertEquals("请输入验证码！", lastToast());
        type(bind, R.id.et_code, code);
        press(bind, R.id.btn_bind_phone);
        // A successful binding finishes the bind screen.
        waitFor("the binding", bind::isFinishing);
        assertEquals("绑定成功绑定成功", lastToast());
        // The backend holds the number, not just the screen.
        assertEquals(PHONE2, profile(token).getString("phone"));

        // Returning to the profile shows the new number in row 6.
        infos.restart().start().resume();
        assertEquals(PHONE2, rowValue(rows, 6));
    }

    @Test
    public void job07_editTheProfile() {
        MainActivity main = startLoggedIn();
        ActivityController<PersonalInfosActivity> controller = openProfile(main);
        PersonalInfosActivity infos = controller.get();
        RecyclerView rows = infos.findViewById(R.id.rlv_person_infos);

        // Row 1 is the nickname; an empty nickname is refused locally before any request.
        tapRow(rows, 1);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_msg)).setText("");
        nick.findViewById(R.id.confirmTV).performClick();
        assertEquals("请输入昵称", lastToast());
        ((EditText) nick.findViewById(R.id.et_msg)).setText("小睡");
        edit(() -> nick.findViewById(R.id.confirmTV).performClick());

        tapRow(rows, 2);
        // Row 2 is the gender; the option is found by its shown text.
        edit(() -> textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男").performClick());

        tapRow(rows, 3);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first WheelView in the picker is the year wheel.
        WheelView years = views(picker.getWindow().getDecorView(), WheelView.class).get(0);
        // Three taps above the centre turn the year wheel back three items.
        turn(years, -3);
        // The wheel item carries a suffix, which is stripped to compare with the date row.
        String year = years.getAdapter().getItem(years.getCurrentItem()).toString().replace("年", "");
        edit(() -> textView(picker.getWindow().getDecorView(), "确定").performClick());
        String birth = rowValue(rows, 3);
        // The row shows the date as year-month-day, with the chosen year.
        assertTrue(birth, birth.matches(year + "-\\d\\d-\\d\\d"));

        // Each item the wheel rests on is sent at once; one step at a time keeps the updates in order.
        tapRow(rows, 4);
        Dialog height = ShadowDialog.getLatestDialog();
        // Each step is wrapped in edit, so every update is answered before the next one is sent.
        for (int i = 0; i < 3; i++) {
            edit(() -> turn(height.findViewById(R.id.wheelview), 1));
        }
        height.findViewById(R.id.btn_ok).performClick();
        tapRow(rows, 5);
        Dialog weight = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 2; i++) {
            edit(() -> turn(weight.findViewById(R.id.wheelview), 1));
        }
        weight.findViewById(R.id.btn_ok).performClick();
        // The rows show the wheel labels as picked, with no decimal.
        assertEquals("148cm", rowValue(rows, 4));
        assertEquals("44kg", rowValue(rows, 5));

        // A fresh start reads the profile again from the backend and shows the edits.
        resetApp();
        // The edits were made on the account that tokenFor(PHONE) reaches, as the reloaded rows
        // show.
        String token = StubBackend.tokenFor(PHONE);
        PersonalInfosActivity again = openProfile(startWithToken(token)).get();
        RecyclerView fresh = again.findViewById(R.id.rlv_person_infos);
        assertEquals("小睡", rowValue(fresh, 1));
        assertEquals("男", rowValue(fresh, 2));
        assertEquals(birth, rowValue(fresh, 3));
        // Reloaded from the backend, height and weight show one decimal, unlike the wheel labels
        // before.
        assertEquals("148.0cm", rowValue(fresh, 4));
        assertEquals("44.0kg", rowValue(fresh, 5));
    }

    @Test
    public void job08_logOut() {
        MainActivity main = startLoggedIn();
        SettingActivity settings = openPersonalRow(main, 3, SettingActivity.class);
        press(settings, R.id.btn_exit_login);
        // Cancelling the logout dialog keeps the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelTV).performClick();
        assertNotNull(BaseApplication.TOKEN);
        press(settings, R.id.btn_exit_login);
        // Confirming clears the static token and profile and the stored token, finishes the main
        // screen, and opens WeChat login.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        assertNull(BaseApplication.TOKEN);
        assertNull(BaseApplication.mPersonalData);
        assertNull(SharedPreferenceUtil.getStringValue(settings, "USER_TOKEN", null));
        assertTrue(main.isFinishing());
        follow(settings, WechatLoginActivity.class);

        // The next start goes to the login screen.
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        follow(welcome, WechatLoginActivity.class);
    }

    @Test
    public void job09_deleteTheAccount() {
        MainActivity main = startLoggedIn();
        // Token and id are captured now, because deleting the account clears the static session.
        String token = BaseApplication.TOKEN;
        int id = BaseApplication.mPersonalData.getId();
        SettingActivity settings = openPersonalRow(main, 3, SettingActivity.class);
        press(settings, R.id.btn_delete);
        DeleteAccountActivity delete = follow(settings, DeleteAccountActivity.class);
        View next = delete.findViewById(R.id.btn_next);
        // Each tap on "read" toggles the next button: hidden, shown, hidden, then shown again by
        // the third tap.
        assertEquals(View.GONE, next.getVisibility());
        View read = delete.findViewById(R.id.btn_read);
        read.performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        read.performClick();
        assertEquals(View.GONE, next.getVisibility());
        read.performClick();
        next.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTV).performClick();
        // Deletion answers asynchronously: first the token is cleared, then the login screen is
        // started.
        waitFor("the deletion", () -> BaseApplication.TOKEN == null);
        waitFor("the login screen", () -> shadowOf(delete).peekNextStartedActivity() != null);
        follow(delete, WechatLoginActivity.class);
        assertNull(SharedPreferenceUtil.getStringValue(delete, "USER_TOKEN", null));
        // The backend answers -1 for the token of a deleted account.
        assertEquals(-1, StubBackend.userId(token));
        // After deletion, tokenFor(PHONE) reaches a new account with a different id.
        assertNotEquals(id, StubBackend.userId(StubBackend.tokenFor(PHONE)));
    }

    @Test
    public void job10_updateChecks() {
        // The backend advertises a newer version named 1.0.1; the app itself shows 1.0.0, as job11
        // checks.
        StubBackend.setUpdateVersion(2, "1.0.1");
        MainActivity main = startLoggedIn();
        // The start raises two update alerts, told apart by their titles.
        waitFor("both update dialogs", () -> shownAlerts().keySet().containsAll(Arrays.asList("发现新版本 1.0.1", "版本更新")));
        // The start's own check downloads the package it names.
        shownAlerts().get("版本更新").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the download", () -> "下载完成".equals(lastToast()));
        // The download started from the start's alert lands as app.apk in the cache directory.
        assertTrue(new File(main.getCacheDir(), "app.apk").length() > 0);
        shownAlerts().get("发现新版本 1.0.1").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        SettingActivity settings = openPersonalRow(main, 3, SettingActivity.class);
        ShadowToast.reset();
        press(settings, R.id.rl_check_update);
        waitFor("the update toast", () -> "发现新版本 1.0.1".equals(lastToast()));
        // The check from the settings shows a toast and an alert with the version's title and
        // notes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.0.1", shadowOf(dialog).getTitle().toString());
        assertEquals("优化若干问题\n修复已知问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the download", () -> "下载完成".equals(lastToast()));
        // This download lands under a different name than the start's download.
        assertTrue(new File(settings.getCacheDir(), "update_2.apk").length() > 0);

        // Advertising the same version the app has makes the check report that it is up to date.
        StubBackend.setUpdateVersion(1, "1.0.0");
        press(settings, R.id.rl_check_update);
        waitFor("the up-to-date toast", () -> "已是最新版本".equals(lastToast()));
    }

    @Test
    public void job11_aboutAndAgreements() {
        // Row 4 of the personal list opens the about screen.
        AboutActivity about = openPersonalRow(startLoggedIn(), 4, AboutActivity.class);
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        press(about, R.id.tv_ys);
        assertEquals("隐私政策", title(follow(about, UserAgreementActivity.class)));
        press(about, R.id.tv_agreement);
        UserAgreementActivity agreement = follow(about, UserAgreementActivity.class);
        assertEquals("焦虑抑郁宝APP用户协议", title(agreement));
        assertTrue(((TextView) agreement.findViewById(R.id.tv_content)).getText().toString().contains("用户协议"));
        // btn_yy opens the privacy policy as well, like tv_ys.
        press(about, R.id.btn_yy);
        assertEquals("隐私政策", title(follow(about, UserAgreementActivity.class)));
    }

    @Test
    public void job12_savedTokenOpensMainAndTheTabsSwitch() {
        MainActivity main = startLoggedIn();
        // Tabs and expected fragments line up by index; home comes last, so the loop ends back on
        // the home tab.
        int[] tabs = {R.id.radio_meditation, R.id.radio_device, R.id.radio_consult, R.id.radio_person, R.id.radio_home};
        Class<?>[] shown = {SleepAidFragment.class, ShopFragment.class, TUIC2CChatFragment.class, PersonalFragment.class,
                GoodSleepHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Checking a radio button is enough to switch the shown fragment.
            main.mRadioGroup.check(tabs[i]);
            idleFor(100);
            assertEquals(shown[i], shownFragment(main).getClass());
            if (tabs[i] == R.id.radio_person) {
                TextView nick = main.findViewById(R.id.tv_user_nickname);
                // The personal tab shows the nickname the backend holds for the session's token.
                assertEquals(profile(BaseApplication.TOKEN).getString("nick_name"), nick.getText().toString());
            }
        }
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void wechatLoginNeedsWechatAndAsksForAnInviterOnlyOnTheFirstRun() {
        // The backend already has union-f with a phone, so this login needs neither binding nor an
        // inviter.
        wechatAccountWithPhone("union-f", PHONE2);
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        WechatLoginActivity login = follow(welcome, WechatLoginActivity.class);
        // Before wechatUser is set in this test, the tap stops at the install-WeChat toast.
        press(login, R.id.btn_login);
        assertEquals("请您先安装微信", lastToast());

        wechatUser("union-f");
        press(login, R.id.btn_login);
        waitFor("the profile", () -> BaseApplication.mPersonalData != null);
        assertEquals("登录成功", lastToast());
        // On a later run ("setup" true), login goes straight to the main screen with no inviter.
        assertEquals(0, BaseApplication.mPersonalData.getParent_id());
        follow(login, MainActivity.class);
        // The login screen is still there; a second tap only reports the existing session.
        press(login, R.id.btn_login);
        assertEquals("当前已登录！", lastToast());
    }

    @Test
    public void phoneLoginChecksItsFieldsTakesAnInviterAndAsksForWechat() {
        String inviterToken = StubBackend.tokenFor(PHONE);
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        WechatLoginActivity wechat = follow(welcome, WechatLoginActivity.class);
        press(wechat, R.id.btn_phone_login);
        PhoneLoginActivity login = follow(wechat, PhoneLoginActivity.class);

        // Ten digits starting with 2 fail the format check, and the button stays enabled because
        // no countdown starts.
        type(login, R.id.et_phone, "2380000000");
        press(login, R.id.btn_get_code);
        assertEquals("手机号码格式有误！", lastToast());
        assertTrue(login.findViewById(R.id.btn_get_code).isEnabled());
        String code = sms(login, PHONE2);
        // A missing code is refused before any request.
        press(login, R.id.btn_bind_phone);
        assertEquals("请输入验证码！", lastToast());

        type(login, R.id.et_code, code);
        // Phone login also takes an inviter's code in its own field.
        type(login, R.id.et_invitation, profile(inviterToken).getString("invitation_code"));
        // A WeChat user is present, so after the phone login the app asks to bind WeChat.
        wechatUser("union-g");
        press(login, R.id.btn_bind_phone);
        waitFor("the profile", () -> BaseApplication.mPersonalData != null);
        assertEquals(StubBackend.userId(inviterToken), BaseApplication.mPersonalData.getParent_id());
        // WeChat is there and the account has none bound: on to WeChat login, without the phone way.
        WechatLoginActivity bindWechat = follow(login, WechatLoginActivity.class);
        // Here "params" is a boolean extra, where the first-run path passes the string "code".
        assertTrue(bindWechat.getIntent().getBooleanExtra("params", false));
        assertEquals(View.GONE, bindWechat.findViewById(R.id.btn_phone_login).getVisibility());
        // It starts the WeChat login by itself.
        waitFor("the WeChat login", () -> shadowOf(bindWechat).peekNextStartedActivity() != null);
        // The automatic WeChat login binds union-g to the phone account and goes on to the phone
        // screen.
        follow(bindWechat, PhoneLoginActivity.class);
        assertEquals("union-g", BaseApplication.mPersonalData.getWechat_union_id());
    }

    @Test
    public void savedTokenOfADeletedAccountEndsTheApp() {
        String token = StubBackend.tokenFor(PHONE);
        // Deletes the PHONE account on the stub backend first, so the saved token refers to no
        // user.
        HttpRequest.get("https://store.example/api/dltest/deleteUser?userId=" + StubBackend.userId(token)).header("Authorization", token).execute();
        SharedPreferenceUtil.saveString(RuntimeEnvironment.getApplication(), "USER_TOKEN", token);
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        MainActivity main = follow(welcome, MainActivity.class);
        // A saved token for a deleted account shows the toast, finishes the main screen and kills
        // the process.
        assertEquals("微信登录失败", lastToast());
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void profileRowsRefuseABoundPhoneAndKeepACancelledNickname() {
        PersonalInfosActivity infos = openProfile(startLoggedIn()).get();
        RecyclerView rows = infos.findViewById(R.id.rlv_person_infos);
        // With a phone bound, row 6 shows the number and tapping it only shows a toast.
        assertEquals(PHONE, rowValue(rows, 6));
        tapRow(rows, 6);
        assertEquals("手机号码已绑定", lastToast());
        assertNull(shadowOf(infos).getNextStartedActivity());

        String nick = rowValue(rows, 1);
        tapRow(rows, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("别的名字");
        // Cancelling the nickname dialog closes it; neither the row nor the backend takes the
        // typed name.
        dialog.findViewById(R.id.cancelTV).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(nick, rowValue(rows, 1));
        assertEquals(nick, profile(BaseApplication.TOKEN).getString("nick_name"));
    }

    // ---------------------------------------------------------------- helpers

    private WechatLoginActivity firstLaunchToLogin() {
        // Needs "setup" false, from a fresh state or resetApp, so that the agreement dialog is
        // shown to accept.
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleFor(3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return follow(welcome, WechatLoginActivity.class);
    }

    /**
     * Sets the static WeChat user that the login tap reads; it stays set until replaced. The open
     * id is built as in wechatAccountWithPhone, so both describe the same WeChat account to the
     * backend.
     */
    private static void wechatUser(String union) {
        WxLoginUserBean user = new WxLoginUserBean();
        user.setOpenid("open-" + union);
        user.setUnionid(union);
        WXShareOrLogin.wechatUser = user;
    }

    /** Taps WeChat login for a new WeChat user: on to phone binding, or to the inviter step once a phone is bound. */
    private <T extends Activity> T wechatLogin(WechatLoginActivity login, String union, Class<T> next) {
        // mPersonalData must be null before the call, or the wait below would pass at once.
        wechatUser(union);
        press(login, R.id.btn_login);
        waitFor("the profile", () -> BaseApplication.mPersonalData != null);
        return follow(login, next);
    }

    /** A WeChat account the backend already holds with a bound phone. */
    private static void wechatAccountWithPhone(String union, String phone) {
        // The three calls must run in this order: the account is created, an SMS code is sent, and
        // the bind needs the code that send just produced.
        String token = JSONObject.parseObject(api("/sso/unite_login", null, "type", 0, "open_id", "open-" + union,
                "union_id", union, "info", "{}")).getJSONObject("data").getString("token");
        api("/api/send_sms", null, "phone", phone);
        api("/applets/user_bind_third", token, "type", 1, "phone", phone, "code", StubBackend.lastSmsCode(phone), "info", "{}");
    }

    /** Like a fresh install: app state and stored settings gone. */
    private void resetApp() {
        // Clears only the app side; the backend keeps every account. "setup" false brings back the
        // first-run dialog.
        BaseApplication.TOKEN = null;
        BaseApplication.mPersonalData = null;
        SharedPreferenceUtil.saveString(RuntimeEnvironment.getApplication(), "USER_TOKEN", null);
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", false);
    }

    /**
     * Saves the token and marks the first run done, so the welcome screen loads that profile and
     * goes to the main screen.
     */
    private MainActivity startWithToken(String token) {
        SharedPreferenceUtil.saveString(RuntimeEnvironment.getApplication(), "USER_TOKEN", token);
        SharedPreferenceUtil.saveBoolean(RuntimeEnvironment.getApplication(), "setup", true);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // The profile must have arrived before the wait for the main screen.
        waitFor("the profile", () -> BaseApplication.mPersonalData != null);
        idleFor(3000);
        return follow(welcome, MainActivity.class);
    }

    /**
     * Types the number and requests a code, then returns the code the stub recorded; the caller
     * types it.
     */
    private static String sms(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        press(activity, R.id.btn_get_code);
        waitFor("the SMS code", () -> "获取验证码成功".equals(lastToast()));
        return StubBackend.lastSmsCode(phone);
    }

    /** A tap as a user makes it: after the main thread has run what was posted (ButterKnife's debounce). */
    private static void press(Activity activity, int id) {
        // Lets the main thread run what was posted before the click.
        idleFor(100);
        click(activity, id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_txt)).getText().toString();
    }

    /** Runs an edit of the profile and waits for the backend's answer. */
    private static void edit(Runnable action) {
        // Clears old toasts so a previous success cannot end the wait for this edit.
        ShadowToast.reset();
        action.run();
        waitFor("the update", () -> "更新成功".equals(lastToast()));
    }

    /**
     * Rows are indexed in the personal list: 3 opens settings and 4 opens about in these tests.
     */
    private static <T extends Activity> T openPersonalRow(MainActivity main, int row, Class<T> expected) {
        main.mRadioGroup.check(R.id.radio_person);
        // The user goes on once the personal tab has loaded.
        awaitAnswers();
        tapRow(main.findViewById(R.id.rlv_person), row);
        return follow(main, expected);
    }

    /**
     * Builds the profile screen from the intent the main screen started and returns its
     * controller, so tests can drive its lifecycle.
     */
    private static ActivityController<PersonalInfosActivity> openProfile(MainActivity main) {
        main.mRadioGroup.check(R.id.radio_person);
        idleFor(100);
        tapRow(main.findViewById(R.id.rlv_person), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalInfosActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalInfosActivity.class, next).setup();
    }

    private static void tapRow(RecyclerView list, int position) {
        idleFor(100);
        // A list that was never laid out has no holders; it is laid out once at 1080 wide and at
        // most 4000 tall so the row can be found.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        // performClick returns true only when a click listener handled the tap.
        assertTrue(holder.itemView.performClick());
    }

    /** The right-hand text of a profile row, as drawn. */
    private static String rowValue(RecyclerView list, int position) {
        // Always lays the list out again, so the row reflects the latest data. A position with no
        // row throws.
        idleFor(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_person_right_txt)).getText().toString();
    }

    /** Turns a wheel by taps on the next item above (steps < 0) or below, letting it come to rest each time. */
    private static void turn(WheelView wheel, int steps) {
        idleFor(100);
        // An unbounded height lets the wheel measure its full size; one item is taken as a seventh
        // of it.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float item = wheel.getMeasuredHeight() / 7f;
        wheel.requestLayout();
        idleFor(100);
        // One item above or below the centre, by the sign of steps. A steps value of 0 gives the
        // centre and no taps.
        float y = wheel.getHeight() / 2f + Math.signum(steps) * item;
        for (int n = 0; n < Math.abs(steps); n++) {
            long t = SystemClock.uptimeMillis();
            // A down and an up 30 ms apart at the same point make a tap, not a drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y, 0));
            // Twenty rounds of 20 ms idle plus computeScroll let the wheel scroll and come to rest
            // before the next tap.
            for (int i = 0; i < 20; i++) {
                idleFor(20);
                wheel.computeScroll();
            }
        }
    }

    /**
     * Depth-first, the root before its children, in child order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Returns the first view whose whole text matches exactly, in views' order.
     */
    private static TextView textView(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    /** The alert dialogs on screen, by title. */
    private static Map<String, AlertDialog> shownAlerts() {
        // Keeps the shown order; a later alert with the same title replaces the earlier one, and a
        // missing title becomes the key "null".
        Map<String, AlertDialog> alerts = new LinkedHashMap<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                alerts.put(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()), (AlertDialog) dialog);
            }
        }
        return alerts;
    }

    private static Fragment shownFragment(MainActivity main) {
        // Returns the first added, visible fragment that sits in the content container.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.ll_layout_content) {
                return fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A call to the backend as the app makes it (setup and checks of its state). */
    private static String api(String path, String token, Object... params) {
        HttpRequest request = HttpRequest.post("https://api.example" + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        // Each step consumes one name-value pair.
        for (int i = 0; i < params.length; i += 2) {
            request.form((String) params[i], params[i + 1]);
        }
        return request.execute().body();
    }

    /**
     * Reads the backend's current profile for a token and returns its "data" object.
     */
    private static JSONObject profile(String token) {
        return JSON.parseObject(HttpRequest.get("https://api.example/applets/user_info").header("Authorization", token)
                .execute().body()).getJSONObject("data");
    }
}
