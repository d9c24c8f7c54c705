/*
 * Hosts a chat screen. Setup first asks TUICore to open a separate chat activity with a fixed id
 * and name, then wires this activity's own ChatView with listeners for back, forwarding, message
 * long-press, avatar clicks and member selection. Forwarding and member selection open other
 * activities with request codes 101 and 1. onActivityResult matches those codes and either fills
 * the input with the chosen members or forwards the stored messages to each chosen conversation.
 * Lifecycle hooks save the input draft and toggle the presenter's shown flag, stop audio on pause
 * and exit the chat on destroy.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimActivity extends BaseActivity {
  private static final String TAG = TimActivity.class.getSimpleName();
  protected TitleBarLayout titleBar;
  protected ChatView chatView;
  /**
   * Set when the forward picker is launched and read back when its result arrives, because the
   * result intent carries only the chosen conversations.
   */
  private List<TUIMessageBean> mForwardSelectMsgInfos = null;
  /**
   * Stored together with the messages so the same mode reaches forwardMessage.
   */
  private int mForwardMode;

  @Override
  public int getLayoutId() {
    return R.layout.activity_robot;
  }

  @Override
  public void initView() {
    // Configures the chat activity that TUICore starts by name; the avatar URL is taken from the
    // personal data's invite URL.
    Bundle bundle=new Bundle();
    bundle.putInt("chatType",1);
    bundle.putString("chatId","智能客服");
    bundle.putString("chatName","智能客服");
    bundle.putString("faceUrl", BaseApplication.mPersonalData.getInvite_url());
    TUICore.startActivity("TUIC2CChatActivity", bundle);

    chatView = findViewById(R.id.chat_layout);
    // initDefault is called before the title bar, message layout and input layout are read from
    // the view.
    chatView.initDefault();
    titleBar = chatView.getTitleBar();
    titleBar.setOnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    chatView.setForwardSelectActivityListener(new ChatView.ForwardSelectActivityListener() {
      @Override
      public void onStartForwardSelectActivity(int forwardMode, List<TUIMessageBean> messageInfos) {
        mForwardMode = forwardMode;
        mForwardSelectMsgInfos = messageInfos;
        Bundle bundle = new Bundle();
        bundle.putInt("forward_mode", forwardMode);
        // Request code 101 is matched, together with result code 101, in onActivityResult.
        TUICore.startActivity(TimActivity.this, "TUIForwardSelectActivity", bundle, 101);
      }
    });

    chatView.getMessageLayout().setOnItemClickListener(new OnItemLongClickListener() {
      @Override
      public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
        // The pop-up menu gets an index one lower than the position reported to this listener.
        chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
      }

      @Override
      public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
        //聊天界面头像长按
      }

      @Override
      public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
        // 聊天界面头像点击
        if (messageInfo == null) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", messageInfo.getSender());
        TUICore.startActivity("FriendProfileActivity", bundle);
      }
    });

    chatView.getInputLayout().setStartActivityListener(new InputView.OnStartActivityListener() {
      @Override
      public void onStartGroupMemberSelectActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("group_id", getChatInfo().getId());
        // Request code 1 pairs with result code 3 in onActivityResult.
        TUICore.startActivity(TimActivity.this, "StartGroupMemberSelectActivity", bundle, 1);
      }
    });
  }

  @Override
  public void initData() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Member selection returns parallel lists of names and user ids, which go to the input as @
    // mentions.
    if (requestCode == 1 && resultCode == 3) {
      ArrayList<String> uids = data.getStringArrayListExtra("user_id_select");
      ArrayList<String> names = data.getStringArrayListExtra("user_namecard_select");
      chatView.getInputLayout().updateInputText(names, uids);
    } else if (requestCode == 101 && resultCode == 101) {
      // The forward branch returns early when there is no result data, no stored messages or no
      // chosen conversation.
      if (data == null) {
        return;
      }
      if (mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
        return;
      }
      // Maps each chosen conversation id to whether it is a group.
      final HashMap<String, Boolean> conversationList = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");

      if (conversationList == null || conversationList.isEmpty()) {
        return;
      }

      // One forwardMessage call per chosen conversation; the callbacks only log, so a failure on
      // one target does not stop the others.
      for (Map.Entry<String, Boolean> entry : conversationList.entrySet()) {
        boolean isGroup = entry.getValue(); // 是否是群聊
        String id = entry.getKey(); //获取群聊或者会话ID
        ChatInfo mSourceChatInfo = getChatInfo();
        // A null source chat returns from the whole method, skipping any remaining targets.
        if (mSourceChatInfo == null) {
          return;
        }

        String titleName;
        // A group source uses a fixed title. A one-to-one source builds self + and_text + peer +
        // forward_chats_c2c, e.g. "Ann" and "Bob". The self name falls back to the login user when
        // the nickname is empty, and the peer name falls back to the chat id.
        if (TUIChatUtils.isGroupChat(mSourceChatInfo.getType())) {
          titleName = getString(R.string.forward_chats);
        } else {
          String loginUserName = TUIConfig.getSelfNickName();
          if (TextUtils.isEmpty(loginUserName)) {
            loginUserName = TUILogin.getLoginUser();
          }
          String chatUserName = !TextUtils.isEmpty(getChatInfo().getChatName()) ? getChatInfo().getChatName() : getChatInfo().getId();
          titleName = loginUserName + getString(R.string.and_text) + chatUserName + getString(R.string.forward_chats_c2c);
        }

        // True when forwarding back into the source conversation; a null id counts as false.
        boolean isOneSelfConversation =  (id != null && (id.equals(mSourceChatInfo.getId())));

        getPresenter().forwardMessage(mForwardSelectMsgInfos, isGroup, id, titleName, mForwardMode, isOneSelfConversation, new IUIKitCallback() {
          @Override
          public void onSuccess(Object data) {
            TUIChatLog.v(TAG, "sendMessage onSuccess:");
          }

          @Override
          public void onError(String module, final int errCode, final String errMsg) {
            TUIChatLog.v(TAG, "sendMessage fail:" + errCode + "=" + errMsg);
          }

        });
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Guarded because the presenter can be null.
    if (getPresenter() != null) {
      getPresenter().setChatFragmentShow(true);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (chatView != null) {
      if (chatView.getInputLayout() != null) {
        chatView.getInputLayout().setDraft();
      }
      if (getPresenter() != null) {
        getPresenter().setChatFragmentShow(false);
      }
    }
    // Audio stops whether or not chatView was ever set.
    AudioPlayer.getInstance().stopPlay();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (chatView != null) {
      // Runs after super.onDestroy and only if initView assigned the view.
      chatView.exitChat();
    }
  }

  public ChatInfo getChatInfo() {
    return null;
  }
  public ChatPresenter getPresenter() {
    return null;
  }
}
