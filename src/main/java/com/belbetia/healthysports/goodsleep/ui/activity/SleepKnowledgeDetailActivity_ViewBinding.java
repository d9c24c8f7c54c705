/*
 * Binds the article screen's RichText into mRichText and the share icon into shareIv. The root is
 * either the window's decor view or a view passed in, and lookup fails if either view is missing.
 * unbind sets both fields to null and may run only once.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.belbetia.healthysports.goodsleep.ui.view.RichText;

public class SleepKnowledgeDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SleepKnowledgeDetailActivity target;

  public SleepKnowledgeDetailActivity_ViewBinding(SleepKnowledgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepKnowledgeDetailActivity_ViewBinding(SleepKnowledgeDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRichText = Utils.findRequiredViewAsType(source, R.id.rt_content, "field 'mRichText'", RichText.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'shareIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SleepKnowledgeDetailActivity target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRichText = null;
    target.shareIv = null;

    super.unbind();
  }
}
