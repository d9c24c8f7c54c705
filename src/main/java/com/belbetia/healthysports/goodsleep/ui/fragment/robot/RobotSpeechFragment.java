/*
 * Drives a robot with five press-and-hold buttons. A press enlarges the button and starts a
 * one-shot 200 ms timer. If the press is still held when the timer fires, the timer thread posts
 * the button to a Handler, which maps the button id to a hex command and sends it to the connected
 * devices. A release or cancel stops the timer, restores the button size and sends the stop
 * command. The isControl flag is set by startTimer and cleared by stopTimer, and both the timer
 * task and the Handler check it.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.utils.BleUtils;
import com.belbetia.healthysports.goodsleep.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @desc: 操作界面
 */
public class RobotSpeechFragment extends RobotBaseFragment implements View.OnTouchListener {

    @BindView(R.id.iv_direct_up)
    ImageButton directUpIb;
    @BindView(R.id.iv_direct_down)
    ImageButton directDownIb;
    @BindView(R.id.iv_direct_left)
    ImageButton directLeftIb;
    @BindView(R.id.iv_direct_right)
    ImageButton directRightIb;
    @BindView(R.id.iv_direct_stop)
    ImageButton directStopIb;
    /**
     * A cancelled Timer cannot be reused, so stopTimer drops both objects and startTimer creates
     * new ones.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created with the fragment, so its messages are handled on the thread that built the
     * fragment.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * True from a press until the release; a task or message that arrives after the release sends
     * nothing.
     */
    private boolean isControl;

    public static RobotSpeechFragment newInstance(String param1, String param2) {
        RobotSpeechFragment fragment = new RobotSpeechFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        directUpIb.setOnTouchListener(this);
        directDownIb.setOnTouchListener(this);
        directLeftIb.setOnTouchListener(this);
        directRightIb.setOnTouchListener(this);
        directStopIb.setOnTouchListener(this);
    }

    /**
     * Always returns true, so a button receives its later events; ACTION_UP and ACTION_CANCEL both
     * send stop.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("onTouch", "按下");
                //将该View放大
                v.setScaleX(1.1f);
                v.setScaleY(1.1f);
                // The press sends nothing by itself; a direction command goes out only if the
                // touch lasts longer than 200 ms. A shorter tap sends only the stop command, on
                // release.
                startTimer(v);
                break;
            //松开事件
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTimer();
                Log.i("onTouch", "松开");
                //将图片大小恢复
                v.setScaleX(1f);
                v.setScaleY(1f);
                // Each release or cancel tries to send this command, whichever button was held.
                sendHex("AABBCC060ACCBBAA", "停止");
                break;
        }

        return true;
    }

    private void sendHex(String hex, String toast) {
        // With no manager or no connected device, a not-connected toast is shown and nothing is
        // sent; otherwise the given text is shown as a toast and the command is sent.
        if (mManager != null && mManager.getConnetedDevices().size() > 0) {
            ToastUtils.show(getActivity(), toast);
            BleUtils.sendBleHexData(hex, mManager);
        } else {
            ToastUtils.show(getActivity(), "还未连接到设备呢！");
        }
    }


    public void startTimer(final View v) {
        // Any earlier timer is cancelled first, so pressing another button does not leave an older
        // task pending.
        stopTimer();
        isControl = true;
        if (this.timer == null) {
            this.timer = new Timer();
        }
        if (this.timerTask == null) {
            this.timerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.i("onTouch isControl", "isControl=" + isControl);
                    if (isControl) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = v;
                        // The view travels in the message so that the handler can choose the
                        // command from its id.
                        myHandler.sendMessage(message);
                    }
                }
            };
        }
        // schedule with only a delay runs the task once, so holding for 2 s still sends the
        // direction command once, at 200 ms.
        if (this.timer != null && this.timerTask != null)
            this.timer.schedule(this.timerTask, 200);
    }

    /**
     * isControl is cleared first so a task already running has no effect.
     */
    public void stopTimer() {
        isControl = false;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();  //将原任务从队列中移除
            this.timerTask = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot_speech;
    }


    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // isControl is checked again because the release can happen between the post and its
            // handling.
            if (msg.what == 0 && isControl) {
                View view = (View) msg.obj;
                // An id not listed below sends nothing.
                switch (view.getId()) {
                    case R.id.iv_direct_up:
                        sendHex("AABBCC0601CCBBAA", "前进");
                        break;
                    case R.id.iv_direct_down:
                        sendHex("AABBCC0602CCBBAA", "后退");
                        break;
                    case R.id.iv_direct_left:
                        sendHex("AABBCC0607CCBBAA", "左转");
                        break;
                    case R.id.iv_direct_right:
                        sendHex("AABBCC0606CCBBAA", "右转");
                        break;
                    case R.id.iv_direct_stop:
                        sendHex("AABBCC060ACCBBAA", "停止");
                        break;
                }
            }
        }
    }
}
