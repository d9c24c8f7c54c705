/*
 * Connects ChatMessageNlpActivity's input and list fields to views in its layout and routes clicks
 * on the send icon to its onClick, after the superclass binding has handled its own views.
 * unbind() reverses this once, clearing the fields and the click listener; a second call throws
 * IllegalStateException.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity_ViewBinding;

public class ChatMessageNlpActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private ChatMessageNlpActivity target;

    private View ivSendMsgView;

    public ChatMessageNlpActivity_ViewBinding(ChatMessageNlpActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ChatMessageNlpActivity_ViewBinding(final ChatMessageNlpActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.mess_et, "field 'mEditTextContent'", EditText.class);
        target.chatRlv = Utils.findRequiredViewAsType(source, R.id.rlv_chat, "field 'chatRlv'", RecyclerView.class);
        ivSendMsgView = Utils.findRequiredView(source, R.id.iv_send_msg, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast
        // double tap sends only once.
        ivSendMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChatMessageNlpActivity target = this.target;
        // A null target means unbind already ran; it is cleared before the fields so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextContent = null;
        target.chatRlv = null;

        ivSendMsgView.setOnClickListener(null);
        ivSendMsgView = null;

        super.unbind();
    }
}
