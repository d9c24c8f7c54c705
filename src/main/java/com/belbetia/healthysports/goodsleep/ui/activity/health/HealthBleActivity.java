/*
 * Adds a device panel to health screens that read from a wristband. setDeviceInfo fills the name,
 * address, state and icon views from the WristbandManager connection state and the BleData rows
 * stored through LitePal, and hides the bind button while connected. Subclasses still provide
 * chartData and onClickBack, and they decide when to call setDeviceInfo.
 */
package com.belbetia.healthysports.goodsleep.ui.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleData;
import com.wosmart.ukprotocollibary.WristbandManager;

import java.util.List;

import org.litepal.crud.DataSupport;

public abstract class HealthBleActivity extends HealthBaseActivity {
    @BindView(R.id.iv_health_device)
    ImageView deviceIv;

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_state)
    TextView stateTv;
    @BindView(R.id.btn_bind)
    Button bindBtn;

    @BindView(R.id.tv_max)
    TextView maxTv;
    @BindView(R.id.tv_min)
    TextView minTv;
    @BindView(R.id.tv_ava)
    TextView averageTv;
    @BindView(R.id.tv_current)
    TextView currentHrTv;

    @BindView(R.id.tv_max_text)
    TextView maxTextTv;
    @BindView(R.id.tv_min_text)
    TextView minTextTv;
    @BindView(R.id.tv_ava_text)
    TextView averageTextTv;
    @BindView(R.id.tv_current_text)
    TextView currentTextHrTv;
    @BindView(R.id.btn_start_hr)
    Button startHrBtn;

    /**
     * When connected and a stored row has the connected address, that row's name, address and icon
     * are shown. When not connected, name and address are blanked, the state reads "未连接", and the
     * device icon is left unchanged.
     */
    public void setDeviceInfo() {
        if (WristbandManager.getInstance(this).isConnect()) {
            List<BleData> bleDataList = DataSupport.findAll(BleData.class);
            // When the list is null or holds no matching address, the labels fall back to
            // showing "未知" with the raw address.
            boolean matched = false;
            if (bleDataList != null) {
                for (BleData deviceBean : bleDataList) {
                    if (deviceBean.getAddress().equals(WristbandManager.getInstance(this).getBluetoothAddress())) {
                        nameTv.setText(deviceBean.getName());
                        addressTv.setText(deviceBean.getAddress());
                        stateTv.setText("已连接");
                        deviceIv.setImageResource(deviceBean.getIcon());
                        matched = true;
                        // Stops at the first matching row, so if several rows share an address,
                        // the first one returned wins.
                        break;
                    }
                }
            }
            if (!matched) {
                nameTv.setText("未知");
                addressTv.setText(WristbandManager.getInstance(this).getBluetoothAddress());
                stateTv.setText("已连接");
            }
        } else {
            nameTv.setText("");
            addressTv.setText("");
            stateTv.setText("未连接");
        }
        // Visible only while disconnected.
        bindBtn.setVisibility(WristbandManager.getInstance(this).isConnect() ? View.GONE : View.VISIBLE);
    }
}
