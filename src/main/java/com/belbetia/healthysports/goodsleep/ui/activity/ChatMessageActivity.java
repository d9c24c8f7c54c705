/*
 * Runs a chat screen in which typed text is added to a message list and then posted to a remote
 * HTTP answer service, whose reply is added as a second entry. sendMessage adds the user entry and
 * posts SEND_OK to SendMessageHandler, and 10 ms later ReceiverMsgHandler calls requestAnswerText
 * with the text kept in the content field. The HTTP callback appends the reply to tblist and posts
 * RECERIVE_OK, so list updates from sending and receiving are notified and scrolled from
 * SendMessageHandler. A global layout listener scrolls the pull-to-refresh container as the
 * visible window frame changes, and a pull gesture calls loadRecords on a new thread.
 */
package com.belbetia.healthysports.goodsleep.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.PersonalInfoBean;
import com.belbetia.healthysports.goodsleep.bean.chat.ChatMessageBean;
import com.belbetia.healthysports.goodsleep.bean.chat.animator.SlideInOutBottomItemAnimator;
import com.belbetia.healthysports.goodsleep.ui.activity.health.BaseTitleActivity;
import com.belbetia.healthysports.goodsleep.ui.adapter.chat.ChatRecyclerAdapter;
import com.belbetia.healthysports.goodsleep.ui.view.PullToRefreshLayout;
import com.belbetia.healthysports.goodsleep.ui.view.PullToRefreshRecyclerView;
import com.belbetia.healthysports.goodsleep.utils.KeyBoardUtils;
import com.belbetia.healthysports.goodsleep.utils.MD5Utils;
import com.belbetia.healthysports.goodsleep.utils.ScreenUtil;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XKeyboardUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.litepal.crud.DataSupport;

/**
 * 与客服聊天界面
 */
public class ChatMessageActivity extends BaseTitleActivity {
    private static final String TAG = "ChatMessageActivity";
    //生成自己的appid和api key
    private static final String APPID = "YOUR_APPID";
    /**
     * Only mixed into the X-CheckSum digest together with the timestamp and encoded parameters; it
     * is not itself placed in a header.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * Endpoint that requestAnswerText posts the user's words to.
     */
    private static final String URL = "http://openapi.xfyun.cn/v2/aiui";
    /**
     * The scene, the auth id and the data type below are encoded together into the JSON of the
     * X-Param header.
     */
    private static final String SCENE = "main";
    /**
     * 认证ID
     */
    private static final String AUTH_ID = "YOUR_AUTH_ID";
    private static final String DATA_TYPE = "text";
    /**
     * Codes handled by SendMessageHandler.handleMessage; each case notifies the adapter and
     * scrolls the list.
     */
    public static final int REFRESH = 0x11;
    //发送消息 成功
    public static final int SEND_OK = 0x1110;
    //接收消息 成功
    public static final int RECERIVE_OK = 0x1111;
    /**
     * Posted after a page of older records is merged in; its handler case is the only place isDown
     * is set back to false.
     */
    public static final int PULL_TO_REFRESH_DOWN = 0x111;
    @BindView(R.id.layout_tongbao_rl)
    View activityRootView;
    /**
     * Set while a record load is in progress; downLoad starts no new thread while it is true.
     */
    public boolean isDown = false;
    @BindView(R.id.content_lv)
    PullToRefreshLayout pullList;
    /**
     * Navigation bar height; a hidden window height equal to it is treated like no hidden area and
     * scrolls the list back to 0.
     */
    public int bottomStatusHeight = 0;
    /**
     * Last scroll offset applied by the layout listener; it is reset to 0 when the hidden height
     * is positive.
     */
    public int listSlideHeight = 0;
    @BindView(R.id.mess_et)
    EditText mEditTextContent;
    private PullToRefreshRecyclerView myList;
    private LinearLayoutManager wcLinearLayoutManger;
    private ChatRecyclerAdapter tbAdapter;
    private SendMessageHandler sendMessageHandler;
    /**
     * Entries shown by the adapter, in display order; each new user or service entry is appended
     * here before the handler notifies the last index.
     */
    public List<ChatMessageBean> tblist = new ArrayList<>();
    /**
     * Scratch list for a page of older records that loadRecords places in front of tblist.
     */
    public List<ChatMessageBean> pagelist = new ArrayList<>();
    /**
     * Size of the loaded page; the PULL_TO_REFRESH_DOWN case scrolls to position - 1.
     */
    public int position;
    /**
     * First stored profile; it may be null, and sendMessage then falls back to a default name and
     * no avatar.
     */
    PersonalInfoBean infoBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {

    }

