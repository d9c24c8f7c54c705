/*
 * Stand-in for TUIKit's message list, built in code: one row per message, the sender's name (the
 * "user icon") then the text. The chat host isn't rebuilt here. Row positions given to the
 * OnItemLongClickListener count a header row before the messages, so a caller subtracts one
 * before showItemPopMenu.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageRecyclerView extends RecyclerView {

    private final List<TUIMessageBean> messages = new ArrayList<>();
    private OnItemLongClickListener onItemLongClickListener;
    private ChatView.ForwardSelectActivityListener forwardListener;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setForwardListener(ChatView.ForwardSelectActivityListener listener) {
        this.forwardListener = listener;
    }

    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    /** The menu of a message: forwarding it, when the chat has a forward picker. */
    public void showItemPopMenu(int position, final TUIMessageBean messageInfo, View view) {
        if (messageInfo == null || forwardListener == null) {
            return;
        }
        // Only a forward item is offered here, and nothing is shown without a forward picker,
        // whereas TUIKit's message menu also carries items such as copy and delete.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("转发").setOnMenuItemClickListener(item -> {
            forwardListener.onStartForwardSelectActivity(0, Collections.singletonList(messageInfo));
            return true;
        });
        menu.show();
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(pad, pad, pad, pad);
            TextView sender = new TextView(context);
            sender.setPadding(0, 0, pad, 0);
            TextView text = new TextView(context);
            row.addView(sender);
            row.addView(text);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final TUIMessageBean message = messages.get(position);
            final int listPosition = position + 1;
            LinearLayout row = (LinearLayout) holder.itemView;
            row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
            TextView sender = (TextView) row.getChildAt(0);
            TextView text = (TextView) row.getChildAt(1);
            sender.setText(message.getSender() + ":");
            text.setText(message.getText());
            sender.setOnClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onUserIconClick(v, listPosition, message);
                }
            });
            sender.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onUserIconLongClick(v, listPosition, message);
                }
                return true;
            });
            text.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(v, listPosition, message);
                } else {
                    showItemPopMenu(listPosition - 1, message, v);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
