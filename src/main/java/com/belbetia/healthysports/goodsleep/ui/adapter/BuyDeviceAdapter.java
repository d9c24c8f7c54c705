/*
 * Lists purchasable devices with a name, an image, the pairing status and two buttons. The bind
 * button only shows a toast asking the user to buy the device. The detail button reports the row
 * position to an IDeviceListener set through setBindDevice. isMatch drives both the status text
 * and the row background, and both are set in each branch so recycled rows don't carry over
 * another item's colors.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.widget.XToast;

import java.util.List;

/*
*购买设备
* */
public class BuyDeviceAdapter extends XRecyclerViewAdapter<BleDeviceData> {
    private static final String TAG = BuyDeviceAdapter.class.getSimpleName();
    private Activity mContext;
    IDeviceListener mIDeviceListener;

    public BuyDeviceAdapter(Activity context, RecyclerView recyclerView, List<BleDeviceData> items) {
        super(recyclerView, items);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindData(XViewHolder holder, BleDeviceData data, int position) {
        holder.setText(R.id.tv_device_name, data.getGoods_name());
        Button btnBindDeviced = (Button) holder.getView(R.id.btn_bind_deviced);
        Button btnDeviceDetail = (Button) holder.getView(R.id.btn_device_detail);
        btnBindDeviced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Shows the same fixed message for every row; no listener is called here.
               XToast.custom("请购买设备"
                       , null, Color.parseColor("#FFFFFF"), Color.parseColor("#9933FF"), 1000);

            }
        });
        btnDeviceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap is ignored; the position reported is the one
                // captured at bind time.
                if (mIDeviceListener != null) {
                    mIDeviceListener.deviceDetail(position);
                }
            }
        });
        holder.setText(R.id.tv_status, data.isMatch() ? "已配对" : "未配对");
        // 1代表配对  0 未配对
        RelativeLayout rlBg = (RelativeLayout) holder.getView(R.id.rl_bg);
        if (data.isMatch()) {
            rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.lightcyan));
        } else {
            rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        ImageView ivDevice = (ImageView) holder.getView(R.id.iv_device);
        // A load starts on every bind, even without a URL check, with the device mipmap shown as
        // the placeholder.
        Glide.with(mContext)
                .load(data.getOriginal_img())
                .placeholder(R.mipmap.icon_device)
                .into(ivDevice);
    }

    /**
     * Replaces any previous listener; null disables the detail button's callback.
     */
    public void setBindDevice(IDeviceListener listener) {

        mIDeviceListener = listener;
    }

    @Override
    public int getItemLayoutResId(BleDeviceData item, int position) {
        return R.layout.item_devices;
    }
    /**
     * deviceDetail receives the adapter position of the tapped row.
     */
    public interface IDeviceListener {
        void bindDevice(int position);
        void deviceDetail(int position);
    }
}
