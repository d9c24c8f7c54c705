/*
 * Links SleepyGifViewActivity's gifIv field to the GifImageView with id iv_gif, and releases it on
 * unbind. Everything else is handled by the inherited title bindings.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class SleepyGifViewActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SleepyGifViewActivity target;

  public SleepyGifViewActivity_ViewBinding(SleepyGifViewActivity target) {
    // Uses the window's decor view as the root that ids are searched in.
    this(target, target.getWindow().getDecorView());
  }

  public SleepyGifViewActivity_ViewBinding(SleepyGifViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if iv_gif is missing from the layout or is not a GifImageView.
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'gifIv'", GifImageView.class);
  }

  @Override
  public void unbind() {
    SleepyGifViewActivity target = this.target;
    // Unbinding twice is an error, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifIv = null;

    super.unbind();
  }
}