    /**
     * Page counter for older records; loadRecords decrements it after a non-empty page and hides
     * the pull header once it is 0.
     */
    public int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before init so it is ready for the first sendMessage; init uses the bound view
        // fields, which must already be set.
        infoBean = DataSupport.findFirst(PersonalInfoBean.class);
        init();
    }
    protected void init(){
        bottomStatusHeight = ScreenUtil.getNavigationBarHeight(this);
        // The slide view must be set before returnMylist hands back the RecyclerView that all
        // later setup uses.
        pullList.setSlideView(new PullToRefreshRecyclerView(this));
        myList = pullList.returnMylist();
        mEditTextContent.setOnKeyListener(onKeyListener);
        // Pulling the layout calls downLoad, which loads records off the main thread unless a load
        // is already running.
        PullToRefreshLayout.pulltorefreshNotifier notifier =new PullToRefreshLayout.pulltorefreshNotifier(){
            @Override
            public void onPull() {
                downLoad();
            }};
        pullList.setpulltorefreshNotifier(notifier);
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //初始化适配器
        tbAdapter=new ChatRecyclerAdapter(ChatMessageActivity.this,tblist);
        wcLinearLayoutManger=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        // Created here on the main thread, so its messages are handled on the main looper;
        // loadRecords below posts to it.
        sendMessageHandler = new SendMessageHandler(this);
        // The scroll listener toggles isPicRefresh: true while dragging, false once the list is
        // idle, each time after clearing the adapter's handler of pending messages.
        tbAdapter.isPicRefresh = true;
        tbAdapter.notifyDataSetChanged();
        myList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //RecyclerView的滑动状态改变了
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tbAdapter.handler.removeCallbacksAndMessages(null);
                    tbAdapter.isPicRefresh = false;
                    tbAdapter.notifyDataSetChanged();
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    tbAdapter.handler.removeCallbacksAndMessages(null);
                    tbAdapter.isPicRefresh = true;
                    // Starting a drag also hides the soft keyboard.
                    KeyBoardUtils.hideKeyBoard(ChatMessageActivity.this,mEditTextContent);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滚动了，上下左右都算(只要有偏移量)
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Registered after the layout manager exists, because the listener reads its height.
        controlKeyboardLayout(activityRootView, pullList);
        // Runs last because it posts to sendMessageHandler and changes the pull layout.
        loadRecords();
    }

    /**
     * 处理软件盘弹起后，整体布局整体上移的问题
     *
     * @param root         最外层布局，需要调整的布局
     * @param scrollToView 被键盘遮挡的scrollToView，滚动root,使scrollToView在root可视区域的底部
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        // The listener runs on every layout pass, reuses one Rect, and measures how much of the
        // root window lies below the visible frame.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                //获取root在窗体的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                // Example: a 1920-px root with a visible bottom of 1200 gives 720, which is
                // neither 0 nor the navigation bar height, so the positive branch sets
                // listSlideHeight to 0 without scrolling; a value of 0 or exactly
                // bottomStatusHeight scrolls the view back to the top.
                if (rootInvisibleHeight != 0 && rootInvisibleHeight != bottomStatusHeight) {
                    // Only a negative hidden height scrolls: by that height less the list height
                    // when the layout manager reports a positive height, otherwise by the hidden
                    // height alone.
                    if (rootInvisibleHeight < 0) {
                        //软键盘弹起来了
                        int listHeight = wcLinearLayoutManger == null ? 0 : wcLinearLayoutManger.getHeight();
                        if (listHeight > 0) {
                            // Example: a hidden height of -100 with a 600-px list gives an offset
                            // of -700.
                            listSlideHeight = rootInvisibleHeight - listHeight;
                            //把root绘制区域按列表高度调整后滚动
                            scrollToView.scrollTo(0, listSlideHeight);
                        } else {
                            listSlideHeight = rootInvisibleHeight;
                            scrollToView.scrollTo(0, listSlideHeight);
                        }
                    } else {
                        listSlideHeight = 0;
                    }
                } else {
                    scrollToView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Sets isDown first, so downLoad ignores pulls until the PULL_TO_REFRESH_DOWN case clears it;
     * it runs on the main thread from init or on a new thread from downLoad.
     */
    protected void loadRecords() {
        isDown = true;
        if (pagelist != null) {
            pagelist.clear();
        }
            // Because pagelist has just been emptied, position is 0 and the size test below takes
            // the else branch.
            position = pagelist.size();
        if (pagelist.size() != 0) {
            // Older entries in pagelist go first and the current tblist after them, then tblist is
            // cleared and refilled in place rather than reassigned.
            pagelist.addAll(tblist);
            tblist.clear();
            tblist.addAll(pagelist);
            for (ChatMessageBean args : tblist) {

            }
            sendMessageHandler.sendEmptyMessage(PULL_TO_REFRESH_DOWN);
            // At page 0 there is nothing older, so the pull header is hidden; otherwise the
            // counter steps back one page.
            if (page == 0) {
                pullList.refreshComplete();
                pullList.setPullGone();
            } else {
                page = page - 1;
            }
        } else {
            // An empty page only finishes the pull when page is 0; for other pages the refresh
            // state is left unchanged.
            if (page == 0) {
                pullList.refreshComplete();
                pullList.setPullGone();
            }
        }
    }


    /**
     * Starts loadRecords on a new thread, but only while isDown is false.
     */
    private void downLoad(){
        if (!isDown){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }).start();
        }
    }
    /**
     * Holds the activity through a WeakReference so queued messages do not keep a destroyed
     * activity alive; messages that arrive after it is collected are dropped.
     */
    static class SendMessageHandler extends Handler {
        WeakReference<ChatMessageActivity> mActivity;

        SendMessageHandler(ChatMessageActivity activity) {
            mActivity = new WeakReference<ChatMessageActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatMessageActivity theActivity = mActivity.get();
            if (theActivity != null) {
                switch (msg.what) {
                    case SEND_OK:
                        // Clears the input box only after sendMessage has added the user's entry
                        // to tblist.
                        theActivity.mEditTextContent.setText("");
                        theActivity.tbAdapter.isPicRefresh = true;
                        // The new entry was appended, so the inserted index is the last one.
                        theActivity.tbAdapter.notifyItemInserted(theActivity.tblist.size() -1);
                        theActivity.myList.smoothScrollToPosition(theActivity.tbAdapter.getItemCount() - 1);
                        break;
                    case RECERIVE_OK:
                        theActivity.tbAdapter.isPicRefresh = true;
                        theActivity.tbAdapter.notifyItemInserted(theActivity.tblist.size() - 1);
                        theActivity.myList.smoothScrollToPosition(theActivity.tbAdapter.getItemCount() - 1);
                        break;
                    case PULL_TO_REFRESH_DOWN:
                        theActivity.pullList.refreshComplete();
                        theActivity.tbAdapter.notifyDataSetChanged();
                        // Scrolls to the last entry of the merged older page; clearing isDown here
                        // lets the next pull load again.
                        theActivity.myList.smoothScrollToPosition(theActivity.position - 1);
                        theActivity.isDown = false;
                        break;
                    case REFRESH:
                        theActivity.tbAdapter.isPicRefresh = true;
                        theActivity.tbAdapter.notifyDataSetChanged();
                        // For an empty list getItemCount() - 1 is -1, so the position is clamped
                        // to 0.
                        int pos = theActivity.tbAdapter.getItemCount() - 1 >= 0 ? theActivity.tbAdapter.getItemCount() - 1 : 0;
                        theActivity.myList.smoothScrollToPosition(pos);
                        break;
                }
            }
        }
    }
    /**
     * 监听Enter键
     */
    private View.OnKeyListener onKeyListener=new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter sends, so one press sends once; returning true keeps the
            // key from reaching the EditText.
            if(keyCode ==KeyEvent.KEYCODE_ENTER&& event.getAction()==KeyEvent.ACTION_DOWN){
                //发送消息
                sendMessage();
                return true;
            }
            return false;
        }
    };

    /**
     * 发送消息
     */
    protected void sendMessage() {
        //发送的消息的内容
        String tbMessage=mEditTextContent.getText().toString();
        //发送 用户消息
        tblist.add(getTbub(infoBean != null ? infoBean.getNick_name() : "你",1,tbMessage,infoBean != null ? infoBean.getAvatar() : null,null,null,null,null,0.0f,1));
        // The entry is added to tblist before SEND_OK is posted, so the handler's
        // notifyItemInserted sees it as the last item.
        sendMessageHandler.sendEmptyMessage(SEND_OK);
        //延迟请求客服答复
        content = tbMessage;
        // The text is handed over through the content field, which ReceiverMsgHandler reads when
        // the message arrives about 10 ms later.
        receriveHandler.sendEmptyMessageDelayed(0,10);
    }
    /**
     * Created while the activity instance is constructed on the main thread, so it is bound to the
     * main looper.
     */
    ReceiverMsgHandler receriveHandler = new ReceiverMsgHandler();
    String content = "";
    @OnClick(R.id.iv_send_msg)
    public void onClick(View view) {
        // onClick is bound only to iv_send_msg, and the id check keeps any other caller from
        // sending.
        if (view.getId()==R.id.iv_send_msg){
            //发送消息
            showTips("发送消息");
            sendMessage();
        }
    }
    @Override
    public void initData() {
        titleTv.setText("智能客服");

    }

    /**
     * Builds one list entry stamped with the current date; userHeadIcon fills both the image icon
     * and the head icon, the userVoiceUrl argument goes to setImageUrl and the imageUrl argument
     * goes to setUserVoiceUrl.
     */
    public ChatMessageBean getTbub(String userName, int type, String userContent, String userHeadIcon, String userVoiceUrl, String imageLocal, String userVoicePath, String imageUrl, Float userVoiceTime, int sendState) {
        ChatMessageBean item=new ChatMessageBean();
        item.setUserName(userName);
        item.setTime(XDateUtils.getCurrentDate());
        item.setType(type);
        item.setUserContent(userContent);
        item.setImageIconUrl(userHeadIcon);
        item.setUserHeadIcon(userHeadIcon);
        item.setImageUrl(userVoiceUrl);
        item.setUserVoicePath(userVoicePath);
        item.setUserVoiceUrl(imageUrl);
        item.setUserVoiceTime(userVoiceTime);
        item.setSendState(sendState);
        item.setImageLocal(imageLocal);
        return item;
    }

    /**
     * 请求对用户消息的答复并在界面显示
     */
    private void receriveMsgText(String answer) {
        requestAnswerText(answer);

    }

    /**
     * 将用户输入发送到语义理解接口，并把返回的回答加入消息列表
     */
    private void requestAnswerText(String words) {

        // Timestamp in whole seconds, the form used both in X-CurTime and in the checksum input.
        String curTime = System.currentTimeMillis() / 1000L + "";
        System.out.println("curTime=" + curTime);

        // X-Param is the Base64 of a small JSON object with auth_id, data_type and scene, built
        // fresh for each request.
        String paramBase64 = new String(Base64.encodeBase64(("{\"auth_id\":\""+AUTH_ID+"\",\"data_type\":\""+DATA_TYPE+"\",\"scene\":\""+SCENE+"\"}").getBytes()));
        // X-CheckSum is the MD5 digest of API_KEY, curTime and paramBase64 joined in that order,
        // so the same order must be kept if any part changes.
        String checkSum = MD5Utils.getMessageDigest((API_KEY + curTime + paramBase64).getBytes());
        Map<String, Object> header = new HashMap<>();
        header.put("X-Appid", APPID);
        header.put("X-CurTime", curTime);
        header.put("X-Param", paramBase64);
        header.put("X-CheckSum", checkSum);

        Log.i("XHttpActivity", "NLP APPID=" + APPID);
        Log.i("XHttpActivity", "NLP curTime=" + curTime);
        Log.i("XHttpActivity", "NLP paramBase64=" + paramBase64);
        Log.i("XHttpActivity", "NLP checkSum=" + checkSum);
        XHttp.obtain()
                .post(URL, header, words, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String ts) {
                        Log.i("XHttpActivity", "result onSuccess=" + ts.toString());
                        JSONObject jsonObject = JSONObject.parseObject(ts);
                        // An answer without data (an error code from the service) goes the failure way.
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data == null || data.isEmpty()) {
                            onFailed(ts);
                            return;
                        }
                        // rc is read from the intent of the first data element; the value 4 gives
                        // a fixed reply text, and any other value takes the text of intent.answer.
                        int code = data.getJSONObject(0).getJSONObject("intent").getInteger("rc");
                        String answer = null;
                        if (code == 4) {
                            answer = "你在提问一个";
                        } else {
                            JSONObject answerJson = data.getJSONObject(0).getJSONObject("intent").getJSONObject("answer");
                            // A missing answer object also goes the failure way, which only logs,
                            // so no reply entry is added.
                            if (answerJson == null) {
                                onFailed(ts);
                                return;
                            }
                            answer = answerJson.getString("text");
                        }
                        answer = "回复：" + answer;
                        //客户服务器的回答信息
                        ChatMessageBean serverBean = new ChatMessageBean();
                        serverBean.setUserName(ChatMessageActivity.this.getResources().getString(R.string.app_name));
                        String cutTime = XDateUtils.getCurrentDate();
                        serverBean.setUserContent(answer);
                        serverBean.setTime(cutTime);
                        // Service replies are stored with type 0 and no send state, while
                        // sendMessage builds user entries with type 1 and send state 1.
                        serverBean.setType(0);
                        // Appended before RECERIVE_OK is posted so the handler notifies the
                        // correct last index.
                        tblist.add(serverBean);
                        sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failures are only logged; the user's entry stays in the list without a
                        // reply.
                        Log.i("XHttpActivity", "result error = " + msg);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list and detaches the adapter, then drops any queued messages of
        // sendMessageHandler.
        tblist.clear();
        tbAdapter.notifyDataSetChanged();
        myList.setAdapter(null);
        sendMessageHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Message 0 requests the answer for the current content and then closes the keyboard.
     */
    private class ReceiverMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                receriveMsgText(content);
                XKeyboardUtils.closeKeyboard(ChatMessageActivity.this);
            }
        }
    }
}
