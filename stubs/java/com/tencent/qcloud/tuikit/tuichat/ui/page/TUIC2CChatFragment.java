/*
 * Stand-in for TUIKit's TUIC2CChatFragment: shows the C2C conversation named by the "chatInfo"
 * argument (a ChatInfo) in a ChatView built in code, sending what is typed through the stand-in
 * IM (kept in memory). The chat host isn't rebuilt here.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TUIC2CChatFragment extends Fragment {

    private C2CChatPresenter presenter;
    private ChatView chatView;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public ChatView getChatView() {
        return chatView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatView = new ChatView(requireContext());
        chatView.initDefault();
        if (presenter == null) {
            presenter = new C2CChatPresenter();
        }
        chatView.setPresenter(presenter);
        ChatInfo chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo != null) {
            chatView.setChatInfo(chatInfo);
        }
        return chatView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setChatFragmentShow(!isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.setChatFragmentShow(isResumed() && !hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.setChatFragmentShow(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chatView != null) {
            chatView.getInputLayout().setDraft();
            chatView.exitChat();
        }
    }
}
