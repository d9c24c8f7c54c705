/*
 * Connects six views of the sleep monitor layout (a bar chart, four circular progress bars and a
 * RecyclerView) to a SleepMonitorFragment's fields, and clears them again on unbind. The
 * constructor looks up each view by id under the given root and casts it. unbind must follow the
 * constructor and may run only once, because a second call finds the target already null and
 * throws IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.sleep;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.github.mikephil.charting.charts.BarChart;

import info.abdolahi.CircularMusicProgressBar;

public class SleepMonitorFragment_ViewBinding implements Unbinder {
  private SleepMonitorFragment target;

  public SleepMonitorFragment_ViewBinding(SleepMonitorFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.sleepBarChart = Utils.findRequiredViewAsType(source, R.id.bc_chats_bar, "field 'sleepBarChart'", BarChart.class);
    target.sleepWakeCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_wake, "field 'sleepWakeCmpb'", CircularMusicProgressBar.class);
    target.sleepLightCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_light, "field 'sleepLightCmpb'", CircularMusicProgressBar.class);
    target.sleepDeepCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_deep, "field 'sleepDeepCmpb'", CircularMusicProgressBar.class);
    target.sleepRemCmpb = Utils.findRequiredViewAsType(source, R.id.cmpb_sleep_rem, "field 'sleepRemCmpb'", CircularMusicProgressBar.class);
    target.sleepRecordRlv = Utils.findRequiredViewAsType(source, R.id.rlv_sleep_record, "field 'sleepRecordRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SleepMonitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepBarChart = null;
    target.sleepWakeCmpb = null;
    target.sleepLightCmpb = null;
    target.sleepDeepCmpb = null;
    target.sleepRemCmpb = null;
    target.sleepRecordRlv = null;
  }
}
