/*
 * Drives the chat page from each of its entry points: the consult tab, the personal list's contact
 * row with the floating button, and TimActivity. Each test logs in through AppTest, waits for the
 * chat fragment to be resumed, and sends messages by filling the input and pressing its button. It
 * then injects a reply through V2TIMManager and reads the message rows back as "sender text"
 * strings. StubBackend records which agent was picked for the user.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetia.healthysports.goodsleep.app.BaseApplication;
import com.belbetia.healthysports.goodsleep.ui.activity.TimActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.DeronUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubBackend;

/** The consult tab's chat with the service account, and the ways to it. */
public class ConsultJobsTest extends AppTest {

    @Test
    public void consultTabChatsWithTheServiceAccount() {
        MainActivity main = startLoggedIn();
        SleepAidJobsTest.tab(main, R.id.radio_consult);
        ChatView chat = shownChat();
        // The user is shown as profile id followed directly by nickname; because rows joins two
        // texts with a space, the expected "me: text" means the first text view holds the name
        // plus a colon.
        String me = BaseApplication.mPersonalData.getId() + BaseApplication.mPersonalData.getNick_name();
        // The pick is answered off the main thread, so waitFor polls until exactly one has been
        // recorded.
        waitFor("the agent pick", () -> StubBackend.imPicks().size() == 1);
        assertEquals(Collections.singletonList(me), StubBackend.imPicks());
        assertEquals("智能客服", ((TextView) chat.getTitleBar().getChildAt(1)).getText().toString());

        RecyclerView list = chat.getMessageLayout();
        int before = list.getAdapter().getItemCount();  // the chat stand-in keeps its conversations for the run
        // A message of only spaces goes first; the later check on exactly before + 2 new rows
        // proves it added nothing.
        type(chat, "   ");
        type(chat, "睡不着怎么办");
        // The reply is injected straight into the IM manager as if it came from the service
        // account.
        V2TIMManager.getInstance().deliverC2CTextMessage("智能客服", "试试助眠音乐");
        waitFor("the conversation", () -> list.getAdapter().getItemCount() == before + 2);
        List<String> rows = rows(list);
        assertEquals("a blank message is not sent", "[" + me + ": 睡不着怎么办, 智能客服: 试试助眠音乐]",
                rows.subList(before, before + 2).toString());
    }

    @Test
    public void personalsContactServiceAndTheMallsButtonOpenTheChat() {
        MainActivity main = startLoggedIn();
        SleepAidJobsTest.tab(main, R.id.radio_person);
        RecyclerView items = main.findViewById(R.id.rlv_person);
        // More than two items guarantees that row index 2 exists before it is tapped.
        waitFor("the personal items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 2);
        assertTrue(row(items, 2).performClick());
        idleFor(100);
        shownChat();

        SleepAidJobsTest.tab(main, R.id.radio_device);
        assertTrue(main.findViewById(R.id.floatingButton).performClick());
        idleFor(100);
        shownChat();
        // The chat is opened twice, from the personal list and from the floating button, yet only
        // one agent pick may reach the backend.
        assertEquals("the agent is picked once", 1, StubBackend.imPicks().size());
    }

    @Test
    public void timActivityOpensTheServiceChatPage() {
        startLoggedIn();
        TimActivity tim = launch(TimActivity.class);
        TUIC2CChatActivity page = follow(tim, TUIC2CChatActivity.class);
        // The chat page puts its fragment at android.R.id.content, so the fragment is looked up by
        // that id.
        ChatView chat = ((TUIC2CChatFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content)).getChatView();
        assertEquals("智能客服", ((TextView) chat.getTitleBar().getChildAt(1)).getText().toString());

        RecyclerView list = chat.getMessageLayout();
        int before = list.getAdapter().getItemCount();
        // An empty string is tried first; before + 3 below counts only the two real messages and
        // the reply.
        type(chat, "");
        type(chat, "你好");
        type(chat, "怎么改善睡眠");
        V2TIMManager.getInstance().deliverC2CTextMessage("智能客服", "睡前少看手机");
        waitFor("the conversation", () -> list.getAdapter().getItemCount() == before + 3);
        String me = BaseApplication.mPersonalData.getId() + BaseApplication.mPersonalData.getNick_name();
        assertEquals("an empty message is not sent", "[" + me + ": 你好, " + me + ": 怎么改善睡眠, 智能客服: 睡前少看手机]",
                rows(list).subList(before, before + 3).toString());
    }

    /** The chat page, once the consult tab shows it. */
    private static ChatView shownChat() {
        // The static is read once and waitFor polls that same instance, so it must already be set
        // when shownChat is called, or the lambda throws.
        TUIC2CChatFragment chat = DeronUtil.chatFragment;
        waitFor("the chat", () -> chat.isResumed() && !chat.isHidden() && chat.getChatView() != null);
        return chat.getChatView();
    }

    private static void type(ChatView chat, String text) {
        SleepAidJobsTest.find(chat.getInputLayout(), EditText.class).setText(text);
        // After the text is set, the send button is clicked, and 100 ms of looper time lets the
        // send settle before the next message.
        SleepAidJobsTest.find(chat.getInputLayout(), Button.class).performClick();
        idleFor(100);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // AppTest.row scrolls to each position and lays the list out if needed, so rows that
            // start off screen are still read.
            View row = row(list, i);
            // Each row is treated as a ViewGroup whose first two children are text views, sender
            // then message.
            r.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText() + " "
                    + ((TextView) ((ViewGroup) row).getChildAt(1)).getText());
        }
        return r;
    }
}
