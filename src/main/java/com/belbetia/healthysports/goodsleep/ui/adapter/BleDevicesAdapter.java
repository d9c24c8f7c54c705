/*
 * Shows scanned BLE devices with address, name, icon, source text and a connection badge. The
 * constructor keeps its own reference to the list it also hands to the base adapter. addDevice,
 * clearDevices and getDevice all work on that reference, and none of them notifies the
 * RecyclerView, so callers must refresh after a change. The badge follows the device's connecting
 * and connected flags as they are at bind time.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.BleDevice;

import com.belbetia.healthysports.goodsleep.R;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 设备适配器
 */
public class BleDevicesAdapter extends XRecyclerViewAdapter<BleDevice> {
    private static final String TAG = "BleDevicesApapter";
    /**
     * The same List object that is passed to super; if it is null, addDevice does nothing.
     */
    private List<BleDevice> mBleDevices;
    private Activity mContext;

    public BleDevicesAdapter(Activity context, RecyclerView recyclerView, List<BleDevice> items) {
        super(recyclerView, items);
        this.mBleDevices = items;
        mContext = context;
    }


    public void addDevice(BleDevice device) {
        // contains relies on BleDevice equality, so a device already present is not added twice;
        // new devices are appended in discovery order.
        if (mBleDevices != null && !mBleDevices.contains(device)) {
            mBleDevices.add(device);
        }
    }

    public void clearDevices() {
        if (!mBleDevices.isEmpty()) {
            mBleDevices.clear();
        }
    }

    public BleDevice getDevice(int position) {
        // A position past the last index returns null instead of throwing. For example, with 3
        // devices, position 3 gives null and position 2 gives the third device.
        if (position > mBleDevices.size() - 1) {
            return null;
        }
        return mBleDevices.get(position);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, BleDevice data, int position) {
        if (data == null) return;
        holder.setText(R.id.device_address, data.getBleAddress());
        String deviceName = data.getmBleName();
        if (deviceName != null && !deviceName.isEmpty()) {
            holder.setText(R.id.device_name, data.getmBleName());
        } else {
            String noKnowName = "未知名称";
            holder.setText(R.id.device_name, noKnowName);
        }
        // The icon is set only for a positive resource id; otherwise the row's icon is cleared.
        if (data.getmBleIcon() > 0) {
            holder.setImageResource(R.id.device_icon, data.getmBleIcon());
        } else {
            ((ImageView) holder.getView(R.id.device_icon)).setImageDrawable(null);
        }
        // A null or empty source is written as an empty string, so a recycled row doesn't show
        // another device's text.
        if (TextUtils.isEmpty(data.getSourse())) {
            holder.setText(R.id.device_sourse, "");
        } else {
            holder.setText(R.id.device_sourse, data.getSourse());
        }
        Log.i(TAG, "deviceName=" + data.getmBleName());
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        ImageView ivState = (ImageView) holder.getView(R.id.iv_state);
        ProgressBar pbLoding = (ProgressBar) holder.getView(R.id.pb_loading);
        // Connecting is checked first, so a device flagged both connecting and connected shows the
        // spinner. Only in that state is the progress bar visible and the status icon hidden.
        if (data.isConnectting()) {
            pbLoding.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            tvState.setText("连接中……");
            tvState.setBackgroundResource(R.drawable.ic_shape_item_gray);
        } else if (data.isConnected()) {
            pbLoding.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.ic_svg_connected);
            tvState.setBackgroundResource(R.drawable.ic_shape_item_green);
            tvState.setText("已连接");
        } else {
            pbLoding.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.ic_svg_connect_failed);
            tvState.setBackgroundResource(R.drawable.ic_shape_item_red);
            tvState.setText("未连接");
        }
    }

    @Override
    public int getItemLayoutResId(BleDevice item, int position) {
        return R.layout.item_ble_device;
    }




}
