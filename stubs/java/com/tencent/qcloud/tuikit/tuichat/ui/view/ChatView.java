/*
 * Stand-in for TUIKit's ChatView, built in code: title bar, message list and input bar of one
 * conversation of the stand-in IM (kept in memory). The chat host isn't rebuilt here.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

import java.util.List;

public class ChatView extends LinearLayout {

    public interface ForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<TUIMessageBean> messageInfos);
    }

    private TitleBarLayout titleBar;
    private MessageRecyclerView messageLayout;
    private InputView inputLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            changed(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            changed(conversationList);
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the title bar, message list and input bar; the getters answer null before. */
    public void initDefault() {
        if (titleBar != null) {
            return;
        }
        Context context = getContext();
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setOnSendListener(this::send);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        if (chatInfo != null) {
            presenter.setChatInfo(chatInfo);
        }
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        initDefault();
        this.chatInfo = chatInfo;
        if (presenter == null) {
            presenter = new C2CChatPresenter();
        }
        presenter.setChatInfo(chatInfo);
        titleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        inputLayout.setChatInfo(chatInfo);
        load();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void setForwardSelectActivityListener(ForwardSelectActivityListener listener) {
        messageLayout.setForwardListener(listener);
    }

    /** Leaves the conversation: stops listening to the IM and stops any playback. */
    public void exitChat() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        AudioPlayer.getInstance().stopPlay();
    }

    private void send(String text) {
        if (presenter == null || chatInfo == null) {
            return;
        }
        presenter.sendTextMessage(text, new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(getContext(), "发送失败 " + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void changed(List<V2TIMConversation> conversations) {
        if (chatInfo == null) {
            return;
        }
        for (V2TIMConversation conversation : conversations) {
            if (chatInfo.getId() != null && chatInfo.getId().equals(conversation.getUserID())) {
                if (presenter.isChatFragmentShow() && conversation.getUnreadCount() > 0) {
                    presenter.markRead();
                }
                load();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        presenter.loadMessages(new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.setMessages((List<TUIMessageBean>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }
}
