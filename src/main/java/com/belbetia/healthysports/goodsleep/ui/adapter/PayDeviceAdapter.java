/*
 * Binds each BleDeviceData item into an item_devices_pay row. The XRecyclerViewAdapter base holds
 * the list and calls getItemLayoutResId for the layout and bindData to fill each row. A row shows
 * the goods name, remark, integral points and shop price as text, plus the original image loaded
 * by Glide. The mode passed to the four-argument constructor decides whether the price row shows,
 * and it stays the same for every row of this adapter.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.BleDeviceData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

public class PayDeviceAdapter extends XRecyclerViewAdapter<BleDeviceData> {

    private static final String TAG = "BuyDeviceAdapter";
    private Activity mContext;

    public PayDeviceAdapter(Activity context, RecyclerView recyclerView, List<BleDeviceData> datas) {
        super(recyclerView, datas);
        mContext=context;
    }
    /**
     * Any value other than 0 shows the price row. The three-argument constructor leaves this at 0,
     * so that adapter hides prices.
     */
    private int mType=0;//0 hides the price row
    public PayDeviceAdapter(Activity context, RecyclerView recyclerView, List<BleDeviceData> datas,int type) {
        super(recyclerView, datas);
        mContext=context;
        mType=type;
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }



    @Override
    public int getItemLayoutResId(BleDeviceData bleDeviceData, int i) {
        return R.layout.item_devices_pay;
    }


    @Override
    protected void bindData(XViewHolder xViewHolder, BleDeviceData data, int i) {
        xViewHolder.setText(R.id.tv_name,data.getGoods_name());
        xViewHolder.setText(R.id.tv_device,data.getGoods_remark());
        // The points and price text are filled even when the price row is hidden, so switching
        // visibility alone is enough to show them.
        LinearLayout ll_price = xViewHolder.getView(R.id.ll_price);
        TextView tv_point = xViewHolder.getView(R.id.tv_point);
        tv_point.setText("消费积分："+data.getIntegral());
        xViewHolder.setText(R.id.tv_price,"价格：¥"+data.getShop_price());
        // Visibility is written in both cases on every bind, so a recycled view never keeps a
        // state from another row.
        ll_price.setVisibility(mType==0?View.GONE:View.VISIBLE);
        ImageView imageView_device = xViewHolder.getView(R.id.iv_device);
        // Glide is tied to the Activity, so its requests follow that Activity's lifecycle. The
        // device icon shows until the image arrives.
        Glide.with(mContext).load(data.getOriginal_img()).placeholder(R.mipmap.icon_device).into(imageView_device);
    }
}
