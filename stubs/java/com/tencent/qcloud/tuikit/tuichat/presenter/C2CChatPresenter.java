/*
 * Stand-in for TUIKit's C2CChatPresenter, the presenter of a one-to-one chat. The chat host isn't
 * rebuilt here; ChatPresenter's stand-in already keeps C2C conversations only.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class C2CChatPresenter extends ChatPresenter {
}
