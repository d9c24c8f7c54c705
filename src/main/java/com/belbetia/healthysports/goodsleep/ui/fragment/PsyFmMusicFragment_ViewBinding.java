/*
 * Looks up rlv_psy_fm in the inflated view and assigns it to the fragment's psyFmRlv, throwing if
 * the id is missing or the view is not a RecyclerView. unbind nulls the field and throws if it is
 * called a second time.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;

public class PsyFmMusicFragment_ViewBinding implements Unbinder {
  private PsyFmMusicFragment target;

  public PsyFmMusicFragment_ViewBinding(PsyFmMusicFragment target, View source) {
    this.target = target;

    target.psyFmRlv = Utils.findRequiredViewAsType(source, R.id.rlv_psy_fm, "field 'psyFmRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsyFmMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyFmRlv = null;
  }
}
