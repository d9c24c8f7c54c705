/*
 * Shows a three-column grid of robot actions named by the robot_action_name string array, and
 * sends the matching hex command to each connected device when an action is tapped. initView reads
 * the commands from the BleCammand.json asset into a map keyed by command id. A tap at grid
 * position p looks up key p, so ids in the asset must line up with positions in the array. A text
 * view shows the connected device count, refreshed by initView and, once initData has run, by
 * connectSate.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment.robot;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleCommandBean;
import com.belbetia.healthysports.goodsleep.bean.BleCommandData;
import com.belbetia.healthysports.goodsleep.bean.RobotActionBean;
import com.belbetia.healthysports.goodsleep.ui.adapter.RobotActionAdapter;
import com.belbetia.healthysports.goodsleep.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 设备控制界面
 */
public class RobotControlFragment extends RobotBaseFragment {

    @BindView(R.id.rlv_action)
    RecyclerView actionRlv;
    @BindView(R.id.tv_state)
    TextView stateTv;

    /**
     * Set by initData; until then connectSate skips the refresh.
     */
    private boolean isInit = false;
    private BleCommandBean mBleCommandBean;
    private RobotActionAdapter actionApapter;
    /**
     * Command id to hex string, filled by initView and emptied in onDestroy; with it empty, a tap
     * sends nothing.
     */
    private Map<Integer, String> bleAddressMaps = new HashMap<>();

    public static RobotControlFragment newInstance(String param1, String param2) {
        RobotControlFragment fragment = new RobotControlFragment();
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
        isInit = true;
        String[] actionNames = getActivity().getResources().getStringArray(R.array.robot_action_name);
        List<RobotActionBean> robotActionBeans = new ArrayList<>();
        for (String actionName : actionNames) {
            RobotActionBean robotActionBean = new RobotActionBean();
            robotActionBean.setName(actionName);
            robotActionBeans.add(robotActionBean);
        }
        actionRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is built once per view; on later calls for the same view the fresh action
        // list is discarded and only the click listener is replaced.
        if (actionApapter == null || actionRlv.getAdapter() == null) {
            actionApapter = new RobotActionAdapter(actionRlv, robotActionBeans);
            actionRlv.setAdapter(actionApapter);
        }
        actionApapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(bleAddressMaps == null || bleAddressMaps.size() <= 0){
                    return;
                }
                // The position is used directly as the command id: tapping the first cell
                // (position 0) sends the command whose id is 0. A position with no entry gets null
                // and is skipped.
                String hex = bleAddressMaps.get(position);
                if(hex != null){
                    sendHexDataToAllDevices(hex);
                }
            }
        });
    }

    @Override
    public void initView() {
        String assets = FileUtil.getAssets(getActivity(), "BleCammand.json");
        mBleCommandBean = JSONObject.parseObject(assets, BleCommandBean.class);
        // A later entry with the same id replaces the earlier one.
        for (BleCommandData bleCommandData : mBleCommandBean.getBleCommandData()) {
            bleAddressMaps.put(bleCommandData.getId(), bleCommandData.getCommand());
        }
        setConnectSize();
    }

    private void setConnectSize(){
        // Shows the size of the manager's connected list, e.g. 已连接：2 for two devices; with no
        // manager or a null list it shows the not-connected text.
        if(mManager != null && mManager.getConnetedDevices() != null) {
            stateTv.setText("已连接：" + mManager.getConnetedDevices().size());
        }else {
            stateTv.setText("未连接");
        }
    }

    @Override
    public void connectSate() {
        super.connectSate();
        // Connection changes reported before initData has run are ignored.
        if(!isInit){
            return;
        }
        setConnectSize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bleAddressMaps.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot_control;
    }
}
