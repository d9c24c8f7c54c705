/*
 * Binds the chat screen's views: it looks up the root layout, the pull-to-refresh container and
 * the message box by id into the activity's fields, and routes clicks on iv_send_msg to onClick
 * through a debouncing listener. The superclass constructor sets up the title bindings first, and
 * unbind clears the same fields and the listener before delegating to the superclass.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;
import com.belbetia.healthysports.goodsleep.ui.view.PullToRefreshLayout;

public class ChatMessageActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private ChatMessageActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View view7f09022c;

    public ChatMessageActivity_ViewBinding(ChatMessageActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ChatMessageActivity_ViewBinding(final ChatMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted field or method description when the id is absent from
        // source.
        target.activityRootView = Utils.findRequiredView(source, R.id.layout_tongbao_rl, "field 'activityRootView'");
        target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", PullToRefreshLayout.class);
        target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.mess_et, "field 'mEditTextContent'", EditText.class);
        view7f09022c = Utils.findRequiredView(source, R.id.iv_send_msg, "method 'onClick'");
        // Debounced, so a quick burst of taps is not turned into several onClick calls.
        view7f09022c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatMessageActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityRootView = null;
        target.pullList = null;
        target.mEditTextContent = null;

        view7f09022c.setOnClickListener(null);
        view7f09022c = null;

        super.unbind();
    }
}
