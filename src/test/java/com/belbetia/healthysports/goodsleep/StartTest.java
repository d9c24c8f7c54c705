/*
 * Checks two starts of the app: a first launch, which shows the agreement dialog and goes to
 * WechatLoginActivity once it is agreed, and a saved login, which opens MainActivity with the
 * profile loaded.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.WechatLoginActivity;
import com.belbetia.healthysports.goodsleep.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksForTheAgreementThenGoesToLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Three seconds of idle let the welcome screen put up its dialog before the latest dialog
        // is read.
        idleFor(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView agree = dialog.findViewById(R.id.tv_agree);
        agree.performClick();
        follow(welcome, WechatLoginActivity.class);
    }

    @Test
    public void savedTokenOpensMainWithTheProfile() {
        MainActivity main = startLoggedIn();
        assertEquals(PHONE, BaseApplication.mPersonalData.getPhone());
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }
}
