/*
 * Stand-in for TUIKit's input bar, built in code: a text field and a send button. The chat host
 * isn't rebuilt here. Unsent text is kept as the conversation's draft in memory; typing "@" in a
 * group chat asks for the member picker.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InputView extends LinearLayout {

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    /** Told what the user sends. */
    public interface OnSendListener {
        void onSend(String text);
    }

    /** Drafts by conversation id, for the run. */
    private static final Map<String, String> drafts = new HashMap<>();

    private final EditText editText;
    private ChatInfo chatInfo;
    private OnStartActivityListener startActivityListener;
    private OnSendListener sendListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        addView(send);
        send.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || sendListener == null) {
                return;
            }
            editText.setText("");
            sendListener.onSend(text);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && startActivityListener != null
                        && chatInfo != null && TUIChatUtils.isGroupChat(chatInfo.getType())) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        String draft = chatInfo == null ? null : drafts.get(chatInfo.getId());
        editText.setText(draft == null ? "" : draft);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** Adds the picked members' names after the "@" just typed. */
    public void updateInputText(ArrayList<String> names, ArrayList<String> ids) {
        if (names == null || names.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder(editText.getText());
        if (text.length() > 0 && text.charAt(text.length() - 1) == '@') {
            text.setLength(text.length() - 1);
        }
        for (String name : names) {
            text.append('@').append(name).append(' ');
        }
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /** Keeps the unsent text as the draft of the conversation. */
    public void setDraft() {
        if (chatInfo == null) {
            return;
        }
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            drafts.remove(chatInfo.getId());
        } else {
            drafts.put(chatInfo.getId(), text);
        }
    }
}
