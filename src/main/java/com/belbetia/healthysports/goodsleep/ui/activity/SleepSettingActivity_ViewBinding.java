/*
 * Binds the play-mode group and its three radio buttons into SleepSettingActivity's fields after
 * the base class binds the title views. No click handlers are attached, because the activity
 * installs its own change listener; unbind clears the fields once and throws if it is called
 * again.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SleepSettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SleepSettingActivity target;

  public SleepSettingActivity_ViewBinding(SleepSettingActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SleepSettingActivity_ViewBinding(SleepSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.playModeRg = Utils.findRequiredViewAsType(source, R.id.radioGroup_play, "field 'playModeRg'", RadioGroup.class);
    target.playOneRb = Utils.findRequiredViewAsType(source, R.id.radio_play_one, "field 'playOneRb'", RadioButton.class);
    target.playRepeatRb = Utils.findRequiredViewAsType(source, R.id.radio_play_repeat, "field 'playRepeatRb'", RadioButton.class);
    target.playListRb = Utils.findRequiredViewAsType(source, R.id.radio_play_list, "field 'playListRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SleepSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.playModeRg = null;
    target.playOneRb = null;
    target.playRepeatRb = null;
    target.playListRb = null;

    super.unbind();
  }
}
