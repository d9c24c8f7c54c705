/*
 * Binds DevicesBean items to item_devices rows showing a title and a device picture. A positive
 * getImg() is used as a local drawable resource. Otherwise the picture is loaded from getUrl()
 * through Glide with a star placeholder, which is why the adapter keeps a Context.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.DevicesBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class ISleepDevicesAdapter extends XRecyclerViewAdapter<DevicesBean> {

    private Context mContext;

    public ISleepDevicesAdapter(Context context, RecyclerView recyclerView, List<DevicesBean> items) {
        super(recyclerView, items);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutResId(DevicesBean devicesBean, int position) {
        return R.layout.item_devices;
    }

    @Override
    protected void bindData(XViewHolder holder, DevicesBean item, int position) {
        holder.setText(R.id.tv_device_name, item.getTitle());

        ImageView  ivDevice=((ImageView)holder.getView(R.id.iv_device));
        // The local resource wins whenever it is positive, even if the bean also has an address.
        if(item.getImg() > 0){
            holder.setImageResource(R.id.iv_device, item.getImg());
        }else {
            Glide.with(mContext)
                    .load(item.getUrl())
                    .placeholder(R.drawable.ic_svg_star_light_big)
                    .into(ivDevice);
        }
    }
}
