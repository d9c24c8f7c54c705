/*
 * Binds HealthBean items to item_health_data rows with a title, a multi-line description and a
 * picture. The picture comes from the first source that applies: a positive getHealthItemBg()
 * resource id, then a built-in drawable chosen by row position when getIcon() is empty, and
 * otherwise the getIcon() address loaded through Glide. The Context field is used only for those
 * Glide loads.
 */
package com.belbetia.healthysports.goodsleep.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belbetia.healthysports.goodsleep.R;
import com.belbetia.healthysports.goodsleep.bean.HealthBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;

import java.util.List;

/**
 * 展示数据  RecyclerView
 */
public class HealthAdapter extends XRecyclerViewAdapter<HealthBean> {

    private static final String TAG =  "HealthApapter";
    private Context mContext;

    public HealthAdapter(Context context, RecyclerView recyclerView, List<HealthBean> items) {
        super(recyclerView, items);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutResId(HealthBean healthBean, int position) {
        return R.layout.item_health_data;
    }

    @Override
    protected void bindData(XViewHolder holder, HealthBean item, int position) {
        holder.setText(R.id.tv_txt_1, item.getTitle());
        // Each '#' in the description becomes a line break, so "a#b" shows as two lines. getDesc()
        // must not be null.
        holder.setText(R.id.tv_txt_2, item.getDesc().replace("#","\n"));

        ImageView itemBg = ((ImageView)holder.getView(R.id.iv_item_bg));

        if(item.getHealthItemBg() > 0){
            itemBg.setImageResource(item.getHealthItemBg());
        }else {
            if(TextUtils.isEmpty(item.getIcon())) {
            //** 1 运动，2 心率，3 睡眠，4 体重管理，5 血氧，6 血压，7 血糖，8 饮食，9 生化检测，10 基因检测
            int[] imgs = new int[]{R.drawable.ic_icon_sports, R.drawable.ic_health_rate, R.drawable.ic_sleep,
                    R.drawable.ic_body_weight, R.drawable.ic_blood_oxygen,R.drawable.ic_blood_pressure,
                    R.drawable.ic_blood_sugar, R.drawable.ic_diet, R.drawable.ic_biochemical, R.drawable.ic_gene};
             // Positions 0 to 9 map to imgs[0] to imgs[9]. Position 10 and later show no image.
             if(position < 10){
                 itemBg.setImageResource(imgs[position]);
             }else {
                 // Clearing the drawable keeps a recycled row from showing an icon that belonged
                 // to another position.
                 itemBg.setImageDrawable(null);
             }
            }else {
                Glide.with(mContext).load(item.getIcon()).placeholder(R.drawable.ic_icon_sports).into(itemBg);
            }
        }
    }
}
