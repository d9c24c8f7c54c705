/*
 * Shows a one-to-one text chat with a single fixed peer ID over the Tencent IM SDK V2, holding the
 * messages in msgDatas, the list the ChatMsgAdapter renders. Messages reach that list by three
 * paths: the success callback in userSendMsg, up to 100 history messages fetched in init, and the
 * last message of each conversation the conversation listener reports. All three go through
 * msgDataAdd, which drops repeated message IDs and keeps the list sorted by time. The listener is
 * registered in init and removed in onDestroy, and readAllMessage marks the peer's messages read
 * on resume and on each conversation event.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.bean.chat.ChatMsgData;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.chat.ChatMsgAdapter;
import com.belbetia.healthysports.goodsleep.ui.adapter.chat.MsgSendType;
import com.belbetia.healthysports.goodsleep.ui.adapter.chat.MsgTypeEnum;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.youth.xframe.widget.XToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ChatMessageNlpActivity extends BaseTitleActivity {

    @BindView(R.id.mess_et)
    EditText mEditTextContent;

    @BindView(R.id.rlv_chat)
    RecyclerView chatRlv;

    /**
     * Built in initData over msgDatas, so changes msgDataAdd makes to that list appear once it
     * calls notifyDataSetChanged.
     */
    ChatMsgAdapter mChatMsgAdapter;
    SimpleDateFormat sdf;

    /**
     * Only msgDataAdd adds to this list, so it holds at most one entry per message ID, in
     * ascending time order.
     */
    List<ChatMsgData> msgDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_2;
    }

    /**
     * Stays empty when BaseApplication.mPersonalData is null at init; it is stamped onto the
     * messages the user sends from this screen.
     */
    private String userAvatar = "";
    ReceiverMsgHandler msgHandler = new ReceiverMsgHandler();
    /**
     * Kept in a field so onDestroy can remove the same instance that init registered.
     */
    private V2TIMConversationListener conversationListener;

    @Override
    public void initView() {

    }

    private class ReceiverMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only to the key-down half of Enter, so one press sends once; returning true
            // consumes it, and every other key falls through to the EditText.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendMessage();
                return true;
            }
            return false;
        }
    };

    protected void sendMessage() {
        String content = mEditTextContent.getText().toString();
        // The field is cleared before the empty check and before the send result is known;
        // userSendMsg's onError writes the text back if sending fails. Empty input only shows an
        // error toast.
        mEditTextContent.setText("");
        if (TextUtils.isEmpty(content)) {
            XToast.error("请输入消息。");
            return;
        }
        userSendMsg(content);
    }

    /**
     * Adds a message unless one with the same ID is already listed, so a sent message that comes
     * back through onConversationChanged is not shown twice. The scan is linear. Example: with IDs
     * A (time 5) and B (time 9) listed, adding B again changes nothing, while adding C at time 7
     * gives A, C, B.
     */
    private void msgDataAdd(ChatMsgData chatMsgData) {
        boolean idExists = false;

        for (int i = 0; i < msgDatas.size(); i++) {
            if (msgDatas.get(i).getMsgId().equals(chatMsgData.getMsgId())) {
                idExists = true;
                break;
            }
        }

        if (!idExists) {
            msgDatas.add(chatMsgData);
            // List.sort is stable, so entries with equal times keep their arrival order.
            msgDatas.sort(new Comparator<ChatMsgData>() {
                @Override
                public int compare(ChatMsgData o1, ChatMsgData o2) {
                    return Long.compare(o1.getTime(), o2.getTime());
                }
            });
            // Scrolls to the newest index after sorting; the adapter null check covers a message
            // that arrives before initData has built the adapter.
            chatRlv.smoothScrollToPosition(msgDatas.size() - 1);
            if (mChatMsgAdapter != null) {
                mChatMsgAdapter.notifyDataSetChanged();
            }
        }
    }

    private void userSendMsg(String content) {
        // Sends the text to the fixed peer. The message enters the list only on success, stamped
        // with the local clock in milliseconds and the SDK's message ID, so a later copy from the
        // conversation listener is dropped as a duplicate.
        V2TIMManager.getInstance().sendC2CTextMessage(content, "小佳", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ChatMsgData chatMsgData = new ChatMsgData();
                chatMsgData.setTime(System.currentTimeMillis());
                chatMsgData.setMsg(content);
                chatMsgData.setMsgId(v2TIMMessage.getMsgID());
                chatMsgData.setUser_avatar(userAvatar);
                chatMsgData.setMsgSendType(MsgSendType.USER_SEND);
                chatMsgData.setMsgTypeEnum(MsgTypeEnum.TEXT);

                msgDataAdd(chatMsgData);
            }

            @Override
            public void onError(int code, String desc) {
                // Puts the unsent text back into the field that sendMessage cleared, then shows
                // the SDK's error description.
                mEditTextContent.setText(content);
                XToast.info(desc);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // init() dereferences the bound EditText, so it runs only after super.onCreate().
        init();
    }

    /**
     * Marks all one-to-one messages with the fixed peer as read; the outcome is only logged.
     */
    private void readAllMessage() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead("小佳", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d("aaaa", "设置已读成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.d("aaaa", s);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the unread state each time the screen returns to the foreground.
        readAllMessage();
    }

    protected void init() {
        mEditTextContent.setOnKeyListener(onKeyListener);

        if (BaseApplication.mPersonalData != null) {
            userAvatar = BaseApplication.mPersonalData.getAvatar();
        }

        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                Log.d("aaaaa", new Gson().toJson(conversationList));
                readAllMessage();
                super.onNewConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                Log.d("aaaa", new Gson().toJson(conversationList));
                // Only the last message of each changed conversation is taken; entries with no
                // message or no text element are skipped.
                for (int i = 0; i < conversationList.size(); i++) {
                    V2TIMMessage v2TIMMessage = conversationList.get(i).getLastMessage();
                    if (v2TIMMessage == null || v2TIMMessage.getTextElem() == null) {
                        continue;
                    }
                    ChatMsgData chatMsgData = new ChatMsgData();
                    chatMsgData.setMsg(v2TIMMessage.getTextElem().getText());
                    // Messages whose sender is the fixed peer ID are shown as system replies, all
                    // others as the user's own.
                    chatMsgData.setMsgSendType(v2TIMMessage.getSender().equals("小佳") ? MsgSendType.SYSTEM_SEND : MsgSendType.USER_SEND);
                    chatMsgData.setUser_avatar(v2TIMMessage.getFaceUrl() );
                    // The SDK timestamp is multiplied by 1000 to match the
                    // System.currentTimeMillis() values that userSendMsg stores, so both kinds
                    // sort together; for example 12 becomes 12000.
                    chatMsgData.setTime(v2TIMMessage.getTimestamp() * 1000);
                    chatMsgData.setMsgTypeEnum(MsgTypeEnum.TEXT);
                    chatMsgData.setMsgId(v2TIMMessage.getMsgID());

                    msgDataAdd(chatMsgData);
                }
                // Marks the newly arrived message read while the chat is open.
                readAllMessage();
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);

        // Fetches up to 100 history messages with the peer, with no anchor message. Non-text
        // messages are skipped and the rest go through msgDataAdd, so any overlap with sent or
        // listener messages is dropped.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("小佳", 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                Log.d("aaaa", "拉取成功" + v2TIMMessages.size() + "条");
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    V2TIMMessage v2TIMMessage = v2TIMMessages.get(i);
                    Log.d("aaaa--", new Gson().toJson(v2TIMMessage));
                    if (v2TIMMessage.getTextElem() == null) {
                        continue;
                    }
                    ChatMsgData chatMsgData = new ChatMsgData();
                    chatMsgData.setMsg(v2TIMMessage.getTextElem().getText());
                    chatMsgData.setMsgSendType(v2TIMMessage.getSender().equals("小佳") ? MsgSendType.SYSTEM_SEND : MsgSendType.USER_SEND);
                    chatMsgData.setUser_avatar(v2TIMMessage.getFaceUrl() );
                    // Same ×1000 scaling as in onConversationChanged, so history sorts with the
                    // other two paths.
                    chatMsgData.setTime(v2TIMMessage.getTimestamp() * 1000);
                    chatMsgData.setMsgId(v2TIMMessage.getMsgID());
                    chatMsgData.setMsgTypeEnum(MsgTypeEnum.TEXT);

                    msgDataAdd(chatMsgData);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Failure is only logged; the list then holds just the messages that arrive
                // afterwards.
                Log.d("aaaa", "拉取失败");
            }
        });
    }

    @OnClick(R.id.iv_send_msg)
    public void onClick(View v) {
        // The generated binding routes send-icon clicks here; Enter in the input field reaches the
        // same sendMessage path.
        if (v.getId() == R.id.iv_send_msg) {
            sendMessage();
        }
    }

    @Override
    public void initData() {
        titleTv.setText("智能客服");

        // A vertical, non-reversed list, so the newest message, which sorts last, sits at the
        // bottom.
        chatRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChatMsgAdapter = new ChatMsgAdapter(this, chatRlv, msgDatas);
        chatRlv.setAdapter(mChatMsgAdapter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the SDK stops calling into this activity once it is
        // destroyed.
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        }
        super.onDestroy();
    }

}
