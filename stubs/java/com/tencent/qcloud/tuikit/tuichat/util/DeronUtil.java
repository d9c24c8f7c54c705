/*
 * Stand-in for the customised TUIKit's DeronUtil: where the app leaves its chat page and presenter
 * for others to reach. The chat host isn't rebuilt here.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;

public class DeronUtil {
    public static C2CChatPresenter presenter;
    public static TUIC2CChatFragment chatFragment;
}
